/*
 * Declares the stowage bay data access contract over GenericDAO, keyed by Long ids. Finders select
 * bays by galley, aircraft layout, module, stowage type or id list, and two update methods write
 * capacities back. StowageBayDAOImpl answers the finders with Hibernate named queries and
 * saveStowageBay with a JDBC batch update.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.StowageBay;

import java.util.List;

public interface StowageBayDAO extends GenericDAO<StowageBay, Long>
{

	public List<StowageBay> findStowageBay(SessionContext sessionContext, Galley galley);
	
	public List<StowageBay> findStowageBay(SessionContext sessionContext, AircraftLayout  aircraftLayout);

	public List<StowageBay> findStowageBayOrderByBayTypes(SessionContext sessionContext, AircraftLayout  aircraftLayout);

	public List<StowageBay> findStowageBay(SessionContext sessionContext, com.evromex.gp.domain.Module module);
	
	public List<StowageBay> getAssociatedSplitBaies(SessionContext sessionContext,Long stowageBayId);

	/**
	 * In these split, normal and front variants, a null stowageBayId lists every matching bay. A
	 * non-null id switches to the with.out.bay named query, which also binds that id.
	 */
	public List<StowageBay> getSplitBaiesForGalley(SessionContext sessionContext, Long galleyId,Long stowageBayId);
	
	public List<StowageBay> getNormalBaiesForGalley(SessionContext sessionContext, Long galleyId,Long stowageBayId);
	
	public List<StowageBay> getSplitBaiesForAirCraftLayout(SessionContext sessionContext,Long airCraftLayoutId,Long stowageBayId);

	public List<StowageBay> getNormalBaiesForAirCraftLayout(SessionContext sessionContext, Long airCraftLayoutId,Long stowageBayId);

	public List<StowageBay> getFrontBaiesForLayout(SessionContext sessionContext, Long airCraftLayoutId,Long stowageBayId);

	public List<StowageBay> getFrontBaiesForGalley(SessionContext sessionContext, Long galleyId,Long stowageBayId);

    public StowageBay findStowageBayById(SessionContext sessionContext, Long stowageBayId);
    
    public List<StowageBay> findStowageBayByStowageType(SessionContext sessionContext,Long stowageTypeId)throws DesignerException;
    
    public List<StowageBay> findLinkedStowageBay(SessionContext sessionContext, Long stowageId, Long aircraftLayoutId);
    
    /**
     * Issues one SQL update per distinct id in each list, so three weight ids and two space ids
     * give five batched statements. Base weight is rounded with pattern #.#### and space with
     * #.###.
     */
    void saveStowageBay(SessionContext sessionContext, List<Long> stowageIds, Double weightCapacity, Long UOMId,Double baseWeightCapacity,List<Long> stowageBayIdsForSpace,Double spaceCapacity);
    
    public List<StowageBay> findStowageBaysByIds(List<Long> stowageBayIds);
    
    public List<StowageBay> findStowageBayListByGalleyId(SessionContext sessionContext, Long galleyId);
    
    /**
     * Single-result lookup: returns null when no row matches, and Hibernate's uniqueResult throws
     * if more than one does.
     */
    public StowageBay findRearBay(SessionContext sessionContext,Long frontBayId);

    public StowageBay findstowageBaybyCodeandGalleyId(SessionContext sessionContext, Long galleyId,String stowageBayNo);


    public void updateModuleStowage(SessionContext sessionContext, Long stowageBayId, Double newStowCapacity,
    		Double newStowMaxWeight,  Long StowageIdx,Long splitBayId);
    

}
