/*
 * Declares the designer module's operations on aircraft families, types, layouts, zones, galleys,
 * stowage bays with their rules, splits and links, container and stowage types, slots, parts,
 * drawing images and tail registrations. Every method takes a SessionContext first except the two
 * latest-zone lookups, which take only an id. Checked exceptions vary: most declare
 * DesignerException or its superclass GenericBusinessException. Two stowage-type methods declare
 * plain Exception, and three declare nothing.
 */
package com.evromex.gp.business.designer.service;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.designer.vo.AircraftLayoutVO;
import com.evromex.gp.business.designer.vo.AircraftTypeDetailsVO;
import com.evromex.gp.business.designer.vo.GalleyDetailsVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.AircraftFamily;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftLayoutZone;
import com.evromex.gp.domain.AircraftTailRegistration;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.ContainerSlotRule;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerTypeSlot;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.DrawingImage;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBayRule;
import com.evromex.gp.domain.StowageLink;
import com.evromex.gp.domain.StowageType;

import java.util.List;

/**
 * Inserts, adds, copies and link setups return InsertResponse, and updates and the module refresh
 * return UpdateResponse. Deletes, removals and disassociations return DeleteResponse, except
 * deleteUsedACTailNumber, which is void.
 */
public interface DesignerService {
	
	/**
	 * Family, type and layout inserts form a chain. A type is inserted with its family id, and a
	 * layout with its type id, each passed beside the new object.
	 */
	public InsertResponse insertAircraftFamily (SessionContext sessionContext, AircraftFamily aircraftFamily) throws GenericBusinessException;

	public InsertResponse insertAircraftType (SessionContext sessionContext, AircraftType aircraftType,
			Long aircraftFamilyId) throws GenericBusinessException;

	/**
	 * Unlike the family and type inserts, the layout insert declares only DesignerException.
	 */
	public InsertResponse insertAircraftLayout (SessionContext sessionContext, AircraftLayout aircraftLayout,
			Long aircraftTypeId) throws DesignerException;

	/**
	 * Unlike insertAircraftLayout, this also takes the id of a layout to copy from.
	 */
	public InsertResponse insertAircraftLayoutVersion(SessionContext sessionContext, AircraftLayout aircraftLayout,
			Long selectedAircraftLayoutId, Long aircraftTypeId) throws DesignerException;
	
	/**
	 * A galley is inserted with the id of the layout it belongs to.
	 */
	public InsertResponse insertGalley (SessionContext sessionContext, Galley galley, Long aircraftLayoutId) throws DesignerException;
	
	/**
	 * Takes the bay and its split partner as two objects. DesignerException extends
	 * GenericBusinessException, so one catch of the latter covers both declared exceptions.
	 */
	public InsertResponse insertSplitStowageBay (SessionContext sessionContext,  StowageBay stowageBay, StowageBay  splitStowageBay) throws DesignerException,GenericBusinessException;

	/**
	 * Returns a plain int for a layout id and declares no checked exception.
	 */
	public int checkForDraftProducts(SessionContext sessionContext,Long aircraftLayoutId);

	/**
	 * Single-bay form of insertSplitStowageBay, with the same two declared exceptions.
	 */
	public InsertResponse insertStowageBay (SessionContext sessionContext,  StowageBay stowageBay) throws DesignerException, GenericBusinessException;
	
	/**
	 * The session context is the only input, so any narrowing of the result can come only from it.
	 */
	public List<AircraftFamily> findAircraftFamilies (SessionContext sessionContext) throws DesignerException;

	public AircraftFamily findAircraftFamily (SessionContext sessionContext, Long aircraftFamilyId) throws DesignerException;
	
	public List<AircraftType> findAircraftTypes (SessionContext sessionContext) throws DesignerException;

	/**
	 * Needs both the type id and the layout id, and like several lookups here returns an
	 * AircraftLayoutVO.
	 */
	public AircraftLayoutVO findCopyAircraftDetails(SessionContext sessionContext, Long aircraftTypeId, Long aircraftLayoutId) throws DesignerException;	
	/**
	 * Overloads the session-only findAircraftTypes by adding an aircraft type id.
	 * findAircraftTypesByAircraftFamily below takes the same parameters.
	 */
	public List<AircraftType> findAircraftTypes (SessionContext sessionContext, Long aircraftTypeId) throws DesignerException;

	/**
	 * Has the same parameter types as the two-argument findAircraftTypes, but the id here is a
	 * family id, so callers must pick by name.
	 */
	public List<AircraftType> findAircraftTypesByAircraftFamily (SessionContext sessionContext, Long aircraftFamilyId) throws DesignerException;
	/**
	 * Returns one type, while the same arguments given to findAircraftTypes return a list.
	 */
	public AircraftType findAircraftType (SessionContext sessionContext, Long aircraftTypeId) throws DesignerException;
	
	public List<AircraftLayout> findAircraftLayoutsByAircraftType (SessionContext sessionContext, Long aircraftTypeId) throws DesignerException;
	/**
	 * This and the next lookup take only an id and no session context.
	 */
	public List<AircraftLayoutZone> findLatestAircraftLayoutZonesByAircraftLayout(Long aircraftLayoutId) throws DesignerException;
	public List<AircraftLayoutZone> findLatestAircraftLayoutZonesByAircraftType(Long aircraftTypeId) throws DesignerException;
	
	/**
	 * Keyed by aircraft type id, while findAircraftLayoutDetailsForEdit below is keyed by layout
	 * id.
	 */
	public AircraftLayoutVO findAircraftLayoutDetails(SessionContext sessionContext, Long aircraftTypeId) throws GenericBusinessException;
	
	/**
	 * Looks up the latest layout of the aircraft type by code.
	 */
	public AircraftLayoutVO findAircraftLayoutVersionDetails(SessionContext sessionContext, Long aircraftTypeId, String aircraftLayoutCode) throws GenericBusinessException;
	
	public AircraftLayoutVO findAircraftLayoutDetailsForEdit(SessionContext sessionContext, Long aircraftLayoutId) throws GenericBusinessException;
	
	/**
	 * Returns the domain AircraftLayout rather than the VO, found from a type id plus a layout
	 * code.
	 */
	public AircraftLayout findLatestAircraftLayoutByCode(SessionContext sessionContext, Long aircraftTypeId, String aircraftLayoutCode) throws DesignerException;
	
	public AircraftLayout findAircraftLayout (SessionContext sessionContext, Long aircraftLayoutId) throws DesignerException;
	public List<AircraftLayout> findAircraftLayouts (SessionContext sessionContext) throws DesignerException;
	
	/**
	 * Lists galleys by layout id, while findGalley fetches one by galley id.
	 */
	public List<Galley> findGalleys (SessionContext sessionContext, Long aircraftLayoutId) throws DesignerException;
	public Galley findGalley (SessionContext sessionContext, Long galleyId) throws DesignerException;
	
	/**
	 * Family and type updates declare GenericBusinessException, while the layout update declares
	 * DesignerException.
	 */
	public UpdateResponse updateAircraftFamily (SessionContext sessionContext, AircraftFamily aircraftFamily) throws GenericBusinessException;
	public UpdateResponse updateAircraftType (SessionContext sessionContext, AircraftType aircraftType) throws GenericBusinessException;
	public UpdateResponse updateAircraftLayout (SessionContext sessionContext, AircraftLayout aircraftLayout) throws DesignerException;
	/**
	 * Takes the VO that carries the source layout and the copy options.
	 * copyAircraftLayoutUsingJDBC further down takes the same arguments.
	 */
	public InsertResponse copyAircraftLayout (SessionContext sessionContext, AircraftLayoutVO aircraftLayoutVO) throws DesignerException;
	/**
	 * The boolean chooses whether the full galley is written or only its label settings.
	 */
	public UpdateResponse updateGalley (SessionContext sessionContext, Galley galley, boolean isGalley) throws DesignerException;
	
	/**
	 * Every delete here takes ids, and only deleteGalley accepts an array, so several galleys go
	 * in one call.
	 */
	public DeleteResponse deleteAircraftFamily (SessionContext sessionContext, Long aircraftFamilyId) throws GenericBusinessException;
	public DeleteResponse deleteAircraftType (SessionContext sessionContext, Long aircraftTypeId) throws GenericBusinessException;
	public DeleteResponse deleteAircraftLayout (SessionContext sessionContext, Long aircraftLayoutId) throws GenericBusinessException;
	public DeleteResponse deleteGalley (SessionContext sessionContext, Long[] galleyIds) throws GenericBusinessException;
	
	
	
	
	/***********************************************************************************************************************************
	 ****************************************DrawingImage*******************************************************************************
	 ***********************************************************************************************************************************/
	public InsertResponse insertDrawingImage (SessionContext sessionContext, DrawingImage drawingImage) throws DesignerException;	
	public UpdateResponse updateDrawingImage (SessionContext sessionContext, DrawingImage drawingImage) throws DesignerException;
	/**
	 * Finds an image by its own id. The overload below finds it by entity type and entity id, the
	 * same pair AlManager passes to DrawingImageDAO, such as DESIGNER_GALLEY with a galley id.
	 */
	public DrawingImage findDrawingImage (SessionContext sessionContext, Long drawingImageId) throws DesignerException;
	public DrawingImage findDrawingImage (SessionContext sessionContext, String entityType, Long entityid) throws DesignerException;
	
	
	
	public InsertResponse insertContainerType(SessionContext sessionContext, ContainerType containerType) throws DesignerException;
	
	public UpdateResponse updateContainerType(SessionContext sessionContext, ContainerType containerType) throws DesignerException;
	
	public List<ContainerType> findContainerTypes(SessionContext sessionContext) throws DesignerException;
	
	/**
	 * Unlike the other container-type reads, this single-id lookup declares
	 * GenericBusinessException.
	 */
	public ContainerType findContainerType(SessionContext sessionContext, Long containerTypeId) throws GenericBusinessException;
	
	/**
	 * Varargs, so one call may delete any number of container types. A call with no ids still
	 * compiles.
	 */
	public DeleteResponse deleteContainerType (SessionContext sessionContext, Long... containerTypeIds) throws GenericBusinessException;
	
	public InsertResponse insertStowageType(SessionContext sessionContext, StowageType stowageType) throws GenericBusinessException;
	
	/**
	 * This update and findStowageTypes declare plain Exception, so callers must catch or rethrow
	 * Exception itself.
	 */
	public UpdateResponse updateStowageType(SessionContext sessionContext, StowageType stowageType) throws Exception;
	
	public List<StowageType> findStowageTypes(SessionContext sessionContext) throws Exception;
	
	public StowageType findStowageTypeById(SessionContext sessionContext, Long stowageTypeId) throws DesignerException;
	
	public DeleteResponse deleteStowageType(SessionContext sessionContext, Long stowageTypeId) throws GenericBusinessException;
	
	/**
	 * Attaches a list of container types to one stowage type. removeAllLoadingRules clears them by
	 * stowage type id, and removeLoadingRule removes one by rule id.
	 */
	public InsertResponse addLoadingRule(SessionContext sessionContext, Long stowageTypeId, List<ContainerType> containerTypeList) throws DesignerException;
	
	public DeleteResponse removeAllLoadingRules(SessionContext sessionContext, Long stowageTypeId) throws GenericBusinessException;
	
	public DeleteResponse removeLoadingRule(SessionContext sessionContext, Long loadingRuleId) throws GenericBusinessException;
	
    /**
     * Takes a slot id and a list of ContainerType objects.
     */
    public InsertResponse addSlotRule(SessionContext sessionContext, Long containerTypeSlotId, List<ContainerType> containerTypeIds) throws DesignerException;
	
	/**
	 * Same list shape as addSlotRule, but keyed by a container type id instead of a slot id.
	 */
	public InsertResponse insertContainerSlotRuleForContainerType(SessionContext sessionContext, Long containerTypeId, List<ContainerType> containerTypeIds) throws DesignerException;

    /**
     * Parts go in as PartVrsn objects, but findContainerTypePart returns them as GPPart.
     */
    public InsertResponse associateParts(SessionContext sessionContext, Long containerTypeId, List<PartVrsn> parts) throws DesignerException;
    
	/**
	 * Clears every part of one container type, while disAssociatePart removes one part by id.
	 */
	public DeleteResponse disAssociateAllParts(SessionContext sessionContext, Long containerTypeId) throws GenericBusinessException;
	
	public DeleteResponse disAssociatePart(SessionContext sessionContext, Long containerTypeId, Long partId) throws GenericBusinessException;
	
	public List<GPPart> findContainerTypePart(SessionContext sessionContext, Long containerTypeId) throws DesignerException;
	
	/**
	 * Takes the source container type id plus a ContainerType object, and declares both designer
	 * and generic exceptions.
	 */
	public InsertResponse copyContainerType(SessionContext sessionContext, Long containerTypeId, ContainerType containerType) throws DesignerException, GenericBusinessException;
	
	/**
	 * This and findSlotRulesByContainerSlotType both take a container type slot id and return
	 * ContainerSlotRule lists.
	 */
	public List<ContainerSlotRule> findContainerSlotRules(SessionContext sessionContext, Long containerTypeSlotId) throws DesignerException;
	
    /**
     * Takes the rule id first and the container type id second, the reverse of
     * removeSlotRuleFromAllSlots.
     */
    public DeleteResponse removeSlotRule(SessionContext sessionContext, Long containerSlotRuleId, Long containerTypeId) throws GenericBusinessException;

    /**
     * Clears slot rules using both a slot id and a container type id.
     */
    public DeleteResponse removeAllSlotRules(SessionContext sessionContext, Long containerTypeSlotId, Long containerTypeId) throws GenericBusinessException;

    /**
     * Takes the name of the property to match alongside the code.
     */
    public List<ContainerType> findContainerTypeByCode(SessionContext sessionContext, String propertyName, String code) throws DesignerException;

    public List<ContainerVrsn> findContainerVrsnByContainerType(SessionContext sessionContext, Long containerTypeId) throws DesignerException;


    public List<ContainerSlotRule> findSlotRulesByContainerSlotType(SessionContext sessionContext, Long containerTypeSlotId) throws DesignerException;

	/**
	 * Takes a galley id and a stowage bay id.
	 */
	public List<StowageBay> getNormalBaiesForGalley(SessionContext sessionContext, Long galleyId, Long stowageBayId) throws DesignerException;

	public List<ContainerTypeSlot> findSlotTypesByContainerType(SessionContext sessionContext, Long containerTypeId) throws DesignerException;

	/**
	 * Session-aware zone lookup by layout id, next to the session-free
	 * findLatestAircraftLayoutZonesByAircraftLayout.
	 */
	public List<AircraftLayoutZone> getAircraftLayoutZonesByAircraftLayout(SessionContext sessionContext, Long aircraftLayoutId) throws DesignerException;

	/**
	 * Removes one rule by id from all slots; the container type is read from the rule.
	 */
	public DeleteResponse removeSlotRuleFromAllSlots(SessionContext sessionContext, Long containerTypeId, Long containerSlotRuleId) throws GenericBusinessException;
	
	public List<StowageBay> getAllBaiesFromAircraftLayout(SessionContext sessionContext, Long aircraftLayoutId) throws DesignerException;
	
	/**
	 * A bay rule pairs a bay id with a stowage type id. removeAllStowageBayRule clears by bay id,
	 * and removeStowageBayRule removes one by rule id.
	 */
	public InsertResponse insertStowageBayRule(SessionContext sessionContext, Long stowageBayId, Long stowageTypeId) throws DesignerException;
	
	public DeleteResponse removeAllStowageBayRule(SessionContext sessionContext, Long bayId) throws GenericBusinessException;
	
	public List<StowageBayRule> findStowageRules(SessionContext sessionContext, Long stowageBayId) throws DesignerException;
	
	/**
	 * The slot read here can be written back through updateConatinerTypeSlot.
	 */
	public ContainerTypeSlot findConatinerTypeSlot (SessionContext sessionContext, Long containerTypeSlotId) throws DesignerException;

	public UpdateResponse updateConatinerTypeSlot (SessionContext sessionContext, ContainerTypeSlot containerTypeSlot) throws DesignerException;
	
	/**
	 * Takes the layout id and the id of the current galley.
	 */
	public GalleyDetailsVO findAddGalleyDetails(SessionContext sessionContext, Long aircraftLayoutId, Long currentGalleyId) throws GenericBusinessException;
	
	/**
	 * The session context is its only input.
	 */
	public AircraftTypeDetailsVO getAircraftTypeDetails(SessionContext sessionContext) throws GenericBusinessException;
	
	/**
	 * Deleting a bay takes both the bay id and its galley id.
	 */
	public DeleteResponse deleteStowageBay (SessionContext sessionContext, Long stowageBayId, Long galleyId) throws GenericBusinessException;

	public DeleteResponse removeStowageBayRule(SessionContext sessionContext, Long stowageBayRuleId) throws GenericBusinessException;
	 
	/**
	 * This and findStowageBayByGalley take domain objects instead of ids and declare no checked
	 * exception.
	 */
	public List<StowageBay> findStowageBayByACLayout(SessionContext sessionContext, AircraftLayout aircraftLayout, Galley galley);
	
	public List<StowageBay> findStowageBayByGalley(SessionContext sessionContext, Galley galley);
	
	public StowageBay getStowageBayById(SessionContext sessionContext, Long stowageBayId) throws GenericBusinessException;
	
	/**
	 * Lists the split bays tied to a bay id. updateSplitStowageBay takes the bay and its split as
	 * two objects, like insertSplitStowageBay.
	 */
	public List<StowageBay> getAssociatedSplitBaies(SessionContext sessionContext, Long stowageBayId) throws DesignerException;
	
	public UpdateResponse updateSplitStowageBay (SessionContext sessionContext, StowageBay stowageBay, StowageBay splitStowageBay) throws DesignerException;

	public UpdateResponse updateStowageBay (SessionContext sessionContext, StowageBay stowageBay) throws DesignerException;

	
	
	/**
	 * Galley-scoped form. The layout-scoped form below takes a layout id in place of the galley
	 * id, followed by the same current bay id.
	 */
	public List<StowageBay> getFrontBaiesAndNormalBaiesForGalley(SessionContext sessionContext, Long galleyId, Long currentBayId) throws DesignerException;;

	
	
	/**
	 * Same as the galley variant but scoped to a whole layout. Note that the parameter order is
	 * layout id first.
	 */
	public List<StowageBay> getFrontBaiesAndNormalBaiesForLayout(SessionContext sessionContext, Long aircraftLayoutId,
			Long currentBayId)throws DesignerException;

	/**
	 * Varargs: one or more container type ids may be attached to one bay in a single call.
	 */
	public InsertResponse associateContainerTypeToStowageBayRule (SessionContext sessionContext, Long stowageBayId, Long ...containerTypeIdArray) throws DesignerException;

	/**
	 * Resolves a container type from a stowage bay rule id.
	 */
	public ContainerType findContainerTypeByBayRuleId (SessionContext sessionContext, Long stowageBayRuleId) throws DesignerException;
	
	public GPPart getPartById (SessionContext sessionContext, Long partId) throws DesignerException;

	public ContainerVrsn findContainerById(SessionContext sessionContext, Long containerId) throws DesignerException;

	public List<AircraftLayout> getDistinctLayoutCode(SessionContext sessionContext) throws DesignerException;

	/**
	 * Id-based counterpart of findStowageBayByGalley, and it declares DesignerException.
	 */
	public List<StowageBay> findStowageBayListByGalleyId(SessionContext sessionContext, Long galleyId) throws DesignerException;

	/**
	 * Looks up a galley by its code within one layout.
	 */
	public Galley findGalleyIdByCodeAndAircraftLayoutId(SessionContext sessionContext, String code, Long aircraftLayoutId) throws DesignerException;

	/**
	 * Same arguments and return type as AlManager.copyAircraftLayoutJDBC, which copies the layout,
	 * its galley drawings and, when asked, modules and products.
	 */
	public InsertResponse copyAircraftLayoutUsingJDBC(SessionContext sessionContext, AircraftLayoutVO aircraftLayoutVO) throws DesignerException;

	/**
	 * Refreshes by layout id and reports through an UpdateResponse.
	 */
	public UpdateResponse refreshModulesDraftProducts(SessionContext sessionContext,
			Long aircraftLayoutId) throws GenericBusinessException;

	/**
	 * Same signature as AlManager.checkIfTailNoExists, which passes the tail number straight to
	 * the layout DAO.
	 */
	public AircraftTailRegistration checkIfTailNoExists (SessionContext sessionContext, String tailNumber) throws GenericBusinessException;

	/**
	 * Takes ready StowageLink objects, while createStowageBayLinks takes a current bay id and the
	 * associated bay ids in one String.
	 */
	public InsertResponse setStowageBayLinks(SessionContext sessionContext, List<StowageLink> stowageLinkEquivalentList) throws DesignerException;

	/**Create Stowage Bay Links***/
	public InsertResponse createStowageBayLinks(SessionContext sessionContext, Long currentStowageBayId,String associateStowageBayIds)  throws DesignerException;

	/**
	 * Lists the links of a layout, which can then be passed to deleteStowageBayLinks.
	 */
	public List<StowageLink> getStowageEquivalentByAircraftLayout(SessionContext sessionContext, Long aircraftLayoutId) throws DesignerException;

	public DeleteResponse deleteStowageBayLinks(SessionContext sessionContext, List<StowageLink> stowageLinks) throws DesignerException;

	/**
	 * Returns a String rather than a boolean for the link check of a bay within a layout.
	 */
	public String getStowageBayLinkExists(SessionContext sessionContext, Long aircraftLayoutId, Long stowageBayId) throws DesignerException;

	/**
	 * Same signature as AlManager.deleteUsedACTailNumber, which hands the registration to the
	 * layout DAO.
	 */
	public void deleteUsedACTailNumber(SessionContext sessionContext, AircraftTailRegistration aircraftTailRegistration) throws GenericBusinessException;
	
	/**
	 * Takes the aircraft type id and the layout code, plus the layout id.
	 */
	public AircraftLayoutVO findAircraftDetailsForAddVrsn(SessionContext sessionContext, Long aircraftTypeId, Long aircraftLayoutId,
			String aircraftLayoutCode) throws DesignerException;
	
}
