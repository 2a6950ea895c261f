/*
 * Declares the data-access contract for container versions on top of the generic DAO keyed by Long
 * ids. It covers lookups by part, code, type and date, previous and next version navigation,
 * weight and hierarchy summaries, publication and usage checks, and bulk updates and deletes. All
 * but three methods take a SessionContext first; getContainerVrsns and the two EffDateOrder
 * lookups take a carrier id instead. Declared failures vary per method: Hibernate's
 * NonUniqueResultException, Spring's DataAccessException, java.sql.SQLException, and the project's
 * ContainerCatalogException and GenericBusinessException.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.vo.ContainerVO;
import com.evromex.gp.business.ileIceSimulation.vo.SimulationWeightVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.ContainerInventoryView;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerVrsnView;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.ProductVrsnView;
import com.evromex.gp.domain.Publication;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.NonUniqueResultException;
import org.springframework.dao.DataAccessException;

public interface ContainerDAO extends GenericDAO<ContainerVrsn, Long> {
	/**
	 * Takes the carrier id as an argument rather than from a SessionContext, and matches on the
	 * container code string.
	 */
	public List<ContainerVrsn> getContainerVrsns(Long carrierId, String containerCode);
	
	public List<ContainerVrsn> getContainerVrnByContainerType(SessionContext sessionContext, Long containerTypeId);
	
	public List<ContainerVrsn> getContainerVrnByPartAndPaxClass(SessionContext sessionContext, Long gpPartId, Long paxClassId);
	
	public ContainerVrsn fetchVersionNoByContainerId(SessionContext sessionContext, Long containerId);
	
	/**
	 * NonUniqueResultException is Hibernate's unchecked signal that a single-row lookup matched
	 * several rows, so the clause only informs callers and does not force them to catch it.
	 */
	public ContainerVrsn findContainerById(SessionContext sessionContext, Long containerId)throws NonUniqueResultException;
	
	public List<ContainerVrsn> getContainersByContTypeAndPart(SessionContext sessionContext, Long containerTypeId, Long gpPartId);
	
	/**
	 * noOfDays is a Long count of days, and failures reach the caller as the checked
	 * ContainerCatalogException.
	 */
	public List<ContainerVrsn> fetchRecentContainerVrsns(SessionContext sessionContext, Long noOfDays) throws ContainerCatalogException;
	
	/**
	 * The version number is typed Double here, unlike the Long ids used elsewhere in this
	 * interface.
	 */
	public ContainerVrsn fetchPrevContainerVrsn(SessionContext sessionContext, String containerCode, Double versionNo) throws ContainerCatalogException;
	
	/**
	 * Counterpart of fetchPrevContainerVrsn, with the same code, Double version number and checked
	 * exception.
	 */
	public ContainerVrsn fetchNextContainerVrsn(SessionContext sessionContext, String containerCode, Double versionNo) throws ContainerCatalogException;
	
	public ContainerVrsn findContainerByGPPartId(SessionContext sessionContext, Long gpPartId);
	
	/**
	 * Same parameters and declared exception as findContainerById, so callers choose between the
	 * two by name alone.
	 */
	public ContainerVrsn findContainerByIdWithMinObjects(SessionContext sessionContext, Long containerId)throws NonUniqueResultException;
	
	public ContainerVrsn fetchContainerByGPPart(SessionContext sessionContext, Long gpPartId);
	
	/**
	 * Differs from fetchContainerByGPPart only by the extra effDate argument.
	 */
	public ContainerVrsn fetchContainerAndContentsByGPPart(SessionContext sessionContext, Long gpPartId, Date effDate);
	
	/**
	 * This method and the next return bare Long ids rather than loaded entities.
	 */
	public Long fetchContainerIdByGPPartId(SessionContext sessionContext,Long gpPartId);
	
	public Long fetchContainerVrsnIdByGPPartId(SessionContext sessionContext,Long gpPartId);
	
	public Long getContainerIdByBaseContainerDate(SessionContext sessionContext, Long gpPartId, Date startDate, Date endDate);
	
	/**
	 * Returns a Double, matching the Double version numbers taken by fetchPrevContainerVrsn and
	 * fetchNextContainerVrsn.
	 */
	public Double fetchMaxVersionByContainerCode(SessionContext sessionContext,String containerCode);
	
	/**
	 * Checks a whole array of version ids against one start-to-end date range in a single call,
	 * and answers with a boxed Boolean.
	 */
	public Boolean isContainerUsedInPublishedOrApproved(SessionContext sessionContext,Long[] containerVrsnIds,Date startingDate,Date endingDate);
	
	public ContainerVrsn getActiveContainerVrsnByGPPartId(SessionContext sessionContext,Long baseGpPartId);
	
	/**
	 * Returns untyped Object[] rows, so callers must know the column order of the underlying
	 * query.
	 */
	public List<Object[]> getInvalidContainers(SessionContext sessionContext,Long containerVrsnId);
	
	public ContainerVrsn fetchContainerWithOnlyDates(SessionContext sessionContext,Long containerVrsnId);
	
	public Boolean isActiveContainerContents(SessionContext sessionContext,String containerCode);
	
	public List<ContainerVrsn> getContainerVrsnsByEffDateOrder(Long carrierId, String containerCode);
	
	public List<ContainerVrsn> getContainerVrsnsByGpPartEffDateOrder(Long carrierId, Long gpPartId);
	
	public Long[] findPartAssociation(SessionContext sessionContext, Long[] containerVrsnIds);
	
	public ContainerVrsn getContainerByGPPartAndRefDate(SessionContext sessionContext, Long baseGpPartId, Date refDate);
	
	/**
	 * Declared to return the concrete ArrayList type rather than List.
	 */
	public ArrayList<Long> getContainerIdsByGPPartIdsAndRefDate(SessionContext sessionContext, Long[] gpPartIds, Date refDate);
	
	/**
	 * Returns nothing, unlike the overload below that takes only the id list and returns the
	 * versions. Any result must reach the caller through the Publication argument.
	 */
	public void  getContainerVrsnsByIds(SessionContext sessionContext, List<Long> toBeAddedContainerVrsnIds, Publication publication);
	
	public List<ContainerVrsn> getSubContainerVrsnsByIds(SessionContext sessionContext, List<Long> containerVrsnIds);
	
	/**
	 * DataAccessException is Spring's unchecked root exception, so this clause and those on the
	 * next two overloads are for information only.
	 */
	public void generateHierarchyWeightCalcSummary(SessionContext sessionContext, Long[] containerVrsnIds) throws DataAccessException;
	
	public void generateWeightCalcSummary(SessionContext sessionContext, Long containerVrsnId) throws DataAccessException;
	
	/**
	 * Overload of the single-id form above that takes an array of version ids.
	 */
	public void generateWeightCalcSummary(SessionContext sessionContext, Long[] containerVrsnIds) throws DataAccessException;
	
	
	public List<Long> fetchCompatibleContainers(SessionContext sessionContext, List<ContainerType> containerTypes,Date startDate, Date endDate);
	
	/**
	 * Search criteria arrive bundled in a ContainerVO, and results come back as untyped Object[]
	 * rows.
	 */
	public List<Object[]> fetchContainerByAdvancedSearch(SessionContext sessionContext,ContainerVO containerVO);
	
	public ContainerVrsn findMaxMinDatesByGPPart(SessionContext sessionContext, Long gpPartId);
	
	public List<Double> fetchSlotNosByGPPart(SessionContext sessionContext,Long gpPartId);
	
	public List<Double> fetchVersionNosByGPPart(SessionContext sessionContext,Long gpPartId);
	
	/**
	 * Takes versionNo as a Long, unlike the Double version numbers used by
	 * fetchMaxVersionByContainerCode and fetchPrevContainerVrsn.
	 */
	public Double fetchCurrentPublishedContVrsnWeight(SessionContext sessionContext,String containerCode,Long versionNo);
	
	public List<Double> fetchSlotNosByContainer(SessionContext sessionContext, Long containerId);
	
	public void updateContainerIsSellableByPartVrsn(SessionContext sessionContext, Long gpPartVrsnId)throws DataAccessException;
	
	public void updateParentContainerIsSellable(SessionContext sessionContext, Long contVrsnId)throws DataAccessException;
	
	public GPPart fetchBasePartByContainerId(SessionContext sessionContext,Long containerId)throws NonUniqueResultException;
	
	public boolean checkActiveContainersByBaseGPPart(SessionContext sessionContext,Long baseGPPartId);
	
	/**
	 * Overload of getContainerVrsnsByIds that returns the versions instead of taking a
	 * Publication.
	 */
	public List<ContainerVrsn> getContainerVrsnsByIds(SessionContext sessionContext,List<Long> containervrsnid);
	
	public boolean checkIsItActiveContainerVrsnByContainerVrsnId(SessionContext sessionContext,Long containerVrsnId);
	
	public List<ContainerVrsn> getFutureSubContainerVrsnsByIds(SessionContext sessionContext,Long topContainerVrsnId,Date startDate);
	
	/**
	 * isCopy is passed as a Long, not as a boolean.
	 */
	public void createICEImageForNewContainerVrsn(SessionContext sessionContext, Long previousContainerVrsnId, Long newContainerVrsnId, Long isCopy);
	
	public ContainerVrsn getContainerByGPPartAndRefDateForStowage(SessionContext sessionContext, Long baseGpPartId,Date refDate);
	
	/**
	 * Requires the concrete ArrayList type for the ids, so a plain List must be copied before
	 * calling.
	 */
	public void setPublishVersionNo(SessionContext sessionContext, ArrayList<Long> containerVrsnId, Double versionNo);
	
	public Boolean isPublishedCntrVrsnExists(SessionContext sessionContext, String cntrCode)throws GenericBusinessException;
	
	public List<Long> getTopContainersById(SessionContext sessionContext,Long containerVrsnId)throws GenericBusinessException;
	
	public void updateModuleExchangOnContainer(SessionContext sessionContext,Long containerVrsnId,String isExchanged,String isClass, String isPublishCascade)throws GenericBusinessException;
	
	/**
	 * Takes the version ids as a single String rather than an array or list, and declares the
	 * checked SQLException. The next method follows the same pattern.
	 */
	public void deleteUnusedRelatedContainers(SessionContext sessionContext, String containerVrsnIds)throws SQLException;

	public void deleteDependentsForContainers(SessionContext sessionContext, String containerVrsnIds) throws SQLException;
	
	public boolean containerIsloadedinPublishContainersProducts(SessionContext sessionContext,Long containerVrsnId)throws GenericBusinessException;
	
	/**
	 * The version number here is a Double, in line with the other version-number parameters except
	 * fetchCurrentPublishedContVrsnWeight.
	 */
	public List<Long> getHeigherContainerVrsnIdsbyGppart(SessionContext sessionContext, Long gpPartID, Double versionNo)throws GenericBusinessException;
	
	public Boolean isHigherPublishedContainerVrsn(SessionContext sessionContext, Long containerVrsnId);
	
	public List<Long> getNonPublishedContainerVrsnsIdsbyGppart(SessionContext sessionContext, Long gpPartID, Long containerId)throws GenericBusinessException;
	
	public void updateDecommisionForPublishedContainers(SessionContext sessionContext,Long gpPartId,Long decomissionId)throws GenericBusinessException;
	
	public List<ContainerVrsnView> checkInvalidParentContainers(SessionContext sessionContext, Long gpPartId, Date startDate, Date endDate);
	
	public List<ContainerVrsnView> fetchContainersByGPPartRefDate(SessionContext sessionContext, List<Long> gpPartIds, Date refDate);
	
	public Boolean checkIsPrvsVrsnPublishedExist(SessionContext sessionContext,Long gpPartID, Double versionNo);
	
	public void updateProductVrsnsOnDecommision(SessionContext sessionContext,Long gpPartId);
	
	/**
	 * isPublished is a Long flag rather than a boolean. The simulation variant further down has
	 * the same parameter list.
	 */
	public List<ContainerInventoryView> getICEInventoryPanel(SessionContext sessionContext, Long containerVrsnId, Date effectiveDate, Long isPublished);
	
	public List<ProductVrsnView> fetchInvalidProductsOnDecomCntrs(SessionContext sessionContext, Long gpPartId, Date startDate, Date endDate);
	
	public boolean isContainerUsedAsDeadheadContainer(SessionContext sessionContext,Long containerId);
	
	/**
	 * Takes source and target container type ids, the target's date range and the version id, and
	 * returns the findings as strings.
	 */
	public List<String> checkSlotRulesForCpyOpt(SessionContext sessionContext, Long srcCntrTypeId, Long trgtCntrTypeId, Date trgEffDate, Date trgEndDate, Long cntrVrsnId);
	
	public List<String> getMatchedSlotRules(SessionContext sessionContext,Long srcCntrTypeId, Long trgtCntrTypeId);
	
	public List<GPPart> checkInvalidContentsForCpyopt(SessionContext sessionContext, Date startDate, Date endDate, Long cntrVrsnId);
	
	public List<Long> fetchPartOrCntrQty(SessionContext sessionContext, Long cntrTypeId, Long childGpPartId);
	
	public Boolean checkContainerVrsnHeightIsEditable(SessionContext sessionContext,Long containerVrsnId,Long gpPartId);
	
	public void updateContainerVrsnsHeightByGPPart(SessionContext sessionContext,Double height,Long gpPartId, Long containerVrsnId);
	
	public List<ContainerInventoryView> getICEInventoryPanelForSimulation(SessionContext sessionContext, Long containerVrsnId, Date effectiveDate, Long isPublished);
	
	/**
	 * Returns value objects from the ileIceSimulation package and declares the checked
	 * ContainerCatalogException.
	 */
	public List<SimulationWeightVO> getSimulationWeightVO(SessionContext sessionContext, Long containerVrsnId, Date effectiveDate)throws ContainerCatalogException;
}
