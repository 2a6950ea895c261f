package com.evromex.gp.business.loader.manager;
import com.evromex.gp.business.loader.dao.ModuleDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.exception.ProductException;
import com.evromex.gp.business.noteslibrary.exception.NotesLibraryException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.NoteEntityToken;
import com.evromex.gp.domain.ProductConfig;
import com.evromex.gp.domain.ProductConfigPax;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductModule;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProductVrsnView;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.WorkflowStatus;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.NonUniqueResultException;
import org.hibernate.exception.ConstraintViolationException;

public class ProductVrsnManager extends AbstractManager {

	/**
	 * Flag columns are stored as Long, so 0 stands for false.
	 */
	public static Long FALSE = (long) 0;

	Logger logger = Logger.getLogger(ProductVrsnManager.class);

	private ProductVrsnDAO productVrsnDAO;

	private ModuleDAO moduleDAO;

	private ModuleGalleyManager moduleGalleyManager;
	
	private ModuleManager moduleManager;

	/**
	 * Copies a product version into another aircraft layout under the given library. Each module
	 * is matched by module code in the target layout and reused if found; otherwise it is copied,
	 * with stowages copied only when the target layout has stowage bays. The new version itself is
	 * not inserted here, but copied modules, galleys and notes are written as it runs.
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

		// Name, code and description come from the target library, not the copied version. The
		// copy starts effective today with every flag cleared and zero weight.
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

		// Exactly one initial "PRODUCT" workflow status must exist. Several raise
		// PRODUCT_STATUS_NOT_UNIQUE and none raises PRODUCT_STATUS_NOT_FOUND, both before any
		// module is copied.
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

		// Version numbers run per library and target layout. With no earlier version the copy is 1
		// and publishes "1". After 3.0 it is 4.0 and publishes "4". The published number drops any
		// fraction, so 2.5 becomes 3.5 and publishes "3".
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

		// Decided once per call: a target layout with no stowage bays takes the plain-copy branch
		// below for every module not found by code.
		if(getStowageBayDAO().findStowageBay(sessionContext, productVrsn.getAircraftLayout()).isEmpty()){
			noNeedToCpy = true;
		}
		
		if (!productVrsnToBeCopied.getProductModules().isEmpty()) {
			for (ProductModule productModule : productVrsnToBeCopied.getProductModules()) {
				
				// A module with the same code already in the target layout is reused as-is; only
				// its product-module link is new.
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
						
						// The module is inserted first and then reloaded by the returned id at the
						// product-module link, so the link holds the stored entity.
						Long modId = (Long) getModuleDAO().insert(sessionContext, newModule);
						try {
							moduleGalleyManager.insertModuleGalley(sessionContext, newModule);
						} catch (Exception exception) {
							throw new ProductException("PRODUCT_VRSN_ADD_FAILED",
									new Object[] {}, exception);
						}

						try {
							// A failure to copy the module note is printed and the module copy
							// carries on.
							NoteEntity noteEntity = getNotesEntityManger().findEntityNote(sessionContext, productModule.getModule().getId(), "MODULENOTE", "MODULE");
							if (noteEntity != null) {
								NoteEntity newNoteEntity = copyNoteEntity(noteEntity, newModule.getId());
								getNotesEntityDAO().insert(sessionContext, newNoteEntity);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					newProductModule.setModule((Module) getModuleDAO().getById(modId));

					newProductModule.setProductVrsn(productVrsn);
					getProductVrsnDAO().updateStowageDescriptionByModule(sessionContext, newModule.getId(), newModule.getEffDate());
					
					try {
						// Weight is recalculated only for the new module; a failure here leaves
						// the copy in place.
						this.getProductVrsnDAO().reCalculateProductWeight(sessionContext, Arrays.asList(newModule.getId()));
					} catch (Exception e) {
						e.printStackTrace();
					}

					productVrsn.getProductModules().add(newProductModule);
					
					} else {
						// Target layout has stowage bays and no module with this code, so the
						// module is copied together with the stowages that map onto the target
						// bays.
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
						

						// The id comes from the sequence here, before the stowage set, galleys and
						// notes are created against newModule, so they all see a stable id.
						Module newModule = copyModule(productModule.getModule());
						Long moduleSeq = getModuleDAO().findNextModuleSequence();
						newModule.setId(moduleSeq);
						newModule.setModuleCode(productModule.getModule()
								.getModuleCode());
						newModule.setAircraftLayout(aircraftLayout);


						// Maps each source stowage to the new stowage on a linked bay, so stowage
						// bay notes can follow below. If several linked bays match one source
						// stowage, the last match replaces earlier ones.
						Map<ModuleStowage, ModuleStowage> moduleStowageMap = new HashMap<ModuleStowage, ModuleStowage>();

						Set<ModuleStowage> moduleStowageSet = null;
						try {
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
								// Only stowages whose galley is in galleyIds are mapped; the
								// others get no note copy.
								for (int i = 0; i < galleyIds.length; i++) {
									Long galleyId = galleyIds[i];
									if (moduleStowage.getGalley().getId().equals(galleyId)) {
										copyGalley = true;
										break;
									}
								}
								if (copyGalley) {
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
						// The module is updated only when at least one stowage was created.
						if (moduleStowageSet != null && moduleStowageSet.size() > 0) {
							newModule.getModuleStowage().addAll(moduleStowageSet);
							getModuleDAO().update(sessionContext, newModule);
						}
						
						// A galley insert failure aborts the whole copy with
						// PRODUCT_VRSN_ADD_FAILED, unlike the note and weight steps, whose
						// failures are printed and skipped.
						try {
							moduleGalleyManager.insertModuleGalley(sessionContext, newModule);
						} catch (Exception exception) {
							throw new ProductException("PRODUCT_VRSN_ADD_FAILED",
									new Object[] {}, exception);
						}

						// To copy the stowagebay notes in each module
						Set<ModuleStowage> sourceModuleStowageKeySet = moduleStowageMap.keySet();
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
		
			// Configs and pax counts are copied for every version. They take the carrier from the
			// session and the effective date of the new version rather than the source values.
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
	 * Builds a new, unsaved note pointing at entityKeyId. Tokens are fresh objects tied to the new
	 * note but share the source dictionary entries, and the template is shared, not copied.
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
	 * Lists the product versions that use the given module.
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

		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder(
					"Entering  findProductVrsnsByAircraftLayout Method").append(
							this.getClass().getName()).toString());
		}

		return productVrsnDAO.findByAircraftLayoutId(sessionContext, aircraftLayoutId);
	}

	/**
	 * Counts only non-draft versions on the layout, despite the "find" name.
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

		return (ProductVrsn) getProductVrsnDAO().findById(productVrsnId, false);
	}

	public ProductVrsn getProductVrsnById(Long productVrsnId) {
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder(
					"Entering  getProductVrsnById Method").append(
							this.getClass().getName()).toString());
		}

		// Status, modules with their class of service, and the status type are forced to load, so
		// the result can be read after the session ends.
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
	
	public List<ProductVrsnView> fetchProductVrsnViewByIdList(SessionContext sessionContext,Long[] productVrsnIdArray) throws LoaderException{
				
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder(
					"Entering  fetchProductVrsnViewByIdList Method").append(
							this.getClass().getName()).toString());
		}
		
		List<ProductVrsnView> productVrsnViewList = new ArrayList<ProductVrsnView>();

		// A null array raises FETCH_PRODUCT_VRSN_FAILED. A DAO failure is logged with the ids and
		// raised under the same code.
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

}
