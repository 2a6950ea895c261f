/*
 * Declares the publisher reference-data operations: create, update, delete and find calls for
 * loading profiles, publication types, station products, publications, manuals and web templates,
 * plus print-queue, workflow-status and static-website actions. Writes return InsertResponse,
 * UpdateResponse or DeleteResponse, and reads return domain objects or lists of them. All but two
 * methods take a SessionContext first. Failures are declared as PublisherException or
 * GenericBusinessException, and which one varies by group, so callers must check each signature.
 */
package com.evromex.gp.business.publisher.service;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.business.publisher.vo.PrintQueueVO;
import com.evromex.gp.business.publisher.vo.PublicationInfoVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.GenericResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericService;
import com.evromex.gp.core.util.WebTemplateVO;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AssociatedReportsView;
import com.evromex.gp.domain.CarrierCateringStation;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerVrsnView;
import com.evromex.gp.domain.LoadingProfile;
import com.evromex.gp.domain.PrintQueueView;
import com.evromex.gp.domain.Publication;
import com.evromex.gp.domain.PublicationOptions;
import com.evromex.gp.domain.PublicationType;
import com.evromex.gp.domain.ReportManual;
import com.evromex.gp.domain.ReportManualContents;
import com.evromex.gp.domain.StaticWebsite;
import com.evromex.gp.domain.StaticWebsiteDeploy;
import com.evromex.gp.domain.StationProduct;
import com.evromex.gp.domain.WebTemplate;
import com.evromex.gp.domain.WebTemplateAsset;
import com.evromex.gp.domain.WebTemplateSec;
import com.evromex.gp.domain.WebTemplateStdAsset;
import com.evromex.gp.domain.WebTemplateStdSec;

import java.util.List;

/**
 * Extends GenericService, so an implementation must also meet whatever contract that interface
 * declares. The two methods with no SessionContext are findPublicationType and
 * updateAllWebTemplateStdSecs.
 */
public interface PublisherReferenceDataService extends GenericService {

	// *******************************************//
	// Publication Loading Profile CARD functions//
	// *******************************************//
	InsertResponse insertLoadingProfile(SessionContext sessionContext, LoadingProfile loadingProfile) throws PublisherException;
	/**
	 * The loading profile group declares PublisherException, while the publication type and
	 * station product groups below declare GenericBusinessException.
	 */
	UpdateResponse updateLoadingProfile(SessionContext sessionContext, LoadingProfile loadingProfile) throws PublisherException;
	/**
	 * Single-id delete; the next method is the array form of the same delete.
	 */
	DeleteResponse deleteLoadingProfile(SessionContext sessionContext, Long loadingProfileId) throws PublisherException;
	/**
	 * Array form, for removing several profiles in one call.
	 */
	DeleteResponse deleteLoadingProfiles(SessionContext sessionContext, Long[] loadingProfileIds) throws PublisherException;
	List<LoadingProfile> findAllLoadingProfiles(SessionContext sessionContext) throws PublisherException;
	/**
	 * Lookup by id; the parameter is spelled loadingProfileID, which does not affect callers.
	 */
	LoadingProfile findLoadingProfile(SessionContext sessionContext, Long loadingProfileID) throws PublisherException;
	// ************************************************//
	// Publication Type Print Card functions
	// ************************************************//
	InsertResponse insertPublicationType(SessionContext sessionContext, PublicationType publicationType) throws GenericBusinessException ;
	/**
	 * These declare GenericBusinessException rather than PublisherException, so handlers written
	 * for the loading profile calls may need to catch a different type here.
	 */
	UpdateResponse updatePublicationType(SessionContext sessionContext, PublicationType publicationType) throws GenericBusinessException ;
	DeleteResponse deletePublicationType(SessionContext sessionContext, Long publicationTypeID) throws GenericBusinessException ;
	List<PublicationType> findAllPublicationTypes(SessionContext sessionContext) throws GenericBusinessException ;
	/**
	 * Takes no SessionContext, so the lookup gets only the id.
	 */
	PublicationType findPublicationType(Long publicationTypeID) throws GenericBusinessException;
	/**
	 * Array form of deletePublicationType above.
	 */
	DeleteResponse deletePublicationTypes(SessionContext sessionContext, Long[] publicationTypeIDs) throws GenericBusinessException;
	//*****************************************
	//Publication Station Product Print Card
	// ****************************************
	InsertResponse insertStationProduct(SessionContext sessionContext, StationProduct stationProduct) throws GenericBusinessException ;
	/**
	 * Station products are read with a get prefix and an id, not with a find method.
	 */
	StationProduct getStationProductById(SessionContext sessionContext, Long stationProdId) throws GenericBusinessException ;
	/**
	 * The parameter is named SessionContext like its type; callers are unaffected.
	 */
	UpdateResponse updateStationProduct(SessionContext SessionContext,StationProduct stationProduct) throws GenericBusinessException ; 
	/**
	 * Deletion here takes only an array of ids, with no single-id form.
	 */
	DeleteResponse deleteStationProduct(SessionContext sessionContext, Long[] stationProdIds) throws GenericBusinessException ;
	// ************************************************************
	// Publication Print Card functions
	// ************************************************************
	InsertResponse insertPublication(SessionContext sessionContext, Publication publication) throws PublisherException;
	UpdateResponse updatePublication(SessionContext sessionContext, Publication publication) throws PublisherException;
	/**
	 * Takes an id array, so a single delete is a one-element array.
	 */
	DeleteResponse deletePublication(SessionContext sessionContext, Long[] publicationIds) throws PublisherException;
	Publication findPublicationById(SessionContext sessionContext, Long publicationId) throws PublisherException;
	// ************************************************************
	// Publication Options Print Card functions
	// ************************************************************
	PublicationOptions findPublicationOptions(SessionContext sessionContext) throws PublisherException;
	/**
	 * Options are read and written as one object from the context alone, and this group has no
	 * insert or delete.
	 */
	UpdateResponse updatePublicationOptions(SessionContext sessionContext, PublicationOptions publicationOptions) throws PublisherException;
	// ************************************************************
	// Publication Manual Print Card functions
	// ************************************************************
	InsertResponse insertManual(SessionContext sessionContext, ReportManual reportManual) throws PublisherException;
	UpdateResponse updateManual(SessionContext sessionContext, ReportManual reportManual) throws PublisherException;
	DeleteResponse deleteManual(SessionContext sessionContext, Long[] manualIds) throws PublisherException;
	ReportManual findReportManualById(SessionContext sessionContext, Long manualId) throws PublisherException;
	/**
	 * Returns every manual whose type matches the given string.
	 */
	List<ReportManual> findReportManualByType(SessionContext sessionContext, String manualType) throws PublisherException;
	
	/**
	 * Takes a whole Publication, not an id; findDefaultPublication further down reads the default
	 * back.
	 */
	UpdateResponse setPublicationAsDefault(SessionContext sessionContext, Publication publication) throws PublisherException;
	
	/**
	 * No id is passed, so the returned LoadingProfile is built from the session context alone.
	 */
	LoadingProfile getExchangeTypesAndCateringStations(SessionContext sessionContext) throws PublisherException;
	
	/**
	 * Returns the layouts tied to one product id.
	 */
	List<AircraftLayout> findAircraftLayoutsByProductId(SessionContext sessionContext, Long productId) throws GenericBusinessException;

    // ************************************************//
    // Associate Report To Manual functions
    // ************************************************//
	
	InsertResponse addReportsToPrintQueue(SessionContext sessionContext) throws PublisherException;
	/**
	 * Links each ReportManualContents in the list to a manual; deleteAssociatedReports below
	 * undoes links through view objects.
	 */
	InsertResponse associateReportsToManual(SessionContext sessionContext,List<ReportManualContents> reportManualContentsList) throws PublisherException;
	/**
	 * The parameter carries AssociatedReportsView objects, not Long ids.
	 */
	DeleteResponse deleteAssociatedReports(SessionContext sessionContext, List<AssociatedReportsView> ManualContentsList) throws GenericBusinessException;

	 // ************************************************//
    // Print Queue operations
    // ************************************************//
	InsertResponse addToPrintQueue(SessionContext sessionContext, PrintQueueVO printQuequeVO) throws PublisherException;
	/**
	 * The queue is filled through a PrintQueueVO, or through addReportsToPrintQueue with only the
	 * context, and is emptied by id array.
	 */
	DeleteResponse deleteFromPrintQueue(SessionContext sessionContext, Long[] printQueueIds) throws PublisherException;
	// Base Publication
	Publication findDefaultPublication(SessionContext context) throws PublisherException;
	// Find ReportGroupCode For Category
	String getReportGroupCode(SessionContext sessionContext, String screenContextCode) throws PublisherException;
	// Workflow Status
	List<Publication> findPublicationsByIds(SessionContext sessionContext, Long[] ids) throws PublisherException;
	/**
	 * Takes full Publication objects, such as those returned by findPublicationsByIds, and
	 * declares GenericBusinessException.
	 */
	UpdateResponse updatePublicationWorkflowStatus(SessionContext sessionContext, List<Publication> publicationList)throws GenericBusinessException;
	
	// ************************************************//
    //  Web Template
	// ************************************************//
	InsertResponse insertWebTemplate(SessionContext sessionContext, WebTemplate template) throws PublisherException;
	/**
	 * Saving takes a WebTemplateVO, while insertWebTemplate takes a domain WebTemplate.
	 */
	UpdateResponse saveWebTemplate(SessionContext sessionContext, WebTemplateVO webTemplateVO) throws PublisherException;
	/**
	 * Takes a template id and a section id and returns the same VO type that saveWebTemplate
	 * accepts, so a section can be read, edited and saved back.
	 */
	WebTemplateVO findWebTemplateSection(SessionContext sessionContext, Long templateId, Long templateSecId) throws PublisherException;
	// ************************************************//
    //  Static Website
	// ************************************************//
	InsertResponse loadStationProductsData(SessionContext sessionContext) throws PublisherException;
	/**
	 * Declares both exception types and takes ContainerVrsnView items; publishRecentContaienrs
	 * further down takes ContainerVrsn items instead.
	 */
	UpdateResponse publishContaienrs(SessionContext sessionContext, List<ContainerVrsnView> cntnrsForPublish) throws PublisherException, GenericBusinessException;
	/**
	 * Returns a GenericResponse, not an InsertResponse as the other create calls do.
	 */
	GenericResponse createStaticWebsites(SessionContext sessionContext, StaticWebsite staticWebsite) throws PublisherException;
	/**
	 * Starting print takes queue view objects, while stopPrint takes only queue ids.
	 */
	UpdateResponse startPrint(SessionContext sessionContext, List<PrintQueueView> pqViewList) throws PublisherException;
	UpdateResponse stopPrint(SessionContext sessionContext, Long[] printQueueIds) throws PublisherException;
	StaticWebsite findStaticWebsiteById(SessionContext sessionContext, Long webSiteId) throws PublisherException;
	/**
	 * Ids here are named webTemplateSeqIds; the call declares GenericBusinessException.
	 */
	DeleteResponse deleteWebTemplate(SessionContext sessionContext, Long[] webTemplateSeqIds) throws GenericBusinessException;
	UpdateResponse publishRecentContaienrs(SessionContext sessionContext, List<ContainerVrsn> containerlist) throws PublisherException, GenericBusinessException;
	/**
	 * Deleting websites and stopping their generation are separate calls, each taking an id array.
	 */
	DeleteResponse deleteStaticWebsites(SessionContext sessionContext, Long[] websiteIds) throws GenericBusinessException;
	UpdateResponse stopStaticWebsiteGeneration(SessionContext sessionContext, Long[] webSiteIds) throws PublisherException;
	/**
	 * Returns only a boolean, so a caller learns success or failure but gets no response object.
	 */
	boolean initialWebTemplateCopy(SessionContext sessionContext, Long webTemplateId) throws PublisherException;
	InsertResponse addWebTemplateAsset(SessionContext sessionContext, WebTemplateAsset webTemplateAsset) throws PublisherException;
	/**
	 * Asset removal takes an id array and declares GenericBusinessException, unlike
	 * addWebTemplateAsset.
	 */
	DeleteResponse deleteWebTemplateAsset(SessionContext sessionContext, Long[] idsToDelete) throws GenericBusinessException;
	/**
	 * Takes the standard section list and the standard asset list together, gets no SessionContext
	 * and returns nothing; failure shows only as a thrown PublisherException.
	 */
	void updateAllWebTemplateStdSecs(List<WebTemplateStdSec> stdSecs, List<WebTemplateStdAsset> stdAssets) throws PublisherException;
	/**
	 * Both this and clearTemplateToDefault take a whole WebTemplateSec and return an
	 * UpdateResponse.
	 */
	UpdateResponse saveWebTemplateSection(SessionContext sessionContext, WebTemplateSec section)throws PublisherException;
	UpdateResponse clearTemplateToDefault(SessionContext sessionContext, WebTemplateSec section)throws PublisherException;
	/**
	 * Removes archived publications by id array.
	 */
	DeleteResponse deleteArchivedPublications(SessionContext sessionContext, Long[] idsToDelete)throws GenericBusinessException;
	/**
	 * This takes a single website id and returns an InsertResponse. removeStaticWebsites also
	 * takes a website id.
	 */
	InsertResponse deployStaticWebsites(SessionContext sessionContext, Long staticWebsiteId)throws PublisherException;
	/**
	 * Takes one website id, like deployStaticWebsites, but returns a DeleteResponse.
	 */
	DeleteResponse removeStaticWebsites(SessionContext sessionContext, Long staticWebsiteId)throws PublisherException;


	// ************************************************//
    // Static Website Print Card Options
	// ************************************************//
	
	List<StaticWebsiteDeploy> findDeployedWebsites(SessionContext sessionContext)throws PublisherException;
	/**
	 * Returns PublicationInfoVO items rather than domain Publication objects.
	 */
	List<PublicationInfoVO> findAllDeployedPublications(SessionContext sessionContext)throws PublisherException;
	/**
	 * Unlike every other method here, this one declares no checked exception, so callers get no
	 * compiler prompt to handle failure. The parameter is an array of ids named pubIds, and the
	 * result is a list of strings.
	 */
	List<String> findStaticWesitesByPublicationId(SessionContext sessionContext, Long[] pubIds) ;
	
	/**
	 * Finds stations by the manual's sequence id.
	 */
	List<CarrierCateringStation> findCateringStationsForManual(SessionContext sessionContext, Long manualSeqId)throws PublisherException;
	
	/**
	 * Takes the whole manual plus the station list to assign to it, where
	 * findCateringStationsForManual takes only the id.
	 */
	UpdateResponse assignManualCateringStations(SessionContext sessionContext, ReportManual manual, List<CarrierCateringStation> cateringStations)throws PublisherException;

	
}
