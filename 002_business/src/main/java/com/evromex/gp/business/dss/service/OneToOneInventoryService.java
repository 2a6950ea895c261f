/*
 * Declares two inventory comparisons between two product ids over two dates and a part-number
 * string, each returning a string-keyed map.
 */
package com.evromex.gp.business.dss.service;

import com.evromex.gp.core.SessionContext;

import java.util.Date;
import java.util.Map;

public interface OneToOneInventoryService
{

	public Map<String, Object> getOneToOneInventoryComparisonForProductsTab(SessionContext sessionContext,
			long product1Id, long product2Id, Date refDate, Date refDate2, String partsNos);

	public Map<String, Object> getOneToOneInventoryComparisonForStowageTab(SessionContext sessionContext,
			long product1Id, long product2Id, Date refDate, Date refDate2, String partsNos);
}
