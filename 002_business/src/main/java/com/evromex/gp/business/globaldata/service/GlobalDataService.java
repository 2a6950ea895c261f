/*
 * Declares the service contract for reference data: the lookup tables the rest of the system
 * reads, such as exchange, equipment, galley, product and note types, suppliers, colours, aircraft
 * zones, flight tags, menu codes, station groups and carrier languages. Every method takes a
 * SessionContext as its first argument, so a caller needs a session before any lookup or change.
 * Most entity groups repeat one pattern: a find-all list, a find by Long id, an insert returning
 * InsertResponse, an update returning UpdateResponse and a batch delete by a Long array returning
 * one DeleteResponse. Many groups add a setXAsDefault method that takes the entity plus a boolean
 * clearFlag, and a matching clearXDefault that takes only the session. Checked exceptions differ
 * from method to method, so callers must catch according to each signature rather than assume one
 * exception type for the whole service.
 */
package com.evromex.gp.business.globaldata.service;

import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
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
 * Writes return InsertResponse, UpdateResponse or DeleteResponse rather than the stored entity, so
 * what a caller learns about a row after a write is limited to what those response types carry.
 */
public interface GlobalDataService {
	
	//ExchangeType
	List<ExchangeType> findAllExchangeType(SessionContext sessionContext) throws GlobalDataException;
	/**
	 * Looks up one exchange type by its Long id; the signature does not say whether an unknown id
	 * gives null or a GlobalDataException, so callers have to allow for both.
	 */
	ExchangeType       findExchangeType(SessionContext sessionContext, Long id) throws GlobalDataException;
	/**
	 * Unlike most inserts in this interface, this one declares both GlobalDataException and
	 * GenericBusinessException, so a caller must handle either.
	 */
	InsertResponse     insertExchangeType(SessionContext sessionContext, ExchangeType exchangeType) throws GlobalDataException,GenericBusinessException;
	/**
	 * Updates in the older groups declare only GlobalDataException, while the matching insert and
	 * delete declare GenericBusinessException; moving a caller from the insert path to the update
	 * path changes what it must catch.
	 */
	UpdateResponse     updateExchangeType(SessionContext sessionContext, ExchangeType exchangeType) throws GlobalDataException;
	/**
	 * Takes an array of ids so several rows are removed in one call, and one DeleteResponse
	 * reports on the whole batch; the signature also accepts an empty array.
	 */
	DeleteResponse     deleteExchangeTypes(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	
	//EquipmentType
	List<EquipmentType> findAllEquipmentType(SessionContext sessionContext) throws GlobalDataException;
	EquipmentType       findEquipmentType(SessionContext sessionContext, Long id) throws GlobalDataException;
	InsertResponse      insertEquipmentType(SessionContext sessionContext, EquipmentType eqpType) throws GenericBusinessException;
	UpdateResponse      updateEquipmentType(SessionContext sessionContext, EquipmentType eqpType) throws GlobalDataException;
	DeleteResponse      deleteEquipmentTypes(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	
	//GalleyType
	List<GalleyType>  findAllGalleyType(SessionContext sessionContext) throws GlobalDataException;
	GalleyType        findGalleyType(SessionContext sessionContext, Long id) throws GlobalDataException;
	InsertResponse    insertGalleyType(SessionContext sessionContext, GalleyType galleyType) throws GenericBusinessException;
	UpdateResponse    updateGalleyType(SessionContext sessionContext, GalleyType galleyType) throws GlobalDataException;
	DeleteResponse    deleteGalleyTypes(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	
	//ProductType
	List<ProductType>  findAllProductType(SessionContext sessionContext) throws GlobalDataException;
	ProductType        findProductType(SessionContext sessionContext, Long id) throws GlobalDataException;
	InsertResponse     insertProductType(SessionContext sessionContext, ProductType productType) throws GenericBusinessException;
	UpdateResponse     updateProductType(SessionContext sessionContext, ProductType productType) throws GlobalDataException;
	DeleteResponse     deleteProductTypes(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	
	//ModuleType
	List<ModuleType>  findAllModuleType(SessionContext sessionContext) throws GlobalDataException;
	ModuleType        findModuleType(SessionContext sessionContext, Long id) throws GlobalDataException;
	InsertResponse    insertModuleType(SessionContext sessionContext, ModuleType moduleType) throws GenericBusinessException;
	UpdateResponse    updateModuleType(SessionContext sessionContext, ModuleType moduleType) throws GlobalDataException;
	DeleteResponse    deleteModuleTypes(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	
	//NoteType
	List<NoteType>    findAllNoteType(SessionContext sessionContext) throws GlobalDataException;
	/**
	 * Searches by code and returns a List rather than a single NoteType, so a caller must cope
	 * with no match or with several note types sharing one code.
	 */
	List<NoteType>    findNoteTypeCode(SessionContext sessionContext,String code) throws GlobalDataException;
	/**
	 * Unlike findNoteTypeCode just above, this lookup is by numeric id and its return type allows
	 * at most one NoteType.
	 */
	NoteType          findNoteType(SessionContext sessionContext, Long id) throws GlobalDataException;
	InsertResponse    insertNoteType(SessionContext sessionContext, NoteType noteType) throws GenericBusinessException;
	UpdateResponse    updateNoteType(SessionContext sessionContext, NoteType noteType) throws GlobalDataException;
	DeleteResponse    deleteNoteTypes(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	
	//ShapeType
	List<ShapeType>    findAllShapeType(SessionContext sessionContext) throws GlobalDataException;
	ShapeType          findShapeType(SessionContext sessionContext, Long id) throws GlobalDataException;
	InsertResponse     insertShapeType(SessionContext sessionContext, ShapeType shapeType) throws GenericBusinessException;
	UpdateResponse     updateShapeType(SessionContext sessionContext, ShapeType shapeType) throws GlobalDataException;
	DeleteResponse     deleteShapeTypes(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	
	//Supplier
	List<Supplier>    findAllSupplier(SessionContext sessionContext) throws GlobalDataException;
	Supplier          findSupplier(SessionContext sessionContext, Long id) throws GlobalDataException;
	InsertResponse    insertSupplier(SessionContext sessionContext, Supplier supplier) throws GenericBusinessException;
	UpdateResponse    updateSupplier(SessionContext sessionContext, Supplier supplier) throws GlobalDataException;
	DeleteResponse    deleteSuppliers(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	
	//ImageType
	List<ImageType>     findAllImageType(SessionContext sessionContext) throws GlobalDataException;
	ImageType           findImageType(SessionContext sessionContext, Long id) throws GlobalDataException;
	InsertResponse      insertImageType(SessionContext sessionContext, ImageType imageType) throws GenericBusinessException;
	UpdateResponse      updateImageType(SessionContext sessionContext, ImageType imageType) throws GlobalDataException;
	DeleteResponse      deleteImageTypes(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	
	//Product Category
	List<ProductCategory>  findAllProductCategory(SessionContext sessionContext) throws GlobalDataException;
	ProductCategory        findProductCategory(SessionContext sessionContext, Long id) throws GlobalDataException;
	InsertResponse         insertProductCategory(SessionContext sessionContext, ProductCategory productCategory) throws GenericBusinessException;
	UpdateResponse         updateProductCategory(SessionContext sessionContext, ProductCategory productCategory) throws GlobalDataException;
	DeleteResponse         deleteProductCategorys(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	
	//ReportType
	List<ReportType>     findAllReportType(SessionContext sessionContext) throws GlobalDataException;
	ReportType           findReportType(SessionContext sessionContext, Long id) throws GlobalDataException;
	InsertResponse       insertReportType(SessionContext sessionContext, ReportType reportType) throws GenericBusinessException;
	UpdateResponse       updateReportType(SessionContext sessionContext, ReportType reportType) throws GlobalDataException;
	DeleteResponse       deleteReportTypes(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	
	//ReportManualType
	List<ReportManualType>     findAllReportManualType(SessionContext sessionContext) throws GlobalDataException;
	ReportManualType           findReportManualType(SessionContext sessionContext, Long id) throws GlobalDataException;
	InsertResponse       insertReportManualType(SessionContext sessionContext, ReportManualType reportManualType) throws GenericBusinessException;
	UpdateResponse       updateReportManualType(SessionContext sessionContext, ReportManualType reportManualType) throws GlobalDataException;
	DeleteResponse       deleteReportManualTypes(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	
	//AircraftZone
	List<AircraftZone>  findAllAircraftZone(SessionContext sessionContext) throws GlobalDataException;
	AircraftZone        findAircraftZone(SessionContext sessionContext, Long id) throws GlobalDataException;
	InsertResponse       insertAircraftZone(SessionContext sessionContext, AircraftZone aircraftZone) throws GenericBusinessException;
	UpdateResponse       updateAircraftZone(SessionContext sessionContext, AircraftZone aircraftZone) throws GlobalDataException;
	DeleteResponse       deleteAircraftZones(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	
	//Colour
	List<Colour>  findAllColour(SessionContext sessionContext) throws GlobalDataException;
	Colour        findColour(SessionContext sessionContext, Long id) throws GlobalDataException;
	InsertResponse       insertColour(SessionContext sessionContext, Colour colour) throws GenericBusinessException;
	UpdateResponse       updateColour(SessionContext sessionContext, Colour colour) throws GlobalDataException;
	DeleteResponse       deleteColours(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;

	//GPPartType
	List<GPPartType>  findAllGPPartType(SessionContext sessionContext) throws GlobalDataException;
	GPPartType        findGPPartType(SessionContext sessionContext, Long id) throws GlobalDataException;
	/**
	 * This insert declares GlobalDataException where its neighbouring inserts declare
	 * GenericBusinessException, so catch blocks copied from other insert calls will not match it.
	 */
	InsertResponse    insertGPPartType(SessionContext sessionContext, GPPartType gpPartType) throws GlobalDataException;
	UpdateResponse    updateGPPartType(SessionContext sessionContext, GPPartType gpPartType) throws GlobalDataException;
	DeleteResponse    deleteGPPartTypes(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
		
	//PartCategory
	List<PartCategory>  findAllPartCategory(SessionContext sessionContext) throws GlobalDataException;
	PartCategory        findPartCategory(SessionContext sessionContext, Long id) throws GlobalDataException;
	InsertResponse      insertPartCategory(SessionContext sessionContext, PartCategory partCategory) throws GenericBusinessException;
	UpdateResponse      updatePartCategory(SessionContext sessionContext, PartCategory partCategory) throws GlobalDataException;
	DeleteResponse      deletePartCategorys(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	
	//ClassOfSvc
	List<ClassOfSvc>    findAllClassOfSvc(SessionContext sessionContext) throws GlobalDataException;
	/**
	 * ClassOfSvc, units of measure, haulage types and currencies are read-only through this
	 * interface: only a find-all and a find by id are offered, with no insert, update, delete or
	 * default methods.
	 */
	ClassOfSvc          findClassOfSvc(SessionContext sessionContext, Long id) throws GlobalDataException;
	
	//Units of Measure
	List<UnitOfMeasure>  findAllUom(SessionContext sessionContext) throws GlobalDataException;
	UnitOfMeasure        findUom(SessionContext sessionContext, Long id) throws GlobalDataException;
	
	/**
	 * Haulage types have the same read-only pair of finders as the groups around them, a list and
	 * a single lookup by id.
	 */
	List<HaulageType>   findAllHaulageType(SessionContext sessionContext) throws GlobalDataException;
	HaulageType         findHaulageType(SessionContext sessionContext, Long id) throws GlobalDataException;
	
	//Currency
	List<Currency>  findAllCurrency(SessionContext sessionContext) throws GlobalDataException;
	Currency        findCurrency(SessionContext sessionContext, Long id) throws GlobalDataException;
	
	//Carrier
	List<Carrier>  findAllCarrier(SessionContext sessionContext) throws GlobalDataException;
	/**
	 * Takes no id, so the single Carrier returned can depend only on the session context, whereas
	 * findAllCarrier just above returns the whole list.
	 */
	Carrier        findCarrier(SessionContext sessionContext) throws GlobalDataException;
	
	/**
	 * These three finders return whole lists despite the find prefix without All, and take no
	 * filter beyond the session.
	 */
	List<App> findApp(SessionContext sessionContext) throws GlobalDataException;
	List<AircraftTypeMaster> findAircraftTypeMaster(SessionContext sessionContext) throws GlobalDataException;
	List<AccessProf> findAccessProf(SessionContext sessionContext) throws GlobalDataException;

	//Caterer
	List<Caterer> findCaterer(SessionContext sessionContext) throws GlobalDataException;
	
	//PartSectorUsage
	List<PartSectorUsage>  findAllPartSectorUsage(SessionContext sessionContext) throws GlobalDataException;
	/**
	 * PartSectorUsage has the complete set: the CRUD methods here plus setPartSectorUsageAsDefault
	 * and clearPartSectorUsageDefault further down.
	 */
	PartSectorUsage        findPartSectorUsage(SessionContext sessionContext, Long id) throws GlobalDataException;
	InsertResponse         insertPartSectorUsage(SessionContext sessionContext, PartSectorUsage partSectorUsage) throws GenericBusinessException;
	UpdateResponse         updatePartSectorUsage(SessionContext sessionContext, PartSectorUsage partSectorUsage) throws GlobalDataException;
	DeleteResponse         deletePartSectorUsages(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	
	
	//Country
	List<Country>  findAllCountry(SessionContext sessionContext) throws GlobalDataException;
		
	//Station
	List<Station>  findAllStation(SessionContext sessionContext) throws GlobalDataException;
		
	//GPFlightType
	List<GpFlightType>  findAllFlightType(SessionContext sessionContext) throws GlobalDataException;
	
	/**
	 * Each setXAsDefault takes the entity to mark and a boolean clearFlag; the interface fixes
	 * only the parameter shape and the UpdateResponse result, so how clearFlag interacts with an
	 * existing default is left to the implementing class. All of these setters declare
	 * GenericBusinessException.
	 */
	UpdateResponse  setAircraftZoneAsDefault(SessionContext sessionContext, AircraftZone zone, boolean clearFlag) throws GenericBusinessException;
	UpdateResponse  setColourAsDefault(SessionContext sessionContext, Colour colour, boolean clearFlag) throws GenericBusinessException;
	UpdateResponse  setEquipmentTypeAsDefault(SessionContext sessionContext, EquipmentType equipType, boolean clearFlag) throws GenericBusinessException;
	UpdateResponse  setExchangeTypeAsDefault(SessionContext sessionContext, ExchangeType exchType, boolean clearFlag) throws GenericBusinessException;
	UpdateResponse  setGalleyTypeAsDefault(SessionContext sessionContext, GalleyType gType, boolean clearFlag) throws GenericBusinessException;
	UpdateResponse  setImageTypeAsDefault(SessionContext sessionContext, ImageType imageType, boolean clearFlag) throws GenericBusinessException;
	UpdateResponse  setModuleTypeAsDefault(SessionContext sessionContext, ModuleType moduleType, boolean clearFlag) throws GenericBusinessException;
	UpdateResponse  setNoteTypeAsDefault(SessionContext sessionContext, NoteType note, boolean clearFlag) throws GenericBusinessException;
	UpdateResponse  setGPPartTypeAsDefault(SessionContext sessionContext, GPPartType part, boolean clearFlag) throws GenericBusinessException;
	UpdateResponse  setPartCategoryAsDefault(SessionContext sessionContext, PartCategory partCat, boolean clearFlag) throws GenericBusinessException;
	UpdateResponse  setProductCategoryAsDefault(SessionContext sessionContext, ProductCategory prodCat, boolean clearFlag) throws GenericBusinessException;
	UpdateResponse  setProductTypeAsDefault(SessionContext sessionContext, ProductType prodType, boolean clearFlag) throws GenericBusinessException;
	/**
	 * The setter takes the whole ReportManualType entity, while its clear counterpart takes a
	 * report system type string instead, so setting and clearing the default need different inputs
	 * from the caller.
	 */
	UpdateResponse  setReportManualTypeAsDefault(SessionContext sessionContext, ReportManualType rptManualType, boolean clearFlag) throws GenericBusinessException;
	UpdateResponse  setReportTypeAsDefault(SessionContext sessionContext, ReportType reportType, boolean clearFlag) throws GenericBusinessException;
	UpdateResponse  setShapeTypeAsDefault(SessionContext sessionContext, ShapeType shapeType, boolean clearFlag) throws GenericBusinessException;
	UpdateResponse  setSupplierAsDefault(SessionContext sessionContext, Supplier supplier, boolean clearFlag) throws GenericBusinessException;
	
	/**
	 * Sits apart from the block above but has the same shape: the entity, a clearFlag and an
	 * UpdateResponse result.
	 */
	UpdateResponse  setPartSectorUsageAsDefault(SessionContext sessionContext, PartSectorUsage partSectorUsage, boolean clearFlag) throws GenericBusinessException;
	
	/**
	 * Both workflow status lists declare GenericBusinessException, not the GlobalDataException
	 * used by most other finders in this interface.
	 */
	List<WorkflowStatus>  findAllTaskStatus(SessionContext sessionContext) throws GenericBusinessException;
	List<WorkflowStatus>  findAllProductVrsnStatus(SessionContext sessionContext) throws GenericBusinessException;
	
	List<UnitOfMeasure> findWeightUom(SessionContext sess) throws GlobalDataException;
	
	/**
	 * Returns status types rather than statuses, next to findAllProductVrsnStatus, and likewise
	 * declares GenericBusinessException.
	 */
	List<WorkflowStatusType> findAllProductVrsnStatusTypes(SessionContext sess) throws GenericBusinessException;
	
	//GpFlightType
	InsertResponse       insertGpFlightType(SessionContext sessionContext, GpFlightType flightType) throws GenericBusinessException;
	UpdateResponse       updateGpFlightType(SessionContext sessionContext, GpFlightType flightType) throws GlobalDataException;
	DeleteResponse       deleteGpFlightTypes(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	/**
	 * Matches the other default setters; clearGpFlightTypeDefault further down takes only the
	 * session and clears the default for this group.
	 */
	UpdateResponse  setGpFlightTypeAsDefault(SessionContext sessionContext, GpFlightType flightType, boolean clearFlag) throws GenericBusinessException;
	/**
	 * findAllFlightType above also returns List<GpFlightType>; the two signatures are identical
	 * apart from the name, so nothing here tells callers how their results differ.
	 */
	List<GpFlightType>     findAllGpFlightType(SessionContext sessionContext) throws GlobalDataException;
	GpFlightType           findGpFlightType(SessionContext sessionContext, Long id) throws GlobalDataException;
	
	//Clear defaults
	UpdateResponse  clearColourDefault(SessionContext sessionContext);
	/**
	 * Like clearColourDefault just above, the clear-default methods take only the session and
	 * declare no checked exception, so a failure can reach the caller only through the returned
	 * UpdateResponse or as an unchecked exception.
	 */
	UpdateResponse  clearEquipmentTypeDefault(SessionContext sessionContext);
	UpdateResponse  clearExchangeTypeDefault(SessionContext sessionContext);
	UpdateResponse  clearGalleyTypeDefault(SessionContext sessionContext);
	UpdateResponse  clearModuleTypeDefault(SessionContext sessionContext);
	UpdateResponse  clearGpFlightTypeDefault(SessionContext sessionContext);
	
	UpdateResponse  clearSupplierDefault(SessionContext sessionContext);
	UpdateResponse  clearShapeTypeDefault(SessionContext sessionContext);
	/**
	 * This is the only clear method that takes an argument besides the session. The caller must
	 * supply the report system type code.
	 */
	UpdateResponse  clearReportManualTypeDefault(SessionContext sessionContext, String reportSystemType);
	UpdateResponse  clearProductTypeDefault(SessionContext sessionContext);
	UpdateResponse  clearProductCategoryDefault(SessionContext sessionContext);
	/**
	 * Both of these clear methods keep the session-only shape and declare no checked exception,
	 * unlike the report manual type variant above them.
	 */
	UpdateResponse  clearPartSectorUsageDefault(SessionContext sessionContext);
	UpdateResponse  clearPartCategoryDefault(SessionContext sessionContext);

	//IataGpAcTypeMapping

	List<IataGpAcTypeMapping>    findAllIataGpAcTypeMapping(SessionContext sessionContext) throws GlobalDataException;
	IataGpAcTypeMapping          findIataGpAcTypeMapping(SessionContext sessionContext, Long id) throws GlobalDataException;
	/**
	 * Besides insertExchangeType, this is the only insert in the CRUD groups that declares both
	 * GlobalDataException and GenericBusinessException.
	 */
	InsertResponse      insertIataGpAcTypeMapping(SessionContext sessionContext, IataGpAcTypeMapping iataGpAcTypeMapping) throws GlobalDataException,GenericBusinessException;
	UpdateResponse      updateIataGpAcTypeMapping(SessionContext sessionContext, IataGpAcTypeMapping iataGpAcTypeMapping) throws GlobalDataException;
	DeleteResponse      deleteIataGpAcTypeMappings(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;

	/**
	 * ContainerCategory keeps the older exception split: insert, delete and set-default declare
	 * GenericBusinessException, the finders and update declare GlobalDataException, and the clear
	 * method declares none.
	 */
	InsertResponse       insertContainerCategory(SessionContext sessionContext, ContainerCategory containerCategory) throws GenericBusinessException;
	ContainerCategory    findContainerCategory(SessionContext sessionContext, Long id) throws GlobalDataException;
	List<ContainerCategory>  findAllContainerCategory(SessionContext sessionContext) throws GlobalDataException;
	UpdateResponse       updateContainerCategory(SessionContext sessionContext, ContainerCategory containerCategory) throws GlobalDataException;
	DeleteResponse       deleteContainerCategorys(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	UpdateResponse       setContainerCategoryAsDefault(SessionContext sessionContext, ContainerCategory containerCategory, boolean clearFlag) throws GenericBusinessException;
	UpdateResponse       clearContainerCategoryDefault(SessionContext sessionContext);
	
	//FlightTag
	InsertResponse insertFlightTag(SessionContext sessionContext, FlightTag tag) throws GenericBusinessException;
	/**
	 * All of the FlightTag and MenuCode methods, including their finders and updates, declare
	 * GenericBusinessException rather than GlobalDataException.
	 */
	UpdateResponse updateFlightTag(SessionContext sessionContext, FlightTag tag) throws GenericBusinessException;
	FlightTag      findFlightTag(SessionContext sessionContext, Long id) throws GenericBusinessException;
	
	//MenuCode
	MenuCode       findMenuCode(SessionContext sessionContext, Long id)  throws GenericBusinessException; 
	InsertResponse insertMenuCode(SessionContext sessionContext, MenuCode code) throws GenericBusinessException;
	UpdateResponse updateMenuCode(SessionContext sessionContext, MenuCode code) throws GenericBusinessException;
	
	/**
	 * Batch delete with the same Long[] input and single DeleteResponse as the other deletes.
	 */
	DeleteResponse       deleteMenuCodeViews(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	DeleteResponse       deleteFlightTags(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	/**
	 * Takes one inUse value for the whole id array, so all listed tags receive the same setting in
	 * one call; inUse is a boxed Boolean, so the signature also admits null.
	 */
	UpdateResponse       updateFlightTagSetInUse(SessionContext sessionContext, Long[] ids, Boolean inUse) throws GenericBusinessException;
	
	/**
	 * Both imports take only the session, so what gets imported is fixed by the implementing class
	 * and the session rather than by the caller, and the outcome comes back as an UpdateResponse.
	 */
	UpdateResponse       importFlightTags(SessionContext sessionContext) throws GenericBusinessException;
	UpdateResponse       importMenuCodes(SessionContext sessionContext) throws GenericBusinessException;
	
	/**
	 * StationGroup methods declare GenericBusinessException throughout, including the finder.
	 */
	InsertResponse       insertStationGroup(SessionContext sessionContext, StationGroup stnGrp) throws GenericBusinessException;
	UpdateResponse       updateStationGroup(SessionContext sessionContext, StationGroup stnGrp) throws GenericBusinessException;
	StationGroup         findStationGroup(SessionContext sessionContext, Long id) throws GenericBusinessException;
	DeleteResponse       deleteStationGroups(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	/**
	 * Unlike the batch deletes, this method takes member ids as an ArrayList of Integer rather
	 * than Long[], returns a Long instead of a DeleteResponse and declares no checked exception;
	 * callers holding Long ids must narrow them to Integer first.
	 */
	Long                 deleteStationGrpMemberByIds(SessionContext sessionContext, ArrayList<Integer> stationGroupMemberIds);
	/**
	 * Returns a boxed Boolean for a station group id, and the type allows null, so callers should
	 * not unbox the result without checking it.
	 */
	Boolean              checkIsUsedInRules(SessionContext sessionContext,Long stnGrpId);
    //---------------------Carrier Language -------------------------------------
	InsertResponse       insertCarrierLanguages(SessionContext sessionContext, ArrayList<CarrierLanguage> languages) throws GenericBusinessException;
	/**
	 * Carrier languages are inserted as a whole ArrayList with one InsertResponse but deleted by
	 * id array like the other groups, and this group has no update method.
	 */
	DeleteResponse       deleteCarrierLanguages(SessionContext sessionContext, Long[] ids) throws GenericBusinessException;
	/**
	 * Follows the common setXAsDefault shape with the entity and a clearFlag, declaring
	 * GenericBusinessException.
	 */
	UpdateResponse       setCarrierLanguageAsDefault(SessionContext sessionContext, CarrierLanguage carrierLanguage, boolean clearFlag) throws GenericBusinessException;
	  
	/**
	 * Returns the list of carrier languages; unlike most groups this one has no lookup of a single
	 * entry by id.
	 */
	List<CarrierLanguage>  findAllCarrierLanguage(SessionContext sessionContext) throws GlobalDataException;

}
