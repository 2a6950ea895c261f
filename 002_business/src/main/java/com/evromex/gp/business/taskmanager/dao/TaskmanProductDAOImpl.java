/*
 * Resolves task ids for a list of product version ids by running one of two named Hibernate
 * queries, scoped to the carrier id and user name taken from the SessionContext. Numeric result
 * rows are converted to Long and null rows are skipped.
 */
package com.evromex.gp.business.taskmanager.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.TaskmanProduct;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

@SuppressWarnings("unchecked")
public class TaskmanProductDAOImpl extends GenericHibernateDAOImpl<TaskmanProduct, Long> implements
		TaskmanProductDAO {
/**
 * Named query used when displayAll is true; the next constant is used when it is false.
 */
private static final String GET_NONDRAFT_TASKMAN_BY_PRODUCT_ID_LIST =  "getNonDraftTaskMan.by.productList";
private static final String GET_PROGRESS_TASKMAN_BY_PRODUCT_ID_LIST = "getProgressTaskMan.by.productList";
/**
 * Parameter names must match those declared in the named queries.
 */
private static final String TASK_USER_NAME = "taskuserName";
private static final String PRODUCT_VRSN_ID_LIST = "productVrsnIds";

	
	public List<Long> getTaskmanByProductId(SessionContext sessionContext, List<Long> productIdList,Boolean displayAll) {
		List<Long> taskManIdList = new ArrayList<Long>();
		Object[] result=null;
		Query query=null;
		
		// displayAll is unboxed here, so a null value throws NullPointerException before any query
		// runs.
		if(displayAll){			
			query = this.getSession().getNamedQuery(GET_NONDRAFT_TASKMAN_BY_PRODUCT_ID_LIST);			
		}
		else{			
			query = this.getSession().getNamedQuery(GET_PROGRESS_TASKMAN_BY_PRODUCT_ID_LIST);
		}
		
		query.setLong("carrierId", sessionContext
				.getCarrierId());
		query.setString(TASK_USER_NAME, sessionContext.getUserName());

		query.setParameterList(PRODUCT_VRSN_ID_LIST, productIdList);
		
		List<Object> resultList = query.list();
		if (resultList != null && resultList.size() > 0) {
			result = resultList.toArray();
			for(int i=0;i<result.length;i++)
			{
				// Each row must be a BigDecimal or a ClassCastException is thrown; longValue drops
				// any fraction, so a row of 42 becomes 42L, and an empty result leaves the
				// returned list empty rather than null.
				BigDecimal objects = (BigDecimal)result[i];
				Long taskManId = null;
				
				if(objects!= null){
					taskManId = objects.longValue();
				}
				
				if(taskManId != null){
					taskManIdList.add(taskManId);
				}
			}
		} else {
			return taskManIdList;
		}

		return taskManIdList;
		
	}

}
