package com.evromex.gp.business.loader.manager;
import com.evromex.gp.business.loader.exception.ProductException;
import com.evromex.gp.business.loader.vo.CopyProductInsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.ProductConfig;
import com.evromex.gp.domain.ProductConfigPax;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductModule;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.WorkflowStatus;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import org.apache.log4j.Logger;
import org.hibernate.NonUniqueResultException;
import org.springframework.dao.DataAccessException;

public class ProductVrsnManager extends AbstractManager {

	public static Long FALSE = 0L;
	Logger logger = Logger.getLogger(ProductVrsnManager.class);

	/**
	 * Builds an unsaved copy of a version under the same aircraft layout and source library, with
	 * fresh flags and today's effective date. Modules are shared by reference; configs and their
	 * pax rows are rebuilt.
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
			// More than one initial PRODUCT status is reported as not unique; none at all is
			// reported as not found below.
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
		// Numbering follows the highest existing version for this library and layout, not the
		// version being copied.
		ProductVrsn previousProductVrsn = getProductVrsnDAO()
				.findHighestProductVrsn(sessionContext,
						newProductVrsn.getProductLibrary().getId(),
						newProductVrsn.getAircraftLayout().getId());
		// With no earlier version the copy becomes 1.0 and publishes as "1"; otherwise a highest
		// version of 3.0 gives 4.0, published as "4".
		if (previousProductVrsn == null) {
			newProductVrsn.setProductVersionNo(1.0);
			// longValue drops any fraction, so 2.5 becomes 3.5 and publishes as "3".
			Long ver = newProductVrsn.getProductVersionNo().longValue();
			newProductVrsn.setPublishedVersionNo(ver.toString());
		} else {
			newProductVrsn.setProductVersionNo(previousProductVrsn
					.getProductVersionNo() + 1.0);
			Long ver = newProductVrsn.getProductVersionNo().longValue();
			newProductVrsn.setPublishedVersionNo(ver.toString());
		}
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
				// The new product module points at the same Module as the source; no module copy
				// is made here.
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
				// Config and pax effective dates follow the new version, not the source rows.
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
	 * Never returns null; a null input yields an empty Module.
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
	 * A null stowage gives null back. Copied contents are tied to the given module and the new
	 * stowage.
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
					// Needs a stowage bay on the copied stowage whenever it has contents.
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
	 * Copies product modules and the product note from each original to its copy. The list must
	 * have an even length; an odd one fails on the last original.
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
			// The note is looked up on the original before its modules are copied.
			NoteEntity noteEntity = getNotesEntityManger()
					.findEntityNote(sessionContext, original.getId(),
							"PRODUCTVRSNNOTE",
							"PRODUCT_VRSN.HAS_PRODUCT_NOTES");
			// This second step consumes the copy, so the loop moves two entries per turn.
			i++;
			ProductVrsn copy = products.get(i);
			copyProductModule(sessionContext, original, copy, assemModuleMap);
			// Only an existing note is copied; with none, the copy gets no note.
			if (noteEntity != null) {
				NoteEntity newNoteEntity = copyNoteEntity(noteEntity,
						copy.getId());
				getNotesEntityDAO().saveOrDeleteNoteEntity(sessionContext,
						newNoteEntity);
			}
		}
	}

	/**
	 * Inserts one product module on the copy for each module of the original. The module is
	 * swapped for its mapped counterpart.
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
			// A module absent from the map makes Map.get return null, so the inserted row carries
			// no module.
			newPM.setModule(assemModuleMap.get(pm.getModule()));
			newPM.setProductVrsn(copy);
			getProductModuleDAO().insert(sessionContext, newPM);
		}
	}

	/**
	 * Validates the ids, lets the DAO copy the version to the given layouts, and returns a success
	 * message. Galley ids are passed on unchecked.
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
		// At least one target layout is required; a null or empty array is rejected before any
		// data access.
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
		// A notification goes out only when a notification manager is configured and the DAO
		// returned a version.
		if (getNotificationManager() != null && productVrsn != null) {
			sendEmailForProductVersionCreation(sessionContext, productVrsn);
		}
		// The success message is set even when the DAO returned no version.
		copyProductVrsnResponse.setDetailedMessage(I18NUtil
				.getDetailedMessage("EXCEPTION_LOADER_COPY_PRODUCT_SUCCESSFULL",
						new Object[] {}));
		return copyProductVrsnResponse;
	}

}
