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
			Long pFlightScheduleDayofOperation, Date pEffectiveDate, Long flightScheduleId);
	
	public Boolean flightExists(SessionContext sessionContext,
			FlightSchedule flightSchedule);
	

	public List<FlightSchedule> getFlightSchedules(
			SessionContext sessionContext);

	/**
	 * Get Flight schedule by Aircraft type and aircraft layout
	 */
	List<ILEProductDetailsVO> getFlightScheduleByAircraftTypeNew(
			SessionContext sessionContext, Long productLibraryId,
			Long carrierId, Long aircraftLayoutId, Date startDate, Date endDate,String... stationcode)
			throws SQLException;

	/**
	 * Get Flight schedule by Aircraft type and aircraft layout
	 */
	List<ILEProductDetailsVO> getFlightScheduleByAircraftTypeNew(
			SessionContext sessionContext, Long productLibraryId,
			Long carrierId, Long aircraftLayoutId, String... stationcode)
			throws SQLException;

	/**
	 * Get Flight schedule by Aircraft type and aircraft layout
	 */
	List<FlightSchedule> getFlightScheduleByAircraftType(
			SessionContext sessionContext, Long statusId, Long carrierId,
			String... stationcode);

	/**
	 * The next method does the same job but also takes a carrier id explicitly.
	 */
	void insertFlightSchdlDaily(SessionContext sessionContext, Date endDate,
			Long flightId);

	void insertFlightScheduleDaily(SessionContext sessionContext,
			Long carrierId, Date endDate, Long flightId);

	/**
	 * The date range arrives as strings, and no session context is passed.
	 */
	void deleteFlightScheduleDly(String startDate, String endDate, String string);

	/**
	 * Takes an array so daily rows for several schedules are deleted in one call.
	 */
	void deleteFlightScheduleDaily(SessionContext sessionContext,
			Long[] flightScheduleId);

	String getDepStationCodes(SessionContext sessionContext, String arvlcode,
			Long carrierId);

	/**
	 * stationcode is varargs here and in the overloads above. Calling without it passes an empty
	 * array, not null.
	 */
	List<FlightSchedule> getFlightScheduleByAircraftType(
			SessionContext sessionContext, Long statusId, Long carrierId,
			Date inputStartDate, Date inputEndDate, String... stationcode);

	/**
	 * Check the status of departure and arrival stations, if they are actover
	 * or not.
	 */
	boolean arrDepstationExists(SessionContext sessionContext,
			String arrStationCode, String depStationCode);

	void refreshDepPortMV(SessionContext sessionContext);

	void refreshDepBoardMV(SessionContext sessionContext);

}
