package com.evromex.gp.business.containercatalog.manager;

import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerTypeSlot;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerWeightSummary;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.IFXReferenceDataDefault;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.gp.domain.Taskman;
import com.evromex.gp.domain.TaskmanLog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.hibernate.exception.GenericJDBCException;

/**
 * Most methods wrap any lower-level failure in a ContainerCatalogException keyed by a message
 * code. checkApproveStatusChange is the exception.
 */
public class ContainerManager extends AbstractManager {

		/**
		 * Associates the given task logs with a taskman.
		 * 
		 */
		public UpdateResponse associateTasklog(SessionContext sessionContext,
				Long[] taskmanLogIds, Long taskmanId) throws ContainerCatalogException {
			
			Taskman taskman = null;
			List<TaskmanLog> taskmanLogList = null;
				try {
					//Fetch the taskman
					taskman = (Taskman) getTaskManagerDAO().findById(taskmanId, false);
					
					//Fetch the taskmanLog
					taskmanLogList = getTaskmanLogDAO().findTaskmanLogByids (sessionContext, taskmanLogIds);

					//Associate the taskman id with the task log
					for (TaskmanLog taskmanLog : taskmanLogList) {
						taskmanLog.setTaskman(taskman);
						getTaskmanLogDAO().update(sessionContext, taskmanLog);
					}
					
				} catch(Exception ex) {
					throw new ContainerCatalogException("ASSOCIATE_TASKLOG_FAILED",
							null, ex);
				}
		        // The success message is built only after every log has been updated. Any failure
		        // exits through the exception above.
		        UpdateResponse updateResponse = new UpdateResponse();
				updateResponse.setDetailedMessage(I18NUtil
						.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_ASSOCIATE_TASKLOG_SUCCESSFUL", new Object[] {}));
				return updateResponse;
			
		}

		public UpdateResponse disassociateTasklog(SessionContext sessionContext,
				Long[] taskmanLogIds) throws ContainerCatalogException {
			
			Taskman taskman = null;
			List<TaskmanLog> taskmanLogList = null;
			
				try {

					//Fetch the taskmanLog
					taskmanLogList = getTaskmanLogDAO().findTaskmanLogByids (sessionContext, taskmanLogIds);

					//Disassociate the taskman id with the task log
					for (TaskmanLog taskmanLog : taskmanLogList) {
						// The taskman is still null here, so each log is detached from its
						// taskman.
						taskmanLog.setTaskman(taskman);
						getTaskmanLogDAO().update(sessionContext, taskmanLog);
					}
					
				} catch (Exception ex) {
					throw new ContainerCatalogException("DISASSOCIATE_TASKLOG_FAILED",
							null, ex);
				}
				UpdateResponse updateResponse = new UpdateResponse();
				updateResponse.setDetailedMessage(I18NUtil
						.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_DISASSOCIATE_TASKLOG_SUCCESSFUL", new Object[] {}));
				return updateResponse;
			
		}


	public Long checkSellablePartLoaded(SessionContext sessionContext,
			Long containerVrsnId) throws ContainerCatalogException {
		Long isSellable = null;
		try {
			isSellable = getContainerPartVrsnDAO().checkSellablePartLoaded(sessionContext, containerVrsnId);
		} catch (Exception exception) {
			// The trace is printed and the failure is still rethrown, so callers always see the
			// wrapped exception.
			exception.printStackTrace();
			throw new ContainerCatalogException("VALIDATE_ISSELLABLE_FAILED",
					null, exception);
		}
		return isSellable;
	}


	/**
	 * Calculate the weight of the loaded parts and containers
	 * @param sessionContext
	 * @param containerVrsnId
	 * @param weightCalcDate
	 * @return
	 * @throws ContainerCatalogException
	 */

	public Double calculateContainerWeight(SessionContext sessionContext,Long containerVrsnId, Date weightCalcDate) throws ContainerCatalogException {
		Double totalItemWt = new Double(0); 
		try {
			//Get the parts wt
			Double partsWt = getContainerPartVrsnDAO().calculateLoadedPartsWeight(sessionContext,	containerVrsnId,
							(weightCalcDate == null ? new Date() : weightCalcDate));
			Double subContainersWt = getContainerPartVrsnDAO().calculateLoadedContainersWeight(sessionContext, containerVrsnId,
							(weightCalcDate == null ? new Date() : weightCalcDate));
			// A null weight from either query counts as 0. For example, parts 12.5 and containers
			// null give 12.5.
			totalItemWt = (partsWt == null ? 0 : partsWt.doubleValue())
					+ (subContainersWt == null ? 0 : subContainersWt.doubleValue());
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new ContainerCatalogException("CONTENTS_WEIGHT_CALC_FAILED",null, exception);
		}
		return totalItemWt;
	}

	/**
	 * Generate the BOM for the hierarchy container structure
	 * @param sessionContext
	 * @param containerVrsnIds
	 * @throws ContainerCatalogException
	 */
	public void generateHierarchyBOM(SessionContext sessionContext, Long [] containerVrsnIds ) throws ContainerCatalogException{
		// A null or empty array is a no-op and makes no DAO call.
		if ((containerVrsnIds != null) && (containerVrsnIds.length > 0)) {
			try {
				getContainerPartVrsnDAO().generateHierarchyBOM(sessionContext,  containerVrsnIds);
			} catch (Exception ex) {
				throw new ContainerCatalogException("GENERATING_BOM_FAILED", null, ex);			}
		}
		
	}

	/**
	 * Check if the given containers are used in approved or published containers
	 * @param sessionContext
	 * @param containerVrsnIds
	 * @param effDate
	 * @param endDate
	 * @return
	 * @throws ContainerCatalogException
	 */
	public boolean isContainerUsedInApprovedOrPublished(SessionContext sessionContext, Long [] containerVrsnIds,
			Date effDate, Date endDate) throws ContainerCatalogException {
		boolean isUsed = false;
			try {
				// A null or empty array is reported as not used, without querying.
				if ((containerVrsnIds != null) && (containerVrsnIds.length > 0)) {
					isUsed = getContainerDAO().isContainerUsedInPublishedOrApproved(
							sessionContext,  containerVrsnIds, effDate, endDate);
				}
			} catch (Exception ex) {
				throw new ContainerCatalogException("FETCH_USAGE_IN_APRVD_PUB_FAILED", null, ex);
			}
			return isUsed;	
	}
	
	/** Checks if the container is used in published or approved products
	 */
	public boolean isUsedInApprovedOrPublishedProducts(SessionContext sessionContext, Long containerVrsnId) 
			throws ContainerCatalogException {
		boolean isUsed = false;
		try {
			// A null id is reported as not used, without querying.
			if (containerVrsnId != null) {
				isUsed = getContainerUsageProdViewDAO().isContainerUsedInPublishedApprovedProduct(sessionContext, containerVrsnId);
			}
		} catch (Exception ex) {
			throw new ContainerCatalogException("FETCH_USAGE_IN_APRVD_PUB_PROD_FAILED", null, ex);
		}
		return isUsed;	
	}

	/**
	 * Generate the BOM for the given container
	 * @param sessionContext
	 * @param containerVrsnId
	 * @throws ContainerCatalogException
	 */
	public void generateBOM(SessionContext sessionContext, Long containerVrsnId ) throws ContainerCatalogException{
		// A null, zero or negative id is a no-op.
		if ((containerVrsnId != null) && (containerVrsnId > 0)) {
			try {
				getContainerPartVrsnDAO().generateBOM(sessionContext,  containerVrsnId);
			} catch (Exception ex) {
				throw new ContainerCatalogException("GENERATING_BOM_FAILED", null, ex);			}
		}
		
	}

	/**
	 * This method will calculate the weight of each content in the container
	 */
	
	public double calculateWeightOfContents( SessionContext sessionContext,
			Set<ContainerContents> containerContentsList ) throws ContainerCatalogException {
		double totalWeight = 0.0;
		ContainerVrsn container = null;
		PartVrsn partVrsn = null;
		try {
			for (ContainerContents containerContents : containerContentsList) {
				// Only the code "CONTAINER" takes the container branch; every other part type is
				// weighed as a part. A null type code throws and surfaces as
				// CONTENTS_WEIGHT_CALC_FAILED.
				if (containerContents.getGpChildPartType().getPartTypeCode().equals("CONTAINER")) {
					container = getContainerDAO().fetchContainerByGPPart(sessionContext,
							containerContents.getChildGPPart().getId());
					// A line contributes weight times quantity. Container weight 2.0 with quantity
					// 3 adds 6.0. A zero or negative quantity, or a non-positive container weight,
					// adds nothing.
					if ((container != null ) && (container.getContainerWeight() > 0) && (containerContents.getQty() > 0))  {
						totalWeight += (container.getContainerWeight() * containerContents.getQty());
					}
				} else {
					partVrsn = getPartVrsnDao().getPartVrsnByGPPart(sessionContext,	containerContents.getChildGPPart());
					if ((partVrsn != null) && (partVrsn.getPartBaseWeight() != null) && (containerContents.getQty() > 0))  {
						totalWeight += (partVrsn.getPartBaseWeight() * containerContents.getQty());
					}
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new ContainerCatalogException("CONTENTS_WEIGHT_CALC_FAILED",null, exception);
		}
		return totalWeight;
	}

	/**
	 * Fetch the entity Id of the part version or container version for the given gp part
	 * @param sessionContext
	 * @param gpPartId
	 * @param containerVrsnId
	 * @param isPart
	 * @return
	 * @throws ContainerCatalogException
	 */
	public Long  fetchEntityKeyIdByGpPartId(SessionContext sessionContext, Long gpPartId, Long containerVrsnId,
			Boolean isPart) throws ContainerCatalogException {
		Long entityId = 0L;
		try {
			// A null isPart fails on unboxing and is reported as CONTAINER_FETCH_FAILED.
			if (isPart) {
				entityId = getPartVrsnDao().fetchPartVrsnIdByGPPartId(sessionContext, gpPartId);
			} else {
				//fetch the container minimum object record
				ContainerVrsn baseContainerVrsn = getContainerDAO().fetchVersionNoByContainerId(
						sessionContext, containerVrsnId);
				Date effectiveDate = null;
				// The base effective date is passed on only when, compared in GMT without time, it
				// is not before today. Otherwise null is passed and only the end date constrains
				// the lookup.
				if (DateUtil
						.compareDateWithoutTime(DateUtil.getGMTDate(baseContainerVrsn.getEffDate()),DateUtil.getDate()) >= 0) {
					effectiveDate = baseContainerVrsn.getEffDate();
				}
				entityId = getContainerDAO().getContainerIdByBaseContainerDate(
						sessionContext, gpPartId, effectiveDate, baseContainerVrsn.getEndDate());
				// The container branch reports "not found" as 0. The part branch returns whatever
				// the part lookup gives.
				if (entityId == null) {
					entityId = 0L;
				}
			}
		} catch (Exception ex) {
			throw new ContainerCatalogException("CONTAINER_FETCH_FAILED",
					null, ex);
		}
	return entityId;
	}

	/**
	 * Fetch the highest version number for the given container code
	 * @param sessionContext
	 * @param containerCode
	 * @return
	 * @throws ContainerCatalogException
	 */
	public Double fetchMaxVersionByContainerCode(SessionContext sessionContext, String containerCode) 
			 throws ContainerCatalogException {
		Double versionNo = new Double(0);
		try{
			versionNo =getContainerDAO().fetchMaxVersionByContainerCode(sessionContext, containerCode);
		}catch(Exception ex){
			throw new ContainerCatalogException("CONTAINER_VRSN_FETCH_FAILED", null, ex);
		}
		return versionNo;
	}
	
	/**
	 * Fetch the container version of the given gp part matching the dates of the base container
	 * @param sessionContext
	 * @param gpPartId
	 * @param containerVrsnId
	 * @return
	 * @throws ContainerCatalogException 
	 */
	public ContainerVrsn fetchContainerVrsnByGPPartId( SessionContext sessionContext, Long gpPartId, Long containerVrsnId ) 
				throws ContainerCatalogException {
		ContainerVrsn containerVrsn = null;
		try {
			//fetch the container minimum object record
			ContainerVrsn baseContainerVrsn = getContainerDAO().fetchContainerWithOnlyDates(
					sessionContext, containerVrsnId);
			Date effectiveDate = null;
			if (DateUtil.compareDateWithoutTime(DateUtil
					.getGMTDate(baseContainerVrsn.getEffDate()),DateUtil.getDate()) >= 0) {
				effectiveDate = baseContainerVrsn.getEffDate();
			}
			Long containerId = getContainerDAO().getContainerIdByBaseContainerDate(
					sessionContext, gpPartId, effectiveDate, baseContainerVrsn.getEndDate());
			// A null or non-positive id means no matching container, and the method returns null.
			if (containerId != null && containerId > 0) {	
				containerVrsn = getContainerDAO().findContainerByIdWithMinObjects(sessionContext, containerId);
			} 
		} catch (Exception ex) {
			throw new ContainerCatalogException("CONTAINER_FETCH_FAILED",
					null, ex);
		}
	return containerVrsn;
	}

	/** Find the container of the given gp part that is active at the reference date
	 */
	
	public ContainerVrsn findActiveContainerByGPPartId( SessionContext sessionContext,
			Long gpPartId, Date referenceDate ) throws ContainerCatalogException {
		ContainerVrsn containerVrsn = null;
		// If either argument is null, null is returned without querying.
		if ((gpPartId != null) && (referenceDate != null)) {
			try {
				containerVrsn = getContainerDAO().getContainerByGPPartAndRefDate(sessionContext, gpPartId,
						referenceDate);
			} catch (Exception ex) {
				throw new ContainerCatalogException("CONTAINER_FETCH_FAILED",
						null, ex);
			}
		}
		return containerVrsn;
	}

 /**
  * Find the ids of the containers of the given gp parts that are active at the reference date
  * @param sessionContext
  * @param gpPartIds
  * @param referenceDate
  * @return
  * @throws ContainerCatalogException
  */
	public ArrayList<Long> findActiveContainerIdsByGPPartIds( SessionContext sessionContext, Long[] gpPartIds,
			Date referenceDate) throws ContainerCatalogException {
		ArrayList<Long> containerVrsnIds = null;
		ContainerVrsn containerVrsn = null;
		// If either argument is null, the result is null rather than an empty list.
		if ((gpPartIds != null) && (referenceDate != null)) {
			containerVrsnIds = new ArrayList<Long>();
			// Duplicate gp part ids are looked up once. For input {5, 5, 7} there are two lookups.
			// HashSet iteration means the result order need not follow the input order.
			Set<Long> uniqueGpPartIDs  = new HashSet<Long>(Arrays.asList(gpPartIds));
			Iterator<Long> it = uniqueGpPartIDs.iterator();
			try {
				while(it.hasNext()) {
					containerVrsn = getContainerDAO().getContainerByGPPartAndRefDate(sessionContext, it.next(),
							referenceDate);
					containerVrsnIds.add(containerVrsn.getId());
				}
			} catch (Exception ex) {
				throw new ContainerCatalogException("CONTAINER_FETCH_FAILED",
						null, ex);
			}
		}
		return containerVrsnIds;
	}

public List<ContainerTypeSlot> findSlotTypesByContainerType( SessionContext sessionContext, Long containerTypeId )
		throws ContainerCatalogException {
	List<ContainerTypeSlot> containerTypeSlotList = null;
	List<ContainerTypeSlot> resultList = new ArrayList<ContainerTypeSlot>();
	// Rows are de-duplicated by slot id, keeping the first occurrence and the DAO order. For ids
	// [3, 4, 3] the result is [3, 4].
	Map<Long, ContainerTypeSlot> containerTypeSlotMap = new HashMap<Long,ContainerTypeSlot>();	
	
	try {
			containerTypeSlotList = getContainerTypeSlotDAO().findSlotTypesByContainerType(sessionContext, containerTypeId);
			for( ContainerTypeSlot containerTypeSlot : containerTypeSlotList) {
			if (containerTypeSlotMap.get(containerTypeSlot.getId()) == null) {
				containerTypeSlotMap.put(containerTypeSlot.getId(), containerTypeSlot);
				resultList.add(containerTypeSlot);
			}
		}
	} catch (Exception ex) {
		throw new ContainerCatalogException("SLOT_RULE_FETCH_FAILED",
				null, ex);
	}
	return resultList;

}

/**
 * This method has no exception wrapping, so DAO errors propagate unchanged. A null parent
 * container fails on the first line.
 */
public ArrayList<ContainerVrsn> checkApproveStatusChange( SessionContext sessionContext,ContainerVrsn parentContainer ){

	/*
	 * get the invalid containers (gp part id, gp part no) for this ContainerVrsn
	 */
	List<Object []> list = new ArrayList<Object []>();
	list = getContainerDAO().getInvalidContainers(sessionContext, parentContainer.getId());

	ArrayList<ContainerVrsn> arrList = new ArrayList<ContainerVrsn>();
	ContainerVrsn containerVo= null;
	GPPart gpPart = null;
	if(list !=null && list.size()>0) {
		// Each invalid row yields a new ContainerVrsn with the parent's id and its version code as
		// name, plus the offending gp part. Row element 0 is the part id and element 1 the part
		// number.
		for(Object[] obj: list) {
			containerVo = new ContainerVrsn();
			containerVo.setId(parentContainer.getId());
			containerVo.setContainerName(parentContainer.getContainerVrsnCode());
			gpPart = new GPPart();
			// Parsing the string form accepts any numeric column type whose text is a plain
			// integer.
			gpPart.setId(Long.parseLong(obj[0].toString()));
			gpPart.setGpPartNo(obj[1].toString());
			containerVo.setGpPart(gpPart);
			arrList.add(containerVo);
		}
		return arrList;
	}
	return arrList;
}

public IFXReferenceDataDefault getCarrierSelectedUOM( SessionContext sessionContext, String code)
		throws ContainerCatalogException {
	List<IFXReferenceDataDefault> ifxReferenceDataDefaultList = null;
	IFXReferenceDataDefault ifxReferenceDataDefault = null;
	try {
		ifxReferenceDataDefaultList = getIfxReferenceDataDefaultDAO().findByCode("referenceDataEntity", code,
				sessionContext.getCarrierId());
	} catch (Exception exception) {
		throw new ContainerCatalogException("CARRIER_UOM_FETCH_FAILED", null, exception);
	}
	// Only the first matching default is used. No match returns null rather than failing.
	if (ifxReferenceDataDefaultList != null && ifxReferenceDataDefaultList.size() > 0) {
		ifxReferenceDataDefault = ifxReferenceDataDefaultList.get(0);
	}
	return ifxReferenceDataDefault;
}

public UpdateResponse replaceContainers( SessionContext sessionContext, Long[] containerIds, GPPart oldGPPart, GPPart newGPPart) 
		throws ContainerCatalogException {
	// All three inputs are rejected before any lookup or update, so a null input changes nothing.
	if (containerIds == null || oldGPPart == null || newGPPart == null) {
		throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT", null, new NullPointerException());
	}
	
	List<ContainerContents> containerContentsList = null;
	ContainerWeightSummary containerWeightSummary = null;
	ContainerVrsn containerVrsn = null;
	String containerVrsnCode = null;
	getEntityTypeDAO().findEntityTypeByCode(sessionContext, "ContainerVrsn");
	TaskmanLog taskmanLog = null;
			
		try{
			// Each container is handled on its own. One that holds no contents for the old part is
			// skipped without recalculating its BOM or weight.
			for (Long containerId : containerIds) {
				//Get the container contents for the given gp part#
				containerContentsList = getContainerContentsDAO().findContentsByCntrIdsAndChildPart(
						sessionContext, String.valueOf(containerId), oldGPPart);
				
				//If container contents are present then replace the old gp part with the new gp part
				if (containerContentsList != null && containerContentsList.size() > 0) {
					
					//Iterate through the list of container contents for the old gppart 
					for ( ContainerContents containerContents : containerContentsList) {
						containerContents.setChildGPPart(newGPPart);
						containerContents.setUpdatedDate(DateUtil.getCurrentTimeStamp());
						containerContents.setUpdatedByUserName(sessionContext.getUserName());
						getContainerContentsDAO().update(containerContents);
					}
					
					// The container code is captured before the cyclic-loading check so that the
					// CYCLIC_LOADING_NOTALLOWED error raised below can name the container being
					// loaded.
					containerVrsnCode = containerContentsList.get(0).getContainerVrsn().getContainerVrsnCode();
					//Check for cyclic loading of parts
					getContainerPartVrsnDAO().checkForCyclicLoading(sessionContext, containerId);
					
					//Update the product changed flag for the products where this container is loaded
					getProductVrsnDAO().updateChangedFlagOnContainerContentChange(sessionContext, containerId);
					
					//fetch base container object to get its effective date
					containerVrsn = (ContainerVrsn) getContainerDAO().findById(containerId, false);
					
					//Generate the BOM for this container id
					generateHierarchyBOM(sessionContext, new Long[] {containerId});
					
					//Generate the weight calculations
					generateHierarchyWeightCalcSummary(sessionContext, new Long[]{containerId});

					//Get the details for the total item weight and free weight for the given containerVrsn one more time 
					containerWeightSummary = getContainerWeightSummaryDAO().fetchInitContainersWtSummary(sessionContext, 
							containerId,containerVrsn.getEffDate());
					
					if (containerWeightSummary != null && containerVrsn != null) {
						//Set the weight details on the container
						containerVrsn.setTotalItemWeight(containerWeightSummary.getTotalItemWeight());
						// Free weight is copied only when a positive maximum weight is set.
						// Otherwise the existing free weight is left as it was.
						if (containerVrsn.getContainerMaxWeight() != null
								&& containerVrsn.getContainerMaxWeight() > 0) {
							containerVrsn.setContainerFreeWeight(containerWeightSummary.getContainerFreeWeight());
						}
					}
					
					//update the container
					getContainerDAO().update(containerVrsn);
				}
			}
		} catch(GenericJDBCException exception)
		{
			//1436 is the database error code raised for a loop in the loading hierarchy
			if(exception.getErrorCode()==1436) {
				//rethrow the exception to indicate that cyclic loading of parts are not allowed the this container
				throw new ContainerCatalogException("CYCLIC_LOADING_NOTALLOWED", new Object[]{containerVrsnCode}, exception);
			} else {
				// Any other JDBC error code is reported as a generic loading failure and does not
				// carry the container code.
				throw new ContainerCatalogException("CONTENTS_LOADING_FAILED", null, exception);
			}
		} catch (Exception exception) {
			// Any other failure lands here. This includes the ContainerCatalogException thrown by
			// generateHierarchyBOM, which already wraps its JDBC cause and is wrapped again as
			// REPLACE_CONTAINER_FAILED rather than reaching the 1436 check.
			exception.printStackTrace();
			throw new ContainerCatalogException("REPLACE_CONTAINER_FAILED",null, exception);
		}
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setDetailedMessage(I18NUtil
				.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_REPLACE_CONTAINER_SUCCESSFUL", new Object[] {}));
		return updateResponse;
}

}
