package com.evromex.gp.business.containercatalog.manager;
import com.evromex.gp.business.containercatalog.dao.ContainerDAO;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerContentsSimulationView;
import com.evromex.gp.domain.ContainerContentsWtView;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerWeightSummary;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.SDLRule;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Manages container versions: deleting them along with their dependent records, and looking them
 * up by id, part or type.
 */
public class ContainerManager extends AbstractManager {

	private ContainerDAO containerDAO;

	/**
	 * Delete containers and their dependent records
	 *
	 * @param sessionContext The SessionContext
	 * @param containerIds   The Ids of the containers to delete
	 * @return The delete response object
	 * @throws GenericBusinessException Any exception thrown
	 */
	public DeleteResponse deleteContainers(SessionContext sessionContext, Long[] containerIds)
			throws GenericBusinessException {

		// An empty array is rejected before any lookup is made. A null array fails on its length
		// with a NullPointerException.
		if (containerIds.length <= 0) {
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT", null, new NullPointerException());
		}

		// Top containers are gathered before anything changes, so they are still found for
		// versions that get deleted. They are later reported as dependent ids.
		List<Long> dependedIds = new ArrayList<Long>();

		for (Long id : containerIds) {
			List<Long> result = this.getContainerDAO().getTopContainersById(sessionContext, id);
			if (result != null && result.size() > 0) {
				dependedIds.addAll(result);
			}
		}

		String exceptionCodes[] = {
				"CONTAINER_INVALID_OBJECT",
				"CONTAINER_DELETE_FAILED",
				"EXCEPTION_CONTAINER_CATALOG_CONTAINER_DELETE_SUCCESSFUL",
				"EXCEPTION_CONTAINER_CATALOG_CONTAINER_DELETE_PARTIAL" };
		ArrayList<Long> idsToDelete = new ArrayList<Long>();
		ArrayList<Long> failedIds = new ArrayList<Long>();

		List<ContainerContents> containerContentsList = new ArrayList<ContainerContents>();
		List<ModuleContents> moduleContentsList = new ArrayList<ModuleContents>();
		List<SDLRule> sdlRules = null;
		List<ContainerVrsn> containerVrsnList = null;
		List<GPPart> gpPartList = null;
		Map<Long, String> containerCodesMap = new HashMap<Long, String>();
		Set<Long> effectedContianers = new HashSet<Long>();
		String containerCode = null;

		try {
			for (int i = 0; i < containerIds.length; i++) {
				// Codes are cached by id because the later cleanup steps need a version's code
				// after the version row itself is gone.
				containerCode = this.getContainerDAO().getKeyColumnValues(new Long[] { containerIds[i] });
				containerCodesMap.put(containerIds[i], containerCode);
				boolean isDelete = true;
				// The part, Taskman, module and rule checks run only when both the contents and
				// the version are active. Otherwise only the deadhead check can block the
				// deletion.
				if (this.getContainerDAO().isActiveContainerContents(sessionContext, containerCode)
						&& this.getContainerDAO()
								.checkIsItActiveContainerVrsnByContainerVrsnId(sessionContext, containerIds[i])) {
					Long dependantIds[] = this.getContainerDAO().findPartAssociation(sessionContext,
							new Long[] { containerIds[i] });

					if (dependantIds != null && dependantIds.length > 0) {
						for (Long contId : dependantIds) {

							// Any associated id other than the container itself blocks the
							// deletion.
							if (!contId.equals(containerIds[i])) {
								isDelete = false;
								break;
							}

						}
					}

					// Containers used in a Taskman container are not deleted
					if (isDelete && this.getTaskmanContainerVrsnDAO().isContainerUsedInTaskManContainer(sessionContext,
							containerIds[i])) {
						isDelete = false;
					}

					// Containers referenced by Module Contents are not deleted
					if (isDelete) {
						boolean isModule = false;
						moduleContentsList = this.getModuleContentDAO().getModuleContentByGPPartCode(sessionContext,
								containerCodesMap.get(containerIds[i]), containerIds[i], isModule);
						if (moduleContentsList == null) {
							// The lookup is retried with the flag set only when the first call
							// returns null. An empty list means nothing references the container
							// and no retry is made.
							isModule = true;
							moduleContentsList = this.getModuleContentDAO().getModuleContentByGPPartCode(sessionContext,
									containerCodesMap.get(containerIds[i]), containerIds[i], isModule);
						}
						if (moduleContentsList != null && moduleContentsList.size() > 0) {
							isDelete = false;
						}
					}

					// Containers referenced by Manage Rules are not deleted
					if (isDelete) {
						sdlRules = this.getManageRuleDAO().findSDLRulesByGPPartNo(sessionContext,
								containerCodesMap.get(containerIds[i]));
						if (sdlRules != null && sdlRules.size() > 0) {
							isDelete = false;
						}
					}
				}

				// Containers used as Deadhead containers are not deleted
				if (isDelete && this.getContainerDAO().isContainerUsedAsDeadheadContainer(sessionContext,
						containerIds[i])) {
					isDelete = false;
				}

				if (!isDelete) {
					failedIds.add(containerIds[i]);
				} else {
					idsToDelete.add(containerIds[i]);
					// Before the deletion, a neighbouring version is stretched to cover the gap.
					// Take A (eff 1, end 10) and B (eff 11, end 20). Deleting B sets A's end to
					// 20. Deleting A sets B's eff to 1.
					List<ContainerVrsn> list = this.getContainerDAO()
							.getContainerVrsnsByEffDateOrder(sessionContext.getCarrierId(), containerCode);
					// With a single version there is no neighbour, so no dates change.
					if (list != null && list.size() > 1) {
						boolean flag = false;
						int deleteIndex = 0;
						Date effDate = null;
						Date endDate = null;
						// The search runs from the newest end, so the last match in effective-date
						// order wins.
						for (int j = list.size() - 1; j >= 0; j--) {
							ContainerVrsn containerVrsn = list.get(j);
							if (containerVrsn.getId().equals(containerIds[i])) {
								flag = true;
								deleteIndex = j;
								effDate = containerVrsn.getEffDate();
								endDate = containerVrsn.getEndDate();
								break;
							}
						}
						if (flag) {
							ContainerVrsn updatedContainerVrsn = null;
							if (deleteIndex > 0) {
								updatedContainerVrsn = list.get(deleteIndex - 1);
								updatedContainerVrsn.setEndDate(endDate);
							}
							if (deleteIndex == 0) {
								updatedContainerVrsn = list.get(deleteIndex + 1);
								updatedContainerVrsn.setEffDate(effDate);
							}
							if (updatedContainerVrsn != null) {
								// Neighbours whose dates were moved are returned as dependent ids,
								// along with their own top containers.
								effectedContianers.add(updatedContainerVrsn.getId());
								this.getContainerDAO().update(sessionContext, updatedContainerVrsn, true);
							}
						}
					}
				}
			}
		} catch (Exception exception) {
			throw new ContainerCatalogException(exceptionCodes[1], new Object[] { idsToDelete }, exception);
		}

		DeleteResponse deleteResponse = null;
		if (idsToDelete.size() > 0) {

			// Part versions, workflow logs, weight summaries and Taskman links are removed before
			// the base delete call removes the version rows.
			for (Long containerId : idsToDelete) {

				// Deleting records from Container part version
				List<Long> containerPartVrsnList = this.getContainerPartVrsnDAO()
						.fetchContainerPartVrsnByContainerId(sessionContext, containerId);
				if (containerPartVrsnList != null && containerPartVrsnList.size() > 0) {
					for (Long containerPartId : containerPartVrsnList) {
						this.getContainerPartVrsnDAO().delete(containerPartId);
					}
				}

				// Deleting records from Container Workflow
				List<Long> containerWorkflow = this.getContainerWorkflowLogDAO()
						.fetchWorkflowLogByContainerId(sessionContext, containerId);
				if (containerWorkflow != null && containerWorkflow.size() > 0) {
					for (Long workflowLogId : containerWorkflow) {
						this.getContainerWorkflowLogDAO().delete(workflowLogId);
					}
				}

				// Deleting records from Container Weight Summary
				List<ContainerWeightSummary> containerWeightSummaryList = this.getContainerWeightSummaryDAO()
						.fetchWeightSummaryByContainerId(sessionContext, containerId);
				if (containerWeightSummaryList != null && containerWeightSummaryList.size() > 0) {
					for (ContainerWeightSummary weightSummary : containerWeightSummaryList) {
						this.getContainerWeightSummaryDAO().delete(weightSummary);
					}
				}

				// This can still match here, because the Taskman check above only ran for active
				// containers.
				if (this.getTaskmanContainerVrsnDAO().isContainerUsedInTaskManContainer(sessionContext, containerId)) {
					this.getTaskmanContainerVrsnDAO().deleteTaskmanContainerVrsn(sessionContext, containerId);
				}
			}

			try {
				deleteResponse = this.delete(sessionContext, idsToDelete.toArray(new Long[0]),
						containerDAO, exceptionCodes, ContainerCatalogException.class, true);
			} catch (Exception e) {
				throw new ContainerCatalogException(exceptionCodes[1], new Object[] { idsToDelete }, e);
			}

			// Ids the base delete could not remove are reported as failed, together with those
			// rejected by the checks.
			if (deleteResponse.getUndeletedIds().length > 0) {
				for (Long undeletedId : deleteResponse.getUndeletedIds()) {
					failedIds.add(undeletedId);
				}
			}
		}

		try {
			// Images, notes and contents are cleaned up only for ids the base delete reports as
			// deleted.
			if (deleteResponse != null) {
				if (deleteResponse.getDeletedIds() != null && deleteResponse.getDeletedIds().length > 0) {
					Long deleteIds[] = deleteResponse.getDeletedIds();
					for (int i = 0; i < deleteIds.length; i++) {
						int imageUsageCount = this.getImageUsageDAO().findImageUsageCountByEntityId(deleteIds[i]);
						int notesEntityCount = this.getNotesEntityDAO().findNotesEntityCountByEntityId(deleteIds[i],
								"CONTAINER_VRSN.HAS_CONTAINER_NOTES");
						if (imageUsageCount > 0) {
							this.getImageUsageDAO().deleteImageUsageByEntityId(sessionContext, deleteIds[i],
									"CONTAINER,CONTAINER(ICE)");
						}
						if (notesEntityCount > 0) {
							this.getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext, deleteIds[i],
									"CONTAINER_VRSN.HAS_CONTAINER_NOTES");

						}

						// Deleting records from Container Contents
						ContainerContents contents = this.getContainerContentsDAO()
								.findContentsByContainerVrsnId(sessionContext, deleteIds[i]);
						if (contents != null) {
							this.getContainerContentsDAO().updateBeforeDelete(sessionContext, contents);
							this.getContainerContentsDAO().delete(contents);
						}

						// When no version of the code is left, the module contents, the container
						// contents that reference the part number, and the part itself are removed
						// as well.
						containerVrsnList = getContainerDAO().findByCode("containerVrsnCode",
								containerCodesMap.get(deleteIds[i]), sessionContext.getCarrierId());
						if (containerVrsnList == null || containerVrsnList.size() <= 0) {
							// Deleting records from Module Contents
							moduleContentsList = this.getModuleContentDAO()
									.findModuleContentByGPPartCode(sessionContext, containerCodesMap.get(deleteIds[i]));
							if (moduleContentsList != null && moduleContentsList.size() > 0) {
								for (ModuleContents moduleContent : moduleContentsList) {
									this.getModuleContentDAO().updateBeforeDelete(sessionContext, moduleContent);
									this.getModuleContentDAO().delete(moduleContent);
								}
							}

							// Delete containers from containercontents
							containerContentsList = this.getContainerContentsDAO()
									.fetchContainerByPartNo(sessionContext, containerCodesMap.get(deleteIds[i]));
							if (containerContentsList != null && containerContentsList.size() > 0) {
								for (ContainerContents containerContent : containerContentsList) {
									this.getContainerContentsDAO().updateBeforeDelete(sessionContext,containerContent);
									this.getContainerContentsDAO().delete(containerContent);
								}
							}

							gpPartList = getPartDao().findByCode("gpPartNo", containerCodesMap.get(deleteIds[i]),
									sessionContext.getCarrierId());
							if (gpPartList != null && gpPartList.size() > 0) {
								// Only the first matching part is deleted.
								this.getPartDao().delete(gpPartList.get(0));
							}
						}
					}
				}
			}

		} catch (Exception e) {
			throw new ContainerCatalogException(exceptionCodes[1], new Object[] { idsToDelete }, e);
		}

		List<Long> finalDependentIds = new ArrayList<Long>();
		if (effectedContianers != null && effectedContianers.size() > 0) {
			finalDependentIds.addAll(effectedContianers);
		}

		List<Long> newDependentIds = new ArrayList<Long>();
		// Any failure while finding top containers is ignored. The response then simply lacks
		// those ids.
		try {
			for (Long containerId : effectedContianers) {
				if (containerId != null) {
					newDependentIds = this.getContainerDAO().getTopContainersById(sessionContext, containerId);
				}

				if (newDependentIds != null && newDependentIds.size() > 0) {
					finalDependentIds.addAll(newDependentIds);
				}
			}
		} catch (Exception exception) {
		}

		if (dependedIds != null && dependedIds.size() > 0) {
			finalDependentIds.addAll(dependedIds);
		}

		// Any failure replaces the response from the base delete. The message lists the key values
		// of the failed ids, and only the undeleted ids are set.
		if (failedIds.size() > 0) {
			deleteResponse = new DeleteResponse(getContainerDAO().getPersistentClass());
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(exceptionCodes[3], new Object[] {
					getContainerDAO().getKeyColumnValues(failedIds.toArray(new Long[0])) }));
			deleteResponse.setUndeletedIds(failedIds.toArray(new Long[0]));
		}

		if (idsToDelete.size() > 0) {
			// Ids that were deleted are never reported as dependents. removeAll also drops their
			// duplicates.
			finalDependentIds.removeAll(idsToDelete);
		}
		if (finalDependentIds != null && finalDependentIds.size() > 0) {
			// The response is never null here. Every id went either to idsToDelete, which sets it,
			// or to failedIds, which replaces it.
			deleteResponse.setDependentIds(finalDependentIds.toArray(new Long[0]));
		}

		return deleteResponse;
	}

	// Deletes the given container versions and their records, adjusting the dates of the neighbouring
	// versions except decCntrId; returns the effective date of a deleted first version followed by decCntrId
	public Date deleteHigherContainerVrsns(SessionContext sessionContext, List<Long> idsToDelete, Long gpPartId,
			Long decCntrId, List<Long> effectedDecomIds) {
		List<Long> dependedIds = new ArrayList<Long>();

		String exceptionCodes[] = {
				"CONTAINER_INVALID_OBJECT",
				"CONTAINER_DELETE_FAILED",
				"EXCEPTION_CONTAINER_CATALOG_CONTAINER_DELETE_SUCCESSFUL",
				"EXCEPTION_CONTAINER_CATALOG_CONTAINER_DELETE_PARTIAL" };
		List<ContainerContents> containerContentsList = new ArrayList<ContainerContents>();
		List<ModuleContents> moduleContentsList = new ArrayList<ModuleContents>();
		List<ContainerVrsn> containerVrsnList = null;
		List<GPPart> gpPartList = null;
		Map<Long, String> containerCodesMap = new HashMap<Long, String>();
		Set<Long> effectedContianers = new HashSet<Long>();

		Date lastCntrEffdate = null;
		for (Long id : idsToDelete) {
			// The ordered list is fetched again for each id, so dates already moved for earlier
			// ids are seen. Versions still waiting to be deleted remain in the list.
			List<ContainerVrsn> list = this.getContainerDAO().getContainerVrsnsByGpPartEffDateOrder(sessionContext.getCarrierId(), gpPartId);
			
			if (list != null && list.size() > 1) {
				boolean flag = false;
				int deleteIndex = 0;
				Date effDate = null;
				Date endDate = null;
				// Unlike deleteContainers, this search runs from the oldest end.
				for (int j = 0; j < list.size(); j++) {
					ContainerVrsn containerVrsn = list.get(j);
					if (containerVrsn.getId().equals(id)) {
						flag = true;
						deleteIndex = j;
						effDate = containerVrsn.getEffDate();
						endDate = containerVrsn.getEndDate();
						break;
					}
				}
				if (flag) {
					ContainerVrsn updatedContainerVrsn = null;
					if (deleteIndex > 0) {
						updatedContainerVrsn = list.get(deleteIndex - 1);
						// decCntrId keeps its dates. Only other neighbours are changed.
						if(!updatedContainerVrsn.getId().equals(decCntrId))
							updatedContainerVrsn.setEndDate(endDate);
					}
					if (deleteIndex == 0) {
						updatedContainerVrsn = list.get(deleteIndex + 1);
						if(!updatedContainerVrsn.getId().equals(decCntrId)) 
							updatedContainerVrsn.setEffDate(effDate);
						else
							lastCntrEffdate = effDate;
					}
					if (updatedContainerVrsn != null) {
						effectedContianers.add(updatedContainerVrsn.getId());
						// decCntrId is still reported in effectedDecomIds, but it is never
						// written.
						if (!updatedContainerVrsn.getId().equals(decCntrId))
						this.getContainerDAO().update(sessionContext, updatedContainerVrsn, false);
					}
				}
			}
		}

		if (idsToDelete.size() > 0) {
			for (Long containerId : idsToDelete) {
				// Deleting records from Container part version
				List<Long> containerPartVrsnList = this.getContainerPartVrsnDAO()
						.fetchContainerPartVrsnByContainerId(sessionContext, containerId);
				if (containerPartVrsnList != null && containerPartVrsnList.size() > 0) {
					for (Long containerPartId : containerPartVrsnList) {
						this.getContainerPartVrsnDAO().delete(containerPartId);
					}
				}
				// Deleting records from Container Workflow
				List<Long> containerWorkflow = this.getContainerWorkflowLogDAO()
						.fetchWorkflowLogByContainerId(sessionContext, containerId);
				if (containerWorkflow != null && containerWorkflow.size() > 0) {
					for (Long workflowLogId : containerWorkflow) {
						this.getContainerWorkflowLogDAO().delete(workflowLogId);
					}
				}
				// Deleting records from Container Weight Summary
				List<ContainerWeightSummary> containerWeightSummaryList = this.getContainerWeightSummaryDAO()
						.fetchWeightSummaryByContainerId(sessionContext, containerId);
				if (containerWeightSummaryList != null && containerWeightSummaryList.size() > 0) {
					for (ContainerWeightSummary weightSummary : containerWeightSummaryList) {
						this.getContainerWeightSummaryDAO().delete(weightSummary);
					}
				}
				// Images and notes are removed before the version is deleted, whereas
				// deleteContainers removes them only after a confirmed deletion.
				int imageUsageCount = this.getImageUsageDAO().findImageUsageCountByEntityId(containerId);
				int notesEntityCount = this.getNotesEntityDAO().findNotesEntityCountByEntityId(containerId,
						"CONTAINER_VRSN.HAS_CONTAINER_NOTES");
				if (imageUsageCount > 0) {
					this.getImageUsageDAO().deleteImageUsageByEntityId(sessionContext, containerId,
							"CONTAINER,CONTAINER(ICE)");
				}
				if (notesEntityCount > 0) {
					this.getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext, containerId,
							"CONTAINER_VRSN.HAS_CONTAINER_NOTES");

				}
				// Deleting records from Container Contents
				ContainerContents contents = this.getContainerContentsDAO()
						.findContentsByContainerVrsnId(sessionContext, containerId);
				if (contents != null) {
					this.getContainerContentsDAO().updateBeforeDelete(sessionContext, contents);
					this.getContainerContentsDAO().delete(contents);
				}
				// Language rows are removed only on this path.
				this.getContainerLanguageSupportDAO().deleteLanguagesByContainerId(sessionContext, containerId);
			}
			try {
				delete(sessionContext, idsToDelete.toArray(new Long[idsToDelete.size()]), containerDAO,
						exceptionCodes, ContainerCatalogException.class, true);
			} catch (Exception e) {
				// Delete failures are only printed. The method still returns normally and still
				// fills effectedDecomIds.
				e.printStackTrace();
			}
		}
		// The caller supplies a non-null list, and it is appended to rather than replaced.
		effectedDecomIds.addAll(effectedContianers);
		return lastCntrEffdate;
	}

	/**
	 * Find a container by id
	 *
	 * @param sessionContext The SessionContext
	 * @param containerId    The id of the container
	 * @return The ContainerVrsn object
	 * @throws ContainerCatalogException Any exception thrown
	 */
	public ContainerVrsn findContainerById(SessionContext sessionContext, Long containerId)
			throws ContainerCatalogException {
		ContainerVrsn container = null;
		try {
			container = getContainerDAO().findContainerById(sessionContext, containerId);
		} catch (Exception ex) {
			throw new ContainerCatalogException("CONTAINER_FETCH_FAILED", null, ex);
		}
		// An id of -1 is treated as not found, the same as null.
		if (container == null || container.getId().equals(-1L)) {
			throw new ContainerCatalogException("CONTAINER_FETCH_FAILED", null, new Exception());
		}
		return container;
	}

	/**
	 * Find the container weight views by container id
	 *
	 * @param sessionContext The SessionContext
	 * @param containerId    The id of the container
	 * @return The list of ContainerContentsWtView objects
	 * @throws ContainerCatalogException Any exception thrown
	 */
	public List<ContainerContentsWtView> findContainerContentsWeightViewById(SessionContext sessionContext,
			Long containerId) throws ContainerCatalogException {
		List<ContainerContentsWtView> containerContentsWtViewList = null;
		// No wrapping is done here. Whatever the DAO throws reaches the caller unchanged.
		containerContentsWtViewList = getContainerContentsWtViewDAO().fetchContainerContentsByContainerVrsnId(sessionContext,containerId);
		return containerContentsWtViewList;
	}
	
	/**
	 * Same lookup as above, but the rows are read as of the given effective date.
	 */
	public List<ContainerContentsSimulationView> findContainerContentsWeightViewByIdForSimulation(SessionContext sessionContext,
			Long containerId,Date effDate) throws ContainerCatalogException {
		List<ContainerContentsSimulationView> containerContentsWtViewList = null;
		containerContentsWtViewList = getContainerContentsWtViewDAO().fetchContainerContentsByContainerVrsnIdForSimulation(sessionContext,containerId,effDate);
		return containerContentsWtViewList;
	}

	/**
	 * Find a container by gppartid
	 *
	 * @param sessionContext The SessionContext
	 * @param gpPartId       The id of the GPPart
	 * @return The ContainerVrsn object
	 * @throws ContainerCatalogException Any exception thrown
	 */
	public ContainerVrsn findContainerByGPPartId(SessionContext sessionContext, Long gpPartId)
			throws ContainerCatalogException {
		ContainerVrsn container = null;
		try {
			container = getContainerDAO().findContainerByGPPartId(sessionContext, gpPartId);
		} catch (Exception ex) {
			throw new ContainerCatalogException("CONTAINER_FETCH_FAILED", null, ex);
		}
		if (container == null || container.getId().equals(-1L)) {
			throw new ContainerCatalogException("CONTAINER_FETCH_FAILED", null, new Exception());
		}
		return container;
	}

	// This method returns List of Container Vrsn using containerTypeId
	public List<ContainerVrsn> getContainerVrnByContainerType(SessionContext sessionContext, Long containerTypeId) {
		return getContainerDAO().getContainerVrnByContainerType(sessionContext, containerTypeId);
	}

	/**
	 * Find all containers for the carrier
	 * 
	 * @param sessionContext The SessionContext
	 * @return A list of ContainerVrsn objects
	 * @throws ContainerCatalogException Any exception thrown
	 */
	public List<ContainerVrsn> findAllContainers(SessionContext sessionContext) throws ContainerCatalogException {
		return getContainerDAO().findAll(sessionContext.getCarrierId());
	}

}
