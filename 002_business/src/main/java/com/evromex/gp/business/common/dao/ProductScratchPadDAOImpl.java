/*
 * Interface for product scratch pad data access that extends the generic DAO with a per-session
 * content lookup returning generic domain objects.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ProductScratchPad;
import com.evromex.gp.domain.ScratchPad;

import java.util.List;

public interface ProductScratchPadDAOImpl extends
       GenericDAO<ProductScratchPad, Long>{

	public List<GenericDomainObject> findProductScratchPadContent(
			SessionContext sessionContext, ScratchPad scratchPad);
	
	
	
}
