package com.evromex.gp.business.containercatalog.manager;

import com.evromex.gp.business.common.dao.AuditTrailLogDAO;
import com.evromex.gp.business.common.dao.CodeTemplateCounterDAO;
import com.evromex.gp.business.common.dao.IFXReferenceDataDefaultDAO;
import com.evromex.gp.business.common.dao.UserDAO;
import com.evromex.gp.business.common.dao.UserPreferenceDAO;
import com.evromex.gp.business.common.dao.WorkflowStatusDAO;
import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.common.manager.WorkflowManager;
import com.evromex.gp.business.containercatalog.dao.ContainerContentsDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerContentsWtViewDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerLoadingTypeDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerPartVrsnDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerUsageProdViewDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerVrsnViewDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerWeightSummaryDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerWorkflowLogDAO;
import com.evromex.gp.business.containercatalog.dao.UnusedContainerVrsnViewDAO;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.designer.dao.ContainerTypeDAO;
import com.evromex.gp.business.designer.dao.ContainerTypeSlotDAO;
import com.evromex.gp.business.globaldata.dao.CarrierLanguageDAO;
import com.evromex.gp.business.globaldata.dao.EntityTypeDAO;
import com.evromex.gp.business.globaldata.dao.GPPartTypeDAO;
import com.evromex.gp.business.globaldata.dao.ModuleTypeDao;
import com.evromex.gp.business.imagelibrary.dao.ImageLibraryDAO;
import com.evromex.gp.business.imagelibrary.dao.ImageUsageDAO;
import com.evromex.gp.business.languagesupport.dao.ContainerLanguageSupportDAO;
import com.evromex.gp.business.loader.dao.FlightScheduleDAO;
import com.evromex.gp.business.loader.dao.ModuleContentDAO;
import com.evromex.gp.business.loader.dao.ModuleStowageDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.noteslibrary.dao.NotesEntityDAO;
import com.evromex.gp.business.partscatalogue.dao.PartClassOfSvcDAO;
import com.evromex.gp.business.partscatalogue.dao.PartDao;
import com.evromex.gp.business.partscatalogue.dao.PartVrsnDao;
import com.evromex.gp.business.publisher.dao.PublicationDAO;
import com.evromex.gp.business.sdl.dao.ManageRuleDAO;
import com.evromex.gp.business.taskmanager.dao.TaskManagerDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanContainerVrsnDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanLogDAO;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.EmailTemplateConfigDAO;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.manager.NotificationManager;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.core.util.DateFormatUtil;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.CarrierLanguage;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerLanguageSupport;
import com.evromex.gp.domain.ContainerSlot;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerTypeSlot;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.GPPartType;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.gp.domain.WorkflowStatus;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Business operations for container versions: creating a version with its catalogue part, slots
 * and language rows, and copying contents into the slots of a new version.
 */
public class ContainerManager extends AbstractManager {

	private ContainerDAO containerDAO;
	private ContainerTypeDAO containerTypeDAO;
	private PartDao partDao;
	private PartClassOfSvcDAO partClassOfSvcDAO;
	private ModuleTypeDao moduleTypeDao;
	private GPPartTypeDAO gpPartTypeDAO;
	private WorkflowStatusDAO workflowStatusDAO;
	private ImageUsageDAO imageUsageDAO;
	private ImageLibraryDAO imageLibraryDAO;
	private NotesEntityDAO notesEntityDAO;
	private ContainerLoadingTypeDAO containerLoadingTypeDAO;
	private CodeTemplateCounterDAO codeTemplateCounterDAO;
	private PartVrsnDao partVrsnDao;
	private EntityTypeDAO entityTypeDAO;
	private TaskmanLogDAO taskmanLogDAO;
	private TaskManagerDAO taskManagerDAO;
	private ContainerTypeSlotDAO containerTypeSlotDAO;
	private ContainerContentsDAO containerContentsDAO;
	private ModuleContentDAO  moduleContentDAO;
	private ModuleStowageDAO moduleStowageDAO;
	private ContainerWorkflowLogDAO containerWorkflowLogDAO;
	private ContainerPartVrsnDAO containerPartVrsnDAO;
	private IFXReferenceDataDefaultDAO ifxReferenceDataDefaultDAO;
	private ContainerVrsnViewDAO containerVrsnViewDAO;
	private UnusedContainerVrsnViewDAO unusedContainerVrsnViewDAO;
	private TaskmanContainerVrsnDAO taskmanContainerVrsnDAO;

	private ContainerWeightSummaryDAO containerWeightSummaryDAO;

	private ContainerUsageProdViewDAO containerUsageProdViewDAO;

	private GenericMessageSender genericMessageSender;
	private NotificationManager notificationManager;
	private UserPreferenceDAO userPreferenceDAO;
	private PublicationDAO publicationDAO;
	private ManageRuleDAO manageRuleDAO;
	private FlightScheduleDAO flightScheduleDAO;
	private UserDAO userDAO;

	private JdbcTemplate jdbcTemplate;
	
	Logger logger = Logger.getLogger(ContainerManager.class);
	private DateFormatUtil dateFormatUtil;

	private ProductVrsnDAO productVrsnDAO;
	private EmailTemplateConfigDAO emailTemplateConfigDAO;
    private PreferenceManager preferenceManager;
    private WorkflowManager workflowManager;
    private AuditTrailLogDAO auditTrailLogDAO;

	private ContainerContentsWtViewDAO containerContentsWtViewDAO;

	private CarrierLanguageDAO carrierLanguageDAO;
	
	private ContainerLanguageSupportDAO containerLanguageSupportDAO;

    /**
     * Creates a container version at version 1.0, inserts it, and adds up to two language rows
     * built from its primary and secondary code, name and description. Then it builds the BOM and
     * the weight summary. If the insert throws a constraint violation, it is reported as
     * CONTAINER_ALREADY_EXISTS and the BOM and weight steps do not run.
     */
    public InsertResponse insertContainer(SessionContext sessionContext,
                                          ContainerVrsn container, String containerCodeTemplate) throws
            ContainerCatalogException {
        Long containerVrsnId = null;
        ContainerVrsn resultContainer = null;
        // "ADD" makes validation generate a code when none is given and reject a code that already
        // has a part.
        ContainerVrsn newContainerVrsn = validateContainerVrsn(sessionContext,
                                                               container,
                                                               "ADD", containerCodeTemplate);
        newContainerVrsn.setVersionNo(1.0);

        try {
            containerVrsnId = (Long)getContainerDAO().insert(sessionContext, newContainerVrsn);
            resultContainer =
                    getContainerDAO().findContainerByIdWithMinObjects(sessionContext,
                                                                      containerVrsnId);
            // If several languages carry a flag, the last one in the list wins. If none is flagged
            // as default, the first language row gets a null language.
            List<CarrierLanguage> defaultLanguages =  getCarrierLanguageDAO().getDefaultLanguages(sessionContext);
			
			CarrierLanguage firstDefault = null;
			CarrierLanguage secondDefault = null;
			for(CarrierLanguage cl:defaultLanguages){
				if(cl.getIsDefault().longValue()==1L)
					firstDefault=cl;
				if(cl.getSecondDefault().longValue()==1L)
					secondDefault=cl;
				}
			
			List<ContainerLanguageSupport> containerLanguages = new ArrayList<ContainerLanguageSupport>();
			ContainerLanguageSupport lng = null;
			// A language row is added only for a non-empty code, so a container with no primary
			// code gets no first-language row.
			if (resultContainer != null && resultContainer.getContainerVrsnCode() != null && !"".equals(resultContainer.getContainerVrsnCode())) {
			
			lng = new ContainerLanguageSupport();
			lng.setLanguage(firstDefault);
			lng.setContainerVrsnId(resultContainer.getId());
			lng.setCode(resultContainer.getContainerVrsnCode());
			lng.setName(resultContainer.getContainerName());
			lng.setDescription(resultContainer.getContainerDesc());
			lng.setCreatedDate(DateUtil.getCurrentTimeStamp());
			lng.setCreatedByUserName(sessionContext.getUserName());
			lng.setUpdatedDate(DateUtil.getCurrentTimeStamp());
			lng.setUpdatedByUserName(sessionContext.getUserName());
			lng.setCarrierId(sessionContext.getCarrierId());
			containerLanguages.add(lng);
			}
			if (resultContainer != null && resultContainer.getContainerCode2() != null && !"".equals(resultContainer.getContainerCode2())) {
			lng = new ContainerLanguageSupport();
			// With no second default language, the secondary code is stored under the first
			// default language.
			lng.setLanguage(secondDefault != null ? secondDefault : firstDefault);
			lng.setContainerVrsnId(resultContainer.getId());
			lng.setCode(resultContainer.getContainerCode2());
			lng.setName(resultContainer.getContainerName2());
			lng.setDescription(resultContainer.getContainerDesc2());
			lng.setCreatedDate(DateUtil.getCurrentTimeStamp());
			lng.setCreatedByUserName(sessionContext.getUserName());
			lng.setUpdatedDate(DateUtil.getCurrentTimeStamp());
			lng.setUpdatedByUserName(sessionContext.getUserName());
			lng.setCarrierId(sessionContext.getCarrierId());
			containerLanguages.add(lng);
			}
			// Skips the DAO call entirely when neither code is set.
			if(containerLanguages.size()>0){
				getContainerLanguageSupportDAO().insertLanguages(sessionContext,containerLanguages);
			}
        } catch (ConstraintViolationException exception) {
            throw new ContainerCatalogException("CONTAINER_ALREADY_EXISTS",
                                                new Object[] { container.getContainerVrsnCode()
                                                       }, exception);
        }
        // Runs only after the insert and language rows succeeded, because both steps read the
        // stored version by its new id.
        generateBOM(sessionContext, containerVrsnId);
	    generateWeightCalcSummary(sessionContext, containerVrsnId);
	    
        InsertResponse insertResponse = new InsertResponse();
        insertResponse.setObjectIds(new Long[] { containerVrsnId });
        insertResponse.setDomainObject(resultContainer);
        insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_CONTAINER_INSERT_SUCCESSFUL",
                                                                      new Object[0]));

        return insertResponse;
    }
    

    /**
     * Prepares a container for saving and returns the same object it was given, after changing it.
     * It sets the code, catalogue part, weights, initial status, slots, capacities and audit
     * fields. A type that is null or has id -1 counts as missing. Any lookup failure on the type
     * is reported as CONTAINER_TYPE_INVALID_OBJECT.
     */
    public ContainerVrsn validateContainerVrsn(SessionContext sessionContext,
                                               ContainerVrsn container,
                                               String action, String containerCodeTemplate) throws
            ContainerCatalogException {
        GPPart gpPart = null;
        Long gpPartId = null;
        ContainerType containerType = null;
        ContainerSlot containerSlot = null;
        Set<ContainerSlot> containerSlots = null;
        GPPartType gpPartType = null;
        WorkflowStatus workflowStatus = null;

        if (container == null) {
            throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT",
                                                null,
                                                new NullPointerException());
        }

        if (container.getContainerType() == null ||
            container.getContainerType().getId().equals(-1L)) {
            throw new ContainerCatalogException("CONTAINER_TYPE_INVALID_OBJECT",
                                                null,
                                                new NullPointerException());
        }

        try {
            containerType =
                    (ContainerType)getContainerTypeDAO().findById(container.getContainerType().getId(),
                                                                  false);
        } catch (Exception ex) {
            throw new ContainerCatalogException("CONTAINER_TYPE_INVALID_OBJECT",
                                                null,
                                                new NullPointerException());
        }
        //Set Container Code
        if ((action.equals("ADD") || action.equals("COPY")) &&
            (container.getContainerVrsnCode() == null ||
             "".equals(container.getContainerVrsnCode()))) {
           
            String containerCode= createContainerCode(sessionContext, container,containerCodeTemplate,false);
            container.setContainerVrsnCode(containerCode);
           
        }

        //Create GPPart for Container
        gpPart = new GPPart();

        List<GPPart> gpPartList = null;
        // The code is also the part number, and the lookup is limited to the session carrier.
        gpPartList =
                getPartDao().findByCode("gpPartNo", container.getContainerVrsnCode(),
                                        sessionContext.getCarrierId());
        // No part has this number yet, so a CONTAINER part is created for it. The part is re-read
        // by id so the container holds the stored entity.
        if (gpPartList.size() == 0) {

            gpPartType = getGpPartTypeDAO().findPartTypeByCode(sessionContext, "CONTAINER");
            if (gpPartType == null) {
                throw new ContainerCatalogException("PARTTYPE_NOT_FOUND", null,
                                                    new NullPointerException());
            }

            gpPart.setGpPartNo(container.getContainerVrsnCode());
            gpPart.setGpPartType(gpPartType);
            gpPart.setCarrierId(sessionContext.getCarrierId());
            gpPart.setGpPartName(container.getContainerName());
            gpPart.setGpPartDesc(container.getContainerDesc());
            //Set Container Type FK
            gpPart.setContainerType(container.getContainerType());
            //Set Standard Audit Information
            gpPart.setCreatedByUserName((sessionContext.getUserName()));
            gpPart.setUpdatedByUserName((sessionContext.getUserName()));

            try {
                gpPartId = (Long)getPartDao().insert(sessionContext, gpPart);
            } catch (ConstraintViolationException exception) {
                throw new ContainerCatalogException("CONTAINER_PART_ALREADY_EXISTS",
                                                    new Object[] { container.getContainerVrsnCode()
                                                           }, exception);
            } catch (Exception exception) {
                // The unexpected failure is printed before it is wrapped, so its stack trace is
                // visible even if the caller drops the cause.
                exception.printStackTrace();
                throw new ContainerCatalogException("CONTAINER_PART_INSERT_FAILED",
                                                    new Object[] { container.getContainerVrsnCode()
                                                           }, exception);
            }

            container.setGpPart((GPPart)getPartDao().getById(gpPartId));

        } else {
            // For ADD or COPY an existing part means a duplicate container. Any other action
            // reuses the first matching part.
            if (action.equalsIgnoreCase("ADD") ||
                action.equalsIgnoreCase("COPY")) {
                throw new ContainerCatalogException("CONTAINER_ALREADY_EXISTS",
                                                    new Object[] { container.getContainerVrsnCode()
                                                           }, null);
            } else {
                container.setGpPart(gpPartList.get(0));
            }
        }

        //Take weights from the base GPPart's version
        PartVrsn partVrsn = null;
        // The base part's weights override the caller's only when they are present. With no base
        // part, or a null weight, the value passed in is kept.
        if (container.getBaseGpPart() != null) {
            partVrsn =
                    getPartVrsnDao().getPartVrsnByGPPart(sessionContext, container.getBaseGpPart());
            if (partVrsn != null) {
                if (partVrsn.getPartBaseWeight() != null)
                    container.setContainerWeight(partVrsn.getPartBaseWeight().doubleValue());
                if (partVrsn.getPartBaseMaxWeight() != null)
                    container.setContainerMaxWeight(partVrsn.getPartBaseMaxWeight().doubleValue());
            }
        }

        //Set Initial Status
        workflowStatus =
                getWorkflowStatusDAO().findInitialWorkflowStatus(sessionContext, "CONTAINER");
        if (workflowStatus == null) {
            throw new ContainerCatalogException("CONTAINER_STATUS_NOT_FOUND",
                                                null,
                                                new NullPointerException());
        }
        container.setContainerStatus(workflowStatus);
        //Generate Slots
        if (containerType.getContainerTypeSlots() != null &&
            containerType.getContainerTypeSlots().size() > 0) {
            containerSlots = new HashSet<ContainerSlot>();
            for (ContainerTypeSlot containerTypeSlot :
                 containerType.getContainerTypeSlots()) {
                containerSlot = new ContainerSlot();
                containerSlot.setSlotNo(containerTypeSlot.getSlotNo());
                containerSlot.setEffDate(container.getEffDate());
                containerSlot.setFreeTsu(0L);
                containerSlot.setContainerCount(0L);
                containerSlot.setNextSequence(1L);
                containerSlot.setContainerVrsn(container);
                containerSlot.setContainerTypeSlot(containerTypeSlot);
                //Set Standard Audit Information
                containerSlot.setCarrierId(sessionContext.getCarrierId());
                containerSlot.setCreatedByUserName((sessionContext.getUserName()));
                containerSlot.setUpdatedByUserName((sessionContext.getUserName()));
                containerSlot.setCreatedDate(DateUtil.getCurrentTimeStamp());
                containerSlot.setUpdatedDate(DateUtil.getCurrentTimeStamp());
                containerSlots.add(containerSlot);
            }
        }
        //Attach the generated slots
        if (containerSlots != null && containerSlots.size() > 0)
            container.setContainerSlots(containerSlots);
        //Clear Container Contents
        container.setContainerContents(null);
        // These capacities come from the type object on the container as passed in, not from the
        // type loaded above.
        container.setSlotDepthTsu(container.getContainerType().getSlotDepthTsu());
        container.setStowageSpaceCapacity(container.getContainerType().getStowageSpaceReq());

        container.setCarrierId(sessionContext.getCarrierId());
        container.setCreatedByUserName(sessionContext.getUserName());
        container.setUpdatedByUserName(sessionContext.getUserName());

        return container;
    }

    
    /**
     * Inserts each content item into the slot whose number matches its slot number, and sets its
     * top slot the same way. The slot set must not be null when there are contents. An item whose
     * slot number matches no slot is still inserted, with its slot and container left as they
     * were. A failed insert stops the loop, and items already inserted stay inserted.
     */
    public void saveContainerContents(SessionContext sessionContext,
                                   Set<ContainerContents> containerContentsList,
                                   Set<ContainerSlot> containerSlotsList,
                                   ContainerVrsn containerVrsn) throws ContainerCatalogException {
    	
    	if(containerContentsList!=null && containerContentsList.size()>0)
		{
    	for( ContainerContents newContainerContents: containerContentsList)
		{
    			for(ContainerSlot newContainerSlot:containerSlotsList)
     			{
     			    if (newContainerContents.getSlotNo().equals(newContainerSlot.getSlotNo()) ){
     			    	// The id is reset to -1 and the version to 0 so the item goes in as a new
     			    	// row for this version, not as the row it came from.
     			    	newContainerContents.setId(-1L);
     			    	newContainerContents.setSlot(newContainerSlot);
     			    	newContainerContents.setContainerVrsn(containerVrsn);
     			    	newContainerContents.setVersion(0L);
     			    	newContainerContents.setCreatedByUserName(sessionContext.getUserName());
     			    	newContainerContents.setUpdatedByUserName(sessionContext.getUserName());
     			    	newContainerContents.setCreatedDate(DateUtil.getCurrentTimeStamp());
     			    	newContainerContents.setUpdatedDate(DateUtil.getCurrentTimeStamp());
     			    }
     			   if (newContainerContents.getTopSlotNo().equals(newContainerSlot.getSlotNo()) ){
    			      newContainerContents.setTopSlot(newContainerSlot);
     			    }
     			     
     			  }
    			  try{ getContainerContentsDAO().insert(sessionContext,newContainerContents);}
    			  catch (Exception ex) {
    					throw new ContainerCatalogException("CONTAINER_INSERT_FAILED",
                                        new Object[] { containerVrsn.getContainerVrsnCode() }, ex);
    				}
    			 
		  }
    	}
    }
    
    /**
     * Copies contents into a single-slot container. An item is kept only if its child part's
     * container type code is in matchedSlotRules and the part is not reported invalid for the new
     * version's date range. Kept items are numbered from 1 in iteration order, so keeping 3 of 5
     * items gives sequence numbers 1, 2, 3.
     */
    public void saveContainerContentsForSingleSlot(SessionContext sessionContext,
            Set<ContainerContents> containerContentsList,
            Set<ContainerSlot> containerSlotsList,
            ContainerVrsn containerVrsn,
            List<String> matchedSlotRules,
            Long previousContainerVrsnId) throws ContainerCatalogException {

    	Long seqNo = 1L;
   //Basic items and Product levels Items Validation
    	List<GPPart> list = new ArrayList<GPPart>();
    	// Parts returned here are excluded from the copy. The check uses the new version's
    	// effective and end dates against the previous version.
    	list= getContainerDAO().checkInvalidContentsForCpyopt(sessionContext,containerVrsn.getEffDate(),containerVrsn.getEndDate(),previousContainerVrsnId);
    	List<Long> invalidItemIds = new ArrayList<Long>();
    	if(list!=null && list.size()>0){
    	for(GPPart invalidChildItem : list ){
    	invalidItemIds.add(invalidChildItem.getId());
    	}
    	}
		ContainerSlot newContainerSlot =null;
		// This keeps the last slot the loop visits. With exactly one slot that is the only slot;
		// with an empty set it stays null.
		for( ContainerSlot tempCntrSlot: containerSlotsList){
		newContainerSlot=tempCntrSlot;
		}

		if(containerContentsList!=null && containerContentsList.size()>0)
		{
			for( ContainerContents newContainerContents: containerContentsList)
			{
				//Filter Items According To SdlRules
				if (matchedSlotRules.contains(newContainerContents.getChildGPPart().getContainerType().getContainerTypeCode()) && !invalidItemIds.contains(newContainerContents.getChildGPPart().getId())){

					newContainerContents.setId(-1L);
					newContainerContents.setSlot(newContainerSlot);
					newContainerContents.setContainerVrsn(containerVrsn);
					newContainerContents.setVersion(0L);
					newContainerContents.setCreatedByUserName(sessionContext.getUserName());
					newContainerContents.setUpdatedByUserName(sessionContext.getUserName());
					newContainerContents.setCreatedDate(DateUtil.getCurrentTimeStamp());
					newContainerContents.setUpdatedDate(DateUtil.getCurrentTimeStamp());
					// In a single-slot container the top slot and the slot are the same.
					newContainerContents.setTopSlot(newContainerSlot);
					newContainerContents.setSeqNo(seqNo);
					seqNo++;

					try{ getContainerContentsDAO().insert(sessionContext,newContainerContents);}
					catch (Exception ex) {
						throw new ContainerCatalogException("CONTAINER_INSERT_FAILED",
								new Object[] { containerVrsn.getContainerVrsnCode() }, ex);
					}
				}
			}
		}
	}

}
