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
	 * These two checks key on a flight schedule id and a product code. The second also takes a
	 * layout id and the id of the link to leave out, and neither takes a session.
	 */
	public FlightScheduleProduct productLinkForEffEndDateExists(
			Long flightScheduleId, String productCode, Date pEffectiveDate,
			Date pEndDate, Long carrierId);

	public FlightScheduleProduct dateOverlapForSamePrdAndLayout(
			Long flightScheduleId, String productCode, Date pEffectiveDate,
			Date pEndDate, Long carrierId, Long aircraftLayoutId,
			Long flightScheduleProductId);

	/**
	 * Returns a count, not the rows themselves.
	 */
	Long getRecordCountByProductLibraryId(Long productLibraryId);

	Boolean findFlightScheduleProduct(SessionContext sessionContext,
			Long flightScheduleId);

	public List<FlightScheduleProduct> 
	getFlightScheduleProductListByProductLibraryId(Long productLibraryId, Long aircraftLayoutId);
	
	/**
	 * This daily-product insert takes a number of weeks; insertFlightSchdulelDailyProduct below
	 * takes one flight schedule id and layout id instead.
	 */
	void insertFlightSchdlDailyProduct(SessionContext sessionContext,
			Long noOfWeeks);

	/**
	 * The ids and the flag arrive as strings, and no session context is passed.
	 */
	void deleteFlightScheduleDlyProduct(String flightSchIds, String flightSchprodIds,
			String isFromFlightSchProd);

	/**
	 * Unlike the alternate-product overlap check, no product library id is passed here.
	 */
	FlightScheduleProduct productLinkOverlap(Long flightScheduleId,
			Date effDate, Date endDate, Long carrierId, Long flightScheduleProductId);

	List<FlightScheduleProduct> findFlightScheduleProductByFS(
			SessionContext sessionContext, Long flightScheduleId,Long flightScheduleProductId);

	/**
	 * Takes an array of product ids, just as the alternate-product lookup does.
	 */
	List<FlightScheduleProduct> findFlightScheduleProductByFSId(
			SessionContext sessionContext, Long flightScheduleId,
			Long[] flightScheduleProductIds);

	FlightScheduleProduct findFlightScheduleByFSPId(
			SessionContext sessionContext, Long flightscheduleProductId);

	void insertFlightSchdulelDailyProduct(SessionContext sessionContext,
			Long flightScheduleId, Long aircraftLayoutId);

	public List<FlightScheduleProduct> getFlightSchedules(
			SessionContext sessionContext);

	List<FlightScheduleProduct> getFlightScheduleProductByAircraftLayoutAndProduct(
			SessionContext sessionContext, Long aircraftLayoutId,
			Long productLibraryId);

	public List<FlightScheduleProduct> findFlightScheduleProductsByFlightScheduleId(
			SessionContext sessionContext, Long id);

	/**
	 * Get Flight schedule by Aircraft layout and product
	 */
	List<ILEProductDetailsVO> getFlightSchePrdtByAcraftLayoutAndPdct(
			SessionContext sessionContext, Long productVrsnId,
			Long aircraftLayoutId, Long productLibraryId, Date startDate, Date endDate)
			throws SQLException, ClassNotFoundException;

	/**
	 * get Flight schedule by Aircraft layout and product
	 */
	public List<ILEProductDetailsVO> getFlightSchePrdtByAcraftLayoutAndPdct(
			SessionContext sessionContext, Long productVrsnId,
			Long aircraftLayoutId, Long productLibraryId) throws SQLException;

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
