package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.Galley;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * <PRE>
 * 
 *  This is implementation class used to interface with database
 *  tofetch data from Galley/Stowage bay.
 * 
 * </PRE>
 */
public class GalleyDAOImpl extends GenericHibernateDAOImpl<Galley, Long> implements GalleyDAO
{
	/**
	 * <PRE>
	 *  
	 *  FIND_GALLEY_BY_ID  GET GALLEY BY GALLEYID
	 *  FIND_GALLEY_BY_IDS  GET GALLEY BY GALLEYIDS
	 *  FIND_GALLEY_BY_AIRCRAFTLAYOUT get galleys using an aircraft layout zone
	 * 
	 * </PRE>
	 */
	private static final String FIND_GALLEY_BY_ID = "galley.by.id";
	/**
	 * Same named query that findGalleysByAircraftLayoutZoneId names by literal. Renaming one
	 * without the other makes them point at different queries.
	 */
	private static final String FIND_GALLEY_BY_IDS = "galley.by.ids";
	private static final String FIND_GALLEY_BY_AIRCRAFTLAYOUT = "find-AircraftLayoutZone.usage.in.galley";
	
	/**
	 * <PRE>
	 *  
	 *  This is a method used to get the list of galleys of an aircraft layout
	 *
	 * 	@param  sessionContext	sessionContext
	 *  @param  aircraftLayoutId
	 *  
	 *  @return List<Galley>
	 * 
	 * </PRE>
	 */
	
	public List<Galley> findGalleys(SessionContext sessionContext,Long aircraftLayoutId)
	{
		List<Galley> galleyList=null;
		StringBuffer query = new StringBuffer(new StringBuilder(" from Galley galley where galley.aircraftLayout.id =")
		.append(aircraftLayoutId)
		.append("order by galley.galleyCode").toString());
		
		// Unlike the named-query lookups in this class, this query is not narrowed to the
		// session's carrier.
		galleyList =super.findByHQL(query.toString());
		return galleyList;
	}
	
	/**
	 * <PRE>
	 *  
	 *  This is a method used to get the list of galleys by ids
	 *
	 * 	@param  galleyIds
	 *  @param  sessionContext
	 *  
	 *  @return List<Galley>
	 * 
	 * </PRE>
	 */
	
	public List<Galley> findSelectedGalleys(Long[] galleyIds, SessionContext sessionContext)
	{
		// The session's carrier is bound along with the ids. This differs from the String overload
		// below, which binds only ids.
		Query query=getSession().getNamedQuery(FIND_GALLEY_BY_IDS);
		query.setParameterList("galleyId",galleyIds);
		query.setLong("carrierId",sessionContext.getCarrierId());
		return query.list();
	}
	
	/**
	 * <PRE>
	 *  
	 *  This is a method used to get the list of galleys 
	 *
	 *  @param  galleyIds
	 * 
	 *  @return List<Galley>
	 *  
	 * </PRE>
	 */
	
	public List<Galley> findSelectedGalleys(String galleyIds)
	{
	    // Returns before querying when there are no ids, so no IN clause is ever built from an
	    // empty list.
	    List<Long> ids = parseIds(galleyIds);
	    if (ids.isEmpty())
	    {
	        return new ArrayList<Galley>();
	    }
	    // Only ids are bound here. No carrier restriction is applied.
	    Query query = getSession().createQuery("select galley from Galley galley where galley.id in (:galleyIds)");
	    query.setParameterList("galleyIds", ids);
	    
	    return query.list();
	    
	}
	
	/**
	 * Turns a comma-separated id string into Longs. Null gives an empty list and blank entries are
	 * skipped, so " 4, ,7," gives [4, 7]. Duplicates are kept, and a non-numeric entry throws
	 * NumberFormatException.
	 */
	private static List<Long> parseIds(String ids)
	{
	    List<Long> result = new ArrayList<Long>();
	    if (ids == null)
	    {
	        return result;
	    }
	    for (String part : ids.split(","))
	    {
	        String trimmed = part.trim();
	        if (trimmed.length() > 0)
	        {
	            result.add(Long.valueOf(trimmed));
	        }
	    }
	    return result;
	}
	
	
	/**
	 * <PRE>
	 *  
	 *  This is a method used to get the Galley by Galleyid.
	 *
	 * 	@param  sessionContext
	 * 	@param  galleyId
	 *  
	 *  @return Galley
	 * 
	 * </PRE>
	 */
	
	
	public Galley findGalleyById(SessionContext sessionContext, Long galleyId)
	{
		Query query=getSession().getNamedQuery(FIND_GALLEY_BY_ID);
		query.setLong("galleyId",galleyId);
		query.setLong("carrierId",sessionContext.getCarrierId());
		// Null when nothing matches. More than one row makes uniqueResult throw.
		return (Galley)query.uniqueResult();
	}
	
	/**
	 * Projects only the id. Returns null when no galley has this code in the layout, and throws if
	 * more than one does.
	 */
	public Long findGalleyIdByCodeAndAircraftLayoutId(SessionContext sessionContext, String galleyCode, Long aircraftLayoutId)
	{
		Criteria criteria = getSession().createCriteria(Galley.class);
    	criteria.add(Restrictions.eq("galleyCode", galleyCode));
    	criteria.add(Restrictions.eq("aircraftLayout.id", aircraftLayoutId));
    	criteria.setProjection(Projections.property("id"));
    	
		return (Long)criteria.uniqueResult();
	}
	
	/**
	 * <PRE>
	 * 
	 * This method is used to get Galley list by AircraftLayoutZone  id
	 * @param  sessionContext 
	 * 
	 * @param  aircraftLayoutZoneId
	 * 
	 * @return     List<Galley>
	 * 
	 * </PRE>
	 * 
	 */
	public List<Galley> findGalleysByAircraftLayoutZoneId(SessionContext sessionContext,
			Long aircraftLayoutZoneId)
	{
		Query query=getSession().getNamedQuery("find-AircraftLayoutZone.usage.in.galley");
		query.setLong("aircraftLayoutZoneId", aircraftLayoutZoneId);
		return query.list();
	}
	/**
	 * <PRE>
	 *  
	 *  This is a method used to get the Galley by 
	 *  
	 *  Galleycode and aircraftlayout id.
	 *
	 * 	@param  sessionContext
	 * 	@param  galleyCode
	 *  @param  aircraftLayoutId
	 *  @return Galley
	 * 
	 * </PRE>
	 */
	
	public Galley findGalleyIdByCodeAndAircraftLayoutIdISComp(SessionContext sessionContext,String galleyCode, Long aircraftLayoutId) {
		
		// Same filter as above, but returns the whole Galley instead of its id. Null and duplicate
		// cases are handled the same way.
		Criteria criteria = getSession().createCriteria(Galley.class);
    	criteria.add(Restrictions.eq("galleyCode", galleyCode));
    	criteria.add(Restrictions.eq("aircraftLayout.id", aircraftLayoutId));
		return (Galley)criteria.uniqueResult();
    	
	}
		
	/**
	 * Each galley is passed to updateBeforeDelete before any bulk delete runs. Rows tied to the
	 * galleys are then removed in a fixed order, stowage bays second to last and galleys last; new
	 * steps belong before the galleys.
	 */
	public void deleteGalleysByIds(SessionContext sessionContext, List<Long> galleyIds) {
		
		for(Long id : galleyIds) {			
			// An id not found for this carrier yields null, and that null is passed on as it is.
			updateBeforeDelete(sessionContext, findGalleyById(sessionContext, id));
		}
		
		Query deleteStowageBlocksQuery = getSession().getNamedQuery("delete.stowage.blocks.by.galley.ids");
		// galleyIds must not be empty. The loop above would do nothing, but each bulk delete would
		// still bind an empty id list.
		deleteStowageBlocksQuery.setParameterList("galleyIds", galleyIds);
		deleteStowageBlocksQuery.setLong("carrierId",sessionContext.getCarrierId());
		deleteStowageBlocksQuery.executeUpdate();
		
		Query deleteStowageLinksQuery = getSession().getNamedQuery("delete.stowage.links.by.galley.ids");
		deleteStowageLinksQuery.setParameterList("galleyIds", galleyIds);
		deleteStowageLinksQuery.setLong("carrierId",sessionContext.getCarrierId());
		deleteStowageLinksQuery.executeUpdate();
		
		Query deleteStowageBayRuleQuery = getSession().getNamedQuery("delete.stowage.bay.rule.by.galley.ids");
		deleteStowageBayRuleQuery.setParameterList("galleyIds", galleyIds);
		deleteStowageBayRuleQuery.setLong("carrierId",sessionContext.getCarrierId());
		deleteStowageBayRuleQuery.executeUpdate();

		Query deleteTaskmanStowagesQuery = getSession().getNamedQuery("delete.taskman.stowages.by.galley.ids");
		deleteTaskmanStowagesQuery.setParameterList("galleyIds", galleyIds);
		deleteTaskmanStowagesQuery.setLong("carrierId",sessionContext.getCarrierId());
		deleteTaskmanStowagesQuery.executeUpdate();
		
		Query deleteModuleStowagesQuery = getSession().getNamedQuery("delete.module.stowages.by.galley.ids");
		deleteModuleStowagesQuery.setParameterList("galleyIds", galleyIds);
		deleteModuleStowagesQuery.setLong("carrierId",sessionContext.getCarrierId());
		deleteModuleStowagesQuery.executeUpdate();
		
		Query deleteStowageBaysQuery = getSession().getNamedQuery("delete.stowageBays.by.galley.ids");
		deleteStowageBaysQuery.setParameterList("galleyIds", galleyIds);
		deleteStowageBaysQuery.setLong("carrierId",sessionContext.getCarrierId());
		deleteStowageBaysQuery.executeUpdate();
		
		// Bulk HQL deletes bypass the session, so Galley objects loaded above remain in it after
		// their rows are gone.
		Query deleteGalleysQuery = getSession().getNamedQuery("delete.galleys.by.ids");
		deleteGalleysQuery.setParameterList("galleyIds", galleyIds);
		deleteGalleysQuery.setLong("carrierId",sessionContext.getCarrierId());
		deleteGalleysQuery.executeUpdate();		
	}
}
