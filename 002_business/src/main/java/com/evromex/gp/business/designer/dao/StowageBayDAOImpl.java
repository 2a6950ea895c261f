package com.evromex.gp.business.designer.dao;

import com.evromex.gp.business.common.util.UnitOfMeasureUtil;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.StowageBay;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * <PRE>
 * 
 *  This is implementation class used to interface with database
 *  to fetch data from Galley/Stowage bay. 
 * 
 * </PRE>
 */
public class StowageBayDAOImpl extends GenericHibernateDAOImpl<StowageBay, Long> implements StowageBayDAO
{
	/**
	 * Several of these names also appear as string literals in the methods below. Keep both in
	 * step when renaming a query.
	 */
	private static final String FIND_LINKED_STOWAGE_BAY = "findLinkedStowageBay";
	
	public static final String GET_SPLIT_BAIES = "splitBaies.by.bayId";
	public static final String GET_SPLIT_BAIES_BY_GALLEY = "splitStowageBay.by.galley";
	public static final String GET_SPLIT_BAIES_BY_AIRCRAFTLAYOUT = "splitStowageBay.by.aircraftLayout";
	public static final String GET_SPLIT_BAIES_BY_GALLEY_WITH_OUT_BAY = "splitStowageBay.by.galley.with.out.bay";
	public static final String GET_SPLIT_BAIES_BY_AIRCRAFTLAYOUT_WITH_OUT_BAY = "splitStowageBay.by.aircraftLayout.with.out.bay";
	public static final String GET_NORMAL_BAIES_BY_GALLEY = "normal.stowageBay.by.galley";
	public static final String GET_NORMAL_BAIES_BY_AIRCRAFTLAYOUT = "normal.stowageBay.by.aircraftLayout";
	public static final String GET_NORMAL_BAIES_BY_GALLEY_WITH_OUT_BAY = "normal.stowageBay.by.galley.with.out.bay";
	public static final String GET_NORMAL_BAIES_BY_AIRCRAFTLAYOUT_WITH_OUT_BAY = "normal.stowageBay.by.aircraftLayout.with.out.bay";
	public static final String GET_FRONTBAIES_BY_GALLEY = "front.baies.by.galley";
	public static final String GET_FRONTBAIES_BY_AIRCRAFTLAYOUT = "front.baies.by.layout";
	public static final String GET_FRONTBAIES_BY_GALLEY_WITH_OUT_BAY = "front.baies.by.galley.with.out.bay";
	public static final String GET_FRONTBAIES_BY_AIRCRAFTLAYOUT_WITH_OUT_BAY = "front.baies.by.layout.with.out.bay";

	/**
	 * <PRE>
	 *  
	 *  FIND_StOWAGE_BAY_BY_Id  GET STOWAGEBAY BY STOWAGEBAYId
	 *  STOWAGEBAYS_BY_IDS find stowage bays by ids
	 *  FIND_STOWAGE_BAY_BY_GALLEY_ID  GET STOWAGEBAY BY GalleyId
	 *  FINF_REAR_BAY_BY_FRONT_BAY  GET STOWAGEBAY BY Front Bay ID
	 *  FIND_STOWAGE_CODE_GALLEYID get stowage bay by code and GALLEYID
	 * 
	 * </PRE>
	 */
	
	private static final String FIND_StOWAGE_BAY_BY_ID = "stowage.bay.by.id";
	private static final String STOWAGEBAY_BY_STOWAGETYPE="stowageBay.by.stowageType";
	private static final String STOWAGEBAYS_BY_IDS = "stowagebaies.by.ids";
	private static final String FIND_STOWAGE_BAY_BY_GALLEY_ID = "findStowageBay.by.galley.id";
	private static final String FINF_REAR_BAY_BY_FRONT_BAY = "findRearBay.by.frontBay.id";
	private static final String FIND_STOWAGE_CODE_GALLEYID = "find.stowageBay.byCode.galleyid";
	private static final String FIND_STOWAGE_BAYS_BY_ORDER_BAYTYPES = "find.stowageBay.by.order.baytype";
	
	/**
	 * Used only by saveStowageBay, which sends plain SQL rather than HQL.
	 */
	private JdbcTemplate jdbcTemplate;

	private DataSource dataSource;
	
	/**
     * @return Returns the dataSource.
     */
	public DataSource getDataSource()
	{
		return dataSource;
	}

	/**
     * @param dataSource
     *            The dataSource used to build the JdbcTemplate.
     */
	public void setDataSource(DataSource dataSource)
	{
		// Keeps the DataSource and wraps it in the JdbcTemplate. saveStowageBay needs this
		// setter, or setJdbcTemplate, to have been called first.
		this.dataSource = dataSource;
		setJdbcTemplate(new JdbcTemplate(dataSource));
	}

		
	/**
	 * <PRE>
	 *  
	 *  This is a method used to find stowage bay by galley
	 *
	 *  @param  sessionContext
	 * 	@param  galley
	 * 
	 *  @return List<StowageBay>
	 * 
	 * </PRE>
	 */

	public List<StowageBay> findStowageBay(SessionContext sessionContext, Galley galley)
	{
		Query query=getSession().getNamedQuery("stowageBay.by.galley");
		// galley and its id must be non-null, since setLong takes a primitive long.
		query.setLong("galleyId",galley.getId());
		return query.list();
	}
	
	public List<StowageBay> findStowageBay(SessionContext sessionContext, AircraftLayout  aircraftLayout)
	{
		Query query=getSession().getNamedQuery("stowageBay.by.aircraftLayout");
		query.setLong("aircraftLayoutId",aircraftLayout.getId());
		return query.list();
	
	}
	
	public List<StowageBay> findStowageBayOrderByBayTypes(SessionContext sessionContext, AircraftLayout aircraftLayout)
	{
		Query query=getSession().getNamedQuery(FIND_STOWAGE_BAYS_BY_ORDER_BAYTYPES);
			query.setLong("aircraftLayoutId", aircraftLayout.getId());
			return query.list();
	}
	
	public List<StowageBay> findStowageBay(SessionContext sessionContext, com.evromex.gp.domain.Module module)
	{
		Query query=getSession().getNamedQuery("stowageBay.by.module");
		query.setLong("moduleId",module.getId());
		return query.list();
	}
	
	/**
     * <PRE>
     * 
     * This method gets list of split stowage bays associated with normal 
     * stowage bay
     *  @param sessionContext 
     *  @param stowageBayId 
     * 
     * @return List<StowageBay> 
     * 
     * </PRE>
     */
	
	public List<StowageBay> getAssociatedSplitBaies(SessionContext sessionContext,Long stowageBayId)
	{
		Query query = getSession().getNamedQuery("splitBaies.by.bayId");
		query.setLong("stowageBayId",stowageBayId);
		return query.list();
	}
	
	/**
     * <PRE>
     * 
     * This method gets list of normal stowage bays associated with air 
     * craft layout
     * @param sessionContext 
     * @param airCraftLayoutId 
     * @param stowageBayId 
     * 
     * @return List<StowageBay> 
     * 
     * </PRE>
     */
	
	public List<StowageBay> getNormalBaiesForAirCraftLayout(SessionContext sessionContext, Long airCraftLayoutId,Long stowageBayId)
	{
		Query query = null;
		List<StowageBay> stowageBayList = null;
		// Null selects the query with only the layout bound. Otherwise the bay id is bound as a
		// second parameter.
		if(stowageBayId == null)
		{
			query = getSession().getNamedQuery("normal.stowageBay.by.aircraftLayout");
			query.setLong("aircraftLayoutId", airCraftLayoutId);		
			stowageBayList = (ArrayList)query.list();
		}
		else
		{
			query = getSession().getNamedQuery("normal.stowageBay.by.aircraftLayout.with.out.bay");
			query.setLong("aircraftLayoutId", airCraftLayoutId);
			query.setLong("stowageBayId", stowageBayId);
			stowageBayList = (ArrayList)query.list();
		}
		return stowageBayList;
	}
	
	/**
     * <PRE>
     * 
     * This method gets list of normal stowage bays associated with galley
     * @param sessionContext 
     * @param galleyId 
     * @param stowageBayId 
     * 
     * @return List<StowageBay> 
     * 
     * </PRE>
     */
	
	public List<StowageBay> getNormalBaiesForGalley(SessionContext sessionContext, Long galleyId,Long stowageBayId)
	{
		Query query = null;
		List<StowageBay> stowageBayList = null;
		// Null selects the query with only the galley bound. Otherwise the bay id is bound as a
		// second parameter.
		if(stowageBayId == null)
		{
			query = getSession().getNamedQuery("normal.stowageBay.by.galley");
			query.setLong("galleyId",galleyId);
			stowageBayList = (ArrayList)query.list();		
		}
		else
		{
			query = getSession().getNamedQuery("normal.stowageBay.by.galley.with.out.bay");
			query.setLong("galleyId",galleyId);
			query.setLong("stowageBayId",stowageBayId);
			stowageBayList = (ArrayList)query.list();
		}
		return stowageBayList;
	}
	
	/**
     * <PRE>
     * 
     * This method gets list of split stowage bays associated with aircraft
     * layout
     * @param sessionContext 
     * @param airCraftLayoutId 
     * @param stowageBayId 
     * 
     * @return List<StowageBay> 
     * 
     * </PRE>
     */
	
	public List<StowageBay> getSplitBaiesForAirCraftLayout(SessionContext sessionContext,Long airCraftLayoutId,Long stowageBayId)
	{
		Query query = null;
		List<StowageBay> stowageBayList = null;
		if(stowageBayId == null)
		{
			query = getSession().getNamedQuery("splitStowageBay.by.aircraftLayout");
			query.setLong("aircraftLayoutId", airCraftLayoutId);		
			stowageBayList = (ArrayList)query.list();
		}
		else
		{
			query = getSession().getNamedQuery("splitStowageBay.by.aircraftLayout.with.out.bay");
			query.setLong("aircraftLayoutId", airCraftLayoutId);
			query.setLong("stowageBayId", stowageBayId);
			stowageBayList = (ArrayList)query.list();
		}
		return stowageBayList;
	}
	
	/**
     * <PRE>
     * 
     * This method gets list of split stowage bays associated with galley
     * @param sessionContext 
     * @param galleyId 
     * @param stowageBayId 
     * 
     * @return List<StowageBay> 
     * 
     * </PRE>
     */
	
	public List<StowageBay> getSplitBaiesForGalley(SessionContext sessionContext, Long galleyId,Long stowageBayId)
	{
		List<StowageBay> stowageBayList = null;
		Query query = null;
		if(stowageBayId == null)
		{
			query = getSession().getNamedQuery("splitStowageBay.by.galley");
			query.setLong("galleyId",galleyId);
			stowageBayList = (ArrayList)query.list();
		}
		else
		{
			query = getSession().getNamedQuery("splitStowageBay.by.galley.with.out.bay");
			query.setLong("galleyId",galleyId);
			query.setLong("stowageBayId",stowageBayId);
			stowageBayList = (ArrayList)query.list();
		}
	    return stowageBayList;    
	}
	
	/**
     * <PRE>
     * 
     * This method gets list of front baies associated with galley
     * @param sessionContext 
     * @param galleyId 
     * @param stowageBayId 
     * 
     * @return List<StowageBay> 
     * 
     * </PRE>
     */
	
	public List<StowageBay> getFrontBaiesForGalley(SessionContext sessionContext, Long galleyId,Long stowageBayId)
	{
		List<StowageBay> stowageBayList = null;
		Query query = null;
		if(stowageBayId == null)
		{
			query = getSession().getNamedQuery("front.baies.by.galley");
			query.setLong("galleyId",galleyId);
			stowageBayList = (ArrayList)query.list();
		}
		else
		{
			query = getSession().getNamedQuery("front.baies.by.galley.with.out.bay");
			query.setLong("galleyId",galleyId);
			query.setLong("stowageBayId",stowageBayId);
			stowageBayList = (ArrayList)query.list();
		}
	    return stowageBayList;    
	}
	
	/**
     * <PRE>
     * 
     * This method gets list of front baies associated with  air craft layout
     * @param sessionContext 
     * @param airCraftLayoutId 
     * @param stowageBayId 
     * 
     * @return List<StowageBay> 
     * 
     * </PRE>
     */
	
	public List<StowageBay> getFrontBaiesForLayout(SessionContext sessionContext, Long airCraftLayoutId,Long stowageBayId)
	{
		List<StowageBay> stowageBayList = null;
		Query query = null;
		if(stowageBayId == null)
		{
			query = getSession().getNamedQuery("front.baies.by.layout");
			query.setLong("aircraftLayoutId", airCraftLayoutId );
			stowageBayList = (ArrayList)query.list();
		}
		else
		{
			query = getSession().getNamedQuery("front.baies.by.layout.with.out.bay");
			query.setLong("aircraftLayoutId", airCraftLayoutId);
			query.setLong("stowageBayId", stowageBayId);
			stowageBayList = (ArrayList)query.list();
		}
	    return stowageBayList;    
	}
	/**
	 * <PRE>
	 *  
	 *  This is a method used to get the stowage bay by stowage bayid
	 *
	 * 	@param  sessionContext
	 * 	@param  stowageBayId
	 *  
	 *  @return StowageBay
	 * 
	 * </PRE>
	 */
	
	public StowageBay findStowageBayById(SessionContext sessionContext, Long stowageBayId)
	{
		StowageBay stowageBay = null;
		Query query = getSession().getNamedQuery(FIND_StOWAGE_BAY_BY_ID);
		query.setLong("stowageBayId",stowageBayId);
		// Null when no bay has this id. More than one row makes uniqueResult throw.
		stowageBay = (StowageBay)query.uniqueResult();
	    return stowageBay;    
	}
	
	/**
	 * <PRE>
	 *  
	 *  This is a method used to get the stowage bays by stowage type
	 *
	 * 	@param  sessionContext
	 *  @param  stowageTypeId
	 *  @return List<StowageBay>
	 *  @throws DesignerException
	 * 
	 * </PRE>
	 */
	
	public List<StowageBay> findStowageBayByStowageType(SessionContext sessionContext,Long stowageTypeId)throws DesignerException
	{
		List<StowageBay> stowageBayList=null;
		Query query=getSession().getNamedQuery(STOWAGEBAY_BY_STOWAGETYPE);
		query.setLong("stowageTypeId",stowageTypeId);
		stowageBayList=(ArrayList)query.list();
		return stowageBayList;
	}
	
	public List<StowageBay> findLinkedStowageBay(SessionContext sessionContext, Long stowageId,
			Long aircraftLayoutId)
	{
		Query query=getSession().getNamedQuery(FIND_LINKED_STOWAGE_BAY);
		query.setLong("stowageBayId", stowageId);
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		return query.list();
	}
	
	/** This method gets the key column value of storage bays based on 
    * entity ids.
    *  
    * @param entityIds entity Ids
    * @return String key column value
    */
   public String getKeyColumnValues(Long[] entityIds)
   {
	   StringBuffer keyColumnValues = new StringBuffer();
	   String codeColumn = "stowageBayNo";
	   // Clearing detaches every entity in the session and drops unflushed changes. Callers
	   // holding edits must flush before calling this.
	   getSession().clear();
	   Criteria criteria = getSession().createCriteria(getPersistentClass());
	   // entityIds must not be empty, or the IN clause has no values.
	   criteria.add(Restrictions.in("id",entityIds));
	   criteria.setProjection(Projections.property(codeColumn));
	   List list = criteria.list();
	   int count = list.size();
	   // Joins codes with commas, so ["A1", "B2"] gives "A1,B2". Order follows the database
	   // result, not entityIds.
	   for(int i=0;i<count;i++)
	   { 
		   keyColumnValues.append(list.get(i));
		   if(i<count-1)
		   {
			   keyColumnValues.append(",");
		   } 
	   }
	   	return keyColumnValues.toString();
   }
    public void saveStowageBay(SessionContext sessionContext, List<Long> stowageIds, Double weightCapacity, 
    		Long UOMId,Double baseWeightCapacity,List<Long> stowageBayIdsForSpace,Double spaceCapacity)
    {
    	// The sets collapse duplicates within each list, so each bay gets at most one statement
    	// per kind.
    	Set<Long> stowageIdWeightset = new HashSet(stowageIds);
    	Set<Long> stowageIdSpaceSet = new HashSet(stowageBayIdsForSpace);
    	
    	// One slot per distinct id in each set: 3 weight ids plus 2 space ids give 5 statements
    	// when no id repeats.
    	int size = stowageIdWeightset.size() + stowageIdSpaceSet.size();
    	String queryList[] = new String[size];
    	int i=0;
    	// Only base weight and space capacity are rounded. weightCapacity is written as passed in.
    	baseWeightCapacity = UnitOfMeasureUtil.roundTwoDecimals(baseWeightCapacity, "#.####");
    	spaceCapacity = UnitOfMeasureUtil.roundTwoDecimals(spaceCapacity, "#.###");
    	// quotes are doubled so the user name stays inside its SQL literal
    	String userName = sessionContext.getUserName() == null ? null : sessionContext.getUserName().replace("'", "''");
    	for(Long stowageId : stowageIdWeightset) 
    	{	
    		// Numbers are appended as text. A null weightCapacity or UOMId becomes the literal
    		// null, which sets the column to NULL.
    		queryList[i++] = new StringBuilder("update stowage_bay set WEIGHT_CAPACITY = ")
    	    .append(weightCapacity).append(", WEIGHT_UOM_ID = ").append(UOMId)
    	    .append(", STOWAGE_BAY_BASE_WEIGHT = ").append(baseWeightCapacity)
    	    .append(", UPDATED_BY_USER_NAME = '").append(userName)
    	    .append("', UPDATED_DATE = SYSDATE where STOWAGE_BAY_ID = ")
    	    .append(stowageId).toString();
      }
    	for(Long stowageId : stowageIdSpaceSet)
    	{
    		queryList[i++] = new StringBuilder("update stowage_bay set STOWAGE_SPACE_CAPACITY =")
            .append(spaceCapacity).append(", UPDATED_BY_USER_NAME = '")
            .append(userName).append("', UPDATED_DATE = SYSDATE where STOWAGE_BAY_ID =")
    		.append(stowageId).toString();
    	}
    	try {
    		// All statements go to the database in one JDBC batch, and each row's update time
    		// comes from the database clock.
    		getJdbcTemplate().batchUpdate(queryList);
    	}catch(Exception e)
    	{
    		StackTraceElement[] sttack=e.getStackTrace();
    		sttack.getClass();
    		e.printStackTrace();
    		throw new RuntimeException(e);
    	}
    }
    
    
    /**
     * 
     * @param stowageBayIds
     *     ids of the stowage bays to load
     *          
     * @return
     *      list of stowagebays with those passed in stowageBayids
     */
    public List<StowageBay> findStowageBaysByIds(List<Long> stowageBayIds) {
    	
    	Query query = getSession().getNamedQuery(STOWAGEBAYS_BY_IDS);
    	
    	// stowageBayIds must not be empty, or the IN clause has no values.
    	query.setParameterList("stowageBayIds", stowageBayIds);
    	
    	return (ArrayList)query.list();
    }

	public List<StowageBay> findStowageBayListByGalleyId(SessionContext sessionContext, Long galleyId)
	{
		List<StowageBay> stowageBayList = new ArrayList<StowageBay>();
		Query query = getSession().getNamedQuery(FIND_STOWAGE_BAY_BY_GALLEY_ID);
		query.setLong("galleyId",galleyId); 	
		stowageBayList = query.list();
		return stowageBayList;		
	}

	
	public StowageBay findRearBay(SessionContext sessionContext,Long frontBayId){
		StowageBay stowageBay=null;
		Query query=getSession().getNamedQuery(FINF_REAR_BAY_BY_FRONT_BAY);
		query.setLong("stowageBayId",frontBayId);
		// Null when the front bay has no rear bay. More than one match makes uniqueResult throw.
		stowageBay=(StowageBay)query.uniqueResult();
		return stowageBay;
	}

	public StowageBay findstowageBaybyCodeandGalleyId(SessionContext sessionContext, Long galleyId,String stowageBayNo)
	{
		StowageBay stowageBay=null;
		Query query=getSession().getNamedQuery(FIND_STOWAGE_CODE_GALLEYID);
		query.setString("stowageBayNo", stowageBayNo);
		query.setLong("galleyId",galleyId);
		// A bay number must match at most one bay within the galley, or uniqueResult throws.
		stowageBay=(StowageBay)query.uniqueResult();
		return stowageBay;
	}
	
	public void updateModuleStowage(SessionContext sessionContext, Long stowageBayId, Double newStowCapacity,
    		Double newStowMaxWeight, Long StowageIdx, Long splitBayId){
		Query query=getSession().getNamedQuery("updateModuleStow");
		query.setLong("carrierId",sessionContext.getCarrierId());
		query.setLong("stowageBayId",stowageBayId);
		// Primitive setters are used here, so a null capacity, weight, index or id throws before
		// the update runs.
		query.setDouble("newStowSpace",newStowCapacity);
	    query.setDouble("newStowWeight",newStowMaxWeight);
	    query.setLong("stowIndex",StowageIdx);
	    query.setLong("splitBayId",splitBayId);
	    query.setString("updatedUser",sessionContext.getUserName());
		query.executeUpdate();
	}
	
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * Overrides the base class accessor so saveStowageBay uses the template held in this class.
	 */
	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

}
