/*
 * Serves parts catalogue requests mostly by delegating to PartsCatalogManager, while updatePart
 * and copyPart also maintain a part version's notes, image usages and language entries through the
 * notes, image library and language support managers. In both, those child records are re-keyed to
 * a part version id: the existing id for an update, or the id returned by the copy insert.
 * getPartDetails gathers reference data, the version, its class-of-service ids, note, images and
 * languages into one PartDetailsVO. The managers arrive through the setters and must be set before
 * the methods that use them run.
 */
package com.evromex.gp.business.partscatalogue.service;

import com.evromex.gp.business.catererportal.vo.ViewLabelVO;
import com.evromex.gp.business.globaldata.exception.GlobalDataException;
import com.evromex.gp.business.globaldata.manager.GlobalDataManager;
import com.evromex.gp.business.imagelibrary.manager.ImageLibraryManager;
import com.evromex.gp.business.languagesupport.manager.LanguageSupportManager;
import com.evromex.gp.business.loader.vo.ComboBoxVO;
import com.evromex.gp.business.noteslibrary.manager.NotesEntityManager;
import com.evromex.gp.business.partscatalogue.PartsCatalogManager;
import com.evromex.gp.business.partscatalogue.exception.PartsCatalogException;
import com.evromex.gp.business.partscatalogue.message.PartsCatalogueMessageConstants;
import com.evromex.gp.business.partscatalogue.vo.PartDetailsVO;
import com.evromex.gp.business.partscatalogue.vo.PartReferenceDataVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.ImageUsage;
import com.evromex.gp.domain.LabelData;
import com.evromex.gp.domain.LanguageSupport;
import com.evromex.gp.domain.NoteEntity;
import com.evromex.gp.domain.NoteEntityToken;
import com.evromex.gp.domain.PartClassOfSvc;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.model.masterdata.ClassOfSvc;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class PartsCatalogServiceImpl  extends AbstractService  implements PartsCatalogService {

	private GlobalDataManager globalDataManager;
	
	private PartsCatalogManager partsCatalogManager;
	
	private ImageLibraryManager imageLibraryManager;
	
	private NotesEntityManager notesEntityManger;
	
	private LanguageSupportManager languageSupportManager; 
	
	/**
	 * Only trace level is used, and every trace message is built only inside an isTraceEnabled
	 * check.
	 */
	Logger logger = Logger.getLogger(PartsCatalogServiceImpl.class);
	
	/**
	 * Delegates straight to the manager; this lookup uses no session context.
	 */
	@Override
	public  <T>GPPart getPartById(Long id) {
		return getPartsCatalogManager().getPartById(id);
	}
	
	@Override
	public InsertResponse insertPart(SessionContext sessionContext,
			PartVrsn partVrsn) throws PartsCatalogException {

		if (logger.isTraceEnabled()) {
			logger.trace(new StringBuilder("Inserting Part with Part Code ")
					.append(partVrsn.getPartNo()).toString());
		}
		
		// Passes false as the manager's third argument, whereas copying goes through the manager's
		// separate copyPart method.
		return getPartsCatalogManager().insertPart(sessionContext, partVrsn, false);
	}
	
	@Override
	public List<LanguageSupport> fetchPartLanguagesByPartId(
			SessionContext ctx, Long id) throws PartsCatalogException  {
		return getLanguageSupportManager().fetchPartLanguagesByPartId(ctx, id);
	}
	
	@Override
	public UpdateResponse updatePart(SessionContext sessionContext,
			PartDetailsVO partDetailsVO) throws GenericBusinessException {

		// Stays null unless a note with a non-empty template is saved for a version with a
		// positive id; it is read at the end to fill the returned details.
		UpdateResponse noteUR = null;
		if (logger.isTraceEnabled()) {
			logger.trace(new StringBuilder("Updating GPPart with Part Code ")
					.append(partDetailsVO.getPartVrsn().getPartNo())
					.toString());
		}
		
		// A null note entity leaves stored notes untouched; an empty template deletes any stored
		// part notes, and a non-empty one is saved against the part version id.
		if(partDetailsVO.getNoteEntity() != null ) {
			if(partDetailsVO.getNoteEntity().getNoteTemplate().length > 0 ) {
				// For an id of 0 or below, the note is neither re-keyed nor saved, and noteUR
				// stays null.
				if(partDetailsVO.getPartVrsn().getId() > 0L) {
					partDetailsVO.getNoteEntity().setEntityKeyId(partDetailsVO.getPartVrsn().getId());
					noteUR = 	getNotesEntityManger().updateNotesEntity(sessionContext, partDetailsVO.getNoteEntity());
				}
			} else {
				// Counts first, so the delete runs only when notes exist for this version under
				// the PART_VRSN.HAS_PART_NOTES key.
				int notesEntityCount = getNotesEntityManger().getNotesEntityDAO().findNotesEntityCountByEntityId(partDetailsVO.getPartVrsn().getId(), "PART_VRSN.HAS_PART_NOTES");
				if(notesEntityCount > 0) {
					getNotesEntityManger().getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext,partDetailsVO.getPartVrsn().getId(), "PART_VRSN.HAS_PART_NOTES");
				}
			}

		}
		
		// A non-null list replaces the images wholesale: existing usages for the version are
		// deleted, then the supplied list is inserted, so an empty list clears them. A null list
		// leaves them as they are.
		if(partDetailsVO.getImageUsages() != null) {
			int imageUsageCount = getImageLibraryManager().getImageUsageDAO().findImageUsageCountByEntityId(partDetailsVO.getPartVrsn().getId());
			if(imageUsageCount > 0) {
				getImageLibraryManager().deleteImageUsage(sessionContext, partDetailsVO.getPartVrsn().getId(), "PART");
			}
			if(partDetailsVO.getImageUsages().size() > 0) {
				for (ImageUsage imageUsage : partDetailsVO.getImageUsages()) {
					if(imageUsage != null){
						// Each non-null usage is pointed at this version and has its id reset to
						// -1 before the bulk insert.
						imageUsage.setEntityId(partDetailsVO.getPartVrsn().getId());
						imageUsage.setId(-1L);
					}
				}
			}
			getImageLibraryManager().insertImageUsage(sessionContext, partDetailsVO.getImageUsages());
		}
		
		// Languages are replaced only for a non-empty list: the version's existing entries are
		// deleted and the supplied ones reinserted. A null or empty list keeps the stored
		// languages, and unlike copyPart the entries keep whatever part version id they arrive
		// with.
		if (partDetailsVO.getPartLanguages() != null && partDetailsVO.getPartLanguages().size() > 0) {
			getLanguageSupportManager().deleteLanguagesByPartId(sessionContext, partDetailsVO.getPartVrsn().getId());
			for (LanguageSupport ls : partDetailsVO.getPartLanguages()) {
				// Created and updated stamps and user names are both set to the current time and
				// user, since every entry goes in as a fresh insert after the delete.
				ls.setCreatedDate(DateUtil.getCurrentTimeStamp());
				ls.setCreatedByUserName(sessionContext.getUserName());
				ls.setUpdatedDate(DateUtil.getCurrentTimeStamp());
				ls.setUpdatedByUserName(sessionContext.getUserName());
				ls.setCarrierId(sessionContext.getCarrierId());
			}
			getLanguageSupportManager().insertLanguages(sessionContext, partDetailsVO.getPartLanguages());
		}
		
		// The part version itself is updated only after its notes, images and languages.
		UpdateResponse updateResponse = getPartsCatalogManager().updatePart(sessionContext, partDetailsVO.getPartVrsn());
		// Builds the reply: one PartDetailsVO holding the first updated domain object as the part
		// version and, when a note was saved, the first saved note.
		PartDetailsVO detailsVO = new PartDetailsVO();
		if(updateResponse !=null && updateResponse.getDomainObjects().size() > 0 ){
			detailsVO.setPartVrsn((PartVrsn) updateResponse.getDomainObjects().get(0));
		} 
		if(noteUR != null && noteUR.getDomainObjects().size() > 0 ){
			detailsVO.setNoteEntity((NoteEntity) noteUR.getDomainObjects().get(0));
		}
		List<PartDetailsVO> partDetailsList  = new ArrayList<PartDetailsVO>();
		partDetailsList.add(detailsVO);
		// Replaces the manager's domain objects, so callers find a single PartDetailsVO in the
		// list rather than the updated PartVrsn.
		updateResponse.setDomainObjects(partDetailsList);
		return updateResponse;
	}
	
	@Override
	public DeleteResponse deleteParts(SessionContext sessionContext, Long[] partIds)
			throws GenericBusinessException {
		
		return getPartsCatalogManager().deleteParts(sessionContext, partIds);
	}
	
	@Override
	public InsertResponse copyPart(SessionContext sessionContext,
			PartDetailsVO partDetailsVO) throws GenericBusinessException {

		if(partDetailsVO == null){
			// Rejects a null details object with PART_INVALID_OBJECT, chaining a new
			// NullPointerException as the cause.
			throw new PartsCatalogException(PartsCatalogueMessageConstants.PART_INVALID_OBJECT, null,new NullPointerException());
		}
		if (logger.isTraceEnabled()) {
			logger.trace(new StringBuilder("Inserting Part with Part Code ")
					.append(partDetailsVO.getPartVrsn().getPartNo()).toString());
		}
		// The version is copied first because the note, image and language records below all need
		// the new id, taken as the first entry of getObjectIds().
		InsertResponse insertResponse = getPartsCatalogManager().copyPart(sessionContext, partDetailsVO.getPartVrsn());
		
		// Unlike updatePart, an empty template simply skips the note, and no existing notes are
		// deleted.
		if(partDetailsVO.getNoteEntity() != null && partDetailsVO.getNoteEntity().getNoteTemplate().length > 0 ) {
			partDetailsVO.getNoteEntity().setEntityKeyId(insertResponse.getObjectIds()[0]);
			// The note and each of its tokens have their ids reset to -1 once the note is keyed to
			// the new part version, before insertion.
			partDetailsVO.getNoteEntity().setId(-1L);
			for (NoteEntityToken noteEntityToken : partDetailsVO.getNoteEntity().getNoteEntityTokens()) {
				noteEntityToken.setId(-1L);
			}
			getNotesEntityManger().insertNotesEntity(sessionContext, partDetailsVO.getNoteEntity());
		}
		
		// Every usage is re-pointed to the new id and inserted, with no delete beforehand, unlike
		// updatePart.
		if(partDetailsVO.getImageUsages() != null && partDetailsVO.getImageUsages().size() > 0) {
			for (ImageUsage imageUsage : partDetailsVO.getImageUsages()) {
				imageUsage.setEntityId(insertResponse.getObjectIds()[0]);
				imageUsage.setId(-1L);
			}
			getImageLibraryManager().insertImageUsage(sessionContext, partDetailsVO.getImageUsages());
		}
		
		if (partDetailsVO.getPartLanguages() != null && partDetailsVO.getPartLanguages().size() > 0) {
			for (LanguageSupport ls : partDetailsVO.getPartLanguages()) {
				ls.setCreatedDate(DateUtil.getCurrentTimeStamp());
				ls.setCreatedByUserName(sessionContext.getUserName());
				ls.setUpdatedDate(DateUtil.getCurrentTimeStamp());
				ls.setUpdatedByUserName(sessionContext.getUserName());
				ls.setCarrierId(sessionContext.getCarrierId());
				// Besides audit fields and the session carrier, each language entry is bound to
				// the new part version id before insertion.
				ls.setPartVrsnId(insertResponse.getObjectIds()[0]);
			}
			getLanguageSupportManager().insertLanguages(sessionContext, partDetailsVO.getPartLanguages());
		}
		return insertResponse;
	}

	@Override
	public  List<GPPart> findAllParts(SessionContext sessionContext) {
		
		// Reads through the manager's part DAO rather than a manager method, filtering by the
		// session's carrier id.
		return getPartsCatalogManager().getPartDao().findAll(sessionContext.getCarrierId());
	}
	
	
	public PartsCatalogManager getPartsCatalogManager() {
		return partsCatalogManager;
	}

	/**
	 * The setter's property name, partsCatalogueManager, differs from the getter's,
	 * partsCatalogManager, so wiring by property name has to use partsCatalogueManager.
	 */
	public void setPartsCatalogueManager(PartsCatalogManager partsCatalog) {
		this.partsCatalogManager = partsCatalog;
	}
	
	@Override
	public PartReferenceDataVO  getPartReferenceData(SessionContext sessionContext) 
			throws GlobalDataException{
		
		List<ClassOfSvc> classOfSvcs = getGlobalDataManager().findAllClassOfSvc(sessionContext);
		List<ComboBoxVO> classOfSvcComboVOs = new ArrayList<ComboBoxVO>();
		for (ClassOfSvc classOfSvc : classOfSvcs) {
			// Each entry takes the id as its value, a label made of abbreviation, " -" and
			// internal name, and the abbreviation again as the third argument. For example,
			// abbreviation J and name Business give the label "J -Business", and a null
			// abbreviation prints as "null".
			classOfSvcComboVOs.add(new ComboBoxVO(Long.valueOf(classOfSvc.getId()),
					new StringBuilder(String.valueOf(classOfSvc.getAbbr())).append(" -").append(classOfSvc.getInternalName()).toString(),  
					classOfSvc.getAbbr()));
		}
		
		
		PartReferenceDataVO referenceData = new PartReferenceDataVO();
		referenceData.setClassOfSvcComboVOs(classOfSvcComboVOs);
		return referenceData;
	}
	
	@Override
	public PartDetailsVO getPartDetails(SessionContext sessionContext, Long partVrsnId,
			String operation) throws GenericBusinessException {
		// Reference data is reloaded on every call and attached to the returned details.
		PartReferenceDataVO partReferenceDataVO = getPartReferenceData(sessionContext);
		// partVrsnId must name an existing version, because the result is dereferenced without a
		// null check.
		PartVrsn partVrsn = getPartsCatalogManager().getPartVrsnById(partVrsnId);
		 GPPart gpPart = partVrsn.getGpPart();
		 
		 PartDetailsVO partDetailsVO  = new PartDetailsVO();
		 
		 partDetailsVO.setPartReferenceDataVO(partReferenceDataVO);
		 // Collects only the ids of the linked classes of service, converted to Long in the same
		 // way as the combo entry values built by getPartReferenceData.
		 if (partVrsn.getPartClassOfSvcs() != null) {
			 List<Long> selectedClassOfSvcIds = new ArrayList<Long>();
			 for(Iterator<PartClassOfSvc> itr = partVrsn.getPartClassOfSvcs().iterator();itr.hasNext();) {
				 selectedClassOfSvcIds.add(Long.valueOf(itr.next().getClassOfSvc().getId()));
			 }
			 partDetailsVO.setSelectedClassOfSvcs(selectedClassOfSvcIds);
		 }
		
		//For lazy loading
		 if(gpPart.getGpPartType() != null) {
			 // The returned codes are discarded; each call only touches an associated object so
			 // that it is initialised before the VO leaves the service.
			 gpPart.getGpPartType().getPartTypeCode();
		 }
		 if(partVrsn.getPartCategory() != null) {
			 partVrsn.getPartCategory().getPartCategoryCode();
		 }
		 if(partVrsn.getSupplier() != null) {
			 partVrsn.getSupplier().getSupplierCode();
		 }
		 if(partVrsn.getPartSectorUsage() != null) {
			 partVrsn.getPartSectorUsage().getPartSectorUsageCode();
		 }
		 if(partVrsn.getCurrency() != null) {
			 partVrsn.getCurrency().getCurrencyCode();
		 }
		 if(partVrsn.getShapeType() != null) {
			 partVrsn.getShapeType().getShapeTypeCode();
		 }
		 
		 partDetailsVO.setGpPart(gpPart);
		 partDetailsVO.setPartVrsn(partVrsn);
		 // Looks up the note by version id with the PARTVRSNNOTE and PART_VRSN.HAS_PART_NOTES
		 // keys; the latter is the key updatePart uses when counting and deleting notes.
		 NoteEntity noteEntity = getNotesEntityManger().findEntityNote(sessionContext, partVrsnId, "PARTVRSNNOTE", "PART_VRSN.HAS_PART_NOTES");
		 partDetailsVO.setNoteEntity(noteEntity);
		 
		 // Image usages are loaded for every operation except Edit, compared case-insensitively,
		 // so in edit mode imageUsages stays unset; operation must not be null.
		 if(!operation.equalsIgnoreCase("Edit")){
			 ArrayList<ImageUsage> imageUsages =  getImageLibraryManager().fetchImageUsagesByEntity(sessionContext, partVrsnId);
			 partDetailsVO.setImageUsages(imageUsages);
		 }
		 
		 // Language entries are fetched for every operation, including Edit.
		 List<LanguageSupport> partLanguages = getLanguageSupportManager().fetchPartLanguagesByPartId(sessionContext, partVrsnId);
		 partDetailsVO.setPartLanguages(partLanguages);
		
		return partDetailsVO;
	}

	public Long batchSetEndDate(
			ArrayList<Integer> gpPartIds, Date endDate, SessionContext sessionContext) {
		
		getPartsCatalogManager().batchSetEndDate(gpPartIds, endDate, sessionContext);
		
		// Returns 0 whatever the manager did, so the return value carries no count.
		return 0l;
	}
	
	
	public List<Long> fetchIgnoredPartGpIds(
			ArrayList<Integer> gpPartIds, Date endDate, 
			SessionContext sessionContext) {
		return getPartsCatalogManager().fetchIgnoredPartGpIds(
				gpPartIds, endDate, sessionContext);
	}
	
	public GlobalDataManager getGlobalDataManager() {
		return globalDataManager;
	}

	public void setGlobalDataManager(GlobalDataManager globalDataManager) {
		this.globalDataManager = globalDataManager;
	}
	
	public ImageLibraryManager getImageLibraryManager() {
		return imageLibraryManager;
	}

	public void setImageLibraryManager(ImageLibraryManager imageLibraryManager) {
		this.imageLibraryManager = imageLibraryManager;
	}
	
	

	public NotesEntityManager getNotesEntityManger() {
		return notesEntityManger;
	}

	public void setNotesEntityManger(NotesEntityManager notesEntityManger) {
		this.notesEntityManger = notesEntityManger;
	}
	
	@Override
	public List<ViewLabelVO> getLabels(SessionContext sessionContext, Long[] flightSchDailyProdIds){
		// Reads the field directly instead of calling getPartsCatalogManager, as do the two label
		// methods below.
		return partsCatalogManager.getLabels(sessionContext,flightSchDailyProdIds);
	}
	
	@Override
	public List<LabelData> getLabelFiles(SessionContext sessionContext, Long[] labelDataIds){
		return partsCatalogManager.getLabelFiles(sessionContext, labelDataIds);
	}
	
	@Override
	public List<String> getViewLabels(SessionContext sessionContext, Long[] configSchDailyProdIds){
		return partsCatalogManager.getViewLabels(sessionContext, configSchDailyProdIds);
	}
	

    public LanguageSupportManager getLanguageSupportManager() {
		return languageSupportManager;
	}
    
	public void setLanguageSupportManager(
			LanguageSupportManager languageSupportManager) {
		this.languageSupportManager = languageSupportManager;
	}
	
}
