package com.evromex.gp.business.loader.manager;

import com.evromex.gp.business.loader.dao.ModuleDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.exception.ProductException;
import com.evromex.gp.business.loader.vo.ProductDeleteResponse;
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
import com.evromex.gp.domain.Concept;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProductVrsnView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.StaleStateException;

/**
 * Manages product versions: updates with notes, soft or hard deletes that cascade to the version's
 * module, notes, flight schedule products and AL products, unlocking, and queueing the
 * expired-product deletion job.
 */
public class ProductVrsnManager  extends AbstractManager {
	
	private ProductVrsnDAO productVrsnDAO;
	private ModuleDAO moduleDAO;
	private GenericMessageSender genericMessageSender;
	/**
	 * Flag value written to isDeleted on soft delete.
	 */
	public static Long TRUE = 1L;
	
	/**
	 * Returns the response object
	 * @param sessionContext
	 * @param productVrsn
	 * @return updateResponse 
	 * @throws GenericBusinessException
	 */
	public UpdateResponse updateProductVersion(SessionContext sessionContext,
			ProductVrsn productVrsn) throws GenericBusinessException {
		
		if (productVrsn == null) {
			return null;
		}
		try {
			// The stored row is reloaded so note flags, modules, workflow logs and weight keep
			// their persisted values, whatever the incoming object holds.
			ProductVrsn existingProductVrsn = ((ProductVrsn) getProductVrsnDAO()
					.findById(productVrsn.getId(), false));
			// A missing row gets the same stale-state code as an optimistic-lock failure.
			if (existingProductVrsn == null) {
				throw new ProductException("PRODUCT_VRSN_STALE_STATE",
						new Object[] {}, new Throwable());
			}
			productVrsn.setHasChangeNotes(existingProductVrsn
					.getHasChangeNotes());
			productVrsn.setHasProductNotes(existingProductVrsn
					.getHasProductNotes());
			productVrsn.setModules(existingProductVrsn.getModules());
			productVrsn.setProductWorkflowLogs(existingProductVrsn
					.getProductWorkflowLogs());
			productVrsn.setWeight(existingProductVrsn.getWeight());
			// The version is saved before its module, so the module copies the saved name and
			// dates.
			productVrsn = (ProductVrsn) getProductVrsnDAO().update(sessionContext,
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
			// StaleStateException signals that the row's version changed since the caller read it.
			throw new ProductException("PRODUCT_VRSN_STALE_STATE",
					new Object[] {}, new Throwable());
		} 
		catch (Exception e) {
			throw new ProductException("PRODUCT_VRSN_UPDATE_FAILED",
					new Object[] {}, new Throwable());
		}
		// Re-read after the update so the returned object and version id reflect the stored state.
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
		
		// Notes are keyed to the version id, so they are bound only when the version already has a
		// positive id.
		if (productVrsn != null && productVrsn.getId()>0) {
			if (productvrsnNote != null) {
				productvrsnNote.setEntityKeyId(productVrsn.getId());
			}
			if (productVrsnChangeNote != null) {
				productVrsnChangeNote.setEntityKeyId(productVrsn.getId());
			}
		}
		// A null version returns null without touching the notes.
		if (productVrsn == null) {
			return null;
		}
		// Save or delete the notes passed in
		if (productvrsnNote != null) {
			// Notes are saved before the version is read or changed; a note failure aborts with
			// PRODUCT_VRSN_UPDATE_FAILED and leaves the version as it was.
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
			ProductVrsn existingProductVrsn = ((ProductVrsn) getProductVrsnDAO()
					.findById(productVrsn.getId(), false));
			if (existingProductVrsn == null) {
				throw new ProductException("PRODUCT_VRSN_STALE_STATE",new Object[] {}, new Throwable());
			}
			productVrsn.setHasChangeNotes(existingProductVrsn.getHasChangeNotes());
			productVrsn.setHasProductNotes(existingProductVrsn.getHasProductNotes());
			// Build date, last build date and status, and build number also come from the stored
			// row, so this update never alters build history.
			productVrsn.setBuildDate(existingProductVrsn.getBuildDate());
			productVrsn.setLastBuildDate(existingProductVrsn.getLastBuildDate());
			productVrsn.setLastBuildStatus(existingProductVrsn.getLastBuildStatus());
			productVrsn.setBuildNumber(existingProductVrsn.getBuildNumber());
			productVrsn.setModules(existingProductVrsn.getModules());
			productVrsn.setWeight(existingProductVrsn.getWeight());

			productVrsn.setProductWorkflowLogs(existingProductVrsn.getProductWorkflowLogs());
			// A different module count marks the version changed only if it was built before; a
			// never-built version stays unmarked.
			if(productVrsn.getProductModules().size()!=existingProductVrsn.getProductModules().size()){
				if(existingProductVrsn.getBuildDate()!=null){
					productVrsn.setIsChanged(1L);
				}
			}

			
			// Update first module with effective end date and desc.
			Module module = getModuleDAO().findModuleByProductVrsnId(sessionContext,productVrsn.getId());

			// The module takes its name and dates from the incoming version before the version
			// itself is saved.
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
				// Reached when the published version number is set, cleared or replaced by a
				// different value; equal values, including both null, skip the refresh.
				Long[] id = { productVrsn.getId() };
				// check if PLAL is used and publish changed then refresh
				if (getProductLibraryDAO().productLibraryUsed(sessionContext,0L, id, true)) {
					// The refresh runs only when the product library is in use, and before the
					// version row is saved.
					getFlightScheduleDAO().refreshDepBoardMV(sessionContext);
				}
				
			}

			productVrsn = (ProductVrsn) getProductVrsnDAO().update(sessionContext,productVrsn, true);
		
			// Only for service-driven versions, and only when the caller asks: the first concept
			// with the same product code for the carrier is flagged changed. A concept already
			// flagged is not written again.
			if ((productVrsn.getIsServiceDriven()==1L)&&updateConceptFlag) {
				List<Concept> list =  (List) getConceptDAO().findByCode("conceptCode",productVrsn.getProductCode(),sessionContext.getCarrierId());
				Concept concept=null;
				if(list.size()>0){
					concept=(Concept)list.get(0);					
				}
						
					if (concept != null && concept.getChangeFlag()==0L){
						concept.setChangeFlag(1L);
						getConceptDAO().update((Concept) list.get(0));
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
		// The response returns the entity and its view row, in that order.
		ProductVrsnView productVrsnView = (ProductVrsnView) getProductVrsnViewDAO().getById(productVrsn.getId());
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

		ProductDeleteResponse deleteResponse = null;
		boolean isAlProductDelete = false;
		boolean isExpProdUsed = false;
		// Hard delete only: user names are stamped for all ids before any row is removed.
		if(!isSoftDelete){
			productVrsnDAO.updateUserNameForModStwgAndCtnts(sessionContext, productVrsnIds);			
		}
		if(productVrsnIds.length == 1){
			ProductVrsn productVrsn = (ProductVrsn) productVrsnDAO.findById(productVrsnIds[0], false);
			// A single locked version returns the locked message and deletes nothing. With several
			// ids the lock is not checked.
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
			ProductVrsn productVrsn = (ProductVrsn) getProductVrsnDAO()
					.findById(productVrsnId, false);			
			isExpProdUsed = false;
			if (productVrsn == null) {
				throw new ProductException("PRODUCT_VRSN_INVALID_OBJECT",
						new Object[] {}, new Exception());
			}
			
			if(!isExpProdUsed){
				try {
					// The count is taken before this version is deleted, so 1 means it is the last
					// version for its product library and aircraft layout.
					productVrsnCount = getProductVrsnDAO().getProductVrsnCount(sessionContext,productVrsn.getProductLibrary().getId(),productVrsn.getAircraftLayout().getId());
					if (isSoftDelete) {
						productVrsn.setIsDeleted(TRUE);
						productVrsn.setEndDate(getEndDate(DateUtil.getDate()));
						getProductVrsnDAO().update(sessionContext, productVrsn);
						// Deleting product version also delete its respective modules
						Module productModuleToSoftDelete = moduleDAO.findModuleByProductVrsnId(sessionContext, productVrsn.getId());
						// A version without a module is still soft deleted.
						if(productModuleToSoftDelete != null){
							productModuleToSoftDelete.setIsDeleted(TRUE);
							productModuleToSoftDelete.setEndDate(getEndDate(DateUtil.getDate()));
							moduleDAO.update(productModuleToSoftDelete);
						}
						
						// The dependent rows for the library and layout pair are cleaned up only
						// when the last version for that pair goes.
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
									// On soft delete, a service-driven product library behind an
									// AL product is soft deleted and end-dated too.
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
						// The module id is read before the version row is deleted, so the galley
						// and stowage notes can still be found through it.
						Long hiddenModuleId = getModuleDAO().findModuleIdByProductVrsnId(sessionContext,productVrsn.getId());
						// Delete all Module_Galley notes where the module_id is equal to productVsrn available.
						deleteModuleGalleyNote(sessionContext,hiddenModuleId);
						productVrsnDAO.updateUserNameForProductVrsn(sessionContext, productVrsn.getId());
						productVrsnDAO.delete(productVrsn);
						// Delete product note for module while deleting the product version. 
						getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext,productVrsn.getId(),"PRODUCT_VRSN.HAS_PRODUCT_NOTES");
						// Delete change note for module while deleting the product version.
						getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext,productVrsn.getId(),"PRODUCT_VRSN.HAS_CHANGE_NOTES");
						// Delete all MODULE_GALLEY notes
						deleteModuleGalleyNote(sessionContext,hiddenModuleId);
						// Delete all module_stowage notes
						deleteModuleStowageNote(sessionContext,hiddenModuleId);
						
						// On hard delete, AL products are removed outright, and the product
						// library is left unchanged.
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
					new ProductException("PRODUCT_VRSN_DOES_NOT_EXISTS", new Object[] {}, e);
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
		
		// The response lists every requested id.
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
		// A null or empty list deletes nothing.
		List<Long> moduleGalleyIdList = new ArrayList<Long>();
		moduleGalleyIdList = getModuleGalleyDAO().getModuleGalleyIdByModuleId(sessionContext,moduleId);

		if ((moduleGalleyIdList != null) && moduleGalleyIdList.size() > 0) {
			for (Long moduleGalleyId : moduleGalleyIdList) {
				try {
					// A failed note delete is printed and skipped, so the remaining galleys are
					// still processed.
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
		moduleStowageIdList = getModuleStowageDAO().getAllModuleStowageIdListByMouleId(sessionContext, moduleId);
		if ((moduleStowageIdList != null) && moduleStowageIdList.size() > 0) {
			for (Long moduleGalleyId : moduleStowageIdList) {
				try {
					// A failed note delete is printed and skipped, so the remaining stowage bays
					// are still processed.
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
		try {
			// Any failure is reported as PRODUCT_VRSN_UNLOCK_FAILED.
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
		// The deletion runs later as a split batch job; this method only queues the message.
		JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("deleteExpiredProductsJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("deleteExpiredProductsSplitter");
		Map<String, Object> batchJobMap = new HashMap<String, Object>();
		// Carrier and user travel with the job, so the deletion runs for the caller's carrier.
		batchJobMap.put("carrierId", sessionContext.getCarrierId());
		batchJobMap.put("userName", sessionContext.getUserName());
		
		jobMessage.setJobParams(batchJobMap);
		try {
			// A send failure is printed only, and the scheduled message is still returned.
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
}
