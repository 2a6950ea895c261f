package com.evromex.gp.business.designer.manager;

import com.evromex.gp.business.common.util.UnitOfMeasureUtil;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBlock;
import com.evromex.gp.domain.StowageEquivalentLink;
import com.evromex.gp.domain.StowageLink;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Manager for saving the stowage bays of a galley, either as one bay or as a front and rear split
 * pair, together with their blocks, links and equivalent links.
 */
public class FleetManager extends AbstractManager {

  public static final Logger logger = Logger.getLogger(FleetManager.class);

  /* Create a Split Bay */
  public InsertResponse insertSplitStowageBay(SessionContext sessionContext,
      StowageBay splitBayFront, StowageBay splitBayRear) throws GenericBusinessException {

    // Saves a bay split into front and rear halves. Both halves must carry a galley with an id,
    // and each is reset to the galley loaded by that id. The layout id comes from the front galley
    // only.
    InsertResponse insertResponse = new InsertResponse();
    StowageBay stowageBayFront = null;
    StowageBay stowageBayRear = null;
    Long acLayoutId = null;

    if (splitBayFront == null || splitBayRear == null) {
      throw new DesignerException("STOWAGEBAY_INVALID_OBJECT",
          new Object[] {}, new NullPointerException());
    }

    // getGalley() is dereferenced before the null checks below, so a bay with no galley ends in a
    // NullPointerException here rather than in STOWAGEBAY_INVALID_OBJECT.
    Galley galley = (Galley) getGalleyDAO().findById(splitBayFront.getGalley().getId(), false);

    Galley splitGalley = (Galley) getGalleyDAO().findById(splitBayRear.getGalley().getId(),
        false);

    if (galley == null || splitGalley == null) {
      logger.error("galley is Null");
      throw new DesignerException("STOWAGEBAY_INVALID_OBJECT",
          new Object[] {}, new NullPointerException());
    } else {
      splitBayRear.setGalley(splitGalley);
    }
    splitBayFront.setGalley(galley);
    int countNonraftProducts = 0;

    acLayoutId = galley.getAircraftLayout().getId();
    splitBayFront.setEffDate(DateUtil.getDate());
    splitBayRear.setEffDate(DateUtil.getDate());


    /**
     * Common code for splitting bay using link table
     * 
     */

    /**
     * link entries for the front split bay
     */

    Set<StowageBlock> stowageBlockSet = splitBayFront.getStowageBlocksForStowageBay();
    // After being re-parented to the front bay, blocks and links are collected into new sets, and
    // these sets replace the bay's own collections.
    Set<StowageBlock> stowageNewBlockSet = new HashSet();

    Set<StowageLink> stowageLinkSet = splitBayFront.getStowageLinksForStowageBay();
    Set<StowageLink> stowageNewLinkSet = new HashSet();

    if (stowageBlockSet != null && stowageBlockSet.size() > 0) {
      for (StowageBlock stowageBlock : stowageBlockSet) {

        stowageBlock.setEffDate(DateUtil.getDate());
        stowageBlock.setCreatedByUserName(sessionContext.getUserName());
        stowageBlock.setCreatedDate(DateUtil.getDate());
        stowageBlock.setUpdatedDate(DateUtil.getDate());
        stowageBlock.setUpdatedByUserName(sessionContext.getUserName());
        stowageBlock.setStowageBayByStowageBay(splitBayFront);

        stowageNewBlockSet.add(stowageBlock);
      }

    }

    if (stowageLinkSet != null && stowageLinkSet.size() > 0) {
      for (StowageLink stowageLink : stowageLinkSet) {

        stowageLink.setEffDate(DateUtil.getDate());
        stowageLink.setCreatedByUserName(sessionContext.getUserName());
        stowageLink.setCreatedDate(DateUtil.getDate());
        stowageLink.setUpdatedDate(DateUtil.getDate());
        stowageLink.setUpdatedByUserName(sessionContext.getUserName());
        stowageLink.setStowageBayByStowageBay(splitBayFront);
        stowageNewLinkSet.add(stowageLink);

      }

    }

    splitBayFront.setStowageBlocksForStowageBay(stowageNewBlockSet);
    splitBayFront.setStowageLinksForStowageBay(stowageNewLinkSet);

    /**
     * reverse links and equivalent links for the front split bay
     */

    stowageBlockSet = splitBayFront.getStowageBlocksForStowageBay();
    stowageNewBlockSet = new HashSet();

    stowageLinkSet = splitBayFront.getStowageLinksForStowageBay();
    stowageNewLinkSet = new HashSet();

    Set<StowageEquivalentLink> stowageEquLinkSet =
        splitBayFront.getStowageEquivalentLinksForStowageBay();
    Set<StowageEquivalentLink> stowageNewEquLinkSet = new HashSet();


    if (stowageBlockSet != null && stowageBlockSet.size() > 0) {
      for (StowageBlock stowageBlock : stowageBlockSet) {

        stowageBlock.setEffDate(DateUtil.getDate());
        stowageBlock.setCreatedByUserName(sessionContext.getUserName());
        stowageBlock.setCreatedDate(DateUtil.getDate());
        stowageBlock.setUpdatedDate(DateUtil.getDate());
        stowageBlock.setUpdatedByUserName(sessionContext.getUserName());
        stowageBlock.setStowageBayByStowageBay(splitBayFront);

        stowageNewBlockSet.add(stowageBlock);
      }

    }

    // This second pass reads the sets written just above, so these links are already re-parented
    // to the front bay. Reverse links are added only in this pass, so each front link yields one
    // reverse link.
    if (stowageLinkSet != null && stowageLinkSet.size() > 0) {
      for (StowageLink stowageLink : stowageLinkSet) {

        stowageLink.setEffDate(DateUtil.getDate());
        stowageLink.setCreatedByUserName(sessionContext.getUserName());
        stowageLink.setCreatedDate(DateUtil.getDate());
        stowageLink.setUpdatedDate(DateUtil.getDate());
        stowageLink.setUpdatedByUserName(sessionContext.getUserName());
        stowageLink.setStowageBayByStowageBay(splitBayFront);

        stowageNewLinkSet.add(stowageLink);

        /**
         * Add the reverse link as well
         */

        StowageLink stowageEquLink2 = new StowageLink();

        stowageEquLink2.setEffDate(DateUtil.getDate());
        stowageEquLink2.setCreatedByUserName(sessionContext.getUserName());
        stowageEquLink2.setCreatedDate(DateUtil.getDate());
        stowageEquLink2.setUpdatedDate(DateUtil.getDate());
        stowageEquLink2.setUpdatedByUserName(sessionContext.getUserName());

        // Reverse link: a link from the front bay to bay B also yields a new link from B back to
        // the front bay, so the association exists from either end. Blocks and equivalent links
        // get no reverse entry.
        stowageEquLink2.setStowageBayByAssocStowageBay(splitBayFront);
        stowageEquLink2.setStowageBayByStowageBay(stowageLink.getStowageBayByAssocStowageBay());

        stowageNewLinkSet.add(stowageEquLink2);


      }


    }

    if (stowageEquLinkSet != null && stowageEquLinkSet.size() > 0) {
      for (StowageEquivalentLink stowageEquLink : stowageEquLinkSet) {

        stowageEquLink.setEffDate(DateUtil.getDate());
        stowageEquLink.setCreatedByUserName(sessionContext.getUserName());
        stowageEquLink.setCreatedDate(DateUtil.getDate());
        stowageEquLink.setUpdatedDate(DateUtil.getDate());
        stowageEquLink.setUpdatedByUserName(sessionContext.getUserName());
        stowageEquLink.setStowageBayByStowageBay(splitBayFront);

        stowageNewEquLinkSet.add(stowageEquLink);

      }

    }

    splitBayFront.setStowageBlocksForStowageBay(stowageNewBlockSet);
    splitBayFront.setStowageLinksForStowageBay(stowageNewLinkSet);
    splitBayFront.setStowageEquivalentLinksForStowageBay(stowageNewEquLinkSet);

    /**
     * link entries for the rear split bay
     */

    stowageLinkSet = splitBayRear.getStowageLinksForStowageBay();
    stowageNewLinkSet = new HashSet();

    if (stowageLinkSet != null && stowageLinkSet.size() > 0) {
      for (StowageLink stowageLink : stowageLinkSet) {

        stowageLink.setEffDate(DateUtil.getDate());
        stowageLink.setCreatedByUserName(sessionContext.getUserName());
        stowageLink.setCreatedDate(DateUtil.getDate());
        stowageLink.setUpdatedDate(DateUtil.getDate());
        stowageLink.setUpdatedByUserName(sessionContext.getUserName());
        stowageLink.setStowageBayByStowageBay(splitBayRear);
        stowageNewLinkSet.add(stowageLink);

        /**
         * Add the reverse link as well
         */

        StowageLink stowageEquLink2 = new StowageLink();

        stowageEquLink2.setEffDate(DateUtil.getDate());
        stowageEquLink2.setCreatedByUserName(sessionContext.getUserName());
        stowageEquLink2.setCreatedDate(DateUtil.getDate());
        stowageEquLink2.setUpdatedDate(DateUtil.getDate());
        stowageEquLink2.setUpdatedByUserName(sessionContext.getUserName());

        stowageEquLink2.setStowageBayByAssocStowageBay(splitBayRear);
        stowageEquLink2.setStowageBayByStowageBay(stowageLink.getStowageBayByAssocStowageBay());
        stowageNewLinkSet.add(stowageEquLink2);

      }

    }

    splitBayRear.setStowageLinksForStowageBay(stowageNewLinkSet);

    /**
     * End common code for splitting bay using link table
     * 
     */

    splitBayFront.setStowageIndex(1L);
    splitBayRear.setStowageIndex(2L);

    splitBayFront.setIsSplitBay(1L);
    splitBayRear.setIsSplitBay(1L);
    // Both halves share one timestamp for their own created and updated dates, while child rows
    // are stamped per call with DateUtil.getDate().
    Timestamp currentTimeStamp = DateUtil.getCurrentTimeStamp();

    splitBayFront.setCreatedDate(currentTimeStamp);
    splitBayFront.setUpdatedDate(currentTimeStamp);
    splitBayFront.setCreatedByUserName(sessionContext.getUserName());
    splitBayFront.setUpdatedByUserName(sessionContext.getUserName());
    splitBayFront.setCarrierId(sessionContext.getCarrierId());

    splitBayRear.setCreatedDate(currentTimeStamp);
    splitBayRear.setUpdatedDate(currentTimeStamp);
    splitBayRear.setCreatedByUserName(sessionContext.getUserName());
    splitBayRear.setUpdatedByUserName(sessionContext.getUserName());
    splitBayRear.setCarrierId(sessionContext.getCarrierId());

    /**
     * Convert the weights to the standard unit
     * 
     */
    UnitOfMeasureUtil unitOfMeasure = new UnitOfMeasureUtil();

    // Base weights are converted to the standard unit only when a unit of measure is set;
    // otherwise each half keeps whatever base weights it arrived with. The abbreviation is trimmed
    // before the lookup, and unlike insertStowageBay the results are not passed through
    // roundTwoDecimals.
    if (splitBayFront.getUom() != null) {
      splitBayFront.setStowageBayBaseMaxWeight(unitOfMeasure.unitToStandard(
          splitBayFront.getWeightCapacity(), splitBayFront.getUom().getAbbreviation().trim()));
      splitBayFront
          .setStowageBlockBaseMaxWeight(unitOfMeasure.unitToStandard(
              splitBayFront.getStowageBlockMaxWeight(),
              splitBayFront.getUom().getAbbreviation().trim()));
    }

    if (splitBayRear.getUom() != null) {
      splitBayRear.setStowageBayBaseMaxWeight(unitOfMeasure.unitToStandard(
          splitBayRear.getWeightCapacity(), splitBayRear.getUom().getAbbreviation().trim()));
      splitBayRear
          .setStowageBlockBaseMaxWeight(unitOfMeasure.unitToStandard(
              splitBayRear.getStowageBlockMaxWeight(),
              splitBayRear.getUom().getAbbreviation().trim()));
    }


    /* Save the front split bay */
    try {
      // The halves are saved with update rather than insert, and the returned instance is the one
      // used from here on. A ConstraintViolationException is reported as STOWAGEBAY_ALREADY_EXISTS
      // with the bay number, and any other failure as STOWAGEBAY_INSERT_FAILED; the specific catch
      // has to stay ahead of the generic one.
      stowageBayFront =
          (StowageBay) getStowageBayDAO().update(sessionContext, splitBayFront);
    } catch (ConstraintViolationException cv) {
      cv.printStackTrace();
      throw new DesignerException("STOWAGEBAY_ALREADY_EXISTS",
          new Object[] {splitBayFront.getStowageBayNo()}, cv);
    } catch (Exception e) {
      e.printStackTrace();
      throw new DesignerException("STOWAGEBAY_INSERT_FAILED",
          new Object[] {splitBayFront.getStowageBayNo()}, e);
    }

    /* Save the rear split bay */
    try {
      stowageBayRear = (StowageBay) getStowageBayDAO().update(sessionContext, splitBayRear);
    } catch (ConstraintViolationException cv) {
      cv.printStackTrace();
      throw new DesignerException("STOWAGEBAY_ALREADY_EXISTS",
          new Object[] {splitBayRear.getStowageBayNo()}, cv);
    } catch (Exception e) {
      e.printStackTrace();
      throw new DesignerException("STOWAGEBAY_INSERT_FAILED",
          new Object[] {splitBayRear.getStowageBayNo()}, e);
    }

    if (countNonraftProducts == 0) {

      // Every module of the aircraft layout gets a module-stowage entry for each half; with no
      // modules nothing is inserted.
      List<Module> moduleList =
          getModuleManager().findModulesByAircraftLayout(sessionContext,
              galley.getAircraftLayout().getId());
      if (moduleList != null && moduleList.size() > 0) {

        getModuleStowageDAO().insertModuleStowage(sessionContext, moduleList, stowageBayFront);

        getModuleStowageDAO().insertModuleStowage(sessionContext, moduleList, stowageBayRear);
      }
    }



    // The halves are tied to each other only after both have been saved, so each reference points
    // at a bay returned by update. The front is updated first and the rear is then pointed at that
    // updated front; swapping the order would leave the rear referring to the earlier front
    // instance.
    stowageBayFront.setStowageBay(stowageBayRear);

    try {
      stowageBayFront =
          (StowageBay) getStowageBayDAO().update(sessionContext, stowageBayFront);
    } catch (ConstraintViolationException cv) {
      cv.printStackTrace();
      throw new DesignerException("STOWAGEBAY_ALREADY_EXISTS",
          new Object[] {splitBayFront.getStowageBayNo()}, cv);
    } catch (Exception e) {
      e.printStackTrace();
      throw new DesignerException("STOWAGEBAY_INSERT_FAILED",
          new Object[] {splitBayFront.getStowageBayNo()}, e);
    }

    stowageBayRear.setStowageBay(stowageBayFront);

    try {
      stowageBayRear = (StowageBay) getStowageBayDAO().update(sessionContext, stowageBayRear);
    } catch (ConstraintViolationException cv) {
      cv.printStackTrace();
      throw new DesignerException("STOWAGEBAY_ALREADY_EXISTS",
          new Object[] {splitBayRear.getStowageBayNo()}, cv);
    } catch (Exception e) {
      e.printStackTrace();
      throw new DesignerException("STOWAGEBAY_INSERT_FAILED",
          new Object[] {splitBayRear.getStowageBayNo()}, e);
    }



    // Draft product versions of the layout are updated only when the count is positive, so a
    // failed count skips this update without failing the insert.
    if (checkForDraftProducts(sessionContext, acLayoutId) > 0)
      getProductVrsnDAO().updateDraftProductVrsnForAddingStowage(sessionContext, acLayoutId);

    // Ids are returned front first, then rear.
    insertResponse.setObjectIds(new Long[] {stowageBayFront.getId(), stowageBayRear.getId()});
    insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGEBAY_INSERT_SUCCESSFUL",
        new Object[] {}));

    return insertResponse;
  }

  /**
   * Returns the count of non-draft product versions for the aircraft layout. Any exception from
   * the lookup is printed and yields 0, which callers treat as nothing to update.
   */
  public int checkForDraftProducts(SessionContext sessionContext, Long aircraftLayoutId) {
    int countNonraftProducts = 0;
    try {
      countNonraftProducts =
          getProductVrsnDAO().getNonDraftProductVrsnCountByAircraftLayoutId(sessionContext,
              aircraftLayoutId);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return countNonraftProducts;
  }

  /**
   * Inserts a single unsplit bay. The bay must carry a galley with an id. Its blocks, links and
   * equivalent links are re-parented to it and stamped with the session user before the insert.
   */
  public InsertResponse insertStowageBay(SessionContext sessionContext, StowageBay stowageBay)
      throws GenericBusinessException {
    InsertResponse insertResponse = new InsertResponse();
    Long stowageBayId = null;
    Long acLayoutId = null;

    if (stowageBay == null) {

      throw new DesignerException("STOWAGEBAY_INVALID_OBJECT",
          new Object[] {}, new NullPointerException());
    }

    Galley galley = (Galley) getGalleyDAO().findById(stowageBay.getGalley().getId(), false);

    if (galley == null) {
      logger.error("galley is Null");
      throw new DesignerException("STOWAGEBAY_INVALID_OBJECT",
          new Object[] {}, new NullPointerException());
    } else {
      stowageBay.setGalley(galley);
    }

    int countNonraftProducts = 0;
    acLayoutId = galley.getAircraftLayout().getId();

    Double baseMaxWeight = 0d;
    Double baseBlockMaxWeight = 0d;
    stowageBay.setEffDate(DateUtil.getDate());
    stowageBay.setIsSplitBay(0L);
    stowageBay.setStowageIndex(0L);

    UnitOfMeasureUtil unitOfMeasure = new UnitOfMeasureUtil();

    // Without a unit of measure both base weights stay 0 and are stored as 0.
    if (stowageBay.getUom() != null) {
      baseMaxWeight =
          unitOfMeasure.unitToStandard(stowageBay.getWeightCapacity(), stowageBay.getUom()
              .getAbbreviation().trim());
      baseBlockMaxWeight =
          unitOfMeasure.unitToStandard(stowageBay.getStowageBlockMaxWeight(), stowageBay.getUom()
              .getAbbreviation().trim());
    }

    stowageBay.setStowageBayBaseMaxWeight(UnitOfMeasureUtil.roundTwoDecimals(baseMaxWeight,
        "#.####"));
    stowageBay.setStowageBlockBaseMaxWeight(UnitOfMeasureUtil.roundTwoDecimals(baseBlockMaxWeight,
        "#.####"));

    /**
     * Stowage Blocks
     * 
     */

    Set<StowageBlock> stowageBlockSet = stowageBay.getStowageBlocksForStowageBay();
    Set<StowageBlock> stowageNewBlockSet = new HashSet();

    if (stowageBlockSet != null && stowageBlockSet.size() > 0) {
      for (StowageBlock stowageBlock : stowageBlockSet) {

        stowageBlock.setEffDate(DateUtil.getDate());
        stowageBlock.setCreatedByUserName(sessionContext.getUserName());
        stowageBlock.setCreatedDate(DateUtil.getDate());
        stowageBlock.setUpdatedDate(DateUtil.getDate());
        stowageBlock.setUpdatedByUserName(sessionContext.getUserName());
        stowageBlock.setStowageBayByStowageBay(stowageBay);

        stowageNewBlockSet.add(stowageBlock);
      }

    }

    /**
     * Stowage Links
     * 
     */

    /**
     * Each link also gets a reverse link
     */

    Set<StowageLink> stowageLinkSet = stowageBay.getStowageLinksForStowageBay();
    Set<StowageLink> stowageNewLinkSet = new HashSet();

    if (stowageLinkSet != null && stowageLinkSet.size() > 0) {
      for (StowageLink stowageLink : stowageLinkSet) {

        stowageLink.setEffDate(DateUtil.getDate());
        stowageLink.setCreatedByUserName(sessionContext.getUserName());
        stowageLink.setCreatedDate(DateUtil.getDate());
        stowageLink.setUpdatedDate(DateUtil.getDate());
        stowageLink.setUpdatedByUserName(sessionContext.getUserName());
        stowageLink.setStowageBayByStowageBay(stowageBay);

        stowageNewLinkSet.add(stowageLink);

        // Same reverse-link rule as the split bay: a link from this bay to bay B also yields a
        // link from B to this bay, so the saved set can hold up to twice as many links as the
        // input, e.g. 3 links become up to 6.
        StowageLink stowageEquLink2 = new StowageLink();

        stowageEquLink2.setEffDate(DateUtil.getDate());
        stowageEquLink2.setCreatedByUserName(sessionContext.getUserName());
        stowageEquLink2.setCreatedDate(DateUtil.getDate());
        stowageEquLink2.setUpdatedDate(DateUtil.getDate());
        stowageEquLink2.setUpdatedByUserName(sessionContext.getUserName());

        stowageEquLink2.setStowageBayByAssocStowageBay(stowageBay);
        stowageEquLink2.setStowageBayByStowageBay(stowageLink.getStowageBayByAssocStowageBay());
        stowageNewLinkSet.add(stowageEquLink2);

      }


    }

    Set<StowageEquivalentLink> stowageEquLinkSet =
        stowageBay.getStowageEquivalentLinksForStowageBay();
    Set<StowageEquivalentLink> stowageNewEquLinkSet = new HashSet();

    if (stowageEquLinkSet != null && stowageEquLinkSet.size() > 0) {
      for (StowageEquivalentLink stowageEquLink : stowageEquLinkSet) {

        stowageEquLink.setEffDate(DateUtil.getDate());
        stowageEquLink.setCreatedByUserName(sessionContext.getUserName());
        stowageEquLink.setCreatedDate(DateUtil.getDate());
        stowageEquLink.setUpdatedDate(DateUtil.getDate());
        stowageEquLink.setUpdatedByUserName(sessionContext.getUserName());
        stowageEquLink.setStowageBayByStowageBay(stowageBay);

        stowageNewEquLinkSet.add(stowageEquLink);

      }

    }

    stowageBay.setStowageBlocksForStowageBay(stowageNewBlockSet);
    stowageBay.setStowageLinksForStowageBay(stowageNewLinkSet);
    stowageBay.setStowageEquivalentLinksForStowageBay(stowageNewEquLinkSet);

    stowageBay.setIsSplitBay(0L);
    stowageBay.setStowageIndex(0L);

    /* Insert the stowage bay */
    try {
      stowageBayId = (Long) getStowageBayDAO().insert(sessionContext, stowageBay);
    } catch (ConstraintViolationException cv) {
      cv.printStackTrace();
      throw new DesignerException("STOWAGEBAY_ALREADY_EXISTS",
          new Object[] {stowageBay.getStowageBayNo()}, cv);
    } catch (Exception e) {
      e.printStackTrace();
      throw new DesignerException("STOWAGEBAY_INSERT_FAILED",
          new Object[] {stowageBay.getStowageBayNo()}, e);
    }

    if (countNonraftProducts == 0) {
      List<Module> moduleList =
          getModuleManager().findModulesByAircraftLayout(sessionContext,
              galley.getAircraftLayout().getId());
      // insert returns only the generated id, so the bay is loaded again by id to pass an entity
      // to insertModuleStowage.
      StowageBay stowageBayNew = getStowageBayById(sessionContext, stowageBayId);
      if (moduleList != null && moduleList.size() > 0) {

        getModuleStowageDAO().insertModuleStowage(sessionContext, moduleList, stowageBayNew);

      }
    }


    if (checkForDraftProducts(sessionContext, acLayoutId) > 0)
      getProductVrsnDAO().updateDraftProductVrsnForAddingStowage(sessionContext, acLayoutId);
    insertResponse.setObjectIds(new Long[] {stowageBayId});
    insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_STOWAGEBAY_INSERT_SUCCESSFUL",
        new Object[] {}));

    return insertResponse;
  }

  
}
