package com.evromex.gp.business.loader.manager;
import com.evromex.gp.business.loader.dao.ModuleDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.loader.exception.ProductException;
import com.evromex.gp.business.loader.vo.CopyProductInsertResponse;
import com.evromex.gp.business.loader.vo.CopyProductVO;
import com.evromex.gp.business.loader.vo.ILEProductDetailsVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.dao.EmailTemplateConfigDAO;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.AircraftConfig;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AlProduct;
import com.evromex.gp.domain.CarrierEmailConfig;
import com.evromex.gp.domain.EmailTemplateConfig;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.Publication;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.apache.log4j.Logger;

public class ProductVrsnManager extends AbstractManager {

	Logger logger = Logger.getLogger(ProductVrsnManager.class);

	/**
	 * Shared 0 value written into the new module's flag fields.
	 */
	public static Long FALSE = 0L;


	private ProductVrsnDAO productVrsnDAO;

	private ModuleDAO moduleDAO;
	private ModuleGalleyManager moduleGalleyManager;
	
	private EmailTemplateConfigDAO emailTemplateConfigDAO;

	/**
	 * Mails the caterers at the departure stations that fly this product version, but only when
	 * the caterer template and its carrier email config both carry flag 1. If no addresses are
	 * found, or mailing is off, the mail is still sent with null recipients.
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
		// catererEmailConfig can only be non-null when emailTemplateConfig was found, so
		// getIsActive() is never reached on a null template.
		if (catererEmailConfig != null && emailTemplateConfig.getIsActive().equals(1L)
				&& catererEmailConfig.getIsEmailEnabled().equals(1L)) {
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
	 * Decides whether a product version's date range fits a publication's range, comparing by day.
	 * A non-null commonEffDate replaces the version's own effective date. Any combination not
	 * handled below, such as a missing effective date, yields false.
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
		// When both ranges are open-ended they always overlap.
		if (publicationEndDate == null && productVrsnEndDate == null) {
			return true;
		} else if ((productVrsnEffDate != null && publicationEffDate != null && publicationEndDate != null)
				&& productVrsnEndDate == null) {
			// Open-ended version with a bounded publication: the version must start on or before
			// the publication ends. For example, a version from 1 Mar against a publication from 1
			// Jan to 28 Feb gives false.
			final int effProdutEndPubCompare = DateUtil.compareDateWithoutTime(productVrsnEffDate, publicationEndDate);
			if (effProdutEndPubCompare <= 0) {
				return true;
			} else {
				return false;
			}
		} else if ((productVrsnEffDate != null && publicationEffDate != null) && publicationEndDate == null
				&& productVrsnEndDate != null) {
			// Bounded version with an open-ended publication: the publication must start on or
			// before the version ends.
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
			// Both bounded: when the publication starts on or before the version ends, the version
			// must also start on or before the publication ends.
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

	public List<ProductVrsn> findByProductLibraryIdAndAircraftLayout(final SessionContext sessionContext,
			final Long productLibraryId, final Long aircraftLayoutId) {

		return productVrsnDAO.findByProductLibraryIdAndAircraftLayoutId(sessionContext, productLibraryId,
				aircraftLayoutId);

	}

	public UpdateResponse relabelProductVersions(final SessionContext sessionContext, final Long... productVrsnViewIdArray)
			throws GenericBusinessException {
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder("Entering  lockProductVersions  Method").append(this.getClass().getName())
					.toString());
		}
	return null;
	}

	/**
	 * Collects flight-schedule rows for a product version from two sources: rows linked through
	 * its aircraft layout, and rows matched by aircraft type and the SSIM strings of the layout's
	 * configs.
	 */
	public List<ILEProductDetailsVO> getProductDetailsForILENew(final SessionContext sessionContext,final Long productId, final Date effDate, final Date endDate)
			throws GenericBusinessException, SQLException, ClassNotFoundException {

		final ProductVrsn productVrsn = (ProductVrsn) this.getProductVrsnDAO().getById(productId);
		final Long productLibraryId = productVrsn.getProductLibrary().getId();

		final Set<AircraftConfig> aircraftConfigSet = productVrsn.getAircraftLayout().getAircraftConfigs();
		final String[] ssimString = new String[aircraftConfigSet.size()];
		List<ILEProductDetailsVO> iLEProductDetailsVO = new ArrayList<ILEProductDetailsVO>();
		List<ILEProductDetailsVO> flightScheduleList = new ArrayList<ILEProductDetailsVO>();
		List<ILEProductDetailsVO> flightScheduleProductList = new ArrayList<ILEProductDetailsVO>();
		Set<ILEProductDetailsVO> FlightScheduleSet = new HashSet<ILEProductDetailsVO>();
		
		int j = 0;
		if (productVrsn.getAircraftLayout() != null && productLibraryId > 0) {
			// The date-bounded query runs when either date is given or the session belongs to a
			// caterer (id above 0). Otherwise the unbounded overload runs.
			if(effDate != null || endDate != null || (sessionContext.getCatererId() != null && sessionContext.getCatererId() > 0)) {
				iLEProductDetailsVO = this.getFlightScheduleProductDAO().getFlightSchePrdtByAcraftLayoutAndPdct(sessionContext,
						productId, productVrsn.getAircraftLayout().getId(), productLibraryId, effDate, endDate);
				flightScheduleProductList.addAll(iLEProductDetailsVO);
			}else {
				iLEProductDetailsVO = this.getFlightScheduleProductDAO().getFlightSchePrdtByAcraftLayoutAndPdct(sessionContext,
						productId, productVrsn.getAircraftLayout().getId(), productLibraryId);
				flightScheduleProductList.addAll(iLEProductDetailsVO);
			}
		}
		for (final AircraftConfig aircraftConfig : aircraftConfigSet) {
			ssimString[j] = aircraftConfig.getSsimString();
			j++;
		}
		// With no aircraft configs there are no SSIM strings, so the aircraft-type lookup is
		// skipped.
		if (ssimString.length != 0) {
			if(effDate != null || endDate != null || (sessionContext.getCatererId() != null && sessionContext.getCatererId() > 0)) {
				flightScheduleList =this.getFlightScheduleDAO().getFlightScheduleByAircraftTypeNew(sessionContext,
						productId, productVrsn.getAircraftLayout().getAircraftType().getId(), productLibraryId, effDate,
						endDate, ssimString);
				flightScheduleProductList.addAll(flightScheduleList);
			}else {
				flightScheduleList =this.getFlightScheduleDAO().getFlightScheduleByAircraftTypeNew(sessionContext,
						productId, productVrsn.getAircraftLayout().getAircraftType().getId(), productLibraryId, ssimString);
				flightScheduleProductList.addAll(flightScheduleList);
			}

		}
		// remove duplicates
		FlightScheduleSet.addAll(flightScheduleProductList);
		// Deduplication depends on ILEProductDetailsVO equality. Passing through the HashSet also
		// loses the order of the combined list.
		flightScheduleProductList.clear();
		flightScheduleProductList.addAll(FlightScheduleSet);
		
		return flightScheduleProductList;
	}

	/**
	 * Copies a product version into a new version on the same aircraft layout. It then creates the
	 * matching module and galley rows, the note and the galley drawings. moduleStructureOnly is
	 * passed inverted as the copy-details flag.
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

		final ProductVrsn productVrsnToBeCopied = (ProductVrsn) this.getProductVrsnDAO().getById(productTobeCopiedId);
		if (productVrsnToBeCopied == null) {
			throw new ProductException("COPY_PRODUCT_VRSN_INVALID_OBJECT", new Object[] {}, new Throwable());
		}

		final ProductLibrary sourceProductLibrary = (ProductLibrary) this.getProductLibraryDAO()
				.getById(sourceProductLibraryId);
		if (sourceProductLibrary == null) {
			throw new ProductException("COPY_PRODUCT_VRSN_INVALID_OBJECT", new Object[] {}, new Throwable());
		}

		// Stays null when the source library has no active link to the layout. In that case the
		// response reports the source as missing and carries a null domain object.
		ProductVrsn newProductVrsn = null;

		// copy only if the source product is active in the aircraft layout
		if (!this.getAlProductDAO().findActiveAlProductByProductAndAlId(sessionContext, sourceProductLibraryId,
				productVrsnToBeCopied.getAircraftLayout().getId()).isEmpty()) {
			newProductVrsn = this.copyProductVersionWithinSameAircraftLayout(sessionContext, productVrsnToBeCopied,
					sourceProductLibrary, !moduleStructureOnly);
		}
		final CopyProductInsertResponse copyProductInsertResponse = new CopyProductInsertResponse();
		if (newProductVrsn != null) {
			newProductVrsn.setIsChanged(1L);
			// An expired source restarts from today. In both branches the end date is taken from
			// the aircraft layout.
			if(isExpired) {
				newProductVrsn.setEffDate(DateUtil.getDate());
				newProductVrsn.setEndDate(newProductVrsn.getAircraftLayout().getEndDate());
			}else {
				newProductVrsn.setEndDate(newProductVrsn.getAircraftLayout().getEndDate());
			}
			// The version is inserted first because the module, note and drawing copies all need
			// its generated id.
			this.getProductVrsnDAO().insert(sessionContext, newProductVrsn);
			if (this.getNotificationManager() != null) {
				this.sendEmailForProductVersionCreation(sessionContext, newProductVrsn);
			}
			// Each new version gets one module that mirrors its code, name, layout, dates and
			// version number, with every flag set to FALSE.
			final Module newModule = new Module();
			newModule.setModuleCode(newProductVrsn.getProductCode());
			newModule.setModuleName(newProductVrsn.getProductName());
			newModule.setAircraftLayout(newProductVrsn.getAircraftLayout());
			newModule.setEffDate(newProductVrsn.getEffDate());
			// The module's end date is read from a freshly loaded layout, not from the layout held
			// by the version.
			newModule.setEndDate(((AircraftLayout) this.getAircraftLayoutDAO().getById(newProductVrsn.getAircraftLayout().getId())).getEndDate());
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
			
			// Failures in module or galley insertion surface as PRODUCT_VRSN_ADD_FAILED. The
			// version insert has already been issued by this point.
			try {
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

			final NoteEntity noteEntity = this.getNotesEntityManger().findEntityNote(sessionContext,
					productVrsnToBeCopied.getId(), "PRODUCTVRSNNOTE", "PRODUCT_VRSN.HAS_PRODUCT_NOTES");
			if (noteEntity != null) {
				final NoteEntity newNoteEntity = this.copyNoteEntity(noteEntity, newProductVrsn.getId());
				this.getNotesEntityDAO().insert(sessionContext, newNoteEntity);
			}

			// A failed drawing copy is only printed. It does not stop the copy or change the
			// response.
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
	 * Makes sure the source product library is linked to the target layout or layouts.
	 * Soft-deleted links (isDeleted 1) are revived, and a new link is inserted when none exists.
	 * For a same-layout copy, the layout comes from the version being copied; otherwise each id in
	 * aircraftLayoutIds is handled.
	 */
	public void insertALProductForNonExist(final SessionContext sessionContext, final CopyProductVO copyProductVO) {
		if (copyProductVO.getSourceProductLibraryId() != null && copyProductVO.getIsSameAircraftLayout()) {// same AL
			final ProductVrsn productVrsnToBeCopied = (ProductVrsn) this.getProductVrsnDAO()
					.getById(copyProductVO.getProductToBeCopiedId());
			final List<AlProduct> alproducts = this.getAlProductDAO().findAlProductByProductAndAlId(sessionContext,
					copyProductVO.getSourceProductLibraryId(), productVrsnToBeCopied.getAircraftLayout().getId());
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
						(ProductLibrary) this.getProductLibraryDAO().getById(copyProductVO.getSourceProductLibraryId()));
				alProduct.setAircraftLayout(
						(AircraftLayout) this.getAircraftLayoutDAO().getById(productVrsnToBeCopied.getAircraftLayout().getId()));
				this.getAlProductDAO().insert(sessionContext, alProduct);
			}
		} else {
			// Nothing happens when the source library id is null.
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
								(ProductLibrary) this.getProductLibraryDAO().getById(copyProductVO.getSourceProductLibraryId()));
						alProduct.setAircraftLayout((AircraftLayout) this.getAircraftLayoutDAO().getById(alId));
						this.getAlProductDAO().insert(sessionContext, alProduct);
					}
				}

			}
		}

	}

	/**
	 * Resolves sourceProductLibraryCode to a library id for the carrier and stores it back on
	 * copyProductVO, which later steps read. A null or empty code leaves the VO unchanged.
	 */
	public void checkWetherProductLibExist(final SessionContext sessionContext, final CopyProductVO copyProductVO) {
		if (copyProductVO.getSourceProductLibraryCode() != null
				&& !copyProductVO.getSourceProductLibraryCode().equals("")) {
			final ProductLibrary productLibrary = this.getProductLibraryDAO()
					.findProductLibByCode(copyProductVO.getSourceProductLibraryCode(), sessionContext.getCarrierId());
			Long productLibraryId = 0l;
			if (productLibrary != null && productLibrary.getId() != null) {
				// A deleted or already-ended library (end date before today) is revived: it is
				// undeleted and made open-ended.
				if (productLibrary.getIsDeleted() == 1 || (productLibrary.getEndDate() != null
						&& DateUtil.compareDateWithoutTime(productLibrary.getEndDate(), new Date()) < 0)) {
					productLibrary.setIsDeleted(0L);
					productLibrary.setEndDate(null);
					this.getProductLibraryDAO().update(sessionContext, productLibrary);
				}
				copyProductVO.setSourceProductLibraryId(productLibrary.getId());
			} else {
				// When no library has that code, a new one is created starting today, taking its
				// category and type from the library of the version being copied.
				final ProductLibrary prodLib = new ProductLibrary();
				prodLib.setProductCode(copyProductVO.getSourceProductLibraryCode());
				prodLib.setProductName(copyProductVO.getSourceProductLibraryName());
				prodLib.setProductCategory(
						((ProductVrsn) this.getProductVrsnDAO().getById(copyProductVO.getProductToBeCopiedId()))
								.getProductLibrary().getProductCategory());
				prodLib.setProductType(
						((ProductVrsn) this.getProductVrsnDAO().getById(copyProductVO.getProductToBeCopiedId()))
								.getProductLibrary().getProductType());
				prodLib.setEffDate(DateUtil.getDate());
				prodLib.setIsServiceDriven(0L);
				productLibraryId = (Long) this.getProductLibraryDAO().insert(sessionContext, prodLib);
				copyProductVO.setSourceProductLibraryId(productLibraryId);
			}
		}
	}

}
