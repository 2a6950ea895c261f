package com.evromex.gp.business.loader.manager;
import com.evromex.gp.business.common.dao.UserDAO;
import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.common.vo.UserAndCarrierVO;
import com.evromex.gp.business.loader.dao.ModuleZoneWeightDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.loader.vo.LoaderProductInventoryVO;
import com.evromex.gp.business.loader.vo.ProductInventoryVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.message.GenericMessageCreator;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.core.message.JobMessage;
import com.evromex.gp.core.message.JobMessageImpl;
import com.evromex.gp.core.util.DateFormatUtil;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleZoneWeight;
import com.evromex.gp.domain.ProductVrsn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.log4j.Logger;

public class ProductVrsnManager extends AbstractManager {

	private ProductVrsnDAO productVrsnDAO;

	private ModuleZoneWeightDAO moduleZoneWeightDAO;

	private PreferenceManager preferenceManager;

	private GenericMessageSender genericMessageSender;

	private UserDAO userDAO;
	
	Logger logger = Logger.getLogger(ProductVrsnManager.class);

	private DateFormatUtil dateFormatUtil;

	/**
	 * Queues a job that auto-creates draft products
	 */
	private void autoCreateDraftProduct(SessionContext sessionContext,ProductVrsn productVrsn,boolean autoCreate,
			boolean autoCreateExist,Long dateGap,Date commonEffDate){

		List<Long>productVrsnViewList = null;
		String layoutcode = null; 
		// Without a layout or library these stay 0, so the job receives 0 rather than null for
		// LAYOUT_ID and PRODUCT_LIB_ID. LAYOUT_CODE stays null.
		Long layoutid = 0l;
		Long productLibraryId = 0l;
		Long isServiceDriven = 0l;
		boolean falg = true;
		productVrsnViewList = new ArrayList<Long>();

		// A job is queued only when auto-create is on and dateGap is positive. A null, zero or
		// negative gap does nothing.
		if(autoCreate && dateGap != null && dateGap > 0){
			if(productVrsn.getAircraftLayout() != null){
				layoutcode = productVrsn.getAircraftLayout().getAircraftLayoutCode();
				layoutid = productVrsn.getAircraftLayout().getId();
			}

			if(productVrsn.getProductLibrary() != null){
				productLibraryId = productVrsn.getProductLibrary().getId();
			}
			// The new effective date is the version's effective date shifted by dateGap through
			// DateUtil.
			Date productEffDate = DateUtil.getDateAfterOrBefore(productVrsn.getEffDate(), dateGap.intValue());
			if(productVrsn.getIsServiceDriven() > 0l){
				isServiceDriven = 1l;
			}

			// When autoCreateExist is false, any id returned for this library and layout
			// suppresses the job. When it is true, the job is always queued.
			if(!autoCreateExist){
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
				// EFF_DATE_EXISTS is 1 only when the caller supplied commonEffDate. Otherwise
				// COMMON_EFF_DATE holds the current time, and the flag is the only way to tell the
				// two cases apart.
				Long commonEffDateExists = 0l;
				if(commonEffDate != null){
					batchJobMap.put("COMMON_EFF_DATE", commonEffDate);
					commonEffDateExists = 1l;
				}else{
					batchJobMap.put("COMMON_EFF_DATE", new Date());
				}
				batchJobMap.put("EFF_DATE_EXISTS", commonEffDateExists);	
				// The session context travels inside the job parameters along with the other
				// values.
				batchJobMap.put("sessionContext",sessionContext);
				jobMessage.setJobParams(batchJobMap);
				try{
					// A send failure is logged and swallowed. The caller gets no signal, and no
					// draft job runs.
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
		// The shared dateFormatUtil field is rebuilt for the session's carrier on each call.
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
		// With no version, the layout, product and date fields are left out and the subject stays
		// empty.
		if(productVrsn !=null){
			subject = workFlowEmailSubject;

			// The version must have an aircraft layout here, or this throws NullPointerException.
			model.put("AircraftLayout",productVrsn.getAircraftLayout().getAircraftLayoutCode()+" "+productVrsn.getAircraftLayout().getVersionNo());
			model.put("ProductVrsn",productVrsn.getProductCode()+" "+productVrsn.getProductVersionNo());
			model.put("EffDate",dateFormatUtil.getDateStringWithPreference(productVrsn.getEffDate()));

		}
		model.put("TimeStamp",dateFormatUtil.getDateTimeStringWithPreference(buildDate));
		model.put("Message", emailContent);	

		// Without a notification manager, nothing is sent and nothing is reported.
		if(getNotificationManager() != null){
			// A non-empty address list sends to those addresses. Otherwise the overload without
			// recipients is used. Errors in either case are only printed.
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
		dateFormatUtil = new DateFormatUtil(this.getJdbcTemplate(),sessionContext.getCarrierId());
		StringBuffer workflowMailSubject = new StringBuffer();
		String commonProductString = "Product Version - ";
		// The user lookup must return a non-null VO. A missing first or last name becomes an empty
		// string, so the name can carry a leading or trailing space.
		UserAndCarrierVO ucVO = userDAO.fetchUserAndCarrier(sessionContext);
		StringBuffer userName = new StringBuffer(ucVO.getUserFirsrName() != null ? ucVO.getUserFirsrName():"").append(" ").
				append(ucVO.getUserLastName() != null ? ucVO.getUserLastName():"");
		// The text always carries today's date, not the version's effective date.
		Date date = DateUtil.getDate();
		// As in the subject builder, the from/to pairs are exclusive. An unknown transition yields
		// empty text, followed only by the note if one is given.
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
			// The note is joined with HTML line breaks, so this text is expected to be rendered as
			// HTML.
			workflowMailSubject.append(" </BR></BR>").append(workFlowNote);
		}				
		return workflowMailSubject.toString();
	}

	/**
	 * For workflow Email subject
	 */
	private String workFlowEmailSubject(SessionContext sessionContext,String productCode,
			String productVersion,String fromProductStatus,String toProductStatus,String workFlowNote,ProductVrsn productVrsn){
		dateFormatUtil = new DateFormatUtil(this.getJdbcTemplate(),sessionContext.getCarrierId());
		// Each branch matches a different from/to pair, so at most one applies. Any other
		// transition returns an empty subject. Rejected and Recalled subjects omit the effective
		// date.
		String emailSubject = "";
		if("DRAFT".equalsIgnoreCase(fromProductStatus) && "PENDING_FOR_APPROVAL"
				.equalsIgnoreCase(toProductStatus)){
			// "\\" in Java source is a single backslash between product and layout. For example:
			// Galley Planning(GP) - [XX] Product Version [P1 2\L1 3] has been Rejected.
			emailSubject = new StringBuilder("Galley Planning(GP) - [").append(sessionContext.getCarrierCode()).
				append("] Product Version [").append(productVrsn.getProductCode()).append(" ").append(productVrsn.getProductVersionNo()).
				append("\\").append(productVrsn.getAircraftLayout().getAircraftLayoutCode()).append(" ").append(productVrsn.getAircraftLayout().getVersionNo()).
				append("] has been Submitted for Approval and is effective from ").append(dateFormatUtil.getDateStringWithPreference(productVrsn.getEffDate())).toString();
		}
		// Both PENDING_FOR_APPROVAL and APPROVED moving back to DRAFT count as a rejection.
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

	@SuppressWarnings("rawtypes")
	public List<ModuleZoneWeight> getProductVrsnZoneWeightByProductVrsnId(SessionContext sessionContext, Long productVrsnId) {

		ProductVrsn productVrsn = findProductVrsnById(productVrsnId);
		// Only the first module of the version is used, taken in whatever order getModules()
		// iterates. An empty module set throws NoSuchElementException here.
		Module module = (Module) productVrsn.getModules().iterator().next();
		List<ModuleZoneWeight> productVrsnZoneWeightList = moduleZoneWeightDAO.getModuleZoneWeightByModuleId(sessionContext, module.getId());

		return productVrsnZoneWeightList;
	}

	public List<ProductVrsn> getProductVrsnTimeLine(SessionContext sessionContext,Long[] productVrsnIds) {

		List<ProductVrsn> productVrsnList = new ArrayList<ProductVrsn>();
		for (int k = 0; k < productVrsnIds.length; k++) { 
			ProductVrsn productVrsn = findProductVrsnById(productVrsnIds[k]);
			List<ProductVrsn> productVrsnLst = productVrsnDAO.findByProductCodeAndAircraftLayoutId(productVrsn.getProductCode(),
					productVrsn.getAircraftLayout().getId(),sessionContext.getCarrierId());
			for (ProductVrsn productVersion : productVrsnLst) { 
				// The status, its present workflow status type and its code must all be non-null,
				// or this line throws.
				String productStatus = productVersion.getProductStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode();
				// This keeps every published version of the same code and layout whose number is
				// at or below the requested one. A version reached from several input ids is added
				// once per id, so duplicates are kept.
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

	public List<ProductInventoryVO> getProductInventoryStowageSummary(SessionContext sessionContext, Long productVrsnId) {

		List<ProductInventoryVO> productInventoryVOList = new ArrayList<ProductInventoryVO>();
		List<ProductInventoryVO> productInventoryListVO = productVrsnDAO.findStowageInventoryByProductVrsnId(sessionContext, productVrsnId);
		// Only the list itself is copied. The child VOs are the same objects the DAO returned, and
		// their colour flag is changed in place.
		productInventoryVOList.addAll(productInventoryListVO);
		List<ProductInventoryVO> productInventoryList = productInventoryVOList;
		HashMap<String,String> hashQty = new HashMap<String,String>();
		// This is the first pass. A key seen once maps to "false", and a key seen again under any
		// parent maps to "true". The count runs across all parents, not within one. For example,
		// keys A, B, A across two parents give A=true and B=false.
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
		// This is the second pass. Every child whose key occurred more than once gets colour
		// enabled, so both A rows in the example are coloured. A null key is a legal HashMap key
		// and is counted the same way.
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

	public List<ProductInventoryVO> getProductInventoryContainerSummary(SessionContext sessionContext, Long productVrsnId) {

		List<ProductInventoryVO> productInventoryVOList = new ArrayList<ProductInventoryVO>();
		ProductVrsn productVrsn = findProductVrsnById(productVrsnId);
		String datePreference = null;
		// If the preference lookup fails, the error is only printed, and the DAO is still called
		// with a null date format.
		try {
			datePreference = (String)preferenceManager.findPreference(sessionContext).getPreferenceValue("DateFormat");
		} catch (GenericBusinessException gbe) {
			gbe.printStackTrace();
		}
		List<ProductInventoryVO> productInventoryListVO = productVrsnDAO.findContainerInventoryByProductVrsn(sessionContext, productVrsn, datePreference);
		productInventoryVOList.addAll(productInventoryListVO);
		List<ProductInventoryVO> productInventoryList = productInventoryVOList;
		HashMap<String,String> hashQty = new HashMap<String,String>();
		// Duplicates here are counted by the getQtyofContainer string across all container rows,
		// not by date or version.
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

	public List<ProductInventoryVO> getProductInventoryItemSummary(SessionContext sessionContext, Long productVrsnId) {

		List<ProductInventoryVO> productInventoryVOList = new ArrayList<ProductInventoryVO>();
		ProductVrsn productVrsn = findProductVrsnById(productVrsnId);
		List<ProductInventoryVO> productInventoryListVO = productVrsnDAO.findItemInventoryByProductVrsn(sessionContext, productVrsn);
		productInventoryVOList.addAll(productInventoryListVO);
		List<ProductInventoryVO> productInventoryList = productInventoryVOList;
		HashMap<String,String> hashQty = new HashMap<String,String>();
		// The item summary also groups by getQtyofContainer, using the same first-pass and
		// second-pass rule as the container summary.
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

}
