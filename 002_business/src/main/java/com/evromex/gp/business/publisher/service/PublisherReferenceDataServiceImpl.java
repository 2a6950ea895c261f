/*
 * Service facade over the publisher's reference data: loading profiles, publication types, station
 * products, publications, report manuals, the print queue, web templates and static websites. Most
 * methods pass the session context and arguments straight to one of three managers and return that
 * manager's response unchanged. updatePublicationWorkflowStatus is the exception: it does its own
 * work, using the workflow manager and the publication manager's DAOs. The two container publish
 * methods read a preference before delegating, and addReportsToPrintQueue builds its response
 * itself. The only state is the five manager references, which are injected through setters and
 * must be set before any method that uses them is called.
 */
package com.evromex.gp.business.publisher.service;

import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.common.manager.WorkflowManager;
import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.business.publisher.manager.PublicationManager;
import com.evromex.gp.business.publisher.manager.PublicationTypeManager;
import com.evromex.gp.business.publisher.manager.PublisherReferenceDataManager;
import com.evromex.gp.business.publisher.vo.PrintQueueVO;
import com.evromex.gp.business.publisher.vo.PublicationInfoVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.GenericResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.core.util.DateUtil;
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
import com.evromex.gp.domain.PublicationWorkflowLog;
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
import com.evromex.gp.domain.WorkflowStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless apart from the injected managers. It adds no validation or transaction handling of its
 * own, so any checks, errors and responses come from the managers it calls.
 */
public class PublisherReferenceDataServiceImpl extends AbstractService implements PublisherReferenceDataService
{
	/**
	 * Receives most of the loading profile, station product, manual, print queue, container and
	 * archive calls.
	 */
	private PublisherReferenceDataManager	publisherReferenceDataManager;
	/**
	 * Used only by the publication type methods. It has a setter but no getter.
	 */
	private PublicationTypeManager	publicationTypeManager;
	/**
	 * Handles publications, web templates and static websites. updatePublicationWorkflowStatus
	 * also reaches through it to its publication and workflow log DAOs.
	 */
	private PublicationManager		publicationManager;
	/**
	 * Used only by updatePublicationWorkflowStatus, to load the workflow statuses of kind
	 * "PUBLICATION".
	 */
	private WorkflowManager			workflowManager;
	/**
	 * Used only by the two container publish methods, to read the CONTAINER_AUTO_DRAFT_CREATE
	 * preference.
	 */
	private PreferenceManager		preferenceManager;

	public PublisherReferenceDataManager getPublisherReferenceDataManager()
	{
		return publisherReferenceDataManager;
	}

	public void setPublisherReferenceDataManager(PublisherReferenceDataManager publisherReferenceDataManager)
	{
		this.publisherReferenceDataManager = publisherReferenceDataManager;
	}

	public void setPublicationManager(PublicationManager publicationManager)
	{
		this.publicationManager = publicationManager;
	}

	public PublicationManager getPublicationManager()
	{
		return publicationManager;
	}

	public void setPublicationTypeManager(PublicationTypeManager publicationTypeManager)
	{
		this.publicationTypeManager = publicationTypeManager;
	}

	/**
	 * Delete LoadingProfile object
	 */
	@Override
	public DeleteResponse deleteLoadingProfile(SessionContext sessionContext, Long loadingProfileId) throws PublisherException
	{
		// Wraps the single id in a one-element array, so single and bulk deletes go through the
		// same manager method and return the same kind of response.
		return this.publisherReferenceDataManager.deleteLoadingProfiles(sessionContext, new Long[]{loadingProfileId});
	}

	@Override
	public DeleteResponse deleteLoadingProfiles(SessionContext sessionContext, Long[] loadingProfileIds) throws PublisherException
	{
		return this.publisherReferenceDataManager.deleteLoadingProfiles(sessionContext, loadingProfileIds);
	}

	/**
	 * Find all LoadingProfile objects
	 */
	@Override
	public List<LoadingProfile> findAllLoadingProfiles(SessionContext sessionContext) throws PublisherException
	{
		return this.publisherReferenceDataManager.findAllLoadingProfiles(sessionContext);
	}

	/**
	 * Find LoadingProfile object
	 */
	@Override
	public LoadingProfile findLoadingProfile(SessionContext sessionContext, Long loadingProfileId) throws PublisherException
	{
		return this.publisherReferenceDataManager.findLoadingProfile(sessionContext, loadingProfileId);
	}

	/**
	 * Insert LoadingProfile object
	 */
	public InsertResponse insertLoadingProfile(SessionContext sessionContext, LoadingProfile loadingProfile) throws PublisherException
	{
		return this.publisherReferenceDataManager.insertLoadingProfile(sessionContext, loadingProfile);
	}

	/**
	 * Update LoadingProfile object
	 */
	@Override
	public UpdateResponse updateLoadingProfile(SessionContext sessionContext, LoadingProfile loadingProfile) throws PublisherException
	{
		return this.publisherReferenceDataManager.updateLoadingProfile(sessionContext, loadingProfile);
	}

	/**
	 * Insert PublicationType object
	 */
	@Override
	public InsertResponse insertPublicationType(SessionContext sessionContext, PublicationType publicationType) throws GenericBusinessException
	{
		return this.publicationTypeManager.insertPublicationType(sessionContext, publicationType);
	}

	/**
	 * Update PublicationType object
	 */
	@Override
	public UpdateResponse updatePublicationType(SessionContext sessionContext, PublicationType publicationType) throws GenericBusinessException
	{
		return this.publicationTypeManager.updatePublicationType(sessionContext, publicationType);
	}

	/**
	 * Delete PublicationType object
	 */
	@Override
	public DeleteResponse deletePublicationType(SessionContext sessionContext, Long publicationTypeId) throws GenericBusinessException
	{
		// Same approach as deleteLoadingProfile: the single id is wrapped so the batch delete path
		// does the work.
		return this.publicationTypeManager.deletePublicationTypes(sessionContext, new Long[]{publicationTypeId});
	}

	/**
	 * Find PublicationType object by Id
	 */
	@Override
	public PublicationType findPublicationType(Long publicationTypeId) throws GenericBusinessException
	{
		// The lookup takes only the id, with no session context.
		return this.publicationTypeManager.findPublicationType(publicationTypeId);
	}

	/**
	 * Find all PublicationTypes
	 */
	@Override
	public List<PublicationType> findAllPublicationTypes(SessionContext sessionContext) throws GenericBusinessException
	{
		return this.publicationTypeManager.findAllPublicationTypes(sessionContext);
	}

	/**
	 * Deletes PublicationTypes
	 */
	@Override
	public DeleteResponse deletePublicationTypes(SessionContext sessionContext, Long[] publcationTypeIds) throws GenericBusinessException
	{
		return this.publicationTypeManager.deletePublicationTypes(sessionContext, publcationTypeIds);
	}

	/**
	 * Insert StationProduct object
	 */
	@Override
	public InsertResponse insertStationProduct(SessionContext sessionContext, StationProduct stationProduct) throws GenericBusinessException
	{
		return this.publisherReferenceDataManager.insertStationProduct(sessionContext, stationProduct);
	}

	/**
	 * Get StationProduct object by Id
	 */
	@Override
	public StationProduct getStationProductById(SessionContext sessionContext, Long stationProductId) throws GenericBusinessException
	{
		return this.publisherReferenceDataManager.getStationProductById(sessionContext, stationProductId);
	}

	/**
	 * Update StationProduct object
	 */
	@Override
	public UpdateResponse updateStationProduct(SessionContext sessionContext, StationProduct stationProduct) throws GenericBusinessException
	{
		return this.publisherReferenceDataManager.updateStationProduct(sessionContext, stationProduct);
	}

	/**
	 * Delete StationProducts
	 */
	@Override
	public DeleteResponse deleteStationProduct(SessionContext sessionContext, Long[] stationProductIds) throws GenericBusinessException
	{
		return this.publisherReferenceDataManager.deleteStationProduct(sessionContext, stationProductIds);
	}

	/**
	 * Insert Publication object
	 */
	@Override
	public InsertResponse insertPublication(SessionContext sessionContext, Publication publication) throws PublisherException
	{
		return this.publicationManager.insertPublication(sessionContext, publication);
	}

	/**
	 * Update Publication object
	 */
	@Override
	public UpdateResponse updatePublication(SessionContext sessionContext, Publication publication) throws PublisherException
	{
		return this.publicationManager.updatePublication(sessionContext, publication);
	}

	/**
	 * Delete Publications
	 */
	@Override
	public DeleteResponse deletePublication(SessionContext sessionContext, Long[] publicationIds) throws PublisherException
	{
		return this.publicationManager.deletePublication(sessionContext, publicationIds);
	}

	/**
	 * Find Publication object by Id
	 */
	@Override
	public Publication findPublicationById(SessionContext sessionContext, Long publicationId) throws PublisherException
	{
		return this.publicationManager.findPublicationById(sessionContext, publicationId);
	}

	/**
	 * Find PublicationOptions object
	 */
	@Override
	public PublicationOptions findPublicationOptions(SessionContext sessionContext) throws PublisherException
	{
		return this.publisherReferenceDataManager.findPublicationOptions(sessionContext);
	}

	/**
	 * Update PublicationOptions object
	 */
	@Override
	public UpdateResponse updatePublicationOptions(SessionContext sessionContext, PublicationOptions publicationOptions) throws PublisherException
	{
		return this.publisherReferenceDataManager.updatePublicationOptions(sessionContext, publicationOptions);
	}

	/**
	 * Insert ReportManual objects
	 */
	@Override
	public InsertResponse insertManual(SessionContext sessionContext, ReportManual reportManual) throws PublisherException
	{
		return this.publisherReferenceDataManager.insertManual(sessionContext, reportManual);
	}

	/**
	 * Update ReportManual object
	 */
	@Override
	public UpdateResponse updateManual(SessionContext sessionContext, ReportManual reportManual) throws PublisherException
	{
		return this.publisherReferenceDataManager.updateManual(sessionContext, reportManual);
	}

	/**
	 * Delete ReportManual object
	 */
	@Override
	public DeleteResponse deleteManual(SessionContext sessionContext, Long[] manualIds) throws PublisherException
	{
		return this.publisherReferenceDataManager.deleteManual(sessionContext, manualIds);
	}

	/**
	 * Find ReportManual object by Id
	 */
	@Override
	public ReportManual findReportManualById(SessionContext sessionContext, Long manualId) throws PublisherException
	{
		return this.publisherReferenceDataManager.findReportManualById(sessionContext, manualId);
	}

	/**
	 * Set the Publication as the default one
	 */
	@Override
	public UpdateResponse setPublicationAsDefault(SessionContext sessionContext, Publication publication) throws PublisherException
	{
		return this.publicationManager.setPublicationAsDefault(sessionContext, publication);
	}

	/**
	 * Get exchange types and catering stations
	 */
	@Override
	public LoadingProfile getExchangeTypesAndCateringStations(SessionContext sessionContext) throws PublisherException
	{
		return this.publisherReferenceDataManager.getExchangeTypesAndCateringStations(sessionContext);
	}

	/**
	 * Find AircraftLayout objects for specified productId
	 */
	@Override
	public List<AircraftLayout> findAircraftLayoutsByProductId(SessionContext sessionContext, Long productId) throws GenericBusinessException
	{
		return this.publisherReferenceDataManager.findAircraftLayoutsByProductId(sessionContext, productId);
	}

	@Override
	public List<ReportManual> findReportManualByType(SessionContext sessionContext, String manualType) throws PublisherException
	{
		// getPublisherReferenceDataManager() returns the same field that other methods read
		// directly, so the two forms are equivalent here. Only a subclass that overrides the
		// getter would make them differ.
		return this.getPublisherReferenceDataManager().findReportManualByType(sessionContext, manualType);
	}

	/**
	 * Calls no manager and enqueues nothing. It returns a new InsertResponse whose only content is
	 * the localized success message, whatever the session context holds.
	 */
	@Override
	public InsertResponse addReportsToPrintQueue(SessionContext sessionContext) throws PublisherException
	{
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_ADD_REPORTS_TO_PRINT_QUEUE_SUCCESSFUL"));
		return insertResponse;
	}

	@Override
	public InsertResponse associateReportsToManual(SessionContext sessionContext, List<ReportManualContents> reportManualContentsList) throws PublisherException
	{
		return this.getPublisherReferenceDataManager().associateReportsToManual(sessionContext, reportManualContentsList);
	}

	@Override
	public DeleteResponse deleteAssociatedReports(SessionContext sessionContext, List<AssociatedReportsView> ManualContentsList) throws GenericBusinessException
	{
		return this.getPublisherReferenceDataManager().deleteAssociatedReports(sessionContext, ManualContentsList);
	}

	/**
	 * Only the value object is passed on; this layer does not check or expand it.
	 */
	@Override
	public InsertResponse addToPrintQueue(SessionContext sessionContext, PrintQueueVO printQueueVO) throws PublisherException
	{
		return this.publisherReferenceDataManager.addToPrintQueue(sessionContext, printQueueVO);
	}

	@Override
	public DeleteResponse deleteFromPrintQueue(SessionContext sessionContext, Long[] idsToDelete) throws PublisherException
	{
		return this.publisherReferenceDataManager.deleteFromPrintQueue(sessionContext, idsToDelete);
	}

	@Override
	public Publication findDefaultPublication(SessionContext sessionContext) throws PublisherException
	{
		return this.getPublicationManager().findDefaultPublication(sessionContext);
	}

	@Override
	public String getReportGroupCode(SessionContext sessionContext, String screenContextCode) throws PublisherException
	{
		return this.getPublisherReferenceDataManager().getReportGroupCode(sessionContext, screenContextCode);
	}

	/**
	 * Find Publications by their Ids
	 */
	@Override
	public List<Publication> findPublicationsByIds(SessionContext sessionContext, Long[] selectedIds) throws PublisherException
	{
		return this.getPublicationManager().findPublicationsByIds(sessionContext, selectedIds);
	}

	/**
	 * Update workflow status for the given publications and log each status change.
	 */
	@Override
	public UpdateResponse updatePublicationWorkflowStatus(SessionContext sessionContext, List<Publication> publicationList) throws GenericBusinessException
	{
		// Loaded once before the loop and matched against every publication, so the statuses are
		// fetched even when the list is null or empty.
		List<WorkflowStatus> workflowStatusList = getWorkflowManager().findAllWorkflowStatuses(sessionContext, "PUBLICATION");

		// Reassigned on each pass; it holds the freshly loaded copy, not the caller's object.
		Publication publication = null;
		List<Publication> pubList = new ArrayList<Publication>();
		// A null or empty list skips all work, and the method still returns a response with an
		// empty list and the success message.
		if( publicationList != null && publicationList.size() > 0 )
		{
			for( Publication publ : publicationList )
			{
				// Entries whose id is zero are skipped and leave no trace in the result. Each
				// entry needs a non-null id, because the id is converted with toString and then
				// parsed. For example, input ids 0 and 42 give a result list with one publication.
				if( Long.parseLong( publ.getId().toString() ) == 0L )
				{
					continue;
				}
				// A fresh log entry is made per publication, so the from and to statuses never
				// carry over from the previous pass.
				PublicationWorkflowLog workflowLog = new PublicationWorkflowLog();
				// The publication is reloaded by id, and only its status is changed. Other fields
				// the caller set on its own copy are not written back.
				publication = getPublicationManager().findPublicationById(sessionContext, publ.getId());
				// The whole status list is scanned with no early break. If several statuses share
				// a matching type id, the last one wins. If none matches the target id, the
				// reloaded publication keeps its current status and the log's to status stays
				// unset.
				for( WorkflowStatus workflowStatus : workflowStatusList )
				{
					// Matching is on the id of the status's present status type, compared with the
					// target status id the caller supplied. Long.equals returns false for a null
					// target, so a missing target id leaves the status unchanged.
					if( workflowStatus.getPresentWorkflowStatusType().getId().equals(publ.getToWorkflowStatusId()) )
					{
						publication.setPublicationStatus(workflowStatus);
						workflowLog.setToStatus(workflowStatus);
					}
					// Checked separately from the target match, so a single status can fill both
					// the from and to sides when the two ids are equal.
					if( workflowStatus.getPresentWorkflowStatusType().getId().equals(publ.getFromWorkflowStatusId()) )
					{
						workflowLog.setFromStatus(workflowStatus);
					}
				}
				// The result list collects what the DAO update returns, not the loaded object.
				pubList.add(getPublicationManager().getPublicationDAO().update(sessionContext, publication, true));
				// The log points at the loaded publication instance that was just passed to
				// update, not at the object the update returned.
				workflowLog.setPublication(publication);
				workflowLog.setStatusChangeDesc(publ.getWorkflowStatusNote());
				// Carrier, user names and both timestamps come from the session and the current
				// date, so the log records who made the change. The created and updated fields are
				// set to the same values.
				workflowLog.setCarrierId(sessionContext.getCarrierId());

				workflowLog.setCreatedDate(DateUtil.getDate());
				workflowLog.setCreatedByUserName(sessionContext.getUserName());
				workflowLog.setUpdatedByUserName(sessionContext.getUserName());
				workflowLog.setUpdatedDate(DateUtil.getDate());
				// The log is written after the publication update on each pass, so one log row
				// follows each processed publication.
				getPublicationManager().getPublicationWorkflowLogDAO().update(sessionContext, workflowLog, false);
			}
		}

		// The message is the same however many publications were changed, including none.
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDomainObjects(pubList);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_PUBLICATION_STATUS_UPDATED_SUCCESSFUL"));
		return updateResponse;
	}

	@Override
	public UpdateResponse saveWebTemplate(SessionContext sessionContext, WebTemplateVO webTemplateVO) throws PublisherException
	{
		return this.getPublicationManager().saveWebTemplate(sessionContext, webTemplateVO);
	}

	@Override
	public InsertResponse insertWebTemplate(SessionContext sessionContext, WebTemplate webTemplate) throws PublisherException
	{
		return this.getPublicationManager().insertWebTemplate(sessionContext, webTemplate);
	}

	@Override
	public WebTemplateVO findWebTemplateSection(SessionContext sc, Long templateId, Long templateSecId) throws PublisherException
	{
		return this.getPublicationManager().findWebTemplateSection(sc, templateId, templateSecId);
	}

	@Override
	public UpdateResponse startPrint(SessionContext sessionContext, List<PrintQueueView> pqViewList) throws PublisherException
	{
		return this.getPublisherReferenceDataManager().startPrint(sessionContext, pqViewList);
	}

	@Override
	public UpdateResponse stopPrint(SessionContext sessionContext, Long[] selectedIds) throws PublisherException
	{
		return this.getPublisherReferenceDataManager().stopPrint(sessionContext, selectedIds);
	}

	@Override
	public GenericResponse createStaticWebsites(SessionContext sessionContext, StaticWebsite staticWebsite) throws PublisherException
	{
		return this.getPublicationManager().createStaticWebsites(sessionContext, staticWebsite);
	}

	@Override
	public UpdateResponse publishContaienrs(SessionContext sessionContext, List<ContainerVrsnView> selectedItems) throws PublisherException, GenericBusinessException
	{
		// The preference value is cast to String, so the stored value for this key must be a
		// String or null. It is read on every call, not cached.
		String autoCreateEnabled = (String) getPreferenceManager().findPreference(sessionContext).getPreferenceValue("CONTAINER_AUTO_DRAFT_CREATE");
		return publisherReferenceDataManager.publishContaienrs(sessionContext, selectedItems, autoCreateEnabled);
	}

	@Override
	public UpdateResponse publishRecentContaienrs(SessionContext sessionContext, List<ContainerVrsn> selectedItems) throws PublisherException, GenericBusinessException
	{
		// Same preference lookup as publishContaienrs, repeated because this overload takes
		// ContainerVrsn items instead of view rows.
		String autoCreateEnabled = (String) getPreferenceManager().findPreference(sessionContext).getPreferenceValue("CONTAINER_AUTO_DRAFT_CREATE");
		return publisherReferenceDataManager.publishRecentContaienrs(sessionContext, selectedItems, autoCreateEnabled);
	}

	@Override
	public InsertResponse loadStationProductsData(SessionContext sessionContext) throws PublisherException
	{
		return publisherReferenceDataManager.loadStationProductsData(sessionContext);
	}

	@Override
	public StaticWebsite findStaticWebsiteById(SessionContext sc, Long id) throws PublisherException
	{
		return getPublicationManager().findStaticWebsiteById(sc, id);
	}

	public DeleteResponse deleteWebTemplate(SessionContext sessionContext, Long[] idsToDelete) throws GenericBusinessException
	{
		return getPublicationManager().deleteWebTemplate(sessionContext, idsToDelete);
	}

	/**
	 * Takes no session context, so nothing carrier- or user-specific is passed on.
	 */
	@Override
	public void updateAllWebTemplateStdSecs(List<WebTemplateStdSec> stdTemplates, List<WebTemplateStdAsset> stdAssets) throws PublisherException
	{
		getPublicationManager().updateAllWebTemplateStdSecs(stdTemplates, stdAssets);
	}

	@Override
	public DeleteResponse deleteStaticWebsites(SessionContext sessionContext, Long[] idsToDelete) throws GenericBusinessException
	{
		return getPublicationManager().deleteStaticWebsites(sessionContext, idsToDelete);
	}

	@Override
	public UpdateResponse stopStaticWebsiteGeneration(SessionContext sessionContext, Long[] websiteIds) throws PublisherException
	{
		return this.getPublicationManager().stopStaticWebsiteGeneration(sessionContext, websiteIds);
	}

	@Override
	public boolean initialWebTemplateCopy(SessionContext sessionContext, Long webTemplateId) throws PublisherException
	{
		return this.getPublicationManager().initialWebTemplateCopy(sessionContext, webTemplateId);
	}

	@Override
	public InsertResponse addWebTemplateAsset(SessionContext sessionContext, WebTemplateAsset webTemplateAsset) throws PublisherException
	{
		return this.getPublicationManager().addWebTemplateAsset(sessionContext, webTemplateAsset);
	}

	@Override
	public DeleteResponse deleteWebTemplateAsset(SessionContext sessionContext, Long[] idsToDelete) throws GenericBusinessException
	{
		return this.getPublicationManager().deleteWebTemplateAsset(sessionContext, idsToDelete);
	}

	@Override
	public UpdateResponse saveWebTemplateSection(SessionContext sessionContext, WebTemplateSec webTemplateSec) throws PublisherException
	{
		return this.getPublicationManager().saveWebTemplateSection(sessionContext, webTemplateSec);
	}

	@Override
	public UpdateResponse clearTemplateToDefault(SessionContext sessionContext, WebTemplateSec webTemplateSec) throws PublisherException
	{
		return this.getPublicationManager().clearTemplateToDefault(sessionContext, webTemplateSec);
	}

	/**
	 * Archived publication deletes go through the reference data manager, not the publication
	 * manager that handles the other publication deletes.
	 */
	@Override
	public DeleteResponse deleteArchivedPublications(SessionContext sessionContext, Long[] idsToDelete) throws GenericBusinessException
	{
		return this.getPublisherReferenceDataManager().deleteArchivedPublications(sessionContext, idsToDelete);
	}

	@Override
	public InsertResponse deployStaticWebsites(SessionContext sessionContext, Long staticWebsiteId) throws PublisherException
	{
		return this.getPublicationManager().deployStaticWebsites(sessionContext, staticWebsiteId);
	}

	@Override
	public DeleteResponse removeStaticWebsites(SessionContext sessionContext, Long staticWebsiteId) throws PublisherException
	{
		return this.getPublicationManager().removeStaticWebsites(sessionContext, staticWebsiteId);
	}

	@Override
	public List<StaticWebsiteDeploy> findDeployedWebsites(SessionContext sessionContext) throws PublisherException
	{
		return this.getPublicationManager().findDeployedWebsites(sessionContext);
	}

	@Override
	public List<PublicationInfoVO> findAllDeployedPublications(SessionContext sessionContext) throws PublisherException
	{
		return this.getPublicationManager().findAllDeployedPublications(sessionContext);
	}

	/**
	 * Declares no checked exception, unlike the neighbouring static website methods.
	 */
	@Override
	public List<String> findStaticWesitesByPublicationId(SessionContext sessionContext, Long[] pubIds)
	{
		return getPublicationManager().findStaticWesitesByPublicationId(sessionContext, pubIds);
	}

	/**
	 * Read by updatePublicationWorkflowStatus through this getter, not through the field.
	 */
	public WorkflowManager getWorkflowManager()
	{
		return workflowManager;
	}

	public void setWorkflowManager(WorkflowManager workflowManager)
	{
		this.workflowManager = workflowManager;
	}

	/**
	 * @return the preferenceManager
	 */
	public PreferenceManager getPreferenceManager()
	{
		return preferenceManager;
	}

	/**
	 * @param preferenceManager the preferenceManager to set
	 */
	public void setPreferenceManager(PreferenceManager preferenceManager)
	{
		this.preferenceManager = preferenceManager;
	}

	/**
	 * Find the catering stations assigned to a report manual
	 */
	@Override
	public List<CarrierCateringStation> findCateringStationsForManual(SessionContext sessionContext, Long reportManualId)
			throws PublisherException
	{
		// Delegates the manual id unchecked; a null or unknown id is left to the manager.
		return this.getPublisherReferenceDataManager().findCateringStationsForManual(sessionContext, reportManualId);
	}

	/**
	 * Assign catering stations to a report manual
	 */
	@Override
	public UpdateResponse assignManualCateringStations(SessionContext sessionContext, ReportManual reportManual,
			List<CarrierCateringStation> cateringStations)
			throws PublisherException
	{
		// Passes the manual and the station list together, so the manager decides how existing
		// assignments are replaced or merged.
		return this.getPublisherReferenceDataManager().assignManualCateringStations(sessionContext, reportManual, cateringStations);
	}

}
