/*
 * Hibernate-based implementation of the product assignment rule contract; every operation comes
 * from the inherited GenericHibernateDAOImpl.
 */
package com.evromex.gp.business.tools.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ProdAssignProductRule;

public class ProdAssignProductRuleDAOImpl 
    extends GenericHibernateDAOImpl<ProdAssignProductRule, Long>
    implements ProdAssignProductRuleDAO { 
}
