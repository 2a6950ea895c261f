package com.evromex.gp.business.containercatalog.manager;
import com.evromex.gp.business.common.vo.UserAndCarrierVO;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.util.ContainerUtil;
import com.evromex.gp.business.containercatalog.vo.ContainerVO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.dao.EmailTemplateConfigDAO;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.message.GenericMessageCreator;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.core.message.JobMessage;
import com.evromex.gp.core.message.JobMessageImpl;
import com.evromex.gp.core.util.DateFormatUtil;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.CarrierEmailConfig;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerInventoryView;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerVrsnView;
import com.evromex.gp.domain.EmailTemplateConfig;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Publication;
import com.evromex.gp.domain.UserPreference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Container catalog operations: weight recalculation, BOM and summary jobs, packing and
 * comparison views, email notifications, and container lookups.
 */
public class ContainerManager extends AbstractManager {

	private GenericMessageSender genericMessageSender;
	private DateFormatUtil dateFormatUtil;
	private EmailTemplateConfigDAO emailTemplateConfigDAO;


	/**
	 * Queues a batch job that re-calculates the weight of all dependencies of the given containers.
	 * The container version ids are passed to the job as a comma separated string.
	 * @param sessionContext
	 * @param objectIds
	 * @throws ContainerCatalogException
	 */
	public UpdateResponse reCalculateContainerWeight(SessionContext sessionContext, Long[] objectIds) throws ContainerCatalogException{
		// A null or empty array queues nothing, yet the same success message is still returned.
		if (objectIds != null && objectIds.length > 0){
			// Ids are joined with commas and no trailing comma, so {12, 7, 30} becomes "12,7,30".
			// This job gets a string, while calculateBOMAndWeightByAsync puts the array itself in
			// the params.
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
			// The calculation date is taken when the request is queued, not when the job runs.
			batchJobMap.put("CALC_DATE", DateUtil.getDate());
			batchJobMap.put("USER_NAME", sessionContext.getUserName());
			jobMessage.setJobParams(batchJobMap);

			// This job uses its own queue, while the other jobs here go to "jobQueue".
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
		return this.getContainerDAO().getICEInventoryPanel(sessionContext, containerVrsnId, effDate, isPublished);
	}

	/**
	 * This method fetches the packing contents, slot numbers and version numbers of the given gp part.
	 * @param sessionContext
	 * @param gpPartId
	 */
	public ContainerVO fetchPackingContents(SessionContext sessionContext, Long gpPartId) throws ContainerCatalogException{
		List<ContainerContents> containerContentsList = null;
		ContainerVO containerVO = new ContainerVO();
		List<Double> slotNos = null;
		List<Double> versionNos = null;
		try {
			containerContentsList = this.getContainerContentsDAO().fetchPackingContents(sessionContext, gpPartId);
			slotNos = getContainerDAO().fetchSlotNosByGPPart(sessionContext, gpPartId);
			versionNos = getContainerDAO().fetchVersionNosByGPPart(sessionContext, gpPartId);
		} catch(Exception ex) {
			// A failure in any of the three fetches discards all partial results and is rethrown
			// as CONTENTS_FETCH_FAILED.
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
		List<ContainerContents> containerContentsList = null;
		ContainerVO containerVO = new ContainerVO();
		List<Double> slotNos = null;
		try {
			containerContentsList  = this.getContainerContentsDAO().fetchContentsByContainerIds(
					sessionContext, Arrays.asList(containerIds));
			// Slot numbers come only from the first container id. A null or empty array makes one
			// of these two calls throw, and the catch below turns that into
			// COMPARE_CONTAINERS_FAILED.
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

		try {
			JobMessage jobMessage = new JobMessageImpl();
			jobMessage.setJobName("deleteExpiredContainersJob");
			jobMessage.setJobSplitterName("deleteExpiredContainersSplitter");
			jobMessage.setSplitType("SPLIT_JOB");

			Map<String, Object> jobMap =  new HashMap<String, Object>();
			// The whole session context goes into the job params, so it travels inside the message
			// cast to Serializable below.
			jobMap.put("sessionContext", sessionContext);
			jobMap.put("NO_OF_DAYS_BEFORE_EXPIRED", noOfDaysBeforeExpired);
			jobMessage.setJobParams(jobMap);

			// Only building and sending the message is guarded. Any failure here becomes
			// CONTAINER_DELETE_FAILED.
			this.genericMessageSender.sendMessage("jobQueue", new GenericMessageCreator((Serializable) jobMessage));

		} catch (Exception e) {
			throw new ContainerCatalogException("CONTAINER_DELETE_FAILED", null, e);
		}

		// The response only reports that the batch was queued. Nothing is deleted in this method.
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
		// Both the weight and the BOM are calculated.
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
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("calculateContainerWeightJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("calculateContainerWeightSplitter");
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		// The id array itself is passed, unlike the comma-separated string built in
		// reCalculateContainerWeight.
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
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("createDraftContainerOnPublishJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("createDraftContainerSplitter");
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		// The list of ids and the session context are both sent as job parameters.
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
		// Returns the virtual container type id linked to the given type, as the DAO reports it.
		return this.getContainerTypeDAO().getVirtualByContainerTypeId(sessionContext, containerTypeId);
	}

	/**
	 * Queues the container XSUM calculation job for the given container version.
	 * @param sessionContext
	 * @param containerVrsnId
	 * @throws ContainerCatalogException
	 */
	public void calculateContainerXSUM(SessionContext sessionContext, Long containerVrsnId) throws ContainerCatalogException {
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("calculateContainerXSUMJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("calculateContainerXSUMSplitter");
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		// This job takes a single id under CONTAINER_VRSN_ID and gets no user name.
		batchJobMap.put("CONTAINER_VRSN_ID",containerVrsnId);
		jobMessage.setJobParams(batchJobMap);
		this.genericMessageSender.sendMessage("jobQueue", new GenericMessageCreator((Serializable) jobMessage));
	}

	public void sendEmail(SessionContext sessionContext, ContainerVrsn containerVrsn, String workFlowStatusNote){
		// Null status codes make the overload read both codes from the container version's status.
		this.sendEmail(sessionContext, containerVrsn, workFlowStatusNote, null, null);
	}

	public void sendEmail(SessionContext sessionContext, ContainerVrsn containerVrsn, String workFlowStatusNote,
			String fromWorkFlowStatusCode, String toWorkFlowStatusCode){
		String emailContent  = null;
		// The formatter is rebuilt on every call for the session's carrier, so the field always
		// holds the one from the latest call.
		this.dateFormatUtil = new DateFormatUtil(this.getJdbcTemplate(), sessionContext.getCarrierId());
		// A null or empty from/to code falls back to the container version's previous or present
		// workflow status.
		if(fromWorkFlowStatusCode == null || "".equals(fromWorkFlowStatusCode)){
			fromWorkFlowStatusCode = containerVrsn.getContainerStatus().getPrevWorkflowStatusType().getWorkflowStatusTypeCode();
		}
		if(toWorkFlowStatusCode == null || "".equals(toWorkFlowStatusCode)){
			toWorkFlowStatusCode = containerVrsn.getContainerStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode();
		}

		UserAndCarrierVO ucVO = this.getUserDAO().fetchUserAndCarrier(sessionContext);
		// A missing first or last name becomes empty. A user with only a first name gets that name
		// followed by a single space.
		StringBuffer userName = new StringBuffer((ucVO.getUserFirsrName() != null)? ucVO.getUserFirsrName():"").append(" ").append((ucVO.getUserLastName() != null)? ucVO.getUserLastName():"");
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

		// Any non-null note, even an empty one, selects the status-changed template and subject.
		// Null selects the creation template.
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
		// The timestamp is formatted with the carrier's date-time preference at send time.
		model.put("TimeStamp", dateFormatUtil.getDateTimeStringWithPreference(new Date()));
		model.put("Message", emailContent);

		String depCodeStr = "";
		GPPart gpPart = null;
		List<GPPart> gpPartList = null;
		String emailIdsForCaterers = null;
		EmailTemplateConfig emailTemplateConfig = null;
		CarrierEmailConfig catererEmailConfig = null;

		gpPartList = this.getPartDao().findByCode("gpPartNo",containerVrsn.getContainerVrsnCode(),sessionContext.getCarrierId());

		// Only a transition to PUBLISHED can route the mail to caterers of the departure stations.
		// Other transitions use the plain send below.
		if (toWorkFlowStatusCode!=null && toWorkFlowStatusCode.equals("PUBLISHED")) {
			Long entityId = null;

			// Without a linked part, the first part whose gpPartNo equals the container version
			// code is used. That lookup must return at least one part, because get(0) throws on an
			// empty list.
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

			// Caterers are mailed only when the template is active (1L) and the carrier's config
			// is email-enabled (1L). A non-null catererEmailConfig implies the template was found.
			if (catererEmailConfig!=null && emailTemplateConfig.getIsActive().equals(1L) && catererEmailConfig.getIsEmailEnabled().equals(1L)) {
				depCodeStr = this.getFlightScheduleDAO().getDepStationCodes(sessionContext, "CONTAINER", entityId);
				if ( depCodeStr!=null && depCodeStr.length() > 0 ){
					emailIdsForCaterers = getNotificationManager().getEmailIdsForCaterersBasedOnStations(sessionContext, depCodeStr);
				}
			}

			// When no caterer addresses were found, the mail still goes out through the overload
			// without recipient addresses.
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

		// Child part ids are grouped per parent id first, so each parent's contents are fetched
		// with all its child ids in one call.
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


		// An entry is visited once per occurrence. A parent appearing twice is fetched,
		// regenerated and added to the result twice.
		for(ContainerVrsn container: containerList){
			
			gpPartIds = parentIdList.get(container.getId());
			ArrayList<ContainerContents> containerContentList = this.getContainerContentsDAO().fetchContainerByParentContainerWithPartIds(
					sessionContext, gpPartIds, container.getId());
			for(ContainerContents contents: containerContentList){
				this.getContainerContentsDAO().updateBeforeDelete(sessionContext, contents);
				this.getContainerContentsDAO().delete(contents);
				
			}
			containerVrsnObj.add(container);
			// The BOM and weight summary are regenerated only after that parent's matching
			// contents are deleted, so they reflect the reduced contents.
			generateHierarchyBOM(sessionContext, new Long[]{container.getId()});
			generateHierarchyWeightCalcSummary(sessionContext, new Long[]{container.getId()});
		}
		}catch(ContainerCatalogException e){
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
		Publication defaultPublication = null;
		String userPrefKey = "defaultPublisherApplication";
		UserPreference userPreference = this.getUserPreferenceDAO().findPublisherDefaultApplication(sessionContext, userPrefKey);
		// A preference is used only if it exists with a positive id. Its value is parsed as a
		// publication id, and a non-numeric value throws NumberFormatException.
		if(userPreference != null && userPreference.getId() > 0){
			defaultPublication = (Publication) this.getPublicationDAO().getById(Long.parseLong(userPreference.getUserPrefValue()));
		}
		
		return defaultPublication;
	}

	public List<ContainerVrsnView> getCntrVrsnViewList(SessionContext sessionContext, Long[] cntrVrsnIdArray) throws LoaderException
	{
		List<ContainerVrsnView> cntrVrsnViewList = new ArrayList<ContainerVrsnView>();
		
		// A null array yields an empty list without a DAO call.
		if(cntrVrsnIdArray != null)
		{
			cntrVrsnViewList = this.getContainerVrsnViewDAO().findContainersByIds(sessionContext, cntrVrsnIdArray);
		}
		
		return cntrVrsnViewList;
	}
	
	public UpdateResponse updatePublishVrsnNo(SessionContext sessionContext, ArrayList<Long> cntrIds, Double publishVrsnNo) throws GenericBusinessException 
	{
		// The publish version number is set before the views are reloaded, so the returned views
		// carry the new value.
		this.getContainerDAO().setPublishVersionNo(sessionContext, cntrIds, publishVrsnNo);
		
		UpdateResponse updateResponse = new UpdateResponse();
		Integer[] in = (Integer[])cntrIds.toArray(new Integer[0]);
		Long[] updatedIds = new Long[cntrIds.size()+1];
		int i =0;
		for(Integer inte : in)
		{
			updatedIds[i]= (long)inte;
			++i;
		}
		
		
		updateResponse.setDomainObjects(this.getCntrVrsnViewList(sessionContext, updatedIds));
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_CONTAINER_UPDATE_SUCCESSFUL"));
		
		return updateResponse;
	}
	
	public List<ContainerVrsnView> fetchContainersByGPPartRefDate(SessionContext sessionContext, List<Long> gpPartIds, Date refDate) 
	{
		return this.getContainerDAO().fetchContainersByGPPartRefDate(sessionContext, 
				gpPartIds, refDate);
		
	}
	
	public Boolean isPublishedCntrVrsnExists(SessionContext sessionContext, String cntrCode) throws GenericBusinessException 
	{
		return this.getContainerDAO().isPublishedCntrVrsnExists(sessionContext,cntrCode);
	}
	
	public Boolean isHigherPublishedContainerVrsn(SessionContext sessionContext, Long containerId)
	{
		return this.getContainerDAO().isHigherPublishedContainerVrsn(sessionContext, containerId);
	}

	public List<String> checkSlotRulesForCpyOpt(SessionContext sessionContext, Long srcCntrTypeId, Long trgtCntrTypeId, 
			Date trgEffDate, Date trgEndDate, Long cntrVrsnId) 
	{
		return this.getContainerDAO().checkSlotRulesForCpyOpt(sessionContext, srcCntrTypeId, trgtCntrTypeId, trgEffDate, trgEndDate, cntrVrsnId);
	}

	
	public List<GPPart> checkInvalidContentsForCpyopt(SessionContext sessionContext,  Date trgEffDate, Date trgEndDate, Long cntrVrsnId)
	{
		return this.getContainerDAO().checkInvalidContentsForCpyopt(sessionContext, trgEffDate, trgEndDate, cntrVrsnId);
	}
	
	public List<Long> fetchPartOrCntrQty(SessionContext sessionContext, Long cntrTypeId, Long childGpPartId) 
	{
		return this.getContainerDAO().fetchPartOrCntrQty(sessionContext, cntrTypeId, childGpPartId);
	}

	public Long recalculateAllContainersWeight(SessionContext sessionContext) throws ContainerCatalogException
	{
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("recalculateAllContainersWeightJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("recalculateAllContainersWeightSplitter");
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		// This covers every container of the session's carrier. The key is used as spelled,
		// CARRIR_ID.
		batchJobMap.put("CARRIR_ID", sessionContext.getCarrierId());
		batchJobMap.put("USER_NAME", sessionContext.getUserName());
		jobMessage.setJobParams(batchJobMap);

		this.genericMessageSender.sendMessage("recalculateAllContainersWeightQueue", 
				new GenericMessageCreator((Serializable) jobMessage));
		
		// The returned value is always 0, whatever the job does.
		return (long) 0;
	}

}
