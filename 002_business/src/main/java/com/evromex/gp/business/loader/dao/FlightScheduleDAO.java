package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.loader.vo.ILEProductDetailsVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.FlightSchedule;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * This DAO provide the hibernate based access to carrier data sources.
 * 
 * Interface
 * 
 */

public interface FlightScheduleDAO extends GenericDAO<FlightSchedule, Long> {

	/**
	 * Takes no session context, so the carrier is not taken from a session here.
	 */
	public FlightSchedule DOOPAndEffectiveDateExists(
			Long pFlightScheduleDayofOperation, Date pEffectiveDate, Long carrierId);
	
	public Boolean flightExists(SessionContext sessionContext,
			FlightSchedule flightSchedule);
	

	public List<FlightSchedule> getFlightSchedules(
			SessionContext sessionContext);

	/**
	 * Get Flight schedule by Aircraft type and aircraft layout
	 */
	List<ILEProductDetailsVO> getFlightScheduleByAircraftTypeNew(
			SessionContext sessionContext, Long productVrsnId,
			Long aircraftTypeId, Long productLibraryId, Date startDate, Date endDate,String... ssimString)
			throws SQLException;

	/**
	 * Get Flight schedule by Aircraft type and aircraft layout
	 */
	List<ILEProductDetailsVO> getFlightScheduleByAircraftTypeNew(
			SessionContext sessionContext, Long productVrsnId,
			Long aircraftTypeId, Long productLibraryId, String... ssimString)
			throws SQLException;

	/**
	 * Get Flight schedule by Aircraft type and aircraft layout
	 */
	List<FlightSchedule> getFlightScheduleByAircraftType(
			SessionContext sessionContext, Long aircraftTypeId, Long productLibraryId,
			String... ssimString);

	/**
	 * The next method does the same job but for one flight schedule id only.
	 */
	void insertFlightSchdlDaily(SessionContext sessionContext, Date startDate,
			Long noOfWeeks);

	void insertFlightScheduleDaily(SessionContext sessionContext,
			Long flightScheduleId, Date startDate, Long noOfWeeks);

	/**
	 * The ids and the flag arrive as strings, and no session context is passed.
	 */
	void deleteFlightScheduleDly(String flightSchIds, String flightSchprodIds, String isFromFlightSchProd);

	/**
	 * Takes an array so daily rows for several schedules are deleted in one call.
	 */
	void deleteFlightScheduleDaily(SessionContext sessionContext,
			Long[] flightScheduleId);

	String getDepStationCodes(SessionContext sessionContext, String entityType,
			Long entityId);

	/**
	 * ssimString is varargs here and in the overloads above. Calling without it passes an empty
	 * array, not null.
	 */
	List<FlightSchedule> getFlightScheduleByAircraftType(
			SessionContext sessionContext, Long aircraftTypeId, Long productLibraryId,
			Date inputStartDate, Date inputEndDate, String... ssimString);

	/**
	 * Check the status of departure and arrival stations, if they are actover
	 * or not.
	 */
	boolean arrDepstationExists(SessionContext sessionContext,
			String arrStationCode, String depStationCode);

	void refreshDepPortMV(SessionContext sessionContext);

	void refreshDepBoardMV(SessionContext sessionContext);

}
