package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.loader.dao.ModuleDAO;
import com.evromex.gp.business.loader.dao.ProductModuleDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.loader.exception.ProductException;
import com.evromex.gp.business.loader.vo.ProductDeleteResponse;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.message.GenericMessageCreator;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.core.message.JobMessage;
import com.evromex.gp.core.message.JobMessageImpl;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AlProduct;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProductVrsnView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.hibernate.ObjectNotFoundException;

/**
 * Deletes product versions with their notes, modules and AlProduct rows, and sends product build
 * jobs over JMS.
 */
public class ProductVrsnManager extends AbstractManager {
	private ProductVrsnDAO productVrsnDAO;
	private ProductModuleDAO productModuleDAO;
	private ModuleDAO moduleDAO;
	private GenericMessageSender genericMessageSender;
	/**
	 * The flag value written to isDeleted on soft delete.
	 */
	public static Long TRUE = 1L;
	Logger logger = Logger.getLogger(ProductVrsnManager.class);

	/**
	 * Hard deletes each given version with its module notes and product and change notes. Null or
	 * empty ids throw PRODUCT_VRSN_INVALID_OBJECT.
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
			productVrsn = (ProductVrsn)getProductVrsnDAO().findById(productVrsnId,false);
			// The count is read before this version is deleted, so a count of 1 means this is the
			// last version for its product library and aircraft layout pair.
			productVrsnCount = getProductVrsnDAO().getProductVrsnCount(sessionContext,productVrsn.getProductLibrary().getId(),productVrsn.getAircraftLayout().getId());
			isExpProdUsed = false;
			if (productVrsn != null) {
				if (!isExpProdUsed) {
					try {
						/**delete product Note which linked to this product*/
						Long hiddenModuleId = getModuleDAO().findModuleIdByProductVrsnId(sessionContext,productVrsn.getId());
						deleteModuleGalleyNote(sessionContext,hiddenModuleId);
						deleteModuleStowageNote(sessionContext,hiddenModuleId);

						productVrsnDAO.updateUserNameForProductVrsn(sessionContext,productVrsn.getId());
						productVrsnDAO.delete(productVrsn);

						/** call to delete notesentity*/
						getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext,productVrsn.getId(),"PRODUCT_VRSN.HAS_PRODUCT_NOTES");

						getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext,productVrsn.getId(),"PRODUCT_VRSN.HAS_CHANGE_NOTES");
						// Only when the last version of the pair goes are the flight schedule
						// products and AlProduct rows for that pair removed. A null count skips
						// this cascade.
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

		deleteResponse = new DeleteResponse();
		// Every requested id is reported as deleted.
		deleteResponse.setDeletedIds(productVrsnIds);
		deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_DELETE_SUCCESSFUL",new Object[] {}));


		return deleteResponse;
	}

	/**
	 * Deletes each version either softly or for good, as set by the SoftDeleteProductVrsn
	 * preference ("true" in any case means soft). Null or empty ids throw
	 * PRODUCT_VRSN_INVALID_OBJECT.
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
		String checkSoftDelete = (String) getPreferenceManager().findPreference(sessionContext).getPreferenceValue("SoftDeleteProductVrsn");
		// Module, stowage and contents user names are stamped only when versions will be hard
		// deleted.
		if(!(checkSoftDelete.equalsIgnoreCase("true"))){
			productVrsnDAO.updateUserNameForModStwgAndCtnts(sessionContext,productVrsnIds);
		}

		for (Long productVrsnId : productVrsnIds) {
			ProductVrsn productVrsn = (ProductVrsn)getProductVrsnDAO().findById(productVrsnId,false);
			isExpProdUsed = false;
			if (productVrsn != null) {
				if (!isExpProdUsed) {
					try {
						// The count is read before any soft or hard change, so a count of 1 means
						// this is the last version for its product library and aircraft layout
						// pair.
						productVrsnCount = getProductVrsnDAO().getProductVrsnCount(sessionContext,productVrsn.getProductLibrary().getId(),productVrsn.getAircraftLayout().getId());

						// The preference is read again for each version, so every version follows
						// the same preference value as at the start.
						String isSoftDelete = (String) getPreferenceManager().findPreference(sessionContext).getPreferenceValue("SoftDeleteProductVrsn");
						if(isSoftDelete.equalsIgnoreCase("true")){                                //Automatically Soft Delete Enabled
							productVrsn.setIsDeleted(ProductVrsnManager.TRUE);
							// The soft delete flags the row with TRUE and sets the end date from
							// getEndDate of today. Nothing is removed.
							productVrsn.setEndDate(getEndDate(DateUtil.getDate()));
							getProductVrsnDAO().update(sessionContext,productVrsn);
							/**mark product Module as deleted which belongs to this product*/
							Module productModuleToSoftDelete = this.moduleDAO.findModuleByProductVrsnId(sessionContext,productVrsn.getId());
							if(productModuleToSoftDelete!=null){
								productModuleToSoftDelete.setIsDeleted(ProductVrsnManager.TRUE);
								productModuleToSoftDelete.setEndDate(getEndDate(DateUtil.getDate()));
								this.moduleDAO.update(productModuleToSoftDelete);
							}

							if(productVrsnCount!=null && productVrsnCount==1){

								//delete flight_schedule_product if product_library id
								//and al_id are same as this product
								getFlightScheduleProductManager().deleteFlightScheduleProductsByPLALId(sessionContext,productVrsn.getProductLibrary().getId(),productVrsn.getAircraftLayout().getId());
								List<AlProduct> alProductList = getAlProductDAO().findByProductAndAlId(sessionContext,productVrsn.getProductLibrary().getId(),productVrsn.getAircraftLayout().getId());
								if(alProductList!=null && !alProductList.isEmpty()){
									for (AlProduct alProduct : alProductList) {
										// In soft mode AlProduct rows are only flagged, and the
										// response still reports them as deleted.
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
			// True if at least one AlProduct row was deleted or flagged for any version in the
			// batch.
			deleteResponse.setIsAlProductDeleted(isAlProductDelete);
			deleteResponse.setDeletedIds(productVrsnIds);
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_DELETE_SUCCESSFUL",new Object[] {}));
		}

		return deleteResponse;
	}

	/**
	 * Queues one split build job for all active versions of the layout. An empty list throws
	 * PRODUCT_VRSN_NOTHING_TO_BUILD_FAILED. A null or non-positive layout id sends nothing but
	 * still returns the scheduled message.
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
				batchJobMap.put("PRODUCT_VRSN_IDS", productVrsnList);
				batchJobMap.put("sessionContext", sessionContext);
				// The number of ids in this job, e.g. 3 active versions give 3.
				Long buildInitiatedProductVrsnCount = new Long(productVrsnList.size());
				batchJobMap.put("P_BUILD_INIT_PROD_VRSN_COUNT", buildInitiatedProductVrsnCount);
				// The job id is the send time in epoch milliseconds.
				batchJobMap.put("P_BUILD_BATCH_JOB_ID", System.currentTimeMillis());

				jobMessage.setJobParams(batchJobMap);
				try {
					// Any send failure is logged and rethrown as PRODUCT_VRSN_BUILD_JMS_FAILED.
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
	 * A single id is checked first for lock, then for at least one product module, then for DRAFT
	 * status. A failed check returns a response carrying the message instead of throwing. Several
	 * ids skip these checks. Null or empty input throws PRODUCT_VRSN_BUILD_NULL.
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
			if (productVrsnViewIdArray.length == 1) {
				ProductVrsnView productVrsnView=(ProductVrsnView)getProductVrsnViewDAO().findById(productVrsnViewIdArray[0],false);

				// An isLocked value of 1 means locked.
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
			// Arrays.asList gives a fixed-size list backed by the varargs array, and the job
			// carries that list.
			List<Long> productVrsnList = Arrays.asList(productVrsnViewIdArray);
			batchJobMap.put("PRODUCT_VRSN_IDS", productVrsnList);
			batchJobMap.put("sessionContext", sessionContext);
			Long buildInitiatedProductVrsnCount = new Long(productVrsnList.size());
			batchJobMap.put("P_BUILD_INIT_PROD_VRSN_COUNT", buildInitiatedProductVrsnCount);
			batchJobMap.put("P_BUILD_BATCH_JOB_ID", System.currentTimeMillis());

			jobMessage.setJobParams(batchJobMap);
			// With several ids the job is sent to jobQueue without waiting. A send failure is only
			// logged, and the caller still gets the scheduled message.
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
				// No reply is reported as scheduled for build, not as a failure.
				if(message==null){
					updateResponse = new UpdateResponse();
					updateResponse.setUpdatedIds(productVrsnViewIdArray);
					List<ProductVrsnView> renderProductVrsnViewList= new ArrayList<ProductVrsnView>();
					updateResponse.setDomainObjects(renderProductVrsnViewList);
					updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_LOADER_PRODUCT_VRSN_SCHEDULED_FOR_BUILD_SUCCESSFUL",new Object[] { }));
					return updateResponse;
				}
				// The reply is expected to be an ObjectMessage carrying a String status.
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
				// Only "success", in any case, gives the built message. Any other status falls
				// through to the scheduled message below.
				if (status.equalsIgnoreCase("success")) {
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
	 * Formats a version for a warning list, e.g. code P1 with version 3 gives " P1 Vrs#.3,". The
	 * leading space and trailing comma let entries be joined directly.
	 */
	private String getProdWarningString(SessionContext sessionContext, ProductVrsnView productVrsnView) {
		StringBuffer prodStringBuffer = new StringBuffer();
		prodStringBuffer.append(new StringBuilder(" ").append(productVrsnView.getProductCode()).append(" ").
								  append("Vrs#.").append(productVrsnView.getProductVersionNo().longValue()).append(",").toString());
		return prodStringBuffer.toString();
	}

}
