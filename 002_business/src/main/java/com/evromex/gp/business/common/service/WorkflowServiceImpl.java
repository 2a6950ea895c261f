/*
 * Answers workflow queries, mostly by forwarding them to an injected WorkflowManager, and consults
 * a PreferenceManager to decide whether the container or product workflow is switched on.
 * findAllNextWorkflowStatuses depends on isWorkflowInUse: when the workflow is off, callers get
 * only the last status instead of the computed next ones, so the workflow jumps straight to its
 * end. The four fixed-type finders pass the codes CONTAINER, PRODUCT, TASKMAN and PUBLICATION to
 * the manager. Both managers must be set before use.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.common.manager.WorkflowManager;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.WorkflowStatus;
import com.evromex.gp.domain.WorkflowStatusType;

import java.util.ArrayList;
import java.util.List;

public class WorkflowServiceImpl extends AbstractService implements WorkflowService {
	/**
	 * The source of all workflow data; every public method except isWorkflowInUse reads it.
	 */
	private WorkflowManager workflowManager;
	/**
	 * Read only by isWorkflowInUse, and only for the CONTAINER and PRODUCT type codes.
	 */
	private PreferenceManager preferenceManager;
	
	public WorkflowManager getWorkflowManager() {
		return workflowManager;
	}

	public void setWorkflowManager(WorkflowManager workflowManager) {
		this.workflowManager = workflowManager;
	}

	
	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}

	public void setPreferenceManager(PreferenceManager preferenceManager) {
		this.preferenceManager = preferenceManager;
	}

	@Override
	public List<WorkflowStatusType> findAllWorkflowStatusTypes(SessionContext sessionContext, String workflowTypeCode) throws GenericBusinessException {
		return getWorkflowManager().findAllWorkflowStatusTypes(sessionContext, workflowTypeCode);
	}

	@Override
	public List<WorkflowStatus> findAllWorkflowStatuses(SessionContext sessionContext, String workflowTypeCode) throws GenericBusinessException {
		return getWorkflowManager().findAllWorkflowStatuses(sessionContext, workflowTypeCode);
	}

	@Override
	public List<WorkflowStatus> findAllNextWorkflowStatuses(SessionContext sessionContext, String workflowTypeCode, String presentWorkflowStatusTypeCode, String previousWorkflowStatusTypeCode) throws GenericBusinessException {
		
		List<WorkflowStatus> workflowStatuses = new ArrayList<WorkflowStatus>();
		
		
		// Calls this class's own isWorkflowInUse, so a subclass override changes which branch
		// runs; the Boolean result is unboxed here.
		if ( isWorkflowInUse(sessionContext, workflowTypeCode) ){
			workflowStatuses = getWorkflowManager().findAllNextWorkflowStatuses(sessionContext, workflowTypeCode, presentWorkflowStatusTypeCode,  previousWorkflowStatusTypeCode); 
		}else{
			// When the workflow is off, the list holds just the last status, as for "PRODUCT" when
			// PRODUCT_WORKFLOW_IN_USE is "false"; if the manager returns null, the list holds one
			// null entry.
			WorkflowStatus workflowStatus = getWorkflowManager().findLastWorkflowStatus(sessionContext, workflowTypeCode);
			workflowStatuses.add(workflowStatus);
			
		}
		
		
		return workflowStatuses;
		
		
		
	}

	@Override
	public WorkflowStatus findInitialWorkflowStatus(SessionContext sessionContext, String workflowTypeCode) throws GenericBusinessException {
		return getWorkflowManager().findInitialWorkflowStatus(sessionContext, workflowTypeCode);
	}

	@Override
	public WorkflowStatus findLastWorkflowStatus(SessionContext sessionContext, String workflowTypeCode) throws GenericBusinessException {
		return getWorkflowManager().findLastWorkflowStatus(sessionContext, workflowTypeCode);
	}

	@Override
	public Boolean isInitailWorkflowStatus(SessionContext sessionContext, String workflowTypeCode, String workflowStatusTypeCode) throws GenericBusinessException {
		return getWorkflowManager().isInitailWorkflowStatus(sessionContext, workflowTypeCode, workflowStatusTypeCode);

	}

	@Override
	public Boolean isLastWorkflowStatus(SessionContext sessionContext, String workflowTypeCode, String workflowStatusTypeCode) throws GenericBusinessException {
		return getWorkflowManager().isLastWorkflowStatus(sessionContext, workflowTypeCode, workflowStatusTypeCode);
	}

	


	@Override
	public Boolean isWorkflowInUse(SessionContext sessionContext, String workflowTypeCode) throws GenericBusinessException {
		// Defaults to true, so null and any code other than CONTAINER or PRODUCT, such as TASKMAN,
		// count as in use; the match ignores case, so "container" behaves like "CONTAINER".
		boolean isWorkflowInUse = true;
		
		if ( workflowTypeCode != null && workflowTypeCode.equalsIgnoreCase("CONTAINER")){
			
			// The preference value is cast to String, so a value of another type throws a
			// ClassCastException. Only a case-insensitive "true" turns the workflow on, while
			// null, "yes" or any other text turns it off.
			String preferenceValue = (String) getPreferenceManager().findPreference(sessionContext).getPreferenceValue("CONTAINER_WORKFLOW_IN_USE");
			isWorkflowInUse = ( preferenceValue != null && preferenceValue.equalsIgnoreCase("true"));
		}else if( workflowTypeCode != null && workflowTypeCode.equalsIgnoreCase("PRODUCT")){
			String preferenceValue = (String) getPreferenceManager().findPreference(sessionContext).getPreferenceValue("PRODUCT_WORKFLOW_IN_USE");
			isWorkflowInUse = ( preferenceValue != null && preferenceValue.equalsIgnoreCase("true"));
		}
		
		
		return isWorkflowInUse;

	}

	@Override
	public List<WorkflowStatusType> findAllContainerWorkflowStatusTypes(SessionContext sessionContext) throws GenericBusinessException {
		// Passes the same CONTAINER code that isWorkflowInUse compares against, ignoring case.
		return getWorkflowManager().findAllWorkflowStatusTypes(sessionContext, "CONTAINER");
	}
	
	@Override
	public List<WorkflowStatusType> findAllProductWorkflowStatusTypes(SessionContext sessionContext) throws GenericBusinessException {
		return getWorkflowManager().findAllWorkflowStatusTypes(sessionContext, "PRODUCT");
	}

	@Override
	public List<WorkflowStatusType> findAllTaskmanWorkflowStatusTypes(SessionContext sessionContext) throws GenericBusinessException {
		return getWorkflowManager().findAllWorkflowStatusTypes(sessionContext, "TASKMAN");
	}

	@Override
	public List<WorkflowStatusType> findAllPublisherWorkflowStatusTypes(SessionContext sessionContext) throws GenericBusinessException {
		// The publisher finder passes the code PUBLICATION, not a code spelled after its method
		// name.
		return getWorkflowManager().findAllWorkflowStatusTypes(sessionContext, "PUBLICATION");
	}	
}
