/*
 * Manages fuel cost records and estimates the money saved by carrying less weight on scheduled
 * flights. The insert, update and delete methods pass each FuelCost to FuelBurnDAO.update and wrap
 * failures in FuelBurnException with message keys. Delete then hands the ids to the inherited
 * AbstractManager.delete. The two estimate methods share one calculation: they pick a fuel price,
 * parse default cost factor and unit ids from preferences, and convert each flight's block time.
 * They then multiply block time, weight saving, cost factor and price, scaled by flights per week
 * and per period. The DAOs and PreferenceManager are held in fields filled through the setters,
 * which must be called before the methods that use them.
 */
package com.evromex.gp.business.fuelburn.manager;

import com.evromex.gp.business.common.dao.CarrierPreferenceDAO;
import com.evromex.gp.business.common.dao.UnitOfMeasureConversionDAO;
import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.fuelburn.dao.FleetlevelProductVrsnDAO;
import com.evromex.gp.business.fuelburn.dao.FuelBurnDAO;
import com.evromex.gp.business.fuelburn.dao.FuelCostFactorDAO;
import com.evromex.gp.business.fuelburn.exception.FuelBurnException;
import com.evromex.gp.business.fuelburn.vo.ProductLevelFuelCostVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.FBCurrWithNxtView;
import com.evromex.gp.domain.FleetLevelFuelCostInputVO;
import com.evromex.gp.domain.FuelCost;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

public class FuelBurnManager extends AbstractManager {

	/**
	 * Not static, so each manager instance looks up its own logger when it is constructed.
	 */
	Logger logger = Logger.getLogger(FuelBurnManager.class);

	/**
	 * Main data source: fuel cost persistence, fuel prices, schedule rows and fleet-level product
	 * queries all go through it.
	 */
	private FuelBurnDAO fuelBurnDAO;

	private FleetlevelProductVrsnDAO fleetlevelProductVrsnDAO;

	private PreferenceManager preferenceManager;

	private UnitOfMeasureConversionDAO unitOfMeasureConversionDAO;

	private FuelCostFactorDAO fuelCostFactorDAO;
	
	/**
	 * Read by estimateFleetLvlFuelCost for its Java-or-DAO switch and its four cost factor
	 * preferences, whereas estimateProductLvlFuelCost reads those preferences through
	 * PreferenceManager.
	 */
	private CarrierPreferenceDAO carrierPreferenceDAO;
	/**
	 * Writes each FuelCost through FuelBurnDAO.update with false as the flag, stopping at the
	 * first failure. The response carries only the id read from the last record, so an empty list
	 * gives an id array holding one null.
	 */
	public InsertResponse insertFuelCost(SessionContext sessionContext,
			ArrayList<FuelCost> fuelCostList) throws FuelBurnException {
		Long fuelCostId = null;
		FuelCost fuelCost1 = null;
		InsertResponse insertResponse = new InsertResponse();
		// A null list is rejected up front; an empty list passes straight through and reports
		// success.
		if (fuelCostList == null) {
			throw new FuelBurnException("INVALID_FUELCOST_OBJECT");
		}
		try {
			for (FuelCost fuelCost : fuelCostList) {
				// Read before the DAO call so that a constraint failure reports the id of the
				// record that failed, not the one before it.
				fuelCostId = fuelCost.getId();

				// create the FuelCost record

				fuelCost1 = getFuelBurnDAO().update(sessionContext,
						fuelCost,false);

			}

		} catch (ConstraintViolationException exception) {
			// A database constraint violation is reported as already existing, with the failing id
			// and the cause; any other exception becomes a plain insert failure that drops the
			// cause after logging it.
			logger.info("ConstraintViolationException >> " + exception);
			throw new FuelBurnException("FUEL_COST_ALREADY_EXISTS",
					new Object[] { fuelCostId }, exception);
		} catch (Exception e) {
			logger.info("Exception >> " + e);
			throw new FuelBurnException("FUEL_COST_INSERT_FAILED");
		}
		insertResponse.setObjectIds(new Long[] { fuelCostId });
		insertResponse.setTitle("Success");
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_FUEL_BURN_INSERT_SUCCESS_MESSAGE", new Object[0]));
		return insertResponse;
	}

	/**
	 * Each record in fuelCostList goes to FuelBurnDAO.update with true, then the ids are deleted
	 * through the inherited AbstractManager.delete. The list and the ids are separate inputs and
	 * are not checked against each other; a null list throws NullPointerException in the loop
	 * before any delete.
	 */
	public DeleteResponse deleteFuelCosts(SessionContext sessionContext,
			Long[] ids,ArrayList<FuelCost> fuelCostList) throws GenericBusinessException {
		// Four message keys handed to AbstractManager.delete as one array, for invalid input,
		// failure, full success and partial deletion.
		String[] exceptionCodes = new String[] { "INVALID_FUELCOST_OBJECT",
				"FUEL_COST_DELETE_FAILED", 
				"EXCEPTION_FUEL_BURN_DELETE_SUCCESS_MESSAGE",
				"EXCEPTION_FUEL_BURN_DELETED_PARTIAL" };
		FuelCost fuelCostUpdate = null;
		for (FuelCost fuelCost : fuelCostList) {
			fuelCostUpdate = getFuelBurnDAO().update(sessionContext,
					fuelCost,true);
		}
		return super.delete(sessionContext, ids,
				this.fuelBurnDAO, exceptionCodes,
				FuelBurnException.class, true);

	}

	/**
	 * Updates each record in list order and returns the objects the DAO hands back, in the same
	 * order, as the response's domain objects.
	 */
	public UpdateResponse updateFuelcost(SessionContext sessionContext,
			ArrayList<FuelCost> fuelCostList) throws FuelBurnException {
		List<FuelCost> fuelCostupdatedList = new ArrayList<FuelCost>();
		if (fuelCostList == null) {
			throw new FuelBurnException("INVALID_FUELCOST_OBJECT");
		}
		FuelCost fuelCost1 = null;
		try {
			for (FuelCost fuelCost : fuelCostList) {
				
				fuelCost1 = getFuelBurnDAO().update(sessionContext,
						fuelCost,true);

				fuelCostupdatedList.add(fuelCost1);

			}

		} catch (ConstraintViolationException exception) {
			// fuelCost1 still holds the result of the previous successful update, so the id in the
			// message belongs to that record, or is null when the first record failed.
			throw new FuelBurnException("FUEL_COST_ALREADY_EXISTS",
					new Object[] { fuelCost1 != null ? fuelCost1.getId() : null }, exception);
		} catch (Exception e) {
			throw new FuelBurnException("FUEL_COST_UPDATE_FAILED",
					new Object[] { fuelCost1 != null ? fuelCost1.getId() : null }, e);
		}
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setTitle("Success");
		updateResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage("EXCEPTION_FUEL_BURN_UPDATE_SUCCESS_MESSAGE", new Object[0]));
		updateResponse.setDomainObjects(fuelCostupdatedList);
		return updateResponse;
	}

	public FuelCost getFuelCostById(SessionContext sessionContext, Long id)
			throws FuelBurnException {
		FuelCost fuelCost = null;
		// Only positive ids are looked up; null, zero or negative ids raise
		// INVALID_FUELCOST_OBJECT with a NullPointerException as the cause.
		if (id != null && id > 0) {
			try {
				fuelCost = this.fuelBurnDAO.getById(id);
				return fuelCost;

			} catch (Exception e) {
				throw new FuelBurnException("FUEL_COST_FETCH_FAILED",
						new Object[] { id }, e);
			}
		} else {
			throw new FuelBurnException("INVALID_FUELCOST_OBJECT", null,
					new NullPointerException());
		}

	}
	
	/**
	 * Returns one estimate per schedule row the DAO finds for the requested product; a null input
	 * or no rows gives an empty list. Each row is read by position: 0 schedule code, 1 arrival
	 * port, 2 departure port, 3 doop, 4 block time as Long, 5 aircraft type, 6 cost factor, 7
	 * weight unit id, 8 volume unit id, 9 time unit id.
	 */
	public ArrayList<ProductLevelFuelCostVO> estimateProductLvlFuelCost(SessionContext sessionContext ,ProductLevelFuelCostVO productLevelFuelCostVO) throws FuelBurnException{
		ArrayList<ProductLevelFuelCostVO> productLevelFuelCostVOList = new ArrayList<ProductLevelFuelCostVO>();
		
		if (productLevelFuelCostVO != null) {
			
			
		
			try {
				ArrayList<Object[]> flightSceduleList = getFuelBurnDAO().estimateProductLvlFuelCost(sessionContext, productLevelFuelCostVO);
				
				//get the Current Fuel cost.
				if (flightSceduleList != null && flightSceduleList.size() > 0) {
					
					Double cost = 0.0;
					// The price is the average from effDate to endDate when effDate is set,
					// otherwise the price on currentDate; estimateFleetLvlFuelCost applies the
					// same rule.
					if (productLevelFuelCostVO.getEffDate() != null)
						cost = getFuelBurnDAO().getFuelCostAverage(sessionContext,productLevelFuelCostVO.getEffDate(),productLevelFuelCostVO.getEndDate());
					else
						cost = getFuelBurnDAO().getCurrentFuelCost(sessionContext,productLevelFuelCostVO.getCurrentDate());
					
					// The four preferences are read once, before the row loop, and apply to every
					// row.
					String fuelCostFactorValueStr = (String)getPreferenceManager().findPreference(sessionContext).getPreferenceValue("FuelCostFactorValue");
					String costFactorLiquidUnitLookupStr = (String)getPreferenceManager().findPreference(sessionContext).getPreferenceValue("CostFactorLiquidUnitLookup");
					String costFactorWeightLookupStr = (String)getPreferenceManager().findPreference(sessionContext).getPreferenceValue("CostFactorWeightLookup");
					String costFactorTimeLookupStr = (String)getPreferenceManager().findPreference(sessionContext).getPreferenceValue("CostFactorTimeLookup");
					Double defaultFuelCostFactorValue =	0.0;				
					Long defaultUOMId = 0L;
					Long defaultWeightUnitId = 0L;
					Long defaultTimeUnitId = 0L;
					Double hrs = 0.0;
					Double mins = 0.0;		
					Long dbBlockTime = 0L;
					Double blockTime = 0.0;
					String blockTimeStr = "";		
					
					// Missing or empty preferences leave the defaults at zero. Lookup values hold
					// a numeric id before the first '~', so "12~..." gives id 12, while a leading
					// '~' or no '~' keeps 0. A non-numeric prefix makes parsing throw, which ends
					// the whole estimate as a FuelBurnException.
					if (fuelCostFactorValueStr != null && !fuelCostFactorValueStr.equals(""))
						defaultFuelCostFactorValue = Double.parseDouble(fuelCostFactorValueStr);
					if (costFactorLiquidUnitLookupStr != null	&& costFactorLiquidUnitLookupStr.indexOf("~") > 0)
						defaultUOMId = Long.parseLong(costFactorLiquidUnitLookupStr.substring(0, costFactorLiquidUnitLookupStr.indexOf("~")));
					if (costFactorWeightLookupStr != null
							&& costFactorWeightLookupStr.indexOf("~") > 0)
						defaultWeightUnitId = Long.parseLong(costFactorWeightLookupStr.substring(0, costFactorWeightLookupStr.indexOf("~")));
					if (costFactorTimeLookupStr != null
							&& costFactorTimeLookupStr.indexOf("~") > 0)
						defaultTimeUnitId = Long.parseLong(costFactorTimeLookupStr.substring(0, costFactorTimeLookupStr.indexOf("~")));
					// The time unit code is the text between the first '~' and the first '-'; only
					// "H", trimmed and in any case, makes the loop below divide stored block time
					// by 60.
					String defaultTimeUnitStr = "";
					if (costFactorTimeLookupStr != null
							&& costFactorTimeLookupStr.indexOf("~") > 0
							&& costFactorTimeLookupStr.indexOf("-") > 0)
						defaultTimeUnitStr = costFactorTimeLookupStr.substring(
								costFactorTimeLookupStr.indexOf("~") + 1,
								costFactorTimeLookupStr.indexOf("-"));
					
					
					for (Object[] obj : flightSceduleList) {
						ProductLevelFuelCostVO estimateVO = new ProductLevelFuelCostVO();
						estimateVO.setFlightScheduleCode((String)obj[0]);
						estimateVO.setArrPortCode((String)obj[1]);
						estimateVO.setDepPortCode((String)obj[2]);
						estimateVO.setDoop((String)obj[3]);
						
						dbBlockTime	=	(Long)obj[4];
						blockTime	=	0.00;
						blockTimeStr=	"";
						if (dbBlockTime != null) {
							if (defaultTimeUnitStr!=null && defaultTimeUnitStr.trim().equalsIgnoreCase("H")) {
								// With a Long, dbBlockTime / 60 is already integer division, so 75
								// gives hrs 1.0 and mins 15.0; values under 60 give zero hours and
								// keep all of the minutes.
								if (dbBlockTime > 59) {
									hrs = Math.floor(dbBlockTime / 60);
									mins = dbBlockTime - Math.floor(hrs * 60);
								}else {
									hrs = 0.0; mins = dbBlockTime.doubleValue();
								}
		
								// Hours under ten get a leading zero, so 1 hour shows as "01"; 10
								// or more are printed as they are.
								if (hrs <= 9)
									blockTimeStr = "0" + hrs.longValue();
								else
									blockTimeStr = hrs.longValue() + "";
								// blockTime is the block time in hours, minutes as a fraction
								// of an hour. For example, 125 minutes gives blockTime 2.083
								// and blockTimeStr "02:05", and 130 gives 2.167 and "02:10".
								blockTime = dbBlockTime / 60.0;
								if (mins.longValue() <= 9) {
									blockTimeStr += ":0" + mins.longValue();
								}
								else {
									blockTimeStr += ":" + mins.longValue();
								}
							}
							else {
								// When the time unit is not "H", the stored value is used
								// unchanged as block time and printed as a whole number.
								blockTime = dbBlockTime.doubleValue();
								blockTimeStr = dbBlockTime.longValue() + "";
							}
						}
						
						estimateVO.setBlockTime(blockTime);
						estimateVO.setBlockTimeStr(blockTimeStr);
						estimateVO.setAircraftTypeCode((String)obj[5]);
						
						// With no effDate or endDate this is 0, so the per-period saving and
						// weight both come out as 0.
						Long noOfFlight = getNumberOfFlightInPeriod(estimateVO.getDoop(),productLevelFuelCostVO.getEffDate(),productLevelFuelCostVO.getEndDate());
						
						// The single weight saving from the request applies to every row.
						Double weightSaving = productLevelFuelCostVO.getWeightSaving();
						Double costFactor = 0.0;							
						Double uomConvFactor = 1d;
						Double weightConvFactor = 1d;
						Long   weightUOMId = 0l, volumeUOMId = 0l, timeUOMId = 0l;
						
						// A row cost factor that is null or 0.0 falls back to the preference
						// default.
						if (obj[6] != null)
							costFactor = (Double)obj[6];				
						if (costFactor == 0.0)
							costFactor = defaultFuelCostFactorValue;
						
						// uomConvFactor converts the row's weight unit and weightConvFactor its
						// volume unit to the preference defaults; either stays 1 when the row has
						// no unit or the DAO returns 0.
						if (obj[7] != null	&& (Long)obj[7]!=defaultWeightUnitId ) {
							weightUOMId = (Long)obj[7];						
							uomConvFactor = getUnitOfMeasureConversionDAO().getConversionFactor(weightUOMId, defaultWeightUnitId);	
							if (uomConvFactor == 0.0)
								uomConvFactor = 1d;	
						}
						if (obj[8] != null	&& (Long)obj[8]!=defaultUOMId ) {
							volumeUOMId = (Long)obj[8];						
							weightConvFactor = getUnitOfMeasureConversionDAO().getConversionFactor(volumeUOMId, defaultUOMId);	
							if (weightConvFactor == 0.0)
								weightConvFactor = 1d;	
						}
						if (obj[9] != null)
							timeUOMId = (Long)obj[9];
						
						
						// Example: a cost factor of 0.03 with both conversion factors at 1 stays
						// 0.03; with a weight factor of 2 it becomes 0.06.
						Double newCostFactorValue = costFactor * uomConvFactor * weightConvFactor;
										
						estimateVO.setWeightSaving(weightSaving);
						
						// Flights per week is the character count of doop, so "135" gives 3.
						int totalFilghtsPerWeek = estimateVO.getDoop().toString().length();
						estimateVO.setTotalFilghtsPerWeek(Long.parseLong(totalFilghtsPerWeek+""));
						estimateVO.setTotalFilghtsPerPeriod(noOfFlight);
						// Example: blockTime 2.0, weightSaving 10, factor 0.03 and price 1.5 give
						// 0.9 per flight, 2.7 per week for doop "135", and 5.4 for 6 flights in
						// the period.
						estimateVO.setFuelSavingPerFlight(blockTime * weightSaving * newCostFactorValue * cost);
						estimateVO.setFuelSavingPerWeek(blockTime * weightSaving * newCostFactorValue * cost * totalFilghtsPerWeek);
						estimateVO.setFuelSavingPerPeriod(blockTime * weightSaving * newCostFactorValue * cost * noOfFlight);
						
						// The product fields are copied from the request because the row columns
						// read above do not include them.
						estimateVO.setAircraftLayoutCode1(productLevelFuelCostVO.getAircraftLayoutCode1());
						estimateVO.setProductName1(productLevelFuelCostVO.getProductName1());
						estimateVO.setProductCode1(productLevelFuelCostVO.getProductCode1());
						estimateVO.setWeightSavingPerPeriod(noOfFlight*weightSaving);
						
						productLevelFuelCostVOList.add(estimateVO);
					}
					
					return productLevelFuelCostVOList;
				}
			} catch (Exception ex) {
				logger.info("Exception in FuelBurn Manager :: " + ex);
	            throw new FuelBurnException("FETCH_PRODUCT_LEVEL_COST_ESTIMATION_FAILLED",null, ex);    
			}
		}
		
		return productLevelFuelCostVOList;
	}

	/**
	 * Passes searchMode and effDate to the DAO unchanged. On failure the original exception is
	 * only logged; the thrown FuelBurnException carries a new empty Exception as its cause.
	 */
	public ArrayList<FleetLevelFuelCostInputVO> fetchFleetLevelProducts(SessionContext sessionContext,Boolean searchMode,Date effDate) throws FuelBurnException{
		
		ArrayList<FleetLevelFuelCostInputVO> productsList = new ArrayList<FleetLevelFuelCostInputVO>();
		try {
			productsList = getFuelBurnDAO().fetchFleetLevelProducts(sessionContext, searchMode,effDate);
			
		} catch (Exception  exception) {                
           logger.error(exception);      
           throw new FuelBurnException("FETCH_FLEET_LEVEL_PRODUCTS_FAILLED",null, new Exception());                 			
		}  
		
		return productsList;
	}
	
	


	/**
	 * Estimates savings for many aircraft layout and product library pairs at once. In the Java
	 * path, alList, prodLib and weightDiff are parallel lists, with entry i of each describing one
	 * pair, so prodLib and weightDiff need at least as many entries as alList. A carrier
	 * preference chooses between one DAO call ("false", any case) and the Java calculation below.
	 */
	public ArrayList<ProductLevelFuelCostVO> estimateFleetLvlFuelCost(SessionContext sessionContext, List<Integer> alList,
				List<Integer> prodLib, List<Double> weightDiff, Date effDate, Date endDate, Date curentDate, Boolean searchMode,List<String> mergedIds) 
																							throws FuelBurnException {
		
		// The value is used without a null check, so this carrier preference must exist and have a
		// value.
		String useJavaCodePrefStrg = getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext, "USE_JAVA_CODE_TO_FETCH_THE_DATA_FOR_COST_ESTIMATION").getCarrierPrefValue();		
		
		if(useJavaCodePrefStrg.equalsIgnoreCase("false")){
			
			String searchModeVal;
			if(searchMode) //1.	Current with previous. 2. Current with Next
				searchModeVal = "CURRENT_WITH_PREVIOUS";
			else
				searchModeVal = "CURRENT_WITH_NXT";

			
			// List.toString gives "[1.5, 2.0]"; dropping the ", " spaces and the brackets leaves
			// "1.5,2.0". An empty list gives "[]", which becomes the empty string. mergedIds is
			// used only in this path.
			String weightDiffStrn = weightDiff.toString().replace(", ", ",");
			weightDiffStrn = weightDiffStrn.substring(1, weightDiffStrn.length()-1);
			
			String mergedIdsStrn = mergedIds.toString().replace(", ", ",");
			mergedIdsStrn = mergedIdsStrn.substring(1, mergedIdsStrn.length()-1);
			
			String alIdsStrn = alList.toString().replace(", ", ",");
			alIdsStrn = alIdsStrn.substring(1, alIdsStrn.length()-1);
			
			String plIdsStrn = prodLib.toString().replace(", ", ",");
			plIdsStrn = plIdsStrn.substring(1, plIdsStrn.length()-1);
			
			ArrayList<ProductLevelFuelCostVO> resultListHolder = new ArrayList<ProductLevelFuelCostVO>();
			
			resultListHolder = getFuelBurnDAO().getProductLevelFuelCostVOList(sessionContext,alIdsStrn, plIdsStrn, weightDiffStrn, mergedIdsStrn,	effDate, endDate, curentDate, searchModeVal);	
			return resultListHolder;
		}
						
		ArrayList<Long> flightScheduleProdIds = new ArrayList<Long>();		
		ArrayList<Long> aicraftLayoutIds = new ArrayList<Long>();
		ArrayList<Long> aicraftTypeIds = new ArrayList<Long>();
		ArrayList<Object[]> flightSceduleList = null;
		String alStr = "";
		FleetLevelFuelCostInputVO inputVO = null;
		//Merge the Aircraft layout id and product library id,
		//and use it to merge the entities for weight difference 
		Map inputMap = new HashMap();
		
		// Keys take the form "layoutId-productLibraryId", so 12 and 5 give "12-5", and a repeated
		// pair keeps the last weight difference. alStr grows as "12,13," and its trailing comma is
		// cut below.
		for (int i= 0;i<alList.size();i++) {
			alStr += alList.get(i)+",";			
			inputMap.put(alList.get(i)+"-"+prodLib.get(i),weightDiff.get(i));			
		}
		if (alStr.length() > 0)
			alStr = alStr.substring(0,alStr.length()-1);		
		
		List<FleetLevelFuelCostInputVO> fleetLvlProductsList= null ;		
		// Element 0 of the result holds FleetLevelFuelCostInputVO rows and element 1 the
		// ProductLevelFuelCostVO rows, paired by index. The loop below reads element 1 at every
		// index of element 0.
		List fleetPrdList =  getFuelBurnDAO().getFleetLevelProductsByAircraftLayout(sessionContext,searchMode,alStr);		
		
		fleetLvlProductsList =  (List) fleetPrdList.get(0);	
		Object weightDifference = "0";
		
		List<FleetLevelFuelCostInputVO> finalFleetLvlProductsList = new ArrayList<FleetLevelFuelCostInputVO>();
		ArrayList<ProductLevelFuelCostVO> finalfleetLvlcostEstimate = new ArrayList<ProductLevelFuelCostVO>();
		
		ArrayList<ProductLevelFuelCostVO> fleetLvlcostEstimate = new ArrayList<ProductLevelFuelCostVO>();
 		ArrayList<ProductLevelFuelCostVO> fleetLvlcostEstimateFromDB =  (ArrayList) fleetPrdList.get(1);
 		ProductLevelFuelCostVO productLevelFuelCostVO = null;
 		
 		for ( int i = 0; i < fleetLvlProductsList.size(); i++) {
 			inputVO = fleetLvlProductsList.get(i);
 			productLevelFuelCostVO = fleetLvlcostEstimateFromDB.get(i);
 			
 			// Only rows whose layout and product pair appears in inputMap are kept; both lists
 			// drop the same indexes, so the kept entries stay paired.
 			weightDifference = inputMap.get(inputVO.getAircraftLayoutId()+"-"+inputVO.getProductLibraryId());
    		if ( weightDifference!=null) {
    			
    			inputVO.setWeightDiff(new Double(weightDifference.toString()));
    			//Copy Weight Difference to ProductLevelFuelCostVO
    			productLevelFuelCostVO.setWeightSaving(new Double(weightDifference.toString()));
    			
    			flightScheduleProdIds.add(inputVO.getFlightScheduleProductId());    			
    			aicraftLayoutIds.add(inputVO.getAircraftLayoutId());
    			aicraftTypeIds.add(inputVO.getAircraftTypeId());    			
    			
    			finalFleetLvlProductsList.add(inputVO);
    			fleetLvlcostEstimate.add(productLevelFuelCostVO);
    			
     		}	
		}			
			
		try {	
						
			// This tests only for an empty list; when no row matched, the empty result list is
			// returned.
			if (fleetLvlcostEstimate != null && fleetLvlcostEstimate.size() > 0) {
				Double cost = 0.0;
				if (effDate != null)
					cost = getFuelBurnDAO().getFuelCostAverage(sessionContext,effDate,endDate);
				else
					cost = getFuelBurnDAO().getCurrentFuelCost(sessionContext,curentDate);
				
				// Unlike the product-level method, these defaults come from carrier preferences,
				// and a stored "NaN~" is treated as unset.
				String fuelCostFactorValueStr =  getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext, "FuelCostFactorValue").getCarrierPrefValue();
				String costFactorLiquidUnitLookupStr =getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext, "CostFactorLiquidUnitLookup").getCarrierPrefValue();
				String costFactorWeightLookupStr = getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext, "CostFactorWeightLookup").getCarrierPrefValue();
				String costFactorTimeLookupStr = getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext, "CostFactorTimeLookup").getCarrierPrefValue();
				
				Double defaultFuelCostFactorValue =	0.0;				
				Long defaultUOMId = 0L;
				Long defaultWeightUnitId = 0L;
				Long defaultTimeUnitId = 0L;
				String defaultTimeUnitStr = "";
				Double hrs = 0.0;
				Double mins = 0.0;		
				Double dbBlockTime = 0.0;
				Double blockTime = 0.0;
				String blockTimeStr = "";		
				
				if (fuelCostFactorValueStr != null && !fuelCostFactorValueStr.equals(""))
					defaultFuelCostFactorValue = Double.parseDouble(fuelCostFactorValueStr);
				if (costFactorLiquidUnitLookupStr != null && !costFactorLiquidUnitLookupStr.equals("NaN~") && costFactorLiquidUnitLookupStr.indexOf("~") > 0)
					defaultUOMId = Long.parseLong(costFactorLiquidUnitLookupStr.substring(0, costFactorLiquidUnitLookupStr.indexOf("~")));
				if (costFactorWeightLookupStr != null && !costFactorWeightLookupStr.equals("NaN~")&& costFactorWeightLookupStr.indexOf("~") > 0)
					defaultWeightUnitId = Long.parseLong(costFactorWeightLookupStr.substring(0, costFactorWeightLookupStr.indexOf("~")));
				if (costFactorTimeLookupStr != null && !costFactorTimeLookupStr.equals("NaN~")&& costFactorTimeLookupStr.indexOf("~") > 0)
					defaultTimeUnitId = Long.parseLong(costFactorTimeLookupStr.substring(0, costFactorTimeLookupStr.indexOf("~")));
				if (costFactorTimeLookupStr != null && !costFactorTimeLookupStr.equals("NaN~") && costFactorTimeLookupStr.indexOf("~") > 0 && costFactorTimeLookupStr.indexOf("-") > 0)
					defaultTimeUnitStr = costFactorTimeLookupStr.substring(costFactorTimeLookupStr.indexOf("~")+1,costFactorTimeLookupStr.indexOf("-"));
				
				
					for (ProductLevelFuelCostVO estimateVO : fleetLvlcostEstimate) {
					// The estimate objects from the DAO are updated in place and returned; their
					// block time is overwritten with the converted value.
					dbBlockTime	= estimateVO.getBlockTime();
					blockTime	=	0.00;
					blockTimeStr=	"";
					if (dbBlockTime != null) {
						if (defaultTimeUnitStr!=null && !defaultTimeUnitStr.equals("") && defaultTimeUnitStr.trim().equalsIgnoreCase("H")) {
							// Block time here is a Double, so the division is not truncated: 45
							// gives hrs 0, mins 45, blockTime 0.75 and "00:45"; 150 gives hrs 2,
							// mins 30, 2.5 and "02:30".
							if (dbBlockTime > 59) {
								hrs = Math.floor(dbBlockTime / 60);
								mins = dbBlockTime - Math.floor(hrs * 60);
							}else {
								hrs = 0.0; mins = dbBlockTime;
							}

							if (hrs <= 9)
								blockTimeStr = "0" + hrs.longValue();
							else
								blockTimeStr = hrs.longValue() + "";
							blockTime = dbBlockTime / 60.0;
							if (mins.longValue() <= 9) {
								blockTimeStr += ":0" + mins.longValue();
							}
							else {
								blockTimeStr += ":" + mins.longValue();
							}
						}
						else {
							// Non-hour units keep the raw value, and the label drops the fraction,
							// so 90.7 shows as "90".
							blockTime = dbBlockTime;
							blockTimeStr = dbBlockTime.longValue() + "";
						}
					}
					
					estimateVO.setBlockTime(blockTime);
					estimateVO.setBlockTimeStr(blockTimeStr);
					
					Long noOfFlight = getNumberOfFlightInPeriod(estimateVO.getDoop(),effDate,endDate);
					
					Double weightSaving = 0d;
					Double costFactor = 0.0;							
					Double uomConvFactor = 1d;
					Double weightConvFactor = 1d;
					Long   weightUOMId = 0l, volumeUOMId = 0l, timeUOMId = 0l;
					
					// The cost factor and unit ids come from the DAO row stored on each estimate,
					// with the same fallbacks as the product-level method.
					if (estimateVO.getFuelCostFactor() != null)
						costFactor = estimateVO.getFuelCostFactor();				
					if (costFactor == 0.0)
						costFactor = defaultFuelCostFactorValue;
					
					if (estimateVO.getFuelWeightUomId() != null	&& estimateVO.getFuelWeightUomId()!=defaultWeightUnitId ) {
						weightUOMId = estimateVO.getFuelWeightUomId();						
						uomConvFactor = getUnitOfMeasureConversionDAO().getConversionFactor(weightUOMId, defaultWeightUnitId);	
						if (uomConvFactor == 0.0)
							uomConvFactor = 1d;	
					}
					if (estimateVO.getFuelVolumeUomId() != null	&& estimateVO.getFuelVolumeUomId()!=defaultUOMId ) {
						volumeUOMId = estimateVO.getFuelVolumeUomId();						
						weightConvFactor = getUnitOfMeasureConversionDAO().getConversionFactor(volumeUOMId, defaultUOMId);	
						if (weightConvFactor == 0.0)
							weightConvFactor = 1d;	
					}
					if (estimateVO.getFuelTimeUomId() != null)
						timeUOMId = estimateVO.getFuelTimeUomId();
					
					
					Double newCostFactorValue = costFactor * uomConvFactor * weightConvFactor;
									
					int totalFilghtsPerWeek = estimateVO.getDoop().toString().length();
					estimateVO.setTotalFilghtsPerWeek(Long.parseLong(totalFilghtsPerWeek+""));
					estimateVO.setTotalFilghtsPerPeriod(noOfFlight);
					// Uses the weight difference copied onto this estimate in the matching loop,
					// so each pair gets its own saving.
					estimateVO.setFuelSavingPerFlight(blockTime * estimateVO.getWeightSaving() * newCostFactorValue * cost);
					estimateVO.setFuelSavingPerWeek(blockTime * estimateVO.getWeightSaving() * newCostFactorValue * cost * totalFilghtsPerWeek);
					estimateVO.setFuelSavingPerPeriod(blockTime * estimateVO.getWeightSaving() * newCostFactorValue * cost * noOfFlight);
					estimateVO.setWeightSavingPerPeriod(noOfFlight*estimateVO.getWeightSaving());
					finalfleetLvlcostEstimate.add(estimateVO);
				}			
				
				return finalfleetLvlcostEstimate;		
			}else
				return finalfleetLvlcostEstimate;
													
		} catch (Exception exception) {			
			// Failures inside this try are logged, and the thrown exception's cause is a new empty
			// Exception. Failures before the try, in the preference read or the DAO fetch, reach
			// the caller unwrapped.
			logger.error(exception);      
			throw new FuelBurnException("FETCH_FLEET_LEVEL_COST_ESTIMATION_FAILLED",null, new Exception());                 			
		}  
		

	}

	// Counts the days from effDate to endDate whose weekday (1 = Monday ... 7 = Sunday) occurs in doop.
	private Long getNumberOfFlightInPeriod(String doop, Date effDate,Date endDate) {
		// A missing doop or either missing date gives 0 flights rather than an error.
		if (doop == null || effDate == null || endDate == null)
			return 0L;
		Long v_no_of_flight_count = 0l;
		
		String v_doopStr = doop.toString();	
		String v_dayOfWeekChar ;
		int v_dayOfWeek = 0;		
		
		
		// Both ends are included, stepping one day at a time. Example: a Monday to the next Sunday
		// with doop "135" counts Monday, Wednesday and Friday, giving 3. An effDate after endDate
		// gives 0.
		for (Date startDate = effDate; endDate.compareTo(startDate) >= 0; startDate = DateUtil.addDays(startDate, 1)) {
			// Date.getDay returns 0 for Sunday, so it is remapped to 7 to match the doop digits.
			v_dayOfWeek = startDate.getDay();			
			if (v_dayOfWeek==0)
				v_dayOfWeek = 7;			
			
			v_dayOfWeekChar = String.valueOf(v_dayOfWeek);
			
			if ( v_doopStr.indexOf(v_dayOfWeekChar)>= 0) {
				v_no_of_flight_count ++;                            		
			}
		}	
						
		return v_no_of_flight_count;
	}
	
	/**
	 * Plain pass-throughs to FuelBurnDAO with no wrapping; whatever the DAO throws reaches the
	 * caller unchanged.
	 */
	public ArrayList<FleetLevelFuelCostInputVO> getAllRecForCurrWithPerv(
			SessionContext sessionContext) throws FuelBurnException {
		return getFuelBurnDAO().getAllRecForCurrWithPerv(sessionContext);
		
	}

	public ArrayList<FBCurrWithNxtView> getAllRecForCurrWithNxt(
			SessionContext sessionContext) throws FuelBurnException {
		return getFuelBurnDAO().getAllRecForCurrWithNxt(sessionContext);
	}
	
	public List<String> getCarrierPrefOfFuelBurn(
			SessionContext sessionContext) throws FuelBurnException {
		return getFuelBurnDAO().getCarrierPrefOfFuelBurn(sessionContext);
	}

	/**
	 * The setters are the only way these fields are filled, so each one must be called before any
	 * method that uses its collaborator.
	 */
	public FleetlevelProductVrsnDAO getFleetlevelProductVrsnDAO() {
		return fleetlevelProductVrsnDAO;
	}

	public void setFleetlevelProductVrsnDAO(FleetlevelProductVrsnDAO fleetlevelProductVrsnDAO) {
		this.fleetlevelProductVrsnDAO = fleetlevelProductVrsnDAO;
	}

	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}

	public void setPreferenceManager(PreferenceManager preferenceManager) {
		this.preferenceManager = preferenceManager;
	}

	public UnitOfMeasureConversionDAO getUnitOfMeasureConversionDAO() {
		return unitOfMeasureConversionDAO;
	}

	public void setUnitOfMeasureConversionDAO(
			UnitOfMeasureConversionDAO unitOfMeasureConversionDAO) {
		this.unitOfMeasureConversionDAO = unitOfMeasureConversionDAO;
	}

	public FuelCostFactorDAO getFuelCostFactorDAO() {
		return fuelCostFactorDAO;
	}

	public void setFuelCostFactorDAO(FuelCostFactorDAO fuelCostFactorDAO) {
		this.fuelCostFactorDAO = fuelCostFactorDAO;
	}

	/**
	 * Most methods reach fuelBurnDAO through this getter, but getFuelCostById and deleteFuelCosts
	 * read the field directly, so overriding the getter does not affect them.
	 */
	public FuelBurnDAO getFuelBurnDAO() {
		return fuelBurnDAO;
	}

	public void setFuelBurnDAO(FuelBurnDAO fuelBurnDAO) {
		this.fuelBurnDAO = fuelBurnDAO;
	}

	public CarrierPreferenceDAO getCarrierPreferenceDAO() {
		return carrierPreferenceDAO;
	}

	public void setCarrierPreferenceDAO(CarrierPreferenceDAO carrierPreferenceDAO) {
		this.carrierPreferenceDAO = carrierPreferenceDAO;
	}
	

}
