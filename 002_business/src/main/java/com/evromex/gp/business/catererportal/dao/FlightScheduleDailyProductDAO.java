/*
 * Declares persistence for daily flight schedule products: print-status updates, label retrieval
 * as view objects, strings or raw bytes, a product lookup by layout and departure date, deletes of
 * products, product associations and labels, an aircraft type update and product assignment. Every
 * method except updatePrintStatus and getLabelForSchedule takes the SessionContext.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.business.catererportal.vo.ViewLabelVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.FlightScheduleDailyProduct;
import com.evromex.gp.domain.LabelData;

import java.util.Date;
import java.util.List;

public interface FlightScheduleDailyProductDAO extends
		GenericDAO<FlightScheduleDailyProduct, Long> {

	/**
	 * Takes no SessionContext, so the update is keyed only by the given daily product ids.
	 */
	void updatePrintStatus(List<Long> flightScheduleDailyProductId, String printStatus);

	List<ViewLabelVO> getLabels(SessionContext sessionContext, Long[] flightSchDailyProdIds);

	List<String> getViewLabels(SessionContext sessionContext, Long[] flightSchDailyProdIds);

	/**
	 * Returns label content as a byte array, keyed by the daily product id, a file name and a
	 * label data id, without a SessionContext.
	 */
	byte[] getLabelForSchedule(Long flightSchDlyProductId, String fileName,
			Long labelDataId);

	FlightScheduleDailyProduct getFlightScheduleProducts(
			SessionContext sessionContext, Long aircraftLayoutId, Date depDate);

	/**
	 * This method and the next two delete by arrays of ids and return nothing, so they do not
	 * report how many rows were removed.
	 */
	void deleteFlightScheduleDailyProduct(SessionContext sessionContext,
			Long flightScheduleIds[]);

	void deleteFlightScheduleDailyProductForProductsAssoc(
			SessionContext sessionContext, Long flightScheduleProdIds[]);

	void deleteFlightScheduleDailyProductLabels(
			SessionContext sessionContext, Long flightScheduleIds[]);

	void updateAircraftTypeFltSchdule(SessionContext sessionContext, Long fltSchDailyId, Long aircraftTypeId);

	/**
	 * Loads label data records for several ids in one call.
	 */
	List<LabelData> getLabelFiles(SessionContext sessionContext,
			Long[] labelDataIds);


	/**
	 * Every id and the update flag are primitives, so none of them can be null.
	 */
	public void assignProductBySchedule(SessionContext sessionContext,long productId, long layoutId, long schedFltId, long schedFlightProductId, long fltDailyId,int update);	
	
}
