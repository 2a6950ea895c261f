/*
 * Maps workflow action codes to the status each action leads to, and reconciles a task's child
 * collections against an edited copy. Each child type has a pair of methods that compare elements
 * by numeric id, not by equals. The remove method drops existing children missing from the updated
 * set, and the add method appends updated children missing from the existing set. Run remove then
 * add, and the existing set ends up with the updated set's ids; both change it in place and return
 * nothing. The remaining helpers pick the next workflow status from a list, choose a user to
 * auto-assign for reject and cancel actions, and fill in missing audit fields from the session.
 */
package com.evromex.gp.business.taskmanager.util;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.TaskmanAircraftLayout;
import com.evromex.gp.domain.TaskmanCateringStation;
import com.evromex.gp.domain.TaskmanComments;
import com.evromex.gp.domain.TaskmanContainerVrsn;
import com.evromex.gp.domain.TaskmanFileAttachment;
import com.evromex.gp.domain.TaskmanFltType;
import com.evromex.gp.domain.TaskmanProduct;
import com.evromex.gp.domain.TaskmanStowage;
import com.evromex.gp.domain.WorkflowStatus;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaskManagerUtil {

	/**
	 * Keyed by action code, valued by the status a task enters after that action. It is filled
	 * once in the static block and only read after that. START_WORKING and RESUME both lead to
	 * IN_PROGRESS, so the map can't be inverted to recover the action from a status.
	 */
	private static Map<String, String> workflowActionStatusMap = new HashMap<String, String>();
	
	static {
		// Runs once when the class loads, so the map is complete before any lookup.
		workflowActionStatusMap.put("SUBMIT", "AWAITING_USER_ASSIGNMENT");
		workflowActionStatusMap.put("ASSIGN", "ASSIGNED");
		workflowActionStatusMap.put("START_WORKING", "IN_PROGRESS");
		workflowActionStatusMap.put("FINISH", "FINISHED");
		workflowActionStatusMap.put("INTERNALLY_APPROVE", "INTERNALLY_APPROVED");
		workflowActionStatusMap.put("REQUESTOR_APPROVE", "REQUESTOR_APPROVED");
		workflowActionStatusMap.put("COMPLETE", "COMPLETED");
		workflowActionStatusMap.put("CANCEL", "CANCELLED");
		workflowActionStatusMap.put("INTERNALLY_REJECT", "INTERNALLY_REJECTED");
		workflowActionStatusMap.put("REQUESTOR_REJECT", "REQUESTOR_REJECTED");
		workflowActionStatusMap.put("RESUME", "IN_PROGRESS");
		// REJECT goes back to DRAFT, while the two named reject actions have their own rejected
		// statuses.
		workflowActionStatusMap.put("REJECT", "DRAFT");

	}

	/**
	 * The argument is looked up as an action code and the result is the status it leads to; e.g.
	 * "FINISH" gives "FINISHED". A code not in the map, or null, gives null.
	 */
	public static String getWorkflowActionCode(String workflowActionCode) {
		return workflowActionStatusMap.get(workflowActionCode);
	}

	/**
	 * Deletes from existingSet each TaskmanFltType whose id appears nowhere in updatedSet. Every
	 * element of existingSet needs a non-null id, because its id is unboxed without a check.
	 */
	public static void removedChildrenTaskmanFltType(Set<TaskmanFltType> existingSet, Set<TaskmanFltType> updatedSet) {

		// A null or empty set has nothing to remove.
		if (existingSet == null || existingSet.size() == 0) {
			return;
		}

		// An empty or null update keeps no children, so every existing one is dropped. The add
		// method treats the same input as doing nothing.
		if (updatedSet == null || updatedSet.size() == 0) {
			existingSet.clear();
			return;
		}

		boolean matchFound = false;
		Set<TaskmanFltType> toBeDeletedSet = new HashSet<TaskmanFltType>();
		for (TaskmanFltType oldEntity : existingSet) {
			matchFound = false;
			for (TaskmanFltType newEntity : updatedSet) {
				// An updated child with no id is compared as -1, so it can only match an existing
				// id of -1. Example: existing ids {1,2,3} against updated ids {2,3,null} leave
				// only 1 unmatched.
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeDeletedSet.add(oldEntity);
			}
		}

		// Removal waits until after the loop and goes through a separate set, because removing
		// from existingSet while iterating over it could throw ConcurrentModificationException. In
		// the example, existingSet ends as {2,3}.
		if (toBeDeletedSet.size() > 0) {
			existingSet.removeAll(toBeDeletedSet);
		}

		return;
	}

	/**
	 * Appends each TaskmanFltType from updatedSet whose id is not already in existingSet. Children
	 * that are already present keep their existing instance and fields.
	 */
	public static void addChildrenTaskmanFltType(Set<TaskmanFltType> existingSet, Set<TaskmanFltType> updatedSet) {

		if (existingSet == null) {
			return;
		}

		if (updatedSet == null || updatedSet.size() == 0) {
			return;
		}

		// With nothing to compare against, every updated child, saved or new, is added directly.
		if (existingSet.size() == 0) {
			existingSet.addAll(updatedSet);
			return;
		}

		boolean matchFound = false;
		Set<TaskmanFltType> toBeAddedSet = new HashSet<TaskmanFltType>();
		for (TaskmanFltType newEntity : updatedSet) {
			matchFound = false;
			for (TaskmanFltType oldEntity : existingSet) {
				// Here the outer loop runs over the updated children, and one with a null id,
				// compared as -1, is added as new. Example: existing {2,3} with updated {2,3,null}
				// adds only the child without an id.
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeAddedSet.add(newEntity);
			}
		}

		// Collected first and added after the loop, so existingSet is not changed while it is
		// being iterated.
		if (toBeAddedSet.size() > 0) {
			existingSet.addAll(toBeAddedSet);
		}

	}
	// end of TaskmanFltType

	public static void removedChildrenTaskmanCateringStation(Set<TaskmanCateringStation> existingSet,
			Set<TaskmanCateringStation> updatedSet) {

		// Same id-based removal as the TaskmanFltType pair, applied to TaskmanCateringStation
		// children.
		if (existingSet == null || existingSet.size() == 0) {
			return;
		}

		if (updatedSet == null || updatedSet.size() == 0) {
			existingSet.clear();
			return;
		}

		boolean matchFound = false;
		Set<TaskmanCateringStation> toBeDeletedSet = new HashSet<TaskmanCateringStation>();
		for (TaskmanCateringStation oldEntity : existingSet) {
			matchFound = false;
			for (TaskmanCateringStation newEntity : updatedSet) {
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeDeletedSet.add(oldEntity);
			}
		}

		if (toBeDeletedSet.size() > 0) {
			existingSet.removeAll(toBeDeletedSet);
		}

		return;
	}

	/**
	 * Adds TaskmanCateringStation children whose ids are not yet present, using the same matching
	 * as the TaskmanFltType add method.
	 */
	public static void addChildrenTaskmanCateringStation(Set<TaskmanCateringStation> existingSet,
			Set<TaskmanCateringStation> updatedSet) {

		if (existingSet == null) {
			return;
		}

		if (updatedSet == null || updatedSet.size() == 0) {
			return;
		}

		if (existingSet.size() == 0) {
			existingSet.addAll(updatedSet);
			return;
		}

		boolean matchFound = false;
		Set<TaskmanCateringStation> toBeAddedSet = new HashSet<TaskmanCateringStation>();
		for (TaskmanCateringStation newEntity : updatedSet) {
			matchFound = false;
			for (TaskmanCateringStation oldEntity : existingSet) {
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeAddedSet.add(newEntity);
			}
		}

		if (toBeAddedSet.size() > 0) {
			existingSet.addAll(toBeAddedSet);
		}

	}
	// end of TaskmanCateringStation

	public static void removedChildrenTaskmanAircraftLayout(Set<TaskmanAircraftLayout> existingSet,
			Set<TaskmanAircraftLayout> updatedSet) {

		// TaskmanAircraftLayout removal: an empty update clears the set, otherwise children with
		// unmatched ids go.
		if (existingSet == null || existingSet.size() == 0) {
			return;
		}

		if (updatedSet == null || updatedSet.size() == 0) {
			existingSet.clear();
			return;
		}

		boolean matchFound = false;
		Set<TaskmanAircraftLayout> toBeDeletedSet = new HashSet<TaskmanAircraftLayout>();
		for (TaskmanAircraftLayout oldEntity : existingSet) {
			matchFound = false;
			for (TaskmanAircraftLayout newEntity : updatedSet) {
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeDeletedSet.add(oldEntity);
			}
		}

		if (toBeDeletedSet.size() > 0) {
			existingSet.removeAll(toBeDeletedSet);
		}

		return;
	}

	/**
	 * TaskmanAircraftLayout addition: children with null or unknown ids are appended, and matched
	 * ones are left as they are.
	 */
	public static void addChildrenTaskmanAircraftLayout(Set<TaskmanAircraftLayout> existingSet,
			Set<TaskmanAircraftLayout> updatedSet) {

		if (existingSet == null) {
			return;
		}

		if (updatedSet == null || updatedSet.size() == 0) {
			return;
		}

		if (existingSet.size() == 0) {
			existingSet.addAll(updatedSet);
			return;
		}

		boolean matchFound = false;
		Set<TaskmanAircraftLayout> toBeAddedSet = new HashSet<TaskmanAircraftLayout>();
		for (TaskmanAircraftLayout newEntity : updatedSet) {
			matchFound = false;
			for (TaskmanAircraftLayout oldEntity : existingSet) {
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeAddedSet.add(newEntity);
			}
		}

		if (toBeAddedSet.size() > 0) {
			existingSet.addAll(toBeAddedSet);
		}

	}
	// end of TaskmanAircraftLayout

	public static void removedChildrenTaskmanProduct(Set<TaskmanProduct> existingSet,
			Set<TaskmanProduct> updatedSet) {

		// TaskmanProduct removal follows the same rules: null or empty existing returns early, and
		// an empty update clears.
		if (existingSet == null || existingSet.size() == 0) {
			return;
		}

		if (updatedSet == null || updatedSet.size() == 0) {
			existingSet.clear();
			return;
		}

		boolean matchFound = false;
		Set<TaskmanProduct> toBeDeletedSet = new HashSet<TaskmanProduct>();
		for (TaskmanProduct oldEntity : existingSet) {
			matchFound = false;
			for (TaskmanProduct newEntity : updatedSet) {
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeDeletedSet.add(oldEntity);
			}
		}

		if (toBeDeletedSet.size() > 0) {
			existingSet.removeAll(toBeDeletedSet);
		}

		return;
	}

	/**
	 * TaskmanProduct addition: an empty existing set takes every updated child at once.
	 */
	public static void addChildrenTaskmanProduct(Set<TaskmanProduct> existingSet, Set<TaskmanProduct> updatedSet) {

		if (existingSet == null) {
			return;
		}

		if (updatedSet == null || updatedSet.size() == 0) {
			return;
		}

		if (existingSet.size() == 0) {
			existingSet.addAll(updatedSet);
			return;
		}

		boolean matchFound = false;
		Set<TaskmanProduct> toBeAddedSet = new HashSet<TaskmanProduct>();
		for (TaskmanProduct newEntity : updatedSet) {
			matchFound = false;
			for (TaskmanProduct oldEntity : existingSet) {
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeAddedSet.add(newEntity);
			}
		}

		if (toBeAddedSet.size() > 0) {
			existingSet.addAll(toBeAddedSet);
		}

	}
	// end of TaskmanProduct

	public static void removedChildrenTaskmanStowage(Set<TaskmanStowage> existingSet, Set<TaskmanStowage> updatedSet) {

		// TaskmanStowage removal, with matching by id value only.
		if (existingSet == null || existingSet.size() == 0) {
			return;
		}

		if (updatedSet == null || updatedSet.size() == 0) {
			existingSet.clear();
			return;
		}

		boolean matchFound = false;
		Set<TaskmanStowage> toBeDeletedSet = new HashSet<TaskmanStowage>();
		for (TaskmanStowage oldEntity : existingSet) {
			matchFound = false;
			for (TaskmanStowage newEntity : updatedSet) {
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeDeletedSet.add(oldEntity);
			}
		}

		if (toBeDeletedSet.size() > 0) {
			existingSet.removeAll(toBeDeletedSet);
		}

		return;
	}

	/**
	 * TaskmanStowage addition, appending only children whose id is new.
	 */
	public static void addChildrenTaskmanStowage(Set<TaskmanStowage> existingSet, Set<TaskmanStowage> updatedSet) {

		if (existingSet == null) {
			return;
		}

		if (updatedSet == null || updatedSet.size() == 0) {
			return;
		}

		if (existingSet.size() == 0) {
			existingSet.addAll(updatedSet);
			return;
		}

		boolean matchFound = false;
		Set<TaskmanStowage> toBeAddedSet = new HashSet<TaskmanStowage>();
		for (TaskmanStowage newEntity : updatedSet) {
			matchFound = false;
			for (TaskmanStowage oldEntity : existingSet) {
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeAddedSet.add(newEntity);
			}
		}

		if (toBeAddedSet.size() > 0) {
			existingSet.addAll(toBeAddedSet);
		}

	}
	// end of TaskmanStowage

	public static void removedChildrenTaskmanContainerVrsn(Set<TaskmanContainerVrsn> existingSet,
			Set<TaskmanContainerVrsn> updatedSet) {

		// TaskmanContainerVrsn removal, with the same null and empty handling as the other remove
		// methods.
		if (existingSet == null || existingSet.size() == 0) {
			return;
		}

		if (updatedSet == null || updatedSet.size() == 0) {
			existingSet.clear();
			return;
		}

		boolean matchFound = false;
		Set<TaskmanContainerVrsn> toBeDeletedSet = new HashSet<TaskmanContainerVrsn>();
		for (TaskmanContainerVrsn oldEntity : existingSet) {
			matchFound = false;
			for (TaskmanContainerVrsn newEntity : updatedSet) {
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeDeletedSet.add(oldEntity);
			}
		}

		if (toBeDeletedSet.size() > 0) {
			existingSet.removeAll(toBeDeletedSet);
		}

		return;
	}

	/**
	 * TaskmanContainerVrsn addition, where children without an id always count as new.
	 */
	public static void addChildrenTaskmanContainerVrsn(Set<TaskmanContainerVrsn> existingSet,
			Set<TaskmanContainerVrsn> updatedSet) {

		if (existingSet == null) {
			return;
		}

		if (updatedSet == null || updatedSet.size() == 0) {
			return;
		}

		if (existingSet.size() == 0) {
			existingSet.addAll(updatedSet);
			return;
		}

		boolean matchFound = false;
		Set<TaskmanContainerVrsn> toBeAddedSet = new HashSet<TaskmanContainerVrsn>();
		for (TaskmanContainerVrsn newEntity : updatedSet) {
			matchFound = false;
			for (TaskmanContainerVrsn oldEntity : existingSet) {
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeAddedSet.add(newEntity);
			}
		}

		if (toBeAddedSet.size() > 0) {
			existingSet.addAll(toBeAddedSet);
		}

	}
	// end of TaskmanContainerVrsn

	public static void removedChildrenTaskmanComments(Set<TaskmanComments> existingSet,
			Set<TaskmanComments> updatedSet) {

		if (existingSet == null || existingSet.size() == 0) {
			return;
		}

		if (updatedSet == null || updatedSet.size() == 0) {
			existingSet.clear();
			return;
		}

		boolean matchFound = false;
		Set<TaskmanComments> toBeDeletedSet = new HashSet<TaskmanComments>();
		for (TaskmanComments oldEntity : existingSet) {
			matchFound = false;
			for (TaskmanComments newEntity : updatedSet) {
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeDeletedSet.add(oldEntity);
			}
		}

		if (toBeDeletedSet.size() > 0) {
			existingSet.removeAll(toBeDeletedSet);
		}

		return;
	}

	/**
	 * Unlike the other add methods, a matched existing comment is updated in place with the
	 * updated entity's type and text, so edits to saved comments are kept. Its other fields stay
	 * as they were.
	 */
	public static void addChildrenTaskmanComments(Set<TaskmanComments> existingSet,
			Set<TaskmanComments> updatedSet) {

		if (existingSet == null) {
			return;
		}

		if (updatedSet == null || updatedSet.size() == 0) {
			return;
		}

		if (existingSet.size() == 0) {
			existingSet.addAll(updatedSet);
			return;
		}

		boolean matchFound = false;
		Set<TaskmanComments> toBeAddedSet = new HashSet<TaskmanComments>();
		for (TaskmanComments newEntity : updatedSet) {
			matchFound = false;
			for (TaskmanComments oldEntity : existingSet) {
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					// but this is mutable so lets update the changed fields
					oldEntity.setTaskmanCommentsType(newEntity.getTaskmanCommentsType());
					oldEntity.setComments(newEntity.getComments());
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeAddedSet.add(newEntity);
			}
		}

		if (toBeAddedSet.size() > 0) {
			existingSet.addAll(toBeAddedSet);
		}

	}
	// end of TaskmanComments
	
	
	public static void removedChildrenTaskmanFileAttachments(Set<TaskmanFileAttachment> existingSet,
			Set<TaskmanFileAttachment> updatedSet) {

		if (existingSet == null || existingSet.size() == 0) {
			return;
		}

		if (updatedSet == null || updatedSet.size() == 0) {
			existingSet.clear();
			return;
		}

		boolean matchFound = false;
		Set<TaskmanFileAttachment> toBeDeletedSet = new HashSet<TaskmanFileAttachment>();
		for (TaskmanFileAttachment oldEntity : existingSet) {
			matchFound = false;
			for (TaskmanFileAttachment newEntity : updatedSet) {
				// Unlike the other remove methods, a match here also copies the file contents,
				// name and description onto the existing attachment. Edits to saved attachments
				// are therefore applied during removal, not during the add step.
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					// but this is mutable so lets update the changed fields
					oldEntity.setFileContents(newEntity.getFileContents());
					oldEntity.setFileName(newEntity.getFileName());
					oldEntity.setDescription(newEntity.getDescription());
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeDeletedSet.add(oldEntity);
			}
		}

		if (toBeDeletedSet.size() > 0) {
			existingSet.removeAll(toBeDeletedSet);
		}

		return;
	}

	public static void addChildrenTaskmanFileAttachments(Set<TaskmanFileAttachment> existingSet,
			Set<TaskmanFileAttachment> updatedSet) {

		if (existingSet == null) {
			return;
		}

		if (updatedSet == null || updatedSet.size() == 0) {
			return;
		}

		if (existingSet.size() == 0) {
			existingSet.addAll(updatedSet);
			return;
		}

		boolean matchFound = false;
		Set<TaskmanFileAttachment> toBeAddedSet = new HashSet<TaskmanFileAttachment>();
		for (TaskmanFileAttachment newEntity : updatedSet) {
			matchFound = false;
			// Matched attachments are left untouched here, so calling this method without the
			// remove method first does not apply edits to saved attachments.
			for (TaskmanFileAttachment oldEntity : existingSet) {
				if (oldEntity.getId().longValue() == (newEntity.getId() == null ? -1 : newEntity.getId().longValue())) {
					// both are persistentobjects, so no need to set field by
					// field
					matchFound = true;
					break;
				}
			}
			if (!matchFound) {
				toBeAddedSet.add(newEntity);
			}
		}

		if (toBeAddedSet.size() > 0) {
			existingSet.addAll(toBeAddedSet);
		}

	}
	// end of TaskmanFileAttachment

	public static WorkflowStatus findNextWorkflowStatus(SessionContext sessionContext, List<WorkflowStatus> allNextWorkflowStatuses,
			Long nextWorkflowStatusId) {

		// Returns the first status whose next status type has the given id, or null when none
		// does. The list and the id must be non-null, and each entry needs a next status type with
		// an id.
		WorkflowStatus nextWorkflowStatus = null;

		for (WorkflowStatus entity : allNextWorkflowStatuses) {
			if (entity.getNextWorkflowStatusType().getId().longValue() == nextWorkflowStatusId.longValue()) {
				nextWorkflowStatus = entity;
				break;
			}
		}

		return nextWorkflowStatus;
	}

	/**
	 * The processor is chosen for CANCEL, INTERNALLY_REJECT and REQUESTOR_REJECT, and the
	 * requestor for REJECT; for those four codes taskman and its task user must be non-null. Any
	 * other code, including null, returns -1 without reading the task; e.g. "FINISH" returns -1.
	 */
	public static Long findUserToAutoAssign(SessionContext sessionContext, Taskman taskman, String workflowActionCode) {

		Long assignedToUser = -1L;

		if ("CANCEL".equals(workflowActionCode)) {
			assignedToUser = taskman.getTaskmanUser().getProcessor();
		} else if ("INTERNALLY_REJECT".equals(workflowActionCode)) {
			assignedToUser = taskman.getTaskmanUser().getProcessor();
		} else if ("REQUESTOR_REJECT".equals(workflowActionCode)) {
			assignedToUser = taskman.getTaskmanUser().getProcessor();
		} else if ("REJECT".equals(workflowActionCode)) {
			assignedToUser = taskman.getTaskmanUser().getRequestor();
		}

		return assignedToUser;
	}

	/**
	 * Fills in only the audit fields the entity lacks, using the clock and the session, and never
	 * overwrites a value already set. When both dates are missing they get the same timestamp.
	 */
	public static void assertMandatoryAttributes(SessionContext sessionContext, GenericDomainObject entity) {
		Date today = DateUtil.getCurrentTimeStamp();
		if (entity.getCreatedDate() == null) {
			entity.setCreatedDate(today);
		}
		if (entity.getUpdatedDate() == null) {
			entity.setUpdatedDate(today);
		}
		// A null or zero-length name counts as missing and is replaced with the session user's
		// name.
		if (entity.getCreatedByUserName() == null || entity.getCreatedByUserName().length() <= 0) {
			entity.setCreatedByUserName(sessionContext.getUserName());
		}
		if (entity.getUpdatedByUserName() == null || entity.getUpdatedByUserName().length() <= 0) {
			entity.setUpdatedByUserName(sessionContext.getUserName());
		}

		// A carrier id of zero or below counts as unset; e.g. 0 or -1 is replaced with the
		// session's carrier id.
		if (entity.getCarrierId() == null || entity.getCarrierId() <= 0) {
			entity.setCarrierId(sessionContext.getCarrierId());
		}
	}

}
