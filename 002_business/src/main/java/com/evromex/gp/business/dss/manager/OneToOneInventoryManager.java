/*
 * Compares part quantities between two products, either by product or by stowage, using rows
 * fetched from OneToOneInventoryDAO. Each of the two public query methods returns a map holding
 * the DAO's comparison rows under COMPARISON_RESULT and their summed quantities per product under
 * TOTAL_RESULT. The totals come from getTotalFromComparison, which runs over the same list that is
 * placed in the map.
 */
package com.evromex.gp.business.dss.manager;

import com.evromex.gp.business.dss.dao.OneToOneInventoryDAO;
import com.evromex.gp.business.dss.vo.OneToOneInventoryComparisonVO;
import com.evromex.gp.business.dss.vo.OneToOneInventoryTotalVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.manager.AbstractManager;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneToOneInventoryManager extends AbstractManager {
	
	private OneToOneInventoryDAO oneToOneInventoryDAO;
	
	/**
	 * Map key under which the query methods store the list of comparison rows.
	 */
	public static String COMPARISON_RESULT = "COMPARISON_RESULT";
	
	/**
	 * Map key under which the query methods store the OneToOneInventoryTotalVO of summed
	 * quantities.
	 */
	public static String TOTAL_RESULT = "TOTAL_RESULT";
	
	public Map<String,Object> getOneToOneInventoryComparisonForProductsTab(final SessionContext sessionContext,
			final long product1Id, final long product2Id, final Date refDate,
			final Date refDate2, final String partsNos) {
		
		Map<String,Object> result = new HashMap<String,Object>();
		List<OneToOneInventoryComparisonVO> listOfOneToOneInventoryComparisonVO = oneToOneInventoryDAO.getOneToOneInventoryComparisonForProductsTab(sessionContext, product1Id, product2Id, refDate, refDate2, partsNos);
		result.put(COMPARISON_RESULT, listOfOneToOneInventoryComparisonVO );
		// Totals are computed from the same list just stored, so the two entries always describe
		// the same rows.
		result.put(TOTAL_RESULT, getTotalFromComparison(listOfOneToOneInventoryComparisonVO));
		return result;
	}
	
	public Map<String,Object> getOneToOneInventoryComparisonForStowageTab(final SessionContext sessionContext,
			final long product1Id, final long product2Id, final Date refDate,
			final Date refDate2, final String partsNos) {
		Map<String,Object> result = new HashMap<String,Object>();
		List<OneToOneInventoryComparisonVO> listOfOneToOneInventoryComparisonVO = oneToOneInventoryDAO.getOneToOneInventoryComparisonForStowageTab(sessionContext, product1Id, product2Id, refDate, refDate2, partsNos);
		result.put(COMPARISON_RESULT, listOfOneToOneInventoryComparisonVO );
		// Same result layout as the products tab, so callers can read both maps through the same
		// two keys.
		result.put(TOTAL_RESULT, getTotalFromComparison(listOfOneToOneInventoryComparisonVO));
		return result;
	}


	/**
	 * Get the DAO
	 * 
	 * @return
	 */
	public OneToOneInventoryDAO getOneToOneInventoryDAO() {
		return oneToOneInventoryDAO;
	}


	/**
	 * Set the DAO
	 * 
	 * @param oneToOneInventoryDAO
	 */
	public void setOneToOneInventoryDAO(OneToOneInventoryDAO oneToOneInventoryDAO) {
		this.oneToOneInventoryDAO = oneToOneInventoryDAO;
	}
	
	/**
	 * Sums each product's quantity over all rows; rows with quantities (3, 5) and (2, 0) give
	 * totals of 5 and 5. The list must not be null, since the loop reads it directly.
	 */
	private OneToOneInventoryTotalVO getTotalFromComparison(List<OneToOneInventoryComparisonVO> listOfOneToOneInventoryComparisonVO){
		// A fresh total starts from the VO's initial sums, so an empty list returns those values
		// unchanged.
		OneToOneInventoryTotalVO oneToOneInventoryTotalVO = new OneToOneInventoryTotalVO();
		for(OneToOneInventoryComparisonVO oneToOneInventoryComparisonVO:listOfOneToOneInventoryComparisonVO){
			oneToOneInventoryTotalVO.setSumOfQuantityInProduct1(oneToOneInventoryTotalVO.getSumOfQuantityInProduct1()+oneToOneInventoryComparisonVO.getQtyinProduct1());
			oneToOneInventoryTotalVO.setSumOfQuantityInProduct2(oneToOneInventoryTotalVO.getSumOfQuantityInProduct2()+oneToOneInventoryComparisonVO.getQtyinProduct2());
		}
		return oneToOneInventoryTotalVO;
	}
}
