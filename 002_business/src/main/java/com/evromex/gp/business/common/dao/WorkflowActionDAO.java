/*
 * Gives WorkflowAction entities the generic Long-keyed DAO operations and adds no methods.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.WorkflowAction;

public interface WorkflowActionDAO extends GenericDAO<WorkflowAction, Long> {
}
