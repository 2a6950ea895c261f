/*
 * DAO contract for ContainerWorkflowLog entities with Long keys, adding a lookup that returns Long
 * values for one container version.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerWorkflowLog;

import java.util.List;

public interface ContainerWorkflowLogDAO extends GenericDAO<ContainerWorkflowLog, Long>{

	public List<Long> fetchWorkflowLogByContainerId(
			SessionContext sessionContext, Long containerVrsnId);
}
