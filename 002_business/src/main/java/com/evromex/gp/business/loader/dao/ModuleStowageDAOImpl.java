/*
 * Reads and writes module-stowage rows, each tying a module to a stowage bay and a galley, mostly
 * filtered by the carrier id held in SessionContext. Lookups run on the inherited Hibernate
 * session through Criteria, named queries or native SQL built from SqlQueryConstants prefixes.
 * Drag-and-drop moves and the ILE content and simulation panels call stored procedures over JDBC
 * connections taken from the injected JdbcTemplate's DataSource, and each call opens and closes
 * its own connection. Bulk cleanup by stowage bay or by aircraft layout runs a fixed sequence of
 * update and delete statements. setJdbcTemplate must be called before any of the JDBC-based
 * methods run.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.common.util.SqlQueryConstants;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.ileIceSimulation.vo.IleSimulationWeightPanelVO;
import com.evromex.gp.business.ileIceSimulation.vo.SimulationModuleStowageVO;
import com.evromex.gp.business.ileIceSimulation.vo.SimulationWeightVO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.vo.ILEContentPanelVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.StowageBay;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import oracle.jdbc.OracleTypes;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Builds on the generic Hibernate DAO keyed by Long ids; getSession, getPersistentClass and insert
 * used below come from that base class.
 */
public class ModuleStowageDAOImpl extends
		GenericHibernateDAOImpl<ModuleStowage, Long> implements
		ModuleStowageDAO {

	/**
	 * Association property names double as Criteria alias names, so a dotted path such as
	 * "stowageBay.id" resolves through the alias of the same name.
	 */
	private static final String STOWAGE_BAY = "stowageBay";
	private static final String STOWAGE_BAY_ID = "stowageBay.id";
	private static final String GALLEY = "galley";
	private static final String GALLEY_ID = "galley.id";
	private static final String MODULE = "module";
	private static final String MODULE_ID = "module.id";
	private static final String CLASS_OF_SVC = "classOfSvcId";
	private static final String EXCHANGE_TYPE = "exchangeTypeId";
	/**
	 * New rows get this description in insertModuleStowage; the same literal appears in the UPDATE
	 * filters of dragAndDropExchangeTypePassClass, so rows still described as EMPTY are never
	 * retagged there.
	 */
	private static final String STOWAGE_DESC_EMPTY = "EMPTY";
	/**
	 * Keys passed to getNamedQuery; each must match a mapped query name exactly, or Hibernate
	 * fails the lookup at runtime with a mapping error.
	 */
	private static final String FIND_MODULE_STOWAGE_BY_GALLEY_ID = "find.module.stowage.by.galleyId";
	private static final String FIND_NON_PROCT_MODULE_STOWAGE_BY_GALLEY_ID = "find.module.stowage.nonProct.by.galleyId";
	private static final String FIND_NON_PROCT_MODULE_STOWAGE_BY_LAYOUT_ID = "find.module.stowage.nonProct.by.layoutId";
	private static final String FIND_PROCT_MODULE_STOWAGE_BY_LAYOUT_ID = "find.module.stowage.proct.by.layoutId";
	private static final String FIND_NON_PROCT_MODULE_STOWAGE_BY_MODULE_ID = "find.module.stowage.nonProct.by.moduleId";

	private static final String MODULE_STOWAGE_WEIGHT_VIOLATION = "module.violate.stowage.update";

	private static final String FIND_SPCAE_VIOLATION = "find.space.violation";
	private static final String FIND_MODULE_STOWAGE_BY_STOWAGE_ID = "find.module.stowage.by.stowage.id";

  private static final String MODULE_STOWAGE_FOR_TASKPANEL="module.stowage.for.taskPanel";

	/**
	 * Used for its DataSource by the stored-procedure methods and directly for update/execute
	 * calls in deleteModuleStowAndContentByALId.
	 */
	private JdbcTemplate jdbcTemplate;
	
	/**
	 * Overrides the inherited accessor so every JDBC path here reads the field set by
	 * setJdbcTemplate; until that setter runs it returns null.
	 */
	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
	
	/**
	 * Finds the single row for a carrier, stowage bay and module, optionally narrowed to one
	 * galley.
	 */
	@Override
	public ModuleStowage findModuleStowage(Long stowageBayId, Long galleyId,
			Long moduleId, Long carrierId) {
		Criteria crit = getSession().createCriteria(getPersistentClass());
		crit.add(Restrictions.eq("carrierId", carrierId));
		// The three createAlias calls add the joins that the dotted id restrictions below depend
		// on; without them those property paths cannot be resolved.
		crit.createAlias(ModuleStowageDAOImpl.STOWAGE_BAY,
				ModuleStowageDAOImpl.STOWAGE_BAY);
		crit.createAlias(ModuleStowageDAOImpl.GALLEY, ModuleStowageDAOImpl.GALLEY);
		crit.createAlias(ModuleStowageDAOImpl.MODULE, ModuleStowageDAOImpl.MODULE);
		// JOIN fetch mode loads the class-of-service and exchange-type associations in the same
		// select, so they are usable without further lazy loading.
		crit.setFetchMode(ModuleStowageDAOImpl.CLASS_OF_SVC, FetchMode.JOIN);
		crit.setFetchMode(ModuleStowageDAOImpl.EXCHANGE_TYPE, FetchMode.JOIN);
		crit.add(Restrictions.eq(ModuleStowageDAOImpl.STOWAGE_BAY_ID,
				stowageBayId));
		// A galleyId of zero or below skips the galley filter; for example findModuleStowage(5L,
		// 0L, 9L, c) matches a row for bay 5 and module 9 in any galley. The Long is unboxed for
		// the comparison, so the argument must be non-null.
		if (galleyId > 0L) {
			crit.add(Restrictions.eq(ModuleStowageDAOImpl.GALLEY_ID, galleyId));
		}
		crit.add(Restrictions.eq(ModuleStowageDAOImpl.MODULE_ID, moduleId));
		// Returns null when nothing matches; more than one matching row makes Hibernate throw a
		// non-unique-result error, so the bay/galley/module combination is expected to be unique
		// per carrier.
		return (ModuleStowage) crit.uniqueResult();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ModuleStowage> findModuleStowageByGalleyId(Long galleyId,
			SessionContext sessionContext) {
		List<ModuleStowage> moduleStowageList = null;
		Query query = getSession().getNamedQuery(
				FIND_MODULE_STOWAGE_BY_GALLEY_ID);
		// The carrier id comes from the session context rather than a parameter, so results never
		// cross carriers.
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("galleyId", galleyId);
		moduleStowageList = query.list();
		return moduleStowageList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ModuleStowage> findNonProctedModuleStowageByGalleyId(
			Long galleyId, Long nonProcted, SessionContext sessionContext) {
		List<ModuleStowage> moduleStowageList = null;
		Query query = getSession().getNamedQuery(
				FIND_NON_PROCT_MODULE_STOWAGE_BY_GALLEY_ID);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("galleyId", galleyId);
		// The nonProcted value is bound as is to the query's nonProct parameter; callers decide
		// which flag value they want.
		query.setLong("nonProct", nonProcted);
		moduleStowageList = query.list();
		return moduleStowageList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ModuleStowage> findNonProctedModuleStowageByLayoutId(
			Long layoutId, Long nonProcted, SessionContext sessionContext) {
		List<ModuleStowage> moduleStowageList = null;
		Query query = getSession().getNamedQuery(
				FIND_NON_PROCT_MODULE_STOWAGE_BY_LAYOUT_ID);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("layoutId", layoutId);
		query.setLong("nonProct", nonProcted);
		moduleStowageList = query.list();
		return moduleStowageList;
	}
	/**
	 * Loads rows for a layout filtered by the given protection flag and initializes their
	 * associations before returning.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<ModuleStowage> getProtectedModuleStowages(SessionContext sessionContext,
			Long aircraftLayoutId, Long protectd) {
		List<ModuleStowage> moduleStowageList = null;
		Query query = getSession().getNamedQuery(
				FIND_PROCT_MODULE_STOWAGE_BY_LAYOUT_ID);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("layoutId", aircraftLayoutId);
		query.setLong("proct", protectd);
		moduleStowageList = query.list();
		// Hibernate.initialize forces the lazy stowage bay, galley and module layout to load while
		// the session is open, so callers can read them after it closes. Touching
		// getModule().getAircraftLayout() also loads the module itself.
		for(ModuleStowage moduleStowage:moduleStowageList){
			Hibernate.initialize(moduleStowage.getStowageBay());
			Hibernate.initialize(moduleStowage.getGalley());
			Hibernate.initialize(moduleStowage.getModule().getAircraftLayout());
		}
		
		return moduleStowageList;
	}
	
	/**
	 * Binds no carrier id; the nonProct parameter is fixed at 0L, so only rows with that flag
	 * value are returned.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<ModuleStowage> findNonProtectedModuleStowageByModuleId(
			Long moduleId, SessionContext sessionContext) {
		List<ModuleStowage> moduleStowageList = null;
		Query query = getSession().getNamedQuery(
				FIND_NON_PROCT_MODULE_STOWAGE_BY_MODULE_ID);
		query.setLong("moduleId", moduleId);
		query.setLong("nonProct", 0L);
		moduleStowageList = query.list();
		return moduleStowageList;
	}

	/**
	 * isDescProtected = 0 marks a non-protected row, the value insertModuleStowage writes by
	 * default. "galley.id" and "module.id" work without createAlias because Criteria reads an
	 * association's id from the foreign key column.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<ModuleStowage> getNonProtectedModuleStowageByGalleyIdModuleIdList(
			SessionContext sessionContext, Long galleyId, List<Long> moduleIdList) {
		return getSession().createCriteria(ModuleStowage.class)
				.add(Restrictions.eq("isDescProtected", 0L))
				.add(Restrictions.eq(ModuleStowageDAOImpl.GALLEY_ID, galleyId))
				.add(Restrictions.in(ModuleStowageDAOImpl.MODULE_ID, moduleIdList)).list();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ModuleStowage> getAllModuleStowageByGalleyIdModuleId(
			SessionContext sessionContext, Long galleyId, Long moduleId) {
		
		// Returns every row for the galley and module pair regardless of protection flag or
		// carrier.
		return getSession().createCriteria(ModuleStowage.class)
				.add(Restrictions.eq(ModuleStowageDAOImpl.GALLEY_ID, galleyId))
				.add(Restrictions.eq(ModuleStowageDAOImpl.MODULE_ID, moduleId)).list();
	}

	/**
	 * Returns the largest base weight among module stowages of the given bay, counting only
	 * modules with no product version.
	 */
	@Override
	public Double getModuleStowageMaxWeightByStowageTypeId(SessionContext sessionContext, Long stowageBayId) {
		Double maxWeight = null;

		// The bay id is appended to the constant's SQL text and the module subquery is appended
		// after it, so the constant must end where a numeric value and further AND clauses can
		// follow.
		Query query = getSession().createSQLQuery(
				SqlQueryConstants.FIND_MAX_BASE_WEIGHT_FOR_STOWAGE_TYPE
						+ stowageBayId
						+ " and ms.module_id in (select m.module_id from module m where m.module_id = ms.module_id and m.product_vrsn_id is null)");

		BigDecimal maxWeightD = (BigDecimal) query.uniqueResult();
		if (maxWeightD != null) {
			// setScale(4) fixes four decimals before conversion; a result of 12.5 becomes 12.5000
			// and then the double 12.5.
			maxWeightD = maxWeightD.setScale(4);
			maxWeight = maxWeightD.doubleValue();
		} else {
			// No matching value yields 0.0 here, while the space lookup below returns null in the
			// same case; callers must handle the two differently.
			return 0.0;
		}

		return maxWeight;
	}
	
	/**
	 * Same pattern as the weight lookup but for space, scaled to whole units: a result of 40
	 * becomes 40.0.
	 */
	@Override
	public Double getModuleStowageMaxSpaceByStowageTypeId(SessionContext sessionContext, Long stowageBayId) {

		Double usedSpace = null;
		Query query = getSession().createSQLQuery(
				SqlQueryConstants.FIND_MAX_SPACE_FOR_STOWAGE_TYPE + stowageBayId
						+ " and ms.module_id in (select m.module_id from module m where m.module_id = ms.module_id and product_vrsn_id is null)");
		BigDecimal maxWeightD = (BigDecimal) query.uniqueResult();
		if (maxWeightD != null) {
			maxWeightD = maxWeightD.setScale(0);
			usedSpace = maxWeightD.doubleValue();
		} else {

			return null;
		}
		return usedSpace;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<ModuleStowage> findModuleStowageSpaceViolation(SessionContext sessionContext,
			Long stowageBayId, Double changedSpaceCapacity) {
		// Returns the rows the named query flags for the bay when its space capacity changes to
		// changedSpaceCapacity.
		Query query = getSession().getNamedQuery(FIND_SPCAE_VIOLATION);
		query.setDouble("changedSpaceCapacity", changedSpaceCapacity);
		query.setLong("stowageBayId", stowageBayId);
		return query.list();
		
	}

	/**
	 * Returns a transient ModuleStowage that only carries the minimum and maximum effective dates
	 * for the part; it is not attached to the session or saved.
	 */
	@Override
	public ModuleStowage getModuleStowageMaxMinEffDate(
			SessionContext sessionContext, Long gpPartId) {
		ModuleStowage moduleStowage=null;
		// The part id is appended to the constant's SQL; the single result row is read as an
		// Object array whose first column is the minimum date and second the maximum.
		Query query = getSession().createSQLQuery(SqlQueryConstants.FIND_MAX_MIN_EFFDATE + gpPartId);
		Object[] obj =(Object[]) query.uniqueResult();
	    if(obj.length > 0)	{
	    	moduleStowage = new ModuleStowage();
	    	moduleStowage.setMinEffDate((Date) obj[0]);
	    	moduleStowage.setMaxEffDate((Date) obj[1]);
	    }
	    
		return moduleStowage;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ModuleStowage> findNonProtectedModuleStowageByModuleIdList(
			SessionContext sessionContext, List<Long> moduleIdList) {
		return getSession().createCriteria(ModuleStowage.class)
				.add(Restrictions.eq("isDescProtected", 0L))
				.add(Restrictions.in(ModuleStowageDAOImpl.MODULE_ID, moduleIdList)).list();
	}
	
	/**
	 * Filters through the module alias to the module's aircraft layout id, so rows from any layout
	 * in the array are returned, limited to non-protected ones.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<ModuleStowage> findNonProctectedModuleStowageByLayoutIdList(
			SessionContext sessionContext, Long[] layoutIdArray) {
		Criteria crit = getSession().createCriteria(ModuleStowage.class);
		crit.createAlias("module", "module").add(Restrictions.in("module.aircraftLayout.id", layoutIdArray));
		crit.add(Restrictions.eq("isDescProtected", 0L));
		return	crit.list();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ModuleStowage> findModuleStowageWeightViolation(
			SessionContext sessionContext, Long stowageBayId, Double weight) {
		// Returns the rows the named query flags for the bay against the given weight.
		Query query = getSession().getNamedQuery(MODULE_STOWAGE_WEIGHT_VIOLATION);
		query.setLong("stowageBayId", stowageBayId);
		query.setDouble("weight", weight);
		return query.list();
	}
	
	/**
	 * Creates one empty module-stowage row in the given bay for each module in the list. Null
	 * entries and modules that have a product version are skipped, and an empty or null list
	 * inserts nothing.
	 */
	@Override
	public void insertModuleStowage(SessionContext sessionContext,
			List<Module> moduleList, StowageBay stowageBay) throws DesignerException{

		int i = 0;
		if (moduleList != null && moduleList.size() > 0) {
			for (Module module : moduleList) {
				if (module != null&& module.getProductVrsn()==null) {
					ModuleStowage moduleStowage = new ModuleStowage();
					// Carrier, audit user names and both timestamps come from the session context
					// and DateUtil, so created and updated values match at insert time.
					moduleStowage.setCarrierId(sessionContext.getCarrierId());
					moduleStowage.setCreatedByUserName(sessionContext
							.getUserName());
					moduleStowage.setCreatedDate(DateUtil.getDate());
					moduleStowage.setStowageBay(stowageBay);
					moduleStowage.setModule(module);
					moduleStowage.setUpdatedByUserName(sessionContext
							.getUserName());
					moduleStowage.setUpdatedDate(DateUtil.getDate());
					// The galley is copied from the bay, keeping the row's galley consistent with
					// its bay.
					moduleStowage.setGalley(stowageBay.getGalley());
					moduleStowage.setStowageDesc(STOWAGE_DESC_EMPTY);
					// Free space starts at the bay's full capacity and free weight at the bay's
					// base maximum, while used space and weight start at zero; longValue() drops
					// any fractional part of the capacity, so 12.7 would be stored as 12.
					moduleStowage.setFreeSpaceCapacity(stowageBay.getStowageSpaceCapacity().longValue());
					moduleStowage.setFreeWeight(stowageBay.getStowageBayBaseMaxWeight());
					// New rows are not description-protected, are displayed, not straddled and
					// have meal service number 0.
					moduleStowage.setIsDescProtected(0L);
					moduleStowage.setIsDisplayed(1L);//default is displayed
					moduleStowage.setIsStraddled(0L);
					moduleStowage.setUsedSpace(0L);
					moduleStowage.setWeight(0.00);
					moduleStowage.setMealServiceNo(0L);
					// Any insert failure is logged and rethrown as DesignerException with code
					// GALLEY_INSERT_FAILED, which stops the loop; rows inserted before it are left
					// to the surrounding transaction.
					try{
						insert(sessionContext, moduleStowage);
					}catch(Exception e){
						e.printStackTrace();
						throw new DesignerException("GALLEY_INSERT_FAILED");
					}
					if (i % 10 == 0) {
						// Flush must come before clear: clear() discards pending inserts that have
						// not been flushed, so reversing the two would lose rows. Clearing also
						// detaches every entity the session holds.
						getSession().flush();
						getSession().clear();
					}
				
				}
			}

		}
		
	}
	
	/**
	 * Returns only primary keys through an id projection, joining module and galley through
	 * explicit aliases; no carrier filter is applied.
	 */
	public List<Long> getAllModuleStowageIdListByGalleyIdMouleId(SessionContext sessionContext,Long galleyId, Long moduleId) {
		Criteria criteria=getSession().createCriteria(ModuleStowage.class);
		criteria.createAlias("module", "module").add(Restrictions.eq("module.id", moduleId));
		criteria.createAlias("galley", "galley").add(Restrictions.eq("galley.id", galleyId));
		criteria.setProjection(Projections.property("id"));
		return criteria.list();
	}
	
	/**
	 * Same id projection, narrowed to one stowage bay and to any module in the list.
	 */
	public List<Long> getAllModuleStowageIdListByGalleyIdMouleIdList(SessionContext sessionContext,
			Long galleyId,Long stowageBayId, List<Long> moduleIdList) {
		Criteria criteria=getSession().createCriteria(ModuleStowage.class);
		criteria.createAlias("module", "module").add(Restrictions.in("module.id", moduleIdList));
		criteria.createAlias("galley", "galley").add(Restrictions.eq("galley.id", galleyId));
		criteria.createAlias(STOWAGE_BAY, STOWAGE_BAY).add(Restrictions.eq(STOWAGE_BAY_ID, stowageBayId));
		criteria.setProjection(Projections.property("id"));
		return criteria.list();
	}
	
	@Override
	public List<Long> getAllModuleStowageIdListByMouleId(SessionContext sessionContext, Long moduleId) {
		Criteria criteria=getSession().createCriteria(ModuleStowage.class);
		criteria.createAlias("module", "module").add(Restrictions.eq("module.id", moduleId));
		criteria.setProjection(Projections.property("id"));
		return criteria.list();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<ModuleStowage> getModuleStowageByModuleIdGalleyId(SessionContext sessionContext,
			Long galleyId, Long moduleId) {
		// Unlike the galley-and-module lookup above, this one also restricts to the session's
		// carrier.
		Criteria criteria=getSession().createCriteria(ModuleStowage.class);
		criteria.add(Restrictions.eq(MODULE_ID, moduleId));
		criteria.add(Restrictions.eq(GALLEY_ID, galleyId));
		criteria.add(Restrictions.eq("carrierId", sessionContext.getCarrierId()));
		return criteria.list();
	}
	/**
	 * Returns the id of the row for the bay, galley and module, or null when none exists; the 0L
	 * starting value is never returned.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Long findModuleStowageId(SessionContext sessionContext,
			Long stowageBayId, Long galleyId, Long moduleId) {
		 Long moduleStowageId=0L;
		 Criteria crit = getSession().createCriteria(ModuleStowage.class);
		    crit.createAlias(ModuleStowageDAOImpl.STOWAGE_BAY, ModuleStowageDAOImpl.STOWAGE_BAY);
		    crit.createAlias(ModuleStowageDAOImpl.GALLEY, ModuleStowageDAOImpl.GALLEY);
		    crit.createAlias(ModuleStowageDAOImpl.MODULE, ModuleStowageDAOImpl.MODULE);
		    crit.add(Restrictions.eq(ModuleStowageDAOImpl.STOWAGE_BAY_ID, stowageBayId));
		    crit.add(Restrictions.eq(ModuleStowageDAOImpl.GALLEY_ID, galleyId));
		    crit.add(Restrictions.eq(ModuleStowageDAOImpl.MODULE_ID, moduleId));
		    crit.setProjection(Projections.property("id"));
		    // uniqueResult on a projection gives the id directly; two matching rows would raise
		    // Hibernate's non-unique-result error.
		    moduleStowageId = (Long) crit.uniqueResult();
		    if (moduleStowageId != null) {
		      return moduleStowageId;
		    }
		    return null;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<ModuleStowage> findModuleStowageBayStowageBayId(
	      SessionContext sessionContext, Long stowageBayId) {

	      // Binds only the bay id, so rows of every carrier in that bay are returned.
	      Query query = getSession().getNamedQuery(FIND_MODULE_STOWAGE_BY_STOWAGE_ID);
	      query.setLong("stowageBayId", stowageBayId);
	    return query.list();
	  }

  @Override
  public ModuleStowage getModuleStowageForTaskPanel(SessionContext sessionContext,Long moduleStowageId) {
    // Loads the single row for the task panel by its id; null when no row matches.
    Query query = getSession().getNamedQuery(MODULE_STOWAGE_FOR_TASKPANEL);
    query.setLong("moduleStowageId", moduleStowageId);
    return (ModuleStowage) query.uniqueResult();
  }

  /**
   * Moves stowage content from a source module stowage to a destination through a stored procedure
   * and returns the text the procedure writes to its first parameter, which may be null.
   */
  @Override
  public String dragAndDropStowageContent(SessionContext sessionContext,
      Long srcStowageId, Long moduleId, Long destStowageId) throws DataAccessException, SQLException {
    Connection con=null;
    CallableStatement cst = null;
    String codes =null;
    // Seven placeholders: position 1 is the VARCHAR out value, 2 to 4 are source stowage, module
    // and destination, 5 and 6 are carrier and user, and 7 is an extra numeric input.
    String call_procedure = "{call SP_DRAG_AND_DROP_STOW_CONTENT(?,?,?,?,?,?,?)}";
    try {
      // The connection is taken straight from the DataSource rather than through a JdbcTemplate
      // callback, so this method owns it; the finally block closes the statement first and then
      // the connection.
      con = getJdbcTemplate().getDataSource().getConnection();
      cst = con.prepareCall(call_procedure);
      cst.registerOutParameter(1,Types.VARCHAR); 
      cst.setLong(2, srcStowageId);
      cst.setLong(3, moduleId);
      cst.setLong(4, destStowageId);
      cst.setLong(5, sessionContext.getCarrierId());
      cst.setString(6, sessionContext.getUserName());
      // The seventh input is always passed as 0 from this method.
      cst.setLong(7, 0);
      cst.execute(); 
      codes =cst.getString(1);
    }catch (HibernateException e) {
      throw new HibernateException(e);
    } finally {
      if(cst !=null)
      cst.close();
      if(con !=null)
      con.close();
  
    }
    return codes;
  }

  /**
   * Same connection handling as the content move, but passes the GP part ids as one string and has
   * six placeholders, with the out value again at position 1.
   */
  @Override
  public String dragAndDropGPParts(SessionContext sessionContext,
      String gpPartIds, Long moduleId, Long destStowageId) throws DataAccessException, SQLException {
    Connection con=null;
    CallableStatement cst = null;
    String codes =null;
    String call_procedure = "{call SP_DRAG_AND_DROP_GP_PARTS(?,?,?,?,?,?)}";
    try {
      con = getJdbcTemplate().getDataSource().getConnection();
      cst = con.prepareCall(call_procedure);
      cst.registerOutParameter(1,Types.VARCHAR); 
      cst.setString(2, gpPartIds);
      cst.setLong(3, moduleId);
      cst.setLong(4, destStowageId);
      cst.setLong(5, sessionContext.getCarrierId());
      cst.setString(6, sessionContext.getUserName());
      cst.execute(); 
      codes =cst.getString(1);
    }catch (HibernateException e) {
      throw new HibernateException(e);
    } finally {
      if(cst !=null)
      cst.close();
      if(con !=null)
      con.close();
  
    }
    return codes;
  }
  
  /**
   * Retags one module stowage with an exchange type or, failing that, a class of service, and
   * returns how many rows the UPDATE changed.
   */
  @Override
  public int dragAndDropExchangeTypePassClass(SessionContext sessionContext,
      Long moduleStowageId, Long exchangeTypeId, Long classOfSVCId) throws DataAccessException, SQLException {
    Connection con=null;
    CallableStatement cst = null;
    int updatedCound = 0;
    // Both statements only touch rows for the caller's carrier that are not kept empty and whose
    // description is neither null nor EMPTY, so an empty slot yields an update count of 0.
    String queryForET = "UPDATE Module_Stowage SET EXCHANGE_TYPE_ID =? WHERE MODULE_STOWAGE_ID = ? and CARRIER_ID =? and KEEP_EMPTY =0 and (stowage_desc != 'EMPTY' and stowage_desc is not null )";
    String queryForCL = "UPDATE Module_Stowage SET CLASS_OF_SVC_ID =? WHERE MODULE_STOWAGE_ID = ? and CARRIER_ID =? and KEEP_EMPTY =0 and (stowage_desc != 'EMPTY' and stowage_desc is not null )";
    try {
      con = getJdbcTemplate().getDataSource().getConnection();
      // Exchange type wins: with exchangeTypeId 3 and classOfSVCId 2 only EXCHANGE_TYPE_ID is set
      // to 3. The class is used only when the exchange type is null or not positive, and if
      // neither is positive no statement runs and 0 is returned.
      if(exchangeTypeId != null && exchangeTypeId > 0){
        cst = con.prepareCall(queryForET);
        cst.setLong(1, exchangeTypeId);
        cst.setLong(2, moduleStowageId);
        cst.setLong(3, sessionContext.getCarrierId());
        cst.execute();
        // getUpdateCount gives the number of rows the UPDATE changed, 0 or 1 for a single id that
        // is unique.
        updatedCound = cst.getUpdateCount();
      }else if(classOfSVCId != null && classOfSVCId > 0){
        cst = con.prepareCall(queryForCL);
        cst.setLong(1, classOfSVCId);
        cst.setLong(2, moduleStowageId);
        cst.setLong(3, sessionContext.getCarrierId());
        cst.execute();
        updatedCound = cst.getUpdateCount();
      }
      
    }catch (HibernateException e) {
      throw new HibernateException(e);
    } finally {
      if(cst !=null)
      cst.close();
      if(con !=null)
      con.close();
  
    }
    return updatedCound;
  }
  
  /**
   * Returns the part numbers, among the comma-separated ids given, that the named query reports
   * for the module and stowage, or null when it reports none.
   */
  @Override
  public String findGPPartNotInModuleStowage(SessionContext sessionContext,
      String gpPartIds, Long moduleId, Long stowageId) {
    Long[] gpPartIdList = new Long[gpPartIds.length()];
    if(gpPartIds != null && gpPartIds.length() >0){
        // Each comma-separated token goes through Long.parseLong, so a token with spaces or
        // letters, such as " 34" in "12, 34", throws NumberFormatException.
        StringTokenizer tokens = new StringTokenizer(gpPartIds, ",");
        int i=0;
        while(tokens.hasMoreTokens()){
          Long gpPartId = Long.parseLong(tokens.nextToken());
          gpPartIdList[i] = gpPartId ;
          i++;
        }
    }
    // Part numbers are appended back to back with no separator, so parts A1 and B2 produce "A1B2".
    StringBuffer gpPartCodes = new StringBuffer("");
    Query query = getSession().getNamedQuery("find.gpPart.not.in.moduleStowage");
    query.setParameterList("gpPartIds", gpPartIdList);
    query.setLong("moduleId", moduleId);
    query.setLong("stowageId", stowageId);
    query.setLong("carrierId", sessionContext.getCarrierId());
    List<GPPart> gpPartList =  query.list();
    if(gpPartList != null && gpPartList.size() > 0){
      for(GPPart gpPart : gpPartList){
        gpPartCodes = gpPartCodes.append(gpPart.getGpPartNo());
      }
    }
    if(gpPartCodes.length()>0)
    return gpPartCodes.toString();
    else
      return null;
  }

  @Override
  public ModuleStowage findModuleStowageByModuleIdStowageId(
      SessionContext sessionContext, Long moduleId, Long stowageBayId) {
    // Returns the single row for module, bay and carrier, or null when none matches.
    Query query=getSession().getNamedQuery("find.moduleStowage.by.moduleId.stowageId");
    query.setLong("moduleId", moduleId);
    query.setLong("stowageBayId", stowageBayId);
    query.setLong("carrierId", sessionContext.getCarrierId());
    return (ModuleStowage) query.uniqueResult();
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<ModuleStowage> findModuleStowageByModuleId(SessionContext sessionContext,
		  Long moduleId) {
	  // keepEmpty, usedSpace and weight are always bound to zero here, so the query's own
	  // conditions decide how those zeros filter the rows.
	  List<ModuleStowage> moduleStowageList = null;
	  Query query = getSession().getNamedQuery(
			  "find.moduleStowage.by.moduleId");
	  query.setLong("carrierId", sessionContext.getCarrierId());
	  query.setLong("moduleId", moduleId);
	  query.setLong("keepEmpty",0L);
	  query.setLong("usedSpace",0L);
	  query.setDouble("weight",0.0);
	  moduleStowageList = query.list();
	  return moduleStowageList;
  }

  /**
   * Runs a bulk relabel for every row of the layout; a layout id of zero or below does nothing.
   */
  @Override
  public void relabelAllModuleStowageByGalleyId(SessionContext sessionContext,
      Long aircraftLayoutId) {
    if(aircraftLayoutId > 0)
    {
      Query query = getSession().getNamedQuery("relabelAll");
      query.setLong("aircraftLayoutId", aircraftLayoutId);
      query.setLong("carrierId",sessionContext.getCarrierId());
      // executeUpdate writes straight to the database and does not refresh ModuleStowage objects
      // already loaded in the session, so those copies can hold stale labels afterwards.
      query.executeUpdate();
    }
    
    
    
  }
  
  @Override
  public void relabelGalleyModuleStowages(SessionContext sessionContext,Long galleyId) {
    
    // Galley-level relabel that also records the session user name; a galley id of zero or below
    // does nothing.
    if(galleyId > 0){
    Query query = getSession().getNamedQuery("relabelGalleyModuleStowages");
    query.setLong("galleyId", galleyId);
    query.setLong("carrierId",sessionContext.getCarrierId());
    query.setString("updatedUser", sessionContext.getUserName());
    query.executeUpdate();
    }
  }
  
  /**
   * Removes a stowage bay's dependent data through nine named statements run in the order written,
   * each guarded by the same positive-id check, so zero or a negative id does nothing at all.
   */
  @Override
  public void deletebyStowageBayId(SessionContext sessionContext,
      Long stowageBayIdtodelete,Long galleyId) {
    
    if(stowageBayIdtodelete > 0){
      // The two update statements, which take the user name, run before any delete; the galley id
      // is used only by the two note deletes further down.
      Query query = getSession().getNamedQuery("updateModuleContentsByStowageBayId");
      query.setString("userName",sessionContext.getUserName());
      query.setLong("stowageBayIdtodelete", stowageBayIdtodelete);
      query.setLong("carrierId",sessionContext.getCarrierId());
      query.executeUpdate();
    }
    
    if(stowageBayIdtodelete > 0){
      Query query = getSession().getNamedQuery("updateModuleStowagesByStowageBayId");
      query.setString("userName",sessionContext.getUserName());
      query.setLong("stowageBayIdtodelete", stowageBayIdtodelete);
      query.setLong("carrierId",sessionContext.getCarrierId());
      query.executeUpdate();
    }
    
    if(stowageBayIdtodelete > 0){
      // Note entity tokens are deleted before the note entities, and module contents before module
      // stowages; keep that order when changing the sequence.
      Query query = getSession().getNamedQuery("deleteNoteEntityTokenByStowageBayId");
      query.setLong("stowageBayIdtodelete", stowageBayIdtodelete);
      query.setLong("galleyId", galleyId);
      query.setLong("carrierId",sessionContext.getCarrierId());
      query.executeUpdate();
    }
    
    if(stowageBayIdtodelete > 0){
      Query query = getSession().getNamedQuery("deleteNoteEntityByStowageBayId");
      query.setLong("stowageBayIdtodelete", stowageBayIdtodelete);
      query.setLong("galleyId", galleyId);
      query.setLong("carrierId", sessionContext.getCarrierId());
      query.executeUpdate();
    }
    
    if(stowageBayIdtodelete > 0){
      Query query = getSession().getNamedQuery("deleteModuleContentsByStowageBayId");
      query.setLong("stowageBayIdtodelete", stowageBayIdtodelete);
      query.setLong("carrierId",sessionContext.getCarrierId());
      query.executeUpdate();
    }
    
    if(stowageBayIdtodelete > 0){
      Query query = getSession().getNamedQuery("deleteModuleStowagesByStowageBayId");
      query.setLong("stowageBayIdtodelete", stowageBayIdtodelete);
      query.setLong("carrierId",sessionContext.getCarrierId());
      query.executeUpdate();
    }
    
    // Links, blocks and task records for the bay are removed last, after the module stowage rows
    // are gone.
    if(stowageBayIdtodelete > 0){
      Query query = getSession().getNamedQuery("deleteStowageLinkByStowageBayId");
      query.setLong("stowageBayIdtodelete", stowageBayIdtodelete);
      query.setLong("carrierId",sessionContext.getCarrierId());
      query.executeUpdate();
    }
    
    if(stowageBayIdtodelete > 0){
      Query query = getSession().getNamedQuery("deleteStowageBlockByStowageBayId");
      query.setLong("stowageBayIdtodelete", stowageBayIdtodelete);
      query.setLong("carrierId",sessionContext.getCarrierId());
      query.executeUpdate();
    }
    
    if(stowageBayIdtodelete > 0){
      Query query = getSession().getNamedQuery("deleteTaskManAuidtByStowageBayId");
      query.setLong("stowageBayIdtodelete", stowageBayIdtodelete);
      query.setLong("carrierId",sessionContext.getCarrierId());
      query.executeUpdate();
    }
    
    if(stowageBayIdtodelete > 0){
      Query query = getSession().getNamedQuery("deleteTaskManStowageByStowageBayId");
      query.setLong("stowageBayIdtodelete", stowageBayIdtodelete);
      query.setLong("carrierId",sessionContext.getCarrierId());
      query.executeUpdate();
    }
    
    
  
  }
  
	/**
	 * Reads the contents panel rows for one module from a stored procedure that returns an Oracle
	 * cursor.
	 */
	@Override
	public List<ILEContentPanelVO> getILEContentPanelForModule(SessionContext sessionContext, Long moduleId) throws LoaderException {
		List<ILEContentPanelVO> ileContentPanelVoList = new ArrayList<ILEContentPanelVO>();
		Connection con = null;
		CallableStatement cStmt = null;
		Statement stmt = null;
		ResultSet rs = null;
		
		try {
			String call_procedure = "{call PKG_ILE_PANELS.GET_CONTENTS_PANEL_FOR_MODULE(?,?)}";
			con = getJdbcTemplate().getDataSource().getConnection();
			cStmt = con.prepareCall(call_procedure);
			// Parameters are bound by name, so RESULT and T_MODULE_ID must match the procedure's
			// argument names; the cursor comes back as a ResultSet through getObject.
			cStmt.registerOutParameter("RESULT", OracleTypes.CURSOR);
			cStmt.setLong("T_MODULE_ID", moduleId);
			cStmt.execute();
			ILEContentPanelVO ileContentPanelVO = null;
			rs = (ResultSet) cStmt.getObject("RESULT");
			// Each cursor row becomes one VO in cursor order; getLong returns 0 for a SQL NULL, so
			// a missing GALLEY_ID or QUANTITY shows up as 0.
			while (rs.next()) {
				ileContentPanelVO = new ILEContentPanelVO();
				ileContentPanelVO.setGalleyId(rs.getLong("GALLEY_ID"));
				ileContentPanelVO.setGalleyCode(rs.getString("GALLEY_CODE_NAME"));
				ileContentPanelVO.setStowageCode(rs.getString("STOWAGE_BAY_NO"));
				ileContentPanelVO.setStowageName(rs.getString("stowage_bay_name"));
				ileContentPanelVO.setQuantity(rs.getLong("QUANTITY"));
				ileContentPanelVO.setPartCode(rs.getString("CODE"));
				ileContentPanelVO.setPartName(rs.getString("NAME"));
				ileContentPanelVO.setContainerTypeCode(rs.getString("CONTAINER_TYPE"));
				ileContentPanelVO.setContainerTypePart(rs.getString("CONTAINER_PART_NO"));
				ileContentPanelVoList.add(ileContentPanelVO);
			}
			
		} catch (Exception e) {
			System.out.println(">>>>>>> Exception found in ModuleStowageDAOImpl.getILEContentPanelForModule ");
			e.printStackTrace();
			throw new LoaderException("MODULE_STOWAGE_FETCH_FAILED", new Object[] { moduleId }, e);
		} finally{
		  // Each resource is closed in its own try, so a failure closing the result set still lets
		  // the statement and connection be closed.
		  if(rs != null) {
		    try {
          rs.close();
        } catch(Exception e) {
          e.printStackTrace();
        }
		  }
		  if(cStmt != null) {
		    try {
          cStmt.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
		    
		  }
		  if(stmt != null) {
		    try {
          stmt.close();  
        } catch (Exception e) {
          e.printStackTrace();
        }
		    
		  }
		  if(con != null) {
		    try {
          con.close();
        } catch(Exception e) {
          e.printStackTrace();
        }
		    
		  }
		  
		}
		
		return ileContentPanelVoList;
	}
	
	/**
	 * For a positive layout id, removes the contents and module-stowage rows of the carrier's
	 * modules in that layout that have a product version; insertModuleStowage only creates rows
	 * for modules without one.
	 */
	public void deleteModuleStowAndContentByALId(SessionContext sessionContext,Long aircraftLayoutId){
		            if(aircraftLayoutId > 0){
		            	StringBuffer updateModuleContentQuery = new StringBuffer("update module_contents SET updated_by_user_name = ");
						updateModuleContentQuery.append("?");
						updateModuleContentQuery.append(" where module_id in ");
						// Carrier and layout ids are concatenated into the SQL as numbers, while
						// the user name is bound through the single ? placeholder.
						updateModuleContentQuery.append("(select module_id from module where product_vrsn_id is not null and carrier_id = "+sessionContext.getCarrierId());
						updateModuleContentQuery.append(" and aircraft_layout_id = "+aircraftLayoutId +")");
						
						// Each affected row gets the current user as updated_by_user_name before
						// the deletes below remove it.
						jdbcTemplate.update(updateModuleContentQuery.toString(), sessionContext.getUserName());

						StringBuffer updateModuleStowageQuery = new StringBuffer("update module_stowage SET updated_by_user_name = ");
						updateModuleStowageQuery.append("?");
						updateModuleStowageQuery.append(" where module_id in ");
						updateModuleStowageQuery.append("(select module_id from module where product_vrsn_id is not null and carrier_id = "+sessionContext.getCarrierId());
						updateModuleStowageQuery.append(" and aircraft_layout_id = "+aircraftLayoutId +")");
						
						jdbcTemplate.update(updateModuleStowageQuery.toString(), sessionContext.getUserName());

						StringBuffer moduleContentQuery = new StringBuffer("delete from module_contents where module_id in ");
						moduleContentQuery.append("(select module_id from module where product_vrsn_id is not null and carrier_id = "+sessionContext.getCarrierId());
						moduleContentQuery.append(" and aircraft_layout_id = "+aircraftLayoutId +")");
						
						// Contents are deleted before module stowages, using the same module
						// subquery for both.
						jdbcTemplate.execute(moduleContentQuery.toString());
						
						StringBuffer moduleStowQuery = new StringBuffer("delete from module_stowage where module_id in ");
						moduleStowQuery.append("(select module_id from module where product_vrsn_id is not null and carrier_id = "+sessionContext.getCarrierId());
						moduleStowQuery.append(" and aircraft_layout_id = "+aircraftLayoutId +")");
						
						jdbcTemplate.execute(moduleStowQuery.toString());
		            }
	}

	/**
	 * Reads the contents panel for a simulation of one module and galley at an effective date,
	 * adding container dates, version and weights to the fields read for the module panel.
	 */
	@Override
	public List<ILEContentPanelVO> getILEContentPanelForSimulation(SessionContext sessionContext, Long galleyId, Long moduleId,
										Date effDate) throws LoaderException {
		List<ILEContentPanelVO> ileContentPanelVoList = new ArrayList<ILEContentPanelVO>();
		Connection con = null;
		CallableStatement cStmt = null;
		Statement stmt = null;
		ResultSet rs = null;

		try {
			String call_procedure = "{call PKG_ILE_PANELS.GET_CONTENTS_FOR_SIMULATION(?,?,?,?,?)}";
			con = getJdbcTemplate().getDataSource().getConnection();
			cStmt = con.prepareCall(call_procedure);
			cStmt.registerOutParameter("RESULT", OracleTypes.CURSOR);
			cStmt.setLong("T_MODULE_ID", moduleId);
			cStmt.setLong("T_GALLEY_ID", galleyId);
			// The effective date goes to the procedure as a java.sql.Date built from its
			// milliseconds; a null effDate throws here and is wrapped by the catch below into
			// LoaderException.
			cStmt.setDate("T_EFF_DATE", new java.sql.Date(effDate.getTime()));
			cStmt.setLong("T_CARRIER_ID", sessionContext.getCarrierId());
			cStmt.execute();
			ILEContentPanelVO ileContentPanelVO = null;
			rs = (ResultSet) cStmt.getObject("RESULT");
			while (rs.next()) {
				ileContentPanelVO = new ILEContentPanelVO();
				ileContentPanelVO.setGalleyId(rs.getLong("GALLEY_ID"));
				ileContentPanelVO.setGalleyCode(rs.getString("GALLEY_CODE_NAME"));
				ileContentPanelVO.setStowageCode(rs.getString("STOWAGE_BAY_NO"));
				ileContentPanelVO.setStowageName(rs.getString("stowage_bay_name"));
				ileContentPanelVO.setQuantity(rs.getLong("QUANTITY"));
				ileContentPanelVO.setPartCode(rs.getString("CODE"));
				ileContentPanelVO.setPartName(rs.getString("NAME"));
				ileContentPanelVO.setContainerTypeCode(rs.getString("CONTAINER_TYPE"));
				ileContentPanelVO.setContainerTypePart(rs.getString("CONTAINER_PART_NO"));
				ileContentPanelVO.setCntrEffDate(rs.getDate("CNTR_EFF_DATE"));
				ileContentPanelVO.setCntrEndDate(rs.getDate("CNTR_END_DATE"));
				// For SQL NULL, getLong and getDouble return 0, so a missing version or weight
				// reads as 0 or 0.0, while getDate returns null.
				ileContentPanelVO.setCntrVrsnNo(rs.getLong("CNTR_VERSION_NO"));
				ileContentPanelVO.setCntrWeight(rs.getDouble("TOTAL_WEIGHT"));
				ileContentPanelVO.setUnitWeight(rs.getDouble("UNIT_WEIGHT"));
				ileContentPanelVO.setUom(rs.getString("UOM"));
				ileContentPanelVoList.add(ileContentPanelVO);
			}
		} catch (Exception e) {
			System.out.println(">>>>>>> Exception found in ModuleStowageDAOImpl.getILEContentPanelForSimulation--> ");
			e.printStackTrace();
			throw new LoaderException("MODULE_STOWAGE_FETCH_FAILED", new Object[] { moduleId }, e);
		} finally {
			if(rs != null) {
				try {
					rs.close();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			if(cStmt != null) {
				try {
					cStmt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			if(stmt != null) {
				try {
					stmt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			if(con != null) {
				try {
					con.close();
				} catch(Exception e) {
					e.printStackTrace();
				}

			}
		}
		return ileContentPanelVoList;
	}

	/**
	 * Builds one weight-panel VO per row of the named query, whose columns are bay number, bay
	 * name, total item weight, maximum allowed, free weight and unit of measure.
	 */
	@Override
	public List<IleSimulationWeightPanelVO> getWeightPanelForSimulation(SessionContext sessionContext, Long galleyId, Long moduleId, Date effDate) throws LoaderException {
		List<IleSimulationWeightPanelVO> listOfVOs = new ArrayList<IleSimulationWeightPanelVO>();
		Query query = getSession().getNamedQuery("get.weight.details.for.simulation");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("galleyId", galleyId);
		query.setLong("moduleId", moduleId);
		query.setDate("effDate", effDate);
		List<Object[]> result = query.list();
		IleSimulationWeightPanelVO ileSimulationWeightPanelVO = null;
		for (Object[] objs : result) {
			ileSimulationWeightPanelVO = new IleSimulationWeightPanelVO();
			// Null text columns become empty strings and null numeric columns become 0.0; numeric
			// columns are cast to BigDecimal, so the query must return them in that type.
			if (objs[0] != null) {
				ileSimulationWeightPanelVO.setStowageBayNo(objs[0].toString());
			} else {
				ileSimulationWeightPanelVO.setStowageBayNo("");
			}
			if (objs[1] != null) {
				ileSimulationWeightPanelVO.setStowageBayName(objs[1].toString());
			} else {
				ileSimulationWeightPanelVO.setStowageBayName("");
			}
			if (objs[2] != null) {
				ileSimulationWeightPanelVO.setTotalItemWeight(((BigDecimal) objs[2]).doubleValue());
			} else {
				ileSimulationWeightPanelVO.setTotalItemWeight(0.0);
			}
			if (objs[3] != null) {
				ileSimulationWeightPanelVO.setMaxAllowedWeight(((BigDecimal) objs[3]).doubleValue());
			} else {
				ileSimulationWeightPanelVO.setMaxAllowedWeight(0.0);
			}
			// Free weight falls back to the maximum allowed when absent, and the overweight flag
			// is set only when the chosen value is negative: a free weight of -2.5 gives true,
			// while null free weight with maximum 50 gives 50.0 and false.
			if (objs[4] != null) {
				ileSimulationWeightPanelVO.setFreeWeight(((BigDecimal) objs[4]).doubleValue());
				if (((BigDecimal) objs[4]).doubleValue() < 0) {
					ileSimulationWeightPanelVO.setOverweightFalg(true);
				} else {
					ileSimulationWeightPanelVO.setOverweightFalg(false);
				}
			} else if (objs[3] != null) {
				ileSimulationWeightPanelVO.setFreeWeight(((BigDecimal) objs[3]).doubleValue());
				if (((BigDecimal) objs[3]).doubleValue() < 0) {
					ileSimulationWeightPanelVO.setOverweightFalg(true);
				} else {
					ileSimulationWeightPanelVO.setOverweightFalg(false);
				}
			} else {
				ileSimulationWeightPanelVO.setFreeWeight(0.0);
				ileSimulationWeightPanelVO.setOverweightFalg(false);
			}
			if (objs[5] != null) {
				ileSimulationWeightPanelVO.setUom(objs[5].toString());
			} else {
				ileSimulationWeightPanelVO.setUom("");
			}
			listOfVOs.add(ileSimulationWeightPanelVO);
		}
		return listOfVOs;
	}

	/**
	 * Same per-row mapping as the weight panel but for the totals query, whose columns are total
	 * item weight, maximum allowed, free weight and unit of measure.
	 */
	@Override
	public List<SimulationWeightVO> getWeightDetailsForSimulation(SessionContext sessionContext, Long galleyId, Long moduleId, Date effDate) throws LoaderException {
		List<SimulationWeightVO> listOfVOs = new ArrayList<SimulationWeightVO>();
		Query query = getSession().getNamedQuery("get.total.weight.for.simulation");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("galleyId", galleyId);
		query.setLong("moduleId", moduleId);
		query.setDate("effDate", effDate);
		List<Object[]> result = query.list();
		SimulationWeightVO simulationWeightVO = null;
		for (Object[] objs : result) {
			simulationWeightVO = new SimulationWeightVO();
			if (objs[0] != null) {
				simulationWeightVO.setTotalItemWeight(((BigDecimal) objs[0]).doubleValue());
			} else {
				simulationWeightVO.setTotalItemWeight(0.0);
			}
			if (objs[1] != null) {
				simulationWeightVO.setMaxAllowedWeight(((BigDecimal) objs[1]).doubleValue());
			} else {
				simulationWeightVO.setMaxAllowedWeight(0.0);
			}
			// Free weight falls back to the maximum allowed, then to 0.0: with free null and
			// maximum 80 the VO gets 80.0; no overweight flag is set here.
			if (objs[2] != null) {
				simulationWeightVO.setFreeWeight(((BigDecimal) objs[2]).doubleValue());
			} else if (objs[1] != null) {
				simulationWeightVO.setFreeWeight(((BigDecimal) objs[1]).doubleValue());
			} else {
				simulationWeightVO.setFreeWeight(0.0);
			}
			if (objs[3] != null) {
				simulationWeightVO.setUom(objs[3].toString());
			} else {
				simulationWeightVO.setUom("");
			}
			listOfVOs.add(simulationWeightVO);
		}
		return listOfVOs;
	}

	/**
	 * Reads the module stowages used by a simulation through a stored procedure with the same
	 * named parameters and cursor handling as the contents simulation.
	 */
	@Override
	public List<SimulationModuleStowageVO> getModuleStowageForSimulation(SessionContext sessionContext, Long moduleId, Long galleyId, Date effDate) throws LoaderException {
		List<SimulationModuleStowageVO> simulationModuleStowageList = new ArrayList<SimulationModuleStowageVO>();
		Connection con = null;
		CallableStatement cStmt = null;
		Statement stmt = null;
		ResultSet rs = null;

		try {
			String call_procedure = "{call PKG_ILE_PANELS.GET_MSTOWAGES_FOR_SIMULATION(?,?,?,?,?)}";
			con = getJdbcTemplate().getDataSource().getConnection();
			cStmt = con.prepareCall(call_procedure);
			cStmt.registerOutParameter("RESULT", OracleTypes.CURSOR);
			cStmt.setLong("T_MODULE_ID", moduleId);
			cStmt.setLong("T_GALLEY_ID", galleyId);
			cStmt.setDate("T_EFF_DATE", new java.sql.Date(effDate.getTime()));
			cStmt.setLong("T_CARRIER_ID", sessionContext.getCarrierId());
			cStmt.execute();
			SimulationModuleStowageVO simulationModuleStowage = null;
			rs = (ResultSet) cStmt.getObject("RESULT");
			while (rs.next()) {
				simulationModuleStowage = new SimulationModuleStowageVO();
				simulationModuleStowage.setModuleId(rs.getLong("MODULE_ID"));
				simulationModuleStowage.setGalleyId(rs.getLong("GALLEY_ID"));
				simulationModuleStowage.setModuleStowageId(rs.getLong("MODULE_STOWAGE_ID"));
				simulationModuleStowage.setModuleStowageDesc(rs.getString("STOWAGE_DESC"));
				// getLong maps a NULL exchange type or class of service to 0, so 0 in the VO means
				// the column was empty.
				simulationModuleStowage.setExchangeTypeId(rs.getLong("EXCHANGE_TYPE_ID"));
				simulationModuleStowage.setClassOfSVCId(rs.getLong("CLASS_OF_SVC_ID"));
				simulationModuleStowageList.add(simulationModuleStowage);
			}
		} catch (Exception e) {
			System.out.println(">>>>>>> Exception found in ModuleStowageDAOImpl.getILEContentPanelForSimulation--> ");
			e.printStackTrace();
			throw new LoaderException("MODULE_STOWAGE_FETCH_FAILED", new Object[] { moduleId }, e);
		} finally {
			// Each resource is closed separately and close failures are only printed, so the list
			// is still returned once the cursor has been read.
			if(rs != null) {
				try {
					rs.close();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			if(cStmt != null) {
				try {
					cStmt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			if(stmt != null) {
				try {
					stmt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			if(con != null) {
				try {
					con.close();
				} catch(Exception e) {
					e.printStackTrace();
				}

			}
		}
		return simulationModuleStowageList;
	}

  

}
