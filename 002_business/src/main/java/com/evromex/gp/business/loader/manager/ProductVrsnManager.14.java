package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.common.dao.UserPreferenceDAO;
import com.evromex.gp.business.common.dao.WorkflowStatusDAO;
import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.containercatalog.dao.ContainerDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerWeightSummaryDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerWorkflowLogDAO;
import com.evromex.gp.business.containercatalog.manager.ContainerManager;
import com.evromex.gp.business.designer.dao.AircraftLayoutDAO;
import com.evromex.gp.business.designer.dao.GalleyDAO;
import com.evromex.gp.business.designer.dao.StowageBayDAO;
import com.evromex.gp.business.globaldata.dao.EntityTypeDAO;
import com.evromex.gp.business.loader.dao.AlProductDAO;
import com.evromex.gp.business.loader.dao.FlightScheduleDAO;
import com.evromex.gp.business.loader.dao.FlightScheduleProductDAO;
import com.evromex.gp.business.loader.dao.ModuleContentDAO;
import com.evromex.gp.business.loader.dao.ModuleDAO;
import com.evromex.gp.business.loader.dao.ModuleGalleyDAO;
import com.evromex.gp.business.loader.dao.ModuleStowageDAO;
import com.evromex.gp.business.loader.dao.ModuleZoneWeightDAO;
import com.evromex.gp.business.loader.dao.ProductLibraryDAO;
import com.evromex.gp.business.loader.dao.ProductModuleDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnViewDAO;
import com.evromex.gp.business.loader.dao.ProductWorkflowLogDAO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.vo.CompareProductVO;
import com.evromex.gp.business.noteslibrary.dao.NotesEntityDAO;
import com.evromex.gp.business.noteslibrary.manager.NotesEntityManager;
import com.evromex.gp.business.publisher.dao.PublicationDAO;
import com.evromex.gp.business.sdl.dao.ConceptDAO;
import com.evromex.gp.business.taskmanager.dao.TaskManagerDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanLogDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanProductDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanStowageBayDAO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.manager.NotificationManager;
import com.evromex.gp.core.message.GenericMessageCreator;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.core.message.JobMessage;
import com.evromex.gp.core.message.JobMessageImpl;
import com.evromex.gp.domain.ModuleCatalogView;
import com.evromex.gp.domain.ProductVrsnView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Service layer for product versions. It hands most work to the injected DAOs, and it sends
 * end-date and effective-date changes as batch jobs on message queues. All collaborators are set
 * through the setters below.
 */
public class ProductVrsnManager extends AbstractManager {
	
	private FlightScheduleProductDAO flightScheduleProductDAO;
	private FlightScheduleDAO 		 flightScheduleDAO;
	private ProductVrsnDAO			 productVrsnDAO;
	private ProductLibraryDAO		 productLibraryDAO;	
	private AircraftLayoutDAO		 aircraftLayoutDAO;
	private WorkflowStatusDAO		 workflowStatusDAO;
	private ProductVrsnViewDAO 		 productVrsnViewDAO;
	private ProductModuleDAO		 productModuleDAO;
	private StowageBayDAO			 stowageBayDAO;
	private ModuleDAO				 moduleDAO;
	private AlProductDAO 			 alProductDAO;
	private NotesEntityDAO			 notesEntityDAO;
	private GalleyDAO				 galleyDAO;
	private ModuleGalleyDAO			 moduleGalleyDAO;
	private ModuleStowageDAO		 moduleStowageDAO;
	private ProductWorkflowLogDAO	 productWorkflowLogDAO;
	private ModuleZoneWeightDAO      moduleZoneWeightDAO;
	private ContainerWeightSummaryDAO containerWeightSummaryDAO;
	private ContainerDAO			 containerDAO;
	private PreferenceManager		 preferenceManager;
	private NotificationManager      notificationManager;
	private ContainerManager         containerManager;
	private ModuleContentDAO         moduleContentDAO;
	private ModuleGalleyManager      moduleGalleyManager;
	private UserPreferenceDAO    userPreferenceDAO;
	private PublicationDAO		 publicationDAO;
	private NotesEntityManager          notesEntityManger;
	private GenericMessageSender genericMessageSender;
	private EntityTypeDAO				entityTypeDAO;
	private TaskmanLogDAO			taskmanLogDAO;
	private ContainerWorkflowLogDAO	containerWorkflowLogDAO;
	private TaskmanProductDAO taskmanProductDAO;
	private TaskmanStowageBayDAO taskmanStowageBayDAO;
	private TaskManagerDAO taskManagerDAO;
	private ConceptDAO conceptDAO;
	private JdbcTemplate jdbcTemplate;
	Logger logger = Logger.getLogger(ProductVrsnManager.class);

	/**
	 * Resolves a module for each of the first two selected versions and compares them. The first
	 * element sets firstModuleId, and every later element overwrites secondModuleId, so with three
	 * or more versions the last one is compared. An empty list compares 0 with 0, and a single
	 * version compares its module with 0.
	 */
	public List<CompareProductVO> getCompareProductList(SessionContext sessionContext , List<ProductVrsnView> productVrnViewList){
		Long firstModuleId = 0L , secondModuleId = 0L;
		int i = 0 ;
		for(ProductVrsnView productVrsnView : productVrnViewList){
			// Only index 0 goes to the first slot; i is counted per element, not per distinct id.
			if(i < 1){
			  firstModuleId = getModuleDAO().findModuleIdByProductVrsnId(sessionContext, productVrsnView.getId());
			}else{
			  secondModuleId = getModuleDAO().findModuleIdByProductVrsnId(sessionContext, productVrsnView.getId());	
			}
			i++;
		}
		return getProductVrsnDAO().compreProductversions(sessionContext, firstModuleId, secondModuleId);
	}
	/**
	 * Sets the publish version number for prodIds and returns the refreshed views for those ids.
	 * When validatedPubProdIds is non-empty, an effective-date batch job is queued first. The
	 * queue send and the publish update are independent: a failed send is only logged, and the
	 * publish update still runs.
	 */
	public UpdateResponse updatePublishVrsnNo(SessionContext sessionContext, ArrayList<Long> prodIds, Double publishVrsnNo,ArrayList<Long> validatedProdIds,ArrayList<Long> validatedPubProdIds,Date commonEffDate)
			throws GenericBusinessException {
		
		// A null or empty list queues no job, so no effective-date batch runs for this call.
		if(validatedPubProdIds !=null && validatedPubProdIds.size() >0){
			JobMessage jobMessage = new JobMessageImpl();
			jobMessage.setJobName("batchUpdateEffDateJob");
			jobMessage.setSplitType("SPLIT_JOB");
			jobMessage.setJobSplitterName("batchUpdateEffDateSplitter");
			Map<String, Object> batchJobMap = new HashMap<String, Object>();
			// The splitter and job read these map keys by name, so renaming a key here breaks the
			// batch side.
			batchJobMap.put("product_vrsn_ids", validatedPubProdIds);
			batchJobMap.put("common_eff_date", commonEffDate);
			batchJobMap.put("carrier_id", sessionContext.getCarrierId());
			jobMessage.setJobParams(batchJobMap);
			
			// Send failures are swallowed so the synchronous publish update below is not blocked
			// by queue trouble; the caller gets no sign that the batch was not queued.
			try {
				genericMessageSender.sendMessage("batchUpdateEffDateQueue", new GenericMessageCreator((Serializable) jobMessage));
			} catch (Exception e) {
				if (logger.isEnabledFor(Level.WARN)) {
					logger.warn("Batch updating of eff date failed ");
				}
				logger.error(e);
				e.printStackTrace();
			}
		}
		// commonEffDate also goes to the direct update, so both paths use the same date.
		getProductVrsnDAO().setPublishVersionNo(sessionContext, prodIds, publishVrsnNo,validatedProdIds,commonEffDate);
		
		UpdateResponse updateResponse = new UpdateResponse();
		// The ids are read back as Integer and widened to Long below for the view lookup.
		Integer [] idObjects=(prodIds.toArray(new Integer[0]));
		Long [] updatedIds = new Long[prodIds.size()+1];
		int i=0;
		for(Integer id:idObjects){
			updatedIds[i]=id.longValue();
			i++;
		}
		if(updatedIds.length > 0){
			// The departure-board view is refreshed before the views are read, so the response
			// reflects the new publish numbers.
			getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
		}
		updateResponse.setDomainObjects(getProductVrsnViewList(sessionContext, updatedIds));
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_UPDATED_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}

	public Boolean isPublishedProductVrsnExists(SessionContext sessionContext,String productCode) throws GenericBusinessException {
		return getProductVrsnDAO().isPublishedProductVrsnExists(sessionContext, productCode);
	}

	/**
	 * Sets the end date on the given modules and returns their refreshed catalog views. Unlike the
	 * product version end date, this runs synchronously and is not queued.
	 */
	public UpdateResponse updateModuleEndDate(SessionContext sessionContext, ArrayList<Long> modIds,Date updatedDate) throws GenericBusinessException {
		getProductVrsnDAO().setModuleEndDate(sessionContext, modIds, updatedDate);
		UpdateResponse updateResponse = new UpdateResponse();
		// The same Integer-to-Long widening as in updatePublishVrsnNo.
		Integer [] idObjects=(modIds.toArray(new Integer[0]));
		Long [] updatedIds = new Long[modIds.size()+1];
		int i=0;
		for(Integer id:idObjects){
			updatedIds[i]=id.longValue();
			i++;
		}
		updateResponse.setDomainObjects(getModuleCatalogViewList(sessionContext, updatedIds));
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_MODULE_UPDATE_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}
	
	/**
	 * A null id array returns an empty list without touching the DAO; otherwise the DAO result is
	 * returned as it is.
	 */
	public List<ModuleCatalogView> getModuleCatalogViewList(SessionContext sessionContext, Long[] modulsIdArray) throws LoaderException {
		List<ModuleCatalogView> moduleCatalogViewList = new ArrayList<ModuleCatalogView>();
		if(modulsIdArray!=null)
		moduleCatalogViewList = getProductVrsnDAO().getModuleCatalogViewList(sessionContext,modulsIdArray);
		return moduleCatalogViewList;
	}

	/**
	 * Queues the end-date change for the given product versions as a split batch job and returns
	 * at once. The response carries only the "submitted" message and no domain objects; it does
	 * not wait for, or report, the batch outcome.
	 */
	public UpdateResponse updatePVEndDate(SessionContext sessionContext, ArrayList<Long> pvIds,Date updatedDate) throws GenericBusinessException{
		UpdateResponse updateResponse = new UpdateResponse();
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("batchUpdatePVEndDateJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("batchUpdatePVEndDateSplitter");
		// For ids [3, 7] the value below is "3, 7"; an empty list yields an empty string.
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		// ids as a comma-separated string, without the list's brackets
		batchJobMap.put("productVrsnIds", pvIds.toString().substring(1,pvIds.toString().length()-1));
		batchJobMap.put("updatedDate", updatedDate);
		// The user name and carrier come from the session here, because the batch runs outside
		// this request's context.
		batchJobMap.put("userName", sessionContext.getUserName());
		batchJobMap.put("carrierId", sessionContext.getCarrierId());
		jobMessage.setJobParams(batchJobMap);
		// As in updatePublishVrsnNo, a failed send is logged and swallowed, and the "submitted"
		// message is still returned.
		try {
			genericMessageSender.sendMessage("batchUpdatePVEndDateQueue", new GenericMessageCreator((Serializable) jobMessage));
		} catch (Exception e) {
			if (logger.isEnabledFor(Level.WARN)) {
				logger.warn("Batch updation of product version(s) end date failed ");
			}
			logger.error(e);
			e.printStackTrace();
		}
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PV_ENDDATE_UPD_SUBMITTED_TO_BATCH_SUCCESSFUL", new Object[0]));
		return updateResponse;
	}
	
	/**
	 * Thin pass-throughs to ProductVrsnDAO for the decommission and published-version checks
	 * follow. Any rules about what counts as published or decommissioned live in the DAO.
	 */
	public Double fetchMaxPublishedProductVrsnNo(SessionContext sessionContext,String productCode,Long layoutId) throws GenericBusinessException {
		return getProductVrsnDAO().fetchMaxPublishedProductVrsnNo(sessionContext, productCode,layoutId);
	}
	
	public void deleteAfterDecommision(SessionContext sessionContext,String productCode,Long prodVrsnNo,Long layoutId){
		getProductVrsnDAO().deleteAfterDecommision(sessionContext,productCode,prodVrsnNo,layoutId);
	}
	
	public Long checkDecommisionVrsnExist(SessionContext sessionContext,String productCode,Long layoutId){
		return getProductVrsnDAO().checkDecommisionVrsnExist(sessionContext,productCode,layoutId);
	}
	
	public List<String> checkDecommisionALExist(SessionContext sessionContext,String productCode,Long[] layoutIds){
		return getProductVrsnDAO().checkDecommisionALExist(sessionContext,productCode,layoutIds);
	}
	
	/**
	 * Checks several product codes against several layouts in one call; the returned strings come
	 * straight from the DAO.
	 */
	public List<String> checkDecommisionForRecallToDraft(SessionContext sessionContext,String[] productCodes,Long[] layoutIds){
		return getProductVrsnDAO().checkDecommisionForRecallToDraft(sessionContext,productCodes,layoutIds);
	}
	
	public ProductVrsnDAO getProductVrsnDAO() {
		return productVrsnDAO;
	}

	public void setProductVrsnDAO(ProductVrsnDAO productVrsnDAO) {
		this.productVrsnDAO = productVrsnDAO;
	}

	public ProductLibraryDAO getProductLibraryDAO() {
		return productLibraryDAO;
	}

	public void setProductLibraryDAO(ProductLibraryDAO productLibraryDAO) {
		this.productLibraryDAO = productLibraryDAO;
	}
	
	public AircraftLayoutDAO getAircraftLayoutDAO() {
		return aircraftLayoutDAO;
	}
	
	public void setAircraftLayoutDAO(AircraftLayoutDAO aircraftLayoutDAO) {
		this.aircraftLayoutDAO = aircraftLayoutDAO;
	}
	
	public WorkflowStatusDAO getWorkflowStatusDAO() {
		return workflowStatusDAO;
	}
	
	public void setWorkflowStatusDAO(WorkflowStatusDAO workflowStatusDAO) {
		this.workflowStatusDAO = workflowStatusDAO;
	}

	public AlProductDAO getAlProductDAO() {
		return alProductDAO;
	}

	public void setAlProductDAO(AlProductDAO alProductDAO) {
		this.alProductDAO = alProductDAO;
	}

	public ProductVrsnViewDAO getProductVrsnViewDAO() {
		return productVrsnViewDAO;
	}

	public void setProductVrsnViewDAO(ProductVrsnViewDAO productVrsnViewDAO) {
		this.productVrsnViewDAO = productVrsnViewDAO;
	}

	public ProductModuleDAO getProductModuleDAO() {
		return productModuleDAO;
	}

	public void setProductModuleDAO(ProductModuleDAO productModuleDAO) {
		this.productModuleDAO = productModuleDAO;
	}

	public StowageBayDAO getStowageBayDAO() {
		return stowageBayDAO;
	}

	public void setStowageBayDAO(StowageBayDAO stowageBayDAO) {
		this.stowageBayDAO = stowageBayDAO;
	}

	public ModuleDAO getModuleDAO() {
		return moduleDAO;
	}

	public void setModuleDAO(ModuleDAO moduleDAO) {
		this.moduleDAO = moduleDAO;
	}

	public NotesEntityDAO getNotesEntityDAO() {
		return notesEntityDAO;
	}

	public void setNotesEntityDAO(NotesEntityDAO notesEntityDAO) {
		this.notesEntityDAO = notesEntityDAO;
	}
	
	public NotesEntityManager getNotesEntityManger() {
		return notesEntityManger;
	}

	public void setNotesEntityManger(NotesEntityManager notesEntityManger) {
		this.notesEntityManger = notesEntityManger;
	}
	
	public GenericMessageSender getGenericMessageSender() {
		return genericMessageSender;
	}
	
	public void setGenericMessageSender(GenericMessageSender genericMessageSender) {
		this.genericMessageSender = genericMessageSender;
	}

	public GalleyDAO getGalleyDAO() {
		return galleyDAO;
	}

	public void setGalleyDAO(GalleyDAO galleyDAO) {
		this.galleyDAO = galleyDAO;
	}

	public ModuleGalleyDAO getModuleGalleyDAO() {
		return moduleGalleyDAO;
	}

	public void setModuleGalleyDAO(ModuleGalleyDAO moduleGalleyDAO) {
		this.moduleGalleyDAO = moduleGalleyDAO;
	}

	public ModuleStowageDAO getModuleStowageDAO() {
		return moduleStowageDAO;
	}

	public void setModuleStowageDAO(ModuleStowageDAO moduleStowageDAO) {
		this.moduleStowageDAO = moduleStowageDAO;
	}

	
	public ProductWorkflowLogDAO getProductWorkflowLogDAO() {
		return productWorkflowLogDAO;
	}
	
	public ContainerWeightSummaryDAO getContainerWeightSummaryDAO() {
		return containerWeightSummaryDAO;
	}

	public void setContainerWeightSummaryDAO(
			ContainerWeightSummaryDAO containerWeightSummaryDAO) {
		this.containerWeightSummaryDAO = containerWeightSummaryDAO;
	}

	public ContainerDAO getContainerDAO() {
		return containerDAO;
	}

	public void setContainerDAO(ContainerDAO containerDAO) {
		this.containerDAO = containerDAO;
	}

	public void setProductWorkflowLogDAO(
			ProductWorkflowLogDAO productWorkflowLogDAO) {
		this.productWorkflowLogDAO = productWorkflowLogDAO;
	}
	
	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}

	public void setPreferenceManager(PreferenceManager preferenceManager) {
		this.preferenceManager = preferenceManager;
	}
	
	public NotificationManager getNotificationManager() {
		return notificationManager;
	}
	
	public void setNotificationManager(NotificationManager notificationManager) {
		this.notificationManager = notificationManager;
	}

	/**
	 * @return the moduleZoneWeightDAO
	 */
	public ModuleZoneWeightDAO getModuleZoneWeightDAO() {
		return moduleZoneWeightDAO;
	}

	/**
	 * @param moduleZoneWeightDAO the moduleZoneWeightDAO to set
	 */
	public void setModuleZoneWeightDAO(ModuleZoneWeightDAO moduleZoneWeightDAO) {
		this.moduleZoneWeightDAO = moduleZoneWeightDAO;
	}
	
	/**
	 * @return the moduleContentDAO
	 */
	public ModuleContentDAO getModuleContentDAO() {
		return moduleContentDAO;
	}

	/**
	 * @param moduleContentDAO the moduleContentDAO to set
	 */
	public void setModuleContentDAO(ModuleContentDAO moduleContentDAO) {
		this.moduleContentDAO = moduleContentDAO;
	}
	public FlightScheduleProductDAO getFlightScheduleProductDAO() {
		return flightScheduleProductDAO;
	}
	public FlightScheduleDAO getFlightScheduleDAO() {
		return flightScheduleDAO;
	}
	public void setFlightScheduleDAO(FlightScheduleDAO flightScheduleDAO) {
		this.flightScheduleDAO = flightScheduleDAO;
	}
	public void setFlightScheduleProductDAO(
			FlightScheduleProductDAO flightScheduleProductDAO) {
		this.flightScheduleProductDAO = flightScheduleProductDAO;
	}

	/**
	 * @return the moduleGalleyManager
	 */
	public ModuleGalleyManager getModuleGalleyManager() {
		return moduleGalleyManager;
	}

	/**
	 * @param moduleGalleyManager the moduleGalleyManager to set
	 */
	public void setModuleGalleyManager(ModuleGalleyManager moduleGalleyManager) {
		this.moduleGalleyManager = moduleGalleyManager;
	}
	
	public ContainerWorkflowLogDAO getContainerWorkflowLogDAO() {
		return containerWorkflowLogDAO;
	}

	public void setContainerWorkflowLogDAO(
			ContainerWorkflowLogDAO containerWorkflowLogDAO) {
		this.containerWorkflowLogDAO = containerWorkflowLogDAO;
	}
	
	public UserPreferenceDAO getUserPreferenceDAO() {
		return userPreferenceDAO;
	}

	public void setUserPreferenceDAO(UserPreferenceDAO userPreferenceDAO) {
		this.userPreferenceDAO = userPreferenceDAO;
	}

	/**
	 * @return the publicationDAO
	 */
	public PublicationDAO getPublicationDAO() {
		return publicationDAO;
	}

	/**
	 * @param publicationDAO the publicationDAO to set
	 */
	public void setPublicationDAO(PublicationDAO publicationDAO) {
		this.publicationDAO = publicationDAO;
	}

	/**
	 * @return the entityTypeDAO
	 */
	public EntityTypeDAO getEntityTypeDAO() {
		return entityTypeDAO;
	}

	/**
	 * @param entityTypeDAO the entityTypeDAO to set
	 */
	public void setEntityTypeDAO(EntityTypeDAO entityTypeDAO) {
		this.entityTypeDAO = entityTypeDAO;
	}

	/**
	 * @return the taskmanLogDAO
	 */
	public TaskmanLogDAO getTaskmanLogDAO() {
		return taskmanLogDAO;
	}

	/**
	 * @param taskmanLogDAO the taskmanLogDAO to set
	 */
	public void setTaskmanLogDAO(TaskmanLogDAO taskmanLogDAO) {
		this.taskmanLogDAO = taskmanLogDAO;
	}

	public TaskmanProductDAO getTaskmanProductDAO() {
		return taskmanProductDAO;
	}

	public void setTaskmanProductDAO(TaskmanProductDAO taskmanProductDAO) {
		this.taskmanProductDAO = taskmanProductDAO;
	}

	public TaskmanStowageBayDAO getTaskmanStowageBayDAO() {
		return taskmanStowageBayDAO;
	}

	public void setTaskmanStowageBayDAO(TaskmanStowageBayDAO taskmanStowageBayDAO) {
		this.taskmanStowageBayDAO = taskmanStowageBayDAO;
	}

	public TaskManagerDAO getTaskManagerDAO() {
		return taskManagerDAO;
	}

	public void setTaskManagerDAO(TaskManagerDAO taskManagerDAO) {
		this.taskManagerDAO = taskManagerDAO;
	}

	public ConceptDAO getConceptDAO() {
		return conceptDAO;
	}

	public void setConceptDAO(ConceptDAO conceptDAO) {
		this.conceptDAO = conceptDAO;
	}

	public ContainerManager getContainerManager() {
		return containerManager;
	}

	public void setContainerManager(ContainerManager containerManager) {
		this.containerManager = containerManager;
	}
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}
}
