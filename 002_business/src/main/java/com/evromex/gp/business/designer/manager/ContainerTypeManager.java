/*
 * Manages container types for the designer. It creates a type together with its numbered slots. It
 * updates a type, including switching between full and half slots, and copies or deletes types. It
 * links and unlinks parts, and adds or removes slot rules, which record which container type may
 * go into a slot. The methods here mostly coordinate DAOs injected through the setters. Lookup and
 * persistence failures become DesignerException values carrying message keys, and success results
 * are returned as Insert, Update or Delete responses whose detailed message comes from I18NUtil.
 * Deletions go through the inherited delete helper with a four-key message array. Rows still
 * referenced by containers or container contents are left in place and reported back as undeleted
 * ids.
 */
package com.evromex.gp.business.designer.manager;

import com.evromex.gp.business.containercatalog.dao.ContainerContentsDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerDAO;
import com.evromex.gp.business.containercatalog.manager.ContainerContentsManager;
import com.evromex.gp.business.containercatalog.manager.ContainerManager;
import com.evromex.gp.business.designer.dao.ContainerSlotRuleDAO;
import com.evromex.gp.business.designer.dao.ContainerTypeDAO;
import com.evromex.gp.business.designer.dao.ContainerTypePartDAO;
import com.evromex.gp.business.designer.dao.ContainerTypeSlotDAO;
import com.evromex.gp.business.designer.dao.StowageBayRuleDAO;
import com.evromex.gp.business.designer.dao.StowageTypeRuleDAO;
import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.business.partscatalogue.dao.PartDao;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.i18n.MessageImpl;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerSlotRule;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerTypePart;
import com.evromex.gp.domain.ContainerTypeSlot;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.PartVrsn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.exception.ConstraintViolationException;

/**
 * This class provides the services for the ContainerTypeBusinessMethods.
 * 
 */
public class ContainerTypeManager extends AbstractManager {
    /**
     * Collaborators are injected through the setters below. The business methods call them without
     * null checks, so every DAO a method touches must be set before that method runs.
     */
    private ContainerTypeDAO containerTypeDAO;
    private ContainerSlotRuleDAO containerSlotRuleDAO;
    private ContainerTypeSlotDAO containerTypeSlotDAO;
    private ContainerTypePartDAO containerTypePartDAO;
    private ContainerDAO containerDAO;
    private StowageTypeRuleDAO stowageTypeRuleDAO;
    private PartDao partDao;
    private StowageBayRuleDAO stowageBayRuleDAO;
    private ContainerManager containerManager;
    private ContainerContentsManager containerContentsManager;
    private ContainerContentsDAO containerContentsDAO;

    /**
     * Orders parts by the natural ordering of their part numbers. findContainerTypePart uses it to
     * return parts in part-number order.
     */
    private class gpPartComparator implements Comparator<GPPart> {
        /**
         * Delegates to compareTo on the first part's number, so the result follows that value
         * type's own ordering rather than any ordering defined here.
         */
        public int compare(GPPart gpPart1, GPPart gpPart2) {

            return gpPart1.getGpPartNo().compareTo(gpPart2.getGpPartNo());
        }
    }

    /**
     * Instance logger. Each method checks the level before building a message, so string
     * concatenation only happens when that level is enabled.
     */
    Logger logger = Logger.getLogger(ContainerTypeManager.class);

    /**
     * @return the containerTypeDAO
     */
    public ContainerTypeDAO getContainerTypeDAO() {
        return containerTypeDAO;
    }

    /**
     * @param containerTypeDAO
     *            the containerTypeDAO to set
     */
    public void setContainerTypeDAO(ContainerTypeDAO containerTypeDAO) {
        // updateContainerType also reads this field directly, without the getter, when it builds
        // the half-to-full refusal message.
        this.containerTypeDAO = containerTypeDAO;
    }

    /**
     * @return the containerSlotRuleDAO
     */
    public ContainerSlotRuleDAO getContainerSlotRuleDAO() {
        return containerSlotRuleDAO;
    }

    /**
     * @param containerSlotRuleDAO
     *            the containerSlotRuleDAO to set
     */
    public void setContainerSlotRuleDAO(ContainerSlotRuleDAO containerSlotRuleDAO) {
        this.containerSlotRuleDAO = containerSlotRuleDAO;
    }

    /**
     * @return the containerTypeSlotDAO
     */
    public ContainerTypeSlotDAO getContainerTypeSlotDAO() {
        return containerTypeSlotDAO;
    }

    /**
     * @param containerTypeSlotDAO
     *            the containerTypeSlotDAO to set
     */
    public void setContainerTypeSlotDAO(ContainerTypeSlotDAO containerTypeSlotDAO) {
        this.containerTypeSlotDAO = containerTypeSlotDAO;
    }

    /**
     * @return the containerTypePartDAO
     */
    public ContainerTypePartDAO getContainerTypePartDAO() {
        return containerTypePartDAO;
    }

    /**
     * @param containerTypePartDAO
     *            the containerTypePartDAO to set
     */
    public void setContainerTypePartDAO(ContainerTypePartDAO containerTypePartDAO) {
        // associateParts, associatePartsToContainerType and disAssociateAllParts use this field
        // directly rather than through the getter.
        this.containerTypePartDAO = containerTypePartDAO;
    }

    /**
     * @return the containerDAO
     */
    public ContainerDAO getContainerDAO() {
        return containerDAO;
    }

    /**
     * @param containerDAO
     *            the containerDAO to set
     */
    public void setContainerDAO(ContainerDAO containerDAO) {
        this.containerDAO = containerDAO;
    }

    /**
     * @return the stowageTypeRuleDAO
     */
    public StowageTypeRuleDAO getStowageTypeRuleDAO() {
        return stowageTypeRuleDAO;
    }

    /**
     * @param stowageTypeRuleDAO
     *            the stowageTypeRuleDAO to set
     */
    public void setStowageTypeRuleDAO(StowageTypeRuleDAO stowageTypeRuleDAO) {
        this.stowageTypeRuleDAO = stowageTypeRuleDAO;
    }

    public PartDao getPartDao() {
        return partDao;
    }

    public void setPartDao(PartDao partDao) {
        // disAssociateAllParts and disAssociatePart call getKeyColumnValues on this field
        // directly, and use the getter for findById.
        this.partDao = partDao;
    }

    public StowageBayRuleDAO getStowageBayRuleDAO() {
        return stowageBayRuleDAO;
    }

    public void setStowageBayRuleDAO(StowageBayRuleDAO stowageBayRuleDAO) {
        this.stowageBayRuleDAO = stowageBayRuleDAO;
    }

    /**
     * @return the containerManager
     */
    public ContainerManager getContainerManager() {
        return containerManager;
    }

    /**
     * @param containerManager
     *            the containerManager to set
     */
    public void setContainerManager(ContainerManager containerManager) {
        this.containerManager = containerManager;
    }

    /**
     * @return the containerContentsManager
     */
    public ContainerContentsManager getContainerContentsManager() {
        return containerContentsManager;
    }

    /**
     * @param containerContentsManager
     *            the containerContentsManager to set
     */
    public void setContainerContentsManager(ContainerContentsManager containerContentsManager) {
        this.containerContentsManager = containerContentsManager;
    }

    /**
     * @return the containerContentsDAO
     */
    public ContainerContentsDAO getContainerContentsDAO() {
        return containerContentsDAO;
    }

    /**
     * @param containerContentsDAO
     *            the containerContentsDAO to set
     */
    public void setContainerContentsDAO(ContainerContentsDAO containerContentsDAO) {
        this.containerContentsDAO = containerContentsDAO;
    }

    /**
     * @param sessionContext
     * @param containerTypeId
     * @param containerTypeList
     * @return This Method inserts slot rules for the given container types
     *         into every slot of the Container Type
     */
    public InsertResponse insertContainerSlotRuleForContainerType(SessionContext sessionContext, Long containerTypeId,
	    List<ContainerType> containerTypeList) throws DesignerException {
	// Only the id of the last rule that was inserted successfully ends up in the response. It
	// stays null when every insert hits an existing rule or when nothing is inserted at all.
	InsertResponse insertResponse = null;
	Long contSlotRuleId = null;
	ContainerSlotRule containerSlotRule = null;

	// The caller's list is copied before it is read, so the method never iterates the caller's own
	// list object.
	List<ContainerType> containerTypeLastList = new ArrayList<ContainerType>();

	Set<Long> containerTypeIdFilterLastSet = new HashSet<Long>();
	Set<ContainerTypeSlot> containerTypeSlotSet = new HashSet<ContainerTypeSlot>();
	Set<String> containerTypeNameSet = new HashSet<String>();
	// The target type is loaded once, and its slots are copied into a HashSet. Slots are therefore
	// visited in hash order, not in slot-number order.
	ContainerType conType = getContainerTypeDAO().findById(containerTypeId, false);
	containerTypeSlotSet.addAll(conType.getContainerTypeSlots());
	containerTypeLastList.addAll(containerTypeList);
	for (ContainerType cont : containerTypeLastList) {
	    // Gathering ids into a set means a type that appears twice in the list yields only one
	    // insert per slot.
	    containerTypeIdFilterLastSet.add(cont.getId());
	}
	// Builds up the comma-separated list of type codes used in the "already exists" message.
	String contCode = new String();
	int conTypeSlotSize = containerTypeSlotSet.size();
	// Holds one flag per slot, in the same iteration order as containerTypeSlotSet. A flag is true
	// when every insert for that slot was rejected by a constraint.
	Boolean[] contInsertErrorArray = new Boolean[conTypeSlotSize];
	int i = 0;
	for (ContainerTypeSlot containerTypeSlot : containerTypeSlotSet) {
	    ContainerType containerType = null;
	    // contTypeSize is the number of distinct requested type ids. validErrorSize counts, for
	    // the current slot only, how many inserts were rejected as duplicates.
	    int contTypeSize = containerTypeIdFilterLastSet.size();
	    int validErrorSize = 0;
	    for (Long contTypeID : containerTypeIdFilterLastSet) {
		containerType = null;
		try {
		    // Each requested type is reloaded for every slot. A lookup failure aborts the whole
		    // method with no message arguments.
		    containerType = getContainerTypeDAO().findById(contTypeID, false);
		} catch (Exception e) {
		    throw new DesignerException("CONTAINERTYPE_SLOTRULE_INSERT_FAILED", new Object[] {}, e);
		}

		// A new rule object is built for every slot and type pair, so no rule instance is ever
		// shared between inserts.
		containerSlotRule = new ContainerSlotRule();
		containerSlotRule.setContainerTypeSlot(containerTypeSlot);
		containerSlotRule.setContainerType(containerType);
		containerSlotRule.setEffDate(DateUtil.getDate());
		containerSlotRule.setCreatedByUserName(sessionContext.getUserName());
		containerSlotRule.setUpdatedByUserName(sessionContext.getUserName());
		// Codes go into a set, so the error message names each type once no matter how many slots
		// were tried.
		containerTypeNameSet.add(containerType.getContainerTypeCode());
		try {
		    // A successful insert overwrites contSlotRuleId, which is why only the last new id
		    // reaches the response.
		    contSlotRuleId = getContainerSlotRuleDAO().insert(sessionContext, containerSlotRule);
		} catch (ConstraintViolationException cv) {
		    validErrorSize++;
		} catch (Exception e) {
		    e.printStackTrace();
		    throw new DesignerException("CONTAINERTYPE_SLOTRULE_INSERT_FAILED",
			    new Object[] { containerType.getContainerTypeCode() }, e);
		}
	    }

	    // Marks the slot as failed when every insert for it hit an
	    // existing rule.
	    if (validErrorSize == contTypeSize) {
		// Example: with two requested types, a slot where both inserts violate the constraint gets
		// true, and a slot where one insert succeeds gets false.
		contInsertErrorArray[i] = true;
	    } else {
		contInsertErrorArray[i] = false;
	    }
	    // i advances together with the slot iteration, so each flag lines up with the slot just
	    // processed.
	    i++;
	}
	// This if Condition Checks if all the insert operations are
	// unSuccessful and if all are leads to Success Message
	if (containerTypeNameSet != null && contInsertErrorArray != null && contInsertErrorArray.length > 0) {
	    // Produces text such as "A,B," in hash-set order. The trailing comma is removed further
	    // down, but only when an error is actually thrown.
	    Iterator itr = containerTypeNameSet.iterator();
	    while (itr.hasNext()) {
		Object conName = itr.next();
		contCode = contCode + conName + ",";
	    }
	    boolean isError = false;
	    boolean throwError = true;
	    // throwError starts as true, and the first slot that had at least one successful insert
	    // clears it. The result is an error only if every slot was fully duplicated.
	    for (int j = 0; j < contInsertErrorArray.length; j++) {
		isError = contInsertErrorArray[j];
		if (!isError) {
		    throwError = false;
		    break;
		}
	    }
	    if (throwError == true) {
		if (!contCode.equalsIgnoreCase("")) {
		    // Removes the trailing comma before the message is built, for example turning "A,B,"
		    // into "A,B". The guard keeps an empty code list from being cut.
		    contCode = contCode.trim().substring(0, contCode.length() - 1).trim();
		}
		// With an empty type list, contTypeSize and validErrorSize are both 0, so every slot is
		// flagged and this exception is thrown with an empty code list. A type that has no slots
		// never gets here, because the array length is 0.
		throw new DesignerException("CONTAINERTYPE_SLOTRULE_ALREADY_EXISTS", new Object[] { contCode }, null);
	    }
	}

	// Success is reported when at least one insert went through somewhere, even if most pairs
	// already existed.
	insertResponse = new InsertResponse();
	insertResponse.setObjectIds(new Long[] { contSlotRuleId });
        insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_CONTAINERTYPE_SLOTRULE_INSERT_SUCCESSFUL", new Object[] {}));

	return insertResponse;
    }

    /**
     * @param sessionContext
     * @param containerTypeSlotId
     * @param containerTypeList
     * @return This Method inserts slot rules for the given container types
     *         into the Container Type Slot
     */
    public InsertResponse insertContainerSlotRule(SessionContext sessionContext, Long containerTypeSlotId,
	    List<ContainerType> containerTypeList) throws DesignerException {

	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  insertContainerSlotRule Method").append(this.getClass().getName())
		    .toString());
	}
	ContainerSlotRule containerSlotRule = null;
	ContainerTypeSlot containerTypeSlot = null;
	InsertResponse insertResponse = null;
	Long contSlotRuleId = null;
	try {
	    // This first lookup only logs a failure. The loop below fetches the slot again for every
	    // type, and that second fetch aborts on failure.
	    containerTypeSlot = getContainerTypeSlotDAO().findById(containerTypeSlotId, false);
	} catch (Exception e1) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("Failed to fetch ContainerTypeSlot By Id".intern().concat(containerTypeSlotId.toString()));
	    }
	}
	// Requested types are deduplicated by id, so the "all duplicates" count compares against
	// distinct types.
	Set<Long> containerTypeIdFilterLastSet = new HashSet<Long>();
	for (ContainerType cont : containerTypeList) {
	    containerTypeIdFilterLastSet.add(cont.getId());
	}
	// temp counts how many inserts were rejected by a constraint violation.
	int temp = 0;
	String contCode = new String();
	for (Long contTypeID : containerTypeIdFilterLastSet) {
	    containerSlotRule = new ContainerSlotRule();
	    ContainerType containerType = null;
	    ContainerTypeSlot containerTypeSlotTemp = null;
	    try {
		// A type that cannot be loaded aborts the method, even if earlier types in the set were
		// inserted already.
		containerType = getContainerTypeDAO().findById(contTypeID, false);
	    } catch (Exception e) {
		if (logger.isEnabledFor(Level.WARN)) {
		    logger.warn("Failed to fetch ContainerType By Id".intern().concat(contTypeID.toString()));
		}
		throw new DesignerException("CONTAINERTYPE_SLOTRULE_INSERT_FAILED", new Object[] {}, e);
	    }
	    try {
		// The slot is reloaded for every type, and each rule is given the instance from this
		// fetch.
		containerTypeSlotTemp = getContainerTypeSlotDAO().findById(containerTypeSlotId, false);
	    } catch (Exception e) {
		if (logger.isEnabledFor(Level.WARN)) {
		    logger.warn("Failed to fetch ContainerTypeSlot By Id");
		}
		throw new DesignerException("CONTAINERTYPE_SLOTRULE_INSERT_FAILED", new Object[] {}, e);
	    }

	    containerSlotRule.setContainerTypeSlot(containerTypeSlotTemp);
	    containerSlotRule.setContainerType(containerType);
	    containerSlotRule.setEffDate(DateUtil.getDate());
	    containerSlotRule.setCreatedByUserName(sessionContext.getUserName());
	    containerSlotRule.setUpdatedByUserName(sessionContext.getUserName());
	    // Every attempted type's code is appended, whether or not its insert succeeds. The message
	    // therefore lists all requested codes.
	    contCode = contCode + containerType.getContainerTypeCode() + ",";
	    try {
		// Each success overwrites contSlotRuleId, so the response carries the id of the last rule
		// created.
		contSlotRuleId = getContainerSlotRuleDAO().insert(sessionContext, containerSlotRule);
	    } catch (ConstraintViolationException cv) {
		temp = temp + 1;
	    } catch (Exception e) {
		if (logger.isEnabledFor(Level.WARN)) {
		    logger.warn("Failed to insert the Slot Rule".intern().concat(containerType.getContainerTypeCode()));
		}
		throw new DesignerException("CONTAINERTYPE_SLOTRULE_INSERT_FAILED",
			new Object[] { containerType.getContainerTypeCode() }, e);
	    }
	    // temp can only equal the set size on the last iteration, and only when every insert was
	    // rejected. Example: three types that all exist already raise ALREADY_EXISTS with "X,Y,Z".
	    // If one of them is new, success is returned instead.
	    if (temp == containerTypeIdFilterLastSet.size()) {
		contCode = contCode.trim().substring(0, contCode.length() - 1).trim();
		throw new DesignerException("CONTAINERTYPE_SLOTRULE_ALREADY_EXISTS", new Object[] { contCode }, null);
	    }
	}
	// An empty type list skips the loop entirely and produces a success response with a null id.
	containerTypeSlotId = null;

	insertResponse = new InsertResponse();
	insertResponse.setObjectIds(new Long[] { contSlotRuleId });
        insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_CONTAINERTYPE_SLOTRULE_INSERT_SUCCESSFUL", new Object[] {}));

	return insertResponse;
    }

    /**
     * @param sessionContext
     * @param containerTypeId
     * @param gpPartList
     * @return This Method associates the parts with the container type
     */
    private InsertResponse associateParts(SessionContext sessionContext, Long containerTypeId, List<GPPart> gpPartList)
	    throws DesignerException {
	// Used only by copyContainerType to attach the parts of the source type to the newly inserted
	// copy.
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  associateParts Method").append(this.getClass().getName()).toString());
	}
	// Uses getById, unlike the public variant, and performs no lookup error handling of its own.
	ContainerType containerType = getContainerTypeDAO().getById(containerTypeId);
	ContainerTypePart containerTypePart = null;
	Long conTypePartId = null;

	InsertResponse insertResponse = new InsertResponse();

	// Every part becomes a new link row stamped with the session's carrier and user. The
	// effective, created and updated dates all come from DateUtil.getDate().
	for (GPPart gpPart : gpPartList) {
	    containerTypePart = new ContainerTypePart();
	    containerTypePart.setEffDate(DateUtil.getDate());
	    containerTypePart.setCarrierId(sessionContext.getCarrierId());
	    containerTypePart.setCreatedDate(DateUtil.getDate());
	    containerTypePart.setCreatedByUserName(sessionContext.getUserName());
	    containerTypePart.setUpdatedByUserName(sessionContext.getUserName());
	    containerTypePart.setUpdatedDate(DateUtil.getDate());
	    containerTypePart.setContainerType(containerType);
	    containerTypePart.setGpPart(gpPart);
	    try {
		// Each successful insert overwrites conTypePartId, so the response holds the id of the
		// last link created.
		conTypePartId = containerTypePartDAO.insert(sessionContext, containerTypePart);
	    } catch (ConstraintViolationException cv) {
		cv.printStackTrace();
		throw new DesignerException("CONTAINERTYPE_ASSOCIATED_PART_ALREADY_EXISTS", new Object[] { gpPart.getGpPartNo() },
			cv);
	    } catch (Exception e) {
		if (logger.isEnabledFor(Level.WARN)) {
		    logger.warn("failed to disassociated ContainerType Part".intern()
			    .concat(containerType.getContainerTypeCode()));
		}
		throw new DesignerException("CONTAINERTYPE_DISASSOCIATED_PART_FAILED",
			new Object[] { containerType.getContainerTypeCode() }, e);
	    }

	}
	// An empty part list inserts nothing and returns a response whose id is null.
	insertResponse.setObjectIds(new Long[] { conTypePartId });
        insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_CONTAINERTYPE_ASSOCIATED_PART_SUCCESSFUL", new Object[] {}));

	return insertResponse;
    }

    /**
     * @param sessionContext
     * @param containerTypeId
     * @param partVrsnList
     * @return This Method associates the parts of the part versions with the
     *         container type
     */
    public InsertResponse associatePartsToContainerType(SessionContext sessionContext, Long containerTypeId,
	    List<PartVrsn> partVrsnList) throws DesignerException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  associatePartsToContainerType Method").append(this.getClass().getName())
		    .toString());
	}
	ContainerType containerType = null;
	// A failed lookup is logged and reported as an invalid object.
	try {
	    // The type is loaded once, and that same instance is set on every new link row.
	    containerType = getContainerTypeDAO().getById(containerTypeId);
	} catch (Exception e) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("Fetching of containerType Failed for the id ".intern().concat(containerTypeId.toString()));
	    }
	    throw new DesignerException("CONTAINERTYPE_INVALID_OBJECT", null, e);
	}
	ContainerTypePart containerTypePart = null;
	Long conTypePartId = null;

	// Parts are taken from the versions in list order, without deduplication. The same part listed
	// twice makes two insert attempts.
	List<GPPart> gpPartList = new ArrayList<GPPart>();
	for (PartVrsn partVrsn : partVrsnList) {
	    gpPartList.add(partVrsn.getGpPart());
	}
	// temp counts rejected inserts, and partNoString collects every attempted part number for the
	// error message.
	int temp = 0;
	String partNoString = new String();
	InsertResponse insertResponse = new InsertResponse();

	for (GPPart gpPart : gpPartList) {
	    containerTypePart = new ContainerTypePart();
	    containerTypePart.setEffDate(DateUtil.getDate());
	    containerTypePart.setCarrierId(sessionContext.getCarrierId());
	    containerTypePart.setCreatedDate(DateUtil.getDate());
	    containerTypePart.setCreatedByUserName(sessionContext.getUserName());
	    containerTypePart.setUpdatedByUserName(sessionContext.getUserName());
	    containerTypePart.setUpdatedDate(DateUtil.getDate());
	    containerTypePart.setContainerType(containerType);
	    containerTypePart.setGpPart(gpPart);
	    // The number is appended before the insert, so parts that do get linked are also named if
	    // the method ends in an error.
	    partNoString = partNoString + gpPart.getGpPartNo() + ",";
	    try {
		// Each successful insert overwrites conTypePartId, so only the last new link id is
		// returned.
		conTypePartId = containerTypePartDAO.insert(sessionContext, containerTypePart);
	    } catch (ConstraintViolationException cv) {
		temp = temp + 1;
	    } catch (Exception e) {
		if (logger.isEnabledFor(Level.WARN)) {
		    logger.warn("failed to insert ContainerType Part".intern().concat(containerType.getContainerTypeCode()));
		}
		throw new DesignerException("CONTAINERTYPE_DISASSOCIATED_PART_FAILED",
			new Object[] { containerType.getContainerTypeCode() }, e);
	    }
	    // This can only hold after the last part, and only when every insert was rejected.
	    // Example: two parts that are both already linked raise ALREADY_EXISTS with "P1,P2". If
	    // one of them is new, the method returns success.
	    if (temp == gpPartList.size()) {
		partNoString = partNoString.trim().substring(0, partNoString.length() - 1).trim();
		throw new DesignerException("CONTAINERTYPE_ASSOCIATED_PART_ALREADY_EXISTS", new Object[] { partNoString }, null);
	    }
	}
	// An empty version list inserts nothing and returns success with a null id.
	insertResponse.setObjectIds(new Long[] { conTypePartId });
        insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_CONTAINERTYPE_ASSOCIATED_PART_SUCCESSFUL", new Object[] {}));

	return insertResponse;
    }

    /**
     * @param sessionContext
     * @param containerTypeIdArray
     * @throws GenericBusinessException
     * @return This Method deletes container Type Objects
     */
    public DeleteResponse deleteContainerType(SessionContext sessionContext, Long... containerTypeIdArray)
	    throws GenericBusinessException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  deleteContainerType Method").append(this.getClass().getName())
		    .toString());
	}

	// A null or empty id array is rejected before any lookup, with CONTAINERTYPE_INVALID_OBJECT.
	if (containerTypeIdArray != null && containerTypeIdArray.length >= 1) {
	    List<ContainerVrsn> containerVrsnList = null;
	    boolean isContainerTypeInUse = false; // true - this container Type
						  // could not be deleted
	    for (int i = 0; i < containerTypeIdArray.length; i++) {
		ContainerType containerType = null;
		try {
		    // A failed load is only logged, and the loop goes on to the container check for the
		    // same id.
		    containerType = getContainerTypeDAO().findById(containerTypeIdArray[i], false);
		} catch (Exception e) {
		    if (logger.isEnabledFor(Level.WARN)) {
			logger.warn("Fetching of containerType Failed for the id ".intern().concat(
				containerTypeIdArray[i].toString()));
		    }
		}
		// findContainers throws a DesignerException for a null id or a DAO failure. That exception
		// is not caught here and ends the whole delete.
		containerVrsnList = findContainers(sessionContext, containerTypeIdArray[i]);
		if (containerVrsnList != null && containerVrsnList.size() > 0) {
		    // One type that is in use marks the whole batch. Every id then takes the in-use path
		    // below.
		    isContainerTypeInUse = true;
		}
	    }
	    // Both branches pass the same four message keys. They differ in the boolean given to the
	    // inherited delete, and only the free branch removes label-template links first.
	    if (isContainerTypeInUse) {
		String[] exceptionCodes = {"CONTAINERTYPE_INVALID_OBJECT", "CONTAINERTYPE_DELETE_FAILED",
			"EXCEPTION_DESIGNER_CONTAINERTYPE_DELETE_SUCCESSFUL",
			"EXCEPTION_DESIGNER_CONTAINERTYPE_DELETE_NOTPOSSIBLE"};
		return delete(sessionContext, containerTypeIdArray, this.getContainerTypeDAO(), exceptionCodes,
			DesignerException.class, false);
	    } else {
		for (int i = 0; i < containerTypeIdArray.length; i++) {
		    // Label-template links are removed for every id before the delete call, and only when
		    // no type in the batch has containers.
		    getContainerTypeDAO().deleteContainerTypeFromContainerTypeLabelTemplate(sessionContext,
			    containerTypeIdArray[i]);
		}
		String[] exceptionCodes = {"CONTAINERTYPE_INVALID_OBJECT", "CONTAINERTYPE_DELETE_FAILED",
			"EXCEPTION_DESIGNER_CONTAINERTYPE_DELETE_SUCCESSFUL",
			"EXCEPTION_DESIGNER_CONTAINERTYPE_DELETE_NOTPOSSIBLE"};
		return delete(sessionContext, containerTypeIdArray, this.getContainerTypeDAO(), exceptionCodes,
			DesignerException.class, true);
	    }
	} else {
	    throw new DesignerException("CONTAINERTYPE_INVALID_OBJECT", null, new NullPointerException());
	}
    }

    /**
     * @param sessionContext
     * @param containerTypeId
     * @throws GenericBusinessException
     * @return This Method disassociates all parts not used by containers from
     *         the ContainerType
     */
    public DeleteResponse disAssociateAllParts(SessionContext sessionContext, Long containerTypeId)
	    throws GenericBusinessException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  disAssociateAllParts Method").append(this.getClass().getName())
		    .toString());
	}
	String usedPartNos = "";
	List<ContainerTypePart> containerTypePartList = null;
	try {
	    // Loads the part links of the type. A failure is reported as
	    // CONTAINERTYPE_DISASSOCIATED_PART_FAILED with the type id.
	    containerTypePartList = containerTypePartDAO.getContainerTypePartsByContainerType(sessionContext, containerTypeId);
	} catch (Exception e) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("Fetching of containerType Part List Failed");
	    }
	    throw new DesignerException("CONTAINERTYPE_DISASSOCIATED_PART_FAILED", new Object[] {containerTypeId}, e);
	}
	// A type with no linked parts is treated as an error here, not as an empty successful delete.
	if (containerTypePartList != null && containerTypePartList.size() > 0) {
	    // containerTypeNotUsedArray collects link-row ids that are free to delete.
	    // gpPartIdsNotUsed collects the GPPart ids of parts that containers of this type still
	    // use.
	    Long[] containerTypePartArray = new Long[containerTypePartList.size()];
	    List<Long> containerTypeNotUsedArray = new ArrayList<Long>();
	    List<Long> gpPartIdsNotUsed = new ArrayList<Long>();
	    GPPart gpPart;
	    int partCount  = 0; 
	    int partUsedCount = 0;
	    Long partId;
	    List<ContainerVrsn> containerVrsnList = null;
	    // This response is used as is when no link is free, and is replaced by the delete result
	    // when some are.
	    DeleteResponse deleteResponse = new DeleteResponse();
	    for(ContainerTypePart containerTypePart : containerTypePartList) {
		// Each link is checked against containers built from this type that contain the linked
		// part.
		partId = containerTypePart.getGpPart().getId();
		try {
		    // A failed container lookup is only logged and does not end the loop.
		    containerVrsnList = getContainerDAO().getContainersByContTypeAndPart(sessionContext, containerTypeId, partId);
		} catch (Exception e) {
		    if (logger.isEnabledFor(Level.WARN)) {
			logger.warn("Fetching of containerVrsnList Failed");
		    }
		}
		// A part still used by containers keeps its link. Otherwise the link row's own id is
		// queued for deletion.
		if (containerVrsnList != null && containerVrsnList.size() > 0) {
		    gpPart = getPartDao().findById(partId, false);
		    usedPartNos = gpPart.getGpPartNo() + "," + usedPartNos;
		    gpPartIdsNotUsed.add(gpPart.getId());
		}
		else {
		    containerTypeNotUsedArray.add(containerTypePart.getId());
		}
	    }
	    // Only free link rows are deleted, through the inherited delete with the part-specific
	    // message keys.
	    if (containerTypeNotUsedArray.size() > 0) {
		String[] exceptionCodes = { "CONTAINERTYPE_ASSOCIATED_PART_INVALID_OBJECT",
				"CONTAINERTYPE_DISASSOCIATED_PART_FAILED",
				"EXCEPTION_DESIGNER_CONTAINERTYPE_DISASSOCIATED_PART_SUCCESSFUL",
				"EXCEPTION_DESIGNER_CONTAINERTYPE_ASSOCIATED_PART_DELETE_PARTIAL"};
		deleteResponse = delete(sessionContext, containerTypeNotUsedArray.toArray(new Long[] {}),
				getContainerTypePartDAO(), exceptionCodes, DesignerException.class);
	    }
	    // When some parts are still in use, the response lists their part ids as undeleted and the
	    // type id as the dependent. The message names the key columns of those parts.
	    if (gpPartIdsNotUsed.size() > 0) {
		deleteResponse.setUndeletedIds(gpPartIdsNotUsed.toArray(new Long[] {}));
		deleteResponse.setDependentIds(new Long[]{containerTypeId});
		deleteResponse.setDetailedMessage((I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_GPPART_IS_ASSOCIATED_WITH_CONTAINERS",
		    new Object[] {partDao.getKeyColumnValues(gpPartIdsNotUsed.toArray(new Long[] {}))})));
                // Example: with parts P1 (in containers) and P2 (free), P2's link is deleted and
                // the response reports P1's id as undeleted, with the type as the dependent.
                deleteResponse.setDomainObjectName(getContainerTypePartDAO().getPersistentClass().getName());
	    }
	    return deleteResponse;
	} else {
	    throw new DesignerException("CONTAINERTYPE_DISASSOCIATED_PART_FAILED", new Object[] {containerTypeId},
		    new NullPointerException());
	}
    }

    /**
     * @param sessionContext
     * @param containerTypeId
     * @param partId
     * @throws GenericBusinessException
     * @return This Method disassociates the part from ContainerType
     */
    public DeleteResponse disAssociatePart(SessionContext sessionContext, Long containerTypeId, Long partId)
	    throws GenericBusinessException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  disAssociatePart Method").append(this.getClass().getName())
		    .toString());
	}
	Long[] containerTypePartArray = null;
	List<ContainerVrsn> containerVrsnList = null;
	// A type and part pair can match several link rows. All of their ids are collected so they are
	// deleted together.
	List<ContainerTypePart> containerTypePartList = getContainerTypePartDAO().getContainerPartsByCTypeAndPart(
		sessionContext, containerTypeId, partId);
	containerTypePartArray = new Long[containerTypePartList.size()];
	int i = 0;
	for (ContainerTypePart containerTypePart : containerTypePartList) {
	    containerTypePartArray[i] = containerTypePart.getId();
	    i++;
	}
	try {
	    // Any failure here aborts with CONTAINERTYPE_DISASSOCIATED_PART_FAILED and no message
	    // arguments.
	    containerVrsnList = getContainerDAO().getContainersByContTypeAndPart(sessionContext, containerTypeId,
		    partId);
	} catch (Exception e) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("Fetching of containerVrsnList Failed");
	    }
	    throw new DesignerException("CONTAINERTYPE_DISASSOCIATED_PART_FAILED", new Object[] {}, null);
	}
	// When containers of this type hold the part, nothing is deleted. The part id is returned as
	// undeleted, with the type as its dependent.
	if (containerVrsnList != null && containerVrsnList.size() > 0) {
	    GPPart GpPart = getPartDao().findById(partId, false);
	    DeleteResponse deleteResponse = new DeleteResponse();
	    deleteResponse.setUndeletedIds(new Long[] {partId});
	    deleteResponse.setDependentIds(new Long[]{containerTypeId});
	    deleteResponse.setDetailedMessage((I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_GPPART_IS_ASSOCIATED_WITH_CONTAINERS",
			    new Object[] {partDao.getKeyColumnValues(new Long[] {partId})})));
            deleteResponse.setDomainObjectName(getContainerTypePartDAO().getPersistentClass().getName());
	    return deleteResponse;
	} else {
	    String[] exceptionCodes = { "CONTAINERTYPE_ASSOCIATED_PART_INVALID_OBJECT",
				"CONTAINERTYPE_DISASSOCIATED_PART_FAILED",
				"EXCEPTION_DESIGNER_CONTAINERTYPE_DISASSOCIATED_PART_SUCCESSFUL",
				"EXCEPTION_DESIGNER_CONTAINERTYPE_ASSOCIATED_PART_DELETE_PARTIAL"};
	    // No container uses the part, so every matching link row goes to the inherited delete at
	    // once.
	    return delete(sessionContext, containerTypePartArray, getContainerTypePartDAO(), exceptionCodes,
		    DesignerException.class);
	}
    }

    /**
     * @param sessionContext
     * @param containerType
     * @return This Method inserts a new container Type into the database
     */
    public InsertResponse insertContainerType(SessionContext sessionContext, ContainerType containerType)
	    throws DesignerException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  insertContainerType Method").append(this.getClass().getName())
		    .toString());
	}
	long slotCount = 0l;
	boolean halfSlot = false;
	double slotIncrvalue = 0d;
	double intitalSlotNo = 0d;
	Long containerTypeId = null;
	InsertResponse insertResponse = null;
	Set<ContainerTypeSlot> containerTypeSlots = null;
	// A null type is rejected before anything is stamped or persisted.
	if (containerType == null) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("ContainerType is Null in insertContainerType method");
	    }
	    throw new DesignerException("CONTAINERTYPE_INVALID_OBJECT", null, new NullPointerException());
	}
	// A slot count below 1 is raised to 1 and written back, so the stored type always has at least
	// one slot.
	slotCount = containerType.getSlotCount();
	if (slotCount < 1) {
	    slotCount = 1;
	    containerType.setSlotCount(slotCount);
	}
	// Half slots double the number of slot rows. Example: a slot count of 2 with half slots
	// produces 4 slot rows.
	if (containerType.getHasHalfSlots() > 0l) {
	    slotCount = 2 * containerType.getSlotCount();
	    halfSlot = true;
	}
	containerTypeSlots = new HashSet<ContainerTypeSlot>();
	ContainerTypeSlot containerTypeSlot = null;
	// Numbering starts at 1.0 in steps of 1.0 for full slots, or at 0.5 in steps of 0.5 for half
	// slots. Example: 2 half slots give 0.5, 1.0, 1.5 and 2.0, while 3 full slots give 1, 2 and 3.
	slotIncrvalue = 1.0d;
	intitalSlotNo = 0.0d;
	if (halfSlot) {
	    slotIncrvalue = 0.5d;
	    intitalSlotNo = 0.5d;
	} else {
	    intitalSlotNo = 1.0d;
	}
	// The divider string must not be null. Splitting "2,4" gives two entries, and splitting an
	// empty string gives one empty entry that is skipped below.
	String dividerSlotString = containerType.getDividerSlot();
	String[] dividerSlotsSelected = dividerSlotString.split(",");
	containerType.setCreatedByUserName(sessionContext.getUserName());
	containerType.setCreatedDate(DateUtil.getDate());
	containerType.setUpdatedDate(DateUtil.getDate());
	containerType.setUpdatedByUserName(sessionContext.getUserName());
	containerType.setEffDate(DateUtil.getDate());
	containerType.setCarrierId(sessionContext.getCarrierId());
	// The loop runs on the possibly doubled slotCount, not the stored one. Each slot's number is
	// derived from the one before it.
	for (int i = 0; i < slotCount; i++) {
	    containerTypeSlot = new ContainerTypeSlot();
	    containerTypeSlot.setIsVisible(1L);
	    if (i == 0) {
		containerTypeSlot.setSlotNo(intitalSlotNo);

	    } else {
		containerTypeSlot.setSlotNo(intitalSlotNo + slotIncrvalue);
	    }
	    // intitalSlotNo carries the last assigned number forward, so each later slot is one step
	    // above it.
	    intitalSlotNo = containerTypeSlot.getSlotNo();

	    boolean dividerSlotExists = false;
	    for (int k = 0; k < dividerSlotsSelected.length; k++) {
		// Blank entries, such as the one produced by an empty divider string, are skipped. A
		// non-numeric entry makes the Double constructor throw NumberFormatException, which is not
		// wrapped.
		if (dividerSlotsSelected[k].length() == 0)
		    continue;
		Double currDividerSlotSelected = new Double(dividerSlotsSelected[k]);
		// Double.equals compares exact values. "1.5" matches the half slot 1.5, and "2" matches
		// slot 2.0.
		if (currDividerSlotSelected.equals(containerTypeSlot.getSlotNo())) {
		    dividerSlotExists = true;
		    break;
		}
	    }
	    containerTypeSlot.setCreatedByUserName(sessionContext.getUserName());
	    containerTypeSlot.setCreatedDate(DateUtil.getDate());
	    containerTypeSlot.setUpdatedByUserName(sessionContext.getUserName());
	    containerTypeSlot.setUpdatedDate(DateUtil.getDate());
	    containerTypeSlot.setEffDate(DateUtil.getDate());
	    containerTypeSlot.setCarrierId(sessionContext.getCarrierId());
	    containerTypeSlot.setContainerType(containerType);
	    // Divider slots and the last slot get a rule allowing the ITEM type. Example: slots 1 to 4
	    // with divider "2" get ITEM rules on slots 2 and 4.
	    if (dividerSlotExists || i == (slotCount - 1)) {
		ContainerSlotRule containerSlotRule = new ContainerSlotRule();
		ContainerType itemContainerType = null;
		try {
		    // The ITEM type is looked up per carrier each time a rule is needed. An empty result
		    // or a failed lookup becomes CONTAINERTYPE_ITEM_NOTEXISTS.
		    itemContainerType = getContainerTypeDAO()
		    .findByCode("containerTypeCode", "ITEM", sessionContext.getCarrierId())
		    .get(0);
		} catch (Exception e) {
		    throw new DesignerException("CONTAINERTYPE_ITEM_NOTEXISTS");
		}
		containerSlotRule.setContainerType(itemContainerType);
		containerSlotRule.setEffDate(DateUtil.getDate());
		containerSlotRule.setIsDeleted(0L);
		containerSlotRule.setCreatedByUserName(sessionContext.getUserName());
		containerSlotRule.setCreatedDate(DateUtil.getDate());
		containerSlotRule.setUpdatedByUserName(sessionContext.getUserName());
		containerSlotRule.setUpdatedDate(DateUtil.getDate());
		containerSlotRule.setEffDate(DateUtil.getDate());
		containerSlotRule.setCarrierId(sessionContext.getCarrierId());
		containerSlotRule.setContainerTypeSlot(containerTypeSlot);
		// Rules hang off the slot's rule collection, and slots off the type. No DAO call here
		// saves slots or rules separately, because only the type is handed to insert.
		containerTypeSlot.getContainerSlotRules().add(containerSlotRule);
	    }
	    containerTypeSlots.add(containerTypeSlot);
	}
	containerType.setContainerTypeSlots(containerTypeSlots);
	try {
	    // A constraint violation on insert is reported as the code already existing. Any other
	    // failure becomes CONTAINERTYPE_INSERT_FAILED.
	    containerTypeId = getContainerTypeDAO().insert(sessionContext, containerType);
	} catch (ConstraintViolationException cv) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("Failed to insert ContainerType".intern().concat(containerType.getContainerTypeCode()));
	    }
	    throw new DesignerException("CONTAINERTYPE_ALREADY_EXISTS",
		    new Object[] { containerType.getContainerTypeCode() }, cv);
	} catch (Exception e) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("Failed to insert ContainerType".intern().concat(containerType.getContainerTypeCode()));
	    }
	    throw new DesignerException("CONTAINERTYPE_INSERT_FAILED",
		    new Object[] { containerType.getContainerTypeCode() }, e);
	}
	insertResponse = new InsertResponse();
	insertResponse.setObjectIds(new Long[] { containerTypeId });
        insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_CONTAINERTYPE_INSERT_SUCCESSFUL", new Object[] {}));

	return insertResponse;
    }

    /**
     * @param sessionContext
     * @return List<ContainerType>
     */
    public List<ContainerType> findContainerTypes(SessionContext sessionContext) throws DesignerException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  findContainerTypes Method").append(this.getClass().getName())
		    .toString());
	}

	// Delegates the carrier-scoped query to the DAO and returns its result as is.
	return getContainerTypeDAO().findAllContainerTypesExceptITEM(sessionContext);

    }

    /**
     * @param sessionContext
     * @param containerTypeId
     * @return the container Type, marked as not editable when containers use
     *         it
     */
    public ContainerType findContainerType(SessionContext sessionContext, Long containerTypeId)
	    throws DesignerException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  findContainerTypes Method").append(this.getClass().getName())
		    .toString());
	}
	// Containers are looked up before the type is loaded, so a null id fails inside findContainers
	// with CONTAINERTYPE_INVALID_OBJECT.
	List<ContainerVrsn> contanerVrsn = findContainers(sessionContext, containerTypeId);
	ContainerType containerType = getContainerTypeDAO().findContainerTypeById(sessionContext, containerTypeId);
	// A non-empty list sets isEditable to false, and a null list sets it to true. An empty,
	// non-null list leaves the flag as loaded.
	if (contanerVrsn != null) {
	    if (contanerVrsn.size() > 0) {
		containerType.setIsEditable(false);

	    }
	} else {
	    containerType.setIsEditable(true);
	}
	return containerType;
    }

    /**
     * @param sessionContext
     * @param containerTypeId
     * @return List<GPPart>
     * @return a sorted List of parts based on the container Type
     */
    public List<GPPart> findContainerTypePart(SessionContext sessionContext, Long containerTypeId)
	    throws DesignerException {
	List<ContainerTypePart> containerTypePartList = null;
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  findContainerTypePart Method").append(this.getClass().getName())
		    .toString());
	}
	// A null id is rejected before any DAO call.
	if (containerTypeId == null) {
	    throw new DesignerException("CONTAINERTYPE_INVALID_OBJECT", null, new NullPointerException());
	}
	try {
	    // A DAO failure becomes CONTAINERTYPE_FETCH_PART_FAILED carrying the type id.
	    containerTypePartList = getContainerTypePartDAO().getContainerTypePartsByContainerType(sessionContext,
		    containerTypeId);
	} catch (Exception e) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("Failed to fetch the Part for ContainerType".intern().concat(containerTypeId.toString()));
	    }
	    throw new DesignerException("CONTAINERTYPE_FETCH_PART_FAILED", new Object[] { containerTypeId }, e);
	}

	List<GPPart> gpPartList = new ArrayList<GPPart>();
	// Link rows are mapped to their parts in DAO order, and then re-sorted below.
	for (ContainerTypePart containerTypePart : containerTypePartList) {
	    gpPartList.add(containerTypePart.getGpPart());
	}
	for (GPPart part : gpPartList) {

	    part.getGpPartNo();
	}
	if (gpPartList != null && gpPartList.size() > 0) {
	    // Sorting uses gpPartComparator, so callers such as copyContainerType receive parts in
	    // part-number order.
	    Collections.sort(gpPartList, new gpPartComparator());

	}
	return gpPartList;
    }

    /**
     * @param sessionContext
     * @param containerType
     * @throws DesignerException
     * @return UpdateResponse
     * @return UpdateResponse after the Updation
     */
    public UpdateResponse updateContainerType(SessionContext sessionContext, ContainerType containerType)
	    throws DesignerException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  updateContainerType Method").append(this.getClass().getName())
		    .toString());
	}
	UpdateResponse updateResponse = null;
	boolean oldHasHalfSlot = false;
	boolean newHasHalfSlot = false;
	int oldSize = 0;
	double slotIncrvalue = 0d;
	double slotNoIncrValue = 0d;
	ContainerType oldConatinerType = null;
	ContainerType updatedConatinerType = null;
	Set<ContainerTypeSlot> oldContainerTypeSlotSet = null;
	List<ContainerType> updatedContainerTypeList = null;
	Set<ContainerTypeSlot> newContainerTypeSlotSet = null;
	String newDividerSlotsForAdd[] = new String[10];
	ContainerType itemContainerType = null;
	List<ContainerVrsn> containerVrsnListLoaded=null;
		
	// A null type is rejected. The update needs an id to load the stored type that every branch
	// modifies.
	if (containerType == null) {
	    if ((containerType == null) || (containerType.getId() == null || containerType.getId() < 1)) {
		throw new DesignerException("CONTAINERTYPE_INVALID_OBJECT", null, new NullPointerException());
	    }
	} else {
	    try {
		// Every change is applied to this freshly loaded instance, not to the caller's object, and
		// this instance is what gets persisted.
		oldConatinerType = getContainerTypeDAO().findById(containerType.getId(), false);
	    } catch (Exception e) {
		e.printStackTrace();
		throw new DesignerException("CONTAINERTYPE_INVALID_OBJECT", null, new NullPointerException());
	    }
	    oldHasHalfSlot = false;
	    newHasHalfSlot = false;
	    // Only the value 1 counts as half slots here. insertContainerType treats any value above 0
	    // that way.
	    if (containerType.getHasHalfSlots() == 1)
		newHasHalfSlot = true;
	    if (oldConatinerType.getHasHalfSlots() == 1)
		oldHasHalfSlot = true;

	    // Exactly one of the four blocks below runs, chosen by the old and new half-slot flags.
	    // This one handles full to full: fields are copied and the slots are left untouched.
	    if (oldHasHalfSlot == false && newHasHalfSlot == false) {
		oldContainerTypeSlotSet = new HashSet<ContainerTypeSlot>();
		oldContainerTypeSlotSet = oldConatinerType.getContainerTypeSlots();
		newContainerTypeSlotSet = new HashSet<ContainerTypeSlot>();
		updateResponse = new UpdateResponse();
		// The copied fields are the same in every branch: code, texts, slot count, colour, wheels,
		// stowage, slot sizes, tray and virtual flags, divider string and dates.
		oldConatinerType.setContainerTypeCode(containerType.getContainerTypeCode());
		oldConatinerType.setContainerTypeDesc(containerType.getContainerTypeDesc());
		oldConatinerType.setContainerTypeName(containerType.getContainerTypeName());
		oldConatinerType.setSlotCount(containerType.getSlotCount());
		oldConatinerType.setColour(containerType.getColour());
		oldConatinerType.setWheelCount(containerType.getWheelCount());
		oldConatinerType.setStowageSpaceReq(containerType.getStowageSpaceReq());
		oldConatinerType.setSlotHeightTsu(containerType.getSlotHeightTsu());
		oldConatinerType.setSlotDepthTsu(containerType.getSlotDepthTsu());
		oldConatinerType.setSlotWidthTsu(containerType.getSlotWidthTsu());
		oldConatinerType.setIsTray(containerType.getIsTray());
		oldConatinerType.setIsVirtual(containerType.getIsVirtual());
		oldConatinerType.setDividerSlot(containerType.getDividerSlot());
		oldConatinerType.setEffDate(containerType.getEffDate());
		oldConatinerType.setEndDate(containerType.getEndDate());
		try {
		    // The ITEM type is looked up in every branch because the divider step after the
		    // branches needs it. A carrier without ITEM cannot update any type.
		    itemContainerType = getContainerTypeDAO()
		    .findByCode("containerTypeCode", "ITEM", sessionContext.getCarrierId())
		    .get(0);
		} catch (Exception e1) {
			e1.printStackTrace();
		    throw new DesignerException("CONTAINERTYPE_ITEM_NOTEXISTS");
		}
		oldConatinerType.setHasHalfSlots(containerType.getHasHalfSlots());
		try {
		    // A constraint violation means the new code clashes with an existing one and is
		    // reported as ALREADY_EXISTS.
		    updatedConatinerType = getContainerTypeDAO().update(sessionContext, oldConatinerType);
		} catch (ConstraintViolationException cv) {
		    if (logger.isEnabledFor(Level.WARN)) {
			logger.warn("Failed to update the ContainerType".intern().concat(
				oldConatinerType.getContainerTypeCode()));
		    }
		    throw new DesignerException("CONTAINERTYPE_ALREADY_EXISTS",
			    new Object[] { containerType.getContainerTypeCode() }, cv);
		} catch (Exception e) {
		    if (logger.isEnabledFor(Level.WARN)) {
			logger.warn("Failed to update the ContainerType".intern().concat(
				oldConatinerType.getContainerTypeCode()));
		    }
		    throw new DesignerException("CONTAINERTYPE_UPDATE_FAILED",
			    new Object[] { oldConatinerType.getContainerTypeCode() }, e);
		}
	    }
	    // Full to half: one new half slot is added for each existing slot, and no existing slot is
	    // renumbered.
	    if (newHasHalfSlot && !oldHasHalfSlot) {

		oldContainerTypeSlotSet = new HashSet<ContainerTypeSlot>();
		oldContainerTypeSlotSet = oldConatinerType.getContainerTypeSlots();
		newContainerTypeSlotSet = new HashSet<ContainerTypeSlot>();
		updateResponse = new UpdateResponse();
		oldConatinerType.setContainerTypeCode(containerType.getContainerTypeCode());
		oldConatinerType.setContainerTypeDesc(containerType.getContainerTypeDesc());
		oldConatinerType.setContainerTypeName(containerType.getContainerTypeName());
		// The stored slot count is the caller's value, not the doubled number of slot rows.
		oldConatinerType.setSlotCount(containerType.getSlotCount());
		oldConatinerType.setColour(containerType.getColour());
		oldConatinerType.setWheelCount(containerType.getWheelCount());
		oldConatinerType.setStowageSpaceReq(containerType.getStowageSpaceReq());
		oldConatinerType.setSlotHeightTsu(containerType.getSlotHeightTsu());
		oldConatinerType.setSlotDepthTsu(containerType.getSlotDepthTsu());
		oldConatinerType.setSlotWidthTsu(containerType.getSlotWidthTsu());
		oldConatinerType.setIsTray(containerType.getIsTray());
		oldConatinerType.setIsVirtual(containerType.getIsVirtual());
		oldConatinerType.setDividerSlot(containerType.getDividerSlot());
		oldConatinerType.setEffDate(containerType.getEffDate());
		oldConatinerType.setEndDate(containerType.getEndDate());
		try {
		    itemContainerType = getContainerTypeDAO()
		    .findByCode("containerTypeCode", "ITEM", sessionContext.getCarrierId())
		    .get(0);
		} catch (Exception e) {
		    throw new DesignerException("CONTAINERTYPE_ITEM_NOTEXISTS");
		}
		oldConatinerType.setHasHalfSlots(containerType.getHasHalfSlots());
		ContainerTypeSlot containerTypeSlot = null;
		// oldSize is read before new slots are added to the same set, so the loop adds exactly one
		// slot per original slot.
		oldSize = oldContainerTypeSlotSet.size();
		slotIncrvalue = 1.0d;
		slotNoIncrValue = 0.5d;
		for (int i = 0; i < oldSize; i++) {
		    containerTypeSlot = new ContainerTypeSlot();
		    containerTypeSlot.setIsVisible(1L);
		    if (i == 0) {
			// New numbers start at 0.5 and go up by 1.0. Example: existing slots 1, 2 and 3 gain
			// 0.5, 1.5 and 2.5, giving six slots in total.
			containerTypeSlot.setSlotNo(slotNoIncrValue);
			slotNoIncrValue = containerTypeSlot.getSlotNo();
		    } else {
			containerTypeSlot.setSlotNo(slotNoIncrValue + slotIncrvalue);
			slotNoIncrValue = containerTypeSlot.getSlotNo();
		    }
		    containerTypeSlot.setCarrierId(sessionContext.getCarrierId());
		    containerTypeSlot.setEffDate(DateUtil.getDate());
		    containerTypeSlot.setCreatedByUserName(sessionContext.getUserName());
		    containerTypeSlot.setUpdatedByUserName(sessionContext.getUserName());
		    containerTypeSlot.setCreatedDate(DateUtil.getDate());
		    containerTypeSlot.setUpdatedDate(DateUtil.getDate());
		    containerTypeSlot.setContainerType(containerType);
		    // New slots are added to the loaded type's own slot collection and are saved through
		    // the type update below.
		    oldConatinerType.getContainerTypeSlots().add(containerTypeSlot);
		}
		try {
		    updatedConatinerType = getContainerTypeDAO().update(sessionContext, oldConatinerType);
		    containerTypeSlot = null;
		    oldContainerTypeSlotSet = null;
		    newContainerTypeSlotSet = null;
		} catch (ConstraintViolationException cv) {
		    if (logger.isEnabledFor(Level.WARN)) {
			logger.warn("Failed to update the ContainerType".intern().concat(
				oldConatinerType.getContainerTypeCode()));
		    }
		    throw new DesignerException("CONTAINERTYPE_ALREADY_EXISTS",
			    new Object[] { containerType.getContainerTypeCode() }, cv);
		} catch (Exception e) {
		    if (logger.isEnabledFor(Level.WARN)) {
			logger.warn("Failed to update the ContainerType".intern().concat(
				oldConatinerType.getContainerTypeCode()));
		    }
		    throw new DesignerException("CONTAINERTYPE_UPDATE_FAILED",
			    new Object[] { containerType.getContainerTypeCode() }, e);
		} finally {
		    containerTypeSlot = null;
		    oldContainerTypeSlotSet = null;
		    newContainerTypeSlotSet = null;
		}
	    } if (oldHasHalfSlot && !newHasHalfSlot) {
	    	// Half to full is refused while containers of this type have loaded contents. The
	    	// check runs before anything on the type is changed.
	    	Boolean containerLoaded = false;
		    try {
				   // A failed lookup aborts with CONTAINERTYPE_UPDATE_FAILED and leaves the type
				   // as it was.
				   containerVrsnListLoaded = getContainerContentsDAO().isContainerTypeContainersLoaded(sessionContext,containerType.getId());
				   if(containerVrsnListLoaded != null && containerVrsnListLoaded.size() >0){
				   containerLoaded = true;
				   }
				   
				} catch (Exception e) {
					e.printStackTrace();
				    if (logger.isEnabledFor(Level.WARN)) {
					logger.warn("Failed to update the ContainerType".intern().concat(
						oldConatinerType.getContainerTypeCode()));
				    }
				    throw new DesignerException("CONTAINERTYPE_UPDATE_FAILED",
					    new Object[] { containerType.getContainerTypeCode() }, e);
				}
		    // With no loaded containers, the half-slot flag and the fields are copied first, and
		    // then every other slot is removed.
		    if(!containerLoaded){
		    oldConatinerType.setHasHalfSlots(containerType.getHasHalfSlots());
		    oldContainerTypeSlotSet = new HashSet<ContainerTypeSlot>();
		    oldContainerTypeSlotSet = oldConatinerType.getContainerTypeSlots();
		    newContainerTypeSlotSet = new HashSet<ContainerTypeSlot>();
		    updateResponse = new UpdateResponse();
		    oldConatinerType.setContainerTypeCode(containerType.getContainerTypeCode());
		    oldConatinerType.setContainerTypeDesc(containerType.getContainerTypeDesc());
		    oldConatinerType.setContainerTypeName(containerType.getContainerTypeName());
		    oldConatinerType.setSlotCount(containerType.getSlotCount());
		    oldConatinerType.setColour(containerType.getColour());
		    oldConatinerType.setWheelCount(containerType.getWheelCount());
		    oldConatinerType.setStowageSpaceReq(containerType.getStowageSpaceReq());
		    oldConatinerType.setSlotHeightTsu(containerType.getSlotHeightTsu());
		    oldConatinerType.setSlotDepthTsu(containerType.getSlotDepthTsu());
		    oldConatinerType.setSlotWidthTsu(containerType.getSlotWidthTsu());
		    oldConatinerType.setIsTray(containerType.getIsTray());
		    oldConatinerType.setIsVirtual(containerType.getIsVirtual());
		    oldConatinerType.setDividerSlot(containerType.getDividerSlot());
		    oldConatinerType.setEffDate(containerType.getEffDate());
		    oldConatinerType.setEndDate(containerType.getEndDate());
		    try {
			itemContainerType = getContainerTypeDAO()
			.findByCode("containerTypeCode", "ITEM", sessionContext.getCarrierId())
			.get(0);
		    } catch (Exception e) {
			throw new DesignerException("CONTAINERTYPE_ITEM_NOTEXISTS");
		    }
		    List<ContainerTypeSlot> containerTypeSlotList = new ArrayList<ContainerTypeSlot>();
		    try {
			// The slot list comes from the DAO, so which slots get dropped depends on its order.
			// If it is sorted by slot number, 0.5, 1.0, 1.5 and 2.0 lose 0.5 and 1.5.
			containerTypeSlotList =  findSlotTypesByContainerType(sessionContext, containerType.getId());
		    } catch (Exception e) {
				e.printStackTrace();
			    if (logger.isEnabledFor(Level.WARN)) {
				logger.warn("Failed to update the ContainerType".intern().concat(
					oldConatinerType.getContainerTypeCode()));
			    }
			    throw new DesignerException("CONTAINERTYPE_UPDATE_FAILED",
				    new Object[] { containerType.getContainerTypeCode() }, e);
			}
		    // Drops every other slot, keeping the alternate ones
		    boolean falg = true;
		    for(ContainerTypeSlot containerTypeSlot : containerTypeSlotList){
			if(falg){
			   oldConatinerType.getContainerTypeSlots().remove(containerTypeSlot);
			   falg = false;
			}else{
			 // Kept slots are re-pointed at the loaded type and added back to its collection.
			 containerTypeSlot.setContainerType(oldConatinerType);
			 oldConatinerType.getContainerTypeSlots().add(containerTypeSlot);
			 falg = true;
			}
		    }
		    try {
			// This branch alone calls the three-argument update overload.
			updatedConatinerType = getContainerTypeDAO().update(sessionContext, oldConatinerType,true);
			containerTypeSlotList = null;
			oldContainerTypeSlotSet = null;
		    } catch (ConstraintViolationException cv) {
			if (logger.isEnabledFor(Level.WARN)) {
			    logger.warn("Failed to update the ContainerType".intern().concat(
				    oldConatinerType.getContainerTypeCode()));
			}
			throw new DesignerException("CONTAINERTYPE_ALREADY_EXISTS",
				new Object[] { containerType.getContainerTypeCode() }, cv);
		    } catch (Exception e) {
			if (logger.isEnabledFor(Level.WARN)) {
			    logger.warn("Failed to update the ContainerType".intern().concat(
				    oldConatinerType.getContainerTypeCode()));
			}
			throw new DesignerException("CONTAINERTYPE_UPDATE_FAILED",
				new Object[] { containerType.getContainerTypeCode() }, e);
		    } finally {
			containerTypeSlotList = null;
			oldContainerTypeSlotSet = null;
		    }}
		    else{
		    	if (logger.isEnabledFor(Level.WARN)) {
					logger.warn("Failed to update the ContainerType".intern().concat(
						oldConatinerType.getContainerTypeCode()));
				    }
				    // The refusal is returned as a response, not thrown. The message type is
				    // UPDATE_MORE_INFO and the loaded container versions are listed as the failed
				    // objects.
				    UpdateResponse updateResponseNew = new UpdateResponse();
				    Long [] containerCannoBeUpdated = new Long[1];
				    containerCannoBeUpdated[0] = containerType.getId();
				    MessageImpl messageString   = I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_CONTAINERTYPE_HALF_TO_FULLSLOT_UPDATE_FAILED",
			                new Object[] {containerTypeDAO.getKeyColumnValues(containerCannoBeUpdated)});
				    // The batch message is built as message, title and "ContainerType", joined by
				    // commas.
				    String message =messageString.getMessage()+","+messageString.getTitle()+","+"ContainerType";
				    updateResponseNew.setBatchUpdateMessage(message);
				    updateResponseNew.setMessageType("UPDATE_MORE_INFO");
				    updateResponseNew.setBatchUpdateFailedObjects(containerVrsnListLoaded);
					// Returning here skips the divider step and the isVirtual propagation below.
					return updateResponseNew;
		    }
		}
	    // Half to half: fields are copied and the slot set is left unchanged.
	    if (oldHasHalfSlot && newHasHalfSlot) {

		oldContainerTypeSlotSet = new HashSet<ContainerTypeSlot>();
		oldContainerTypeSlotSet = oldConatinerType.getContainerTypeSlots();
		newContainerTypeSlotSet = new HashSet<ContainerTypeSlot>();
		updateResponse = new UpdateResponse();
		oldConatinerType.setContainerTypeCode(containerType.getContainerTypeCode());
		oldConatinerType.setContainerTypeDesc(containerType.getContainerTypeDesc());
		oldConatinerType.setContainerTypeName(containerType.getContainerTypeName());
		oldConatinerType.setSlotCount(containerType.getSlotCount());
		oldConatinerType.setColour(containerType.getColour());
		oldConatinerType.setWheelCount(containerType.getWheelCount());
		oldConatinerType.setStowageSpaceReq(containerType.getStowageSpaceReq());
		oldConatinerType.setSlotHeightTsu(containerType.getSlotHeightTsu());
		oldConatinerType.setSlotDepthTsu(containerType.getSlotDepthTsu());
		oldConatinerType.setSlotWidthTsu(containerType.getSlotWidthTsu());
		oldConatinerType.setIsTray(containerType.getIsTray());
		oldConatinerType.setIsVirtual(containerType.getIsVirtual());
		oldConatinerType.setDividerSlot(containerType.getDividerSlot());
		oldConatinerType.setEffDate(containerType.getEffDate());
		oldConatinerType.setEndDate(containerType.getEndDate());
		try {
		    itemContainerType = getContainerTypeDAO()
		    .findByCode("containerTypeCode", "ITEM", sessionContext.getCarrierId())
		    .get(0);
		} catch (Exception e) {
		    throw new DesignerException("CONTAINERTYPE_ITEM_NOTEXISTS");
		}
		oldConatinerType.setHasHalfSlots(containerType.getHasHalfSlots());

		try {
		    updatedConatinerType = getContainerTypeDAO().update(sessionContext, oldConatinerType);
		} catch (ConstraintViolationException cv) {
		    if (logger.isEnabledFor(Level.WARN)) {
			logger.warn("Failed to update the ContainerType".intern().concat(
				oldConatinerType.getContainerTypeCode()));
		    }
		    throw new DesignerException("CONTAINERTYPE_ALREADY_EXISTS",
			    new Object[] { containerType.getContainerTypeCode() }, cv);
		} catch (Exception e) {
		    if (logger.isEnabledFor(Level.WARN)) {
			logger.warn("Failed to update the ContainerType".intern().concat(
				oldConatinerType.getContainerTypeCode()));
		    }
		    throw new DesignerException("CONTAINERTYPE_UPDATE_FAILED",
			    new Object[] { containerType.getContainerTypeCode() }, e);
		}

	    }
	}
    // Divider handling runs after every branch that reaches here. Java's split drops trailing
    // empty strings, so "2" and "2," both give one entry.
    // Blank entries are skipped as in insertContainerType; every other entry must parse as a
    // number.
    newDividerSlotsForAdd = updatedConatinerType.getDividerSlot().split(",");
    // The length is 0 only when the divider string holds nothing but commas, such as ",,", because
    // split drops trailing empty strings.
    if (newDividerSlotsForAdd.length > 0) {
	// Slots are reloaded after the update, so slots created by the full-to-half branch are
	// included.
	List<ContainerTypeSlot> containerTypeSlotList = getContainerTypeSlotDAO()
		.findSlotTypesByContainerType(sessionContext, oldConatinerType.getId());
	Boolean addItemtoSlot = false;
	for (ContainerTypeSlot containerTypeSlot : containerTypeSlotList) {
	    addItemtoSlot = false;
	    for (String slotno : newDividerSlotsForAdd) {
		if (slotno.trim().length() == 0)
		    continue;
		// Each entry is parsed and compared exactly with the slot number. A slot is marked only
		// when no ITEM rule exists for it yet, so running the update again adds no duplicate rule.
		if (Double.parseDouble(slotno) == containerTypeSlot.getSlotNo()) {
		    ContainerSlotRule containerTypeSlotRule = getContainerSlotRuleDAO()
			    .findSlotRulesByContainerTypeAndSlotType(sessionContext,
				    itemContainerType.getId(), containerTypeSlot.getId());
		    if (containerTypeSlotRule == null) {
			addItemtoSlot = true;
		    }
		}
	    }
	    // Only listed divider slots get a rule here. Unlike insertContainerType, the last slot is
	    // not handled separately, and no existing rule is removed when a slot leaves the list.
	    if (addItemtoSlot) {
		ContainerSlotRule containerSlotRule = new ContainerSlotRule();
		containerSlotRule.setContainerType(itemContainerType);
		containerSlotRule.setEffDate(DateUtil.getDate());
		containerSlotRule.setIsDeleted(0L);
		containerSlotRule.setCreatedByUserName(sessionContext.getUserName());
		containerSlotRule.setCreatedDate(DateUtil.getDate());
		containerSlotRule.setUpdatedByUserName(sessionContext.getUserName());
		containerSlotRule.setUpdatedDate(DateUtil.getDate());
		containerSlotRule.setEffDate(DateUtil.getDate());
		containerSlotRule.setCarrierId(sessionContext.getCarrierId());
		containerSlotRule.setContainerTypeSlot(containerTypeSlot);

		try {
		    // A failed insert aborts with CONTAINERTYPE_UPDATE_FAILED after the type update has
		    // already run.
		    Long l = getContainerSlotRuleDAO().insert(sessionContext, containerSlotRule);
		} catch (Exception e) {
		    if (logger.isEnabledFor(Level.WARN)) {
			logger.warn("Failed to update the ContainerType".intern().concat(
				oldConatinerType.getContainerTypeCode()));
		    }
		    throw new DesignerException("CONTAINERTYPE_UPDATE_FAILED",
			    new Object[] { containerType.getContainerTypeCode() }, e);
		}
	    }
	}
    }
	// Passes the type's isVirtual value on to its container versions every time an update gets
	// this far.
	getContainerTypeDAO().updateContainerVrsnsForIsVirtual(sessionContext,  oldConatinerType.getIsVirtual(), oldConatinerType.getId());
	
	updatedContainerTypeList = new ArrayList<ContainerType>();
	updatedContainerTypeList.add(oldConatinerType);
	// The response holds the loaded type as its domain object, and the id returned by the DAO
	// update.
	updateResponse.setDomainObjects(updatedContainerTypeList);
	updateResponse.setUpdatedIds(new Long[] { updatedConatinerType.getId() });
        updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_CONTAINERTYPE_UPDATE_SUCCESSFUL", new Object[] {}));

	return updateResponse;

    }

    /**
     * @param sessionContext
     * @param oldContainerTypeId
     * @param containerType
     * @throws DesignerException
     * @return InsertResponse(New ContainerType Id)
     */
    public InsertResponse copyContainerType(SessionContext sessionContext, Long oldContainerTypeId,
	    ContainerType containerType) throws DesignerException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  copyContainerType Method").append(this.getClass().getName())
		    .toString());
	}
	// The type named by oldContainerTypeId is used only for its slot count. Slots and parts are
	// read from the type whose id the caller passes in containerType.
	ContainerType oldContainerType = getContainerTypeDAO().findById(oldContainerTypeId, false);
	long oldSlotCount = oldContainerType.getSlotCount();
	long newSlotCount = containerType.getSlotCount();
	List<GPPart> gpPartList = new ArrayList<GPPart>();
	Set<ContainerTypeSlot> containerTypeSlots = new HashSet<ContainerTypeSlot>();
	boolean slotCountDiff = false;
	// A copy may keep the slot count or shrink it, but never grow it. Example: an old count of 4
	// with a new count of 5 is rejected.
	if (oldSlotCount < newSlotCount) {
	    throw new DesignerException("SLOTCOUNT_CANT_BE_GREATER_THAN_EXISTING_FAILED",
		    new Object[] { containerType.getContainerTypeCode() }, null);
	}
	if (oldSlotCount != newSlotCount) {
	    slotCountDiff = true;
	}
	InsertResponse insertResponse = new InsertResponse();
	ContainerType newContainerType = new ContainerType();
	try {
	    // Parts are read before the copy is inserted, so any failure stops the copy before
	    // anything is persisted.
	    gpPartList = findContainerTypePart(sessionContext, containerType.getId());
	} catch (Exception e) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("Failed to fetch gpPartList".intern().concat(containerType.getContainerTypeCode()));
	    }
	    throw new DesignerException("CONTAINERTYPE_COPY_FAILED", new Object[] { containerType.getContainerTypeCode() },
		    e);
	}

	// The carrier and the descriptive fields come from the caller's object. The effective date is
	// today.
	newContainerType.setCarrierId(containerType.getCarrierId());
	newContainerType.setContainerTypeCode(containerType.getContainerTypeCode());
	newContainerType.setContainerTypeDesc(containerType.getContainerTypeDesc());
	newContainerType.setContainerTypeName(containerType.getContainerTypeName());
	newContainerType.setSlotCount(containerType.getSlotCount());
	newContainerType.setColour(containerType.getColour());
	newContainerType.setWheelCount(containerType.getWheelCount());
	newContainerType.setStowageSpaceReq(containerType.getStowageSpaceReq());
	newContainerType.setSlotDepthTsu(containerType.getSlotDepthTsu());
	newContainerType.setSlotHeightTsu(containerType.getSlotHeightTsu());
	newContainerType.setSlotWidthTsu(containerType.getSlotWidthTsu());
	newContainerType.setHasHalfSlots(containerType.getHasHalfSlots());
	newContainerType.setDividerSlot(containerType.getDividerSlot());
	newContainerType.setIsTray(containerType.getIsTray());
	newContainerType.setIsVirtual(containerType.getIsVirtual());
	newContainerType.setEffDate(DateUtil.getDate());
	ContainerTypeSlot oldContainerTypeSlot = null;
	List<ContainerSlotRule> containerSlotRuleList = new ArrayList<ContainerSlotRule>();

	ContainerTypeSlot containerTypeSlotNew = null;
	List<ContainerTypeSlot> oldContainerTypeSlotList = null;
	try {
	    oldContainerTypeSlotList = findSlotTypesByContainerType(sessionContext, containerType.getId());
	} catch (Exception e) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("Failed to fetch oldContainerTypeSlotList".intern().concat(containerType.getContainerTypeCode()));
	    }
	    throw new DesignerException("CONTAINERTYPE_COPY_FAILED", new Object[] { containerType.getContainerTypeCode() },
		    e);
	}
	List<ContainerTypeSlot> modContainerTypeSlotList = new ArrayList<ContainerTypeSlot>();
	// When the slot count shrinks, only the first slotIncr slots in DAO order are copied. Example:
	// new count 2 with half slots keeps the first 4 slot rows, and without half slots the first 2.
	if (slotCountDiff) {
	    long halfSlot = containerType.getHasHalfSlots();
	    long i = 0;
	    long slotIncr = 0;
	    if (halfSlot == 1) {
		slotIncr = 2 * newSlotCount;
	    } else
		slotIncr = newSlotCount * 1;
	    for (ContainerTypeSlot containerTypeSlot1 : oldContainerTypeSlotList) {
		if (i < slotIncr) {
		    modContainerTypeSlotList.add(containerTypeSlot1);
		    i++;
		} else
		    break;
	    }
	} else {
	    modContainerTypeSlotList.addAll(oldContainerTypeSlotList);
	}
	ContainerSlotRule newContainerSlotRule = null;
	for (ContainerTypeSlot oldContainerTypeSlot1 : modContainerTypeSlotList) {
	    oldContainerTypeSlot = oldContainerTypeSlot1;

	    // Each copied slot keeps the source slot number and is attached to the new type.
	    containerTypeSlotNew = new ContainerTypeSlot();
	    containerTypeSlotNew.setIsVisible(1l);
	    containerTypeSlotNew.setCreatedByUserName(sessionContext.getUserName());
	    containerTypeSlotNew.setCreatedDate(DateUtil.getDate());
	    containerTypeSlotNew.setUpdatedByUserName(sessionContext.getUserName());
	    containerTypeSlotNew.setUpdatedDate(DateUtil.getDate());
	    containerTypeSlotNew.setEffDate(DateUtil.getDate());
	    containerTypeSlotNew.setCarrierId(sessionContext.getCarrierId());
	    containerTypeSlotNew.setSlotNo(oldContainerTypeSlot.getSlotNo());
	    containerTypeSlotNew.setContainerType(newContainerType);

	    try {
		// Rules are read per source slot, and a failure here is reported as
		// CONTAINERTYPE_COPY_FAILED.
		containerSlotRuleList = findContainerSlotRules(sessionContext, oldContainerTypeSlot.getId());
	    } catch (DesignerException e) {
		if (logger.isEnabledFor(Level.WARN)) {
		    logger.warn("Failed to fetch containerSlotRuleList".intern().concat(
			    oldContainerTypeSlot.getId().toString()));
		}
		throw new DesignerException("CONTAINERTYPE_COPY_FAILED",
			new Object[] { containerType.getContainerTypeCode() }, e);
	    }
	    newContainerSlotRule = null;
	    // Each source rule becomes a new rule allowing the same container type, attached to the
	    // new slot.
	    for (ContainerSlotRule containerSlotRule : containerSlotRuleList) {
		newContainerSlotRule = new ContainerSlotRule();
		newContainerSlotRule.setCarrierId(sessionContext.getCarrierId());
		newContainerSlotRule.setCreatedByUserName(sessionContext.getUserName());
		newContainerSlotRule.setUpdatedByUserName(sessionContext.getUserName());
		newContainerSlotRule.setUpdatedDate(DateUtil.getDate());
		newContainerSlotRule.setCreatedDate(DateUtil.getDate());
		newContainerSlotRule.setEffDate(DateUtil.getDate());
		newContainerSlotRule.setContainerType(containerSlotRule.getContainerType());
		newContainerSlotRule.setContainerTypeSlot(containerTypeSlotNew);
		containerTypeSlotNew.getContainerSlotRules().add(newContainerSlotRule);
	    }
	    containerTypeSlots.add(containerTypeSlotNew);
	}
	// Slots and rules are attached only in memory. Only the type is passed to the DAO insert.
	newContainerType.setContainerTypeSlots(containerTypeSlots);
	long newContypeId = 0;
	try {
	    // A constraint violation means the caller's code already exists, and it is reported as
	    // ALREADY_EXISTS.
	    newContypeId = getContainerTypeDAO().insert(sessionContext, newContainerType);
	} catch (ConstraintViolationException cv) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("Failed to Copy ContainerType".intern().concat(newContainerType.getContainerTypeCode()));
	    }
	    throw new DesignerException("CONTAINERTYPE_ALREADY_EXISTS",
		    new Object[] { containerType.getContainerTypeCode() }, cv);
	} catch (Exception e) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("Failed to Copy ContainerType".intern().concat(newContainerType.getContainerTypeCode()));
	    }
	    throw new DesignerException("CONTAINERTYPE_COPY_FAILED", new Object[] { containerType.getContainerTypeCode() },
		    e);
	}
	if (gpPartList != null && gpPartList.size() > 0) {
	    Long containerTypeNewId = newContypeId;
	    if (containerTypeNewId != null) {
		// Parts are linked after the type is inserted. Any duplicate throws from associateParts
		// after the type has already been stored.
		associateParts(sessionContext, containerTypeNewId, gpPartList);
	    }
	}
	insertResponse.setObjectIds(new Long[] { newContypeId });
        insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_CONTAINERTYPE_COPY_SUCCESSFUL", new Object[] {}));
	return insertResponse;
    }

    public void copyContentsForNewContainers(SessionContext sessionContext, String containerTypeVos) throws DesignerException {
	try {
	    // Any failure becomes CONTAINERTYPE_COPY_FAILED with a new NullPointerException as the
	    // cause. The original exception is only printed.
	    getContainerTypeDAO().copyContainerContentsForNewContainerType(sessionContext,containerTypeVos);
	} catch (Exception e) {
            e.printStackTrace();
	    throw new DesignerException("CONTAINERTYPE_COPY_FAILED", null, new NullPointerException());
	}
    }

    /**
     * @param sessionContext
     * @param containerTypeId
     * @return List<ContainerVrsn>
     * @return a List of container Vrsn based on the container Type
     */
    public List<ContainerVrsn> findContainers(SessionContext sessionContext, Long containerTypeId)
	    throws DesignerException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  findContainers Method").append(this.getClass().getName())
		    .toString());
	}
	// A null id is rejected with CONTAINERTYPE_INVALID_OBJECT. deleteContainerType,
	// findContainerType and findConatinerTypeSlot all rely on this check.
	if (containerTypeId == null) {
	    throw new DesignerException("CONTAINERTYPE_INVALID_OBJECT", new Object[] {}, new NullPointerException());
	}
	List<ContainerVrsn> containerVrsnList = null;
	try {
	    // DAO failures are wrapped as CONTAINERTYPE_FETCH_CONTAINER_FAILED carrying the type id.
	    containerVrsnList = getContainerDAO().getContainerVrnByContainerType(sessionContext, containerTypeId);
	} catch (Exception e) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("Failed to fetch ContainerVrn By ContainerType ".intern()
			.concat(containerTypeId.toString()));
	    }
	    throw new DesignerException("CONTAINERTYPE_FETCH_CONTAINER_FAILED", new Object[] { containerTypeId }, e);
	}
	return containerVrsnList;
    }

    /**
     * @param containerTypeSlotId
     * @return List<ContainerSlotRule>
     * @throws DesignerException
     * @return a List of ContainerSlot Rules of the ContainerSlotType
     */
    public List<ContainerSlotRule> findContainerSlotRules(SessionContext sessionContext, Long containerTypeSlotId)
	    throws DesignerException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  findContainerSlotRules Method").append(this.getClass().getName())
		    .toString());
	}
	// A null slot id is rejected before the DAO call. copyContainerType calls this method once for
	// each source slot.
	if (containerTypeSlotId == null) {
	    throw new DesignerException("CONTAINERTYPE_SLOTRULE_INVALID_OBJECT", new Object[] {}, new NullPointerException());
	}
	try {
	    return getContainerSlotRuleDAO().findSlotRulesByContainerSlotType(sessionContext, containerTypeSlotId);
	} catch (Exception e) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("Failed to fetch  SlotRules By ContainerSlotType".intern().concat(
			containerTypeSlotId.toString()));
	    }
	    throw new DesignerException("CONTAINERTYPE_SLOTRULE_FETCH_FAILED", new Object[] { containerTypeSlotId }, e);
	}
    }

    /**
     * @param containerSlotId
     * @param containerTypeId
     * @throws GenericBusinessException
     * @return DeleteResponse
     * @return Delete Response after deleting the slot rules not used by
     *         container contents
     */
    public DeleteResponse removeAllSlotRules(SessionContext sessionContext, Long containerSlotId, Long containerTypeId)
	    throws GenericBusinessException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  removeAllSlotRules Method").append(this.getClass().getName())
		    .toString());
	}
	List<Long> conTypeSlotRuleArrayToDelete = new ArrayList<Long>();
	List<Long> conTypeSlotRuleArrayNotDelete = new ArrayList<Long>();
	int conSlotCount = 0;
	DeleteResponse deleteResponse = new DeleteResponse();
	List<Long> containerTypeIds = new ArrayList<Long>();
	
	// Exactly one of the two ids must be given. A type id removes rules from all of the type's
	// slots, a slot id removes that slot's rules, and both or neither raises an error.
	if (containerTypeId != null && containerSlotId == null) {
	    ContainerType containerType = null;
	    containerType = getContainerTypeDAO().findById(containerTypeId, false);
	    Set<ContainerTypeSlot> containerTypeSlotSet = new HashSet<ContainerTypeSlot>();
	    containerTypeSlotSet = containerType.getContainerTypeSlots();
	    List<Long> conTypeSlotIdList = new ArrayList<Long>();
	    // Collects the ids of every slot belonging to the type, then loads each slot's rules.
	    for (ContainerTypeSlot containerTypeSlot : containerTypeSlotSet) {
		conTypeSlotIdList.add(containerTypeSlot.getId());
	    }

	    List<ContainerSlotRule> containerSlotRuleList = null;
	    // A set is used so that a rule returned for more than one slot id is checked and deleted
	    // only once.
	    Set<ContainerSlotRule> containerSlotRuleToDeleteList = new HashSet<ContainerSlotRule>();
	    for (Long containerTypeSlotId : conTypeSlotIdList) {
		containerSlotRuleList = new ArrayList<ContainerSlotRule>();
		containerSlotRuleList = getContainerSlotRuleDAO().findSlotRulesByContainerSlotType(sessionContext,
			containerTypeSlotId);
		containerSlotRuleToDeleteList.addAll(containerSlotRuleList);
	    }
	    // A type whose slots hold no rules at all raises CONTAINERTYPE_NO_SLOTRULE_REMOVE_ERROR.
	    if (containerSlotRuleToDeleteList != null && containerSlotRuleToDeleteList.size() < 1)
		throw new DesignerException("CONTAINERTYPE_NO_SLOTRULE_REMOVE_ERROR");
	    List<ContainerContents> containerContentsListForSlotRule = null;
	    for (ContainerSlotRule containerSlotRule : containerSlotRuleToDeleteList) {
		containerContentsListForSlotRule = getContainerContentsDAO().findContainerContensBySlotRuleId(
			sessionContext, containerSlotRule.getId());
		// A rule referenced by container contents is kept. The container type that the rule allows
		// is recorded for the message.
		if (containerContentsListForSlotRule != null && containerContentsListForSlotRule.size() > 0) {
		    conTypeSlotRuleArrayNotDelete.add(containerSlotRule.getId());
		    containerTypeIds.add(containerSlotRule.getContainerType().getId());
		} else
		    conTypeSlotRuleArrayToDelete.add(containerSlotRule.getId());
	    }
	    if (conTypeSlotRuleArrayToDelete.size() > 0) {
		String[] exceptionCodes = { "CONTAINERTYPE_NO_SLOTRULE_REMOVE_ERROR", "CONTAINERTYPE_SLOTRULE_DELETE_FAILED",
				"EXCEPTION_DESIGNER_CONTAINERTYPE_SLOTRULE_DELETE_SUCCESSFUL",
				"EXCEPTION_DESIGNER_CONTAINERTYPE_SLOTRULE_DELETE_PARTIAL"};
		// Only unreferenced rules are deleted. The response then comes from the inherited delete.
		deleteResponse = delete(sessionContext, conTypeSlotRuleArrayToDelete.toArray(new Long[] {}),
				getContainerSlotRuleDAO(), exceptionCodes, DesignerException.class);
	    }
	    // Kept rules are reported as undeleted ids. The message names the key columns of the
	    // container types those rules allow.
	    if (conTypeSlotRuleArrayNotDelete.size() > 0) {
		deleteResponse.setDomainObjectName(getContainerSlotRuleDAO().getPersistentClass().getName());
		deleteResponse.setUndeletedIds(conTypeSlotRuleArrayNotDelete.toArray(new Long[] {}));
		deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
			"EXCEPTION_DESIGNER_CONTAINERTYPE_SLOTRULE_DELETE_PARTIAL", new Object[] {getContainerTypeDAO().getKeyColumnValues(containerTypeIds.toArray(new Long[] {}))}));
		return deleteResponse;
	    } else {
		return deleteResponse;
	    }
	} else if (containerSlotId != null && containerTypeId == null) {
	    // The slot-id mode follows the same steps, limited to the one slot's rules.
	    List<ContainerSlotRule> containerSlotRuleList = getContainerSlotRuleDAO().findSlotRulesByContainerSlotType(
		    sessionContext, containerSlotId);
	    // A slot with no rules raises CONTAINERTYPE_NO_SLOTRULE_REMOVE_ERROR before any contents
	    // check is made.
	    if (containerSlotRuleList != null && containerSlotRuleList.size() < 1)
		throw new DesignerException("CONTAINERTYPE_NO_SLOTRULE_REMOVE_ERROR");
	    List<ContainerContents> containerContentsListForSlotRule = null;
	    for (ContainerSlotRule containerSlotRule : containerSlotRuleList) {
		containerContentsListForSlotRule = getContainerContentsDAO().findContainerContensBySlotRuleId(
			sessionContext, containerSlotRule.getId());
		if (containerContentsListForSlotRule != null && containerContentsListForSlotRule.size() > 0) {
		    conTypeSlotRuleArrayNotDelete.add(containerSlotRule.getId());
		    containerTypeIds.add(containerSlotRule.getContainerType().getId());
		} else
		    conTypeSlotRuleArrayToDelete.add(containerSlotRule.getId());
	    }
	    if (conTypeSlotRuleArrayToDelete.size() > 0) {
		String[] exceptionCodes = { "CONTAINERTYPE_NO_SLOTRULE_REMOVE_ERROR", "CONTAINERTYPE_SLOTRULE_DELETE_FAILED",
				"EXCEPTION_DESIGNER_CONTAINERTYPE_SLOTRULE_DELETE_SUCCESSFUL",
				"EXCEPTION_DESIGNER_CONTAINERTYPE_SLOTRULE_DELETE_PARTIAL"};
		deleteResponse = delete(sessionContext, conTypeSlotRuleArrayToDelete.toArray(new Long[] {}),
				getContainerSlotRuleDAO(), exceptionCodes, DesignerException.class);
	    }
	    if (conTypeSlotRuleArrayNotDelete.size() > 0) {
		deleteResponse.setDomainObjectName(getContainerSlotRuleDAO().getPersistentClass().getName());
		deleteResponse.setUndeletedIds(conTypeSlotRuleArrayNotDelete.toArray(new Long[] {}));
		deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
			"EXCEPTION_DESIGNER_CONTAINERTYPE_SLOTRULE_DELETE_PARTIAL", new Object[] {getContainerTypeDAO().getKeyColumnValues(containerTypeIds.toArray(new Long[] {}))}));
		return deleteResponse;
	    } else {
		return deleteResponse;
	    }
	} else {
	    throw new DesignerException("CONTAINERTYPE_NO_SLOTRULE_REMOVE_ERROR", null, new NullPointerException());
	}
    }

    /**
     * @param containerSlotRuleId
     * @param containerTypeId
     * @throws GenericBusinessException
     * @return DeleteResponse
     * @return Delete Response after deleting the ContainerSlot row
     */
    public DeleteResponse removeSlotRule(SessionContext sessionContext, Long containerSlotRuleId, Long containerTypeId)
	    throws GenericBusinessException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  removeSlotRule Method").append(this.getClass().getName()).toString());
	}
	DeleteResponse deleteResponse = new DeleteResponse();
	// The rule is loaded first, because the in-use branch reads its container type for the
	// message.
	ContainerSlotRule containerSlotRule = getContainerSlotRuleDAO().findById(containerSlotRuleId,
		false);
	List<ContainerContents> containerContentsListForSlotRule = getContainerContentsDAO()
		.findContainerContensBySlotRuleId(sessionContext, containerSlotRuleId);
	// Contents referring to the rule keep it in place. The response reports the rule id, and names
	// the key columns of the type the rule allows.
	if (containerContentsListForSlotRule != null && containerContentsListForSlotRule.size() > 0) {
	    Long[] containerSlotRuleArray = { containerSlotRuleId };
	    Long[] containerTypeIdArray = { containerSlotRule.getContainerType().getId() };
	    deleteResponse.setUndeletedIds(containerSlotRuleArray);
	    deleteResponse.setDomainObjectName(getContainerSlotRuleDAO().getPersistentClass().getName());
	    deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
		    "EXCEPTION_DESIGNER_CONTAINERTYPE_SLOTRULE_DELETE_PARTIAL", new Object[] {getContainerTypeDAO().getKeyColumnValues(containerTypeIdArray)}));
	    return deleteResponse;
	} else {
	    String[] exceptionCodes = { "CONTAINERTYPE_NO_SLOTRULE_REMOVE_ERROR", "CONTAINERTYPE_SLOTRULE_DELETE_FAILED",
			"EXCEPTION_DESIGNER_CONTAINERTYPE_SLOTRULE_DELETE_SUCCESSFUL",
			"EXCEPTION_DESIGNER_CONTAINERTYPE_SLOTRULE_DELETE_PARTIAL"};
	    // A free rule is deleted on its own through the inherited delete. A null rule id is
	    // rejected here.
	    if (containerSlotRuleId != null) {
		Long[] containerSlotRuleArray = { containerSlotRuleId };
		return delete(sessionContext, containerSlotRuleArray, getContainerSlotRuleDAO(),
			exceptionCodes, DesignerException.class);
	    } else {
		if (logger.isEnabledFor(Level.WARN)) {
		    logger.warn("Failed to remove SlotRule  the SlotRuleId is Null");
		}
		throw new DesignerException("CONTAINERTYPE_NO_SLOTRULE_REMOVE_ERROR", null, new NullPointerException());
	    }
	}
    }

    /**
     * @param containerSlotRuleId
     * @param containerTypeId
     * @throws GenericBusinessException
     * @return DeleteResponse
     * @return Delete Response after deleting the slot rule from all slots
     */
    public DeleteResponse removeSlotRuleFromAllSlots(SessionContext sessionContext, Long containerTypeId,
	    Long containerSlotRuleId) throws GenericBusinessException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  removeSlotRuleFromAllSlots Method").append(this.getClass().getName())
		    .toString());
	}
	ContainerSlotRule contSlotRule = null;
	DeleteResponse deleteResponse = new DeleteResponse();
	List<Long> containerSlotRuleList = new ArrayList<Long>();
	List<Long> containerSlotRulesToDelete = new ArrayList<Long>();
	List<Long> containerSlotRuleNotToDelete = new ArrayList<Long>();

	if (containerSlotRuleId != null) {
	    String[] exceptionCodes = {"CONTAINERTYPE_SLOTRULE_INVALID_OBJECT", "CONTAINERTYPE_SLOTRULE_DELETE_FAILED",
			"EXCEPTION_DESIGNER_CONTAINERTYPE_SLOTRULE_DELETE_SUCCESSFUL",
			"EXCEPTION_DESIGNER_CONTAINERTYPE_SLOTRULE_DELETE_PARTIAL"};
	    // A missing rule raises CONTAINERTYPE_NO_SLOTRULE_REMOVE_ERROR.
	    contSlotRule = getContainerSlotRuleDAO().findById(containerSlotRuleId, false);
	    if (contSlotRule == null)
		throw new DesignerException("CONTAINERTYPE_NO_SLOTRULE_REMOVE_ERROR", null, new NullPointerException());
	    Long[] containerTypeIdArray = new Long[1];
	    // The rule's allowed container type decides which related rules the DAO returns. The
	    // containerTypeId parameter is not used for this.
	    Long conTypeId = contSlotRule.getContainerType().getId();
	    containerTypeIdArray[0] = conTypeId;
	    try {
		// A DAO failure is reported as CONTAINERTYPE_NO_SLOTRULE_REMOVE_ERROR, and the original
		// exception is not chained.
		containerSlotRuleList = getContainerSlotRuleDAO().findContainerRulesForContainerTypeByContainerSlotRule(
			sessionContext, containerSlotRuleId, conTypeId);
	    } catch (Exception e) {
		throw new DesignerException("CONTAINERTYPE_NO_SLOTRULE_REMOVE_ERROR", null, new NullPointerException());
	    }

	    List<ContainerContents> containerContents = null;
	    for (Long containerSlotRuleIdFromDB : containerSlotRuleList) {
		containerContents = getContainerContentsDAO().findContainerContensBySlotRuleId(sessionContext,
			containerSlotRuleIdFromDB);
		// Each related rule referenced by container contents is kept. The rest are queued for
		// deletion.
		if (containerContents != null && containerContents.size() > 0) {
		    containerSlotRuleNotToDelete.add(containerSlotRuleIdFromDB);
		} else {
		    containerSlotRulesToDelete.add(containerSlotRuleIdFromDB);
		}
	    }

	    // Free rules are deleted together. When all are in use, the response stays the empty one
	    // created above.
	    if (containerSlotRulesToDelete != null && containerSlotRulesToDelete.size() > 0) {
		deleteResponse = delete(sessionContext, containerSlotRulesToDelete.toArray(new Long[] {}),
				getContainerSlotRuleDAO(), exceptionCodes, DesignerException.class);
	    }

	    // Kept rule ids go into undeleted ids, and the message names the type taken from the
	    // loaded rule.
	    if (containerSlotRuleNotToDelete != null && containerSlotRuleNotToDelete.size() > 0) {
		deleteResponse.setUndeletedIds(containerSlotRuleNotToDelete.toArray(new Long[] {}));
		deleteResponse.setDomainObjectName(getContainerSlotRuleDAO().getPersistentClass().getName());
		deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
			"EXCEPTION_DESIGNER_CONTAINERTYPE_SLOTRULE_DELETE_PARTIAL", new Object[] {getContainerTypeDAO().getKeyColumnValues(containerTypeIdArray)}));
		return deleteResponse;
	    }
	    return deleteResponse;
	} else {
	    throw new DesignerException("CONTAINERTYPE_NO_SLOTRULE_REMOVE_ERROR", null, new NullPointerException());
	}
    }

    /**
     * @param sessionContext
     * @param containerTypeId
     * @throws GenericBusinessException
     * @return List<ContainerTypeSlot>
     * @return a List of Type Slots based on the ContainerType
     */
    public List<ContainerTypeSlot> findSlotTypesByContainerType(SessionContext sessionContext, Long containerTypeId)
	    throws DesignerException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  findSlotTypesByContainerType Method")
		    .append(this.getClass().getName()).toString());
	}
	// The order of the returned list matters: copyContainerType truncates it, and
	// updateContainerType drops alternating slots from it.
	return getContainerTypeSlotDAO().fetchContainerSlotTypesByContainerType(sessionContext, containerTypeId);
    }

    /**
     * @param sessionContext
     * @param propertyName
     * @param code
     * @throws GenericBusinessException
     * @return List<ContainerType>
     * @return a List of Container Types matching the code
     */
    public List<ContainerType> findContainerTypeByCode(SessionContext sessionContext, String propertyName, String code)
	    throws DesignerException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  findContainerTypeByCode Method").append(this.getClass().getName())
		    .toString());
	}

	// propertyName is passed straight to the DAO, and the search is limited to the session's
	// carrier.
	return getContainerTypeDAO().findByCode(propertyName, code, sessionContext.getCarrierId());

    }

    /**
     * @param sessionContext
     * @param containerTypeCode
     * @throws GenericBusinessException
     * @return List<ContainerType>
     * @return a List of Container Types based on the ContainerTypeCode
     */
    public List<ContainerType> filterContainerTypeByCode(SessionContext sessionContext, String containerTypeCode)
	    throws DesignerException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  filterContainerTypeByCode Method")
		    .append(this.getClass().getName()).toString());
	}
	// A non-empty code is upper-cased, for example "abc" becomes "ABC". A null or empty code is
	// passed on as null.
	if ((containerTypeCode != null) && (!containerTypeCode.equalsIgnoreCase(""))) {
	    containerTypeCode = containerTypeCode.toUpperCase();

	} else
	    containerTypeCode = null;
	return getContainerTypeDAO().findContainerTypeByCode(sessionContext, containerTypeCode);
    }

    /**
     * @param sesssionContext
     * @param containerTypeSlotId
     * @return ContainerTypeSlot
     */
    public ContainerTypeSlot findConatinerTypeSlot(SessionContext sesssionContext, Long containerTypeSlotId)
	    throws DesignerException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  findConatinerTypeSlot Method").append(this.getClass().getName())
		    .toString());
	}
	ContainerTypeSlot containerTypeSlot = null;
	// Loads the slot, then uses Hibernate.initialize to force its lazily loaded container type to
	// load before it is read and returned.
	containerTypeSlot = getContainerTypeSlotDAO().getById(containerTypeSlotId);
	Hibernate.initialize(containerTypeSlot.getContainerType());
	List<ContainerVrsn> contanerVrsn = findContainers(sesssionContext, containerTypeSlot.getContainerType().getId());
	// Same rule as findContainerType: containers present make the slot not editable, and a null
	// list makes it editable.
	if (contanerVrsn != null) {
	    if (contanerVrsn.size() > 0) {
		containerTypeSlot.setIsEditable(false);
	    }
	} else {
	    containerTypeSlot.setIsEditable(true);
	}
	return containerTypeSlot;
    }

    /**
     * @param sesssionContext
     * @param containerTypeSlot
     * @return UpdateResponse
     */
    public UpdateResponse updateConatinerTypeSlot(SessionContext sesssionContext, ContainerTypeSlot containerTypeSlot)
	    throws DesignerException {
	ContainerTypeSlot updatedContainerTypeSlot;
	UpdateResponse updateResponse = null;
	ContainerTypeSlot oldContainerTypeSlt = null;
	if (containerTypeSlot != null) {
	    // Only the visibility flag is copied from the caller's slot onto the stored one. No other
	    // field of the argument is applied.
	    oldContainerTypeSlt = containerTypeSlotDAO.findById(containerTypeSlot.getId(), false);
	    oldContainerTypeSlt.setIsVisible(containerTypeSlot.getIsVisible());
	}
	try {
	    // Both failure kinds report the update-failed key with the caller's slot number.
	    updatedContainerTypeSlot = containerTypeSlotDAO.update(sesssionContext,
		    oldContainerTypeSlt);
	} catch (ConstraintViolationException cv) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("Failed to update the ContainerTypeSlot".intern()
			.concat(containerTypeSlot.getSlotNo().toString()));
	    }
	    throw new DesignerException("EXCEPTION_DESIGNER_CONTAINER_TYPE_SLOT_UPDATE_FAILED",
		    new Object[] { containerTypeSlot.getSlotNo() }, cv);
	} catch (Exception e) {
	    if (logger.isEnabledFor(Level.WARN)) {
		logger.warn("Failed to update the ContainerTypeSlot".intern()
			.concat(containerTypeSlot.getSlotNo().toString()));
	    }
	    throw new DesignerException("EXCEPTION_DESIGNER_CONTAINER_TYPE_SLOT_UPDATE_FAILED",
		    new Object[] { containerTypeSlot.getSlotNo() }, e);
	}
	updateResponse = new UpdateResponse();
	List<ContainerTypeSlot> updatedContainerTypeList = null;
	updatedContainerTypeList = new ArrayList<ContainerTypeSlot>();
	updatedContainerTypeList.add(updatedContainerTypeSlot);
	updateResponse.setDomainObjects(updatedContainerTypeList);
	updateResponse.setUpdatedIds(new Long[] { updatedContainerTypeSlot.getId() });
        updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_DESIGNER_CONTAINER_TYPE_SLOT_UPDATE_SUCCESSFUL", new Object[] {}));
	return updateResponse;
    }

    public GPPart getPartById(SessionContext sessionContext, Long partId) throws DesignerException {
	if (logger.isInfoEnabled()) {
		logger.info(new StringBuilder("Entering  getPartById Method").append(this.getClass().getName())
			.toString());
	}
	// Delegates the lookup to the part DAO and returns its result as is.
	return getPartDao().findPartById(sessionContext, partId);
    }
    public ContainerVrsn findContainerById(SessionContext sessionContext, Long containerVrsnId)
	    throws DesignerException {
	if (logger.isInfoEnabled()) {
	    logger.info(new StringBuilder("Entering  findContainerById Method").append(this.getClass().getName())
		    .toString());
	}
	// Delegates the lookup to the container DAO and returns its result as is.
	return getContainerDAO().findContainerById(sessionContext, containerVrsnId);
    }
}
