/*
 * Reads and changes Module records through the current Hibernate session, using named queries and
 * Criteria lookups. Most of these lookups are limited to the carrier id taken from the
 * SessionContext. Stored procedures, the module batch-copy package, bulk user-name updates and the
 * batch-delete pipeline function bypass Hibernate and go through the injected JdbcTemplate, so
 * setJdbcTemplate must be called before any of those methods run. The raw JDBC methods take their
 * own connection from the template's DataSource and close it themselves. Several lookups share one
 * meaning of an active module: no product version, plus either an end date of today or later (or
 * none) or an isDeleted value of 0.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.loader.vo.ModuleBatchDeleteVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleCatalogView;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Module-specific queries on top of the generic Hibernate DAO keyed by Long ids; the base class
 * supplies getSession and findByCriteria.
 */
public class ModuleDAOImpl extends GenericHibernateDAOImpl<Module, Long>
		implements ModuleDAO {
	
	 /**
	  * The named-query names below are not used as they stand; each method prefixes them with the
	  * Module class name and a dot.
	  */
	 private static final String FIND_MODULE_ID_BY_CODE_AND_LAYOUT_ID = "findModuleIdByCodeAndLayoutId";
	 private static final String FIND_MODULE_ID_LIST_BY_LAYOUT_ID = "findActiveModuleIdListByAircraftLayoutId";
	 private static final String FIND_MODULE_LIST_BY_LAYOUT_ID = "findActiveModuleByAircraftLayoutId";
	 
	/**
	 * Uses the named query for the module code within the session's carrier; uniqueResult gives
	 * null when no row matches and throws if more than one does.
	 */
	@SuppressWarnings("unchecked")
	public Module findByCode(SessionContext sessionContext, String moduleCode)
		throws Exception {
		
		Query query = getSession().getNamedQuery(Module.class.getName() + ".findByCode");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("moduleCode", moduleCode);
		
		return (Module) query.uniqueResult();
	}
	
	/**
	 * Same as findByCode, but also narrows by the aircraft layout's code, so one module code can
	 * be looked up per layout.
	 */
	public Module findByCodeAndAircraftLayout (SessionContext sessionContext,
			String moduleCode, String aircraftLayoutCode) throws Exception {

		Query query = getSession().getNamedQuery(
				Module.class.getName() + ".findByCodeAndAircraftLayout");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("moduleCode", moduleCode);
		query.setString("aircraftLayoutCode", aircraftLayoutCode);

		return (Module) query.uniqueResult();

	}
	
	/**
	 * Returns every row the named query yields for the carrier and layout, or an empty list when
	 * there are none.
	 */
	@SuppressWarnings("unchecked")
	public List<Module> findByAircraftLayoutId(SessionContext sessionContext,
			Long aircraftLayoutId) {
		
		Query query = getSession().getNamedQuery(
				Module.class.getName() + ".findByAircraftLayoutId");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		
		return query.list();
	}
	
	@SuppressWarnings("unchecked")
	public List<Module> findModules(SessionContext sessionContext,
			Long aircraftLayoutId) {
		
		Query query = getSession().getNamedQuery(
				Module.class.getName() + ".find.modules.by.aircraftLayoutId");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		
		return query.list();
	}

	/**
	 * Binds the same two parameters as findModules, but runs a different named query.
	 */
	@SuppressWarnings("unchecked")
	public List<Module> getModulesByAircraftLayoutId(SessionContext sessionContext, Long aircraftLayoutId) {
		
		Query query = getSession().getNamedQuery(
				Module.class.getName() + ".findDraftProductsForAircraftLayout");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		return query.list();
	}
	
	
	
	@SuppressWarnings("unchecked")
	public List<Module> findByAircraftLayoutIdForCopy(SessionContext sessionContext, Long aircraftLayoutId) {
		
		Query query = getSession().getNamedQuery(
				Module.class.getName() + ".findByAircraftLayoutIdForCopy");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		// The effective date is today, taken from DateUtil; setDate binds only the date part, so
		// the time of day does not affect the match.
		java.util.Date today = DateUtil.getDate();
		query.setDate("effDate", today);
		return query.list();
	}
	
	/**
	 * Builds a single carrier-id restriction and hands it to the base class's findByCriteria.
	 */
	@SuppressWarnings("unchecked")
	public List<Module> findAll(SessionContext sessionContext) {
		
		Criterion criterion = Restrictions.eq("carrierId", sessionContext.getCarrierId());
		
		return findByCriteria(criterion);
	}
	
	/**
	 * Looks up by primary key alone through a named query, without a carrier restriction.
	 */
	@SuppressWarnings("unchecked")
	public Module findByModuleId(Long id) {
		Query query = getSession().getNamedQuery(
				Module.class.getName() + ".findByModuleId");
		query.setLong("id", id);
		return (Module)query.uniqueResult();
	}
	
	/**
	 * A module counts as active here when it has no product version and its end date is null or on
	 * or after today. A module ending today is still returned, because ge includes equality.
	 */
	@SuppressWarnings("unchecked")
	public List<Module> findActiveModulesByAircraftLayoutId(SessionContext sessionContext,Long aircraftLayoutId){
		Criteria criteria = getSession().createCriteria(Module.class);
		
		criteria.add(Restrictions.eq("carrierId", sessionContext.getCarrierId()))
		.add(Restrictions.eq("aircraftLayout.id", aircraftLayoutId));
		
		criteria.add(Restrictions.isNull("productVrsn"));
		criteria.add(Restrictions.or(Restrictions.ge("endDate", DateUtil.getDate()),Restrictions.isNull("endDate")));
				
		return criteria.list();
	}
	/**
	 * Reads the next value of the module_seq database sequence through the Dual table; each call
	 * uses up one value. The NEXTVAL scalar mapping is what lets the result be cast to Long.
	 */
	public Long findNextModuleSequence(){
		SQLQuery sqlQuery = getSession().createSQLQuery("Select module_seq.nextval from Dual");
	    sqlQuery.addScalar("NEXTVAL", Hibernate.LONG);	 
	    return (Long) sqlQuery.list().get(0);
	    
	}
	/**
	 * Projects only the layout id, so no Module entity is loaded; the result is null when the id
	 * matches nothing.
	 */
	public Long getAircraftLayoutIdByModuleId(SessionContext sessionContext, Long moduleId) {
		Criteria criteria = getSession().createCriteria(Module.class);
		
		criteria.add(Restrictions.eq("id", moduleId));
		criteria.setProjection(Projections.property("aircraftLayout.id"));
		
		return (Long)criteria.uniqueResult();

	}

/**
 * Returns the modules that another module of the same layout could be merged with: active, not
 * service driven (flag 0), and excluding the module itself. The result is sorted by module code.
 */
public List<Module> findActiveModulesByAircraftLayoutIdForMerge(SessionContext sessionContext,Long aircraftLayoutId,Long moduleId){
		Criteria criteria = getSession().createCriteria(Module.class);
		
		criteria.add(Restrictions.eq("carrierId", sessionContext.getCarrierId()))
		.add(Restrictions.eq("aircraftLayout.id", aircraftLayoutId));
		criteria.add(Restrictions.eq("isServiceDriven", 0L));
		criteria.add(Restrictions.isNull("productVrsn"));
		criteria.add(Restrictions.or(Restrictions.ge("endDate", DateUtil.getDate()),Restrictions.isNull("endDate")));
		criteria.add(Restrictions.ne("id", moduleId));
		criteria.addOrder(Order.asc("moduleCode"));
		return criteria.list();
	}
	/**
	 * The code is upper-cased before binding, so a null moduleCode throws NullPointerException; a
	 * call with "ab12" looks for "AB12".
	 */
	public Long findByModuleCodeAndLayoutId(SessionContext sessionContext,String moduleCode, Long aircraftLayoutId) {
		Long moduleId = null;
		 Query query = getSession().getNamedQuery(Module.class.getName() + "." + FIND_MODULE_ID_BY_CODE_AND_LAYOUT_ID);
		query.setLong("aircraftLayoutId", aircraftLayoutId);
    	query.setString("moduleCode",moduleCode.toUpperCase());
    	moduleId = (Long) query.uniqueResult();
    	return moduleId;
	}

	/**
	 * Matches on the product version id only; throws if more than one module shares that version.
	 */
	@Override
	 public Module findModuleByProductVrsnId(SessionContext sessionContext, Long productVrsnId) {
		Criteria criteria = getSession().createCriteria(Module.class);
		criteria.add(Restrictions.eq("productVrsn.id", productVrsnId));
		
		return (Module)criteria.uniqueResult();
				
	}

	/**
	 * Projects just the id column. The result is null when no module carries that product version.
	 */
	@Override
	public Long findModuleIdByProductVrsnId(SessionContext sessionContext,
			Long productVrsnId) {
		Long moduleId = null;
		Object obj = null;
		
		Criteria criteria = getSession().createCriteria(Module.class);
		criteria.add(Restrictions.eq("productVrsn.id", productVrsnId));
		criteria.setProjection(Projections.property("id"));
		obj = criteria.uniqueResult();
		if (obj != null){
			moduleId = (Long) obj;
		 return moduleId;
		} else {
			return null;
		}
						
	}

 /*
   * Fetches the module instances of the passed layout id.
   * @SuppressWarnings is used to overcome compile warnings
   * and the query name is declared as private constant.
   */
		
	public List<Module> findActiveModuleByAircraftLayoutId(SessionContext sessionContext, Long aircraftLayoutId) {
		
		// Named query for module entities; the isDeleted parameter is fixed at 0, so only
		// undeleted rows of the carrier and layout are expected.
		List<Module> moduleIdList = null;
		 @SuppressWarnings("unchecked")
	     Query query = getSession().getNamedQuery(Module.class.getName() + "." + FIND_MODULE_LIST_BY_LAYOUT_ID);
		 
		 query.setLong("aircraftLayoutId", aircraftLayoutId);
		 query.setLong("carrierId",sessionContext.getCarrierId());
		 query.setLong("isDeleted", 0L);
	       
		 moduleIdList = query.list();
		 return moduleIdList;
		 
	}

 /*
   * Fetches the module ids of the passed layout id.
   * @SuppressWarnings is used to overcome compile warnings
   * and the query name is declared as private constant.
   */		
	 
	public List<Long> findActiveModuleIdListByAircraftLayoutId(SessionContext sessionContext, Long aircraftLayoutId) {

		// Same parameters as findActiveModuleByAircraftLayoutId, but the named query returns ids
		// rather than entities.
		List<Long> moduleIdList = null;
		 @SuppressWarnings("unchecked")
	     Query query = getSession().getNamedQuery(Module.class.getName() + "." + FIND_MODULE_ID_LIST_BY_LAYOUT_ID);

		    query.setLong("aircraftLayoutId", aircraftLayoutId);
		    query.setLong("carrierId",sessionContext.getCarrierId());
		    query.setLong("isDeleted", 0L);
	       
		    moduleIdList = query.list();
		    return moduleIdList;
	}

	/**
	 * Accepts several product version ids at once and returns the ids of the undeleted modules
	 * linked to any of them, in no set order.
	 */
	@Override
	public List<Long> findActiveModuleIdByProductVrsnIdList(
			SessionContext sessionContext, List<Long> productVrsnIdList) {

		List<Long> moduleIdList = null;
		Criteria criteria = getSession().createCriteria(Module.class);
		criteria.add(Restrictions.in("productVrsn.id", productVrsnIdList));
		criteria.add(Restrictions.eq("isDeleted", 0L));
		criteria.setProjection(Projections.property("id"));
		moduleIdList = criteria.list();
		return moduleIdList;
		
	}
/**
 * Fetches the ids of the active normal modules of the passed layout id.
 * A module whose isServiceDriven is other than 1 is considered as normal.
 * @param sessionContext
 * @param aircraftlayoutId
 * @return
 */
	public List<Long> findActiveNormalModuleIdListByAircraftLayoutId(SessionContext sessionContext, Long aircraftlayoutId) {
		// ne("isServiceDriven", 1) becomes SQL "<> 1", so rows whose flag is NULL are left out as
		// well. A flag of 2 would be kept here, whereas findNormalModuleIdListByAircraftLayoutId
		// keeps only 0.
		List<Long> moduleIdList = null;
		
		Criteria criteria = getSession().createCriteria(Module.class);
		criteria.add(Restrictions.eq("aircraftLayout.id", aircraftlayoutId));
		criteria.add(Restrictions.eq("isDeleted", 0L));
		criteria.add(Restrictions.ne("isServiceDriven", 1L));
		criteria.add(Restrictions.isNull("productVrsn"));
		criteria.setProjection(Projections.property("id"));
		moduleIdList = criteria.list();
		return moduleIdList;
	}
	
/**
 * Service-driven counterpart of the method above: undeleted modules of the layout whose flag
 * equals 1. The product version is not checked here.
 */
public List<Long> findActiveSDLModuleIdListByAircraftLayoutId(SessionContext sessionContext, Long aircraftlayoutId) {
	List<Long> moduleIdList = null;
		
		Criteria criteria = getSession().createCriteria(Module.class);
		criteria.add(Restrictions.eq("aircraftLayout.id", aircraftlayoutId));
		criteria.add(Restrictions.eq("isDeleted", 0L));
		criteria.add(Restrictions.eq("isServiceDriven", 1L));
		criteria.setProjection(Projections.property("id"));
		moduleIdList = criteria.list();
		return moduleIdList;
	}

	/**
	 * Undeleted modules of the layout with no product version, whatever their service-driven flag.
	 */
	public List<Long> findNonProductModuleIdListByAircraftLayoutId(SessionContext sessionContext, Long aircraftlayoutId) {
		List<Long> moduleIdList = null;
		
		Criteria criteria = getSession().createCriteria(Module.class);
		criteria.add(Restrictions.eq("aircraftLayout.id", aircraftlayoutId));
		criteria.add(Restrictions.eq("isDeleted", 0L));
		criteria.add(Restrictions.isNull("productVrsn"));
		criteria.setProjection(Projections.property("id"));
		moduleIdList = criteria.list();
		return moduleIdList;
	}

	

/**
 * Runs the named query "getALCodes" as it stands, with no Module prefix, for a module code within
 * the carrier. The rows come back untyped.
 */
public List findALCodesByServiceModule(SessionContext sessionContext,String moduleCode){
	Query query = getSession().getNamedQuery("getALCodes");
	query.setString("moduleCode", moduleCode);
	query.setLong("carrierId", sessionContext.getCarrierId());
	return query.list();
}
/**
 * Same shape as findALCodesByServiceModule, but runs the "getConceptCodes" named query.
 */
public List findConceptCodesByServiceModule(SessionContext sessionContext, String moduleCode) {
	Query query = getSession()
			.getNamedQuery("getConceptCodes");
	query.setString("moduleCode", moduleCode);
	query.setLong("carrierId", sessionContext.getCarrierId());
	return query.list();
}
/**
 * Applies exactly the same restrictions as findNonProductModuleIdListByAircraftLayoutId, so the
 * two return the same ids.
 */
public List<Long> findActiveStaticModuleIdsByAircraftLayoutId(SessionContext sessionContext, Long aircraftLayoutId) {
	List<Long> moduleIdList = null;
	
	Criteria criteria = getSession().createCriteria(Module.class);
	criteria.add(Restrictions.eq("aircraftLayout.id", aircraftLayoutId));
	criteria.add(Restrictions.eq("isDeleted", 0L));
	criteria.add(Restrictions.isNull("productVrsn"));
	criteria.setProjection(Projections.property("id"));
	moduleIdList = criteria.list();
	return moduleIdList;
}

/**
 * Service-driven counterpart of findActiveModulesByAircraftLayoutIdForMerge: flag 1, active, the
 * passed module excluded. Unlike that method, it adds no ordering.
 */
public List<Module> findActiveServiceModulesByAircraftLayoutIdForMerge(SessionContext sessionContext, Long aircraftLayoutId, Long moduleId) {
	Criteria criteria = getSession().createCriteria(Module.class);
	criteria.add(Restrictions.eq("carrierId", sessionContext.getCarrierId()))
	.add(Restrictions.eq("aircraftLayout.id", aircraftLayoutId));
	
	criteria.add(Restrictions.eq("isServiceDriven", 1L));
	criteria.add(Restrictions.isNull("productVrsn"));
	criteria .add(Restrictions.or(Restrictions.ge("endDate", DateUtil.getDate()),
			Restrictions.isNull("endDate")));
	criteria.add(Restrictions.ne("id", moduleId));
	return criteria.list();
}	

	/**
	 * Runs the named procedure query that relabels all modules of a layout, passing the carrier
	 * and user name. executeUpdate is how Hibernate runs a named query that returns no rows.
	 */
	public void relabelForStaticModuleNode(SessionContext sessionContext,Long aircraftLayoutId)  {
		Query query = getSession().getNamedQuery("sp_relabel_all_module");
		query.setLong("i_aircraftLayoutId", aircraftLayoutId);
		query.setLong("i_carrier_id", sessionContext.getCarrierId());
		query.setString("updatedUser", sessionContext.getUserName());
		query.executeUpdate();
	}
	
	/**
	 * Checks for an existing non-service-driven, non-product module with this code in the layout.
	 * Returns null when there is none and throws if several match.
	 */
	@Override
	public Module findModuleCodeExist(SessionContext sessionContext, String moduleCode, Long layoutId) {
		Module module = null;
		Criteria criteria = getSession().createCriteria(Module.class);
		criteria.add(Restrictions.eq("carrierId", sessionContext.getCarrierId()))
		.add(Restrictions.eq("moduleCode", moduleCode))
		.add(Restrictions.eq("isServiceDriven", 0L))
		.add(Restrictions.isNull("productVrsn"))
		.add(Restrictions.eq("aircraftLayout.id", layoutId));	
		module = (Module) criteria.uniqueResult();

		return module;
	}
	
	/**
	 * Single-module counterpart of relabelForStaticModuleNode; the procedure receives only the
	 * module id and user name, not the carrier.
	 */
	public void relabelForSingleModule(SessionContext sessionContext,Long moduleId) {
		Query query = getSession().getNamedQuery("sp_relabel_single_module");
		query.setLong("i_moduleId", moduleId);
		query.setString("updatedUser", sessionContext.getUserName());
		query.executeUpdate();
}
	/**
	 * Returns the ids of the active normal (non service driven, non product)
	 * modules of the passed aircraft layout.
	 */
	public List<Long> findNormalModuleIdListByAircraftLayoutId(SessionContext sessionContext, Long aircraftlayoutId) {
		List<Long> moduleIdList = null;
		
		Criteria criteria = getSession().createCriteria(Module.class);
		criteria.add(Restrictions.eq("aircraftLayout.id", aircraftlayoutId));
		criteria.add(Restrictions.eq("isDeleted", 0L));
		criteria.add(Restrictions.isNull("productVrsn"));
		criteria.add(Restrictions.eq("isServiceDriven", 0L));
		criteria.setProjection(Projections.property("id"));
		moduleIdList = criteria.list();
		return moduleIdList;
	}

	/**
	 * Copies the galley notes through the SP_COPY_MODULE_GALLEY_NOTES procedure on a connection
	 * outside the Hibernate session. The boolean flag is sent as 1 or 0.
	 */
	public void copyModuleGalleyNotes(SessionContext sessionContext, long srcModule, long destModule, boolean acrossAircraftLayout) {
		// A source id of zero or less does nothing. Errors inside are rethrown as
		// HibernateException, so callers can tell whether the notes were copied.
		if (srcModule > 0) {
			Connection con = null;
			CallableStatement cst = null;
			try {
				con = this.getJdbcTemplate().getDataSource().getConnection();
				cst = con.prepareCall("{call SP_COPY_MODULE_GALLEY_NOTES(?,?,?)}");
				cst.setLong(1, srcModule);
				cst.setLong(2, destModule);
				cst.setLong(3, acrossAircraftLayout ? 1 : 0);
				cst.execute();
			} catch (HibernateException e1) {
				throw e1;
			} catch (SQLException e) {
				throw new HibernateException(e);
			} finally {
				if (cst != null) {
					try {
						cst.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				if (con != null) {
					try {
						con.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * get(0) throws IndexOutOfBoundsException when no view row matches the id and carrier; when
	 * several match, the first is returned.
	 */
	@SuppressWarnings("unchecked")
	public ModuleCatalogView getModuleCatalogViewById(Long id, SessionContext sessionContext) {
		Query query = getSession().getNamedQuery("fetch.module.catalog.view.by.id");
		query.setLong("id", id);
		query.setLong("carrierId", sessionContext.getCarrierId());
		List<ModuleCatalogView> moduleCatalogViewList= query.list();
		return moduleCatalogViewList.get(0);
	}
	
	@SuppressWarnings("unchecked")
	public List<ModuleCatalogView> getModuleCatalogViewObjesById(List<Long> ids, SessionContext sessionContext) {
		Query query = getSession().getNamedQuery("fetch.module.catalog.views.by.ids");
		query.setParameterList("ids", ids);
		query.setLong("carrierId", sessionContext.getCarrierId());
		return query.list();
	}
	
	/* Creating Module By Alcode
	* copy the module using pkg_batch_module_copy.copy_module
	*
	*/
	@Override
	public String[] copyModule(SessionContext sessionContext,
							   Long moduleTobeCopiedId,
							   String moduleCode,
							   String moduleName,
							   String moduleDesc,
							   Date effDate,
							   Date endDate,
							   Long paxDependent,
							   Long classOfSvc,
							   Long moduleType,
							   Long mealServiceNo,
							   Long isCoreModule,
							   Long[] aircraftLayoutIds) throws DataAccessException, SQLException{
		// Returns two strings, both read from the procedure's VARCHAR out parameters: element 0
		// holds out parameter 1 and element 1 holds out parameter 16.
		Connection con = null;
		CallableStatement cst = null;
		String[] alCodesOrModuleIds = new String[2];
		String alIds = "";
		// Joins the layout ids with commas and no spaces: {10, 20, 30} becomes "10,20,30", a
		// single id becomes "10", and an empty array leaves the string empty.
		for(int i=0;i<aircraftLayoutIds.length ;i++){
			alIds = alIds + aircraftLayoutIds[i];
			if(i != aircraftLayoutIds.length-1){
				alIds = alIds + ",";
			}
		}
		
		try {
			con = this.getJdbcTemplate().getDataSource().getConnection();
			cst = con.prepareCall("{call PKG_BATCH_MODULE_COPY.COPY_MODULE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			cst.registerOutParameter(1, java.sql.Types.VARCHAR);
			cst.setLong(2, moduleTobeCopiedId);
			cst.setString(3, moduleCode);
			cst.setString(4, moduleName);
			cst.setString(5, moduleDesc);
			// effDate must not be null; endDate may be null and is then sent as SQL NULL.
			cst.setDate(6, new java.sql.Date(effDate.getTime()));
			if(endDate != null){
			cst.setDate(7, new java.sql.Date(endDate.getTime()));
			} else {
				cst.setDate(7, null);
			}
			
			// setLong takes a primitive long, so a null in any of these boxed Long arguments
			// throws NullPointerException before the call runs.
			cst.setLong(8, paxDependent);
			cst.setLong(9,classOfSvc);
			cst.setLong(10,moduleType);
			cst.setLong(11, mealServiceNo);
			cst.setLong(12, isCoreModule);
			cst.setString(13, alIds);
			cst.setString(14, sessionContext.getUserName());
			cst.setLong(15, sessionContext.getCarrierId());
			cst.registerOutParameter(16, java.sql.Types.VARCHAR);
			cst.execute();
			
			alCodesOrModuleIds[0] = cst.getString(1);
			alCodesOrModuleIds[1] = cst.getString(16);
			
		} catch (HibernateException e1) {
			throw new HibernateException(e1);
		}finally {
			if (cst != null) {
				cst.close();
			}
			if (con != null) {
				con.close();
			}
		}
		return alCodesOrModuleIds;
	}
	
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
	
	/**
	 * Set through setJdbcTemplate. Every method below that uses raw JDBC, along with
	 * copyModuleGalleyNotes and copyModule above, reads its DataSource from this template.
	 */
	private JdbcTemplate jdbcTemplate;

	/**
	 * Update UpdatedByUserName for ModuleStowage and ModuleContents.
	 * @param sessionContext
	 * @param moduleIds
	 */
	public void updateUserNameForModStwgAndCtnts(SessionContext sessionContext, Long[] moduleIds) {
		Connection connection = null;
		PreparedStatement statement = null;
		int count = 0;
		List<Long> moduleIDsList = new ArrayList<Long>();
		// Builds the IN-list text from the list's toString by cutting out what lies between the
		// brackets: ids {4, 7, 9} give "[4, 7, 9]", which becomes "4, 7, 9".
		java.util.Collections.addAll(moduleIDsList, moduleIds);
		String moduleIDs = moduleIDsList.toString().substring(
				(moduleIDsList.toString().indexOf("[") + 1),
				moduleIDsList.toString().lastIndexOf("]"));
		try {
			connection = this.getJdbcTemplate().getDataSource().getConnection();
			// Stamps the user name on the stowage rows of the given non-product modules of the
			// carrier. The joins keep only stowages whose galley belongs to the same module.
			StringBuffer updateModuleStowage = new StringBuffer(
					"UPDATE MODULE_STOWAGE SET UPDATED_BY_USER_NAME = ?")
					.append(
					" WHERE MODULE_STOWAGE_ID IN (SELECT MST.MODULE_STOWAGE_ID FROM MODULE M,MODULE_GALLEY MG,MODULE_STOWAGE MST WHERE M.PRODUCT_VRSN_ID IS NULL AND M.MODULE_ID IN ( ")
					.append(moduleIDs)
					.append(" ) AND M.CARRIER_ID = ").append(sessionContext.getCarrierId())
					.append(" AND MG.MODULE_ID = M.MODULE_ID AND MST.GALLEY_ID = MG.GALLEY_ID AND MST.MODULE_ID = M.MODULE_ID )");
			statement = connection.prepareStatement(updateModuleStowage.toString());
			statement.setString(1, sessionContext.getUserName());
			count = statement.executeUpdate();
			// The contents update runs only when at least one stowage row was changed, because
			// contents are reached through those stowages; when the count is 0 the contents are
			// left untouched.
			if (count > 0) {
				StringBuffer updateModuleContent = new StringBuffer(
						"UPDATE MODULE_CONTENTS SET UPDATED_BY_USER_NAME = ?")
						.append(
						" WHERE MODULE_CONTENTS_ID IN ( SELECT MCNT.MODULE_CONTENTS_ID FROM MODULE M, MODULE_GALLEY MG, MODULE_STOWAGE MST, MODULE_CONTENTS MCNT WHERE M.PRODUCT_VRSN_ID IS NULL AND M.MODULE_ID IN ( ")
						.append(moduleIDs)
						.append(" ) AND M.CARRIER_ID = ")
						.append(sessionContext.getCarrierId())
						.append(" AND MG.MODULE_ID = M.MODULE_ID AND MST.GALLEY_ID = MG.GALLEY_ID AND MST.MODULE_ID = M.MODULE_ID AND MCNT.MODULE_STOWAGE_ID = MST.MODULE_STOWAGE_ID AND MCNT.MODULE_ID = M.MODULE_ID )");
				// The first statement is closed before the variable is reused, so the finally
				// block only has to close the second one.
				statement.close();
				statement = connection.prepareStatement(updateModuleContent.toString());
				statement.setString(1, sessionContext.getUserName());
				statement.executeUpdate();
			}

		} catch (Exception e) {
			try {
				if (connection != null) connection.close();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
		} finally {
			if (statement != null) {
				try {
					statement.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (connection != null) {
				try {
					connection.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Get effected modules for the batch delete
	 * @param sessionContext,fromDate,toDate
	 */
	public List<ModuleBatchDeleteVO> getEffectedModulesForBatchDelete(
			SessionContext sessionContext, Date fromDate, Date toDate, Boolean deleteFromExpiredNonPublished, 
			Boolean deleteFromExpiredPublished, Boolean deleteFromActive) {
		List<ModuleBatchDeleteVO> returningList = new ArrayList<ModuleBatchDeleteVO>();
		PreparedStatement st = null;
		Connection con = null;
		ResultSet rs = null;
		String getEffectedModulesQry = "";
		Long isCoreModuleExists = 0L;
		// The core-module flag is 1 when the session's carrier has core modules.
		isCoreModuleExists = isCoreModuleExists(sessionContext);
		
		// The three Boolean flags are unboxed to 1 or 0 for the SQL text, so a null flag throws
		// NullPointerException here.
		Long deleteFromExpiredNonPublishedL = deleteFromExpiredNonPublished?1L:0L;
		Long deleteFromExpiredPublishedL = deleteFromExpiredPublished?1L:0L;
		Long deleteFromActiveL = deleteFromActive?1L:0L;
		String fDateQry = null,todateQry = null;
		
		if(fromDate != null){
			java.sql.Date fDate = new java.sql.Date(fromDate.getTime());
			// java.sql.Date.toString yields the YYYY-MM-DD form, which matches the to_date mask.
			// When a date is null the variable stays null and is concatenated as the text null,
			// which the database reads as SQL NULL.
			fDateQry="to_date('" + fDate + "','YYYY-MM-DD')";
		}
		else{
			java.sql.Date fDate = null;
		}
		
		if(toDate != null){
			java.sql.Date eDate = new java.sql.Date(toDate.getTime());
			todateQry="to_date('" + eDate + "','YYYY-MM-DD')";
		}
		else{
			java.sql.Date eDate = null;
		}
		
		try {
			
			con = this.getJdbcTemplate().getDataSource().getConnection();
        	
        	// Only the user name is bound as a parameter. The function's eight arguments, in
        	// order, are: carrier, user, core-module flag, from date, to date, and the three
        	// deletion flags.
        	getEffectedModulesQry = "SELECT * FROM table(PKG_MODULE.PipelineResult("+
	        	 	sessionContext.getCarrierId() + ",?," + isCoreModuleExists + ","+
	        	 	fDateQry+","+todateQry+","+
	        	 	deleteFromExpiredNonPublishedL+","+deleteFromExpiredPublishedL+","+deleteFromActiveL+"))";
        	
			st = con.prepareStatement(getEffectedModulesQry);
			st.setString(1, sessionContext.getUserName());
        	rs = st.executeQuery();
			while(rs.next()) {
				// Result columns are read by position: layout code, module code, name, effective
				// date, end date, age, used flag, and active-on-product flag.
				ModuleBatchDeleteVO modVO = new ModuleBatchDeleteVO();
				modVO.setAircraftLayoutCode(rs.getString(1));
				modVO.setModuleCode(rs.getString(2));
				modVO.setModuleName(rs.getString(3));
				modVO.setModuleEffectiveDate(rs.getDate(4));
				modVO.setModuleEndDate(rs.getDate(5));
				modVO.setModuleAge(rs.getLong(6));
				modVO.setIsUsed(rs.getLong(7));
				modVO.setIsActiveOnProduct(rs.getLong(8));
				returningList.add(modVO);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {

				if (rs != null)
					rs.close();

				if (st != null)
					st.close();

				if (con != null)
					con.close();

			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}
		return returningList;
	}

	/**
	 * Counts the carrier's undeleted core modules; COALESCE treats a NULL IS_DELETED as 0. The
	 * count becomes 1 when positive and 0 otherwise, so 3 core modules yield 1.
	 */
	public Long isCoreModuleExists(SessionContext sessionContext) {
		return getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM MODULE WHERE CARRIER_ID = ? AND IS_CORE_MODULE = 1 AND COALESCE(IS_DELETED, 0) = 0",
				Long.class, sessionContext.getCarrierId()) > 0 ? 1L : 0L;
	}

	/**
	 * Calls the same pipeline function as getEffectedModulesForBatchDelete with its arguments in
	 * the same order, but binds all eight. A null date becomes a bound SQL NULL. Only the
	 * MODULE_ID column is returned, and the caller supplies the core-module flag.
	 */
	public List<Long> getEffectedModuleIdsForBatchDelete(SessionContext sessionContext, Date fromDate, Date toDate,
			Long isCoreModuleExists, Long deleteFromExpiredNonPublished, Long deleteFromExpiredPublished, Long deleteFromActive) {
		return getJdbcTemplate().queryForList("SELECT MODULE_ID FROM table(PKG_MODULE.PipelineResult(?, ?, ?, ?, ?, ?, ?, ?))", Long.class,
				sessionContext.getCarrierId(), sessionContext.getUserName(), isCoreModuleExists,
				fromDate == null ? null : new java.sql.Date(fromDate.getTime()), toDate == null ? null : new java.sql.Date(toDate.getTime()),
				deleteFromExpiredNonPublished, deleteFromExpiredPublished, deleteFromActive);
	}

}
