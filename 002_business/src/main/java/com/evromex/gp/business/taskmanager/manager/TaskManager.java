package com.evromex.gp.business.taskmanager.manager;

import com.evromex.gp.business.common.dao.UserDAO;
import com.evromex.gp.business.common.dao.WorkflowStatusDAO;
import com.evromex.gp.business.taskmanager.dao.TaskManagerDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanChangeTypeDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanCommentsDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanCommentsTypeDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanFileAttachmentDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanOperationTypeDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanPriorityDAO;
import com.evromex.gp.business.taskmanager.exception.TaskManagerException;
import com.evromex.gp.business.taskmanager.util.TaskManagerNotificationUtil;
import com.evromex.gp.business.taskmanager.util.TaskManagerUtil;
import com.evromex.gp.business.taskmanager.vo.TaskmanAffectedStation;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.manager.NotificationManager;
import com.evromex.gp.core.search.vo.SearchResult;
import com.evromex.gp.core.util.DateFormatUtil;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.TaskmanAircraftLayout;
import com.evromex.gp.domain.TaskmanCateringStation;
import com.evromex.gp.domain.TaskmanChangeType;
import com.evromex.gp.domain.TaskmanCommentsType;
import com.evromex.gp.domain.TaskmanContainerVrsn;
import com.evromex.gp.domain.TaskmanFltType;
import com.evromex.gp.domain.TaskmanLog;
import com.evromex.gp.domain.TaskmanOperationType;
import com.evromex.gp.domain.TaskmanPriority;
import com.evromex.gp.domain.TaskmanProduct;
import com.evromex.gp.domain.TaskmanStowage;
import com.evromex.gp.domain.TaskmanUserData;
import com.evromex.gp.domain.WorkflowStatus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Entirety of the manager logic for GP Task Manager.
 *
 */
public class TaskManager extends AbstractManager {

	public static final Logger logger = Logger.getLogger(TaskManager.class);
	private TaskmanOperationTypeDAO	                 taskmanOperationTypeDAO;
	private TaskmanChangeTypeDAO                     taskmanChangeTypeDAO;
	private TaskmanPriorityDAO                       taskmanPriorityDAO;
	private TaskmanCommentsDAO                       taskmanCommentsDAO;
	private TaskmanCommentsTypeDAO                   taskmanCommentsTypeDAO;
	private TaskManagerDAO                           taskManagerDAO;
	private TaskmanFileAttachmentDAO                 taskmanFileAttachmentDAO;
	private WorkflowStatusDAO                        workflowStatusDAO;
	private UserDAO                                  userDAO;
	private NotificationManager                      notificationManager;
	private JdbcTemplate                             jdbcTemplate;
	/**
	 * Static, so it is shared by every TaskManager instance. findTaskmanLog and
	 * findAllTaskmanUserData keep their log lists local and do not use it.
	 */

	/**
	 * @param workflowStatusDAO the workflowStatusDAO to set
	 */
	public void setWorkflowStatusDAO(WorkflowStatusDAO workflowStatusDAO) {
		this.workflowStatusDAO = workflowStatusDAO;
	}

	public TaskmanFileAttachmentDAO getTaskmanFileAttachmentDAO() {
		return taskmanFileAttachmentDAO;
	}

	public void setTaskmanFileAttachmentDAO(TaskmanFileAttachmentDAO taskmanFileAttachmentDAO) {
		this.taskmanFileAttachmentDAO = taskmanFileAttachmentDAO;
	}

	public TaskmanCommentsTypeDAO getTaskmanCommentsTypeDAO() {
		return taskmanCommentsTypeDAO;
	}

	public void setTaskmanCommentsTypeDAO(TaskmanCommentsTypeDAO taskmanCommentsTypeDAO) {
		this.taskmanCommentsTypeDAO = taskmanCommentsTypeDAO;
	}

	public TaskmanCommentsDAO getTaskmanCommentsDAO() {
		return taskmanCommentsDAO;
	}

	public void setTaskmanCommentsDAO(TaskmanCommentsDAO taskmanCommentsDAO) {
		this.taskmanCommentsDAO = taskmanCommentsDAO;
	}

	public TaskmanPriorityDAO getTaskmanPriorityDAO() {
		return taskmanPriorityDAO;
	}

	public void setTaskmanPriorityDAO(TaskmanPriorityDAO taskmanPriorityDAO) {
		this.taskmanPriorityDAO = taskmanPriorityDAO;
	}

	public TaskManagerDAO getTaskManagerDAO() {
		return taskManagerDAO;
	}

	public void setTaskManagerDAO(TaskManagerDAO taskManagerDAO) {
		this.taskManagerDAO = taskManagerDAO;
	}

	public TaskmanOperationTypeDAO getTaskmanOperationTypeDAO() {
		return taskmanOperationTypeDAO;
	}

	public void setTaskmanOperationTypeDAO(TaskmanOperationTypeDAO taskmanOperationTypeDAO) {
		this.taskmanOperationTypeDAO = taskmanOperationTypeDAO;
	}

	public TaskmanChangeTypeDAO getTaskmanChangeTypeDAO() {
		return taskmanChangeTypeDAO;
	}

	public void setTaskmanChangeTypeDAO(TaskmanChangeTypeDAO taskmanChangeTypeDAO) {
		this.taskmanChangeTypeDAO = taskmanChangeTypeDAO;
	}

	public UserDAO getUserDAO() {
		return userDAO;
	}

	public void setUserDAO(UserDAO userDAO) {
		this.userDAO = userDAO;
	}

	public NotificationManager getNotificationManager() {
		return notificationManager;
	}

	public void setNotificationManager(NotificationManager notificationManager) {
		this.notificationManager = notificationManager;
	}

	/**
	 * This method is used to find Next Workflow Status in Task
	 *
	 * @param sessionContext
	 * @param taskman
	 * @throws TaskManagerException
	 */
	private WorkflowStatus findWorkflowStatus(SessionContext sessionContext, Taskman taskman, String workflowActionCode) throws TaskManagerException {
		String NEXT_STATUS_TYPE_CODE = "";
		WorkflowStatus nextWorkflowStatus = null;

		// Each link from status to workflow type code must be present. A missing link raises
		// TASK_WORKFLOW_TYPE_NOT_EXIST before any lookup.
		if (taskman.getWorkflowStatus() != null && taskman.getWorkflowStatus().getPresentWorkflowStatusType() != null && taskman.getWorkflowStatus().getPresentWorkflowStatusType().getWorkflowType() != null && taskman.getWorkflowStatus().getPresentWorkflowStatusType().getWorkflowType().getWorkflowTypeCode() != null && taskman.getWorkflowStatus().getPresentWorkflowStatusType().getWorkflowType().getWorkflowTypeCode().length() >= 0) {

			// The action code is translated into the target status type code used to query the
			// transitions.
			NEXT_STATUS_TYPE_CODE = TaskManagerUtil.getWorkflowActionCode(workflowActionCode);

			List<WorkflowStatus> workflowStatuses = workflowStatusDAO.findAllNextWorkflowStatuses(sessionContext,
					taskman.getWorkflowStatus().getPresentWorkflowStatusType().getWorkflowType().getWorkflowTypeCode(), NEXT_STATUS_TYPE_CODE);
			if (workflowStatuses != null && workflowStatuses.size() > 0) {
				if (workflowStatuses.size() > 0) {
					// A cancel transition is matched by previous status type id and must exist.
					// Other actions are matched by status type code below and may yield null.
					if ("CANCELLED".equals(NEXT_STATUS_TYPE_CODE)) {
						for (WorkflowStatus object : workflowStatuses) {
							if (object.getPrevWorkflowStatusType().getId().longValue() == taskman.getWorkflowStatus()
									.getPresentWorkflowStatusType().getId().longValue()) {
								nextWorkflowStatus = object;
								break;
							}
						}

						if (nextWorkflowStatus == null) {
							throw new TaskManagerException("TASK_NEXT_WORKFLOW_STATUS_NOT_EXIST", null, new NullPointerException());
						}

						return nextWorkflowStatus;
					}

					// This loop does not break, so if several transitions share the current status
					// type code, the last one in DAO order wins. It returns null when none match,
					// and callers then keep the task's present status.
					for (WorkflowStatus workflowStatus : workflowStatuses) {
						if (workflowStatus.getPrevWorkflowStatusType() != null && workflowStatus.getPrevWorkflowStatusType().getWorkflowStatusTypeCode().equals(taskman.getWorkflowStatus()
								.getPresentWorkflowStatusType().getWorkflowStatusTypeCode())) {
							nextWorkflowStatus = workflowStatus;
						}
					}
					return nextWorkflowStatus;
				}
			} else {
				// An empty or null transition list means the workflow type has no status for this
				// action.
				throw new TaskManagerException("TASK_NEXT_WORKFLOW_STATUS_NOT_EXIST", null, new NullPointerException());
			}
		} else {
			throw new TaskManagerException("TASK_WORKFLOW_TYPE_NOT_EXIST", null, new NullPointerException());
		}
		return nextWorkflowStatus;
	}

	/**
	 * This method is used to insert Task when user submit task.
	 *
	 * @param sessionContext
	 * @param taskman
	 * @param isAssign
	 * @throws TaskManagerException
	 */
	public InsertResponse submitTask(SessionContext sessionContext, Taskman taskman, boolean isAssign) throws TaskManagerException {

		if (taskman == null) {
			throw new TaskManagerException("TASK_INVALID_OBJECT", null, new NullPointerException());
		}

		// fetch Next Workflow Status by passing current status type
		List<WorkflowStatus> workflowStatuses = workflowStatusDAO.findAllNextWorkflowStatuses(sessionContext,
				taskman.getWorkflowStatus().getPresentWorkflowStatusType().getWorkflowType().getWorkflowTypeCode(), isAssign ? "ASSIGNED" : "AWAITING_USER_ASSIGNMENT");
		if (workflowStatuses != null && workflowStatuses.size() > 0) {
			if (workflowStatuses.size() > 0) {
				// Only the first candidate is used, so the DAO's ordering decides the initial
				// status.
				taskman.setWorkflowStatus(workflowStatuses.get(0));
			}

			// Inserting happens before notifying, so no notification goes out when the insert
			// fails.
			InsertResponse response = insertTask(sessionContext, taskman);

			// doNotify contains the logic for sending the notifications.
			// 3rd parameter is taskStateChanged (boolean) - if the state of the task has changed - e.g. on-hold, active.
			// 4th parameter indicates whether an email is sent or not.
			doNotify(sessionContext, taskman, false, true);
			return response;
		} else {
			throw new TaskManagerException("TASK_INVALID_OBJECT", null, new NullPointerException());
		}
	}

	/**
	 * This method is used for notification purposes.
	 *
	 * @param sessionContext
	 * @param taskman
	 * @param isTaskStateChanged
	 * @param isEmail
	 * @param isNotesUpdated
	 */
	private void doNotify(SessionContext sessionContext, Taskman taskman,
			boolean isTaskStateChanged, boolean isEmail, boolean isNotesUpdated) {

		// Date formatting for the carrier of the current session.
		DateFormatUtil dateFormatUtil = new DateFormatUtil(this.getJdbcTemplate(),
				sessionContext.getCarrierId());

		// Instantiate notification helper, pass it the app user data access object, notification manager, and date format utils.
		TaskManagerNotificationUtil notificationUtil = new TaskManagerNotificationUtil(userDAO, notificationManager, dateFormatUtil);
		// doNotify contains the logic for sending the notifications.
		// 3rd parameter is taskStateChanged (boolean) - if the state of the task has changed - e.g. on-hold, active.
		// 4th parameter indicates whether an email is sent or not.
		notificationUtil.doNotify(sessionContext, taskman, isTaskStateChanged, isEmail, isNotesUpdated);

	}

	/**
	 * This method is used for notification purposes.
	 *
	 * @param sessionContext
	 * @param taskman
	 * @param isTaskStateChanged
	 * @param isEmail
	 */
	private void doNotify(SessionContext sessionContext, Taskman taskman, boolean isTaskStateChanged, boolean isEmail) {

		// Date formatting for the carrier of the current session.
		DateFormatUtil dateFormatUtil = new DateFormatUtil(this.getJdbcTemplate(),
				sessionContext.getCarrierId());

		// Instantiate notification helper, pass it the app user data access object, notification manager, and date format utils.
		TaskManagerNotificationUtil notificationUtil = new TaskManagerNotificationUtil(userDAO, notificationManager, dateFormatUtil);
		// doNotify contains the logic for sending the notifications.
		// 3rd parameter is taskStateChanged (boolean) - if the state of the task has changed - e.g. on-hold, active.
		// 4th parameter indicates whether an email is sent or not.
		notificationUtil.doNotify(sessionContext, taskman, isTaskStateChanged, isEmail);

	}

	/**
	 * This method is used insert the Task when a user creates a new task.
	 *
	 * @param sessionContext
	 * @param taskman
	 * @throws TaskManagerException
	 */
	public InsertResponse insertTask(SessionContext sessionContext, Taskman taskman) throws TaskManagerException {

		if (taskman == null) {
			throw new TaskManagerException("TASK_INVALID_OBJECT", null, new NullPointerException());
		}

		Long id = null;
		// Captured before persisting because the task is reloaded at 366 and this value is copied
		// back onto the reloaded user data.
		Integer isAssignedToTeam = taskman.getTaskmanUser().getIsAssignedToTeam();

		// Kept so the returned task carries the status the caller set, such as the one chosen in
		// submitTask, rather than only what the reload returns.
		WorkflowStatus currentStatus = taskman.getWorkflowStatus();

		if (taskman.getTaskmanFltTypes() != null) {
			for (TaskmanFltType fltType : taskman.getTaskmanFltTypes()) {
				TaskManagerUtil.assertMandatoryAttributes(sessionContext, fltType);
			}
		}

		if (taskman.getTaskmanCateringStations() != null) {
			for (TaskmanCateringStation taskmanCateringStation : taskman.getTaskmanCateringStations()) {
				TaskManagerUtil.assertMandatoryAttributes(sessionContext, taskmanCateringStation);
			}
		}

		if (taskman.getTaskmanAircraftLayouts() != null) {
			for (TaskmanAircraftLayout taskmanAircraftLayout : taskman.getTaskmanAircraftLayouts()) {
				TaskManagerUtil.assertMandatoryAttributes(sessionContext, taskmanAircraftLayout);
			}
		}

		if (taskman.getTaskmanProducts() != null) {
			for (TaskmanProduct taskmanProduct : taskman.getTaskmanProducts()) {
				TaskManagerUtil.assertMandatoryAttributes(sessionContext, taskmanProduct);
			}
		}

		if (taskman.getTaskmanStowages() != null) {
			for (TaskmanStowage taskmanStowage : taskman.getTaskmanStowages()) {
				TaskManagerUtil.assertMandatoryAttributes(sessionContext, taskmanStowage);
			}
		}

		if (taskman.getTaskmanContainers() != null) {
			for (TaskmanContainerVrsn taskmanContainerVrsn : taskman.getTaskmanContainers()) {
				TaskManagerUtil.assertMandatoryAttributes(sessionContext, taskmanContainerVrsn);
			}
		}

		if (taskman.getTeamUser() != null) {
			TaskManagerUtil.assertMandatoryAttributes(sessionContext, taskman.getTeamUser());
		}

		try {
			id = taskManagerDAO.insert(sessionContext, taskman);
		} catch (ConstraintViolationException e) {
			e.printStackTrace();
			throw new TaskManagerException("TASK_ALREADY_EXISTS", null, e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new TaskManagerException("TASK_INSERT_FAILED", null, e);
		}

		// generate Task Manager Code.
		try {
			// The task code is generated only after the row exists, then written with a second
			// update. A failure here is reported as TASK_UPDATE_FAILED, not as an insert failure.
			Long taskmanNumber = taskManagerDAO.generateTaskmanNumber(sessionContext);
			// This sets the code on the caller's object, so submitTask's notification sees the
			// generated code.
			taskman.setTaskmanCode(taskmanNumber);

			id = taskManagerDAO.update(sessionContext, taskman).getId();

		} catch (Exception e) {
			throw new TaskManagerException("TASK_UPDATE_FAILED", new Object[]{taskman.getTaskmanName()}, e);
		}

		// With a null or zero id the reload is skipped and the response carries the object as
		// passed in.
		if (id != null && id != 0) {
			taskman = getTaskManagerDAO().getById(id);
			taskman.getTaskmanUser().setIsAssignedToTeam(isAssignedToTeam);
			currentStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode();
			taskman.setWorkflowStatus(currentStatus);
		}

		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setObjectIds(new Long[]{id});
		insertResponse.setDomainObject(taskman);
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TASK_MANAGER_TASK_INSERT_SUCCESSFUL"));

		insertResponse.setTitle("Success");

		return insertResponse;
	}

	/**
	 * This method is used to update the Task.
	 *
	 * @param sessionContext
	 * @param taskman
	 * @param idsToDeleteComments
	 * @param idsToDeleteAttachments
	 * @throws TaskManagerException
	 */
	public UpdateResponse updateTask(SessionContext sessionContext, Taskman taskman, Long[] idsToDeleteComments, Long[] idsToDeleteAttachments,
			boolean isWorkflowUpdate, String workflowActionCode) throws TaskManagerException {

		List<Taskman> domainObjects = new ArrayList<Taskman>();

		if (taskman == null) {
			throw new TaskManagerException("TASK_INVALID_OBJECT", null, new NullPointerException());
		}

		boolean doWorkflow = false;
		// When isWorkflowUpdate is true, workflowActionCode must be non-null because length() is
		// called on it. An empty code means a plain update with no transition or notification.
		if (isWorkflowUpdate && workflowActionCode.length() > 0) {
			doWorkflow = true;
		}

		if (doWorkflow) {
			taskman.setWorkflowActionCode(workflowActionCode);

			WorkflowStatus nextWorkflowStatus = findWorkflowStatus(sessionContext, taskman, workflowActionCode);
			if (nextWorkflowStatus != null) {
				taskman.setWorkflowStatus(nextWorkflowStatus);
			}

			// Auto-assign the task to user derived from the next status-type.
			Long assignedToUser = TaskManagerUtil.findUserToAutoAssign(sessionContext, taskman, workflowActionCode);
			if (assignedToUser > 0) {
				taskman.setAssignedTo(assignedToUser);
			}
		}

		// The id must be positive or TASK_INVALID_ID is thrown. The stored task is loaded after
		// the workflow step and updated from the request.
		Taskman existTaskman = getTaskById(sessionContext, taskman.getId());

		if (existTaskman == null) {
			throw new TaskManagerException("TASK_NOT_EXIST", null, new NullPointerException());
		}

		if (taskman.getTaskmanFltTypes() != null) {
			for (TaskmanFltType fltType : taskman.getTaskmanFltTypes()) {
				TaskManagerUtil.assertMandatoryAttributes(sessionContext, fltType);
			}
		}

		if (taskman.getTaskmanCateringStations() != null) {
			for (TaskmanCateringStation taskmanCateringStation : taskman.getTaskmanCateringStations()) {
				TaskManagerUtil.assertMandatoryAttributes(sessionContext, taskmanCateringStation);
			}
		}

		if (taskman.getTaskmanAircraftLayouts() != null) {
			for (TaskmanAircraftLayout taskmanAircraftLayout : taskman.getTaskmanAircraftLayouts()) {
				TaskManagerUtil.assertMandatoryAttributes(sessionContext, taskmanAircraftLayout);
			}
		}

		if (taskman.getTaskmanProducts() != null) {
			for (TaskmanProduct taskmanProduct : taskman.getTaskmanProducts()) {
				TaskManagerUtil.assertMandatoryAttributes(sessionContext, taskmanProduct);
			}
		}

		if (taskman.getTaskmanStowages() != null) {
			for (TaskmanStowage taskmanStowage : taskman.getTaskmanStowages()) {
				TaskManagerUtil.assertMandatoryAttributes(sessionContext, taskmanStowage);
			}
		}

		if (taskman.getTaskmanContainers() != null) {
			for (TaskmanContainerVrsn taskmanContainerVrsn : taskman.getTaskmanContainers()) {
				TaskManagerUtil.assertMandatoryAttributes(sessionContext, taskmanContainerVrsn);
			}
		}

		if (taskman.getTeamUser() != null) {
			TaskManagerUtil.assertMandatoryAttributes(sessionContext, taskman.getTeamUser());
		}

		// An existing team user row (id > 0) is updated field by field so it keeps its identity.
		// In this branch the request must carry a team user. Otherwise the incoming team user,
		// possibly null, is attached as is.
		if (existTaskman.getTeamUser() != null && existTaskman.getTeamUser().getId() > 0) {

			existTaskman.getTeamUser().setTeamUserId(taskman.getTeamUser().getTeamUserId());
			existTaskman.getTeamUser().setName(taskman.getTeamUser().getName());
			existTaskman.getTeamUser().setFirstName(taskman.getTeamUser().getFirstName());
			existTaskman.getTeamUser().setLastName(taskman.getTeamUser().getLastName());
			existTaskman.getTeamUser().setEmailAddress(taskman.getTeamUser().getEmailAddress());
			existTaskman.getTeamUser().setIsTeam(taskman.getTeamUser().getIsTeam());
		} else {
			existTaskman.setTeamUser(taskman.getTeamUser());
		}

		// Only the fields listed here are copied onto the loaded entity. Any other field keeps its
		// stored value whatever the request holds.
		existTaskman.setTaskmanName(taskman.getTaskmanName());
		existTaskman.setRequestedBy(taskman.getRequestedBy());
		existTaskman.setAssignedTo(taskman.getAssignedTo());
		existTaskman.setTaskmanCode(taskman.getTaskmanCode());
		existTaskman.setEffDate(taskman.getEffDate());
		existTaskman.setIssueDate(taskman.getIssueDate());
		existTaskman.setRequestedDate(taskman.getRequestedDate());
		existTaskman.setTaskmanPriority(taskman.getTaskmanPriority());
		existTaskman.setTaskmanChangeType(taskman.getTaskmanChangeType());
		existTaskman.setWorkflowStatus(taskman.getWorkflowStatus());
		existTaskman.setProductOperationType(taskman.getProductOperationType());
		existTaskman.setContainerOperationType(taskman.getContainerOperationType());
		existTaskman.setOnHold(taskman.getOnHold());
		existTaskman.setIsAssignedToTeam(taskman.getIsAssignedToTeam());
		existTaskman.setAirlineDesc(taskman.getAirlineDesc());
		existTaskman.setInternalNotes(taskman.getInternalNotes());
		existTaskman.setPercentageComplete(taskman.getPercentageComplete());
		existTaskman.getTaskmanUser().setAssigner(taskman.getTaskmanUser().getAssigner());
		existTaskman.getTaskmanUser().setProcessor(taskman.getTaskmanUser().getProcessor());

		// For every child collection the remove helper runs before the add helper, both against
		// the loaded entity's collection and the request's collection.
		TaskManagerUtil.removedChildrenTaskmanFltType(existTaskman.getTaskmanFltTypes(), taskman.getTaskmanFltTypes());
		TaskManagerUtil.addChildrenTaskmanFltType(existTaskman.getTaskmanFltTypes(), taskman.getTaskmanFltTypes());

		TaskManagerUtil.removedChildrenTaskmanCateringStation(existTaskman.getTaskmanCateringStations(), taskman.getTaskmanCateringStations());
		TaskManagerUtil.addChildrenTaskmanCateringStation(existTaskman.getTaskmanCateringStations(), taskman.getTaskmanCateringStations());

		TaskManagerUtil.removedChildrenTaskmanAircraftLayout(existTaskman.getTaskmanAircraftLayouts(), taskman.getTaskmanAircraftLayouts());
		TaskManagerUtil.addChildrenTaskmanAircraftLayout(existTaskman.getTaskmanAircraftLayouts(), taskman.getTaskmanAircraftLayouts());

		TaskManagerUtil.removedChildrenTaskmanProduct(existTaskman.getTaskmanProducts(), taskman.getTaskmanProducts());
		TaskManagerUtil.addChildrenTaskmanProduct(existTaskman.getTaskmanProducts(), taskman.getTaskmanProducts());

		TaskManagerUtil.removedChildrenTaskmanStowage(existTaskman.getTaskmanStowages(), taskman.getTaskmanStowages());
		TaskManagerUtil.addChildrenTaskmanStowage(existTaskman.getTaskmanStowages(), taskman.getTaskmanStowages());

		TaskManagerUtil.removedChildrenTaskmanContainerVrsn(existTaskman.getTaskmanContainers(), taskman.getTaskmanContainers());
		TaskManagerUtil.addChildrenTaskmanContainerVrsn(existTaskman.getTaskmanContainers(), taskman.getTaskmanContainers());

		TaskManagerUtil.removedChildrenTaskmanComments(existTaskman.getTaskmanComments(), taskman.getTaskmanComments());
		TaskManagerUtil.addChildrenTaskmanComments(existTaskman.getTaskmanComments(), taskman.getTaskmanComments());

		TaskManagerUtil.removedChildrenTaskmanFileAttachments(existTaskman.getTaskmanFileAttachments(), taskman.getTaskmanFileAttachments());
		TaskManagerUtil.addChildrenTaskmanFileAttachments(existTaskman.getTaskmanFileAttachments(), taskman.getTaskmanFileAttachments());

		Taskman tskMan = null;
		try {
			// The deletions of comments and attachments run only after the entity update succeeds.
			// A failure in any of these steps is reported as TASK_UPDATE_FAILED.
			tskMan = taskManagerDAO.update(sessionContext, existTaskman);

			if (idsToDeleteComments != null && idsToDeleteComments.length > 0) {
				deleteComments(sessionContext, idsToDeleteComments);
			}

			if (idsToDeleteAttachments != null && idsToDeleteAttachments.length > 0) {
				deleteFileAttachments(sessionContext, idsToDeleteAttachments);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new TaskManagerException("TASK_UPDATE_FAILED", new Object[]{taskman.getTaskmanName()}, e);
		}

		try {
			// The task is reloaded after saving so the response reflects stored state, not the
			// request object.
			tskMan = getTaskById(sessionContext, tskMan.getId());
			domainObjects.add(tskMan);
		} catch (TaskManagerException te) {
			te.printStackTrace();
			throw te;
		}

		if (doWorkflow) {
			// doNotify contains the logic for sending the notifications.
			// 3rd parameter is taskStateChanged (boolean) - if the state of the task has changed - e.g. on-hold, active.
			// 4th parameter indicates whether an email is sent or not.
			doNotify(sessionContext, taskman, false, true);
		}

		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(new Long[]{tskMan.getId()});
		updateResponse.setDomainObjects(domainObjects);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TASK_MANAGER_TASK_UPDATE_SUCCESSFUL"));

		updateResponse.setTitle("Success");

		return updateResponse;
	}

	/**
	 * Method to activate or put on-hold a task.
	 *
	 * @param sessionContext
	 * @param taskman
	 * @param idsToDeleteComments
	 * @return
	 * @throws TaskManagerException
	 */
	public UpdateResponse activateTask(SessionContext sessionContext, Taskman taskman, Long[] idsToDeleteComments) throws TaskManagerException {

		boolean isTaskStateChanged = false;
		List<Taskman> domainObjects = new ArrayList<Taskman>();

		if (taskman == null) {
			throw new TaskManagerException("TASK_INVALID_OBJECT", null, new NullPointerException());
		}

		Taskman existTaskman = getTaskManagerDAO().getById(taskman.getId());

		if (existTaskman == null) {
			throw new TaskManagerException("TASK_NOT_EXIST", null, new NullPointerException());
		}

		Long newState = taskman.getOnHold();

		// Both onHold values must be non-null. The notification at 627 fires only when the value
		// actually changes.
		isTaskStateChanged = (existTaskman.getOnHold()).longValue() != newState.longValue();

		existTaskman.setOnHold(taskman.getOnHold());
		// Only onHold, internal notes, comments and attachments are taken from the request; other
		// fields keep their stored values.
		existTaskman.setInternalNotes(taskman.getInternalNotes());

		TaskManagerUtil.removedChildrenTaskmanComments(existTaskman.getTaskmanComments(), taskman.getTaskmanComments());
		TaskManagerUtil.addChildrenTaskmanComments(existTaskman.getTaskmanComments(), taskman.getTaskmanComments());
		
		TaskManagerUtil.removedChildrenTaskmanFileAttachments(existTaskman.getTaskmanFileAttachments(),
				taskman.getTaskmanFileAttachments());
		TaskManagerUtil.addChildrenTaskmanFileAttachments(existTaskman.getTaskmanFileAttachments(),
				taskman.getTaskmanFileAttachments());

		Taskman tskMan = null;
		try {
			tskMan = taskManagerDAO.update(sessionContext, existTaskman);

			if (idsToDeleteComments != null && idsToDeleteComments.length > 0) {
				deleteComments(sessionContext, idsToDeleteComments);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new TaskManagerException("TASK_UPDATE_FAILED", new Object[]{taskman.getTaskmanName()}, e);
		}

		try {
			tskMan = getTaskById(sessionContext, tskMan.getId());
		} catch (TaskManagerException te) {
			te.printStackTrace();
			throw te;
		}

		domainObjects.add(tskMan);

		if (isTaskStateChanged) {
			// doNotify contains the logic for sending the notifications.
			// 3rd parameter is taskStateChanged (boolean) - if the state of the task has changed - e.g. on-hold, active.
			// 4th parameter indicates whether an email is sent or not.
			doNotify(sessionContext, taskman, true, true);
		}

		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(new Long[]{tskMan.getId()});
		updateResponse.setDomainObjects(domainObjects);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TASK_MANAGER_TASK_UPDATE_SUCCESSFUL"));

		updateResponse.setTitle("Success");

		return updateResponse;
	}

	/**
	 * This method is used to update the workflow step.
	 *
	 * @param sessionContext
	 * @param taskmans
	 * @throws TaskManagerException
	 */
	public UpdateResponse updateWorkflowStatus(SessionContext sessionContext, List<Taskman> taskmans) throws TaskManagerException {

		List<Taskman> domainObjects = new ArrayList<Taskman>();
		// Slots stay null when a response carries no id. Because i only advances on a hit, the
		// filled ids come first and the nulls trail.
		Long[] updatedIds = new Long[taskmans.size()];
		String workflowActionCode = null;
		int i = 0;

		UpdateResponse response = null;
		for (Taskman taskman : taskmans) {

			workflowActionCode = taskman.getWorkflowActionCode();
			// Each task is always treated as a workflow update with its own action code. An
			// exception on one task stops the loop; earlier tasks have already been saved.
			response = updateTaskStatus(sessionContext, taskman, true, workflowActionCode);

			if (response != null && response.getDomainObjects() != null && response.getDomainObjects().size() > 0) {
				domainObjects.add((Taskman) response.getDomainObjects().get(0));
			}
			if (response != null && response.getUpdatedIds() != null && response.getUpdatedIds().length > 0) {
				updatedIds[i++] = response.getUpdatedIds()[0];
			}
		}

		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(updatedIds);
		updateResponse.setDomainObjects(domainObjects);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TASK_MANAGER_TASK_UPDATE_SUCCESSFUL"));

		updateResponse.setTitle("Success");

		return updateResponse;
	}

	/**
	 * This method is used to update the status of the task.
	 *
	 * @param sessionContext
	 * @param taskman
	 * @param isWorkflowUpdate
	 * @param workflowActionCode
	 * @throws TaskManagerException
	 */
	private UpdateResponse updateTaskStatus(SessionContext sessionContext, Taskman taskman, boolean isWorkflowUpdate, String workflowActionCode) throws TaskManagerException {

		List<Taskman> domainObjects = new ArrayList<Taskman>();

		if (taskman == null) {
			throw new TaskManagerException("TASK_INVALID_OBJECT", null, new NullPointerException());
		}

		boolean doWorkflow = false;

		// As in updateTask, workflowActionCode must be non-null here, and an empty code skips the
		// transition.
		if (isWorkflowUpdate && workflowActionCode.length() > 0) {
			doWorkflow = true;
		}

		if (doWorkflow) {
			WorkflowStatus nextWorkflowStatus = findWorkflowStatus(sessionContext, taskman, workflowActionCode);
			if (nextWorkflowStatus != null) {
				taskman.setWorkflowStatus(nextWorkflowStatus);
			}

			// Auto-assign the task to user derived from the next status-type.
			Long assignedToUser = TaskManagerUtil.findUserToAutoAssign(sessionContext, taskman, workflowActionCode);
			if (assignedToUser > 0) {
				taskman.setAssignedTo(assignedToUser);
			}
		}

		Taskman existTaskman = getTaskById(sessionContext, taskman.getId());

		if (existTaskman == null) {
			throw new TaskManagerException("TASK_NOT_EXIST", null, new NullPointerException());
		}

		// Only status, team user, assignment and assigner/processor are copied; every other stored
		// field is left unchanged.
		existTaskman.setWorkflowStatus(taskman.getWorkflowStatus());
		if (existTaskman.getTeamUser() != null && existTaskman.getTeamUser().getId() > 0) {
			existTaskman.getTeamUser().setTeamUserId(taskman.getTeamUser().getTeamUserId());
			existTaskman.getTeamUser().setName(taskman.getTeamUser().getName());
			existTaskman.getTeamUser().setFirstName(taskman.getTeamUser().getFirstName());
			existTaskman.getTeamUser().setLastName(taskman.getTeamUser().getLastName());
			existTaskman.getTeamUser().setEmailAddress(taskman.getTeamUser().getEmailAddress());
			existTaskman.getTeamUser().setIsTeam(taskman.getTeamUser().getIsTeam());
		} else {
			existTaskman.setTeamUser(taskman.getTeamUser());
		}
		existTaskman.setAssignedTo(taskman.getAssignedTo());
		existTaskman.setIsAssignedToTeam(taskman.getIsAssignedToTeam());

		existTaskman.getTaskmanUser().setAssigner(taskman.getTaskmanUser().getAssigner());
		existTaskman.getTaskmanUser().setProcessor(taskman.getTaskmanUser().getProcessor());
		
		Taskman tskMan = null;
		try {
			tskMan = taskManagerDAO.update(sessionContext, existTaskman);
		} catch (Exception e) {
			e.printStackTrace();
			throw new TaskManagerException("TASK_UPDATE_FAILED", new Object[]{taskman.getTaskmanName()}, e);
		}
		
		// insert TaskmanWorkflowLog if workflow is updated
		try {
			// The workflow log is written only for a transition and only after the entity update
			// succeeds, using the request object.
			if(doWorkflow) {
				taskManagerDAO.updateTaskmanWorkflowLog(sessionContext,taskman);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new TaskManagerException("TASK_UPDATE_FAILED", new Object[]{taskman.getTaskmanName()}, e);
		}

		try {
			tskMan = getTaskById(sessionContext, tskMan.getId());
			domainObjects.add(tskMan);
		} catch (TaskManagerException te) {
			te.printStackTrace();
			throw te;
		}

		if (doWorkflow) {
			// doNotify contains the logic for sending the notifications.
			// 3rd parameter is taskStateChanged (boolean) - if the state of the task has changed - e.g. on-hold, active.
			// 4th parameter indicates whether an email is sent or not.
			doNotify(sessionContext, taskman, false, true);
		}

		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(new Long[]{tskMan.getId()});
		updateResponse.setDomainObjects(domainObjects);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TASK_MANAGER_TASK_UPDATE_SUCCESSFUL"));

		updateResponse.setTitle("Success");

		return updateResponse;
	}

	/**
	 * This method is used to delete the Task
	 *
	 * @param sessionContext
	 * @param ids
	 * @throws GenericBusinessException
	 */
	public DeleteResponse deleteTask(SessionContext sessionContext, Long[] ids) throws GenericBusinessException {
		// The associations for these ids are cleared first; then each task goes with what its
		// mapping cascades (comments, attachments, its user), and the response names those deleted.
		deleteNonAssociatedObjects(sessionContext, ids);

		String[] exceptionCodes = {"TASK_INVALID_OBJECT",
				"TASK_DELETE_FAILED",
				"EXCEPTION_TASK_MANAGER_TASK_DELETE_SUCCESSFUL",
				"EXCEPTION_TASK_MANAGER_TASK_DELETE_PARTIAL"};
		return delete(sessionContext, ids, taskManagerDAO, exceptionCodes, TaskManagerException.class, true);
	}

	/**
	 * This method is used to fetch Task by Id
	 *
	 * @param sessionContext
	 * @param id
	 * @throws TaskManagerException
	 */
	public Taskman getTaskById(SessionContext sessionContext, Long id) throws TaskManagerException {
		Taskman taskman = null;
		// A null, zero or negative id is rejected with TASK_INVALID_ID before any DAO call.
		if (id != null && id > 0) {
			try {
				taskman = taskManagerDAO.fetchTaskmanById(sessionContext, id);
			} catch (Exception e) {
				throw new TaskManagerException("TASK_FETCH_FAILED", new Object[]{id}, e);
			}
		} else {
			throw new TaskManagerException("TASK_INVALID_ID", null, new NullPointerException());
		}

		return taskman;
	}

	/**
	 * This method is used to fetch Task by Id
	 *
	 * @param sessionContext
	 * @param id
	 * @throws TaskManagerException
	 */
	public Taskman findTaskById(SessionContext sessionContext, Long id) throws TaskManagerException {
		Taskman taskman = null;
		if (id != null && id > 0) {
			try {
				taskman = taskManagerDAO.findById(id, false);
			} catch (Exception e) {
				throw new TaskManagerException("TASK_FETCH_FAILED", new Object[]{id}, e);
			}
		} else {
			throw new TaskManagerException("TASK_INVALID_ID", null, new NullPointerException());
		}

		return taskman;
	}

	public List<Taskman> findByIds(SessionContext sessionContext, Long[] ids) throws TaskManagerException {
		// A null or empty array is rejected. The ids themselves become the message arguments on a
		// fetch failure.
		if (ids != null && ids.length > 0) {
			try {
				return taskManagerDAO.findByIds(sessionContext, ids);
			} catch (Exception e) {
				throw new TaskManagerException("TASK_FETCH_FAILED", ids, e);
			}
		} else {
			throw new TaskManagerException("TASK_INVALID_ID", null, new NullPointerException());
		}
	}

	/**
	 * This method is used to delete the particular comments while updating the Task
	 *
	 * @param sessionContext
	 * @param ids
	 * @throws GenericBusinessException
	 */
	private DeleteResponse deleteComments(SessionContext sessionContext, Long[] ids)
			throws GenericBusinessException {
		String[] exceptionCodes = {"TASKCOMMENTS_INVALID_OBJECT",
				"TASKCOMMENTS_DELETE_FAILED",
				"EXCEPTION_TASK_MANAGER_TASKCOMMENTS_DELETE_SUCCESSFUL",
				"EXCEPTION_TASK_MANAGER_TASKCOMMENTS_DELETE_PARTIAL"};
		// The codes are, in order: invalid object, failure, success and partial-success message
		// keys for the shared delete helper.
		return delete(sessionContext, ids, taskmanCommentsDAO, exceptionCodes, TaskManagerException.class);
	}

	/**
	 * This method is used to delete File Attachments while updating the Task
	 *
	 * @param sessionContext
	 * @param ids
	 * @return
	 * @throws GenericBusinessException
	 */
	private DeleteResponse deleteFileAttachments(SessionContext sessionContext, Long[] ids)
			throws GenericBusinessException {
		String[] exceptionCodes = {"FILE_ATTACHMENT_INVALID_OBJECT",
				"FILE_ATTACHMENT_DELETE_FAILED",
				"EXCEPTION_TASK_MANAGER_FILE_ATTACHMENT_DELETE_SUCCESSFUL",
				"EXCEPTION_TASK_MANAGER_FILE_ATTACHMENT_DELETE_PARTIAL"};
		return delete(sessionContext, ids, taskmanFileAttachmentDAO, exceptionCodes, TaskManagerException.class, false);
	}

	/**
	 * Method exists to remove dependencies between objects during the Task Manager deletion process.
	 *
	 * @param ids
	 * @throws GenericBusinessException
	 */
	private void deleteNonAssociatedObjects(SessionContext sessionContext, Long[] ids) throws GenericBusinessException {
		try {
			// SQL errors are wrapped as TASK_DELETE_FAILED with the ids as message arguments.
			taskManagerDAO.clearAssociation(sessionContext, ids);
		} catch (SQLException e) {
			throw new GenericBusinessException("TASK_DELETE_FAILED", ids, e);
		}
	}

	/**
	 * This method is used to fetch all Task Operation Types
	 *
	 * @param sessionContext
	 * @param entityType
	 * @throws TaskManagerException
	 */
	public List<TaskmanOperationType> findAllTaskmanOperationTypes(SessionContext sessionContext, String entityType)
			throws TaskManagerException {
		return getTaskmanOperationTypeDAO().findAllTaskmanOperationTypes(sessionContext, entityType);
	}

	/**
	 * This method is used to fetch all Task Change Types
	 *
	 * @param sessionContext
	 * @throws TaskManagerException
	 */
	public List<TaskmanChangeType> findAllTaskmanChangeTypes(SessionContext sessionContext)
			throws TaskManagerException {
		// Reference lists are scoped to the session's carrier.
		return getTaskmanChangeTypeDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * This method is used to fetch all Task Priorities
	 *
	 * @param sessionContext
	 * @throws TaskManagerException
	 */
	public List<TaskmanPriority> findAllTaskmanPriorities(SessionContext sessionContext)
			throws TaskManagerException {
		return getTaskmanPriorityDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * This method is used to fetch all Task Comments Types
	 *
	 * @param sessionContext
	 * @throws TaskManagerException
	 */
	public List<TaskmanCommentsType> findAllTaskmanCommentsTypes(SessionContext sessionContext)
			throws TaskManagerException {

		return getTaskmanCommentsTypeDAO().findAll(sessionContext.getCarrierId());
	}

	/**
	 * This method is used to fetch all Task Logs related to Task.
	 *
	 * @param sessionContext
	 * @param taskman
	 */
	public SearchResult findTaskmanLog(SessionContext sessionContext, Taskman taskman) {

		List<TaskmanLog> taskmanLogList = new ArrayList<TaskmanLog>();
		try {
			// The list is local to this call; if the fetch throws, an empty result is returned.
			taskmanLogList = taskManagerDAO.fetchTaskmanLogByTaskman(sessionContext, taskman);
		} catch (Exception e) {
			e.printStackTrace();
		}

		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();

		for (TaskmanLog object : taskmanLogList) {
			domainObjects.add(object);
		}

		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());

		return result;
	}

	/**
	 * This method is used to fetch all Task User Data
	 *
	 * @param sessionContext
	 * @param taskman
	 */
	public SearchResult findAllTaskmanUserData(SessionContext sessionContext, Taskman taskman) {

		List<TaskmanUserData> objects = new ArrayList<TaskmanUserData>();

		try {
			// If the fetch throws, objects stays the empty list and an empty result is returned.
			objects = taskManagerDAO.fetchTaskmanUserData(sessionContext, taskman);
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<TaskmanLog> taskmanLogList = null;
		try {
			taskmanLogList = taskManagerDAO.fetchTaskmanLogByTaskman(sessionContext, taskman);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The matching below runs against the log entries of the same task, loaded above. If they
		// could not be loaded, isMatch is left as the DAO returned it.
		if (taskmanLogList != null) {
			List<String> entities = new ArrayList<String>();
			String[] parts = null;
			String codeVersion = null;
			for (TaskmanUserData object : objects) {

				// The check runs over every earlier row, not just the previous one, so any later
				// repeat is blanked. The first row of each entity keeps its name because it is
				// recorded before any blanking.
				if (entities.contains(object.getEntity())) {//blank out a repeated entity so the entity column is not duplicated in the UI.
					object.setEntity("");
				} else {
					entities.add(object.getEntity());
				}

				// Each row needs a non-null code version, and each log entry needs a non-null
				// entity code, since both are split.
				codeVersion = object.getCodeVersion();

				// Only the text after the last " - " separator is compared. For example, "MEAL -
				// V3" gives "V3". A value with no separator is kept whole.
				parts = codeVersion.split(" - ");
				if (parts != null && parts.length > 0) {
					codeVersion = parts[parts.length - 1];
				}

				String entityCode = null;
				List<String> codes = null;
				for (TaskmanLog taskmanLog : taskmanLogList) {
					entityCode = taskmanLog.getEntityCode();

					// Each log entity code is split on the same separator and matched part by
					// part. A match needs whole-part equality, not a substring: "MEAL - V3"
					// matches code version "V3" but not "V". isMatch is only ever set to 1 here
					// and never cleared.
					parts = entityCode.split(" - ");
					if (parts != null && parts.length > 0) {
						codes = Arrays.asList(parts);

						if (codes != null && codes.size() > 0 && codes.contains(codeVersion)) {//if the code version matched any part of entity code, set the isMatch to 1.
							object.setIsMatch(1);
						}
					}

					parts = null;
				}
			}
		}

		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();

		for (TaskmanUserData object : objects) {
			domainObjects.add(object);
		}

		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());

		return result;
	}

	/**
	 * This method is used to fetch all Affected Stations
	 *
	 * @param sessionContext
	 * @param taskman
	 */
	public SearchResult findAffectedStations(SessionContext sessionContext, Taskman taskman) {

		List<TaskmanAffectedStation> objects = null;

		try {
			objects = taskManagerDAO.fetchTaskmanAffectedStations(sessionContext, taskman);
		} catch (Exception e) {
			e.printStackTrace();
		}

		SearchResult result = new SearchResult();
		List<GenericDomainObject> domainObjects = new ArrayList<GenericDomainObject>();

		// The DAO result may be null after a failure; an empty result is returned then.
		if (objects != null) {
			for (TaskmanAffectedStation object : objects) {
				domainObjects.add(object);
			}
		}

		result.setDomainObjects(domainObjects);
		result.setTotalNumberOfRecords(domainObjects.size());

		return result;
	}

	/**
	 * This method is used to find the Task Manager list based on Aircraft Layout Id
	 *
	 * @param sessionContext
	 * @param aircraftLayoutId
	 */
	public List<Taskman> findTaskmanByAircraftLayout(SessionContext sessionContext, Long aircraftLayoutId) {
		// No id check is made here; the id goes straight to the DAO.
		return getTaskManagerDAO().findTaskmanByAircraftLayoutId(sessionContext, aircraftLayoutId);
	}

	/**
	 * This method is to update the Task Internal Notes
	 *
	 * @param taskmanId
	 * @param internalNotes
	 * @return UpdateResponse
	 * @throws TaskManagerException
	 */
	public UpdateResponse updateTaskInternalNotes(SessionContext sessionContext,
			Long taskmanId, String internalNotes) throws TaskManagerException {
		// A null or non-positive id returns null instead of throwing, so callers must handle a
		// null response.
		if (taskmanId == null || taskmanId <= 0)
			return null;

		Taskman taskman = null;
		Taskman resultTaskman = null;
		List<Taskman> returnObjectsList = new ArrayList<Taskman>();

		try {
			// Any failure in loading or saving, including a missing task, is reported as
			// TASK_MANAGER_INTERNAL_NOTES_UPDATE_FAILED.
			taskman = getTaskManagerDAO().findById(taskmanId, false);
			taskman.setInternalNotes(internalNotes);

			resultTaskman = getTaskManagerDAO().update(taskman);
		} catch (Exception ex) {
			throw new TaskManagerException(
					"TASK_MANAGER_INTERNAL_NOTES_UPDATE_FAILED", null, ex);
		}
		
		returnObjectsList.add(resultTaskman);
		
		// doNotify contains the logic for sending the notifications.
		// 3rd parameter is taskStateChanged (boolean) - if the state of the task has changed - e.g. on-hold, active.
		// 4th parameter indicates whether an email is sent or not.
		// 5th parameter indicates that the internal notes were updated
		doNotify(sessionContext, taskman, true, true, true);
		
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(new Long[] { resultTaskman.getId() });
		updateResponse.setDomainObjects(returnObjectsList);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_TASK_MANAGER_INTERNAL_NOTES_UPDATE_SUCCESSFUL"));

		return updateResponse;
	}

	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
}
