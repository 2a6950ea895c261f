package com.evromex.gp.business.containercatalog.manager;

import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AuditTrailLog;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.TaskmanLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContainerManager extends AbstractManager {
	/**
	 * Compares previous and new contents of a container and writes audit entries: REMOVED FROM
	 * SLOT, QTY CHANGE, RESEQUENCING and ADDED TO SLOT. An entry matches only when both the slot
	 * number and the child part number are equal. Every entry needs a non-null child part, slot
	 * and part type.
	 */
	public void insertAuditTrialLog(SessionContext sessionContext, Set<ContainerContents> newContents,
			Set<ContainerContents> prevContents, ContainerVrsn container) throws ContainerCatalogException {
		AuditTrailLog newAuditLog = null;
		List<AuditTrailLog> auditLogList = new ArrayList<AuditTrailLog>();

		// creating refernce map for new contents
		Map<Double, ArrayList<ContainerContents>> newContentsMap = new HashMap<Double, ArrayList<ContainerContents>>();
		ArrayList<ContainerContents> tempContainerContentsList = null;

		if (newContents != null && newContents.size() > 0) {
			for (ContainerContents containerContents : newContents) {
				if (newContentsMap.get(containerContents.getSlotNo()) != null) {
					tempContainerContentsList = newContentsMap.get(containerContents.getSlotNo());
					tempContainerContentsList.add(containerContents);
					newContentsMap.put(containerContents.getSlotNo(), tempContainerContentsList);
				} else {
					tempContainerContentsList = new ArrayList<ContainerContents>();
					tempContainerContentsList.add(containerContents);
					newContentsMap.put(containerContents.getSlotNo(), tempContainerContentsList);
				}
			}
		}

		boolean isDeleted = true;
		boolean isPartQtyChanged = false;

		String operationDesc = new String();
		String operationDetails = new String();
		ContainerContents tempContainerContents = null;

		if (prevContents != null && prevContents.size() > 0) {
			for (ContainerContents containerContents : prevContents) {
				tempContainerContentsList = new ArrayList<ContainerContents>();

				tempContainerContentsList = newContentsMap.get(containerContents.getSlotNo());

				// A slot with no new entries means the previous entry was removed.
				if (tempContainerContentsList != null && tempContainerContentsList.size() > 0) {
					for (ContainerContents containerContentsMapVal : tempContainerContentsList) {
						if (containerContents.getChildGPPart().getGpPartNo()
								.equals(containerContentsMapVal.getChildGPPart().getGpPartNo())) {
							isDeleted = false;

							tempContainerContents = containerContentsMapVal;

							// we previously set isDeleted=true and now we are in
							// inner for loop searching if the previous part in
							// outer for loop is in new contents or not
							// if it is found in second time list then set it to
							// false as it has gone still

							if (tempContainerContents != null) {
								// if current part is of type PART then do the
								// comparison
								if (tempContainerContents.getGpChildPartType().getPartTypeCode().equals("PART")) {
									if (!tempContainerContents.getQty().equals(containerContents.getQty())) {
										isPartQtyChanged = true;
									}
									if (!tempContainerContents.getSeqNo().equals(containerContents.getSeqNo())) {
										isPartQtyChanged = true;
									}
								}
								if (tempContainerContents.getGpChildPartType().getPartTypeCode().equals("CONTAINER")) {
									if (!tempContainerContents.getQty().equals(containerContents.getQty())) {
										isPartQtyChanged = true;
									}
									if (!tempContainerContents.getSeqNo().equals(containerContents.getSeqNo())) {
										isPartQtyChanged = true;
									}
								}
							}
							// Only the first new entry with the same part number in the slot is
							// consumed. If the same part appears twice in one slot of the new
							// contents, the second one stays in the map and is logged as added.
							break;
						}
					}
					if (!isDeleted) {
						// as we have set isDeleted=false that means the part
						// has not gone remove it from list so that it wont
						// duplicate it self in taskman step3
						tempContainerContentsList = newContentsMap.get(containerContents.getSlotNo());
						// Removing the matched entry is what makes the later loop work: whatever
						// is still in the map afterwards has no previous counterpart and is logged
						// as added. ArrayList.remove(Object) drops only the first element equal to
						// the match.
						tempContainerContentsList.remove(tempContainerContents);
						newContentsMap.put(containerContents.getSlotNo(), tempContainerContentsList);
					}
				}

				if (isDeleted) {
					operationDesc = "REMOVED FROM SLOT";
					operationDetails = new StringBuilder("sub container/part removed from slot# ")
							.append(containerContents.getSlotNo().toString()).toString();

					tempContainerContents = null;

					newAuditLog = new AuditTrailLog();
					newAuditLog.setParentEntityType("CONTAINER");
					newAuditLog.setParentEntityCode(container.getContainerVrsnCode());
					newAuditLog.setParentEntityName(container.getContainerName());
					newAuditLog.setParentEntityVersion(container.getVersionNo());

					newAuditLog.setSubEntityCode(containerContents.getChildGPPart().getGpPartNo());
					newAuditLog.setSubEntityName(containerContents.getChildGPPart().getGpPartName());
					newAuditLog.setSubEntityType(containerContents.getChildGPPart().getGpPartType().getPartTypeName());
					newAuditLog.setSubEntityVersion(1.0);

					newAuditLog.setAircraftLayoutCode(null);
					newAuditLog.setAircraftLayoutVersion(null);
					newAuditLog.setModuleProduct(null);
					newAuditLog.setModuleProductCode(null);
					newAuditLog.setProductVersion(null);

					newAuditLog.setOperation(operationDesc);
					newAuditLog.setOperationDetails(operationDetails);
					newAuditLog.setUserId(sessionContext.getUserId());
					newAuditLog.setUserName(sessionContext.getUserName());
					newAuditLog.setUpdatedDate(DateUtil.getDate());
					newAuditLog.setCarrierId(sessionContext.getCarrierId());

					auditLogList.add(newAuditLog);
				}
				if (isPartQtyChanged) {
					isPartQtyChanged = false;
					// Only PART and CONTAINER entries set the flag. One previous entry can produce
					// both a QTY CHANGE and a RESEQUENCING log.
					if (tempContainerContents != null && (tempContainerContents.getGpChildPartType().getPartTypeCode()
							.equals("PART") || tempContainerContents.getGpChildPartType().getPartTypeCode()
							.equals("CONTAINER"))) {
						if (!tempContainerContents.getQty().equals(containerContents.getQty())) {
							operationDesc = "QTY CHANGE";
							// The previous value comes first, then the new one. For example, a qty
							// going from 5 to 8 reads "updated from 5 to 8" in that order.
							operationDetails = new StringBuilder("sub container/part qty updated from ")
									.append(containerContents.getQty()).append(" to ")
									.append(tempContainerContents.getQty()).toString();
							
							newAuditLog = new AuditTrailLog();
							newAuditLog.setParentEntityType("CONTAINER");
							newAuditLog.setParentEntityCode(container.getContainerVrsnCode());
							newAuditLog.setParentEntityName(container.getContainerName());
							newAuditLog.setParentEntityVersion(container.getVersionNo());

							newAuditLog.setSubEntityCode(containerContents.getChildGPPart().getGpPartNo());
							newAuditLog.setSubEntityName(containerContents.getChildGPPart().getGpPartName());
							newAuditLog.setSubEntityType(containerContents.getChildGPPart().getGpPartType()
									.getPartTypeName());
							newAuditLog.setSubEntityVersion(1.0);

							newAuditLog.setAircraftLayoutCode(null);
							newAuditLog.setAircraftLayoutVersion(null);
							newAuditLog.setModuleProduct(null);
							newAuditLog.setModuleProductCode(null);
							newAuditLog.setProductVersion(null);

							newAuditLog.setOperation(operationDesc);
							newAuditLog.setOperationDetails(operationDetails);
							newAuditLog.setUserId(sessionContext.getUserId());
							newAuditLog.setUserName(sessionContext.getUserName());
							newAuditLog.setUpdatedDate(DateUtil.getDate());
							newAuditLog.setCarrierId(sessionContext.getCarrierId());

							auditLogList.add(newAuditLog);
						}
						if (!tempContainerContents.getSeqNo().equals(containerContents.getSeqNo())) {
							operationDesc = "RESEQUENCING";
							operationDetails = new StringBuilder("sub container/part seq no updated from ")
									.append(containerContents.getSeqNo()).append(" to ")
									.append(tempContainerContents.getSeqNo()).toString();

							newAuditLog = new AuditTrailLog();
							newAuditLog.setParentEntityType("CONTAINER");
							newAuditLog.setParentEntityCode(container.getContainerVrsnCode());
							newAuditLog.setParentEntityName(container.getContainerName());
							newAuditLog.setParentEntityVersion(container.getVersionNo());

							newAuditLog.setSubEntityCode(containerContents.getChildGPPart().getGpPartNo());
							newAuditLog.setSubEntityName(containerContents.getChildGPPart().getGpPartName());
							newAuditLog.setSubEntityType(containerContents.getChildGPPart().getGpPartType()
									.getPartTypeName());
							newAuditLog.setSubEntityVersion(1.0);

							newAuditLog.setAircraftLayoutCode(null);
							newAuditLog.setAircraftLayoutVersion(null);
							newAuditLog.setModuleProduct(null);
							newAuditLog.setModuleProductCode(null);
							newAuditLog.setProductVersion(null);

							newAuditLog.setOperation(operationDesc);
							newAuditLog.setOperationDetails(operationDetails);
							newAuditLog.setUserId(sessionContext.getUserId());
							newAuditLog.setUserName(sessionContext.getUserName());
							newAuditLog.setUpdatedDate(DateUtil.getDate());
							newAuditLog.setCarrierId(sessionContext.getCarrierId());

							auditLogList.add(newAuditLog);
						}
					}
				}
				// Resets the flag so the next previous entry starts out unmatched.
				isDeleted = true;
			}
		}
		if (newContentsMap != null && newContentsMap.size() > 0) {
			Set<Double> keySet = newContentsMap.keySet();
			// HashMap iteration order is not defined, so added entries are logged in no particular
			// slot order.
			for (Double key : keySet) {
				tempContainerContentsList = newContentsMap.get(key);
				for (ContainerContents containerContents : tempContainerContentsList) {
					operationDesc = "ADDED TO SLOT";
					operationDetails = "sub-container/part added ";
					// Part types other than PART or CONTAINER keep the generic text without a slot
					// number.
					if (containerContents.getGpChildPartType().getPartTypeCode().equals("PART"))
						operationDetails = new StringBuilder("part added to slot# ").append(
								containerContents.getSlotNo().toString()).toString();
					if (containerContents.getGpChildPartType().getPartTypeCode().equals("CONTAINER"))
						operationDetails = new StringBuilder("sub-container added to slot# ").append(
								containerContents.getSlotNo().toString()).toString();

					newAuditLog = new AuditTrailLog();
					newAuditLog.setParentEntityType("CONTAINER");
					newAuditLog.setParentEntityCode(container.getContainerVrsnCode());
					newAuditLog.setParentEntityName(container.getContainerName());
					newAuditLog.setParentEntityVersion(container.getVersionNo());

					newAuditLog.setSubEntityCode(containerContents.getChildGPPart().getGpPartNo());
					newAuditLog.setSubEntityName(containerContents.getChildGPPart().getGpPartName());
					newAuditLog.setSubEntityType(containerContents.getChildGPPart().getGpPartType().getPartTypeName());
					newAuditLog.setSubEntityVersion(1.0);

					newAuditLog.setAircraftLayoutCode(null);
					newAuditLog.setAircraftLayoutVersion(null);
					newAuditLog.setModuleProduct(null);
					newAuditLog.setModuleProductCode(null);
					newAuditLog.setProductVersion(null);

					newAuditLog.setOperation(operationDesc);
					newAuditLog.setOperationDetails(operationDetails);
					newAuditLog.setUserId(sessionContext.getUserId());
					newAuditLog.setUserName(sessionContext.getUserName());
					newAuditLog.setUpdatedDate(DateUtil.getDate());
					newAuditLog.setCarrierId(sessionContext.getCarrierId());

					auditLogList.add(newAuditLog);
				}
			}
		}
		// All entries are built before the first insert. An exception while building them is
		// thrown unwrapped, before anything is written. A failing insert is wrapped, and logs
		// already inserted before it are not removed here.
		try {
			if (auditLogList != null && auditLogList.size() > 0) {
				for (AuditTrailLog auditTrailLog : auditLogList) {
					this.getAuditTrailLogDAO().insert(sessionContext, auditTrailLog);
				}
			}
		} catch (Exception ex) {
			throw new ContainerCatalogException("TASKMAN_LOG_INSERT_FAILED", null, ex);
		}
	}

	/**
	 * Writes task log entries for the container change. Removed parts become UNLOADED and
	 * unmatched new entries become LOADED. A changed PART quantity becomes a single LOADED or
	 * UNLOADED entry for the difference. Sequence changes, and quantity changes of non-PART
	 * entries, produce no entry.
	 */
	public void insertTaskmanLog(SessionContext sessionContext, Set<ContainerContents> newContents,
			Set<ContainerContents> prevContents, Taskman activeTask, ContainerVrsn container)
			throws ContainerCatalogException {
		TaskmanLog newTaskmanLog = null;
		List<TaskmanLog> taskmanLogList = new ArrayList<TaskmanLog>();

		// creating refernce map for new contents
		Map<Double, ArrayList<ContainerContents>> newContentsMap = new HashMap<Double, ArrayList<ContainerContents>>();
		ArrayList<ContainerContents> tempContainerContentsList = null;

		if (newContents != null && newContents.size() > 0) {
			for (ContainerContents containerContents : newContents) {
				if (newContentsMap.get(containerContents.getSlotNo()) != null) {
					tempContainerContentsList = newContentsMap.get(containerContents.getSlotNo());
					tempContainerContentsList.add(containerContents);
					newContentsMap.put(containerContents.getSlotNo(), tempContainerContentsList);
				} else {
					tempContainerContentsList = new ArrayList<ContainerContents>();
					tempContainerContentsList.add(containerContents);
					newContentsMap.put(containerContents.getSlotNo(), tempContainerContentsList);
				}
			}
		}

		boolean isDeleted = true;
		boolean isPartQtyChanged = false;

		String operationDesc = new String();
		String subOperationDesc = new String();
		ContainerContents tempContainerContents = null;

		// Looked up once before the loops, even when no entries end up being written.
		EntityType entityType = this.getEntityTypeDAO().findEntityTypeByCode(sessionContext, "ContainerVrsn");
		// Builds "<code> Ver.#<version>". String.valueOf turns a null code into the text "null".
		String entityCode = new StringBuilder(String.valueOf(container.getContainerVrsnCode())).append(" Ver.#").append(
				container.getVersionNo().toString()).toString();

		if (prevContents != null && prevContents.size() > 0) {
			for (ContainerContents containerContents : prevContents) {
				// each previous entry starts unmatched
				isDeleted = true;
				tempContainerContents = null;

				tempContainerContentsList = new ArrayList<ContainerContents>();

				tempContainerContentsList = newContentsMap.get(containerContents.getSlotNo());

				if (tempContainerContentsList != null && tempContainerContentsList.size() > 0) {
					for (ContainerContents containerContentsMapVal : tempContainerContentsList) {
						if (containerContents.getChildGPPart().getGpPartNo()
								.equals(containerContentsMapVal.getChildGPPart().getGpPartNo())) {
							isDeleted = false;

							tempContainerContents = containerContentsMapVal;

							if (tempContainerContents != null
									&& tempContainerContents.getGpChildPartType().getPartTypeCode().equals("PART")
									&& !tempContainerContents.getQty().equals(containerContents.getQty())) {
								isPartQtyChanged = true;
							}
							// Only the first matching new entry is consumed. A duplicate part in
							// the same slot stays in the map and is logged as LOADED.
							break;
						}
					}
					if (!isDeleted) {
						// as we have set isDeleted=false that means the part
						// has not gone remove it from list so that it wont
						// duplicate it self in taskman step3
						tempContainerContentsList = newContentsMap.get(containerContents.getSlotNo());
						// Removing the matched entry leaves only unmatched new entries in the map,
						// so the loop below logs each of them once as LOADED. Only the first
						// element equal to the match is removed.
						tempContainerContentsList.remove(tempContainerContents);
						newContentsMap.put(containerContents.getSlotNo(), tempContainerContentsList);
					}
				} else {
					isDeleted = true;
				}
				// A changed quantity goes through the same path as a removal. The text is then
				// rewritten below, because tempContainerContents is still the matched new entry.
				if (isDeleted || isPartQtyChanged) {
					isDeleted = true;
					isPartQtyChanged = false;
					operationDesc = "UNLOADED";
					subOperationDesc = new StringBuilder(operationDesc).append(" ").append(
							containerContents.getChildGPPart().getGpPartNo()).append(" FROM SLOTNO: ").append(
							containerContents.getSlotNo().toString()).toString();

					if (tempContainerContents != null
							&& tempContainerContents.getGpChildPartType().getPartTypeCode().equals("PART")) {
						// The difference is taken after truncating each qty with longValue(). For
						// example, previous 3 and new 5 gives "LOADED [P] QTY# 2 INTO SLOTNO:
						// ...". Previous 5.7 and new 3.2 gives 5 - 3 = 2 with UNLOADED.
						if (tempContainerContents.getQty() > containerContents.getQty()) {
							operationDesc = "LOADED";
							subOperationDesc = new StringBuilder(operationDesc).append(" [").append(
									containerContents.getChildGPPart().getGpPartNo()).append("] QTY# ").append(
									tempContainerContents.getQty().longValue()
											- containerContents.getQty().longValue()).append(" INTO SLOTNO: ")
									.append(containerContents.getSlotNo().toString()).toString();
						} else {
							// Here the operation stays UNLOADED and the amount is previous minus
							// new. Equal truncated quantities yield QTY# 0.
							subOperationDesc = new StringBuilder(operationDesc).append(" [").append(
									containerContents.getChildGPPart().getGpPartNo()).append("] QTY# ").append(
									containerContents.getQty().longValue()
											- tempContainerContents.getQty().longValue()).append(" FROM SLOTNO: ")
									.append(containerContents.getSlotNo().toString()).toString();
						}
					}

					// Cleared so the next previous entry cannot reuse this match.
					tempContainerContents = null;

					newTaskmanLog = new TaskmanLog();
					newTaskmanLog.setTaskman(activeTask);
					newTaskmanLog.setEntityType(entityType);
					newTaskmanLog.setEntityId(container.getId());
					newTaskmanLog.setCarrierId(sessionContext.getCarrierId());
					newTaskmanLog.setOperationDesc(operationDesc);
					newTaskmanLog.setSubOperationDesc(subOperationDesc);
					newTaskmanLog.setObjectCode(containerContents.getChildGPPart().getGpPartNo());
					newTaskmanLog.setEntityCode(entityCode);
					newTaskmanLog.setPreviousValue("TEST");
					newTaskmanLog.setNewValue("TEST");
					newTaskmanLog.setFieldName("TEST");
					newTaskmanLog.setCreatedByUserName(sessionContext.getUserName());
					newTaskmanLog.setUpdatedByUserName(sessionContext.getUserName());

					taskmanLogList.add(newTaskmanLog);
				}
			}
		}
		if (newContentsMap != null && newContentsMap.size() > 0) {
			Set<Double> keySet = newContentsMap.keySet();
			for (Double key : keySet) {
				tempContainerContentsList = newContentsMap.get(key);
				for (ContainerContents containerContents : tempContainerContentsList) {
					operationDesc = "LOADED";
					subOperationDesc = new StringBuilder(operationDesc).append(" [").append(
							containerContents.getChildGPPart().getGpPartNo()).append("] INTO SLOTNO: ").append(
							containerContents.getSlotNo().toString()).toString();
					// Only PART entries carry a quantity. Other types are logged without QTY#.
					if (containerContents.getGpChildPartType().getPartTypeCode().equals("PART"))
						subOperationDesc = new StringBuilder(operationDesc).append(" [").append(
								containerContents.getChildGPPart().getGpPartNo()).append("] QTY# ").append(
								containerContents.getQty().toString()).append(" INTO SLOTNO: ").append(
								containerContents.getSlotNo().toString()).toString();

					newTaskmanLog = new TaskmanLog();
					newTaskmanLog.setTaskman(activeTask);
					newTaskmanLog.setEntityType(entityType);
					newTaskmanLog.setEntityId(container.getId());
					newTaskmanLog.setCarrierId(sessionContext.getCarrierId());
					newTaskmanLog.setOperationDesc(operationDesc);
					newTaskmanLog.setSubOperationDesc(subOperationDesc);
					newTaskmanLog.setObjectCode(containerContents.getChildGPPart().getGpPartNo());
					newTaskmanLog.setEntityCode(entityCode);
					newTaskmanLog.setPreviousValue("TEST");
					newTaskmanLog.setNewValue("TEST");
					newTaskmanLog.setFieldName("TEST");
					newTaskmanLog.setCreatedByUserName(sessionContext.getUserName());
					newTaskmanLog.setUpdatedByUserName(sessionContext.getUserName());

					taskmanLogList.add(newTaskmanLog);
				}
			}
		}
		try {
			if (taskmanLogList != null && taskmanLogList.size() > 0) {
				for (TaskmanLog taskmanLog : taskmanLogList) {
					this.getTaskmanLogDAO().insert(sessionContext, taskmanLog);
				}
			}
		} catch (Exception ex) {
			throw new ContainerCatalogException("TASKMAN_LOG_INSERT_FAILED", null, ex);
		}
	}

	/**
	 * Returns the part numbers of child parts that the part DAO no longer finds by id, joined with
	 * ", ", for example "P1, P2" in set iteration order. A null or empty set, or no missing parts,
	 * gives an empty string.
	 */
	public String getDeletedPartCodes(SessionContext sessionContext, Set<ContainerContents> containerContentsList) {
		String codes = new String();
		GPPart gpPart = null;

		if (containerContentsList != null && !containerContentsList.isEmpty()) {

			for (ContainerContents containerContents : containerContentsList) {
				// A null child part or id here throws before the lookup is made.
				gpPart = (GPPart) this.getPartDao().getById(containerContents.getChildGPPart().getId());
				if (gpPart == null) {
					if (codes.length() > 0)
						codes = new StringBuilder(codes).append(", ").append(
								containerContents.getChildGPPart().getGpPartNo()).toString();
					else
						codes = containerContents.getChildGPPart().getGpPartNo();
				}

			}
		}

		return codes;
	}

}
