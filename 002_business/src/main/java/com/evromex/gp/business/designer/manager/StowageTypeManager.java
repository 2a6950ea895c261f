/*
 * Manages stowage types, their loading rules (the container types a type accepts) and the per-bay
 * rules copied from them. addLoadingRule stores one type rule per container type and then copies
 * each new rule onto the type's existing bays through
 * associateContainerTypeToStowageBayRuleForLoadingRule. insertStowageType and updateStowageType
 * keep a base weight capacity converted to a standard unit beside the entered one. On update, the
 * new space and weight limits are checked against each bay's largest module stowage before the
 * bays are changed. The delete and remove methods first ask ModuleContentDAO whether module
 * contents use the type or rule. All DAOs and the FleetManager come in through setters and must be
 * set before any method that uses them is called.
 */
package com.evromex.gp.business.designer.manager;

import com.evromex.gp.business.common.util.UnitOfMeasureUtil;
import com.evromex.gp.business.designer.dao.ContainerTypeDAO;
import com.evromex.gp.business.designer.dao.DrawingImageDAO;
import com.evromex.gp.business.designer.dao.StowageBayDAO;
import com.evromex.gp.business.designer.dao.StowageBayRuleDAO;
import com.evromex.gp.business.designer.dao.StowageTypeDAO;
import com.evromex.gp.business.designer.dao.StowageTypeRuleDAO;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.loader.dao.ModuleContentDAO;
import com.evromex.gp.business.loader.dao.ModuleStowageDAO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.i18n.MessageImpl;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.DrawingImage;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBayRule;
import com.evromex.gp.domain.StowageType;
import com.evromex.gp.domain.StowageTypeRule;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Keeps no state of its own beyond the injected collaborators, so one instance can serve any
 * session; each call takes its user name and carrier from the SessionContext it is given.
 */
public class StowageTypeManager extends AbstractManager {

	/**
	 * Injected DAOs, reached through their getters in most places, though a few methods read the
	 * fields directly; both ways see the same setter-assigned instance.
	 */
	private StowageTypeDAO stowageTypeDAO;
	private StowageTypeRuleDAO stowageTypeRuleDAO;
	private ContainerTypeDAO containerTypeDAO;
	private StowageBayDAO stowageBayDAO;
	private StowageBayRuleDAO stowageBayRuleDAO;
	private ModuleStowageDAO moduleStowageDAO;
	private ModuleContentDAO moduleContentDAO;
	/**
	 * @return the moduleContentDAO
	 */
	public ModuleContentDAO getModuleContentDAO() {
		return moduleContentDAO;
	}

	/**
	 * @param moduleContentDAO the moduleContentDAO to set
	 */
	public void setModuleContentDAO(ModuleContentDAO moduleContentDAO) {
		this.moduleContentDAO = moduleContentDAO;
	}

	/**
	 * Used to insert the drawing image of a new stowage type and to strip bay rules from bays when
	 * a type is deleted.
	 */
	private FleetManager fleetManager;
	/**
	 * Used by deleteStowageType to find and delete the image stored under entity kind
	 * "DESIGNER_BAY_TYPE" and the stowage type id.
	 */
	private DrawingImageDAO drawingImageDAO;
	public DrawingImageDAO getDrawingImageDAO() {
		return drawingImageDAO;
	}

	public void setDrawingImageDAO(DrawingImageDAO drawingImageDAO) {
		this.drawingImageDAO = drawingImageDAO;
	}
	/**
	 * Registered under the FleetManager class name, so warnings from this class appear under that
	 * logger's category.
	 */
	public static final Logger logger = Logger.getLogger(FleetManager.class);
	
	/**
	 * Inserts one StowageTypeRule per container type, then adds matching StowageBayRules to each
	 * bay of the type that already has bay rules. A duplicate insert
	 * (ConstraintViolationException) is counted and skipped; only when every entry is a duplicate
	 * is LOADING_CONTAINERTYPE_ALREADY_EXISTS thrown, on the last one. Example: 3 types with 2
	 * duplicates give 1 new rule and no exception; 3 of 3 duplicates throw. Any other insert error
	 * throws at once, and rules inserted before it stay. The response carries the stowage type id,
	 * not the new rule ids.
	 */
	public InsertResponse addLoadingRule(
			SessionContext sessionContext, 
			Long stowageTypeId, 
			List<ContainerType> containerTypeList) throws DesignerException { 
		Long stowageTypeRuleId = null;
		int deleteFailed = 0;
		StowageTypeRule stowageTypeRule = null;  
		StowageType stowageType = new StowageType(); 
		stowageType = getStowageTypeDAO().
			findById(stowageTypeId, false);
		ContainerType containerType = null;		
		// Sized to the input list; only the first newBayCount slots get ids, and the rest stay
		// null and are skipped below.
		Long newBayruleIds[] = new Long[containerTypeList.size()];
		int newBayCount = 0;
		List<StowageTypeRule> bayRuleIdList = null;
		List<StowageTypeRule> stowagetypeRuleList = null;
		List<StowageBay> stowageBayList = null;		
		for (ContainerType containerTypeObj : containerTypeList) {			
			stowageTypeRule = new StowageTypeRule();		
			containerType = new ContainerType();	
			// The rule references the container type reloaded by id, so only getId() of each
			// passed object is used.
			containerType = getContainerTypeDAO().
				findById(containerTypeObj.getId(), false);
			stowageTypeRule.setContainerType(containerType);
			stowageTypeRule.setStowageType(stowageType);
			stowageTypeRule.setEffDate(DateUtil.getDate());
			stowageTypeRule.setCreatedByUserName(sessionContext.getUserName());
			stowageTypeRule.setUpdatedByUserName(sessionContext.getUserName());
			try {
				stowageTypeRuleId = getStowageTypeRuleDAO().
					insert(sessionContext, stowageTypeRule);
				// Only successful inserts are recorded, so duplicates are never propagated to the
				// bays.
				newBayruleIds[newBayCount] = stowageTypeRuleId;  
				newBayCount ++;
			} catch(ConstraintViolationException exception) {
				deleteFailed ++;
				// deleteFailed equals the list size only when every entry so far has failed, which
				// can only happen on the last entry.
				if(containerTypeList.size() == 1
						|| containerTypeList.size() == deleteFailed)
				{
					throw new DesignerException("LOADING_CONTAINERTYPE_ALREADY_EXISTS",
							new Object[] { containerTypeObj.getId() });	
				}
			} catch(Exception exception) {	
				DesignerException designerException = 
					new DesignerException("LOADING_CONTAINERTYPE_INSERT_FAILED",
					new Object[] { containerType.getId() });
				throw designerException;
			}				
		}			
		/* After inserting a new loading rule into the stowagetype,
		 *  it has to be associated with 
		 *  other bays (of this stowage type) with the same container type code */
		stowageBayList = getStowageBayDAO().
		findStowageBayByStowageType(sessionContext, stowageTypeId); 
		if(null != stowageBayList) {
			for(StowageBay stowageBayForUpdate : stowageBayList) {
				// Bays with no bay rules at all are skipped, so they get none of the new rules.
				if(stowageBayForUpdate.getStowageBayRules() != null 
						&& stowageBayForUpdate.getStowageBayRules().size() > 0) {
					bayRuleIdList = new ArrayList<StowageTypeRule>();
					boolean checkReference = false;
					// For each new rule, the bay gets it only if none of its existing bay rules
					// has the same container type.
					for(Long bayRuleId : newBayruleIds) {		
						if(bayRuleId != null) {							
							stowagetypeRuleList = getStowageTypeRuleDAO().
								findLoadingRulesForStowageTypeRuleId(sessionContext, bayRuleId);
							// Takes the first match; the lookup must return at least one rule for
							// an id that was just inserted.
							StowageTypeRule stowageTypeRuleObj = stowagetypeRuleList.get(0);													
							Iterator iterator = stowageBayForUpdate.getStowageBayRules().iterator();
							while(iterator.hasNext()) {
								StowageBayRule stowageBayRuleVar = (StowageBayRule)iterator.next();
								// Both ids are unboxed to long, so the comparison is by value
								// rather than by Long identity.
								long containerId = stowageTypeRuleObj.getContainerType().getId();
								long bayContainertypeId = stowageBayRuleVar.getContainerType().getId();
								if(containerId == bayContainertypeId) {
									checkReference = true;
									break;
								}
								else 
									continue; 
							}
							if(!checkReference) {
								bayRuleIdList.add(stowageTypeRuleObj);
									
							}
							// Reset for the next new rule, since the flag only describes the rule
							// just checked.
							checkReference = false;
							
						}
					}							
					// Called even when the list is empty; the called method does nothing in that
					// case.
					associateContainerTypeToStowageBayRuleForLoadingRule(sessionContext, stowageBayForUpdate, bayRuleIdList);
				}				
			}
		}
		
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setObjectIds(new Long[] { stowageTypeId });
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
			"EXCEPTION_DESIGNER_LOADING_CONTAINERTYPE_INSERT_SUCCESSFUL", new Object[] {	}));
		return insertResponse;
	}
	
	/**
	 * Builds one StowageBayRule per type rule for the given bay, effective today, and inserts
	 * them. An insert failure is only printed, so the method returns normally even when some bay
	 * rules were not stored. Null or empty input does nothing.
	 */
	public void associateContainerTypeToStowageBayRuleForLoadingRule(SessionContext sessionContext , StowageBay stowageBay, List<StowageTypeRule> bayTypeRuleList)
	throws DesignerException {		
		StowageBayRule stowageBayRule = null;
		ContainerType containerType = null;
		// Whether two built rules merge here depends on StowageBayRule's equals and hashCode;
		// inserts follow the set's order, not the list's.
		Set<StowageBayRule> stowageBayRuleSet = new HashSet<StowageBayRule>();
			
		if ((null != bayTypeRuleList) && (bayTypeRuleList.size() > 0)) {				
				for (StowageTypeRule stowageTypeRule : bayTypeRuleList) {
					containerType = stowageTypeRule.getContainerType();
					stowageBayRule = new StowageBayRule();
					stowageBayRule.setStowageBay(stowageBay);
					stowageBayRule.setContainerType(containerType);
					stowageBayRule.setStowageTypeRule(stowageTypeRule);
					stowageBayRule.setEffDate(DateUtil.getDate());
					stowageBayRuleSet.add(stowageBayRule);								
				}
				for (StowageBayRule stowageBayRules : stowageBayRuleSet) {
					try {
						getStowageBayRuleDAO().insert(sessionContext, stowageBayRules);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		
		}
	
	/**
	 * Same building of bay rules as associateContainerTypeToStowageBayRuleForLoadingRule, but the
	 * first failed insert stops the method with STOWAGERULE_INSERT_FAILED; bay rules inserted
	 * before it are kept.
	 */
	public void associateContainerTypeToStowageBayRule(
			SessionContext sessionContext, 
			StowageBay stowageBay, 
			List<StowageTypeRule> bayTypeRuleList) throws DesignerException  {	
		
		StowageBayRule stowageBayRule = null;
		ContainerType containerType = null;
		Set<StowageBayRule> stowageBayRuleSet = new HashSet<StowageBayRule>();
			
		if(null != bayTypeRuleList && bayTypeRuleList.size() > 0) {
			for(StowageTypeRule stowageTypeRule : bayTypeRuleList) {
				containerType = stowageTypeRule.getContainerType();
				stowageBayRule = new StowageBayRule();
				stowageBayRule.setStowageBay(stowageBay);
				stowageBayRule.setContainerType(containerType);
				stowageBayRule.setStowageTypeRule(stowageTypeRule);
				stowageBayRule.setEffDate(DateUtil.getDate());
				stowageBayRuleSet.add(stowageBayRule);
				
			}
			for(StowageBayRule stowageBayRules : stowageBayRuleSet){
				try {
					getStowageBayRuleDAO().
						insert(sessionContext, stowageBayRules);
				} catch(Exception e) {
					e.printStackTrace();
					DesignerException designerException = 
					new DesignerException("STOWAGERULE_INSERT_FAILED",
					new Object[] { containerType.getContainerTypeCode() }, e);
					throw designerException;
				}
			}
			
		}
	}

	/**
	 * Inserts a new stowage type for the session's carrier and then its drawing image. The id is
	 * cleared so the DAO assigns a fresh one, and the base weight capacity is derived from the
	 * entered weight and the trimmed unit abbreviation. A duplicate gives
	 * STOWAGETYPE_ALREADY_EXISTS, other insert errors STOWAGETYPE_INSERT_FAILED and a null
	 * argument INVALID_STOWAGETYPE_OBJECT. The weight unit and drawing image must be set on the
	 * argument.
	 */
	public InsertResponse insertStowageType(
			SessionContext sessionContext, 
			StowageType stowageType) throws GenericBusinessException {

		Long stowageTypeId = null;
		UnitOfMeasureUtil unitOfMeasure = new UnitOfMeasureUtil();
		if(null != stowageType ) {
		
			stowageType.setId(null);
			stowageType.setCreatedByUserName(sessionContext.getUserName());
			stowageType.setUpdatedByUserName(sessionContext.getUserName());
			stowageType.setEffDate(DateUtil.getDate());
			stowageType.setCarrierId(sessionContext.getCarrierId());
			// Stores the capacity converted to the standard unit, so later weight checks can
			// compare types and bays entered in different units.
			stowageType.setBaseWeightCapacity(unitOfMeasure.unitToStandard(stowageType.getStowageWeightCapacity(), stowageType.getWeightUnit().getAbbreviation().trim()));
			try {
				stowageTypeId = getStowageTypeDAO().
					insert(sessionContext, stowageType);
			} catch(ConstraintViolationException exception) {
				throw new DesignerException("STOWAGETYPE_ALREADY_EXISTS", 
						new Object[] { stowageType.getStowageTypeCode() });			
			} catch(Exception exception) {
				throw new DesignerException("STOWAGETYPE_INSERT_FAILED", 
						new Object[] { stowageType.getStowageTypeCode() });			
			}	
			// The image is only inserted for a positive id; it is linked to the type by setting
			// its entity id to the new id.
			if(stowageTypeId > 0 ) {
				try{
				stowageType.getDrawingImage().setEntityId(stowageTypeId);
				
					getFleetManager().insertDrawingImage(sessionContext, stowageType.getDrawingImage());
					
				}catch(Exception e) {
					if(logger.isEnabledFor(Level.WARN)) {
						logger.warn("Exception While trying to insert the default Bay diagram for".intern().concat(stowageType.getStowageTypeCode()));
					}
					throw new DesignerException("DRAWING_IMAGE_INSERT_FAILED", null, e);
				}
			}
			InsertResponse insertResponse = new InsertResponse();
			insertResponse.setObjectIds(new Long[] { stowageTypeId });
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_DESIGNER_STOWAGETYPE_INSERT_SUCCESSFUL", new Object[] {	}));
			return insertResponse;
		} else {
			throw new DesignerException("INVALID_STOWAGETYPE_OBJECT");
		}
	}	

	/**
	 * Deletes a stowage type through the inherited delete. When no module contents use it, every
	 * bay of the type is first stripped of its bay rules and the type's drawing image is removed
	 * after the delete, with the last delete argument true. When module contents use it, only the
	 * delete is called, with that argument false, and bays and image are left alone.
	 */
	public DeleteResponse deleteStowageType(
			SessionContext sesionContext, 
			Long stowageTypeId) throws GenericBusinessException {	
		List<StowageBay> stowageBayList = null;
		List<ModuleContents> moduleContentsList = getModuleContentDAO().findStowageTypeUsageByStowageTypeId(sesionContext, stowageTypeId);
		if(moduleContentsList == null || moduleContentsList.size()<1){
			stowageBayList = getStowageBayDAO().findStowageBayByStowageType(sesionContext, stowageTypeId);
			if(stowageBayList != null && stowageBayList.size() > 0){
				for(StowageBay stowageBay : stowageBayList){
					// Errors from removing bay rules abort the delete, except
					// STOWAGETYPE_NOT_ASSOCIATED_WITH_STOWAGEBAY, which is skipped so the
					// remaining bays are still processed.
					try {
						getFleetManager().removeAllStowageBayRule(sesionContext, stowageBay.getId());
					} catch(GenericBusinessException ge){
						// Only the "not associated" error is tolerated here
						if(!ge.getErrorCode().equals("STOWAGETYPE_NOT_ASSOCIATED_WITH_STOWAGEBAY"))
							throw ge;
					}
				}
			}
			
			Long[] stowageTypeIds = { stowageTypeId };
			// Invalid-object, failure, success and partial message codes, passed in this order to
			// the inherited delete.
			String[] exceptionCodes = { "STOWAGETYPE_INVALID_OBJECT", "STOWAGETYPE_DELETE_FAILED",	"EXCEPTION_DESIGNER_STOWAGETYPE_DELETE_SUCCESSFUL", "EXCEPTION_DESIGNER_STOWAGETYPE_DELETE_PARTIAL"};
			DeleteResponse deleteResponse = delete(sesionContext, stowageTypeIds, 
					stowageTypeDAO, exceptionCodes, DesignerException.class, true);
			// Looked up after the delete, so an image is removed only if the delete call returned
			// without throwing.
			DrawingImage drawingImage = getDrawingImageDAO().findDrawingImage(sesionContext, "DESIGNER_BAY_TYPE", stowageTypeId);
			if(drawingImage != null)
				getDrawingImageDAO().delete(drawingImage);
			return deleteResponse;
		} 
		else if(moduleContentsList != null && moduleContentsList.size() > 0){
			Long[] stowageTypeIds = { stowageTypeId };
			String[] exceptionCodes = { "STOWAGETYPE_INVALID_OBJECT", "STOWAGETYPE_DELETE_FAILED",	"EXCEPTION_DESIGNER_STOWAGETYPE_DELETE_SUCCESSFUL","EXCEPTION_DESIGNER_STOWAGETYPE_DELETE_PARTIAL"};
			return delete(sesionContext, stowageTypeIds, 
					stowageTypeDAO, exceptionCodes, DesignerException.class, false);
		}
		return new DeleteResponse();
	}
	
	/**
	 * Returns every stowage type of the session's carrier.
	 */
	public List<StowageType> findStowageTypes(
			SessionContext sessionContext) throws DesignerException {		
		return getStowageTypeDAO().findAll(
				sessionContext.getCarrierId());		
	}
	
	/**
	 * Loads the type and sets IsAssociatedFlag when at least one bay uses it. Any exception, a
	 * missing id included, is reported as STOWAGETYPE_FETCH_FAILED with the requested id.
	 */
	public StowageType findStowageTypeById(
			SessionContext sessionContext, 
			Long stowageTypeId) throws DesignerException {
		try {
			StowageType stowageType =
				getStowageTypeDAO().getById(stowageTypeId);
			int associatedstowages = isBaytypeAssociated(sessionContext, stowageType);
			if(associatedstowages > 0){
				stowageType.setIsAssociatedFlag(true);
			}
			else stowageType.setIsAssociatedFlag(false);
			return stowageType;
		} catch (Exception exception) {
			throw new DesignerException("STOWAGETYPE_FETCH_FAILED", 
					new Object[] { stowageTypeId });			
		}
	}

	/**
	 * Returns the loading rules of the given stowage type as the rule DAO finds them.
	 */
	public List<StowageTypeRule> findStowageTypeRules(
			SessionContext sessionContext, 
			Long stowageTypeId) throws DesignerException {		
		return getStowageTypeRuleDAO().findLoadingRulesForStowageType(
				sessionContext, stowageTypeId);
		
	}	

	/**
	 * Saves edits to a stored stowage type and pushes the new space and weight capacities to its
	 * bays when their module stowages still fit. A bay fits when its largest module stowage is
	 * within the new limit or it has none. If the space capacity goes down and any bay does not
	 * fit, nothing is saved and the response only lists those bays. Otherwise the type is updated,
	 * fitting bays get the new values, and non-fitting bays are listed in the response.
	 */
	public UpdateResponse updateStowageType(
			SessionContext sessionContext, 
			StowageType stowageType) throws DesignerException {
		List<StowageBay> stowageBayList = null;
		StowageType stowageTypeDB = null;
		StowageType stowageEntity = null;
		List<StowageType> stowageTypeBayList = null;
		UnitOfMeasureUtil unitOfMeasure = new UnitOfMeasureUtil();
		List<Long> stowageIdForUpdate = new ArrayList<Long>();
		List<Long> stowagesNotToBeUpdated = new ArrayList<Long>();
		List<Long> stowageIdForSpaceUpdate = new ArrayList<Long>();
		List<Long> relatedStowageBays=new ArrayList<Long>();
		boolean spaceCapacityCheck;
		
		// The id must be non-null and positive; a null argument or id of 0 gives
		// STOWAGETYPE_INVALID_OBJECT.
		if (null != stowageType && stowageType.getId() > 0) {
			try {
				stowageTypeDB = stowageTypeDAO
						.getById(stowageType.getId());
			} catch (ObjectNotFoundException exception) {
				throw new DesignerException("STOWAGETYPE_FETCH_FAILED",
						new Object[] { stowageType.getStowageTypeCode() },
						exception);
			}
			// Old and new capacities are both converted to the standard unit and rounded with the
			// same pattern, so a change of unit alone, such as 1000 in one unit against 1 in a
			// unit a thousand times larger, compares equal if the converted values match.
			Double baseWeightCapacity = unitOfMeasure.unitToStandard(
					stowageTypeDB.getStowageWeightCapacity(), stowageTypeDB
							.getWeightUnit().getAbbreviation().trim());
			baseWeightCapacity = UnitOfMeasureUtil.roundTwoDecimals(
					baseWeightCapacity, "#.####");
			Double baseWeightCapacityNew = unitOfMeasure.unitToStandard(
					stowageType.getStowageWeightCapacity(), stowageType
							.getWeightUnit().getAbbreviation().trim());
			baseWeightCapacityNew = UnitOfMeasureUtil.roundTwoDecimals(
					baseWeightCapacityNew, "#.####");
			
			// Sign of the space change: positive when the new space capacity is larger, 0 when
			// unchanged.
			int spacetest = stowageType.getStowageSpaceCapacity().compareTo(
					stowageTypeDB.getStowageSpaceCapacity());

			if (spacetest > 0) {
				spaceCapacityCheck = true;
			} else
				spaceCapacityCheck = false;
			int weightTest = baseWeightCapacityNew
					.compareTo(baseWeightCapacity);
			// The list is still null at this point, so the bays are always loaded.
			if (null == stowageBayList) {
				stowageBayList = getStowageBayDAO()
						.findStowageBayByStowageType(sessionContext, stowageTypeDB.getId());
			}
			// Duplicate bays from the lookup collapse here, so each bay is checked once.
			Set<StowageBay> stowageBaySet = new HashSet<StowageBay>(stowageBayList);

			// Example: stored space 100, new 80, bay A max 70, bay B max 90, bay C with no module
			// stowages. A and C go to the space list and B to the rejected list.
			if (spacetest != 0) {

				for (StowageBay stowageBay : stowageBaySet) {
					Double maxModuleStowageBaySpace = getModuleStowageDAO()
							.getModuleStowageMaxSpaceByStowageTypeId(sessionContext,
									stowageBay.getId());

					if (maxModuleStowageBaySpace != null) {
						if (maxModuleStowageBaySpace <= stowageType
								.getStowageSpaceCapacity()) {
							stowageIdForSpaceUpdate.add(stowageBay.getId());
						} else {
							stowagesNotToBeUpdated.add(stowageBay.getId());
						}
					} else {
						stowageIdForSpaceUpdate.add(stowageBay.getId());
					}

				}
				
			
			}

				// Early return for a space decrease that some bay cannot take: neither the type
				// nor any bay is changed, and the response lists the rejected bays with the SPACE
				// info message. After an increase the method goes on even with rejected bays.
				if (null != stowagesNotToBeUpdated && stowagesNotToBeUpdated.size() > 0 && !spaceCapacityCheck) {
					Set<Long> stowageBaySet1 = new HashSet<Long>(0);
					stowageBaySet1.addAll(stowagesNotToBeUpdated);
					List<StowageBay> stowageBays = new ArrayList<StowageBay>();
					if (null != stowageBaySet1 && stowageBaySet1.size() > 0) {
						stowageBays = getStowageBayDAO().findStowageBaysByIds(
								new ArrayList<Long>(stowageBaySet1));
					}
					UpdateResponse updateResponse = new UpdateResponse();
					updateResponse.setDetailedMessage(I18NUtil
						.getDetailedMessage(
							"EXCEPTION_DESIGNER_STOWAGETYPE_UPDATE_SUCCESSFUL", new Object[] { }));	
					if (null != stowagesNotToBeUpdated && stowagesNotToBeUpdated.size() > 0) {
						MessageImpl messageString = I18NUtil.getDetailedMessage(
								"EXCEPTION_DESIGNER_STOWAGETYPE_SPACE_BATCH_STOWAGE_UPDATE_INFO",
								new Object [] { stowageBayDAO
								.getKeyColumnValues(stowagesNotToBeUpdated.toArray(new Long[0])) });						
						// Joined as message, title and the literal BayType, separated by commas,
						// for the batch update message.
						String message = messageString.getMessage() + ","
								+ messageString.getTitle() + "," + "BayType";

						updateResponse.setMessageType("UPDATE_MORE_INFO");
						updateResponse.setBatchUpdateMessage(message);
					}
					if (null != stowageBays && stowageBays.size() > 0) {

						updateResponse.setBatchUpdateFailedObjects(stowageBays);
					}
					return updateResponse;
				} else if (weightTest != 0) {
					
					for (StowageBay stowageBay : stowageBaySet) {
						Double maxModuleStowageBayWeight = getModuleStowageDAO()
								.getModuleStowageMaxWeightByStowageTypeId(sessionContext,
										stowageBay.getId());

						if (maxModuleStowageBayWeight != null) {
							Double weightInGrams = unitOfMeasure
									.unitToStandard(maxModuleStowageBayWeight,
											stowageBay.getUom().getAbbreviation()
													.trim());
							// A bay is counted as fitting when the new capacity (converted to the
							// standard unit) covers its heaviest module stowage. That stowage is
							// converted with the bay's own unit before comparing.
							if (baseWeightCapacityNew >= weightInGrams) {
								stowageIdForUpdate.add(stowageBay.getId());
							} else {
								stowagesNotToBeUpdated.add(stowageBay.getId());
							}
						} else {
							stowageIdForUpdate.add(stowageBay.getId());
						}

					}
					// Bays rejected by the space or weight check are kept off the weight update
					// list, so the bay save below leaves them as they are; they are reported as
					// not updated in the response.
					stowageIdForUpdate.removeAll(stowagesNotToBeUpdated);

					
				}
			
			// Only these editable fields are copied onto the loaded entity, so its id and carrier
			// stay as stored.
			try {
				stowageTypeDB.setStowageTypeCode(stowageType
						.getStowageTypeCode());
				stowageTypeDB.setStowageTypeName(stowageType
						.getStowageTypeName());
				stowageTypeDB.setStowageTypeDesc(stowageType
						.getStowageTypeDesc());
				stowageTypeDB.setStowageSpaceCapacity(stowageType
						.getStowageSpaceCapacity());
				stowageTypeDB.setStowageWeightCapacity(stowageType
						.getStowageWeightCapacity());
				stowageTypeDB.setIsSplit(stowageType.getIsSplit());
				stowageTypeDB.setIsMetalic(stowageType.getIsMetalic());
				stowageTypeDB.setUpdatedByUserName(sessionContext
						.getUserName());
				stowageTypeDB.setUpdatedDate(DateUtil.getDate());
				stowageTypeDB.setWeightUnit(stowageType.getWeightUnit());
				// The rounded converted value is stored, matching what the bays receive below.
				stowageTypeDB.setBaseWeightCapacity(baseWeightCapacityNew);
				stowageEntity = getStowageTypeDAO()
						.update(stowageTypeDB);
			} catch (ConstraintViolationException exception) {
				// A constraint violation here is treated as a clash with another type's code.
				throw new DesignerException("STOWAGETYPE_ALREADY_EXISTS",
						new Object[] { stowageType.getStowageTypeCode() },
						exception);
			} catch (Exception exception) {
				throw new DesignerException(
						"STOWAGETYPE_UPDATE_FAILED", new Object[] { stowageType
								.getStowageTypeCode() }, exception);
			}
			// A failure while pushing the new capacities to the bays fails the update, so the stowage
			// type update above is not kept without them.
			try {
				// saveStowageBay gets the weight list with the entered weight, unit id and base
				// capacity, and the space list with the new space capacity; it is skipped when
				// both lists are empty.
				if ((null != stowageIdForUpdate && stowageIdForUpdate
						.size() > 0)
						|| (null != stowageIdForSpaceUpdate && stowageIdForSpaceUpdate
								.size() > 0))
					getStowageBayDAO().saveStowageBay(sessionContext,
							stowageIdForUpdate,
							stowageTypeDB.getStowageWeightCapacity(),
							stowageTypeDB.getWeightUnit().getId(),
							baseWeightCapacityNew, stowageIdForSpaceUpdate,
							stowageTypeDB.getStowageSpaceCapacity());
			} catch (Exception e) {
				throw new DesignerException(
						"STOWAGETYPE_UPDATE_FAILED", new Object[] { stowageType
								.getStowageTypeCode() }, e);
			}
			// Deduplicates the rejected ids, since a bay can fail both the space and the weight
			// check, before loading the bays to return.
			Set<Long> stowageBaySet1 = new HashSet<Long>(0);
			stowageBaySet1.addAll(stowagesNotToBeUpdated);
			List<StowageBay> stowageBays = new ArrayList<StowageBay>();
			if (null != stowageBaySet1 && stowageBaySet1.size() > 0) {
				stowageBays = getStowageBayDAO().findStowageBaysByIds(
						new ArrayList<Long>(stowageBaySet1));
			}
			stowageTypeBayList = new ArrayList<StowageType>();
			UpdateResponse updateResponse = new UpdateResponse();
			stowageTypeBayList.add(stowageEntity);
			updateResponse.setDomainObjects(stowageTypeBayList);
			updateResponse.setUpdatedIds(new Long[] { stowageEntity.getId() });
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
				"EXCEPTION_DESIGNER_STOWAGETYPE_UPDATE_SUCCESSFUL", new Object[] {	}));	
			if (null != stowagesNotToBeUpdated && stowagesNotToBeUpdated.size() > 0) {
				MessageImpl messageString = I18NUtil.getDetailedMessage(
						"EXCEPTION_DESIGNER_STOWAGETYPE_BATCH_STOWAGE_UPDATE_INFO",
						new Object [] { stowageBayDAO
						.getKeyColumnValues(stowagesNotToBeUpdated.toArray(new Long[0])) });						
				// Joined as message, title and message type, separated by commas; unlike the early
				// return, the message type is left unset.
				String message = messageString.getMessage() + ","
						+ messageString.getTitle() + "," + messageString.getMessageType();

				updateResponse.setBatchUpdateMessage(message);
			}
			if (null != stowageBays && stowageBays.size() > 0) {

				updateResponse.setBatchUpdateFailedObjects(stowageBays);
			}
			return updateResponse;
		} else {
			throw new DesignerException("STOWAGETYPE_INVALID_OBJECT");
		}
	}

	/**
	 * Returns how many bays use the given stowage type, and 0 for a null argument or an id that is
	 * not positive. The type is reloaded by id first. A DesignerException from the bay lookup is
	 * printed and the count stays 0.
	 */
	public int isBaytypeAssociated(SessionContext sessionContext, StowageType stowageType){
		int associatedStowageBay = 0;
		List<StowageBay> stowageBayList = null;
		StowageType stowageTypeDB = null;
		if (null != stowageType && stowageType.getId() > 0) {
			stowageTypeDB = stowageTypeDAO
					.getById(stowageType.getId());
			// Always true here, since the list was just set to null.
			if (null == stowageBayList) {
				try{
				stowageBayList = getStowageBayDAO()
						.findStowageBayByStowageType(sessionContext, stowageTypeDB.getId());
				associatedStowageBay = stowageBayList.size();
				}catch(DesignerException e){
					e.printStackTrace();
				}
			}
			
		}
		return associatedStowageBay;
	}
	
	/**
	 * Deletes every loading rule of a stowage type that no module content uses, and reports the
	 * used ones as undeleted. Example: rules 1, 2 and 3 with rule 2 in use: the bay rules of 1 and
	 * 3 are deleted, then rules 1 and 3, and the response lists 2 as undeleted with its container
	 * type. An empty rule list throws STOWAGETYPE_DONT_HAVE_ANY_RULES.
	 */
	public DeleteResponse removeAllLoadingRules(SessionContext sessionContext, 
		Long stowageTypeId) throws GenericBusinessException {
		
		String[] exceptionCodes = { "LOADING_CONTAINERTYPE_INVALID_OBJECT", "LOADING_CONTAINERTYPE_DELETE_FAILED","EXCEPTION_DESIGNER_LOADING_CONTAINERTYPE_DELETE_SUCCESSFUL",
		"EXCEPTION_DESIGNER_LOADING_CONTAINERTYPE_DELETE_PARTIAL"};
		List<StowageTypeRule> stowageTypeRuleList = getStowageTypeRuleDAO().findLoadingRulesForStowageType(sessionContext, stowageTypeId);
		List<Long> stowageTypeRuleIds = new ArrayList<Long>();
		DeleteResponse deleteResponse = new DeleteResponse();
		// Only an empty list is rejected here; the loops below expect a non-null list.
		if(stowageTypeRuleList != null && stowageTypeRuleList.size()<1){
			throw new DesignerException("STOWAGETYPE_DONT_HAVE_ANY_RULES");
		}
		for(StowageTypeRule stowageTypeRule : stowageTypeRuleList){
			stowageTypeRuleIds.add(stowageTypeRule.getId());
		}
		List<Long> typeRulesCannotBedeleted = new ArrayList<Long>();
		List<Long> typeRulesCanbedeleted = new ArrayList<Long>();
		List<Long> containerTypeIdsNotDeleted = new ArrayList<Long>();
		Boolean isUsed = false;
		for(StowageTypeRule stowageTypeRule : stowageTypeRuleList){
			// One usage query per rule.
			isUsed = getModuleContentDAO().findStowageTypeRuleUsageByStowageTypeRuleId(sessionContext, stowageTypeRule.getId());
			if(isUsed){
				typeRulesCannotBedeleted.add(stowageTypeRule.getId());
				containerTypeIdsNotDeleted.add(stowageTypeRule.getContainerType().getId());
			} else{
				typeRulesCanbedeleted.add(stowageTypeRule.getId());
			}
		}
		
		if(typeRulesCanbedeleted != null && typeRulesCanbedeleted.size() > 0){
			for(Long stowageTypeRuleIdForSBR : typeRulesCanbedeleted){
				// Bay rules point at their type rule, so they are deleted first, before the rule
				// they point at.
				List<StowageBayRule> stowageBayRuleList = getStowageBayRuleDAO().findStowageBayRuleByBayTypeRule(sessionContext, stowageTypeRuleIdForSBR);
				if(stowageBayRuleList != null && stowageBayRuleList.size() > 0){
					for(StowageBayRule stowageBayRule : stowageBayRuleList){
						getStowageBayRuleDAO().delete(stowageBayRule.getId());
					}
				}
			}
			deleteResponse = delete(sessionContext, 
					typeRulesCanbedeleted.toArray(new Long[0]), getStowageTypeRuleDAO(), 
					exceptionCodes, DesignerException.class);
		}
		// When some rules are in use, the undeleted ids, domain name and partial message are set
		// on whatever response the delete returned, or on a new one if nothing could be deleted,
		// replacing any message the delete set.
		if(typeRulesCannotBedeleted != null && typeRulesCannotBedeleted.size() > 0){
			deleteResponse.setUndeletedIds(typeRulesCannotBedeleted.toArray(new Long[0]));
			deleteResponse.setDomainObjectName(getStowageTypeRuleDAO().getPersistentClass().getName());
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_LOADING_CONTAINERTYPE_DELETE_PARTIAL", 
					new Object [] { containerTypeDAO
						.getKeyColumnValues(containerTypeIdsNotDeleted.toArray(new Long[0])) }));
		}
		return deleteResponse;
	}
	
	/**
	 * Single-rule form of removeAllLoadingRules: an unused rule loses its bay rules and is then
	 * deleted, while a used rule is left in place and returned as undeleted with its container
	 * type's key value.
	 */
	public DeleteResponse removeLoadingRule(SessionContext sessionContext, 
			Long stowageTypeRuleId) throws GenericBusinessException {
		List<StowageBayRule> stowageBayruleList = null;
		Boolean isThisBayRuleIsUsed = false;
		DeleteResponse deleteResponse = new DeleteResponse();
		// Loaded before the usage check because the used branch needs its container type for the
		// message.
		StowageTypeRule stowageTypeRule = getStowageTypeRuleDAO().findById(stowageTypeRuleId, false);
		isThisBayRuleIsUsed = getModuleContentDAO().findStowageTypeRuleUsageByStowageTypeRuleId(sessionContext, stowageTypeRuleId);
		if(!(isThisBayRuleIsUsed)){			
			List<StowageBayRule> stowageBayRuleList = getStowageBayRuleDAO().findStowageBayRuleByBayTypeRule(sessionContext, stowageTypeRuleId);
			if(stowageBayRuleList != null && stowageBayRuleList.size() > 0){
				for(StowageBayRule stowageBayRule : stowageBayRuleList){
					getStowageBayRuleDAO().delete(stowageBayRule.getId());
				}
			}
			Long[] stowageTypeRuleIds = { stowageTypeRuleId };
			String[] exceptionCodes = { "LOADING_CONTAINERTYPE_INVALID_OBJECT", "LOADING_CONTAINERTYPE_DELETE_FAILED",
				"EXCEPTION_DESIGNER_LOADING_CONTAINERTYPE_DELETE_SUCCESSFUL", "EXCEPTION_DESIGNER_LOADING_CONTAINERTYPE_DELETE_PARTIAL" };
			deleteResponse = delete(sessionContext, 
					stowageTypeRuleIds, stowageTypeRuleDAO, exceptionCodes, DesignerException.class);

		} else{ 
			deleteResponse.setUndeletedIds(new Long[]{ stowageTypeRuleId });
			deleteResponse.setDomainObjectName(getStowageTypeRuleDAO().getPersistentClass().getName());
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_LOADING_CONTAINERTYPE_DELETE_PARTIAL", 
					new Object [] { containerTypeDAO
						.getKeyColumnValues(new Long [] { stowageTypeRule.getContainerType().getId() }) }));
		}
		return deleteResponse;
	}

	/**
	 * @return the stowageTypeDAO
	 */
	public StowageTypeDAO getStowageTypeDAO() {
		return stowageTypeDAO;
	}

	/**
	 * @param stowageTypeDAO the stowageTypeDAO to set
	 */
	public void setStowageTypeDAO(StowageTypeDAO stowageTypeDAO) {
		this.stowageTypeDAO = stowageTypeDAO;
	}

	/**
	 * @return the stowageTypeRuleDAO
	 */
	public StowageTypeRuleDAO getStowageTypeRuleDAO() {
		return stowageTypeRuleDAO;
	}

	/**
	 * @param stowageTypeRuleDAO the stowageTypeRuleDAO to set
	 */
	public void setStowageTypeRuleDAO(StowageTypeRuleDAO stowageTypeRuleDAO) {
		this.stowageTypeRuleDAO = stowageTypeRuleDAO;
	}
	
	/**
	 * @return the containerTypeDAO
	 */
	public ContainerTypeDAO getContainerTypeDAO() {
		return containerTypeDAO;
	}

	/**
	 * @param containerTypeDAO the containerTypeDAO to set
	 */
	public void setContainerTypeDAO(ContainerTypeDAO containerTypeDAO) {
		this.containerTypeDAO = containerTypeDAO;
	}

	/**
	 * @return the stowageBayDAO
	 */
	public StowageBayDAO getStowageBayDAO() {
		return stowageBayDAO;
	}

	/**
	 * @param stowageBayDAO the stowageBayDAO to set
	 */
	public void setStowageBayDAO(StowageBayDAO stowageBayDAO) {
		this.stowageBayDAO = stowageBayDAO;
	}

	/**
	 * @return the stowageBayRuleDAO
	 */
	public StowageBayRuleDAO getStowageBayRuleDAO() {
		return stowageBayRuleDAO;
	}

	/**
	 * @param stowageBayRuleDAO the stowageBayRuleDAO to set
	 */
	public void setStowageBayRuleDAO(StowageBayRuleDAO stowageBayRuleDAO) {
		this.stowageBayRuleDAO = stowageBayRuleDAO;
	}

	/**
	 * @return the moduleStowageDAO
	 */
	public ModuleStowageDAO getModuleStowageDAO() {
		return moduleStowageDAO;
	}

	/**
	 * @param moduleStowageDAO the moduleStowageDAO to set
	 */
	public void setModuleStowageDAO(ModuleStowageDAO moduleStowageDAO) {
		this.moduleStowageDAO = moduleStowageDAO;
	}
	
	/**
	 * Returns the ids of the type's bays whose largest module stowage weight, converted with the
	 * bay's own unit, is at most the given base capacity. Returns null rather than an empty list
	 * when no bay qualifies or the type has no bays.
	 */
	public List<Long> getStowagesForUpdate(SessionContext sessionContext,Long stowageTypeId,Double bayTypeBaseWeightCapacity)
	throws DesignerException
	{
		List<Long> stowageToBeUpdated = null;
		 UnitOfMeasureUtil unitOfMeasure = new  UnitOfMeasureUtil();
		List<StowageBay> stowageBayList = getStowageBayDAO()
		.findStowageBayByStowageType(sessionContext, stowageTypeId);
		for(StowageBay stowageBay : stowageBayList){
		 Double maxModuleStowageBayWeight = getModuleStowageDAO()
         .getModuleStowageMaxWeightByStowageTypeId(sessionContext,stowageBay.getId());
		 Double weightInGrams = unitOfMeasure.unitToStandard(maxModuleStowageBayWeight,stowageBay.getUom().getAbbreviation().trim());
		 // Both sides are in the standard unit, so a capacity of exactly the bay's largest stowage
		 // still counts as fitting.
		 if(bayTypeBaseWeightCapacity >= weightInGrams)
		 {
		 if(stowageToBeUpdated == null)
			 stowageToBeUpdated = new ArrayList<Long>();
		 stowageToBeUpdated.add(stowageBay.getId());
		 }
		}
		return stowageToBeUpdated;
	}

	/**
	 * @param fleetManager the fleetManager to set
	 */
	public void setFleetManager(FleetManager fleetManager) {
		this.fleetManager = fleetManager;
	}

	/**
	 * @return the fleetManager
	 */
	public FleetManager getFleetManager() {
		return fleetManager;
	}
}
