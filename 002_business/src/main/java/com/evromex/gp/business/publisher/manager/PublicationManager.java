/*
 * Runs the publisher's business operations on publications, web templates and static websites. All
 * storage goes through setter-injected DAOs, and each outcome is turned into an insert, update or
 * delete response that carries a localized message. Publication writes keep the user's
 * "defaultPublisherApplication" preference and the date ranges of neighbouring publications in
 * step. New web templates are seeded from standard sections and assets, and those standard rows
 * can themselves be refreshed from supplied lists. Website generation, deployment and removal
 * first record a status on the website row and then post a job message to "jobQueue", so the
 * actual work runs in asynchronous jobs.
 */
package com.evromex.gp.business.publisher.manager;

import com.evromex.gp.business.common.dao.CarrierPreferenceDAO;
import com.evromex.gp.business.common.dao.UserPreferenceDAO;
import com.evromex.gp.business.common.dao.WorkflowStatusDAO;
import com.evromex.gp.business.publisher.dao.PrintQueueDAO;
import com.evromex.gp.business.publisher.dao.PrintQueueViewDAO;
import com.evromex.gp.business.publisher.dao.PublicationDAO;
import com.evromex.gp.business.publisher.dao.PublicationWorkflowLogDAO;
import com.evromex.gp.business.publisher.dao.SimpleStaticWebsiteDAO;
import com.evromex.gp.business.publisher.dao.StaticWebsiteDAO;
import com.evromex.gp.business.publisher.dao.StaticWebsiteDeployDAO;
import com.evromex.gp.business.publisher.dao.StaticWebsiteStatusDAO;
import com.evromex.gp.business.publisher.dao.WebTemplateAssetDAO;
import com.evromex.gp.business.publisher.dao.WebTemplateDAO;
import com.evromex.gp.business.publisher.dao.WebTemplateSecDAO;
import com.evromex.gp.business.publisher.dao.WebTemplateStdAssetDAO;
import com.evromex.gp.business.publisher.dao.WebTemplateStdSecDAO;
import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.business.publisher.vo.PublicationInfoVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.GenericResponse;
import com.evromex.gp.core.InsertResponse;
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
import com.evromex.gp.core.util.WebTemplateVO;
import com.evromex.gp.domain.CarrierPreference;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.PrintQueueView;
import com.evromex.gp.domain.Publication;
import com.evromex.gp.domain.PublicationOptions;
import com.evromex.gp.domain.SimpleStaticWebsite;
import com.evromex.gp.domain.StaticWebsite;
import com.evromex.gp.domain.StaticWebsiteDeploy;
import com.evromex.gp.domain.StaticWebsiteStatus;
import com.evromex.gp.domain.UserPreference;
import com.evromex.gp.domain.WebTemplate;
import com.evromex.gp.domain.WebTemplateAsset;
import com.evromex.gp.domain.WebTemplateSec;
import com.evromex.gp.domain.WebTemplateStdAsset;
import com.evromex.gp.domain.WebTemplateStdSec;
import com.evromex.gp.domain.WorkflowStatus;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.hibernate.ObjectNotFoundException;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Methods keep no state between calls. The only fields are the injected DAOs, the message sender,
 * the configuration map and the logger, and only their setters assign them.
 */
public class PublicationManager extends AbstractManager{

	/**
	 * Key looked up in directoryConfigPath. Its value is passed to deploy and remove jobs under
	 * the job parameter name "WEBSITES_DEPLOY_LOCATION".
	 */
	private static final String WEBSITES_DEPLOY_LOCATION = "websites.deploy.location";
	
	private PublicationDAO publicationDAO;
	private UserPreferenceDAO userPreferenceDAO;
	private PrintQueueDAO printQueueDAO;
	private PublicationWorkflowLogDAO publicationWorkflowLogDAO;
	private WorkflowStatusDAO workflowStatusDAO;
	private WebTemplateDAO webTemplateDAO;
	private WebTemplateSecDAO webTemplateSecDAO;
	private WebTemplateStdSecDAO webTemplateStdSecDAO;
	private GenericMessageSender genericMessageSender;
	private StaticWebsiteDAO staticWebsiteDAO;
	private StaticWebsiteStatusDAO staticWebsiteStatusDAO;
	private PrintQueueViewDAO printQueueViewDAO;
	private WebTemplateAssetDAO webTemplateAssetDAO;
	private WebTemplateStdAssetDAO webTemplateStdAssetDAO;
	/**
	 * Configuration map read only by deployStaticWebsites and removeStaticWebsites. If it is not
	 * injected, the job cannot be built and those calls end in WEBSITE_DEPLOY_FAILED or
	 * WEBSITE_REMOVE_FAILED.
	 */
	private HashMap<String,String> directoryConfigPath;
	private StaticWebsiteDeployDAO staticWebsiteDeployDAO;
	private CarrierPreferenceDAO carrierPreferenceDAO;
	private SimpleStaticWebsiteDAO simpleStaticWebsiteDAO;
	
	/**
	 * Logger named after the runtime class. It is used to log the quota and usage figures computed
	 * during deployment.
	 */
	protected Logger logger = Logger.getLogger(getClass().toString());
	
	/**
	 * These accessors and the ones at the end of the class are plain injection points. Each
	 * collaborator must be set before any method that uses it is called.
	 */
	public PublicationDAO getPublicationDAO() {
		return publicationDAO;
	}

	public void setPublicationDAO(PublicationDAO publicationDAO) {
		this.publicationDAO = publicationDAO;
	}

	public UserPreferenceDAO getUserPreferenceDAO() {
		return userPreferenceDAO;
	}

	public void setUserPreferenceDAO(UserPreferenceDAO userPreferenceDAO) {
		this.userPreferenceDAO = userPreferenceDAO;
	}
	
	public PrintQueueDAO getPrintQueueDAO() {
		return printQueueDAO;
	}
	public void setPrintQueueDAO(PrintQueueDAO printQueueDAO) {
		this.printQueueDAO = printQueueDAO;
	}
	/**
	 * Inserts a publication with audited options and the initial "PUBLICATION" workflow status. If
	 * the publication is effective today, it also becomes the user's default publication, but only
	 * when the user has none yet. The reloaded publication is returned with isDefaultSet telling
	 * the caller whether that happened. A null publication is refused before any DAO call. A
	 * unique-key clash becomes PUBLICATION_ALREADY_EXISTS, and any other exception during the
	 * insert or the default step becomes PUBLICATION_INSERT_FAILED.
	 */
	public InsertResponse insertPublication(SessionContext sessionContext,
			Publication publication) throws PublisherException {
		boolean isUpdated = false;
		if(publication == null) {
			throw new PublisherException("PUBLICATION_INVALID_OBJECT", 
					new Object[]{}, 
					new NullPointerException());
		}
		
		/*Setting Parents for the Children Objects*/
		Set<PublicationOptions> publicationOptionsSet = publication.getPublicationOptions();
		// Options are copied into a fresh set after their fields are filled. A null or empty
		// incoming set therefore leaves the publication with an empty set rather than null.
		Set<PublicationOptions> publicationOptionsNewSet = new HashSet<PublicationOptions>();
		Long publicationResponseId = 0L;
		
		//Set audit fields and parent on the publication options
		if(publicationOptionsSet != null && publicationOptionsSet.size()>0) {
			for (PublicationOptions publicationOption : publicationOptionsSet) {
				// Each option is stamped with the session's carrier and user and with the current
				// date for both the created and updated fields. It is then linked back to its
				// parent publication.
				publicationOption.setCarrierId(sessionContext.getCarrierId());
				publicationOption.setCreatedByUserName(sessionContext.getUserName());
				publicationOption.setCreatedDate(DateUtil.getDate());
				publicationOption.setUpdatedDate(DateUtil.getDate());
				publicationOption.setUpdatedByUserName(sessionContext.getUserName());
				publicationOption.setPublication(publication);
				
				publicationOptionsNewSet.add(publicationOption);
			}
		}
		
		publication.setPublicationOptions(publicationOptionsNewSet);
		
		//Setting initial workflow status
		WorkflowStatus workflowStatus = this.getWorkflowStatusDAO().findInitialWorkflowStatus(sessionContext, "PUBLICATION");
		publication.setPublicationStatus(workflowStatus);
		
		try {
			publicationResponseId = getPublicationDAO().insert(sessionContext, publication);
			//Check whether the Inserted Publication is effective
			
			if(this.isPublicationEffective(publication)) {
				isUpdated = this.updatePublicationAsDefault(sessionContext,publicationResponseId);
			}
		} catch (ConstraintViolationException e) {
			throw new PublisherException("PUBLICATION_ALREADY_EXISTS", 
					new Object[]{publication.getPublicationCode()}, 
					e);
		} catch (Exception e) {
			throw new PublisherException("PUBLICATION_INSERT_FAILED", 
					new Object[]{publication.getPublicationCode()}, 
					e);
		}
		
		// The stored row is re-read by the new id so the response shows what the DAO persisted.
		// isDefaultSet is then set on this reloaded copy from the result of the default step.
		Publication objectToUI = publicationDAO.findPublicationById(sessionContext, publicationResponseId);
		if(isUpdated) {
			objectToUI.setIsDefaultSet(true);
		} else {
			objectToUI.setIsDefaultSet(false);
		}
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_PUBLICATION_INSERT_SUCCESSFUL", new Object[]{}));
		insertResponse.setObjectIds(new Long[]{publicationResponseId});
		insertResponse.setDomainObjects(Arrays.asList((GenericDomainObject)objectToUI));
		return insertResponse;
	}

	/**
	 * Saves changes to an existing publication and returns it freshly re-read by id. The print
	 * queue collection on the passed object is set to null first, so the update is sent without
	 * it. A unique-key clash is reported as PUBLICATION_ALREADY_EXISTS with the publication code,
	 * and every other failure as PUBLICATION_UPDATE_FAILED without the cause.
	 */
	public UpdateResponse updatePublication(SessionContext sessionContext,	Publication publication) throws PublisherException{
		Publication responseEntity = new Publication(); 
		try{			
			publication.setPrintQueues(null);
			responseEntity = publicationDAO.update(sessionContext, publication, true);
		}catch(ConstraintViolationException exception){
			throw new PublisherException("PUBLICATION_ALREADY_EXISTS",
					new Object[]{publication.getPublicationCode()});
		}catch(Exception exception){
			throw new PublisherException("PUBLICATION_UPDATE_FAILED");
		}
		
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setUpdatedIds(new Long[]{responseEntity.getId()});
		
		Publication resultPublication = publicationDAO.findPublicationById(sessionContext,responseEntity.getId());
		updateResponse.setDomainObjects(Arrays.asList((GenericDomainObject)resultPublication));
		
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_PUBLICATION_UPDATE_SUCCESSFUL",new Object[]{}));
		return updateResponse;
	}
	
	/**
	 * Keeps neighbouring publications next to this one by moving the previous publication's end
	 * date and the next one's effective date, and refuses ranges that would overlap. A neighbour
	 * is handled only when its id is positive and it can be found. The changed dates are written
	 * back onto the passed publication as previousEffDate and nextEffDate. All comparisons ignore
	 * the time of day.
	 */
	public void updatePreviousAndNextPublications(SessionContext sessionContext,	Publication publication) throws PublisherException{
		if(publication.getPreviousPublicationId() != null && publication.getPreviousPublicationId()>0){
			Publication previousPublication = publicationDAO.findPublicationById(sessionContext,publication.getPreviousPublicationId());
			if(previousPublication != null){
				// Refuses when the previous publication starts on or after the day before this one
				// starts. Example: this one starts on day 10, so the limit is day 9; a previous
				// start of day 9 or later throws PUBLICATION_DATES_OVERLAPPED, while day 8 passes.
				if(DateUtil.compareDateWithoutTime(previousPublication.getEffDate(), DateUtil.addDays(publication.getEffDate(),-1)) >= 0){
					//Overlapping between previous and current publications
					throw new PublisherException("PUBLICATION_DATES_OVERLAPPED");
				}else{
					// The previous end date is moved only when a gap of at least one day would
					// otherwise remain. Example: the previous publication ends on day 5 and this
					// one starts on day 10. Day 10 is after day 6, so the previous end becomes the
					// end of day 9. A start on day 6 leaves it untouched.
					if(DateUtil.compareDateWithoutTime(publication.getEffDate(), DateUtil.addDays(previousPublication.getEndDate(), 1)) > 0){
						previousPublication.setEndDate(DateUtil.getEndDate(DateUtil.addDays(publication.getEffDate(), -1)));
				
						Publication responseEntity = publicationDAO.update(sessionContext, previousPublication);
						//Update response entity with affected previous publication
						publication.setPreviousEffDate(responseEntity.getEffDate());
					}
				}
			}
		}
		
		// The next publication is adjusted only when it has an end date. An open-ended next
		// publication is left as it is.
		if(publication.getNextPublicationId() != null && publication.getNextPublicationId()>0){
			Publication nextPublication = publicationDAO.findPublicationById(sessionContext,publication.getNextPublicationId());
			if(nextPublication != null && nextPublication.getEndDate() != null){
				// Refuses when the next publication would end on or before the day after this one
				// ends. Example: this one ends on day 30. A next end of day 31 or earlier throws.
				// A next end of day 40 passes, and the next effective date becomes day 31.
				if(DateUtil.compareDateWithoutTime(nextPublication.getEndDate(), DateUtil.addDays(publication.getEndDate(), 1)) <= 0){
					throw new PublisherException("PUBLICATION_DATES_OVERLAPPED");
				}else{
					nextPublication.setEffDate(DateUtil.addDays(publication.getEndDate(), 1));
					Publication responseEntity = publicationDAO.update(sessionContext, nextPublication);
					//Update response entity with affected next publication
					if (responseEntity.getEndDate() != null){ //if end date exists only then it will be updated...
						publication.setNextEffDate(responseEntity.getEffDate());
					}
				}
			}
		}
	}
	
	public List<String> findStaticWesitesByPublicationId(SessionContext sessionContext, Long[] pubIds){
		return getPublicationDAO().findStaticWesitesByPublicationId(sessionContext, pubIds);
	}
	
	/**
	 * Deletes each publication on its own, so one failure does not stop the rest, and any
	 * exception moves that id into the undeleted list. The full-success message is used only when
	 * every requested id was deleted. Otherwise the partial message names the failed publications
	 * through their key column values.
	 */
	public DeleteResponse deletePublication(SessionContext sessionContext, Long[] publicationIds) throws PublisherException{
		List<Long> failedIds = new ArrayList<Long>();
		List<Long> deletedIds = new ArrayList<Long>();
		DeleteResponse deleteResponse = new DeleteResponse();
		String[] exceptionCodes = new String [] { 
				"PUBLICATION_INVALID_OBJECT", 
				"PUBLICATION_DELETE_FAILED",
				"EXCEPTION_PUBLISHER_PUBLICATION_DELETE_SUCCESSFUL",
				"EXCEPTION_PUBLISHER_PUBLICATION_DELETE_PARTIAL" };
		
		for(Long  publicationId: publicationIds){
			try {
				publicationDAO.deletePublication(sessionContext,publicationId);
				deletedIds.add(publicationId);
			} catch (Exception e) {
				failedIds.add(publicationId);
			}
		}
		deleteResponse.setDeletedIds(deletedIds.toArray(new Long[0]));
		deleteResponse.setUndeletedIds(failedIds.toArray(new Long[0]));
		if (publicationIds.length == deletedIds.size()) {
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					exceptionCodes[2], new Object[0]));
		} else {
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					exceptionCodes[3], new Object[] {publicationDAO.getKeyColumnValues(failedIds.toArray(new Long[0]))}));
		}	    
		return deleteResponse;
	}
	
	/**
	 * Loads one publication and sets isAdhocEnable from its print queue views. The flag is true
	 * only when the view list comes back non-null and empty, and false when the list is null or
	 * has entries. A null or non-positive id throws PUBLICATION_INVALID_ID before any lookup. Any
	 * failure while loading is wrapped as PUBLICATION_FETCH_FAILED with the id.
	 */
	public Publication findPublicationById(SessionContext sessionContext,Long publicationId) throws PublisherException {
		Publication publication = null;
		if (publicationId != null && publicationId > 0)
			try {
				publication = publicationDAO.findPublicationById(sessionContext,publicationId);
				List<PrintQueueView> result =  printQueueViewDAO.findPrintQueueViewListByPubId(sessionContext, publication.getId());
				if(result!=null && result.size()<=0){
					publication.setIsAdhocEnable(true);
				}else{
					publication.setIsAdhocEnable(false);
				}
				return publication;
			} catch (Exception e) {
				throw new PublisherException("PUBLICATION_FETCH_FAILED", new Object[] { publicationId },e);
			}
		else
			throw new PublisherException("PUBLICATION_INVALID_ID");
	}
	
	/**
	 * Stores the given publication's id as the user's "defaultPublisherApplication" preference. An
	 * existing preference row with a positive id is updated; otherwise a new row is inserted for
	 * the session user. The publication must be non-null with a positive id. The value is the id
	 * as decimal text, so id 42 is stored as "42".
	 */
	public UpdateResponse setPublicationAsDefault(SessionContext sessionContext,Publication publication) throws PublisherException{
		UserPreference userPreference = null;
		String userPrefKey = "defaultPublisherApplication";
		
		if(publication == null){
			throw new PublisherException("PUBLICATION_INVALID_OBJECT");
		}else if(publication.getId() <= 0){
			throw new PublisherException("PUBLICATION_INVALID_OBJECT");
		}
		
		try{
			userPreference = userPreferenceDAO.findPublisherDefaultApplication(sessionContext,userPrefKey);
		
			if((userPreference != null) && (userPreference.getId() > 0)){
				try{
					userPreference.setUserPrefValue(String.valueOf(publication.getId()));
					userPreferenceDAO.update(sessionContext, userPreference);
				}catch(ConstraintViolationException e){
					throw new PublisherException("DEFAULTPUBLICATION_ALREADY_EXISTS");
				}catch(Exception e){
					throw new PublisherException("DEFAULTPUBLICATION_UPDATE_FAILED");
				}
			}else if((userPreference == null) || (userPreference.getId() <= 0)){				
				try{
					userPreference = new UserPreference();
					userPreference.setUserId(sessionContext.getUserId());
					userPreference.setUserPrefKey(userPrefKey);
					userPreference.setUserPrefValue(String.valueOf(publication.getId()));
					userPreferenceDAO.insert(sessionContext, userPreference);
				}catch(ConstraintViolationException e){
					throw new PublisherException("DEFAULTPUBLICATION_ALREADY_EXISTS");
				}catch(Exception e){
					throw new PublisherException("DEFAULTPUBLICATION_INSERT_FAILED");
				}
			}
		}catch(Exception ex){
			throw new PublisherException("PUBLICATION_FETCH_FAILED");
		}
		
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_DEFAULTPUBLICATION_STATUS_SUCCESS", new Object[0]));
		return updateResponse;
	}
	
	/**
	 * Returns the publication whose id is stored in the user's default preference. It returns a
	 * new empty Publication when there is no preference or its value is null or empty. The value
	 * is parsed as a Long, so non-numeric text surfaces as PUBLICATION_FETCH_FAILED, the same as
	 * any lookup failure.
	 */
	public Publication findDefaultPublication(SessionContext sessionContext) throws PublisherException{
		Publication publication = new Publication();
		UserPreference userPreference = null;
		try {
			userPreference = getUserPreferenceDAO().findPublisherDefaultApplication(sessionContext,"defaultPublisherApplication");
			if((userPreference != null) && (userPreference.getUserPrefValue() != null)&&(!userPreference.getUserPrefValue().isEmpty())){
				publication = publicationDAO.findPublicationById(sessionContext, new Long(userPreference.getUserPrefValue()));
			}
			return publication;
		} catch (Exception e) {
			throw new PublisherException("PUBLICATION_FETCH_FAILED");
		}	
	}
	
	public List<Publication> findPublicationsByIds(SessionContext sessionContext, Long[] selectedIds) throws PublisherException{
		return getPublicationDAO().findPublicationsByIds(sessionContext,selectedIds);
	}
	
	/**
	 * Inserts a web template, seeds it with copies of every standard section and asset, and
	 * returns the template reloaded by id. Only a unique-key clash is translated, into
	 * WEB_TEMPLATE_ALREADY_EXISTS with the template name. Other exceptions from the DAOs pass
	 * through unchanged.
	 */
	public InsertResponse insertWebTemplate(SessionContext sessionContext, WebTemplate webTemplate) throws PublisherException{
		InsertResponse response = new InsertResponse();
		if(webTemplate == null)
			throw new PublisherException("WEB_TEMPLATE_INVALID_OBJECT");
		Long id;
		try{
			id = getWebTemplateDAO().insert(sessionContext, webTemplate);
		}catch(ConstraintViolationException exception){
			throw new PublisherException("WEB_TEMPLATE_ALREADY_EXISTS",
					new Object[]{webTemplate.getWebTemplateName()});
		}
		
		// Seeding runs after the insert because the copies need the new template id. Both copy
		// methods write nothing when the template already has sections or assets.
		initialWebTemplateCopy(sessionContext,id);
		initialWebTemplateAssetCopy(sessionContext, id);
		
		response.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_WEB_TEMPLATE_INSERT_SUCCESSFUL",new Object[]{}));
		response.setDomainObject(getWebTemplateDAO().findById(id, false));
		return response;
	}
	
	public WebTemplate findWebTemplateById(SessionContext sc, Long webtempId){
		return getWebTemplateDAO().findWebTemplateById(sc, webtempId);
	}
	
	/**
	 * Writes one section of a template from the VO. The section whose name equals the VO's section
	 * name is updated in place; otherwise a new section with that name is inserted. The HTML,
	 * image and image name are always taken from the VO. The response holds the saved section and
	 * a message naming the template and the section.
	 */
	public UpdateResponse saveWebTemplate(SessionContext sessionContext, WebTemplateVO webTemplateVO) throws PublisherException{
		UpdateResponse response = new UpdateResponse();
		WebTemplateSec tempSec = null;
		WebTemplateSec webTemplateSec = new WebTemplateSec();
		Long tempSecId = null;
		boolean isUpdate = false;
		WebTemplate webTemplate = getWebTemplateDAO().findWebTemplateById(sessionContext, webTemplateVO.getWebTemplateId());
		if(webTemplate.getWebTemplateSecs()!=null && webTemplate.getWebTemplateSecs().size()>0){
			for(WebTemplateSec templateSec : webTemplate.getWebTemplateSecs()){
				// The loop does not stop at a match. If several sections share the name, the last
				// one in iteration order is the one updated.
				if(templateSec.getWebTemplateSecName().equals(webTemplateVO.getWebTemplateSecName())){
					isUpdate = true;
					webTemplateSec = templateSec;
				}
			}
		}
		
		webTemplateSec.setWebTemplate(webTemplate);
		webTemplateSec.setWebTemplateSecTemplate(webTemplateVO.getHtmlFile());
		webTemplateSec.setWebTemplateSecImage(webTemplateVO.getImage());
		webTemplateSec.setWebTemplateImageName(webTemplateVO.getImageName());
		
		if(isUpdate){
			tempSec = getWebTemplateSecDAO().update(sessionContext, webTemplateSec);
		} else{
			// The name is set only for a new section, because a matched section already carries
			// it.
			webTemplateSec.setWebTemplateSecName(webTemplateVO.getWebTemplateSecName());
			tempSecId = getWebTemplateSecDAO().insert(sessionContext, webTemplateSec);
			tempSec = getWebTemplateSecDAO().findById(tempSecId, false);
		}
		
		response.setDomainObjects(Arrays.asList((GenericDomainObject)tempSec));
		response.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_WEB_TEMPLATE_UPDATE_SUCCESSFUL", new Object[]{webTemplateVO.getWebTemplateName(),webTemplateVO.getWebTemplateSecName()}));
		return response;
	}
	
	@Deprecated
	public WebTemplateVO findWebTemplateSection(SessionContext sc, Long templateId, Long templateSecId) throws PublisherException{
		WebTemplateVO templateVO = null;
		WebTemplate webTemplate = getWebTemplateDAO().findWebTemplateById(sc, templateId);
		if(webTemplate.getWebTemplateSecs()!=null && webTemplate.getWebTemplateSecs().size()>0){
			for(WebTemplateSec tempSec : webTemplate.getWebTemplateSecs()){
				if(tempSec.getId().longValue() == templateSecId.longValue()){
					getWebTemplateSecDAO().getById(templateSecId);
				}
			}
		}
		else
			return null;
		
		return templateVO;
	}

	/**
	 * Schedules generation of a static website for the request's publication and template and
	 * returns the new website row. A publication whose code already has a scheduled generation is
	 * refused with STATIC_WEBSITE_CREATION_ALREADY_SCHEDULED. The row is inserted with status
	 * SCHEDULED. A "staticWebsiteJob" message, split by "staticWebsiteJobSplitter", is then posted
	 * to "jobQueue" with the session, a one-element publication id list, the template id and the
	 * new website id.
	 */
	public GenericResponse createStaticWebsites(SessionContext sessionContext, StaticWebsite staticWebsite) throws PublisherException{
		if(getStaticWebsiteDAO().isAlreadyScheduled(staticWebsite.getPublication().getPublicationCode()))
			throw new PublisherException("STATIC_WEBSITE_CREATION_ALREADY_SCHEDULED",new Object[]{staticWebsite.getPublication().getPublicationCode()});
		
		InsertResponse ir = new InsertResponse();
		String publicationStatus = "";
		// When the DAO reports a status value for the publication, it is appended after an
		// underscore as the last part of the website name. Otherwise that part is empty.
		if(getStaticWebsiteDAO().checkStatusEnabledWebsite(sessionContext, staticWebsite.getPublication().getId())!=null)
			publicationStatus = "_"+getStaticWebsiteDAO().checkStatusEnabledWebsite(sessionContext, staticWebsite.getPublication().getId());
		//set initial website name
		DateFormat df = new SimpleDateFormat("dd_MM_yy"); 
		String curDate = df.format(new Date());
		StaticWebsite website = new StaticWebsite();
		// The name is built in two steps. First comes the publication code followed directly by
		// the current date as dd_MM_yy. Once the id exists, "_" + id + the status suffix is
		// appended. Example: code "PUB", id 42 and suffix "_X" give "PUB" + date + "_42_X".
		website.setStaticWebsiteName(staticWebsite.getPublication().getPublicationCode()+curDate);
		website.setStaticWebsiteStatus(getStaticWebsiteStatusDAO().findByCode("code", "SCHEDULED"));
		website.setPublication(staticWebsite.getPublication());
		website.setWebTemplate(staticWebsite.getWebTemplate());
        website.setCopyPdfFiles(staticWebsite.getCopyPdfFiles());
        Long websiteId = getStaticWebsiteDAO().insert(sessionContext, website);
        // The insert returns only an id, so the row is re-read before that id is appended to its
        // name.
        website = getStaticWebsiteDAO().getById(websiteId);
        website.setStaticWebsiteName(website.getStaticWebsiteName()+"_"+websiteId+publicationStatus);
      
        JobMessage jobMessage = new JobMessageImpl();
		jobMessage.setJobName("staticWebsiteJob");
		jobMessage.setSplitType("SPLIT_JOB");
		jobMessage.setJobSplitterName("staticWebsiteJobSplitter");
		Map<String,Object> publicationIdMap = new HashMap<String,Object>();
		publicationIdMap.put("sessionContext", sessionContext);
		publicationIdMap.put("publicationIds", Arrays.asList(staticWebsite.getPublication().getId()));
		publicationIdMap.put("webTemplateId", staticWebsite.getWebTemplate().getId()); 
		publicationIdMap.put("staticWebsiteId", websiteId);
		jobMessage.setJobParams(publicationIdMap);
		getGenericMessageSender().sendMessage("jobQueue", new GenericMessageCreator((Serializable) jobMessage));
		ir.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_STATIC_WEBSITE_CREATE_SCHEDULED", new Object[]{}));
		ir.setObjectIds(new Long[]{websiteId});
		ir.setDomainObject(getStaticWebsiteDAO().findById(websiteId, false));
		return ir;
	}

	/**
	 * Loads a static website by id and maps any DAO failure to STATIC_WEBSITE_FETCH_FAILED.
	 */
	public StaticWebsite findStaticWebsiteById(SessionContext sc, Long id) throws PublisherException{
		try {
			return getStaticWebsiteDAO().getById(id);
		} catch (Exception e) {
			throw new PublisherException("STATIC_WEBSITE_FETCH_FAILED");
		}
	}
	
	/**
	 * Deletes web templates one by one, loading each by id and deleting the loaded object. Any
	 * exception files that id as undeleted. The partial message lists the failed templates by
	 * their "Name" key column.
	 */
	public DeleteResponse deleteWebTemplate(SessionContext sessionContext, Long[] idsToDelete) throws GenericBusinessException{
		List<Long> failedIds = new ArrayList<Long>();
		List<Long> deletedIds = new ArrayList<Long>();
		DeleteResponse deleteResponse = new DeleteResponse();
		String[] exceptionCodes = new String [] { 
				"WEB_TEMPLATE_INVALID_OBJECT", 
				"WEB_TEMPLATE_DELETE_FAILED",
				"EXCEPTION_PUBLISHER_WEB_TEMPLATE_DELETE_SUCCESSFUL",
				"EXCEPTION_PUBLISHER_WEB_TEMPLATE_DELETE_PARTIAL" };
		
		for(Long  id: idsToDelete){
			try {
				getWebTemplateDAO().delete(getWebTemplateDAO().findById(id, false));
				deletedIds.add(id);
			} catch (Exception e) {
				failedIds.add(id);
			}
		}
		deleteResponse.setDeletedIds(deletedIds.toArray(new Long[0]));
		deleteResponse.setUndeletedIds(failedIds.toArray(new Long[0]));
		if (idsToDelete.length == deletedIds.size()) {
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					exceptionCodes[2], new Object[0]));
		} else {
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					exceptionCodes[3], new Object[] {getWebTemplateDAO().getKeyColumnValues(failedIds.toArray(new Long[0]),new String[]{"Name"})}));
		}	    
		return deleteResponse;
	}
	
	/**
	 * Makes the publication the user's default only when no default preference exists yet. It
	 * returns false, without changing anything, when one is already present, and true after
	 * inserting the new preference. insertPublication uses this, so an effective publication
	 * becomes the default only for a user who has none.
	 */
	private boolean updatePublicationAsDefault(SessionContext sessionContext, Long publicationId) throws PublisherException{
		UserPreference userPreference = null;
		String userPrefKey = "defaultPublisherApplication";
		
		userPreference = userPreferenceDAO.findPublisherDefaultApplication(sessionContext,userPrefKey);
		
		if((userPreference != null) && (userPreference.getId() > 0)){
			return false;
		}else{				
			try{
				userPreference = new UserPreference();
				userPreference.setUserId(sessionContext.getUserId());
				userPreference.setUserPrefKey(userPrefKey);
				userPreference.setUserPrefValue(String.valueOf(publicationId));
				userPreferenceDAO.insert(sessionContext, userPreference);
				return true;
			}catch(ConstraintViolationException e){
				throw new PublisherException("DEFAULTPUBLICATION_ALREADY_EXISTS");
			}catch(Exception e){
				throw new PublisherException("DEFAULTPUBLICATION_INSERT_FAILED");
			}
		}
	}
	
	/**
	 * Tells whether today falls within the publication's effective range. Dates are compared
	 * without time, and both ends count as inside. Example: effective day 1 and end day 10 is
	 * effective on days 1 through 10; with no end date, it is effective on any day from day 1 on.
	 */
	private boolean isPublicationEffective(Publication publication){
		int effDateFlag = DateUtil.compareDateWithoutTime(publication.getEffDate(), DateUtil.getDate());
		// The end date is treated as absent when it is null or its string form is empty.
		if(publication.getEndDate() != null && publication.getEndDate().toString().length()>0){
			int endDateFlag = DateUtil.compareDateWithoutTime(publication.getEndDate(), DateUtil.getDate());
			if(effDateFlag <= 0 && endDateFlag >= 0){
				return true;
			}else{
				return false;
			}
		}else{
			if(effDateFlag <= 0){
				return true;
			}else{
				return false;
			}
		} 
	}
	
	public List<WebTemplateStdSec> findAllStdWebTemplateSecs(SessionContext sessionContext) throws PublisherException{
		return getWebTemplateStdSecDAO().findAll(sessionContext.getCarrierId());
	}
	
	/**
	 * Refreshes the stored standard sections and standard assets from the supplied lists. Each
	 * part runs only when its DAO reports it has not been updated yet. Matching is by name: each
	 * supplied item overwrites the content of the first stored row with the same name, and
	 * supplied items without a stored match are ignored. Any exception is rethrown as a
	 * PublisherException whose code is the cause's message.
	 */
	public void updateAllWebTemplateStdSecs(List<WebTemplateStdSec> stdTemplates, List<WebTemplateStdAsset> stdAssets) throws PublisherException{
		if(!getWebTemplateStdSecDAO().isStdWebTemplatesUpdated()){
			List<WebTemplateStdSec> stdTemplatesFromDB = getWebTemplateStdSecDAO().findAll();
			try{
				for(WebTemplateStdSec webTemplateStdSec:stdTemplates)
					for(WebTemplateStdSec stdSec:stdTemplatesFromDB)
						if((webTemplateStdSec.getWebTemplateStdSecName().equals(stdSec.getWebTemplateStdSecName()))){
							stdSec.setWebTemplateImageName(webTemplateStdSec.getWebTemplateImageName());
							stdSec.setWebTemplateStdSecImage(webTemplateStdSec.getWebTemplateStdSecImage());
							stdSec.setWebTemplateStdSecTemplate(webTemplateStdSec.getWebTemplateStdSecTemplate());
							getWebTemplateStdSecDAO().update(stdSec);
							// The break ends the search for this supplied section after the first
							// stored match.
							break;
						}
			}catch(Exception e){
				throw new PublisherException(e.getMessage());
			}
		}
		
		if(!getWebTemplateStdAssetDAO().isStdAssetsUpdated()){
			List<WebTemplateStdAsset> stdAssetsFromDB = getWebTemplateStdAssetDAO().findAll();
			try{
				for(WebTemplateStdAsset webTemplateStdAsset:stdAssets)
					for(WebTemplateStdAsset stdAsset:stdAssetsFromDB)
						if(stdAsset.getWebTemplateStdAssetName().equals(webTemplateStdAsset.getWebTemplateStdAssetName())){
							stdAsset.setWebTemplateStdAssetFile(webTemplateStdAsset.getWebTemplateStdAssetFile());
							getWebTemplateStdAssetDAO().update(stdAsset);
							break;
						}
			}catch(Exception e){
				throw new PublisherException(e.getMessage());
			}
		}
	}
	
	/**
	 * Deletes static websites one by one and reports which ids were removed. An empty id array is
	 * refused with STATIC_WEBSITE_INVALID_OBJECT. A website that no longer exists counts as
	 * deleted, so repeating a request still reports success. Constraint violations and other
	 * errors file the id as undeleted, and the partial message names those websites by their
	 * "Name" column.
	 */
	public DeleteResponse deleteStaticWebsites(SessionContext sessionContext, Long[] idsToDelete) throws GenericBusinessException{
		String[] exceptionCodes = new String[] {
                "STATIC_WEBSITE_INVALID_OBJECT",
                "STATIC_WEBSITE_DELETE_FAILED",
                "EXCEPTION_PUBLISHER_STATIC_WEBSITE_DELETE_SUCCESSFUL",
                "EXCEPTION_PUBLISHER_STATIC_WEBSITE_DELETE_PARTIAL" };

        DeleteResponse deleteResponse = new DeleteResponse(getStaticWebsiteDAO().getPersistentClass());
        List<Long> failedIds = new ArrayList<Long>();
        List<Long> deletedIds = new ArrayList<Long>();

        if (idsToDelete.length <= 0) {
            throw new PublisherException(exceptionCodes[0]);
        }
        try {
            for (int i = 0; i < idsToDelete.length; i++) {
                try {
                    getStaticWebsiteDAO().delete(idsToDelete[i]);
                    deletedIds.add(idsToDelete[i]);
                } catch (ConstraintViolationException exception) {
                    failedIds.add(idsToDelete[i]);
                } catch (ObjectNotFoundException exception) {
                    deletedIds.add(idsToDelete[i]);
                } catch (Exception e) {
                    failedIds.add(idsToDelete[i]);
                }
            }
        } catch (Exception exception) {
            throw new PublisherException(exceptionCodes[1],new Object[] {idsToDelete});
        }

        if (idsToDelete.length == deletedIds.size()) {
            deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
                                exceptionCodes[2], new Object[0]));
        } else {
            deleteResponse
                        .setDetailedMessage(I18NUtil
                                            .getDetailedMessage(
                                                        exceptionCodes[3],
                                                        new Object[] { getStaticWebsiteDAO().getKeyColumnValues(failedIds.toArray(new Long[0]),new String[]{"Name"}) }));
        }

        deleteResponse.setDeletedIds(deletedIds.toArray(new Long[0]));
        deleteResponse.setUndeletedIds(failedIds.toArray(new Long[0]));
        return deleteResponse;
	}
	
	/**
	 * Marks each website STOPPED and saves it, looking up the status row again for every id. There
	 * is no per-id error handling, so an exception ends the call and later ids are not processed.
	 * On success the response lists all requested ids.
	 */
	public UpdateResponse stopStaticWebsiteGeneration(SessionContext sessionContext, Long[] websiteIds) throws PublisherException{
		UpdateResponse updateResponse = new UpdateResponse();
		for(Long id : websiteIds){
			StaticWebsite staticWebsite = getStaticWebsiteDAO().findById(id, false);
			staticWebsite.setStaticWebsiteStatus(getStaticWebsiteStatusDAO().findByCode("code", "STOPPED"));
			getStaticWebsiteDAO().update(sessionContext, staticWebsite);
		}
		updateResponse.setUpdatedIds(websiteIds);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_STATIC_WEBSITE_STOP_SUCCESSFUL",new Object[]{}));
		return updateResponse;
	}
	
	/**
	 * Joins the ids into one comma-separated string for the DAO. Ids 3, 7 and 9 become "3, 7, 9",
	 * and an empty array gives an empty string.
	 */
	public List<StaticWebsite> findStaticWebsitesByIds(SessionContext sessionContext, Long[] websiteIds) throws PublisherException{
		String ids = "";
		boolean init = true;
		for(Long id : websiteIds){
			ids = init ? id.toString() :ids + ", " + id.toString();
			init = false;
		}
		return getStaticWebsiteDAO().findStaticWebsitesByIds(sessionContext, ids);
	}
	
	/**
	 * Gives a template its own copy of every standard section, each marked isDefault 1, and
	 * returns true. It returns false without writing when the template already has sections.
	 */
	public boolean initialWebTemplateCopy(SessionContext sessionContext, Long webTemplateId) throws PublisherException{
		List<WebTemplateSec> userSections = getWebTemplateSecDAO().findAllByWebTemplateId(sessionContext, webTemplateId);
		if(userSections != null && userSections.size() > 0){
			return false;
		}
		
		List<WebTemplateStdSec> stdSections = getWebTemplateStdSecDAO().findAll();
	   	WebTemplateSec templateSec = null;
		for(WebTemplateStdSec webTemplateStdSec : stdSections){
			templateSec = new WebTemplateSec();
			// The template reference is fetched by id again for each copied section.
			templateSec.setWebTemplate(getWebTemplateDAO().getById(webTemplateId));
			templateSec.setWebTemplateImageName(webTemplateStdSec.getWebTemplateImageName());
			templateSec.setWebTemplateSecImage(webTemplateStdSec.getWebTemplateStdSecImage());
			templateSec.setWebTemplateSecName(webTemplateStdSec.getWebTemplateStdSecName());
			templateSec.setWebTemplateSecTemplate(webTemplateStdSec.getWebTemplateStdSecTemplate());
			templateSec.setIsDefault(1L);
			getWebTemplateSecDAO().insert(sessionContext, templateSec);
		}
		return true;
	}
	
	/**
	 * Seeds assets the same way: each standard asset's name and file are copied into a new asset
	 * of the template. The whole step is skipped, returning false, when the template already has
	 * assets.
	 */
	private boolean initialWebTemplateAssetCopy(SessionContext sessionContext, Long webTemplateId) throws PublisherException{
		List<WebTemplateAsset> userAssets = getWebTemplateAssetDAO().findAllTemplateAssetsByTemplateId(sessionContext, webTemplateId);
		if(userAssets !=null && userAssets.size() > 0){
			return false;
		}
		
		List<WebTemplateStdAsset> stdAssets = getWebTemplateStdAssetDAO().findAll();
		WebTemplateAsset templateAsset = null;
		for(WebTemplateStdAsset webTemplateStdAsset : stdAssets){
			templateAsset = new WebTemplateAsset();
			templateAsset.setWebTemplate(getWebTemplateDAO().getById(webTemplateId));
			templateAsset.setWebTemplateAssetName(webTemplateStdAsset.getWebTemplateStdAssetName());
			templateAsset.setWebTemplateAssetFile(webTemplateStdAsset.getWebTemplateStdAssetFile());
			getWebTemplateAssetDAO().insert(sessionContext, templateAsset);
		}
		return true;
	}
	
	/**
	 * Adds an asset to a template. The asset must carry a template with an id, and that reference
	 * is replaced by the template loaded from the DAO before the insert. The stored asset is
	 * returned, re-read by its new id.
	 */
	public InsertResponse addWebTemplateAsset(SessionContext sessionContext, WebTemplateAsset webTemplateAsset) throws PublisherException{
		InsertResponse insertResponse = new InsertResponse();
		
		if(webTemplateAsset == null){
			throw new PublisherException("WEB_TEMPLATE_ASSET_INVALID_OBJECT");
		}
		
		webTemplateAsset.setWebTemplate(getWebTemplateDAO().findById(webTemplateAsset.getWebTemplate().getId(), false));
		
		Long id = getWebTemplateAssetDAO().insert(sessionContext, webTemplateAsset);
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_WEB_TEMPLATE_ASSET_INSERT_SUCCESSFUL",new Object[]{}));
		insertResponse.setDomainObject(getWebTemplateAssetDAO().getById(id));
		return insertResponse;
	}
	
	/**
	 * Deletes template assets one at a time, loading each by id first. Any exception moves that id
	 * to the undeleted list, and the partial message names the failed assets by their "Name" key
	 * column.
	 */
	public DeleteResponse deleteWebTemplateAsset(SessionContext sessionContext, Long[] idsToDelete) throws GenericBusinessException{
				
		String[] exceptionCodes = new String [] { 
				"WEB_TEMPLATE_ASSET_INVALID_OBJECT", 
				"WEB_TEMPLATE_ASSET_DELETE_FAILED",
				"EXCEPTION_PUBLISHER_WEB_TEMPLATE_ASSET_DELETE_SUCCESSFUL",
				"EXCEPTION_PUBLISHER_WEB_TEMPLATE_ASSET_DELETE_PARTIAL" };
		
		List<Long> failedIds = new ArrayList<Long>();
		List<Long> deletedIds = new ArrayList<Long>();
		DeleteResponse deleteResponse = new DeleteResponse();
		
		for(Long  id: idsToDelete){
			try {
				getWebTemplateAssetDAO().delete(getWebTemplateAssetDAO().findById(id, false));
				deletedIds.add(id);
			} catch (Exception e) {
				failedIds.add(id);
			}
		}
		deleteResponse.setDeletedIds(deletedIds.toArray(new Long[0]));
		deleteResponse.setUndeletedIds(failedIds.toArray(new Long[0]));
		if (idsToDelete.length == deletedIds.size()) {
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					exceptionCodes[2], new Object[0]));
		} else {
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					exceptionCodes[3], new Object[] {getWebTemplateAssetDAO().getKeyColumnValues(failedIds.toArray(new Long[0]),new String[]{"Name"})}));
		}	    
		return deleteResponse;
	}

	/**
	 * Updates a stored section from the given one, using the image name as the switch. An
	 * unchanged image name means the template text is being edited, so the text is copied and
	 * isDefault becomes 0. A changed image name replaces only the image and its name, leaving the
	 * text and isDefault as stored. The stored image name must not be null, since equals is called
	 * on it.
	 */
	public UpdateResponse saveWebTemplateSection(SessionContext sessionContext,WebTemplateSec webTemplateSec) throws PublisherException{
		UpdateResponse updateResponse = new UpdateResponse();
		WebTemplateSec templateSec = null;
		templateSec = getWebTemplateSecDAO().findById(webTemplateSec.getId(), false);
		if(templateSec.getWebTemplateImageName().equals(webTemplateSec.getWebTemplateImageName())){
			templateSec.setIsDefault(0L);
			templateSec.setWebTemplateSecTemplate(webTemplateSec.getWebTemplateSecTemplate());
		}
		else{
			templateSec.setWebTemplateImageName(webTemplateSec.getWebTemplateImageName());
			templateSec.setWebTemplateSecImage(webTemplateSec.getWebTemplateSecImage());
		}
	
		templateSec = getWebTemplateSecDAO().update(sessionContext, templateSec);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_WEB_TEMPLATE_SECTION_UPDATE_SUCCESSFUL", new Object[]{}));
		updateResponse.setDomainObjects(Arrays.asList(templateSec));
		return updateResponse;
	}
	
	/**
	 * Resets a section to the first standard section with the same name: image, image name,
	 * template text and isDefault 1. A section whose name no standard section has is refused.
	 */
	public UpdateResponse clearTemplateToDefault(SessionContext sessionContext,WebTemplateSec webTemplateSec) throws PublisherException{
		UpdateResponse updateResponse = new UpdateResponse();
		
		List<WebTemplateStdSec> list = null;
        WebTemplateStdSec stdSec = null;
        list = getWebTemplateStdSecDAO().findByWebTemplateSecName(webTemplateSec.getWebTemplateSecName());
		if(list != null && list.size() > 0){
			stdSec = list.get(0);
		} else {
			throw new PublisherException("WEB_TEMPLATE_INVALID_OBJECT");
		}
	
		// Only the passed section's name and id are read. The stored row is loaded by id and
		// updated, so other fields on the argument are ignored.
		WebTemplateSec sec = getWebTemplateSecDAO().findById(webTemplateSec.getId(), false);
		
		sec.setWebTemplateImageName(stdSec.getWebTemplateImageName());
		sec.setWebTemplateSecImage(stdSec.getWebTemplateStdSecImage());
		sec.setWebTemplateSecTemplate(stdSec.getWebTemplateStdSecTemplate());
		sec.setIsDefault(1L);
		sec = getWebTemplateSecDAO().update(sessionContext, sec);
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_WEB_TEMPLATE_SECTION_CLEAR__TO_DEFAULT_SUCCESSFUL", new Object[]{}));
		updateResponse.setDomainObjects(Arrays.asList(sec));
		return updateResponse;
	}
	
	/**
	 * Schedules deployment of a generated static website, subject to a per-carrier size quota and
	 * to one deployed website per publication. The response starts with the WEBSITE_DEPLOY_FAILED
	 * message and switches to the scheduled message only when a job is posted. If a deploy record
	 * with this website's name already exists for the carrier, the call returns with that failure
	 * message without throwing.
	 */
	public InsertResponse deployStaticWebsites(SessionContext sessionContext,Long staticWebsiteId) throws PublisherException{
		
		if(staticWebsiteId == null)
			throw new PublisherException("STATIC_WEBSITE_INVALID_OBJECT");
		
		InsertResponse ir = new InsertResponse();
		
		CarrierPreference preference = getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext,"CATERER_WEBSITES_DEPLOY_SIZE_LIMIT");
		// The carrier preference must exist and hold a whole number, or the call fails here before
		// any check.
		long maxSize = Long.parseLong(preference.getCarrierPrefValue());
		//limit is configured in gigabytes
		long maxAllocatedSize = maxSize*1024*1024*1024;
		logger.info("Max Allocated size for deploying websites is --> "+maxAllocatedSize);
		
		long allocatedSize = getStaticWebsiteDeployDAO().findSizeOfWebsitesDeployedByCarrier(sessionContext);
		logger.info("Already deployed websites size is --> "+allocatedSize);

		SimpleStaticWebsite staticWebsite = getSimpleStaticWebsiteDAO().getById(staticWebsiteId);
		long fileSize = staticWebsite.getStaticWebsiteSize();
		
		//check whether can we deploy the website
		
		if((maxAllocatedSize - allocatedSize) < fileSize)
			throw new PublisherException("WEBSITE_DEPLOY_SIZE_EXCEEDED");
			
		
		// A website already deployed for the publication is reported as
		// WEBSITE_FOR_PUBLICATION_ALREADY_EXISTS.
		if(getStaticWebsiteDeployDAO().isWebsiteDeployed(sessionContext,staticWebsite.getPublication().getId()))
			throw new PublisherException("WEBSITE_FOR_PUBLICATION_ALREADY_EXISTS");
		
		// The failure message is the default. It is replaced only after the job message has been
		// posted.
		ir.setDetailedMessage(I18NUtil.getDetailedMessage("WEBSITE_DEPLOY_FAILED", new Object[]{}));
		
		List<StaticWebsiteDeploy> list = null;
		//get website info from staticwebsitedeploy table
		list = getStaticWebsiteDeployDAO().findByCode("staticWebsiteName", staticWebsite.getStaticWebsiteName(), sessionContext.getCarrierId());
		
		// A null list also skips deployment, the same as an existing deploy record.
		if(list != null && list.size() == 0){
			
			StaticWebsiteStatus websiteStatus = getStaticWebsiteStatusDAO().findByCode("code", "DEPLOYING...");
			
			// The DEPLOYING... status is saved before the job is posted, so the website row shows
			// it while the job waits in the queue.
			staticWebsite.setStaticWebsiteStatus(websiteStatus);
			getSimpleStaticWebsiteDAO().update(sessionContext, staticWebsite);
			
			try {
				JobMessage jobMessage = new JobMessageImpl();
				jobMessage.setJobName("catererWebsitesJob");
				jobMessage.setSplitType("SPLIT_JOB");
				jobMessage.setJobSplitterName("catererWebsitesJobSplitter");
				Map<String,Object> jobMap = new HashMap<String,Object>();
				jobMap.put("sessionContext", sessionContext);
				// Job parameters are the session, the operation "DEPLOY", the configured deploy
				// location and the website id. removeStaticWebsites uses the same job name and
				// splitter with the operation "REMOVE".
				jobMap.put("operation", "DEPLOY");
				jobMap.put("WEBSITES_DEPLOY_LOCATION", directoryConfigPath.get(WEBSITES_DEPLOY_LOCATION));
				jobMap.put("staticWebsiteId", staticWebsiteId);				
				jobMessage.setJobParams(jobMap);
				genericMessageSender.sendMessage("jobQueue", new GenericMessageCreator((Serializable) jobMessage));				
			} catch (Exception e) {
				e.printStackTrace();
				throw new PublisherException("WEBSITE_DEPLOY_FAILED");
			}
			ir.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_WEBSITE_DEPLOY_SCHEDULED_SUCCESSFUL", new Object[]{}));
		}
		return ir;
	}
	
	/**
	 * Schedules removal of a deployed static website, mirroring deployStaticWebsites. The response
	 * starts with WEBSITE_REMOVE_FAILED. It switches to the scheduled message only when a deploy
	 * record with the website's name exists for the carrier, after which the status is set to
	 * REMOVING... and the "REMOVE" job is posted. With no such record, the call returns the
	 * failure message without throwing.
	 */
	public DeleteResponse removeStaticWebsites(SessionContext sessionContext,Long staticWebsiteId) throws PublisherException{
		if(staticWebsiteId == null)
			throw new PublisherException("STATIC_WEBSITE_INVALID_OBJECT");
		
		DeleteResponse dr = new DeleteResponse();
		dr.setDetailedMessage(I18NUtil.getDetailedMessage("WEBSITE_REMOVE_FAILED", new Object[]{}));
		
		List<StaticWebsiteDeploy> list = null;
		
		StaticWebsite staticWebsite = getStaticWebsiteDAO().getStaticWebsiteById(sessionContext, staticWebsiteId);
		//get website info from staticwebsitedeploy table
		list = getStaticWebsiteDeployDAO().findByCode("staticWebsiteName", staticWebsite.getStaticWebsiteName(), sessionContext.getCarrierId());
		
		if(list != null && list.size() > 0){
			
			StaticWebsiteStatus websiteStatus = getStaticWebsiteStatusDAO().findByCode("code", "REMOVING...");
			
			// The status is written through the website id and status id rather than by saving the
			// loaded object.
			getStaticWebsiteDAO().updateStaticWebsiteStatus(sessionContext, websiteStatus.getId(), staticWebsiteId);
			
			try {
				JobMessage jobMessage = new JobMessageImpl();
				jobMessage.setJobName("catererWebsitesJob");
				jobMessage.setSplitType("SPLIT_JOB");
				jobMessage.setJobSplitterName("catererWebsitesJobSplitter");
				Map<String,Object> jobMap = new HashMap<String,Object>();
				jobMap.put("sessionContext", sessionContext);
				jobMap.put("WEBSITES_DEPLOY_LOCATION", directoryConfigPath.get(WEBSITES_DEPLOY_LOCATION));
				jobMap.put("operation", "REMOVE");
				jobMap.put("staticWebsiteId", staticWebsiteId);				
				jobMessage.setJobParams(jobMap);
				genericMessageSender.sendMessage("jobQueue", new GenericMessageCreator((Serializable) jobMessage));
			} catch (Exception e) {
				e.printStackTrace();
				throw new PublisherException("WEBSITE_REMOVE_FAILED");
			}
			
			dr.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PUBLISHER_WEBSITE_REMOVE_SCHEDULED_SUCCESSFUL", new Object[]{}));
		}
		return dr;
	}
	
	/**
	 * Returns all deploy records for the session's carrier.
	 */
	public List<StaticWebsiteDeploy> findDeployedWebsites(SessionContext sessionContext) throws PublisherException{
		return getStaticWebsiteDeployDAO().findAll(sessionContext.getCarrierId());
	}
	
	public List<PublicationInfoVO> findAllDeployedPublications(SessionContext sessionContext) throws PublisherException{
		return getPublicationDAO().findAllDeployedPublications(sessionContext);
	}
	
	public PublicationWorkflowLogDAO getPublicationWorkflowLogDAO() {
		return publicationWorkflowLogDAO;
	}

	public void setPublicationWorkflowLogDAO(
			PublicationWorkflowLogDAO publicationWorkflowLogDAO) {
		this.publicationWorkflowLogDAO = publicationWorkflowLogDAO;
	}

	public WorkflowStatusDAO getWorkflowStatusDAO() {
		return workflowStatusDAO;
	}

	public void setWorkflowStatusDAO(WorkflowStatusDAO workflowStatusDAO) {
		this.workflowStatusDAO = workflowStatusDAO;
	}

	public WebTemplateDAO getWebTemplateDAO() {
		return webTemplateDAO;
	}

	public void setWebTemplateDAO(WebTemplateDAO webTemplateDAO) {
		this.webTemplateDAO = webTemplateDAO;
	}

	public WebTemplateStdSecDAO getWebTemplateStdSecDAO() {
		return webTemplateStdSecDAO;
	}

	public void setWebTemplateStdSecDAO(WebTemplateStdSecDAO webTemplateStdSecDAO) {
		this.webTemplateStdSecDAO = webTemplateStdSecDAO;
	}

	public WebTemplateSecDAO getWebTemplateSecDAO() {
		return webTemplateSecDAO;
	}

	public void setWebTemplateSecDAO(WebTemplateSecDAO webTemplateSecDAO) {
		this.webTemplateSecDAO = webTemplateSecDAO;
	}

	public GenericMessageSender getGenericMessageSender() {
		return genericMessageSender;
	}

	public void setGenericMessageSender(GenericMessageSender genericMessageSender) {
		this.genericMessageSender = genericMessageSender;
	}

	public StaticWebsiteDAO getStaticWebsiteDAO() {
		return staticWebsiteDAO;
	}

	public void setStaticWebsiteDAO(StaticWebsiteDAO staticWebsiteDAO) {
		this.staticWebsiteDAO = staticWebsiteDAO;
	}

	public StaticWebsiteStatusDAO getStaticWebsiteStatusDAO() {
		return staticWebsiteStatusDAO;
	}

	public void setStaticWebsiteStatusDAO(
			StaticWebsiteStatusDAO staticWebsiteStatusDAO) {
		this.staticWebsiteStatusDAO = staticWebsiteStatusDAO;
	}

	public PrintQueueViewDAO getPrintQueueViewDAO() {
		return printQueueViewDAO;
	}

	public void setPrintQueueViewDAO(PrintQueueViewDAO printQueueViewDAO) {
		this.printQueueViewDAO = printQueueViewDAO;
	}

	public WebTemplateAssetDAO getWebTemplateAssetDAO() {
		return webTemplateAssetDAO;
	}

	public void setWebTemplateAssetDAO(WebTemplateAssetDAO webTemplateAssetDAO) {
		this.webTemplateAssetDAO = webTemplateAssetDAO;
	}

	public WebTemplateStdAssetDAO getWebTemplateStdAssetDAO() {
		return webTemplateStdAssetDAO;
	}

	public void setWebTemplateStdAssetDAO(
			WebTemplateStdAssetDAO webTemplateStdAssetDAO) {
		this.webTemplateStdAssetDAO = webTemplateStdAssetDAO;
	}

	public HashMap<String, String> getDirectoryConfigPath() {
		return directoryConfigPath;
	}

	public void setDirectoryConfigPath(HashMap<String, String> directoryConfigPath) {
		this.directoryConfigPath = directoryConfigPath;
	}

	public StaticWebsiteDeployDAO getStaticWebsiteDeployDAO() {
		return staticWebsiteDeployDAO;
	}

	public void setStaticWebsiteDeployDAO(StaticWebsiteDeployDAO staticWebsiteDeployDAO) {
		this.staticWebsiteDeployDAO = staticWebsiteDeployDAO;
	}

	public CarrierPreferenceDAO getCarrierPreferenceDAO() {
		return carrierPreferenceDAO;
	}

	public void setCarrierPreferenceDAO(CarrierPreferenceDAO carrierPreferenceDAO) {
		this.carrierPreferenceDAO = carrierPreferenceDAO;
	}

	public SimpleStaticWebsiteDAO getSimpleStaticWebsiteDAO() {
		return simpleStaticWebsiteDAO;
	}

	public void setSimpleStaticWebsiteDAO(
			SimpleStaticWebsiteDAO simpleStaticWebsiteDAO) {
		this.simpleStaticWebsiteDAO = simpleStaticWebsiteDAO;
	}
	
}
