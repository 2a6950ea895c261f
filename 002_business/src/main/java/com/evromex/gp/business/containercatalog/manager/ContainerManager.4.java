package com.evromex.gp.business.containercatalog.manager;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.CarrierLanguage;
import com.evromex.gp.domain.ContainerLanguageSupport;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerWorkflowLog;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.HigherPublishedContainerVrsnView;
import com.evromex.gp.domain.ImageLibrary;
import com.evromex.gp.domain.WorkflowStatus;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ContainerManager extends AbstractManager {


	/**
	 * Moves the given containers back to draft status, logs the status change
	 * and deletes the unused higher versions of their parts.
	 * 
	 * @param sessionContext
	 * @param higherPublishedContainerVrsnView
	 * @return response holding the affected container ids
	 * @throws GenericBusinessException
	 */
	public UpdateResponse recalltoDraftContainers (SessionContext sessionContext,List<HigherPublishedContainerVrsnView> higherPublishedContainerVrsnView) throws GenericBusinessException
	{
		
		List<WorkflowStatus> wfList = getWorkflowManager().findAllWorkflowStatuses(sessionContext, "CONTAINER");
		List<WorkflowStatus> tempWfList = new ArrayList<WorkflowStatus>();	
		List<Long> finalToBeUpdatedIds = new ArrayList<Long>();
		List<Long> higherContainerVrsnIds = new ArrayList<Long>();
		ContainerWorkflowLog cwl = null;
		ContainerVrsn containerVrsn = null;
		String fromStatusCode ="";
		UpdateResponse uPres = null;
		DeleteResponse dpRes = null;
		Date currentDate = new Date();
		List<Long> finalIds = new ArrayList<Long>();
		for(HigherPublishedContainerVrsnView container : higherPublishedContainerVrsnView)
		{
			cwl = new ContainerWorkflowLog();
			containerVrsn = findContainerById(sessionContext, container.getId());
			fromStatusCode = container.getWorkflowStatusCode();
			if(container.getWorkflowStatusCode().equalsIgnoreCase("PUBLISHED")) 
			{
				
				// Compared by day only. Once the effective date is reached, a published container
				// already loaded into published products is left untouched. A future-dated one is
				// skipped only when it is loaded and no earlier published version of the part
				// exists.
				if(DateUtil.compareDateWithoutTime(currentDate, container.getEffDate()) >= 0){
					if(getContainerDAO().containerIsloadedinPublishContainersProducts(sessionContext, containerVrsn.getId()))
					{
						continue;
				
					}
				}else{
					boolean flag = getContainerDAO().checkIsPrvsVrsnPublishedExist(sessionContext,containerVrsn.getGpPart().getId(),containerVrsn.getVersionNo()).booleanValue();
					if(!flag && getContainerDAO().containerIsloadedinPublishContainersProducts(sessionContext, containerVrsn.getId())){
						continue;
					}
				}
						
			}
			// Every recalled container goes to the DRAFT status. The log's from-status is the
			// status whose type code matches the view's code, and it stays unset if none matches.
			for(WorkflowStatus obj:wfList){
				if(obj.getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equals("DRAFT"))
				{
					containerVrsn.setContainerStatus(obj);
					cwl.setToStatus(obj);
				}
				if(obj.getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equals(fromStatusCode)){
					cwl.setFromStatus(obj);
				}
			}
			getContainerDAO().update(sessionContext, containerVrsn, true);
			finalIds.add(containerVrsn.getId());
			cwl.setContainerVrsn(containerVrsn);
			cwl.setStatusChangeDate(DateUtil.getCurrentTimeStamp());
			cwl.setStatusChangeDesc("None");
			getContainerWorkflowLogDAO().update(sessionContext, cwl, false);
			sendEmail(sessionContext,containerVrsn, "", fromStatusCode,"DRAFT");
			// Failures while looking up higher versions are only printed. The container has
			// already been moved to draft and logged, and its higher versions are just left out of
			// the deletion below.
			try{
			higherContainerVrsnIds = getContainerDAO().getHeigherContainerVrsnIdsbyGppart(sessionContext,container.getGpPartId(),container.getVersionNo());
			//Mark the part's product versions as decommissioned when higher container versions exist
			if(higherContainerVrsnIds!=null && higherContainerVrsnIds.size() > 0 ){
				getContainerDAO().updateProductVrsnsOnDecommision(sessionContext, container.getGpPartId());
			}
			finalToBeUpdatedIds.addAll(higherContainerVrsnIds);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
			
		if(finalToBeUpdatedIds!=null && finalToBeUpdatedIds.size()>0){
			// Passing false sends these ids through the per-version path, which re-dates
			// neighbouring versions instead of the bulk related delete.
			dpRes = this.deleteUnusedContainers(sessionContext, finalToBeUpdatedIds.toArray(new Long[finalToBeUpdatedIds.size()]), false);
		}
	
		uPres = new UpdateResponse();
		// The response combines the recalled container ids with the containers reported as
		// dependents by the deletion.
		if(dpRes!=null &&dpRes.getDependentIds()!=null ){
			finalIds.addAll(Arrays.asList(dpRes.getDependentIds()));
		}
		if(finalIds.size() > 0){
			uPres.setDependentIds(finalIds.toArray(new Long[0]));
		}
		uPres.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_STATUS_RACELL_TO_DRAFT__SUCCESSFUL", new Object[0]));
		return uPres;
		
	}
	public List<Long> getHeigherContainerVrsnIdsbyGppart(SessionContext sessionContext,Long gppartId,Double versionNo) throws GenericBusinessException 
	{
		return getContainerDAO().getHeigherContainerVrsnIdsbyGppart(sessionContext,gppartId,versionNo);
	}
	public void updateProductVrsnsOnDecommision(SessionContext sessionContext,Long gppartId){
		
		getContainerDAO().updateProductVrsnsOnDecommision(sessionContext,gppartId);
		
	}
	private void updateContainerCode(SessionContext sessionContext, ContainerVrsn container, String oldContainerVrsnCode, ContainerVrsn prevContainer) throws ContainerCatalogException {
		List<ContainerVrsn> containerVrsnList = null;
		String newContainerVrsnCode = container.getContainerVrsnCode();
		List<GPPart> gpPartList = null;
		List<ImageLibrary> imageLibraryList = null;
        StringBuffer imageLibraryCodes = new StringBuffer();
        gpPartList = getPartDao().findByCode("gpPartNo", oldContainerVrsnCode, sessionContext.getCarrierId());
		// Renaming only happens when both codes are present and differ. Every other version of the
		// old code gets the new code, and its image library code is collected. Each such code is
		// the old code, "V" and the version number, e.g. ABC and version n give ABCVn.
		if (newContainerVrsnCode != null && oldContainerVrsnCode != null && !oldContainerVrsnCode.equals(newContainerVrsnCode)) {
			containerVrsnList = getContainerDAO().getContainerVrsns(sessionContext.getCarrierId(),oldContainerVrsnCode);
			// The list starts with the edited container's own image code. Other versions are
			// appended after commas.
			imageLibraryCodes.append(oldContainerVrsnCode + "V" + container.getVersionNo());
			List<CarrierLanguage> defaultLanguages =	getCarrierLanguageDAO().getDefaultLanguages(sessionContext);
			CarrierLanguage firstDefault = null;
			// Only the first language flagged as default gets a language row for the new code.
			for ( CarrierLanguage cl : defaultLanguages ) {
				if(cl.getIsDefault() == 1L ) {
					firstDefault = cl;
					break;
				}
			}
			for (ContainerVrsn containerVrsn : containerVrsnList) {
				if (containerVrsn != null) {
					if (!Objects.equals(container.getId(), containerVrsn.getId())) {
						String imageLibraryCode = oldContainerVrsnCode + "V" + containerVrsn.getVersionNo();
						if (imageLibraryCodes != null && imageLibraryCode != null) {
							imageLibraryCodes.append(",").append(imageLibraryCode);
						}
						containerVrsn.setContainerVrsnCode(newContainerVrsnCode);	
					}
				}
				if (containerVrsn != null) {
					if (!Objects.equals(container.getId(), containerVrsn.getId())) {
							// An existing default-language row only has its code updated.
							// Otherwise a new row is created that copies the version's name and
							// description.
							List<ContainerLanguageSupport> cntrLng = getContainerLanguageSupportDAO().fetchContainerLanguagesByContainerIdandLanguageId(sessionContext, containerVrsn.getId(), firstDefault.getId());
						    if (cntrLng!=null && cntrLng.size()>0){
						    	ContainerLanguageSupport cntrLngS = cntrLng.get(0);
								cntrLngS.setCode(newContainerVrsnCode);
								getContainerLanguageSupportDAO().update(cntrLngS);
                            } else {
						  
                                ContainerLanguageSupport lng = new ContainerLanguageSupport();
                                lng.setLanguage(firstDefault);
                                lng.setContainerVrsnId(containerVrsn.getId());
                                lng.setCode(container.getContainerVrsnCode());
								lng.setName(containerVrsn.getContainerName());
								lng.setDescription(containerVrsn.getContainerDesc());
                                lng.setCreatedDate(DateUtil.getCurrentTimeStamp());
                                lng.setCreatedByUserName(sessionContext.getUserName());
                                lng.setUpdatedDate(DateUtil.getCurrentTimeStamp());
                                lng.setUpdatedByUserName(sessionContext.getUserName());
								lng.setCarrierId(sessionContext.getCarrierId());
                                getContainerLanguageSupportDAO().insert(sessionContext, lng);
                            }
                     }
				}
			}
			//update the part number with the new container code
			gpPartList.get(0).setGpPartNo(newContainerVrsnCode);
			//change the image library Code and original image name for container vrsns 
			imageLibraryList =getImageLibraryDAO().findImageLibraryByCode(sessionContext, imageLibraryCodes.toString());
			if(imageLibraryList!=null && imageLibraryList.size() > 0) {
				for (ImageLibrary imageLibrary : imageLibraryList) {
					if (imageLibrary != null) {
						String imageLibraryCode = imageLibrary.getImageLibraryCode();
						String originalImageName = imageLibrary.getOriginalImageName();
						// Replaces every occurrence of the old code inside the image code and the
						// original file name, not just a prefix.
						imageLibrary.setImageLibraryCode(imageLibraryCode.replace(oldContainerVrsnCode, newContainerVrsnCode));
						imageLibrary.setOriginalImageName(originalImageName.replace(oldContainerVrsnCode, newContainerVrsnCode));
					}
				}
			}
		}
		// The part's name and description follow the container only when there is no previous
		// container.
		if (prevContainer == null) {
			gpPartList.get(0).setGpPartName(container.getContainerName());
			gpPartList.get(0).setGpPartDesc(container.getContainerDesc());
        }
	}


    public DeleteResponse deleteUnusedContainers(SessionContext sessionContext,
            Long[] ids, Boolean isDeleteReletive) throws GenericBusinessException {
        // An empty id array is rejected as an invalid object before any lookup.
        if (ids.length <= 0) {
            throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT",
                    null, new NullPointerException());
        }

        List<Long> dependedIds = new ArrayList<Long>();
        List<Long> result;
        // Dependent top containers are gathered before anything is deleted, because the lookup
        // goes by the ids that are about to be removed.
        for (Long id : ids) {
            result = getContainerDAO().getTopContainersById(sessionContext, id);
            if (result != null && result.size() > 0) {
                dependedIds.addAll(result);
            }
        }

        String[] exceptionCodes = { "CONTAINER_INVALID_OBJECT",
                "CONTAINER_DELETE_FAILED",
                "EXCEPTION_CONTAINER_CATALOG_CONTAINER_DELETE_SUCCESSFUL",
                "EXCEPTION_CONTAINER_CATALOG_CONTAINER_DELETE_PARTIAL" };

        DeleteResponse deleteResponse = null;

        StringBuffer deleteCntrVrsnId = null;

        // This relative-delete path hands all ids to one DAO call as a comma list, e.g. {4, 7}
        // becomes "4,7". It returns without any dependent ids.
        if (isDeleteReletive) {

            deleteCntrVrsnId = new StringBuffer();

            if (ids.length != 1) {
                for (Long id : ids) {
                    deleteCntrVrsnId.append(id).append(",");
                }
                deleteCntrVrsnId.deleteCharAt(deleteCntrVrsnId.length() - 1);
            } else {
                deleteCntrVrsnId.append(ids[0]);
            }

            try {
                getContainerDAO().deleteUnusedRelatedContainers(sessionContext,
                        deleteCntrVrsnId.toString());
                deleteResponse = new DeleteResponse();
                deleteResponse.setDetailedMessage(I18NUtil
                        .getDetailedMessage(exceptionCodes[2], new Object[0]));
                return deleteResponse;
            } catch (Exception e) {
                e.printStackTrace();
                throw new ContainerCatalogException(exceptionCodes[1],
                        new Object[] { ids }, e);
            }
        }
        ArrayList<Long> idsToDelete = new ArrayList<Long>();
        Map<Long, String> containerCodesMap = new HashMap<Long, String>();
        Set<Long> effectedContianers = new HashSet<Long>();
        String containerCode = null;

        try {

            for (int i = 0; i < ids.length; i++) {
                containerCode = getContainerDAO().getKeyColumnValues(
                        new Long[] { ids[i] })
;
                containerCodesMap.put(ids[i], containerCode);

                // Every requested id is queued for deletion whether or not it was found among the
                // versions of its code.
                idsToDelete.add(ids[i]);

                List<ContainerVrsn> list = getContainerDAO()
                        .getContainerVrsnsByEffDateOrder(
                                sessionContext.getCarrierId(), containerCode);
                // Neighbours are only adjusted when the code has more than one version; a lone
                // version is deleted with nothing to re-date. The list is ordered by effective
                // date, so index j-1 is the version just before the one being deleted.
                if (list != null && list.size() > 1) {
                    boolean flag = false;
                    int deleteIndex = 0;
                    Date effDate = null;
                    Date endDate = null;
                    for (int j = 0; j < list.size(); j++) {
                        ContainerVrsn containerVrsn = (ContainerVrsn) list
                                .get(j);
                        if (containerVrsn.getId().equals(ids[i])) {
                            flag = true;
                            deleteIndex = j;
                            effDate = containerVrsn.getEffDate();
                            endDate = containerVrsn.getEndDate();
                            break;
                        }
                    }

                    if (flag) {
                        ContainerVrsn updatedContainerVrsn = null;
                        // Closes the gap left by the deleted version. A later version hands its
                        // end date to the one before it, so that one now runs to where the deleted
                        // one ended.
                        if (deleteIndex > 0) {
                            updatedContainerVrsn = (ContainerVrsn) list
                                    .get(deleteIndex - 1);
                            updatedContainerVrsn.setEndDate(endDate);
                        }

                        // The earliest version has no predecessor, so the next version takes over
                        // its effective date instead.
                        if (deleteIndex == 0) {
                            updatedContainerVrsn = (ContainerVrsn) list
                                    .get(deleteIndex + 1);
                            updatedContainerVrsn.setEffDate(effDate);
                        }
                        if (updatedContainerVrsn != null) {
                            effectedContianers.add(updatedContainerVrsn.getId());
                            getContainerDAO().update(sessionContext,
                                    updatedContainerVrsn, false);
                        }
                    }
                }
            }

        } catch (Exception exception) {
            // The error reports only the ids queued before the failure.
            throw new ContainerCatalogException(exceptionCodes[1],
                    new Object[] { idsToDelete }, exception);
        }

        //delete all collected container versions in one call

        if (idsToDelete.size() > 0) {
            deleteCntrVrsnId = new StringBuffer();
            for (Long id : idsToDelete) {
                deleteCntrVrsnId.append(id).append(",");
            }
            // Drops the trailing comma, e.g. "4,7," becomes "4,7". The list is never empty here
            // because of the size check.
            deleteCntrVrsnId.deleteCharAt(deleteCntrVrsnId.length() - 1);
            try {
                getContainerDAO().deleteDependentsForContainers(sessionContext,
                        deleteCntrVrsnId.toString());
                deleteResponse = new DeleteResponse();
                deleteResponse.setDetailedMessage(I18NUtil
                        .getDetailedMessage(exceptionCodes[2], new Object[0]));
            } catch (Exception e) {
                e.printStackTrace();
                throw new ContainerCatalogException(exceptionCodes[1],
                        new Object[] { ids }, e);
            }
        }

        List<Long> finalDependentIds = new ArrayList<Long>();
        List<Long> newDependentIds = new ArrayList<Long>();
        // Versions whose dates were changed are reported as dependents, together with their top
        // containers. Failures in that lookup are ignored so the delete still returns a response.
        if (effectedContianers != null && effectedContianers.size() > 0) {
            finalDependentIds.addAll(effectedContianers);
            try {
                for (Long containerId : effectedContianers) {
                    if (containerId != null) {
                        newDependentIds = getContainerDAO()
                                .getTopContainersById(sessionContext,
                                        containerId);
                    }
                    if (newDependentIds != null && newDependentIds.size() > 0) {
                        finalDependentIds.addAll(newDependentIds);
                    }
                }
            } catch (Exception e) {
            }
        }
        if (dependedIds != null && dependedIds.size() > 0) {
            finalDependentIds.addAll(dependedIds);
        }
        // The deleted ids themselves are never reported as dependents.
        finalDependentIds.removeAll(Arrays.asList(ids));
        if (finalDependentIds.size() > 0) {
            deleteResponse.setDependentIds(finalDependentIds
                    .toArray(new Long[0]));
        }

        return deleteResponse;
    }
}
