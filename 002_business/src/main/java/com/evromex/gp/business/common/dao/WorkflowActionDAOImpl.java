/*
 * Implements the WorkflowAction DAO through the inherited generic Hibernate implementation alone,
 * with no members of its own.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.WorkflowAction;

public class WorkflowActionDAOImpl extends GenericHibernateDAOImpl<WorkflowAction, Long> implements WorkflowActionDAO {
}
