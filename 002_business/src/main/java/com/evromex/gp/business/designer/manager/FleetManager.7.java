package com.evromex.gp.business.designer.manager;

import com.evromex.gp.business.common.util.UnitOfMeasureUtil;
import com.evromex.gp.business.designer.dao.StowageBayDAO;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.i18n.MessageImpl;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.CarrierPreference;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBlock;
import com.evromex.gp.domain.StowageEquivalentLink;
import com.evromex.gp.domain.StowageLink;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.dao.DataAccessException;

public class FleetManager extends AbstractManager {
	public static final Logger logger = Logger.getLogger(FleetManager.class);
	
	private StowageBayDAO stowageBayDAO;
	
	/**
	 * Copies the editable fields of the incoming bay onto the persisted bay with the same id, then
	 * saves it. If a module stowage needs more space than the new capacity, nothing is saved and
	 * an UPDATE_MORE_INFO response listing those modules is returned. Weight overruns do not block
	 * the save; they are only reported.
	 */
	public UpdateResponse updateStowageBay(SessionContext sessionContext, StowageBay stowageBay) throws DesignerException {
		UpdateResponse updateResponse = new UpdateResponse();		
		
		StowageBay oldStowageBay = (StowageBay) getStowageBayDAO().findStowageBayById(sessionContext, stowageBay.getId());
		Double dbStndBaseMaxWeight=oldStowageBay.getStowageBayBaseMaxWeight()==null?0:oldStowageBay.getStowageBayBaseMaxWeight();
		Double newStndBaseMaxWeight=stowageBay.getStowageBayBaseMaxWeight()==null?0:stowageBay.getStowageBayBaseMaxWeight();
		Double dbStndSpaceMaxWeight=oldStowageBay.getStowageSpaceCapacity()==null?0:oldStowageBay.getStowageSpaceCapacity();
		Double newStndSpaceMaxWeight=stowageBay.getStowageSpaceCapacity()==null?0:stowageBay.getStowageSpaceCapacity();

		List<ModuleStowage> moduleStowage = null;
		boolean isSpaceUpdatable = true;
		boolean spaceCapacityCheck = false;
		UpdateResponse updateResponseNew =null;
		Double maxModuleStowageBaySpace=0.0;
		Double maxBaseWeightForModules = 0.0;
		Double maxBaseWeightForModulesStand = null;
		StowageBay stowageUpdateBay = null;
		UnitOfMeasureUtil unitOfMeasure = new UnitOfMeasureUtil();
		List<ModuleStowage> moduleStowagesofBlockWeightViolation = new ArrayList<ModuleStowage>();
		List<ModuleStowage> moduleStowagesofWeightViolation = new ArrayList<ModuleStowage>();
		
		// Both space capacities must be non-null here. spaceCapacityCheck becomes true only when
		// the capacity grows.
		int spacetest =stowageBay.getStowageSpaceCapacity().compareTo(oldStowageBay.getStowageSpaceCapacity());
        if(spacetest!= 0 ) {
           if(spacetest>0){
        	   spaceCapacityCheck=true;
           }
        }
        //valdation start
        	maxModuleStowageBaySpace=getModuleStowageDAO().getModuleStowageMaxSpaceByStowageTypeId(sessionContext, stowageBay.getId());
 			// A null maximum means no module stowages are counted, so the space check passes.
 			// Example: modules needing up to 12 with a new capacity of 10 block the update, while
 			// a new capacity of 12 passes because equality is allowed.
 			if(maxModuleStowageBaySpace!=null){
 				if(maxModuleStowageBaySpace<=stowageBay.getStowageSpaceCapacity()){
 					isSpaceUpdatable = true;
 				}else{
 					isSpaceUpdatable = false;
 				}
 			}
 		if(!isSpaceUpdatable){
 			moduleStowage=getModuleStowageDAO().findModuleStowageSpaceViolation(sessionContext, stowageBay.getId(), stowageBay.getStowageSpaceCapacity());
 					updateResponseNew = new UpdateResponse();
 						Long[] galleyIdsnotUpdated = new Long[1];
 						galleyIdsnotUpdated[0] = stowageBay.getId();  
 			 			MessageImpl messageString = I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGEBAY_SPACE_BATCH_STOWAGE_UPDATE_INFO", 
 			 					new Object[]{stowageBayDAO.getKeyColumnValues(galleyIdsnotUpdated)});
 			 			// The batch message is "message,title,StowageBay", joined with commas.
 			 			String message = messageString.getMessage()+","+messageString.getTitle()+",StowageBay";
 			 			updateResponseNew.setBatchUpdateMessage(message);
 			 			updateResponseNew.setMessageType("UPDATE_MORE_INFO");
 			 			updateResponseNew.setBatchUpdateFailedObjects(moduleStowage);
 					
 			 			return updateResponseNew;
 		}

 			//Weight capacity validation
 			
 			int compare = stowageBay.getWeightCapacity().compareTo(oldStowageBay.getWeightCapacity());
 			// The weight check runs only when both capacities exist and the value changed.
 			if(stowageBay.getWeightCapacity()!= null && oldStowageBay.getWeightCapacity()!= null && compare != 0) {		
 				maxBaseWeightForModules = getModuleStowageDAO().getModuleStowageMaxWeightByStowageTypeId(sessionContext, oldStowageBay.getId());
 				
 				if(stowageBay.getUom()!= null){
 					// The module maximum is compared against the capacity converted to standard
 					// units. Without a UOM there is no converted value, so the check is skipped.
 					maxBaseWeightForModulesStand = unitOfMeasure.unitToStandard(stowageBay.getWeightCapacity(), stowageBay.getUom().getAbbreviation().trim());
 				}
 					if(maxBaseWeightForModulesStand != null && (maxBaseWeightForModules > maxBaseWeightForModulesStand)){
 		        		// The violation lookup receives the capacity in the bay's own unit, not
 		        		// the converted value.
 		        		moduleStowagesofWeightViolation = getModuleStowageDAO().findModuleStowageWeightViolation(sessionContext, stowageBay.getId(), stowageBay.getWeightCapacity());	   
 					}						   
 				}
		
          //valdation end
		if ( stowageBay == null ) {
			throw new DesignerException(
					"STOWAGEBAY_INVALID_OBJECT", new Object[] {  },
					new NullPointerException());
		}

		Galley galley = stowageBay.getGalley();
		if ( galley == null ) {
			logger.error("galley is Null");
			throw new DesignerException(
					"STOWAGEBAY_INVALID_OBJECT", new Object[] {  },
					new NullPointerException());
		}
		oldStowageBay.setGalley(galley);
		oldStowageBay.setTaskman(stowageBay.getTaskman());
		oldStowageBay.setStowageBay(stowageBay.getStowageBay());
		oldStowageBay.setStowageType(stowageBay.getStowageType());
		oldStowageBay.setStowageBayName(stowageBay.getStowageBayName());
		oldStowageBay.setStowageBayNo(stowageBay.getStowageBayNo());
		oldStowageBay.setStowageIndex(stowageBay.getStowageIndex());
		oldStowageBay.setDefaultMealServiceNo(stowageBay.getDefaultMealServiceNo());
		oldStowageBay.setIsSplitBay(stowageBay.getIsSplitBay());
		oldStowageBay.setWeightCapacity(stowageBay.getWeightCapacity());
		oldStowageBay.setStowageSpaceCapacity(stowageBay.getStowageSpaceCapacity());
		oldStowageBay.setFillSplitBay(stowageBay.getFillSplitBay());
		oldStowageBay.setSplitBayTotalWeight(stowageBay.getSplitBayTotalWeight());
		oldStowageBay.setStowageBlockMaxWeight(stowageBay.getStowageBlockMaxWeight());
		oldStowageBay.setFillStowageBlock(stowageBay.getFillStowageBlock());
		oldStowageBay.setBlockWeightTolerancePc(stowageBay.getBlockWeightTolerancePc());
		
		// Arm and moment unit are copied only when this carrier preference is exactly "true".
		// Otherwise the stored values are kept.
		CarrierPreference cp = getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext, "DISPLAY_CX_SPECIFIC_DATA");
		if (cp.getCarrierPrefValue().equals("true")){
			oldStowageBay.setArm(stowageBay.getArm());
			oldStowageBay.setMomentUnit(stowageBay.getMomentUnit());
		}
		
		
		// Base maximum weights are recomputed only when a UOM is given. Otherwise the stored base
		// values stay unchanged.
		if(stowageBay.getUom()!= null){
			oldStowageBay.setStowageBayBaseMaxWeight(unitOfMeasure.unitToStandard(stowageBay.getWeightCapacity(), stowageBay.getUom().getAbbreviation().trim()));
			oldStowageBay.setStowageBlockBaseMaxWeight(unitOfMeasure.unitToStandard(stowageBay.getStowageBlockMaxWeight(), stowageBay.getUom().getAbbreviation().trim()));
		}

		Set<StowageBlock> stowageBlockSet = stowageBay.getStowageBlocksForStowageBay();
		Set<StowageLink> stowageLinkSet = stowageBay.getStowageLinksForStowageBay();
		Set<StowageBlock> stowageNewBlockSet = new HashSet<StowageBlock>();
		Set<StowageLink> stowageNewLinkSet = new HashSet<StowageLink>();
		
		// Equivalent Link Change
		Set<StowageEquivalentLink> stowageEquLinkSet = stowageBay.getStowageEquivalentLinksForStowageBay();
		Set<StowageEquivalentLink> stowageNewEquLinkSet = new HashSet<StowageEquivalentLink>();
		boolean equvLinkModification = false;
		
		boolean blockModification = false;
		boolean linkModification =false;
		// An empty incoming block set empties the persisted one.
		if ( stowageBlockSet == null || stowageBlockSet.size() < 1) {
			oldStowageBay.getStowageBlocksForStowageBay().clear();
		}
		
		for ( Iterator iterator = stowageBlockSet.iterator(); iterator.hasNext(); ) {
			StowageBlock stowageBlock = (StowageBlock) iterator.next();
			// A block whose id is null or below 1 counts as new. One new block makes the persisted
			// block collection get replaced by the whole incoming set. If no block is new, the
			// persisted blocks stay as they are, and only the incoming objects get their audit
			// fields stamped.
			if ( stowageBlock.getId() == null || stowageBlock.getId() < 1) {
				oldStowageBay.getStowageBlocksForStowageBay().clear(); 
				blockModification = true;
				stowageBlock.setCarrierId(sessionContext.getCarrierId());
				stowageBlock.setCreatedByUserName(sessionContext.getUserName());
				stowageBlock.setEffDate(DateUtil.getDate());
			}
			stowageBlock.setUpdatedByUserName(sessionContext.getUserName());
			stowageBlock.setUpdatedDate(DateUtil.getDate());
			stowageNewBlockSet.add(stowageBlock);
		}
		// The collection is rebuilt only when a new block was seen. Each block is pointed back at
		// the persisted bay before it is added.
		if ( blockModification ) {
			for ( Iterator iterator = stowageNewBlockSet.iterator(); iterator.hasNext(); ) {
				StowageBlock stowageBlock = (StowageBlock) iterator.next();
				stowageBlock.setStowageBayByStowageBay(oldStowageBay);
				oldStowageBay.getStowageBlocksForStowageBay().add(stowageBlock);
			}
		}

		if ( stowageLinkSet == null || stowageLinkSet.size() < 1) {
			oldStowageBay.getStowageLinksForStowageBay().clear();
		}
		
		for ( Iterator iterator = stowageLinkSet.iterator(); iterator.hasNext(); ) {
			StowageLink stowageLink = (StowageLink) iterator.next();
			// A link counts as new only when its id is non-null and below 1. Unlike blocks, a null
			// id does not count as new.
			if ( stowageLink.getId() != null && stowageLink.getId() < 1) {
				oldStowageBay.getStowageLinksForStowageBay().clear(); 
				linkModification = true;
				stowageLink.setEffDate(DateUtil.getDate());
				stowageLink.setCreatedByUserName(sessionContext.getUserName());
				stowageLink.setCreatedDate(DateUtil.getDate());
			}
			stowageLink.setUpdatedDate(DateUtil.getDate());
			stowageLink.setUpdatedByUserName(sessionContext.getUserName());
			stowageNewLinkSet.add(stowageLink);
		}
		
		linkModification = true;
		if ( linkModification ) {
			// Every link stored against this bay is deleted here, reverse pair first and then by
			// id. The incoming set, together with its mirror links, is then attached in their
			// place. This runs on every update because the flag is set unconditionally just above.
			List<StowageLink> stowageLinkList = getStowageLinkDAO().getStowageLinksByAssoc(sessionContext,oldStowageBay.getId());
			if ( stowageLinkList != null && stowageLinkList.size() > 0  ) {
				for (StowageLink stowageLink : stowageLinkList) {
					getStowageLinkDAO().deleteStowageLinkByAssocStowageByStowage(sessionContext, stowageLink.getStowageBayByStowageBay().getId(), stowageLink.getStowageBayByAssocStowageBay().getId());
					getStowageLinkDAO().delete(stowageLink.getId());
				}
			}
			for ( Iterator iterator = stowageNewLinkSet.iterator(); iterator.hasNext(); ) {
				StowageLink stowageLink = (StowageLink) iterator.next();
				stowageLink.setStowageBayByStowageBay(oldStowageBay);
				oldStowageBay.getStowageLinksForStowageBay().add(stowageLink);

				// reverse link from the associated bay back to this bay
				StowageLink stowageEquLink2 = new StowageLink();
				stowageEquLink2.setEffDate(DateUtil.getDate());
				stowageEquLink2.setCreatedByUserName(sessionContext.getUserName());
				stowageEquLink2.setCreatedDate(DateUtil.getDate());
				stowageEquLink2.setUpdatedDate(DateUtil.getDate());
				stowageEquLink2.setUpdatedByUserName(sessionContext.getUserName());
				stowageEquLink2.setStowageBayByAssocStowageBay(oldStowageBay);
				stowageEquLink2.setStowageBayByStowageBay(stowageLink.getStowageBayByAssocStowageBay());
				oldStowageBay.getStowageLinksForStowageBay().add(stowageEquLink2);
				
			}
		}
		
		// Equivalent Link Change
		if ( stowageEquLinkSet == null || stowageEquLinkSet.size() < 1) {
			oldStowageBay.getStowageEquivalentLinksForStowageBay().clear();
		}
		
		for ( Iterator iterator = stowageEquLinkSet.iterator(); iterator.hasNext(); ) {
			StowageEquivalentLink stowageEquvLink = (StowageEquivalentLink) iterator.next();
			if ( stowageEquvLink.getId() != null && stowageEquvLink.getId() < 1) {
				oldStowageBay.getStowageLinksForStowageBay().clear(); 
				equvLinkModification = true;
				stowageEquvLink.setEffDate(DateUtil.getDate());
				stowageEquvLink.setCreatedByUserName(sessionContext.getUserName());
				stowageEquvLink.setCreatedDate(DateUtil.getDate());
			}
			stowageEquvLink.setUpdatedDate(DateUtil.getDate());
			stowageEquvLink.setUpdatedByUserName(sessionContext.getUserName());
			stowageNewEquLinkSet.add(stowageEquvLink);
		}
		
		if ( equvLinkModification ) {
			for ( Iterator iterator = stowageNewEquLinkSet.iterator(); iterator.hasNext(); ) {
				StowageEquivalentLink stowageEquLink = (StowageEquivalentLink) iterator.next();
				stowageEquLink.setStowageBayByStowageBay(oldStowageBay);
				oldStowageBay.getStowageEquivalentLinksForStowageBay().add(stowageEquLink);
			}
		}

		oldStowageBay.setUom( stowageBay.getUom() );
		try {
			stowageUpdateBay = (StowageBay)getStowageBayDAO().update(sessionContext, oldStowageBay);
		} 
			catch ( ConstraintViolationException cv ) {
			cv.printStackTrace();
			throw new DesignerException ("STOWAGEBAY_ALREADY_EXISTS",
					new Object[] { stowageBay.getStowageBayNo() }, cv );
		}
			catch ( Exception e ) { 
			e.printStackTrace();
			throw new DesignerException( "STOWAGEBAY_UPDATE_FAILED",
					new Object[] { stowageBay.getStowageBayNo() }, e);			
		}
		updateResponse.setDomainObjects(Arrays.<GenericDomainObject>asList(stowageUpdateBay));
		updateResponse.setUpdatedIds(new Long[]{stowageUpdateBay.getId()});
		updateResponse.setDetailedMessage(I18NUtil
				.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGEBAY_UPDATE_SUCCESSFUL", new Object[] {  }));
		
		// The save has already succeeded at this point. Weight violations only add
		// UPDATE_MORE_INFO and the affected modules to the success response.
		if(moduleStowagesofWeightViolation != null && moduleStowagesofWeightViolation.size()>0){
			Long[] galleyIdsnotUpdated = new Long[1];
			galleyIdsnotUpdated[0] = stowageBay.getId();  
 			MessageImpl messageString = I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGEBAY_BATCH_STOWAGE_UPDATE_INFO", 
 					new Object[]{stowageBayDAO.getKeyColumnValues(galleyIdsnotUpdated)});
 			String message = messageString.getMessage()+","+messageString.getTitle()+",StowageBay";
 			updateResponse.setBatchUpdateMessage(message);
 			updateResponse.setMessageType("UPDATE_MORE_INFO");
 			updateResponse.setBatchUpdateFailedObjects(moduleStowagesofWeightViolation);
		}
		return updateResponse;
	}
	

	
	/**
	 * Inserts each link with fresh audit fields. No ids are returned, only an empty array.
	 */
	public InsertResponse setStowageBayLinks(SessionContext sessionContext, List<StowageLink> stowageLinks) throws DesignerException {
		InsertResponse insertResponse = new InsertResponse();
		for (StowageLink stowageLink : stowageLinks) {
			stowageLink.setEffDate(DateUtil.getDate());
			stowageLink.setCreatedByUserName(sessionContext.getUserName());
			stowageLink.setCreatedDate(DateUtil.getDate());
			stowageLink.setUpdatedDate(DateUtil.getDate());
			stowageLink.setUpdatedByUserName(sessionContext.getUserName());
			getStowageLinkDAO().insert(sessionContext,stowageLink);
		}
		insertResponse.setObjectIds(new Long[0]);
		insertResponse.setDetailedMessage(I18NUtil
				.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGEBAY_INSERT_SUCCESSFUL", new Object[] {  }));
		return insertResponse;
	}
	
	/**
	 * The DAO returns "SUCCESS" or "CODE,value", and the value becomes the message argument. If
	 * the DAO throws one of the caught exceptions, the trace is printed and status stays null.
	 */
	public InsertResponse createStowageBayLinks(SessionContext sessionContext, Long stowageBayId, String associateStowageBayIds) throws DesignerException {
		
		InsertResponse insertResponse = new InsertResponse();
		String status = null;
		
		try {
			status = getStowageLinkDAO().createStowageBayLinks(sessionContext, stowageBayId, associateStowageBayIds);
		} catch (DataAccessException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		if(status.equals("SUCCESS")){
			insertResponse.setObjectIds(new Long[0]);
            insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_EQUIVALENT_STOWAGE_LINK_INSERT_SUCCESSFUL", new Object[] {  }));

		}else{
			// A code other than the two below falls through and returns a response with no message
			// set.
			String[] splited = status.split(",");
			if(splited[0].equals("ASSOCIATED_WITH_SAME")){
				throw new DesignerException("EQUIVALENT_STOWAGE_LINK_ALREADY_EXISTS", new Object[] {splited[1]}, null);
			}else if(splited[0].equals("ASSOCIATED_WITH_SOME_OTHER")){
				throw new DesignerException("EQUIVALENT_STOWAGE_LINK_ALREADY_EXISTS_WITH_OTHER", new Object[] {splited[1]}, null);
			}
		}
		
		return insertResponse;
	}

	public List<StowageLink> getStowageEquivalentByAircraftLayout(SessionContext sessionContext, Long aircraftlayoutId) throws DesignerException {
        return getStowageLinkDAO().getStowageEquivalentByAircraftLayout(sessionContext, aircraftlayoutId);
	}

	/**
	 * For each link, the pair between its two bays is deleted first and then the link itself by
	 * id. A null or empty list deletes nothing but still reports success.
	 */
	public DeleteResponse deleteStowageBayLinks(SessionContext sessionContext, List<StowageLink> stowageLinks) throws DesignerException {
		DeleteResponse deleteResponse = new DeleteResponse();
		ArrayList<Long> deletedIds = new ArrayList<Long>();
		if ( stowageLinks != null && stowageLinks.size() > 0 ) {
			for ( StowageLink stowageLink : stowageLinks ) {
				getStowageLinkDAO().deleteStowageLinkByAssocStowageByStowage(sessionContext, stowageLink.getStowageBayByStowageBay().getId(), stowageLink.getStowageBayByAssocStowageBay().getId());
				getStowageLinkDAO().delete(stowageLink.getId());
				deletedIds.add(stowageLink.getId());
			}
		}

		deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_EQUIVALENT_STOWAGE_LINKS_DELETED_SUCCESSFUL", new Object[] {  }));
		deleteResponse.setDeletedIds(deletedIds.toArray(new Long[0]));
		return deleteResponse;
	}

	/**
	 * Returns the DAO status unchanged, or null when the DAO throws one of the caught exceptions.
	 */
	public String getStowageBayLinkExists(SessionContext sessioncontext, Long aircraftLayoutId, Long stowageBayId) throws DesignerException {
		String status = null;
		try {
			status = getStowageLinkDAO().getStowageBayLinkExists(sessioncontext, aircraftLayoutId, stowageBayId);
		} catch (DataAccessException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

}
