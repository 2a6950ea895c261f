/*
 * Data access contract for TaskmanProduct entities, adding one lookup that turns a list of product
 * ids into matching task ids.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.TaskmanProduct;

import java.util.List;

public interface TaskmanProductDAO extends GenericDAO<TaskmanProduct,Long>{
	List<Long> getTaskmanByProductId(SessionContext context, List<Long> productIdList,Boolean displayAll);	
}
