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
	 * Takes no SessionContext, so the update is keyed only by the given container ids.
	 */
	void updatePrintStatus(List<Long> selectedContainers, String printStatus);

	List<ViewLabelVO> getLabels(SessionContext sessionContext, Long[] labelIds);

	List<String> getViewLabels(SessionContext sessionContext, Long[] labelIds);

	byte[] getLabelForSchedule(Long flightScheduleId, String viewType,
			Long departureId);

	FlightScheduleDailyProduct getFlightScheduleProducts(
			SessionContext sessionContext, Long flightScheduleId, Date arrDate);

	/**
	 * The three delete methods take the same Long array parameter.
	 */
	void deleteFlightScheduleDailyProduct(SessionContext sessionContext,
			Long AR_Date[]);

	void deleteFlightScheduleDailyProductForProductsAssoc(
			SessionContext sessionContext, Long AR_Date[]);

	void deleteFlightScheduleDailyProductLabels(
			SessionContext sessionContext, Long AR_Date[]);

	void updateAircraftTypeFltSchdule(SessionContext sessionContext, Long AircraftTypeCode, Long fltSchId);

	List<LabelData> getLabelFiles(SessionContext sessionContext,
			Long[] labelIds);


	/**
	 * Every id and the label count are primitives, so none of them can be null.
	 */
	public void assignProductBySchedule(SessionContext sessionContext,long flightScheduleDailyProductId, long productId, long departureId, long compartmentId, long containerId,int noOfLabels);	
	
}
