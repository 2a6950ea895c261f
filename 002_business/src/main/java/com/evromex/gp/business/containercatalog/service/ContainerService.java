/*
 * Declares the operations callers use on container versions, their contents, parts, workflow
 * status and weights, and each operation takes a SessionContext as its first argument. Results
 * come back as the core InsertResponse, UpdateResponse and DeleteResponse types, as domain
 * entities or value objects such as ContainerVrsn and ContainerVO, or as lists, arrays and sets of
 * ids and views. Most methods declare exactly one of ContainerCatalogException or
 * GenericBusinessException, and a few declare no checked exception at all. As an interface it
 * holds no state and fixes no order of calls.
 */
package com.evromex.gp.business.containercatalog.service;

import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.vo.ContainerVO;
import com.evromex.gp.business.containercatalog.vo.ContainerWorkflowResponce;
import com.evromex.gp.business.containercatalog.vo.ContainerWorkflowVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerContentsWtView;
import com.evromex.gp.domain.ContainerInventoryView;
import com.evromex.gp.domain.ContainerLanguageSupport;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerTypeSlot;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerVrsnView;
import com.evromex.gp.domain.ContainerWeightSummary;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.HigherPublishedContainerVrsnView;
import com.evromex.gp.domain.WorkflowStatus;
import com.evromex.model.masterdata.ClassOfSvc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public interface ContainerService {

    /**
     * Takes the ContainerVrsn entity itself, whereas insertContainerVersion takes a ContainerVO.
     * It is the only method returning InsertResponse that declares ContainerCatalogException
     * instead of GenericBusinessException.
     */
    InsertResponse insertContainer(SessionContext sessionContext, ContainerVrsn container)
            throws ContainerCatalogException;

    InsertResponse insertContainerVersion(SessionContext sessionContext, ContainerVO container)
            throws GenericBusinessException;

    UpdateResponse updateContainer(SessionContext sessionContext, ContainerVO container)
            throws GenericBusinessException;

    /**
     * Works on a batch: the ids arrive as a Long[] and the whole batch is answered with a single
     * DeleteResponse.
     */
    DeleteResponse deleteContainers(SessionContext sessionContext, Long[] gpContainerIds)
            throws GenericBusinessException;

    /**
     * Takes the same id array as deleteContainers plus isDeleteReletive, a Boolean wrapper that by
     * type may be null as well as true or false.
     */
    DeleteResponse deleteUnusedContainers(SessionContext sessionContext, Long[] gpContainerIds, Boolean isDeleteReletive)
            throws GenericBusinessException;

    InsertResponse copyContainer(SessionContext sessionContext, ContainerVO containerVO) throws GenericBusinessException;
    
    /**
     * operation is a plain String, so the signature does not fix which values it accepts.
     */
    ContainerVO findContainerById(SessionContext sessionContext, Long containerVrsnId, String operation) throws GenericBusinessException;

    List<ContainerVrsn> findAllContainers(SessionContext sessionContext) throws ContainerCatalogException;

    List<GPPart> findContainerTypePart(SessionContext sessionContext, Long containerTypeId)
            throws GenericBusinessException;

    List<WorkflowStatus> findAllContainerStatuses(SessionContext sessionContext) throws GenericBusinessException;

    /**
     * Returns Serializable rather than a numeric type, so a caller has to check or cast the
     * runtime type of the value it gets back.
     */
    Serializable fetchVersionNoByContainerId(SessionContext sessionContext, Long containerId)
            throws ContainerCatalogException;

    List<ContainerVrsn> fetchRecentContainerVrsns(SessionContext sessionContext, Long noOfDays)
            throws ContainerCatalogException;

    List<ClassOfSvc> fetchClassOfSvcsByPart(SessionContext sessionContext, Long partId) throws ContainerCatalogException;

    /**
     * mode is a free String here and in fetchContainerContentsByPart; the by-part variant keys on
     * a part id and also takes an effective date.
     */
    List<ContainerContents> fetchContainerContents(SessionContext sessionContext, Long containerVrsnId, String mode)
            throws ContainerCatalogException;

    List<ContainerContents> fetchContainerContentsByPart(SessionContext sessionContext, Long gpPartId,
            String mode, Date effectiveDate) throws ContainerCatalogException;

    String fetchExpectedContainerCode(SessionContext sessionContext, ContainerVrsn container)
            throws ContainerCatalogException;

    /**
     * Returns an UpdateResponse. The image arrives as raw bytes, and captureImage is a primitive
     * boolean, so it can never be null.
     */
    UpdateResponse insertContainerContents(SessionContext sessionContext, ContainerVrsn container, byte[] imageData,
            boolean captureImage) throws GenericBusinessException;

    List<ContainerTypeSlot> findSlotTypesByContainerType(SessionContext sessionContext, Long containerTypeId)
            throws ContainerCatalogException;

    /**
     * replaceContainers and replaceParts share one parameter list: a Long[] of object ids, the old
     * and new GPPart, and a usageIn String.
     */
    UpdateResponse replaceContainers(SessionContext sessionContext, Long[] objectIds, GPPart oldGpPart,
            GPPart newGpPart, String usageIn) throws GenericBusinessException;

    UpdateResponse replaceParts(SessionContext sessionContext, Long[] objectIds, GPPart oldGpPart, GPPart newGpPart,
            String usageIn) throws GenericBusinessException;

    /**
     * Unlike the two replace methods above, it names the base parts by Long ids rather than GPPart
     * objects and declares ContainerCatalogException.
     */
    UpdateResponse replaceBasePart(SessionContext sessionContext, Long[] containerIds, Long oldBasePartId, Long newBasePartId)
            throws ContainerCatalogException;

    /**
     * Uses the same shape as the replace methods (ids, part, usageIn) but with a single GPPart,
     * and it reports through a DeleteResponse.
     */
    DeleteResponse removeContainers(SessionContext sessionContext, Long[] objectIds, GPPart gpPart,
            String usageIn) throws GenericBusinessException;

    /**
     * Both this method and fetchUsageCountForCP return a List<Long> rather than a single count,
     * keyed on a part plus a container version id.
     */
    List<Long> fetchUsageCount(SessionContext sessionContext, GPPart part, Long containerVrsnId) throws ContainerCatalogException;
    
    List<Long> fetchUsageCountForCP(SessionContext sessionContext, GPPart part, Long containerVrsnId) throws ContainerCatalogException;

    
    /**
     * isPart is a Boolean wrapper and so may be null as well as true or false.
     */
    Long fetchEntityKeyIdByGpPartId(SessionContext sessionContext, Long gpPartId, Long containerVrsnId, Boolean isPart) throws ContainerCatalogException;
    
    /**
     * Returns the ContainerVrsn entity for a part and version id pair.
     * fetchContainerVrsnByGPPartId takes the same arguments and returns a ContainerVO instead.
     */
    ContainerVrsn findContainerByPartId(SessionContext sessionContext, Long gpPartId, Long containerVrsnId) throws GenericBusinessException;

    ContainerVO fetchContainerVrsnByGPPartId(SessionContext sessionContext, Long gpPartId, Long containerVrsnId) throws GenericBusinessException;
    
    /**
     * Requires an ArrayList, not any List, for the batch of workflow entries. fetchResultContainer
     * is a Boolean wrapper.
     */
    ContainerWorkflowResponce updateContainerWorkflowStatus(SessionContext sessionContext, ArrayList<ContainerWorkflowVO> containers, Boolean fetchResultContainer) throws GenericBusinessException;
    
    /**
     * Returns the concrete ArrayList type, as several methods below also do, so an implementation
     * cannot hand back another List.
     */
    ArrayList<ContainerVrsnView> fetchContainerVrsnsList(SessionContext sessionContext, Long[] containerVrsnIds) throws GenericBusinessException;
    
    ArrayList<Long> fetchUnusedRelatedContainerVrsnsList(SessionContext sessionContext, Long[] gpContainerIds) throws GenericBusinessException;

    ContainerVrsn findActiveContainerByGPPartId(SessionContext sessionContext, Long gpPartId, Date refDate) throws GenericBusinessException;
    
    /**
     * The plural form of findActiveContainerByGPPartId takes a Long[] of part ids with the same
     * refDate and yields only ids, not entities.
     */
    ArrayList<Long> findActiveContainerIdsByGPPartIds(SessionContext sessionContext, Long[] gpPartIds, Date refDate) throws GenericBusinessException;
    
    /**
     * Takes a version id and a from/to date pair. fetchSubContianersWeight takes the same pair
     * together with an ArrayList of parts.
     */
    ArrayList<ContainerWeightSummary> fetchContainerWeightSummaryList(SessionContext sessionContext, Long containerVrsnId, Date fromDate, Date toDate) throws GenericBusinessException;
    
    /**
     * Returns a Set, so by the Set contract no two results are equal and no order is promised.
     */
    Set<ContainerVrsn> advancedContainerSearch(SessionContext sessionContext, ContainerVO containerVO) throws ContainerCatalogException;
    
    ArrayList<ContainerWeightSummary> fetchSubContianersWeight(SessionContext sessionContext, ArrayList<GPPart> gpPartsList, Date fromDate, Date toDate) throws GenericBusinessException;

    UpdateResponse reCalculateContainerWeight(SessionContext sessionContext, Long[] containerIds) throws ContainerCatalogException;
    
    ContainerVO fetchPackingContents(SessionContext sessionContext, Long gpPartId) throws ContainerCatalogException;

    /**
     * Takes the container version code as a String and returns a Double wrapper, so by type the result
     * may be null.
     */
    Double fetchCurrentPublishedContVrsnWeight (SessionContext sessionContext, String containerVrsnCode, Long versionNo) throws GenericBusinessException;
    
    /**
     * Takes only a Long count of days, not ids, and reports through a DeleteResponse.
     */
    DeleteResponse removeExpiredContainers(SessionContext sessionContext, Long noOfDaysBeforeExpired) throws ContainerCatalogException;
    
    ContainerWorkflowResponce removeInvalidContainerAndPublished(SessionContext sessionContext, ArrayList<ContainerVrsn> invalidAndPublishedContList) throws GenericBusinessException;
    
    ContainerVO compareContainers(SessionContext sessionContext, Long[] containerIds) throws ContainerCatalogException;

    List<ContainerWeightSummary> fetchContainersWeightSummaries(SessionContext sessionContext, Long[] containerIds) throws ContainerCatalogException;

    /**
     * associateTasklog takes the log ids plus one taskmanId, while disassociateTasklog takes only
     * the log ids.
     */
    UpdateResponse associateTasklog(SessionContext sessionContext, Long[] taskmanLogIds, Long taskmanId) throws ContainerCatalogException;

    UpdateResponse disassociateTasklog(SessionContext sessionContext, Long[] taskmanLogIds) throws ContainerCatalogException;

    List<Long> fetchPartUsageCount(SessionContext sessionContext, GPPart part) throws GenericBusinessException;

    List<Long> fetchPartUsageCountCatPortal(SessionContext sessionContext, GPPart part) throws GenericBusinessException;
    
    /**
     * containerVrsnId is an ArrayList of ids. versionNo is a Double here, whereas
     * fetchCurrentPublishedContVrsnWeight takes a Long.
     */
    UpdateResponse updatePublishVersionNo(SessionContext sessionContext, ArrayList<Long> containerVrsnId, Double versionNo) throws GenericBusinessException;
    
    /**
     * Returns a Boolean wrapper, so by type the answer may be null as well as true or false. The
     * container is named by its code String.
     */
    Boolean isPublishedCntrVrsnExists(SessionContext sessionContext, String cntrCode) throws GenericBusinessException;
    
    ContainerVrsn findContainerByContainerVrsnId(SessionContext sessionContext, Long containerVrsnId) throws ContainerCatalogException;

    /**
     * Returns void and declares no checked exception, so it can report failure only through an
     * unchecked exception.
     */
    void callBomWeightByCintainerVrsnId(SessionContext sessionContext, Long containerVrsnId);

    UpdateResponse recalltoDraftContainers(SessionContext sessionContext, List<HigherPublishedContainerVrsnView> containers) throws GenericBusinessException;

    /**
     * Declares no checked exception, and its Boolean result may be null by type.
     */
    Boolean isHigherPublishedContainerVrsn(SessionContext sessionContext, Long containerId);
    
    List<ContainerVrsnView> fetchContainersByGPPartRefDate(SessionContext sessionContext, List<Long> gpPartIds, Date refDate);

    Long getVirtualByContainerTypeId(SessionContext sessionContext, Long containerTypeId);
    
    ContainerVrsn findActiveContainerForImageByGPPartId(SessionContext sessionContext, Long gpPartId, Date refdate)
			throws GenericBusinessException;

    /**
     * isPublished is passed as a Long rather than a Boolean.
     */
    List<ContainerInventoryView> getICEInventoryPanel(SessionContext sessionContext, Long containerVrsnId, Date effDate, Long isPublished);

    /**
     * This method and callBomWeightForPublishedCntrs both take a Long[] of ids, return void and
     * declare no checked exception.
     */
    void callBomWeightForDependents(SessionContext sessionContext, Long[] gpContainerIds); 
    
    void callBomWeightForPublishedCntrs(SessionContext sessionContext, Long[] containerIds);
    
    List<ContainerType> findAllContainerTypeCodes(SessionContext sessionContext) throws GenericBusinessException;

	List<ContainerType> findAllContainerTypeNames(SessionContext sessionContext) throws GenericBusinessException;

	/**
	 * Returns a List<String> and declares no checked exception. It takes source and target type
	 * ids, a target effective date and end date, and a version id.
	 */
	List<String> checkSlotRulesForCpyOpt(SessionContext sessionContext, Long srcCntrTypeId, Long trgtCntrTypeId, Date trgEffDate, Date trgEndDate, Long cntrVrsnId);

	List<GPPart> checkInvalidContentsForCpyopt(SessionContext sessionContext, Date effDate, Date trgEndDate, Long cntrVrsnId);
	
	List<Long> fetchPartOrCntrQty(SessionContext sessionContext, Long cntrTypeId, Long childGpPartId);
	
	/**
	 * Each of the four getUsageCount methods takes a tabName String. The two keyed on a container
	 * version declare ContainerCatalogException; the two keyed on a GPPart declare
	 * GenericBusinessException.
	 */
	Long getUsageCountOfCntr(SessionContext sessionContext, Long containerVrsnId, String tabName) throws ContainerCatalogException;
	
	Long getUsageCountOfCntrInCP(SessionContext sessionContext, Long containerVrsnId, String tabName) throws ContainerCatalogException;
	
	Long getUsageCountOfPart(SessionContext sessionContext, GPPart part, String tabName) throws GenericBusinessException;
	
	Long getUsageCountOfPartInCP(SessionContext sessionContext, GPPart part, String tabName) throws GenericBusinessException;

	/**
	 * Takes no ids and returns a single Long.
	 */
	Long recalculateAllContainersWeight(SessionContext sessionContext) throws ContainerCatalogException;

	/**
	 * Takes a part id and a String mode, while fetchContainerContentsWt takes a container version
	 * id plus a mode.
	 */
	List<ContainerContentsWtView> fetchContainerContentsWtByPart(SessionContext sessionContext, Long gpPartId,String mode, Date effDate)throws ContainerCatalogException;

	/**
	 * Returns the same ContainerContentsWtView type as its two neighbouring methods, keyed only on
	 * a container id.
	 */
	List<ContainerContentsWtView> findContainerContentsWeightViewById(SessionContext sessionContext, Long containerId) throws ContainerCatalogException;
	
	List<ContainerContentsWtView> fetchContainerContentsWt(SessionContext sessionContext, Long containerVrsnId, String mode)throws ContainerCatalogException;

	/**
	 * Fetch Container Version details by Container Version Id and simulation date
	 */
	ContainerVO fetchCntrVrsnByIdAndSimulationDate(SessionContext sessionContext, Long gpPartId, Long cntrVrsnId, Date simulationDateServer)throws GenericBusinessException;

	/**
	 * Declares no checked exception and returns a List of ContainerLanguageSupport for one version
	 * id.
	 */
	List<ContainerLanguageSupport> fetchContainerLanguagesByContainerId(SessionContext sessionContext, Long containerVrsnId);

}
