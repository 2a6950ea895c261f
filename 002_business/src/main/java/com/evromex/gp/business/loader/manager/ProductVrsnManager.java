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
	private	  EmailTemplateConfigDAO emailTemplateConfigDAO;
	private CarrierPreferenceDAO carrierPreferenceDAO;
	public static final String WORKFLOW_TYPE_PRODUCT = "PRODUCT";
	public static final String PRODUCT_CODE = "productCode";
	
	/**
	 * Orders versions by effective date, earliest first. A null date on the first argument throws
	 * a NullPointerException.
	 */
	private class ProductComparator implements Comparator<ProductVrsnView>{
		
		public int compare(ProductVrsnView p1, ProductVrsnView p2)
		{			
			return p1.getEffDate().compareTo(p2.getEffDate());
		}
	}
	
	/**
	 * Orders versions by version number, lowest first.
	 */
	private class ProductVrsnNOComparator implements Comparator<ProductVrsnView>{
		
		public int compare(ProductVrsnView p1, ProductVrsnView p2)
		{			
			return p1.getProductVersionNo().compareTo(p2.getProductVersionNo());
		}
	}
	
	/**
	 * Orders tasks by code in plain string order.
	 */
	private class TaskManComparator implements Comparator<Taskman>{
		public int compare(Taskman tm1, Taskman tm2)
		{
			return tm1.getTaskmanCode().compareTo(tm2.getTaskmanCode());
		}
	}
	
	/**
	 * Sorts by galley code followed by stowage code as one string. Because the codes are joined,
	 * "G1" with "0A" and "G10" with "A" compare as equal, and a null code sorts as the text
	 * "null".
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
	 * Flag values stored in Long columns: 1 for set and 0 for clear.
	 */
	public static Long TRUE = 1l;
	public static Long FALSE = 0l;
	private static final String PRODUCT_VRSN_IDS = "PRODUCT_VRSN_IDS";
	private static final String SUCCESS = "success";
	private static final String AUTO_PUBLISH  = "Auto Publish";
	/**
	 * Preference key naming the limit on product versions published synchronously.
	 */
	private static final String MAX_PROD_VRSNS_SYNC_PUBLISH = "MaxProdVrsnsSyncPublish";
	private ConceptDAO conceptDAO;
	private UserDAO userDAO;
	private FlightScheduleProductManager flightScheduleProductManager;
	private JdbcTemplate jdbcTemplate;	
	Logger logger = Logger.getLogger(ProductVrsnManager.class);
	private DateFormatUtil dateFormatUtil;
	
	/**
	 * Creates a new version from the caller's library and layout choice. Product code, name and
	 * description always come from the library, not from the caller. A null argument returns null.
	 */
	public InsertResponse insertProductVersion(SessionContext sessionContext, ProductVrsn productVrsn) throws LoaderException {
		InsertResponse insertResponse = null;
		ProductVrsn previousProductVrsn = null;
		if( productVrsn != null ) {
			// An id of -1 means no library was chosen, and it is rejected before any lookup.
			if(productVrsn.getProductLibrary().getId() == -1)
				throw new ProductException("PRODUCT_LIBRARY_NULL", new Object[]{}, new Throwable());
			productVrsn.setProductLibrary((ProductLibrary)getProductLibraryDAO().findById(productVrsn.getProductLibrary().getId(), false));
			
			if(productVrsn.getAircraftLayout().getId() == -1)
				throw new ProductException("AIRCRAFT_LAYOUT_NULL", new Object[]{}, new Throwable());
			productVrsn.setAircraftLayout((AircraftLayout)getAircraftLayoutDAO().findById(productVrsn.getAircraftLayout().getId(), false));
			
			WorkflowStatus workflowStatus = null;
			// Exactly one initial product workflow status must exist. Both zero and several
			// matches stop the insert.
			try {
				workflowStatus = getWorkflowStatusDAO().findInitialWorkflowStatus(sessionContext, WORKFLOW_TYPE_PRODUCT);
			} catch (NonUniqueResultException e) {
				throw new ProductException("PRODUCT_STATUS_NOT_UNIQUE", new Object[]{}, e);
			}
			if (workflowStatus == null)
				throw new ProductException("PRODUCT_STATUS_NOT_FOUND", new Object[]{}, new Throwable());		
			productVrsn.setProductStatus(workflowStatus);
			
			productVrsn.setProductCode(productVrsn.getProductLibrary().getProductCode());
			productVrsn.setProductName(productVrsn.getProductLibrary().getProductName());
			productVrsn.setProductDesc(productVrsn.getProductLibrary().getProductDesc());
			
			// When an earlier version exists for the same library and layout, it is end-dated and
			// saved before the new one. The new number is the old one plus 1, for example 2.0
			// becomes 3.0.
			previousProductVrsn = getProductVrsnDAO().findPreviousProductVrsn(sessionContext, productVrsn.getProductLibrary().getId(), productVrsn.getAircraftLayout().getId());
			if(previousProductVrsn==null){			
				// Only a first version gets a published version number here. Later versions
				// inserted by this method leave it as the caller supplied it.
				productVrsn.setProductVersionNo(1d);
				Long publishVrsnNo=1l;
				productVrsn.setPublishedVersionNo(publishVrsnNo.toString());
				
			
			}
			else {
				previousProductVrsn.setEndDate(DateUtil.getDate());				
				productVrsn.setProductVersionNo(previousProductVrsn.getProductVersionNo() + 1);			
				// The new version's effective date comes from DateUtil with an offset of 1, while
				// the previous version is end-dated with the plain current date.
				productVrsn.setEffDate(DateUtil.getDateAfterOrBefore(1));
				getProductVrsnDAO().insert(sessionContext, previousProductVrsn);
			}
			
			// New versions start with zero weight and are flagged as changed.
			productVrsn.setWeight(0.0);			
			productVrsn.setIsChanged(1l);
			getProductVrsnDAO().insert(sessionContext, productVrsn);
			
			// An email goes out only when a notification manager is present. The version is saved
			// either way.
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
	
	
	private void sendEmailForProductVersionCreation(SessionContext sessionContext, 
            ProductVrsn productVrsn) {
		// The date formatter is rebuilt on every call so that dates follow the session carrier's
		// preferences.
		dateFormatUtil = new DateFormatUtil(this.getJdbcTemplate(), sessionContext.getCarrierId());
		String emailContent = null;
		String emailTemplateConfigCode = "";
		String processName = "";
		String subject = new StringBuffer("Galley Planning(GP) - [").append(
				sessionContext.getCarrierCode()).append("] Product Version Created").toString();
		Date buildDate = new Date();
		// Without a layout the message shows a blank layout code.
		String laycode=" ";
		if(productVrsn.getAircraftLayout()!=null)
		 laycode=productVrsn.getAircraftLayout().getAircraftLayoutCode();
		UserAndCarrierVO ucVO = userDAO.fetchUserAndCarrier(sessionContext);
		// Missing first or last names become empty strings, so the name may carry extra spaces.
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
		if(getNotificationManager() != null){
			getNotificationManager().sendEmail(sessionContext, model, emailTemplateConfigCode,
                subject);
		}
	}
	
	/**
	 * Creates the next version of a product as a copy of an existing one. It copies modules and
	 * configs, adds a companion module and galley entry, and may copy the galley drawing.
	 */
	public InsertResponse addProductVrsn(SessionContext sessionContext, ProductVrsn productVrsn) throws LoaderException {
		InsertResponse insertResponse = null;
		ProductVrsn previousProductVrsn = null;
		ProductVrsn newProductVrsn = new ProductVrsn();
		
		// Only an already saved version can be copied. A null version or one without an id yields
		// a null response instead of an error.
		if(productVrsn == null || productVrsn.getId() == null){
			return insertResponse;
		}else{
				if(!(productVrsn.getProductLibrary().getId() != -1))
					throw new ProductException("PRODUCT_LIBRARY_NULL", new Object[]{}, new Throwable());
				newProductVrsn.setProductLibrary((ProductLibrary)getProductLibraryDAO().findById(productVrsn.getProductLibrary().getId(), false));
				
				if(!(productVrsn.getAircraftLayout().getId() != -1))
					throw new ProductException("AIRCRAFT_LAYOUT_NULL", new Object[]{}, new Throwable());
				newProductVrsn.setAircraftLayout((AircraftLayout)getAircraftLayoutDAO().findById(productVrsn.getAircraftLayout().getId(), false));
				
				// Zero from this lookup means no version exists yet for this library and layout,
				// so numbering restarts at 1. The Double is unboxed for the comparison, so the
				// lookup must not return null.
				Double prdVrsnNo = getProductVrsnDAO().findHighestProductVrsnNo(sessionContext, productVrsn.getProductLibrary().getId(), productVrsn.getAircraftLayout().getId());
					if(prdVrsnNo==0){
					newProductVrsn.setProductVersionNo(1d);
					Long publishVrsnNo=1l;
					newProductVrsn.setPublishedVersionNo(publishVrsnNo.toString());
					}
				else {
					// Numbering continues from the highest existing version, not from the version
					// being copied. For example, a highest of 3.0 gives version 4.0 and published
					// version "4", because longValue drops the fraction.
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
				// Each module link is a new ProductModule that points at the new version, keeps
				// the source sequence and takes the session's carrier. The Module objects
				// themselves are shared, not copied.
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
				for(ProductConfig productConfig : productVrsn.getProductConfigs()){
					newProductConfig = new ProductConfig();
					newProductConfig.setSeq(productConfig.getSeq());
					newProductConfig.setProductVrsn(newProductVrsn);
					newProductConfig.setCarrierId(sessionContext.getCarrierId());
					newProductConfig.setSsimString(productConfig.getSsimString());
					// Copied configs and their pax rows take the source version's effective date,
					// not their own.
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
				try{
					// This overrides the FALSE set above, so a freshly copied version is always
					// stored as changed.
					newProductVrsn.setIsChanged(1l);
						getProductVrsnDAO().insert(sessionContext, newProductVrsn);						
				}catch(Exception exception){
					throw new ProductException("PRODUCT_VRSN_ADD_FAILED", new Object[]{}, new Throwable());
				}
			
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
				if(newModule.getPaxDependent() == null)
				newModule.setPaxDependent(FALSE);
				newModule.setMealServiceNo(FALSE);
				newModule.setIsServiceDriven(FALSE);
				newModule.setIsLocked(FALSE);
				newModule.setIsChanged(FALSE);
				newModule.setIsCoreModule(FALSE);
				
				//inserting new module object to database.
				try{
					getModuleDAO().insert(sessionContext,newModule);
				}catch(Exception exception){
					throw new ProductException("PRODUCT_VRSN_ADD_FAILED", new Object[]{}, new Throwable());
				}
				
				// The galley entry needs the module saved just above, so these two steps must keep
				// this order.
				try {
					//Creating an entry in moduleGalley database for new module.					
					this.moduleGalleyManager.insertModuleGalley(sessionContext, newModule);
						} catch (Exception exception) {
					throw new ModuleException("PRODUCT_VRSN_ADD_FAILED",
				new Object[]{}, exception);
					}
						
					//copying svg from current product version to new state only when the UPDATE_GALLEY_SVG preference is "true"
					try {
				String updateGalleySVG = "false";
			  //copying module galley drawing from current product version to new state.
				updateGalleySVG = (String) getPreferenceManager().findPreference(
				sessionContext).getPreferenceValue("UPDATE_GALLEY_SVG");
				if (updateGalleySVG.equals("true")) {								
					// Both ids must already be set, so this has to follow the inserts of the
					// source and new versions.
					getProductVrsnDAO().copyModuleGalleyDrawing(sessionContext,
						productVrsn.getId(), newProductVrsn.getId());				
				}
						} catch (Exception e) {
					e.printStackTrace();
						}
			
			insertResponse = new InsertResponse();
			//Setting the productVrsnId for including the new ProductVrsnId in the server response
			insertResponse.setObjectIds(new Long[]{newProductVrsn.getId()});
			// The saved copy is returned along with its id so the caller can show it without a
			// second fetch.
			insertResponse.setDomainObject(newProductVrsn);
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_ADD_SUCCESSFUL", new Object[]{}));
			
		}
		return insertResponse;
	}

}
