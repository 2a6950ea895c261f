/*
 * Declares the fuel-burn data access operations over FuelCost: product-level fuel cost estimation,
 * flight schedule rows, fuel cost for a date or a date range, fleet-level product lists and
 * carrier preference values. Results come back as raw Object[] rows, value or view objects, or
 * scalars rather than FuelCost entities. Five methods declare both Spring DataAccessException and
 * SQLException, so callers must handle both.
 */
package com.evromex.gp.business.fuelburn.dao;

import com.evromex.gp.business.fuelburn.vo.ProductLevelFuelCostVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.FBCurrWithNxtView;
import com.evromex.gp.domain.FleetLevelFuelCostInputVO;
import com.evromex.gp.domain.FuelCost;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;

public interface FuelBurnDAO extends GenericDAO<FuelCost, Long> {
	public ArrayList<Object[]> estimateProductLvlFuelCost(SessionContext sessionContext,
			ProductLevelFuelCostVO productLevelFuelCostVO) throws DataAccessException, SQLException;

	public ArrayList<Object[]> getFleetLevelFlightSceduleList(SessionContext sessionContext,
			ArrayList<Long> flightScheduleProdIds, ArrayList<Long> aircraftLayoutIds, ArrayList<Long> aircraftTypeIds, Date fromDate,
			Date toDate) throws DataAccessException, SQLException;

	/**
	 * get fuel cost for a specified date.
	 * 
	 * @param date
	 * @return fuel cost
	 */
	public Double getCurrentFuelCost(SessionContext sessionContext, Date date)
			throws DataAccessException, SQLException;

	public Double getFuelCostAverage(SessionContext sessionContext, Date fromDate,
			Date toDate) throws DataAccessException, SQLException;

	/**
	 * Takes the same previous-or-next flag as FleetlevelProductVrsnDAO.fetchFleetLevelProducts,
	 * but returns input value objects and may throw the checked SQLException.
	 */
	public ArrayList<FleetLevelFuelCostInputVO> fetchFleetLevelProducts(SessionContext sessionContext,
			Boolean isCurrentWithPrevious, Date effDate) throws DataAccessException, SQLException;

	public List getFleetLevelProductsByAircraftLayout(SessionContext sessionContext, Boolean searchMode,
			String alStr);

	public String getALTimeUnit(SessionContext sessionContext, Long UOMId);

	/**
	 * Ids, weight differences and merged ids are passed as pre-built strings and the search mode
	 * as a string value, unlike the typed id lists used by getFleetLevelFlightSceduleList.
	 */
	ArrayList<ProductLevelFuelCostVO> getProductLevelFuelCostVOList(SessionContext sessionContext,
			String alIdsStrn, String plIdsStrn, String weightDiffStrn, String mergedIdsStrn, Date startDate, Date endDate,
			Date currentDate, String searchModeVal);

	public ArrayList<FleetLevelFuelCostInputVO> getAllRecForCurrWithPerv(SessionContext sessionContext);

	public ArrayList<FBCurrWithNxtView> getAllRecForCurrWithNxt(SessionContext sessionContext);

	public List<String> getCarrierPrefOfFuelBurn(SessionContext sessionContext);
		
}
