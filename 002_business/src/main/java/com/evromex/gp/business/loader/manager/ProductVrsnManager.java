/*
 * Manages product versions, each tied to one product library and one aircraft layout. It covers
 * creation with an incremented version number and a companion module, edits with notes, soft or
 * hard deletion, build and publish, workflow status changes, and copies within or across layouts.
 * It also provides read-only views such as loading rules, inventories, comparisons and flight
 * counts. Work goes through the injected DAOs and managers. Bulk builds, large publishes and batch
 * updates are sent as JMS jobs, while a single build waits for a reply. Publishing and recall
 * reset the end dates of neighbouring published versions, write workflow logs and send emails
 * through the private mail helpers.
 */
package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.common.dao.CarrierPreferenceDAO;
import com.evromex.gp.business.common.dao.UserDAO;
import com.evromex.gp.business.common.dao.UserPreferenceDAO;
import com.evromex.gp.business.common.dao.WorkflowStatusDAO;
import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.common.vo.UserAndCarrierVO;
import com.evromex.gp.business.containercatalog.dao.ContainerDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerWeightSummaryDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerWorkflowLogDAO;
import com.evromex.gp.business.containercatalog.manager.ContainerManager;
import com.evromex.gp.business.designer.dao.AircraftLayoutDAO;
import com.evromex.gp.business.designer.dao.GalleyDAO;
import com.evromex.gp.business.designer.dao.StowageBayDAO;
import com.evromex.gp.business.designer.dao.StowageBayRuleDAO;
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
import com.evromex.gp.business.loader.exception.ModuleException;
import com.evromex.gp.business.loader.exception.ProductException;
import com.evromex.gp.business.loader.vo.ProductCompareVO;
import com.evromex.gp.business.noteslibrary.dao.NotesEntityDAO;
import com.evromex.gp.business.noteslibrary.manager.NotesEntityManager;
import com.evromex.gp.business.partscatalogue.dao.PartDao;
import com.evromex.gp.business.publisher.dao.PublicationDAO;
import com.evromex.gp.business.sdl.dao.ConceptDAO;
import com.evromex.gp.business.taskmanager.dao.TaskManagerDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanLogDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanProductDAO;
import com.evromex.gp.business.taskmanager.dao.TaskmanStowageBayDAO;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.EmailTemplateConfigDAO;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.manager.NotificationManager;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.core.util.DateFormatUtil;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ProductConfig;
import com.evromex.gp.domain.ProductConfigPax;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductModule;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProductVrsnView;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.WorkflowStatus;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.apache.log4j.Logger;
import org.hibernate.NonUniqueResultException;
import org.springframework.jdbc.core.JdbcTemplate;
import com.evromex.gp.business.common.util.UnitOfMeasureUtil;
import com.evromex.gp.business.loader.util.ProductTotalCountInScheduledFlight;
import com.evromex.gp.business.loader.vo.CompareProductVO;
import com.evromex.gp.business.loader.vo.CopyProductInsertResponse;
import com.evromex.gp.business.loader.vo.CopyProductVO;
import com.evromex.gp.business.loader.vo.ILEProductDetailsVO;
import com.evromex.gp.business.loader.vo.LoaderProductInventoryVO;
import com.evromex.gp.business.loader.vo.LoadingRulesVO;
import com.evromex.gp.business.loader.vo.ProductAdjustVO;
import com.evromex.gp.business.loader.vo.ProductDeleteResponse;
import com.evromex.gp.business.loader.vo.ProductInventoryVO;
import com.evromex.gp.business.loader.vo.ProductWorkFlowUpdateResponse;
import com.evromex.gp.business.noteslibrary.exception.NotesLibraryException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.message.GenericMessageCreator;
import com.evromex.gp.core.message.JobMessage;
import com.evromex.gp.core.message.JobMessageImpl;
import com.evromex.gp.domain.AircraftConfig;
import com.evromex.gp.domain.AlProduct;
import com.evromex.gp.domain.CarrierEmailConfig;
import com.evromex.gp.domain.CarrierPreference;
import com.evromex.gp.domain.Concept;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerWorkflowLog;
import com.evromex.gp.domain.EmailTemplateConfig;
import com.evromex.gp.domain.FlightSchedule;
import com.evromex.gp.domain.FlightScheduleProduct;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GalleyBlock;
import com.evromex.gp.domain.ModuleCatalogView;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleGalley;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.ModuleZoneWeight;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.NoteEntityToken;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.gp.domain.ProductWorkflowLog;
import com.evromex.gp.domain.Publication;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBlock;
import com.evromex.gp.domain.UserPreference;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import org.apache.log4j.Level;
import org.hibernate.Hibernate;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.StaleStateException;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.dao.DataAccessException;

/**
 * Collaborators arrive through the setters at the end of the class, and methods use them without
 * null checks. The exception is the notification manager: when it is absent, every email path is
 * simply skipped.
 */
public class ProductVrsnManager extends AbstractManager {
	private FlightScheduleProductDAO flightScheduleProductDAO; 
	private FlightScheduleDAO flightScheduleDAO;
	private ProductVrsnDAO productVrsnDAO;
	private ProductLibraryDAO productLibraryDAO;
	private AircraftLayoutDAO aircraftLayoutDAO;
	private WorkflowStatusDAO workflowStatusDAO;
	private ProductVrsnViewDAO productVrsnViewDAO;
	private ProductModuleDAO productModuleDAO;
	private StowageBayDAO stowageBayDAO;
	private ModuleDAO moduleDAO;
	private AlProductDAO alProductDAO;
	private NotesEntityDAO notesEntityDAO;
	private GalleyDAO galleyDAO;
	private ModuleGalleyDAO moduleGalleyDAO;
	private ModuleStowageDAO moduleStowageDAO;
	private ProductWorkflowLogDAO productWorkflowLogDAO;
	private ModuleZoneWeightDAO moduleZoneWeightDAO;
	private ContainerWeightSummaryDAO containerWeightSummaryDAO;
	private ContainerDAO containerDAO;
	private PreferenceManager preferenceManager;
	private NotificationManager notificationManager;
	private ContainerManager containerManager;
	private ModuleContentDAO moduleContentDAO;
	private ModuleGalleyManager moduleGalleyManager;
	private UserPreferenceDAO userPreferenceDAO;
	private PublicationDAO publicationDAO;
	private NotesEntityManager notesEntityManger;
	private GenericMessageSender genericMessageSender;
	private EntityTypeDAO entityTypeDAO;
	private TaskmanLogDAO taskmanLogDAO;
	private ContainerWorkflowLogDAO containerWorkflowLogDAO;
	private TaskmanProductDAO taskmanProductDAO;
	private TaskmanStowageBayDAO taskmanStowageBayDAO;
	private TaskManagerDAO taskManagerDAO;
	private StowageBayRuleDAO stowageBayRuleDAO;
	private PartDao partDao;
	private ModuleManager moduleManager;
	/**
	 * Read only by sendEmailForCaterer, to find the caterer email template and the carrier's email
	 * settings for it.
	 */
	private	  EmailTemplateConfigDAO emailTemplateConfigDAO;
	/**
	 * Supplies the MaxProdVrsnsSyncPublish carrier preference. That value sets how many versions
	 * publishProductVersions handles in the calling thread before it hands the whole request to a
	 * job.
	 */
	private CarrierPreferenceDAO carrierPreferenceDAO;
	private ModuleStowageManager moduleStowageManager;
	/**
	 * Workflow type passed to findInitialWorkflowStatus, so every newly created version starts in
	 * the product workflow's initial status.
	 */
	public static final String WORKFLOW_TYPE_PRODUCT = "PRODUCT";
	public static final String PRODUCT_CODE = "productCode";
	
	/**
	 * Orders views by effective date, earliest first. A null effective date on either view throws
	 * NullPointerException.
	 */
	private class ProductComparator implements Comparator<ProductVrsnView>{
		
		public int compare(ProductVrsnView p1, ProductVrsnView p2)
		{			
			return p1.getEffDate().compareTo(p2.getEffDate());
		}
	}
	
	/**
	 * Orders views by version number, lowest first. updateProductCatalogWorkflowStatus uses it so
	 * that status changes reach older versions of a product before newer ones.
	 */
	private class ProductVrsnNOComparator implements Comparator<ProductVrsnView>{
		
		public int compare(ProductVrsnView p1, ProductVrsnView p2)
		{			
			return p1.getProductVersionNo().compareTo(p2.getProductVersionNo());
		}
	}
	
	/**
	 * Orders task manager entries by their code, so the ILE task panel lists them alphabetically.
	 */
	private class TaskManComparator implements Comparator<Taskman>{
		public int compare(Taskman tm1, Taskman tm2)
		{
			return tm1.getTaskmanCode().compareTo(tm2.getTaskmanCode());
		}
	}
	
	/**
	 * Sorts comparison rows by the galley code followed directly by the stowage code, so galley G1
	 * with bay 03 sorts under the key G103. A null part becomes the text null inside the key.
	 */
	private class productCompareComparator implements Comparator<ProductCompareVO>{	
		public int compare(ProductCompareVO productCompareVO1, ProductCompareVO productCompareVO2)
		{				 
			String prodS1 = productCompareVO1.getGalleyCode() + productCompareVO1.getStowageCode();
			String prodS2 = productCompareVO2.getGalleyCode() + productCompareVO2.getStowageCode();
			return prodS1.compareTo(prodS2);
		}
	}
	
	public static final String STATUS_DRAFT = "DRAFT";	
	public static final String STATUS_APPROVED = "APPROVED";
	public static final String STATUS_PUBLISHED = "PUBLISHED";
	/**
	 * Long flags written into the many 1/0 columns (isLocked, isDeleted, isChanged, isDefault and
	 * so on), because the entity setters take Long rather than boolean.
	 */
	public static Long TRUE = 1l;
	public static Long FALSE = 0l;
	private static final String PRODUCT_VRSN_IDS = "PRODUCT_VRSN_IDS";
	private static final String SUCCESS = "success";
	private static final String AUTO_PUBLISH  = "Auto Publish";
	private static final String MAX_PROD_VRSNS_SYNC_PUBLISH = "MaxProdVrsnsSyncPublish";
	private ConceptDAO conceptDAO;
	private UserDAO userDAO;
	private FlightScheduleProductManager flightScheduleProductManager;
	private JdbcTemplate jdbcTemplate;	
	Logger logger = Logger.getLogger(ProductVrsnManager.class);
	/**
	 * Rebuilt with the session's carrier id at the start of each mail helper, so that dates follow
	 * that carrier's format preference. Its value is only meaningful for the call that has just
	 * set it.
	 */
	private DateFormatUtil dateFormatUtil;
	
	/**
	 * Creates a version from a client object whose library and layout are given by id, with -1
	 * meaning none was chosen. The new version takes its code, name and description from the
	 * library, starts in the initial product workflow status, and gets weight 0 and isChanged 1.
	 * If a version already exists for that library and layout, that one is end-dated today. The
	 * new one then gets that number plus 1 and an effective date from
	 * DateUtil.getDateAfterOrBefore(1). Otherwise the number is 1 and the published number "1". A
	 * null argument returns null.
	 */
	public InsertResponse insertProductVersion(SessionContext sessionContext, ProductVrsn productVrsn) throws LoaderException {
		InsertResponse insertResponse = null;
		ProductVrsn previousProductVrsn = null;
		if( productVrsn != null ) {
			if(productVrsn.getProductLibrary().getId() == -1)
				throw new ProductException("PRODUCT_LIBRARY_NULL", new Object[]{}, new Throwable());
			// Replaces the client's reference with the stored library entity, so the code, name
			// and description copied below come from the database rather than from the request.
			productVrsn.setProductLibrary(getProductLibraryDAO().findById(productVrsn.getProductLibrary().getId(), false));
			
			if(productVrsn.getAircraftLayout().getId() == -1)
				throw new ProductException("AIRCRAFT_LAYOUT_NULL", new Object[]{}, new Throwable());
			// Same reload for the layout, which the duplicate check and the insert below rely on.
			productVrsn.setAircraftLayout(getAircraftLayoutDAO().findById(productVrsn.getAircraftLayout().getId(), false));
			
			WorkflowStatus workflowStatus = null;
			try {
				// More than one initial status for the product workflow is reported as
				// PRODUCT_STATUS_NOT_UNIQUE. None at all is reported as PRODUCT_STATUS_NOT_FOUND
				// just below.
				workflowStatus = getWorkflowStatusDAO().findInitialWorkflowStatus(sessionContext, WORKFLOW_TYPE_PRODUCT);
			} catch (NonUniqueResultException e) {
				throw new ProductException("PRODUCT_STATUS_NOT_UNIQUE", new Object[]{}, e);
			}
			if (workflowStatus == null)
				throw new ProductException("PRODUCT_STATUS_NOT_FOUND", new Object[]{}, new Throwable());		
			productVrsn.setProductStatus(workflowStatus);
			
			// Code, name and description always mirror the library at creation time, whatever the
			// client sent.
			productVrsn.setProductCode(productVrsn.getProductLibrary().getProductCode());
			productVrsn.setProductName(productVrsn.getProductLibrary().getProductName());
			productVrsn.setProductDesc(productVrsn.getProductLibrary().getProductDesc());
			
			// The version this one supersedes for the same library and layout.
			// getHighestProductVrsnByProductLibraryId uses the same lookup.
			previousProductVrsn = getProductVrsnDAO().findPreviousProductVrsn(sessionContext, productVrsn.getProductLibrary().getId(), productVrsn.getAircraftLayout().getId());
			if(previousProductVrsn==null){			
				// First version of a pair: number 1.0 and published number "1".
				productVrsn.setProductVersionNo(1d);
				Long publishVrsnNo=1l;
				productVrsn.setPublishedVersionNo(publishVrsnNo.toString());
				
			
			}
			else {
				// Example: the previous version 3.0 ends today and the new one becomes 4.0. The
				// previous version is written through insert, so its new end date is stored before
				// the new row is added.
				previousProductVrsn.setEndDate(DateUtil.getDate());				
				productVrsn.setProductVersionNo(previousProductVrsn.getProductVersionNo() + 1);			
				productVrsn.setEffDate(DateUtil.getDateAfterOrBefore(1));
				getProductVrsnDAO().insert(sessionContext, previousProductVrsn);
			}
			
			// isChanged 1 marks the version as needing a build. publishProductVersions refuses
			// versions that were never built, or that were changed after their build.
			productVrsn.setWeight(0.0);			
			productVrsn.setIsChanged(1l);
			getProductVrsnDAO().insert(sessionContext, productVrsn);
			
			// The creation email is sent only when a notification manager is wired in.
			if(getNotificationManager() != null){
				sendEmailForProductVersionCreation(sessionContext,productVrsn);            
			}
			insertResponse = new InsertResponse();
			//Setting the productVrsnId for including the new ProductVrsnId in the server response
			insertResponse.setObjectIds(new Long[]{productVrsn.getId()});
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_ADD_SUCCESSFUL", new Object[]{}));
		}else{
			return insertResponse;
		}
		return insertResponse;
	}
	
	
	/**
	 * Sends the PRODUCT_VERSION_CREATION_SUCCESS template with a message such as "Product Version
	 * -  BRK 2.0   for aircraftlayout A1 has been created by <first> <last> on <date>". The
	 * version number prints as a Double, hence 2.0. A missing layout prints as a blank, and
	 * missing name parts as empty text. The template receives the model keys Carrier, Caterer,
	 * ProcessName, TimeStamp and Message.
	 */
	private void sendEmailForProductVersionCreation(SessionContext sessionContext, 
            ProductVrsn productVrsn) {
		dateFormatUtil = new DateFormatUtil(this.getJdbcTemplate(), sessionContext.getCarrierId());
		String emailContent = null;
		String emailTemplateConfigCode = "";
		String processName = "";
		String subject = new StringBuffer("Galley Planning(GP) - [").append(
				sessionContext.getCarrierCode()).append("] Product Version Created").toString();
		Date buildDate = new Date();
		String laycode=" ";
		if(productVrsn.getAircraftLayout()!=null)
		 laycode=productVrsn.getAircraftLayout().getAircraftLayoutCode();
		// Looks up the session user's first and last name for the message text.
		UserAndCarrierVO ucVO = userDAO.fetchUserAndCarrier(sessionContext);
		StringBuffer userName = new StringBuffer((ucVO.getUserFirsrName() != null) ? ucVO.getUserFirsrName()
		    : "").append(" ").append((ucVO.getUserLastName() != null)? ucVO
		  .getUserLastName(): "");
		
		emailContent = new StringBuilder("Product Version -  ").append(productVrsn.getProductCode()).
		append(" ").append(productVrsn.getProductVersionNo().toString()).append("   for aircraftlayout ").
		append(laycode).
		append(" has been created by ").append(" ").append(userName.toString()).append(" on").
		append(" ").append(dateFormatUtil.getDateStringWithPreference(buildDate)).append(" ").toString();
		
		emailTemplateConfigCode = "PRODUCT_VERSION_CREATION_SUCCESS";
		processName = "Product version";
		
		Map<String, Object> model = new HashMap<String, Object>();
		model.put("Carrier", sessionContext.getCarrierName());
		model.put("Caterer", sessionContext.getCatererName());
		model.put("ProcessName", processName);
		model.put("TimeStamp", dateFormatUtil.getDateTimeStringWithPreference(buildDate));
		model.put("Message", emailContent);   		 
		// Checked again here because other callers, such as sendEmailForProductCreation, reach
		// this helper without checking.
		if(getNotificationManager() != null){
			getNotificationManager().sendEmail(sessionContext, model, emailTemplateConfigCode,
                subject);
		}
	}
	
	/**
	 * Creates the next version from an existing one the client is editing, which must already have
	 * an id; a null argument or one without an id returns null. The copy keeps the dates, notes
	 * flags, service-driven flag, code, name, description, protect flags, unit of measure, product
	 * modules and configurations. It starts in the initial workflow status with weight 0. It then
	 * gets its own companion module, module galleys and, if the preference allows, a copy of the
	 * galley drawing.
	 */
	public InsertResponse addProductVrsn(SessionContext sessionContext, ProductVrsn productVrsn) throws LoaderException {
		InsertResponse insertResponse = null;
		ProductVrsn previousProductVrsn = null;
		ProductVrsn newProductVrsn = new ProductVrsn();
		
		if(productVrsn == null || productVrsn.getId() == null){
			return insertResponse;
		}else{
				// -1 is the client's value for no library chosen. Otherwise the stored library is
				// loaded by id.
				if(!(productVrsn.getProductLibrary().getId() != -1))
					throw new ProductException("PRODUCT_LIBRARY_NULL", new Object[]{}, new Throwable());
				newProductVrsn.setProductLibrary(getProductLibraryDAO().findById(productVrsn.getProductLibrary().getId(), false));
				
				if(!(productVrsn.getAircraftLayout().getId() != -1))
					throw new ProductException("AIRCRAFT_LAYOUT_NULL", new Object[]{}, new Throwable());
				newProductVrsn.setAircraftLayout(getAircraftLayoutDAO().findById(productVrsn.getAircraftLayout().getId(), false));
				
				// Highest number across the existing versions of this library and layout, where 0
				// means there are none. Example: a highest of 4.0 gives 5.0 and the published
				// number "5", since longValue drops the fraction.
				Double prdVrsnNo = getProductVrsnDAO().findHighestProductVrsnNo(sessionContext, productVrsn.getProductLibrary().getId(), productVrsn.getAircraftLayout().getId());
					if(prdVrsnNo==0){
					newProductVrsn.setProductVersionNo(1d);
					Long publishVrsnNo=1l;
					newProductVrsn.setPublishedVersionNo(publishVrsnNo.toString());
					}
				else {
					newProductVrsn.setProductVersionNo(prdVrsnNo + 1);
				    Long publishVrsnNo = newProductVrsn.getProductVersionNo().longValue(); 
					newProductVrsn.setPublishedVersionNo(publishVrsnNo.toString());
				}
				//Setting the data to be copied to new productversion object from the UI data of current productversion.
				newProductVrsn.setEffDate(productVrsn.getEffDate());
				newProductVrsn.setEndDate(productVrsn.getEndDate());
				newProductVrsn.setHasChangeNotes(productVrsn.getHasChangeNotes());
				newProductVrsn.setHasProductNotes(productVrsn.getHasProductNotes());
				newProductVrsn.setIsLocked(FALSE);
				// Reset here, but set to 1 again just before the insert, so the stored version
				// starts flagged as changed.
				newProductVrsn.setIsChanged(FALSE);
				newProductVrsn.setIsServiceDriven(productVrsn.getIsServiceDriven());				
				newProductVrsn.setProductCode(productVrsn.getProductCode());
				newProductVrsn.setProductName(productVrsn.getProductName());
				newProductVrsn.setProductDesc(productVrsn.getProductDesc());
				
				WorkflowStatus workflowStatus = null;
				try {
					workflowStatus = getWorkflowStatusDAO().findInitialWorkflowStatus(sessionContext, WORKFLOW_TYPE_PRODUCT);
				} catch (NonUniqueResultException e) {
					throw new ProductException("PRODUCT_STATUS_NOT_UNIQUE", new Object[]{}, e);
				}
				if (workflowStatus == null)
					throw new ProductException("PRODUCT_STATUS_NOT_FOUND", new Object[]{}, new Throwable());		
				newProductVrsn.setProductStatus(workflowStatus);
				
				newProductVrsn.setProtectChangeNote(productVrsn.getProtectChangeNote());
				newProductVrsn.setProtectProductNote(productVrsn.getProtectProductNote());
				newProductVrsn.setUom(productVrsn.getUom());
				newProductVrsn.setWeight(0.0);
				
				//Copying the productModules from current product version to new state
				ProductModule newproductModule;
				// Each new ProductModule points at the same Module entity as the source, so the
				// two versions share module content rather than copying it.
				for(ProductModule productModule:productVrsn.getProductModules()){
					newproductModule = new ProductModule();
					newproductModule.setModule(productModule.getModule());
					newproductModule.setProductVrsn(newProductVrsn);
					newproductModule.setCarrierId(sessionContext.getCarrierId());
					newproductModule.setIsLocked(FALSE);
					newproductModule.setModuleSeq(productModule.getModuleSeq());
					newProductVrsn.getProductModules().add(newproductModule);
				}
				
				//Copying the productConfig and productConfigPaxes from current product version to new state
				ProductConfig newProductConfig;
				ProductConfigPax newProductConfigPax;
				// Configurations and their passenger counts are copied as new rows, all dated from
				// the source version's effective date.
				for(ProductConfig productConfig : productVrsn.getProductConfigs()){
					newProductConfig = new ProductConfig();
					newProductConfig.setSeq(productConfig.getSeq());
					newProductConfig.setProductVrsn(newProductVrsn);
					newProductConfig.setCarrierId(sessionContext.getCarrierId());
					newProductConfig.setSsimString(productConfig.getSsimString());
					newProductConfig.setEffDate(productVrsn.getEffDate());
					for(ProductConfigPax productConfigPax : productConfig.getProductConfigPaxes()){
						newProductConfigPax = new ProductConfigPax();
						newProductConfigPax.setPaxCount(productConfigPax.getPaxCount());
						newProductConfigPax.setCarrierId(sessionContext.getCarrierId());
						newProductConfigPax.setClassOfSvc(productConfigPax.getClassOfSvc());
						newProductConfigPax.setConfigSeq(productConfigPax.getConfigSeq());
						newProductConfigPax.setEffDate(productVrsn.getEffDate());
						newProductConfigPax.setProductConfig(newProductConfig);
						newProductConfig.getProductConfigPaxes().add(newProductConfigPax);
					}
					newProductVrsn.getProductConfigs().add(newProductConfig);
				}
				// Any insert failure, whatever its cause, becomes PRODUCT_VRSN_ADD_FAILED with a
				// new Throwable as its cause.
				try{
					newProductVrsn.setIsChanged(1l);
						getProductVrsnDAO().insert(sessionContext, newProductVrsn);						
				}catch(Exception exception){
					throw new ProductException("PRODUCT_VRSN_ADD_FAILED", new Object[]{}, new Throwable());
				}
			
				// Sent only when a notification manager is configured.
				if(getNotificationManager() != null){
					sendEmailForProductVersionCreation(sessionContext,newProductVrsn);            
				}	
				//Creation of New module object for the newProductVrsn object.
				Module newModule = new Module();				
				newModule.setModuleCode(newProductVrsn.getProductCode());
				newModule.setModuleName(newProductVrsn.getProductName());
				newModule.setAircraftLayout(newProductVrsn.getAircraftLayout());
				newModule.setEffDate(newProductVrsn.getEffDate());
				newModule.setModuleVersionNo(newProductVrsn.getProductVersionNo());
				newModule.setProductVrsn(newProductVrsn);
				// FALSE is applied only when the freshly built Module carries no pax-dependent
				// value of its own.
				if(newModule.getPaxDependent() == null)
				newModule.setPaxDependent(FALSE);
				newModule.setMealServiceNo(FALSE);
				newModule.setIsServiceDriven(FALSE);
				newModule.setIsLocked(FALSE);
				newModule.setIsChanged(FALSE);
				newModule.setIsCoreModule(FALSE);
				
				//inserting new module object to database.
				try{
					// The module is inserted before insertModuleGalley, which is then given the
					// saved module.
					getModuleDAO().insert(sessionContext,newModule);
				}catch(Exception exception){
					throw new ProductException("PRODUCT_VRSN_ADD_FAILED", new Object[]{}, new Throwable());
				}
				
				try {
					//Creating an entry in moduleGalley database for new module.					
					this.moduleGalleyManager.insertModuleGalley(sessionContext, newModule);
						} catch (Exception exception) {
					throw new ModuleException("PRODUCT_VRSN_ADD_FAILED",
				new Object[]{}, exception);
					}
						
					//copying svg from current product version to new state only when the UPDATE_GALLEY_SVG preference is "true"
					try {
				// The drawing is copied from the source version to the new one only when the
				// preference UPDATE_GALLEY_SVG is exactly "true", compared case-sensitively. Any
				// exception in this block is printed, and the new version is still returned.
				String updateGalleySVG = "false";
			  //copying module galley drawing from current product version to new state.
				updateGalleySVG = (String) getPreferenceManager().findPreference(
				sessionContext).getPreferenceValue("UPDATE_GALLEY_SVG");
				if (updateGalleySVG.equals("true")) {								
					getProductVrsnDAO().copyModuleGalleyDrawing(sessionContext,
						productVrsn.getId(), newProductVrsn.getId());				
				}
						} catch (Exception e) {
					e.printStackTrace();
						}
			
			insertResponse = new InsertResponse();
			//Setting the productVrsnId for including the new ProductVrsnId in the server response
			insertResponse.setObjectIds(new Long[]{newProductVrsn.getId()});
			// The response carries the new entity itself as well as its id.
			insertResponse.setDomainObject(newProductVrsn);
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_ADD_SUCCESSFUL", new Object[]{}));
			
		}
		return insertResponse;
	}

	
	/**
	 * Returns the response object
	 * @param sessionContext
	 * @param productVrsn
	 * @return updateResponse 
	 * @throws GenericBusinessException
	 */
	public UpdateResponse updateProductVersion(SessionContext sessionContext,
			ProductVrsn productVrsn) throws GenericBusinessException {
		
		// Saves client edits to a version while keeping the fields the client may not change: the
		// notes flags, modules, workflow logs and weight come from the stored row. The companion
		// module then takes the product's name and dates. A stale-state failure maps to
		// PRODUCT_VRSN_STALE_STATE, and any other exception to PRODUCT_VRSN_UPDATE_FAILED. A null
		// argument returns null.
		if (productVrsn == null) {
			return null;
		}
		try {
			ProductVrsn existingProductVrsn = (getProductVrsnDAO()
					.findById(productVrsn.getId(), false));
			if (existingProductVrsn == null) {
				throw new ProductException("PRODUCT_VRSN_STALE_STATE",
						new Object[] {}, new Throwable());
			}
			// Stored values overwrite the client's copy, so an edit cannot change these fields.
			productVrsn.setHasChangeNotes(existingProductVrsn
					.getHasChangeNotes());
			productVrsn.setHasProductNotes(existingProductVrsn
					.getHasProductNotes());
			productVrsn.setModules(existingProductVrsn.getModules());
			productVrsn.setProductWorkflowLogs(existingProductVrsn
					.getProductWorkflowLogs());
			productVrsn.setWeight(existingProductVrsn.getWeight());
			// The DAO's return value replaces the local reference before the module update uses
			// its id.
			productVrsn = getProductVrsnDAO().update(sessionContext,
					productVrsn, true);
			// Update first module with effective end date and desc.
			Module module = getModuleDAO().findModuleByProductVrsnId(
					sessionContext, productVrsn.getId());
			module.setModuleName(productVrsn.getProductName());
			module.setEffDate(productVrsn.getEffDate());
			module.setEndDate(productVrsn.getEndDate());
			getModuleDAO().update(module);
		} 
		catch (StaleStateException se) {
			throw new ProductException("PRODUCT_VRSN_STALE_STATE",
					new Object[] {}, new Throwable());
		} 
		catch (Exception e) {
			throw new ProductException("PRODUCT_VRSN_UPDATE_FAILED",
					new Object[] {}, new Throwable());
		}
		// Reloaded after the try block, so the response holds the stored row and its current
		// version value, which the client needs for its next update.
		productVrsn = getProductVrsnDAO().findProductVrsnById(
				productVrsn.getId());
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(new Long[] { productVrsn.getId() });
		updateResponse.setDomainObjects(Arrays.asList(productVrsn));
		updateResponse.setVersionIds(new Long[] { productVrsn.getVersion() });
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_UPDATED_SUCCESSFUL",
								new Object[] {}));
		return updateResponse;
	}

	/**
	 * Returns the response object
	 * @param sessionContext
	 * @param productVrsn
	 * @param productvrsnNote
	 * @param productVrsnChangeNote
	 * @param updateConceptFlag
	 * @return updateResponse
	 * @throws GenericBusinessException
	 */
	public UpdateResponse updateProductVrsnWithNote(SessionContext sessionContext,ProductVrsn productVrsn, NoteEntity productvrsnNote,
			NoteEntity productVrsnChangeNote,Boolean updateConceptFlag) throws GenericBusinessException {
		
		// Links both notes to this version's id first. They are saved or deleted before the
		// product itself, and a note failure stops the method with PRODUCT_VRSN_UPDATE_FAILED
		// before the product is touched.
		if (productVrsn != null && productVrsn.getId()>0) {
			if (productvrsnNote != null) {
				productvrsnNote.setEntityKeyId(productVrsn.getId());
			}
			if (productVrsnChangeNote != null) {
				productVrsnChangeNote.setEntityKeyId(productVrsn.getId());
			}
		}
		if (productVrsn == null) {
			return null;
		}
		// Save or delete the notes passed in
		if (productvrsnNote != null) {
			try {
				getNotesEntityDAO().saveOrDeleteNoteEntity(sessionContext,productvrsnNote);
			} catch (Exception e) {
				throw new ProductException("PRODUCT_VRSN_UPDATE_FAILED", new Object[] {}, new Throwable());
			}
		}

		if (productVrsnChangeNote != null) {
			try {
				getNotesEntityDAO().saveOrDeleteNoteEntity(sessionContext, productVrsnChangeNote);
			} catch (Exception e) {
				throw new ProductException("PRODUCT_VRSN_UPDATE_FAILED", new Object[] {}, new Throwable());
			}
		}

		try {
			ProductVrsn existingProductVrsn = (getProductVrsnDAO()
					.findById(productVrsn.getId(), false));
			if (existingProductVrsn == null) {
				throw new ProductException("PRODUCT_VRSN_STALE_STATE",new Object[] {}, new Throwable());
			}
			// Build details, modules, weight and workflow logs are taken from the stored row, so
			// an edit from the client cannot overwrite them.
			productVrsn.setHasChangeNotes(existingProductVrsn.getHasChangeNotes());
			productVrsn.setHasProductNotes(existingProductVrsn.getHasProductNotes());
			productVrsn.setBuildDate(existingProductVrsn.getBuildDate());
			productVrsn.setLastBuildDate(existingProductVrsn.getLastBuildDate());
			productVrsn.setLastBuildStatus(existingProductVrsn.getLastBuildStatus());
			productVrsn.setBuildNumber(existingProductVrsn.getBuildNumber());
			productVrsn.setModules(existingProductVrsn.getModules());
			productVrsn.setWeight(existingProductVrsn.getWeight());

			productVrsn.setProductWorkflowLogs(existingProductVrsn.getProductWorkflowLogs());
			// A change in the number of product modules after a build flags the version for a
			// rebuild. Example: 3 modules stored, 4 incoming and a build date present gives
			// isChanged 1. Equal counts with different modules do not set the flag here.
			if(productVrsn.getProductModules().size()!=existingProductVrsn.getProductModules().size()){
				if(existingProductVrsn.getBuildDate()!=null){
					productVrsn.setIsChanged(1L);
				}
			}

			
			// Update first module with effective end date and desc.
			Module module = getModuleDAO().findModuleByProductVrsnId(sessionContext,productVrsn.getId());

			// The companion module follows the product's name and dates before the product itself
			// is updated.
			module.setModuleName(productVrsn.getProductName());
			module.setEffDate(productVrsn.getEffDate());
			module.setEndDate(productVrsn.getEndDate());
			getModuleDAO().update(module);


			// Refresh MV if published version changed
			if ((productVrsn.getPublishedVersionNo() == null && existingProductVrsn
					.getPublishedVersionNo() != null)
					|| (productVrsn.getPublishedVersionNo() != null && existingProductVrsn
							.getPublishedVersionNo() == null)
					|| (productVrsn.getPublishedVersionNo() != null && !productVrsn.getPublishedVersionNo().equals(
							existingProductVrsn.getPublishedVersionNo()))) {
				Long[] id = { productVrsn.getId() };
				// check if PLAL is used and publish changed then refresh
				if (getProductLibraryDAO().productLibraryUsed(sessionContext,0L, id, true)) {
					getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
				}
				
			}

			// The product update comes after the module update and the refresh check, which
			// compare against the stored row read earlier.
			productVrsn = getProductVrsnDAO().update(sessionContext,productVrsn, true);
		
			// For service-driven products when updateConceptFlag is set, the first concept whose
			// conceptCode equals the product code gets changeFlag 1 if it was 0. Concepts already
			// flagged are left alone. Unboxing getIsServiceDriven needs a non-null value.
			if ((productVrsn.getIsServiceDriven()==1L)&&updateConceptFlag) {
				List<Concept> list =  (List) getConceptDAO().findByCode("conceptCode",productVrsn.getProductCode(),sessionContext.getCarrierId());
				Concept concept=null;
				if(list.size()>0){
					concept=list.get(0);					
				}
						
					if (concept != null && concept.getChangeFlag()==0L){
						concept.setChangeFlag(1L);
						getConceptDAO().update(list.get(0));
					}
					list = null;
					concept = null;
				
			}

		} catch (StaleStateException se) {
			throw new ProductException("PRODUCT_VRSN_STALE_STATE",
					new Object[] {}, new Throwable());
		} catch (Exception e) {
			throw new ProductException("PRODUCT_VRSN_UPDATE_FAILED",
					new Object[] {}, new Throwable());
		}
		productVrsn = getProductVrsnDAO().findProductVrsnById(
				productVrsn.getId());
		// The response's domain objects are the entity first, then its view row.
		ProductVrsnView productVrsnView = getProductVrsnViewDAO().getById(productVrsn.getId());
		UpdateResponse updateResponse = new UpdateResponse();
		List list = new ArrayList();
		list.add(productVrsn);
		list.add(productVrsnView);
		updateResponse.setUpdatedIds(new Long[] { productVrsn.getId() });
		updateResponse.setDomainObjects(list);
		updateResponse.setVersionIds(new Long[] { productVrsn.getVersion() });
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_UPDATED_SUCCESSFUL",new Object[] {}));
		return updateResponse;
	}
	
	/**
	 * Returns the Delete Response object
	 * @param sessionContext
	 * @param productVrsnIds
	 * @param isSoftDelete
	 * @return deleteResponse
	 * @throws GenericBusinessException
	 */
	public ProductDeleteResponse deleteProductVersions(SessionContext sessionContext,
			Long[] productVrsnIds, Boolean isSoftDelete)
			throws GenericBusinessException {

		// Deletes versions either softly (a flag plus an end date) or for good. For a single id, a
		// locked version returns a message response instead of throwing; lists of several ids are
		// not lock-checked. When the version removed is the only one of its library and layout,
		// that pair's flight schedule products and AL product links go with it. On soft delete, a
		// service-driven library is also end-dated and flagged. isAlProductDeleted in the response
		// reports whether any links were touched.
		ProductDeleteResponse deleteResponse = null;
		boolean isAlProductDelete = false;
		boolean isExpProdUsed = false;
		// A hard delete first runs the DAO's user-name update for the versions' module stowages
		// and contents, before any row is removed.
		if(!isSoftDelete){
			productVrsnDAO.updateUserNameForModStwgAndCtnts(sessionContext, productVrsnIds);			
		}
		if(productVrsnIds.length == 1){
			// The lock check only covers the one-id case and returns without deleting anything.
			ProductVrsn productVrsn = productVrsnDAO.findById(productVrsnIds[0], false);
			if(productVrsn.getIsLocked() == 1L){
				deleteResponse = new ProductDeleteResponse();
				deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_LOCKED",
						new Object[] {}));
				return deleteResponse;
			}
		}
		
		if (productVrsnIds == null
				|| (productVrsnIds != null && productVrsnIds.length < 1)) {
			throw new ProductException("PRODUCT_VRSN_INVALID_OBJECT",
					new Object[] {}, new Throwable());
		}
		
		Long productVrsnCount = 0L;
		Long expProdCount = 0L;
		for (Long productVrsnId : productVrsnIds) {
			ProductVrsn productVrsn = getProductVrsnDAO()
					.findById(productVrsnId, false);			
			isExpProdUsed = false;
			if (productVrsn == null) {
				throw new ProductException("PRODUCT_VRSN_INVALID_OBJECT",
						new Object[] {}, new Exception());
			}
			
			if(!isExpProdUsed){
				try {
					// Count of versions for the same library and layout, read before this one is
					// removed. A count of 1 means this deletion empties the pair and triggers the
					// cascade below.
					productVrsnCount = getProductVrsnDAO().getProductVrsnCount(sessionContext,productVrsn.getProductLibrary().getId(),productVrsn.getAircraftLayout().getId());
					if (isSoftDelete) {
						productVrsn.setIsDeleted(TRUE);
						// The end date comes from the inherited getEndDate applied to today.
						productVrsn.setEndDate(getEndDate(DateUtil.getDate()));
						getProductVrsnDAO().update(sessionContext, productVrsn);
						// Deleting product version also delete its respective modules
						Module productModuleToSoftDelete = moduleDAO.findModuleByProductVrsnId(sessionContext, productVrsn.getId());
						if(productModuleToSoftDelete != null){
							productModuleToSoftDelete.setIsDeleted(TRUE);
							productModuleToSoftDelete.setEndDate(getEndDate(DateUtil.getDate()));
							moduleDAO.update(productModuleToSoftDelete);
						}
						
						if(productVrsnCount != null && productVrsnCount == 1L){
							// delete from flight schedule product after last instance of product of specific PL/AL is being deleted.
							getFlightScheduleProductManager().deleteFlightScheduleProductsByPLALId(sessionContext, productVrsn.getProductLibrary().getId(), productVrsn.getAircraftLayout().getId());
							//delete service driven product from assignment conditions
							List<AlProduct> alProductList = getAlProductDAO().findByProductAndAlId(sessionContext, productVrsn.getProductLibrary().getId(), productVrsn.getAircraftLayout().getId());
							if(alProductList!=null && !alProductList.isEmpty()){
								for (AlProduct alProduct :alProductList){
									alProduct.setIsDeleted(TRUE);
									getAlProductDAO().update(sessionContext, alProduct);
									isAlProductDelete = true;
									if(alProduct.getProductLibrary()!=null && alProduct.getProductLibrary().getIsServiceDriven().equals(1L)){
										ProductLibrary productLibrary =  alProduct.getProductLibrary(); 
										productLibrary.setIsDeleted(TRUE);
										productLibrary.setEndDate(getEndDate(DateUtil.getDate()));
										getProductLibraryDAO().update(sessionContext, productLibrary);
									}
								}
							}							
						}
						
					} 
					else {
						// Galley and stowage notes are keyed by the ids of the companion module's
						// module galleys and module stowages. They are deleted through that module
						// id while those rows still exist.
						Long hiddenModuleId = getModuleDAO().findModuleIdByProductVrsnId(sessionContext,productVrsn.getId());
						// Delete all Module_Galley notes where the module_id is equal to productVsrn available.
						deleteModuleGalleyNote(sessionContext,hiddenModuleId);
						// Delete all module_stowage notes (the version's delete takes its own module's stowages)
						deleteModuleStowageNote(sessionContext,hiddenModuleId);
						productVrsnDAO.updateUserNameForProductVrsn(sessionContext, productVrsn.getId());
						// The user-name update just above runs on the same version before its row
						// is removed.
						productVrsnDAO.delete(productVrsn);
						// Delete product note for module while deleting the product version. 
						getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext,productVrsn.getId(),"PRODUCT_VRSN.HAS_PRODUCT_NOTES");
						// Delete change note for module while deleting the product version.
						getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext,productVrsn.getId(),"PRODUCT_VRSN.HAS_CHANGE_NOTES");
						// Delete all MODULE_GALLEY notes
						deleteModuleGalleyNote(sessionContext,hiddenModuleId);
						
						// Same last-version cascade as the soft path, except that AL product links
						// are deleted outright and the library is left as it is.
						if(productVrsnCount != null && productVrsnCount == 1L){
							getFlightScheduleProductManager().deleteFlightScheduleProductsByPLALId(sessionContext, productVrsn.getProductLibrary().getId(), productVrsn.getAircraftLayout().getId());
							//delete service driven product from assignment conditions
							List<AlProduct> alProductList = getAlProductDAO().findByProductAndAlId(sessionContext, productVrsn.getProductLibrary().getId(), productVrsn.getAircraftLayout().getId());
							if(alProductList!=null && !alProductList.isEmpty()){
								for (AlProduct alProduct :alProductList){
									isAlProductDelete = true;
									getAlProductDAO().delete(alProduct);
								}
							}	
							
						}
					}
				} catch (ObjectNotFoundException e) {
					throw new ProductException("PRODUCT_VRSN_DOES_NOT_EXISTS", new Object[] {}, e);
				} 
			}
		}
		if (productVrsnIds.length > 0
				&& productVrsnIds.length == expProdCount
				&& isExpProdUsed) {
			throw new ProductException(
					"PRODUCT_VRSN_PUBLISHED_AND_IN_USE", new Object[] {},
					new Throwable());
		}
		
		deleteResponse = new ProductDeleteResponse();
		deleteResponse.setIsAlProductDeleted(isAlProductDelete);
		deleteResponse.setDeletedIds(productVrsnIds);
		deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_SOFT_DELETE_SUCCESSFUL",
						new Object[] {}));
		return deleteResponse;
	}

	/**
	 * Returns value
	 * @param sessionContext
	 * @param productLibraryId
	 * @param aircraftLayoutId
	 * @return boolean
	 */
	private boolean isExpProductUsedByPLAL(SessionContext sessionContext,
			Long productLibraryId, Long aircraftLayoutId) {
		return productVrsnDAO.isExpProductUsedByPLAL(sessionContext,productLibraryId, aircraftLayoutId);
	}	

	/**
	 * Deletes the notes of all galleys of the module
	 * @param sessionContext
	 * @param moduleId
	 * @throws LoaderException
	 */
	private void deleteModuleGalleyNote(SessionContext sessionContext,
			Long moduleId) throws LoaderException {
		// Deletes the GALLEY note of each module galley of the given module. Each failure is
		// printed and the loop moves on, so one bad note does not stop the rest. A null or empty
		// id list does nothing.
		List<Long> moduleGalleyIdList = new ArrayList<Long>();
		moduleGalleyIdList = getModuleGalleyDAO().getModuleGalleyIdByModuleId(sessionContext,moduleId);

		if ((moduleGalleyIdList != null) && moduleGalleyIdList.size() > 0) {
			for (Long moduleGalleyId : moduleGalleyIdList) {
				try {
					getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext,moduleGalleyId, "GALLEY");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Deletes the notes of all stowages of the module
	 * @param sessionContext
	 * @param moduleId
	 * @throws LoaderException
	 */
	private void deleteModuleStowageNote(SessionContext sessionContext,
			Long moduleId) throws LoaderException {
		List<Long> moduleStowageIdList = new ArrayList<Long>();
		// Same as deleteModuleGalleyNote, but for the STOWAGE_BAY notes of the module's stowages.
		moduleStowageIdList = getModuleStowageDAO().getAllModuleStowageIdListByMouleId(sessionContext, moduleId);
		if ((moduleStowageIdList != null) && moduleStowageIdList.size() > 0) {
			for (Long moduleGalleyId : moduleStowageIdList) {
				try {
					getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext, moduleGalleyId, "STOWAGE_BAY");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Returns update Response object
	 * @param sessionContext
	 * @return updateResponse
	 * @throws GenericBusinessException
	 */
	public UpdateResponse unlockProducts(SessionContext sessionContext)
			throws GenericBusinessException {
		// Delegates unlocking of the carrier's products to the DAO. Any failure is printed and
		// reported as PRODUCT_VRSN_UNLOCK_FAILED, with a new exception as its cause.
		try {
			productVrsnDAO.unlockProducts(sessionContext);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ProductException("PRODUCT_VRSN_UNLOCK_FAILED",new Object[] {}, new Exception());
		}

		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_UNLOCK_PRODUCTS_SUCCESS_SUCCESSFUL",
								new Object[] {}));
		return updateResponse;
	}
	
	/**
	 * Returns update Response object
	 * @param sessionContext
	 * @return updateResponse
	 * @throws GenericBusinessException
	 */
	public UpdateResponse deleteAllExpiredProducts(SessionContext sessionContext)
			throws GenericBusinessException {		
		// Does no deletion itself. It queues deleteExpiredProductsJob, split by
		// deleteExpiredProductsSplitter, with the carrier id and user name. A failed send is only
		// printed, and the response still says the deletion was scheduled.
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("deleteExpiredProductsJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("deleteExpiredProductsSplitter");
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		batchJobMap.put("carrierId", sessionContext.getCarrierId());
		batchJobMap.put("userName", sessionContext.getUserName());
		
		jobMessage.setJobParams(batchJobMap);
		try {
			genericMessageSender.sendMessage("deleteExpiredProductsQueue", new GenericMessageCreator(
					(Serializable) jobMessage));
		} catch (Exception e) {
			e.printStackTrace();
		}

		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_SCHEDULED_FOR_DELETION_SUCCESSFUL",
								new Object[] {}));
		return updateResponse;
	}

	/**
	 * Hard-deletes the given versions with the same cascade as the non-soft path of
	 * deleteProductVersions, but without lock checks or a soft option. The first id that no longer
	 * resolves stops the run with PRODUCT_VRSN_INVALID_OBJECT, after the earlier ids have already
	 * been processed.
	 */
	public DeleteResponse deleteExpiredProducts(SessionContext sessionContext,Long[] productVrsnIds)throws GenericBusinessException {

		DeleteResponse deleteResponse = new DeleteResponse();
		ProductVrsn productVrsn = null;
		Long productVrsnCount= 0L;
		productVrsnDAO.updateUserNameForModStwgAndCtnts(sessionContext,productVrsnIds);
		boolean isExpProdUsed = false;
		Long expProdCount = 0L;

		if (productVrsnIds == null || productVrsnIds.length < 1) {
			throw new ProductException("PRODUCT_VRSN_INVALID_OBJECT",new Object[0],new Throwable());
		}

		for (Long productVrsnId : productVrsnIds) {
			productVrsn = getProductVrsnDAO().findById(productVrsnId,false);
			isExpProdUsed = false;
			if (productVrsn != null) {
				// Read before this version is deleted. A count of 1 means the library-layout pair
				// loses its last version here.
				productVrsnCount = getProductVrsnDAO().getProductVrsnCount(sessionContext,productVrsn.getProductLibrary().getId(),productVrsn.getAircraftLayout().getId());
				if (!isExpProdUsed) {
					try {
						/**delete product Note which linked to this product*/
						Long hiddenModuleId = getModuleDAO().findModuleIdByProductVrsnId(sessionContext,productVrsn.getId());
						deleteModuleGalleyNote(sessionContext,hiddenModuleId);
						deleteModuleStowageNote(sessionContext,hiddenModuleId);

						productVrsnDAO.updateUserNameForProductVrsn(sessionContext,productVrsn.getId());
						// The version row goes after its galley and stowage notes, and before its
						// own product and change notes.
						productVrsnDAO.delete(productVrsn);

						/** call to delete notesentity*/
						getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext,productVrsn.getId(),"PRODUCT_VRSN.HAS_PRODUCT_NOTES");

						getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext,productVrsn.getId(),"PRODUCT_VRSN.HAS_CHANGE_NOTES");
						if(productVrsnCount!=null && productVrsnCount==1){
							//delete flight_schedule_product if product_library id
							//and al_id are same as this product
							getFlightScheduleProductManager().deleteFlightScheduleProductsByPLALId(sessionContext,productVrsn.getProductLibrary().getId(),productVrsn.getAircraftLayout().getId());
							List<AlProduct> alProductList = getAlProductDAO().findByProductAndAlId(sessionContext,productVrsn.getProductLibrary().getId(),productVrsn.getAircraftLayout().getId());
							if(alProductList!=null && !alProductList.isEmpty()){
								for (AlProduct alProduct : alProductList) {
									getAlProductDAO().delete(alProduct);
								}
							}
						}
					} catch (ObjectNotFoundException e) {
						throw new ProductException("PRODUCT_VRSN_DOES_NOT_EXISTS",new Object[0],e);
					}
				}
			}else{
				throw new ProductException("PRODUCT_VRSN_INVALID_OBJECT",new Object[0],new Throwable());
			}
		}

		if ((productVrsnIds.length > 0) && (productVrsnIds.length == expProdCount) && isExpProdUsed ) {
			throw new ProductException("PRODUCT_VRSN_PUBLISHED_AND_IN_USE",new Object[0],new Throwable());
		}

		deleteResponse = new DeleteResponse();
		deleteResponse.setDeletedIds(productVrsnIds);
		deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_DELETE_SUCCESSFUL",new Object[] {}));


		return deleteResponse;
	}

	/**
	 * Deletes versions softly or for good, depending on the SoftDeleteProductVrsn preference
	 * compared case-insensitively with "true". Soft deletion flags and end-dates the version and
	 * its companion module. For the last version of a library and layout, it also removes the
	 * pair's flight schedule products and flags its AL product links; libraries are not touched.
	 * Hard deletion removes galley notes, the version, and its product and change notes. For the
	 * last version it also removes the pair's flight schedule products and AL product rows.
	 */
	public ProductDeleteResponse deleteAllProductVrsns(SessionContext sessionContext,Long[] productVrsnIds,Boolean deleteAllProducts)throws GenericBusinessException {

		ProductDeleteResponse deleteResponse = null;
		boolean isAlProductDelete = false;
		if (productVrsnIds == null || productVrsnIds.length < 1) {
			throw new ProductException("PRODUCT_VRSN_INVALID_OBJECT",new Object[0],new Throwable());
		}
		boolean isProductVrsnDraftPendingNotExists = false;
		boolean isExpProdUsed = false;
		Long expProdCount = 0L;
		List<Long> notdeletedProductVrsns = new ArrayList<Long>(productVrsnIds.length);
		Long productVrsnCount= 0L;
		// Read here to decide whether the user-name update for stowages and contents runs before a
		// hard delete; the loop reads it again for each version. A null value would fail on
		// equalsIgnoreCase.
		String checkSoftDelete = (String) getPreferenceManager().findPreference(sessionContext).getPreferenceValue("SoftDeleteProductVrsn");
		if(!(checkSoftDelete.equalsIgnoreCase("true"))){
			productVrsnDAO.updateUserNameForModStwgAndCtnts(sessionContext,productVrsnIds);
		}

		for (Long productVrsnId : productVrsnIds) {
			ProductVrsn productVrsn = getProductVrsnDAO().findById(productVrsnId,false);
			isExpProdUsed = false;
			if (productVrsn != null) {
				if (!isExpProdUsed) {
					try {
						// Per-version count of the pair, taken before the delete as in the other
						// delete methods.
						productVrsnCount = getProductVrsnDAO().getProductVrsnCount(sessionContext,productVrsn.getProductLibrary().getId(),productVrsn.getAircraftLayout().getId());

						String isSoftDelete = (String) getPreferenceManager().findPreference(sessionContext).getPreferenceValue("SoftDeleteProductVrsn");
						if(isSoftDelete.equalsIgnoreCase("true")){                                //Automatically Soft Delete Enabled
							productVrsn.setIsDeleted(ProductVrsnManager.TRUE);
							productVrsn.setEndDate(getEndDate(DateUtil.getDate()));
							getProductVrsnDAO().update(sessionContext,productVrsn);
							/**mark product Module as deleted which belongs to this product*/
							Module productModuleToSoftDelete = this.moduleDAO.findModuleByProductVrsnId(sessionContext,productVrsn.getId());
							if(productModuleToSoftDelete!=null){
								productModuleToSoftDelete.setIsDeleted(ProductVrsnManager.TRUE);
								productModuleToSoftDelete.setEndDate(getEndDate(DateUtil.getDate()));
								this.moduleDAO.update(productModuleToSoftDelete);
							}

							// Only the deletion of the last version of a pair removes its flight
							// schedule products and flags its links.
							if(productVrsnCount!=null && productVrsnCount==1){

								//delete flight_schedule_product if product_library id
								//and al_id are same as this product
								getFlightScheduleProductManager().deleteFlightScheduleProductsByPLALId(sessionContext,productVrsn.getProductLibrary().getId(),productVrsn.getAircraftLayout().getId());
								List<AlProduct> alProductList = getAlProductDAO().findByProductAndAlId(sessionContext,productVrsn.getProductLibrary().getId(),productVrsn.getAircraftLayout().getId());
								if(alProductList!=null && !alProductList.isEmpty()){
									for (AlProduct alProduct : alProductList) {
										alProduct.setIsDeleted(ProductVrsnManager.TRUE);
										isAlProductDelete = true;
										getAlProductDAO().update(sessionContext,alProduct);
									}
								}
							}
						}else{								// Soft Delete and Automatically deletion not enabled
							/**delete product Note which linked to this product*/
							Long hiddenModuleId = getModuleDAO().findModuleIdByProductVrsnId(sessionContext,productVrsn.getId());
							deleteModuleGalleyNote(sessionContext,hiddenModuleId);
							productVrsnDAO.updateUserNameForProductVrsn(sessionContext,productVrsn.getId());
							productVrsnDAO.delete(productVrsn);
							/** call to delete notesentity*/
							getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext,productVrsn.getId(),"PRODUCT_VRSN.HAS_PRODUCT_NOTES");

							getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext,productVrsn.getId(),"PRODUCT_VRSN.HAS_CHANGE_NOTES");
							if(productVrsnCount!=null && productVrsnCount==1){
								//delete flight_schedule_product if product_library id
								//and al_id are same as this product
								getFlightScheduleProductManager().deleteFlightScheduleProductsByPLALId(sessionContext,productVrsn.getProductLibrary().getId(),productVrsn.getAircraftLayout().getId());
								List<AlProduct> alProductList = getAlProductDAO().findByProductAndAlId(sessionContext,productVrsn.getProductLibrary().getId(),productVrsn.getAircraftLayout().getId());
								if(alProductList!=null && !alProductList.isEmpty()){
									for (AlProduct alProduct : alProductList) {
										isAlProductDelete = true;
										getAlProductDAO().delete(alProduct);
									}
								}
							}
						}
					} catch (ObjectNotFoundException e) {
						new ProductException("PRODUCT_VRSN_DOES_NOT_EXISTS",new Object[0],e);
					}
				}
			}else{
				throw new ProductException("PRODUCT_VRSN_INVALID_OBJECT",new Object[0],new Throwable());
			}
		}


		if ((productVrsnIds.length > 0) && (productVrsnIds.length == expProdCount) && isExpProdUsed ) {
			throw new ProductException("PRODUCT_VRSN_PUBLISHED_AND_IN_USE",new Object[0],new Throwable());
		}

		deleteResponse =  new ProductDeleteResponse();

		if (isProductVrsnDraftPendingNotExists) {

			deleteResponse.setUndeletedIds(notdeletedProductVrsns.toArray(new Long[0]));
			deleteResponse.setIsAlProductDeleted(isAlProductDelete);
			deleteResponse.setDomainObjectName(this.getProductVrsnDAO().getPersistentClass().getName());
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_DELETE_PARTIAL",new Object[] {this.getProductVrsnDAO().getKeyColumnValues(notdeletedProductVrsns.toArray(new Long[0]))}));
		}else {
			deleteResponse.setIsAlProductDeleted(isAlProductDelete);
			deleteResponse.setDeletedIds(productVrsnIds);
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_DELETE_SUCCESSFUL",new Object[] {}));
		}

		return deleteResponse;
	}

	/**
	 * Queues a build of every active version on a layout as one buildProductJob on jobQueue. A
	 * positive layout id with no active versions throws PRODUCT_VRSN_NOTHING_TO_BUILD_FAILED, and
	 * a failed send throws PRODUCT_VRSN_BUILD_JMS_FAILED. A null or non-positive id queues nothing
	 * yet still returns the scheduled message.
	 */
	public UpdateResponse massBuildProduct(SessionContext sessionContext,Long aircraftLayoutId) throws ProductException {

		UpdateResponse updateResponse = null;
		List<Long> productVrsnList = null;
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder("Entering  massBuildProduct  Method").append(this.getClass().getName()).toString());
		}
		if (aircraftLayoutId != null && aircraftLayoutId > 0) {
			productVrsnList = productVrsnDAO.getActiveProductforLayoutId(sessionContext,aircraftLayoutId);

			if (productVrsnList != null && productVrsnList.size() > 0) {
				JobMessage jobMessage = new JobMessageImpl();
				jobMessage.setJobName("buildProductJob");
				jobMessage.setSplitType("SPLIT_JOB");
				jobMessage.setJobSplitterName("buildProductSplitter");
				Map<String, Object> batchJobMap = new HashMap<String, Object>();
				// Job parameters are the version ids, the whole session context, their count, and
				// a batch id taken from the current time in milliseconds.
				batchJobMap.put("PRODUCT_VRSN_IDS", productVrsnList);
				batchJobMap.put("sessionContext", sessionContext);
				Long buildInitiatedProductVrsnCount = new Long(productVrsnList.size());
				batchJobMap.put("P_BUILD_INIT_PROD_VRSN_COUNT", buildInitiatedProductVrsnCount);
				batchJobMap.put("P_BUILD_BATCH_JOB_ID", System.currentTimeMillis());

				jobMessage.setJobParams(batchJobMap);
				try {
					genericMessageSender.sendMessage("jobQueue", new GenericMessageCreator((Serializable) jobMessage));
				} catch (Exception e) {
					e.printStackTrace();
					logger.error(e);
					throw new ProductException("PRODUCT_VRSN_BUILD_JMS_FAILED",new Object[0],new Exception());
				}

			} else {
				throw new ProductException("PRODUCT_VRSN_NOTHING_TO_BUILD_FAILED",new Object[0],new Exception());

			}

		}
		updateResponse = new UpdateResponse();
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_SCHEDULED_FOR_BUILD_SUCCESSFUL",new Object[] {}));


		return updateResponse;
	}


	/**
	 * Requests builds for one or more versions. A single id is checked first: a locked version,
	 * one with no product modules, or one with a status other than DRAFT each return a message
	 * response instead of a build. Several ids go to jobQueue without checks and without waiting.
	 * A single id goes to singleBuildQueue and waits for a reply.
	 */
	public UpdateResponse buildProduct(SessionContext sessionContext,Long ... productVrsnViewIdArray) throws ProductException {
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder("Entering  buildProduct  Method").append(this.getClass().getName()).toString());
		}
		UpdateResponse updateResponse = null;
		if (productVrsnViewIdArray == null || productVrsnViewIdArray.length < 1) {
			throw new ProductException("PRODUCT_VRSN_BUILD_NULL",new Object[0],new NullPointerException());
		}
		if (productVrsnViewIdArray!= null && productVrsnViewIdArray.length>0) {
			// Only one-id requests are validated; the job side receives several ids unchecked.
			if (productVrsnViewIdArray.length == 1) {
				ProductVrsnView productVrsnView=getProductVrsnViewDAO().findById(productVrsnViewIdArray[0],false);

				if (productVrsnView.getIsLocked().longValue() == 1L) {
					updateResponse = new UpdateResponse();
					updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_LOCKED",new Object[] { }));
					return updateResponse;
				}else{
					Long productModuleCount = productModuleDAO.getProductModuleCountByProductVrsnId(sessionContext,productVrsnViewIdArray[0]);
					if(productModuleCount==0){
						updateResponse = new UpdateResponse();
						updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_ATLEAST_ONE_PRODUCT_MODULE_TO_BUILT",new Object[] { }));
						return updateResponse;
					}
					String productStatus = productVrsnView.getProductStatusCode();
					if(!(productStatus.equalsIgnoreCase("DRAFT"))){
						updateResponse = new UpdateResponse();
						updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_BUILD_INVALID_STATUS",new Object[] { }));
						return updateResponse;
					}
				}

			}
			JobMessage jobMessage = new JobMessageImpl();
			jobMessage.setJobName("buildProductJob");
			jobMessage.setSplitType("SPLIT_JOB");
			jobMessage.setJobSplitterName("buildProductSplitter");
			Map<String, Object> batchJobMap = new HashMap<String, Object>();
			// Arrays.asList wraps the varargs array, so the job carries exactly the ids passed in,
			// in the same order.
			List<Long> productVrsnList = Arrays.asList(productVrsnViewIdArray);
			batchJobMap.put("PRODUCT_VRSN_IDS", productVrsnList);
			batchJobMap.put("sessionContext", sessionContext);
			Long buildInitiatedProductVrsnCount = new Long(productVrsnList.size());
			batchJobMap.put("P_BUILD_INIT_PROD_VRSN_COUNT", buildInitiatedProductVrsnCount);
			batchJobMap.put("P_BUILD_BATCH_JOB_ID", System.currentTimeMillis());

			jobMessage.setJobParams(batchJobMap);
			// A failed send of a multi-version job is only logged, and the caller still gets the
			// scheduled message.
			if (productVrsnList.size() > 1) {
				try {
					genericMessageSender.sendMessage("jobQueue", new GenericMessageCreator((Serializable) jobMessage));
				} catch (Exception e) {
					logger.error(e);
					e.printStackTrace();
				}
			} else {
				// a single product is built synchronously and its status awaited
				Message message = null;
				try {
					// sendAndReceiveMessage blocks until a reply arrives. A JMSException throws
					// PRODUCT_VRSN_BUILD_JMS_FAILED. Any other failure is logged and leaves
					// message null, which is answered below as scheduled.
					message = genericMessageSender.sendAndReceiveMessage("singleBuildQueue", new GenericMessageCreator((Serializable) jobMessage));
				} catch (JMSException e) {
					if (logger.isEnabledFor(Level.WARN)) {
						logger.warn("sendAndReceiveMessage failed while Product Build".intern().concat(productVrsnList.toString()));
					}
					logger.error(e);
					e.printStackTrace();
					throw new ProductException("PRODUCT_VRSN_BUILD_JMS_FAILED",new Object[0],e);
				} catch (Exception e) {
					if (logger.isEnabledFor(Level.WARN)) {
						logger.warn("sendAndReceiveMessage failed while Product Build ".intern().concat(productVrsnList.toString()));
					}
					logger.error(e);
					e.printStackTrace();
				}
				// A missing reply is answered as scheduled, not as a failure.
				if(message==null){
					updateResponse = new UpdateResponse();
					updateResponse.setUpdatedIds(productVrsnViewIdArray);
					List<ProductVrsnView> renderProductVrsnViewList= new ArrayList<ProductVrsnView>();
					updateResponse.setDomainObjects(renderProductVrsnViewList);
					updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_SCHEDULED_FOR_BUILD_SUCCESSFUL",new Object[] { }));
					return updateResponse;
				}
				// The reply is expected to be an ObjectMessage whose payload is a status String.
				ObjectMessage objectMessage = (ObjectMessage) message;
				String status = null;
				try {
					status = (String) objectMessage.getObject();
				} catch (JMSException e) {
					if (logger.isEnabledFor(Level.WARN)) {
						logger.warn("status objectMessage.getObject() Failed while Product Build".intern().concat(productVrsnList.toString()));
					}
					logger.error(e);
					e.printStackTrace();
					throw new ProductException("PRODUCT_VRSN_BUILD_JMS_FAILED",new Object[0],e);
				} catch (Exception e) {
					if (logger.isEnabledFor(Level.WARN)) {
						logger.warn("status objectMessage.getObject() Failed while Product Build ".intern().concat(productVrsnList.toString()));
					}
					logger.error(e);
					e.printStackTrace();
				}
				// A reply of "success", in any case, means built. Any other status, including
				// null, falls through to the scheduled message.
				if ("success".equalsIgnoreCase(status)) {
					updateResponse = new UpdateResponse();
					updateResponse.setUpdatedIds(productVrsnViewIdArray);
					List<ProductVrsnView> renderProductVrsnViewList= new ArrayList<ProductVrsnView>();
					updateResponse.setDomainObjects(renderProductVrsnViewList);
					updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_BUILD_SUCCESSFUL",new Object[] { }));
					return updateResponse;
				}
			}
			updateResponse = new UpdateResponse();
			updateResponse.setUpdatedIds(productVrsnViewIdArray);
			List<ProductVrsnView> renderProductVrsnViewList= new ArrayList<ProductVrsnView>();
			updateResponse.setDomainObjects(renderProductVrsnViewList);
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_SCHEDULED_FOR_BUILD_SUCCESSFUL",new Object[] { }));
		}
		return updateResponse;
	}

	/**
	 * Formats one version for a warning list. Code BRK with version 3.0 gives " BRK Vrs#.3,",
	 * since longValue drops the fraction.
	 */
	private String getProdWarningString(SessionContext sessionContext, ProductVrsnView productVrsnView) {
		StringBuffer prodStringBuffer = new StringBuffer();
		prodStringBuffer.append(new StringBuilder(" ").append(productVrsnView.getProductCode()).append(" ").
								  append("Vrs#.").append(productVrsnView.getProductVersionNo().longValue()).append(",").toString());
		return prodStringBuffer.toString();
	}

	private String checkingOverLapProduct(SessionContext sessionContext,
			Long[] productVrsnViewIdArray, Date commonEffDate) {

		ProductVrsnView productVrsnView = null;
		List<ProductVrsnView> productCheckList = new ArrayList<ProductVrsnView>();
		StringBuffer proString = new StringBuffer();

		for (int i = 0; i < productVrsnViewIdArray.length; i++) {

			productVrsnView = getProductVrsnViewDAO()
					.findById(productVrsnViewIdArray[i], false);
			Long layoutId = productVrsnView.getAircraftLayoutId();
			Long productLibId = productVrsnView.getProductLibraryId();
			Long productId = productVrsnView.getId();

			Calendar prodEffDate = Calendar.getInstance();
			// commonEffDate, when given, takes the place of the product's own effective date
			if (commonEffDate != null) {
				prodEffDate.setTime(commonEffDate);
			} else {
				prodEffDate.setTime(productVrsnView.getEffDate());
			}
			prodEffDate.set(Calendar.HOUR_OF_DAY, 0);
			prodEffDate.set(Calendar.MINUTE, 0);
			prodEffDate.set(Calendar.SECOND, 0);
			prodEffDate.set(Calendar.MILLISECOND, 0);

			Calendar prodEndDate = null;

			if (productVrsnView.getEndDate() != null) {
				prodEndDate = Calendar.getInstance();
				prodEndDate.setTime(productVrsnView.getEndDate());
				prodEndDate.set(Calendar.HOUR_OF_DAY, 0);
				prodEndDate.set(Calendar.MINUTE, 0);
				prodEndDate.set(Calendar.SECOND, 0);
				prodEndDate.set(Calendar.MILLISECOND, 0);
			}

			productCheckList = this.getProductVrsnViewDAO()
					.getPublishedProductList(sessionContext, layoutId,
							productLibId, productId);

			if (productCheckList != null && productCheckList.size() > 0) {

				for (ProductVrsnView productVrsnView2 : productCheckList) {

					Calendar checkProducEffDate = Calendar.getInstance();
					checkProducEffDate.setTime(productVrsnView2.getEffDate());
					checkProducEffDate.set(Calendar.HOUR_OF_DAY, 0);
					checkProducEffDate.set(Calendar.MINUTE, 0);
					checkProducEffDate.set(Calendar.SECOND, 0);
					checkProducEffDate.set(Calendar.MILLISECOND, 0);

					Calendar checkProducEndDate = null;

					if (productVrsnView2.getEndDate() != null) {
						checkProducEndDate = Calendar.getInstance();
						checkProducEndDate.setTime(productVrsnView2
								.getEndDate());
						checkProducEndDate.set(Calendar.HOUR_OF_DAY, 0);
						checkProducEndDate.set(Calendar.MINUTE, 0);
						checkProducEndDate.set(Calendar.SECOND, 0);
						checkProducEndDate.set(Calendar.MILLISECOND, 0);

					}

				}

			}
		}

		return proString.toString();

	}

	/**
	 * SDL variant of buildProduct that takes the ids as one comma-separated string, for example
	 * "12,15". A single id is checked for lock, product modules, DRAFT status and at least one
	 * rule before it is built. Several ids go to jobQueue as buildSDLProductJob, and one id waits
	 * on singleBuildQueue for its status.
	 */
	public UpdateResponse buildSDLProduct(SessionContext sessionContext,
			String productVrsnIds) throws ProductException {

		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder(
					"Entering SDL buildProduct  Method").append(
					getClass().getName()).toString());
		}

		UpdateResponse updateResponse = new UpdateResponse();
		List<Long> pids = new ArrayList<Long>();
		// Sized by countTokens, which skips empty tokens, so "12,,15" gives two slots, matching
		// the parse loop. Tokens are not trimmed, so "12, 15" makes Long.parseLong fail on " 15".
		Long[] productVrsnViewIdArray = new Long[productVrsnIds != null ? new StringTokenizer(productVrsnIds, ",").countTokens() : 0];

		if (productVrsnIds != null && productVrsnIds.length() > 0) {

			StringTokenizer tokens = new StringTokenizer(productVrsnIds, ",");
			Long productVrsnId;
			int i = 0;

			while (tokens.hasMoreTokens()) {
				productVrsnId = Long.parseLong(tokens.nextToken());
				pids.add(productVrsnId);
				productVrsnViewIdArray[i] = productVrsnId;
				i++;
			}
		}

		// A null or empty string leaves pids empty and is rejected with PRODUCT_VRSN_BUILD_NULL.
		if (pids != null && pids.size() < 1) {
			throw new ProductException("PRODUCT_VRSN_BUILD_NULL",
					new Object[] {}, new NullPointerException());
		}

		if (pids != null && pids.size() > 0) {

			// A single product is validated before its build is requested
			if (pids.size() == 1) {
				// Validation loads the full entity, whose status type code is read below.
				ProductVrsn productVrsn = productVrsnDAO
						.findById(pids.get(0), false);

				if (productVrsn.getIsLocked().longValue() == 1L) {
					updateResponse = new UpdateResponse();
					updateResponse
							.setDetailedMessage(I18NUtil
									.getDetailedMessage(
											"EXCEPTION_LOADER_PRODUCT_VRSN_LOCKED",
											new Object[] {}));
					return updateResponse;
				}

				Long productModuleCount = productModuleDAO
						.getProductModuleCountByProductVrsnId(sessionContext,
								pids.get(0));

				if (productModuleCount == 0) {
					updateResponse = new UpdateResponse();
					updateResponse
							.setDetailedMessage(I18NUtil
									.getDetailedMessage(
											"EXCEPTION_LOADER_ATLEAST_ONE_PRODUCT_MODULE_TO_BUILT",
											new Object[] {}));
					return updateResponse;
				}

				// Only draft products are built
				String productStatus = productVrsn.getProductStatus()
						.getPresentWorkflowStatusType()
						.getWorkflowStatusTypeCode();

				if (!productStatus.equalsIgnoreCase("DRAFT")) {
					updateResponse = new UpdateResponse();
					updateResponse
							.setDetailedMessage(I18NUtil
									.getDetailedMessage(
											"EXCEPTION_LOADER_PRODUCT_BUILD_INVALID_STATUS",
											new Object[] {}));
					return updateResponse;
				}

				// Validation to check whether Rules are Associated to a Product
				Long ruleCount = getProductVrsnDAO().findProductVrsnRules(
						sessionContext, pids.get(0));

				if (ruleCount == 0) {
					updateResponse = new UpdateResponse();
					updateResponse.setDetailedMessage(I18NUtil
							.getDetailedMessage(
									"EXCEPTION_LOADER_SDL_NEED_ATLEAST_ONE_RULE",
									new Object[] {}));
					return updateResponse;
				}
			} // end if-->>pids.size() == 1

			// Same job layout as buildProduct, but with the SDL job and splitter names.
			JobMessage jobMessage = new JobMessageImpl();
			jobMessage.setJobName("buildSDLProductJob");
			jobMessage.setSplitType("SPLIT_JOB");
			jobMessage.setJobSplitterName("buildSDLProductSplitter");
			Map<String, Object> batchJobMap = new HashMap<String, Object>();
			List<Long> productVrsnList = pids;
			batchJobMap.put("PRODUCT_VRSN_IDS", productVrsnList);
			batchJobMap.put("sessionContext", sessionContext);

			Long buildInitiatedProductVrsnCount = new Long(
					productVrsnList.size());
			batchJobMap.put("P_BUILD_INIT_PROD_VRSN_COUNT",
					buildInitiatedProductVrsnCount);

			batchJobMap.put("P_BUILD_BATCH_JOB_ID",
					System.currentTimeMillis());

			jobMessage.setJobParams(batchJobMap);

			// Several versions are queued as a job; a single one waits for the build reply
			if (productVrsnList.size() > 1) {

				// Unlike buildProduct, a failed send here is not caught and reaches the caller.
				genericMessageSender.sendMessage(
						"jobQueue",
						new GenericMessageCreator((Serializable) jobMessage));
			} else {
				Message message = null;
				try {
					message = genericMessageSender.sendAndReceiveMessage(
							"singleBuildQueue", new GenericMessageCreator(
									(Serializable) jobMessage));
				} catch (JMSException e) {
					if (logger.isEnabledFor(Level.WARN)) {
						logger.warn("sendAndReceiveMessage failed while SDL Product Build"
								.intern().concat(productVrsnList.toString()));
					}
					logger.error(e);
					throw new ProductException("PRODUCT_VRSN_BUILD_JMS_FAILED",
							new Object[] {}, new NullPointerException());
				}

				// A null reply is reported as scheduled.
				if (message == null) {
					updateResponse = new UpdateResponse();
					updateResponse.setUpdatedIds(productVrsnViewIdArray);
					List<ProductVrsnView> renderProductVrsnViewList = new ArrayList<ProductVrsnView>();
					updateResponse.setDomainObjects(renderProductVrsnViewList);
					updateResponse
							.setDetailedMessage(I18NUtil
									.getDetailedMessage(
											"EXCEPTION_LOADER_PRODUCT_VRSN_SCHEDULED_FOR_BUILD_SUCCESSFUL",
											new Object[] {}));

					return updateResponse;
				} else {

					ObjectMessage objectMessage = (ObjectMessage) message;

					String status = null;
					try {
						status = (String) objectMessage.getObject();

					} catch (JMSException e) {
						if (logger.isEnabledFor(Level.WARN)) {
							logger.warn("status objectMessage.getObject() Failed while Product Build"
									.intern().concat(productVrsnList.toString()));
						}
						logger.error(e);
						throw new ProductException(
								"PRODUCT_VRSN_BUILD_JMS_FAILED",
								new Object[] {}, new NullPointerException());
					}

					// Only a status of "success", in any case, reports a completed build; other
					// values give the scheduled message.
					if (status.equalsIgnoreCase("success")) {
						updateResponse = new UpdateResponse();
						updateResponse.setUpdatedIds(productVrsnViewIdArray);
						List<ProductVrsnView> renderProductVrsnViewList = new ArrayList<ProductVrsnView>();
						updateResponse.setDomainObjects(renderProductVrsnViewList);
						updateResponse
								.setDetailedMessage(I18NUtil
										.getDetailedMessage(
												"EXCEPTION_LOADER_PRODUCT_VRSN_BUILD_SUCCESSFUL",
												new Object[] {}));
						return updateResponse;
					}

				}
			}

			updateResponse = new UpdateResponse();
			updateResponse.setUpdatedIds(productVrsnViewIdArray);
			List<ProductVrsnView> renderProductVrsnViewList = new ArrayList<ProductVrsnView>();
			updateResponse.setDomainObjects(renderProductVrsnViewList);
			updateResponse
					.setDetailedMessage(I18NUtil
							.getDetailedMessage(
									"EXCEPTION_LOADER_PRODUCT_VRSN_SCHEDULED_FOR_BUILD_SUCCESSFUL",
									new Object[] {}));
		}
		return updateResponse;
	}

	/**
	 * This method publishes the product versions.
	 * 
	 * @return UpdateResponse
	 * @throws LoaderException
	 */
	public UpdateResponse publishProductVersions(SessionContext sessionContext,
			Long productVrsnViewIdArray[], Date commonEffDate,
			boolean fromWorkflow, String fromWorkflowStatus[],
			String workflowNote[]) throws LoaderException {
		// Publishes versions directly or on behalf of the workflow. Up to the carrier's
		// MaxProdVrsnsSyncPublish count they are handled here one by one; above it, a
		// publishProductJob is queued and the method returns at once. Each version must be
		// unlocked, built, unchanged since its build and not yet published. Its dates are fitted
		// between the neighbouring published versions of the same library and layout. Versions
		// that fail are counted per reason, so a run in which every version failed throws.
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder(
					"Entering  publishProductVersions  Method").append(
					getClass().getName()).toString());
		}
		UpdateResponse updateResponse = null;
		Long[] publishedPVIds = new Long[productVrsnViewIdArray.length];
		int index = 0;
		ProductVrsn productVrsnView = null;
		int exDateIssue = 0;
		int invalidCommonEffDate = 0;
		String publicationId = null;
		String productWorkflowEnabled = "false";
		boolean commonEffDateUpdated = false;
		ProductWorkflowLog productworkflowLog = new ProductWorkflowLog();
		List<Long> effectedCntrs = new ArrayList<Long>();
		// The threshold comes from a carrier preference. With a value of 20, 25 ids are sent to
		// the job queue, while 20 are handled here.
		CarrierPreference carrierPreference = carrierPreferenceDAO
				.findCarrierPreferenceByKey(sessionContext,
						"MaxProdVrsnsSyncPublish");
		int productCount = Integer.parseInt(carrierPreference
				.getCarrierPrefValue());
		JobMessage jobMessage = null;
		Map<String, Object> batchJobMap = null;
		if (productVrsnViewIdArray == null
				|| productVrsnViewIdArray.length < 1) {
			throw new LoaderException("PRODUCT_VRSN_INVALID_OBJECT",
					new Object[] {}, new NullPointerException());
		}

		// Direct publishing is refused while PRODUCT_WORKFLOW_IN_USE is "true"; calls from the
		// workflow skip this check. A failed preference lookup is logged and treated as the
		// workflow not being in use.
		if (!fromWorkflow) {
			try {
				productWorkflowEnabled = (String) getPreferenceManager()
						.findPreference(sessionContext).getPreferenceValue(
								"PRODUCT_WORKFLOW_IN_USE");

			} catch (GenericBusinessException prefEx) {
				if (logger.isEnabledFor(Level.ERROR)) {
					logger.error("Failed to fetch findPreference By"
							.intern().concat(
									"PRODUCT_WORKFLOW_IN_USE"));
				}
			}
		}
		if (productWorkflowEnabled
				.equalsIgnoreCase("true")) {
			throw new LoaderException("PRODUCT_WORKFLOW_IS_ENABLE_FAILED",
					new Object[] {});
		}

		boolean autoCreate = false;
		boolean autoCreatExist = false;
		Long dateGap = 0L;
		boolean autoSdlProductCreate = false;
		// Auto-creation settings are read once. They are passed to the job, or used after each
		// successful publish here to queue a new draft.
		autoCreate = checkAutoCreateProductRequired(sessionContext);
		autoCreatExist = checkAutoCreateProductExist(sessionContext);
		dateGap = getDateGapforAutoCreateProduct(sessionContext);
		autoSdlProductCreate = checkAutoSDLCreateProductRequired(sessionContext);

		WorkflowStatus publishWorkflowStatus = null;
		// The PUBLISHED status of the product workflow. A lookup failure is logged and leaves it
		// null.
		try {
            publishWorkflowStatus = getWorkflowStatusDAO()
                    .findPublishWorkflowStatus(sessionContext, "PRODUCT",
                            "PUBLISHED");
        } catch (Exception statusEx) {
            if (logger.isEnabledFor(Level.WARN)) {
                logger.warn("Failed to fetch findPublishWorkflowStatus for"
                        .intern().concat("PRODUCT"));
            }
            logger.error(statusEx);
        }
		// On a failed send, the method logs the failure and carries on with publishing here
		// instead of giving up.
		if (productVrsnViewIdArray.length > productCount) {
			jobMessage = new JobMessageImpl();
			jobMessage.setJobName("publishProductJob");
			jobMessage.setSplitType("SPLIT_JOB");
			jobMessage
					.setJobSplitterName("publishProductSplitter");
			// Create an HashMap, store the parameters for the job and set it
			// to jobMessage
			batchJobMap = new HashMap<String, Object>();
			List productVrsnList = Arrays.asList(productVrsnViewIdArray);
			batchJobMap.put("PRODUCT_VRSN_IDS", productVrsnList);
			batchJobMap.put("sessionContext", sessionContext);
			batchJobMap.put("PUBLISH_WORKFLOW_STATUS", publishWorkflowStatus
					.getId());
			batchJobMap.put("FROM_WORKFLOW", fromWorkflow ? 1L : 0L);
			batchJobMap.put("WORKFLOW_NOTE", workflowNote);
			batchJobMap.put("FROM_WORKFLOW_STATUS", fromWorkflowStatus);
			batchJobMap.put("AUTO_CREATE", autoCreate ? 1L : 0L);
			batchJobMap.put("SDL_AUTO_CREATE", autoSdlProductCreate ? 1L : 0L);
			batchJobMap.put("DATE_GAP", dateGap);
			batchJobMap.put("COMMON_EFF_DATE", commonEffDate);
			batchJobMap.put("AUTO_CREATE_EXIST", autoCreatExist ? 1L : 0L);

			jobMessage.setJobParams(batchJobMap);
			try {
				genericMessageSender.sendMessage(
						"publishProductQueue",
						new GenericMessageCreator((Serializable) jobMessage));
				updateResponse = new UpdateResponse();
				updateResponse.setUpdatedIds(productVrsnViewIdArray);
				List<ProductVrsnView> renderProductVrsnViewList = new ArrayList<ProductVrsnView>();
				updateResponse.setDomainObjects(renderProductVrsnViewList);
				updateResponse
						.setDetailedMessage(I18NUtil
								.getDetailedMessage(
										"EXCEPTION_LOADER_PRODUCT_VRSN_SCHEDULED_FOR_PUBLISH_SUCCESSFUL",
										new Object[] {}));
				return updateResponse;
			} catch (Exception e) {
				logger.error(e);
				logger.info("JMS EXCEPTION -> **** PUBLISHING SYNCRONOUSLY ***");
				e.printStackTrace();
			}
		}
		// Publish the products one by one.

		int lockFalg = 0;
		int nonBuildFalg = 0;
		int rebuildRequired = 0;
		int publishFalg = 0;

		for (int i = 0; i < productVrsnViewIdArray.length; i++) {
			Date newEndDate = null;
			ProductVrsn exUpdateProduct = null;
			ProductVrsnView nextProductVrsn = null;
			ProductVrsnView productVrsnWithSameEffDate = null;
			boolean exProductDateFailFalg = false;
			boolean prvPrdEndDateUpdated = false;
			boolean updateprd = true;
			Date alEndDate = null;
			// The common date is cut to midnight, so the day comparisons below ignore the time of
			// day.
			if (commonEffDate != null) {
				Calendar commonEffDateCal = Calendar.getInstance();
				commonEffDateCal.setTime(commonEffDate);
				commonEffDateCal.set(Calendar.HOUR_OF_DAY, 0);
				commonEffDateCal.set(Calendar.MINUTE, 0);
				commonEffDateCal.set(Calendar.SECOND, 0);
				commonEffDateCal.set(Calendar.MILLISECOND, 0);
				commonEffDate = commonEffDateCal.getTime();
			}
			// Loads the version entity that is changed and saved below.
			productVrsnView = getProductVrsnDAO().findById(
					productVrsnViewIdArray[i], false);
			alEndDate = productVrsnView.getAircraftLayout().getEndDate();
			// A common date after the layout's end date cannot be used for this version. For
			// example, a layout ending 30 June and a common date of 1 July skip it.
			if (commonEffDate != null
					&& alEndDate != null
					&& DateUtil.compareDateWithoutTime(alEndDate,
							commonEffDate) < 0) {
				invalidCommonEffDate++;
				continue;
			}

			// Skips happen in this order: locked, never built, built but changed since, already
			// published. Each skip counts only under its first reason.
			if (productVrsnView.getIsLocked() != 0L) {
				lockFalg++;
				continue;
			}
			if (productVrsnView.getBuildDate() == null) {
				nonBuildFalg++;
				continue;
			}
			if (productVrsnView.getBuildDate() != null
					&& productVrsnView.getIsChanged() != null
					&& productVrsnView.getIsChanged() == 1L) {
				rebuildRequired++;
				continue;
			}
			// Comparison by status id against the PUBLISHED status found above.
			Long fromStatusId = productVrsnView.getProductStatus().getId();
			String fromStatus = null;
			if (Objects.equals(fromStatusId, publishWorkflowStatus.getId())) {
				fromStatus = "PUBLISHED";
				publishFalg++;
				continue;
			}
			// The view row gives library and layout ids, dates and status for the neighbour
			// lookups.
			ProductVrsnView publiProductVrsnView = getProductVrsnViewDAO()
					.getById(productVrsnView.getId());
			ProductVrsnView exTestProductVrsnView = null;
			nextProductVrsn = null;
			productVrsnWithSameEffDate = null;
			prvPrdEndDateUpdated = false;
			Calendar nextProdEffDate = null;
			// A published version of the same library and layout starting on the same day blocks
			// publishing. When a common date is given, it replaces the version's own effective
			// date in every lookup below.
			if (commonEffDate == null) {
				productVrsnWithSameEffDate = getProductVrsnViewDAO()
						.getPublishedProductByEffDate(
								sessionContext,
								publiProductVrsnView.getAircraftLayoutId(),
								publiProductVrsnView.getProductLibraryId(),
								publiProductVrsnView.getEffDate());
			} else {
				productVrsnWithSameEffDate = getProductVrsnViewDAO()
						.getPublishedProductByEffDate(
								sessionContext,
								publiProductVrsnView.getAircraftLayoutId(),
								publiProductVrsnView.getProductLibraryId(),
								commonEffDate);
			}
			if (productVrsnWithSameEffDate != null) {
				exProductDateFailFalg = true;
				updateprd = false;
			}
			// Dates of neighbouring versions are fitted only when this version is not yet
			// published and nothing blocks it.
			if (!Objects.equals(publiProductVrsnView.getProductStatusId(), publishWorkflowStatus
					.getId()) && updateprd) {
				Calendar prodEffDate = Calendar.getInstance();
				if (commonEffDate != null) {
					prodEffDate.setTime(commonEffDate);
				} else {
					prodEffDate.setTime(publiProductVrsnView.getEffDate());
				}
				if (commonEffDate != null) {
					exTestProductVrsnView = getProductVrsnViewDAO()
							.getPrevPublishedProduct(
									sessionContext,
									publiProductVrsnView.getAircraftLayoutId(),
									publiProductVrsnView.getProductLibraryId(),
									commonEffDate);
				} else {
					exTestProductVrsnView = getProductVrsnViewDAO()
							.getPrevPublishedProduct(
									sessionContext,
									publiProductVrsnView.getAircraftLayoutId(),
									publiProductVrsnView.getProductLibraryId(),
									publiProductVrsnView.getEffDate());
				}
				// A previous published version other than this one is cut back so it ends the day
				// before this one starts. Example: today is 1 June and this version starts 10
				// June, so an open-ended previous version from 1 May gets an end of 9 June. The
				// cut is refused, and this version fails on dates, in three cases. These are a new
				// end before today, a new end before the previous version's own start, or a
				// previous version whose end (or, if open-ended, this version's start) is not
				// after today.
				if (exTestProductVrsnView != null
						&& !Objects.equals(exTestProductVrsnView.getId(), publiProductVrsnView
								.getId())) {

					prodEffDate.set(Calendar.HOUR_OF_DAY, 0);
					prodEffDate.set(Calendar.MINUTE, 0);
					prodEffDate.set(Calendar.SECOND, 0);
					prodEffDate.set(Calendar.MILLISECOND, 0);
					exUpdateProduct = getProductVrsnDAO()
							.getById(exTestProductVrsnView.getId());
					prvPrdEndDateUpdated = false;
					// The four end-date combinations cover every case. This branch therefore runs
					// whenever no common date is given, and the else branch whenever one is.
					if (commonEffDate == null
							&& ((publiProductVrsnView.getEndDate() == null && exUpdateProduct
									.getEndDate() == null)
									|| (exUpdateProduct.getEndDate() != null && publiProductVrsnView
											.getEndDate() == null)
									|| (publiProductVrsnView.getEndDate() != null && exUpdateProduct
											.getEndDate() != null)
									|| (exUpdateProduct.getEndDate() == null && publiProductVrsnView
											.getEndDate() != null))) {
						// The previous version is cut only when it reaches this start: either
						// open-ended and starting earlier, or ending on or after this start.
						if (((exUpdateProduct.getEndDate() == null && DateUtil
								.compareDateWithoutTime(publiProductVrsnView
										.getEffDate(), exUpdateProduct
										.getEffDate()) > 0)
								|| (DateUtil
										.compareDateWithoutTime(exUpdateProduct
												.getEndDate(),
												publiProductVrsnView
														.getEffDate()) >= 0))) {
							// One day before this version's start becomes the candidate end of the
							// previous one.
							prodEffDate.add(Calendar.DATE, -1);
							newEndDate = prodEffDate.getTime();
							if ((DateUtil.compareDateWithoutTime(newEndDate,
									DateUtil.getDate()) >= 0)
									&& (DateUtil.compareDateWithoutTime(
											newEndDate, exUpdateProduct
													.getEffDate()) >= 0)
									&& ((exUpdateProduct.getEndDate() == null && DateUtil
											.compareDateWithoutTime(
													publiProductVrsnView
															.getEffDate(),
													DateUtil.getDate()) > 0) || (exUpdateProduct
											.getEndDate() != null && DateUtil
											.compareDateWithoutTime(
													exUpdateProduct.getEndDate(),
													DateUtil.getDate()) > 0))) {
								exUpdateProduct.setEndDate(newEndDate);
								exProductDateFailFalg = false;
								updateprd = true;
								prvPrdEndDateUpdated = true;
							} else {
								exProductDateFailFalg = true;
								updateprd = false;
							}
						}
					} else {
						if (commonEffDate != null
								&& ((publiProductVrsnView.getEndDate() == null && exUpdateProduct
										.getEndDate() == null)
										|| (exUpdateProduct.getEndDate() != null && publiProductVrsnView
												.getEndDate() == null)
										|| (publiProductVrsnView.getEndDate() != null && exUpdateProduct
												.getEndDate() != null) || (exUpdateProduct
										.getEndDate() == null && publiProductVrsnView
										.getEndDate() != null))) {
							// Same rule as the branch above, with the common date in place of this
							// version's effective date.
							if ((exUpdateProduct.getEndDate() == null && DateUtil
									.compareDateWithoutTime(commonEffDate,
											exUpdateProduct.getEffDate()) > 0)
									|| (DateUtil.compareDateWithoutTime(
											exUpdateProduct.getEndDate(),
											commonEffDate) >= 0)) {
								prodEffDate.add(Calendar.DATE, -1);
								newEndDate = prodEffDate.getTime();
								if ((DateUtil.compareDateWithoutTime(newEndDate,
										DateUtil.getDate()) >= 0)
										&& (DateUtil.compareDateWithoutTime(
												newEndDate, exUpdateProduct
														.getEffDate()) >= 0)
										&& ((exUpdateProduct.getEndDate() == null && DateUtil
												.compareDateWithoutTime(
														commonEffDate,
														DateUtil.getDate()) > 0) || (exUpdateProduct
												.getEndDate() != null && DateUtil
												.compareDateWithoutTime(
														exUpdateProduct
																.getEndDate(),
														DateUtil.getDate()) > 0))) {
									exUpdateProduct.setEndDate(newEndDate);
									exProductDateFailFalg = false;
									updateprd = true;
									prvPrdEndDateUpdated = true;
								} else {
									exProductDateFailFalg = true;
									updateprd = false;
								}
							}
						}
					}
				}
				// Once the previous version fits, the next published version after this start sets
				// this version's end.
				if (!exProductDateFailFalg) {
					if (commonEffDate == null) {
						nextProductVrsn = getProductVrsnViewDAO()
								.getNextPublishedProduct(
										sessionContext,
										publiProductVrsnView
												.getAircraftLayoutId(),
										publiProductVrsnView
												.getProductLibraryId(),
										publiProductVrsnView.getEffDate());
					} else {
						nextProductVrsn = getProductVrsnViewDAO()
								.getNextPublishedProduct(
										sessionContext,
										publiProductVrsnView
												.getAircraftLayoutId(),
										publiProductVrsnView
												.getProductLibraryId(),
										commonEffDate);
					}
				}

				// When a later published version exists, this one is made to end the day before it
				// starts; for example, a next start of 1 July gives an end of 30 June. That
				// happens when this version is open-ended, reaches the next start, or has its
				// dates in the wrong order. The new end must not be before today or before this
				// version's start, otherwise the version fails on dates.
				if (nextProductVrsn != null
						&& !Objects.equals(nextProductVrsn.getId(), publiProductVrsnView
								.getId())) {
					nextProdEffDate = Calendar.getInstance();
					nextProdEffDate.setTime(nextProductVrsn.getEffDate());

					nextProdEffDate.set(Calendar.HOUR_OF_DAY, 0);
					nextProdEffDate.set(Calendar.MINUTE, 0);
					nextProdEffDate.set(Calendar.SECOND, 0);
					nextProdEffDate.set(Calendar.MILLISECOND, 0);
					if (publiProductVrsnView.getEndDate() == null
							|| DateUtil.compareDateWithoutTime(
									publiProductVrsnView.getEndDate(),
									nextProductVrsn.getEffDate()) >= 0
							|| (commonEffDate != null && (DateUtil
									.compareDateWithoutTime(commonEffDate,
											publiProductVrsnView.getEndDate()) > 0))
							|| (commonEffDate == null && (DateUtil
									.compareDateWithoutTime(
											publiProductVrsnView.getEffDate(),
											publiProductVrsnView.getEndDate()) > 0))) {
						// One day before the next version's start.
						nextProdEffDate.add(Calendar.DATE, -1);
						if (commonEffDate != null) {

							if ((DateUtil.compareDateWithoutTime(
									nextProdEffDate.getTime(), DateUtil
											.getDate()) >= 0)
									&& (DateUtil.compareDateWithoutTime(
											nextProdEffDate.getTime(),
											commonEffDate) >= 0)) {
								productVrsnView.setEndDate(nextProdEffDate
										.getTime());
							} else {
								exProductDateFailFalg = true;
								updateprd = false;
							}
						} else {
							if (((DateUtil.compareDateWithoutTime(nextProdEffDate
									.getTime(), DateUtil.getDate()) >= 0) && (DateUtil
									.compareDateWithoutTime(nextProdEffDate
											.getTime(),
											publiProductVrsnView.getEffDate()) >= 0))) {
								productVrsnView.setEndDate(nextProdEffDate
										.getTime());
							} else {
								exProductDateFailFalg = true;
								updateprd = false;
							}
						}
					}
				} else {
					// With a common date and no later version, the version takes the common date
					// as its start and runs to the layout's end date.
					if (commonEffDate != null && nextProductVrsn == null
							&& !exProductDateFailFalg) {
						productVrsnView.setEffDate(commonEffDate);
						productVrsnView.setEndDate(alEndDate);
						exProductDateFailFalg = false;
						updateprd = true;
					}
				}
			}
			// Status, publish date and published number are set on the entity here, but only
			// written by the update further down.
			if (!exProductDateFailFalg && updateprd) {
				// The log records the status the version is leaving, read fresh from the database,
				// together with the note given for this id.
				if (fromWorkflow) {
					productworkflowLog = new ProductWorkflowLog();
					productworkflowLog.setToWorkflowStatus(publishWorkflowStatus);
					WorkflowStatus productWorkflowStatus = getWorkflowStatusDAO()
							.findById(productVrsnView.getProductStatus().getId(), false);
					fromStatus = productWorkflowStatus.getPresentWorkflowStatusType().
	                        getWorkflowStatusTypeCode();
					productworkflowLog.setFromWorkflowStatus(productWorkflowStatus);
					productworkflowLog.setProductVrsn(productVrsnView);
					productworkflowLog.setStatusChangeDate(DateUtil.getDate());
					productworkflowLog.setStatusChangeDesc(workflowNote[i]);
				} 
				productVrsnView.setProductStatus(publishWorkflowStatus);
				productVrsnView.setPublishDate(DateUtil.getDate());
				// A blank published number defaults to the version number as text, so 3.0 becomes
				// "3.0".
				if (publiProductVrsnView.getPublishedVersionNo() == null
						|| publiProductVrsnView.getPublishedVersionNo()
								.equals("")) {
					productVrsnView.setPublishedVersionNo(publiProductVrsnView
							.getProductVersionNo().toString());
				}
				// A common date later than the version's end date would leave it ending before it
				// starts, so the end moves to the layout's end date.
				if (commonEffDate != null) {
					productVrsnView.setEffDate(commonEffDate);
					if (DateUtil.compareDateWithoutTime(productVrsnView
							.getEffDate(), productVrsnView.getEndDate()) > 0) {
						productVrsnView.setEndDate(alEndDate);
					}
				}
				// Containers used by this version are published along with it, and their ids go
				// into effectedCntrs for the response. A failure here is only logged.
				try {
					autoPublishContainer(sessionContext, productVrsnView,
							effectedCntrs);
				} catch (Exception ex) {
					if (logger.isDebugEnabled()) {
						logger
								.debug(new StringBuilder(
										"Exception while auto publishing containers -->")
										.append(ex.getMessage()).toString());
					}
					if (logger.isInfoEnabled()) {
						logger
								.info(new StringBuilder(
										"Exception while auto publishing containers -->")
										.append(ex.getMessage()).toString());
					}
				}
			}
			// exDateIssue counts date failures only until the first version is saved; after that,
			// any item resets it to 0. Its final check therefore fires only when every version
			// failed on dates.
			if (exProductDateFailFalg && !commonEffDateUpdated) {
				exDateIssue++;
			} else {
				exDateIssue = 0;
				if (updateprd) {
					commonEffDateUpdated = true;
					// Stores the version with its new status and dates. The previous version's
					// shortened end date is written after it, further down.
					productVrsnView = getProductVrsnDAO().update(
							sessionContext, productVrsnView);
					// For a direct publish, the emails describe an APPROVED to PUBLISHED change.
					// From the workflow, the caller's from-status for this index is used.
					fromStatus = "APPROVED";
					String workflowNotes = "";

					if (getNotificationManager() != null) {
						// The workflow log is inserted only inside this notification branch, so it
						// depends on a notification manager being set. An insert failure is only
						// logged.
						if (fromWorkflow) {
							fromStatus = fromWorkflowStatus[i];
							workflowNotes = workflowNote[i];
							try {
		                        getProductWorkflowLogDAO().insert(sessionContext, productworkflowLog);
		                    } catch (Exception e) {
		                        if (logger.isEnabledFor(Level.WARN)) {
		                            logger.warn("Failed to update the WorkFlow Status For Product Id By"
		                                    .intern().concat(
		                                            productVrsnView.getId()
		                                                    .toString()));
		                        }
		                    }
						}
						String mailSubject = null;
						mailSubject = workFlowMailSubject(sessionContext,
								productVrsnView.getProductCode(),
								productVrsnView.getProductVersionNo()
										.toString(), fromStatus,
								"PUBLISHED", workflowNotes,
								productVrsnView);
						String emailSubject = null;
						emailSubject = workFlowEmailSubject(sessionContext,
								productVrsnView.getProductCode(),
								productVrsnView.getProductVersionNo()
										.toString(), fromStatus,
								"PUBLISHED", workflowNotes,
								productVrsnView);
						// Draft auto-creation has two cases. Non-service-driven versions need
						// LOADER_PRODUCT_AUTO_DRAFT_CREATE and a positive gap. Service-driven ones
						// need the SDL preference and a positive gap, but autoCreateDraftProduct
						// itself queues a job only when autoCreate is true.
						Long isSdl = productVrsnView.getIsServiceDriven();
						if ((isSdl != null) && (isSdl.equals(0L))) {
							if (autoCreate && dateGap > 0) {
								autoCreateDraftProduct(sessionContext,
										productVrsnView, autoCreate,
										autoCreatExist, dateGap, commonEffDate);
							}
						} else {
							if (dateGap > 0 && autoSdlProductCreate) {
								autoCreateDraftProduct(sessionContext,
										productVrsnView, autoCreate,
										autoCreatExist, dateGap, commonEffDate);
							}
						}
						sendEmailForCaterer(sessionContext, productVrsnView,
								mailSubject, emailSubject);
					}
					// The previous version's new end date is saved only if its cut succeeded for
					// this version.
					if (exUpdateProduct != null && exUpdateProduct.getId() > 0
							&& !exProductDateFailFalg && prvPrdEndDateUpdated) {
						getProductVrsnDAO().update(sessionContext, exUpdateProduct);
					}
					publishedPVIds[index++] = productVrsnView.getId();
				}
			}
		}

		// Each same-reason check compares a counter with the total number of ids. For example, 3
		// ids all locked throw the locked message, while 1 locked and 2 never built fall through
		// to the combined check below.
		if (lockFalg == productVrsnViewIdArray.length) {
			throw new LoaderException("EXCEPTION_LOADER_PRODUCT_VRSN_LOCKED",
					new Object[] {}, new Exception());
		}
		if (nonBuildFalg == productVrsnViewIdArray.length) {
			throw new LoaderException("PRODUCT_WORKFLOW_PUBLISH_FAILED",
					new Object[] {}, new Exception());
		}
		if (rebuildRequired == productVrsnViewIdArray.length) {
			throw new LoaderException(
					"PRODUCT_DRAFT_STATUS_CHANGE_REBUILD_FAILED",
					new Object[] {}, new Exception());
		}
		if (publishFalg == productVrsnViewIdArray.length) {
			throw new LoaderException("PRODUCT_ALREADY_PUBLISH_FAILED",
					new Object[] {}, new Exception());
		}
		if (exDateIssue == productVrsnViewIdArray.length) {
			throw new LoaderException(
					"PRODUCT_PRE_PRODUCT_ENDDATE_UPDATE_FAILED",
					new Object[] {}, new Exception());
		}
		if (invalidCommonEffDate == productVrsnViewIdArray.length) {
			throw new LoaderException("INVALID_COMMON_EFFECTIVE_DATE",
					new Object[] {}, new Exception());
		}
		// Throws PRODUCT_ALL_REASON_PUBLISH_FAILED when the counted failures of all kinds add up
		// to the number of ids.
		int totalFail = lockFalg + nonBuildFalg + publishFalg + exDateIssue
				+ rebuildRequired + invalidCommonEffDate;
		if (totalFail == productVrsnViewIdArray.length) {
			throw new LoaderException("PRODUCT_ALL_REASON_PUBLISH_FAILED",
					new Object[] {}, new Exception());
		}
		// The response lists the current view rows of every requested id, published or not.
		List<ProductVrsnView> productVrsnViewList = getProductVrsnViewDAO()
				.getProductVrnViewList(sessionContext, productVrsnViewIdArray);
		updateResponse = new UpdateResponse();
		if (productVrsnViewList != null && !productVrsnViewList.isEmpty()) {
			updateResponse.setDomainObjects(productVrsnViewList);
		}
		updateResponse.setUpdatedIds(productVrsnViewIdArray);
		updateResponse
				.setDetailedMessage(I18NUtil
						.getDetailedMessage(
								"EXCEPTION_LOADER_PRODUCT_VRSN_PUBLISHED_SUCCESSFUL",
								new Object[] {}));
		if (effectedCntrs != null && effectedCntrs.size() > 0) {
			updateResponse.setPublishedIds(effectedCntrs.toArray(new Long[0]));
		}
		// If the published products' library is in use, refresh the
		// departure board view
		if (publishedPVIds.length > 0 && getProductLibraryDAO()
				.productLibraryUsed(sessionContext, 0L, publishedPVIds, true)) {
			getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
		}
		return updateResponse;
	}

	/**
	 * Sends the published-version mail to caterers serving the departure stations of flights that
	 * use this version. That happens when the PRODUCT_VERSION_PUBLISHED_EMAIL_TO_CATERER template
	 * is active and the carrier has email enabled for it. Otherwise, or when no addresses are
	 * found, the mail is sent without explicit addresses.
	 */
	private void sendEmailForCaterer(final SessionContext sessionContext, final ProductVrsn productVrsn,
			final String emailContent, final String emailSubject) {
		String emailIdsForCaterers = null;
		String stationStr = null;
		EmailTemplateConfig emailTemplateConfig = emailTemplateConfigDAO.findByEmailTemplateConfigCode(
				sessionContext, "PRODUCT_VERSION_PUBLISHED_EMAIL_TO_CATERER");
		CarrierEmailConfig catererEmailConfig = null;
		if (emailTemplateConfig != null)
			catererEmailConfig = emailTemplateConfigDAO.findCarrierEmailConfigByEmailTemplateConfigId(sessionContext,
					emailTemplateConfig.getId());
		if (catererEmailConfig != null && emailTemplateConfig.getIsActive().equals(1L)
				&& catererEmailConfig.getIsEmailEnabled().equals(1L)) {
			// Station codes come back as one string, passed unchanged to the notification manager
			// to resolve addresses.
			stationStr = this.getFlightScheduleDAO().getDepStationCodes(sessionContext, "PRODUCT", productVrsn.getId());
			if (stationStr != null && stationStr.length() > 0)
				emailIdsForCaterers = this.getNotificationManager()
						.getEmailIdsForCaterersBasedOnStations(sessionContext, stationStr);

		}
		if (emailIdsForCaterers != null && emailIdsForCaterers.length() > 0) {
			this.sendMailforWorkFlow(sessionContext, emailContent, emailIdsForCaterers, productVrsn, emailSubject);
		} else {
			this.sendMailforWorkFlow(sessionContext, emailContent, null, productVrsn, emailSubject);
		}

	}

	/**
	 * Tells whether the version's validity window overlaps a publication's; a null end means
	 * open-ended, and the common date replaces the version's start when given. Example: version 1
	 * Jan to 31 Mar and publication 1 Mar to 30 Jun overlap, because the publication starts before
	 * the version ends and the version starts before the publication ends. Both ends null returns
	 * true at once. Other combinations with a missing start date return false.
	 */
	private boolean publishProductValidate(final SessionContext sessionContext, final ProductVrsn productVrsn,
			final Publication publication, final Date commonEffDate) {
		Date productVrsnEffDate = null;
		boolean publiFalg = false;
		if (commonEffDate != null)
			productVrsnEffDate = commonEffDate;
		else
			productVrsnEffDate = productVrsn.getEffDate();
		final Date productVrsnEndDate = productVrsn.getEndDate();
		final Date publicationEffDate = publication.getEffDate();
		final Date publicationEndDate = publication.getEndDate();
		if (publicationEndDate == null && productVrsnEndDate == null) {
			return true;
		} else if ((productVrsnEffDate != null && publicationEffDate != null && publicationEndDate != null)
				&& productVrsnEndDate == null) {
			final int effProdutEndPubCompare = DateUtil.compareDateWithoutTime(productVrsnEffDate, publicationEndDate);
			if (effProdutEndPubCompare <= 0) {
				return true;
			} else {
				return false;
			}
		} else if ((productVrsnEffDate != null && publicationEffDate != null) && publicationEndDate == null
				&& productVrsnEndDate != null) {
			final int effProdutEndPubCompare = DateUtil.compareDateWithoutTime(publicationEffDate, productVrsnEndDate);
			if (effProdutEndPubCompare <= 0) {
				return true;
			} else {
				return false;
			}
		} else if ((productVrsnEffDate != null && publicationEffDate != null && publicationEndDate != null)
				&& productVrsnEndDate != null) {
			boolean falg = false;
			boolean falgChild = false;
			final int effPubEndProdCompare = DateUtil.compareDateWithoutTime(publicationEffDate, productVrsnEndDate);
			if (effPubEndProdCompare <= 0) {
				falg = true;
				final int effProdutEffPubCompare = DateUtil.compareDateWithoutTime(productVrsnEffDate,
						publicationEndDate);
				if (effProdutEffPubCompare <= 0) {
					falgChild = true;
				} else {
					falgChild = false;
				}
				if (falg && falgChild) {
					return true;
				} else {
					return false;
				}

			} else {
				final int effProdutEffPubCompare = DateUtil.compareDateWithoutTime(productVrsnEffDate,
						publicationEffDate);
				final int endProdutEndPubCompare = DateUtil.compareDateWithoutTime(productVrsnEndDate,
						publicationEffDate);
				boolean falgx = false;
				boolean falgz = false;
				if (effProdutEffPubCompare <= 0) {
					falgx = true;
				}
				if (endProdutEndPubCompare >= 0) {
					falgz = true;
				}
				if (falgx && falgz) {
					return true;
				} else {
					return false;
				}
			}

		}
		return publiFalg;

	}

	/**
	 * Delegates to the DAO for all versions of one library on one layout.
	 */
	public List<ProductVrsn> findByProductLibraryIdAndAircraftLayout(final SessionContext sessionContext,
			final Long productLibraryId, final Long aircraftLayoutId) {

		return productVrsnDAO.findByProductLibraryIdAndAircraftLayoutId(sessionContext, productLibraryId,
				aircraftLayoutId);

	}

	/**
	 * Relabelling is done entirely by ModuleStowageManager for the given version ids.
	 */
	public UpdateResponse relabelProductVersions(final SessionContext sessionContext, final Long... productVrsnViewIdArray)
			throws GenericBusinessException {
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder("Entering  lockProductVersions  Method").append(this.getClass().getName())
					.toString());
		}
	return moduleStowageManager.relabelModuleStowageForProducts(sessionContext, productVrsnViewIdArray);
	}

	/**
	 * Collects ILE details for a version from two sources and merges them. The first source is the
	 * flight schedule products of its library and layout. The second is the flight schedules of
	 * the layout's aircraft type whose configuration matches one of the layout's SSIM strings. The
	 * date-filtered queries are used when either date is given or the session has a caterer;
	 * otherwise the unfiltered ones are used. The HashSet removes duplicates by
	 * ILEProductDetailsVO equality and loses the original order.
	 */
	public List<ILEProductDetailsVO> getProductDetailsForILENew(final SessionContext sessionContext,final Long productVrsnId, final Date effDate, final Date endDate)
			throws GenericBusinessException, SQLException, ClassNotFoundException {

		final ProductVrsn productVrsn = this.getProductVrsnDAO().getById(productVrsnId);
		final Long productLibraryId = productVrsn.getProductLibrary().getId();

		final Set<AircraftConfig> aircraftConfigSet = productVrsn.getAircraftLayout().getAircraftConfigs();
		final String[] ssimString = new String[aircraftConfigSet.size()];
		List<ILEProductDetailsVO> iLEProductDetailsVO = new ArrayList<ILEProductDetailsVO>();
		List<ILEProductDetailsVO> flightScheduleList = new ArrayList<ILEProductDetailsVO>();
		List<ILEProductDetailsVO> flightScheduleProductList = new ArrayList<ILEProductDetailsVO>();
		Set<ILEProductDetailsVO> FlightScheduleSet = new HashSet<ILEProductDetailsVO>();
		
		int j = 0;
		if (productVrsn.getAircraftLayout() != null && productLibraryId > 0) {
			if(effDate != null || endDate != null || (sessionContext.getCatererId() != null && sessionContext.getCatererId() > 0)) {
				iLEProductDetailsVO = this.getFlightScheduleProductDAO().getFlightSchePrdtByAcraftLayoutAndPdct(sessionContext,
						productVrsnId, productVrsn.getAircraftLayout().getId(), productLibraryId, effDate, endDate);
				flightScheduleProductList.addAll(iLEProductDetailsVO);
			}else {
				iLEProductDetailsVO = this.getFlightScheduleProductDAO().getFlightSchePrdtByAcraftLayoutAndPdct(sessionContext,
						productVrsnId, productVrsn.getAircraftLayout().getId(), productLibraryId);
				flightScheduleProductList.addAll(iLEProductDetailsVO);
			}
		}
		for (final AircraftConfig aircraftConfig : aircraftConfigSet) {
			ssimString[j] = aircraftConfig.getSsimString();
			j++;
		}
		// A layout without aircraft configurations leaves ssimString empty, and the schedule query
		// by aircraft type is skipped.
		if (ssimString.length != 0) {
			if(effDate != null || endDate != null || (sessionContext.getCatererId() != null && sessionContext.getCatererId() > 0)) {
				flightScheduleList =this.getFlightScheduleDAO().getFlightScheduleByAircraftTypeNew(sessionContext,
						productVrsnId, productVrsn.getAircraftLayout().getAircraftType().getId(), productLibraryId, effDate,
						endDate, ssimString);
				flightScheduleProductList.addAll(flightScheduleList);
			}else {
				flightScheduleList =this.getFlightScheduleDAO().getFlightScheduleByAircraftTypeNew(sessionContext,
						productVrsnId, productVrsn.getAircraftLayout().getAircraftType().getId(), productLibraryId, ssimString);
				flightScheduleProductList.addAll(flightScheduleList);
			}

		}
		// remove duplicates
		FlightScheduleSet.addAll(flightScheduleProductList);
		flightScheduleProductList.clear();
		flightScheduleProductList.addAll(FlightScheduleSet);
		
		return flightScheduleProductList;
	}

	/**
	 * Copies a version within its own layout into the given source library, which may be the
	 * version's own or another. Nothing is copied unless that library has an active AL product
	 * link on the layout; the response then carries a does-not-exist message and a null domain
	 * object. A copy is saved with isChanged 1 and an end date equal to the layout's, plus today
	 * as its start when isExpired. It then gets its companion module, module galleys, product note
	 * and galley drawing.
	 */
	public CopyProductInsertResponse copyProductVrsnWithinSameAircraftLayout(final SessionContext sessionContext,
			final Long productTobeCopiedId, final Long sourceProductLibraryId, final boolean moduleStructureOnly,final boolean isExpired)
					throws GenericBusinessException {
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder("Entering  copyProductVrsnWithinSameAircraftLayout  Method")
					.append(this.getClass().getName()).toString());
		}
		if (productTobeCopiedId == null) {
			throw new ProductException("COPY_PRODUCT_VRSN_INVALID_OBJECT", new Object[] {}, new Throwable());
		}

		if (sourceProductLibraryId == null) {
			throw new ProductException("COPY_SOURCE_PRODUCT_VRSN_INVALID_OBJECT", new Object[] {}, new Throwable());
		}

		final ProductVrsn productVrsnToBeCopied = this.getProductVrsnDAO().getById(productTobeCopiedId);
		if (productVrsnToBeCopied == null) {
			throw new ProductException("COPY_PRODUCT_VRSN_INVALID_OBJECT", new Object[] {}, new Throwable());
		}

		final ProductLibrary sourceProductLibrary = this.getProductLibraryDAO()
				.getById(sourceProductLibraryId);
		if (sourceProductLibrary == null) {
			throw new ProductException("COPY_PRODUCT_VRSN_INVALID_OBJECT", new Object[] {}, new Throwable());
		}

		ProductVrsn newProductVrsn = null;

		// copy only if the source product is active in the aircraft layout
		if (!this.getAlProductDAO().findActiveAlProductByProductAndAlId(sessionContext, sourceProductLibraryId,
				productVrsnToBeCopied.getAircraftLayout().getId()).isEmpty()) {
			// Builds the unsaved copy. It is inserted below after its dates are set.
			newProductVrsn = this.copyProductVersionWithinSameAircraftLayout(sessionContext, productVrsnToBeCopied,
					sourceProductLibrary, !moduleStructureOnly);
		}
		final CopyProductInsertResponse copyProductInsertResponse = new CopyProductInsertResponse();
		if (newProductVrsn != null) {
			newProductVrsn.setIsChanged(1L);
			if(isExpired) {
				newProductVrsn.setEffDate(DateUtil.getDate());
				newProductVrsn.setEndDate(newProductVrsn.getAircraftLayout().getEndDate());
			}else {
				newProductVrsn.setEndDate(newProductVrsn.getAircraftLayout().getEndDate());
			}
			// The version is inserted before its module, which needs the version as its owner.
			this.getProductVrsnDAO().insert(sessionContext, newProductVrsn);
			if (this.getNotificationManager() != null) {
				this.sendEmailForProductVersionCreation(sessionContext, newProductVrsn);
			}
			final Module newModule = new Module();
			newModule.setModuleCode(newProductVrsn.getProductCode());
			newModule.setModuleName(newProductVrsn.getProductName());
			newModule.setAircraftLayout(newProductVrsn.getAircraftLayout());
			newModule.setEffDate(newProductVrsn.getEffDate());
			// The module's end date is read from the stored layout rather than from the copy's
			// reference.
			newModule.setEndDate(this.getAircraftLayoutDAO().getById(newProductVrsn.getAircraftLayout().getId()).getEndDate());
			newModule.setModuleVersionNo(newProductVrsn.getProductVersionNo());
			newModule.setProductVrsn(newProductVrsn);
			if(newModule.getPaxDependent()==null){
				newModule.setPaxDependent(FALSE);
			}
			newModule.setMealServiceNo(FALSE);
			newModule.setIsServiceDriven(FALSE);
			newModule.setIsLocked(FALSE);
			newModule.setIsChanged(FALSE);
			newModule.setIsCoreModule(FALSE);
			
			try {
				// Any module insert failure becomes PRODUCT_VRSN_ADD_FAILED without the original
				// cause.
				moduleDAO.insert(sessionContext, newModule);
			  }
			catch (Exception e) {
				throw new ProductException("PRODUCT_VRSN_ADD_FAILED", new Object[] {}, new Throwable());
			}
			
			try
			{
				moduleGalleyManager.insertModuleGalley(sessionContext, newModule);
			}
			catch (Exception exception)
			{
				throw new ProductException("PRODUCT_VRSN_ADD_FAILED", new Object[] {}, exception);
			}

			// Only the product note (PRODUCT_VRSN.HAS_PRODUCT_NOTES) is copied; change notes are
			// not.
			final NoteEntity noteEntity = this.getNotesEntityManger().findEntityNote(sessionContext,
					productVrsnToBeCopied.getId(), "PRODUCTVRSNNOTE", "PRODUCT_VRSN.HAS_PRODUCT_NOTES");
			if (noteEntity != null) {
				final NoteEntity newNoteEntity = this.copyNoteEntity(noteEntity, newProductVrsn.getId());
				this.getNotesEntityDAO().insert(sessionContext, newNoteEntity);
			}

			// The galley drawing is copied regardless of the UPDATE_GALLEY_SVG preference.
			// Failures are printed, and the copy stands.
			try {
			
				this.getProductVrsnDAO().copyModuleGalleyDrawing(sessionContext, productTobeCopiedId, newProductVrsn.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}

			copyProductInsertResponse.setObjectIds(new Long[] { newProductVrsn.getId() });
			copyProductInsertResponse.setDetailedMessage(
					I18NUtil.getDetailedMessage("EXCEPTION_LOADER_COPY_PRODUCT_SUCCESSFULL", new Object[] {}));

		} else {
			copyProductInsertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					"EXCEPTION_LOADER_COPY_PRODUCT_SOURCE_PRODUCT_DOES_NOT_EXISTS", new Object[] {}));
		}
		copyProductInsertResponse.setDomainObject(newProductVrsn);
		return copyProductInsertResponse;
	}

	/**
	 * Makes sure the target library has a live AL product link on each target layout before a
	 * copy. The target is the copied version's own layout when isSameAircraftLayout is set, and
	 * otherwise every id in getAircraftLayoutIds. Existing links flagged as deleted are revived,
	 * and a layout with no link gets a new one. Does nothing without a source library id, which
	 * checkWetherProductLibExist fills in.
	 */
	public void insertALProductForNonExist(final SessionContext sessionContext, final CopyProductVO copyProductVO) {
		if (copyProductVO.getSourceProductLibraryId() != null && copyProductVO.getIsSameAircraftLayout()) {// same AL
			final ProductVrsn productVrsnToBeCopied = this.getProductVrsnDAO()
					.getById(copyProductVO.getProductToBeCopiedId());
			final List<AlProduct> alproducts = this.getAlProductDAO().findAlProductByProductAndAlId(sessionContext,
					copyProductVO.getSourceProductLibraryId(), productVrsnToBeCopied.getAircraftLayout().getId());
			if (alproducts != null && alproducts.size() > 0) {
				for (AlProduct alProduct : alproducts) {
					// getIsDeleted must be non-null for this comparison to unbox.
					if (alProduct != null && alProduct.getIsDeleted() == 1) {
						alProduct.setIsDeleted(0L);
						this.getAlProductDAO().update(alProduct);
					}
				}
			} else {
				final AlProduct alProduct = new AlProduct();
				alProduct.setProductLibrary(
						this.getProductLibraryDAO().getById(copyProductVO.getSourceProductLibraryId()));
				alProduct.setAircraftLayout(
						this.getAircraftLayoutDAO().getById(productVrsnToBeCopied.getAircraftLayout().getId()));
				this.getAlProductDAO().insert(sessionContext, alProduct);
			}
		} else {
			// Every listed layout is handled independently, so some may gain new links while
			// others only have theirs revived.
			if (copyProductVO.getSourceProductLibraryId() != null && copyProductVO.getAircraftLayoutIds().length > 0) {
				for (Long alId : copyProductVO.getAircraftLayoutIds()) {
					final List<AlProduct> alproducts = this.getAlProductDAO().findAlProductByProductAndAlId(sessionContext,
							copyProductVO.getSourceProductLibraryId(), alId);
					if (alproducts != null && alproducts.size() > 0) {
						for (AlProduct alProduct : alproducts) {
							if (alProduct != null && alProduct.getIsDeleted() == 1) {
								alProduct.setIsDeleted(0L);
								this.getAlProductDAO().update(alProduct);
							}
						}
					} else {
						final AlProduct alProduct = new AlProduct();
						alProduct.setProductLibrary(
								this.getProductLibraryDAO().getById(copyProductVO.getSourceProductLibraryId()));
						alProduct.setAircraftLayout(this.getAircraftLayoutDAO().getById(alId));
						this.getAlProductDAO().insert(sessionContext, alProduct);
					}
				}

			}
		}

	}

	/**
	 * Resolves the copy's target library from its code and writes its id into copyProductVO. An
	 * existing library that is flagged as deleted, or whose end date has passed, is revived by
	 * clearing both. A missing one is created with the VO's code and name, the category and type
	 * of the copied version's library, today's start, and not service-driven. A null or empty code
	 * leaves the VO unchanged.
	 */
	public void checkWetherProductLibExist(final SessionContext sessionContext, final CopyProductVO copyProductVO) {
		if (copyProductVO.getSourceProductLibraryCode() != null
				&& !copyProductVO.getSourceProductLibraryCode().equals("")) {
			final ProductLibrary productLibrary = this.getProductLibraryDAO()
					.findProductLibByCode(copyProductVO.getSourceProductLibraryCode(), sessionContext.getCarrierId());
			Long productLibraryId = 0l;
			if (productLibrary != null && productLibrary.getId() != null) {
				// Example: a library that ended yesterday gets its end date cleared and is used
				// again.
				if (productLibrary.getIsDeleted() == 1 || (productLibrary.getEndDate() != null
						&& DateUtil.compareDateWithoutTime(productLibrary.getEndDate(), new Date()) < 0)) {
					productLibrary.setIsDeleted(0L);
					productLibrary.setEndDate(null);
					this.getProductLibraryDAO().update(sessionContext, productLibrary);
				}
				copyProductVO.setSourceProductLibraryId(productLibrary.getId());
			} else {
				final ProductLibrary prodLib = new ProductLibrary();
				prodLib.setProductCode(copyProductVO.getSourceProductLibraryCode());
				prodLib.setProductName(copyProductVO.getSourceProductLibraryName());
				prodLib.setProductCategory(
						this.getProductVrsnDAO().getById(copyProductVO.getProductToBeCopiedId())
								.getProductLibrary().getProductCategory());
				prodLib.setProductType(
						this.getProductVrsnDAO().getById(copyProductVO.getProductToBeCopiedId())
								.getProductLibrary().getProductType());
				prodLib.setEffDate(DateUtil.getDate());
				prodLib.setIsServiceDriven(0L);
				// The insert returns the new library's id, which the later copy steps read from
				// the VO.
				productLibraryId = this.getProductLibraryDAO().insert(sessionContext, prodLib);
				copyProductVO.setSourceProductLibraryId(productLibraryId);
			}
		}
	}

	/**
	 * Builds, without saving, the new version for a same-layout copy. Code, name and description
	 * come from the target library, and layout and concept from the source. It starts today with
	 * all flags off, weight 0 and the initial product status. The number is the highest existing
	 * for the target library and layout plus 1 (2.0 gives 3.0 and published "3"), or 1 when there
	 * is none. Product modules keep pointing at the source's modules, while configurations and pax
	 * counts become new rows dated today.
	 */
	private ProductVrsn copyProductVersionWithinSameAircraftLayout(
			SessionContext sessionContext, ProductVrsn vrsnToBeCopied,
			ProductLibrary sourceProductLibrary,
			boolean copyProductContentsAlso) throws ProductException {
		if (logger.isInfoEnabled()) {
			logger.info("Entering  copyProductVersionWithinSameAircraftLayout  Method"
					+ getClass().getName());
		}
		ProductVrsn newProductVrsn = new ProductVrsn();
		newProductVrsn.setCarrierId(sessionContext.getCarrierId());
		newProductVrsn.setProductCode(sourceProductLibrary.getProductCode());
		newProductVrsn.setProductName(sourceProductLibrary.getProductName());
		newProductVrsn.setProductDesc(sourceProductLibrary.getProductDesc());
		newProductVrsn.setAircraftLayout(vrsnToBeCopied.getAircraftLayout());
		newProductVrsn.setConcept(vrsnToBeCopied.getConcept());
		newProductVrsn.setEffDate(DateUtil.getDate());
		newProductVrsn.setHasChangeNotes(FALSE);
		newProductVrsn.setHasProductNotes(FALSE);
		newProductVrsn.setIsChanged(FALSE);
		newProductVrsn.setIsDefault(FALSE);
		newProductVrsn.setIsDeleted(FALSE);
		newProductVrsn.setIsLocked(FALSE);
		newProductVrsn.setIsServiceDriven(FALSE);
		newProductVrsn.setWeight(0.0);
		WorkflowStatus productStatus = null;
		try {
			productStatus = getWorkflowStatusDAO().findInitialWorkflowStatus(
					sessionContext, "PRODUCT");
		} catch (NonUniqueResultException nure) {
			throw new ProductException("PRODUCT_STATUS_NOT_UNIQUE",
					new Object[] {}, nure);
		}
		if (productStatus == null) {
			throw new ProductException("PRODUCT_STATUS_NOT_FOUND",
					new Object[] {}, new Throwable());
		}
		newProductVrsn.setProductStatus(productStatus);
		newProductVrsn.setProductLibrary(sourceProductLibrary);
		// Numbering follows the target library on the same layout, not the source version's
		// library.
		ProductVrsn previousProductVrsn = getProductVrsnDAO()
				.findHighestProductVrsn(sessionContext,
						newProductVrsn.getProductLibrary().getId(),
						newProductVrsn.getAircraftLayout().getId());
		if (previousProductVrsn == null) {
			newProductVrsn.setProductVersionNo(1.0);
			Long ver = newProductVrsn.getProductVersionNo().longValue();
			newProductVrsn.setPublishedVersionNo(ver.toString());
		} else {
			newProductVrsn.setProductVersionNo(previousProductVrsn
					.getProductVersionNo() + 1.0);
			Long ver = newProductVrsn.getProductVersionNo().longValue();
			newProductVrsn.setPublishedVersionNo(ver.toString());
		}
		// New ProductModule rows, each linked to the copy and reusing the source's Module entity.
		if (!vrsnToBeCopied.getProductModules().isEmpty()) {
			for (ProductModule pm : vrsnToBeCopied.getProductModules()) {
				ProductModule newPM = new ProductModule();
				newPM.setCarrierId(sessionContext.getCarrierId());
				newPM.setClassOfSvc(pm.getClassOfSvc());
				newPM.setGpServiceType(pm.getGpServiceType());
				newPM.setIsDefault(FALSE);
				newPM.setIsDeleted(FALSE);
				newPM.setModuleSeq(pm.getModuleSeq());
				newPM.setIsLocked(FALSE);
				newPM.setModuleType(pm.getModuleType());
				newPM.setServiceQty(pm.getServiceQty());
				newPM.setModule(pm.getModule());
				newPM.setProductVrsn(newProductVrsn);
				newProductVrsn.getProductModules().add(newPM);
			}
		}
		if (!vrsnToBeCopied.getProductConfigs().isEmpty()) {
			for (ProductConfig pc : vrsnToBeCopied.getProductConfigs()) {
				ProductConfig newPC = new ProductConfig();
				newPC.setSeq(pc.getSeq());
				newPC.setProductVrsn(newProductVrsn);
				newPC.setCarrierId(sessionContext.getCarrierId());
				newPC.setSsimString(pc.getSsimString());
				newPC.setEffDate(newProductVrsn.getEffDate());
				for (ProductConfigPax pcp : pc.getProductConfigPaxes()) {
					ProductConfigPax newPCP = new ProductConfigPax();
					newPCP.setPaxCount(pcp.getPaxCount());
					newPCP.setCarrierId(sessionContext.getCarrierId());
					newPCP.setClassOfSvc(pcp.getClassOfSvc());
					newPCP.setConfigSeq(pcp.getConfigSeq());
					newPCP.setEffDate(newProductVrsn.getEffDate());
					newPCP.setProductConfig(newPC);
					newPC.getProductConfigPaxes().add(newPCP);
				}
				newProductVrsn.getProductConfigs().add(newPC);
			}
		}

		return newProductVrsn;
	}

	/**
	 * Copies a module's descriptive fields into a new, unsaved Module without id, stowages or
	 * product link. A null input yields a blank Module, not null.
	 */
	private Module copyModule(Module module) {
		if (logger.isInfoEnabled()) {
			logger.info("Entering  copyModule Method" + getClass().getName());
		}
		Module newModule = new Module();
		if (module != null) {
			newModule = new Module();
			newModule.setAircraftLayout(module.getAircraftLayout());
			newModule.setClassOfSvc(module.getClassOfSvc());
			newModule.setEffDate(module.getEffDate());
			newModule.setEndDate(module.getEndDate());
			newModule.setGpServiceTypeId(module.getGpServiceTypeId());
			newModule.setIsChanged(module.getIsChanged());
			newModule.setIsDeleted(module.getIsDeleted());
			newModule.setIsLocked(module.getIsLocked());
			newModule.setIsServiceDriven(module.getIsServiceDriven());
			newModule.setMealServiceNo(module.getMealServiceNo());
			newModule.setModuleCode(module.getModuleCode());
			newModule.setModuleDesc(module.getModuleDesc());
			newModule.setModuleLibrary(module.getModuleLibrary());
			newModule.setModuleName(module.getModuleName());
			newModule.setModuleType(module.getModuleType());
			newModule.setModuleVersionNo(module.getModuleVersionNo());
			newModule.setPaxDependent(module.getPaxDependent());
			newModule.setIsCoreModule(module.getIsCoreModule());
		}
		return newModule;
	}

	/**
	 * Copies a module stowage and its contents onto the given module, reusing the same galley,
	 * stowage bay and parts; each content row takes the copied bay's id. A null input returns
	 * null, and nothing is saved.
	 */
	private ModuleStowage copyModuleStowage(ModuleStowage moduleStowage,
			Module module) {
		if (logger.isInfoEnabled()) {
			logger.info("Entering  copyModuleStowage Method"
					+ getClass().getName());
		}
		ModuleStowage newModuleStowage = null;
		if (moduleStowage != null) {
			newModuleStowage = new ModuleStowage();
			newModuleStowage.setCarrierId(moduleStowage.getCarrierId());
			newModuleStowage
					.setClassOfSvcId(moduleStowage.getClassOfSvcId());
			newModuleStowage.setExchangeTypeId(moduleStowage
					.getExchangeTypeId());
			newModuleStowage.setUsedSpace(moduleStowage.getUsedSpace());
			newModuleStowage.setWeight(moduleStowage.getWeight());
			newModuleStowage.setGalley(moduleStowage.getGalley());
			newModuleStowage.setIsDescProtected(moduleStowage
					.getIsDescProtected());
			newModuleStowage.setIsDisplayed(moduleStowage.getIsDisplayed());
			newModuleStowage.setIsStraddled(moduleStowage.getIsStraddled());
			newModuleStowage.setKeepEmpty(moduleStowage.getKeepEmpty());
			newModuleStowage.setMealServiceNo(moduleStowage.getMealServiceNo());
			newModuleStowage.setModule(module);
			newModuleStowage.setStowageBay(moduleStowage.getStowageBay());
			newModuleStowage.setStowageDesc(moduleStowage.getStowageDesc());
			if (moduleStowage.getModuleContents() != null
					&& !moduleStowage.getModuleContents().isEmpty()) {
				for (ModuleContents moduleContents : moduleStowage
						.getModuleContents()) {
					ModuleContents newModuleContents = new ModuleContents();
					newModuleContents.setGpPart(moduleContents.getGpPart());
					newModuleContents.setModule(module);
					newModuleContents.setModuleStowage(newModuleStowage);
					newModuleContents.setStowageBayId(newModuleStowage
							.getStowageBay().getId());
					newModuleContents.setQuantity(moduleContents.getQuantity());
					newModuleContents.setSequence(moduleContents.getSequence());
					newModuleStowage.getModuleContents().add(newModuleContents);
				}
			}
		}
		return newModuleStowage;
	}

	/**
	 * Expects products as consecutive pairs, each original followed by its copy, for example [A,
	 * A', B, B']. For each pair it inserts product modules for the copy, mapped through
	 * assemModuleMap, and copies the original's product note. A list of odd length fails on its
	 * last element with IndexOutOfBoundsException.
	 */
	public void copyMetaDataForProductVrsn(SessionContext sessionContext,
			List<ProductVrsn> products, Long aircraftLayoutId,
			Map<Module, Module> assemModuleMap) throws GenericBusinessException {

		if (logger.isInfoEnabled()) {
			logger.info("Entering  copyMetaDataForProductVrsn Method"
					+ getClass().getName());
		}
		// The list holds pairs: each original version is followed by its copy.
		for (int i = 0; i < products.size(); i++) {
			ProductVrsn original = products.get(i);
			NoteEntity noteEntity = getNotesEntityManger()
					.findEntityNote(sessionContext, original.getId(),
							"PRODUCTVRSNNOTE",
							"PRODUCT_VRSN.HAS_PRODUCT_NOTES");
			// The inner increment moves to the copy, so the loop's own increment lands on the next
			// original.
			i++;
			ProductVrsn copy = products.get(i);
			copyProductModule(sessionContext, original, copy, assemModuleMap);
			if (noteEntity != null) {
				NoteEntity newNoteEntity = copyNoteEntity(noteEntity,
						copy.getId());
				getNotesEntityDAO().saveOrDeleteNoteEntity(sessionContext,
						newNoteEntity);
			}
		}
	}

	/**
	 * Inserts one product module on the copy for each of the original's, pointing at the module
	 * that assemModuleMap maps the original module to. An unmapped module gives a null module
	 * reference. The workflow status lookup only checks that the initial status exists and is
	 * unique.
	 */
	private void copyProductModule(SessionContext sessionContext,
			ProductVrsn original, ProductVrsn copy,
			Map<Module, Module> assemModuleMap) throws ProductException {

		if (logger.isInfoEnabled()) {
			logger.info("Entering  copyProductVrsnToDifferentAircraftLayout Method"
					+ getClass().getName());
		}
		WorkflowStatus productStatus = null;
		try {
			productStatus = getWorkflowStatusDAO().findInitialWorkflowStatus(
					sessionContext, "PRODUCT");
		} catch (NonUniqueResultException nure) {
			throw new ProductException("PRODUCT_STATUS_NOT_UNIQUE",
					new Object[] {}, nure);
		}
		if (productStatus == null) {
			throw new ProductException("PRODUCT_STATUS_NOT_FOUND",
					new Object[] {}, new Throwable());
		}
		for (ProductModule pm : original.getProductModules()) {
			ProductModule newPM = new ProductModule();
			newPM.setClassOfSvc(pm.getClassOfSvc());
			newPM.setGpServiceType(pm.getGpServiceType());
			newPM.setIsDefault(FALSE);
			newPM.setIsDeleted(FALSE);
			newPM.setModuleSeq(pm.getModuleSeq());
			newPM.setIsLocked(FALSE);
			newPM.setModuleType(pm.getModuleType());
			newPM.setServiceQty(pm.getServiceQty());
			newPM.setModule(assemModuleMap.get(pm.getModule()));
			newPM.setProductVrsn(copy);
			getProductModuleDAO().insert(sessionContext, newPM);
		}
	}

	/**
	 * Copies a version to other layouts entirely in the DAO's copyProductVrsnToDiffAL, with the
	 * chosen galleys, data and expiry options. Any failure there is printed and rethrown as
	 * PRODUCT_VRSN_ADD_FAILED with the cause attached. A creation email is sent for the version
	 * the DAO returns, if any. The response holds only the success message, no ids.
	 */
	public CopyProductInsertResponse copyProductVrsnToDifferentAircraftLayout(
			SessionContext sessionContext, Long productVrsnId,
			Long sourceProductLibraryId, Long[] aircraftLayoutIds, Long[] galleyIds,
			boolean copyData, boolean newProduct, boolean expireProduct)
			throws GenericBusinessException {
		if (logger.isInfoEnabled()) {
			logger.info("Entering  copyProductVrsnToDifferentAircraftLayout Method"
					+ getClass().getName());
		}
		if (productVrsnId == null) {
			throw new ProductException("COPY_PRODUCT_VRSN_INVALID_OBJECT",
					new Object[] {}, new Throwable());
		}
		if (sourceProductLibraryId == null) {
			throw new ProductException(
					"COPY_SOURCE_PRODUCT_VRSN_INVALID_OBJECT", new Object[] {},
					new Throwable());
		}
		if (aircraftLayoutIds == null || aircraftLayoutIds.length < 1) {
			throw new ProductException(
					"COPY_PRODUCT_NO_AIRCRAFT_LAYOUT_SPECIFIED", new Object[] {},	new Throwable());
		}
		CopyProductInsertResponse copyProductVrsnResponse = new CopyProductInsertResponse();
		ProductVrsn productVrsn = null;
		try {
				productVrsn = getProductVrsnDAO().copyProductVrsnToDiffAL(sessionContext, productVrsnId,
						sourceProductLibraryId, aircraftLayoutIds, galleyIds, copyData,
						newProduct, expireProduct);

		} catch (DataAccessException dae) {
			dae.printStackTrace();
			throw new ProductException("PRODUCT_VRSN_ADD_FAILED",
					new Object[] {}, dae);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ProductException("PRODUCT_VRSN_ADD_FAILED",
					new Object[] {}, e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ProductException("PRODUCT_VRSN_ADD_FAILED",
					new Object[] {}, e);
		}
		if (getNotificationManager() != null && productVrsn != null) {
			sendEmailForProductVersionCreation(sessionContext, productVrsn);
		}
		copyProductVrsnResponse.setDetailedMessage(I18NUtil
				.getDetailedMessage("EXCEPTION_LOADER_COPY_PRODUCT_SUCCESSFULL",
						new Object[] {}));
		return copyProductVrsnResponse;
	}

	/**
	 * Builds a version for another layout from a source version. For each product module, a module
	 * with the same code already on the target layout is reused. Otherwise the module is copied:
	 * plainly when the target layout has no stowage bays, or with stowages, stowage notes, galley
	 * notes and module note when it has. Copied modules get their stowage descriptions and weight
	 * recalculated. Configurations and pax counts are copied dated today, and the version itself
	 * is returned unsaved.
	 */
	private ProductVrsn copyProductVersionInDifferentAircraftLayout(
			SessionContext sessionContext,
			ProductVrsn productVrsnToBeCopied,
			ProductLibrary sourceProductLibrary,
			AircraftLayout aircraftLayout, Long [] galleyIds, boolean copyData) throws ProductException {

		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder(
					"Entering  copyProductVersionInDifferentAircraftLayout Method")
					.append(this.getClass().getName()).toString());
		}

		ProductVrsn productVrsn = new ProductVrsn();
		productVrsn.setProductCode(sourceProductLibrary.getProductCode());
		productVrsn.setProductName(sourceProductLibrary.getProductName());
		productVrsn.setProductDesc(sourceProductLibrary.getProductDesc());
		productVrsn.setAircraftLayout(aircraftLayout);
		productVrsn.setConcept(productVrsnToBeCopied.getConcept());
		productVrsn.setEffDate(DateUtil.getDate());

		productVrsn.setHasChangeNotes(FALSE);
		productVrsn.setHasProductNotes(FALSE);
		productVrsn.setIsChanged(FALSE);
		productVrsn.setIsDefault(FALSE);
		productVrsn.setIsDeleted(FALSE);
		productVrsn.setIsLocked(FALSE);
		productVrsn.setIsServiceDriven(FALSE);

		productVrsn.setWeight(0.0);

		WorkflowStatus workflowStatus = null;
		Boolean noNeedToCpy = false;

		try {
			workflowStatus = this.getWorkflowStatusDAO()
					.findInitialWorkflowStatus(sessionContext, "PRODUCT");
		} catch (NonUniqueResultException e) {
			throw new ProductException("PRODUCT_STATUS_NOT_UNIQUE",
					new Object[] {}, e);
		}

		if (workflowStatus == null) {
			throw new ProductException("PRODUCT_STATUS_NOT_FOUND",
					new Object[] {}, new Throwable());
		}

		productVrsn.setProductStatus(workflowStatus);

		productVrsn.setProductLibrary(sourceProductLibrary);

		// Numbering follows the target library and layout, so a highest of 1.0 there gives 2.0 and
		// published "2".
		ProductVrsn previousProductVrsn = getProductVrsnDAO()
				.findHighestProductVrsn(sessionContext,
						productVrsn.getProductLibrary().getId(),
						productVrsn.getAircraftLayout().getId());

		if (previousProductVrsn == null) {
			productVrsn.setProductVersionNo((double) 1);
			Long publishVrsnNo = productVrsn.getProductVersionNo()
					.longValue();
			productVrsn.setPublishedVersionNo(publishVrsnNo.toString());
		} else {
			productVrsn.setProductVersionNo(previousProductVrsn
					.getProductVersionNo() + 1);
			Long publishVrsnNo = productVrsn.getProductVersionNo()
					.longValue();
			productVrsn.setPublishedVersionNo(publishVrsnNo.toString());
		}

		// A target layout without stowage bays cannot receive stowages, so modules are then copied
		// without them.
		if(getStowageBayDAO().findStowageBay(sessionContext, productVrsn.getAircraftLayout()).isEmpty()){
			noNeedToCpy = true;
		}
		
		if (!productVrsnToBeCopied.getProductModules().isEmpty()) {
			for (ProductModule productModule : productVrsnToBeCopied.getProductModules()) {
				
				// Lookup by module code on the target layout; a match is reused as it is.
				Module falgModule = getModuleDAO().findModuleCodeExist(sessionContext, productModule.getModule().getModuleCode(), aircraftLayout.getId());
				
				if (falgModule != null && falgModule.getId() > 0) {
					ProductModule newProductModule = new ProductModule();
					newProductModule.setClassOfSvc(productModule.getClassOfSvc());
					newProductModule.setGpServiceType(productModule
							.getGpServiceType());
					newProductModule.setIsDefault(ProductVrsnManager.FALSE);
					newProductModule.setIsDeleted(ProductVrsnManager.FALSE);
					newProductModule.setModuleSeq(productModule.getModuleSeq());
					newProductModule.setIsLocked(ProductVrsnManager.FALSE);
					newProductModule.setModuleType(productModule.getModuleType());
					newProductModule.setServiceQty(productModule.getServiceQty());

					newProductModule.setModule(falgModule);

					newProductModule.setProductVrsn(productVrsn);
					productVrsn.getProductModules().add(newProductModule);
				} else {
					// target layout has no stowage bays: insert a plain copy of the module
					if (noNeedToCpy) {
						
						ProductModule newProductModule = new ProductModule();
						newProductModule.setClassOfSvc(productModule.getClassOfSvc());
						newProductModule.setGpServiceType(productModule
								.getGpServiceType());
						newProductModule.setIsDefault(ProductVrsnManager.FALSE);
						newProductModule.setIsDeleted(ProductVrsnManager.FALSE);
						newProductModule.setModuleSeq(productModule.getModuleSeq());
						newProductModule.setIsLocked(ProductVrsnManager.FALSE);
						newProductModule.setModuleType(productModule.getModuleType());
						newProductModule.setServiceQty(productModule.getServiceQty());

						Module module = productModule.getModule();
						Module newModule = new Module();
						newModule.setAircraftLayout(productVrsn.getAircraftLayout());
						newModule.setClassOfSvc(module.getClassOfSvc());
						newModule.setEffDate(module.getEffDate());
						newModule.setEndDate(module.getEndDate());
						newModule.setGpServiceTypeId(module.getGpServiceTypeId());
						newModule.setIsChanged(module.getIsChanged());
						newModule.setIsDeleted(module.getIsDeleted());
						newModule.setIsLocked(module.getIsLocked());
						newModule.setIsServiceDriven(module.getIsServiceDriven());
						newModule.setMealServiceNo(module.getMealServiceNo());
						newModule.setModuleCode(module.getModuleCode());
						newModule.setModuleDesc(module.getModuleDesc());
						newModule.setModuleLibrary(module.getModuleLibrary());
						newModule.setModuleName(module.getModuleName());
						newModule.setModuleType(module.getModuleType());
						newModule.setModuleVersionNo(module.getModuleVersionNo());
						newModule.setPaxDependent(module.getPaxDependent());
						newModule.setIsCoreModule(module.getIsCoreModule());
						
						// The plain copy is inserted first, so module galleys, note and stowage
						// description can refer to its id.
						Long modId = getModuleDAO().insert(sessionContext, newModule);
						try {
							moduleGalleyManager.insertModuleGalley(sessionContext, newModule);
						} catch (Exception exception) {
							throw new ProductException("PRODUCT_VRSN_ADD_FAILED",
									new Object[] {}, exception);
						}

						try {
							NoteEntity noteEntity = getNotesEntityManger().findEntityNote(sessionContext, productModule.getModule().getId(), "MODULENOTE", "MODULE");
							if (noteEntity != null) {
								NoteEntity newNoteEntity = copyNoteEntity(noteEntity, newModule.getId());
								getNotesEntityDAO().insert(sessionContext, newNoteEntity);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					// The product module links to the module reloaded by the id the insert
					// returned.
					newProductModule.setModule(getModuleDAO().getById(modId));

					newProductModule.setProductVrsn(productVrsn);
					getProductVrsnDAO().updateStowageDescriptionByModule(sessionContext, newModule.getId(), newModule.getEffDate());
					
					try {
						// Weight recalculation failures are printed and do not stop the copy.
						this.getProductVrsnDAO().reCalculateProductWeight(sessionContext, Arrays.asList(newModule.getId()));
					} catch (Exception e) {
						e.printStackTrace();
					}

					productVrsn.getProductModules().add(newProductModule);
					
					} else {
						ProductModule newProductModule = new ProductModule();
						newProductModule.setClassOfSvc(productModule.getClassOfSvc());
						newProductModule.setGpServiceType(productModule
								.getGpServiceType());
						newProductModule.setIsDefault(ProductVrsnManager.FALSE);
						newProductModule.setIsDeleted(ProductVrsnManager.FALSE);
						newProductModule.setModuleSeq(productModule.getModuleSeq());
						newProductModule.setIsLocked(ProductVrsnManager.FALSE);
						newProductModule.setModuleType(productModule.getModuleType());
						newProductModule.setServiceQty(productModule.getServiceQty());
						

						// Field copy of the source module, then moved onto the target layout
						// below.
						Module newModule = copyModule(productModule.getModule());
						// The module gets its id from the sequence before its stowages are built.
						Long moduleSeq = getModuleDAO().findNextModuleSequence();
						newModule.setId(moduleSeq);
						newModule.setModuleCode(productModule.getModule()
								.getModuleCode());
						newModule.setAircraftLayout(aircraftLayout);


						// Maps each source stowage to its new stowage on the target layout, used
						// below to copy stowage bay notes.
						Map<ModuleStowage, ModuleStowage> moduleStowageMap = new HashMap<ModuleStowage, ModuleStowage>();

						Set<ModuleStowage> moduleStowageSet = null;
						try {
							// ModuleManager builds the new stowages for the target layout from the
							// source module. Failures are printed and leave the set null.
							moduleStowageSet= moduleManager.createModuleStowageSetForAcrossLayout(sessionContext, newModule, productModule.getModule());
						} catch (ConstraintViolationException e1) {
							e1.printStackTrace();
						} catch (Exception e1) {
							e1.printStackTrace();
						}

						List<StowageBay> linkedStowageBays = new ArrayList<StowageBay>();
						if (!productModule.getModule().getModuleStowage().isEmpty()) {
							for (ModuleStowage moduleStowage : productModule.getModule().getModuleStowage()) {
								boolean copyGalley = false;
								// Only stowages in the selected galleys are mapped, so galleyIds
								// must not be null here.
								for (int i = 0; i < galleyIds.length; i++) {
									Long galleyId = galleyIds[i];
									if (moduleStowage.getGalley().getId().equals(galleyId)) {
										copyGalley = true;
										break;
									}
								}
								if (copyGalley) {
									// Each source stowage maps to a new stowage whose bay is
									// linked to the source bay on the target layout. If several
									// match, the last one wins.
									List<StowageBay> linkedStowages = getStowageBayDAO().findLinkedStowageBay(sessionContext, moduleStowage.getStowageBay().getId(), aircraftLayout.getId());
									if (linkedStowages != null && !linkedStowages.isEmpty()) {
										linkedStowageBays.addAll(linkedStowages);
										for (StowageBay stowageBay : linkedStowages) {
											for (ModuleStowage newModuleStowage : moduleStowageSet) {
												if (newModuleStowage.getStowageBay().getId().equals(stowageBay.getId())) {
													moduleStowageMap.put(moduleStowage, newModuleStowage);
												}
											}
										}
									}
								}
							}
						}
						// The module is updated with its stowages only when some were built.
						if (moduleStowageSet != null && moduleStowageSet.size() > 0) {
							newModule.getModuleStowage().addAll(moduleStowageSet);
							getModuleDAO().update(sessionContext, newModule);
						}
						
						try {
							moduleGalleyManager.insertModuleGalley(sessionContext, newModule);
						} catch (Exception exception) {
							throw new ProductException("PRODUCT_VRSN_ADD_FAILED",
									new Object[] {}, exception);
						}

						// To copy the stowagebay notes in each module
						Set<ModuleStowage> sourceModuleStowageKeySet = moduleStowageMap.keySet();
						// Notes follow the mapping: each source stowage's STOWAGE_BAY note is
						// copied onto its mapped stowage.
						for (ModuleStowage sourceModuleStowage : sourceModuleStowageKeySet) {
							ModuleStowage insertedModuleStowage = moduleStowageMap.get(sourceModuleStowage);
							NoteEntity stowageBayNoteEntity = null;
							try {
								stowageBayNoteEntity = getNotesEntityManger().findEntityNote(sessionContext,sourceModuleStowage.getId(),"STOWAGEBAYNOTE", "STOWAGE_BAY");
							} catch (NotesLibraryException e) {
								e.printStackTrace();
							}
							if (stowageBayNoteEntity != null) {
								NoteEntity newNoteEntity = copyNoteEntity(stowageBayNoteEntity, insertedModuleStowage.getId());
								getNotesEntityDAO().saveOrDeleteNoteEntity(sessionContext, newNoteEntity);
							}
						}
						
						try {
							NoteEntity noteEntity = getNotesEntityManger().findEntityNote(sessionContext, productModule.getModule().getId(), "MODULENOTE", "MODULE");
							if (noteEntity != null) {
								NoteEntity newNoteEntity = copyNoteEntity(noteEntity, newModule.getId());
								getNotesEntityDAO().insert(sessionContext, newNoteEntity);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						newProductModule.setModule(newModule);

						newProductModule.setProductVrsn(productVrsn);
						productVrsn.getProductModules().add(newProductModule);
						
						// to copy the module's galley notes
						
						moduleDAO.copyModuleGalleyNotes(sessionContext, productModule.getModule().getId(), newModule.getId(), true);
						
						// to populate the stowage description for the copied module 
						getProductVrsnDAO().updateStowageDescriptionByModule(sessionContext, newModule.getId(), newModule.getEffDate());
						
						try {
							this.getProductVrsnDAO().reCalculateProductWeight(sessionContext, Arrays.asList(newModule.getId()));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		
			// Configurations are copied the same way whichever branch the modules took.
			if (!productVrsnToBeCopied.getProductConfigs().isEmpty()) {
		
				for (ProductConfig productConfig : productVrsnToBeCopied.getProductConfigs()) {
					
					ProductConfig newProductConfig = new ProductConfig();
					newProductConfig.setSeq(productConfig.getSeq());
					newProductConfig.setProductVrsn(productVrsn);
					newProductConfig.setCarrierId(sessionContext.getCarrierId());
					newProductConfig.setSsimString(productConfig.getSsimString());
					newProductConfig.setEffDate(productVrsn.getEffDate());
					
					for (ProductConfigPax productConfigPax : productConfig.getProductConfigPaxes()) {
	
						ProductConfigPax newProductConfigPax = new ProductConfigPax();
						newProductConfigPax.setPaxCount(productConfigPax.getPaxCount());
						newProductConfigPax.setCarrierId(sessionContext.getCarrierId());
						newProductConfigPax.setClassOfSvc(productConfigPax.getClassOfSvc());
						newProductConfigPax.setConfigSeq(productConfigPax.getConfigSeq());
						newProductConfigPax.setEffDate(productVrsn.getEffDate());
						newProductConfigPax.setProductConfig(newProductConfig);
						newProductConfig.getProductConfigPaxes().add(newProductConfigPax);
					}
					productVrsn.getProductConfigs().add(newProductConfig);
				}
			}

		return productVrsn;
	}
	
	/**
	 * Builds an unsaved copy of a note for another entity key. Text, template, type and
	 * table.column carry over, and each token is re-created pointing at the same dictionary entry
	 * but owned by the new note.
	 */
	private NoteEntity copyNoteEntity(NoteEntity noteEntity, Long entityKeyId) {
		
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder(
					"Entering  copyNoteEntity Method").append(
							this.getClass().getName()).toString());
		}
		
		NoteEntity newNoteEntity = new NoteEntity();
		newNoteEntity.setEntityKeyId(entityKeyId);
		newNoteEntity.setExpandedNote(noteEntity.getExpandedNote());
		if (noteEntity.getNoteEntityTokens() != null && noteEntity.getNoteEntityTokens().size() > 0) {
			for (NoteEntityToken noteEntityToken :noteEntity.getNoteEntityTokens() ) {
				NoteEntityToken newNoteEntityToken = new NoteEntityToken();
				newNoteEntityToken.setNoteDictionary(noteEntityToken.getNoteDictionary());
				newNoteEntityToken.setNoteEntity(newNoteEntity);
				newNoteEntity.getNoteEntityTokens().add(newNoteEntityToken);
			}
		}
		newNoteEntity.setNoteTemplate(noteEntity.getNoteTemplate());
		newNoteEntity.setNoteType(noteEntity.getNoteType());
		newNoteEntity.setTableDotColumn(noteEntity.getTableDotColumn());
		return newNoteEntity;
	}

	/**
	 * Versions that use the given module, as the DAO finds them.
	 */
	public List<ProductVrsn> getModuleUsageDetails(SessionContext sessionContext, Long moduleId) {
		
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder(
					"Entering  getModuleUsageDetails Method").append(
							this.getClass().getName()).toString());
		}
		
		return getProductVrsnDAO().findProductVrsnByModuleId(sessionContext, moduleId);
	}

	/**
	 * Find all product versions for given aircraft layout
	 * @param sessionContext
	 * @param aircraftLayoutId
	 * @return - list of product versions for given aircraft layout.
	 */
	public List<ProductVrsn> findProductVrsnsByAircraftLayout(SessionContext sessionContext, long aircraftLayoutId) {

		// Delegates to the DAO; the id is a primitive, so it cannot be null.
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder(
					"Entering  findProductVrsnsByAircraftLayout Method").append(
							this.getClass().getName()).toString());
		}

		return productVrsnDAO.findByAircraftLayoutId(sessionContext, aircraftLayoutId);
	}

	/**
	 * Counts the versions on the layout whose status is not draft.
	 */
	public int findActiveProductVrsnByAircraftLayout(SessionContext sessionContext, Long aircraftLayoutId)  throws GenericBusinessException {
		return productVrsnDAO.getNonDraftProductVrsnCountByAircraftLayoutId(sessionContext, aircraftLayoutId);
	}

	public ProductVrsn findProductVrsnById(Long productVrsnId) {
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder(
					"Entering  findProductVrsnById Method").append(
							this.getClass().getName()).toString());
		}

		return getProductVrsnDAO().findById(productVrsnId, false);
	}

	/**
	 * Loads a version and initializes its status, status type, product modules and their classes
	 * of service, so callers can read them after the Hibernate session closes.
	 */
	public ProductVrsn getProductVrsnById(Long productVrsnId) {
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder(
					"Entering  getProductVrsnById Method").append(
							this.getClass().getName()).toString());
		}

		ProductVrsn productVrsn = getProductVrsnDAO().findProductVrsnById(productVrsnId);

		Hibernate.initialize(productVrsn.getProductStatus());
		Hibernate.initialize(productVrsn.getProductModules());
		if (productVrsn.getProductModules() != null){
		for (ProductModule productModule : productVrsn.getProductModules()) {
			Hibernate.initialize(productModule.getClassOfSvc());
		}
		}

		Hibernate.initialize(productVrsn.getProductStatus().getPresentWorkflowStatusType());

		return productVrsn;

	}
	
	/**
	 * A null array throws FETCH_PRODUCT_VRSN_FAILED. An empty one is passed to the DAO, since
	 * length >= 0 holds for every array. DAO failures are logged and rethrown with the same code.
	 */
	public List<ProductVrsnView> fetchProductVrsnViewByIdList(SessionContext sessionContext,Long[] productVrsnIdArray) throws LoaderException{
				
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder(
					"Entering  fetchProductVrsnViewByIdList Method").append(
							this.getClass().getName()).toString());
		}
		
		List<ProductVrsnView> productVrsnViewList = new ArrayList<ProductVrsnView>();

		if (productVrsnIdArray != null && productVrsnIdArray.length >= 0) {
			try {
				productVrsnViewList = getProductVrsnViewDAO().getProductVrnViewList(
						sessionContext, productVrsnIdArray);
			} catch (Exception e) {
				if (logger.isEnabledFor(Level.WARN)) {
					logger.warn("Failed to fetch ProductVrsnView By Ids"
							.intern().concat(Arrays.toString(productVrsnIdArray)));
				}
				throw new LoaderException("FETCH_PRODUCT_VRSN_FAILED",
						new Object[] {}, new Throwable());
			}
		} else {
			throw new LoaderException("FETCH_PRODUCT_VRSN_FAILED",
					new Object[] {}, new Throwable());
		}
		return productVrsnViewList;
	}	
    /** 
	 * @description method updateProductCatalogWorkflowStatus
	 * @param sessionContext
	 * @param productVrsnViewList
	 */
	public ProductWorkFlowUpdateResponse updateProductCatalogWorkflowStatus(SessionContext sessionContext , List<ProductVrsnView> productVrsnViewList, Date commonEffDate) throws LoaderException {
		// Applies workflow status changes requested from the product catalogue. Targets of type
		// PUBLISHED are gathered and sent to publishProductVersions as workflow publishes. The
		// rest are filtered so that built-but-changed versions may only go back to DRAFT, then
		// sorted by version number. Unless an unbuilt version aims at APPROVED,
		// PENDING_FOR_APPROVAL or PUBLISHED, each is saved with its new status, a workflow log
		// entry and a notification. Recalls from PUBLISHED to DRAFT also restore the previous
		// published version's end date.
		if(logger.isInfoEnabled()) {
			logger.info(new StringBuilder("Entering  updateProductCatalogWorkflowStatus Method").append(this.getClass().getName()).toString());
		}
		
		Long[] recalledPVIds = new Long[productVrsnViewList.size()];
		int index = 0; 
		boolean userPrefPubFalg = false;
		boolean publicationValidate = false;
		int pubIssue = 0;
		int pubDateIssue = 0;
		int preProductDateIssue = 0;
		ProductVrsnView productVrsnView;
		List<ProductVrsnView> returnProductVrsnViewList = new ArrayList<ProductVrsnView>();
		List<ProductVrsnView> productVrsnsToPublishList = new ArrayList<ProductVrsnView>();
		ProductWorkFlowUpdateResponse productWorkFlowUpdateResponse = new ProductWorkFlowUpdateResponse();
		List<WorkflowStatus>  productWorkflowStatusList = null;
		Long[] productVrsnIdArray = new Long[productVrsnViewList.size()];
		Publication publication = null;
		ProductWorkflowLog productworkflowLog = null;
		ProductVrsn productVrsn = null;
		String publicationId = null;
		UserPreference userPreference = null;
		List<ProductVrsnView> filterProductVrsnViewList = new ArrayList<ProductVrsnView>();
		Date curentDate = DateUtil.getDate();
		ProductVrsnView nextProductVrsn = null;
		List<Long> effectedCntrs = new ArrayList<Long>();
			try {
				// A failed lookup is printed and leaves the list null.
				productWorkflowStatusList=getWorkflowStatusDAO().findAllWorkflowStatuses(sessionContext,"PRODUCT".intern());
			} catch (Exception e3) {
				if (logger.isEnabledFor(Level.WARN)) {
					logger.warn("Failed to fetch findAllWorkflowStatuses for".intern().concat("PRODUCT".intern()));
				}
				e3.printStackTrace();
			}
		
		returnProductVrsnViewList = new ArrayList<ProductVrsnView>();
		int idx = 0;
		// Matching is by status type: the requested toWorkflowStatusId is compared with the id of
		// each status's present type.
		for(ProductVrsnView productVrsnView2: productVrsnViewList){
			 for(WorkflowStatus workflowStatus:productWorkflowStatusList){
		    	  if(workflowStatus.getPresentWorkflowStatusType().getId().equals(productVrsnView2.getToWorkflowStatusId())){
		    		  if(workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equalsIgnoreCase("PUBLISHED".intern())){
		    			  productVrsnsToPublishList.add(productVrsnView2);
		    			  break;
		    		  }
		    	  }
			 }
		}
			
			// Ids, from-status codes and notes are filled in the same order, so
			// publishProductVersions can pair them by index.
			if(productVrsnsToPublishList != null && productVrsnsToPublishList.size() > 0){
			    Long[] IdsToPublish =  new Long[productVrsnsToPublishList.size()];
		        String[] fromWorkflowStatus =  new String[productVrsnsToPublishList.size()];
		        String[] workflowNote =  new String[productVrsnsToPublishList.size()];
		        for(ProductVrsnView productVrsnView2: productVrsnsToPublishList){
		        	IdsToPublish[idx] = productVrsnView2.getId();
		        	fromWorkflowStatus[idx] = productVrsnView2.getFromWorkflowStatusCode();
		        	workflowNote[idx++] = productVrsnView2.getWorkflowStatusNote();
		        	}
		        
		        productVrsnViewList.remove(productVrsnViewList);
		        UpdateResponse updateResponse = publishProductVersions(sessionContext, IdsToPublish, commonEffDate, true, fromWorkflowStatus, workflowNote);
		        // Containers auto-published by that call are kept for this response.
		        if(updateResponse != null && updateResponse.getPublishedIds()!=null && updateResponse.getPublishedIds().length>0){
		        	effectedCntrs.addAll(Arrays.asList(updateResponse.getPublishedIds()));
		        }
				}
			
			
			// The user's default publisher application, if any, gives a publication id, parsed as
			// a number after trimming.
			try {
				userPreference = getUserPreferenceDAO().findPublisherDefaultApplication(sessionContext,"defaultPublisherApplication");
			} catch (Exception e2) {
				userPreference = null;
			}
			if(userPreference !=null && userPreference.getId()>0){
				publicationId = userPreference.getUserPrefValue();	
				userPrefPubFalg = true;
			}else{				
				userPrefPubFalg = false;
			}
			if(publicationId != null && publicationId.length()>0){
				publication = getPublicationDAO().findById(Long.parseLong(publicationId.trim()),false);
			}
			
			int i = 0;
			int commIssue = 0;
			  int k =0;
			  int rebuildRequire = 0;
			// Built versions flagged as changed may only return to DRAFT; any other target counts
			// as rebuild-required and is dropped. Unbuilt or unchanged versions all continue.
			for(ProductVrsnView productVrsnView2: productVrsnViewList){
				  productVrsnView = getProductVrsnViewDAO().findById(productVrsnView2.getId(),false);
				  if((productVrsnView.getBuildDate()!=null) 
						  && productVrsnView.getIsChanged() != null && productVrsnView.getIsChanged().longValue() == 1){
					  for(WorkflowStatus workflowStatus:productWorkflowStatusList){
				    	  if(workflowStatus.getPresentWorkflowStatusType().getId().equals(productVrsnView2.getToWorkflowStatusId())){

				    		  if(!(workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equalsIgnoreCase("DRAFT".intern()))){
				    			  rebuildRequire++;
				    		  }else{
				    			  filterProductVrsnViewList.add(productVrsnView2);
				    		  }
				    		  break;
				    	  }
					 }
				  }else{
					  filterProductVrsnViewList.add(productVrsnView2);
				  }
				  
			}
						
			nextProductVrsn = null;
			Calendar nextProdEffDate = null;
			// Lower version numbers are handled first.
			Collections.sort(filterProductVrsnViewList, new ProductVrsnNOComparator());

		for(ProductVrsnView productVrsnView2: filterProductVrsnViewList){
			String fromStatus = null;
			String toStatus = null;
			String productCode = null;
			String productversion  = null;
			String workFlowNote = null;
			ProductVrsnView productVrsnView3 = null;
			Date newEndDate = null;
			ProductVrsn exUpdateProduct = null;
			boolean approveProdFalg = false;
			boolean pubProdFalg = false;
			ProductAdjustVO productAdjustVo = null;
			boolean productUpdateFalg = true;
			productVrsnIdArray[k] = productVrsnView2.getId();
				if(productVrsnView2.getId()!=null && productVrsnView2.getId()>0){
					productVrsnView3 = new ProductVrsnView();
					productVrsnView3 = getProductVrsnViewDAO().findById(productVrsnView2.getId(),false);
				
					// An unbuilt version in APPROVED, PENDING_FOR_APPROVAL or DRAFT cannot move to
					// PUBLISHED, APPROVED or PENDING_FOR_APPROVAL. It is counted in i and skipped.
					if(
							(productVrsnView3.getProductStatusCode().equalsIgnoreCase("APPROVED".intern())
							|| productVrsnView3.getProductStatusCode().equalsIgnoreCase("PENDING_FOR_APPROVAL".intern())
							|| productVrsnView3.getProductStatusCode().equalsIgnoreCase("DRAFT".intern()))
							&& productVrsnView3.getBuildDate() == null){
						boolean falg = false;
						   for(WorkflowStatus workflowStatus:productWorkflowStatusList){
					    	  if(workflowStatus.getPresentWorkflowStatusType().getId().equals(productVrsnView2.getToWorkflowStatusId())){
					    		  if(workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equalsIgnoreCase("PUBLISHED".intern()) 
					    				  || workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equalsIgnoreCase("APPROVED".intern()) 
					    				  || workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equalsIgnoreCase("PENDING_FOR_APPROVAL".intern()) ){
					    			  falg = true;
					    			  break;
					    			  
					    		  }
					    	  }
						   }
						   
						   if(falg){
							   i++;
							   continue;
						   }	   
				}
				    try {
				    	// The entity, not the view, is changed and saved below.
				    	productVrsn = getProductVrsnDAO().getById(productVrsnView2.getId());
					} catch (Exception e) {
						throw new ProductException("PRODUCT_VRSN_INVALID_OBJECT", new Object[] {}, e);
					}
				   productCode = productVrsn.getProductCode();
				   productversion = productVrsn.getProductVersionNo().toString();
				   productworkflowLog = new ProductWorkflowLog();	
				   // The from-status is read from the stored version, not from the request.
				   WorkflowStatus productWorkflowStatus = getWorkflowStatusDAO().findById(productVrsn.getProductStatus().getId(),false);
				   fromStatus = productWorkflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode();
			   // For a non-publish target, the publication link and publish date are cleared. A
			   // common date becomes the start, and the end is cleared if it would fall before it.
			   for(WorkflowStatus workflowStatus:productWorkflowStatusList){
				      if(workflowStatus.getPresentWorkflowStatusType().getId().equals(productVrsnView2.getToWorkflowStatusId())){
				    	  if(workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equalsIgnoreCase("PUBLISHED".intern())){
				    		  productUpdateFalg = false;
				    	  }else{
				    		  productVrsn.setPublishDate(null);
				    		  productVrsn.setPublication(null);
							  if(commonEffDate != null){
								  productVrsn.setEffDate(commonEffDate);
								  if(DateUtil.compareDateWithoutTime(productVrsn.getEffDate(),productVrsn.getEndDate())>0){
									  productVrsn.setEndDate(null);
								  }
							  }
				    	  }
				    	  if(productUpdateFalg){
				    		  productVrsn.setProductStatus(workflowStatus);
				    		  productworkflowLog.setToWorkflowStatus(workflowStatus);
				    		  toStatus = workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode();
				    	  }
				      }
			   }
			   //In this case we don't have enough values to publish the product.
			   if((pubProdFalg && !userPrefPubFalg)||(pubProdFalg && !publicationValidate)|| (pubProdFalg && !productUpdateFalg)){
				   continue;
			   }
			   if((approveProdFalg && !productUpdateFalg)){
				   continue;
			   }
			   // Targets of type PUBLISHED were handled by the publish call above and are skipped
			   // here.
			   if(!productUpdateFalg){
				   continue;
			   }
			   if(productUpdateFalg){
				   // Recall from PUBLISHED to DRAFT: the most recent earlier published version, if
				   // its end is after today, takes the recalled version's end date, or none. Its
				   // id is kept for the board refresh.
				   if((fromStatus.equalsIgnoreCase("PUBLISHED"))
						   && (toStatus.equalsIgnoreCase("DRAFT"))){
					   List<ProductVrsnView> publishedProductVrsnViewList = new ArrayList<ProductVrsnView>();
					   publishedProductVrsnViewList = getProductVrsnViewDAO().getPreviousPublishedProduct(sessionContext , productVrsn.getAircraftLayout().getId() , productVrsn.getProductLibrary().getId() , productVrsn.getId(),productVrsn.getEffDate());
					   if(publishedProductVrsnViewList != null && !publishedProductVrsnViewList.isEmpty()){
						   ProductVrsn previousPublishedProductVrsn = getProductVrsnDAO().findById(publishedProductVrsnViewList.get(0).getId(),false);
						   if(DateUtil.compareDateWithoutTime(previousPublishedProductVrsn.getEndDate(),curentDate)  >= 1){
								   previousPublishedProductVrsn.setEndDate(productVrsn.getEndDate()!=null?productVrsn.getEndDate():null);
							   }
						   getProductVrsnDAO().update(sessionContext, previousPublishedProductVrsn);
					   }
					   recalledPVIds[index++] = productVrsn.getId();
					   }
				   // A failed save is printed and stops the status change, so no log entry or mail
				   // follows.
				   try{
					   productVrsn = getProductVrsnDAO().update(sessionContext, productVrsn);
				    }catch(Exception e){
				    	e.printStackTrace();
				    	throw new ProductException("PRODUCT_VRSN_UPDATE_FAILED", new Object[] {}, e);
				    }
				   	   productworkflowLog.setFromWorkflowStatus(productWorkflowStatus);
				   	   productworkflowLog.setProductVrsn(productVrsn);
				   	   productworkflowLog.setStatusChangeDate(DateUtil.getDate());
				   	   productworkflowLog.setStatusChangeDesc(productVrsnView2.getWorkflowStatusNote());
				   	   workFlowNote = productworkflowLog.getStatusChangeDesc();
				   	   // A log insert failure is only logged, and the status change stands.
				   	   try{
				   		   getProductWorkflowLogDAO().insert(sessionContext, productworkflowLog);
				   			   }catch(Exception e){
				   				  if (logger.isEnabledFor(Level.WARN)) {
				   					logger.warn("Failed to update the WorkFlow Status For Product Id By".intern().concat(productVrsn.getId().toString()));
				   					  }
				   		   	   		}	    
							if(getNotificationManager() != null){
								String mailSubject = null;
								mailSubject = workFlowMailSubject(sessionContext,productCode,productversion,fromStatus,toStatus,workFlowNote,productVrsn);
						   		String emailSubject = null;
						   		emailSubject = workFlowEmailSubject(sessionContext,productCode,productversion,fromStatus,toStatus,workFlowNote,productVrsn);
						   		// A change to PUBLISHED mails caterers by station; every other
						   		// change uses the workflow mail without explicit addresses.
						   		if(toStatus != null && toStatus.equalsIgnoreCase("PUBLISHED")){
						   			sendEmailForCaterer(sessionContext,productVrsn,mailSubject,emailSubject);
						   		}else{
						   			sendMailforWorkFlow(sessionContext,mailSubject,null,productVrsn,emailSubject);
						   		}
						}
				   }
			   }
			}
		   
		  	// Each counter equal to the request size means every item failed for that reason. For
		  	// example, 4 items that are all unbuilt throw PRODUCT_STATUS_CHANGE_NONBUILD_FAILED.
		  	if(rebuildRequire == productVrsnViewList.size()){
		  		throw new LoaderException("PRODUCT_DRAFT_STATUS_CHANGE_REBUILD_FAILED".intern(), new Object[]{}, new Exception());	  
		  	}
		  	if(i==productVrsnViewList.size()){
		  		throw new LoaderException("PRODUCT_STATUS_CHANGE_NONBUILD_FAILED".intern(), new Object[]{}, new Exception());
		  	}
		  	if(pubIssue==productVrsnViewList.size()){
		  		throw new LoaderException("PUBLISHER_NO_DEFAULT_VALUES_FAILED".intern(), new Object[]{}, new Exception());
		  	}
		  	if(pubDateIssue==productVrsnViewList.size()){
		  		throw new LoaderException("PRODUCT_PUBLISH_DATE_REASON_FAILED".intern(), new Object[]{}, new Exception());
		  	}
		  	if(preProductDateIssue==productVrsnViewList.size()){
		  		throw new LoaderException("PRODUCT_PRE_PRODUCT_ENDDATE_UPDATE_FAILED".intern(), new Object[]{}, new Exception());
		  	}
		  	commIssue = i+pubIssue+pubDateIssue + preProductDateIssue;

		  	if(commIssue==productVrsnViewList.size()){
		  		throw new LoaderException("PRODUCT_WORKFLOW_ALL_REASON_FAILED".intern(), new Object[]{}, new Exception());
		  	}
		    productVrsnIdArray =  null;   
			productWorkflowStatusList = null;
			productWorkFlowUpdateResponse.setProductVrsnViewList(returnProductVrsnViewList);
			productWorkFlowUpdateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_WORKFLOW_STATUS_CHANGE_SUCCESSFUL".intern(), new Object[] {}));
			if(effectedCntrs!=null && effectedCntrs.size()>0){
				productWorkFlowUpdateResponse.setPublishedIds(effectedCntrs.toArray(new Long[0]));
			}
			// The departure board is refreshed when a recalled version's library is in use.
			if(recalledPVIds.length>0 && getProductLibraryDAO().productLibraryUsed(sessionContext,0l,recalledPVIds,true)){
				getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
			}
	    	return productWorkFlowUpdateResponse;
	}
	
	/**
	 * True only when LOADER_PRODUCT_AUTO_DRAFT_CREATE equals "true", ignoring case. A missing
	 * value or a failed lookup gives false.
	 */
	private boolean checkAutoCreateProductRequired(final SessionContext sessionContext) {
		String autoCreateString = null;
		boolean auotCreate = false;
		try {
				autoCreateString = (String) getPreferenceManager().findPreference(sessionContext).getPreferenceValue("LOADER_PRODUCT_AUTO_DRAFT_CREATE".intern());
		} catch (GenericBusinessException e2) {
			if (logger.isEnabledFor(Level.ERROR)) {
		    	logger.error("Failed to fetch findPreference By".intern().concat("LOADER_PRODUCT_AUTO_DRAFT_CREATE".intern() ));
		    }
		}
		
		if(autoCreateString != null && autoCreateString.equalsIgnoreCase("true".intern())){
			auotCreate = true; 
	    }else{
	    	auotCreate = false;
	    }
	  return auotCreate;
	}
	/**
	 * Same as checkAutoCreateProductRequired, for the service-driven preference
	 * LOADER_SDL_PRODUCT_AUTO_DRAFT_CREATE.
	 */
	private boolean checkAutoSDLCreateProductRequired(final SessionContext sessionContext) {
		String autoCreateString = null;
		boolean auotCreate = false;
		try {
				autoCreateString = (String) getPreferenceManager().findPreference(sessionContext).getPreferenceValue("LOADER_SDL_PRODUCT_AUTO_DRAFT_CREATE".intern());
		} catch (GenericBusinessException e2) {
			if (logger.isEnabledFor(Level.ERROR)) {
		    	logger.error("Failed to fetch findPreference By".intern().concat("LOADER_SDL_PRODUCT_AUTO_DRAFT_CREATE".intern() ));
		    }
		}
		
		if(autoCreateString != null && autoCreateString.equalsIgnoreCase("true".intern())){
			auotCreate = true; 
	    }else{
	    	auotCreate = false;
	    }
	  return auotCreate;
	}
	/**
	 * Reads LOADER_PRODUCT_AUTO_DRAFT_CREATE_EXIST. When it is false, autoCreateDraftProduct skips
	 * a product that already has an unpublished version.
	 */
	private boolean checkAutoCreateProductExist(final SessionContext sessionContext) {
		String autoCreateExistString = null;
		boolean autoCreateExist = false;
		try {
				autoCreateExistString = (String) getPreferenceManager().findPreference(sessionContext).getPreferenceValue("LOADER_PRODUCT_AUTO_DRAFT_CREATE_EXIST".intern());
		} catch (GenericBusinessException e2) {
			if (logger.isEnabledFor(Level.ERROR)) {
		    	logger.error("Failed to fetch findPreference By".intern().concat("LOADER_PRODUCT_AUTO_DRAFT_CREATE_EXIST".intern() ));
		    }
		}
		
		if(autoCreateExistString != null && autoCreateExistString.equalsIgnoreCase("true".intern())){
			autoCreateExist = true; 
	    }else{
	    	autoCreateExist = false;
	    }
	  return autoCreateExist;
	}
	
	/**
	 * Gap for auto-created drafts, from LOADER_PRODUCT_AUTO_DRAFT_DATE_GAP trimmed and parsed, so
	 * " 30 " gives 30. A missing value or a failed lookup gives 0, while a non-numeric value
	 * throws NumberFormatException.
	 */
	private Long getDateGapforAutoCreateProduct(final SessionContext sessionContext){
		String dateGapString = null;
		Long dateGap = 0L;
		try {
				dateGapString = (String) getPreferenceManager().findPreference(sessionContext).getPreferenceValue("LOADER_PRODUCT_AUTO_DRAFT_DATE_GAP".intern());
		} catch (GenericBusinessException e2) {
			if (logger.isEnabledFor(Level.ERROR)) {
		    	logger.error("Failed to fetch findPreference By".intern().concat("LOADER_PRODUCT_AUTO_DRAFT_DATE_GAP".intern() ));
		    }
		}
		
		if(dateGapString!=null){
			dateGap = Long.parseLong(dateGapString.trim());
		}else{
			dateGap = 0L;
		}
	  return dateGap;
	}

	/**
	 * Queues a job that auto-creates draft products
	 */
	private void autoCreateDraftProduct(SessionContext sessionContext,ProductVrsn productVrsn,boolean autoCreate,
			boolean autoCreateExist,Long dateGap,Date commonEffDate){

		// Queues createDraftProductJob for the next draft after a publish, with the new start
		// derived from the version's start plus dateGap through DateUtil. Nothing is queued unless
		// autoCreate is true and dateGap is positive. When autoCreateExist is false, nothing is
		// queued either if the library and layout already have an unpublished version other than
		// this one. A missing common date is sent as the current time with EFF_DATE_EXISTS 0, and
		// a send failure is only logged.
		List<Long>productVrsnViewList = null;
		String layoutcode = null; 
		Long layoutid = 0l;
		Long productLibraryId = 0l;
		Long isServiceDriven = 0l;
		boolean falg = true;
		productVrsnViewList = new ArrayList<Long>();

		if(autoCreate && dateGap != null && dateGap > 0){
			if(productVrsn.getAircraftLayout() != null){
				layoutcode = productVrsn.getAircraftLayout().getAircraftLayoutCode();
				layoutid = productVrsn.getAircraftLayout().getId();
			}

			if(productVrsn.getProductLibrary() != null){
				productLibraryId = productVrsn.getProductLibrary().getId();
			}
			Date productEffDate = DateUtil.getDateAfterOrBefore(productVrsn.getEffDate(), dateGap.intValue());
			// getIsServiceDriven must be non-null; any positive value marks the job as SDL.
			if(productVrsn.getIsServiceDriven() > 0l){
				isServiceDriven = 1l;
			}

			if(!autoCreateExist){
				// Versions of the same library and layout not yet published, excluding this one.
				productVrsnViewList = getProductVrsnViewDAO().getProductVrsnNonPublishList(sessionContext,productLibraryId, layoutid,productVrsn.getId());
				if(productVrsnViewList != null && productVrsnViewList.size() > 0)
					falg = false;
			}

			if(falg){
				JobMessage jobMessage = new JobMessageImpl();
				jobMessage.setJobName("createDraftProductJob");
				jobMessage.setSplitType("SPLIT_JOB");
				jobMessage.setJobSplitterName("createDraftProductSplitter");
				Map<String,Object> batchJobMap=new HashMap<String,Object>();
				batchJobMap.put("PRODUCT_VRSN_ID", productVrsn.getId());
				batchJobMap.put("DATE_GAP", dateGap);
				batchJobMap.put("LAYOUT_CODE", layoutcode);
				batchJobMap.put("PRODUCT_VRSN_CODE", productVrsn.getProductCode());
				batchJobMap.put("LAYOUT_ID", layoutid);
				batchJobMap.put("PRODUCT_LIB_ID", productLibraryId);
				batchJobMap.put("NEW_EFF_DATE",productEffDate);
				batchJobMap.put("IS_SDL_PRODUCT",isServiceDriven);
				batchJobMap.put("TIME_STAMP",System.currentTimeMillis());
				Long commonEffDateExists = 0l;
				if(commonEffDate != null){
					batchJobMap.put("COMMON_EFF_DATE", commonEffDate);
					commonEffDateExists = 1l;
				}else{
					batchJobMap.put("COMMON_EFF_DATE", new Date());
				}
				batchJobMap.put("EFF_DATE_EXISTS", commonEffDateExists);	
				batchJobMap.put("sessionContext",sessionContext);
				jobMessage.setJobParams(batchJobMap);
				try{
					genericMessageSender.sendMessage("jobQueue",new GenericMessageCreator((Serializable)jobMessage));
				}catch(Exception e){
					logger.error(e);
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Send mail to Caterers
	 */
	private void sendMailforWorkFlow(SessionContext sessionContext,String emailContent,String emailIdsForCaterer,
			ProductVrsn productVrsn,String workFlowEmailSubject){
		// Sends the PRODUCT_VERSION_STATUS_CHANGED template, with emailContent as the Message. The
		// model adds layout and version labels such as "<layout code> <layout version>" and the
		// start date in the carrier's format. Explicit addresses are used when given; otherwise
		// none are passed. Send failures are only printed, and without a version the subject stays
		// empty.
		dateFormatUtil = new DateFormatUtil(this.getJdbcTemplate(),sessionContext.getCarrierId());
		String emailTemplateConfigCode="";
		String processName = "";
		String subject = "";
		String productStatus = "";
		String emailSubject = "";
		java.util.Date buildDate=new java.util.Date();
		emailTemplateConfigCode="PRODUCT_VERSION_STATUS_CHANGED";
		processName = "Product version(Workflow)";
		Map<String,Object> model=new HashMap<String,Object>();	
		model.put("Carrier", sessionContext.getCarrierName());
		model.put("Caterer", sessionContext.getCatererName());
		model.put("ProcessName", processName);			
		if(productVrsn !=null){
			subject = workFlowEmailSubject;

			model.put("AircraftLayout",productVrsn.getAircraftLayout().getAircraftLayoutCode()+" "+productVrsn.getAircraftLayout().getVersionNo());
			model.put("ProductVrsn",productVrsn.getProductCode()+" "+productVrsn.getProductVersionNo());
			model.put("EffDate",dateFormatUtil.getDateStringWithPreference(productVrsn.getEffDate()));

		}
		model.put("TimeStamp",dateFormatUtil.getDateTimeStringWithPreference(buildDate));
		model.put("Message", emailContent);	

		if(getNotificationManager() != null){
			if(emailIdsForCaterer != null && emailIdsForCaterer.length() > 0){
				try{
					getNotificationManager().sendEmail(sessionContext, model, emailTemplateConfigCode, subject,emailIdsForCaterer);
				}catch(Exception exp){
					exp.printStackTrace();
				}
			}else{
				try{
					getNotificationManager().sendEmail(sessionContext, model, emailTemplateConfigCode, subject);
				}catch(Exception exp){
					exp.printStackTrace();
				}
			}

		}

	}

	/**
	 * For workflow Email subject
	 */
	private String workFlowMailSubject(SessionContext sessionContext,String productCode,
			String productVersion,String fromProductStatus,String toProductStatus,String workFlowNote,ProductVrsn productVrsn){
		// Builds the email body text, not the subject line, for five status changes, each naming
		// product, layout, user and date. They are DRAFT to PENDING_FOR_APPROVAL (submitted),
		// PENDING_FOR_APPROVAL or APPROVED to DRAFT (rejected), PUBLISHED to DRAFT (recalled),
		// PENDING_FOR_APPROVAL to APPROVED (approved), and APPROVED to PUBLISHED (published). A
		// non-empty note is appended after two HTML line breaks. Other transitions give only the
		// note, or an empty string.
		dateFormatUtil = new DateFormatUtil(this.getJdbcTemplate(),sessionContext.getCarrierId());
		StringBuffer workflowMailSubject = new StringBuffer();
		String commonProductString = "Product Version - ";
		UserAndCarrierVO ucVO = userDAO.fetchUserAndCarrier(sessionContext);
		StringBuffer userName = new StringBuffer(ucVO.getUserFirsrName() != null ? ucVO.getUserFirsrName():"").append(" ").
				append(ucVO.getUserLastName() != null ? ucVO.getUserLastName():"");
		Date date = DateUtil.getDate();
		if("DRAFT".equalsIgnoreCase(fromProductStatus) && "PENDING_FOR_APPROVAL"
				.equalsIgnoreCase(toProductStatus)){
			workflowMailSubject.append(commonProductString).append(productCode).append(" ").append(productVersion).
			append(" of aircraft layout - ").append(productVrsn.getAircraftLayout().getAircraftLayoutCode()).append(" ").
			append(productVrsn.getAircraftLayout().getVersionNo()).append(" has been submitted for approval by ").
			append(userName.toString()).append(" on ").append(dateFormatUtil.getDateStringWithPreference(date));
		}

		if("DRAFT".equalsIgnoreCase(toProductStatus) 				
				&& ("PENDING_FOR_APPROVAL".equalsIgnoreCase(fromProductStatus) || "APPROVED".equalsIgnoreCase(fromProductStatus))){
			workflowMailSubject.append(commonProductString).append(productCode).append(" ").append(productVersion).
			append(" of aircraft layout - ").append(productVrsn.getAircraftLayout().getAircraftLayoutCode()).append(" ").
			append(productVrsn.getAircraftLayout().getVersionNo()).append(" has been rejected by ").
			append(userName.toString()).append(" on ").append(dateFormatUtil.getDateStringWithPreference(date));
		}

		if("DRAFT".equalsIgnoreCase(toProductStatus) && "PUBLISHED"
				.equalsIgnoreCase(fromProductStatus)){
			workflowMailSubject.append(commonProductString).append(productCode).append(" ").append(productVersion).
			append(" of aircraft layout - ").append(productVrsn.getAircraftLayout().getAircraftLayoutCode()).append(" ").
			append(productVrsn.getAircraftLayout().getVersionNo()).append(" has been recalled by ").
			append(userName.toString()).append(" on ").append(dateFormatUtil.getDateStringWithPreference(date));
		}

		if("PENDING_FOR_APPROVAL".equalsIgnoreCase(fromProductStatus) && 
				"APPROVED".equalsIgnoreCase(toProductStatus)){
			workflowMailSubject.append(commonProductString).append(productCode).append(" ").append(productVersion).
			append(" of aircraft layout - ").append(productVrsn.getAircraftLayout().getAircraftLayoutCode()).append(" ").
			append(productVrsn.getAircraftLayout().getVersionNo()).append(" has been approved by ").
			append(userName.toString()).append(" on ").append(dateFormatUtil.getDateStringWithPreference(date));
		}

		if("APPROVED".equalsIgnoreCase(fromProductStatus) && "PUBLISHED"
				.equalsIgnoreCase(toProductStatus)){
			workflowMailSubject.append(commonProductString).append(productCode).append(" ").append(productVersion).
			append(" of aircraft layout - ").append(productVrsn.getAircraftLayout().getAircraftLayoutCode()).append(" ").
			append(productVrsn.getAircraftLayout().getVersionNo()).append(" has been published by ").
			append(userName.toString()).append(" on ").append(dateFormatUtil.getDateStringWithPreference(date));
		}

		if(workFlowNote != null && workFlowNote.length() > 0){
			workflowMailSubject.append(" </BR></BR>").append(workFlowNote);
		}				
		return workflowMailSubject.toString();
	}

	/**
	 * For workflow Email subject
	 */
	private String workFlowEmailSubject(SessionContext sessionContext,String productCode,
			String productVersion,String fromProductStatus,String toProductStatus,String workFlowNote,ProductVrsn productVrsn){
		// Builds the subject line for the same five status changes, for example "Galley
		// Planning(GP) - [<carrier>] Product Version [<code> <number>\<layout> <layout version>]
		// has been Recalled". The submitted, approved and published subjects add the start date.
		// Other transitions give an empty subject.
		dateFormatUtil = new DateFormatUtil(this.getJdbcTemplate(),sessionContext.getCarrierId());
		String emailSubject = "";
		if("DRAFT".equalsIgnoreCase(fromProductStatus) && "PENDING_FOR_APPROVAL"
				.equalsIgnoreCase(toProductStatus)){
			emailSubject = new StringBuilder("Galley Planning(GP) - [").append(sessionContext.getCarrierCode()).
				append("] Product Version [").append(productVrsn.getProductCode()).append(" ").append(productVrsn.getProductVersionNo()).
				append("\\").append(productVrsn.getAircraftLayout().getAircraftLayoutCode()).append(" ").append(productVrsn.getAircraftLayout().getVersionNo()).
				append("] has been Submitted for Approval and is effective from ").append(dateFormatUtil.getDateStringWithPreference(productVrsn.getEffDate())).toString();
		}
		if("DRAFT".equalsIgnoreCase(toProductStatus) && ("PENDING_FOR_APPROVAL".equalsIgnoreCase(fromProductStatus)
				|| "APPROVED".equalsIgnoreCase(fromProductStatus))){
			emailSubject = new StringBuilder("Galley Planning(GP) - [").append(sessionContext.getCarrierCode()).
				append("] Product Version [").append(productVrsn.getProductCode()).append(" ").append(productVrsn.getProductVersionNo()).
				append("\\").append(productVrsn.getAircraftLayout().getAircraftLayoutCode()).append(" ").append(productVrsn.getAircraftLayout().getVersionNo()).
				append("] has been Rejected").toString();
		}
		if("DRAFT".equalsIgnoreCase(toProductStatus) && "PUBLISHED"
				.equalsIgnoreCase(fromProductStatus)){
			emailSubject = new StringBuilder("Galley Planning(GP) - [").append(sessionContext.getCarrierCode()).
				append("] Product Version [").append(productVrsn.getProductCode()).append(" ").append(productVrsn.getProductVersionNo()).
				append("\\").append(productVrsn.getAircraftLayout().getAircraftLayoutCode()).append(" ").append(productVrsn.getAircraftLayout().getVersionNo()).
				append("] has been Recalled").toString();
		}
		if("PENDING_FOR_APPROVAL".equalsIgnoreCase(fromProductStatus) && "APPROVED".equalsIgnoreCase(toProductStatus)){
			emailSubject = new StringBuilder("Galley Planning(GP) - [").append(sessionContext.getCarrierCode()).
				append("] Product Version [").append(productVrsn.getProductCode()).append(" ").append(productVrsn.getProductVersionNo()).
				append("\\").append(productVrsn.getAircraftLayout().getAircraftLayoutCode()).append(" ").append(productVrsn.getAircraftLayout().getVersionNo()).
				append("] has been Approved and is effective from ").append(dateFormatUtil.getDateStringWithPreference(productVrsn.getEffDate())).toString();
		}
		if("APPROVED".equalsIgnoreCase(fromProductStatus) && "PUBLISHED"
				.equalsIgnoreCase(toProductStatus)){
			emailSubject = new StringBuilder("Galley Planning(GP) - [").append(sessionContext.getCarrierCode()).
				append("] Product Version [").append(productVrsn.getProductCode()).append(" ").append(productVrsn.getProductVersionNo()).
				append("\\").append(productVrsn.getAircraftLayout().getAircraftLayoutCode()).append(" ").append(productVrsn.getAircraftLayout().getVersionNo()).
				append("] has been Published and is effective from ").append(dateFormatUtil.getDateStringWithPreference(productVrsn.getEffDate())).toString();
		}

		return emailSubject;
	}

	/**
	 * Zone weights are read for the first module the version's module set yields. A version
	 * without modules throws NoSuchElementException.
	 */
	@SuppressWarnings("rawtypes")
	public List<ModuleZoneWeight> getProductVrsnZoneWeightByProductVrsnId(SessionContext sessionContext, Long productVrsnId) {

		ProductVrsn productVrsn = findProductVrsnById(productVrsnId);
		Module module = productVrsn.getModules().iterator().next();
		return moduleZoneWeightDAO.getModuleZoneWeightByModuleId(sessionContext, module.getId());
	}

	/**
	 * For each given version, lists the published versions with the same code and layout whose
	 * number is not above it. For version 4, with 1 and 3 published, it adds 1 and 3, and 4 too if
	 * published. Ids sharing code and layout add the same versions again.
	 */
	public List<ProductVrsn> getProductVrsnTimeLine(SessionContext sessionContext,Long[] productVrsnIds) {

		List<ProductVrsn> productVrsnList = new ArrayList<ProductVrsn>();
		for (int k = 0; k < productVrsnIds.length; k++) { 
			ProductVrsn productVrsn = findProductVrsnById(productVrsnIds[k]);
			List<ProductVrsn> productVrsnLst = productVrsnDAO.findByProductCodeAndAircraftLayoutId(productVrsn.getProductCode(),
					productVrsn.getAircraftLayout().getId(),sessionContext.getCarrierId());
			for (ProductVrsn productVersion : productVrsnLst) { 
				String productStatus = productVersion.getProductStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode();
				if (productVrsn.getProductVersionNo() >= productVersion.getProductVersionNo() && productStatus.equalsIgnoreCase("PUBLISHED")) {
					productVrsnList.add(productVersion);
				}
			}
		}
		return productVrsnList;
	}

	public LoaderProductInventoryVO getProductInventory(SessionContext sessionContext, Long productVrsnId) {

		return productVrsnDAO.getProductInventory(sessionContext, productVrsnId);
	}

	/**
	 * Marks child rows whose version-and-start-date key occurs more than once in the whole
	 * summary. The first pass records each key as "false" and flips it to "true" on a repeat; the
	 * second sets isColourEnabled from that. For keys a, b, a, both a rows are coloured and the b
	 * row is not.
	 */
	public List<ProductInventoryVO> getProductInventoryStowageSummary(SessionContext sessionContext, Long productVrsnId) {

		List<ProductInventoryVO> productInventoryVOList = new ArrayList<ProductInventoryVO>();
		List<ProductInventoryVO> productInventoryListVO = productVrsnDAO.findStowageInventoryByProductVrsnId(sessionContext, productVrsnId);
		productInventoryVOList.addAll(productInventoryListVO);
		List<ProductInventoryVO> productInventoryList = productInventoryVOList;
		HashMap<String,String> hashQty = new HashMap<String,String>();
		for(ProductInventoryVO productInventoryVO : productInventoryList){
			List<ProductInventoryVO> productInventoryChildVOList = productInventoryVO.getChildren();
			for(ProductInventoryVO productInventoryChildVO : productInventoryChildVOList){
				String versionandStartDate = productInventoryChildVO.getVersionandStartDate();
				if(!hashQty.containsKey(versionandStartDate)){
					hashQty.put(versionandStartDate, "false");
				}else{
					hashQty.put(versionandStartDate, "true");	
				}
			}
		}
		for(ProductInventoryVO productInventoryVO : productInventoryList){
			List<ProductInventoryVO> productInventoryChildVOList = productInventoryVO.getChildren();
			for(ProductInventoryVO productInventoryChildVO : productInventoryChildVOList){
				String versionandStartDate = productInventoryChildVO.getVersionandStartDate();
				
				if(hashQty.get(versionandStartDate) != null){
					if(hashQty.containsKey(versionandStartDate) && hashQty.get(versionandStartDate).equalsIgnoreCase("true")){
						productInventoryChildVO.setIsColourEnabled(true);
					}else{
						productInventoryChildVO.setIsColourEnabled(false);
					}
				}else{
					productInventoryChildVO.setIsColourEnabled(false);
				}
			}
		}
		return productInventoryVOList;
	}

	/**
	 * Same repeat marking as the stowage summary, keyed by container quantity. The DateFormat
	 * preference is passed for the DAO's date text, and a failed lookup passes null.
	 */
	public List<ProductInventoryVO> getProductInventoryContainerSummary(SessionContext sessionContext, Long productVrsnId) {

		List<ProductInventoryVO> productInventoryVOList = new ArrayList<ProductInventoryVO>();
		ProductVrsn productVrsn = findProductVrsnById(productVrsnId);
		String datePreference = null;
		try {
			datePreference = (String)preferenceManager.findPreference(sessionContext).getPreferenceValue("DateFormat");
		} catch (GenericBusinessException gbe) {
			gbe.printStackTrace();
		}
		List<ProductInventoryVO> productInventoryListVO = productVrsnDAO.findContainerInventoryByProductVrsn(sessionContext, productVrsn, datePreference);
		productInventoryVOList.addAll(productInventoryListVO);
		List<ProductInventoryVO> productInventoryList = productInventoryVOList;
		HashMap<String,String> hashQty = new HashMap<String,String>();
		for(ProductInventoryVO productInventoryVO : productInventoryList){
			List<ProductInventoryVO> productInventoryChildVOList = productInventoryVO.getChildren();
			for(ProductInventoryVO productInventoryChildVO : productInventoryChildVOList){
				String qty = productInventoryChildVO.getQtyofContainer();
				if(!hashQty.containsKey(qty)){
					hashQty.put(qty, "false");
				}else{
					hashQty.put(qty, "true");	
				}
			}
		}
		for(ProductInventoryVO productInventoryVO : productInventoryList){
			List<ProductInventoryVO> productInventoryChildVOList = productInventoryVO.getChildren();
			for(ProductInventoryVO productInventoryChildVO : productInventoryChildVOList){
				String qty = productInventoryChildVO.getQtyofContainer();
				if(hashQty.get(qty) != null){
					if(hashQty.containsKey(qty) && hashQty.get(qty).equalsIgnoreCase("true")){
						productInventoryChildVO.setIsColourEnabled(true);
					}else{
						productInventoryChildVO.setIsColourEnabled(false);
					}
				}else{
					productInventoryChildVO.setIsColourEnabled(false);
				}
			}
		}
		return productInventoryVOList;
	}

	/**
	 * Same repeat marking keyed by quantity, over the item inventory.
	 */
	public List<ProductInventoryVO> getProductInventoryItemSummary(SessionContext sessionContext, Long productVrsnId) {

		List<ProductInventoryVO> productInventoryVOList = new ArrayList<ProductInventoryVO>();
		ProductVrsn productVrsn = findProductVrsnById(productVrsnId);
		List<ProductInventoryVO> productInventoryListVO = productVrsnDAO.findItemInventoryByProductVrsn(sessionContext, productVrsn);
		productInventoryVOList.addAll(productInventoryListVO);
		List<ProductInventoryVO> productInventoryList = productInventoryVOList;
		HashMap<String,String> hashQty = new HashMap<String,String>();
		for(ProductInventoryVO productInventoryVO : productInventoryList){
			List<ProductInventoryVO> productInventoryChildVOList = productInventoryVO.getChildren();
			for(ProductInventoryVO productInventoryChildVO : productInventoryChildVOList){
				String qty = productInventoryChildVO.getQtyofContainer();
				if(!hashQty.containsKey(qty)){
					hashQty.put(qty, "false");
				}else{
					hashQty.put(qty, "true");	
				}
			}
		}
		for(ProductInventoryVO productInventoryVO : productInventoryList){
			List<ProductInventoryVO> productInventoryChildVOList = productInventoryVO.getChildren();
			for(ProductInventoryVO productInventoryChildVO : productInventoryChildVOList){
				String qty = productInventoryChildVO.getQtyofContainer();
				if(hashQty.get(qty) != null){
					if(hashQty.containsKey(qty) && hashQty.get(qty).equalsIgnoreCase("true")){
						productInventoryChildVO.setIsColourEnabled(true);
					}else{
						productInventoryChildVO.setIsColourEnabled(false);
					}
				}else{
					productInventoryChildVO.setIsColourEnabled(false);
				}
			}
		}
		return productInventoryVOList;
	}


	/**
	 * Collects loading-rule results from up to three sources, with -1 meaning absent. The sources
	 * are one module galley, every galley of a module, and every galley of the module found by
	 * productId. productId is looked up through moduleDAO.getById, so it is used as a module id. A
	 * given moduleGalleyId replaces the starting list, and later sources append to it.
	 */
	public List<LoadingRulesVO> getLoadingRules(SessionContext sessionContext, int moduleGalleyId, int moduleId, int productId) {

		List<LoadingRulesVO> loadingRulesVOList = new ArrayList<LoadingRulesVO>();
		
		if (moduleGalleyId != -1) {
			loadingRulesVOList = getLoadingRulesVO(sessionContext, new Long(moduleGalleyId));
		}
			
		if (moduleId != -1) {
			Module module = moduleDAO.getById(new Long(moduleId));
			for (ModuleGalley moduleGalley : module.getModuleGalley()) {
				loadingRulesVOList.addAll(getLoadingRulesVO(sessionContext, moduleGalley.getId()));
			}
		}

		if (productId != -1) {
			Module module = moduleDAO.getById(new Long(productId));
			for (ModuleGalley moduleGalley : module.getModuleGalley()) {
				loadingRulesVOList.addAll(getLoadingRulesVO(sessionContext, moduleGalley.getId()));
			}
			return loadingRulesVOList;
		}
		
		return loadingRulesVOList;

	}
	
	/**
	 * Evaluates rules for one module galley, with weights in the carrier's display unit. Galley
	 * rules are the maximum weight, block balance and block maximum. For each stowage bay there
	 * are the maximum weight, split-bay filling and front-rear total, stowage block balance and
	 * linked-bay consistency. Each rule becomes a row with Pass or Fail and a result text.
	 */
	private List<LoadingRulesVO> getLoadingRulesVO(SessionContext sessionContext, Long moduleGalleyId) {
		LoadingRulesVO loadingRulesVO; 
		UnitOfMeasureUtil unitOfMeasureUtil = new UnitOfMeasureUtil();
		String standardWeightUnit = getUnitOfMeasureToDisplay(sessionContext);

		List<LoadingRulesVO> loadingRulesVOList= new ArrayList<LoadingRulesVO>();
		ModuleGalley moduleGalley = moduleGalleyDAO.getById(new Long(moduleGalleyId.longValue()));
		
		Galley galley = moduleGalley.getGalley();
		
		Double actualGalleyWeight = calcWeightForGalleyBasedonPreference(sessionContext, moduleGalley);
		
		// The galley limit is converted from the galley's own unit and rounded. A limit of 0
		// counts as no limit and passes.
		Double maxWtGalley= galley.getMaxGalleyWeight(); 
		if (galley.getUom() != null) {
			maxWtGalley = unitOfMeasureUtil.convert(maxWtGalley, galley.getUom().getAbbreviation(), standardWeightUnit);
		}
		maxWtGalley = Math.rint(maxWtGalley);

		
		loadingRulesVO = new LoadingRulesVO();
		loadingRulesVO.setRule("Maximum Weight of Galley");
		loadingRulesVO.setGalleyCode(galley.getGalleyCode());
		loadingRulesVO.setGalleyName(galley.getGalleyName());
		if (maxWtGalley == 0.0) {
			loadingRulesVO.setStatus("Pass");
		} else {
			loadingRulesVO.setStatus((maxWtGalley >= actualGalleyWeight)?"Pass":"Fail");
		}
		loadingRulesVO.setResult("Weight of Galley:" + actualGalleyWeight + " " + standardWeightUnit + "\n" +
						  "Maximum Weight of Galley:" + maxWtGalley + " " + standardWeightUnit + "\n");
		loadingRulesVOList.add(loadingRulesVO);
			
		Set<GalleyBlock> galleyBlocks= galley.getGalleyBlocksForGalley(); 
		Double totGalleyBlockWeight= 0.0;
	   	Double minGalleyWeight=actualGalleyWeight;
	   	
		int i=0;
		// Block balance compares each associated galley's weight with the mean of all blocked
		// galleys, including this one. Example: this galley 100 and others 80 and 120 give a mean
		// of 100 and deviations of 20, so 20% each; with a tolerance of 15, both fail.
		if(galleyBlocks != null && galleyBlocks.size() != 0)
		{
			Double actualGalleyWeights[]= new Double[galleyBlocks.size()];
			String  galleyCode[]= new String[galleyBlocks.size()];
       		for(GalleyBlock galleyBlock : galleyBlocks)
	    	{
         		Galley assocGalley = galleyBlock.getGalleyByAssocGalleyId();
	    	   	
         		ModuleGalley assocmoduleGalley = moduleGalleyDAO.getModuleGalleyByModuleIdAndGalleyId(sessionContext, moduleGalley.getModule().getId(), assocGalley.getId());										
           		actualGalleyWeights[i] = calcWeightForGalleyBasedonPreference(sessionContext, assocmoduleGalley);
              	totGalleyBlockWeight = totGalleyBlockWeight+actualGalleyWeights[i];
              	minGalleyWeight = Math.min(minGalleyWeight, actualGalleyWeights[i]);
              	galleyCode[i]= assocGalley.getGalleyCode();
              	i=i+1;
        	}
			for (int m=0; m < actualGalleyWeights.length; m++) {
				// i ends as the number of associated galleys, so the mean divides by i + 1 to
				// include this galley.
				Double avgWtOfGalley = (totGalleyBlockWeight + actualGalleyWeight)/(i+1);
				Double deviation = Math.abs( avgWtOfGalley - actualGalleyWeights[m]);
				Double calcTolerance = 0.0;
				if (avgWtOfGalley != 0) {
					calcTolerance = (100 * deviation)/avgWtOfGalley;
					calcTolerance = Math.rint(calcTolerance);
				}
				
				LoadingRulesVO loadingRulesVO2 = new LoadingRulesVO();
				loadingRulesVO2.setRule("Galley Balancing Tolerance");
				loadingRulesVO2.setGalleyCode(galley.getGalleyCode());
				loadingRulesVO2.setGalleyName(galley.getGalleyName());
				loadingRulesVO2.setResult("Weight of Galley " + galley.getGalleyCode() + ":" + actualGalleyWeight + " " + standardWeightUnit
					   + "\nWeight of Galley " + galleyCode[m] + ": " + actualGalleyWeights[m] + " " + standardWeightUnit
					   + "\nTolerance: " + galley.getBlockWeightTolerancePc()
					   + "\nActual Tolerance: " + calcTolerance);
				 loadingRulesVO2.setStatus((galley.getBlockWeightTolerancePc() >= calcTolerance)?"Pass":"Fail");
				 loadingRulesVOList.add(loadingRulesVO2);
			}

			LoadingRulesVO loadingRulesVO3 = new LoadingRulesVO();
			loadingRulesVO3.setGalleyCode(galley.getGalleyCode());
			loadingRulesVO3.setGalleyName(galley.getGalleyName());
			loadingRulesVO3.setRule("Galley Balancing Max Block Weight ");
			loadingRulesVO3.setResult("Maximum Block Weight of Galley " + galley.getGalleyCode() + ":" + galley.getMaxBlockWeight() + " " + standardWeightUnit +"\n" +
					            "Total Block Weight:" + (totGalleyBlockWeight + actualGalleyWeight) + " " + standardWeightUnit);
			// The block maximum is compared, without unit conversion, against the total of this
			// galley and its blocked galleys.
			loadingRulesVO3.setStatus((galley.getMaxBlockWeight()>= (totGalleyBlockWeight + actualGalleyWeight))?"Pass":"Fail");
			loadingRulesVOList.add(loadingRulesVO3);

		 
		}
		
		Set<StowageBay> stowageBaySet = galley.getStowageBaies();
		LoadingRulesVO loadingRulesVO4 = null;
		LoadingRulesVO loadingRulesVO5 = null;
		String linkedStowages = "";
		String failedStowages = "";

	   List<StowageBay> stowageBayLinkSet = new ArrayList<StowageBay>(0);
	   for (StowageBay stowageBay : stowageBaySet) {
			linkedStowages = "";
			failedStowages = "";
			loadingRulesVO5 = new LoadingRulesVO();
			loadingRulesVO5.setGalleyCode(galley.getGalleyCode());
			loadingRulesVO5.setGalleyName(galley.getGalleyName());
			loadingRulesVO5.setStowageCode(stowageBay.getStowageBayNo());
			loadingRulesVO5.setStowageName(stowageBay.getStowageBayName());
			loadingRulesVO5.setRule("Linked Stowage Bays for Empty Ones");
			 
			// The module's stowage in this bay, or null when the module has nothing there, in
			// which case the loaded weight is 0.
			ModuleStowage moduleStowage = moduleStowageDAO.findModuleStowage(stowageBay.getId(), galley.getId(), 
					  moduleGalley.getModule().getId(), sessionContext.getCarrierId());
			
			LoadingRulesVO loadingRulesVO6 = new LoadingRulesVO();
			loadingRulesVO6.setGalleyCode(galley.getGalleyCode());
			loadingRulesVO6.setGalleyName(galley.getGalleyName());
			loadingRulesVO6.setStowageCode(stowageBay.getStowageBayNo());
			loadingRulesVO6.setStowageName(stowageBay.getStowageBayName());
			loadingRulesVO6.setRule("Maximum Weight of Stowage");
			
			Double actualWtOfStowage = 0.0;
			if (moduleStowage != null) {
				actualWtOfStowage = calcWeightForStowageBasedonPreference(sessionContext, moduleStowage);
			}
			
			// Bay capacity is converted from the bay's own unit when it has one.
			Double maxStowageWeight =  stowageBay.getWeightCapacity();
			if (stowageBay.getUom() != null) {
				maxStowageWeight = unitOfMeasureUtil.convert(maxStowageWeight, stowageBay.getUom().getAbbreviation(), standardWeightUnit);
			}

			loadingRulesVO6.setResult("Maximum Weight of Stowage "+ maxStowageWeight + " " + standardWeightUnit + 
					 "\nLoaded Contents Weight " + actualWtOfStowage + " " + standardWeightUnit);
			// A bay capacity of 0 counts as unlimited and passes.
			if (maxStowageWeight == 0.0) {
				loadingRulesVO6.setStatus("Pass");
			} else {
				loadingRulesVO6.setStatus((maxStowageWeight >= actualWtOfStowage)?"Pass":"Fail");
			}
			loadingRulesVOList.add(loadingRulesVO6);
			 
			//for split stowage bay
			if (stowageBay.getIsSplitBay().equals(1L) && moduleStowage != null) {
				loadingRulesVO4 = new LoadingRulesVO();
				loadingRulesVO4.setGalleyCode(galley.getGalleyCode());
				loadingRulesVO4.setGalleyName(galley.getGalleyName());
				loadingRulesVO4.setStowageCode(stowageBay.getStowageBayNo());
				loadingRulesVO4.setStowageName(stowageBay.getStowageBayName());
				loadingRulesVO4.setRule("Partial Filling of Split Bay ");
				loadingRulesVO4.setResult("One bay is filled " + stowageBay.getFillSplitBay() + 
									      ":" + galley.getMaxBlockWeight() +  "\n Total Block weight:" + totGalleyBlockWeight);
				int isStraddled = 0;
				if (moduleStowage.getIsStraddled() != null && moduleStowage.getIsStraddled().equals(1L)) {
					isStraddled = 1;
				}
				if (stowageBay.getFillSplitBay() != null && stowageBay.getFillSplitBay().equals(1L)) {
					if (stowageBay.getStowageIndex() != null && stowageBay.getStowageIndex().equals(1L)) {
						List<ModuleContents> moduleContentsList = getModuleContentDAO().findContainerModuleContentsByModuleStowage(sessionContext, moduleStowage.getId());
						if (moduleContentsList != null && moduleContentsList.size() > 0 && isStraddled != 1) {
							loadingRulesVO4.setStatus ("Fail");
						} else {
							loadingRulesVO4.setStatus ("Pass");
						}

					} else {
						loadingRulesVO4.setStatus ("Pass");
					}

				} else {
					loadingRulesVO4.setStatus ("Pass");
				}
				loadingRulesVOList.add(loadingRulesVO4);

				LoadingRulesVO loadingRulesVO7 = new LoadingRulesVO();
				loadingRulesVO7.setGalleyCode(galley.getGalleyCode());
				loadingRulesVO7.setGalleyName(galley.getGalleyName());
				loadingRulesVO7.setStowageCode(stowageBay.getStowageBayNo());
				loadingRulesVO7.setStowageName(stowageBay.getStowageBayName());
				loadingRulesVO7.setRule("Front and Rear Total Weight");

				// This bay counts as the front; the paired bay's stowage, if any, as the rear.
				Double wtFrontBay = calcWeightForStowageBasedonPreference(sessionContext, moduleStowage);
				ModuleStowage moduleStowageRear = null;
				if (stowageBay.getStowageBay() != null) {
					moduleStowageRear = moduleStowageDAO.findModuleStowage(stowageBay.getStowageBay().getId(),
							galley.getId(),
							moduleGalley.getModule().getId(), sessionContext.getCarrierId());
				}

				Double wtRearBay = 0.0;
				if (moduleStowageRear != null) {
					wtRearBay = calcWeightForStowageBasedonPreference(sessionContext, moduleStowageRear);
				}

				Double stowageTotWeight = stowageBay.getSplitBayTotalWeight();
				if (stowageBay.getUom() != null) {
					stowageTotWeight = unitOfMeasureUtil.convert(stowageTotWeight, stowageBay.getUom().getAbbreviation(), standardWeightUnit);
				}

				loadingRulesVO7.setResult("Front and Rear Total Weight : " + (wtFrontBay + wtRearBay) + " " + standardWeightUnit
						+ "\nMax Front and Rear Total Weight :" + stowageTotWeight + " " + standardWeightUnit);
				loadingRulesVO7.setStatus((stowageTotWeight >= (wtFrontBay + wtRearBay)) ? "Pass" : "Fail");
				loadingRulesVOList.add(loadingRulesVO7);
			}
		
		 Double totStowageWeight= 0.0;
		 Double maxWtStowage = stowageBay.getStowageBlockMaxWeight();

		 Double minStowageWeight = maxWtStowage;
		 
		 Set<StowageBlock> stowageBlockSet = stowageBay.getStowageBlocksForStowageBay();
		 Double actualStowageWeights[] = null;
		 String stowageCode[] = null;
		int countOfStowagesAvail = 0;
		 List<ModuleStowage> moduleStowageList= new ArrayList<ModuleStowage>();
		 ModuleStowage assocmoduleStowage = null;
		// Stowage block balance uses the same mean-deviation rule as galleys, over the associated
		// bays the module actually uses. Example: this bay 10 and one associated bay 14 give a
		// mean of 12 and a deviation of 2, so rint(16.67) = 17%. The status compares with the
		// galley's tolerance, while the text shows the bay's.
		if(stowageBlockSet != null && stowageBlockSet.size() != 0)
		{
		
			for(StowageBlock stowageBlock : stowageBlockSet)
			{
			   	StowageBay assocStowageBay = stowageBlock.getStowageBayByAssocStowageBay();
				   	
			   	assocmoduleStowage = moduleStowageDAO.findModuleStowage(assocStowageBay.getId(), galley.getId(),
					moduleGalley.getModule().getId(), sessionContext.getCarrierId());
		    	if (assocmoduleStowage != null) {
		    		moduleStowageList.add(assocmoduleStowage);
		    		countOfStowagesAvail++;
		    	}
			}
			
			actualStowageWeights = new Double[countOfStowagesAvail];
			 stowageCode= new String[countOfStowagesAvail];
			for (int k= 0 ; k < countOfStowagesAvail; k++) {
				actualStowageWeights[k] = 0.0;
				actualStowageWeights[k] = calcWeightForStowageBasedonPreference(sessionContext, moduleStowageList.get(k));
				totStowageWeight = totStowageWeight + actualStowageWeights[k];
				minStowageWeight= Math.min(minStowageWeight, actualStowageWeights[k]);
				stowageCode[k] = moduleStowageList.get(k).getStowageBay().getStowageBayNo(); 
			}
			for (int m=0; m < actualStowageWeights.length; m++) {
				// countOfStowagesAvail + 1 includes this bay in the mean.
				Double avgWtOfStowage = (totStowageWeight + actualWtOfStowage)/(countOfStowagesAvail+1);
				Double deviation = Math.abs( avgWtOfStowage - actualStowageWeights[m]);
				Double calcTolerance = 0.0;
				if (avgWtOfStowage != 0) {
					calcTolerance = (100 * deviation)/avgWtOfStowage;
					calcTolerance = Math.rint(calcTolerance);
				}
				LoadingRulesVO loadingRulesVO2 = new LoadingRulesVO();
				loadingRulesVO2.setGalleyCode(galley.getGalleyCode());
				loadingRulesVO2.setGalleyName(galley.getGalleyName());
				loadingRulesVO2.setStowageCode(stowageBay.getStowageBayNo());
				loadingRulesVO2.setStowageName(stowageBay.getStowageBayName());
				loadingRulesVO2.setResult("Weight of Stowage " + stowageBay.getStowageBayNo() + ":" + actualWtOfStowage + " " + standardWeightUnit
					   + "\nWeight of Stowage   " + stowageCode[m] + ": " + actualStowageWeights[m] + " " + standardWeightUnit
					   + "\nTolerance: " + stowageBay.getBlockWeightTolerancePc()
					   + "\nActual Tolerance: " + calcTolerance);
				 loadingRulesVO2.setStatus((galley.getBlockWeightTolerancePc() >= calcTolerance)?"Pass":"Fail");
				 loadingRulesVO2.setRule("Stowage Bay Tolerance");
				 loadingRulesVOList.add(loadingRulesVO2);
			}
		}
		
		//linked stowage bays must be loaded the same way as the current one: all filled if it is loaded, all empty if it is not
		
		if (stowageBay.getStowageIndex() != null && 
				stowageBay.getStowageIndex().longValue() == 2L) {
			stowageBayLinkSet = stowageBayDAO.findLinkedStowageBay(sessionContext, stowageBay.getStowageBay().getId(),
					stowageBay.getGalley().getAircraftLayout().getId());
		} else {
			stowageBayLinkSet = stowageBayDAO.findLinkedStowageBay(sessionContext, stowageBay.getId(),
					stowageBay.getGalley().getAircraftLayout().getId());
		}
		// Linked bays must match this bay's state: all loaded if it has contents, all empty if
		// not. The first mismatch is named, sets Fail and stops the scan, while matches are
		// collected in linkedStowages.
		String status="Pass";
		Boolean isLoaded = true;
		if (moduleStowage != null &&
			moduleStowage.getModuleContents() != null &&
			moduleStowage.getModuleContents().size() != 0) {
			isLoaded = true;
		} else {
			isLoaded = false;
		}
		
		if ( moduleStowage != null) {
			for (StowageBay stowageBayL : stowageBayLinkSet) {	
				
				ModuleStowage moduleStowageL = moduleStowageDAO.findModuleStowage(stowageBayL.getId(), stowageBayL.getGalley().getId(), 
						moduleStowage.getModule().getId(), sessionContext.getCarrierId());
				
				
				if (moduleStowageL!= null && 
						moduleStowageL.getModuleContents() != null &&
						moduleStowageL.getModuleContents().size() != 0) {
					if (isLoaded) {
						linkedStowages += moduleStowageL.getGalley().getGalleyCode() + "-" + stowageBayL.getStowageBayNo() + ",";
					} else {
						failedStowages += moduleStowageL.getGalley().getGalleyCode() + "-" + stowageBayL.getStowageBayNo() + ",";
						status="Fail";
						break;
					}
					
				} else {
					if (!isLoaded) {
						linkedStowages += stowageBayL.getGalley().getGalleyCode() + "-" + stowageBayL.getStowageBayNo() + ",";
					} else {
						failedStowages += stowageBayL.getGalley().getGalleyCode() + "-" + stowageBayL.getStowageBayNo() + ",";
						status="Fail";
						break;
					}
				}
			}
			
			// The rule row is added only when the bay has links and at least one was listed. The
			// trailing comma of each list is cut before printing.
			if (stowageBayLinkSet.size() != 0 &&
				   ((linkedStowages != null && linkedStowages.length() > 0) ||
					 (failedStowages != null && failedStowages.length() > 0))) {

				loadingRulesVO5.setStatus(status);
				StringBuffer linkedStowageResult = new StringBuffer();
				if(!linkedStowages.equals("") && linkedStowages.length() > 0) {
					linkedStowageResult.append("Linked Stowage Bay(s):" + linkedStowages.substring(0, linkedStowages.length()-1) + " filled.");
				}
				if(!failedStowages.equals("") && failedStowages.length() > 0) {
					linkedStowageResult.append("Linked Stowage Bay(s):" + failedStowages.substring(0, failedStowages.length()-1) + " not filled.");
				}
				loadingRulesVO5.setResult(linkedStowageResult.toString());
				loadingRulesVOList.add(loadingRulesVO5);
	
			}
		}
		
	   }
	   return loadingRulesVOList;
	}
	
	
	
	/**
	 * Display weight unit is the first word of the UOMWeight_TEXT preference, so "LBS pounds"
	 * gives "LBS". A missing value or a failed lookup gives "GMS". A value without a space throws
	 * StringIndexOutOfBoundsException, which is not caught here.
	 */
	private String getUnitOfMeasureToDisplay(SessionContext sessionContext){
		String standardWeightUnit = null;
		try {
			standardWeightUnit = (String) preferenceManager.findPreference(sessionContext).getPreferenceValue(
			"UOMWeight_TEXT");
			if (standardWeightUnit == null){
				standardWeightUnit = "GMS";
			}
			else{
				standardWeightUnit = standardWeightUnit.substring(0,standardWeightUnit.indexOf(" "));
			}
		} catch (GenericBusinessException exception) {
			standardWeightUnit = "GMS";
		}
		return standardWeightUnit;
	}
	
	
	
	/**
	 * Stowage weight in the display unit, rounded to a whole number with Math.rint. The raw weight
	 * is treated as grams and converted only when the display unit is not GMS.
	 */
	private Double calcWeightForStowageBasedonPreference(SessionContext sessionContext, ModuleStowage moduleStowage) {
		Double wtinGramscalcWeightForStowage =  calcWeightForStowage(sessionContext,moduleStowage);
		//  get the preferred weight unit for display
	    String standardWeightUnit = getUnitOfMeasureToDisplay(sessionContext);
	    UnitOfMeasureUtil unitOfMeasureUtil = new UnitOfMeasureUtil();
		if(!standardWeightUnit.equalsIgnoreCase("GMS")){
			wtinGramscalcWeightForStowage = unitOfMeasureUtil.convert(
					wtinGramscalcWeightForStowage, "GMS", standardWeightUnit);
		}
		wtinGramscalcWeightForStowage = Math.rint(wtinGramscalcWeightForStowage);
		return wtinGramscalcWeightForStowage;
	}

	
	
	/**
	 * Galley counterpart of calcWeightForStowageBasedonPreference, with the same grams-to-display
	 * conversion and rounding.
	 */
	private Double calcWeightForGalleyBasedonPreference(SessionContext sessionContext, ModuleGalley moduleGalley) {
		Double wtinGramscalcWeightForGalley =  calcWeightForGalley(sessionContext,moduleGalley);
		//  get the preferred weight unit for display
	    String standardWeightUnit = getUnitOfMeasureToDisplay(sessionContext);
	    UnitOfMeasureUtil unitOfMeasureUtil = new UnitOfMeasureUtil();
		if(!standardWeightUnit.equalsIgnoreCase("GMS")){
			wtinGramscalcWeightForGalley = unitOfMeasureUtil.convert(
					wtinGramscalcWeightForGalley, "GMS", standardWeightUnit);
		}	
		wtinGramscalcWeightForGalley = Math.rint(wtinGramscalcWeightForGalley);
		return wtinGramscalcWeightForGalley;
	}

	/**
	 * Sums the raw weights of the module's stowages that belong to this module galley's galley.
	 */
	private Double calcWeightForGalley(
			SessionContext sessionContext,
			ModuleGalley moduleGalley) {
		Module module = moduleGalley.getModule();
		Set<ModuleStowage> moduleStowageSet = module.getModuleStowage();
		Double totGalleyWeight = 0.0;
		for(ModuleStowage moduleStowage:moduleStowageSet){
			if(Objects.equals(moduleStowage.getGalley().getId(), moduleGalley.getGalley().getId())){
				totGalleyWeight = totGalleyWeight + calcWeightForStowage(sessionContext,moduleStowage);
			}
		}
		return totGalleyWeight;
	}
	
	/**
	 * Raw weight of one stowage's contents. ITEM parts add base weight times quantity for every
	 * part version of the part, so versions at 100 and 110 with quantity 3 add 630. Other parts
	 * use the container version valid at the module's start. Their summary rows hold a weight and
	 * a part id, and each row is multiplied by the quantity of the first content with that part. A
	 * null stowage gives 0.
	 */
	private Double calcWeightForStowage(
			SessionContext sessionContext, ModuleStowage moduleStowage) {
		BigDecimal moduleContentsWeight = new BigDecimal("0.0");
		List<Long> containerVrsnIds = new ArrayList<Long>();
		if (moduleStowage != null){
			Set<ModuleContents> moduleContentsSet = moduleStowage.getModuleContents();
			for(ModuleContents moduleContents:moduleContentsSet){
				GPPart gpPart = moduleContents.getGpPart();
				if(gpPart.getContainerType().getContainerTypeCode().equalsIgnoreCase("ITEM")){
					Set<PartVrsn> partVrsnSet = gpPart.getPartVrsns();
					for(PartVrsn partVrsn:partVrsnSet){
						BigDecimal partBaseWeightActual = partVrsn.getPartBaseWeight().multiply(new BigDecimal(moduleContents.getQuantity()));
						moduleContentsWeight = moduleContentsWeight.add(partBaseWeightActual);
					}
				}else{
					ContainerVrsn containerVrsn = getContainerDAO().getContainerByGPPartAndRefDate(sessionContext,
						moduleContents.getGpPart().getId(), moduleStowage.getModule().getEffDate());
					if(containerVrsn !=null)
					containerVrsnIds.add(containerVrsn.getId());
				}
			}
			if(containerVrsnIds !=null && containerVrsnIds.size()>0){
				// One query returns the summary weights of all collected container versions as of
				// the module's start date.
				List<Object[]> list = containerWeightSummaryDAO.fetchContainersWtSummaryByGpPartIdsForSB(
						sessionContext,containerVrsnIds,moduleStowage.getModule().getEffDate());
				// each row holds the container weight and the GP part id; weight it by the first matching content's quantity
				for(Object[] obj:list){
					for(ModuleContents moduleContent:moduleContentsSet){
						if(moduleContent.getGpPart().getId().equals((Long)obj[1])){
							moduleContentsWeight = moduleContentsWeight.add(new BigDecimal(((Double)obj[0]).doubleValue()).multiply(new BigDecimal(moduleContent.getQuantity())));
							break;
						}
					}
				}
			}
		}
		return moduleContentsWeight.doubleValue();
	}	
	
	
	
	
	/**
	 * Publishes every container used by the version that is not yet published, logs an Auto
	 * Publish entry and sends mail about it. Containers are looked up with no date when the
	 * version has already started, and otherwise as of its start. Failures per container are
	 * logged and the loop continues. Ids of containers switched to published are appended to
	 * effectedCntrs.
	 */
	private void autoPublishContainer(final SessionContext sessionContext, final ProductVrsn productVrsn, final List<Long> effectedCntrs) {
		if (logger.isInfoEnabled()) {
			logger.info("Entering  autoPublishContainer  Method" + getClass().getName());
		}
		List<Long> containerIdList = new ArrayList<Long>();
		List<Long> publishedContainers = new ArrayList<Long>();		
		if(DateUtil.compareDateWithoutTime(new Date(), productVrsn.getEffDate())>=0){
			containerIdList =getProductVrsnDAO().getContainerVrsnByProductVrsnId(sessionContext, productVrsn.getId(), null);
		} else{
			containerIdList =getProductVrsnDAO().getContainerVrsnByProductVrsnId(sessionContext, productVrsn.getId(), productVrsn.getEffDate());
		}
		WorkflowStatus containerPublishStatus = null;
		try {
			containerPublishStatus = getWorkflowStatusDAO().findPublishWorkflowStatus(sessionContext, "CONTAINER", "PUBLISHED");
		} catch (Exception e3) {
				if(logger.isEnabledFor(Level.WARN)){
							logger.warn(("Failed to fetch findAllWorkflowStatuses for").intern().concat("CONTAINER"));
					}
			e3.printStackTrace();
		}
		//Iterating each container id and based on the current workflowstatus id publishing the container.
			if (containerIdList != null && containerIdList.size() >0) {
				ContainerVrsn containerVrsn = null;
				for (Long containerId: containerIdList) {
					if (containerId > 0){
						containerVrsn = getContainerDAO().getById(containerId);
					}
					boolean falg = false;
					ContainerWorkflowLog workflowLog = null;
					if(containerVrsn != null){
						 Hibernate.initialize(containerVrsn.getContainerStatus());
						WorkflowStatus presentWorkFlow = containerVrsn.getContainerStatus();
							 //if the workflow status id is  not equals to the publish id of the workflow 
							if(presentWorkFlow.getId().longValue() != containerPublishStatus.getId().longValue()){
								 publishedContainers.add(containerId);
								 containerVrsn.setContainerStatus(containerPublishStatus);
								 falg =true;
							 }
							if(falg){
								try {
									containerVrsn.setIsSdlContainer(FALSE);
									containerVrsn =getContainerDAO().update(sessionContext, containerVrsn);							

									workflowLog = new ContainerWorkflowLog();
									workflowLog.setContainerVrsn(containerVrsn);
									workflowLog.setFromStatus(presentWorkFlow);
									workflowLog.setToStatus(containerVrsn.getContainerStatus());
									workflowLog.setStatusChangeDate(DateUtil.getDate());
									workflowLog.setStatusChangeDesc("Auto Publish");
									getContainerWorkflowLogDAO().insert(sessionContext, workflowLog);
									//send email for auto publish of the container
									getContainerManager().sendEmail(sessionContext, containerVrsn, 
											"Auto Publish", presentWorkFlow.getPresentWorkflowStatusType().getWorkflowStatusTypeCode(), "PUBLISHED");
								} catch (Exception e) {
									if(logger.isEnabledFor(Level.WARN)){
										logger.warn("Failed to update while doing Auto PublishContainer".intern().concat("Update Container"));
									}
									e.printStackTrace();
								} 
								
							}
					}
				}
				if(publishedContainers !=null && publishedContainers.size()>0 && effectedCntrs!=null)
					effectedCntrs.addAll(publishedContainers);
			}
			
	}
	
	
	
	/**
	 * To compare two different product version
	 */
	
	
	
	@SuppressWarnings("unchecked")
	public List<ProductCompareVO> getProductContentForCompare(SessionContext sessionContext, List<ProductVrsnView> productVrnViewList)
	{
		
		// Compares the contents of two versions, stowage by stowage. The first view in the list is
		// one side and the last view is the other, and each side's rows come from its companion
		// module. The longer row list drives the matching, and rows pair up on galley id and on
		// stowage code ignoring case. A pair is flagged as differing when the content texts differ
		// or only one side has content.
		Long firstModuleId = 0L;
		Long secondModuleId = 0L;
		Long firstProductId = 0L;
		Long secondProductId = 0L;
		String firstProductCode = null;
		String secondProductCode = null;
		Date firstProductEffDate = new Date();
		Date secondProductEffDate = new Date();
		
		List<ModuleGalley> moduleGalleyList = new ArrayList<ModuleGalley>();
		List<ProductCompareVO> productCompareVOList = new ArrayList<ProductCompareVO>();
		ProductCompareVO productCompareVO = new ProductCompareVO();
		ProductCompareVO firstProductCompareVO = new ProductCompareVO();
		ProductCompareVO secondProductCompareVO = new ProductCompareVO();
		List<ProductCompareVO> firstProductCompareVOList = new ArrayList<ProductCompareVO>();
		List<ProductCompareVO> secondProductCompareVOList = new ArrayList<ProductCompareVO>();
		List<ProductCompareVO> firstTempProductCompareVOList = new ArrayList<ProductCompareVO>();
		List<ProductCompareVO> secondTempProductCompareVOList = new ArrayList<ProductCompareVO>();
		
		
		
		
		int i=0;
		for(ProductVrsnView productVrsnView : productVrnViewList)
		{
			if(i<1)
			{
				firstModuleId = getModuleDAO().findModuleIdByProductVrsnId(sessionContext, productVrsnView.getId());
				firstProductCode = productVrsnView.getProductCode();
				firstProductId = productVrsnView.getId();
				
				firstProductEffDate = productVrsnView.getEffDate();
			}
			else
			{
				secondModuleId = getModuleDAO().findModuleIdByProductVrsnId(sessionContext, productVrsnView.getId());
				secondProductCode = productVrsnView.getProductCode();
				secondProductId = productVrsnView.getId();
				secondProductEffDate = productVrsnView.getEffDate();
				
			}
			
			i++;
		}
		
		
		firstProductCompareVO.setFirstProductId(firstProductId);
		firstProductCompareVO.setFirstProductCode(firstProductCode);
		secondProductCompareVO.setSecondProductId(secondProductId);
		secondProductCompareVO.setSecondProductCode(secondProductCode);
		
		moduleGalleyList = getModuleGalleyDAO().getGalleyListByModuleId(sessionContext, firstModuleId);
		firstTempProductCompareVOList = getProductCompareObject(sessionContext, moduleGalleyList, firstModuleId, firstProductId, firstProductEffDate);
		
		moduleGalleyList = getModuleGalleyDAO().getGalleyListByModuleId(sessionContext, secondModuleId);
		secondTempProductCompareVOList = getProductCompareObject(sessionContext, moduleGalleyList, secondModuleId, secondProductId, secondProductEffDate);
		
		Collections.sort(firstTempProductCompareVOList, new productCompareComparator());
		Collections.sort(secondTempProductCompareVOList, new productCompareComparator());
		
		
		// Swapping makes the longer list the outer loop, so every row in it is tried against the
		// other list.
		if (secondTempProductCompareVOList.size() > firstTempProductCompareVOList.size())
		{
			firstProductCompareVOList = secondTempProductCompareVOList; 
			secondProductCompareVOList = firstTempProductCompareVOList;
		} else
		{
			firstProductCompareVOList = firstTempProductCompareVOList;
			secondProductCompareVOList = secondTempProductCompareVOList;
		}
		
		for (ProductCompareVO vo1 : firstProductCompareVOList) {
			for (ProductCompareVO vo2 : secondProductCompareVOList) 
			{
				if (vo1.getGalleyId().longValue() == vo2.getGalleyId().longValue() && vo1.getStowageCode().equalsIgnoreCase(vo2.getStowageCode()))
				{
					productCompareVO = new ProductCompareVO();
					productCompareVO.setFirstProductId(firstProductId);
					productCompareVO.setFirstProductCode(firstProductCode);
					productCompareVO.setFirstProductModuleId(firstModuleId);
					productCompareVO.setSecondProductId(secondProductId);
					productCompareVO.setSecondProductCode(secondProductCode);
					productCompareVO.setSecondProductModuleId(secondModuleId);
					
					productCompareVO.setGalleyId(vo1.getGalleyId());
					productCompareVO.setGalleyCode(vo1.getGalleyCode());
					productCompareVO.setStowageCode(vo1.getStowageCode());
					// Content texts still end in a comma, and one more character is cut here, so
					// "2 X P1, 3 X P2," becomes "2 X P1, 3 X P2". Both texts are trimmed before
					// comparing.
					String tempVo2 = vo2.getProductModuleContents();
					String tempVo1= vo1.getProductModuleContents();
					
					if (tempVo2 != null && tempVo2.length()>0 ) {
						tempVo2 = tempVo2.substring(0, tempVo2.length()-1);
					}
					
					if (tempVo1 != null && tempVo1.length()>0 ) {
						tempVo1 = tempVo1.substring(0, tempVo1.length()-1);
					}
					
					productCompareVO.setSecondProductModuleContents(tempVo2);
					productCompareVO.setFirstProductModuleContents(tempVo1);
					
					// When both sides have no content, neither difference flag is set.
					if (tempVo1 !=null && tempVo2 !=null) {
						tempVo1 = tempVo1.trim();
						tempVo2 = tempVo2.trim();
						if(tempVo1.equals(tempVo2)) {
							
							productCompareVO.setIsDiffer(0L);
							productCompareVO.setIsColour(0L);

						} else {
							productCompareVO.setIsDiffer(1L);
							productCompareVO.setIsColour(1L);
						}
						
					} else if (tempVo1 != null && tempVo2 == null) {
						productCompareVO.setIsDiffer(1L);
						productCompareVO.setIsColour(1L);
					} else if (tempVo2 != null && tempVo1 == null) {
						productCompareVO.setIsDiffer(1L);
						productCompareVO.setIsColour(1L);
					}
					
					productCompareVOList.add(productCompareVO);
				}
			}
		}
		
		Collections.sort(productCompareVOList, new productCompareComparator());
		
		return productCompareVOList;
	}
	
	/**
	 * Builds one row per stowage bay of each galley in the list: the bay's contents as text when
	 * the module uses it, otherwise an empty row. Content text is "<qty> X <code>, " per part,
	 * with containers named by their version valid at the product's start and skipped when none
	 * exists. The final character is cut, so "2 X P1, " becomes "2 X P1,".
	 */
	private List<ProductCompareVO> getProductCompareObject(SessionContext sessionContext, List<ModuleGalley> moduleGalleyList, Long moduleId, Long productId, Date productEffDate)
	{
		ProductCompareVO productCompareVO = new ProductCompareVO();
		List<ModuleContents> moduleContentList = new ArrayList<ModuleContents>();
		List<ProductCompareVO> productCompareVOList = new ArrayList<ProductCompareVO>();
		
		Set<Long> stowageIdSet = new HashSet<Long>();
		
		
		
		for(ModuleGalley moduleGalley : moduleGalleyList)
		{
			Long galleyId = 0L;
			String galleyCode = "";
			Hibernate.initialize(moduleGalley.getGalley());
			galleyId = moduleGalley.getGalley().getId();
			galleyCode = moduleGalley.getGalley().getGalleyCode();
			
			List<StowageBay> stowageBayList = new ArrayList<StowageBay>();
			stowageBayList = getStowageBayDAO().findStowageBayListByGalleyId(sessionContext, galleyId);
			
			for(StowageBay stowageBay : stowageBayList)
			{				
				ModuleStowage moduleStowage = getModuleStowageDAO().findModuleStowage(stowageBay.getId(), galleyId, moduleId, sessionContext.getCarrierId());
				if (moduleStowage!= null && moduleStowage.getId()>0)
				{
					Hibernate.initialize(moduleStowage.getStowageBay());
					stowageIdSet.add(moduleStowage.getStowageBay().getId());
					productCompareVO = new ProductCompareVO();
					productCompareVO.setGalleyCode(galleyCode);
					productCompareVO.setGalleyId(galleyId);
					productCompareVO.setStowageCode(moduleStowage.getStowageBay().getStowageBayNo());
					
					moduleContentList = getModuleContentDAO().findModuleContentByModuleStowageOrderByParts(sessionContext, moduleStowage.getId());
					StringBuffer moduleContentdec = new StringBuffer();
					for(ModuleContents moduleContents: moduleContentList)
					{
						Hibernate.initialize(moduleContents.getGpPart().getGpPartType());
						// Parts of type CONTAINER are named by container version code; all others
						// by part number.
						if (moduleContents.getGpPart().getGpPartType().getPartTypeCode().equalsIgnoreCase("CONTAINER"))
						{
							ContainerVrsn containerVrsn = getModuleContentContainer(sessionContext, moduleContents.getGpPart().getId(), productEffDate);
							if (containerVrsn != null && containerVrsn.getId()>0)
							{
								moduleContentdec = moduleContentdec.append(moduleContents.getQuantity()+" "+"X"+" ");
								moduleContentdec = moduleContentdec.append(containerVrsn.getContainerVrsnCode()+","+" ");
							}
								
						} else
						{
							moduleContentdec = moduleContentdec.append(moduleContents.getQuantity()+" "+"X"+" ");
							moduleContentdec = moduleContentdec.append(moduleContents.getGpPart().getGpPartNo()+","+" ");
						}
					}
					
					
					if (moduleContentdec != null && moduleContentdec.length()>0)
					{
						String filterString = null;
						
						if (moduleContentdec != null && moduleContentdec.length()>0 ) {
							filterString = moduleContentdec.toString();
							filterString = filterString.substring(0, filterString.length()-1);  
						}
						
						
						productCompareVO.setProductModuleContents(filterString);
					}
					
					
					productCompareVOList.add(productCompareVO);
				} else
				{
					productCompareVO = new ProductCompareVO();
					productCompareVO.setGalleyCode(galleyCode);
					productCompareVO.setGalleyId(galleyId);
					productCompareVO.setStowageCode(stowageBay.getStowageBayNo());
					productCompareVOList.add(productCompareVO);
				}
			}
		}
		return productCompareVOList;
	}
	
	/**
	 * Finds the container version of the given part that is valid at the given date.
	 * @param sessionContext
	 * @param partId
	 * @param produtEffDate
	 * @return the container version, or null if none is found
	 */
	private ContainerVrsn getModuleContentContainer(SessionContext sessionContext, Long partId, Date produtEffDate)
	{
		return getContainerDAO().getContainerByGPPartAndRefDate(sessionContext, partId, produtEffDate);
	}

	/**
	 * For each version, counts the operating days of the flights that use it within [startDate,
	 * endDate]. Flight schedule products of its library and layout are used; if there are none,
	 * those of flight schedules matched by aircraft type and the layout's SSIM strings. Each one's
	 * window is clipped to the version's dates and the requested dates, then counted by its days
	 * of operation. The row also carries code, name, number, layout label "<code>-<version>",
	 * status and the start date in the DateFormat preference.
	 */
	public List<ProductTotalCountInScheduledFlight> getProductTotalCountInScheduledFlight(
			SessionContext sessionContext, Date startDate, Date endDate,
			Long... productVrsnViewIdArray) {
		List<ProductTotalCountInScheduledFlight> productTotalCountList = new ArrayList<ProductTotalCountInScheduledFlight>();
		for (Long productVrsnViewId : productVrsnViewIdArray) {
			ProductTotalCountInScheduledFlight productTotalCountInScheduledFlight = new ProductTotalCountInScheduledFlight();
			ProductVrsn productVrsn = getProductVrsnDAO()
					.findById(productVrsnViewId, false);
			Long productLibraryId = productVrsn.getProductLibrary().getId();
			Set<AircraftConfig> aircraftConfigSet = productVrsn
					.getAircraftLayout().getAircraftConfigs();
			String[] ssimString = new String[aircraftConfigSet.size()];
			List<FlightScheduleProduct> flightScheduleProductList = new ArrayList<FlightScheduleProduct>();
			List<FlightSchedule> flightScheduleList = new ArrayList<FlightSchedule>();
			int j = 0;
			int totalBetweenDays = 0;
			boolean falg = false;
			if (productVrsn.getAircraftLayout() != null
					&& productLibraryId > 0) {
				flightScheduleProductList = getFlightScheduleProductDAO()
						.getFlightScheduleProductByAircraftLayoutAndProduct(
								sessionContext,
								productVrsn.getAircraftLayout().getId(),
								productLibraryId);
				if (flightScheduleProductList != null
						&& flightScheduleProductList.size() > 0) {
					falg = true;
				}
			}
			// The aircraft-type fallback collects every flight schedule product of the matching
			// schedules.
			if (!falg) {
				if (aircraftConfigSet != null && aircraftConfigSet.size() > 0) {
					for (AircraftConfig aircraftConfig : aircraftConfigSet) {
						ssimString[j] = aircraftConfig.getSsimString();
						j++;
					}
				}
				if (ssimString.length != 0) {
					flightScheduleList = getFlightScheduleDAO()
							.getFlightScheduleByAircraftType(
									sessionContext,
									productVrsn.getAircraftLayout()
											.getAircraftType().getId(),
									productLibraryId, ssimString);
				}
				if (flightScheduleList != null && flightScheduleList.size() > 0) {
					for (FlightSchedule flightSchedule : flightScheduleList) {
						Set<FlightScheduleProduct> flightScheduleProductSet = flightSchedule
								.getFlightScheduleProductSet();
						for (FlightScheduleProduct flightScheduleProduct : flightScheduleProductSet) {
							flightScheduleProductList
									.add(flightScheduleProduct);
						}
					}
				}
			}
			if (flightScheduleProductList != null
					&& flightScheduleProductList.size() > 0) {
				for (FlightScheduleProduct flightScheduleProduct : flightScheduleProductList) {
					String doop = flightScheduleProduct.getFlightSchedule()
							.getDoop();
					Date productVrsnEffDate = productVrsn.getEffDate();
					Date productVrsnEndDate = productVrsn.getEndDate();
					Date flightScheduleProductEffDate = flightScheduleProduct
							.getEffDate();
					Date flightScheduleProductEndDate = flightScheduleProduct
							.getEndDate();
					// The window start is the latest of the flight product's start, the version's
					// start and startDate. Its end is the earliest of the flight product's end,
					// the version's end and endDate. Example: a version from 5 Jan, a flight
					// product for 1-31 Jan and a request for 10-20 Jan give 10-20 Jan.
					Date fromDate = flightScheduleProductEffDate;
					Date toDate = flightScheduleProductEndDate;
					if (DateUtil.compareDateWithoutTime(productVrsnEffDate,
							flightScheduleProductEffDate) > 0) {
						fromDate = productVrsnEffDate;
					}
					if (DateUtil.compareDateWithoutTime(startDate, fromDate) > 0) {
						fromDate = startDate;
					}
					if (productVrsnEndDate != null) {
						if (DateUtil.compareDateWithoutTime(productVrsnEndDate,
								flightScheduleProductEndDate) < 0) {
							toDate = productVrsnEndDate;
						}
					}

					if (DateUtil.compareDateWithoutTime(endDate, toDate) < 0) {
						toDate = endDate;
					}
					// Open ends fall back to endDate, or to the version's end when only that is
					// set.
					if (toDate == null && flightScheduleProductEndDate == null
							&& productVrsnEndDate == null) {
						toDate = endDate;
					} else if (toDate == null
							&& flightScheduleProductEndDate == null
							&& productVrsnEndDate != null) {
						toDate = productVrsnEndDate;

					}

					totalBetweenDays = totalBetweenDays
							+ getDoopBasedProductTotalCount(fromDate, toDate,
									doop.toString());
				}
			}
			productTotalCountInScheduledFlight
					.setCode(productVrsn.getProductCode());
			productTotalCountInScheduledFlight.setName(productVrsn
					.getProductName());
			productTotalCountInScheduledFlight.setVrsnNo(productVrsn
					.getProductVersionNo());
			productTotalCountInScheduledFlight
					.setAircraftLayoutCode(productVrsn.getAircraftLayout()
							.getAircraftLayoutCode()
							+ "-"
							+ productVrsn.getAircraftLayout().getVersionNo().intValue());
			productTotalCountInScheduledFlight.setStatus(productVrsn
					.getProductStatus().getPresentWorkflowStatusType()
					.getWorkflowStatusTypeCode());
			String datePreference =null;
			try {
				datePreference = (String) preferenceManager.findPreference(
						sessionContext).getPreferenceValue("DateFormat");
			} catch (GenericBusinessException gbe) {
				gbe.printStackTrace();
			}
			SimpleDateFormat simpleDateFormat = null;
			// "DD/MM/YYYY" selects day-first format. Anything else, including a failed lookup,
			// gives month-first.
			if ("DD/MM/YYYY".equals(datePreference)) {
				simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			} else {
				simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
			}
			String formatedDate = simpleDateFormat.format(productVrsn
					.getEffDate());
			productTotalCountInScheduledFlight.setEffDate(formatedDate);
			productTotalCountInScheduledFlight.setTotalCount(totalBetweenDays);
			productTotalCountList.add(productTotalCountInScheduledFlight);
		}
		return productTotalCountList;
	}

	/**
	 * Builds, without saving, an empty module stowage with description EMPTY for each of the
	 * module's bays that is not in linkedStowageBays. isDisplayed is TRUE and the other flags
	 * FALSE.
	 */
	private Set<ModuleStowage> createModuleStowageSet(
			SessionContext sessionContext, Module module,
			List<StowageBay> linkedStowageBays) {
		List<StowageBay> stowageBayList = new ArrayList<StowageBay>();
		Set<ModuleStowage> moduleStowageBaySet = new HashSet<ModuleStowage>();
		stowageBayList = getStowageBayDAO().findStowageBay(sessionContext,
				module);
		boolean isLinked = false;
		if (stowageBayList != null && stowageBayList.size() > 0) {
			for (StowageBay stowageBay : stowageBayList) {
				isLinked = false;
				for (StowageBay stow : linkedStowageBays) {
					if (stow.getId().equals(stowageBay.getId())) {
						isLinked = true;
						break;
					}
				}
				if (!isLinked) {
					ModuleStowage moduleStowage = new ModuleStowage();
					moduleStowage.setGalley(stowageBay.getGalley());
					moduleStowage.setStowageBay(stowageBay);
					moduleStowage.setModule(module);
					moduleStowage.setStowageDesc("EMPTY");
					moduleStowage.setKeepEmpty(FALSE);
					moduleStowage.setIsStraddled(FALSE);
					moduleStowage.setIsDisplayed(TRUE);
					moduleStowage.setInUse(FALSE);
					moduleStowage.setFreeSpaceCapacity(FALSE);
					moduleStowage.setIsDescProtected(FALSE);
					moduleStowageBaySet.add(moduleStowage);
				}
			}
			return moduleStowageBaySet;
		}

		return moduleStowageBaySet;
	}

	/**
	 * Counts the days from effDate to endDate, both included, on which the flight operates. doop
	 * holds digits 1 to 7 with 1 for Monday: digit d maps to Calendar's DAY_OF_WEEK as d + 1, and
	 * 7 maps to 1 (Sunday). Example: "135" from a Monday to the next Sunday gives 3. Non-digit
	 * characters throw NumberFormatException.
	 */
	private int getDoopBasedProductTotalCount(Date effDate, Date endDate,
			String doop) {

		int totalNoOfDays = 0;
		List<String> listWeekday = new ArrayList<String>();
		for (int i = 0; i < doop.length(); i++) {

			int calenderDay = Integer
					.parseInt(Character.toString(doop.charAt(i)));
			if (calenderDay != 7) {
				calenderDay = calenderDay + 1;
			} else if (calenderDay == 7) {
				calenderDay = 1;
			}
			listWeekday.add(Integer.toString(calenderDay));

		}

		Calendar effDtCal = Calendar.getInstance();
		Calendar endDtCal = Calendar.getInstance();
		effDtCal.setTime(effDate);
		endDtCal.setTime(endDate);

		// The loop compares full timestamps, so the last day counts only if its time of day is not
		// earlier than effDate's.
		while (effDtCal.getTime().before(endDtCal.getTime())
				|| effDtCal.getTime().equals(endDtCal.getTime())) {

			int currentDayOfWeek = effDtCal.get(Calendar.DAY_OF_WEEK);
			if (listWeekday.contains(Integer.toString(currentDayOfWeek))) {
				totalNoOfDays++;
			}
			// Setting DAY_OF_MONTH past the month's end rolls over into the next month, since
			// Calendar is lenient by default.
			effDtCal.set(Calendar.DAY_OF_MONTH,
					effDtCal.get(Calendar.DAY_OF_MONTH) + 1);

		}

		return totalNoOfDays;
	}
	/**
	 * 
	 * @param sessionContext
	 * @param productVrsnViewIdArray
	 * @return UpdateResponse
	 * @throws GenericBusinessException
	 */
	public UpdateResponse reCalculateProductWeight(SessionContext sessionContext,
			Long... productVrsnViewIdArray) throws GenericBusinessException {
		// Recalculates weights through each version's companion module, because the DAO works on
		// module ids.
		List<Long> moduleIdsArray = new ArrayList<Long>();
		for (int i = 0; i < productVrsnViewIdArray.length; i++)
		{
			moduleIdsArray.add(moduleDAO.findModuleByProductVrsnId(sessionContext, productVrsnViewIdArray[i]).getId());
		}
		getProductVrsnDAO().reCalculateProductWeight(sessionContext,moduleIdsArray);
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(productVrsnViewIdArray);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_RE_CALCULATE_PRODUCT_WEIGHT_SUCCESS", new Object[0]));
		return updateResponse;
	}


	/**
	 * Converts module catalog view ids to Long and recalculates those modules' weights.
	 */
	public UpdateResponse reCalculateModuleWeight(SessionContext sessionContext,
			List<Integer> moduleCatalogViewIds) throws GenericBusinessException {
		List<Long> moduleIds = new ArrayList<Long>();
		for(Integer id:moduleCatalogViewIds){
			moduleIds.add(Long.valueOf(id.longValue()));
		}
		getProductVrsnDAO().reCalculateProductWeight(sessionContext,moduleIds);
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_RE_CALCULATE_PRODUCT_WEIGHT_SUCCESS", new Object[0]));
		return updateResponse;
	}
	/**
	 * 
	 * @param sessionContext
	 * @param productVrsnIdArray
	 * @return Update Response
	 * @throws LoaderException
	 * This method is used to RECALLPRODUCT to DRAFT
	 */
	public UpdateResponse recallProductToDraft(SessionContext sessionContext,
			Long[] productVrsnIdArray) throws LoaderException
	{
		// Moves published or approved versions back to DRAFT outside the workflow, and is refused
		// while PRODUCT_WORKFLOW_IN_USE is "true". A version whose end date has passed, or which
		// has an end date and is locked or already DRAFT, is skipped and counted; if every version
		// is skipped it throws. A recalled published version gives its end date back to the most
		// recent earlier published version. The departure board is refreshed when a recalled
		// library is in use.
		if(logger.isInfoEnabled())
			logger.info(new StringBuilder("Entering  reCallProductToDraft  Method").append(this.getClass().getName()).toString());
		Long[] RecalledPVIds = new Long[productVrsnIdArray.length];

		int  index = 0;
		UpdateResponse updateResponse = null;
		ProductVrsn productVrsn = null;
		String productWorkflowEnabled = null;
		List<ProductVrsnView> productVrsnViewList = null;
		StringBuffer expiredProductDetails = new StringBuffer();
		String productFromStatus = null;
		if(productVrsnIdArray !=null   && productVrsnIdArray.length>=1)
		{
			try
			{
				productWorkflowEnabled = (String)getPreferenceManager().findPreference(sessionContext).getPreferenceValue("PRODUCT_WORKFLOW_IN_USE");
			}
			catch(GenericBusinessException e)
			{
				if (logger.isEnabledFor(Level.ERROR))
					logger.error("Failed to fetch findPreference By"
					.intern().concat("PRODUCT_WORKFLOW_IN_USE"));
				e.printStackTrace();
			}
			if("true".equalsIgnoreCase(productWorkflowEnabled))
			{
				throw new LoaderException("PRODUCT_WORKFLOW_FOR_DRAFT_IS_ENABLE_FAILED", new Object[0]);
			}
			else
			{
				List<WorkflowStatus> productWorkflowStatusList = null;
				try
				{
					productWorkflowStatusList = getWorkflowStatusDAO().findAllWorkflowStatuses(sessionContext,"PRODUCT");
				}
				catch(Exception e)
				{
					if (logger.isEnabledFor(Level.WARN))
						logger.warn("Failed to fetch findAllWorkflowStatuses for"
						.intern().concat("PRODUCT"));
					logger.error(e);
				}

				productVrsnViewList = new ArrayList<ProductVrsnView>();
				productVrsnViewList = getProductVrsnViewDAO().getProductVrnViewList(sessionContext, productVrsnIdArray);
				List<ProductVrsnView> publishedProductVrsnViewList =null;
				Date currentDate = DateUtil.getDate();
				int i =0;
				for(ProductVrsnView productVrsnViewDB : productVrsnViewList)
				{
					boolean falg = false;
					boolean skipProduct = false;
					productFromStatus = productVrsnViewDB.getProductStatusCode();
					if(productVrsnViewDB.getEndDate() != null)
					{
						int temp = 0;
						temp = DateUtil.compareDateWithoutTime(currentDate, productVrsnViewDB.getEndDate());
						// These skip checks apply only to versions that have an end date.
						if(temp>0 || productVrsnViewDB.getIsLocked().longValue() ==1L ||productVrsnViewDB.getProductStatusCode().equalsIgnoreCase("DRAFT"))
						{
							falg=true;
							skipProduct= true;
							i=i+1;
							expiredProductDetails.append(productVrsnViewDB.getProductCode());
							expiredProductDetails.append(" ");
							expiredProductDetails.append("Vrsn#.");
							expiredProductDetails.append(" ");
							expiredProductDetails.append(productVrsnViewDB.getProductVersionNo().longValue());
							expiredProductDetails.append(", ");							
						}
					}
					if(!skipProduct)
					{
						if(productWorkflowStatusList !=null && productWorkflowStatusList.size()>0)
						{
							// Every DRAFT-type status of the product workflow is applied in turn,
							// so with more than one, the last in the list is the one stored.
							for(WorkflowStatus workflowStatus : productWorkflowStatusList)
							{
								if(workflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode().equalsIgnoreCase("DRAFT"))
								{
									productVrsn = getProductVrsnDAO().findById(productVrsnViewDB.getId(), false);
									productVrsn.setProductStatus(workflowStatus);
									productVrsn.setPublication(null);
									productVrsn.setPublishDate(null);

									if(productFromStatus.equalsIgnoreCase("PUBLISHED"))
									{
										publishedProductVrsnViewList = new ArrayList<ProductVrsnView>();
										publishedProductVrsnViewList = getProductVrsnViewDAO().getPreviousPublishedProduct(sessionContext,productVrsnViewDB.getAircraftLayoutId(),productVrsnViewDB.getProductLibraryId(),productVrsnViewDB.getId(),productVrsnViewDB.getEffDate());

										if(publishedProductVrsnViewList !=null && !publishedProductVrsnViewList.isEmpty())
										{
											ProductVrsn previousPublishedProductVrsn = getProductVrsnDAO().findById(publishedProductVrsnViewList.get(0).getId(), false);
											// The earlier published version takes the recalled
											// one's end date, or none when the recalled one is
											// open-ended.
											previousPublishedProductVrsn.setEndDate((productVrsnViewDB.getEndDate() != null)? productVrsnViewDB.getEndDate():null);
											getProductVrsnDAO().update(sessionContext,previousPublishedProductVrsn);
										}
										RecalledPVIds[index++] = productVrsn.getId(); 
									}
									productVrsn = getProductVrsnDAO().update(sessionContext, productVrsn);
									if(getNotificationManager() !=null)
									{
										String mailSubject = null;
										mailSubject = workFlowMailSubject(sessionContext, productVrsn.getProductCode(),Long.toString(productVrsn.getProductVersionNo().longValue()), productFromStatus,"DRAFT",  "",productVrsn);
										String emailSubject = null;
										emailSubject = workFlowEmailSubject(sessionContext, productVrsn.getProductCode(),Long.toString(productVrsn.getProductVersionNo().longValue()), productFromStatus,"DRAFT",  "",productVrsn);
										sendMailforWorkFlow(sessionContext,mailSubject, null, productVrsn,emailSubject);
									}

								}
							}
						}
					}
				}
				// i counts the skipped versions, so 3 ids that are all expired throw
				// PRODUCT_ALL_REASON_RECALL_FAILED.
				if(i==productVrsnIdArray.length)
				{
					throw new LoaderException("PRODUCT_ALL_REASON_RECALL_FAILED", new Object[0]);
				}
				if(RecalledPVIds.length>0)
				{
					if(getProductLibraryDAO().productLibraryUsed(sessionContext, 0L, RecalledPVIds, true))
						getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
				}
				productVrsnViewList = null;
				productWorkflowStatusList = null;
				expiredProductDetails = null;
				updateResponse = new UpdateResponse();
				updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_RECALL_TO_DRAFT_SUCCESSFUL", new Object[0]));

			}
			return updateResponse;
		}
		else
		{

			throw new LoaderException("PRODUCT_VRSN_INVALID_OBJECT", new Object[0], new NullPointerException());

		}
	}
	
	/**
	 * A null array returns an empty list instead of calling the DAO.
	 */
	public List<ProductVrsnView>  getProductVrsnViewForCompare(SessionContext sessionContext,Long[] productVrsnIdArray) throws LoaderException{
		List<ProductVrsnView> productVrsnViewList=new ArrayList<ProductVrsnView>();
		if(productVrsnIdArray!=null){
			productVrsnViewList=getProductVrsnViewDAO().getProductVrnViewList(sessionContext, productVrsnIdArray);
		}
		return productVrsnViewList;
	}
	
	/**
	 * This method returns the product version list for the given product version ids
	 * @param sessionContext
	 * @param productVrsnIdArray
	 * @return List<ProductVrsnView>
	 * @throws LoaderException
	 */
	public List<ProductVrsnView>  getProductVrsnViewList(SessionContext sessionContext,Long[] productVrsnIdArray) throws LoaderException{
		List<ProductVrsnView> productVrsnViewList=new ArrayList<ProductVrsnView>();
		// A null array gives an empty list instead of a DAO call.
		if(productVrsnIdArray!=null){
			productVrsnViewList=getProductVrsnViewDAO().getProductVrnViewList(sessionContext, productVrsnIdArray);
		}
		return productVrsnViewList;
	}

	/**
	 * Method to get the highest product version for the given product library Id and aircraft layout Id
	 * @param sessionContext
	 * @return ProductVersion
	 */
	public ProductVrsn getHighestProductVrsnByProductLibraryId(SessionContext sessionContext,
			Long productLibraryId,Long aircraftLayoutId) {
		// Same lookup that insertProductVersion uses to find the version a new one supersedes.
		return getProductVrsnDAO().findPreviousProductVrsn(sessionContext,productLibraryId,aircraftLayoutId);
	}

	
	/**
	 * Method to get the ILE Task Panel details based on the given Product 
	 * Version ID.
	 * 
	 * @param sessionContext instance of Session Context
	 * @param productVrsnId instance of Product Version Id
	 * @param galleyId instance of Galley Id
	 * @param displayAll instance of Boolean value of DisplayAll checkbox value 
	 * @return List of Task Panel items
	 * @throws LoaderException
	 */
	public List<Taskman> getILETaskPanelDetailsForProduct(
			SessionContext sessionContext, Long productVrsnId, Long galleyId, 
			Boolean displayAll) throws LoaderException {
		
		// Joins the task manager ids linked to the version and those linked to the galley, passing
		// displayAll to both lookups; the set removes ids found by both. The entries are fetched
		// once and sorted by code. With no ids, an empty list is returned.
		Set<Long> taskManIdSet = new HashSet<Long>();
		List<Long> taskManIdList = new ArrayList<Long>();
		
		List<Long> productIdList = new ArrayList<Long>();
		productIdList.add(productVrsnId);
		
		List<Long> taskManIdForProduct = getTaskmanProductDAO()
				.getTaskmanByProductId(sessionContext, productIdList,
						displayAll);
		List<Long> taskManIdForGalley = getTaskmanStowageBayDAO()
				.getTaskmanByGalleyId(sessionContext, galleyId, displayAll);
		
		if(taskManIdForProduct != null && taskManIdForProduct.size() > 0) {
			taskManIdSet.addAll(taskManIdForProduct);
		}
		
		if(taskManIdForGalley != null && taskManIdForGalley.size() > 0) {
			taskManIdSet.addAll(taskManIdForGalley);
		}
		
		List<Taskman> taskmanList = new ArrayList<Taskman>();
		
		if(taskManIdSet != null && taskManIdSet.size() > 0) {
			taskManIdList = new ArrayList<Long>(taskManIdSet);
			taskmanList = getTaskManagerDAO().fetchTaskManByIdList(
					sessionContext, taskManIdList);
			Collections.sort(taskmanList, new TaskManComparator());
		}
		return taskmanList;
	}
  	 	
		 /**
		  * Sends one creation email per active normal version on the layout. A null list sends
		  * nothing.
		  */
		 public void sendEmailForProductCreation(SessionContext sessionContext,
				  Long aircraftLayoutVersion) {
				     List<ProductVrsn> productVrsnList = getProductVrsnDAO().getActiveNormalProductVrsnForLayout(sessionContext,aircraftLayoutVersion);
					 if(productVrsnList==null) return;
					for(ProductVrsn productVrsn:productVrsnList) {
					 sendEmailForProductVersionCreation(sessionContext,productVrsn);
					}
				}

	/**
	 * As in getProductContentForCompare, the first view is one side and the last view the other.
	 * The DAO compares their companion modules.
	 */
	public List<CompareProductVO> getCompareProductList(SessionContext sessionContext , List<ProductVrsnView> productVrnViewList){
		Long firstModuleId = 0L , secondModuleId = 0L;
		int i = 0 ;
		for(ProductVrsnView productVrsnView : productVrnViewList){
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
	 * Queues batchUpdateEffDateJob for the already-published ids with the common date, then lets
	 * the DAO set the published number and dates for prodIds. A failed send is only logged.
	 */
	public UpdateResponse updatePublishVrsnNo(SessionContext sessionContext, ArrayList<Long> prodIds, Double publishVrsnNo,ArrayList<Long> validatedProdIds,ArrayList<Long> validatedPubProdIds,Date commonEffDate)
			throws GenericBusinessException {
		
		if(validatedPubProdIds !=null && validatedPubProdIds.size() >0){
			JobMessage jobMessage = new JobMessageImpl();
			jobMessage.setJobName("batchUpdateEffDateJob");
			jobMessage.setSplitType("SPLIT_JOB");
			jobMessage.setJobSplitterName("batchUpdateEffDateSplitter");
			Map<String, Object> batchJobMap = new HashMap<String, Object>();
			batchJobMap.put("product_vrsn_ids", validatedPubProdIds);
			batchJobMap.put("common_eff_date", commonEffDate);
			batchJobMap.put("carrier_id", sessionContext.getCarrierId());
			jobMessage.setJobParams(batchJobMap);
			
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
		getProductVrsnDAO().setPublishVersionNo(sessionContext, prodIds, publishVrsnNo,validatedProdIds,commonEffDate);
		
		UpdateResponse updateResponse = new UpdateResponse();
		// The ids are copied into an Integer array, which requires the list to hold Integer
		// objects at run time, and are then widened to Long. The Long array has one extra slot
		// that stays null.
		Integer [] idObjects=(prodIds.toArray(new Integer[0]));
		Long [] updatedIds = new Long[prodIds.size()+1];
		int i=0;
		for(Integer id:idObjects){
			updatedIds[i]=id.longValue();
			i++;
		}
		// The array always has at least one slot, so the departure board refresh runs on every
		// call.
		if(updatedIds.length > 0){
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
	 * Lets the DAO set the end date of the given modules, then reloads their catalog rows. The id
	 * list is copied into an Integer array, so it must hold Integer objects at run time, and the
	 * Long array has one extra null slot.
	 */
	public UpdateResponse updateModuleEndDate(SessionContext sessionContext, ArrayList<Long> modIds,Date updatedDate) throws GenericBusinessException {
		getProductVrsnDAO().setModuleEndDate(sessionContext, modIds, updatedDate);
		UpdateResponse updateResponse = new UpdateResponse();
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
	
	public List<ModuleCatalogView> getModuleCatalogViewList(SessionContext sessionContext, Long[] modulsIdArray) throws LoaderException {
		List<ModuleCatalogView> moduleCatalogViewList = new ArrayList<ModuleCatalogView>();
		if(modulsIdArray!=null)
		moduleCatalogViewList = getProductVrsnDAO().getModuleCatalogViewList(sessionContext,modulsIdArray);
		return moduleCatalogViewList;
	}

	/**
	 * Queues batchUpdatePVEndDateJob rather than updating here. A failed send is only logged, and
	 * the response still says the update was submitted.
	 */
	public UpdateResponse updatePVEndDate(SessionContext sessionContext, ArrayList<Long> pvIds,Date updatedDate) throws GenericBusinessException{
		UpdateResponse updateResponse = new UpdateResponse();
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("batchUpdatePVEndDateJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("batchUpdatePVEndDateSplitter");
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		// ids as a comma-separated string, without the list's brackets
		batchJobMap.put("productVrsnIds", pvIds.toString().substring(1,pvIds.toString().length()-1));
		batchJobMap.put("updatedDate", updatedDate);
		batchJobMap.put("userName", sessionContext.getUserName());
		batchJobMap.put("carrierId", sessionContext.getCarrierId());
		jobMessage.setJobParams(batchJobMap);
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
	/**
	 * Used to build DateFormatUtil, so dates in mails follow the carrier's format.
	 */
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	public FlightScheduleProductManager getFlightScheduleProductManager() {
		return flightScheduleProductManager;
	}

	public void setFlightScheduleProductManager(FlightScheduleProductManager flightScheduleProductManager) {
		this.flightScheduleProductManager = flightScheduleProductManager;
	}

	public void setUserDAO(UserDAO userDAO) {
		this.userDAO = userDAO;
	}

	public void setModuleManager(ModuleManager moduleManager) {
		this.moduleManager = moduleManager;
	}

	public void setEmailTemplateConfigDAO(EmailTemplateConfigDAO emailTemplateConfigDAO) {
		this.emailTemplateConfigDAO = emailTemplateConfigDAO;
	}

	public void setCarrierPreferenceDAO(CarrierPreferenceDAO carrierPreferenceDAO) {
		this.carrierPreferenceDAO = carrierPreferenceDAO;
	}

	public void setModuleStowageManager(ModuleStowageManager moduleStowageManager) {
		this.moduleStowageManager = moduleStowageManager;
	}

}
