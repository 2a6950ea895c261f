/*
 * Builds and optionally sends a notification email when a Taskman changes. doNotify saves the
 * session user name and asks processEmailData to choose a template code, subject and process name
 * from the state-change flags or the workflow action code. When isEmail is set, doNotify passes
 * the map to sendEmail. Each matched case in processEmailData calls buildEmailContent, which fills
 * in the task fields and sets the session user name to the requester. sendEmail adds carrier,
 * caterer and a timestamp before the notification manager is called, and doNotify restores the
 * saved user name in its finally block.
 */
package com.evromex.gp.business.taskmanager.util;

import com.evromex.gp.business.common.dao.UserDAO;
import com.evromex.gp.business.common.vo.UserAndCarrierVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.manager.NotificationManager;
import com.evromex.gp.core.util.DateFormatUtil;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.TeamUser;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TaskManagerNotificationUtil {

	private UserDAO userDAO;
	private NotificationManager notificationManager;
	private DateFormatUtil dateFormatUtil;
	
	/**
	 * Each collaborator is used on every matched notification: userDAO looks up the requester,
	 * dateFormatUtil formats the dates and the timestamp, and notificationManager delivers the
	 * mail.
	 */
	public TaskManagerNotificationUtil(UserDAO userDAO,NotificationManager notificationManager, DateFormatUtil dateFormatUtil){
		this.userDAO=userDAO;
		this.notificationManager=notificationManager;
		this.dateFormatUtil=dateFormatUtil;

		
	}

	
	/**
	 * The returned map always holds EMAIL_TEMPLATE_CONFIG_CODE, SUBJECT_TEXT and ProcessName, and
	 * a matched case also adds the task fields. The state-change flag is checked before the action
	 * code, so a RESUME action with isTaskStateChanged true still gets the hold/activate or notes
	 * subject. When nothing matches, the three keys map to null and no task fields are added.
	 */
	private Map<String,Object> processEmailData(SessionContext sessionContext,Taskman taskman,
			boolean isTaskStateChanged,boolean isTaskNotesChanged)  
	{
		Map<String,Object> data = new HashMap<String,Object>();
		StringBuffer userName=null;
		String subjectText=null;
		String processName=null;
		String emailTemplateConfigCode=null;
		String workflowActionCode=taskman.getWorkflowActionCode();
		
		// A task counts as active when onHold is null or 0; any other value means it is on hold.
		boolean isActive=taskman.getOnHold()==null||taskman.getOnHold()==0;
		TeamUser teamUser=taskman.getTeamUser();
		
	

		if (isTaskStateChanged){
			if (isTaskNotesChanged){
				subjectText="Galley Planning(GP) - ["+sessionContext.getCarrierCode()+"] Task No."+
						taskman.getTaskmanCode()+"  Internal Notes has been updated";

				processName ="Task Internal Notes has been updated";
			}else{
				// Example: carrier XX, task T1 and onHold 1 give "Galley Planning(GP) - [XX] Task
				// No.T1 has been  put on Hold", with two spaces because both literals carry one.
				subjectText="Galley Planning(GP) - ["+sessionContext.getCarrierCode()+"] Task No."+
						taskman.getTaskmanCode()+" has been "+
						((isActive)?" Activated":" put on Hold");

				processName ="Task has been "+((isActive)?" Activated":" put on Hold");
			}
			
			emailTemplateConfigCode="TASMAN_REQUESTOR_PROCESSOR";

			buildEmailContent(sessionContext,taskman,data);
		}else if("SUBMIT".equals(workflowActionCode)){
			subjectText="Galley Planning(GP) - ["+sessionContext.getCarrierCode()+"] A new Task No."+
					taskman.getTaskmanCode()+" has been raised";
			
			processName ="A new Task has been raised";
			
			// A flag of 1 selects the team template; any other value selects the processor
			// template.
			if (taskman.getIsAssignedToTeam()==1){
				emailTemplateConfigCode="TASMAN_REQUESTOR_TEAM";
			}else{
				emailTemplateConfigCode="TASMAN_REQUESTOR_PROCESSOR";
			}
			
			buildEmailContent(sessionContext,taskman,data);
		}else if ("ASSIGN".equals(workflowActionCode)){

			if (taskman.getIsAssignedToTeam()==1){
				emailTemplateConfigCode="TASMAN_REQUESTOR_TEAM";
			}else{
				emailTemplateConfigCode="TASMAN_REQUESTOR_PROCESSOR";
			}
			
			// A team user is required here. A missing first or last name becomes an empty string,
			// so first name Ann with no last name gives "Ann " in the subject.
			userName= new StringBuffer(((teamUser.getFirstName()!=null)?teamUser.getFirstName():""))
			.append(" ")
			.append((teamUser.getLastName()!=null)?teamUser.getLastName():"");
			
			subjectText="Galley Planning(GP) - ["+sessionContext.getCarrierCode()+"] Task No."+
					taskman.getTaskmanCode()+" has been assigned to "+userName;
			
			processName ="Task has been Assigned";
			
			buildEmailContent(sessionContext,taskman,data);
		}else if ("START_WORKING".equals(workflowActionCode)){
			
			emailTemplateConfigCode="TASMAN_REQUESTOR_PROCESSOR";
			
			subjectText="Galley Planning(GP) - ["+sessionContext.getCarrierCode()+"] Task No."+
					taskman.getTaskmanCode()+" has been marked as In Progress";
			
			processName ="Task has been marked as In Progress";
			
			buildEmailContent(sessionContext,taskman,data);
		}else if ("FINISH".equals(workflowActionCode)){
			
			emailTemplateConfigCode="TASMAN_REQUESTOR_PROCESSOR";
			
			subjectText="Galley Planning(GP) - ["+sessionContext.getCarrierCode()+"] Task No."+
					taskman.getTaskmanCode()+" is Finished and sent to you for your approval";
			
			processName ="Task is Finished and sent for approval";
			
			buildEmailContent(sessionContext,taskman,data);
		}else if ("INTERNALLY_APPROVE".equals(workflowActionCode)){
			
			// The four approve and reject actions use the approver template code; the other
			// actions with a single template use TASMAN_REQUESTOR_PROCESSOR.
			emailTemplateConfigCode="TASMAN_REQUESTOR_PROCESSOR_APPROVER";
			
			subjectText="Galley Planning(GP) - ["+sessionContext.getCarrierCode()+"] Task No."+
					taskman.getTaskmanCode()+" has been Internally Approved";
			
			processName ="Task is Internally Approved";
			
			buildEmailContent(sessionContext,taskman,data);
		}else if ("INTERNALLY_REJECT".equals(workflowActionCode)){
			
			emailTemplateConfigCode="TASMAN_REQUESTOR_PROCESSOR_APPROVER";
			
			subjectText="Galley Planning(GP) - ["+sessionContext.getCarrierCode()+"] Task No."+
					taskman.getTaskmanCode()+" has been Internally Rejected";
			
			processName ="Task has been Internally Rejected";

			buildEmailContent(sessionContext,taskman,data);
		}else if ("REQUESTOR_APPROVE".equals(workflowActionCode)){
			
			emailTemplateConfigCode="TASMAN_REQUESTOR_PROCESSOR_APPROVER";
			
			subjectText="Galley Planning(GP) - ["+sessionContext.getCarrierCode()+"] Task No."+
					taskman.getTaskmanCode()+" has been Approved";
			
			processName ="Task has been Approved";

			buildEmailContent(sessionContext,taskman,data);
		}else if ("REQUESTOR_REJECT".equals(workflowActionCode)){
			
			emailTemplateConfigCode="TASMAN_REQUESTOR_PROCESSOR_APPROVER";
			
			subjectText="Galley Planning(GP) - ["+sessionContext.getCarrierCode()+"] Task No."+
					taskman.getTaskmanCode()+" has been Approver Rejected";
			
			processName ="Task has been Airline Rejected";

			buildEmailContent(sessionContext,taskman,data);
		}else if ("CANCEL".equals(workflowActionCode)){
			
			emailTemplateConfigCode="TASMAN_REQUESTOR_PROCESSOR";
			
			subjectText="Galley Planning(GP) - ["+sessionContext.getCarrierCode()+"] Task No."+
					taskman.getTaskmanCode()+" has been Cancelled";
			
			processName ="Task has been Cancelled";

			buildEmailContent(sessionContext,taskman,data);
		}else if ("COMPLETE".equals(workflowActionCode)){
			
			emailTemplateConfigCode="TASMAN_REQUESTOR_PROCESSOR";
			
			subjectText="Galley Planning(GP) - ["+sessionContext.getCarrierCode()+"] Task No."+
					taskman.getTaskmanCode()+" has been Completed";
			
			processName ="Task has been Completed";

			buildEmailContent(sessionContext,taskman,data);
		}else if ("RESUME".equals(workflowActionCode)){
			
			emailTemplateConfigCode="TASMAN_REQUESTOR_PROCESSOR";
			
			subjectText="Galley Planning(GP) - ["+sessionContext.getCarrierCode()+"] Task No."+
					taskman.getTaskmanCode()+" has been Resumed";
			
			processName ="Task has been Resumed";

			buildEmailContent(sessionContext,taskman,data);
		}
		
		// These keys are written after every branch, so they are set whichever case ran. sendEmail
		// calls toString on the first two, so a null here throws, and doNotify catches and prints
		// that exception.
		data.put("EMAIL_TEMPLATE_CONFIG_CODE",emailTemplateConfigCode);
		data.put("SUBJECT_TEXT",subjectText);
		data.put("ProcessName",processName);

		return data;
	}


	/**
	 * The session context keeps the requester as its user name until doNotify gives the caller's
	 * back, so the mail goes to the requester.
	 */
	private void buildEmailContent(SessionContext sessionContext,Taskman taskman,Map<String,Object> data){
		
		data.put("TaskmanNo", taskman.getTaskmanCode());
		data.put("TaskmanName",taskman.getTaskmanName());
		
		// A workflow status with a present status type and a priority are required; a null in
		// either chain throws, and doNotify catches it.
		data.put("CurrentStatus",
		taskman.getWorkflowStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode());
		
		data.put("TaskmanPriority",
				taskman.getTaskmanPriority().getTaskmanPriorityCode());
		
		// the user lookup reads the user name from the session context
		sessionContext.setUserName(taskman.getRequestedBy());
		// The user name is not restored here; doNotify restores it in its finally block after the
		// mail has been sent.
		UserAndCarrierVO ucVO= userDAO.fetchUserAndCarrier(sessionContext);
		
		StringBuffer reqBy=
		new StringBuffer(ucVO.getUserFirsrName()!=null?ucVO.getUserFirsrName():"")
			.append(" ")
			.append(ucVO.getUserLastName()!=null?ucVO.getUserLastName():"");
		
		data.put("RequestedBy",
				reqBy.toString());
		
		StringBuffer assTo=
			new StringBuffer((taskman.getTeamUser().getFirstName()!=null)?taskman.getTeamUser().getFirstName():"")
		.append(" ")
		.append((taskman.getTeamUser().getLastName()!=null)?taskman.getTeamUser().getLastName():"");
		
		data.put("AssignedTo",
				assTo.toString());
		
		// The issue date is the only date that is null-checked and written as an empty string; the
		// requested and created dates go straight to the formatter.
		data.put("IssueDate",
				(taskman.getIssueDate()==null)?"":dateFormatUtil
						.getDateStringWithPreference(taskman.getIssueDate()));

		data.put("RequestedDate",
				dateFormatUtil
				.getDateStringWithPreference(taskman.getRequestedDate()));

		data.put("CreatedDate",dateFormatUtil
				.getDateStringWithPreference(taskman.getCreatedDate()));
		
	}
	
	/**
	 * Reads the code and subject chosen by processEmailData, then adds the carrier, the caterer
	 * and the current time, formatted by preference, to the same map. It passes the map to the
	 * notification manager and returns true whenever that call returns; failures surface as
	 * exceptions.
	 */
	private boolean sendEmail(SessionContext sessionContext,Taskman taskman,Map<String,Object> data) 
		throws GenericBusinessException{
		
		
		String emailTemplateConfigCode=data.get("EMAIL_TEMPLATE_CONFIG_CODE").toString();
		String subject=data.get("SUBJECT_TEXT").toString();
		
		data.put("Carrier",sessionContext.getCarrierName());
		data.put("Caterer", sessionContext.getCatererName());
		
		data.put("TimeStamp",dateFormatUtil
				.getDateTimeStringWithPreference(new Date())
				);
		
		notificationManager.sendEmail(sessionContext, 
				data, emailTemplateConfigCode, 
				subject);
		
		return true;
	}
	
	
	/**
	 * Same as the five-argument form with the notes flag false. Every exception is caught and
	 * printed, so a failed notification never reaches the caller. With isEmail false, the data is
	 * built but nothing is sent. The caller's user name is back in the session context when it
	 * returns.
	 */
	public void doNotify(SessionContext sessionContext,Taskman taskman,boolean isTaskStateChanged,boolean isEmail){
		
		// Saved before processEmailData runs, because buildEmailContent replaces it with the
		// requester.
		String sessionUserName=sessionContext.getUserName();
		try{
			Map<String,Object> data=
				processEmailData(sessionContext,taskman,isTaskStateChanged,false);
			if (data==null){
				return;
			}
			if (isEmail){
				sendEmail(sessionContext,taskman,data);
			}
		}catch(GenericBusinessException ge){
			ge.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			sessionContext.setUserName(sessionUserName);
		}
	}
	
	/**
	 * Passes isTaskNotesChanged through, unlike the four-argument form. When both flags are true,
	 * the subject reports an internal-notes update instead of a hold or activation. Exceptions are
	 * caught and printed here in the same way, and the caller's user name is restored before
	 * returning.
	 */
	public void doNotify(SessionContext sessionContext,Taskman taskman,
			boolean isTaskStateChanged,boolean isEmail,boolean isTaskNotesChanged){
		
		String sessionUserName=sessionContext.getUserName();
		try{
			Map<String,Object> data=
				processEmailData(sessionContext,taskman,isTaskStateChanged,isTaskNotesChanged);
			if (data==null){
				return;
			}
			if (isEmail){
				sendEmail(sessionContext,taskman,data);
			}
		}catch(GenericBusinessException ge){
			ge.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			// Runs after a normal return, an early return or a caught exception, so the requester
			// never stays in the session.
			sessionContext.setUserName(sessionUserName);
		}
	}
	
}
