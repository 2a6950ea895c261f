package com.evromex.gp.business.containercatalog.manager;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.vo.ContainerVO;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerVrsnView;
import com.evromex.gp.domain.ContainerWeightSummary;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.GPPartType;
import com.evromex.gp.domain.ProductVrsnView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import org.hibernate.exception.ConstraintViolationException;

public class ContainerManager extends AbstractManager
{
    /**
     * Adds a new version after an existing container version. The new effective date must be later
     * than today and later than the previous version's effective date. The previous version is
     * closed the day before, and the new version number is the previous one plus 1.
     */
    public InsertResponse insertContainerVersion(SessionContext sessionContext, ContainerVrsn container)
        throws ContainerCatalogException {
        Long containerVrsnId = null;
        ContainerVrsn prevContainerVrsn = null;
        List<ContainerVrsn> containerVrsnList = null;
        ContainerVrsn resultContainer = null;
        Double versionNo = null;
        ContainerWeightSummary containerWeightSummary = null;
        String genICEImage = null;
        String oldContainerVrsnCode = null;

        Set<ContainerContents> containerContentsList = container.getContainerContents();
        ContainerVrsn newContainerVrsn = validateContainerVrsn(sessionContext,  container, "ADD_VRSN", null);

        SimpleDateFormat dateFormator = new SimpleDateFormat("MM/dd/yyyy");
        containerVrsnList = getContainerDAO().getContainerVrsns(sessionContext.getCarrierId(), newContainerVrsn.getContainerVrsnCode());
        // The first entry of the list is taken as the previous version. Its version number and
        // dates drive everything below, and an empty list throws IndexOutOfBoundsException here.
        prevContainerVrsn = containerVrsnList.get(0);

        // The new version must take effect after today
        if(DateUtil.compareDateWithoutTime(DateUtil.getGMTDate(container.getEffDate()),DateUtil.getDate())<=0){
            // A new version effective today or earlier is rejected before anything is written.
            throw new ContainerCatalogException("PREV_CONT_ACTIVE_INVALID_EFFDATE",null, new Exception());
        }

        // The new version must take effect after the previous version
        if(DateUtil.compareDateWithoutTime(DateUtil.getGMTDate(container.getEffDate()),
            DateUtil.getGMTDate(prevContainerVrsn.getEffDate()))>0){

            // The previous version ends the day before the new one starts, so the two do not
            // overlap. A new effective date of day D gives the previous version an end date of
            // D-1.
            prevContainerVrsn.setEndDate(DateUtil.getDateAfterOrBefore(container.getEffDate(), -1));

            //Update Previous Version
            if(prevContainerVrsn != null){
                try{
                    // The previous version is written before the new one is inserted. A constraint
                    // violation here is reported as CONTAINER_ALREADY_EXISTS for the previous
                    // code.
                    getContainerDAO().update(sessionContext, prevContainerVrsn, true);
                } catch (ConstraintViolationException  exception){
                    throw new ContainerCatalogException("CONTAINER_ALREADY_EXISTS",
                        new Object[] {prevContainerVrsn.getContainerVrsnCode()}, exception);
                }
            }
            //New Container Version Insert

            versionNo = containerVrsnList.get(0).getVersionNo() + 1;
            newContainerVrsn.setVersionNo(versionNo);
            newContainerVrsn.setCreatedByUserName(sessionContext.getUserName());

            try {
                containerVrsnId = (Long) getContainerDAO().insert(sessionContext, newContainerVrsn);
                // The inserted row is reloaded so that its slots are available when the contents
                // are saved.
                resultContainer = getContainerDAO().findContainerByIdWithMinObjects(sessionContext, containerVrsnId);
            } catch (ConstraintViolationException exception) {
                throw new ContainerCatalogException("CONTAINER_VRSN_ALREADY_EXISTS",
                    new Object[] {newContainerVrsn.getContainerVrsnCode()}, exception);
            } catch (Exception exception) {
                exception.printStackTrace();
                throw new ContainerCatalogException("CONTAINER_INSERT_FAILED", new Object[] {newContainerVrsn.getContainerVrsnCode()}, exception);
            }

            List<ContainerVrsn> returnObjectsList = new ArrayList<ContainerVrsn>();
            if(prevContainerVrsn != null){
                // The previous version is reloaded so that its new end date goes back to the
                // caller in domainObjects.
                returnObjectsList.add(getContainerDAO().findContainerByIdWithMinObjects(sessionContext, prevContainerVrsn.getId()));
            }

            //Insert Contents to new container version
            if((containerContentsList != null) && (containerContentsList.size() > 0)) {
                saveContainerContents(sessionContext, containerContentsList, resultContainer.getContainerSlots(),resultContainer);
            }

            //Code for checking invalid items on added container  =====  Start =========
            InsertResponse addCntrVrsnResponse = null;
            // The check runs on the stored contents, so it must come after saveContainerContents.
            ArrayList<GPPart> invalidContentsList1 = checkInvalidContents(sessionContext, resultContainer.getId());
            // get min and max of next new container objects
            ContainerVrsn containerObjWithMinMaxDate = getContainerDAO().findMaxMinDatesByGPPart(sessionContext, resultContainer.getGpPart().getId());
            // get list of all parent containers of added container which are not valid
            List<ContainerVrsnView> parentContainersList = getContainerDAO().checkInvalidParentContainers(sessionContext, resultContainer.getGpPart().getId(), containerObjWithMinMaxDate.getMinEffDate(), containerObjWithMinMaxDate.getMaxEndDate());
            // get list of all prods where these invalid containers are included.
            List<ProductVrsnView> inavlidProducts = getContainerDAO().fetchInvalidProductsOnDecomCntrs(sessionContext, resultContainer.getGpPart().getId(), containerObjWithMinMaxDate.getMinEffDate(), containerObjWithMinMaxDate.getMaxEndDate());

            // The response always carries three lists in fixed order (invalid contents, invalid
            // parent containers, invalid products), with an empty list standing in for a null or
            // empty result, so callers can read each kind by position.
            if((invalidContentsList1 != null && invalidContentsList1.size() > 0) || (parentContainersList != null && parentContainersList.size() > 0) || (inavlidProducts != null && inavlidProducts.size() > 0)){
                List<List> list = new ArrayList<List>();
                if(invalidContentsList1 != null && invalidContentsList1.size() > 0){
                    list.add(invalidContentsList1);
                } else {
                    list.add(new ArrayList());
                }
                if(parentContainersList != null && parentContainersList.size() > 0){
                    list.add(parentContainersList);
                } else {
                    list.add(new ArrayList());
                }
                if(inavlidProducts != null && inavlidProducts.size() > 0){
                    list.add(inavlidProducts);
                } else {
                    list.add(new ArrayList());
                }

                addCntrVrsnResponse = new InsertResponse();
                addCntrVrsnResponse.setDomainObjects(list);
                throw new ContainerCatalogException("INVALID_CONTENT_OR_PARENTCONT_EXISTS",
                   new Object[] {container.getContainerVrsnCode()}, new Exception(),"invalidContents",addCntrVrsnResponse);
            }
            //Code for checking invalid items on added container ===== End  =========

            //Code for checking invalid items on new container======  Start
            ArrayList<GPPart> invalidContentsList  = checkInvalidContents(sessionContext, resultContainer.getId());
            if((invalidContentsList != null) && (invalidContentsList.size()>0)){
                InsertResponse invalidContentResponse = new InsertResponse();
                invalidContentResponse.setDomainObjects(invalidContentsList);
                throw new ContainerCatalogException("INVALID_CONTENTS_EXISTS",
                   new Object[] {container.getContainerVrsnCode()}, new Exception(),"invalidContents", invalidContentResponse);
            }
            //Code for checking invalid items on new container========  End

            List<Long> finalIds = new ArrayList();
            List<Long> prvDependentIds = null;
            List<Long> newDependentIds = null;
            // If this lookup fails, the lists stay null and their ids are simply left out of
            // dependentIds; the insert still succeeds.
            try{
            // for calculating dependants on the previous container
                prvDependentIds = getContainerDAO().getTopContainersById(sessionContext, prevContainerVrsn.getId());
                // for calculating dependants on the new container
                newDependentIds = getContainerDAO().getTopContainersById(sessionContext, containerVrsnId);
            }catch(Exception e){
            	
            }
            
            // Both versions are regenerated, because the previous version's end date was changed
            // above and the new version has just received its contents.
            generateBOM(sessionContext, prevContainerVrsn.getId()); 
            generateBOM(sessionContext, containerVrsnId);
            generateWeightCalcSummary(sessionContext, new Long[] {containerVrsnId, prevContainerVrsn.getId()});
            
            Long[] containerVrsnIds = null;
                      
            containerVrsnIds = new Long[] {
                         prevContainerVrsn.getId()
                     };                     

            // Weights are read at the new version's effective date; when there is no summary, the
            // reloaded values are kept.
            containerWeightSummary = getContainerWeightSummaryDAO().fetchInitContainersWtSummary(sessionContext, containerVrsnId, resultContainer.getEffDate());                
            if (containerWeightSummary != null) {
                resultContainer.setTotalItemWeight(containerWeightSummary.getTotalItemWeight());
                resultContainer.setContainerFreeWeight(containerWeightSummary.getContainerFreeWeight());
            }
            
            // The ids are only concatenated; an id that depends on both versions appears twice.
            if(prvDependentIds!=null && prvDependentIds.size()>0)
            	finalIds.addAll(prvDependentIds);
            if(newDependentIds!=null && newDependentIds.size()>0)
            	finalIds.addAll(newDependentIds);

            InsertResponse insertResponse = new InsertResponse();
            insertResponse.setObjectIds(new Long[] {containerVrsnId});
            insertResponse.setDomainObject(resultContainer);
            // dependentIds is left unset when there are no dependents.
            if((finalIds != null) && (finalIds.size()>0)){
                insertResponse.setDependentIds(finalIds.toArray(new Long[0]));			
            }           
            insertResponse.setDomainObjects(returnObjectsList);
            insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_CONTAINER_INSERT_VRSN_SUCCESSFUL", new Object[0]));
            return insertResponse;
        }else {
            // Reached when the new effective date is on or before the previous version's. The
            // message shows that date as MM/dd/yyyy.
            throw new ContainerCatalogException("CONTAINER_VRSN_INVALID_EFFDATE",
                new Object[] {dateFormator.format(prevContainerVrsn.getEffDate())}, new Exception());
        }
    }

    /**
     * Recalculates BOM and weight for the top-level containers found for this id. Nothing happens
     * when none are found, and errors are printed, not thrown.
     */
    public void calBomWtForTopByChaild(SessionContext sessionContext,Long id){
    	List<Long> containerIds = null;
    	try{
    		containerIds = getContainerDAO().getTopContainersById(sessionContext, id);
    		if(containerIds!=null && containerIds.size()>0)
    			calculateBOMAndWeightByAsync(sessionContext, containerIds.toArray(new Long[containerIds.size()]), true, true);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /**
     * Errors are printed and not passed to the caller.
     */
    public void callBomWeightForDependents(final SessionContext sessionContext, Long[] containerIds){
    	try{
    		calculateBOMAndWeightByAsync(sessionContext, containerIds, true, true);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    /**
     * When the CONTAINER_AUTO_DRAFT_CREATE preference is "true" (any case), draft containers are
     * created instead of recalculating directly. A failure to read the preference counts as
     * disabled.
     */
    public void callBomWeightForPublishedCntrs(final SessionContext sessionContext, Long[] containerIds){
        String autoCreateEnabled = null;
        try{
            autoCreateEnabled = ((String)getPreferenceManager().findPreference(sessionContext).getPreferenceValue("CONTAINER_AUTO_DRAFT_CREATE"));
        } catch(Exception e){
            e.printStackTrace();
        }
        
        //auto create draft container on publish
        if(autoCreateEnabled != null && autoCreateEnabled.equalsIgnoreCase("true")){
            try{
                autoCreateDraftContainerOnPublish(sessionContext, Arrays.asList(containerIds));
            }catch(Exception e){
                e.printStackTrace();
            }
        } else{
            try{
                calculateBOMAndWeightByAsync(sessionContext, containerIds, true, true);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a new container from the given one as version 1 and not decommissioned. The id is
     * set to -1 so that validation under "ADD" treats it as a new record.
     */
    public InsertResponse copyContainer(SessionContext sessionContext, ContainerVrsn container, String containerCodeTemplate)
    throws ContainerCatalogException{
        Long containerVrsnId = null;
        container.getId();
        container.setId(-1L);
        Set<ContainerContents> containerContentsList = container.getContainerContents();
        ContainerVrsn newContainerVrsn = validateContainerVrsn(sessionContext,  container, "ADD", containerCodeTemplate);
        ContainerVrsn resultContainer = null;
        ContainerWeightSummary containerWeightSummary = null;
        newContainerVrsn.setDecomission(0L);
        newContainerVrsn.setVersionNo(1D);
        newContainerVrsn.setCreatedByUserName(sessionContext.getUserName());
        String genICEImage = null;
        try {
            containerVrsnId = (Long) getContainerDAO().insert(sessionContext, newContainerVrsn);
            resultContainer = getContainerDAO().findContainerByIdWithMinObjects(sessionContext, containerVrsnId);
        } catch (ConstraintViolationException exception) {
            throw new ContainerCatalogException("CONTAINER_ALREADY_EXISTS",
                new Object[] {container.getContainerVrsnCode()}, exception);
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new ContainerCatalogException("CONTAINER_COPY_FAILED", new Object[] {container.getContainerVrsnCode()}, exception);
        }

        if((containerContentsList != null) && (containerContentsList.size() > 0)) {
            saveContainerContents(sessionContext, containerContentsList, resultContainer.getContainerSlots(),resultContainer);
        }

        // code for fetching invalid contents==== start
        ArrayList<GPPart> invalidContentsList  =     checkInvalidContents(sessionContext, resultContainer.getId());
        if((invalidContentsList != null) && (invalidContentsList.size()>0)){
            InsertResponse invalidContentResponse = new InsertResponse();
            invalidContentResponse.setDomainObjects(invalidContentsList);
            throw new ContainerCatalogException("INVALID_CONTENTS_EXISTS",
                new Object[] {container.getContainerVrsnCode()}, new Exception(),"invalidContents", invalidContentResponse);
        }
        // code for fetching invalid contents===== end

        generateBOM(sessionContext, containerVrsnId);
        generateWeightCalcSummary(sessionContext, containerVrsnId);

        containerWeightSummary = getContainerWeightSummaryDAO().fetchInitContainersWtSummary(sessionContext, containerVrsnId, resultContainer.getEffDate());
        if (containerWeightSummary != null) {
            resultContainer.setTotalItemWeight(containerWeightSummary.getTotalItemWeight());
            resultContainer.setContainerFreeWeight(containerWeightSummary.getContainerFreeWeight());
        }
        if(resultContainer != null){
            resultContainer.getContainerStatus();
        }

        InsertResponse insertResponse = new InsertResponse();
        insertResponse.setObjectIds(new Long[] {containerVrsnId});
        insertResponse.setDomainObject(resultContainer);
        insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_CONTAINER_COPY_SUCCESSFUL", new Object[0]));
        return insertResponse;
    }

    /**
     * Copies a container into a target container type. Contents are placed by the slot rules that
     * match between the source and target types.
     */
    public InsertResponse copyContainerForSingleSlot(SessionContext sessionContext, ContainerVO containerVO, String containerCodeTemplate)
    throws ContainerCatalogException{
    	ContainerVrsn container = containerVO.getContainerVrsn();
		// The slot rules are fetched before any insert, from the source and target type ids in the
		// VO.
		List<String> matchedSlotRules = getContainerDAO().getMatchedSlotRules(sessionContext, containerVO.getSrcCntrTypeId(), containerVO.getTrgtCntrTypeId());

		//for copy single slot 
        Long containerVrsnId = null;
        // The source id has to be read before the next line overwrites it with -1, because the
        // slot copy below needs it to find the original contents.
        Long previousContainerVrsnId = container.getId();
        container.setId(-1L);
        Set<ContainerContents> containerContentsList = container.getContainerContents();
        ContainerVrsn newContainerVrsn = validateContainerVrsn(sessionContext,  container, "ADD", containerCodeTemplate);
        ContainerVrsn resultContainer = null;
        ContainerWeightSummary containerWeightSummary = null;
        newContainerVrsn.setDecomission(0L);
        newContainerVrsn.setVersionNo(1D);
        newContainerVrsn.setCreatedByUserName(sessionContext.getUserName());
        String genICEImage = null;
        try {
            containerVrsnId = (Long) getContainerDAO().insert(sessionContext, newContainerVrsn);
            resultContainer = getContainerDAO().findContainerByIdWithMinObjects(sessionContext, containerVrsnId);
        } catch (ConstraintViolationException exception) {
            throw new ContainerCatalogException("CONTAINER_ALREADY_EXISTS",
                new Object[] {container.getContainerVrsnCode()}, exception);
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new ContainerCatalogException("CONTAINER_COPY_FAILED", new Object[] {container.getContainerVrsnCode()}, exception);
        }

        if((containerContentsList != null) && (containerContentsList.size() > 0)) {
        	saveContainerContentsForSingleSlot(sessionContext, containerContentsList, resultContainer.getContainerSlots(),resultContainer, matchedSlotRules, previousContainerVrsnId);
        }

        generateBOM(sessionContext, containerVrsnId);
        generateWeightCalcSummary(sessionContext, containerVrsnId);

        containerWeightSummary = getContainerWeightSummaryDAO().fetchInitContainersWtSummary(sessionContext, containerVrsnId, resultContainer.getEffDate());
        if (containerWeightSummary != null) {
            resultContainer.setTotalItemWeight(containerWeightSummary.getTotalItemWeight());
            resultContainer.setContainerFreeWeight(containerWeightSummary.getContainerFreeWeight());
        }
        if(resultContainer != null){
            resultContainer.getContainerStatus();
        }

        InsertResponse insertResponse = new InsertResponse();
        insertResponse.setObjectIds(new Long[] {containerVrsnId});
        insertResponse.setDomainObject(resultContainer);
        insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_CONTAINER_COPY_SUCCESSFUL", new Object[0]));
        return insertResponse;
    }

    /**
     * Returns the parts reported as invalid for the given container. The result is never null; it
     * is empty when nothing is reported.
     */
    public ArrayList<GPPart> checkInvalidContents(SessionContext sessionContext, Long containerId){
        List<Object[]> list = new ArrayList<Object[]>();
        list = getContainerDAO().getInvalidContainers(sessionContext, containerId);
        ArrayList<GPPart> invalidContentList = new ArrayList<GPPart>();
        GPPart gpPart = null;
        GPPartType gpPartType = null;
        if(list != null && list.size() > 0) {
            for (Object[] obj : list) {
                gpPart = new GPPart();
                gpPartType  = new GPPartType();
                // Each row holds the part id, part number, part name and part type id in positions
                // 0 to 3. Going through toString accepts any numeric column type, but a null cell
                // throws NullPointerException.
                gpPart.setId(Long.parseLong(obj[0].toString()));
                gpPart.setGpPartNo(obj[1].toString());
                gpPart.setGpPartName(obj[2].toString());
                gpPartType.setId(Long.valueOf(obj[3].toString()));
                gpPart.setGpPartType(gpPartType);
                invalidContentList.add(gpPart);
            }
            return invalidContentList;
        } else{
            return invalidContentList;
        }
    }

}
