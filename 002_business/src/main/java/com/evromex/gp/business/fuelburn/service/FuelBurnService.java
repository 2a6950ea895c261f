/*
 * Declares the fuel burn service operations: insert, update, delete and fetch of fuel cost
 * records, and fuel cost estimates at product and fleet level. Every method takes the caller's
 * session context first. The delete declares the generic business exception, and every other
 * method declares the module exception.
 */
package com.evromex.gp.business.fuelburn.service;

import com.evromex.gp.business.fuelburn.exception.FuelBurnException;
import com.evromex.gp.business.fuelburn.vo.ProductLevelFuelCostVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.FBCurrWithNxtView;
import com.evromex.gp.domain.FleetLevelFuelCostInputVO;
import com.evromex.gp.domain.FuelCost;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface FuelBurnService {
	
	public InsertResponse insertFuelCost(SessionContext sessionContext,
			ArrayList<FuelCost> fuelCostlist) throws FuelBurnException;
	
	public UpdateResponse updateFuelCost(SessionContext sessionContext,
			ArrayList<FuelCost> fuelCostlist) throws FuelBurnException;
	
	public DeleteResponse deleteFuelCosts(SessionContext sessionContext, Long[] fuelCostIds,ArrayList<FuelCost> fuelCostList) throws GenericBusinessException;
	
	public FuelCost getFuelCostById(SessionContext sessionContext , Long id)throws FuelBurnException;
	
	public ArrayList<ProductLevelFuelCostVO> estimateProductLvlFuelCost(SessionContext sessionContext, ProductLevelFuelCostVO productLevelFuelCostVO) throws FuelBurnException;
	
	public ArrayList<FleetLevelFuelCostInputVO> searchEstFleetLvlCost(SessionContext sessionContext,Boolean searchMode, Date effDate)
			throws FuelBurnException;
	
	/**
	 * The lists are read in parallel: in the implementation, entry i of alList, prodLib,
	 * weightDiff and mergedIds comes from one source row, and mergedIds joins that row's layout id
	 * and product library id with a hyphen.
	 */
	public ArrayList<ProductLevelFuelCostVO> estimateFleetLvlFuelCost(SessionContext sessionContext,List<Integer> alList,
			List<Integer> prodLib,List<Double> weightDiff,Date effDate,Date endDate,Date curentDate,Boolean searchMode,List<String> mergedIds) throws FuelBurnException;
	
	public ArrayList<FleetLevelFuelCostInputVO> getAllRecForCurrWithPerv(SessionContext sessionContext)
			throws FuelBurnException;
	
	public ArrayList<FBCurrWithNxtView> getAllRecForCurrWithNxt(SessionContext sessionContext)throws FuelBurnException;
	
	/**
	 * Estimates for every record at once: the implementation builds the lists for
	 * estimateFleetLvlFuelCost itself, so callers pass only the dates and searchMode, which must
	 * not be null because it is unboxed.
	 */
	public ArrayList<ProductLevelFuelCostVO> estimateCostForAllRec(SessionContext sessionContext,Date effDate,Date endDate,Date curentDate,Boolean searchMode)throws FuelBurnException;
	
	public List<String> getCarrierPrefOfFuelBurn(SessionContext sessionContext)throws FuelBurnException;

}
