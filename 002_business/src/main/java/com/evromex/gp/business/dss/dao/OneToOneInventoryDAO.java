/*
 * Declares one-to-one inventory comparisons between two products at two as-of dates, for a
 * products tab and a stowage tab, on a GenericDAO typed to GPPart.
 */
package com.evromex.gp.business.dss.dao;

import com.evromex.gp.business.dss.vo.OneToOneInventoryComparisonVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.GPPart;

import java.util.Date;
import java.util.List;

public interface OneToOneInventoryDAO extends GenericDAO<GPPart,Long>{
	
	/**
	 * Product ids are primitive long, so callers cannot pass null; the part numbers arrive as a
	 * single String.
	 */
	public List<OneToOneInventoryComparisonVO> getOneToOneInventoryComparisonForProductsTab(
			SessionContext sessionContext, long product1Id, long product2Id,
			Date asOfDate, Date compareAsOfDate, String partsNos);
	
	/**
	 * The arguments are the same as for the products tab.
	 */
	public List<OneToOneInventoryComparisonVO> getOneToOneInventoryComparisonForStowageTab(
			SessionContext sessionContext, long product1Id, long product2Id,
			Date asOfDate, Date compareAsOfDate, String partsNos);

}
