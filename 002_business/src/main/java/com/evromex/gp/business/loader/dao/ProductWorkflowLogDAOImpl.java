/*
 * Binds the ProductWorkflowLog DAO interface to the generic Hibernate implementation and adds no
 * queries of its own.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ProductWorkflowLog;

public class ProductWorkflowLogDAOImpl extends GenericHibernateDAOImpl<ProductWorkflowLog, Long> implements ProductWorkflowLogDAO{

}
