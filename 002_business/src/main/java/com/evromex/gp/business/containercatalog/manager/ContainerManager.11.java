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
import com.evromex.gp.business.ileIceSimulation.vo.SimulationWeightVO;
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
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.EmailTemplateConfigDAO;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.manager.NotificationManager;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerInventoryView;
import com.evromex.gp.domain.ContainerVrsn;
import java.util.Date;
import java.util.List;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Manager for container catalog lookups used by simulation. Every collaborator arrives through
 * setter injection, and each field stays null until its setter runs. Calling a method whose DAO
 * was never set fails with a NullPointerException.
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
	  private ModuleContentDAO moduleContentDAO;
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
	  /**
	   * Spring JdbcTemplate held beside the DAOs. No method shown here uses it directly; it is
	   * exposed through its getter and setter.
	   */
	  private JdbcTemplate jdbcTemplate;
	  private ProductVrsnDAO productVrsnDAO;
	  private EmailTemplateConfigDAO emailTemplateConfigDAO;
	  private PreferenceManager preferenceManager;
	  private WorkflowManager workflowManager;
	  private AuditTrailLogDAO auditTrailLogDAO;
	  private ContainerContentsWtViewDAO containerContentsWtViewDAO;
	  private CarrierLanguageDAO carrierLanguageDAO;
	  private ContainerLanguageSupportDAO containerLanguageSupportDAO;

	/**
	 * Delegates to ContainerPartVrsnDAO with no wrapping. Whatever that DAO throws reaches the
	 * caller unchanged. The result is the list of effective dates between effDate and endDate for
	 * the container, as the DAO computes it.
	 */
	public List<Date> getEffDatesForContainerSimulation(
	      SessionContext sessionContext, Long containerId, Date endDate,
	      Date effDate) throws ContainerCatalogException {
	    return getContainerPartVrsnDAO().getEffDatesForContainerSimulation(
	        sessionContext, containerId, endDate, effDate);
	  }

	  /**
	   * Declares no checked exception, so only unchecked DAO failures can escape. isPublished is
	   * passed through as a Long, and its meaning is left to ContainerDAO.
	   */
	  public List<ContainerInventoryView> getICEInventoryPanelForSimulation(
	      SessionContext sessionContext, Long containerVrsnId, Date effDate,
	      Long isPublished) {
	    return getContainerDAO().getICEInventoryPanelForSimulation(
	        sessionContext, containerVrsnId, effDate, isPublished);
	  }

	/**
	 * Unlike the other simulation lookups, this one goes by container version id alone, without a
	 * part id. Failures come straight from ContainerDAO and are not wrapped here.
	 */
	public List<SimulationWeightVO> getSimulationWeightVO(
		      SessionContext sessionContext, Long containerVrsnId, Date effDate)
		      throws ContainerCatalogException {
		    return getContainerDAO().getSimulationWeightVO(sessionContext,
		        containerVrsnId, effDate);
		  }

	/**
	 * Finds the container version for gpPartId that applies on a simulation date, bounded by the
	 * end date of a known base version. It returns null when no container id matches. Any failure
	 * is rethrown as ContainerCatalogException with key CONTAINER_FETCH_FAILED and the original
	 * cause.
	 */
	public ContainerVrsn fetchCntrVrsnByIdAndSimulationDate(
		      SessionContext sessionContext, Long gpPartId, Long containerVrsnId,
		      Date effDate) throws ContainerCatalogException {
		    ContainerVrsn containerVrsn = null;
		    try {
		      // Only the base version's dates are needed, so the dates-only fetch is used. If it
		      // returns null, getEndDate throws a NullPointerException, which the catch below
		      // rethrows as CONTAINER_FETCH_FAILED.
		      ContainerVrsn baseContainerVrsn = getContainerDAO()
		          .fetchContainerWithOnlyDates(sessionContext, containerVrsnId);
		  	Date effectiveDate = effDate;
		      
		  	if(DateUtil.compareDateWithoutTime(DateUtil.getGMTDate(effDate),DateUtil.getDate())>=0)
		  	{
		  		effectiveDate=effDate;
		  	}
		  	  // The lookup window runs from the requested effective date to the base version's end
		  	  // date. This call can return null or a non-positive id, and the check below treats
		  	  // both as no match.
		  	  Long containerId = getContainerDAO().getContainerIdByBaseContainerDate(
		  	          sessionContext, gpPartId, effectiveDate, baseContainerVrsn.getEndDate());
		  	      // The full version is loaded only for a positive id. A result of 0 or less never
		  	      // reaches findContainerByIdWithMinObjects, so the method returns null instead.
		  	      if (containerId != null && containerId > 0) {
		  	        // Loads the version with its minimal object graph for the simulation, not the
		  	        // full container tree.
		  	        containerVrsn = getContainerDAO().findContainerByIdWithMinObjects(
		  	            sessionContext, containerId);
		  	      }
		      return containerVrsn;
		    } catch (Exception ex) {
		      // Catches every exception, including runtime ones, so callers see one checked
		      // exception type. The null argument means the message key carries no parameters.
		      throw new ContainerCatalogException("CONTAINER_FETCH_FAILED", null, ex);
		    }
		  }

	  
	  /**
	   * Returns the container id for gpPartId within the caller's own effDate to endDate window.
	   * Unlike fetchCntrVrsnByIdAndSimulationDate, it passes the DAO result through unchecked.
	   * Callers must handle null or 0 themselves, since no container version is loaded here.
	   */
	  public Long fetchCntrVrsnByGPPArtIdAndSimulationDate(SessionContext sessionContext, Long gpPartId, Date effDate, Date endDate) throws ContainerCatalogException {
		    Long containerId = 0L;
		    try {
		      containerId   = getContainerDAO().getContainerIdByBaseContainerDate(
		          sessionContext, gpPartId, effDate, endDate);

		      return containerId;
		    } catch (Exception ex) {
		      // Failures use the same CONTAINER_FETCH_FAILED key as the version lookup, so callers
		      // cannot tell the two calls apart by key.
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
	   * The methods above call this getter rather than reading the field directly. A subclass that
	   * overrides it therefore changes which ContainerDAO every lookup uses.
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

	  /**
	   * Used only by getEffDatesForContainerSimulation among the methods shown here.
	   */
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
