/*
 * Declares the decision-support queries that compare weights, products and inventory across
 * reference dates, aircraft layouts and stations. Several methods come in pairs with identical
 * parameters, such as the container and parts weight-gain summaries, or the product-version and
 * part-tab variants. Most return lists of VO types. getProductComparisonSummary and
 * getProductSummaryDetails return maps instead, and dssGetProductVrsns returns DssProductVrsnView
 * objects from the domain package.
 */
package com.evromex.gp.business.dss.dao;

import com.evromex.gp.business.dss.vo.CompareProductVO;
import com.evromex.gp.business.dss.vo.OverWeightSummaryVO;
import com.evromex.gp.business.dss.vo.ViewModuleVO;
import com.evromex.gp.business.dss.vo.WeightGainSavingsSummaryVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.DssProductVrsnView;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Inherits the generic operations of GenericDAO typed to ContainerVrsn and Long.
 */
public interface GenericDssDAO extends GenericDAO<ContainerVrsn, Long> {
	
	/**
	 * Most methods take two reference dates, refDate1 and refDate2.
	 */
	public List<ViewModuleVO> getViewModuleDetails(SessionContext sessionContext, Long aircraftLayoutId, Long containerVrsnId, Date refDate);
	public List<OverWeightSummaryVO> getOverWeightSummary(SessionContext sessionContext,  Date refDate1,  Date refDate2, String status, Boolean isEmpty);
	/**
	 * Takes the same filters as getOverWeightSummary plus an aircraftLayoutId.
	 */
	public List<OverWeightSummaryVO> getAllProductVrsns(SessionContext sessionContext,Date refDate1, Date refDate2, String status, Boolean isEmpty, Long aircraftLayoutId);
	/**
	 * Takes a single product version id and isEmpty, with no reference dates or status.
	 */
	public List<OverWeightSummaryVO> getAllStowageBays(SessionContext sessionContext, Long productVrsnId, Boolean isEmpty);
	
	/**
	 * The two GP part ids are passed as gpPartId1 and gpPartId2, together with the isSdlOn flag.
	 */
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryForContainer(SessionContext sessionContext, String status, Date refDate1, Date refDate2,Long gpPartId1, Long gpPartId2, String isSdlOn);
	/**
	 * Same parameters as getWeightgainSummaryForContainer.
	 */
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryForParts(SessionContext sessionContext, String status, Date refDate1, Date refDate2,Long gpPartId1, Long gpPartId2, String isSdlOn);
	/**
	 * Results come grouped in a map keyed by String. The number of days here is an int, not a Long.
	 */
	public Map<String, List<CompareProductVO>> getProductComparisonSummary(SessionContext sessionContext, Long productAVrsnId, Long productBVrsnId, Date refdate,int noOfDays, String partNos, String stationAcode, String stationBcode, Boolean isChecked);
	/**
	 * Unlike getProductComparisonSummary, this takes a single partNo, an exchange string and
	 * separate product ids, with noOfDays as a Long; the map values are typed only as Object.
	 */
	public Map<String,Object> getProductSummaryDetails(SessionContext sessionContext, String partNo, String exchange, Long productAid, Long productBid, String stationACode, String stationBCode, Date refdate, Long noOfDays, Boolean isChecked);
	
	/**
	 * The caterer station code arrives as a single String.
	 */
	public List<DssProductVrsnView> dssGetProductVrsns(SessionContext sessionContext, String catererStationCode, Date startDate, Date totalDate);
	/**
	 * Adds aircraftLayoutId to the parameters of the container and parts weight-gain summaries.
	 */
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryProductVrsns(SessionContext sessionContext, String status, Date refDate1, Date refDate2,Long gpPartId1, Long gpPartId2, Long aircraftLayoutId, String isSdlOn);
	/**
	 * Same parameters as getWeightgainSummaryProductVrsns.
	 */
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryProductVrsnsForPartTab(SessionContext sessionContext, String status, Date refDate1, Date refDate2,Long gpPartId1, Long gpPartId2, Long aircraftLayoutId, String isSdlOn);
}
