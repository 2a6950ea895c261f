package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.Galley;

import java.util.List;

/**
 * This interface defines the operations to be performed on the Galley object.
 */
public interface GalleyDAO extends GenericDAO<Galley, Long> {

	/**
	 * This method is responsible for fetching all the galleys for the input
	 * aircraftLayoutId.
	 * 
	 * @param sessionContext
	 *            This input indicates the session context.
	 * @param aircraftLayoutId
	 *            This input indicates the aircraft layout version Id the caller
	 *            wishes to fetch the galleys for.
	 * 
	 * @return List<Galley>.
	 */
	List<Galley> findGalleys(SessionContext sessionContext,
			Long aircraftLayoutId);

	/**
	 * This method is responsible for fetching the selected galleyes based on
	 * the input list of galley Ids.
	 * 
	 * @param galleyIds
	 *            This parameter is a comma seperated string of galley ids.
	 * @return The list of selected galleys
	 */
	List<Galley> findSelectedGalleys(String galleyIds);

	/**
	 * Retrieves the Galley objects corresponding to the input ids from the
	 * database.
	 * 
	 * @param galleyIds
	 *            This input indicates the ids of the galleys to be fetched
	 * @return
	 */
	List<Galley> findSelectedGalleys(Long[] galleyIds,
			SessionContext sessionContext);
	
	/**
	 * This method returns the Galley record which has the galley id matching
	 * with the input galley id.
	 *
	 * @param galleyId This input indicates Id of galley the caller
	 * wishes to fetch galley details.
	 * @param sessionContext This input indicates session context.
	 * @return Galley object
	 */
	Galley findGalleyById(SessionContext sessionContext, Long galleyId);

	/**
	 * This method returns the galley id based on the galley code and aircraftLayoutId
	 * @param sessionContext
	 * @param galleyCode
	 * @param aircraftLayoutId
	 * @return
	 */
	
	Long findGalleyIdByCodeAndAircraftLayoutId(SessionContext sessionContext, String galleyCode, Long aircraftLayoutId);
	
	/**
	 * This method returns the galley based on the galley code and aircraftLayoutId
	 * @param sessionContext
	 * @param galleyCode
	 * @param aircraftLayoutId
	 * @return
	 */
	
	Galley findGalleyIdByCodeAndAircraftLayoutIdISComp(SessionContext sessionContext, String galleyCode, Long aircraftLayoutId);

	/**
	 * This method returns the list of galley records from the
	 * input zone ids.
	 * 
	 * @param sessionContext
	 *            This parameter specifies sessionContext
	 * @param aircraftLayoutZoneId
	 *            This is the id of aircraft layout zone.
	 * 
	 * @return a List of Galley
	 * 
	 */
	List<Galley> findGalleysByAircraftLayoutZoneId(SessionContext sessionContext, Long aircraftLayoutZoneId);

    /**
     * Deletes the list of galleys based on the input ids
     * 
     * @param galleyIds
     * @param sessionContext
     */
	public void deleteGalleysByIds(SessionContext sessionContext, List<Long> galleyIds);

}
