/*
 * Implements the fuel burn service by handing each call to a fuel burn manager set through the
 * setter, then returning the manager's result and letting its exceptions pass through.
 * estimateCostForAllRec is the only method with logic of its own. It picks one of two record
 * sources by searchMode, flattens each row into parallel id, weight and key lists, and feeds them
 * back through estimateFleetLvlFuelCost. setFuelBurnManager must be called before any service
 * call, because no method checks the manager for null.
 */
package com.evromex.gp.business.fuelburn.service;

import com.evromex.gp.business.fuelburn.exception.FuelBurnException;
import com.evromex.gp.business.fuelburn.manager.FuelBurnManager;
import com.evromex.gp.business.fuelburn.vo.ProductLevelFuelCostVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.FBCurrWithNxtView;
import com.evromex.gp.domain.FleetLevelFuelCostInputVO;
import com.evromex.gp.domain.FuelCost;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class FuelBurnServiceImpl extends AbstractService implements
		FuelBurnService {

	private FuelBurnManager fuelBurnManager;

	Logger logger = Logger.getLogger(FuelBurnServiceImpl.class);



	public InsertResponse insertFuelCost(SessionContext sessionContext,
			ArrayList<FuelCost> fuelCostlist) throws FuelBurnException {

		return getFuelBurnManager().insertFuelCost(sessionContext, fuelCostlist);

	}
	
	public DeleteResponse deleteFuelCosts(SessionContext sessionContext,
			Long[] fuelCostIds,ArrayList<FuelCost> fuelCostList) throws GenericBusinessException {

		return getFuelBurnManager().deleteFuelCosts(sessionContext, fuelCostIds,fuelCostList);

	}
	
	public UpdateResponse updateFuelCost(SessionContext sessionContext,
			ArrayList<FuelCost> fuelCostlist) throws FuelBurnException {

		// Hands off to the manager's updateFuelcost, whose name differs in letter case from this
		// method's.
		return getFuelBurnManager().updateFuelcost(sessionContext, fuelCostlist);

	}
	
	public FuelCost getFuelCostById(SessionContext sessionContext , Long id) throws FuelBurnException{
		return getFuelBurnManager().getFuelCostById(sessionContext, id);
	}

	@Override
	public ArrayList<ProductLevelFuelCostVO> estimateProductLvlFuelCost(
			SessionContext sessionContext,
			ProductLevelFuelCostVO productLevelFuelCostVO)
			throws FuelBurnException {
		
		return getFuelBurnManager().estimateProductLvlFuelCost(sessionContext, productLevelFuelCostVO);
	}

	@Override
	public ArrayList<FleetLevelFuelCostInputVO> searchEstFleetLvlCost(
			SessionContext sessionContext,Boolean searchMode,Date effDate)
			throws FuelBurnException {
		// The search is the manager's fleet level product fetch, with searchMode and effDate
		// passed as given.
		return getFuelBurnManager().fetchFleetLevelProducts(sessionContext, searchMode, effDate);
	}

	@Override
	public ArrayList<ProductLevelFuelCostVO> estimateFleetLvlFuelCost(
			SessionContext sessionContext, List<Integer> alList,
			List<Integer> prodLib, List<Double> weightDiff,Date effDate,Date endDate,Date curentDate,Boolean searchMode,List<String> mergedIds)
			throws FuelBurnException {
		return getFuelBurnManager().estimateFleetLvlFuelCost(sessionContext, alList, prodLib, weightDiff,effDate,endDate,curentDate,searchMode,mergedIds);
	}

	@Override
	public ArrayList<FleetLevelFuelCostInputVO> getAllRecForCurrWithPerv(
			SessionContext sessionContext) throws FuelBurnException {
		return getFuelBurnManager().getAllRecForCurrWithPerv(sessionContext);
	}
	
	@Override
	public ArrayList<FBCurrWithNxtView> getAllRecForCurrWithNxt(
			SessionContext sessionContext) throws FuelBurnException {
		return getFuelBurnManager().getAllRecForCurrWithNxt(sessionContext);
	}

	@Override
	public ArrayList<ProductLevelFuelCostVO> estimateCostForAllRec(
			SessionContext sessionContext,Date effDate,Date endDate,Date curentDate,Boolean searchMode)
			throws FuelBurnException {
		// These four lists get one entry per source row, in step, so index i in each list
		// describes the same layout and product library pair. They stay empty if the chosen source
		// returns null or no rows.
		List<Integer> alList = new ArrayList<Integer>();
		List<Integer> prodLib = new ArrayList<Integer>();
		List<Double> weightDiff = new ArrayList<Double>();
		List<String> mergedIds = new ArrayList<String>();
		// searchMode is unboxed here, so null throws NullPointerException. True reads rows from
		// getAllRecForCurrWithPerv, and false reads rows from getAllRecForCurrWithNxt.
		if(searchMode){
			// The call goes through this class's own method, which hands off to the manager, so
			// this uses the same source that outside callers of that method see.
			ArrayList<FleetLevelFuelCostInputVO> fleetLevelFuelCostInputList =	getAllRecForCurrWithPerv(sessionContext);
			if (fleetLevelFuelCostInputList != null && fleetLevelFuelCostInputList.size() > 0) {

				for (FleetLevelFuelCostInputVO fleetLevelFuelCostInputVO : fleetLevelFuelCostInputList) {
					// A null layout or library id throws NullPointerException on intValue, so the
					// row is never added.
					alList.add(fleetLevelFuelCostInputVO.getAircraftLayoutId().intValue());
					prodLib.add(fleetLevelFuelCostInputVO.getProductLibraryId().intValue());
					weightDiff.add(fleetLevelFuelCostInputVO.getWeightDiff());
					// The key uses the ids before intValue; for example, layout 12 and library 7
					// give "12-7".
					mergedIds.add(fleetLevelFuelCostInputVO.getAircraftLayoutId() +"-"+fleetLevelFuelCostInputVO.getProductLibraryId());
				}
			}
		}else{
			// Same flattening as the branch above, applied to the rows from
			// getAllRecForCurrWithNxt.
			ArrayList<FBCurrWithNxtView> fbCurrWithNxtViewList =	getAllRecForCurrWithNxt(sessionContext);
			if (fbCurrWithNxtViewList != null && fbCurrWithNxtViewList.size() > 0) {

				for (FBCurrWithNxtView fbCurrWithNxtView : fbCurrWithNxtViewList) {
					alList.add(fbCurrWithNxtView.getAircraftLayoutId().intValue());
					prodLib.add(fbCurrWithNxtView.getProductLibraryId().intValue());
					weightDiff.add(fbCurrWithNxtView.getWeightDiff());
					mergedIds.add(fbCurrWithNxtView.getAircraftLayoutId() +"-"+fbCurrWithNxtView.getProductLibraryId());
				}
			}
		}
		// Runs the public estimate with the lists built here and searchMode passed through, so the
		// result matches a caller passing the same lists. With no rows, all the lists go in empty.
		return estimateFleetLvlFuelCost(sessionContext, alList, prodLib, weightDiff,effDate,endDate,curentDate,searchMode,mergedIds);
	}
	
	@Override
	public List<String> getCarrierPrefOfFuelBurn(
			SessionContext sessionContext) throws FuelBurnException {
		return getFuelBurnManager().getCarrierPrefOfFuelBurn(sessionContext);
	}

	/**
	 * @return the fuelBurnManager
	 */
	public FuelBurnManager getFuelBurnManager() {
		return fuelBurnManager;
	}

	/**
	 * @param fuelBurnManager
	 *            the fuelBurnManager to set
	 */
	public void setFuelBurnManager(FuelBurnManager fuelBurnManager) {
		this.fuelBurnManager = fuelBurnManager;
	}

}
