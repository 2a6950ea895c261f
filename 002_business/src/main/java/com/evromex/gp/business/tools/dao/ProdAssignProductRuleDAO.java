/*
 * Data-access contract for product assignment rule records keyed by Long, adding nothing to
 * GenericDAO.
 */
package com.evromex.gp.business.tools.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ProdAssignProductRule;

public interface ProdAssignProductRuleDAO 
    extends GenericDAO<ProdAssignProductRule, Long> { 
}
