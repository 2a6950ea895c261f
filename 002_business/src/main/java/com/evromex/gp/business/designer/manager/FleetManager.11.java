package com.evromex.gp.business.designer.manager;

import com.evromex.framework.exception.DAOException;
import com.evromex.framework.model.AppContext;
import com.evromex.gp.business.designer.dao.StowageBayDAO;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBayRule;
import com.evromex.ifx.model.masterdata.Uom;
import java.util.ArrayList;
import java.util.List;

/**
 * Business operations for the designer's fleet data: stowage bays and their rules, split bays,
 * galleys, layouts, drawing images and units of measure.
 */
public class FleetManager extends AbstractManager{
	private StowageBayDAO stowageBayDAO;


/**
 * Removes every stowage rule of the bay, and of its parent for a split bay, and clears the bay's
 * stowage type. When the bay is tied to a loader and used in products, nothing is changed and the
 * rule ids come back as undeleted. When there are no rules, only the type is cleared and a success
 * response is built here.
 */
public DeleteResponse removeAllStowageBayRule(SessionContext sessionContext, Long stowageBayId) throws GenericBusinessException {

    List<StowageBayRule> stowageBayRuleList = new ArrayList<StowageBayRule>();
    List<StowageBayRule> stowageBayRuleList2 = new ArrayList<StowageBayRule>();
    StowageBay stowageBay= null;
	Boolean isUsedInNonDraftProducts=false;
	Boolean isUsed=false;
	Boolean isAssociatedWithLoader=false;
	DeleteResponse deleteResponse= new DeleteResponse();
	stowageBay = (StowageBay) getStowageBayDAO().findById(stowageBayId, false);


	if(stowageBayId > 0L){
		isUsed = getModuleContentDAO().isUsedInAnyProds(sessionContext, stowageBayId);
            // For a split bay, usage of its parent bay counts as usage of this bay. The parent is
            // queried only when the bay itself shows no usage, so each flag is true if either bay
            // of the pair is used.
            if (!isUsed && stowageBay.getIsSplitBay().longValue() == 1L) {
                if (stowageBay.getStowageBay() != null) {
                    isUsed = getModuleContentDAO().isUsedInAnyProds(sessionContext, stowageBay.getStowageBay().getId());
                }
            }
            isAssociatedWithLoader = getModuleContentDAO().isAssociatedInLoader(sessionContext, stowageBayId);
            if (!isAssociatedWithLoader && stowageBay.getIsSplitBay().longValue() == 1L) {
                if (stowageBay.getStowageBay() != null) {
                    isAssociatedWithLoader = getModuleContentDAO().isAssociatedInLoader(sessionContext, stowageBay.getStowageBay().getId());
                }
            }

            // For a split bay the parent's rules are appended, so the id array below covers the
            // rules of both bays.
            stowageBayRuleList = getStowageBayRuleDAO().findStowageRules(sessionContext, stowageBayId);
            if (stowageBay.getIsSplitBay().longValue() == 1L) {
                if (stowageBay.getStowageBay() != null) {
                    stowageBayRuleList2 = getStowageBayRuleDAO().findStowageRules(sessionContext, stowageBay.getStowageBay().getId());
                    stowageBayRuleList.addAll(stowageBayRuleList2);
                }
            }
            isUsedInNonDraftProducts = getModuleContentDAO().isUsedInNonDraftProds(sessionContext, stowageBayId);
            if (!isUsedInNonDraftProducts && stowageBay.getIsSplitBay().longValue() == 1L) {
                if (stowageBay.getStowageBay() != null) {
                    isUsedInNonDraftProducts = getModuleContentDAO().isUsedInNonDraftProds(sessionContext, stowageBay.getStowageBay().getId());
                }
            }
            if (stowageBayRuleList != null && stowageBayRuleList.size() > 0) {

                Long[] stowageBayRuleIdArray = new Long[stowageBayRuleList.size()];
                int i = 0;
                for (StowageBayRule stowageBayRule : stowageBayRuleList) {
                    stowageBayRuleIdArray[i] = stowageBayRule.getId();
                    i++;
                }

                // Rules are kept only when the bay is both tied to a loader and used in products.
                // Usage without a loader tie falls through to the else branch, which clears the
                // type and deletes the rules.
                if (isAssociatedWithLoader && ((isUsedInNonDraftProducts) || (isUsed))) {
                    if (isUsedInNonDraftProducts) {
                        {
                            try {
                                deleteResponse.setUndeletedIds(stowageBayRuleIdArray);
                                deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_PARTIAL",new Object[]{getStowageTypeDAO().getKeyColumnValues(new Long[]{stowageBay.getStowageType().getId()})}));
                                deleteResponse.setDomainObjectName(getStowageBayRuleDAO().getPersistentClass().getName());
                                return deleteResponse;
                            } catch (Exception e) {
                                throw new DesignerException("STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_FAILED", new Object[]{stowageBay.getStowageBayNo()}, null);
                            }
                        }
                    } else {
                        if ((isUsed) && (!isUsedInNonDraftProducts)) {
                            {
                                try {
                                    deleteResponse.setUndeletedIds(stowageBayRuleIdArray);
                                    deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGETYPE_DISASSOCIATED_REMOVED_CONTENT",new Object[]{getStowageTypeDAO().getKeyColumnValues(new Long[]{stowageBay.getStowageType().getId()})}));
                                    deleteResponse.setDomainObjectName(getStowageBayRuleDAO().getPersistentClass().getName());
                                    return deleteResponse;
                                } catch (Exception e) {
                                    throw new DesignerException("STOWAGETYPE_NOT_ASSOCIATED_WITH_STOWAGEBAY", new Object[]{stowageBay.getStowageBayNo()}, null);
                                }
                            }
					}else{
						// Returns the response with no ids or message set, leaving the bay and its
						// rules unchanged.
						return deleteResponse;
					}
				}
			}else{
				// The bay is read again before its stowage type is cleared and the update is made.
				stowageBay = (StowageBay) getStowageBayDAO().findById(stowageBayId, false);
				if (stowageBay.getStowageType() != null) {
                    stowageBay.setStowageType(null);
                    // The parent's stowage type is cleared on the same object before the single
                    // update, so both bays of a split pair lose their type.
                    if (stowageBay.getStowageBay() != null && stowageBay.getStowageBay().getStowageType() != null) {
                        stowageBay.getStowageBay().setStowageType(null);
                    }
                    try
				{
					// The type is cleared and persisted before any rule is deleted. If this update
					// throws, no rule is removed.
					getStowageBayDAO().update(sessionContext, stowageBay);
				} catch (Exception e) {
					throw new DesignerException("STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_FAILED", new Object[]{stowageBay.getStowageBayNo()},null);
				}
                    // The codes are passed by position: invalid object, failure, success, partial.
                    // deleteStowageBay reads index 3 as the partial message key.
                    String[] exceptionCodes = new String[]{"STOWAGERULE_INVALID_OBJECT", "STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_FAILED", "EXCEPTION_DESIGNER_STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_SUCCESSFUL", "EXCEPTION_DESIGNER_STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_PARTIAL"};

				return delete(sessionContext, stowageBayRuleIdArray, getStowageBayRuleDAO(), exceptionCodes, DesignerException.class);
				}else{
				// A bay without a stowage type is rejected, so a second call on the same bay
				// throws here.
				throw new DesignerException("STOWAGETYPE_NOT_ASSOCIATED_WITH_STOWAGEBAY", new Object[]{stowageBay.getStowageBayNo()},null);
			}
        }
    } else {
        // No rules exist for the bay or its parent, so only this bay's stowage type is cleared.
        // Unlike the branch with rules, the parent's type is left as it is.
        stowageBay = (StowageBay) getStowageBayDAO().findById(stowageBayId, false);
        if (stowageBay.getStowageType() != null) {
            stowageBay.setStowageType(null);
            try
		{
			getStowageBayDAO().update(sessionContext, stowageBay);
				deleteResponse.setTitle("Sucess");
			deleteResponse.setType("SUCCESS");
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_SUCCESSFUL",new Object[]{}));
                            return deleteResponse;
            } catch (Exception e) {
                throw new DesignerException("STOWAGETYPE_DISASSOCIATED_WITH_STOWAGEBAY_FAILED", new Object[]{stowageBay.getStowageBayNo()}, null);
            }
        } else {
            throw new DesignerException("STOWAGETYPE_NOT_ASSOCIATED_WITH_STOWAGEBAY", new Object[]{stowageBay.getStowageBayNo()}, null);
        }
    }
}else {
		// Ids of zero or below are rejected, even though the bay lookup above already ran with
		// that id.
		throw new DesignerException("STOWAGERULE_FETCH_FAILED", null , new NullPointerException());
	}
}




	/**
	 * Returns a list of <code>StowageBayRule</code> objects for the given stowage bay
	 * @param sessionContext
	 * @param stowageBayId
	 * @return a list of <code>StowageBayRule</code> objects for the given stowage bay
	 * @throws DesignerException
	 */
	public List<StowageBayRule> findStowageRules(SessionContext sessionContext,	Long stowageBayId) throws DesignerException {
	    return getStowageBayRuleDAO().findStowageRules(sessionContext, stowageBayId);
	}
    public DeleteResponse removeStowageBayRule(SessionContext sessionContext,Long stowageBayRuleId) throws GenericBusinessException {
        Boolean isContentsAreLoaded=false;
        StowageBayRule stowageBayRule=getStowageBayRuleDAO().findStowageRule(sessionContext,stowageBayRuleId);
        // Whether the rule is blocked depends on the pair of bay and container type, not on the
        // rule id. If module contents are loaded for that pair, the rule is kept.
        isContentsAreLoaded=getModuleContentDAO().findModuleContentsByStowageBayAndContainerType(sessionContext,stowageBayRule.getStowageBay().getId(),stowageBayRule.getContainerType().getId());
        Long[] stowageBayRuleIdArray = new Long[1];
        stowageBayRuleIdArray[0] = stowageBayRuleId;
        Long[] containerTypeAsRule=new Long[1];
        containerTypeAsRule[0]=stowageBayRule.getContainerType().getId();

        if(!isContentsAreLoaded)
        {

            String[] exceptionCodes = new String[]{"STOWAGERULE_INVALID_OBJECT", "STOWAGERULE_DELETE_FAILED", "EXCEPTION_DESIGNER_STOWAGERULE_DELETE_SUCCESSFUL", "EXCEPTION_DESIGNER_STOWAGERULE_DELETE_PARTIAL"};

        return delete(sessionContext, stowageBayRuleIdArray, getStowageBayRuleDAO(), exceptionCodes, DesignerException.class);

        }
        else {

            DeleteResponse deleteResponse = new DeleteResponse();
            deleteResponse.setUndeletedIds(stowageBayRuleIdArray);
            // The message parameter is the container type's key value, not the rule id.
            deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGERULE_DELETE_PARTIAL",new Object[]{getContainerTypeDAO().getKeyColumnValues(containerTypeAsRule)}));
            deleteResponse.setDomainObjectName(getStowageBayRuleDAO().getPersistentClass().getName());
            return deleteResponse;

        }


    }



    /**
     * Deletes a bay, and for a split bay its parent as well. galleyId is checked only for null;
     * its value is not used otherwise.
     */
    public DeleteResponse deleteStowageBay(SessionContext sessionContext, Long stowageBayId, Long galleyId) throws GenericBusinessException {

        Long[] stowageBayIdArray = null;
        String[] exceptionCodes = null;
        StowageBay stowageBay = (StowageBay) getStowageBayDAO().findById(stowageBayId, false);
        Boolean isContentsAreLoaded = false;
		DeleteResponse deleteResponse= new DeleteResponse();
        int countNonraftProducts = 0;
        exceptionCodes = new String[]{"STOWAGEBAY_INVALID_OBJECT", "STOWAGEBAY_DELETE_FAILED", "EXCEPTION_DESIGNER_STOWAGEBAY_DELETE_SUCCESSFUL", "EXCEPTION_DESIGNER_STOWAGEBAY_DELETE_PARTIAL"};
        if (galleyId != null) {
            countNonraftProducts = 0;
            isContentsAreLoaded = false;
            Boolean isUsedInNonDraftProducts = false;
            Boolean isUsed = false;
            Boolean isAssociatedWithLoader = false;
            isUsed = getModuleContentDAO().isUsedInAnyProds(sessionContext, stowageBayId);
            if (!isUsed && stowageBay.getIsSplitBay().longValue() == 1L) {
                if (stowageBay.getStowageBay() != null) {
                    isUsed = getModuleContentDAO().isUsedInAnyProds(sessionContext, stowageBay.getStowageBay().getId());
                }
            }
            isAssociatedWithLoader = getModuleContentDAO().isAssociatedInLoader(sessionContext, stowageBayId);
            if (!isAssociatedWithLoader && stowageBay.getIsSplitBay().longValue() == 1L) {
                if (stowageBay.getStowageBay() != null) {
                    isAssociatedWithLoader = getModuleContentDAO().isAssociatedInLoader(sessionContext, stowageBay.getStowageBay().getId());
                }
            }
            isUsedInNonDraftProducts = getModuleContentDAO().isUsedInNonDraftProds(sessionContext, stowageBayId);
            if (!isUsedInNonDraftProducts && stowageBay.getIsSplitBay().longValue() == 1L) {
                if (stowageBay.getStowageBay() != null) {
                    isUsedInNonDraftProducts = getModuleContentDAO().isUsedInNonDraftProds(sessionContext, stowageBay.getStowageBay().getId());
                }
            }
            // This is the same gate as in removeAllStowageBayRule. Use in non-draft products gives
            // the partial message, while use in drafts alone gives the CONTINUE message. Either
            // way the bay id is returned as undeleted.
            if (isAssociatedWithLoader && ((isUsedInNonDraftProducts) || (isUsed))) {
                if (isUsedInNonDraftProducts) {
                    {
                        deleteResponse.setUndeletedIds(new Long[]{stowageBay.getId()});
                        deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(exceptionCodes[3],new Object[]{stowageBayDAO.getKeyColumnValues(new Long[]{stowageBay.getId()})}));
                        deleteResponse.setDomainObjectName(stowageBayDAO.getPersistentClass().getName());
                        return deleteResponse;
                    }
                } else {
                    if ((isUsed) && (!isUsedInNonDraftProducts)) {
                        {
                            deleteResponse.setUndeletedIds(new Long[]{stowageBay.getId()});
                            deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGEBAY_DELETE_CONTINUE",new Object[]{stowageBayDAO.getKeyColumnValues(new Long[]{stowageBay.getId()})}));
                            deleteResponse.setDomainObjectName(stowageBayDAO.getPersistentClass().getName());
                            return deleteResponse;
                        }
					}else{
					return deleteResponse;
				}
			}
            } else {
                // A split bay is deleted together with its parent. The array holds two ids only
                // when the parent id is above 1; for example, bay 40 with parent 12 gives [40,
                // 12].
                if (stowageBay.getStowageBay() != null && stowageBay.getStowageBay().getId() > 1) {
                    stowageBayIdArray = new Long[2];
                } else {
                    stowageBayIdArray = new Long[1];
                }
                stowageBayIdArray[0] = stowageBayId;
                if (stowageBay != null && stowageBay.getStowageBay() != null) {
                    stowageBayIdArray[1] = stowageBay.getStowageBay().getId();
                }

                // Both ids go through one delete call and share the bay exception codes set above.
                deleteResponse = delete(sessionContext, stowageBayIdArray, getStowageBayDAO(), exceptionCodes, DesignerException.class, true);
                // Delete the reference of stowageBayId from the ScratchPad table

                if (deleteResponse != null && deleteResponse.getUndeletedIds().length == 0) {
                    EntityType entityType=new EntityType();
                    entityType.setEntityTypeCode("StowageBay");
                    getScratchPadManager().deleteFromScratchPad(sessionContext, stowageBayIdArray,entityType );
                }
                return deleteResponse;

            }
        } else {
            throw new DesignerException("STOWAGEBAY_DELETE_FAILED", new Object[]{stowageBay.getStowageBayNo()}, null);
        }
    }


	/**
	 * Returns associated split bays for Normal Stowage Bay
	 * @param sessionContext
	 * @param stowageBayId
	 * @return List<StowageBay>
	 * @throws DesignerException
	 */
	public List<StowageBay> getAssociatedSplitBaies(SessionContext sessionContext, Long stowageBayId) throws DesignerException{
		List<StowageBay> stowageBayList = new ArrayList<StowageBay>();
		StowageBay stowageBay = null;
		stowageBayList = getStowageBayDAO().getAssociatedSplitBaies(sessionContext, stowageBayId);
		// The returned list holds the split bays followed by the normal bay itself. An empty
		// result or a missing normal bay throws instead of returning an empty list.
		if(stowageBayList != null && stowageBayList.size() > 0){
			stowageBay = getStowageBayDAO().findStowageBayById(sessionContext, stowageBayId);
			if(stowageBay != null){
				stowageBayList.add(stowageBay);
			}
			else{
				throw new DesignerException("SPLIT_STOWAGEBAY_FETCH_FAILED", new Object[]{stowageBayId}, null);
			}
		}
		else{
			throw new DesignerException("SPLIT_STOWAGEBAY_FETCH_FAILED", new Object[]{stowageBayId}, null);
		}
		return stowageBayList;
	}

	public StowageBay getAssociatedSplitBay(SessionContext sessionContext, Long stowageBayId) throws DesignerException{
		List<StowageBay> stowageBayList = new ArrayList<StowageBay>();
		stowageBayList = getStowageBayDAO().getAssociatedSplitBaies(sessionContext, stowageBayId);
		if(stowageBayList != null && stowageBayList.size() > 0){
			// Only the first associated split bay is returned, or null when there is none.
			return stowageBayList.get(0);
		}
		else{
			return null;
		}
	}

	/**
	 * Deletes the given drawing image.
	 * @param drawingImageId Id of the drawingImage to be deleted
	 * @throws DesignerException
	 */
	public DeleteResponse deleteDrawingImage(SessionContext sessionContext, Long drawingImageId) throws DesignerException {

		try
		{
			// Any failure is wrapped in a DesignerException. On success the response carries no
			// ids or message.
			getDrawingImageDAO().delete(drawingImageId);
		}
		catch(Exception e){
			throw new DesignerException("DRAWING_IMAGE_DELETE_FAILED", null, e);
		}
		return new DeleteResponse();
	}

	public List<StowageBay> getSplitBaiesForGalley(SessionContext sessionContext , Long galleyId , Long stowageBayId) throws DesignerException{
		return getStowageBayDAO().getSplitBaiesForGalley(sessionContext, galleyId, stowageBayId);
	}

	public List<StowageBay> getNormalBaiesForGalley(SessionContext sessionContext , Long galleyId , Long stowageBayId) throws DesignerException{
		return getStowageBayDAO().getNormalBaiesForGalley(sessionContext, galleyId, stowageBayId);
	}

	public List<StowageBay> getSplitBaiesForAirCraftLayout(SessionContext sessionContext , Long airCraftLayoutId , Long stowageBayId) throws DesignerException{
		return getStowageBayDAO().getSplitBaiesForAirCraftLayout(sessionContext, airCraftLayoutId, stowageBayId);
	}

	public List<StowageBay> getNormalBaiesForAirCraftLayout(SessionContext sessionContext , Long airCraftLayoutId , Long stowageBayId) throws DesignerException{
		return getStowageBayDAO().getNormalBaiesForAirCraftLayout(sessionContext, airCraftLayoutId, stowageBayId);
	}


	/**
	 * This method is used to return the normal bays for an aircraft layout
	 * @param sessionContext
	 * @param airCraftLayoutId
	 * @return List
	 */
	public List<StowageBay> getFrontBaiesAndNormalBaiesForLayout(SessionContext sessionContext , Long airCraftLayoutId ,Long stowageBayId ) throws DesignerException{
		// Only normal bays are collected. The result is never null and is empty when the DAO
		// returns null or no rows.
		List<StowageBay> stowageBayList = new ArrayList<StowageBay>();
		List<StowageBay> normalStowageBayList = null;
		normalStowageBayList = getStowageBayDAO().getNormalBaiesForAirCraftLayout(sessionContext ,airCraftLayoutId , stowageBayId);
		if (normalStowageBayList != null && normalStowageBayList.size() > 0) {
			stowageBayList.addAll(normalStowageBayList);
		}
		return stowageBayList;
	}

	/**
	 * This method is used to return the normal bays for a galley
	 * @param sessionContext
	 * @param galleyId
	 * @return List
	 */
	public List<StowageBay> getFrontBaiesAndNormalBaiesForGalley(SessionContext sessionContext , Long galleyId , Long stowageBayId) throws DesignerException{
		List<StowageBay> stowageBayList = new ArrayList<StowageBay>();
		List<StowageBay> normalStowageBayList = null;
		normalStowageBayList = getStowageBayDAO().getNormalBaiesForGalley(sessionContext, galleyId , stowageBayId);
		if (normalStowageBayList != null && normalStowageBayList.size() > 0) {
			stowageBayList.addAll(normalStowageBayList);
		}
		return stowageBayList;
	}

	/**
	 * This method is used to retrive the stowagebay by id
	 * @param sessionContext
	 * @param stowageBayId
	 * @return StowageBay Object
	 */
	public StowageBay getStowageBayById(SessionContext sessionContext, Long stowageBayId) throws GenericBusinessException{
		StowageBay stowageBay = getStowageBayDAO().findStowageBayById(sessionContext, stowageBayId);
		return stowageBay;
	}

	public Uom getUomObject(Long uomId) {
        // Every lookup uses a context with fixed app and carrier names, independent of the
        // session.
        AppContext appContext = new AppContext();
        appContext.setAppName("gp");
        appContext.setCarrierName("delta");
        Uom uom = null;
        try {
            uom = getUomDAO().getUom(appContext, uomId);
        } catch (DAOException daoException) {
            // A DAO failure is printed and null is returned, so callers must handle a null Uom.
            daoException.printStackTrace();
        }
        return uom;
    }

    public ContainerType findContainerTypeByBayRuleId(SessionContext sessionContext,Long stowageBayRuleId) {
		return getStowageBayRuleDAO().findContainerTypeByBayRuleId(sessionContext,stowageBayRuleId);
	}

    public List<AircraftLayout> getDistinctLayoutCode(SessionContext sessionContext){
		// One AircraftLayout is built per distinct layout code. The result is never null and is
		// empty when no codes are found.
		List<AircraftLayout> aircraftLayoutList= new ArrayList<AircraftLayout>();
		List<String> layoutCodeList= new ArrayList<String>();
		layoutCodeList = getAircraftLayoutDAO().getDistinctLayoutCode(sessionContext);
		if(layoutCodeList !=null && layoutCodeList.size()>0){
			AircraftLayout aircraftLayout=null;
			for(String layoutCode:layoutCodeList){
				aircraftLayout= new AircraftLayout(layoutCode);
				aircraftLayoutList.add(aircraftLayout);
			}
			return aircraftLayoutList;
		}
		else{
			return aircraftLayoutList;
		}
	}

    public List<StowageBay> findStowageBayListByGalleyId(SessionContext sessionContext, Long galleyId) throws DesignerException {
		return getStowageBayDAO().findStowageBayListByGalleyId(sessionContext, galleyId);
	}


    public Long findGalleyIdByCodeAndAircraftLayoutId(SessionContext sessionContext,String galleyCode,Long aircraftLayoutId) throws DesignerException {
		return getGalleyDAO().findGalleyIdByCodeAndAircraftLayoutId(sessionContext, galleyCode, aircraftLayoutId);
	}

	/**
	 * This method is used to find the galley by Code and AircraftLayoutId
	 * @param galleyCode
	 * @param aircraftLayoutId
	 * @return Galley
	 * @throws DesignerException
	 */
	public Galley findGalleyIdByCodeAndAircraftLayoutIdISComp(SessionContext sessionContext,String galleyCode,Long aircraftLayoutId) throws DesignerException {
		return getGalleyDAO().findGalleyIdByCodeAndAircraftLayoutIdISComp(sessionContext, galleyCode, aircraftLayoutId);
	}

	/**
	 * Returns the Galleys for the given AircraftLayoutZone
	 * @param sessionContext
	 * @param aircraftLayoutZoneId
	 * @return List<Galley>
	 */
	public List<Galley> findGalleysByAircraftLayoutZoneId(SessionContext sessionContext,Long aircraftLayoutZoneId) {
		return getGalleyDAO().findGalleysByAircraftLayoutZoneId(sessionContext, aircraftLayoutZoneId);
	}


}
