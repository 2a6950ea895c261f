/*
 * Exposes the application's global reference data (exchange, equipment and galley types,
 * suppliers, colours, categories, flight types, station groups, flight tags, menu codes, carrier
 * languages and read-only lists such as currencies, carriers and stations) as a service in which
 * every operation forwards to a single GlobalDataManager. Each method passes the caller's
 * SessionContext and its own arguments straight to the matching manager method. It returns the
 * manager's response or entity without looking at it, so validation, persistence and default
 * handling all happen in the manager. The manager must be injected through setGlobalDataManager
 * before any operation runs. Two workflow lookups share the PRODUCT key, and one station-group
 * delete ignores the manager's outcome.
 */
package com.evromex.gp.business.globaldata.service;

import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.business.globaldata.manager.GlobalDataManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.AccessProf;
import com.evromex.gp.domain.AircraftTypeMaster;
import com.evromex.gp.domain.AircraftZone;
import com.evromex.gp.domain.App;
import com.evromex.gp.domain.CarrierLanguage;
import com.evromex.gp.domain.Caterer;
import com.evromex.gp.domain.Colour;
import com.evromex.gp.domain.ContainerCategory;
import com.evromex.gp.domain.EquipmentType;
import com.evromex.gp.domain.ExchangeType;
import com.evromex.gp.domain.FlightTag;
import com.evromex.gp.domain.GPPartType;
import com.evromex.gp.domain.GalleyType;
import com.evromex.gp.domain.GpFlightType;
import com.evromex.gp.domain.IataGpAcTypeMapping;
import com.evromex.gp.domain.ImageType;
import com.evromex.gp.domain.MenuCode;
import com.evromex.gp.domain.ModuleType;
import com.evromex.gp.domain.NoteType;
import com.evromex.gp.domain.PartCategory;
import com.evromex.gp.domain.PartSectorUsage;
import com.evromex.gp.domain.ProductCategory;
import com.evromex.gp.domain.ProductType;
import com.evromex.gp.domain.ReportManualType;
import com.evromex.gp.domain.ReportType;
import com.evromex.gp.domain.ShapeType;
import com.evromex.gp.domain.StationGroup;
import com.evromex.gp.domain.Supplier;
import com.evromex.gp.domain.WorkflowStatus;
import com.evromex.gp.domain.WorkflowStatusType;
import com.evromex.model.UnitOfMeasure;
import com.evromex.model.geo.Country;
import com.evromex.model.geo.Station;
import com.evromex.model.masterdata.ClassOfSvc;
import com.evromex.model.masterdata.Currency;
import com.evromex.model.masterdata.HaulageType;
import com.evromex.model.party.Carrier;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state except the manager reference. Every operation reads that reference through
 * getGlobalDataManager instead of the field, so a later call to the setter redirects all
 * subsequent calls. No method here calls into AbstractService directly.
 */
public class GlobalDataServiceImpl extends AbstractService implements
		GlobalDataService {

	/**
	 * Module key shared by findAllProductVrsnStatus and findAllProductVrsnStatusTypes, so product
	 * statuses and their status types are always fetched under the same key. Changing it moves
	 * both lookups together, while the task-status lookup keeps its own inline literal.
	 */
	private static final String PRODUCT = "PRODUCT";
	
	
	/**
	 * The one collaborator that does all the real work. It is null until setGlobalDataManager is
	 * called, and no method checks for null before using it, so calling any operation first ends
	 * in a NullPointerException.
	 */
	private GlobalDataManager globalDataManager;
	
	/**
	 * The single access path to the manager for every operation below; a subclass that overrides
	 * it can supply a different manager per call without touching any delegating method.
	 */
	public GlobalDataManager getGlobalDataManager() {
		return globalDataManager;
	}

	/**
	 * A plain assignment with no null check. It must run before the first service call, and
	 * passing null here makes every later operation fail at the dereference.
	 */
	public void setGlobalDataManager(GlobalDataManager globalDataManager) {
		this.globalDataManager = globalDataManager;
	}
	
	/**
	 * Declares both GlobalDataException and GenericBusinessException, as insertIataGpAcTypeMapping
	 * does, while most other inserts declare only the latter. The manager's InsertResponse is
	 * returned as-is.
	 */
	@Override
	public InsertResponse insertExchangeType(SessionContext sessionContext,
			ExchangeType exchangeType) throws GlobalDataException , GenericBusinessException{
		return getGlobalDataManager().insertExchangeType(sessionContext, exchangeType);		
	}

	/**
	 * The plural service name maps to the manager's singular deleteExchangeType, which gets the
	 * whole id array in one call. For ids {3, 7} the manager receives both, and one DeleteResponse
	 * covers the pair. A null or empty array is passed on unchanged, so the manager alone decides
	 * what that means.
	 */
	@Override
	public DeleteResponse deleteExchangeTypes(SessionContext sessionContext, Long[] exchangeTypeIds) throws GenericBusinessException{
		return getGlobalDataManager().deleteExchangeType(sessionContext,
				exchangeTypeIds);
	}

	/**
	 * The update declares only GlobalDataException, whereas insert and delete for the same type
	 * declare GenericBusinessException. A caller wrapping all three must therefore handle both
	 * checked types.
	 */
	@Override
	public UpdateResponse updateExchangeType(SessionContext sessionContext,
			ExchangeType exchangeType) throws GlobalDataException {	
		return getGlobalDataManager().updateExchangeType(sessionContext,
				exchangeType);
	}
		
	/**
	 * Equipment types follow the same insert, update, delete, find, set-default and clear-default
	 * cycle as exchange types, and each step is a one-line hand-off to the manager.
	 */
	@Override
	public InsertResponse insertEquipmentType(SessionContext sessionContext,
			EquipmentType equipmentType) throws GenericBusinessException {

		return getGlobalDataManager().insertEquipmentType(sessionContext, equipmentType);		
	}

	@Override
	public UpdateResponse updateEquipmentType(SessionContext sessionContext,
			EquipmentType equipmentType) throws GlobalDataException {
		return getGlobalDataManager().updateEquipmentType(sessionContext,
				equipmentType);	
	}

	/**
	 * Several rows can be removed in one request because the ids come as a Long[]. The manager's
	 * single response is the only outcome the caller sees; no per-id result is assembled here.
	 */
	@Override
	public DeleteResponse deleteEquipmentTypes(SessionContext sessionContext,
			Long[] equipmentTypeIds) throws GenericBusinessException{

		return getGlobalDataManager().deleteEquipmentType(sessionContext,
				equipmentTypeIds);
	}

	/**
	 * Galley types repeat the exception split: GenericBusinessException on insert and delete,
	 * GlobalDataException on update.
	 */
	@Override
	public InsertResponse insertGalleyType(SessionContext sessionContext,
			GalleyType galleyType) throws GenericBusinessException{
		return getGlobalDataManager().insertGalleyType(sessionContext,
				galleyType);
		
	}

	@Override
	public DeleteResponse deleteGalleyTypes(SessionContext sessionContext,
			Long[] galleyTypeIds) throws GenericBusinessException{
		return getGlobalDataManager().deleteGalleyType(sessionContext,
				galleyTypeIds);
	}

	@Override
	public UpdateResponse updateGalleyType(SessionContext sessionContext,
			GalleyType galleyType) throws GlobalDataException {
		return getGlobalDataManager().updateGalleyType(sessionContext,
				galleyType);	
	}

	/**
	 * Product types have an insert, delete and update trio here, a find and find-all further down,
	 * and set/clear default methods near the end of the class.
	 */
	@Override
	public InsertResponse insertProductType(SessionContext sessionContext,
			ProductType productType) throws GenericBusinessException{
		return getGlobalDataManager().insertProductType(sessionContext,
				productType);	
	}

	@Override
	public DeleteResponse deleteProductTypes(SessionContext sessionContext,
			Long[] productTypeIds) throws GenericBusinessException{
		return getGlobalDataManager().deleteProductType(sessionContext,
				productTypeIds);
	}

	@Override
	public UpdateResponse updateProductType(SessionContext sessionContext,
			ProductType productType) throws GlobalDataException {
		return getGlobalDataManager().updateProductType(sessionContext,
				productType);	
	}

	@Override
	public InsertResponse insertModuleType(SessionContext sessionContext,
			ModuleType moduleType) throws GenericBusinessException{
		return getGlobalDataManager().insertModuleType(sessionContext,
				moduleType);	
	}

	@Override
	public DeleteResponse deleteModuleTypes(SessionContext sessionContext,
			Long[] moduleTypeIds) throws GenericBusinessException{
		return getGlobalDataManager().deleteModuleType(sessionContext,
				moduleTypeIds);
	}

	@Override
	public UpdateResponse updateModuleType(SessionContext sessionContext,
			ModuleType moduleType) throws GlobalDataException {
		return getGlobalDataManager().updateModuleType(sessionContext,
				moduleType);
	}

	/**
	 * Note types follow the common trio. findNoteTypeCode, further down, is the only lookup in
	 * this class that searches by a String code instead of a numeric id.
	 */
	@Override
	public InsertResponse insertNoteType(SessionContext sessionContext,
			NoteType noteType) throws GenericBusinessException{
		return getGlobalDataManager().insertNoteType(sessionContext,
				noteType);	
	}

	@Override
	public DeleteResponse deleteNoteTypes(SessionContext sessionContext,
			Long[] noteTypeIds) throws GenericBusinessException{
		return getGlobalDataManager()
				.deleteNoteType(sessionContext, noteTypeIds);
	}

	@Override
	public UpdateResponse updateNoteType(SessionContext sessionContext,
			NoteType noteType) throws GlobalDataException {
		return getGlobalDataManager()
				.updateNoteType(sessionContext, noteType);	
	}

	/**
	 * Shape types follow the same delegation pattern, and the manager method names match the
	 * service names apart from the plural on delete.
	 */
	@Override
	public InsertResponse insertShapeType(SessionContext sessionContext,
			ShapeType shapeType) throws GenericBusinessException{
		return getGlobalDataManager()
				.insertShapeType(sessionContext, shapeType);	
	}

	@Override
	public DeleteResponse deleteShapeTypes(SessionContext sessionContext,
			Long[] shapeTypeIds) throws GenericBusinessException{
		return getGlobalDataManager()
				.deleteShapeType(sessionContext, shapeTypeIds);
	}

	@Override
	public UpdateResponse updateShapeType(SessionContext sessionContext,
			ShapeType shapeType) throws GlobalDataException{
		return getGlobalDataManager()
				.updateShapeType(sessionContext, shapeType);	
	}

	/**
	 * Suppliers are deleted by an id array, and findSupplier and findAllSupplier below read them
	 * back one by one or all at once.
	 */
	@Override
	public DeleteResponse deleteSuppliers(SessionContext sessionContext,
			Long[] supplierIds) throws GenericBusinessException{
			return getGlobalDataManager()
					.deleteSupplier(sessionContext, supplierIds);
	}

	@Override
	public InsertResponse insertSupplier(SessionContext sessionContext,
			Supplier supplier) throws GenericBusinessException{
		return getGlobalDataManager()
				.insertSupplier(sessionContext, supplier);	
	}

	@Override
	public UpdateResponse updateSupplier(SessionContext sessionContext,
			Supplier supplier) throws GlobalDataException{
		return getGlobalDataManager()
				.updateSupplier(sessionContext, supplier);
	}

	/**
	 * Image types follow the shared pattern; setImageTypeAsDefault further down is their only
	 * default-related call, since this class has no clearImageTypeDefault.
	 */
	@Override
	public DeleteResponse deleteImageTypes(SessionContext sessionContext,
			Long[] imageTypeIds) throws GenericBusinessException{
		return getGlobalDataManager()
				.deleteImageType(sessionContext, imageTypeIds);
	}

	@Override
	public InsertResponse insertImageType(SessionContext sessionContext,
			ImageType imageType) throws GenericBusinessException{
		return getGlobalDataManager()
				.insertImageType(sessionContext, imageType);	
	}

	@Override
	public UpdateResponse updateImageType(SessionContext sessionContext,
			ImageType imageType) throws GlobalDataException{
		return getGlobalDataManager()
				.updateImageType(sessionContext, imageType);	
	}

	/**
	 * The service name keeps the irregular plural "Categorys" but forwards to the singular
	 * deleteProductCategory, so a search for the manager method must use the singular form.
	 */
	@Override
	public DeleteResponse deleteProductCategorys(SessionContext sessionContext,
			Long[] productCategoryIds) throws GenericBusinessException{
		return getGlobalDataManager()
				.deleteProductCategory(sessionContext, productCategoryIds);
	}

	@Override
	public InsertResponse insertProductCategory(SessionContext sessionContext,
			ProductCategory productCategory) throws GenericBusinessException{
		return getGlobalDataManager()
				.insertProductCategory(sessionContext, productCategory);	
	}

	@Override
	public UpdateResponse updateProductCategory(SessionContext sessionContext,
			ProductCategory productCategory) throws GlobalDataException{
		return getGlobalDataManager()
				.updateProductCategory(sessionContext, productCategory);	
	}

	/**
	 * Report types follow the trio pattern with the manager names matching apart from the delete
	 * plural.
	 */
	@Override
	public DeleteResponse deleteReportTypes(SessionContext sessionContext,
			Long[] reportTypeIds) throws GenericBusinessException{
		return getGlobalDataManager()
				.deleteReportType(sessionContext, reportTypeIds);
	}

	@Override
	public InsertResponse insertReportType(SessionContext sessionContext,
			ReportType reportType) throws GenericBusinessException{
		return getGlobalDataManager()
				.insertReportType(sessionContext, reportType);	
	}

	@Override
	public UpdateResponse updateReportType(SessionContext sessionContext,
			ReportType reportType) throws GlobalDataException{
		return getGlobalDataManager()
				.updateReportType(sessionContext, reportType);	
	}

	/**
	 * Forwards to deleteReportManual, whose name drops "Type". findReportManualType below pairs
	 * with findReportManual in the same way, so the manager-side names for this entity are shorter
	 * than the service names.
	 */
	@Override
	public DeleteResponse deleteReportManualTypes(SessionContext sessionContext,
			Long[] reportManualTypeIds) throws GenericBusinessException{
		return getGlobalDataManager()
				.deleteReportManual(sessionContext, reportManualTypeIds);
	}

	@Override
	public InsertResponse insertReportManualType(SessionContext sessionContext,
			ReportManualType reportManualType) throws GenericBusinessException{
		return getGlobalDataManager()
				.insertReportManualType(sessionContext, reportManualType);	
	}

	/**
	 * Updates a report manual type. Unlike delete and find, this manager method keeps the full
	 * "ReportManualType" name.
	 */
	@Override
	public UpdateResponse updateReportManualType(SessionContext sessionContext,
			ReportManualType reportManualType) throws GlobalDataException{
		return getGlobalDataManager().updateReportManualType(sessionContext,
				reportManualType);
	}

	/**
	 * Aircraft zones are removed in bulk by an id array. setAircraftZoneAsDefault is the only
	 * default-related call for them, since this class has no clear method for aircraft zones.
	 */
	@Override
	public DeleteResponse deleteAircraftZones(SessionContext sessionContext,
			Long[] aircraftZoneIds) throws GenericBusinessException{
		return getGlobalDataManager().deleteAircraftZone(sessionContext,
				aircraftZoneIds);
	}

	@Override
	public InsertResponse insertAircraftZone(SessionContext sessionContext,
			AircraftZone aircraftZone) throws GenericBusinessException{
		return getGlobalDataManager().insertAircraftZone(sessionContext,
				aircraftZone);	
	}

	@Override
	public UpdateResponse updateAircraftZone(SessionContext sessionContext,
			AircraftZone aircraftZone) throws GlobalDataException{
		return getGlobalDataManager().updateAircraftZone(sessionContext,
				aircraftZone);	
	}

	/**
	 * Colours follow the trio pattern and also have both setColourAsDefault and clearColourDefault
	 * further down.
	 */
	@Override
	public DeleteResponse deleteColours(SessionContext sessionContext,
			Long[] colourIds) throws GenericBusinessException{
		return getGlobalDataManager()
				.deleteColour(sessionContext, colourIds);
	}

	@Override
	public InsertResponse insertColour(SessionContext sessionContext,
			Colour colour) throws GenericBusinessException{
		return getGlobalDataManager()
				.insertColour(sessionContext, colour);	
	}

	@Override
	public UpdateResponse updateColour(SessionContext sessionContext,
			Colour colour) throws GlobalDataException{
		return getGlobalDataManager()
				.updateColour(sessionContext, colour);	
	}

	/**
	 * GP part types: delete declares GenericBusinessException, like the other deletes in this
	 * class.
	 */
	@Override
	public DeleteResponse deleteGPPartTypes(SessionContext sessionContext,
			Long[] gpPartTypeIds) throws GenericBusinessException{
		return getGlobalDataManager().deleteGPPartType(sessionContext,
				gpPartTypeIds);
	}

	/**
	 * Declares only GlobalDataException, unlike most inserts here, which declare
	 * GenericBusinessException, so callers see a different checked type when adding a part type.
	 */
	@Override
	public InsertResponse insertGPPartType(SessionContext sessionContext,
			GPPartType gpPartType) throws GlobalDataException{
		return getGlobalDataManager().insertGPPartType(sessionContext,
				gpPartType);
	}

	@Override
	public UpdateResponse updateGPPartType(SessionContext sessionContext,
			GPPartType gpPartType) throws GlobalDataException{
		return getGlobalDataManager().updateGPPartType(sessionContext,
				gpPartType);
	}

	/**
	 * Part categories keep the "Categorys" plural on delete and forward to the singular manager
	 * method.
	 */
	@Override
	public DeleteResponse deletePartCategorys(SessionContext sessionContext,
			Long[] partCategoryIds) throws GenericBusinessException{
		return getGlobalDataManager()
				.deletePartCategory(sessionContext, partCategoryIds);
	}

	@Override
	public InsertResponse insertPartCategory(SessionContext sessionContext,
			PartCategory partCategory) throws GenericBusinessException{
		return getGlobalDataManager()
				.insertPartCategory(sessionContext, partCategory);	
	}

	@Override
	public UpdateResponse updatePartCategory(SessionContext sessionContext,
			PartCategory partCategory) throws GlobalDataException{
		return getGlobalDataManager()
				.updatePartCategory(sessionContext, partCategory);
	}

	/**
	 * List lookups take only the session context. This layer has no filter, paging or sort
	 * parameter, so any scoping or ordering of the returned list comes from the manager.
	 */
	@Override
	public List<UnitOfMeasure> findAllUom(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllUom(sessionContext);
	}

	/**
	 * App, AircraftTypeMaster, AccessProf and Caterer lists are read-only here: this class has no
	 * insert, update or delete for them.
	 */
	@Override
	public List<App> findApp(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findApp(sessionContext);
	}
	
	@Override
	public List<AircraftTypeMaster> findAircraftTypeMaster(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAircraftTypeMaster(sessionContext);
	}
	
	@Override
	public List<AccessProf> findAccessProf(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAccessProf(sessionContext);
	}
	
	@Override
	public List<Caterer> findCaterer(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findCaterer(sessionContext);
	}

	/**
	 * Returns every carrier the manager yields. findCarrier further down returns a single Carrier
	 * without any id argument.
	 */
	@Override
	public List<Carrier> findAllCarrier(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllCarrier(sessionContext);
	}

	/**
	 * Currencies, haulage types and classes of service are read-only at this layer. Each also has
	 * a single-row find by id further down.
	 */
	@Override
	public List<Currency> findAllCurrency(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllCurrency(sessionContext);
	}

	@Override
	public List<HaulageType> findAllHaulageType(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllHaulageType(sessionContext);
	}

	@Override
	public List<ClassOfSvc> findAllClassOfSvc(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllClassOfSvc(sessionContext);
	}

	/**
	 * Returns the same entity type that insertPartCategory and updatePartCategory write, so it is
	 * the usual way to reload categories after a change.
	 */
	@Override
	public List<PartCategory> findAllPartCategory(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllPartCategory(sessionContext);
	}

	@Override
	public List<GPPartType> findAllGPPartType(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllGPPartType(sessionContext);
	}

	/**
	 * This group of find-all methods mirrors the editable types above one for one, each returning
	 * the manager's list unchanged.
	 */
	@Override
	public List<ExchangeType> findAllExchangeType(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllExchangeType(sessionContext);
	}

	@Override
	public List<AircraftZone> findAllAircraftZone(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllAircraftZone(sessionContext);
	}

	@Override
	public List<Colour> findAllColour(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllColour(sessionContext);
	}

	@Override
	public List<EquipmentType> findAllEquipmentType(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllEquipmentType(sessionContext);
	}

	@Override
	public List<GalleyType> findAllGalleyType(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllGalleyType(sessionContext);
	}

	@Override
	public List<ImageType> findAllImageType(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllImageType(sessionContext);
	}

	@Override
	public List<ModuleType> findAllModuleType(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllModuleType(sessionContext);
	}

	@Override
	public List<NoteType> findAllNoteType(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllNoteType(sessionContext);
	}

	@Override
	public List<ProductCategory> findAllProductCategory(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllProductCategory(sessionContext);
	}

	@Override
	public List<ProductType> findAllProductType(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllProductType(sessionContext);
	}

	/**
	 * The service says "Type" but the manager method here keeps the full findAllReportManualType
	 * name, unlike the delete and single-row find for the same entity.
	 */
	@Override
	public List<ReportManualType> findAllReportManualType(			
			SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllReportManualType(sessionContext);
	}

	@Override
	public List<ReportType> findAllReportType(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllReportType(sessionContext);
	}

	@Override
	public List<ShapeType> findAllShapeType(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllShapeType(sessionContext);
	}

	@Override
	public List<Supplier> findAllSupplier(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllSupplier(sessionContext);
	}

	/**
	 * Single-row lookup by id. The parameter is named exchangeCodeId but is forwarded as the
	 * lookup key for an ExchangeType. What an unknown id yields, null or an exception, is decided
	 * by the manager.
	 */
	@Override
	public ExchangeType findExchangeType(SessionContext sessionContext,
			Long exchangeCodeId) throws GlobalDataException {
		return getGlobalDataManager().findExchangeType(sessionContext,
				exchangeCodeId);
	}
	
	@Override
	public EquipmentType findEquipmentType(SessionContext sessionContext,
			Long equipmentTypeId) throws GlobalDataException {
		return getGlobalDataManager().findEquipmentType(sessionContext,
				equipmentTypeId);		
	}

	@Override
	public GalleyType findGalleyType(SessionContext sessionContext,
			Long galleyTypeId) throws GlobalDataException {
		return getGlobalDataManager().findGalleyType(sessionContext, galleyTypeId);
	}

	/**
	 * The parameter name airCraftZoneId differs in casing from the entity name; it is simply
	 * forwarded as the zone id.
	 */
	@Override
	public AircraftZone findAircraftZone(SessionContext sessionContext,
			Long airCraftZoneId) throws GlobalDataException {
		return getGlobalDataManager().findAircraftZone(sessionContext,
				airCraftZoneId);
	
	}

	@Override
	public ProductType findProductType(SessionContext sessionContext,
			Long productTypeId) throws GlobalDataException {
		return getGlobalDataManager().findProductType(sessionContext,
				productTypeId);
	}

	@Override
	public Supplier findSupplier(SessionContext sessionContext, Long supplierId) throws GlobalDataException {
		return getGlobalDataManager().findSupplier(sessionContext,
				supplierId);
	}

	/**
	 * Part sector usages have a list and single find here, and insert, update, delete, set-default
	 * and clear-default methods further down.
	 */
	@Override
	public List<PartSectorUsage> findAllPartSectorUsage(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllPartSectorUsage(sessionContext);
	}

	@Override
	public PartSectorUsage findPartSectorUsage(SessionContext sessionContext,
			Long partSectorUsageId) throws GlobalDataException {
		return getGlobalDataManager().findPartSectorUsage(sessionContext,
				partSectorUsageId);
	}

	/**
	 * Currency has a single-row find and a list lookup but no write methods in this class.
	 */
	@Override
	public Currency findCurrency(SessionContext sessionContext, Long currencyId) throws GlobalDataException{
		return getGlobalDataManager().findCurrency(sessionContext,
				currencyId);
	}

	@Override
	public Colour findColour(SessionContext sessionContext, Long colourId) throws GlobalDataException{
		return getGlobalDataManager().findColour(sessionContext,
				colourId);
	}

	@Override
	public GPPartType findGPPartType(SessionContext sessionContext,
			Long gpPartTypeId) throws GlobalDataException{
		return getGlobalDataManager().findGPPartType(sessionContext,
				gpPartTypeId);
	}

	@Override
	public ModuleType findModuleType(SessionContext sessionContext,
			Long moduleTypeId) throws GlobalDataException{
		return getGlobalDataManager().findModuleType(sessionContext,
				moduleTypeId);
	}

	@Override
	public ImageType findImageType(SessionContext sessionContext,
			Long imageTypeId) throws GlobalDataException{
		return getGlobalDataManager().findImageType(sessionContext,
				imageTypeId);
	}

	@Override
	public PartCategory findPartCategory(SessionContext sessionContext,
			Long partCategoryId) throws GlobalDataException{
		return getGlobalDataManager().findPartCategory(sessionContext,
				partCategoryId);
	}

	@Override
	public ProductCategory findProductCategory(SessionContext sessionContext,
			Long productCategoryId) throws GlobalDataException{
		return getGlobalDataManager().findProductCategory(sessionContext,
				productCategoryId);
	}

	/**
	 * Delegates to findReportManual rather than a method carrying the full "ReportManualType"
	 * name.
	 */
	@Override
	public ReportManualType findReportManualType(SessionContext sessionContext,
			Long reportManualTypeId) throws GlobalDataException{
		return getGlobalDataManager().findReportManual(sessionContext,
				reportManualTypeId);
	}

	@Override
	public ReportType findReportType(SessionContext sessionContext,
			Long reportTypeId) throws GlobalDataException{
		return getGlobalDataManager().findReportType(sessionContext,
				reportTypeId);
	}

	@Override
	public ShapeType findShapeType(SessionContext sessionContext,
			Long shapeTypeId) throws GlobalDataException{
		return getGlobalDataManager().findShapeType(sessionContext,
				shapeTypeId);
	}
	
	@Override
	public NoteType findNoteType(SessionContext sessionContext,
			Long noteTypeId) throws GlobalDataException{
		return getGlobalDataManager().findNoteType(sessionContext,
				noteTypeId);
	}

	/**
	 * Returns a list, so one code may match several note types or none. The String is forwarded
	 * without trimming or a null check.
	 */
	@Override
	public List<NoteType> findNoteTypeCode(SessionContext sessionContext,String noteTypeCode) throws GlobalDataException{
		return getGlobalDataManager().findNoteTypeCode(sessionContext,noteTypeCode);
	}
	
	public ClassOfSvc findClassOfSvc(SessionContext sessionContext,
			Long classofSvcId) throws GlobalDataException{
		return getGlobalDataManager().findClassOfSvc(sessionContext,classofSvcId);
	}

	public HaulageType findHaulageType(SessionContext sessionContext,
			Long haulageTypeId) throws GlobalDataException{
		return getGlobalDataManager().findHaulageType(sessionContext,haulageTypeId);
	}

	public UnitOfMeasure findUom(SessionContext sessionContext,
			Long uomId) throws GlobalDataException{
		return getGlobalDataManager().findUom(sessionContext,uomId);
	}
	
	/**
	 * Takes no id, so which carrier comes back depends only on the session context passed to the
	 * manager.
	 */
	@Override
	public Carrier findCarrier(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findCarrier(sessionContext);
	}
	
	/**
	 * Countries are read-only here and have no single-row find in this class.
	 */
	public List<Country> findAllCountry(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllCountry(sessionContext);
	}
	

	/**
	 * Returns List<GpFlightType> through the manager's findAllFlightType. findAllGpFlightType
	 * further down returns the same type through a different manager method, so the two are not
	 * known to be interchangeable.
	 */
	@Override
	public List<GpFlightType> findAllFlightType(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllFlightType(sessionContext);
	}

	/**
	 * Stations are exposed only as a full list at this layer.
	 */
	@Override
	public List<Station> findAllStation(SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findAllStation(sessionContext);
	}

	/**
	 * Declares only GenericBusinessException; the update below declares GlobalDataException
	 * instead.
	 */
	@Override
	public InsertResponse insertPartSectorUsage(SessionContext sessionContext,
			PartSectorUsage partSectorUsage) throws  GenericBusinessException {
		return getGlobalDataManager().insertPartSectorUsage(sessionContext,partSectorUsage);
	}
	
	/**
	 * Unlike most deletes here, the manager method is plural too (deletePartSectorUsages), taking
	 * the whole id array.
	 */
	@Override
	public DeleteResponse deletePartSectorUsages(SessionContext sessionContext, Long[] partSectorUsageIds) throws GenericBusinessException {
		return getGlobalDataManager().deletePartSectorUsages(sessionContext,partSectorUsageIds);
	}
	
	@Override
	public UpdateResponse updatePartSectorUsage( SessionContext sessionContext,PartSectorUsage partSectorUsage) throws GlobalDataException{
		return getGlobalDataManager().updatePartSectorUsage(sessionContext, partSectorUsage);
	}
	
	/**
	 * clearFlag is forwarded unchanged; this layer does not interpret it, so its effect on any
	 * existing default row is decided by the manager. The UpdateResponse is returned as-is.
	 */
	@Override	
	public UpdateResponse setAircraftZoneAsDefault(SessionContext sessionContext,
			AircraftZone aircraftZone, boolean clearFlag) throws GenericBusinessException {
			return getGlobalDataManager().setAircraftZoneAsDefault(sessionContext, aircraftZone, clearFlag);

	}

	
	/**
	 * Same shape as the aircraft-zone default call, with the context parameter named sc; every
	 * set-default method in this block follows this three-argument form.
	 */
	@Override	
	public UpdateResponse setColourAsDefault(SessionContext sc,
			Colour colour, boolean clearFlag) throws GenericBusinessException {
		return getGlobalDataManager().setColourAsDefault(sc, colour, clearFlag);

}

	@Override	
	public UpdateResponse setEquipmentTypeAsDefault(SessionContext sc,
			EquipmentType equipmentType, boolean clearFlag) throws GenericBusinessException {
		return getGlobalDataManager().setEquipmentTypeAsDefault(sc, equipmentType, clearFlag);

}

	@Override	
	public UpdateResponse setExchangeTypeAsDefault(SessionContext sc,
			ExchangeType exchangeType, boolean clearFlag) throws GenericBusinessException {
		return getGlobalDataManager().setExchangeTypeAsDefault(sc, exchangeType, clearFlag);

}

	@Override	
	public UpdateResponse setGalleyTypeAsDefault(SessionContext sc,
			GalleyType galleyType, boolean clearFlag) throws GenericBusinessException {
		return getGlobalDataManager().setGalleyTypeAsDefault(sc, galleyType, clearFlag);

}

	@Override	
	public UpdateResponse setImageTypeAsDefault(SessionContext sc,
			ImageType imageType, boolean clearFlag) throws GenericBusinessException {
		return getGlobalDataManager().setImageTypeAsDefault(sc, imageType, clearFlag);

	}

/**
 * The remaining set-default methods each forward the entity and clearFlag to the manager method
 * with the same name and return its UpdateResponse.
 */
@Override	
public UpdateResponse setModuleTypeAsDefault(SessionContext sc,
		ModuleType moduleType, boolean clearFlag) throws GenericBusinessException {
	return getGlobalDataManager().setModuleTypeAsDefault(sc, moduleType, clearFlag);

}

@Override	
public UpdateResponse setNoteTypeAsDefault(SessionContext sc,
		NoteType noteType, boolean clearFlag) throws GenericBusinessException {
	return getGlobalDataManager().setNoteTypeAsDefault(sc, noteType, clearFlag);

}
@Override	
public UpdateResponse setGPPartTypeAsDefault(SessionContext sc,
		GPPartType gpPartType, boolean clearFlag) throws GenericBusinessException {
	return getGlobalDataManager().setGPPartTypeAsDefault(sc, gpPartType, clearFlag);

}

/**
 * For part categories, both this set-default and clearPartCategoryDefault further down reach the
 * manager, so callers may use either the flag or the clear method.
 */
@Override	
public UpdateResponse setPartCategoryAsDefault(SessionContext sc,
		PartCategory partCategory, boolean clearFlag) throws GenericBusinessException {
	return getGlobalDataManager().setPartCategoryAsDefault(sc, partCategory, clearFlag);

}

@Override
public UpdateResponse setProductCategoryAsDefault(SessionContext sc,
		ProductCategory productCategory, boolean clearFlag) throws GenericBusinessException {
	return getGlobalDataManager().setProductCategoryAsDefault(sc, productCategory, clearFlag);
	
}

@Override
public UpdateResponse setProductTypeAsDefault(SessionContext sc,
		ProductType productType, boolean clearFlag) throws GenericBusinessException {
	return getGlobalDataManager().setProductTypeAsDefault(sc, productType, clearFlag);
	
}

/**
 * Unlike its clear counterpart, this set-default call takes no report system type, so any scoping
 * must come from the ReportManualType object itself.
 */
@Override
public UpdateResponse setReportManualTypeAsDefault(SessionContext sc,
		ReportManualType reportManualType, boolean clearFlag) throws GenericBusinessException {
	return getGlobalDataManager().setReportManualTypeAsDefault(sc, reportManualType, clearFlag);
	
}

@Override
public UpdateResponse setReportTypeAsDefault(SessionContext sc,
		ReportType reportType, boolean clearFlag) throws GenericBusinessException {
	return getGlobalDataManager().setReportTypeAsDefault(sc, reportType, clearFlag);
	
}

@Override
public UpdateResponse setShapeTypeAsDefault(SessionContext sc,
		ShapeType shapeType, boolean clearFlag) throws GenericBusinessException {
	return getGlobalDataManager().setShapeTypeAsDefault(sc, shapeType, clearFlag);
	
}

@Override
public UpdateResponse setSupplierAsDefault(SessionContext sc,
		Supplier supplier, boolean clearFlag) throws GenericBusinessException {
	return getGlobalDataManager().setSupplierAsDefault(sc, supplier, clearFlag);
	
}

/**
 * The last set-default of this block; the GP flight type, container category and carrier language
 * versions appear later with the same signature.
 */
@Override
public UpdateResponse setPartSectorUsageAsDefault(SessionContext sc,
		PartSectorUsage partSectorUsage, boolean clearFlag) throws GenericBusinessException {
	return getGlobalDataManager().setPartSectorUsageAsDefault(sc, partSectorUsage, clearFlag);
	
}

	

	/**
	 * Reuses the manager's generic findAllWorkflowStatus with the inline literal "TASKMAN" instead
	 * of a constant, so that string must match the key the manager's data uses. The product lookup
	 * below passes PRODUCT to the same method.
	 */
	@Override
	public List<WorkflowStatus> findAllTaskStatus(
			SessionContext sessionContext) throws GenericBusinessException {
		return getGlobalDataManager().findAllWorkflowStatus(sessionContext,"TASKMAN");
	}
	/**
	 * Same manager call as findAllTaskStatus with only the key changed; two keys, one manager
	 * method.
	 */
	@Override
	public List<WorkflowStatus> findAllProductVrsnStatus(
			SessionContext sessionContext) throws GenericBusinessException {
		return getGlobalDataManager().findAllWorkflowStatus(sessionContext,PRODUCT);
	}
	
	/**
	 * A narrower counterpart of findAllUom; which units count as weight is decided by the manager,
	 * not by a filter here.
	 */
	@Override
	public List<UnitOfMeasure> findWeightUom(
			SessionContext sessionContext) throws GlobalDataException{
		return getGlobalDataManager().findWeightUom(sessionContext);
	}

	/**
	 * Pairs with findAllProductVrsnStatus through the shared PRODUCT key, but calls
	 * findAllWorkflowStatusType, so it returns status types rather than statuses.
	 */
	@Override
	public List<WorkflowStatusType> findAllProductVrsnStatusTypes(
			SessionContext sessionContext) throws GenericBusinessException {
		return getGlobalDataManager().findAllWorkflowStatusType(sessionContext,PRODUCT);
	}

	/**
	 * The GP flight type write methods use the full GpFlightType name on both sides, unlike
	 * findAllFlightType above.
	 */
	@Override
	public InsertResponse insertGpFlightType(
			SessionContext sessionContext, GpFlightType flightType) throws GenericBusinessException {
		return getGlobalDataManager().insertGpFlightType(sessionContext, flightType);
	}

	@Override
	public UpdateResponse updateGpFlightType(
			SessionContext sessionContext, GpFlightType flightType) throws GlobalDataException {
		return getGlobalDataManager().updateGpFlightType(sessionContext, flightType);
	}

	/**
	 * The manager method is plural (deleteGpFlightTypes) and takes the whole id array.
	 */
	@Override
	public DeleteResponse deleteGpFlightTypes(
			SessionContext sessionContext, Long[] flightTypeIds) throws GenericBusinessException {
		return getGlobalDataManager().deleteGpFlightTypes(sessionContext, flightTypeIds);
	}
	
	@Override	
	public UpdateResponse setGpFlightTypeAsDefault(SessionContext sc,
			GpFlightType flightType, boolean clearFlag) throws GenericBusinessException {
		return getGlobalDataManager().setGpFlightTypeAsDefault(sc, flightType, clearFlag);

	}
	
	/**
	 * This list lookup reaches a different manager method than findAllFlightType, even though both
	 * return List<GpFlightType>.
	 */
	@Override
	public List<GpFlightType> findAllGpFlightType(SessionContext sessionContext) throws GlobalDataException {
		return getGlobalDataManager().findAllGpFlightType(sessionContext);
	}

	public GpFlightType findGpFlightType(SessionContext sessionContext, Long flightTypeId) throws GlobalDataException {
		return getGlobalDataManager().findGpFlightType(sessionContext, flightTypeId);
	}
	
	/**
	 * The clear-default methods declare no checked exception, so the manager methods they call
	 * cannot throw one either. Each takes only the session context, so no single row is named by
	 * the caller.
	 */
	public UpdateResponse clearColourDefault(SessionContext sessionContext) {
		return getGlobalDataManager().clearColourDefault(sessionContext);
	}
	
	public UpdateResponse clearEquipmentTypeDefault(SessionContext sessionContext) {
		return getGlobalDataManager().clearEquipmentTypeDefault(sessionContext);
	}
	
	public UpdateResponse clearExchangeTypeDefault(SessionContext sessionContext) {
		return getGlobalDataManager().clearExchangeTypeDefault(sessionContext);
	}
	
	public UpdateResponse clearGalleyTypeDefault(SessionContext sessionContext) {
		return getGlobalDataManager().clearGalleyTypeDefault(sessionContext);
	}
	
	public UpdateResponse clearModuleTypeDefault(SessionContext sessionContext) {
		return getGlobalDataManager().clearModuleTypeDefault(sessionContext);
	}
	
	public UpdateResponse clearGpFlightTypeDefault(SessionContext sessionContext) {
		return getGlobalDataManager().clearGpFlightTypeDefault(sessionContext);
	}
	
	public UpdateResponse clearSupplierDefault(SessionContext sessionContext) {
		return getGlobalDataManager().clearSupplierDefault(sessionContext);
	}
	
	public UpdateResponse clearShapeTypeDefault(SessionContext sessionContext) {
		return getGlobalDataManager().clearShapeTypeDefault(sessionContext);
	}
	
	/**
	 * The only clear-default method with an extra argument: reportSystemType is forwarded
	 * unchanged, so the manager can scope the clear to that system type.
	 */
	public UpdateResponse clearReportManualTypeDefault(SessionContext sessionContext, String reportSystemType) {
		return getGlobalDataManager().clearReportManualTypeDefault(sessionContext, reportSystemType);
	}
	
	public UpdateResponse clearProductTypeDefault(SessionContext sessionContext) {
		return getGlobalDataManager().clearProductTypeDefault(sessionContext);
	}
	
	public UpdateResponse clearProductCategoryDefault(SessionContext sessionContext) {
		return getGlobalDataManager().clearProductCategoryDefault(sessionContext);
	}
	
	public UpdateResponse clearPartSectorUsageDefault(SessionContext sessionContext) {
		return getGlobalDataManager().clearPartSectorUsageDefault(sessionContext);
	}
	
	/**
	 * The last plain clear-default of this run; clearContainerCategoryDefault further down follows
	 * the same no-argument form.
	 */
	public UpdateResponse clearPartCategoryDefault(SessionContext sessionContext) {
		return getGlobalDataManager().clearPartCategoryDefault(sessionContext);
	}

	/**
	 * IATA to GP aircraft-type mappings have the full find, find-all, insert, update and delete
	 * set, with no set-default or clear-default.
	 */
	@Override
	public List<IataGpAcTypeMapping> findAllIataGpAcTypeMapping(
			SessionContext sessionContext) throws GlobalDataException {
		return getGlobalDataManager().findAllIataGpAcTypeMapping(sessionContext);
	}

	@Override
	public IataGpAcTypeMapping findIataGpAcTypeMapping(
			SessionContext sessionContext, Long iataGpAcTypeMappingId) throws GlobalDataException {
		return getGlobalDataManager().findIataGpAcTypeMapping(sessionContext, iataGpAcTypeMappingId);
	}

	/**
	 * Declares both GlobalDataException and GenericBusinessException, the same pair as
	 * insertExchangeType.
	 */
	@Override
	public InsertResponse insertIataGpAcTypeMapping(
			SessionContext sessionContext, IataGpAcTypeMapping iataGpAcTypeMapping) throws GlobalDataException , GenericBusinessException{
		return getGlobalDataManager().insertIataGpAcTypeMapping(sessionContext,iataGpAcTypeMapping);
	}

	@Override
	public UpdateResponse updateIataGpAcTypeMapping(SessionContext sessionContext,
			IataGpAcTypeMapping iataGpAcTypeMapping) throws GlobalDataException {
		return getGlobalDataManager().updateIataGpAcTypeMapping(sessionContext,iataGpAcTypeMapping);
	}

	/**
	 * Forwards to the singular deleteIataGpAcTypeMapping with the whole id array.
	 */
	@Override
	public DeleteResponse deleteIataGpAcTypeMappings(SessionContext sessionContext,
			Long[] iataGpAcTypeMappingIds) throws GenericBusinessException {
		return getGlobalDataManager().deleteIataGpAcTypeMapping(sessionContext,iataGpAcTypeMappingIds);
	}
	// CONTAINER CATEGORY
	
	@Override
	public InsertResponse insertContainerCategory(SessionContext sessionContext,
			ContainerCategory containerCategory) throws GenericBusinessException {
		// Container categories repeat the full pattern, including set-default and clear-default,
		// each forwarding directly to the manager.
		return getGlobalDataManager().insertContainerCategory(sessionContext,containerCategory);
	}

	@Override
	public ContainerCategory findContainerCategory(SessionContext sessionContext,
			Long containerCategoryId) throws GlobalDataException {
		return getGlobalDataManager().findContainerCategory(sessionContext,containerCategoryId);
	}

	@Override
	public List<ContainerCategory> findAllContainerCategory(SessionContext sessionContext)
			throws GlobalDataException {
		return getGlobalDataManager().findAllContainerCategory(sessionContext);
	}

	@Override
	public UpdateResponse updateContainerCategory(SessionContext sessionContext,
			ContainerCategory containerCategory) throws GlobalDataException {
		return getGlobalDataManager().updateContainerCategory(sessionContext,containerCategory);
	}

	/**
	 * The service name uses the "Categorys" plural and maps to the singular
	 * deleteContainerCategory.
	 */
	@Override
	public DeleteResponse deleteContainerCategorys(SessionContext sessionContext,
			Long[] containerCategoryIds) throws GenericBusinessException {
		return getGlobalDataManager().deleteContainerCategory(sessionContext,containerCategoryIds);
	}
	
	@Override	
	public UpdateResponse setContainerCategoryAsDefault(SessionContext sc,
			ContainerCategory containerCategory, boolean clearFlag) throws GenericBusinessException {
		return getGlobalDataManager().setContainerCategoryAsDefault(sc, containerCategory, clearFlag);

	}
	
	/**
	 * Like the other clear methods, it declares no checked exception and takes only the session
	 * context.
	 */
	public UpdateResponse clearContainerCategoryDefault(SessionContext sessionContext) {
		return getGlobalDataManager().clearContainerCategoryDefault(sessionContext);
	}
	
	/**
	 * Flight tags and menu codes declare GenericBusinessException on every method, including the
	 * finds, unlike the earlier lookups that declare GlobalDataException.
	 */
	public DeleteResponse deleteFlightTags(SessionContext sessionContext,
			Long[] flightTagIds) throws GenericBusinessException {
		return getGlobalDataManager().deleteFlightTags(sessionContext, flightTagIds);
	}
	
	/**
	 * Single-row lookup by id; what an unknown id yields is decided by the manager.
	 */
	public FlightTag findFlightTag(SessionContext sessionContext,
			Long flightTagId) throws GenericBusinessException {
		return getGlobalDataManager().findFlightTag(sessionContext, flightTagId);
	}
	
	public MenuCode findMenuCode(SessionContext sessionContext,
			Long menuCodeId) throws GenericBusinessException {
		return getGlobalDataManager().findMenuCode(sessionContext, menuCodeId);
	}
	public InsertResponse insertMenuCode(SessionContext sessionContext, MenuCode menuCode)
			throws GenericBusinessException {
		return getGlobalDataManager().insertMenuCode(sessionContext, menuCode);
	}
	public UpdateResponse updateMenuCode(SessionContext sessionContext, MenuCode menuCode)
			throws GenericBusinessException {
		return getGlobalDataManager().updateMenuCode(sessionContext, menuCode);
	}
	/**
	 * The service says "MenuCodeViews" while the manager method is deleteMenuCodes; the ids are
	 * forwarded unchanged.
	 */
	public DeleteResponse deleteMenuCodeViews(SessionContext sessionContext,
			Long[] menuCodeIds) throws GenericBusinessException {
		return getGlobalDataManager().deleteMenuCodes(sessionContext, menuCodeIds);
	}
	public InsertResponse insertFlightTag(SessionContext sessionContext, FlightTag flightTag)
			throws GenericBusinessException {
		return getGlobalDataManager().insertFlightTag(sessionContext, flightTag);
	}
	
	public UpdateResponse updateFlightTag(SessionContext sessionContext, FlightTag flightTag)
			throws GenericBusinessException {
		return getGlobalDataManager().updateFlightTag(sessionContext, flightTag);
	}
	
	/**
	 * Marks a batch of flight tags through one manager call. The Boolean is boxed and forwarded
	 * as-is, so a null value reaches the manager unchanged.
	 */
	public UpdateResponse updateFlightTagSetInUse(SessionContext sessionContext, Long[] flightTagIds, Boolean isCheked) throws GenericBusinessException {
		return getGlobalDataManager().updateFlightTagSetInUse(sessionContext, flightTagIds, isCheked);
	}

	/**
	 * Takes only the session context, so where the imported tags come from is entirely up to the
	 * manager. The result comes back as an UpdateResponse, not an InsertResponse.
	 */
	public UpdateResponse importFlightTags(SessionContext sessionContext)
			throws GenericBusinessException {
		return getGlobalDataManager().importFlightTags(sessionContext);
	}
	
	/**
	 * Same shape as importFlightTags but for menu codes, returning the manager's UpdateResponse.
	 */
	public UpdateResponse importMenuCodes(SessionContext sessionContext)
			throws GenericBusinessException {
		return getGlobalDataManager().importMenuCodes(sessionContext);
	}

	/**
	 * Station groups declare GenericBusinessException throughout, including on update and find.
	 */
	@Override
	public DeleteResponse deleteStationGroups(SessionContext sessionContext, Long[] stationGroupIds) throws GenericBusinessException {
		return getGlobalDataManager().deleteStationGroups(sessionContext, stationGroupIds);
	}
	
	@Override
	public StationGroup findStationGroup(SessionContext sessionContext, Long stationGroupId) throws GenericBusinessException {
		return getGlobalDataManager().findStationGroup(sessionContext,stationGroupId);
	}
	
	@Override
	public InsertResponse insertStationGroup(SessionContext sessionContext, StationGroup stationGroup) throws GenericBusinessException {
		return getGlobalDataManager().insertStationGroup(sessionContext,stationGroup);
	}
	
	@Override
	public UpdateResponse updateStationGroup(SessionContext sessionContext, StationGroup stationGroup) throws GenericBusinessException {
		return getGlobalDataManager().updateStationGroup(sessionContext,stationGroup);
	}
	
	/**
	 * Member ids come as ArrayList<Integer>, unlike the Long[] used by every other delete here.
	 * The manager call's outcome is not read, and no checked exception is declared.
	 */
	@Override
	public Long deleteStationGrpMemberByIds(SessionContext sessionContext, ArrayList<Integer> stationGroupMemberIds) {
		getGlobalDataManager().deleteStationGrpMemberByIds(sessionContext, stationGroupMemberIds);
		// Fixed result: 0l is the long literal zero, returned whatever the manager did, so it is
		// not a count of removed members.
		return 0l;
	}
	
	/**
	 * Returns the manager's boxed Boolean without defaulting it, so a null from the manager
	 * reaches a caller that unboxes it.
	 */
	@Override
	public Boolean checkIsUsedInRules(SessionContext sessionContext, Long stationGrpId) {
		return getGlobalDataManager().checkIsUsedInRules(sessionContext, stationGrpId);
	}
	
	/**
	 * Inserts a whole list in one manager call, and one InsertResponse covers the batch. An empty
	 * list is passed on unchanged.
	 */
	@Override
	public InsertResponse insertCarrierLanguages(
			SessionContext sessionContext, ArrayList<CarrierLanguage> languages) throws GenericBusinessException {
		return getGlobalDataManager().insertCarrierLanguages(sessionContext, languages);
	}
	

	public DeleteResponse deleteCarrierLanguages(SessionContext sessionContext, Long[] carrierLanguageIds) throws GenericBusinessException {
		return getGlobalDataManager().deleteCarrierLanguages(sessionContext,carrierLanguageIds);
	}
	
	/**
	 * Same three-argument set-default form as the other types, with clearFlag forwarded unchanged.
	 * This class has no matching clear-default method for carrier languages.
	 */
	public UpdateResponse setCarrierLanguageAsDefault(SessionContext sc, CarrierLanguage carrierLanguage, boolean clearFlag) throws GenericBusinessException {
		return getGlobalDataManager().setCarrierLanguageAsDefault(sc, carrierLanguage, clearFlag);
	}

	/**
	 * The only read method for carrier languages here: this class offers no single-row find or
	 * update for them, so changes are made through the batch insert, delete and set-default calls
	 * above.
	 */
	@Override
	public List<CarrierLanguage> findAllCarrierLanguage(SessionContext sessionContext) throws GlobalDataException {
		return getGlobalDataManager().findAllCarrierLanguage(sessionContext);
	}

	
}
