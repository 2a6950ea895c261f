/*
 * Implements the inventory comparison contract by forwarding each call, with its arguments
 * unchanged, to an injected manager and returning that manager's map as is.
 */
package com.evromex.gp.business.dss.service;

import com.evromex.gp.business.dss.manager.OneToOneInventoryManager;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.service.AbstractService;

import java.util.Date;
import java.util.Map;

public class OneToOneInventoryServiceImpl extends AbstractService implements
		OneToOneInventoryService
{
	/**
	 * This field is set only through its setter, so a comparison called before wiring throws
	 * NullPointerException.
	 */
	private OneToOneInventoryManager oneToOneInventoryManager;

	/**
	 * The primitive long ids cannot be null. The dates and partsNos are not checked here, so
	 * handling null for them is left to the manager.
	 */
	public Map<String, Object> getOneToOneInventoryComparisonForProductsTab(SessionContext sessionContext,
			long product1Id, long product2Id, Date refDate, Date refDate2, String partsNos)
	{
		return oneToOneInventoryManager.getOneToOneInventoryComparisonForProductsTab(sessionContext, product1Id, product2Id, refDate,refDate2,partsNos);
	}

	public Map<String, Object> getOneToOneInventoryComparisonForStowageTab(SessionContext sessionContext,
			long product1Id, long product2Id, Date refDate, Date refDate2, String partsNos)
	{
		return oneToOneInventoryManager.getOneToOneInventoryComparisonForStowageTab(sessionContext, product1Id, product2Id, refDate,refDate2,partsNos);
	}

	public OneToOneInventoryManager getOneToOneInventoryManager()
	{
		return oneToOneInventoryManager;
	}

	public void setOneToOneInventoryManager(OneToOneInventoryManager oneToOneInventoryManager)
	{
		this.oneToOneInventoryManager = oneToOneInventoryManager;
	}

	
}
