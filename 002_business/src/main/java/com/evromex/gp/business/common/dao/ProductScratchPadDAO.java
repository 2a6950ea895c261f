/*
 * Lists product scratch pad entries of the session's user with a Hibernate criteria query,
 * fulfilling the ProductScratchPadDAOImpl interface.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ProductScratchPad;
import com.evromex.gp.domain.ScratchPad;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class ProductScratchPadDAO extends
       GenericHibernateDAOImpl<ProductScratchPad, Long> implements
       ProductScratchPadDAOImpl {

	public List<GenericDomainObject> findProductScratchPadContent(
			SessionContext sessionContext, ScratchPad scratchPad) {
		
		// The filter is on userId alone; the unchecked criteria result is returned as generic
		// domain objects.
		return getSession()
				.createCriteria(ProductScratchPad.class)
				.add(Restrictions.eq("userId", sessionContext.getUserId())).list();
	}

}
