/*
 * Reads and writes ModuleGalley rows, the links between a Module and a Galley, through the
 * Hibernate session of GenericHibernateDAOImpl. Lookups use named queries chosen by the key
 * constants, Criteria queries on ModuleGalley with the galley joined under the alias "galley", or
 * one native SQL query for a galley's maximum weight. insertModuleGalleys creates one link per
 * module for a single galley, and deleteModuleGalleysByGalleyIds removes drawings and then links
 * for a set of galleys.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.common.util.SqlQueryConstants;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleGalley;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class ModuleGalleyDAOImpl extends GenericHibernateDAOImpl<ModuleGalley,Long> implements ModuleGalleyDAO {
	/**
	 * Keys of named queries; getNamedQuery looks them up by exact string, so a key matching no
	 * defined query fails when the method runs.
	 */
	private static final String FIND_GALLEY_BY_PRODUCT_VRSN_ID = "moduleGalley.by.ProdVrsnId";
	private static final String FIND_MODULEGALLEY_BY_MODULE_ID_AND_GALLEY_ID = "moduleGalley.by.ModuleId.GalleyId";
	private static final String MODULE_GALLEY_WEIGHT_VIOLATED = "module.galleys.violated.weight";
	private static final String GALLEY = "galley";
	private static final String FIND_MG_BY_GALLEYID = "find.By.Galley.Id";
	private static final String FIND_MODULEGALLEY_BY_MODULE_ID = "moduleGalley.by.ModuleId";
	/**
	 * Returns list of ModuleGalley objects of given product version id
	 * @param productVrsnId Long
	 * @return List
	 */
	public List<ModuleGalley> getGalleyByProductVrsnId(SessionContext sessionContext,Long productVrsnId){
		Query query = getSession().getNamedQuery(FIND_GALLEY_BY_PRODUCT_VRSN_ID);
		// setLong takes a primitive long, so a null productVrsnId unboxes and throws
		// NullPointerException here; the same holds for every id bound with setLong below.
		query.setLong("productVrsnId", productVrsnId);
		return query.list();
	}
	
	/**
	 * This method return the list of the Galleys belongs to given Module
	 * @param sessionContext SessionContext
	 * @param moduleId Long
	 * @return List
	 */
	public List<ModuleGalley> getGalleyListByModuleId(SessionContext sessionContext, Long moduleId){
		Criteria criteria = getSession().createCriteria(ModuleGalley.class);
		criteria.createAlias("galley","galley");
		criteria.setFetchMode(GALLEY, FetchMode.JOIN);
		criteria.add(Restrictions.eq("module.id",moduleId));
		// Orders by galley code ascending and case-sensitively, unlike
		// getGalleyListByModuleIdByGalleyOrder, which applies ignoreCase.
		criteria.addOrder(Order.asc("galley.galleyCode"));
		return criteria.list();
	}
	public Double getModuleGalleyMaxWeightByStowageTypeId(SessionContext sessionContext,Long galleyId) {
		Double maxWeight = null;
		Query query = null;
		query = getSession().createSQLQuery(SqlQueryConstants.FIND_MAX_WEIGHT_FOR_GALLEY+galleyId);
		// uniqueResult returns null when no row matches and throws if more than one row does; the
		// cast expects the column to come back as BigDecimal.
		BigDecimal maxWeightD = (BigDecimal)query.uniqueResult();
		if(maxWeightD != null){
			// setScale(4) without a rounding mode only pads: 12.5 becomes 12.5000 and then 12.5 as
			// a double, but a value with more than four nonzero decimals throws
			// ArithmeticException.
			maxWeightD = maxWeightD.setScale(4);
			maxWeight = maxWeightD.doubleValue();
			return maxWeight;
		}
		return null;
	}
	
	public ModuleGalley getModuleGalleyByModuleIdAndGalleyId(SessionContext sessionContext,Long moduleId, Long galleyId){
		Query query = getSession().getNamedQuery(FIND_MODULEGALLEY_BY_MODULE_ID_AND_GALLEY_ID);
		query.setLong("moduleId",moduleId);
		query.setLong("galleyId",galleyId);
		return (ModuleGalley)query.uniqueResult();
	}
	
	public List<ModuleGalley> findModuleGalleysCannotBeUpdated(SessionContext sessionContext, Long oldGalleyId, Double newWeight){
		Query query = getSession().getNamedQuery(MODULE_GALLEY_WEIGHT_VIOLATED);
		query.setLong("galleyId", oldGalleyId);
		// setDouble unboxes newWeight, so a null weight throws NullPointerException before the
		// query runs.
		query.setDouble("galleyWeight", newWeight);
		return query.list();
	}
	
	public List<ModuleGalley> findModuleGalleysByGalleyId(SessionContext sessionContext, Long galleyId){
		Query query = getSession().getNamedQuery(FIND_MG_BY_GALLEYID);
		query.setLong("galleyId", galleyId);
		return query.list();
	}
	
	public ModuleGalley findModuleGalley(SessionContext sessionContext, Long moduleGalleyId){
		Query query = getSession().getNamedQuery("find.galley.by.moduleGalleyId");
		query.setLong("moduleGalleyId", moduleGalleyId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		return (ModuleGalley)query.uniqueResult();
	}
	
	public void insertModuleGalleys(SessionContext sessionContext , List<Module> moduleList, Galley galley) throws DesignerException{
		// A null or empty list inserts nothing, and null entries in the list are skipped.
		if(moduleList != null && moduleList.size() > 0){
			int i=0;
			for (Module module : moduleList) {
				if(module != null){
					// Each new link starts with the session's carrier, the session user as both
					// creator and updater, and hasGalleyNotes set to 0.
					ModuleGalley moduleGalley  = new ModuleGalley();
					moduleGalley.setCarrierId(sessionContext.getCarrierId());
					moduleGalley.setCreatedByUserName(sessionContext.getUserName());
					moduleGalley.setCreatedDate(DateUtil.getDate());
					moduleGalley.setGalley(galley);
					moduleGalley.setModule(module);
					moduleGalley.setUpdatedByUserName(sessionContext.getUserName());
					moduleGalley.setUpdatedDate(DateUtil.getDate());
					moduleGalley.setHasGalleyNotes(0L);
        			// Any insert failure is printed and rethrown as DesignerException with the key
        			// GALLEY_INSERT_FAILED; the original exception is not passed on as its cause.
        			try{
        				insert(sessionContext, moduleGalley);
        				}catch (Exception e) {
        					e.printStackTrace();
        					throw new DesignerException("GALLEY_INSERT_FAILED");
        				}
        			if(i%10 == 0){
						// Flush writes the pending inserts and clear detaches them, so the session
						// does not keep growing with saved links.
						getSession().flush();
						getSession().clear();
					}
				}
			}
		}
	}
	
	/**
	 * This method return the list of the Galleys belongs to given Module
	 * @param sessionContext SessionContext
	 * @param moduleId Long
	 * @return List
	 */
	public List<ModuleGalley> getGalleyListByModuleIdByGalleyOrder(SessionContext sessionContext, Long moduleId, boolean isAsc,
			boolean isCode, String sortByPageNo){
		// Page ordering is selected only by sortByPageNo.
		Criteria criteria = getSession().createCriteria(ModuleGalley.class);
		criteria.createAlias("galley","galley");
		criteria.setFetchMode(GALLEY, FetchMode.JOIN);
		criteria.add(Restrictions.eq("module.id",moduleId));
		if(sortByPageNo == null){
			// A null sortByPageNo is treated as "false", so the code or name ordering applies.
			sortByPageNo = "false";
		}
		
			// Matched ignoring case, so "TRUE" or "True" both select page order; isCode is then
			// ignored and galley code breaks ties in the same direction. Example: "True" with
			// isAsc false orders by pageNo descending, then galleyCode descending ignoring case.
			if (sortByPageNo.equalsIgnoreCase("true")) {
				if (isAsc) {
					criteria.addOrder(Order.asc("galley.pageNo"));
					criteria.addOrder(Order.asc("galley.galleyCode").ignoreCase());
				} else {
					criteria.addOrder(Order.desc("galley.pageNo"));
					criteria.addOrder(Order.desc("galley.galleyCode").ignoreCase());
				}
			} else {
				// Any other value lands here: isCode picks galley code, otherwise galley name,
				// each compared ignoring case.
				if (isCode) {
					if (isAsc) {
						criteria.addOrder(Order.asc("galley.galleyCode").ignoreCase());
					} else {
						criteria.addOrder(Order.desc("galley.galleyCode").ignoreCase());
					}
				} else {
					if (isAsc) {
						criteria.addOrder(Order.asc("galley.galleyName").ignoreCase());
					} else {
						criteria.addOrder(Order.desc("galley.galleyName").ignoreCase());
					}
				}
			}
		return criteria.list();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Long> getModuleGalleyIdByModuleId(SessionContext sessionContext, Long moduleId) {
		Criteria criteria=getSession().createCriteria(ModuleGalley.class);
		criteria.add(Restrictions.eq("module.id",moduleId));
		// Projects to the id property, so Hibernate returns Long ids without loading ModuleGalley
		// entities.
		criteria.setProjection(Projections.property("id"));
		return criteria.list();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Long> getModuleGalleyIdListByModuleIdList(SessionContext sessionContext, List<Long> moduleIdList){
		Criteria criteria=getSession().createCriteria(ModuleGalley.class);
		criteria.add(Restrictions.in("module.id",moduleIdList));
		criteria.setProjection(Projections.property("id"));
		return criteria.list();
	}
	
	public void deleteModuleGalleysByGalleyIds(SessionContext sessionContext, List<Long> galleyIds){
		
		// Drawings for the galleys go first and the links second, each bound to the same galley
		// ids and the session's carrier; executeUpdate runs them as bulk statements, so entities
		// already loaded in the session do not reflect the deletions.
		Query query1 = getSession().getNamedQuery("delete.moduleGalleyDrawing.by.galley.ids");
		query1.setParameterList("galleyIds", galleyIds);
		query1.setLong("carrierId", sessionContext.getCarrierId());
		query1.executeUpdate();
		
		Query query3 = getSession().getNamedQuery("delete.moduleGalleys.by.galley.id");
		query3.setParameterList("galleyIds", galleyIds);
		query3.setLong("carrierId", sessionContext.getCarrierId());
		query3.executeUpdate();
	
	}
	
	public List<ModuleGalley> getModuleGalleyByModuleId(SessionContext sessionContext, Long moduleId) {
		Query query = getSession().getNamedQuery(FIND_MODULEGALLEY_BY_MODULE_ID);
		// Unlike the Criteria lookups by module id above, this named query also binds the
		// session's carrier id.
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("moduleId", moduleId);
		return query.list();
	}
}
