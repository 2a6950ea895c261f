package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.loader.vo.ILEProductDetailsVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.FlightScheduleProduct;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * for FS PLAL Product
 * 
 * Interface
 * 
 */

public interface FlightScheduleProductDAO extends
		GenericDAO<FlightScheduleProduct, Long> {

	/**
	 * These two checks key on a station code rather than a schedule id. The second also takes a
	 * link id and a carrier id, and neither takes a session.
	 */
	public FlightScheduleProduct productLinkForEffEndDateExists(
			Long productLibraryId, String stationCode, Date pEffectiveDate,
			Date pEndDate, Long aircraftLayoutId);

	public FlightScheduleProduct dateOverlapForSamePrdAndLayout(
			Long productLibraryId, String stationCode, Date pEffectiveDate,
			Date pEndDate, Long pLinkId, Long aircraftLayoutId,
			Long pCarrierId);

	/**
	 * Returns a count, not the rows themselves.
	 */
	Long getRecordCountByProductLibraryId(Long productLibraryId);

	Boolean findFlightScheduleProduct(SessionContext sessionContext,
			Long flightScheduleId);

	public List<FlightScheduleProduct> 
	getFlightScheduleProductListByProductLibraryId(Long productLibraryId, Long aircraftLayoutId);
	
	/**
	 * The two daily-product inserts differ only in that the second also takes a carrier id.
	 */
	void insertFlightSchdlDailyProduct(SessionContext sessionContext,
			Long flightScheduleId);

	/**
	 * The date range arrives as strings, and no session context is passed.
	 */
	void deleteFlightScheduleDlyProduct(String startDate, String endDate,
			String string);

	/**
	 * Unlike the alternate-product overlap check, no product library id is passed here.
	 */
	FlightScheduleProduct productLinkOverlap(Long flightScheduleId,
			Date effDate, Date endDate, Long carrierId, Long aircraftLayoutId);

	List<FlightScheduleProduct> findFlightScheduleProductByFS(
			SessionContext sessionContext, Long flightScheduleId,Long aircraftLayoutId);

	/**
	 * Takes an array of product ids, just as the alternate-product lookup does.
	 */
	List<FlightScheduleProduct> findFlightScheduleProductByFSId(
			SessionContext sessionContext, Long flightScheduleId,
			Long[] flightScheduleProductIds);

	FlightScheduleProduct findFlightScheduleByFSPId(
			SessionContext sessionContext, Long flightscheduleProductId);

	void insertFlightSchdulelDailyProduct(SessionContext sessionContext,
			Long flightScheduleId, Long carrierId);

	public List<FlightScheduleProduct> getFlightSchedules(
			SessionContext sessionContext);

	List<FlightScheduleProduct> getFlightScheduleProductByAircraftLayoutAndProduct(
			SessionContext sessionContext, Long productLibraryId,
			Long aircraftLayoutId);

	/**
	 * In the two getFlightSchePrdtByAcraftLayoutAndPdct overloads below, aircraftLayoutId and
	 * productLibraryId appear in opposite positions. Both are Long, so swapped arguments still
	 * compile.
	 */
	public List<FlightScheduleProduct> findFlightScheduleProductsByFlightScheduleId(
			SessionContext sessionContext, Long id);

	/**
	 * Get Flight schedule by Aircraft layout and product
	 */
	List<ILEProductDetailsVO> getFlightSchePrdtByAcraftLayoutAndPdct(
			SessionContext sessionContext, Long productLibraryId,
			Long carrierId, Long aircraftLayoutId, Date startDate, Date endDate)
			throws SQLException, ClassNotFoundException;

	/**
	 * get Flight schedule by Aircraft layout and product
	 */
	public List<ILEProductDetailsVO> getFlightSchePrdtByAcraftLayoutAndPdct(
			SessionContext sessionContext, Long aircraftLayoutId,
			Long carrierId, Long productLibraryId) throws SQLException;

	/**
	 * Get lists of all Flight Schedule Product Ids for supplied PLId and ALId
	 * @return Long[]
	 */
	Long[] findFSPByPLALId(SessionContext sessionContext,
			Long productLibraryId, Long aircraftLayoutId);

	/**
	 * this method deletes all of the Flight Schedule Product records having supplied PLId and ALId
	 */
	void deleteFlightScheduleProductsByPLALId(SessionContext sessionContext,
			Long productLibraryId, Long aircraftLayoutId);

}
