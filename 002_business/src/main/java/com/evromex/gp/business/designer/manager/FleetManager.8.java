package com.evromex.gp.business.designer.manager;

import com.evromex.gp.business.common.util.UnitOfMeasureUtil;
import com.evromex.gp.business.designer.dao.StowageBayDAO;
import com.evromex.gp.business.designer.exception.DesignerException;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Manager for split stowage bay updates. It keeps its own StowageBayDAO; the other DAO getters it
 * calls are not declared in this class.
 */
public class FleetManager extends AbstractManager {

    public static final Logger logger = Logger.getLogger(FleetManager.class);

    private StowageBayDAO stowageBayDAO;

    // Updates a split stowage bay (front and rear): checks space and weight limits against the
    // modules stowed there, copies the settings, and saves the blocks, links and equivalent links
    // of both bays.
    public UpdateResponse updateSplitStowageBay(SessionContext sessionContext,
        StowageBay splitBayFront, StowageBay splitBayRear)
            throws DesignerException {

        UpdateResponse updateResponse = new UpdateResponse();
        StowageBay stowageBayFront = null;
        StowageBay stowageBayRear = null;

        UnitOfMeasureUtil unitOfMeasure = new UnitOfMeasureUtil();

        Double oldFrontBaySpaceCapacity = 0.0;
        Double oldRearBaySpaceCapacity = 0.0;
        Double oldFrontBayMaxWeight = 0.0;
        Double oldRearBayMaxWeight = 0.0;

        // The stored bays loaded here are the objects that get changed and saved. The incoming
        // bays only supply the values.
        StowageBay oldFrontStowageBay = getStowageBayDAO().
            findStowageBayById(sessionContext, splitBayFront.getId());
        StowageBay oldRearStowageBay = getStowageBayDAO().
            findStowageBayById(sessionContext, splitBayRear.getId());

        //----------------------Getting Space Capacity------------------------------//

        oldFrontBaySpaceCapacity = oldFrontStowageBay.getStowageSpaceCapacity();
        oldRearBaySpaceCapacity = oldRearStowageBay.getStowageSpaceCapacity();
        oldFrontBayMaxWeight = oldFrontStowageBay.getStowageBayBaseMaxWeight();
        oldRearBayMaxWeight = oldRearStowageBay.getStowageBayBaseMaxWeight();

        // Both the new and the stored capacity must be non-null for compareTo. A result of zero
        // means the capacity is unchanged.
        int frontSpaceDiff = splitBayFront.getStowageSpaceCapacity().
            compareTo(oldFrontStowageBay.getStowageSpaceCapacity());
        int rearSpaceDiff = splitBayRear.getStowageSpaceCapacity().
            compareTo(oldRearStowageBay.getStowageSpaceCapacity());

        //------------------getting ModuleStowage Object-------------------------//

        List<ModuleStowage> frontModuleStowage = null;
        List<ModuleStowage> rearModuleStowage = null;
        List<ModuleStowage> moduleStowage = new ArrayList<ModuleStowage>();
        Boolean isSpaceUpdatable;
        Double maxModuleStowageBaySpace;

        maxModuleStowageBaySpace = getModuleStowageDAO().
            getModuleStowageMaxSpaceByStowageTypeId(sessionContext, splitBayFront.getId());

        if (maxModuleStowageBaySpace != null) {

            // Space can be reduced only down to the largest space a stowed module uses. With a
            // largest module of 4.0, a new capacity of 3.5 makes the bay not updatable, while 4.0
            // still passes.
            if (maxModuleStowageBaySpace <= splitBayFront.getStowageSpaceCapacity()) {
                isSpaceUpdatable = true;
            } else {
                isSpaceUpdatable = false;
            }
        } else {
            isSpaceUpdatable = true; //In case there is no module stowed at all.
        }

        // The front lookup runs when either bay's capacity changed and is flagged as changed. The
        // rear lookup below looks at the rear bay alone.
        if (!isSpaceUpdatable && (frontSpaceDiff != 0 || rearSpaceDiff != 0) &&
                (splitBayFront.getIsSpaceChanged()|| splitBayRear.getIsSpaceChanged())) {

            frontModuleStowage = getModuleStowageDAO().
                findModuleStowageSpaceViolation(sessionContext,
                    splitBayFront.getId(), splitBayFront.getStowageSpaceCapacity());
        }

        maxModuleStowageBaySpace = getModuleStowageDAO().
            getModuleStowageMaxSpaceByStowageTypeId(sessionContext, splitBayRear.getId());

        if (maxModuleStowageBaySpace != null) {

            if (maxModuleStowageBaySpace <= splitBayRear.getStowageSpaceCapacity()) {
                isSpaceUpdatable = true;
            } else {
                isSpaceUpdatable = false;
            }
        } else {
            isSpaceUpdatable = true; //In case there is no module stowed at all.
        }

        if (!isSpaceUpdatable && rearSpaceDiff != 0 && splitBayRear.getIsSpaceChanged()) {

            rearModuleStowage = getModuleStowageDAO().
                findModuleStowageSpaceViolation(sessionContext,
                    splitBayRear.getId(), splitBayRear.getStowageSpaceCapacity());
        }

        Long[] galleyIdsnotUpdated = new Long[2];

        if ((frontModuleStowage != null && frontModuleStowage.size() > 0) ||
            (rearModuleStowage != null && rearModuleStowage.size() > 0)) {

            if (frontModuleStowage != null && frontModuleStowage.size() > 0) {
                moduleStowage.addAll(frontModuleStowage);
            }
            if (rearModuleStowage != null && rearModuleStowage.size() > 0) {
                moduleStowage.addAll(rearModuleStowage);
            }
        }

        // Any space violation ends the call here with an UPDATE_MORE_INFO response. Neither bay is
        // saved, and the conflicting module stowages are returned for display.
        if (moduleStowage != null && moduleStowage.size() > 0) {

            // Ids are packed from slot 0. When only the rear bay changed, its id goes in slot 0
            // and slot 1 stays null.
            if (splitBayFront.getIsSpaceChanged() && frontSpaceDiff != 0 &&
                    splitBayRear.getIsSpaceChanged() && rearSpaceDiff != 0) {
                galleyIdsnotUpdated[0] = splitBayFront.getId();
                galleyIdsnotUpdated[1] = splitBayRear.getId();
            } else if (splitBayFront.getIsSpaceChanged() && frontSpaceDiff != 0) {
                galleyIdsnotUpdated[0] = splitBayFront.getId();
            } else if (splitBayRear.getIsSpaceChanged() && rearSpaceDiff != 0) {
                galleyIdsnotUpdated[0] = splitBayRear.getId();
            }

            UpdateResponse updateResponseNew = new UpdateResponse();

            MessageImpl messageString = I18NUtil.getDetailedMessage(
                "EXCEPTION_DESIGNER_STOWAGEBAY_SPACE_BATCH_STOWAGE_UPDATE_INFO",
                new Object[] {stowageBayDAO.getKeyColumnValues(galleyIdsnotUpdated)});

            // The batch message is the detailed message, its title and the literal StowageBay,
            // joined by commas in that order.
            String message = messageString.getMessage() +
                "," + messageString.getTitle() +
                "," + "StowageBay";

            updateResponseNew.setBatchUpdateMessage(message);

            updateResponseNew.setMessageType("UPDATE_MORE_INFO");

            updateResponseNew.setBatchUpdateFailedObjects(moduleStowage);

            return updateResponseNew;
        }

        //------------------------------------------------------------------------//

        //---------------------------Getting Weight Capacity----------------------//

        int compare;
        Double maxBaseWeightForModulesStand;
        Double maxBaseWeightForModules;
        List<ModuleStowage> moduleStowagesofWeightViolation = new ArrayList<ModuleStowage>(0);

        //-----------Front Bay Weight--------------------------------------------//

        compare = splitBayFront.getWeightCapacity().
            compareTo(oldFrontStowageBay.getWeightCapacity());

        // The weight violation lookup runs only when the weight capacity actually changed.
        if (splitBayFront.getWeightCapacity() != null &&
                oldFrontStowageBay.getWeightCapacity() != null && compare != 0) {

            maxBaseWeightForModules = getModuleStowageDAO().
                getModuleStowageMaxWeightByStowageTypeId(sessionContext, oldFrontStowageBay.getId());

            maxBaseWeightForModulesStand = null;

            // The new capacity is converted to the standard unit before it is compared with the
            // modules' maximum weight. With no unit of measure the comparison is skipped and no
            // violation is looked up.
            if (splitBayFront.getUom() != null) {
                maxBaseWeightForModulesStand = unitOfMeasure.unitToStandard(
                    splitBayFront.getWeightCapacity(), splitBayFront.getUom().getAbbreviation().trim());
            }

            if (maxBaseWeightForModulesStand != null && maxBaseWeightForModules != null &&
                    maxBaseWeightForModules > maxBaseWeightForModulesStand) {

                moduleStowagesofWeightViolation = getModuleStowageDAO().
                    findModuleStowageWeightViolation(sessionContext,
                        splitBayFront.getId(), splitBayFront.getWeightCapacity());
            }
        }

        //----------------Rear Bay Weight------------------------------------------//

        compare = splitBayRear.getWeightCapacity().
            compareTo(oldRearStowageBay.getWeightCapacity());

        if (splitBayRear.getWeightCapacity() != null &&
                oldRearStowageBay.getWeightCapacity() != null && compare != 0) {

            maxBaseWeightForModules = getModuleStowageDAO().
                getModuleStowageMaxWeightByStowageTypeId(sessionContext, oldRearStowageBay.getId());

            maxBaseWeightForModulesStand = null;

            if (splitBayRear.getUom() != null) {
                maxBaseWeightForModulesStand = unitOfMeasure.unitToStandard(
                    splitBayRear.getWeightCapacity(), splitBayRear.getUom().getAbbreviation().trim());
            }

            if (maxBaseWeightForModulesStand != null && maxBaseWeightForModules != null &&
                    maxBaseWeightForModules > maxBaseWeightForModulesStand) {

                moduleStowagesofWeightViolation = getModuleStowageDAO().
                    findModuleStowageWeightViolation(sessionContext,
                        splitBayRear.getId(), splitBayRear.getWeightCapacity());
            }
        }

        //-----------------------------------------------------------------------//

        //----------------------Modifying The Front Stowage Bay ---------------------//

        if (splitBayFront != null && splitBayRear != null) {

            Galley galley;

            galley = splitBayFront.getGalley();

            // The galley is taken from the front bay alone and applied to both stored bays. The
            // rear bay's galley is never read.
            if (galley == null) {
                this.logger.error("galley is Null");
                throw new DesignerException("STOWAGEBAY_INVALID_OBJECT",
                    new Object[] {}, new NullPointerException());
            }

            oldFrontStowageBay.setGalley(galley);
            oldRearStowageBay.setGalley(galley);

            CarrierPreference cp = getCarrierPreferenceDAO().findCarrierPreferenceByKey(sessionContext,
                    "DISPLAY_CX_SPECIFIC_DATA");

            oldFrontStowageBay.setTaskman(splitBayFront.getTaskman());
            oldFrontStowageBay.setStowageType(splitBayFront.getStowageType());
            oldFrontStowageBay.setStowageBayName(splitBayFront.getStowageBayName());
            oldFrontStowageBay.setStowageBayNo(splitBayFront.getStowageBayNo());
            oldFrontStowageBay.setStowageIndex(splitBayFront.getStowageIndex());
            oldFrontStowageBay.setDefaultMealServiceNo(splitBayFront.getDefaultMealServiceNo());
            oldFrontStowageBay.setIsSplitBay(splitBayFront.getIsSplitBay());
            oldFrontStowageBay.setWeightCapacity(splitBayFront.getWeightCapacity());
            oldFrontStowageBay.setStowageSpaceCapacity(splitBayFront.getStowageSpaceCapacity());
            oldFrontStowageBay.setFillSplitBay(splitBayFront.getFillSplitBay());
            oldFrontStowageBay.setPostfixDisplay(splitBayFront.getPostfixDisplay());
            oldFrontStowageBay.setSplitBayTotalWeight(splitBayFront.getSplitBayTotalWeight());
            oldFrontStowageBay.setStowageBlockMaxWeight(splitBayFront.getStowageBlockMaxWeight());
            oldFrontStowageBay.setFillStowageBlock(splitBayFront.getFillStowageBlock());
            oldFrontStowageBay.setBlockWeightTolerancePc(splitBayFront.getBlockWeightTolerancePc());
            oldFrontStowageBay.setStowageBayPostFix(splitBayFront.getStowageBayPostFix());

            // Arm and moment unit are copied only when the DISPLAY_CX_SPECIFIC_DATA preference is
            // exactly "true". Any other value keeps the stored ones.
            if (cp.getCarrierPrefValue().equals("true")) {
                oldFrontStowageBay.setArm(splitBayFront.getArm());
                oldFrontStowageBay.setMomentUnit(splitBayFront.getMomentUnit());
            }

            // Base max weights are recomputed only when a unit of measure is given. Otherwise the
            // stored base values stay as they were.
            if (splitBayFront.getUom() != null) {

                oldFrontStowageBay.setStowageBayBaseMaxWeight(unitOfMeasure.unitToStandard(
                    splitBayFront.getWeightCapacity(), splitBayFront.getUom().getAbbreviation().trim()));

                oldFrontStowageBay.setStowageBlockBaseMaxWeight(unitOfMeasure.unitToStandard(
                    splitBayFront.getStowageBlockMaxWeight(), splitBayFront.getUom().getAbbreviation().trim()));
            }

            //----------------------Modifying The Rear Stowage Bay ---------------------//

            oldRearStowageBay.setTaskman(splitBayRear.getTaskman());
            oldRearStowageBay.setStowageType(splitBayRear.getStowageType());
            oldRearStowageBay.setStowageBayName(splitBayRear.getStowageBayName());
            oldRearStowageBay.setStowageBayNo(splitBayRear.getStowageBayNo());
            oldRearStowageBay.setStowageIndex(splitBayRear.getStowageIndex());
            oldRearStowageBay.setDefaultMealServiceNo(splitBayRear.getDefaultMealServiceNo());
            oldRearStowageBay.setIsSplitBay(splitBayRear.getIsSplitBay());
            oldRearStowageBay.setWeightCapacity(splitBayRear.getWeightCapacity());
            oldRearStowageBay.setStowageSpaceCapacity(splitBayRear.getStowageSpaceCapacity());
            oldRearStowageBay.setFillSplitBay(splitBayRear.getFillSplitBay());
            oldRearStowageBay.setPostfixDisplay(splitBayRear.getPostfixDisplay());
            oldRearStowageBay.setSplitBayTotalWeight(splitBayRear.getSplitBayTotalWeight());
            oldRearStowageBay.setStowageBlockMaxWeight(splitBayRear.getStowageBlockMaxWeight());
            oldRearStowageBay.setFillStowageBlock(splitBayRear.getFillStowageBlock());
            oldRearStowageBay.setBlockWeightTolerancePc(splitBayRear.getBlockWeightTolerancePc());
            oldRearStowageBay.setStowageBayPostFix(splitBayRear.getStowageBayPostFix());

            if (cp.getCarrierPrefValue().equals("true")) {
                oldRearStowageBay.setArm(splitBayRear.getArm());
                oldRearStowageBay.setMomentUnit(splitBayRear.getMomentUnit());
            }

            if (splitBayRear.getUom() != null) {

                oldRearStowageBay.setStowageBayBaseMaxWeight(unitOfMeasure.unitToStandard(
                    splitBayRear.getWeightCapacity(), splitBayRear.getUom().getAbbreviation().trim()));

                oldRearStowageBay.setStowageBlockBaseMaxWeight(unitOfMeasure.unitToStandard(
                    splitBayRear.getStowageBlockMaxWeight(), splitBayRear.getUom().getAbbreviation().trim()));
            }

            //-----------------------Modifying The Front Stowage Block ---------------------------//

            Set<StowageBlock> stowageFrontBlockSet = splitBayFront.getStowageBlocksForStowageBay();
            Set<StowageLink> stowageFrontLinkSet = splitBayFront.getStowageLinksForStowageBay();
            Set<StowageBlock> stowageNewFrontBlockSet = new HashSet<StowageBlock>();
            Set<StowageLink> stowageNewFrontLinkSet = new HashSet<StowageLink>();

            Set<StowageEquivalentLink> stowageEquLinkSet =
                splitBayFront.getStowageEquivalentLinksForStowageBay();
            Set<StowageEquivalentLink> stowageNewEquLinkSet =
                new HashSet<StowageEquivalentLink>();

            boolean blockFrontModification = false;
            boolean linkModification = false;
            boolean equvLinkModification = false;

            // An empty incoming block set removes every stored block of the bay.
            if (stowageFrontBlockSet == null || stowageFrontBlockSet.size() < 1) {
                oldFrontStowageBay.getStowageBlocksForStowageBay().clear();
            }

            for (StowageBlock stowageBlock : stowageFrontBlockSet) {

                // A block without an id, or with an id below 1, is new. One new block causes the
                // whole stored block collection to be replaced by the incoming set. If every block
                // already has an id, the collection is kept as is and only the audit fields of the
                // incoming objects change.
                if (stowageBlock.getId() == null || stowageBlock.getId() < 1) {

                    oldFrontStowageBay.getStowageBlocksForStowageBay().clear();
                    blockFrontModification = true;
                    stowageBlock.setCarrierId(sessionContext.getCarrierId());
                    stowageBlock.setCreatedByUserName(sessionContext.getUserName());
                    stowageBlock.setEffDate(DateUtil.getDate());
                }
                stowageBlock.setUpdatedByUserName(sessionContext.getUserName());
                stowageBlock.setUpdatedDate(DateUtil.getDate());
                stowageNewFrontBlockSet.add(stowageBlock);
            }

            if (blockFrontModification) {

                for (StowageBlock stowageBlock : stowageNewFrontBlockSet) {

                    stowageBlock.setStowageBayByStowageBay(oldFrontStowageBay);
                    oldFrontStowageBay.getStowageBlocksForStowageBay().add(stowageBlock);
                }
            }

            //--------------Modifying The Front Stowage Link -------------------------------//

            if (stowageFrontLinkSet == null || stowageFrontLinkSet.size() < 1) {
                oldFrontStowageBay.getStowageLinksForStowageBay().clear();
            }
            for (StowageLink stowageLink : stowageFrontLinkSet) {

                // A link counts as new only when its id is set and below 1. A null id, unlike with
                // blocks, does not cause the stored links to be cleared.
                if (stowageLink.getId() != null && stowageLink.getId() < 1) {

                    oldFrontStowageBay.getStowageLinksForStowageBay().clear();
                    linkModification = true;
                    stowageLink.setEffDate(DateUtil.getDate());
                    stowageLink.setCreatedByUserName(sessionContext.getUserName());
                    stowageLink.setCreatedDate(DateUtil.getDate());
                }
                stowageLink.setUpdatedDate(DateUtil.getDate());
                stowageLink.setUpdatedByUserName(sessionContext.getUserName());
                stowageNewFrontLinkSet.add(stowageLink);
            }

            // modify all links of the stowage (delete old and insert new)
            // always add link between split bays.
            linkModification = true;

            if (linkModification) {

                // Links where this bay is the associate are removed, both by bay pair and by id,
                // before the new set is written, so no earlier reverse link survives next to the
                // new ones.
                List<StowageLink> stowageLinkList =
                    getStowageLinkDAO().getStowageLinksByAssoc(sessionContext, oldFrontStowageBay.getId());
                if (stowageLinkList != null && stowageLinkList.size() > 0) {
                    for (StowageLink stowageLink : stowageLinkList) {
                        getStowageLinkDAO().deleteStowageLinkByAssocStowageByStowage(sessionContext,
                            stowageLink.getStowageBayByStowageBay().getId(),stowageLink.getStowageBayByAssocStowageBay().getId());
                        getStowageLinkDAO().delete(stowageLink.getId());
                    }
                }

                for (StowageLink stowageLink : stowageNewFrontLinkSet) {

                    stowageLink.setStowageBayByStowageBay(oldFrontStowageBay);
                    oldFrontStowageBay.getStowageLinksForStowageBay().add(stowageLink);

                    // Each link is also stored in the reverse direction, from the associated bay
                    // back to this bay. A link from front to X therefore yields both front to X
                    // and X to front.
                    StowageLink stowageEquLink2 = new StowageLink();
                    stowageEquLink2.setEffDate(DateUtil.getDate());
                    stowageEquLink2.setCreatedByUserName(sessionContext.getUserName());
                    stowageEquLink2.setCreatedDate(DateUtil.getDate());
                    stowageEquLink2.setUpdatedDate(DateUtil.getDate());
                    stowageEquLink2.setUpdatedByUserName(sessionContext.getUserName());
                    stowageEquLink2.setStowageBayByAssocStowageBay(oldFrontStowageBay);
                    stowageEquLink2.setStowageBayByStowageBay(stowageLink.getStowageBayByAssocStowageBay());

                    oldFrontStowageBay.getStowageLinksForStowageBay().add(stowageEquLink2);
                }
            }

            //-------------Modifying The Front Stowage Equivalent Link---------------------//

            for (StowageEquivalentLink stowageEquvLink : stowageEquLinkSet) {

                // Equivalent links are taken from the front bay only, and are replaced only when
                // one of them is new. The rear bay's equivalent links are not changed in this
                // method.
                if (stowageEquvLink.getId() != null && stowageEquvLink.getId() < 1) {

                    oldFrontStowageBay.getStowageEquivalentLinksForStowageBay().clear();
                    equvLinkModification = true;
                    stowageEquvLink.setEffDate(DateUtil.getDate());
                    stowageEquvLink.setCreatedByUserName(sessionContext.getUserName());
                    stowageEquvLink.setCreatedDate(DateUtil.getDate());
                }

                stowageEquvLink.setUpdatedDate(DateUtil.getDate());
                stowageEquvLink.setUpdatedByUserName(sessionContext.getUserName());
                stowageNewEquLinkSet.add(stowageEquvLink);
            }

            if (equvLinkModification) {

                for (StowageEquivalentLink stowageEquvLinkNew : stowageNewEquLinkSet) {

                    stowageEquvLinkNew.setStowageBayByStowageBay(oldFrontStowageBay);
                    oldFrontStowageBay.getStowageEquivalentLinksForStowageBay().add(stowageEquvLinkNew);
                }
            }

            oldFrontStowageBay.setUom(splitBayFront.getUom());

            // The front bay is saved first because the rear bay is pointed at the saved front
            // instance below.
            try {
                stowageBayFront = (StowageBay) getStowageBayDAO().
                    update(sessionContext, oldFrontStowageBay);
            } catch (ConstraintViolationException cv) {
                cv.printStackTrace();
                throw new DesignerException("STOWAGEBAY_ALREADY_EXISTS",
                    new Object[] {splitBayFront.getStowageBayNo() }, cv);
            } catch (Exception e) {
                e.printStackTrace();
                throw new DesignerException("STOWAGEBAY_UPDATE_FAILED",
                    new Object[] {splitBayFront.getStowageBayNo() }, e);
            }

            //-----------------------Modifying The Rear Stowage Block ---------------------------//

            Set<StowageBlock> stowageRearBlockSet = splitBayRear.getStowageBlocksForStowageBay();
            Set<StowageLink> stowageRearLinkSet = splitBayRear.getStowageLinksForStowageBay();
            Set<StowageBlock> stowageNewRearBlockSet = new HashSet<StowageBlock>();
            Set<StowageLink> stowageNewRearLinkSet = new HashSet<StowageLink>();
            boolean blockRearModification = false;
            boolean linkRearModification = false;

            // The rear bay refers to its front partner through the instance returned by the front
            // save.
            oldRearStowageBay.setStowageBay(stowageBayFront);

            if (stowageRearBlockSet == null || stowageRearBlockSet.size() < 1) {
                oldRearStowageBay.getStowageBlocksForStowageBay().clear();
            }

            for (StowageBlock stowageRearBlock : stowageRearBlockSet) {

                if (stowageRearBlock.getId() == null || stowageRearBlock.getId() < 1) {

                    oldRearStowageBay.getStowageBlocksForStowageBay().clear();
                    blockRearModification = true;
                    stowageRearBlock.setCarrierId(sessionContext.getCarrierId());
                    stowageRearBlock.setCreatedByUserName(sessionContext.getUserName());
                    stowageRearBlock.setEffDate(DateUtil.getDate());
                }
                stowageRearBlock.setUpdatedByUserName(sessionContext.getUserName());
                stowageRearBlock.setUpdatedDate(DateUtil.getDate());
                stowageNewRearBlockSet.add(stowageRearBlock);
            }

            if (blockRearModification) {

                for (StowageBlock stowageNewRearBlock : stowageNewRearBlockSet) {

                    stowageNewRearBlock.setStowageBayByStowageBay(oldRearStowageBay);
                    oldRearStowageBay.getStowageBlocksForStowageBay().add(stowageNewRearBlock);
                }
            }

            //--------------Modifying The Rear Stowage Link -------------------------------//

            if (stowageRearLinkSet == null || stowageRearLinkSet.size() < 1) {
                // For the rear bay an empty link set also marks links as modified. The flag is set
                // to true just below in every case.
                oldRearStowageBay.getStowageLinksForStowageBay().clear();
                linkRearModification = true;
            }

            for (StowageLink stowageRearLink : stowageRearLinkSet) {

                if (stowageRearLink.getId() != null && stowageRearLink.getId() < 1) {

                    oldRearStowageBay.getStowageLinksForStowageBay().clear();
                    linkRearModification = true;
                    stowageRearLink.setEffDate(DateUtil.getDate());
                    stowageRearLink.setCreatedByUserName(sessionContext.getUserName());
                    stowageRearLink.setCreatedDate(DateUtil.getDate());
                }

                stowageRearLink.setUpdatedDate(DateUtil.getDate());
                stowageRearLink.setUpdatedByUserName(sessionContext.getUserName());
                stowageNewRearLinkSet.add(stowageRearLink);
            }
            // always add link between split bays.
            linkRearModification = true;

            if (linkRearModification) {

                List<StowageLink> stowageLinkList =
                    getStowageLinkDAO().getStowageLinksByAssoc(sessionContext, oldRearStowageBay.getId());
                if (stowageLinkList != null && stowageLinkList.size() > 0) {
                    for (StowageLink stowageLink : stowageLinkList) {
                        getStowageLinkDAO().deleteStowageLinkByAssocStowageByStowage(sessionContext,
                            stowageLink.getStowageBayByStowageBay().getId(),stowageLink.getStowageBayByAssocStowageBay().getId());
                        getStowageLinkDAO().delete(stowageLink.getId());
                    }
                }

                for (StowageLink stowageRearNewLink : stowageNewRearLinkSet) {

                    stowageRearNewLink.setStowageBayByStowageBay(oldRearStowageBay);
                    oldRearStowageBay.getStowageLinksForStowageBay().add(stowageRearNewLink);

                    StowageLink stowageEquLink2 = new StowageLink();
                    stowageEquLink2.setEffDate(DateUtil.getDate());
                    stowageEquLink2.setCreatedByUserName(sessionContext.getUserName());
                    stowageEquLink2.setCreatedDate(DateUtil.getDate());
                    stowageEquLink2.setUpdatedDate(DateUtil.getDate());
                    stowageEquLink2.setUpdatedByUserName(sessionContext.getUserName());
                    stowageEquLink2.setStowageBayByAssocStowageBay(oldRearStowageBay);
                    stowageEquLink2.setStowageBayByStowageBay(stowageRearNewLink.getStowageBayByAssocStowageBay());

                    oldRearStowageBay.getStowageLinksForStowageBay().add(stowageEquLink2);
                }
            }

            oldRearStowageBay.setUom(splitBayRear.getUom());

            try {
                stowageBayRear = (StowageBay) getStowageBayDAO().
                    update(sessionContext, oldRearStowageBay);
            } catch (ConstraintViolationException cv) {
                cv.printStackTrace();
                throw new DesignerException("STOWAGEBAY_ALREADY_EXISTS",
                    new Object[] {splitBayRear.getStowageBayNo() }, cv);
            } catch (Exception e) {
                e.printStackTrace();
                throw new DesignerException("STOWAGEBAY_UPDATE_FAILED",
                    new Object[] {splitBayRear.getStowageBayNo() }, e);
            }

            // Now just update the front bay with new stowage bay reference
            stowageBayFront.setStowageBay(stowageBayRear);

            updateResponse.setUpdatedIds(
                    new Long[]{ stowageBayFront.getId(), stowageBayRear.getId() });
            // Domain objects are listed rear first, while the updated ids above are listed front
            // first.
            updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[]{
                    stowageBayRear, stowageBayFront }));
            updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
                    "EXCEPTION_DESIGNER_STOWAGEBAY_UPDATE_SUCCESSFUL", new Object[] {}));

            // Weight violations, unlike space violations, do not block the save. Both bays are
            // already updated, and the conflicting module stowages are only attached to the
            // success response.
            if (moduleStowagesofWeightViolation != null && moduleStowagesofWeightViolation.size() > 0) {

                // Only the first two slots are filled; the rest stay null.
                galleyIdsnotUpdated = new Long[12];
                galleyIdsnotUpdated[0] = stowageBayFront.getId();
                galleyIdsnotUpdated[1] = stowageBayRear.getId();

                MessageImpl messageString = I18NUtil.getDetailedMessage(
                    "EXCEPTION_DESIGNER_STOWAGEBAY_BATCH_STOWAGE_UPDATE_INFO",
                    new Object[] {stowageBayDAO.getKeyColumnValues(galleyIdsnotUpdated)});

                String message = messageString.getMessage() +
                    "," + messageString.getTitle() +
                    "," + "StowageBay";

                updateResponse.setBatchUpdateMessage(message);
                updateResponse.setMessageType("UPDATE_MORE_INFO");
                updateResponse.setBatchUpdateFailedObjects(moduleStowagesofWeightViolation);
            }
            return updateResponse;

        } else {

            throw new DesignerException("STOWAGEBAY_INVALID_OBJECT", new Object[] {},
                new NullPointerException());
        }
    }

    //----------End Of Update Split StowageBay-----------------------------------//

}
