package com.evromex.gp.business.containercatalog.manager;
import com.evromex.gp.business.common.vo.Preference;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.util.ContainerUtil;
import com.evromex.gp.business.containercatalog.vo.ContainerVO;
import com.evromex.gp.business.loader.util.LoaderConstants;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.CodeTemplateCounter;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerWeightSummary;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.PartClassOfSvc;
import com.evromex.gp.domain.UserPreference;
import com.evromex.model.masterdata.ClassOfSvc;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.exception.GenericJDBCException;

/**
 * Container catalog operations: recent versions, class of service per part, code generation from a
 * template counter, version date ranges and loading of contents with its follow-on BOM, weight and
 * sellable updates.
 */
public class ContainerManager extends AbstractManager {

    public List<ContainerVrsn> fetchRecentContainerVrsns(SessionContext sessionContext, Long noOfDays)
            throws ContainerCatalogException {
        List<ContainerVrsn> containerList = null;
        Long recent = 0L;
        try {
            // The user's own preference wins; the carrier preference is used only when the user
            // has none. If neither is set, recent stays 0. A non-numeric value makes parseLong
            // throw, which surfaces as RECENT_CONTAINERS_FETCH_FAILED.
            UserPreference usrPref = getUserPreferenceDAO().findPublisherDefaultApplication(sessionContext, "CONTAINER_CATALOG_RECENT_CONTAINER_DAYS");
            if (usrPref != null && usrPref.getUserPrefValue() != null) {
                recent = Long.parseLong(usrPref.getUserPrefValue());
            } else {
                Preference carrierPref = getPreferenceManager().findPreference(sessionContext);
                if (carrierPref.getPreferenceValue("CONTAINER_CATALOG_RECENT_CONTAINER_DAYS") != null) {
                    recent = Long.parseLong(carrierPref.getPreferenceValue("CONTAINER_CATALOG_RECENT_CONTAINER_DAYS").toString());
                }

            }
            containerList = getContainerDAO().fetchRecentContainerVrsns(sessionContext, recent != null ? recent : 1L);
        } catch (Exception ex) {
            System.out.println("fetchRecentContainerVrsns==>" + ex);
            throw new ContainerCatalogException("RECENT_CONTAINERS_FETCH_FAILED", null, ex);
        }
        return containerList;
    }

    /**
     * Returns an empty list, not null, when the part has no class-of-service rows.
     */
    public List<ClassOfSvc> fetchClassOfSvcsByPart(SessionContext sessionContext, Long gpPartId)
            throws ContainerCatalogException {
        List<PartClassOfSvc> partClassOfSvcList = null;
        List<ClassOfSvc> classOfSvcList = new ArrayList();
        try {
            partClassOfSvcList = getPartClassOfSvcDAO().findPartClassOfSvcByGPPartId(sessionContext, gpPartId);
        } catch (Exception ex) {
            throw new ContainerCatalogException("PASSENGER_CLASS_FETCH_FAILED", null, ex);
        }
        if (partClassOfSvcList.size() > 0) {
            for (PartClassOfSvc partClassOfSvc : partClassOfSvcList) {
                classOfSvcList.add(partClassOfSvc.getClassOfSvc());
            }
            return classOfSvcList;
        } else {
            return classOfSvcList;
        }
    }
    /**
     * With isExpectedCodeGen false, every generated code consumes a counter value, including ones
     * found taken. With it true, the counter only moves past taken codes, so it stops on the first
     * free value.
     */
    private String createContainerCode(SessionContext sessionContext, ContainerVrsn container, String containerCodeTemplate,
            boolean isExpectedCodeGen) throws ContainerCatalogException {
        String containerCode = null;
        CodeTemplateCounter codeTemplateCounter = null;
        List<ContainerVrsn> containerList = null;
        List<CodeTemplateCounter> codeTemplateCounterList = null;
        boolean containerCodeExists = true;
        if ((containerCodeTemplate != null || !"".equals(containerCodeTemplate)) && (container.getContainerVrsnCode() != null || !"".equals(container.getContainerVrsnCode()))) {
            // One counter row per carrier for entity type CONTAINER. If none exists, one is
            // created starting at 1.
            codeTemplateCounterList = getCodeTemplateCounterDAO().findByCode("entityTypeCode", "CONTAINER", sessionContext.getCarrierId());
            if (codeTemplateCounterList.size() > 0) {
                codeTemplateCounter = codeTemplateCounterList.get(0);
            } else {
                codeTemplateCounter = new CodeTemplateCounter();
                codeTemplateCounter.setEntityTypeCode("CONTAINER");
                codeTemplateCounter.setNextValue(1L);
                codeTemplateCounter.setCarrierId(sessionContext.getCarrierId());
                getCodeTemplateCounterDAO().insert(sessionContext, codeTemplateCounter);
            }
            // Keep generating until a code not yet used by another container is found
            while (containerCodeExists) {
                containerCode = ContainerUtil.generateContainerCode(containerCodeTemplate, codeTemplateCounter.getNextValue(), container);
                if (!isExpectedCodeGen) {
                    codeTemplateCounter.setNextValue(codeTemplateCounter.getNextValue() + 1);
                }
                // An empty generated code would match nothing and end the loop with an unusable
                // code, so it is rejected here.
                if (containerCode == null || "".equals(containerCode)) {
                    throw new ContainerCatalogException("CODE_TEMPLATE_FETCH_FAILED", null, new NullPointerException());
                }
                containerList = getContainerDAO().findByCode("containerVrsnCode", containerCode, sessionContext.getCarrierId());
                if (containerList != null && containerList.size() != 0) {
                    if (isExpectedCodeGen) {
                        codeTemplateCounter.setNextValue(codeTemplateCounter.getNextValue() + 1);
                    }
                } else {
                    containerCodeExists = false;
                }
            }
        }
        return containerCode;
    }

    /**
     * Previews the counter part of a code without advancing the counter. The template needs at
     * least two characters, because its first and last characters are dropped before splitting.
     */
    public String fetchExpectedContainerCode(SessionContext sessionContext, ContainerVrsn containerVrsn, String containerCodeTemplate)
            throws ContainerCatalogException {
        if (containerCodeTemplate != null && containerCodeTemplate.length() > 0) {
            containerCodeTemplate = containerCodeTemplate.substring(1, containerCodeTemplate.length() - 1);
            String[] attributesList = containerCodeTemplate.split(LoaderConstants.SPLITTER);
            StringBuffer containerCode = new StringBuffer();
            CodeTemplateCounter codeTemplateCounter = null;
            String format;
            List<CodeTemplateCounter> codeTemplateCounterList = getCodeTemplateCounterDAO().findByCode("entityTypeCode", "CONTAINER", sessionContext.getCarrierId());
            if (codeTemplateCounterList.size() > 0) {
                codeTemplateCounter = codeTemplateCounterList.get(0);
            } else {
                codeTemplateCounter = new CodeTemplateCounter();
                codeTemplateCounter.setEntityTypeCode("CONTAINER");
                codeTemplateCounter.setNextValue(1L);
                codeTemplateCounter.setCarrierId(sessionContext.getCarrierId());
                getCodeTemplateCounterDAO().insert(sessionContext, codeTemplateCounter);
            }
            // Only tokens starting with LoaderConstants.COUNTER contribute; every other token is
            // skipped. Each token must be non-empty, or charAt(0) throws.
            for (String attribute : attributesList) {
                if (attribute.charAt(0) == LoaderConstants.COUNTER) {
                    // Zero-padded to the width of the counter placeholder
                    format = "%0" + attribute.length() + "d";
                    containerCode.append(String.format(format, codeTemplateCounter.getNextValue()));
                }
            }
            if (containerCode != null && !"".equals(containerCode)) {
                return containerCode.toString();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * For EDIT, the range is bounded by the neighbouring versions: it starts after the previous
     * version's effective date and ends before the next version's end date. For ADD_VRSN, the
     * first version returned is treated as the previous one. Any other action returns an empty
     * ContainerVO.
     */
    public ContainerVO findDateRangesForContainer(SessionContext sessionContext, ContainerVrsn container, String action)
            throws ContainerCatalogException {
        ContainerVrsn prevContainerVrsn = null;
        ContainerVrsn nextContainerVrsn = null;
        List<ContainerVrsn> containerVrsnList = null;
        ContainerVO dateRngContainerVO = new ContainerVO();
        try {
            if (action.equalsIgnoreCase("EDIT")) {
                prevContainerVrsn = getContainerDAO().fetchPrevContainerVrsn(sessionContext, container.getContainerVrsnCode(), container.getVersionNo());
                nextContainerVrsn = getContainerDAO().fetchNextContainerVrsn(sessionContext, container.getContainerVrsnCode(), container.getVersionNo());
                if (prevContainerVrsn != null) {
                    dateRngContainerVO.setDateStartRange(DateUtil.getDateAfterOrBefore(prevContainerVrsn.getEffDate(), 1));
                }
                if (nextContainerVrsn != null && nextContainerVrsn.getEndDate() != null) {
                    dateRngContainerVO.setDateEndRange(DateUtil.getDateAfterOrBefore(nextContainerVrsn.getEndDate(), -1));
                }
            } else if (action.equalsIgnoreCase("ADD_VRSN")) {
                containerVrsnList = getContainerDAO().getContainerVrsns(sessionContext.getCarrierId(), container.getContainerVrsnCode());
                // An empty version list throws here and is reported as CONTAINER_FETCH_FAILED.
                prevContainerVrsn = containerVrsnList.get(0);
                if (prevContainerVrsn != null) {
                    dateRngContainerVO.setDateStartRange(DateUtil.getDateAfterOrBefore(prevContainerVrsn.getEffDate(), 1));
                    if (prevContainerVrsn.getEndDate() != null) {
                        // The suggested date for the new version is the offset after the previous
                        // version's end date, when that version has one.
                        dateRngContainerVO.setSelectDate(DateUtil.getDateAfterOrBefore(prevContainerVrsn.getEndDate(), 1));
                    }
                }
            }
            return dateRngContainerVO;
        } catch (Exception exception) {
            throw new ContainerCatalogException("CONTAINER_FETCH_FAILED", null, new Exception());
        }
    }

    public Boolean checkContainerVrsnHeightIsEditable(SessionContext sessionContext, Long containerVrsnId, Long gpPartId) {
        return getContainerDAO().checkContainerVrsnHeightIsEditable(sessionContext, containerVrsnId, gpPartId);
    }

    public void updateContainerVrsnsHeightByGPPart(SessionContext sessionContext, Double slotHeightTSU, Long gpPartId, Long containerVrsnId) {
        getContainerDAO().updateContainerVrsnsHeightByGPPart(sessionContext, slotHeightTSU, gpPartId, containerVrsnId);
    }

    /**
     * Replaces the container's contents, then recomputes everything that depends on them: cyclic
     * check, BOM, weight summary, parents' recalculation and sellable flag.
     */
    public UpdateResponse insertContainerContents(SessionContext sessionContext, ContainerVrsn container)
            throws ContainerCatalogException {
        ContainerVrsn updatedContainer = null;
        ContainerVrsn fetchedContainer = null;
        Long isSellable = 0L;
        Set<ContainerContents> prevContents = new HashSet();
        Set<ContainerContents> newContents = new HashSet();
        newContents = container.getContainerContents();
        fetchedContainer = this.findContainerById(sessionContext, container.getId());
        // prevContents is the same set held by fetchedContainer, not a copy.
        prevContents = fetchedContainer.getContainerContents();
        // Both logs compare old and new contents, so they must run before the clear() below
        // empties prevContents.
        this.insertAuditTrialLog(sessionContext, newContents, prevContents, container);
        this.insertTaskmanLog(sessionContext, newContents, prevContents, container.getActiveTask(), container);
        // The fetched set is emptied and refilled in place rather than replaced.
        fetchedContainer.getContainerContents().clear();
        fetchedContainer.getContainerContents().addAll(container.getContainerContents());
        // Runs outside the try, so whatever it or findContainerById throws is not turned into
        // CONTENTS_LOADING_FAILED.
        ContainerUtil.validateLoadingContents(fetchedContainer.getContainerContents(), this.findSlotTypesByContainerType(sessionContext, fetchedContainer.getContainerType().getId()));
        try {
            updatedContainer = (ContainerVrsn) getContainerDAO().update(sessionContext, fetchedContainer, true);
            // Runs after the update, with the new contents in place.
            getContainerPartVrsnDAO().checkForCyclicLoading(sessionContext, container.getId());
            this.generateBOM(sessionContext, container.getId());
            this.generateWeightCalcSummary(sessionContext, container.getId());
            // Containers loaded into other containers also need their parents' BOM and weight
            // recalculated. That work is handed off asynchronously.
            if (getContainerPartVrsnDAO().checkContainerUsage(sessionContext, container.getId())) {
                this.calculateBOMAndWeightByAsync(sessionContext, new Long[]{container.getId()});
            }
            // Weight figures are those effective at the container's effective date. They are
            // copied onto the returned object only when a summary exists.
            ContainerWeightSummary containerWeightSummary = getContainerWeightSummaryDAO().fetchInitContainersWtSummary(sessionContext, container.getId(),
                    updatedContainer.getEffDate());
            if (containerWeightSummary != null) {
                updatedContainer.setTotalItemWeight(containerWeightSummary.getTotalItemWeight());
                updatedContainer.setContainerFreeWeight(containerWeightSummary.getContainerFreeWeight());
            }

            isSellable = this.checkSellablePartLoaded(sessionContext, container.getId());
            // Parent containers are touched only when the sellable flag actually changes.
            if (!isSellable.equals(updatedContainer.getIsSellable())) {
                updatedContainer.setIsSellable(isSellable);
                getContainerDAO().updateParentContainerIsSellable(sessionContext, container.getId());
            }
        } catch (ConstraintViolationException exception) {
            // A missing referenced part is reported with the codes of the deleted parts, so the
            // user can see which contents to remove.
            if (exception.getConstraintName().contains("FK_CNTR_CONT_REF_GP_PART_ID")) {
                throw new ContainerCatalogException("CONTENTS_GPPART_NOTFOUND", new Object[]{this.getDeletedPartCodes(sessionContext, container.getContainerContents())}, exception);
            } else {
                throw new ContainerCatalogException("CONTENTS_LOADING_FAILED", null, exception);
            }
        } catch (GenericJDBCException exception) {
            // Error 1436 signals a loop in the loading hierarchy
            if (exception.getErrorCode() == 1436) {
                throw new ContainerCatalogException("CYCLIC_LOADING_NOTALLOWED", new Object[]{container.getContainerVrsnCode()}, exception);
            } else {
                throw new ContainerCatalogException("CONTENTS_LOADING_FAILED", null, exception);
            }
        } catch (Exception ex) {
            throw new ContainerCatalogException("CONTENTS_LOADING_FAILED", null, ex);
        }
        UpdateResponse updateResponse = new UpdateResponse();
        updateResponse.setUpdatedIds(new Long[]{updatedContainer.getId()});
        updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[]{updatedContainer}));
        updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_CONTENTS_LOADING_SUCCESSFUL", new Object[]{}));
        return updateResponse;
    }

}
