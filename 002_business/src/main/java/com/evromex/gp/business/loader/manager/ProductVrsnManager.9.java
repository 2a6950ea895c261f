package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.vo.ProductAdjustVO;
import com.evromex.gp.business.loader.vo.ProductWorkFlowUpdateResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProductVrsnView;
import com.evromex.gp.domain.ProductWorkflowLog;
import com.evromex.gp.domain.Publication;
import com.evromex.gp.domain.UserPreference;
import com.evromex.gp.domain.WorkflowStatus;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Applies loader-requested workflow status changes to product versions. Rows headed to PUBLISHED
 * are published in one batch, and the rest are moved one by one with a log entry and mail each.
 */
public class ProductVrsnManager extends AbstractManager {
	Logger logger = Logger.getLogger(ProductVrsnManager.class);	
    /** 
	 * @description method updateProductCatalogWorkflowStatus
	 * @param sessionContext
	 * @param productVrsnViewList
	 */
	public ProductWorkFlowUpdateResponse updateProductCatalogWorkflowStatus(SessionContext sessionContext , List<ProductVrsnView> productVrsnViewList, Date commonEffDate) throws LoaderException {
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
				productWorkflowStatusList=getWorkflowStatusDAO().findAllWorkflowStatuses(sessionContext,"PRODUCT".intern());
			} catch (Exception e3) {
				if (logger.isEnabledFor(Level.WARN)) {
					logger.warn("Failed to fetch findAllWorkflowStatuses for".intern().concat("PRODUCT".intern()));
				}
				e3.printStackTrace();
			}
		
		returnProductVrsnViewList = new ArrayList<ProductVrsnView>();
		int idx = 0;
		// Rows whose target status type is PUBLISHED are collected so they can be published
		// together in one call. The break keeps a row from being added twice.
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
			
			if(productVrsnsToPublishList != null && productVrsnsToPublishList.size() > 0){
			    // These are parallel arrays: slot n holds the id, from-status code and note of the
			    // nth row to publish.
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
		        // Only ids that publishProductVersions reports as published go into the response.
		        // A null or empty result adds nothing.
		        if(updateResponse != null && updateResponse.getPublishedIds()!=null && updateResponse.getPublishedIds().length>0){
		        	effectedCntrs.addAll(Arrays.asList(updateResponse.getPublishedIds()));
		        }
				}
			
			
			try {
				// The default publication comes from the "defaultPublisherApplication" preference.
				// A failed lookup, or a preference with id 0 or less, counts as having none.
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
				// The preference value is trimmed and parsed as a publication id. A non-numeric
				// value throws NumberFormatException.
				publication = (Publication)getPublicationDAO().findById(Long.parseLong(publicationId.trim()),false);
			}
			
			int i = 0;
			int commIssue = 0;
			  int k =0;
			  int rebuildRequire = 0;
			// Versions already built (build date set) with the changed flag at 1 may only go back
			// to DRAFT. Any other matched target adds to rebuildRequire and drops the row. A
			// target id matching no status drops the row without counting it.
			for(ProductVrsnView productVrsnView2: productVrsnViewList){
				  productVrsnView = (ProductVrsnView) getProductVrsnViewDAO().findById(productVrsnView2.getId(),false);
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
			// Rows are handled in ascending product version number, so older versions change
			// status before newer ones.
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
					productVrsnView3 = (ProductVrsnView) getProductVrsnViewDAO().findById(productVrsnView2.getId(),false);
				
					// Unbuilt versions in APPROVED, PENDING_FOR_APPROVAL or DRAFT cannot move to
					// PUBLISHED, APPROVED or PENDING_FOR_APPROVAL. Such rows are skipped and
					// counted in i.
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
				    	productVrsn = (ProductVrsn) getProductVrsnDAO().getById(productVrsnView2.getId());
					} catch (Exception e) {}
				   productCode = productVrsn.getProductCode();
				   productversion = productVrsn.getProductVersionNo().toString();
				   productworkflowLog = new ProductWorkflowLog();	
				   WorkflowStatus productWorkflowStatus = (WorkflowStatus)getWorkflowStatusDAO().findById(productVrsn.getProductStatus().getId(),false);
				   fromStatus = productWorkflowStatus.getPresentWorkflowStatusType().getWorkflowStatusTypeCode();
			   // A PUBLISHED target clears productUpdateFalg, so the row is skipped below and left
			   // to the batch publish. Any other target clears publish date and publication. When
			   // commonEffDate is given it also resets the effective date and drops an end date
			   // that now falls earlier. For example, an effective date moved to 10 Jun with an
			   // end date of 5 Jun leaves no end date.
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
			   if(!productUpdateFalg){
				   continue;
			   }
			   if(productUpdateFalg){
				   // Recalling a version from PUBLISHED to DRAFT reaches back to the first earlier
				   // published version for the same aircraft layout and product library. That
				   // version takes this one's end date only when its own end date compares as
				   // later than the current date. It is saved either way. The recalled id is kept
				   // for the refresh at the end of the method.
				   if((fromStatus.equalsIgnoreCase("PUBLISHED"))
						   && (toStatus.equalsIgnoreCase("DRAFT"))){
					   List<ProductVrsnView> publishedProductVrsnViewList = new ArrayList<ProductVrsnView>();
					   publishedProductVrsnViewList = getProductVrsnViewDAO().getPreviousPublishedProduct(sessionContext , productVrsn.getAircraftLayout().getId() , productVrsn.getProductLibrary().getId() , productVrsn.getId(),productVrsn.getEffDate());
					   if(publishedProductVrsnViewList != null && !publishedProductVrsnViewList.isEmpty()){
						   ProductVrsn previousPublishedProductVrsn = (ProductVrsn) getProductVrsnDAO().findById(publishedProductVrsnViewList.get(0).getId(),false);
						   if(DateUtil.compareDateWithoutTime(previousPublishedProductVrsn.getEndDate(),curentDate)  >= 1){
								   previousPublishedProductVrsn.setEndDate(productVrsn.getEndDate()!=null?productVrsn.getEndDate():null);
							   }
						   getProductVrsnDAO().update(sessionContext, previousPublishedProductVrsn);
					   }
					   recalledPVIds[index++] = productVrsn.getId();
					   }
				   // A failed save is printed and processing goes on, so the log entry and mail
				   // below still follow.
				   try{
					   productVrsn = (ProductVrsn)getProductVrsnDAO().update(sessionContext, productVrsn);
				    }catch(Exception e){
				    	e.printStackTrace();
				    }
				   	   productworkflowLog.setFromWorkflowStatus(productWorkflowStatus);
				   	   productworkflowLog.setProductVrsn(productVrsn);
				   	   productworkflowLog.setStatusChangeDate(DateUtil.getDate());
				   	   productworkflowLog.setStatusChangeDesc(productVrsnView2.getWorkflowStatusNote());
				   	   workFlowNote = productworkflowLog.getStatusChangeDesc();
				   	   // A failed log insert is only logged as a warning, and the status change
				   	   // stays saved.
				   	   try{
				   		   getProductWorkflowLogDAO().insert(sessionContext, productworkflowLog);
				   			   }catch(Exception e){
				   				  if (logger.isEnabledFor(Level.WARN)) {
				   					logger.warn("Failed to update the WorkFlow Status For Product Id By".intern().concat(productVrsn.getId().toString()));
				   					  }
				   		   	   		}	    
							// Mail goes out only when a notification manager is present. A
							// PUBLISHED target mails the caterer, and any other target sends the
							// workflow mail.
							if(getNotificationManager() != null){
								String mailSubject = null;
								mailSubject = workFlowMailSubject(sessionContext,productCode,productversion,fromStatus,toStatus,workFlowNote,productVrsn);
						   		String emailSubject = null;
						   		emailSubject = workFlowEmailSubject(sessionContext,productCode,productversion,fromStatus,toStatus,workFlowNote,productVrsn);
						   		if(toStatus != null && toStatus.equalsIgnoreCase("PUBLISHED")){
						   			sendEmailForCaterer(sessionContext,productVrsn,mailSubject,emailSubject);
						   		}else{
						   			sendMailforWorkFlow(sessionContext,mailSubject,null,productVrsn,emailSubject);
						   		}
						}
				   }
			   }
			}
		   
		  	// Each check fails the whole call only when every requested row hit that one reason. A
		  	// mix of reasons, or any row that went through, returns normally. Sizes are compared
		  	// against the full request, including rows sent to the batch publish. An empty request
		  	// throws here, since 0 equals 0.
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
			// refreshDepBoardMV runs only when productLibraryUsed reports the recalled ids as in
			// use. Slots of recalledPVIds that were never filled are null.
			if(recalledPVIds.length>0 && getProductLibraryDAO().productLibraryUsed(sessionContext,0l,recalledPVIds,true)){
				getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
			}
	    	return productWorkFlowUpdateResponse;
	}

	/**
	 * Orders by product version number, ascending.
	 */
	private class ProductVrsnNOComparator implements Comparator<ProductVrsnView> {
		@Override
		public int compare(final ProductVrsnView p1, final ProductVrsnView p2) {
			
			return p1.getProductVersionNo().compareTo(p2.getProductVersionNo());

		}

	}
	
	/**
	 * True only when LOADER_PRODUCT_AUTO_DRAFT_CREATE is "true" in any case. A missing value or
	 * failed lookup gives false.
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
	 * True only when LOADER_SDL_PRODUCT_AUTO_DRAFT_CREATE is "true" in any case. A missing value
	 * or failed lookup gives false.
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
	 * True only when LOADER_PRODUCT_AUTO_DRAFT_CREATE_EXIST is "true" in any case. A missing value
	 * or failed lookup gives false.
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
	 * A missing LOADER_PRODUCT_AUTO_DRAFT_DATE_GAP or a failed lookup gives 0. The value is
	 * trimmed before parsing, and a non-numeric value throws NumberFormatException.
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
}
