/*
 * Looks up workflow status types and statuses for a workflow type code by delegating to injected
 * DAOs. Null required codes are rejected with "WORKFLOW_INVALID_OBJECT", and any exception from a
 * DAO call is wrapped in a WorkflowException carrying a fetch-failed code. For the "TASKMAN" type,
 * the next-status list is then narrowed by the session user's roles, which are read through the
 * user DAO. The DAOs are plain fields filled through setters, so they must be set before any
 * lookup runs.
 */
package com.evromex.gp.business.common.manager;

import com.evromex.gp.business.common.dao.UserDAO;
import com.evromex.gp.business.common.dao.WorkflowActionDAO;
import com.evromex.gp.business.common.dao.WorkflowStatusDAO;
import com.evromex.gp.business.common.dao.WorkflowStatusTypeDAO;
import com.evromex.gp.business.common.exception.WorkflowException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.WorkflowStatus;
import com.evromex.gp.domain.WorkflowStatusType;

import java.util.ArrayList;
import java.util.List;

public class WorkflowManager extends AbstractManager {

	private WorkflowStatusDAO workflowStatusDAO;
	private WorkflowStatusTypeDAO workflowStatusTypeDAO;
	private WorkflowActionDAO workflowActionDAO;

	/**
	 * Read only by the role filter, which only runs for "TASKMAN" workflows.
	 */
	private UserDAO userDAO;

	/**
	 * The null check runs before the DAO call, so a null code never reaches the DAO. Runtime
	 * exceptions from the DAO are wrapped just like checked ones.
	 */
	public List<WorkflowStatusType> findAllWorkflowStatusTypes(SessionContext sessionContext, String workflowTypeCode) throws WorkflowException {

		if (workflowTypeCode == null) {
			throw new WorkflowException("WORKFLOW_INVALID_OBJECT", null, new NullPointerException());
		} else {
			try {
				return getWorkflowStatusTypeDAO().findAllWorkflowStatusTypes(sessionContext, workflowTypeCode);
			} catch (Exception ex) {
				throw new WorkflowException("WORKFLOW_STATUS_TYPE_FETCH_FAILED", null, ex);
			}
		}
	}

	public List<WorkflowStatus> findAllWorkflowStatuses(SessionContext sessionContext, String workflowTypeCode) throws WorkflowException {

		if (workflowTypeCode == null) {
			throw new WorkflowException("WORKFLOW_INVALID_OBJECT", null, new NullPointerException());
		} else {
			try {
				return getWorkflowStatusDAO().findAllWorkflowStatuses(sessionContext, workflowTypeCode);
			} catch (Exception ex) {
				throw new WorkflowException("WORKFLOW_STATUS_FETCH_FAILED", null, ex);
			}
		}
	}

	/**
	 * The previous status code may be null and is passed to the DAO unchanged; only the type and
	 * present codes are required.
	 */
	public List<WorkflowStatus> findAllNextWorkflowStatuses(SessionContext sessionContext, String workflowTypeCode,String presentWorkflowStatusTypeCode,String previousWorkflowStatusTypeCode) throws WorkflowException {

		// Always replaced by the DAO result, because both other paths either throw or assign it.
		List<WorkflowStatus> list = new ArrayList<WorkflowStatus>();
		
		if (workflowTypeCode == null || presentWorkflowStatusTypeCode == null ) {
			throw new WorkflowException("WORKFLOW_INVALID_OBJECT", null, new NullPointerException());
		} else {
			try {
				list =  getWorkflowStatusDAO().findAllNextWorkflowActions(sessionContext, workflowTypeCode,presentWorkflowStatusTypeCode,previousWorkflowStatusTypeCode);
			} catch (Exception ex) {
				throw new WorkflowException("WORKFLOW_STATUS_FETCH_FAILED", null, ex);
			}
		}	
		
		// The role filter runs outside the try block, so a failure while fetching roles propagates
		// as-is rather than as a WorkflowException.
		if( workflowTypeCode.equals("TASKMAN")){
			list = getWorkflowStatusBasedOnRole( sessionContext,presentWorkflowStatusTypeCode,list);
		}
		return list;
	}
	
	/**
	 * Narrows the next statuses down to those the logged-in user's roles allow.
	 */
	private List<WorkflowStatus> getWorkflowStatusBasedOnRole( SessionContext sessionContext ,String presentStatus,List<WorkflowStatus> list){
		
		// Roles are looked up by the session's user name and matched below by exact string
		// equality.
		List<String> loggedInUserRoles =  getUserDAO().fetchRolesForUser(sessionContext, sessionContext.getUserName() );

		// Shared by the second and third checks. Their present-status sets do not overlap, so at
		// most one of them fills it.
		List<WorkflowStatus> newlist = new ArrayList<WorkflowStatus>();
		
		// For these three states, a user without "GP-Approver" gets an empty list and so can make
		// no transition.
		if(  ( presentStatus.equals( "FINISHED") ||
				presentStatus.equals("INTERNALLY_APPROVED") ||
				presentStatus.equals("REQUESTOR_APPROVED"))&&
				!loggedInUserRoles .contains( "GP-Approver")){
			list = new ArrayList<WorkflowStatus>();
		}
		
		// A non-processor keeps every action except "START_WORKING". For example, [START_WORKING,
		// CANCEL] becomes [CANCEL].
		if(  ( presentStatus.equals("ASSIGNED") ||
				presentStatus.equals("REQUESTOR_REJECTED") ||
				presentStatus.equals("INTERNALLY_REJECTED")  )&&
				!loggedInUserRoles .contains( "GP-Processor")){
			
			for( WorkflowStatus status : list){
				if( status.getWorkflowAction().getWorkflowActionCode().equals( "START_WORKING") ){
					continue;
				}
				newlist.add(status);
			}
			
			list = newlist;
		}
		
		// "REQUESTOR_APPROVED" is left out of this check, so an approver in that state keeps the
		// full DAO list.
		if(  ( presentStatus.equals(  "FINISHED") ||
				presentStatus.equals("INTERNALLY_APPROVED")) &&
				loggedInUserRoles .contains( "GP-Approver") ){
			
			// Members of "GP Task Manager Team" see only the internal approve and reject actions;
			// other approvers see only the requestor ones. Any other action is dropped either way.
			if( loggedInUserRoles .contains( "GP Task Manager Team")){
				for( WorkflowStatus status : list){
					if( status.getWorkflowAction().getWorkflowActionCode().equals( "INTERNALLY_APPROVE") || 
							status.getWorkflowAction().getWorkflowActionCode().equals( "INTERNALLY_REJECT")  ){
						newlist.add(status);
					}
				}	
				
				list = newlist;
			}else{
				
				for( WorkflowStatus status : list){
					if( status.getWorkflowAction().getWorkflowActionCode().equals( "REQUESTOR_APPROVE") || 
							status.getWorkflowAction().getWorkflowActionCode().equals( "REQUESTOR_REJECT")  ){
						newlist.add(status);
					}
				}	
				
				list = newlist;
			}
			

		}
	
	
		return list;
	}

	public WorkflowStatus findInitialWorkflowStatus(SessionContext sessionContext, String workflowTypeCode) throws WorkflowException {

		if (workflowTypeCode == null) {
			throw new WorkflowException("WORKFLOW_INVALID_OBJECT", null, new NullPointerException());
		} else {
			try {
				return getWorkflowStatusDAO().findInitialWorkflowStatus(sessionContext, workflowTypeCode);
			} catch (Exception ex) {
				throw new WorkflowException("WORKFLOW_STATUS_FETCH_FAILED", null, ex);
			}
		}
	}

	public WorkflowStatus findLastWorkflowStatus(SessionContext sessionContext, String workflowTypeCode) throws WorkflowException {

		if (workflowTypeCode == null) {
			throw new WorkflowException("WORKFLOW_INVALID_OBJECT", null, new NullPointerException());
		} else {
			try {
				return getWorkflowStatusDAO().findLastWorkflowStatus(sessionContext, workflowTypeCode);
			} catch (Exception ex) {
				throw new WorkflowException("WORKFLOW_STATUS_FETCH_FAILED", null, ex);
			}
		}
	}

	/**
	 * The result is true only when the DAO's initial status loops on itself (previous type equals
	 * present type) and the given code equals that present type. For example, prev=NEW,
	 * present=NEW, with "NEW" passed in, gives true. If the DAO returns null, the result is false.
	 */
	public Boolean isInitailWorkflowStatus(SessionContext sessionContext, String workflowTypeCode, String workflowStatusTypeCode) throws WorkflowException {

		if (workflowTypeCode == null || workflowStatusTypeCode == null) {
			throw new WorkflowException("WORKFLOW_INVALID_OBJECT", null, new NullPointerException());
		} else {
			boolean isInitailWorkflowStatus = false;
			try {
				WorkflowStatus workflowStatus = getWorkflowStatusDAO().findInitialWorkflowStatus(sessionContext, workflowTypeCode);
				// A null previous or present type causes a NullPointerException, which the catch
				// below turns into "WORKFLOW_STATUS_FETCH_FAILED".
				if (workflowStatus != null && workflowStatus.getPrevWorkflowStatusType().getWorkflowStatusTypeCode().equals(workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode())) {
					isInitailWorkflowStatus = workflowStatusTypeCode.equals(workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode());
				}
			} catch (Exception ex) {
				throw new WorkflowException("WORKFLOW_STATUS_FETCH_FAILED", null, ex);
			}
			return isInitailWorkflowStatus;
		}
	}

	/**
	 * This mirrors the initial-status check, but the last status must have its present type equal
	 * to its next type. For example, present=CLOSED, next=CLOSED, with "CLOSED" passed in, gives
	 * true.
	 */
	public Boolean isLastWorkflowStatus(SessionContext sessionContext, String workflowTypeCode, String workflowStatusTypeCode) throws WorkflowException {

		if (workflowTypeCode == null || workflowStatusTypeCode == null) {
			throw new WorkflowException("WORKFLOW_INVALID_OBJECT", null, new NullPointerException());
		} else {
			boolean isLastWorkflowStatus = false;
			try {
				WorkflowStatus workflowStatus = getWorkflowStatusDAO().findLastWorkflowStatus(sessionContext, workflowTypeCode);
				if (workflowStatus != null && workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equals(workflowStatus.getNextWorkflowStatusType().getWorkflowStatusTypeCode())) {
					isLastWorkflowStatus = workflowStatusTypeCode.equals(workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode());
				}
			} catch (Exception ex) {
				throw new WorkflowException("WORKFLOW_STATUS_FETCH_FAILED", null, ex);
			}
			return isLastWorkflowStatus;
		}
	}

	/**
	 * Lookups read the DAO through this getter. If the DAO was never set, the resulting
	 * NullPointerException is wrapped as a fetch failure.
	 */
	public WorkflowStatusDAO getWorkflowStatusDAO() {
		return workflowStatusDAO;
	}

	public void setWorkflowStatusDAO(WorkflowStatusDAO workflowStatusDAO) {
		this.workflowStatusDAO = workflowStatusDAO;
	}

	public WorkflowStatusTypeDAO getWorkflowStatusTypeDAO() {
		return workflowStatusTypeDAO;
	}

	public void setWorkflowStatusTypeDAO(WorkflowStatusTypeDAO workflowStatusTypeDAO) {
		this.workflowStatusTypeDAO = workflowStatusTypeDAO;
	}

	public WorkflowActionDAO getWorkflowActionDAO() {
		return workflowActionDAO;
	}

	public void setWorkflowActionDAO(WorkflowActionDAO workflowActionDAO) {
		this.workflowActionDAO = workflowActionDAO;
	}


	public UserDAO getUserDAO() {
		return userDAO;
	}


	public void setUserDAO(UserDAO userDAO) {
		this.userDAO = userDAO;
	}	

}
