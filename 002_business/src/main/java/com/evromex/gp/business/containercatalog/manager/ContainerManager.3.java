package com.evromex.gp.business.containercatalog.manager;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.util.ContainerUtil;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerVrsnView;
import com.evromex.gp.domain.ContainerWeightSummary;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.gp.domain.ProductVrsnView;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Business operations on container versions: updating one version, keeping the dates of its
 * neighbouring versions in line and reporting the ids the change touches.
 */
public class ContainerManager extends AbstractManager {
    
    /**
     * Saves an edited container version and returns its id, the refreshed versions and every
     * dependent container id. Throws CONTAINER_INVALID_OBJECT for a null container or id -1, and
     * INVALID_CONTENT_OR_PARENTCONT_EXISTS when a date or decommission change leaves contents,
     * parents or products out of range.
     */
    public UpdateResponse updateContainer(SessionContext sessionContext,
            ContainerVrsn container) throws ContainerCatalogException{
        ContainerVrsn resultContainer = null;
        PartVrsn partVrsn=null;
        String oldContainerVrsnCode=null;
        GPPart oldGPPart=null;
        boolean isBasePartModified=false;
        boolean isDecomissionModified=false;
		ContainerWeightSummary containerWeightSummary=null;

        List<Long> idsToDelete=new ArrayList<Long>();
        List<Long> dependentIds=new ArrayList<Long>();
        List<Long> effectedDecomIds=new ArrayList<Long>();
        List<Long> finalIds=new ArrayList<Long>();

        // The null test must come first; the short-circuit keeps getId() from running on a null
        // container.
        if (container == null || container.getId().equals(-1L)) {
            throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT", null,
                    new NullPointerException());
        }

        // A container may not be saved without a container type
        if (container.getContainerType().getId().equals(-1L)) {
            throw new ContainerCatalogException("CONTAINER_TYPE_INVALID_OBJECT",
                    null, new NullPointerException());
        }

        // Remember the current container version code.
        oldContainerVrsnCode = getContainerDAO().getKeyColumnValues(
                new Long[] { container.getId() });
        // get the old base part of the container version
        oldGPPart=getContainerDAO().fetchBasePartByContainerId(sessionContext,container.getId());
        
        // Loaded before anything is changed, so the decommission, exchange and class comparisons
        // below see the stored values rather than the edited ones.
        ContainerVrsn oldContainerVrsn=(ContainerVrsn)getContainerDAO().findById(container.getId(), false);
                
        Long oldDecommissionValue = oldContainerVrsn.getDecomission();
        Date deceffDate=null;

        // Only a changed flag with a higher published version present does anything; a change
        // without one is saved with no cascade.
        if(!container.getDecomission().equals(oldDecommissionValue))
        {
            // Decommissioning (1) removes the non-published versions of the same GP part and may
            // move this version's effective date to the date returned by the delete.
            if(container.getDecomission().longValue()==1L && getContainerDAO().isHigherPublishedContainerVrsn(sessionContext, container.getId()))
            {
                // Failures in this block are only printed; the update carries on without them.
                try{
                idsToDelete = getContainerDAO().getNonPublishedContainerVrsnsIdsbyGppart(sessionContext, oldContainerVrsn.getGpPart().getId(), container.getId());
                if(idsToDelete!=null && idsToDelete.size()>0)
                {
                    // Top containers of each version are gathered before the versions are deleted
                    // below.
                    for (Long id : idsToDelete) {
                        List<Long> result = getContainerDAO().getTopContainersById(
                                sessionContext, id);
                        if (result != null && result.size() > 0) {
                            dependentIds.addAll(result);
                        }
                    }
                    isDecomissionModified=true;
                    deceffDate=deleteHigherContainerVrsns(sessionContext,idsToDelete,oldContainerVrsn.getGpPart().getId(),container.getId(),effectedDecomIds);
                    // The delete fills effectedDecomIds; dropping the deleted ids leaves only
                    // surviving versions to report as dependents.
                    effectedDecomIds.removeAll(idsToDelete);
                    if(deceffDate!=null && !oldContainerVrsn.getEffDate().equals(deceffDate))
                          container.setEffDate(deceffDate);
                      
                }
                }catch(Exception e){ e.printStackTrace(); }

                try{
                getContainerDAO().updateDecommisionForPublishedContainers(sessionContext, oldContainerVrsn.getGpPart().getId(), container.getDecomission());
                }catch(Exception e){ e.printStackTrace(); }
            }
            else if(container.getDecomission().longValue()==0L && getContainerDAO().isHigherPublishedContainerVrsn(sessionContext, container.getId()))//container enabled case
            {
            	isDecomissionModified=true;
                try{
                getContainerDAO().updateDecommisionForPublishedContainers(sessionContext, oldContainerVrsn.getGpPart().getId(), container.getDecomission());
                }catch(Exception e){ e.printStackTrace(); }
            }
            
            
        }
        if(effectedDecomIds.size()>0)
        	finalIds.addAll(effectedDecomIds);
        // A new base part resets both weights from that part's version; a missing part version or
        // a missing weight gives 0.0.
        if(	(container.getBaseGpPart() != null) && (!container.getBaseGpPart().getId().equals(oldGPPart.getId()))){
        	isBasePartModified=true;
        	partVrsn= getPartVrsnDao().getPartVrsnByGPPart(sessionContext, container.getBaseGpPart());
            if(partVrsn!=null){
	            if(partVrsn.getPartBaseWeight()!=null){
	            	container.setContainerWeight(partVrsn.getPartBaseWeight().doubleValue());
	            }else{
	            	container.setContainerWeight(0.0);
	            }
	            if(partVrsn.getPartBaseMaxWeight()!=null){
	            	container.setContainerMaxWeight(partVrsn.getPartBaseMaxWeight().doubleValue());
	            }else{
	            	container.setContainerMaxWeight(0.0);
	            }
            }else{
            	container.setContainerWeight(0.0);
            	container.setContainerMaxWeight(0.0);
            }
            // free weight follows from the base part's max weight and the item weight
            if((container.getContainerMaxWeight()!=null)&&(container.getTotalItemWeight()!=null))
	        	container.setContainerFreeWeight(container.getContainerMaxWeight()-container.getTotalItemWeight());
	        else
	        	container.setTotalItemWeight(0.0);
            
        }
        boolean isExchangeModified=false;
        boolean isClassModified=false;
        // A change is counted when both ids differ or when exactly one side is null.
        if(oldContainerVrsn.getExchangeType() != null && container.getExchangeType() != null)
        {
        	if(!container.getExchangeType().getId().equals(oldContainerVrsn.getExchangeType().getId()))
        		isExchangeModified=true;
        }
        else if(oldContainerVrsn.getExchangeType() != null && container.getExchangeType() == null)
        	isExchangeModified=true;
        else if(oldContainerVrsn.getExchangeType() == null && container.getExchangeType() != null)
        	isExchangeModified=true;
        
        if(oldContainerVrsn.getClassOfSvc() != null && container.getClassOfSvc() != null)
        {
        	if(container.getClassOfSvc().getId() != oldContainerVrsn.getClassOfSvc().getId())
        		isClassModified=true;
        }
        else if(oldContainerVrsn.getClassOfSvc() != null && container.getClassOfSvc() == null)
        	isClassModified=true;
        else if(oldContainerVrsn.getClassOfSvc() == null && container.getClassOfSvc() != null)
        	isClassModified=true;
        
        
        
        ContainerVrsn prevContainerVrsn = null;
        ContainerVrsn nextContainerVrsn = null;
        ContainerVrsn currentContainerVrsn=getContainerDAO().fetchContainerWithOnlyDates(sessionContext,container.getId());
                
        boolean isEffDateModified=false;
        boolean isEndDateModified=false;
        
        // Dates are compared by calendar day in GMT, so a new time of day on the same day is not a
        // change.
        if((DateUtil.compareDateWithoutTime(DateUtil.getGMTDate(currentContainerVrsn.getEffDate()),DateUtil.getGMTDate(container.getEffDate()))!=0)){
            isEffDateModified=true;
        }
        
        // A null end date is open-ended; going from or to null counts as a change.
        if(currentContainerVrsn.getEndDate()!=null && container.getEndDate()!=null){
            if((DateUtil.compareDateWithoutTime(DateUtil.getGMTDate(currentContainerVrsn.getEndDate()),DateUtil.getGMTDate(container.getEndDate()))!=0)){
                isEndDateModified=true;
            }
        }else if(currentContainerVrsn.getEndDate()!=null && container.getEndDate()==null){
            isEndDateModified=true;
        }else if(currentContainerVrsn.getEndDate()==null && container.getEndDate()!=null){
            isEndDateModified=true;
        }
        List<Long> containerIdsList=new ArrayList<Long>();
        containerIdsList.add(container.getId()); 
        // When the dates change, the previous and next versions are fetched
        // via the code/version no combination so their dates can be adjusted
            if(isEffDateModified || isEndDateModified){
            	// Neighbours are looked up by the code read before this update, as the code itself
            	// may be changed by this save.
            	prevContainerVrsn = getContainerDAO().fetchPrevContainerVrsn(
	                    sessionContext, oldContainerVrsnCode,
	                    container.getVersionNo());
	            nextContainerVrsn = getContainerDAO().fetchNextContainerVrsn(
	                    sessionContext, oldContainerVrsnCode,
	                    container.getVersionNo());
	            // Only the neighbour whose shared boundary moved is added to the id list.
	            if(isEffDateModified && prevContainerVrsn!=null)
	            	containerIdsList.add(prevContainerVrsn.getId());
	            if(isEndDateModified && nextContainerVrsn!=null)
	            	containerIdsList.add(nextContainerVrsn.getId());
            }
            // Called even when no date changed; prev and next are then null.
            container = ContainerUtil.adjustDatesOnContainerUpdate(container,
	                prevContainerVrsn, nextContainerVrsn);
            
            // Now update the next/previous version
            if (prevContainerVrsn != null) {
                try {
                	getContainerDAO().update(
                            sessionContext, prevContainerVrsn, true);
                } catch (ConstraintViolationException exception) {
                    throw new ContainerCatalogException(
                            "CONTAINER_ALREADY_EXISTS", new Object[] { prevContainerVrsn.getContainerVrsnCode() },
                            exception);
                }
            }

            if (nextContainerVrsn != null) {
                try {
                	getContainerDAO().update(
                            sessionContext, nextContainerVrsn, true);
                } catch (ConstraintViolationException exception) {
                    throw new ContainerCatalogException(
                            "CONTAINER_ALREADY_EXISTS", new Object[] { nextContainerVrsn.getContainerVrsnCode() },
                            exception);
                }
            }

        try {
            resultContainer = (ContainerVrsn) getContainerDAO().update(sessionContext, container, true);
        } catch (ConstraintViolationException exception) {
            throw new ContainerCatalogException(
                    "CONTAINER_ALREADY_EXISTS",
                    new Object[] { container.getContainerVrsnCode() }, exception);
        }
        // Code update check.
        updateContainerCode(sessionContext, resultContainer, oldContainerVrsnCode,prevContainerVrsn);
        // The slot height of the saved version is applied to the other versions of the same GP
        // part.
        updateContainerVrsnsHeightByGPPart(sessionContext,resultContainer.getSlotHeightTsu(),resultContainer.getGpPart().getId(),resultContainer.getId());

        
        UpdateResponse editContainerResponse = null;
        // Runs after the saves, checking the whole date span of the GP part, from its earliest
        // effective date to its latest end date.
        if(isEffDateModified||isEndDateModified||isDecomissionModified){//only in case of updating mindate or maxdate this will be executed.

            ArrayList<GPPart> invalidContentsList = checkInvalidContents(
                    sessionContext, resultContainer.getId());

            // need to check the consistency of min date and max date.

            ContainerVrsn containerObjWithMinMaxDate = getContainerDAO()
            .findMaxMinDatesByGPPart(sessionContext,
                    resultContainer.getGpPart().getId());

            List<ContainerVrsnView> parentContainersList = getContainerDAO()
                    .checkInvalidParentContainers(
                            sessionContext,
                            resultContainer.getGpPart().getId(),
                            containerObjWithMinMaxDate.getMinEffDate(),
                            containerObjWithMinMaxDate.getMaxEndDate());
            //get all invalid products while updating the dates
            List<ProductVrsnView> inavlidProducts = getContainerDAO()
            .fetchInvalidProductsOnDecomCntrs(
                    sessionContext,
                    resultContainer.getGpPart().getId(),
                    containerObjWithMinMaxDate.getMinEffDate(),
                    containerObjWithMinMaxDate.getMaxEndDate());
            if ((invalidContentsList != null && invalidContentsList.size() > 0)
                    || (parentContainersList != null && parentContainersList
                            .size() > 0)||(inavlidProducts!=null && inavlidProducts.size()>0))
            {
                // The list always has three entries in fixed order: invalid contents, invalid
                // parent containers, invalid products. An empty list keeps a position when that
                // check found nothing.
                List<List> list = new ArrayList<List>();
                if (invalidContentsList != null
                        && invalidContentsList.size() > 0) {
                    list.add(invalidContentsList);
                } else {
                    list.add(new ArrayList());
                }
                if (parentContainersList != null
                        && parentContainersList.size() > 0) {
                    list.add(parentContainersList);
                } else {
                    list.add(new ArrayList());
                }
                //add invalid products to the list
                if (inavlidProducts != null && inavlidProducts.size() > 0) {
                    list.add(inavlidProducts);
                } else {
                    list.add(new ArrayList());
                }
                editContainerResponse = new UpdateResponse();
                editContainerResponse.setDomainObjects(list);
                
                throw new ContainerCatalogException(
                        "INVALID_CONTENT_OR_PARENTCONT_EXISTS", new Object[] { container
                                .getContainerVrsnCode() }, new Exception(),"invalidContents", editContainerResponse);
            }   
        }
        List<ContainerVrsn> returnObjectsList = new ArrayList<ContainerVrsn>();
        List<Long> containerIds = new ArrayList<Long>();
        // Fixed slots: 0 previous, 1 this version, 2 next; unset slots stay null and are skipped
        // below.
        Long effectedIds[]=new Long[3];
        effectedIds[1]=resultContainer.getId();
        
        if(prevContainerVrsn!=null)
        	effectedIds[0]=prevContainerVrsn.getId();

        if(nextContainerVrsn!=null)
        	effectedIds[2]=nextContainerVrsn.getId();
        
                
        if (resultContainer != null) {
            resultContainer.getContainerStatus().getPresentWorkflowStatusType();
        }

        // Add the payLoad items.
        returnObjectsList.add(resultContainer);
        if (prevContainerVrsn != null) {
            containerIds.add(prevContainerVrsn.getId());
            // The previous version is returned only if its end date is today or later.
            if (DateUtil.compareDateWithoutTime(DateUtil.getGMTDate(prevContainerVrsn.getEndDate()), DateUtil.getDate()) >= 0){
            	returnObjectsList.add(getContainerDAO().findContainerByIdWithMinObjects(sessionContext, prevContainerVrsn.getId()));
            }
        }

        if (nextContainerVrsn != null) {
            containerIds.add(nextContainerVrsn.getId());
            returnObjectsList.add(getContainerDAO().findContainerByIdWithMinObjects(sessionContext, nextContainerVrsn.getId()));
        }

        Boolean isBomGenerated=false;
        
        String containerStatus = null;
        containerStatus = container.getContainerStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode();
        if(containerIds.size()>0){
        	finalIds.addAll(containerIds);
        }

        List<Long> newDependentIds=null;
        // Failures while collecting top containers are swallowed without a trace.
        try{
        for(Long containerId : effectedIds)
        {
            if(containerId!=null)
            	newDependentIds = getContainerDAO().getTopContainersById(sessionContext,containerId);

            if(newDependentIds!=null && newDependentIds.size()>0)
                finalIds.addAll(newDependentIds);
        }
        }catch(Exception e){}
        
        // Dates, base part, class or exchange changes regenerate the BOM and weight summary.
        if (isEffDateModified||isEndDateModified||isBasePartModified||isClassModified||isExchangeModified)
		{
        	// BOM first, then the weight summary, which is built for the same container.
        	generateBOM(sessionContext, resultContainer.getId());
        	generateWeightCalcSummary(sessionContext, resultContainer.getId()); 
        	isBomGenerated=true;
		}
        //For Bom Generation if any changes occured in ClassOfService or ExchangeType.
        if(!isBomGenerated && (isClassModified || isExchangeModified) && !isUsedInApprovedOrPublishedProducts(sessionContext, container.getId())){
	        	if(containerIds!=null){
	        	if(containerIds.size()>0){
		        	generateBOM(sessionContext, resultContainer.getId());
		        	generateWeightCalcSummary(sessionContext, resultContainer.getId());
	        	}
	        	}
        }
        if (!getContainerPartVrsnDAO().checkContainerUsage(sessionContext, resultContainer.getId())){
        	containerIds.remove(resultContainer.getId());
        }
        
		// Read after BOM and weight regeneration so the returned version carries the current item
		// and free weights.
		containerWeightSummary=getContainerWeightSummaryDAO().fetchInitContainersWtSummary(sessionContext,resultContainer.getId(),resultContainer.getEffDate());
        if(containerWeightSummary!=null){
        	resultContainer.setTotalItemWeight(containerWeightSummary.getTotalItemWeight());
        	resultContainer.setContainerFreeWeight(containerWeightSummary.getContainerFreeWeight());
        }
        
        UpdateResponse updateResponse = new UpdateResponse();
        updateResponse.setUpdatedIds(new Long[] { resultContainer.getId() });
        updateResponse.setDomainObjects(returnObjectsList);
        
        updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
                "EXCEPTION_CONTAINER_CATALOG_CONTAINER_UPDATE_SUCCESSFUL",new Object[]{}));
        finalIds.addAll(dependentIds);
        if(isDecomissionModified){
        	// If the container version is decommissioned, decommission the product versions which contain this gppart.
        	getContainerDAO().updateProductVrsnsOnDecommision(sessionContext, resultContainer.getGpPart().getId());
        }
        if(isExchangeModified || isClassModified)
        {
        	// The cascade runs only when CascadeContainerExchangetoStowage is "true", ignoring
        	// case; the publish preference is passed on unchanged. Errors are printed and ignored.
        	String isCascade="",isPublishCascade="";
        	try{
        		isCascade=(String)getPreferenceManager().findPreference(sessionContext).getPreferenceValue("CascadeContainerExchangetoStowage");
        		isPublishCascade=(String)getPreferenceManager().findPreference(sessionContext).getPreferenceValue("CascadeContainerExchangetoPublishProducts");
        		if(isCascade!=null && !isCascade.equals("")){
        		if(isCascade.equalsIgnoreCase("true"))
        		{
        			getContainerDAO().updateModuleExchangOnContainer(sessionContext, resultContainer.getId(), isExchangeModified?"true":"false", isClassModified?"true":"false",isPublishCascade);
        		}
        		}
        	}catch(Exception e){ e.printStackTrace(); }
        }
        
        // Ids come from several sources and are not de-duplicated, so one id may appear more than
        // once. Dependent ids stay unset when none were found.
        if(finalIds!=null && finalIds.size()>0)
        	updateResponse.setDependentIds(finalIds.toArray(new Long[0]));
	   
        return updateResponse;
        
    }
    

	public boolean containerIsloadedinPublishContainersProducts(SessionContext sessionContext,Long containerId) throws GenericBusinessException 
	{
		return getContainerDAO().containerIsloadedinPublishContainersProducts(sessionContext, containerId);
	}

    /**
     * Checks whether a previous effective dated container version is in published status.
     * @param sessionContext
     * @param gpPartId
     * @param versionNo
     * @return
     */
    public boolean checkIsPrvsVrsnPublishedExistSessionContext(SessionContext sessionContext,Long gpPartId,Double versionNo){
        return getContainerDAO().checkIsPrvsVrsnPublishedExist(sessionContext, gpPartId,versionNo);
    }
}
