/*
 * Manages catalogue parts and their versions. It inserts, updates, copies and deletes a part
 * together with its version, class-of-service rows, language rows, image usages and notes, and it
 * reads usage counts and flight label data through DAOs. Insert and update first convert weights
 * to the preferred standard unit, then tie each class-of-service row and the single version to the
 * part before the part DAO persists the graph. An update whose weights, dates or sellable flag
 * changed, and the end-date batch path, hand further work to a batch job sent as a queue message.
 * Deletes ask the part DAO which parts are still associated, remove dependent rows of the others
 * before deleting them, and report the associated ones as undeleted with a message built for each
 * case.
 */
package com.evromex.gp.business.partscatalogue;

import com.evromex.gp.business.catererportal.dao.FlightScheduleDailyProductDAO;
import com.evromex.gp.business.catererportal.vo.ViewLabelVO;
import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.common.util.UnitOfMeasureUtil;
import com.evromex.gp.business.containercatalog.dao.ContainerContentsDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerPartVrsnDAO;
import com.evromex.gp.business.designer.dao.ContainerTypeDAO;
import com.evromex.gp.business.designer.dao.ContainerTypePartDAO;
import com.evromex.gp.business.globaldata.dao.CarrierLanguageDAO;
import com.evromex.gp.business.globaldata.dao.GPPartTypeDAO;
import com.evromex.gp.business.globaldata.dao.PartCategoryDAO;
import com.evromex.gp.business.globaldata.dao.PartSectorUsageDAO;
import com.evromex.gp.business.globaldata.dao.ShapeTypeDao;
import com.evromex.gp.business.globaldata.dao.SupplierDAO;
import com.evromex.gp.business.globaldata.manager.GlobalDataManager;
import com.evromex.gp.business.imagelibrary.dao.ImageLibraryDAO;
import com.evromex.gp.business.imagelibrary.dao.ImageUsageDAO;
import com.evromex.gp.business.imagelibrary.manager.ImageLibraryManager;
import com.evromex.gp.business.languagesupport.dao.LanguageSupportDAO;
import com.evromex.gp.business.noteslibrary.dao.NotesEntityDAO;
import com.evromex.gp.business.partscatalogue.dao.PartDao;
import com.evromex.gp.business.partscatalogue.dao.PartUsageProductViewDAO;
import com.evromex.gp.business.partscatalogue.dao.PartVrsnDao;
import com.evromex.gp.business.partscatalogue.dao.PartVrsnViewDAO;
import com.evromex.gp.business.partscatalogue.exception.PartsCatalogException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.i18n.MessageImpl;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.message.GenericMessageCreator;
import com.evromex.gp.core.message.GenericMessageSender;
import com.evromex.gp.core.message.JobMessage;
import com.evromex.gp.core.message.JobMessageImpl;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.CarrierLanguage;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerVrsnView;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.GPPartType;
import com.evromex.gp.domain.LabelData;
import com.evromex.gp.domain.LanguageSupport;
import com.evromex.gp.domain.PartClassOfSvc;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.ifx.dao.masterdata.ClassOfSvcDao;
import com.evromex.ifx.dao.masterdata.CurrencyDao;
import com.evromex.ifx.dao.masterdata.UomDao;
import com.evromex.model.UnitOfMeasure;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Extends AbstractManager, whose delete method performs the final part deletes in deleteParts and
 * returns the DeleteResponse.
 */
public class PartsCatalogManager extends AbstractManager {

	private static final Logger logger = Logger.getLogger(PartsCatalogManager.class);
	private PartDao partDao;
	private PartVrsnDao partVrsnDao;
	private SupplierDAO supplierDAO;
	private GPPartTypeDAO gpPartTypeDAO;
	private ClassOfSvcDao classOfSvcDAO;
	private UomDao uomDAO;
	private CurrencyDao currencyDAO;
	private ShapeTypeDao shapeTypeDao;
	private PartCategoryDAO partCategoryDAO;
	private PartSectorUsageDAO partSectorUsageDAO;
	private ImageLibraryDAO imageLibraryDAO;
	private ImageUsageDAO imageUsageDAO;
	private NotesEntityDAO notesEntityDAO;
	private ContainerContentsDAO containerContentsDAO;
	private ContainerTypeDAO containerTypeDAO;
	private GlobalDataManager globalDataManager;
	private ImageLibraryManager imageLibraryManager;
	/**
	 * Supplies the StandardUOM preference read by convertWeightToStandard; it has a setter but no
	 * getter.
	 */
	private PreferenceManager preferenceManager;
	private ContainerTypePartDAO containerTypePartDAO;
	private FlightScheduleDailyProductDAO flightScheduleDailyProductDAO;
	private ContainerPartVrsnDAO containerPartVrsnDAO;
	private ContainerDAO containerDAO;
	private PartUsageProductViewDAO partUsageProductViewDAO;
	private PartVrsnViewDAO partVrsnViewDAO;
	/**
	 * Sends the batchUpdatePartVrsnJob message to batchUpdatePartVrsnQueue from updatePart and
	 * batchSetEndDate; in both places a send failure is logged and not rethrown.
	 */
	private GenericMessageSender genericMessageSender;
	private CarrierLanguageDAO carrierLanguageDAO;
	private LanguageSupportDAO languageSupportDAO;


	/**
	 * Fills the version's base weight and base maximum weight by converting its weight and maximum
	 * weight from the version's weight unit to the StandardUOM preference. It returns without
	 * changes when the preference cannot be read or is null or empty, when the version has no
	 * weight unit, or when the unit's trimmed abbreviation is empty. A null weight gives a base
	 * value of zero: weight null and maximum 12 give base 0 and the converted 12.
	 */
	private void convertWeightToStandard(SessionContext sessionContext, PartVrsn partVrsn)
	{
		String standardWeightUnit = null;
		try
		{
			// The preference value is cast to String. A GenericBusinessException from the lookup
			// is swallowed, so the insert or update still goes ahead with the base weights left as
			// they were.
			standardWeightUnit = (String) preferenceManager.findPreference(sessionContext).getPreferenceValue
			("StandardUOM");			
		}
		catch(GenericBusinessException exception)
		{
			return;
		}		
		if(standardWeightUnit != null && standardWeightUnit.length() > 0)
		{
			UnitOfMeasure weightUom = partVrsn.getUomByWeightUomId();
			if(weightUom == null)
			{
				return;
			}
			// Trimmed, so an abbreviation made only of spaces skips the conversion.
			String weightUnit = weightUom.getAbbreviation().trim();
			if(weightUnit.length() > 0)
			{
				UnitOfMeasureUtil unitConverter = new UnitOfMeasureUtil();
				// The value goes through double and back to BigDecimal, so the base values have
				// double precision rather than the scale of the entered weight.
				partVrsn.setPartBaseWeight(BigDecimal.valueOf(partVrsn.getPartWeight() == null ? 0d : unitConverter.convert(partVrsn.getPartWeight().doubleValue(), weightUnit,standardWeightUnit)));
				partVrsn.setPartBaseMaxWeight(BigDecimal.valueOf(partVrsn.getPartMaxWeight() == null ? 0d : unitConverter.convert(partVrsn.getPartMaxWeight().doubleValue(), weightUnit,standardWeightUnit)));
			}	
		}
		else
			return;
	}

	public <T> GPPart getPartById(Long id)
	{
		return getPartDao().getById(id);
	}

	public <T> PartVrsn getPartVrsnById(Long id)
	{
		return getPartVrsnDao().getById(id);
	}

	/**
	 * Inserts a new part with its one version. The part gets the ITEM container type and the PART
	 * part type, and the audit fields come from the session. Unless isFromCopy is true, language
	 * rows are also created from the version's first and second part numbers under the carrier's
	 * default languages. isFromCopy is unboxed, so it must not be null. A
	 * ConstraintViolationException inside the try becomes PART_NUMBER_ALREADY_EXISTS with the part
	 * number.
	 */
	public InsertResponse insertPart(SessionContext sessionContext,PartVrsn partVrsn,final Boolean isFromCopy) throws PartsCatalogException{
		Long partId = null;
		List<ContainerType> containerTypeList = new ArrayList<ContainerType>();			
		ContainerType containerType = null;
		GPPart part = null;
		if(partVrsn != null)
		{
			// Runs before persisting, so the stored base weights are the entered weights expressed
			// in the standard unit.
			convertWeightToStandard(sessionContext, partVrsn);
			try
			{				
				// The part's version set is replaced by a set holding only this version, so
				// persisting the part writes this version with it.
				Set<PartVrsn> set = new HashSet<PartVrsn>();
				set.add(partVrsn);	
				partVrsn.getGpPart().setPartVrsns(set);				
				if(partVrsn.getPartClassOfSvcs() != null )
				{
					for(PartClassOfSvc partClassOfSvc : partVrsn.getPartClassOfSvcs())
					{
						// Each class-of-service row is pointed at both the part and this version,
						// so the links come from this object graph when it is inserted.
						partClassOfSvc.setGpPart(partVrsn.getGpPart());
						partClassOfSvc.setPartVrsn(partVrsn);
					}
				}				

				// Every returned type whose code equals ITEM, ignoring case, is assigned in turn,
				// so when several match the last one wins. When none match, the part keeps
				// whatever container type it already had.
				containerTypeList = containerTypeDAO.findContainerTypeByCode(sessionContext, "ITEM");	
				Iterator<ContainerType> iterator  =  containerTypeList.iterator();
				while(iterator.hasNext()){
					containerType = new ContainerType();
					containerType = iterator.next();
					if(containerType != null && containerType.getContainerTypeCode().equalsIgnoreCase("ITEM")){
						partVrsn.getGpPart().setContainerType(containerType);
					}
				}

				GPPartType partType = getGpPartTypeDAO().findPartTypeByCode(sessionContext, "PART");
				partVrsn.getGpPart().setGpPartType(partType);
				// Created and updated stamps and user names are both set to now and the session
				// user.
				partVrsn.setCreatedDate(DateUtil.getCurrentTimeStamp());
				partVrsn.setCreatedByUserName(sessionContext.getUserName());	
				partVrsn.setUpdatedDate(DateUtil.getCurrentTimeStamp());
				partVrsn.setUpdatedByUserName(sessionContext.getUserName());	
				partVrsn.setCarrierId(sessionContext.getCarrierId());
														
				// The insert returns the new part id. Reloading by that id gives the part used for
				// the version lookup in the response.
				partId = getPartDao().insert(sessionContext, partVrsn.getGpPart());
				part = getPartDao().getById(partId);

				// Copies skip this block, so a copied part gets no language rows here.
				if(!isFromCopy)
				{
					List<CarrierLanguage> defaultLanguages =  getCarrierLanguageDAO().getDefaultLanguages(sessionContext);			
					CarrierLanguage firstDefault = null;
					CarrierLanguage secondDefault = null;
					// When more than one carrier language carries a flag, the last flagged one in
					// list order fills that slot. An empty list leaves both slots null.
					for (CarrierLanguage cl : defaultLanguages) {
						if(cl.getIsDefault().longValue() == 1L){
							firstDefault = cl;
						}
						if(cl.getSecondDefault().longValue() == 1L){
							secondDefault = cl;
						}
					}				

					// The part is read back so that its versions carry the ids the language rows
					// reference through setPartVrsnId.
					GPPart insertedPart = getPartDao().findGPPartByIdWithType(sessionContext, partId);
					Set<PartVrsn> partVrsns = insertedPart.getPartVrsns();

					List<LanguageSupport> partLanguages = new ArrayList<LanguageSupport>();
					LanguageSupport lng = null;
					// For each version, a non-null, non-empty first part number yields a row in
					// the first default language. A non-empty second part number yields a row in
					// the second default language, or in the first when there is no second
					// default. A version with both numbers gives two rows, with name and
					// description taken from the matching fields.
					for (PartVrsn pv : partVrsns) {
						if(pv.getPartNo() != null && !"".equals(pv.getPartNo())){
							lng = new LanguageSupport();
							lng.setLanguage(firstDefault);
							lng.setPartVrsnId(pv.getId());
							lng.setCode(pv.getPartNo());
							lng.setName(pv.getPartName());
							lng.setDescription(pv.getPartDesc());
							lng.setCreatedDate(DateUtil.getCurrentTimeStamp());
							lng.setCreatedByUserName(sessionContext.getUserName());
							lng.setUpdatedDate(DateUtil.getCurrentTimeStamp());
							lng.setUpdatedByUserName(sessionContext.getUserName());
							lng.setCarrierId(sessionContext.getCarrierId());
							partLanguages.add(lng);
						}
						if(pv.getPartNo2() != null && !"".equals(pv.getPartNo2())){
							lng = new LanguageSupport();
							lng.setLanguage((secondDefault != null)?secondDefault:firstDefault);
							lng.setPartVrsnId(pv.getId());
							lng.setCode(pv.getPartNo2());
							lng.setName(pv.getPartName2());
							lng.setDescription(pv.getPartDesc2());
							lng.setCreatedDate(DateUtil.getCurrentTimeStamp());
							lng.setCreatedByUserName(sessionContext.getUserName());
							lng.setUpdatedDate(DateUtil.getCurrentTimeStamp());
							lng.setUpdatedByUserName(sessionContext.getUserName());
							lng.setCarrierId(sessionContext.getCarrierId());						
							partLanguages.add(lng);							
						}
					}

					// The DAO is called only when at least one row was built, so versions without
					// part numbers insert nothing.
					if(partLanguages.size() > 0){
						getLanguageSupportDAO().insertLanguages(sessionContext, partLanguages);
					}
				}
			}
			catch(ConstraintViolationException exception)
			{					
				// Any constraint violation raised in the try block is reported as a duplicate part
				// number.
				throw new PartsCatalogException("PART_NUMBER_ALREADY_EXISTS",
						new Object[]{partVrsn.getPartNo()},exception);

			}			 	
		}
		// The response holds two objects, in order: the version view found by the version id, and
		// the result of the version lookup for the reloaded part. Both are read after the insert.
		List<Object> partVrsnViews = new ArrayList<Object>();
		partVrsnViews.add(getPartVrsnViewDAO().findPartVrsnViewById(sessionContext, partVrsn.getId()));
		partVrsnViews.add(getPartVrsnDao().getPartVrsnByGPPart(sessionContext, part));		
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setDomainObjects(new ArrayList<Object>(partVrsnViews));
		// The reported id is the one the version object holds after the insert.
		insertResponse.setObjectIds(new Long[] { partVrsn.getId() });
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PARTS_CATALOG_PART_INSERT_SUCCESSFUL", new Object[0]));		
		return insertResponse;
	}

	/**
	 * Saves an edited version over its stored part and flags what changed. It compares the stored
	 * version with the edited one for base weight, base maximum weight, effective and end dates,
	 * and the sellable flag. A date change is refused with IMPACTED_PARENT_CONTAINERS when the
	 * container DAO returns parent containers for the new dates, and the response inside the
	 * exception lists them. After the save, a sellable change either updates containers inline or
	 * is left to the batch job, and any change sends one batch job message.
	 */
	public UpdateResponse updatePart(SessionContext sessionContext, PartVrsn partVrsn) throws PartsCatalogException{ 
		GPPart part = null;
		boolean isWeightModified = false;
		boolean isMaxWeightModified = false;
		boolean isDateModified = false;
		boolean isSellableModified = false;
		Double oldPartBaseWt = null;
		Double oldPartBaseMaxWt = null;
		Double newPartBaseWt = null;
		Double newPartBaseMaxWt = null;
		Double oldPartBaseWtFormated = null;
		Double newPartBaseWtFormated = null;
		PartVrsn existingPartVrsn = null;
		Integer isSellableOldVal = null;
		Integer isSellableNewVal = null;
		List<ContainerVrsnView> invalidParentsList = null;

		try
		{      		   
			// One timestamp is taken for the updated date of this edit.
			Timestamp currentTimeStamp = DateUtil.getCurrentTimeStamp();	
			partVrsn.setUpdatedDate(currentTimeStamp);
			// the client sends the part back as a reference holding its id: the stored part is updated
			partVrsn.setGpPart(getPartDao().findById(partVrsn.getGpPart().getId(), false));
			// Converting here, before the comparison below, means the new base weights being
			// compared are already in the standard unit.
			convertWeightToStandard(sessionContext, partVrsn);
			if(partVrsn.getPartClassOfSvcs() != null )
			{
				for(PartClassOfSvc partClassOfSvc : partVrsn.getPartClassOfSvcs())
				{
					partClassOfSvc.setGpPart(partVrsn.getGpPart());
					partClassOfSvc.setPartVrsn(partVrsn);
				}
			}
			
			// Fetched before the update, so its values are the old ones. When it is not found, no
			// change flag is set and the date check is skipped.
			existingPartVrsn = getPartVrsnDao().findById(partVrsn.getId(),false);
			if(existingPartVrsn!=null){
				// Base weights are compared as Double values, so a change of scale alone, such as
				// 2.0 to 2.00, does not count as modified.
				oldPartBaseWt = existingPartVrsn.getPartBaseWeight().doubleValue();
				oldPartBaseMaxWt = existingPartVrsn.getPartBaseMaxWeight().doubleValue();
				newPartBaseWt = partVrsn.getPartBaseWeight().doubleValue();
				newPartBaseMaxWt = partVrsn.getPartBaseMaxWeight().doubleValue();
				
				if (!oldPartBaseWt.equals(newPartBaseWt))
				{					
					isWeightModified = true;		
				}

				if (!oldPartBaseMaxWt.equals(newPartBaseMaxWt))
				{					
					isMaxWeightModified = true;		
				}
			}

			if(existingPartVrsn!=null){
				// Dates are compared as GMT calendar days, so moving the time within the same day
				// is not a date change.
				if (DateUtil.compareDateWithoutTime(DateUtil.getGMTDate(existingPartVrsn.getEffDate()),DateUtil.getGMTDate(partVrsn.getEffDate()))!=0) 
					isDateModified = true;

				// The end date counts as changed when both exist and differ by day, or when
				// exactly one of the two is null. Both null means unchanged.
				if(existingPartVrsn.getEndDate() != null && partVrsn.getEndDate() != null){
					if (DateUtil.compareDateWithoutTime(DateUtil.getGMTDate(existingPartVrsn.getEndDate()),DateUtil.getGMTDate(partVrsn.getEndDate()))!=0) 
						isDateModified = true;
				}
				else if(existingPartVrsn.getEndDate() != null && partVrsn.getEndDate() == null){
					isDateModified = true;
				}
				else if(existingPartVrsn.getEndDate() == null && partVrsn.getEndDate() != null){
					isDateModified = true;
				}

				// A null sellable flag is read as 0 on both sides, so going from null to 0 is not
				// a change.
				isSellableOldVal = (existingPartVrsn.getIsSellable()==null)?0:existingPartVrsn.getIsSellable().intValue();
				isSellableNewVal = (partVrsn.getIsSellable()==null)?0:partVrsn.getIsSellable().intValue();

				if(isDateModified){
					// The check runs only when a date changed, against the part id with the new
					// effective and end dates.
					invalidParentsList = getContainerDAO().checkInvalidParentContainers(sessionContext, partVrsn.getGpPart().getId(), partVrsn.getEffDate(), partVrsn.getEndDate());
					if(invalidParentsList != null && invalidParentsList.size() > 0){
						UpdateResponse editPartResponse = new UpdateResponse();
						editPartResponse.setDomainObjects(invalidParentsList);
						// This exception is not a ConstraintViolationException, so it passes the
						// catch below unchanged and reaches the caller before any update is made.
						throw new PartsCatalogException("IMPACTED_PARENT_CONTAINERS",
								new Object[]{partVrsn.getPartNo()},new Exception(),"invalidContents", editPartResponse);
					}
				}
			}
			// The loaded part's version set is cleared and then replaced with a set holding only
			// the edited version, so the part update carries this version.
			partVrsn.getGpPart().getPartVrsns().clear();
			Set<PartVrsn> partVersion = new HashSet<PartVrsn>();
			partVersion.add(partVrsn);
			partVrsn.getGpPart().setPartVrsns(partVersion);
			part =  getPartDao().update(sessionContext, partVrsn.getGpPart(),true);
		}
		catch(ConstraintViolationException exception)
		{
			// A violation of this one named foreign-key constraint maps to
			// PART_CLASS_OF_SERVICE_FOUND_CHILD. Any other constraint violation is reported as a
			// duplicate part number.
			if(exception.getConstraintName().equalsIgnoreCase("GP4DEV.FK_CONT_VRSN_PART_ID_CLASS_SVC"))
			{
				throw new PartsCatalogException("PART_CLASS_OF_SERVICE_FOUND_CHILD");
			}
			else{
				throw new PartsCatalogException("PART_NUMBER_ALREADY_EXISTS",
						new Object[]{partVrsn.getPartNo()},exception);
			}

		}
		// Reloaded after the update, so the response holds the part's versions as stored.
		part = partDao.findPartById(sessionContext, part.getId());
		
		// When the sellable flag changed, the usage count decides. Below 100, containers are
		// updated right away; 100 or more sets isSellableModified so the batch job does it; a null
		// count does neither. For example, 40 usages update inline and 250 usages go to the job.
		if (isSellableOldVal != isSellableNewVal){
			Long partUsageCount = getContainerPartVrsnDAO().fetchPartUsageCount(sessionContext,partVrsn.getId());
			if(partUsageCount != null){
				if(partUsageCount < 100)
				{
					try{
						getContainerDAO().updateContainerIsSellableByPartVrsn(sessionContext, partVrsn.getId());
					}
					catch (Exception ex)
					{
						// Any failure of the inline container update becomes
						// ISSELLABLE_UPDATE_FAILED, and the part update above has already been
						// issued by then.
						throw new PartsCatalogException("ISSELLABLE_UPDATE_FAILED",
								new Object[]{partVrsn.getPartNo()},new Exception());
					}
				}
				else{
					isSellableModified = true;
				}	
			}
		}
		
		// A single message covers all four flags. The job receives which of them changed, together
		// with this part id, the user and the carrier.
		if(isWeightModified || isDateModified || isMaxWeightModified|| isSellableModified)
		{
			
			List<Long> gpPartIds = new ArrayList<Long>();
			gpPartIds.add(part.getId());
			
			JobMessage jobMessage = new JobMessageImpl();
			jobMessage.setJobName("batchUpdatePartVrsnJob");
			jobMessage.setSplitType("SPLIT_JOB");
			jobMessage.setJobSplitterName("batchUpdatePartVrsnSplitter");
			Map<String, Object> batchJobMap = new HashMap<String, Object>();
			// False marks this as a part edit. batchSetEndDate sends the same job with true and an
			// end_date entry, which this message does not carry.
			batchJobMap.put("is_from_set_end_date", false);
			batchJobMap.put("gp_part_ids", gpPartIds);
			batchJobMap.put("is_weight_Modified", isWeightModified);
			batchJobMap.put("is_date_modified", isDateModified);
			batchJobMap.put("is_max_weight_modified", isMaxWeightModified);
			batchJobMap.put("is_sellable_modified", isSellableModified);		
			batchJobMap.put("user_name", sessionContext.getUserName());
			batchJobMap.put("carrier_id", sessionContext.getCarrierId());
			jobMessage.setJobParams(batchJobMap);
			try {
				// The send failure is caught here, so the update still returns its success
				// response even when no job was queued.
				genericMessageSender.sendMessage("batchUpdatePartVrsnQueue", new GenericMessageCreator((Serializable) jobMessage));
			} catch (Exception e) {
				if (logger.isEnabledFor(Level.WARN)) {
					logger.warn("Batch Update Part Vrsn failed ");
				}
				logger.error(e);
				e.printStackTrace();
			}
		}
		UpdateResponse updateResponse = new UpdateResponse();
		// The returned domain objects are the reloaded part's versions, not the input object.
		updateResponse.setDomainObjects(new ArrayList<Object>(part.getPartVrsns()));
		updateResponse.setUpdatedIds(new Long[] { partVrsn.getId() });
		updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PARTS_CATALOG_PART_UPDATE_SUCCESSFUL", new Object[0]));	
		return updateResponse;
	}

	/**
	 * Asks the part DAO which of the given part ids are associated, and wraps any exception in a
	 * GenericBusinessException with no message code. deleteParts searches the result with
	 * Arrays.binarySearch, which needs the ids in ascending order.
	 */
	private Long[] assertAssociatedObjects(final SessionContext sessionContext, final Long[] ids) throws GenericBusinessException
	{
		Long[] associtedIds = new Long[0];
		try{
			associtedIds= partDao.findPartAssociation(sessionContext, ids);
		}catch(Exception e)
		{
			throw new GenericBusinessException(null,null,e);
		}
		return associtedIds;
	}

	/**
	 * Deletes the parts behind the given version ids, each version id first being mapped to its
	 * part id. When no part is associated, it removes image usages, language rows and notes for
	 * every version, updates each part's version, and deletes all the parts. When some are
	 * associated, only the others are deleted that way. The associated ones come back as undeleted
	 * version ids, with a message naming them that depends on whether their container link has
	 * ended.
	 */
	public DeleteResponse deleteParts(final SessionContext sessionContext, final Long[] partVrsnIds) throws GenericBusinessException
	{
		String[] exceptionCodes = {"PART_INVALID_OBJECT","PART_DELETE_FAILED","EXCEPTION_PARTS_CATALOG_PART_DELETE_SUCCESSFUL","EXCEPTION_PARTS_CATALOG_PART_DELETE_PARTIAL"};
		List<Long> partIdList = new ArrayList<Long>();
		PartVrsn partVrsn = null;
		// Maps the part id as a string to the version id as a string, so associated part ids can
		// be turned back into version ids for the response. When two versions share one part, only
		// the last one is kept.
		Map<String,String> partVrsnMap = new HashMap<String,String>();
		for(int i=0; i< partVrsnIds.length ; i++)
		{
			// Each id must name an existing version, because its part is read straight away.
			partVrsn = partVrsnDao.findById(partVrsnIds[i], false);
			partIdList.add(partVrsn.getGpPart().getId());
			partVrsnMap.put(partVrsn.getGpPart().getId().toString(), partVrsnIds[i].toString());
		}

		Long[] partIds = partIdList.toArray(new Long[0]);
		ContainerContents containerContents = null;
		Calendar effcalendar = Calendar.getInstance();
		effcalendar.set(Calendar.HOUR_OF_DAY, 0);
		effcalendar.set(Calendar.MINUTE, 0);
		effcalendar.set(Calendar.SECOND, 0);
		effcalendar.set(Calendar.MILLISECOND, 0);
		Calendar endCalendar = Calendar.getInstance();
		endCalendar.set(Calendar.HOUR_OF_DAY, 0);
		endCalendar.set(Calendar.MINUTE, 0);
		endCalendar.set(Calendar.SECOND, 0);
		endCalendar.set(Calendar.MILLISECOND, 0);
		Long[] associtedIds = assertAssociatedObjects(sessionContext,partIds);
		// When some parts are associated, only the unassociated ones are deleted in this branch.
		if(associtedIds.length > 0)
		{
			DeleteResponse deleteResponse = null;
			// Sized by subtraction, which assumes every associated id appears exactly once among
			// the requested part ids. With 5 parts of which 2 are associated, the 3 slots are
			// filled by the ids the binary search does not find.
			Long[] nonAssocitedIds = new Long[partIds.length-associtedIds.length];
			if(nonAssocitedIds.length > 0)
			{
				int j=0;
				for(int i=0;i<partIds.length;i++)
				{
					Long id = partIds[i];
					int k = Arrays.binarySearch(associtedIds, id);
					if(k<0)
					{
						nonAssocitedIds[j++] = id ;
					}
				}				

				// Each version is updated before its part is deleted, and its image usages, language
				// rows and notes are removed, so the part delete that follows does not leave dependent
				// rows behind.
				for(Long ids : nonAssocitedIds){
					Long partVrsnId = partVrsnDao.fetchPartVrsnIdByGPPartId(sessionContext, ids);
					getImageLibraryManager().deleteImageUsage(sessionContext, partVrsnId, "PART");
					getLanguageSupportDAO().deleteLanguagesByPartId(sessionContext, partVrsnId);
					getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext, partVrsnId, "PART_VRSN.HAS_PART_NOTES");
					partVrsnDao.updateBeforeDelete(sessionContext, partVrsnDao.findById(partVrsnId,true));
				}	
				
				deleteResponse =  super.delete(sessionContext, nonAssocitedIds, partDao, exceptionCodes, GenericBusinessException.class, true);
				// When fewer ids come back deleted than were sent, that partial response is
				// returned at once and the associated parts are not reported.
				if(deleteResponse.getDeletedIds().length != nonAssocitedIds.length)
				{
					return deleteResponse;
				}
			}

			MessageImpl message = null;
			// When every requested part was associated, no delete ran, so an empty response for
			// the version class is built here.
			if(deleteResponse == null)
			{
				deleteResponse = new DeleteResponse(partVrsnDao.getPersistentClass());
			}			

			List<Long> associtedVrsnIds = new ArrayList<Long>(associtedIds.length);
			List<Long> containerAssocitedVrsnIds = new ArrayList<Long>(associtedIds.length);
			String inactiveContainerParts = "";
			// An associated part with active containers is reported as plainly associated.
			// Otherwise its container contents decide. A container version whose end date is
			// before now puts it in the container list. A later or missing end date, or no
			// contents at all, leaves it associated. Contents without a container version put it
			// in neither list.
			for(int k=0;k<associtedIds.length;k++)
			{	
				boolean anyActiveContainers = getContainerDAO().checkActiveContainersByBaseGPPart(sessionContext,associtedIds[k]);
				if(anyActiveContainers){
					associtedVrsnIds.add(Long.valueOf(partVrsnMap.get(associtedIds[k].toString())));
				}
				else{
					containerContents = getContainerContentsDAO().fetchContainerContentsByGPPart(sessionContext, associtedIds[k]);					
					if(containerContents != null ){
						if(containerContents.getContainerVrsn()!= null){
							// The comparison is between the current moment and the container
							// version's end date, both with their times, because setTime
							// overwrites the midnight values set above.
							effcalendar.setTime(new Date());
							effcalendar.add(Calendar.DATE,0);
							if(containerContents.getContainerVrsn().getEndDate() != null){
								endCalendar.setTime(containerContents.getContainerVrsn().getEndDate());
								endCalendar.add(Calendar.DATE,0);
								if(endCalendar.compareTo(effcalendar) < 0){
									containerAssocitedVrsnIds.add(Long.valueOf(partVrsnMap.get(associtedIds[k].toString())));
								}
								else{
									associtedVrsnIds.add(Long.valueOf(partVrsnMap.get(associtedIds[k].toString())));
								}
							}
							else{
								associtedVrsnIds.add(Long.valueOf(partVrsnMap.get(associtedIds[k].toString())));
							}
						}
					}
					else{
						associtedVrsnIds.add(Long.valueOf(partVrsnMap.get(associtedIds[k].toString())));
					}					
				}
			}

			// There are three message cases. Both lists non-empty gives the partial-for-container
			// text with the associated parts spliced in. Only container-linked parts gives the
			// container-only text. No container-linked parts gives the plain partial text. The
			// undeleted ids are the container-linked versions in the first two cases and the
			// associated versions in the last.
			if(containerAssocitedVrsnIds.size() > 0){
				if(associtedVrsnIds.size() > 0)
				{
					inactiveContainerParts = partVrsnDao.getKeyColumnValues(associtedVrsnIds.toArray(new Long[0]));
					message = I18NUtil.getDetailedMessage("EXCEPTION_PARTS_CATALOG_PART_DELETE_PARTIAL_FOR_CONTAINER", new Object[]{partVrsnDao.getKeyColumnValues(containerAssocitedVrsnIds.toArray(new Long[0]))});
					//splice the still associated part numbers into the second clause of the message
					String str[] = message.getMessage().split("and");
					// split takes a regular expression and cuts at every match, including matches
					// inside words. Only the text before the first "and", then the text between it
					// and the next "can", and the text up to the following "can" are kept. For
					// example, "X and Y can Z" becomes "X And Y [list] can  Z".
					String firstString = str[0];
					String splitStr[] = str[1].split("can");			  
					message.setMessage(firstString + "And"+ splitStr[0] + "[" +inactiveContainerParts+ "]" + " can "+ splitStr[1]);
					deleteResponse.setUndeletedIds(containerAssocitedVrsnIds.toArray(new Long[0]));
				}
				else{	    
					message = I18NUtil.getDetailedMessage("EXCEPTION_PARTS_CATALOG_PART_DELETE_PARTIAL_FOR_CONTAINER_ONLY", new Object[]{partVrsnDao.getKeyColumnValues(containerAssocitedVrsnIds.toArray(new Long[0]))});
					deleteResponse.setUndeletedIds(containerAssocitedVrsnIds.toArray(new Long[0]));
				}
			}
			else{
				message = I18NUtil.getDetailedMessage("EXCEPTION_PARTS_CATALOG_PART_DELETE_PARTIAL",new Object[]{partVrsnDao.getKeyColumnValues(associtedVrsnIds.toArray(new Long[0]))});
				deleteResponse.setUndeletedIds(associtedVrsnIds.toArray(new Long[0]));
			}
			// The response is named after the version class, matching the version ids it reports.
			deleteResponse.setDomainObjectName(getPartVrsnDao().getPersistentClass().getName());			
			deleteResponse.setDetailedMessage(message);
			return deleteResponse;
		}
		//Image disassociation
		int imageUsageCount=0;
		for(int i=0; i< partVrsnIds.length ; i++)
		{
			// Usages are deleted only for versions that have any, counted through the image
			// library manager's DAO.
			imageUsageCount = getImageLibraryManager().getImageUsageDAO().findImageUsageCountByEntityId(partVrsnIds[i]);
			if(imageUsageCount > 0)
			{
				getImageLibraryManager().deleteImageUsage(sessionContext, partVrsnIds[i],"PART");
			}
		}	

		//delete part language and notes
		for(int i=0; i< partVrsnIds.length ; i++)
		{
			getLanguageSupportDAO().deleteLanguagesByPartId(sessionContext, partVrsnIds[i]);
			getNotesEntityDAO().deleteNotesEntityByEntityId(sessionContext, partVrsnIds[i], "PART_VRSN.HAS_PART_NOTES");
		}
		
		//update part versions before delete parts
		for(Long ids : partIds){
			// The version id is looked up from each part id here, while the loops above used the
			// requested version ids directly.
			Long partVrsnId = partVrsnDao.fetchPartVrsnIdByGPPartId(sessionContext, ids);
			partVrsnDao.updateBeforeDelete(sessionContext, partVrsnDao.findById(partVrsnId,true));
		}	
		
		// All requested parts are deleted in one call, after their dependent rows are gone.
		return super.delete(sessionContext, partIds, partDao, exceptionCodes, GenericBusinessException.class, true);
	}

	/**
	 * Delegates to insertPart with isFromCopy true, which skips the language rows, then replaces
	 * the success message with the copy message. A duplicate part number fails here just as it
	 * does on insert.
	 */
	public InsertResponse copyPart(SessionContext sessionContext,PartVrsn partVrsn) throws PartsCatalogException{

		InsertResponse insertResponse = new InsertResponse();
		// the copy gets a new version and new class-of-service rows, not the fetched ones
		partVrsn.setId(-1L);
		if(partVrsn.getPartClassOfSvcs() != null)
		{
			for(PartClassOfSvc partClassOfSvc : partVrsn.getPartClassOfSvcs())
			{
				partClassOfSvc.setId(-1L);
			}
		}
		insertResponse = insertPart(sessionContext,partVrsn,true);
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_PARTS_CATALOG_PART_COPY_SUCCESSFUL", new Object[0]));
		return insertResponse;
	}

	/**
	 * Returns null for a null part. Otherwise it returns the counts from the usage view DAO, and
	 * any failure is wrapped as FETCH_PART_USAGE_COUNT_FAILED carrying the part number.
	 */
	public List<Long> fetchUsageCount(SessionContext sessionContext,GPPart gpPart) throws GenericBusinessException{
		if (gpPart == null) {
			return null;
		}
		List<Long> usageCountOfPart = null;
		try {
			usageCountOfPart = getPartUsageProductViewDAO().fetchUsageCountByPart(sessionContext, gpPart);

		} catch (Exception exception) {			
			exception.printStackTrace();
			throw new PartsCatalogException("FETCH_PART_USAGE_COUNT_FAILED",new Object[] { gpPart.getGpPartNo() },exception);
		}

		return usageCountOfPart;
	}
	
	/**
	 * Same as fetchUsageCount, but through fetchUsageCountByPartCatPortal, and with the same error
	 * code on failure.
	 */
	public List<Long> fetchUsageCountCatPortal(SessionContext sessionContext,GPPart gpPart) throws GenericBusinessException{
		if (gpPart == null) {
			return null;
		}
		List<Long> usageCountOfPart = null;
		try {
			usageCountOfPart = getPartUsageProductViewDAO().fetchUsageCountByPartCatPortal(sessionContext, gpPart);
		} catch (Exception exception) {			
			exception.printStackTrace();
			throw new PartsCatalogException("FETCH_PART_USAGE_COUNT_FAILED",new Object[] { gpPart.getGpPartNo() },exception);
		}

		return usageCountOfPart;
	}

	/**
	 * Queues one batch job to set the end date on the listed parts, keeping only parts whose
	 * invalid-container count at that end date is zero. Parts with a positive count are left out
	 * silently; fetchIgnoredPartGpIds returns exactly those. Nothing is sent when no part
	 * qualifies, and a send failure is only logged. Despite its name, the list holds part ids.
	 */
	public void batchSetEndDate(ArrayList<Integer> gpPartIds, Date endDate,
			SessionContext sessionContext) 
	{
		ArrayList<Long> gpPartVrsnIds = new ArrayList<Long>();
		for (Object id : gpPartIds) {
			Integer gpPartId = ((Number) id).intValue(); // AMF fills the list with Integer or Double values
			Long count =  getPartVrsnDao().checkInvalidContainers(gpPartId, endDate, sessionContext);
			if(count == 0){
				gpPartVrsnIds.add(gpPartId.longValue());
			}
		}
		if(gpPartVrsnIds.size() > 0){
			JobMessage jobMessage = new JobMessageImpl();
			jobMessage.setJobName("batchUpdatePartVrsnJob");
			jobMessage.setSplitType("SPLIT_JOB");
			jobMessage.setJobSplitterName("batchUpdatePartVrsnSplitter");
			Map<String, Object> batchJobMap = new HashMap<String, Object>();
			// Unlike the message from updatePart, this one flags only a date change and also
			// carries end_date.
			batchJobMap.put("is_from_set_end_date", true);
			batchJobMap.put("gp_part_ids", gpPartVrsnIds);
			batchJobMap.put("is_weight_Modified", false);
			batchJobMap.put("is_date_modified", true);
			batchJobMap.put("is_max_weight_modified", false);
			batchJobMap.put("is_sellable_modified", false);
			batchJobMap.put("end_date", endDate);
			batchJobMap.put("user_name", sessionContext.getUserName());
			batchJobMap.put("carrier_id", sessionContext.getCarrierId());
			jobMessage.setJobParams(batchJobMap);
			try {
				genericMessageSender.sendMessage("batchUpdatePartVrsnQueue", new GenericMessageCreator((Serializable) jobMessage));
			} catch (Exception e) {
				if (logger.isEnabledFor(Level.WARN)) {
					logger.warn("Batch Update Part Vrsn failed ");
				}
				logger.error(e);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Uses the same filter as batchSetEndDate, but returns the part ids whose invalid-container
	 * count is above zero, that is, the ones batchSetEndDate skips for the same end date. For
	 * example, ids 7 and 9 with counts 0 and 3 give [9].
	 */
	public List<Long> fetchIgnoredPartGpIds(ArrayList<Integer> gpPartIds, Date endDate,
			SessionContext sessionContext) 
	{
		ArrayList<Long> gpPartVrsnIds = new ArrayList<Long>();		
		for (Object id : gpPartIds) {
			Integer gpPartId = ((Number) id).intValue();
			Long count =  getPartVrsnDao().checkInvalidContainers(gpPartId, endDate, sessionContext);
			if(count > 0){
				gpPartVrsnIds.add(gpPartId.longValue());
			}
		}		
		return gpPartVrsnIds ;
	}

	/**
	 * This and the next two label lookups pass straight to the flight schedule daily product DAO.
	 */
	public List<ViewLabelVO> getLabels(SessionContext sessionContext,Long[] flightSchDailyProdIds){		
		return flightScheduleDailyProductDAO.getLabels(sessionContext,flightSchDailyProdIds);
	}

	public List<String> getViewLabels(SessionContext sessionContext,Long[] flightSchDailyProdIds){		
		return flightScheduleDailyProductDAO.getViewLabels(sessionContext,flightSchDailyProdIds);
	}

	public List<LabelData> getLabelFiles(SessionContext sessionContext,Long[] labelDataIds){		
		return flightScheduleDailyProductDAO.getLabelFiles(sessionContext,labelDataIds);
	}

	/**
	 * The fields are filled only through these setters. Some business methods read partDao and
	 * partVrsnDao directly and others go through the getters, so an overridden getter affects only
	 * the calls that use it.
	 */
	public PartDao getPartDao() {
		return partDao;
	}

	public void setPartDao(PartDao partDao) {
		this.partDao = partDao;
	}

	public SupplierDAO getSupplierDAO() {
		return supplierDAO;
	}

	public void setSupplierDAO(SupplierDAO supplierDAO) {
		this.supplierDAO = supplierDAO;
	}

	public GPPartTypeDAO getGpPartTypeDAO() {
		return gpPartTypeDAO;
	}

	public void setGpPartTypeDAO(GPPartTypeDAO gpPartTypeDAO) {
		this.gpPartTypeDAO = gpPartTypeDAO;
	}

	public ShapeTypeDao getShapeTypeDao() {
		return shapeTypeDao;
	}

	public void setShapeTypeDao(ShapeTypeDao shapeTypeDao) {
		this.shapeTypeDao = shapeTypeDao;
	}

	public PartCategoryDAO getPartCategoryDAO() {
		return partCategoryDAO;
	}

	public void setPartCategoryDAO(PartCategoryDAO partCategoryDAO) {
		this.partCategoryDAO = partCategoryDAO;
	}

	public PartSectorUsageDAO getPartSectorUsageDAO() {
		return partSectorUsageDAO;
	}

	public void setPartSectorUsageDAO(PartSectorUsageDAO partSectorUsageDAO) {
		this.partSectorUsageDAO = partSectorUsageDAO;
	}

	public ImageLibraryDAO getImageLibraryDAO() {
		return imageLibraryDAO;
	}

	public void setImageLibraryDAO(ImageLibraryDAO imageLibraryDAO) {
		this.imageLibraryDAO = imageLibraryDAO;
	}

	public ImageUsageDAO getImageUsageDAO() {
		return imageUsageDAO;
	}

	public void setImageUsageDAO(ImageUsageDAO imageUsageDAO) {
		this.imageUsageDAO = imageUsageDAO;
	}

	public ClassOfSvcDao getClassOfSvcDAO() {
		return classOfSvcDAO;
	}

	public void setClassOfSvcDAO(ClassOfSvcDao classOfSvcDAO) {
		this.classOfSvcDAO = classOfSvcDAO;
	}

	public UomDao getUomDAO() {
		return uomDAO;
	}

	public void setUomDAO(UomDao uomDAO) {
		this.uomDAO = uomDAO;
	}

	public FlightScheduleDailyProductDAO getFlightScheduleDailyProductDAO() {
		return flightScheduleDailyProductDAO;
	}

	public void setFlightScheduleDailyProductDAO(
			FlightScheduleDailyProductDAO flightScheduleDailyProductDAO) {
		this.flightScheduleDailyProductDAO = flightScheduleDailyProductDAO;
	}
	
	public CurrencyDao getCurrencyDAO() {
		return currencyDAO;
	}

	public void setCurrencyDAO(CurrencyDao currencyDAO) {
		this.currencyDAO = currencyDAO;
	}

	public GlobalDataManager getGlobalDataManager() {
		return globalDataManager;
	}

	public void setGlobalDataManager(GlobalDataManager globalDataManager) {
		this.globalDataManager = globalDataManager;
	}

	public NotesEntityDAO getNotesEntityDAO() {
		return notesEntityDAO;
	}

	public void setNotesEntityDAO(NotesEntityDAO notesEntityDAO) {
		this.notesEntityDAO = notesEntityDAO;
	}

	public PartVrsnDao getPartVrsnDao() {
		return partVrsnDao;
	}

	public void setPartVrsnDao(PartVrsnDao partVrsnDao) {
		this.partVrsnDao = partVrsnDao;
	}

	public void setPreferenceManager(PreferenceManager preferenceManager) {
		this.preferenceManager = preferenceManager;
	}

	public ContainerContentsDAO getContainerContentsDAO() {
		return containerContentsDAO;
	}

	public void setContainerContentsDAO(ContainerContentsDAO containerContentsDAO) {
		this.containerContentsDAO = containerContentsDAO;
	}
	public ImageLibraryManager getImageLibraryManager() {
		return imageLibraryManager;
	}

	public void setImageLibraryManager(ImageLibraryManager imageLibraryManager) {
		this.imageLibraryManager = imageLibraryManager;
	}

	public ContainerTypeDAO getContainerTypeDAO() {
		return containerTypeDAO;
	}

	public void setContainerTypeDAO(ContainerTypeDAO containerTypeDAO) {
		this.containerTypeDAO = containerTypeDAO;
	}

	public ContainerTypePartDAO getContainerTypePartDAO() {
		return containerTypePartDAO;
	}

	public void setContainerTypePartDAO(ContainerTypePartDAO containerTypePartDAO) {
		this.containerTypePartDAO = containerTypePartDAO;
	}	

	public ContainerPartVrsnDAO getContainerPartVrsnDAO() {
		return containerPartVrsnDAO;
	}

	public void setContainerPartVrsnDAO(ContainerPartVrsnDAO containerPartVrsnDAO) {
		this.containerPartVrsnDAO = containerPartVrsnDAO;
	}
	public ContainerDAO getContainerDAO() {
		return containerDAO;
	}

	public void setContainerDAO(ContainerDAO containerDAO) {
		this.containerDAO = containerDAO;
	}
	public PartUsageProductViewDAO getPartUsageProductViewDAO() {
		return partUsageProductViewDAO;
	}

	public void setPartUsageProductViewDAO(
			PartUsageProductViewDAO partUsageProductViewDAO) {
		this.partUsageProductViewDAO = partUsageProductViewDAO;
	}
	public GenericMessageSender getGenericMessageSender() {
		return genericMessageSender;
	}

	public void setGenericMessageSender(GenericMessageSender genericMessageSender) {
		this.genericMessageSender = genericMessageSender;
	}

	public PartVrsnViewDAO getPartVrsnViewDAO() {
		return partVrsnViewDAO;
	}

	public void setPartVrsnViewDAO(PartVrsnViewDAO partVrsnViewDAO) {
		this.partVrsnViewDAO = partVrsnViewDAO;
	}

	public CarrierLanguageDAO getCarrierLanguageDAO() {
		return carrierLanguageDAO;
	}

	public void setCarrierLanguageDAO(CarrierLanguageDAO carrierLanguageDAO) {
		this.carrierLanguageDAO = carrierLanguageDAO;
	}

	public LanguageSupportDAO getLanguageSupportDAO() {
		return languageSupportDAO;
	}

	public void setLanguageSupportDAO(LanguageSupportDAO languageSupportDAO) {
		this.languageSupportDAO = languageSupportDAO;
	}
}
