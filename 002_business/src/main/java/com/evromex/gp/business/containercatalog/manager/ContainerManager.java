/*
 * Maintains container versions of a catalogue and the data hanging off them: parts, slots,
 * contents, language rows, audit and task logs, bill of materials (BOM) and weight summaries. The
 * create, version and copy paths run validateContainerVrsn to build the part, status and slots,
 * insert through containerDAO and write contents. They then call generateBOM before
 * generateWeightCalcSummary and read the stored summary back into the returned object. Update and
 * delete paths also shift the dates of neighbouring versions of the same code and return, as
 * dependent ids, the containers loaded above the changed ones. Long recalculations are queued as
 * job messages.
 */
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
import com.evromex.gp.business.containercatalog.vo.ContainerVO;
import com.evromex.gp.domain.ContainerVrsnView;
import com.evromex.gp.domain.ContainerWeightSummary;
import com.evromex.gp.domain.ProductVrsnView;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import com.evromex.gp.business.containercatalog.util.ContainerUtil;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import java.util.Date;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.domain.ContainerWorkflowLog;
import com.evromex.gp.domain.HigherPublishedContainerVrsnView;
import com.evromex.gp.domain.ImageLibrary;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import com.evromex.gp.domain.ContainerContentsSimulationView;
import com.evromex.gp.domain.ContainerContentsWtView;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.SDLRule;
import com.evromex.gp.business.common.vo.Preference;
import com.evromex.gp.business.loader.util.LoaderConstants;
import com.evromex.gp.domain.CodeTemplateCounter;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.PartClassOfSvc;
import com.evromex.gp.domain.UserPreference;
import com.evromex.model.masterdata.ClassOfSvc;
import org.hibernate.exception.GenericJDBCException;
import com.evromex.gp.domain.AuditTrailLog;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.TaskmanLog;
import com.evromex.gp.domain.IFXReferenceDataDefault;
import java.util.Iterator;
import java.sql.Timestamp;
import com.evromex.gp.business.common.vo.UserAndCarrierVO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.core.message.GenericMessageCreator;
import com.evromex.gp.core.message.JobMessage;
import com.evromex.gp.core.message.JobMessageImpl;
import com.evromex.gp.domain.CarrierEmailConfig;
import com.evromex.gp.domain.ContainerInventoryView;
import com.evromex.gp.domain.EmailTemplateConfig;
import com.evromex.gp.domain.Publication;
import java.io.Serializable;
import com.evromex.gp.business.ileIceSimulation.vo.SimulationWeightVO;

/**
 * Every collaborator is injected through the setters at the bottom. The inherited delete(...) from
 * AbstractManager does the generic row deletion for deleteContainers and
 * deleteHigherContainerVrsns. It is driven by a four-element array of message codes in a fixed
 * order: invalid object, failure, success, partial.
 */
public class ContainerManager extends AbstractManager {

	/**
	 * Central DAO for container versions. Almost every method reaches it through
	 * getContainerDAO(), but the generic delete calls pass this field directly.
	 */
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
	/**
	 * Rows describing what is loaded into each slot of a container version. They are written on
	 * copy, contents loading and replacement, and deleted before a version or its part is removed.
	 */
	private ContainerContentsDAO containerContentsDAO;
	private ModuleContentDAO  moduleContentDAO;
	private ModuleStowageDAO moduleStowageDAO;
	private ContainerWorkflowLogDAO containerWorkflowLogDAO;
	/**
	 * Backs the links between a container version and the part versions in its BOM. It also holds
	 * the cyclic-loading, usage and sellable checks that run after contents change.
	 */
	private ContainerPartVrsnDAO containerPartVrsnDAO;
	private IFXReferenceDataDefaultDAO ifxReferenceDataDefaultDAO;
	private ContainerVrsnViewDAO containerVrsnViewDAO;
	private UnusedContainerVrsnViewDAO unusedContainerVrsnViewDAO;
	private TaskmanContainerVrsnDAO taskmanContainerVrsnDAO;

	/**
	 * Holds the per-date weight summaries that generateWeightCalcSummary produces. The create,
	 * copy, update and replace paths read one back with fetchInitContainersWtSummary to fill total
	 * item weight and free weight.
	 */
	private ContainerWeightSummaryDAO containerWeightSummaryDAO;

	private ContainerUsageProdViewDAO containerUsageProdViewDAO;

	/**
	 * Sends job messages to named queues. The asynchronous recalculations, draft creation and
	 * expired-container removal in this class all go through it.
	 */
	private GenericMessageSender genericMessageSender;
	private NotificationManager notificationManager;
	private UserPreferenceDAO userPreferenceDAO;
	private PublicationDAO publicationDAO;
	private ManageRuleDAO manageRuleDAO;
	private FlightScheduleDAO flightScheduleDAO;
	private UserDAO userDAO;

	/**
	 * Used only to build the DateFormatUtil inside sendEmail.
	 */
	private JdbcTemplate jdbcTemplate;
	
	Logger logger = Logger.getLogger(ContainerManager.class);
	/**
	 * Replaced with a new instance at the start of each sendEmail call, which reads it back for
	 * the email body and timestamp. Its value only matters during that call.
	 */
	private DateFormatUtil dateFormatUtil;

	private ProductVrsnDAO productVrsnDAO;
	private EmailTemplateConfigDAO emailTemplateConfigDAO;
    private PreferenceManager preferenceManager;
    private WorkflowManager workflowManager;
    private AuditTrailLogDAO auditTrailLogDAO;

	private ContainerContentsWtViewDAO containerContentsWtViewDAO;

	/**
	 * Supplies the carrier's default languages. The first and second default decide which language
	 * each of a container's two codes is stored under.
	 */
	private CarrierLanguageDAO carrierLanguageDAO;
	
	/**
	 * Stores a code, name and description per container version and language. Rows are created on
	 * insert, updated or added on code changes, and removed along with higher versions.
	 */
	private ContainerLanguageSupportDAO containerLanguageSupportDAO;

    /**
     * Creates a brand-new container at version 1.0. Validation builds the part, initial status and
     * slots; the DAO insert persists the container; then one language row is written per non-empty
     * code. BOM and weight summary are generated last for the new id. A constraint violation
     * during the insert or the language insert becomes CONTAINER_ALREADY_EXISTS.
     */
    public InsertResponse insertContainer(SessionContext sessionContext,
                                          ContainerVrsn container, String containerCodeTemplate) throws
            ContainerCatalogException {
        Long containerVrsnId = null;
        ContainerVrsn resultContainer = null;
        // "ADD" makes validation generate a code from the template when none was entered, and
        // reject any code that already has a GPPart for this carrier.
        ContainerVrsn newContainerVrsn = validateContainerVrsn(sessionContext,
                                                               container,
                                                               "ADD", containerCodeTemplate);
        // A new container always starts at 1.0. insertContainerVersion later derives higher
        // numbers by adding 1 to the latest version.
        newContainerVrsn.setVersionNo(1.0);

        try {
            containerVrsnId = getContainerDAO().insert(sessionContext, newContainerVrsn);
            // The version is re-read by its new id so the response carries the persisted state
            // rather than the object that was passed in.
            resultContainer =
                    getContainerDAO().findContainerByIdWithMinObjects(sessionContext,
                                                                      containerVrsnId);
            List<CarrierLanguage> defaultLanguages =  getCarrierLanguageDAO().getDefaultLanguages(sessionContext);
			
			CarrierLanguage firstDefault = null;
			CarrierLanguage secondDefault = null;
			// Each loop pass can overwrite the choice, so the last language flagged isDefault
			// becomes firstDefault and the last flagged secondDefault becomes secondDefault. Both
			// stay null when no language carries the flag.
			for(CarrierLanguage cl:defaultLanguages){
				if(cl.getIsDefault().longValue()==1L)
					firstDefault=cl;
				if(cl.getSecondDefault().longValue()==1L)
					secondDefault=cl;
				}
			
			List<ContainerLanguageSupport> containerLanguages = new ArrayList<ContainerLanguageSupport>();
			ContainerLanguageSupport lng = null;
			// The primary code, name and description go under the first default language, but only
			// when the saved container actually has a non-empty code.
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
			// The second code set is stored under the second default language. When the carrier
			// has no second default it falls back to the first default, so both rows can share one
			// language.
			if (resultContainer != null && resultContainer.getContainerCode2() != null && !"".equals(resultContainer.getContainerCode2())) {
			lng = new ContainerLanguageSupport();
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
			// The insert is skipped when neither code produced a row.
			if(containerLanguages.size()>0){
				getContainerLanguageSupportDAO().insertLanguages(sessionContext,containerLanguages);
			}
        } catch (ConstraintViolationException exception) {
            throw new ContainerCatalogException("CONTAINER_ALREADY_EXISTS",
                                                new Object[] { container.getContainerVrsnCode()
                                                       }, exception);
        }
        // BOM generation and the weight summary run after the try block. Their failures therefore
        // surface as GENERATING_BOM_FAILED or CONTENTS_WEIGHT_CALC_FAILED rather than as a
        // duplicate-container error.
        generateBOM(sessionContext, containerVrsnId);
	    generateWeightCalcSummary(sessionContext, containerVrsnId);
	    
        InsertResponse insertResponse = new InsertResponse();
        // The response carries exactly one id, the new version's, plus the re-read container as
        // its domain object.
        insertResponse.setObjectIds(new Long[] { containerVrsnId });
        insertResponse.setDomainObject(resultContainer);
        insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_CONTAINER_INSERT_SUCCESSFUL",
                                                                      new Object[0]));

        return insertResponse;
    }
    

    /**
     * Prepares a container version for persisting and returns the same object it was given, now
     * filled in. It checks the object and its type, fills a generated code, and ensures a GPPart
     * with that code exists, creating one or reusing it depending on the action. It then copies
     * base-part weights, sets the initial workflow status, builds one empty slot per type slot and
     * stamps carrier and user. Nothing but the GPPart is written to the database here.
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

        // A null container fails at once; the NullPointerException only serves as the wrapped
        // cause.
        if (container == null) {
            throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT",
                                                null,
                                                new NullPointerException());
        }

        // An id of -1 marks a type that was never chosen in the client and is treated like a
        // missing type.
        if (container.getContainerType() == null ||
            container.getContainerType().getId().equals(-1L)) {
            throw new ContainerCatalogException("CONTAINER_TYPE_INVALID_OBJECT",
                                                null,
                                                new NullPointerException());
        }

        try {
            // The type is reloaded from storage because its slot definitions drive slot generation
            // below. Any lookup failure is reported as an invalid type rather than a fetch error.
            containerType =
                    getContainerTypeDAO().findById(container.getContainerType().getId(),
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
           
            // The last argument, false, makes createContainerCode advance the stored counter on
            // every attempt, so a generated code is consumed even if the insert later fails.
            String containerCode= createContainerCode(sessionContext, container,containerCodeTemplate,false);
            container.setContainerVrsnCode(containerCode);
           
        }

        //Create GPPart for Container
        gpPart = new GPPart();

        List<GPPart> gpPartList = null;
        // Looks for a part whose number equals the container code within the carrier. Its presence
        // or absence decides between creating a part and reusing one.
        gpPartList =
                getPartDao().findByCode("gpPartNo", container.getContainerVrsnCode(),
                                        sessionContext.getCarrierId());
        // No part yet: one is created with the CONTAINER part type, carrying the container's code
        // as part number plus its name, description and container type.
        if (gpPartList.size() == 0) {

            gpPartType = getGpPartTypeDAO().findPartTypeByCode(sessionContext, "CONTAINER");
            // The CONTAINER part type is reference data that must exist; without it no container
            // can be created.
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
                // A constraint violation here means a part with this number appeared between the
                // lookup and the insert and is reported as CONTAINER_PART_ALREADY_EXISTS. Any
                // other failure is reported as CONTAINER_PART_INSERT_FAILED.
                gpPartId = getPartDao().insert(sessionContext, gpPart);
            } catch (ConstraintViolationException exception) {
                throw new ContainerCatalogException("CONTAINER_PART_ALREADY_EXISTS",
                                                    new Object[] { container.getContainerVrsnCode()
                                                           }, exception);
            } catch (Exception exception) {
                exception.printStackTrace();
                throw new ContainerCatalogException("CONTAINER_PART_INSERT_FAILED",
                                                    new Object[] { container.getContainerVrsnCode()
                                                           }, exception);
            }

            // The part is re-read by id so the container links the persisted entity rather than
            // the transient object built above.
            container.setGpPart(getPartDao().getById(gpPartId));

        } else {
            // An existing part is a conflict for a new container (ADD or COPY). For any other
            // action, such as ADD_VRSN, the new version attaches to the first part found.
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
        // Weights come from the base part's version only when a base part is set and its version
        // exists, and each value is copied only when non-null. Otherwise the weights the caller
        // entered stay. updateContainer instead resets missing values to 0.0.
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
        // Every new container starts in the initial CONTAINER workflow status; a missing status
        // configuration stops the save.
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
        // Slot depth and stowage capacity come from the type object attached to the incoming
        // container, not from the type reloaded above.
        container.setSlotDepthTsu(container.getContainerType().getSlotDepthTsu());
        container.setStowageSpaceCapacity(container.getContainerType().getStowageSpaceReq());

        container.setCarrierId(sessionContext.getCarrierId());
        container.setCreatedByUserName(sessionContext.getUserName());
        container.setUpdatedByUserName(sessionContext.getUserName());

        return container;
    }

    
    /**
     * Inserts each given content as a new row in the target container. A row is bound to the slot
     * whose number equals its slot number and to the slot whose number equals its top slot number.
     * The id is reset to -1 and the version to 0 so the DAO treats it as new. The first insert
     * failure stops the loop with CONTAINER_INSERT_FAILED.
     */
    public void saveContainerContents(SessionContext sessionContext,
                                   Set<ContainerContents> containerContentsList,
                                   Set<ContainerSlot> containerSlotsList,
                                   ContainerVrsn containerVrsn) throws ContainerCatalogException {
    	
    	if(containerContentsList!=null && containerContentsList.size()>0)
		{
    	for( ContainerContents newContainerContents: containerContentsList)
		{
    			// Every slot is scanned without stopping, so the slot and the top slot can be
    			// taken from different iterations. A content whose slot number matches no slot
    			// keeps its incoming id and slot reference and is still inserted.
    			for(ContainerSlot newContainerSlot:containerSlotsList)
     			{
     			    // Slot numbers are boxed values compared with equals, so a match needs both
     			    // the same value and the same wrapper type.
     			    if (newContainerContents.getSlotNo().equals(newContainerSlot.getSlotNo()) ){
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
     * Copies contents into a container whose type has a single target slot. Every kept item lands
     * in that one slot as both slot and top slot, renumbered 1, 2, 3 in iteration order. An item
     * is kept only if its child part's container type code is among matchedSlotRules and the part
     * is not invalid for the new version's date range.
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
    	// Invalid child parts are computed for the source version (previousContainerVrsnId)
    	// against the new version's effective and end dates, so items that would be out of date in
    	// the copy are dropped.
    	list= getContainerDAO().checkInvalidContentsForCpyopt(sessionContext,containerVrsn.getEffDate(),containerVrsn.getEndDate(),previousContainerVrsnId);
    	List<Long> invalidItemIds = new ArrayList<Long>();
    	if(list!=null && list.size()>0){
    	for(GPPart invalidChildItem : list ){
    	invalidItemIds.add(invalidChildItem.getId());
    	}
    	}
		ContainerSlot newContainerSlot =null;
		// The loop leaves the last slot the set yields. That is the intended slot when the target
		// has exactly one slot; with more slots, which one is last depends on the set's iteration
		// order.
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
					newContainerContents.setTopSlot(newContainerSlot);
					// Only kept items consume a sequence number. Example: of four items where the
					// second is skipped, the others get 1, 2 and 3.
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

    /**
     * Adds the next version of an existing container code. The new version must start after today
     * and after the latest version's start; the latest version is then cut to end the day before.
     * The new version is inserted with the latest version number plus 1, and contents are copied.
     * Three validity checks run, and BOM plus weights are regenerated for both versions. The
     * response returns the old version so the client can refresh it.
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

        // Contents are read before validation, because validateContainerVrsn clears them on the
        // object.
        Set<ContainerContents> containerContentsList = container.getContainerContents();
        // "ADD_VRSN" keeps the existing code and reuses its GPPart instead of treating the code as
        // a duplicate.
        ContainerVrsn newContainerVrsn = validateContainerVrsn(sessionContext,  container, "ADD_VRSN", null);

        SimpleDateFormat dateFormator = new SimpleDateFormat("MM/dd/yyyy");
        containerVrsnList = getContainerDAO().getContainerVrsns(sessionContext.getCarrierId(), newContainerVrsn.getContainerVrsnCode());
        // Element 0 of the code's version list is treated as the version being superseded; both
        // its end date and its version number are used below.
        prevContainerVrsn = containerVrsnList.get(0);

        // The new version must take effect after today
        if(DateUtil.compareDateWithoutTime(DateUtil.getGMTDate(container.getEffDate()),DateUtil.getDate())<=0){
            throw new ContainerCatalogException("PREV_CONT_ACTIVE_INVALID_EFFDATE",null, new Exception());
        }

        // The new version must take effect after the previous version
        if(DateUtil.compareDateWithoutTime(DateUtil.getGMTDate(container.getEffDate()),
            DateUtil.getGMTDate(prevContainerVrsn.getEffDate()))>0){

            prevContainerVrsn.setEndDate(DateUtil.getDateAfterOrBefore(container.getEffDate(), -1));

            //Update Previous Version
            if(prevContainerVrsn != null){
                try{
                    // The shortened previous version is saved before the new one is inserted. Its
                    // constraint violation is reported under the previous version's code.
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
                containerVrsnId = getContainerDAO().insert(sessionContext, newContainerVrsn);
                resultContainer = getContainerDAO().findContainerByIdWithMinObjects(sessionContext, containerVrsnId);
            } catch (ConstraintViolationException exception) {
                throw new ContainerCatalogException("CONTAINER_VRSN_ALREADY_EXISTS",
                    new Object[] {newContainerVrsn.getContainerVrsnCode()}, exception);
            } catch (Exception exception) {
                exception.printStackTrace();
                throw new ContainerCatalogException("CONTAINER_INSERT_FAILED", new Object[] {newContainerVrsn.getContainerVrsnCode()}, exception);
            }

            // The previous version is re-read so the response holds it with its new end date.
            List<ContainerVrsn> returnObjectsList = new ArrayList<ContainerVrsn>();
            if(prevContainerVrsn != null){
                returnObjectsList.add(getContainerDAO().findContainerByIdWithMinObjects(sessionContext, prevContainerVrsn.getId()));
            }

            //Insert Contents to new container version
            if((containerContentsList != null) && (containerContentsList.size() > 0)) {
                // Contents are matched to the slots generated and saved for the new version, not
                // to the source version's slots.
                saveContainerContents(sessionContext, containerContentsList, resultContainer.getContainerSlots(),resultContainer);
            }

            //Code for checking invalid items on added container  =====  Start =========
            InsertResponse addCntrVrsnResponse = null;
            // Collects three kinds of problems: contents not valid for the new version, parent
            // containers that no longer fit this part's overall date span, and products affected
            // by that span. Any hit aborts with one exception.
            ArrayList<GPPart> invalidContentsList1 = checkInvalidContents(sessionContext, resultContainer.getId());
            // get min and max of next new container objects
            ContainerVrsn containerObjWithMinMaxDate = getContainerDAO().findMaxMinDatesByGPPart(sessionContext, resultContainer.getGpPart().getId());
            // get list of all parent containers of added container which are not valid
            List<ContainerVrsnView> parentContainersList = getContainerDAO().checkInvalidParentContainers(sessionContext, resultContainer.getGpPart().getId(), containerObjWithMinMaxDate.getMinEffDate(), containerObjWithMinMaxDate.getMaxEndDate());
            // get list of all prods where these invalid containers are included.
            List<ProductVrsnView> inavlidProducts = getContainerDAO().fetchInvalidProductsOnDecomCntrs(sessionContext, resultContainer.getGpPart().getId(), containerObjWithMinMaxDate.getMinEffDate(), containerObjWithMinMaxDate.getMaxEndDate());

            // The payload list always has three entries in fixed order: invalid contents, invalid
            // parents, invalid products. An empty list fills any position with no hits, so the
            // client can read by position.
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
            // Top containers of both versions become dependent ids. Lookup failures are swallowed
            // and leave the lists null, so the dependent ids can be incomplete but never block the
            // save.
            try{
            // for calculating dependants on the previous container
                prvDependentIds = getContainerDAO().getTopContainersById(sessionContext, prevContainerVrsn.getId());
                // for calculating dependants on the new container
                newDependentIds = getContainerDAO().getTopContainersById(sessionContext, containerVrsnId);
            }catch(Exception e){
            	
            }
            
            // Both versions get a fresh BOM because their date ranges changed. The weight summary
            // is then generated for both ids in one call.
            generateBOM(sessionContext, prevContainerVrsn.getId()); 
            generateBOM(sessionContext, containerVrsnId);
            generateWeightCalcSummary(sessionContext, new Long[] {containerVrsnId, prevContainerVrsn.getId()});
            
            Long[] containerVrsnIds = null;
                      
            containerVrsnIds = new Long[] {
                         prevContainerVrsn.getId()
                     };                     

            // The summary is read at the new version's effective date. When none exists, the
            // returned object keeps the weights it was re-read with.
            containerWeightSummary = getContainerWeightSummaryDAO().fetchInitContainersWtSummary(sessionContext, containerVrsnId, resultContainer.getEffDate());                
            if (containerWeightSummary != null) {
                resultContainer.setTotalItemWeight(containerWeightSummary.getTotalItemWeight());
                resultContainer.setContainerFreeWeight(containerWeightSummary.getContainerFreeWeight());
            }
            
            if(prvDependentIds!=null && prvDependentIds.size()>0)
            	finalIds.addAll(prvDependentIds);
            if(newDependentIds!=null && newDependentIds.size()>0)
            	finalIds.addAll(newDependentIds);

            InsertResponse insertResponse = new InsertResponse();
            insertResponse.setObjectIds(new Long[] {containerVrsnId});
            insertResponse.setDomainObject(resultContainer);
            // Dependent ids are set only when some were found; ids above both versions are
            // concatenated without removing duplicates.
            if((finalIds != null) && (finalIds.size()>0)){
                insertResponse.setDependentIds(finalIds.toArray(new Long[0]));			
            }           
            insertResponse.setDomainObjects(returnObjectsList);
            insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_CONTAINER_INSERT_VRSN_SUCCESSFUL", new Object[0]));
            return insertResponse;
        }else {
            throw new ContainerCatalogException("CONTAINER_VRSN_INVALID_EFFDATE",
                new Object[] {dateFormator.format(prevContainerVrsn.getEffDate())}, new Exception());
        }
    }

    /**
     * Queues a combined BOM and weight job for every container loaded above the given one. Any
     * failure, including the lookup, is only printed, so callers never see an error.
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
     * Queues a BOM and weight job for the given ids. Failures are printed and never reach the
     * caller.
     */
    public void callBomWeightForDependents(final SessionContext sessionContext, Long[] containerIds){
    	try{
    		calculateBOMAndWeightByAsync(sessionContext, containerIds, true, true);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    /**
     * After publishing, exactly one of two jobs is queued. When the carrier preference
     * CONTAINER_AUTO_DRAFT_CREATE is "true" in any letter case, the draft-creation job is queued;
     * otherwise the BOM and weight job. A failed preference lookup counts as not enabled.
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
     * Copies a container into a new one at version 1.0, not decommissioned, with a code from the
     * template. It validates as ADD, inserts, and copies the contents slot by slot. Any invalid
     * content aborts the copy; otherwise BOM and weight summary are generated and read back.
     */
    public InsertResponse copyContainer(SessionContext sessionContext, ContainerVrsn container, String containerCodeTemplate)
    throws ContainerCatalogException{
        Long containerVrsnId = null;
        container.getId();
        // The id is reset to -1 so the insert creates a new row instead of touching the source
        // version.
        container.setId(-1L);
        Set<ContainerContents> containerContentsList = container.getContainerContents();
        // "ADD" rejects the copy when the chosen or generated code already has a GPPart, so a copy
        // can never share the source's code.
        ContainerVrsn newContainerVrsn = validateContainerVrsn(sessionContext,  container, "ADD", containerCodeTemplate);
        ContainerVrsn resultContainer = null;
        ContainerWeightSummary containerWeightSummary = null;
        newContainerVrsn.setDecomission(0L);
        newContainerVrsn.setVersionNo(1D);
        newContainerVrsn.setCreatedByUserName(sessionContext.getUserName());
        String genICEImage = null;
        try {
            containerVrsnId = getContainerDAO().insert(sessionContext, newContainerVrsn);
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
     * Copies a container into a different container type whose target has one slot. Slot rules
     * matching the source and target type ids are fetched first. The source id is kept before
     * being reset so invalid contents can be judged against it. Unlike copyContainer, invalid
     * items are dropped silently instead of failing the copy.
     */
    public InsertResponse copyContainerForSingleSlot(SessionContext sessionContext, ContainerVO containerVO, String containerCodeTemplate)
    throws ContainerCatalogException{
    	ContainerVrsn container = containerVO.getContainerVrsn();
		List<String> matchedSlotRules = getContainerDAO().getMatchedSlotRules(sessionContext, containerVO.getSrcCntrTypeId(), containerVO.getTrgtCntrTypeId());

		//for copy single slot 
        Long containerVrsnId = null;
        // Must be read before the id is overwritten with -1 below.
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
            containerVrsnId = getContainerDAO().insert(sessionContext, newContainerVrsn);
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
     * Turns the DAO's rows of invalid contents into lightweight GPPart objects. Each row's columns
     * are read as id, part number, name and part type id. An empty list is returned, never null,
     * when nothing is invalid.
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

    
    /**
     * Saves edits to an existing version and reconciles their side effects. A changed decommission
     * flag can delete higher versions and cascades to published versions and products. A new base
     * part reloads weights, and date edits shift the neighbouring versions. A code change is
     * pushed to the other versions, language rows, GPPart and images. The stored state is read
     * before the update because the update overwrites it.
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

        // An id of -1 means the container was never saved, so there is nothing to update.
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
        
        // The stored copy is the reference for detecting changes to the decommission flag,
        // exchange type and class of service.
        ContainerVrsn oldContainerVrsn=getContainerDAO().findById(container.getId(), false);
                
        Long oldDecommissionValue = oldContainerVrsn.getDecomission();
        Date deceffDate=null;

        // Decommissioning is acted on only when the flag actually changed, and in either direction
        // only when isHigherPublishedContainerVrsn is true for this version.
        if(!container.getDecomission().equals(oldDecommissionValue))
        {
            // Decommissioning: the part's non-published versions other than this one are
            // collected, and the containers loaded above them are gathered as dependents before
            // anything is deleted. Failures in this block are printed and the update continues.
            if(container.getDecomission().longValue()==1L && getContainerDAO().isHigherPublishedContainerVrsn(sessionContext, container.getId()))
            {
                try{
                idsToDelete = getContainerDAO().getNonPublishedContainerVrsnsIdsbyGppart(sessionContext, oldContainerVrsn.getGpPart().getId(), container.getId());
                if(idsToDelete!=null && idsToDelete.size()>0)
                {
                    for (Long id : idsToDelete) {
                        List<Long> result = getContainerDAO().getTopContainersById(
                                sessionContext, id);
                        if (result != null && result.size() > 0) {
                            dependentIds.addAll(result);
                        }
                    }
                    isDecomissionModified=true;
                    // effectedDecomIds comes back holding the neighbours whose dates were
                    // adjusted. Removing the deleted ids leaves only surviving versions to report.
                    deceffDate=deleteHigherContainerVrsns(sessionContext,idsToDelete,oldContainerVrsn.getGpPart().getId(),container.getId(),effectedDecomIds);
                    effectedDecomIds.removeAll(idsToDelete);
                    // A date is returned only when the deleted first version was directly followed
                    // by this one. Example: this version starts 1 Jun and the deleted one started
                    // 1 May, so this version now starts 1 May and covers the gap.
                    if(deceffDate!=null && !oldContainerVrsn.getEffDate().equals(deceffDate))
                          container.setEffDate(deceffDate);
                      
                }
                }catch(Exception e){ e.printStackTrace(); }

                try{
                // The new flag is written to the part's published versions whether or not any
                // higher versions were deleted.
                getContainerDAO().updateDecommisionForPublishedContainers(sessionContext, oldContainerVrsn.getGpPart().getId(), container.getDecomission());
                }catch(Exception e){ e.printStackTrace(); }
            }
            else if(container.getDecomission().longValue()==0L && getContainerDAO().isHigherPublishedContainerVrsn(sessionContext, container.getId()))//container enabled case
            {
            	// Re-enabling only cascades the flag; no versions are deleted.
            	isDecomissionModified=true;
                try{
                getContainerDAO().updateDecommisionForPublishedContainers(sessionContext, oldContainerVrsn.getGpPart().getId(), container.getDecomission());
                }catch(Exception e){ e.printStackTrace(); }
            }
            
            
        }
        if(effectedDecomIds.size()>0)
        	finalIds.addAll(effectedDecomIds);
        // A new base part reloads empty and maximum weight from its part version, using 0.0 for
        // any missing value. Free weight is then maximum minus item weight. Example: maximum 50.0
        // and items 12.5 give free weight 37.5. When item weight is unknown, it is set to 0.0 and
        // free weight is left untouched.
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
        // Exchange type counts as changed when the ids differ or when it was added or removed.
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
        // The stored dates are read separately so the comparison ignores time and uses GMT on both
        // sides.
        ContainerVrsn currentContainerVrsn=getContainerDAO().fetchContainerWithOnlyDates(sessionContext,container.getId());
                
        boolean isEffDateModified=false;
        boolean isEndDateModified=false;
        
        if((DateUtil.compareDateWithoutTime(DateUtil.getGMTDate(currentContainerVrsn.getEffDate()),DateUtil.getGMTDate(container.getEffDate()))!=0)){
            isEffDateModified=true;
        }
        
        // An end date counts as changed when both are set and differ, or when only one side has a
        // value.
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
            	prevContainerVrsn = getContainerDAO().fetchPrevContainerVrsn(
	                    sessionContext, oldContainerVrsnCode,
	                    container.getVersionNo());
	            nextContainerVrsn = getContainerDAO().fetchNextContainerVrsn(
	                    sessionContext, oldContainerVrsnCode,
	                    container.getVersionNo());
	            if(isEffDateModified && prevContainerVrsn!=null)
	            	containerIdsList.add(prevContainerVrsn.getId());
	            if(isEndDateModified && nextContainerVrsn!=null)
	            	containerIdsList.add(nextContainerVrsn.getId());
            }
            // Aligns this version's dates with its neighbours. The neighbours passed in are then
            // saved whenever they were found, whether or not their dates moved.
            container = ContainerUtil.adjustDatesOnContainerUpdate(container,
	                prevContainerVrsn, nextContainerVrsn);
            
            // Now update the next/previous version
            if (prevContainerVrsn != null) {
                // A constraint violation while saving a neighbour is reported with that
                // neighbour's code, not the edited container's.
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
            // Saves the edited version. resultContainer is the object returned by the DAO and is
            // what every later step uses.
            resultContainer = getContainerDAO().update(sessionContext, container, true);
        } catch (ConstraintViolationException exception) {
            throw new ContainerCatalogException(
                    "CONTAINER_ALREADY_EXISTS",
                    new Object[] { container.getContainerVrsnCode() }, exception);
        }
        // Code update check.
        updateContainerCode(sessionContext, resultContainer, oldContainerVrsnCode,prevContainerVrsn);
        // The slot height of this version is pushed to the other versions of the same part.
        updateContainerVrsnsHeightByGPPart(sessionContext,resultContainer.getSlotHeightTsu(),resultContainer.getGpPart().getId(),resultContainer.getId());

        
        UpdateResponse editContainerResponse = null;
        // The validity checks run only after date or decommission changes and only after the save.
        // They use the same three-list payload as insertContainerVersion.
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
        // A fixed three-slot array: previous, this, next. Null slots (no neighbour found) are
        // skipped when collecting dependents.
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
        // The previous version is returned only if its end date is today or later, so a version
        // that has already ended is not sent back for refresh. Example: it ended yesterday, so it
        // is left out.
        if (prevContainerVrsn != null) {
            containerIds.add(prevContainerVrsn.getId());
            if (DateUtil.compareDateWithoutTime(DateUtil.getGMTDate(prevContainerVrsn.getEndDate()), DateUtil.getDate()) >= 0){
            	returnObjectsList.add(getContainerDAO().findContainerByIdWithMinObjects(sessionContext, prevContainerVrsn.getId()));
            }
        }

        // The next version, when one was adjusted, is always re-read and returned.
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
        try{
        // Failures while looking up top containers are swallowed, so dependent ids are best
        // effort.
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
        
		// The weight summary is read at the saved version's effective date; when none exists, the
		// stored weights stay.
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
        // Dependents of versions deleted during decommissioning are reported too. Duplicates
        // across the sources are not removed.
        finalIds.addAll(dependentIds);
        // Product versions that contain this part are updated whenever the decommission flag was
        // acted on, in either direction.
        if(isDecomissionModified){
        	// If the container version is decommissioned, decommission the product versions which contain this gppart.
        	getContainerDAO().updateProductVrsnsOnDecommision(sessionContext, resultContainer.getGpPart().getId());
        }
        // Exchange or class changes are cascaded to modules only when the carrier preference
        // CascadeContainerExchangetoStowage is "true". The second preference is passed on as a
        // string. Any failure is printed and the update still succeeds.
        if(isExchangeModified || isClassModified)
        {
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
        
        if(finalIds!=null && finalIds.size()>0)
        	updateResponse.setDependentIds(finalIds.toArray(new Long[0]));
	   
        return updateResponse;
        
    }
    

	/**
	 * Delegates to the DAO check of whether this container is loaded in published containers or
	 * products.
	 */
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
        // Delegates to the DAO; recalltoDraftContainers uses the same check to decide whether a
        // future-dated published version may be recalled.
        return getContainerDAO().checkIsPrvsVrsnPublishedExist(sessionContext, gpPartId,versionNo);
    }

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
		
		// A published version is skipped while it is loaded in published containers or products.
		// For a version already in effect any such use blocks it; for a future-dated one, the use
		// blocks only when no earlier published version exists. Recalled versions go to DRAFT with
		// a workflow log and an email. Afterwards every higher version of their parts is deleted
		// in one call.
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
				
				// compareDateWithoutTime(today, effDate) >= 0 means the version is effective today
				// or earlier.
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
			// DRAFT becomes both the new status and the log's "to" status. The status whose type
			// code equals the view's old code becomes the log's "from" status.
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
			// The log is saved through update with the flag false, whereas the container itself is
			// saved with true.
			getContainerWorkflowLogDAO().update(sessionContext, cwl, false);
			// An empty (non-null) note makes sendEmail choose the status-changed template. The
			// from and to codes are passed explicitly instead of being read from the container.
			sendEmail(sessionContext,containerVrsn, "", fromStatusCode,"DRAFT");
			try{
			// Higher versions of the recalled part are collected for deletion. When any exist, the
			// part's product versions are also updated for decommission. Failures are printed and
			// the next container is processed.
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
			// isDeleteReletive false selects the path that shifts neighbour dates and returns
			// dependents; those dependents are merged into the response below.
			dpRes = this.deleteUnusedContainers(sessionContext, finalToBeUpdatedIds.toArray(new Long[finalToBeUpdatedIds.size()]), false);
		}
	
		uPres = new UpdateResponse();
		if(dpRes!=null &&dpRes.getDependentIds()!=null ){
			finalIds.addAll(Arrays.asList(dpRes.getDependentIds()));
		}
		if(finalIds.size() > 0){
			uPres.setDependentIds(finalIds.toArray(new Long[0]));
		}
		uPres.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_STATUS_RACELL_TO_DRAFT__SUCCESSFUL", new Object[0]));
		return uPres;
		
	}
	/**
	 * Delegates to the DAO; recalltoDraftContainers calls the DAO method directly with the part id
	 * and version number from the view.
	 */
	public List<Long> getHeigherContainerVrsnIdsbyGppart(SessionContext sessionContext,Long gppartId,Double versionNo) throws GenericBusinessException 
	{
		return getContainerDAO().getHeigherContainerVrsnIdsbyGppart(sessionContext,gppartId,versionNo);
	}
	public void updateProductVrsnsOnDecommision(SessionContext sessionContext,Long gppartId){
		
		// Used by decommission and recall to update the product versions that contain the given
		// part.
		getContainerDAO().updateProductVrsnsOnDecommision(sessionContext,gppartId);
		
	}
	/**
	 * Pushes a changed code to everything keyed by it. Each other version of the old code gets the
	 * new code, and its default-language row is updated or created. The GPPart number and image
	 * library entries for every version are renamed too. Only the language rows are written
	 * through DAO calls here; the versions, part and images are changed on the loaded objects.
	 */
	private void updateContainerCode(SessionContext sessionContext, ContainerVrsn container, String oldContainerVrsnCode, ContainerVrsn prevContainer) throws ContainerCatalogException {
		List<ContainerVrsn> containerVrsnList = null;
		String newContainerVrsnCode = container.getContainerVrsnCode();
		List<GPPart> gpPartList = null;
		List<ImageLibrary> imageLibraryList = null;
        StringBuffer imageLibraryCodes = new StringBuffer();
        // The part is found by the old code, before anything is renamed. It is used both for the
        // rename and for the name copy at the end.
        gpPartList = getPartDao().findByCode("gpPartNo", oldContainerVrsnCode, sessionContext.getCarrierId());
		if (newContainerVrsnCode != null && oldContainerVrsnCode != null && !oldContainerVrsnCode.equals(newContainerVrsnCode)) {
			containerVrsnList = getContainerDAO().getContainerVrsns(sessionContext.getCarrierId(),oldContainerVrsnCode);
			// Image library codes are code, "V", then the version number, joined by commas.
			// Example: old code ABC with versions 1.0 and 2.0 gives "ABCV1.0,ABCV2.0".
			imageLibraryCodes.append(oldContainerVrsnCode + "V" + container.getVersionNo());
			List<CarrierLanguage> defaultLanguages =	getCarrierLanguageDAO().getDefaultLanguages(sessionContext);
			CarrierLanguage firstDefault = null;
			// Unlike insertContainer, the first language flagged as default wins and the search
			// stops there.
			for ( CarrierLanguage cl : defaultLanguages ) {
				if(cl.getIsDefault() == 1L ) {
					firstDefault = cl;
					break;
				}
			}
			for (ContainerVrsn containerVrsn : containerVrsnList) {
				if (containerVrsn != null) {
					// The edited container is skipped: it already carries the new code from the
					// update.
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
							// Only the default-language row is touched. An existing row just gets
							// the new code; a new row takes that version's own name and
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
						// replace swaps every occurrence of the old code in the image code and the
						// original file name, not just a prefix.
						imageLibrary.setImageLibraryCode(imageLibraryCode.replace(oldContainerVrsnCode, newContainerVrsnCode));
						imageLibrary.setOriginalImageName(originalImageName.replace(oldContainerVrsnCode, newContainerVrsnCode));
					}
				}
			}
		}
		// With no previous version, the edited container is treated as the one whose name and
		// description the part mirrors.
		if (prevContainer == null) {
			gpPartList.get(0).setGpPartName(container.getContainerName());
			gpPartList.get(0).setGpPartDesc(container.getContainerDesc());
        }
	}


    /**
     * Deletes container versions in one of two modes. With isDeleteReletive true, one DAO call
     * removes the listed versions and related containers, with no date shifting and no dependent
     * ids. Otherwise the neighbouring version of each deleted one takes over its date range and
     * one DAO call deletes the versions with their dependent records. That response lists the
     * adjusted neighbours and the containers above them and above the deleted ids, minus the
     * deleted ids.
     */
    public DeleteResponse deleteUnusedContainers(SessionContext sessionContext,
            Long[] ids, Boolean isDeleteReletive) throws GenericBusinessException {
        // An empty array is rejected before any work is done.
        if (ids.length <= 0) {
            throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT",
                    null, new NullPointerException());
        }

        List<Long> dependedIds = new ArrayList<Long>();
        List<Long> result;
        // Containers loaded above the deleted versions are collected while the loading links still
        // exist.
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

        if (isDeleteReletive) {

            deleteCntrVrsnId = new StringBuffer();

            // Example: ids 5, 7 and 9 become "5,7,9"; the trailing comma is removed afterwards.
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

                idsToDelete.add(ids[i]);

                // Versions of the same code in effective-date order. A code with a single version
                // has no neighbour to adjust.
                List<ContainerVrsn> list = getContainerDAO()
                        .getContainerVrsnsByEffDateOrder(
                                sessionContext.getCarrierId(), containerCode);
                if (list != null && list.size() > 1) {
                    boolean flag = false;
                    int deleteIndex = 0;
                    Date effDate = null;
                    Date endDate = null;
                    for (int j = 0; j < list.size(); j++) {
                        ContainerVrsn containerVrsn = list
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
                        // When the deleted version is not the first, the one before it inherits
                        // its end date. Example: v1 runs 1 Jan–31 Mar and v2 1 Apr–30 Jun;
                        // deleting v2 makes v1 end 30 Jun.
                        if (deleteIndex > 0) {
                            updatedContainerVrsn = list
                                    .get(deleteIndex - 1);
                            updatedContainerVrsn.setEndDate(endDate);
                        }

                        // When the deleted version is the first, the next one inherits its
                        // effective date. Example: deleting v1 above makes v2 start 1 Jan.
                        if (deleteIndex == 0) {
                            updatedContainerVrsn = list
                                    .get(deleteIndex + 1);
                            updatedContainerVrsn.setEffDate(effDate);
                        }
                        if (updatedContainerVrsn != null) {
                            effectedContianers.add(updatedContainerVrsn.getId());
                            // The neighbour is saved with the flag false here, whereas
                            // deleteContainers saves it with true.
                            getContainerDAO().update(sessionContext,
                                    updatedContainerVrsn, false);
                        }
                    }
                }
            }

        } catch (Exception exception) {
            throw new ContainerCatalogException(exceptionCodes[1],
                    new Object[] { idsToDelete }, exception);
        }

        //delete all collected container versions in one call

        if (idsToDelete.size() > 0) {
            deleteCntrVrsnId = new StringBuffer();
            for (Long id : idsToDelete) {
                deleteCntrVrsnId.append(id).append(",");
            }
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
        // Deleted ids are removed from the dependents, so the client is never asked to refresh a
        // row that is gone.
        finalDependentIds.removeAll(Arrays.asList(ids));
        if (finalDependentIds.size() > 0) {
            // deleteResponse is set at this point because every input id reached idsToDelete and
            // the delete call either succeeded or threw.
            deleteResponse.setDependentIds(finalDependentIds
                    .toArray(new Long[0]));
        }

        return deleteResponse;
    }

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

		// An empty array fails before anything is looked up.
		if (containerIds.length <= 0) {
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT", null, new NullPointerException());
		}

		List<Long> dependedIds = new ArrayList<Long>();

		// Top containers are collected before deletion, while the loading links still exist.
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
				containerCode = this.getContainerDAO().getKeyColumnValues(new Long[] { containerIds[i] });
				containerCodesMap.put(containerIds[i], containerCode);
				boolean isDelete = true;
				// The blocking checks below run only when the code has active contents and this
				// version is active. Otherwise only the deadhead check can stop the deletion.
				if (this.getContainerDAO().isActiveContainerContents(sessionContext, containerCode)
						&& this.getContainerDAO()
								.checkIsItActiveContainerVrsnByContainerVrsnId(sessionContext, containerIds[i])) {
					// An association pointing at any container other than this one blocks
					// deletion.
					Long dependantIds[] = this.getContainerDAO().findPartAssociation(sessionContext,
							new Long[] { containerIds[i] });

					if (dependantIds != null && dependantIds.length > 0) {
						for (Long contId : dependantIds) {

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
						// Queried first with isModule false; only a null result (not an empty
						// list) triggers a second query with true.
						moduleContentsList = this.getModuleContentDAO().getModuleContentByGPPartCode(sessionContext,
								containerCodesMap.get(containerIds[i]), containerIds[i], isModule);
						if (moduleContentsList == null) {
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

				// Blocked ids are reported later as undeleted; the rest are deleted and shift
				// their neighbours' dates.
				if (!isDelete) {
					failedIds.add(containerIds[i]);
				} else {
					idsToDelete.add(containerIds[i]);
					List<ContainerVrsn> list = this.getContainerDAO()
							.getContainerVrsnsByEffDateOrder(sessionContext.getCarrierId(), containerCode);
					if (list != null && list.size() > 1) {
						boolean flag = false;
						int deleteIndex = 0;
						Date effDate = null;
						Date endDate = null;
						// Searches from the end of the list, unlike deleteUnusedContainers, but
						// applies the same rule. The previous version inherits the end date; when
						// the first version is deleted, the next inherits the start date.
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

			// Records that point at a version are removed before the version row itself:
			// part-version links, workflow logs, weight summaries and Taskman links.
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

				if (this.getTaskmanContainerVrsnDAO().isContainerUsedInTaskManContainer(sessionContext, containerId)) {
					this.getTaskmanContainerVrsnDAO().deleteTaskmanContainerVrsn(sessionContext, containerId);
				}
			}

			try {
				// The generic delete may leave some ids; those are added to failedIds for the
				// partial message.
				deleteResponse = this.delete(sessionContext, idsToDelete.toArray(new Long[0]),
						containerDAO, exceptionCodes, ContainerCatalogException.class, true);
			} catch (Exception e) {
				throw new ContainerCatalogException(exceptionCodes[1], new Object[] { idsToDelete }, e);
			}

			if (deleteResponse.getUndeletedIds().length > 0) {
				for (Long undeletedId : deleteResponse.getUndeletedIds()) {
					failedIds.add(undeletedId);
				}
			}
		}

		try {
			if (deleteResponse != null) {
				// Clean-up of images, notes and contents runs only for ids the generic delete
				// reports as deleted.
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

						// When no version of the code remains after deletion, the code itself is
						// gone. Module contents and container contents that load it are removed,
						// then its GPPart.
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

		// When anything failed, the response is replaced by a partial one naming the codes and ids
		// that were not deleted. Dependent ids are then set on that new response.
		if (failedIds.size() > 0) {
			deleteResponse = new DeleteResponse(getContainerDAO().getPersistentClass());
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(exceptionCodes[3], new Object[] {
					getContainerDAO().getKeyColumnValues(failedIds.toArray(new Long[0])) }));
			deleteResponse.setUndeletedIds(failedIds.toArray(new Long[0]));
		}

		// Deleted ids are dropped from the dependents so only surviving containers are reported.
		if (idsToDelete.size() > 0) {
			finalDependentIds.removeAll(idsToDelete);
		}
		if (finalDependentIds != null && finalDependentIds.size() > 0) {
			deleteResponse.setDependentIds(finalDependentIds.toArray(new Long[0]));
		}

		return deleteResponse;
	}

	// Deletes the given container versions and their records, adjusting the dates of the neighbouring
	// versions except decCntrId; returns the effective date of a deleted first version followed by decCntrId
	public Date deleteHigherContainerVrsns(SessionContext sessionContext, List<Long> idsToDelete, Long gpPartId,
			Long decCntrId, List<Long> effectedDecomIds) {
		// Each id to delete shifts its neighbour's dates in the part's effective-date order,
		// except that decCntrId itself is never updated here. If decCntrId directly follows a
		// deleted first version, that version's effective date is returned for the caller to
		// apply. All adjusted neighbour ids, decCntrId included, are appended to effectedDecomIds.
		// Failures of the final delete are printed, not thrown.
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
			// The version list is read again for each id and taken by part id rather than code, so
			// every version of the part is considered.
			List<ContainerVrsn> list = this.getContainerDAO().getContainerVrsnsByGpPartEffDateOrder(sessionContext.getCarrierId(), gpPartId);
			
			if (list != null && list.size() > 1) {
				boolean flag = false;
				int deleteIndex = 0;
				Date effDate = null;
				Date endDate = null;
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
						// The previous neighbour keeps its end date when it is the decommissioned
						// version, which the caller saves itself.
						if(!updatedContainerVrsn.getId().equals(decCntrId))
							updatedContainerVrsn.setEndDate(endDate);
					}
					// Example: the deleted first version started 1 May and decCntrId follows it,
					// so 1 May is returned instead of being set here.
					if (deleteIndex == 0) {
						updatedContainerVrsn = list.get(deleteIndex + 1);
						if(!updatedContainerVrsn.getId().equals(decCntrId)) 
							updatedContainerVrsn.setEffDate(effDate);
						else
							lastCntrEffdate = effDate;
					}
					if (updatedContainerVrsn != null) {
						effectedContianers.add(updatedContainerVrsn.getId());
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
				// Language rows are removed as well, which deleteContainers does not do.
				this.getContainerLanguageSupportDAO().deleteLanguagesByContainerId(sessionContext, containerId);
			}
			try {
				delete(sessionContext, idsToDelete.toArray(new Long[idsToDelete.size()]), containerDAO,
						exceptionCodes, ContainerCatalogException.class, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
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
		// A container whose id is -1 is treated as not found, and so is a missing one.
		ContainerVrsn container = null;
		try {
			container = getContainerDAO().findContainerById(sessionContext, containerId);
		} catch (Exception ex) {
			throw new ContainerCatalogException("CONTAINER_FETCH_FAILED", null, ex);
		}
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
		// Returns whatever the view DAO returns, with no wrapping of failures.
		containerContentsWtViewList = getContainerContentsWtViewDAO().fetchContainerContentsByContainerVrsnId(sessionContext,containerId);
		return containerContentsWtViewList;
	}
	
	public List<ContainerContentsSimulationView> findContainerContentsWeightViewByIdForSimulation(SessionContext sessionContext,
			Long containerId,Date effDate) throws ContainerCatalogException {
		List<ContainerContentsSimulationView> containerContentsWtViewList = null;
		// Same view, restricted to the given effective date for simulation.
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
		// Same not-found rules as findContainerById, keyed by part id.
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
		// Delegates to the DAO; no filtering is added here.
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
		// All versions for the session's carrier.
		return getContainerDAO().findAll(sessionContext.getCarrierId());
	}

    public List<ContainerVrsn> fetchRecentContainerVrsns(SessionContext sessionContext, Long noOfDays)
            throws ContainerCatalogException {
        // The day window comes from the user preference first, then the carrier preference, and
        // stays 0 when neither is set. Example: a preference value "7" lists versions from the
        // last 7 days. A non-numeric value fails the parse and becomes
        // RECENT_CONTAINERS_FETCH_FAILED.
        List<ContainerVrsn> containerList = null;
        Long recent = 0L;
        try {
            UserPreference usrPref = getUserPreferenceDAO().findPublisherDefaultApplication(sessionContext, "CONTAINER_CATALOG_RECENT_CONTAINER_DAYS");
            if (usrPref != null && usrPref.getUserPrefValue() != null) {
                recent = Long.parseLong(usrPref.getUserPrefValue());
            } else {
                Preference carrierPref = getPreferenceManager().findPreference(sessionContext);
                if (carrierPref.getPreferenceValue("CONTAINER_CATALOG_RECENT_CONTAINER_DAYS") != null) {
                    recent = Long.parseLong(carrierPref.getPreferenceValue("CONTAINER_CATALOG_RECENT_CONTAINER_DAYS").toString());
                }

            }
            containerList = getContainerDAO().fetchRecentContainerVrsns(sessionContext, recent != null ? recent : 1L);
        } catch (Exception ex) {
            System.out.println("fetchRecentContainerVrsns==>" + ex);
            throw new ContainerCatalogException("RECENT_CONTAINERS_FETCH_FAILED", null, ex);
        }
        return containerList;
    }

    public List<ClassOfSvc> fetchClassOfSvcsByPart(SessionContext sessionContext, Long gpPartId)
            throws ContainerCatalogException {
        List<PartClassOfSvc> partClassOfSvcList = null;
        // Returns an empty list, never null, when the part has no classes of service.
        List<ClassOfSvc> classOfSvcList = new ArrayList();
        try {
            partClassOfSvcList = getPartClassOfSvcDAO().findPartClassOfSvcByGPPartId(sessionContext, gpPartId);
        } catch (Exception ex) {
            throw new ContainerCatalogException("PASSENGER_CLASS_FETCH_FAILED", null, ex);
        }
        if (partClassOfSvcList.size() > 0) {
            for (PartClassOfSvc partClassOfSvc : partClassOfSvcList) {
                classOfSvcList.add(partClassOfSvc.getClassOfSvc());
            }
            return classOfSvcList;
        } else {
            return classOfSvcList;
        }
    }
    private String createContainerCode(SessionContext sessionContext, ContainerVrsn container, String containerCodeTemplate,
            boolean isExpectedCodeGen) throws ContainerCatalogException {
        // Only runs when a template is given; otherwise it returns null. The carrier's CONTAINER
        // counter is loaded, or created at 1 if absent, and codes are generated until one is not
        // used by any container of the carrier.
        String containerCode = null;
        CodeTemplateCounter codeTemplateCounter = null;
        List<ContainerVrsn> containerList = null;
        List<CodeTemplateCounter> codeTemplateCounterList = null;
        boolean containerCodeExists = true;
        if ((containerCodeTemplate != null && !"".equals(containerCodeTemplate)) && (container.getContainerVrsnCode() != null || !"".equals(container.getContainerVrsnCode()))) {
            codeTemplateCounterList = getCodeTemplateCounterDAO().findByCode("entityTypeCode", "CONTAINER", sessionContext.getCarrierId());
            if (codeTemplateCounterList.size() > 0) {
                codeTemplateCounter = codeTemplateCounterList.get(0);
            } else {
                codeTemplateCounter = new CodeTemplateCounter();
                codeTemplateCounter.setEntityTypeCode("CONTAINER");
                codeTemplateCounter.setNextValue(1L);
                codeTemplateCounter.setCarrierId(sessionContext.getCarrierId());
                getCodeTemplateCounterDAO().insert(sessionContext, codeTemplateCounter);
            }
            // Keep generating until a code not yet used by another container is found
            while (containerCodeExists) {
                containerCode = ContainerUtil.generateContainerCode(containerCodeTemplate, codeTemplateCounter.getNextValue(), container);
                if (!isExpectedCodeGen) {
                    codeTemplateCounter.setNextValue(codeTemplateCounter.getNextValue() + 1);
                }
                // An empty generated code means the template produced nothing and is reported as a
                // template failure.
                if (containerCode == null || "".equals(containerCode)) {
                    throw new ContainerCatalogException("CODE_TEMPLATE_FETCH_FAILED", null, new NullPointerException());
                }
                containerList = getContainerDAO().findByCode("containerVrsnCode", containerCode, sessionContext.getCarrierId());
                if (containerList != null && containerList.size() != 0) {
                    if (isExpectedCodeGen) {
                        codeTemplateCounter.setNextValue(codeTemplateCounter.getNextValue() + 1);
                    }
                } else {
                    containerCodeExists = false;
                }
            }
        }
        return containerCode;
    }

    /**
     * Previews only the counter part of the next code without advancing the counter. The first and
     * last characters of the template are stripped and the rest is split on
     * LoaderConstants.SPLITTER. Each attribute starting with LoaderConstants.COUNTER contributes
     * the current counter, zero-padded to the attribute's length.
     */
    public String fetchExpectedContainerCode(SessionContext sessionContext, ContainerVrsn containerVrsn, String containerCodeTemplate)
            throws ContainerCatalogException {
        if (containerCodeTemplate != null && containerCodeTemplate.length() > 0) {
            containerCodeTemplate = containerCodeTemplate.substring(1, containerCodeTemplate.length() - 1);
            String[] attributesList = containerCodeTemplate.split(LoaderConstants.SPLITTER);
            StringBuffer containerCode = new StringBuffer();
            CodeTemplateCounter codeTemplateCounter = null;
            String format;
            List<CodeTemplateCounter> codeTemplateCounterList = getCodeTemplateCounterDAO().findByCode("entityTypeCode", "CONTAINER", sessionContext.getCarrierId());
            if (codeTemplateCounterList.size() > 0) {
                codeTemplateCounter = codeTemplateCounterList.get(0);
            } else {
                codeTemplateCounter = new CodeTemplateCounter();
                codeTemplateCounter.setEntityTypeCode("CONTAINER");
                codeTemplateCounter.setNextValue(1L);
                codeTemplateCounter.setCarrierId(sessionContext.getCarrierId());
                // Even a preview creates the carrier's counter row at 1 when it does not exist
                // yet.
                getCodeTemplateCounterDAO().insert(sessionContext, codeTemplateCounter);
            }
            for (String attribute : attributesList) {
                if (attribute.charAt(0) == LoaderConstants.COUNTER) {
                    // Zero-padded to the width of the counter placeholder
                    format = "%0" + attribute.length() + "d";
                    containerCode.append(String.format(format, codeTemplateCounter.getNextValue()));
                }
            }
            if (containerCode != null && containerCode.length() > 0) {
                return containerCode.toString();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Gives the client the date limits for editing or adding a version. EDIT: the start limit is
     * the day after the previous version's start, and the end limit the day before the next
     * version's end. ADD_VRSN: the start limit is the day after the latest version's start, and
     * the suggested date is the day after its end.
     */
    public ContainerVO findDateRangesForContainer(SessionContext sessionContext, ContainerVrsn container, String action)
            throws ContainerCatalogException {
        ContainerVrsn prevContainerVrsn = null;
        ContainerVrsn nextContainerVrsn = null;
        List<ContainerVrsn> containerVrsnList = null;
        ContainerVO dateRngContainerVO = new ContainerVO();
        try {
            if (action.equalsIgnoreCase("EDIT")) {
                prevContainerVrsn = getContainerDAO().fetchPrevContainerVrsn(sessionContext, container.getContainerVrsnCode(), container.getVersionNo());
                nextContainerVrsn = getContainerDAO().fetchNextContainerVrsn(sessionContext, container.getContainerVrsnCode(), container.getVersionNo());
                if (prevContainerVrsn != null) {
                    // Example: the previous version starts 1 Apr, so the earliest allowed start is
                    // 2 Apr.
                    dateRngContainerVO.setDateStartRange(DateUtil.getDateAfterOrBefore(prevContainerVrsn.getEffDate(), 1));
                }
                if (nextContainerVrsn != null && nextContainerVrsn.getEndDate() != null) {
                    dateRngContainerVO.setDateEndRange(DateUtil.getDateAfterOrBefore(nextContainerVrsn.getEndDate(), -1));
                }
            } else if (action.equalsIgnoreCase("ADD_VRSN")) {
                containerVrsnList = getContainerDAO().getContainerVrsns(sessionContext.getCarrierId(), container.getContainerVrsnCode());
                prevContainerVrsn = containerVrsnList.get(0);
                if (prevContainerVrsn != null) {
                    dateRngContainerVO.setDateStartRange(DateUtil.getDateAfterOrBefore(prevContainerVrsn.getEffDate(), 1));
                    if (prevContainerVrsn.getEndDate() != null) {
                        dateRngContainerVO.setSelectDate(DateUtil.getDateAfterOrBefore(prevContainerVrsn.getEndDate(), 1));
                    }
                }
            }
            return dateRngContainerVO;
        } catch (Exception exception) {
            // Any failure becomes CONTAINER_FETCH_FAILED without the original cause attached.
            throw new ContainerCatalogException("CONTAINER_FETCH_FAILED", null, new Exception());
        }
    }

    public Boolean checkContainerVrsnHeightIsEditable(SessionContext sessionContext, Long containerVrsnId, Long gpPartId) {
        return getContainerDAO().checkContainerVrsnHeightIsEditable(sessionContext, containerVrsnId, gpPartId);
    }

    public void updateContainerVrsnsHeightByGPPart(SessionContext sessionContext, Double slotHeightTSU, Long gpPartId, Long containerVrsnId) {
        getContainerDAO().updateContainerVrsnsHeightByGPPart(sessionContext, slotHeightTSU, gpPartId, containerVrsnId);
    }

    /**
     * Replaces the contents of a stored container. The audit and Taskman logs are built by
     * comparing the new contents with the stored ones, the contents are validated against the
     * type's slots, and the stored set is replaced and saved. Then the cyclic-loading check, BOM
     * and weights run, and a background recalculation is queued when the container is used
     * elsewhere. Finally the sellable flag is recomputed and pushed to the parents when it
     * changed.
     */
    public UpdateResponse insertContainerContents(SessionContext sessionContext, ContainerVrsn container)
            throws ContainerCatalogException {
        ContainerVrsn updatedContainer = null;
        ContainerVrsn fetchedContainer = null;
        Long isSellable = 0L;
        Set<ContainerContents> prevContents = new HashSet();
        Set<ContainerContents> newContents = new HashSet();
        newContents = container.getContainerContents();
        fetchedContainer = this.findContainerById(sessionContext, container.getId());
        prevContents = fetchedContainer.getContainerContents();
        // Both logs compare against the stored contents, so they must be built before the stored
        // set is cleared below.
        this.insertAuditTrialLog(sessionContext, newContents, prevContents, container);
        this.insertTaskmanLog(sessionContext, newContents, prevContents, container.getActiveTask(), container);
        // Runs outside the try, so whatever it or findContainerById throws is not turned into
        // CONTENTS_LOADING_FAILED. Its query flushes, so it runs before the sent copies of held rows
        // join the fetched set (the update merges them).
        ContainerUtil.validateLoadingContents(container.getContainerContents(), this.findSlotTypesByContainerType(sessionContext, fetchedContainer.getContainerType().getId()));
        // The fetched entity keeps its own set instance, which is cleared and refilled rather than
        // replaced.
        fetchedContainer.getContainerContents().clear();
        fetchedContainer.getContainerContents().addAll(container.getContainerContents());
        try {
            updatedContainer = getContainerDAO().update(sessionContext, fetchedContainer, true);
            // The cyclic-loading check runs after the save, so the new contents are what it
            // inspects.
            getContainerPartVrsnDAO().checkForCyclicLoading(sessionContext, container.getId());
            this.generateBOM(sessionContext, container.getId());
            this.generateWeightCalcSummary(sessionContext, container.getId());
            // Containers loaded in others get a queued BOM and weight job for this id, on top of
            // the synchronous generation above.
            if (getContainerPartVrsnDAO().checkContainerUsage(sessionContext, container.getId())) {
                this.calculateBOMAndWeightByAsync(sessionContext, new Long[]{container.getId()});
            }
            ContainerWeightSummary containerWeightSummary = getContainerWeightSummaryDAO().fetchInitContainersWtSummary(sessionContext, container.getId(),
                    updatedContainer.getEffDate());
            if (containerWeightSummary != null) {
                updatedContainer.setTotalItemWeight(containerWeightSummary.getTotalItemWeight());
                updatedContainer.setContainerFreeWeight(containerWeightSummary.getContainerFreeWeight());
            }

            isSellable = this.checkSellablePartLoaded(sessionContext, container.getId());
            // The parent containers are updated only when the sellable flag actually changed.
            if (!isSellable.equals(updatedContainer.getIsSellable())) {
                updatedContainer.setIsSellable(isSellable);
                getContainerDAO().updateParentContainerIsSellable(sessionContext, container.getId());
            }
        } catch (ConstraintViolationException exception) {
            // A violation of the part foreign key means a loaded part has been deleted; the
            // message lists those part codes.
            if (exception.getConstraintName().contains("FK_CNTR_CONT_REF_GP_PART_ID")) {
                throw new ContainerCatalogException("CONTENTS_GPPART_NOTFOUND", new Object[]{this.getDeletedPartCodes(sessionContext, container.getContainerContents())}, exception);
            } else {
                throw new ContainerCatalogException("CONTENTS_LOADING_FAILED", null, exception);
            }
        } catch (GenericJDBCException exception) {
            // Error 1436 signals a loop in the loading hierarchy
            if (exception.getErrorCode() == 1436) {
                throw new ContainerCatalogException("CYCLIC_LOADING_NOTALLOWED", new Object[]{container.getContainerVrsnCode()}, exception);
            } else {
                throw new ContainerCatalogException("CONTENTS_LOADING_FAILED", null, exception);
            }
        } catch (Exception ex) {
            throw new ContainerCatalogException("CONTENTS_LOADING_FAILED", null, ex);
        }
        UpdateResponse updateResponse = new UpdateResponse();
        updateResponse.setUpdatedIds(new Long[]{updatedContainer.getId()});
        updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[]{updatedContainer}));
        updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_CONTENTS_LOADING_SUCCESSFUL", new Object[]{}));
        return updateResponse;
    }

	/**
	 * Builds audit rows by matching previous and new contents per slot by part number. A previous
	 * entry with no match is REMOVED FROM SLOT. A matched PART or CONTAINER gets QTY CHANGE or
	 * RESEQUENCING when quantity or sequence differ. New entries left unmatched are ADDED TO SLOT.
	 * A failed insert is reported as TASKMAN_LOG_INSERT_FAILED, the same code as the Taskman log.
	 */
	public void insertAuditTrialLog(SessionContext sessionContext, Set<ContainerContents> newContents,
			Set<ContainerContents> prevContents, ContainerVrsn container) throws ContainerCatalogException {
		AuditTrailLog newAuditLog = null;
		List<AuditTrailLog> auditLogList = new ArrayList<AuditTrailLog>();

		// creating refernce map for new contents
		Map<Double, ArrayList<ContainerContents>> newContentsMap = new HashMap<Double, ArrayList<ContainerContents>>();
		ArrayList<ContainerContents> tempContainerContentsList = null;

		// Groups new contents by slot number. Example: A and B in slot 1 and C in slot 2 give {1:
		// [A, B], 2: [C]}.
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

				if (tempContainerContentsList != null && tempContainerContentsList.size() > 0) {
					for (ContainerContents containerContentsMapVal : tempContainerContentsList) {
						// Only the first new entry with the same part number in the same slot is
						// taken as the match.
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
							break;
						}
					}
					if (!isDeleted) {
						// as we have set isDeleted=false that means the part
						// has not gone remove it from list so that it wont
						// duplicate it self in taskman step3
						tempContainerContentsList = newContentsMap.get(containerContents.getSlotNo());
						// Removing the match leaves only new entries in the map, which the last
						// loop then logs as additions.
						tempContainerContentsList.remove(tempContainerContents);
						newContentsMap.put(containerContents.getSlotNo(), tempContainerContentsList);
					}
				}

				if (isDeleted) {
					operationDesc = "REMOVED FROM SLOT";
					operationDetails = new StringBuilder("sub container/part removed from slot# ")
							.append(containerContents.getSlotNo().toString()).toString();

					// Cleared so the change check below has no stale match for a removed entry.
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
					if (tempContainerContents != null && (tempContainerContents.getGpChildPartType().getPartTypeCode()
							.equals("PART") || tempContainerContents.getGpChildPartType().getPartTypeCode()
							.equals("CONTAINER"))) {
						// The detail reads old quantity then new, because containerContents is the
						// previous entry and tempContainerContents the new one.
						if (!tempContainerContents.getQty().equals(containerContents.getQty())) {
							operationDesc = "QTY CHANGE";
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
				// Reset so the next previous entry starts unmatched.
				isDeleted = true;
			}
		}
		if (newContentsMap != null && newContentsMap.size() > 0) {
			Set<Double> keySet = newContentsMap.keySet();
			for (Double key : keySet) {
				tempContainerContentsList = newContentsMap.get(key);
				for (ContainerContents containerContents : tempContainerContentsList) {
					operationDesc = "ADDED TO SLOT";
					operationDetails = "sub-container/part added ";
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
	 * Builds Taskman log rows by matching previous and new contents per slot by part number. An
	 * unmatched previous entry is UNLOADED. A matched PART whose quantity changed is logged with
	 * the difference, as LOADED when it grew and UNLOADED when it shrank. Remaining new entries
	 * are LOADED, with the quantity for parts. Sequence changes are not logged here, unlike the
	 * audit trail.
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

		EntityType entityType = this.getEntityTypeDAO().findEntityTypeByCode(sessionContext, "ContainerVrsn");
		// Example: code ABC at version 2.0 gives the entity code "ABC Ver.#2.0".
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
							break;
						}
					}
					if (!isDeleted) {
						// as we have set isDeleted=false that means the part
						// has not gone remove it from list so that it wont
						// duplicate it self in taskman step3
						tempContainerContentsList = newContentsMap.get(containerContents.getSlotNo());
						tempContainerContentsList.remove(tempContainerContents);
						newContentsMap.put(containerContents.getSlotNo(), tempContainerContentsList);
					}
				} else {
					isDeleted = true;
				}
				if (isDeleted || isPartQtyChanged) {
					isDeleted = true;
					isPartQtyChanged = false;
					operationDesc = "UNLOADED";
					subOperationDesc = new StringBuilder(operationDesc).append(" ").append(
							containerContents.getChildGPPart().getGpPartNo()).append(" FROM SLOTNO: ").append(
							containerContents.getSlotNo().toString()).toString();

					if (tempContainerContents != null
							&& tempContainerContents.getGpChildPartType().getPartTypeCode().equals("PART")) {
						// Example: quantity 3 becomes 5, giving "LOADED [P1] QTY# 2 INTO SLOTNO:
						// ..."; 5 becoming 3 gives "UNLOADED [P1] QTY# 2 FROM SLOTNO: ...".
						if (tempContainerContents.getQty() > containerContents.getQty()) {
							operationDesc = "LOADED";
							subOperationDesc = new StringBuilder(operationDesc).append(" [").append(
									containerContents.getChildGPPart().getGpPartNo()).append("] QTY# ").append(
									tempContainerContents.getQty().longValue()
											- containerContents.getQty().longValue()).append(" INTO SLOTNO: ")
									.append(containerContents.getSlotNo().toString()).toString();
						} else {
							subOperationDesc = new StringBuilder(operationDesc).append(" [").append(
									containerContents.getChildGPPart().getGpPartNo()).append("] QTY# ").append(
									containerContents.getQty().longValue()
											- tempContainerContents.getQty().longValue()).append(" FROM SLOTNO: ")
									.append(containerContents.getSlotNo().toString()).toString();
						}
					}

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
					// Previous value, new value and field name are filled with the fixed text
					// "TEST" on every row.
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
	 * Returns the numbers of loaded parts whose ids no longer resolve to a part, joined with ", ".
	 * Example: two missing parts give "P1, P2"; none gives an empty string.
	 */
	public String getDeletedPartCodes(SessionContext sessionContext, Set<ContainerContents> containerContentsList) {
		String codes = new String();
		GPPart gpPart = null;

		if (containerContentsList != null && !containerContentsList.isEmpty()) {

			for (ContainerContents containerContents : containerContentsList) {
				gpPart = this.getPartDao().getById(containerContents.getChildGPPart().getId());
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

		/**
		 * Associates the given task logs with a taskman.
		 * 
		 */
		public UpdateResponse associateTasklog(SessionContext sessionContext,
				Long[] taskmanLogIds, Long taskmanId) throws ContainerCatalogException {
			
			// Loads the task once and assigns it to every listed log. Any failure stops the loop
			// with ASSOCIATE_TASKLOG_FAILED.
			Taskman taskman = null;
			List<TaskmanLog> taskmanLogList = null;
				try {
					//Fetch the taskman
					taskman = getTaskManagerDAO().findById(taskmanId, false);
					
					//Fetch the taskmanLog
					taskmanLogList = getTaskmanLogDAO().findTaskmanLogByids (sessionContext, taskmanLogIds);

					//Associate the taskman id with the task log
					for (TaskmanLog taskmanLog : taskmanLogList) {
						taskmanLog.setTaskman(taskman);
						getTaskmanLogDAO().update(sessionContext, taskmanLog);
					}
					
				} catch(Exception ex) {
					throw new ContainerCatalogException("ASSOCIATE_TASKLOG_FAILED",
							null, ex);
				}
		        UpdateResponse updateResponse = new UpdateResponse();
				updateResponse.setDetailedMessage(I18NUtil
						.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_ASSOCIATE_TASKLOG_SUCCESSFUL", new Object[] {}));
				return updateResponse;
			
		}

		public UpdateResponse disassociateTasklog(SessionContext sessionContext,
				Long[] taskmanLogIds) throws ContainerCatalogException {
			
			// Stays null, so saving it onto each log removes the task association.
			Taskman taskman = null;
			List<TaskmanLog> taskmanLogList = null;
			
				try {

					//Fetch the taskmanLog
					taskmanLogList = getTaskmanLogDAO().findTaskmanLogByids (sessionContext, taskmanLogIds);

					//Disassociate the taskman id with the task log
					for (TaskmanLog taskmanLog : taskmanLogList) {
						taskmanLog.setTaskman(taskman);
						getTaskmanLogDAO().update(sessionContext, taskmanLog);
					}
					
				} catch (Exception ex) {
					throw new ContainerCatalogException("DISASSOCIATE_TASKLOG_FAILED",
							null, ex);
				}
				UpdateResponse updateResponse = new UpdateResponse();
				updateResponse.setDetailedMessage(I18NUtil
						.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_DISASSOCIATE_TASKLOG_SUCCESSFUL", new Object[] {}));
				return updateResponse;
			
		}


	/**
	 * Wraps the DAO check that drives the isSellable flag in insertContainerContents.
	 */
	public Long checkSellablePartLoaded(SessionContext sessionContext,
			Long containerVrsnId) throws ContainerCatalogException {
		Long isSellable = null;
		try {
			isSellable = getContainerPartVrsnDAO().checkSellablePartLoaded(sessionContext, containerVrsnId);
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new ContainerCatalogException("VALIDATE_ISSELLABLE_FAILED",
					null, exception);
		}
		return isSellable;
	}


	/**
	 * Calculate the weight of the loaded parts and containers
	 * @param sessionContext
	 * @param containerVrsnId
	 * @param weightCalcDate
	 * @return
	 * @throws ContainerCatalogException
	 */

	public Double calculateContainerWeight(SessionContext sessionContext,Long containerVrsnId, Date weightCalcDate) throws ContainerCatalogException {
		// Sums the weight of loaded parts and loaded sub-containers at the given date, using the
		// current date when none is given. A missing sum counts as 0. Example: parts 10.5 and no
		// sub-container sum give 10.5.
		Double totalItemWt = new Double(0); 
		try {
			//Get the parts wt
			Double partsWt = getContainerPartVrsnDAO().calculateLoadedPartsWeight(sessionContext,	containerVrsnId,
							(weightCalcDate == null ? new Date() : weightCalcDate));
			Double subContainersWt = getContainerPartVrsnDAO().calculateLoadedContainersWeight(sessionContext, containerVrsnId,
							(weightCalcDate == null ? new Date() : weightCalcDate));
			totalItemWt = (partsWt == null ? 0 : partsWt.doubleValue())
					+ (subContainersWt == null ? 0 : subContainersWt.doubleValue());
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new ContainerCatalogException("CONTENTS_WEIGHT_CALC_FAILED",null, exception);
		}
		return totalItemWt;
	}

	/**
	 * Generate the BOM for the hierarchy container structure
	 * @param sessionContext
	 * @param containerVrsnIds
	 * @throws ContainerCatalogException
	 */
	public void generateHierarchyBOM(SessionContext sessionContext, Long [] containerVrsnIds ) throws ContainerCatalogException{
		// A null or empty array is a no-op; otherwise all ids go to the DAO in one call.
		if ((containerVrsnIds != null) && (containerVrsnIds.length > 0)) {
			try {
				getContainerPartVrsnDAO().generateHierarchyBOM(sessionContext,  containerVrsnIds);
			} catch (Exception ex) {
				throw new ContainerCatalogException("GENERATING_BOM_FAILED", null, ex);			}
		}
		
	}

	/**
	 * Check if the given containers are used in approved or published containers
	 * @param sessionContext
	 * @param containerVrsnIds
	 * @param effDate
	 * @param endDate
	 * @return
	 * @throws ContainerCatalogException
	 */
	public boolean isContainerUsedInApprovedOrPublished(SessionContext sessionContext, Long [] containerVrsnIds,
			Date effDate, Date endDate) throws ContainerCatalogException {
		// Returns false without querying when no ids are given.
		boolean isUsed = false;
			try {
				if ((containerVrsnIds != null) && (containerVrsnIds.length > 0)) {
					isUsed = getContainerDAO().isContainerUsedInPublishedOrApproved(
							sessionContext,  containerVrsnIds, effDate, endDate);
				}
			} catch (Exception ex) {
				throw new ContainerCatalogException("FETCH_USAGE_IN_APRVD_PUB_FAILED", null, ex);
			}
			return isUsed;	
	}
	
	/** Checks if the container is used in published or approved products
	 */
	public boolean isUsedInApprovedOrPublishedProducts(SessionContext sessionContext, Long containerVrsnId) 
			throws ContainerCatalogException {
		// Returns false without querying for a null id.
		boolean isUsed = false;
		try {
			if (containerVrsnId != null) {
				isUsed = getContainerUsageProdViewDAO().isContainerUsedInPublishedApprovedProduct(sessionContext, containerVrsnId);
			}
		} catch (Exception ex) {
			throw new ContainerCatalogException("FETCH_USAGE_IN_APRVD_PUB_PROD_FAILED", null, ex);
		}
		return isUsed;	
	}

	/**
	 * Generate the BOM for the given container
	 * @param sessionContext
	 * @param containerVrsnId
	 * @throws ContainerCatalogException
	 */
	public void generateBOM(SessionContext sessionContext, Long containerVrsnId ) throws ContainerCatalogException{
		// Null and non-positive ids are skipped, so the -1 placeholder of an unsaved container
		// never reaches the DAO.
		if ((containerVrsnId != null) && (containerVrsnId > 0)) {
			try {
				getContainerPartVrsnDAO().generateBOM(sessionContext,  containerVrsnId);
			} catch (Exception ex) {
				throw new ContainerCatalogException("GENERATING_BOM_FAILED", null, ex);			}
		}
		
	}

	/**
	 * This method will calculate the weight of each content in the container
	 */
	
	public double calculateWeightOfContents( SessionContext sessionContext,
			Set<ContainerContents> containerContentsList ) throws ContainerCatalogException {
		// Computes in memory rather than from stored summaries. A CONTAINER child adds the
		// container weight times its quantity, and any other child adds its part's base weight
		// times its quantity. Entries with non-positive quantity or weight add nothing. Example: 2
		// × 4.0 plus 3 × 1.5 gives 12.5.
		double totalWeight = 0.0;
		ContainerVrsn container = null;
		PartVrsn partVrsn = null;
		try {
			for (ContainerContents containerContents : containerContentsList) {
				if (containerContents.getGpChildPartType().getPartTypeCode().equals("CONTAINER")) {
					container = getContainerDAO().fetchContainerByGPPart(sessionContext,
							containerContents.getChildGPPart().getId());
					if ((container != null ) && (container.getContainerWeight() > 0) && (containerContents.getQty() > 0))  {
						totalWeight += (container.getContainerWeight() * containerContents.getQty());
					}
				} else {
					partVrsn = getPartVrsnDao().getPartVrsnByGPPart(sessionContext,	containerContents.getChildGPPart());
					if ((partVrsn != null) && (partVrsn.getPartBaseWeight() != null) && (containerContents.getQty() > 0))  {
						totalWeight += (partVrsn.getPartBaseWeight().doubleValue() * containerContents.getQty());
					}
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new ContainerCatalogException("CONTENTS_WEIGHT_CALC_FAILED",null, exception);
		}
		return totalWeight;
	}

	/**
	 * Fetch the entity Id of the part version or container version for the given gp part
	 * @param sessionContext
	 * @param gpPartId
	 * @param containerVrsnId
	 * @param isPart
	 * @return
	 * @throws ContainerCatalogException
	 */
	public Long  fetchEntityKeyIdByGpPartId(SessionContext sessionContext, Long gpPartId, Long containerVrsnId,
			Boolean isPart) throws ContainerCatalogException {
		// For a part, returns its part version id. For a container, returns the version of the
		// given part that fits the base container's date range, or 0 when none does.
		Long entityId = 0L;
		try {
			if (isPart) {
				entityId = getPartVrsnDao().fetchPartVrsnIdByGPPartId(sessionContext, gpPartId);
			} else {
				//fetch the container minimum object record
				ContainerVrsn baseContainerVrsn = getContainerDAO().fetchVersionNoByContainerId(
						sessionContext, containerVrsnId);
				Date effectiveDate = null;
				// The base version's start is passed only when it is today or later; an
				// already-running version passes null instead.
				if (DateUtil
						.compareDateWithoutTime(DateUtil.getGMTDate(baseContainerVrsn.getEffDate()),DateUtil.getDate()) >= 0) {
					effectiveDate = baseContainerVrsn.getEffDate();
				}
				entityId = getContainerDAO().getContainerIdByBaseContainerDate(
						sessionContext, gpPartId, effectiveDate, baseContainerVrsn.getEndDate());
				if (entityId == null) {
					entityId = 0L;
				}
			}
		} catch (Exception ex) {
			throw new ContainerCatalogException("CONTAINER_FETCH_FAILED",
					null, ex);
		}
	return entityId;
	}

	/**
	 * Fetch the highest version number for the given container code
	 * @param sessionContext
	 * @param containerCode
	 * @return
	 * @throws ContainerCatalogException
	 */
	public Double fetchMaxVersionByContainerCode(SessionContext sessionContext, String containerCode) 
			 throws ContainerCatalogException {
		// Failures are reported as CONTAINER_VRSN_FETCH_FAILED; the initial 0 is replaced by
		// whatever the DAO returns.
		Double versionNo = new Double(0);
		try{
			versionNo =getContainerDAO().fetchMaxVersionByContainerCode(sessionContext, containerCode);
		}catch(Exception ex){
			throw new ContainerCatalogException("CONTAINER_VRSN_FETCH_FAILED", null, ex);
		}
		return versionNo;
	}
	
	/**
	 * Fetch the container version of the given gp part matching the dates of the base container
	 * @param sessionContext
	 * @param gpPartId
	 * @param containerVrsnId
	 * @return
	 * @throws ContainerCatalogException 
	 */
	public ContainerVrsn fetchContainerVrsnByGPPartId( SessionContext sessionContext, Long gpPartId, Long containerVrsnId ) 
				throws ContainerCatalogException {
		// Same date rule as fetchEntityKeyIdByGpPartId, but returns the full version with minimal
		// related objects, or null when no id is found.
		ContainerVrsn containerVrsn = null;
		try {
			//fetch the container minimum object record
			ContainerVrsn baseContainerVrsn = getContainerDAO().fetchContainerWithOnlyDates(
					sessionContext, containerVrsnId);
			Date effectiveDate = null;
			if (DateUtil.compareDateWithoutTime(DateUtil
					.getGMTDate(baseContainerVrsn.getEffDate()),DateUtil.getDate()) >= 0) {
				effectiveDate = baseContainerVrsn.getEffDate();
			}
			Long containerId = getContainerDAO().getContainerIdByBaseContainerDate(
					sessionContext, gpPartId, effectiveDate, baseContainerVrsn.getEndDate());
			if (containerId != null && containerId > 0) {	
				containerVrsn = getContainerDAO().findContainerByIdWithMinObjects(sessionContext, containerId);
			} 
		} catch (Exception ex) {
			throw new ContainerCatalogException("CONTAINER_FETCH_FAILED",
					null, ex);
		}
	return containerVrsn;
	}

	/** Find the container of the given gp part that is active at the reference date
	 */
	
	public ContainerVrsn findActiveContainerByGPPartId( SessionContext sessionContext,
			Long gpPartId, Date referenceDate ) throws ContainerCatalogException {
		// A null part id or date returns null without a query.
		ContainerVrsn containerVrsn = null;
		if ((gpPartId != null) && (referenceDate != null)) {
			try {
				containerVrsn = getContainerDAO().getContainerByGPPartAndRefDate(sessionContext, gpPartId,
						referenceDate);
			} catch (Exception ex) {
				throw new ContainerCatalogException("CONTAINER_FETCH_FAILED",
						null, ex);
			}
		}
		return containerVrsn;
	}

 /**
  * Find the ids of the containers of the given gp parts that are active at the reference date
  * @param sessionContext
  * @param gpPartIds
  * @param referenceDate
  * @return
  * @throws ContainerCatalogException
  */
	public ArrayList<Long> findActiveContainerIdsByGPPartIds( SessionContext sessionContext, Long[] gpPartIds,
			Date referenceDate) throws ContainerCatalogException {
		// Duplicate part ids are removed first, so one id is returned per distinct part, in set
		// order rather than input order. A part with no active version makes the whole call fail
		// with CONTAINER_FETCH_FAILED.
		ArrayList<Long> containerVrsnIds = null;
		ContainerVrsn containerVrsn = null;
		if ((gpPartIds != null) && (referenceDate != null)) {
			containerVrsnIds = new ArrayList<Long>();
			Set<Long> uniqueGpPartIDs  = new HashSet<Long>(Arrays.asList(gpPartIds));
			Iterator<Long> it = uniqueGpPartIDs.iterator();
			try {
				while(it.hasNext()) {
					containerVrsn = getContainerDAO().getContainerByGPPartAndRefDate(sessionContext, it.next(),
							referenceDate);
					containerVrsnIds.add(containerVrsn.getId());
				}
			} catch (Exception ex) {
				throw new ContainerCatalogException("CONTAINER_FETCH_FAILED",
						null, ex);
			}
		}
		return containerVrsnIds;
	}

/**
 * Removes duplicate slot types by id, keeping the first occurrence and the DAO's order.
 */
public List<ContainerTypeSlot> findSlotTypesByContainerType( SessionContext sessionContext, Long containerTypeId )
		throws ContainerCatalogException {
	List<ContainerTypeSlot> containerTypeSlotList = null;
	List<ContainerTypeSlot> resultList = new ArrayList<ContainerTypeSlot>();
	Map<Long, ContainerTypeSlot> containerTypeSlotMap = new HashMap<Long,ContainerTypeSlot>();	
	
	try {
			containerTypeSlotList = getContainerTypeSlotDAO().findSlotTypesByContainerType(sessionContext, containerTypeId);
			for( ContainerTypeSlot containerTypeSlot : containerTypeSlotList) {
			if (containerTypeSlotMap.get(containerTypeSlot.getId()) == null) {
				containerTypeSlotMap.put(containerTypeSlot.getId(), containerTypeSlot);
				resultList.add(containerTypeSlot);
			}
		}
	} catch (Exception ex) {
		throw new ContainerCatalogException("SLOT_RULE_FETCH_FAILED",
				null, ex);
	}
	return resultList;

}

/**
 * Returns one entry per invalid content row. Each entry is a new ContainerVrsn carrying the
 * parent's id, the parent's code in its name field, and the invalid part's id and number.
 */
public ArrayList<ContainerVrsn> checkApproveStatusChange( SessionContext sessionContext,ContainerVrsn parentContainer ){

	/*
	 * get the invalid containers (gp part id, gp part no) for this ContainerVrsn
	 */
	List<Object []> list = new ArrayList<Object []>();
	list = getContainerDAO().getInvalidContainers(sessionContext, parentContainer.getId());

	ArrayList<ContainerVrsn> arrList = new ArrayList<ContainerVrsn>();
	ContainerVrsn containerVo= null;
	GPPart gpPart = null;
	if(list !=null && list.size()>0) {
		for(Object[] obj: list) {
			containerVo = new ContainerVrsn();
			containerVo.setId(parentContainer.getId());
			containerVo.setContainerName(parentContainer.getContainerVrsnCode());
			gpPart = new GPPart();
			gpPart.setId(Long.parseLong(obj[0].toString()));
			gpPart.setGpPartNo(obj[1].toString());
			containerVo.setGpPart(gpPart);
			arrList.add(containerVo);
		}
		return arrList;
	}
	return arrList;
}

/**
 * Returns the first reference-data default matching the code for the carrier, or null when there
 * is none.
 */
public IFXReferenceDataDefault getCarrierSelectedUOM( SessionContext sessionContext, String code)
		throws ContainerCatalogException {
	List<IFXReferenceDataDefault> ifxReferenceDataDefaultList = null;
	IFXReferenceDataDefault ifxReferenceDataDefault = null;
	try {
		ifxReferenceDataDefaultList = getIfxReferenceDataDefaultDAO().findByCode("referenceDataEntity", code,
				sessionContext.getCarrierId());
	} catch (Exception exception) {
		throw new ContainerCatalogException("CARRIER_UOM_FETCH_FAILED", null, exception);
	}
	if (ifxReferenceDataDefaultList != null && ifxReferenceDataDefaultList.size() > 0) {
		ifxReferenceDataDefault = ifxReferenceDataDefaultList.get(0);
	}
	return ifxReferenceDataDefault;
}

/**
 * For each container, points every content row loading the old part at the new part. Then it runs
 * the cyclic-loading check, marks products as changed, regenerates hierarchy BOM and weight, and
 * saves the refreshed weights. Containers without the old part are left untouched. Unlike
 * replaceParts, no rows are merged when the new part already sits in the same slot.
 */
public UpdateResponse replaceContainers( SessionContext sessionContext, Long[] containerIds, GPPart oldGPPart, GPPart newGPPart) 
		throws ContainerCatalogException {
	if (containerIds == null || oldGPPart == null || newGPPart == null) {
		throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT", null, new NullPointerException());
	}
	
	List<ContainerContents> containerContentsList = null;
	ContainerWeightSummary containerWeightSummary = null;
	ContainerVrsn containerVrsn = null;
	String containerVrsnCode = null;
	getEntityTypeDAO().findEntityTypeByCode(sessionContext, "ContainerVrsn");
	TaskmanLog taskmanLog = null;
			
		try{
			for (Long containerId : containerIds) {
				//Get the container contents for the given gp part#
				containerContentsList = getContainerContentsDAO().findContentsByCntrIdsAndChildPart(
						sessionContext, String.valueOf(containerId), oldGPPart);
				
				//If container contents are present then replace the old gp part with the new gp part
				if (containerContentsList != null && containerContentsList.size() > 0) {
					
					//Iterate through the list of container contents for the old gppart 
					for ( ContainerContents containerContents : containerContentsList) {
						containerContents.setChildGPPart(newGPPart);
						containerContents.setUpdatedDate(DateUtil.getCurrentTimeStamp());
						containerContents.setUpdatedByUserName(sessionContext.getUserName());
						getContainerContentsDAO().update(containerContents);
					}
					
					// Kept so the cyclic-loading message can name the container being processed.
					containerVrsnCode = containerContentsList.get(0).getContainerVrsn().getContainerVrsnCode();
					//Check for cyclic loading of parts
					getContainerPartVrsnDAO().checkForCyclicLoading(sessionContext, containerId);
					
					//Update the product changed flag for the products where this container is loaded
					getProductVrsnDAO().updateChangedFlagOnContainerContentChange(sessionContext, containerId);
					
					//fetch base container object to get its effective date
					containerVrsn = getContainerDAO().findById(containerId, false);
					
					//Generate the BOM for this container id
					generateHierarchyBOM(sessionContext, new Long[] {containerId});
					
					//Generate the weight calculations
					generateHierarchyWeightCalcSummary(sessionContext, new Long[]{containerId});

					//Get the details for the total item weight and free weight for the given containerVrsn one more time 
					containerWeightSummary = getContainerWeightSummaryDAO().fetchInitContainersWtSummary(sessionContext, 
							containerId,containerVrsn.getEffDate());
					
					if (containerWeightSummary != null && containerVrsn != null) {
						//Set the weight details on the container
						containerVrsn.setTotalItemWeight(containerWeightSummary.getTotalItemWeight());
						// Free weight is refreshed only when the container has a positive maximum
						// weight; total item weight is always refreshed.
						if (containerVrsn.getContainerMaxWeight() != null
								&& containerVrsn.getContainerMaxWeight() > 0) {
							containerVrsn.setContainerFreeWeight(containerWeightSummary.getContainerFreeWeight());
						}
					}
					
					//update the container
					getContainerDAO().update(containerVrsn);
				}
			}
		} catch(GenericJDBCException exception)
		{
			//1436 is the database error code raised for a loop in the loading hierarchy
			if(exception.getErrorCode()==1436) {
				//rethrow the exception to indicate that cyclic loading of parts are not allowed the this container
				throw new ContainerCatalogException("CYCLIC_LOADING_NOTALLOWED", new Object[]{containerVrsnCode}, exception);
			} else {
				throw new ContainerCatalogException("CONTENTS_LOADING_FAILED", null, exception);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new ContainerCatalogException("REPLACE_CONTAINER_FAILED",null, exception);
		}
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDetailedMessage(I18NUtil
				.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_REPLACE_CONTAINER_SUCCESSFUL", new Object[] {}));
		return updateResponse;
}

	
	/**
	 * Replaces a loaded part in the given containers. When the new part already sits in the same
	 * slot, the quantities are merged into that row and the old row is deleted; otherwise the old
	 * row is pointed at the new part. Products are marked changed and hierarchy BOM and weights
	 * are refreshed. No cyclic-loading check runs here.
	 */
	public UpdateResponse replaceParts(SessionContext sessionContext,Long[] containerIds,GPPart oldGPPart,GPPart newGPPart) throws ContainerCatalogException{
		if(containerIds!=null && oldGPPart!=null && newGPPart!=null){
			
			List<ContainerContents> containerContentsList=null;
			List<ContainerContents> containerContentsListWithNewPrt=null;
			
			ContainerWeightSummary containerWeightSummary=null;
			ContainerVrsn containerVrsn=null;
			String containerVrsnCode=null;
			
			getEntityTypeDAO().findEntityTypeByCode(sessionContext, "ContainerVrsn");
			TaskmanLog taskmanLog=null;
	 		
			boolean newPartExists=false;
			
			try{
				for(Long containerId:containerIds){
					containerContentsList=getContainerContentsDAO().findContentsByCntrIdsAndChildPart(sessionContext,String.valueOf(containerId),oldGPPart);
					containerContentsListWithNewPrt=getContainerContentsDAO().findContentsByCntrIdsAndChildPart(sessionContext,String.valueOf(containerId),newGPPart);
					
					if(containerContentsList!=null && containerContentsList.size()>0){
						for(ContainerContents containerContents:containerContentsList){
							
							// Reset per old row so one slot's merge does not carry over to the
							// next row.
							newPartExists=false;
							
							if(containerContentsListWithNewPrt!=null && containerContentsListWithNewPrt.size()>0){
								for(ContainerContents containerContentsNewPart:containerContentsListWithNewPrt){
									if(containerContentsNewPart.getSlotNo().equals(containerContents.getSlotNo())){
										// the new part already sits in this slot: merge the quantities and drop the old row
										containerContentsNewPart.setQty(containerContentsNewPart.getQty()+containerContents.getQty());
										containerContentsNewPart.setUpdatedDate(DateUtil.getCurrentTimeStamp());
										containerContentsNewPart.setUpdatedByUserName(sessionContext.getUserName());
										getContainerContentsDAO().update(containerContentsNewPart);
										getContainerContentsDAO().updateBeforeDelete(sessionContext, containerContents);
										getContainerContentsDAO().delete(containerContents);
										newPartExists=true;
										break;
									}else{
										newPartExists=false;
									}
								}
							}
							if(!newPartExists){
								containerContents.setChildGPPart(newGPPart);
								containerContents.setUpdatedDate(DateUtil.getCurrentTimeStamp());
								containerContents.setUpdatedByUserName(sessionContext.getUserName());
								getContainerContentsDAO().update(containerContents);
								}
						}
						containerVrsnCode=containerContentsList.get(0).getContainerVrsn().getContainerVrsnCode();
						getProductVrsnDAO().updateChangedFlagOnContainerContentChange(sessionContext, containerId);
						containerVrsn=getContainerDAO().findById(containerId, false);
						generateHierarchyBOM(sessionContext,new Long[]{containerId});							
						generateHierarchyWeightCalcSummary(sessionContext,new Long[]{containerId});
						containerWeightSummary=getContainerWeightSummaryDAO().fetchInitContainersWtSummary(sessionContext, containerId, containerVrsn.getEffDate());
						
						if(containerWeightSummary!=null && containerVrsn!=null){								
							containerVrsn.setTotalItemWeight(containerWeightSummary.getTotalItemWeight());								
							if(containerVrsn.getContainerMaxWeight()!=null && containerVrsn.getContainerMaxWeight() > 0.0)
								containerVrsn.setContainerFreeWeight(containerWeightSummary.getContainerFreeWeight());
						}
							
						getContainerDAO().update(containerVrsn);
					}
				}
			}catch (GenericJDBCException exception) {
				// database error 1436 signals a cyclic container loading
				if(exception.getErrorCode()==1436){
				throw new ContainerCatalogException("CYCLIC_LOADING_NOTALLOWED",new Object[]{containerVrsnCode},exception);
				}
				else{
					throw new ContainerCatalogException("CONTENTS_LOADING_FAILED",null,exception);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
				throw new ContainerCatalogException("REPLACE_PART_FAILED", null, exception);
			}
			
			UpdateResponse updateResponse=new UpdateResponse();
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_REPLACE_PART_SUCCESSFUL"));
			return updateResponse;
		} else
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT",null,new NullPointerException());
	}
	
	/**
	 * replaceBasePart -replace base part of the container
	 * @param sessionContext
	 * @param containerIds
	 * @param oldBasePartId
	 * @param newBasePartId
	 * @return
	 * @throws ContainerCatalogException
	 */
	public UpdateResponse replaceBasePart(SessionContext sessionContext,Long[] containerIds,Long oldBasePartId,Long newBasePartId) throws ContainerCatalogException{
		// Changes the base part of each given container that currently uses the old one. Weights
		// come from the new part's version, 0.0 when missing. Products are marked changed, and the
		// part-version link is moved from the old part version to the new one. Containers with
		// another base part are skipped.
		if(containerIds!=null && oldBasePartId!=null && newBasePartId!=null){

			ContainerVrsn containerVrsn=null;
			
			GPPart newBasePart=null;
			Long oldPartVrsnId=null;
			PartVrsn partVrsn=null;
	 		
			try{
				newBasePart=getPartDao().findGPPartById(sessionContext, newBasePartId);
				// Takes whichever part version the part's collection yields first.
				partVrsn = newBasePart.getPartVrsns().iterator().next();
				
				oldPartVrsnId=getPartVrsnDao().fetchPartVrsnIdByGPPartId(sessionContext, oldBasePartId);							
				for(Long containerVrsnId:containerIds){
					containerVrsn=getContainerDAO().findById(containerVrsnId, false);
					if(containerVrsn.getBaseGpPart().getId().equals(oldBasePartId)){
						containerVrsn.setBaseGpPart(newBasePart);

						if(partVrsn!=null){
							if(partVrsn.getPartBaseWeight()!=null)
								containerVrsn.setContainerWeight(partVrsn.getPartBaseWeight().doubleValue());
							else
								containerVrsn.setContainerWeight(0.0);
							
							if(partVrsn.getPartBaseMaxWeight()!=null)
								containerVrsn.setContainerMaxWeight(partVrsn.getPartBaseMaxWeight().doubleValue());
						    else
						    	containerVrsn.setContainerMaxWeight(0.0);	
						}else{
							containerVrsn.setContainerWeight(0.0);
		    				containerVrsn.setContainerMaxWeight(0.0);
						}
						
						// Free weight is maximum minus item weight. Example: maximum 30.0 and
						// items 8.0 give 22.0. Without an item weight, item weight is set to 0.0.
						if(containerVrsn.getContainerMaxWeight()!=null && containerVrsn.getTotalItemWeight()!=null)
							containerVrsn.setContainerFreeWeight(containerVrsn.getContainerMaxWeight()-containerVrsn.getTotalItemWeight());
						else
							containerVrsn.setTotalItemWeight(0.0); 

						getProductVrsnDAO().updateChangedFlagOnContainerContentChange(sessionContext, containerVrsnId);
						getContainerDAO().update(containerVrsn);
						
						getContainerPartVrsnDAO().updateContainerBasepart(sessionContext, containerVrsnId, oldPartVrsnId, partVrsn.getId());
					}
				}
			} catch (Exception exception) {
				throw new ContainerCatalogException("REPLACE_PART_FAILED", null, exception);
			}
			
			UpdateResponse updateResponse=new UpdateResponse();
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_REPLACE_PART_SUCCESSFUL"));
			return updateResponse;
		} else
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT",null,new NullPointerException());
	}
	
	/**
	 * removeContainers - remove containers from container list
	 * @param sessionContext
	 * @param containerIds
	 * @param gpPart
	 * @return
	 * @throws ContainerCatalogException
	 */
	public DeleteResponse removeContainers(SessionContext sessionContext,Long[] containerIds,GPPart gpPart) throws ContainerCatalogException{
		// Removes every row loading the given part from each listed container. It then marks
		// products as changed and refreshes hierarchy BOM and weight. The container is saved only
		// when a weight summary exists, unlike replaceParts, which saves it either way.
		if(containerIds!=null && gpPart!=null){
			
			List<ContainerContents> containerContentsList=null;
			
			ContainerWeightSummary containerWeightSummary=null;
			ContainerVrsn containerVrsn=null;
			
			getEntityTypeDAO().findEntityTypeByCode(sessionContext, "ContainerVrsn");
			TaskmanLog taskmanLog=null;
	 		
			try{
				for(Long containerId:containerIds){
					containerContentsList=getContainerContentsDAO().findContentsByCntrIdsAndChildPart(sessionContext,String.valueOf(containerId),gpPart);
					
					if(containerContentsList!=null && containerContentsList.size()>0){
						for(ContainerContents containerContents:containerContentsList){
								getContainerContentsDAO().updateBeforeDelete(sessionContext, containerContents);
								getContainerContentsDAO().delete(containerContents);
							}
						
						getProductVrsnDAO().updateChangedFlagOnContainerContentChange(sessionContext, containerId);
						containerVrsn=getContainerDAO().findById(containerId, false);
						generateHierarchyBOM(sessionContext,new Long[]{containerId});							
						generateHierarchyWeightCalcSummary(sessionContext,new Long[]{containerId});
						containerWeightSummary=getContainerWeightSummaryDAO().fetchInitContainersWtSummary(sessionContext, containerId, containerVrsn.getEffDate());
						
						if(containerWeightSummary!=null && containerVrsn!=null){								
							containerVrsn.setTotalItemWeight(containerWeightSummary.getTotalItemWeight());								
							if(containerVrsn.getContainerMaxWeight()!=null && containerVrsn.getContainerMaxWeight() > 0.0)
								containerVrsn.setContainerFreeWeight(containerWeightSummary.getContainerFreeWeight());
							getContainerDAO().update(containerVrsn);
						}
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
				throw new ContainerCatalogException("REMOVE_CONTAINER_FAILED", null, exception);
			}
			
			DeleteResponse deleteResponse=new DeleteResponse();
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_REMOVE_CONTAINER_SUCCESSFUL"));
			return deleteResponse;
		} else
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT",null,new NullPointerException());
	}
	/********** Weight Calculation Start*************/
	/**
	 * generateHierarchyWeightCalcSummary-generate weights summary for hierarchical container includes sub containers also
	 * @param sessionContext
	 * @param containerVrsnIds
	 * @throws ContainerCatalogException
	 */
	public void generateHierarchyWeightCalcSummary(SessionContext sessionContext,Long[] containerVrsnIds) throws ContainerCatalogException{
		
		// Hierarchy variant, which includes sub-containers. A null or empty array is a no-op.
		if (containerVrsnIds != null && containerVrsnIds.length > 0){
		
			try {	
		
				getContainerDAO().generateHierarchyWeightCalcSummary(sessionContext, containerVrsnIds);
				
			} catch(Exception ex) {
				throw new ContainerCatalogException("CONTENTS_WEIGHT_CALC_FAILED", null, ex);
			}
		}
	}
	/**
	 * generateWeightCalcSummary-generate weights summary for containers
	 * @param sessionContext
	 * @param containerVrsnIds
	 * @throws ContainerCatalogException
	 */
	public void generateWeightCalcSummary(SessionContext sessionContext,Long[] containerVrsnIds) throws ContainerCatalogException{
		
		// Passes all ids to the DAO in one call; a null or empty array is a no-op.
		if (containerVrsnIds != null && containerVrsnIds.length > 0){
		
			try {	
		
				getContainerDAO().generateWeightCalcSummary(sessionContext, containerVrsnIds);
			} catch(Exception ex) {
				throw new ContainerCatalogException("CONTENTS_WEIGHT_CALC_FAILED", null, ex);
			}
		}
	}
	
	public void generateWeightCalcSummary(SessionContext sessionContext,Long containerVrsnId) throws ContainerCatalogException{
		// Null and non-positive ids are skipped, as in generateBOM.
		if (containerVrsnId != null && containerVrsnId > 0L){
			try {	
		
				getContainerDAO().generateWeightCalcSummary(sessionContext, containerVrsnId);
			} catch(Exception ex) {
				throw new ContainerCatalogException("CONTENTS_WEIGHT_CALC_FAILED", null, ex);
			}
		}
	}
	/********** Weight Calculation End****************/
	/**
	 * advancedContainerSearch - fetch containers by criteria
	 * @param sessionContext
	 * @param containerVO
	 * @return
	 * @throws ContainerCatalogException
	 */
	public Set<ContainerVrsn> advancedContainerSearch(SessionContext sessionContext,ContainerVO containerVO) throws ContainerCatalogException{
		// Maps each search row, read as id, code, name, part id, version number and contents text.
		// The result is a HashSet, so row order is lost and equal objects collapse by
		// ContainerVrsn's equals.
		List<Object[]> list=new ArrayList<Object[]>();
		Set<ContainerVrsn> containerVrsnList = new HashSet<ContainerVrsn>();
		ContainerVrsn containerVrsn = null;
		try {		
			list= getContainerDAO().fetchContainerByAdvancedSearch(sessionContext,containerVO);
			for(Object[] obj:list ){
				containerVrsn = new ContainerVrsn();
				containerVrsn.setId(Long.valueOf(obj[0].toString()));
				containerVrsn.setContainerVrsnCode(obj[1].toString());
				containerVrsn.setContainerName(obj[2].toString());
				containerVrsn.setGpPartId(Long.valueOf(obj[3].toString()));
				containerVrsn.setVersionNo(Double.valueOf(obj[4].toString()));
				containerVrsn.setContainerContentsStr(obj[5].toString());
				containerVrsnList.add(containerVrsn);
			}
			
			return containerVrsnList;
		
		} catch(Exception ex) {
			throw new ContainerCatalogException("CONTAINER_ADV_SEARCH_FAILED", null, ex);
		}
		
	}
	
	/**
	 * fetchContainerWeightSummaryList-fetch all sub containers for involved parent container and parts level weights.
	 * @param sessionContext
	 * @param containerVrsnId
	 * @return
	 * @throws ContainerCatalogException
	 */
	public ArrayList<ContainerWeightSummary> fetchContainerWeightSummaryList(SessionContext sessionContext,Long containerVrsnId,Date effDate, Date endDate) throws ContainerCatalogException{
		 
		// Lists the weights of sub-containers in the date range, followed by the parts directly in
		// the container with their base weights. Column 0 of the sub-container rows is not read. A
		// part without a base weight is listed without a weight.
		ArrayList<ContainerWeightSummary> weightList = new ArrayList<ContainerWeightSummary>();
		ContainerWeightSummary containerWeightSummary=null;

		
		try {		
			List<Object[]> list=getContainerWeightSummaryDAO().fetchSubCntWtSummaryByParentCntId(sessionContext, containerVrsnId,effDate, endDate);
				

				for(Object[] obj:list ){
					containerWeightSummary=new ContainerWeightSummary();
					containerWeightSummary.setContainerVrsnCode((String) obj[1]);
					containerWeightSummary.setContainerName((String) obj[2]);
					containerWeightSummary.setGpPartTypeCode((String) obj[3]);
					containerWeightSummary.setWtEffDate((Timestamp) obj[4]);
					containerWeightSummary.setWtEndDate((Timestamp) obj[5]);
					containerWeightSummary.setContainerWeight((Double) obj[6]);
					weightList.add(containerWeightSummary);
				}

				//now gather all parts of the container 
				List<PartVrsn> paList=getPartVrsnDao().fetchPartsWeightSummaryByParentContainer(sessionContext,containerVrsnId); 
				if(paList!=null && paList.size()>0){
					for(PartVrsn partVrsn:paList ){
						containerWeightSummary=new ContainerWeightSummary();
						containerWeightSummary.setContainerVrsnCode(partVrsn.getPartNo());
						containerWeightSummary.setContainerName(partVrsn.getPartName());
						containerWeightSummary.setGpPartTypeCode(partVrsn.getGpPart().getGpPartType().getPartTypeCode());
						containerWeightSummary.setWtEffDate(partVrsn.getEffDate());
						containerWeightSummary.setWtEndDate(partVrsn.getEndDate());
						if(partVrsn.getPartBaseWeight()!=null)
						containerWeightSummary.setContainerWeight(partVrsn.getPartBaseWeight().doubleValue());
						weightList.add(containerWeightSummary);	
					}
					return weightList;
				}
				
				return weightList;
		} catch(Exception ex) {
			throw new ContainerCatalogException("CONTAINER_FETCH_FAILED", null, ex);
		}
		}

	public ArrayList<ContainerWeightSummary> fetchSubContianersWeight(SessionContext sessionContext,ArrayList<GPPart> gpPartList,Date parentContainerEffDate, Date parentContainerEndDate) throws ContainerCatalogException{
		 
		List<Long> gpPartIdListForContainer = new ArrayList<Long>();
		List<Long> gpPartIdListForPartVrsn = new ArrayList<Long>();
		ArrayList<ContainerWeightSummary> weightList = new ArrayList<ContainerWeightSummary>();
		ContainerWeightSummary containerWeightSummary=null;
		
		// Children are split by type code, compared ignoring case. CONTAINER children read stored
		// weight summaries in the parent's date range; everything else reads part versions.
		for(GPPart gpPart : gpPartList){
			if(gpPart.getGpPartType().getPartTypeCode().equalsIgnoreCase("CONTAINER"))
				gpPartIdListForContainer.add(gpPart.getId());
			else
				gpPartIdListForPartVrsn.add(gpPart.getId());
		}
		
		if(gpPartIdListForContainer != null && gpPartIdListForContainer.size() > 0){
				List<Object[]> list=getContainerWeightSummaryDAO().fetchContainersWtSummaryByGpPartIds(sessionContext, gpPartIdListForContainer, parentContainerEffDate, parentContainerEndDate);
	
				for(Object[] obj:list ){
					containerWeightSummary=new ContainerWeightSummary();
					containerWeightSummary.setContainerVrsnCode((String) obj[1]);
					containerWeightSummary.setContainerName((String) obj[2]);
					containerWeightSummary.setGpPartTypeCode((String) obj[3]);
					containerWeightSummary.setWtEffDate((Timestamp) obj[4]);
					containerWeightSummary.setWtEndDate((Timestamp) obj[5]);
					containerWeightSummary.setContainerWeight((Double) obj[6]);
					weightList.add(containerWeightSummary);
				}
		}	
		
		if(gpPartIdListForPartVrsn != null && gpPartIdListForPartVrsn.size() > 0){
				List<PartVrsn> partVrsnList=getPartVrsnDao().getPartVrsnsByGpPartIds(sessionContext, gpPartIdListForPartVrsn);
				if(partVrsnList!=null && partVrsnList.size()>0){
					for(PartVrsn partVrsn:partVrsnList){
						containerWeightSummary=new ContainerWeightSummary();
						containerWeightSummary.setContainerVrsnCode(partVrsn.getPartNo());
						containerWeightSummary.setContainerName(partVrsn.getPartName());
						containerWeightSummary.setGpPartTypeCode(partVrsn.getGpPart().getGpPartType().getPartTypeCode());
						containerWeightSummary.setWtEffDate(partVrsn.getEffDate());
						containerWeightSummary.setWtEndDate(partVrsn.getEndDate());
						if(partVrsn.getPartBaseWeight()!=null)
						containerWeightSummary.setContainerWeight(partVrsn.getPartBaseWeight().doubleValue());
						weightList.add(containerWeightSummary);	
					}
				}else{
					return weightList;
				}
			}
		
			return weightList;
	}

	public List<ContainerWeightSummary> fetchContainersWeightSummaries(SessionContext sessionContext,Long[] containerIds) throws ContainerCatalogException{
		List<ContainerWeightSummary> containerWeightSummaryList=null;
		// Returns the DAO result as is.
		containerWeightSummaryList = getContainerWeightSummaryDAO().fetchContainersWeightSummaries(sessionContext,containerIds);
		return containerWeightSummaryList;
	}
	

	/**
	 * Queues a batch job that re-calculates the weight of all dependencies of the given containers.
	 * The container version ids are passed to the job as a comma separated string.
	 * @param sessionContext
	 * @param objectIds
	 * @throws ContainerCatalogException
	 */
	public UpdateResponse reCalculateContainerWeight(SessionContext sessionContext, Long[] objectIds) throws ContainerCatalogException{
		// Ids are joined into a string for the job. Example: 5, 7 and 9 give "5,7,9".
		// calculateBOMAndWeightByAsync passes the array itself. An empty or null array queues
		// nothing but still reports success.
		if (objectIds != null && objectIds.length > 0){
			String objectIdsString = "";
			for(int i=0; i<objectIds.length; i++){
				objectIdsString = objectIdsString + objectIds[i];
				if (i != objectIds.length - 1){
					objectIdsString = objectIdsString + ",";
				}
			}
			JobMessage jobMessage = new JobMessageImpl();
			jobMessage.setJobName("calculateAllDependenciesWeightJob");
			jobMessage.setSplitType("SPLIT_JOB");
			jobMessage.setJobSplitterName("calculateAllDependenciesWeightSplitter");
			Map<String, Object> batchJobMap = new HashMap<String, Object>();
			batchJobMap.put("CONTAINER_VRSN_IDS", objectIdsString);
			batchJobMap.put("CALC_DATE", DateUtil.getDate());
			batchJobMap.put("USER_NAME", sessionContext.getUserName());
			jobMessage.setJobParams(batchJobMap);

			this.genericMessageSender.sendMessage("calculateAllDependenciesWeightQueue", 
					new GenericMessageCreator((Serializable) jobMessage));
		}

		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_RECALC_WEIGHT_SUCCESSFUL"));

		return updateResponse;

	}

	/**
	 * get the containerInventorypanel view for the selected container version
	 * @param sessionContext
	 * @param containerVrsnId
	 * @param effDate
	 * @param isPublished
	 * @return
	 */
	public List<ContainerInventoryView> getICEInventoryPanel(SessionContext sessionContext, Long containerVrsnId, Date effDate, Long isPublished){
		// Delegates to the DAO; isPublished is passed through unchanged.
		return this.getContainerDAO().getICEInventoryPanel(sessionContext, containerVrsnId, effDate, isPublished);
	}

	/**
	 * This method fetches the packing contents, slot numbers and version numbers of the given gp part.
	 * @param sessionContext
	 * @param gpPartId
	 */
	public ContainerVO fetchPackingContents(SessionContext sessionContext, Long gpPartId) throws ContainerCatalogException{
		// All three lookups share one failure code, and the value object is filled only after all
		// three succeed.
		List<ContainerContents> containerContentsList = null;
		ContainerVO containerVO = new ContainerVO();
		List<Double> slotNos = null;
		List<Double> versionNos = null;
		try {
			containerContentsList = this.getContainerContentsDAO().fetchPackingContents(sessionContext, gpPartId);
			slotNos = getContainerDAO().fetchSlotNosByGPPart(sessionContext, gpPartId);
			versionNos = getContainerDAO().fetchVersionNosByGPPart(sessionContext, gpPartId);
		} catch(Exception ex) {
			throw new ContainerCatalogException("CONTENTS_FETCH_FAILED", null, ex);
		}
		containerVO.setContainerContents(containerContentsList);
		containerVO.setSlotNos(slotNos);
		containerVO.setVersionNos(versionNos);
		return containerVO;
	}

	/**
	 * This method compares the given containers and returns the contents to the UI.
	 * @param sessionContext
	 * @param containerIds
	 */
	public ContainerVO compareContainers(SessionContext sessionContext, Long[] containerIds) throws ContainerCatalogException {
		// Slot numbers come from the first container only. An empty array therefore fails with
		// COMPARE_CONTAINERS_FAILED.
		List<ContainerContents> containerContentsList = null;
		ContainerVO containerVO = new ContainerVO();
		List<Double> slotNos = null;
		try {
			containerContentsList  = this.getContainerContentsDAO().fetchContentsByContainerIds(
					sessionContext, Arrays.asList(containerIds));
			slotNos  =
					this.getContainerDAO().fetchSlotNosByContainer(sessionContext, containerIds[0]);
		} catch(Exception ex) {
			throw new ContainerCatalogException("COMPARE_CONTAINERS_FAILED", null, ex);
		}
		containerVO.setContainerContents(containerContentsList);
		containerVO.setSlotNos(slotNos);
		return containerVO;
	}

	/**
	 * This method remove(deletes) all the containers which are expired before the number of days entered by the user
	 * @param sessionContext
	 * @param noOfDaysBeforeExpired
	 */
	public DeleteResponse removeExpiredContainers(SessionContext sessionContext, Long noOfDaysBeforeExpired) 
			throws ContainerCatalogException{

		// The session context object itself travels in the job parameters, together with the day
		// count.
		try {
			JobMessage jobMessage = new JobMessageImpl();
			jobMessage.setJobName("deleteExpiredContainersJob");
			jobMessage.setJobSplitterName("deleteExpiredContainersSplitter");
			jobMessage.setSplitType("SPLIT_JOB");

			Map<String, Object> jobMap =  new HashMap<String, Object>();
			jobMap.put("sessionContext", sessionContext);
			jobMap.put("NO_OF_DAYS_BEFORE_EXPIRED", noOfDaysBeforeExpired);
			jobMessage.setJobParams(jobMap);

			this.genericMessageSender.sendMessage("jobQueue", new GenericMessageCreator((Serializable) jobMessage));

		} catch (Exception e) {
			throw new ContainerCatalogException("CONTAINER_DELETE_FAILED", null, e);
		}

		DeleteResponse deleteResponse = new DeleteResponse(this.getContainerDAO().getPersistentClass());
		deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_START_REMOVE_EXPIRED_CONTAINER_BATCH_SUCCESSFUL"));

		return deleteResponse;
	}

	/**
	 * Queues the container weight calculation job, calculating both weight and BOM.
	 * @param sessionContext
	 * @param containerVrsnIds
	 * @throws ContainerCatalogException
	 */
	public void calculateBOMAndWeightByAsync(SessionContext sessionContext, Long[] containerVrsnIds) throws ContainerCatalogException {
		// Convenience overload that always asks for both weight and BOM.
		calculateBOMAndWeightByAsync(sessionContext, containerVrsnIds, true, true);
	}

	/**
	 * Queues the container weight calculation job for the given container versions.
	 * @param sessionContext
	 * @param containerVrsnIds
	 * @param calcWeight
	 * @param generateBOM
	 * @throws ContainerCatalogException
	 */
	public void calculateBOMAndWeightByAsync(SessionContext sessionContext, Long[] containerVrsnIds, Boolean calcWeight, Boolean generateBOM) throws ContainerCatalogException {
		// The flags tell the job which of the two recalculations to run. The ids are passed as an
		// array under CONTAINER_VRSN_IDS.
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("calculateContainerWeightJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("calculateContainerWeightSplitter");
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		batchJobMap.put("CONTAINER_VRSN_IDS",containerVrsnIds);
		batchJobMap.put("CALC_WEIGHT", calcWeight);
		batchJobMap.put("GENERATE_BOM", generateBOM);
		batchJobMap.put("USER_NAME", sessionContext.getUserName());
		jobMessage.setJobParams(batchJobMap);
		this.genericMessageSender.sendMessage("jobQueue", new GenericMessageCreator((Serializable) jobMessage));
	}
	
	/**
	 * Queues a job that creates draft containers for the given published container versions
	 * @param sessionContext
	 * @param containerVrsnIds
	 */
	public void autoCreateDraftContainerOnPublish(SessionContext sessionContext, List<Long> containerVrsnIds){
		// Passes the id list and the session context to the draft-creation job;
		// callBomWeightForPublishedCntrs queues this instead of the BOM and weight job when
		// auto-draft is enabled.
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("createDraftContainerOnPublishJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("createDraftContainerSplitter");
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		batchJobMap.put("CONTAINER_VRSN_IDS",containerVrsnIds);
		batchJobMap.put("sessionContext", sessionContext);
		jobMessage.setJobParams(batchJobMap);
		this.genericMessageSender.sendMessage("jobQueue", new GenericMessageCreator((Serializable) jobMessage));
	}

	/**
	 * get the virtual_cntr_type_id for the selected container type
	 * @param sessionContext
	 * @param containerTypeId
	 * @return virtualContainerTypeId
	 */
	public Long getVirtualByContainerTypeId(SessionContext sessionContext, Long containerTypeId){
		// Delegates to the type DAO.
		return this.getContainerTypeDAO().getVirtualByContainerTypeId(sessionContext, containerTypeId);
	}

	/**
	 * Queues the container XSUM calculation job for the given container version.
	 * @param sessionContext
	 * @param containerVrsnId
	 * @throws ContainerCatalogException
	 */
	public void calculateContainerXSUM(SessionContext sessionContext, Long containerVrsnId) throws ContainerCatalogException {
		// Unlike the other jobs, carries a single id and no user name.
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("calculateContainerXSUMJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("calculateContainerXSUMSplitter");
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		batchJobMap.put("CONTAINER_VRSN_ID",containerVrsnId);
		jobMessage.setJobParams(batchJobMap);
		this.genericMessageSender.sendMessage("jobQueue", new GenericMessageCreator((Serializable) jobMessage));
	}

	public void sendEmail(SessionContext sessionContext, ContainerVrsn containerVrsn, String workFlowStatusNote){
		// Passes null status codes, so the overload below reads them from the container's previous
		// and present workflow status types.
		this.sendEmail(sessionContext, containerVrsn, workFlowStatusNote, null, null);
	}

	/**
	 * A null note selects the container-created template and subject; any non-null note, even an
	 * empty one, selects the status-changed ones. For a PUBLISHED target, the email goes to
	 * caterers at the departure stations where the container is used, provided the template and
	 * the carrier's email config are both active. Otherwise it goes to the default recipients.
	 */
	public void sendEmail(SessionContext sessionContext, ContainerVrsn containerVrsn, String workFlowStatusNote,
			String fromWorkFlowStatusCode, String toWorkFlowStatusCode){
		String emailContent  = null;
		this.dateFormatUtil = new DateFormatUtil(this.getJdbcTemplate(), sessionContext.getCarrierId());
		if(fromWorkFlowStatusCode == null || "".equals(fromWorkFlowStatusCode)){
			fromWorkFlowStatusCode = containerVrsn.getContainerStatus().getPrevWorkflowStatusType().getWorkflowStatusTypeCode();
		}
		if(toWorkFlowStatusCode == null || "".equals(toWorkFlowStatusCode)){
			toWorkFlowStatusCode = containerVrsn.getContainerStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode();
		}

		UserAndCarrierVO ucVO = this.getUserDAO().fetchUserAndCarrier(sessionContext);
		// First and last name are joined by a space, with a missing part left empty.
		StringBuffer userName = new StringBuffer((ucVO.getUserFirsrName() != null)? ucVO.getUserFirsrName():"").append(" ").append((ucVO.getUserLastName() != null)? ucVO.getUserLastName():"");
		// The version number is sent without decimals. Example: 2.0 becomes "2".
		emailContent  = ContainerUtil.workFlowEmailContent(sessionContext,		      
				containerVrsn.getContainerVrsnCode(),
				(containerVrsn.getVersionNo() != null)? containerVrsn.getVersionNo().longValue()+"" : "",
						fromWorkFlowStatusCode, 
						toWorkFlowStatusCode, 
						workFlowStatusNote, 
						userName.toString(), 
						this.dateFormatUtil);
		String emailTemplateConfigCode = "";
		String processName = "";
		String subject = "";

		if(workFlowStatusNote != null){
			emailTemplateConfigCode = "CONTAINER_STATUS_CHANGED";
			processName =  "Container Catalog(Workflow)";
			subject = new StringBuffer("Galley Planning(GP) - [").append(sessionContext.getCarrierCode()).append("] Container Version Status Changed").toString();
		} else {
			emailTemplateConfigCode = "CONTAINER_CREATION_SUCCESS";
			processName =  "Container Catalog";
			subject = new StringBuffer("Galley Planning(GP) - [").append(sessionContext.getCarrierCode()).append("] Container Version Created").toString();
		}

		Map<String, Object> model = new HashMap<String, Object>();
		model.put("Carrier", sessionContext.getCarrierName());
		model.put("Caterer", sessionContext.getCatererName());
		model.put("ProcessName", processName);
		model.put("TimeStamp", dateFormatUtil.getDateTimeStringWithPreference(new Date()));
		model.put("Message", emailContent);

		String depCodeStr = "";
		GPPart gpPart = null;
		List<GPPart> gpPartList = null;
		String emailIdsForCaterers = null;
		EmailTemplateConfig emailTemplateConfig = null;
		CarrierEmailConfig catererEmailConfig = null;

		gpPartList = this.getPartDao().findByCode("gpPartNo",containerVrsn.getContainerVrsnCode(),sessionContext.getCarrierId());

		if (toWorkFlowStatusCode!=null && toWorkFlowStatusCode.equals("PUBLISHED")) {
			Long entityId = null;

			// Without a linked part, the entity id comes from the part whose number equals the
			// container code.
			if(containerVrsn.getGpPart() == null){
				gpPart = new GPPart();
				gpPartList = this.getPartDao().findByCode("gpPartNo",containerVrsn.getContainerVrsnCode(),sessionContext.getCarrierId());
				gpPart = gpPartList.get(0);
				entityId = gpPart.getId();
			}else{
				entityId = containerVrsn.getGpPart().getId();
			}

			emailTemplateConfig = this.emailTemplateConfigDAO.findByEmailTemplateConfigCode(sessionContext, "CONTAINER_VERSION_PUBLISHED_EMAIL_TO_CATERER");
			if (emailTemplateConfig!=null) {
				catererEmailConfig = this.emailTemplateConfigDAO.findCarrierEmailConfigByEmailTemplateConfigId(sessionContext, emailTemplateConfig.getId());
			}

			// catererEmailConfig is looked up only when the template exists, so a non-null config
			// implies a non-null template here.
			if (catererEmailConfig!=null && emailTemplateConfig.getIsActive().equals(1L) && catererEmailConfig.getIsEmailEnabled().equals(1L)) {
				depCodeStr = this.getFlightScheduleDAO().getDepStationCodes(sessionContext, "CONTAINER", entityId);
				if ( depCodeStr!=null && depCodeStr.length() > 0 ){
					emailIdsForCaterers = getNotificationManager().getEmailIdsForCaterersBasedOnStations(sessionContext, depCodeStr);
				}
			}

			// Caterer addresses found means the subject is forced to the status-changed text,
			// while the template code chosen above is kept.
			if (emailIdsForCaterers != null && !emailIdsForCaterers.equals("")) {
				subject = new StringBuffer("Galley Planning(GP) - [").append(sessionContext.getCarrierCode()).append("] Container Version Status Changed").toString();
				getNotificationManager().sendEmail(sessionContext, model, emailTemplateConfigCode, subject , emailIdsForCaterers);
			}else {
				getNotificationManager().sendEmail(sessionContext, model, emailTemplateConfigCode, subject);
			}
		}else {
			getNotificationManager().sendEmail(sessionContext, model, emailTemplateConfigCode, subject);
		}
	}

	/**
	 * @param sessionContext
	 * @param containerList - List of parent containers which contains duplicate contents
	 * @throws ContainerCatalogException 
	 */
	public ArrayList<ContainerVrsn> removeInvalidContainerContents(SessionContext sessionContext, 
			ArrayList<ContainerVrsn> containerList) throws ContainerCatalogException{

		// Groups the invalid child part ids under each parent id. Then, for each entry, it deletes
		// that parent's contents loading those parts and regenerates hierarchy BOM and weight. A
		// parent listed several times is processed once per entry and appears that many times in
		// the result.
		Map<Long, ArrayList<Long>> parentIdList = new HashMap<Long, ArrayList<Long>>();
		ArrayList<Long> gpPartIds = new ArrayList<Long>();
		ArrayList<ContainerVrsn> containerVrsnObj = new ArrayList<ContainerVrsn>();

		try{
		/*
		 * Deletes the matching contents of each parent container, then regenerates
		 * the hierarchy BOM and weight summary of that container
		 */
		for(ContainerVrsn container: containerList){
			/*
			 * Grouping child gpPartIds under the parent container Id  
			 */
			if(parentIdList.containsKey(container.getId())){
				gpPartIds = parentIdList.get(container.getId());
				gpPartIds.add(container.getGpPart().getId());
			}else{
				gpPartIds = new ArrayList<Long>();
				gpPartIds.add(container.getGpPart().getId());
				parentIdList.put(container.getId(), gpPartIds);
			}
				
		}


		for(ContainerVrsn container: containerList){
			
			gpPartIds = parentIdList.get(container.getId());
			ArrayList<ContainerContents> containerContentList = this.getContainerContentsDAO().fetchContainerByParentContainerWithPartIds(
					sessionContext, gpPartIds, container.getId());
			for(ContainerContents contents: containerContentList){
				this.getContainerContentsDAO().updateBeforeDelete(sessionContext, contents);
				this.getContainerContentsDAO().delete(contents);
				
			}
			containerVrsnObj.add(container);
			generateHierarchyBOM(sessionContext, new Long[]{container.getId()});
			generateHierarchyWeightCalcSummary(sessionContext, new Long[]{container.getId()});
		}
		}catch(ContainerCatalogException e){
			// Only catalog exceptions are translated. The new exception carries neither the
			// original cause nor the parent's id.
			throw new ContainerCatalogException("CONTAINER_DELETE_FAILED", null, new NullPointerException());
		}
		
		return containerVrsnObj;
	}
	
	/**
	 * gets the default publication.
	 * @param sessionContext
	 * @return
	 */
	public Publication getDefaultPublication(SessionContext sessionContext){
		// The user preference "defaultPublisherApplication" holds a publication id as text. No
		// preference, or one with a non-positive id, yields null.
		Publication defaultPublication = null;
		String userPrefKey = "defaultPublisherApplication";
		UserPreference userPreference = this.getUserPreferenceDAO().findPublisherDefaultApplication(sessionContext, userPrefKey);
		if(userPreference != null && userPreference.getId() > 0){
			defaultPublication = this.getPublicationDAO().getById(Long.parseLong(userPreference.getUserPrefValue()));
		}
		
		return defaultPublication;
	}

	public List<ContainerVrsnView> getCntrVrsnViewList(SessionContext sessionContext, Long[] cntrVrsnIdArray) throws LoaderException
	{
		// A null array returns an empty list without querying.
		List<ContainerVrsnView> cntrVrsnViewList = new ArrayList<ContainerVrsnView>();
		
		if(cntrVrsnIdArray != null)
		{
			cntrVrsnViewList = this.getContainerVrsnViewDAO().findContainersByIds(sessionContext, cntrVrsnIdArray);
		}
		
		return cntrVrsnViewList;
	}
	
	public UpdateResponse updatePublishVrsnNo(SessionContext sessionContext, ArrayList<Long> cntrIds, Double publishVrsnNo) throws GenericBusinessException 
	{
		// Sets the publish version number, then returns the refreshed views of the same
		// containers.
		this.getContainerDAO().setPublishVersionNo(sessionContext, cntrIds, publishVrsnNo);
		
		UpdateResponse updateResponse = new UpdateResponse();
		// Ids sent by a Flex client arrive as Integer, those from Java as Long.
		Object[] in = cntrIds.toArray();
		Long[] updatedIds = new Long[cntrIds.size()];
		int i =0;
		for(Object inte : in)
		{
			// Each element is read as a Number and widened to long.
			updatedIds[i]= ((Number) inte).longValue();
			++i;
		}
		
		
		updateResponse.setDomainObjects(this.getCntrVrsnViewList(sessionContext, updatedIds));
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_CONTAINER_UPDATE_SUCCESSFUL"));
		
		return updateResponse;
	}
	
	public List<ContainerVrsnView> fetchContainersByGPPartRefDate(SessionContext sessionContext, List<Long> gpPartIds, Date refDate) 
	{
		// Delegates to the DAO.
		return this.getContainerDAO().fetchContainersByGPPartRefDate(sessionContext, 
				gpPartIds, refDate);
		
	}
	
	public Boolean isPublishedCntrVrsnExists(SessionContext sessionContext, String cntrCode) throws GenericBusinessException 
	{
		// Delegates to the DAO.
		return this.getContainerDAO().isPublishedCntrVrsnExists(sessionContext,cntrCode);
	}
	
	public Boolean isHigherPublishedContainerVrsn(SessionContext sessionContext, Long containerId)
	{
		// updateContainer uses the same DAO check to decide whether a decommission change
		// cascades.
		return this.getContainerDAO().isHigherPublishedContainerVrsn(sessionContext, containerId);
	}

	public List<String> checkSlotRulesForCpyOpt(SessionContext sessionContext, Long srcCntrTypeId, Long trgtCntrTypeId, 
			Date trgEffDate, Date trgEndDate, Long cntrVrsnId) 
	{
		// Delegates to the DAO; copyContainerForSingleSlot fetches its rules through
		// getMatchedSlotRules instead.
		return this.getContainerDAO().checkSlotRulesForCpyOpt(sessionContext, srcCntrTypeId, trgtCntrTypeId, trgEffDate, trgEndDate, cntrVrsnId);
	}

	
	public List<GPPart> checkInvalidContentsForCpyopt(SessionContext sessionContext,  Date trgEffDate, Date trgEndDate, Long cntrVrsnId)
	{
		// Delegates to the same DAO check that saveContainerContentsForSingleSlot uses to drop
		// items.
		return this.getContainerDAO().checkInvalidContentsForCpyopt(sessionContext, trgEffDate, trgEndDate, cntrVrsnId);
	}
	
	public List<Long> fetchPartOrCntrQty(SessionContext sessionContext, Long cntrTypeId, Long childGpPartId) 
	{
		// Delegates to the DAO.
		return this.getContainerDAO().fetchPartOrCntrQty(sessionContext, cntrTypeId, childGpPartId);
	}

	public Long recalculateAllContainersWeight(SessionContext sessionContext) throws ContainerCatalogException
	{
		// Queues a recalculation for all of the carrier's containers on its own queue. The carrier
		// id goes under the key "CARRIR_ID". The return value is always 0.
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("recalculateAllContainersWeightJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("recalculateAllContainersWeightSplitter");
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		batchJobMap.put("CARRIR_ID", sessionContext.getCarrierId());
		batchJobMap.put("USER_NAME", sessionContext.getUserName());
		jobMessage.setJobParams(batchJobMap);

		this.genericMessageSender.sendMessage("recalculateAllContainersWeightQueue", 
				new GenericMessageCreator((Serializable) jobMessage));
		
		return (long) 0;
	}

	public List<Date> getEffDatesForContainerSimulation(
	      SessionContext sessionContext, Long containerId, Date endDate,
	      Date effDate) throws ContainerCatalogException {
	    // Delegates to the part-version DAO.
	    return getContainerPartVrsnDAO().getEffDatesForContainerSimulation(
	        sessionContext, containerId, endDate, effDate);
	  }

	  public List<ContainerInventoryView> getICEInventoryPanelForSimulation(
	      SessionContext sessionContext, Long containerVrsnId, Date effDate,
	      Long isPublished) {
	    // Simulation variant of getICEInventoryPanel.
	    return getContainerDAO().getICEInventoryPanelForSimulation(
	        sessionContext, containerVrsnId, effDate, isPublished);
	  }

	public List<SimulationWeightVO> getSimulationWeightVO(
		      SessionContext sessionContext, Long containerVrsnId, Date effDate)
		      throws ContainerCatalogException {
		    // Delegates to the DAO.
		    return getContainerDAO().getSimulationWeightVO(sessionContext,
		        containerVrsnId, effDate);
		  }

	public ContainerVrsn fetchCntrVrsnByIdAndSimulationDate(
		      SessionContext sessionContext, Long gpPartId, Long containerVrsnId,
		      Date effDate) throws ContainerCatalogException {
		    // Looks up the version of the given part for the simulation date, bounded by the base
		    // version's end date. Returns null when no id is found.
		    ContainerVrsn containerVrsn = null;
		    try {
		      ContainerVrsn baseContainerVrsn = getContainerDAO()
		          .fetchContainerWithOnlyDates(sessionContext, containerVrsnId);
		  	// The simulation date is used as the start whether or not it lies in the past.
		  	Date effectiveDate = effDate;
		      
		  	if(DateUtil.compareDateWithoutTime(DateUtil.getGMTDate(effDate),DateUtil.getDate())>=0)
		  	{
		  		effectiveDate=effDate;
		  	}
		  	  Long containerId = getContainerDAO().getContainerIdByBaseContainerDate(
		  	          sessionContext, gpPartId, effectiveDate, baseContainerVrsn.getEndDate());
		  	      if (containerId != null && containerId > 0) {
		  	        containerVrsn = getContainerDAO().findContainerByIdWithMinObjects(
		  	            sessionContext, containerId);
		  	      }
		      return containerVrsn;
		    } catch (Exception ex) {
		      throw new ContainerCatalogException("CONTAINER_FETCH_FAILED", null, ex);
		    }
		  }

	  
	  public Long fetchCntrVrsnByGPPArtIdAndSimulationDate(SessionContext sessionContext, Long gpPartId, Date effDate, Date endDate) throws ContainerCatalogException {
		    // Returns whatever id the DAO finds for the part in the given range; failures become
		    // CONTAINER_FETCH_FAILED.
		    Long containerId = 0L;
		    try {
		      containerId   = getContainerDAO().getContainerIdByBaseContainerDate(
		          sessionContext, gpPartId, effDate, endDate);

		      return containerId;
		    } catch (Exception ex) {
		      throw new ContainerCatalogException("CONTAINER_FETCH_FAILED", null, ex);
		    }
		  }

	/** Getters & Setters. */

	  public NotificationManager getNotificationManager() {
	    return notificationManager;
	  }

	  public void setNotificationManager(NotificationManager notificationManager) {
	    this.notificationManager = notificationManager;
	  }

	  /**
	   * The getter every container operation uses. Any substitute DAO set here is used everywhere
	   * except the direct field use in the generic delete calls.
	   */
	  public ContainerDAO getContainerDAO() {
	    return containerDAO;
	  }

	  public void setContainerDAO(ContainerDAO containerDAO) {
	    this.containerDAO = containerDAO;
	  }

	  public ContainerTypeDAO getContainerTypeDAO() {
	    return containerTypeDAO;
	  }

	  public void setContainerTypeDAO(ContainerTypeDAO containerTypeDAO) {
	    this.containerTypeDAO = containerTypeDAO;
	  }

	  public PartDao getPartDao() {
	    return partDao;
	  }

	  public void setPartDao(PartDao partDao) {
	    this.partDao = partDao;
	  }

	  public ModuleTypeDao getModuleTypeDao() {
	    return moduleTypeDao;
	  }

	  public void setModuleTypeDao(ModuleTypeDao moduleTypeDao) {
	    this.moduleTypeDao = moduleTypeDao;
	  }

	  public PartClassOfSvcDAO getPartClassOfSvcDAO() {
	    return partClassOfSvcDAO;
	  }

	  public void setPartClassOfSvcDAO(PartClassOfSvcDAO partClassOfSvcDAO) {
	    this.partClassOfSvcDAO = partClassOfSvcDAO;
	  }

	  public GPPartTypeDAO getGpPartTypeDAO() {
	    return gpPartTypeDAO;
	  }

	  public void setGpPartTypeDAO(GPPartTypeDAO gpPartTypeDAO) {
	    this.gpPartTypeDAO = gpPartTypeDAO;
	  }

	  public WorkflowStatusDAO getWorkflowStatusDAO() {
	    return workflowStatusDAO;
	  }

	  public void setWorkflowStatusDAO(WorkflowStatusDAO workflowStatusDAO) {
	    this.workflowStatusDAO = workflowStatusDAO;
	  }

	  public CodeTemplateCounterDAO getCodeTemplateCounterDAO() {
	    return codeTemplateCounterDAO;
	  }

	  public void setCodeTemplateCounterDAO(
	      CodeTemplateCounterDAO codeTemplateCounterDAO) {
	    this.codeTemplateCounterDAO = codeTemplateCounterDAO;
	  }

	  public ImageUsageDAO getImageUsageDAO() {
	    return imageUsageDAO;
	  }

	  public void setImageUsageDAO(ImageUsageDAO imageUsageDAO) {
	    this.imageUsageDAO = imageUsageDAO;
	  }

	  public NotesEntityDAO getNotesEntityDAO() {
	    return notesEntityDAO;
	  }

	  public void setNotesEntityDAO(NotesEntityDAO notesEntityDAO) {
	    this.notesEntityDAO = notesEntityDAO;
	  }

	  public ContainerLoadingTypeDAO getContainerLoadingTypeDAO() {
	    return containerLoadingTypeDAO;
	  }

	  public void setContainerLoadingTypeDAO(
	      ContainerLoadingTypeDAO containerLoadingTypeDAO) {
	    this.containerLoadingTypeDAO = containerLoadingTypeDAO;
	  }

	  public PartVrsnDao getPartVrsnDao() {
	    return partVrsnDao;
	  }

	  public void setPartVrsnDao(PartVrsnDao partVrsnDao) {
	    this.partVrsnDao = partVrsnDao;
	  }

	  public ContainerTypeSlotDAO getContainerTypeSlotDAO() {
	    return containerTypeSlotDAO;
	  }

	  public void setContainerTypeSlotDAO(
	      ContainerTypeSlotDAO containerTypeSlotDAO) {
	    this.containerTypeSlotDAO = containerTypeSlotDAO;
	  }

	  public ContainerContentsDAO getContainerContentsDAO() {
	    return containerContentsDAO;
	  }

	  public void setContainerContentsDAO(
	      ContainerContentsDAO containerContentsDAO) {
	    this.containerContentsDAO = containerContentsDAO;
	  }

	  public ModuleContentDAO getModuleContentDAO() {
	    return moduleContentDAO;
	  }

	  public void setModuleContentDAO(ModuleContentDAO moduleContentDAO) {
	    this.moduleContentDAO = moduleContentDAO;
	  }

	  public ImageLibraryDAO getImageLibraryDAO() {
	    return imageLibraryDAO;
	  }

	  public void setImageLibraryDAO(ImageLibraryDAO imageLibraryDAO) {
	    this.imageLibraryDAO = imageLibraryDAO;
	  }

	  public ContainerWorkflowLogDAO getContainerWorkflowLogDAO() {
	    return containerWorkflowLogDAO;
	  }

	  public void setContainerWorkflowLogDAO(
	      ContainerWorkflowLogDAO containerWorkflowLogDAO) {
	    this.containerWorkflowLogDAO = containerWorkflowLogDAO;
	  }

	  public ContainerPartVrsnDAO getContainerPartVrsnDAO() {
	    return containerPartVrsnDAO;
	  }

	  public void setContainerPartVrsnDAO(
	      ContainerPartVrsnDAO containerPartVrsnDAO) {
	    this.containerPartVrsnDAO = containerPartVrsnDAO;
	  }

	  public IFXReferenceDataDefaultDAO getIfxReferenceDataDefaultDAO() {
	    return ifxReferenceDataDefaultDAO;
	  }

	  public void setIfxReferenceDataDefaultDAO(
	      IFXReferenceDataDefaultDAO ifxReferenceDataDefaultDAO) {
	    this.ifxReferenceDataDefaultDAO = ifxReferenceDataDefaultDAO;
	  }

	  public ContainerVrsnViewDAO getContainerVrsnViewDAO() {
	    return containerVrsnViewDAO;
	  }

	  public void setContainerVrsnViewDAO(
	      ContainerVrsnViewDAO containerVrsnViewDAO) {
	    this.containerVrsnViewDAO = containerVrsnViewDAO;
	  }

	  public UnusedContainerVrsnViewDAO getUnusedContainerVrsnViewDAO() {
	    return unusedContainerVrsnViewDAO;
	  }

	  public void setUnusedContainerVrsnViewDAO(
	      UnusedContainerVrsnViewDAO unusedContainerVrsnViewDAO) {
	    this.unusedContainerVrsnViewDAO = unusedContainerVrsnViewDAO;
	  }

	  public TaskmanContainerVrsnDAO getTaskmanContainerVrsnDAO() {
	    return taskmanContainerVrsnDAO;
	  }

	  public void setTaskmanContainerVrsnDAO(
	      TaskmanContainerVrsnDAO taskmanContainerVrsnDAO) {
	    this.taskmanContainerVrsnDAO = taskmanContainerVrsnDAO;
	  }
	  
      public  ContainerWeightSummaryDAO getContainerWeightSummaryDAO() {
		return containerWeightSummaryDAO;
	}

	public void setContainerWeightSummaryDAO(
			ContainerWeightSummaryDAO containerWeightSummaryDAO) {
		this.containerWeightSummaryDAO = containerWeightSummaryDAO;
	}

	public ModuleStowageDAO getModuleStowageDAO() {
		return moduleStowageDAO;
	}

	public void setModuleStowageDAO(ModuleStowageDAO moduleStowageDAO) {
		this.moduleStowageDAO = moduleStowageDAO;
	}

	public GenericMessageSender getGenericMessageSender() {
	    // Used by every job-queuing method; if it is not set, queuing fails when a message is
	    // sent.
	    return genericMessageSender;
	  }

	  public void setGenericMessageSender(
	      GenericMessageSender genericMessageSender) {
	    this.genericMessageSender = genericMessageSender;
	  }

	  public EntityTypeDAO getEntityTypeDAO() {
	    return entityTypeDAO;
	  }

	  public void setEntityTypeDAO(EntityTypeDAO entityTypeDAO) {
	    this.entityTypeDAO = entityTypeDAO;
	  }

	  public TaskmanLogDAO getTaskmanLogDAO() {
	    return taskmanLogDAO;
	  }

	  public void setTaskmanLogDAO(TaskmanLogDAO taskmanLogDAO) {
	    this.taskmanLogDAO = taskmanLogDAO;
	  }

	  public TaskManagerDAO getTaskManagerDAO() {
	    return taskManagerDAO;
	  }

	  public void setTaskManagerDAO(TaskManagerDAO taskManagerDAO) {
	    this.taskManagerDAO = taskManagerDAO;
	  }

	  public ContainerUsageProdViewDAO getContainerUsageProdViewDAO() {
	    return containerUsageProdViewDAO;
	  }

	  public void setContainerUsageProdViewDAO(
	      ContainerUsageProdViewDAO containerUsageProdViewDAO) {
	    this.containerUsageProdViewDAO = containerUsageProdViewDAO;
	  }

	  public UserPreferenceDAO getUserPreferenceDAO() {
	    return userPreferenceDAO;
	  }

	  public void setUserPreferenceDAO(UserPreferenceDAO userPreferenceDAO) {
	    this.userPreferenceDAO = userPreferenceDAO;
	  }

	  public PublicationDAO getPublicationDAO() {
	    return publicationDAO;
	  }

	  public void setPublicationDAO(PublicationDAO publicationDAO) {
	    this.publicationDAO = publicationDAO;
	  }

	  public ManageRuleDAO getManageRuleDAO() {
	    return manageRuleDAO;
	  }

	  public void setManageRuleDAO(ManageRuleDAO manageRuleDAO) {
	    this.manageRuleDAO = manageRuleDAO;
	  }

	  public FlightScheduleDAO getFlightScheduleDAO() {
	    return flightScheduleDAO;
	  }

	  public void setFlightScheduleDAO(FlightScheduleDAO flightScheduleDAO) {
	    this.flightScheduleDAO = flightScheduleDAO;
	  }

	  public UserDAO getUserDAO() {
	    return userDAO;
	  }

	  public void setUserDAO(UserDAO userDAO) {
	    this.userDAO = userDAO;
	  }

	  public JdbcTemplate getJdbcTemplate() {
	    // Read only when sendEmail builds its date formatter.
	    return jdbcTemplate;
	  }

	  public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
	    this.jdbcTemplate = jdbcTemplate;
	  }

	  public ProductVrsnDAO getProductVrsnDAO() {
	    return productVrsnDAO;
	  }

	  public void setProductVrsnDAO(ProductVrsnDAO productVrsnDAO) {
	    this.productVrsnDAO = productVrsnDAO;
	  }

	  public EmailTemplateConfigDAO getEmailTemplateConfigDAO() {
	    return emailTemplateConfigDAO;
	  }

	  public void setEmailTemplateConfigDAO(
	      EmailTemplateConfigDAO emailTemplateConfigDAO) {
	    this.emailTemplateConfigDAO = emailTemplateConfigDAO;
	  }

	  public PreferenceManager getPreferenceManager() {
	    return preferenceManager;
	  }

	  public void setPreferenceManager(PreferenceManager preferenceManager) {
	    this.preferenceManager = preferenceManager;
	  }

	  public WorkflowManager getWorkflowManager() {
	    return workflowManager;
	  }

	  public void setWorkflowManager(WorkflowManager workflowManager) {
	    this.workflowManager = workflowManager;
	  }

	  public AuditTrailLogDAO getAuditTrailLogDAO() {
	    return auditTrailLogDAO;
	  }

	  public void setAuditTrailLogDAO(AuditTrailLogDAO auditTrailLogDAO) {
	    this.auditTrailLogDAO = auditTrailLogDAO;
	  }

	  public ContainerContentsWtViewDAO getContainerContentsWtViewDAO() {
	    return containerContentsWtViewDAO;
	  }

	  public void setContainerContentsWtViewDAO(
	      ContainerContentsWtViewDAO containerContentsWtViewDAO) {
	    this.containerContentsWtViewDAO = containerContentsWtViewDAO;
	  }

	  public CarrierLanguageDAO getCarrierLanguageDAO() {
	    return carrierLanguageDAO;
	  }

	  public void setCarrierLanguageDAO(CarrierLanguageDAO carrierLanguageDAO) {
	    this.carrierLanguageDAO = carrierLanguageDAO;
	  }

	  public ContainerLanguageSupportDAO getContainerLanguageSupportDAO() {
	    return containerLanguageSupportDAO;
	  }

	  public void setContainerLanguageSupportDAO(
	      ContainerLanguageSupportDAO containerLanguageSupportDAO) {
	    this.containerLanguageSupportDAO = containerLanguageSupportDAO;
	  }

}
