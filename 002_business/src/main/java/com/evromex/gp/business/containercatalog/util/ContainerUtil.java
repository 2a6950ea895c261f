/*
 * Provides stateless static helpers for container versions: building a container code from a
 * template and the version's attributes, checking and shifting the dates of neighbouring versions
 * on update, validating contents against slot rules, and composing workflow email text. The
 * methods share no fields and none calls another, so they can be used in any order. The code
 * builder only reads the ContainerVrsn it is given, while the date helper writes boundary dates
 * into the neighbouring versions passed in. Validation failures surface as
 * ContainerCatalogException carrying a message key and arguments.
 */
package com.evromex.gp.business.containercatalog.util;

import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.loader.util.LoaderConstants;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.util.DateFormatUtil;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerSlotRule;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerTypeSlot;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.PartCategory;
import com.evromex.gp.domain.PartVrsn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContainerUtil {

    public ContainerUtil() {
        super();
    }

    /**
     * Builds the code by walking the template segment by segment. It returns null when any
     * argument is null or when no text was produced.
     */
    public static String generateContainerCode(String codeTemplate, Long counter, ContainerVrsn containerVrsn) {
        if (codeTemplate == null || counter == null || containerVrsn == null) {
            return null;
        }
        // Drops the first and last characters of the template, so the template must be at least
        // two characters long. What remains is split on LoaderConstants.SPLITTER into segments.
        String template = codeTemplate.substring(1, codeTemplate.length() - 1);
        String[] arraystr = template.split(LoaderConstants.SPLITTER);

        StringBuffer st = new StringBuffer();
        PartCategory partcategory = null;
        String partCategoryCode = null;
        for (String val : arraystr) {
            // A segment with a comma after its first character is an attribute reference of the
            // form key,maxLength. A comma at index 0 does not count, and such a segment falls
            // through to the counter or literal branch.
            if (val.indexOf(LoaderConstants.COMMA) > 0) {

                String[] codeSegs = val.split(String.valueOf(LoaderConstants.COMMA));
                // Starts as an empty String, so a key matching none of the branches below appends
                // nothing.
                String attValue = new String();
                if (codeSegs[0].equalsIgnoreCase(LoaderConstants.CONTAINER_TYPE_ENTITY)) {
                    attValue = containerVrsn.getContainerType() == null ? null : containerVrsn
                            .getContainerType().getContainerTypeCode();
                } else if (codeSegs[0].equalsIgnoreCase(LoaderConstants.PART_CATEGORY_ENTITY)) {
                    // Needs a non-null base part. Every part version is visited and each one
                    // overwrites partCategoryCode, so the code used is that of the last version
                    // the Set iterator yields, or an empty String if that version has no category.
                    Set<PartVrsn> partvrsnSet = containerVrsn.getBaseGpPart().getPartVrsns();
                    if (partvrsnSet != null) {
                        Iterator<PartVrsn> it = partvrsnSet.iterator();
                        while (it.hasNext()) {
                            partcategory = it.next().getPartCategory();
                            if (partcategory != null) {
                                partCategoryCode= partcategory.getPartCategoryCode();
                            }
                            else {
                                partCategoryCode = "";
                            }
                        }
                    }
                    // If the set of part versions is empty, partCategoryCode keeps whatever it
                    // held, which is null unless an earlier part-category segment set it.
                    attValue = containerVrsn.getBaseGpPart().getPartVrsns() == null ? null : partCategoryCode;
                } else if (codeSegs[0].equalsIgnoreCase(LoaderConstants.EQUIPMENT_TYPE_ENTITY)) {
                    attValue =
                            containerVrsn.getEquipmentType() == null ? null : containerVrsn
                                    .getEquipmentType().getEquipmentTypeCode();
                } else if (codeSegs[0].equalsIgnoreCase(LoaderConstants.EXCHANGE_TYPE_ENTITY)) {
                    attValue = containerVrsn.getExchangeType() == null ? null : containerVrsn
                            .getExchangeType().getExchangeTypeCode();
                } else if (codeSegs[0].equalsIgnoreCase(LoaderConstants.CLASSOFSVC)) {
                    attValue =
                            containerVrsn.getClassOfSvc() == null ? null : containerVrsn
                                    .getClassOfSvc().getAbbr();
                }
                

                // A null attribute adds nothing to the code. The optional second part caps the
                // length, so value ABCDE with cap 3 gives ABC. The cap must parse as an int, or
                // Integer.parseInt throws.
                if (attValue != null) {
                    if (codeSegs.length > 1 && attValue.length() > Integer.parseInt(codeSegs[1])) {
                        attValue = attValue.substring(0, Integer.parseInt(codeSegs[1]));
                    }
                    st.append(attValue);
                }
            } else {
                // A segment starting with the counter character is replaced by the counter
                // zero-padded to the segment's length. A four-character segment with counter 7
                // gives 0007, while counter 12345 stays 12345 because %0Nd never truncates.
                if (val.charAt(0) == LoaderConstants.COUNTER) {
                    String format = new StringBuilder("%0").append(val.length()).append("d")
                            .toString();
                    st.append(String.format(format, counter));
                } else if (val != null) {

                    // Any other segment is copied into the code as literal text.
                    st.append(val);

                }
            }
        }
        if (st == null || st.length() == 0) {
            return null;
        }
        return st.toString();
    }

    public static void adjustDatesOnContainerDelete(ContainerVrsn containerVrsn, ContainerVrsn prevContainerVrsn,
            ContainerVrsn nextContainerVrsn) throws ContainerCatalogException {

    }

    /**
     * Validates the new dates against the previous and next versions, then moves the neighbours'
     * boundary dates in place. It returns the same containerVrsn instance without changing it, and
     * with neither neighbour given it does nothing but return.
     */
    public static ContainerVrsn adjustDatesOnContainerUpdate(ContainerVrsn containerVrsn,
            ContainerVrsn prevContainerVrsn, ContainerVrsn nextContainerVrsn) throws ContainerCatalogException {
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        Date datePrev = null;
        Date dateCurr = null;
        if (prevContainerVrsn != null || nextContainerVrsn != null) {
            if (prevContainerVrsn != null) {
                // The comparisons use GMT-converted values, while the boundary dates written below
                // are derived from the raw getEffDate and getEndDate values.
                datePrev = DateUtil.getGMTDate(prevContainerVrsn.getEffDate());
                dateCurr = DateUtil.getGMTDate(containerVrsn.getEffDate());

                // Rejects the update when the previous version is currently running (it started
                // before now and ends today or later) and the new effective date is today or
                // earlier.
                if (datePrev.before(DateUtil.getDate())
                        && DateUtil.compareDateWithoutTime(DateUtil.getGMTDate(prevContainerVrsn.getEndDate()),
                                DateUtil.getDate()) >= 0
                        && DateUtil.compareDateWithoutTime(dateCurr, DateUtil.getDate()) <= 0) {
                    throw new ContainerCatalogException("PREV_CONT_ACTIVE_INVALID_EFFDATE", null, new Exception());
                }

                // The new effective date must fall strictly after the previous version's. Equal
                // dates are rejected, and the message receives the previous effective date
                // formatted as MM/dd/yyyy.
                if (DateUtil.compareDateWithoutTime(dateCurr, datePrev) <= 0) {
                    throw new ContainerCatalogException("CONTAINER_VRSN_INVALID_EFFDATE", new Object[] { df
                            .format(prevContainerVrsn.getEffDate()) }, new Exception());
                }
                // Sets the previous version's end from the new effective date shifted by -1
                // through getDateAfterOrBefore.
                prevContainerVrsn.setEndDate(DateUtil.getDateAfterOrBefore(containerVrsn.getEffDate(), -1));

            }
            if (nextContainerVrsn != null) {

                // A following version requires the current one to have an end date.
                if (containerVrsn.getEndDate() == null) {
                    throw new ContainerCatalogException("ENDDATE_NULL_NOTALLOWED", null, new NullPointerException());

                }

                else if (containerVrsn.getEndDate() != null && nextContainerVrsn.getEndDate() != null) {
                    // When the next version has an end date, the current end must be strictly
                    // before it. Equal dates are rejected, and the message receives the next
                    // version's end date.
                    if (DateUtil
                            .compareDateWithoutTime(DateUtil.getGMTDate(containerVrsn.getEndDate()),
                                    DateUtil.getGMTDate(nextContainerVrsn.getEndDate())) >= 0) {
                        throw new ContainerCatalogException("CONTAINER_VRSN_INVALID_ENDDATE", new Object[] { df
                                .format(nextContainerVrsn.getEndDate()) }, new Exception());
                    }
                    // The next version then starts at the current end date shifted by +1, the
                    // mirror of the -1 applied to the previous version.
                    nextContainerVrsn.setEffDate(DateUtil.getDateAfterOrBefore(containerVrsn.getEndDate(), 1));

                }

                else if (containerVrsn.getEndDate() != null && nextContainerVrsn.getEndDate() == null) {
                    // An open-ended next version needs no end-date check, only its new start.
                    nextContainerVrsn.setEffDate(DateUtil.getDateAfterOrBefore(containerVrsn.getEndDate(), 1));
                }
            }
        }
        return containerVrsn;
    }

    /**
     * contents must not be null. Each content is checked against the container types its slot
     * allows, and the method throws on the first one that fails. An empty contents set returns
     * without looking at the slots.
     */
    public static void validateLoadingContents(Set<ContainerContents> contents, List<ContainerTypeSlot> containerTypeSlots)
            throws ContainerCatalogException {
        // Maps each slot id to the container types its rules allow. Slots with no rules get no
        // entry, and a later slot with the same id replaces an earlier one.
        Map<Long, List<ContainerType>> slotRules = new HashMap<Long, List<ContainerType>>(0);

        if (contents.size() > 0) {
            if (contents.size() > 0) {

                // construct slotMap key=>slotid, value=>Allowed Types
                for (ContainerTypeSlot slot : containerTypeSlots) {

                    if (slot.getContainerSlotRules().size() > 0) {
                        List<ContainerType> types = new ArrayList<ContainerType>();
                        for (ContainerSlotRule rule : slot.getContainerSlotRules()) {
                            types.add(rule.getContainerType());
                        }
                        slotRules.put(slot.getId(), types);

                    }
                }

                for (ContainerContents content : contents) {
                    // The lookup goes through the content's slot to its ContainerTypeSlot id, the
                    // same key the map was built on.
                    List<ContainerType> cts = slotRules.get(content.getSlot().getContainerTypeSlot().getId());
                    boolean match = false;
                    if (cts != null && cts.size() > 0) {

                        for (ContainerType containerType : cts) {
                            // Compares container type ids with Long.equals, so equal values held
                            // in different objects still match.
                            if (containerType.getId().equals(
                                    content.getChildGPPart().getContainerType().getId())) {
                                match = true;
                                break;
                            }
                        }

                        // A slot whose rules exclude the child part's type fails, reporting the
                        // part number and the slot number.
                        if (!match) {
                            throw new ContainerCatalogException("SLOT_RULE_VALIDATION_FAILED", new Object[] {
                                    content.getChildGPPart().getGpPartNo(), content.getSlotNo() },
                                    new NullPointerException());
                        }
                    } else {
                        // A slot with no rule entry rejects every child part and reports the part
                        // number.
                        throw new ContainerCatalogException("NO_SLOT_RULE", new Object[] { content.getChildGPPart()
                                .getGpPartNo() }, new NullPointerException());
                    }
                }

            }
        }

    }

      /** 
      * Below method is used for preparing Email contents for Workflow actions.
      */
	public static String workFlowEmailContent(SessionContext sessionContext, String containerCode,
			String version, String fromProductStatus, String toProductStatus, String workFlowNote,
			String userNameContainer, DateFormatUtil dateFormatUtil) {
		StringBuffer workflowMailSubject = new StringBuffer();
		
		String commonContainerString = "Container - ";
		// Captured once so that every transition message below carries the same timestamp,
		// formatted through dateFormatUtil.getDateStringWithPreference.
		Date date = DateUtil.getDate();
		
		// Maps action keywords to status names so the checks below see one vocabulary: PUBLISH,
		// APPROVE and SUBMIT become PUBLISHED, APPROVED and PENDING_FOR_APPROVAL. Both status
		// arguments must be non-null because equals is called on them.
		fromProductStatus = fromProductStatus.equals("PUBLISH") ? "PUBLISHED" : fromProductStatus;
		fromProductStatus = fromProductStatus.equals("APPROVE") ? "APPROVED" : fromProductStatus;
		fromProductStatus = fromProductStatus.equals("SUBMIT") ? "PENDING_FOR_APPROVAL" : fromProductStatus;
		
		toProductStatus = toProductStatus.equals("SUBMIT") ? "PENDING_FOR_APPROVAL" : toProductStatus;
		toProductStatus = toProductStatus.equals("PUBLISH") ? "PUBLISHED" : toProductStatus;
		toProductStatus = toProductStatus.equals("APPROVE") ? "APPROVED" : toProductStatus;
		// Only the target status maps REJECT to DRAFT. A source status of REJECT stays as it is
		// and matches none of the checks below.
		toProductStatus = toProductStatus.equals("REJECT") ? "DRAFT" : toProductStatus;

		
		// A null note produces a creation message. It names the session user rather than
		// userNameContainer, reads the clock again, and returns before any note is appended.
		if (workFlowNote == null) {
			workflowMailSubject.append(commonContainerString).append(containerCode)
			.append(" ")
			.append(version)
			.append(" has been created by ")
			.append(sessionContext.getUserName())
			.append(" on ")
			.append(dateFormatUtil.getDateStringWithPreference(DateUtil.getDate())); 
			return workflowMailSubject.toString();
		}
		
		// Each matching block replaces the buffer, so when several blocks match, the last one
		// wins.
		if ("DRAFT".equalsIgnoreCase(fromProductStatus)
				&& "PENDING_FOR_APPROVAL".equalsIgnoreCase(toProductStatus)) {
			workflowMailSubject = new StringBuffer();
			workflowMailSubject.append(commonContainerString)
					.append(containerCode)
					.append(" ")
					.append(version)
					.append(" has been submitted for approval by ")
					.append(userNameContainer)
					.append(" on ")
					.append(dateFormatUtil.getDateStringWithPreference(date));
		}

		// APPROVED to DRAFT matches both this block and the next one, and both write the same
		// rejected text, so the result is the same either way.
		if ("DRAFT".equalsIgnoreCase(toProductStatus)
				&& ("PENDING_FOR_APPROVAL".equalsIgnoreCase(fromProductStatus) || "APPROVED"
						.equalsIgnoreCase(fromProductStatus))) {
			workflowMailSubject = new StringBuffer();
			workflowMailSubject.append(commonContainerString)
					.append(containerCode)
					.append(" ")
					.append(version)
					.append(" has been rejected by ")
					.append(userNameContainer)
					.append(" on ")
					.append(dateFormatUtil.getDateStringWithPreference(date));
		}
		
		if ("DRAFT".equalsIgnoreCase(toProductStatus)
				&& "APPROVED".equalsIgnoreCase(fromProductStatus)) {
			workflowMailSubject = new StringBuffer();
			workflowMailSubject.append(commonContainerString)
					.append(containerCode)
					.append(" ")
					.append(version)
					.append(" has been rejected by ")
					.append(userNameContainer)
					.append(" on ")
					.append(dateFormatUtil.getDateStringWithPreference(date));
		}

		if ("DRAFT".equalsIgnoreCase(toProductStatus)
				&& "PUBLISHED".equalsIgnoreCase(fromProductStatus)) {
			workflowMailSubject = new StringBuffer();
			workflowMailSubject.append(commonContainerString)
					.append(containerCode)
					.append(" ")
					.append(version)
					.append(" has been recalled by ")
					.append(userNameContainer)
					.append(" on ")
					.append(dateFormatUtil.getDateStringWithPreference(date));
		}
		
		// Example: from SUBMIT and to APPROVE normalise to PENDING_FOR_APPROVAL and APPROVED,
		// giving "Container - C1 2 has been approved by U on" followed by the formatted date.
		if ("PENDING_FOR_APPROVAL".equalsIgnoreCase(fromProductStatus)
				&& ("APPROVED".equalsIgnoreCase(toProductStatus))) {
			workflowMailSubject = new StringBuffer();
			workflowMailSubject.append(commonContainerString)
					.append(containerCode)
					.append(" ")
					.append(version)
					.append(" has been approved by ")
					.append(userNameContainer)
					.append(" on ")
					.append(dateFormatUtil.getDateStringWithPreference(date));
		}
		
		// Publishing from DRAFT, PENDING_FOR_APPROVAL or APPROVED gives the published text in
		// every case.
		if (("DRAFT".equalsIgnoreCase(fromProductStatus) || "PENDING_FOR_APPROVAL"
				.equalsIgnoreCase(fromProductStatus) || "APPROVED".equalsIgnoreCase(fromProductStatus))
				&& "PUBLISHED".equalsIgnoreCase(toProductStatus)) {
			workflowMailSubject = new StringBuffer();
			workflowMailSubject.append(commonContainerString)
					.append(containerCode)
					.append(" ")
					.append(version)
					.append(" has been published by ")
					.append(userNameContainer)
					.append(" on ")
					.append(dateFormatUtil.getDateStringWithPreference(date));
		}
		
		// The note is appended after HTML line breaks unless it equals None in any letter case.
		// When no transition matched, the result is just the breaks and the note.
		if(workFlowNote != null && !workFlowNote.equalsIgnoreCase("None")){
			workflowMailSubject.append(" </BR></BR> ").append(workFlowNote);
		}
		return workflowMailSubject.toString();
	}
}
