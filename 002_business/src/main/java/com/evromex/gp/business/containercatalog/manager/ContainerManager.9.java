package com.evromex.gp.business.containercatalog.manager;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.vo.ContainerVO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerWeightSummary;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.gp.domain.TaskmanLog;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.hibernate.exception.GenericJDBCException;

/**
 * Manager for container catalog changes: replacing or removing child parts, swapping the base
 * part, and rebuilding weight summaries. Each write method rejects null arguments with
 * CONTAINER_INVALID_OBJECT and wraps failures in ContainerCatalogException.
 */
public class ContainerManager extends AbstractManager {
	
	/**
	 * Replaces oldGPPart with newGPPart in the contents of every listed container. If the new part
	 * already sits in the same slot, the quantities are merged into that row. Otherwise the old
	 * row is pointed at the new part. Containers that never held the old part keep their contents
	 * and weights.
	 */
	public UpdateResponse replaceParts(SessionContext sessionContext,Long[] containerIds,GPPart oldGPPart,GPPart newGPPart) throws ContainerCatalogException{
		if(containerIds!=null && oldGPPart!=null && newGPPart!=null){
			
			List<ContainerContents> containerContentsList=null;
			List<ContainerContents> containerContentsListWithNewPrt=null;
			
			ContainerWeightSummary containerWeightSummary=null;
			ContainerVrsn containerVrsn=null;
			String containerVrsnCode=null;
			
			getEntityTypeDAO().findEntityTypeByCode(sessionContext, "ContainerVrsn");
			TaskmanLog taskmanLog=null;
	 		
			boolean newPartExists=false;
			
			try{
				for(Long containerId:containerIds){
					containerContentsList=getContainerContentsDAO().findContentsByCntrIdsAndChildPart(sessionContext,String.valueOf(containerId),oldGPPart);
					// The new-part rows are read before any row of this container changes, so
					// every old row is compared against the slots the new part held at the start.
					containerContentsListWithNewPrt=getContainerContentsDAO().findContentsByCntrIdsAndChildPart(sessionContext,String.valueOf(containerId),newGPPart);
					
					if(containerContentsList!=null && containerContentsList.size()>0){
						for(ContainerContents containerContents:containerContentsList){
							
							// This is reset for every old row so that a merge in one slot does not
							// stop the next row from being re-pointed.
							newPartExists=false;
							
							if(containerContentsListWithNewPrt!=null && containerContentsListWithNewPrt.size()>0){
								for(ContainerContents containerContentsNewPart:containerContentsListWithNewPrt){
									// Example: an old row in slot 3 with qty 2 and a new-part row
									// in slot 3 with qty 5 leave one row in slot 3 with qty 7. The
									// new row's slot number must be non-null, since equals is
									// called on it.
									if(containerContentsNewPart.getSlotNo().equals(containerContents.getSlotNo())){
										// the new part already sits in this slot: merge the quantities and drop the old row
										containerContentsNewPart.setQty(containerContentsNewPart.getQty()+containerContents.getQty());
										containerContentsNewPart.setUpdatedDate(DateUtil.getCurrentTimeStamp());
										containerContentsNewPart.setUpdatedByUserName(sessionContext.getUserName());
										getContainerContentsDAO().update(containerContentsNewPart);
										// The row goes through updateBeforeDelete before it is
										// deleted. removeContainers keeps the same order.
										getContainerContentsDAO().updateBeforeDelete(sessionContext, containerContents);
										getContainerContentsDAO().delete(containerContents);
										newPartExists=true;
										// Only the first new-part row found in a matching slot
										// takes the merged quantity.
										break;
									}else{
										newPartExists=false;
									}
								}
							}
							if(!newPartExists){
								containerContents.setChildGPPart(newGPPart);
								containerContents.setUpdatedDate(DateUtil.getCurrentTimeStamp());
								containerContents.setUpdatedByUserName(sessionContext.getUserName());
								getContainerContentsDAO().update(containerContents);
								}
						}
						// The code is taken from the first matched row and is only used to name
						// the container in the cyclic-loading error.
						containerVrsnCode=containerContentsList.get(0).getContainerVrsn().getContainerVrsnCode();
						getProductVrsnDAO().updateChangedFlagOnContainerContentChange(sessionContext, containerId);
						containerVrsn=(ContainerVrsn)getContainerDAO().findById(containerId, false);
						// The hierarchy BOM and weight summary are rebuilt only after every row of
						// this container has changed. The summary is read back after that, at the
						// container's effective date.
						generateHierarchyBOM(sessionContext,new Long[]{containerId});							
						generateHierarchyWeightCalcSummary(sessionContext,new Long[]{containerId});
						containerWeightSummary=getContainerWeightSummaryDAO().fetchInitContainersWtSummary(sessionContext, containerId, containerVrsn.getEffDate());
						
						if(containerWeightSummary!=null && containerVrsn!=null){								
							containerVrsn.setTotalItemWeight(containerWeightSummary.getTotalItemWeight());								
							// Free weight comes from the summary only when a positive maximum
							// weight is set. Otherwise the stored free weight is kept.
							if(containerVrsn.getContainerMaxWeight()!=null && containerVrsn.getContainerMaxWeight() > 0.0)
								containerVrsn.setContainerFreeWeight(containerWeightSummary.getContainerFreeWeight());
						}
							
						getContainerDAO().update(containerVrsn);
					}
				}
			}catch (GenericJDBCException exception) {
				// database error 1436 signals a cyclic container loading
				if(exception.getErrorCode()==1436){
				// containerVrsnCode is set only after a container's rows are updated, so here it
				// is null or the code of an earlier container in the list.
				throw new ContainerCatalogException("CYCLIC_LOADING_NOTALLOWED",new Object[]{containerVrsnCode},exception);
				}
				else{
					// All other JDBC failures are reported as a failed contents load.
					throw new ContainerCatalogException("CONTENTS_LOADING_FAILED",null,exception);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
				throw new ContainerCatalogException("REPLACE_PART_FAILED", null, exception);
			}
			
			UpdateResponse updateResponse=new UpdateResponse();
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_REPLACE_PART_SUCCESSFUL"));
			return updateResponse;
		} else
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT",null,new NullPointerException());
	}
	
	/**
	 * replaceBasePart -replace base part of the container
	 * @param sessionContext
	 * @param containerIds
	 * @param oldBasePartId
	 * @param newBasePartId
	 * @return
	 * @throws ContainerCatalogException
	 */
	public UpdateResponse replaceBasePart(SessionContext sessionContext,Long[] containerIds,Long oldBasePartId,Long newBasePartId) throws ContainerCatalogException{
		if(containerIds!=null && oldBasePartId!=null && newBasePartId!=null){

			ContainerVrsn containerVrsn=null;
			
			GPPart newBasePart=null;
			Long oldPartVrsnId=null;
			PartVrsn partVrsn=null;
	 		
			try{
				newBasePart=getPartDao().findGPPartById(sessionContext, newBasePartId);
				// The first of the new part's versions supplies the weights and the version id.
				// With no versions, next() throws and the call fails with REPLACE_PART_FAILED.
				partVrsn = (PartVrsn) newBasePart.getPartVrsns().iterator().next();
				
				oldPartVrsnId=getPartVrsnDao().fetchPartVrsnIdByGPPartId(sessionContext, oldBasePartId);							
				for(Long containerVrsnId:containerIds){
					containerVrsn=(ContainerVrsn)getContainerDAO().findById(containerVrsnId, false);
					// Only containers whose current base part is oldBasePartId change. Other ids
					// in the list are skipped without error.
					if(containerVrsn.getBaseGpPart().getId().equals(oldBasePartId)){
						containerVrsn.setBaseGpPart(newBasePart);

						// A missing base or maximum weight is stored as 0.0.
						if(partVrsn!=null){
							if(partVrsn.getPartBaseWeight()!=null)
								containerVrsn.setContainerWeight(partVrsn.getPartBaseWeight().doubleValue());
							else
								containerVrsn.setContainerWeight(0.0);
							
							if(partVrsn.getPartBaseMaxWeight()!=null)
								containerVrsn.setContainerMaxWeight(partVrsn.getPartBaseMaxWeight().doubleValue());
						    else
						    	containerVrsn.setContainerMaxWeight(0.0);	
						}else{
							containerVrsn.setContainerWeight(0.0);
		    				containerVrsn.setContainerMaxWeight(0.0);
						}
						
						// Free weight is the maximum minus the item weight. For example, max 50.0
						// and items 12.5 give 38.0.
						if(containerVrsn.getContainerMaxWeight()!=null && containerVrsn.getTotalItemWeight()!=null)
							containerVrsn.setContainerFreeWeight(containerVrsn.getContainerMaxWeight()-containerVrsn.getTotalItemWeight());
						else
							containerVrsn.setTotalItemWeight(0.0); 

						getProductVrsnDAO().updateChangedFlagOnContainerContentChange(sessionContext, containerVrsnId);
						getContainerDAO().update(containerVrsn);
						
						// The container's link moves from the old part version to the new one
						// after the container row is saved.
						getContainerPartVrsnDAO().updateContainerBasepart(sessionContext, containerVrsnId, oldPartVrsnId, partVrsn.getId());
					}
				}
			} catch (Exception exception) {
				throw new ContainerCatalogException("REPLACE_PART_FAILED", null, exception);
			}
			
			UpdateResponse updateResponse=new UpdateResponse();
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_REPLACE_PART_SUCCESSFUL"));
			return updateResponse;
		} else
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT",null,new NullPointerException());
	}
	
	/**
	 * removeContainers - remove containers from container list
	 * @param sessionContext
	 * @param containerIds
	 * @param gpPart
	 * @return
	 * @throws ContainerCatalogException
	 */
	public DeleteResponse removeContainers(SessionContext sessionContext,Long[] containerIds,GPPart gpPart) throws ContainerCatalogException{
		if(containerIds!=null && gpPart!=null){
			
			List<ContainerContents> containerContentsList=null;
			
			ContainerWeightSummary containerWeightSummary=null;
			ContainerVrsn containerVrsn=null;
			
			getEntityTypeDAO().findEntityTypeByCode(sessionContext, "ContainerVrsn");
			TaskmanLog taskmanLog=null;
	 		
			try{
				for(Long containerId:containerIds){
					containerContentsList=getContainerContentsDAO().findContentsByCntrIdsAndChildPart(sessionContext,String.valueOf(containerId),gpPart);
					
					// Containers that do not hold the part are skipped, and their weights are not
					// recalculated.
					if(containerContentsList!=null && containerContentsList.size()>0){
						for(ContainerContents containerContents:containerContentsList){
								getContainerContentsDAO().updateBeforeDelete(sessionContext, containerContents);
								getContainerContentsDAO().delete(containerContents);
							}
						
						getProductVrsnDAO().updateChangedFlagOnContainerContentChange(sessionContext, containerId);
						containerVrsn=(ContainerVrsn)getContainerDAO().findById(containerId, false);
						generateHierarchyBOM(sessionContext,new Long[]{containerId});							
						generateHierarchyWeightCalcSummary(sessionContext,new Long[]{containerId});
						containerWeightSummary=getContainerWeightSummaryDAO().fetchInitContainersWtSummary(sessionContext, containerId, containerVrsn.getEffDate());
						
						if(containerWeightSummary!=null && containerVrsn!=null){								
							containerVrsn.setTotalItemWeight(containerWeightSummary.getTotalItemWeight());								
							if(containerVrsn.getContainerMaxWeight()!=null && containerVrsn.getContainerMaxWeight() > 0.0)
								containerVrsn.setContainerFreeWeight(containerWeightSummary.getContainerFreeWeight());
							// Unlike replaceParts, the container row is saved only when a weight
							// summary was found.
							getContainerDAO().update(containerVrsn);
						}
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
				throw new ContainerCatalogException("REMOVE_CONTAINER_FAILED", null, exception);
			}
			
			DeleteResponse deleteResponse=new DeleteResponse();
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_REMOVE_CONTAINER_SUCCESSFUL"));
			return deleteResponse;
		} else
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT",null,new NullPointerException());
	}
	/********** Weight Calculation Start*************/
	/**
	 * generateHierarchyWeightCalcSummary-generate weights summary for hierarchical container includes sub containers also
	 * @param sessionContext
	 * @param containerVrsnIds
	 * @throws ContainerCatalogException
	 */
	public void generateHierarchyWeightCalcSummary(SessionContext sessionContext,Long[] containerVrsnIds) throws ContainerCatalogException{
		
		// A null or empty id array does nothing and is not an error.
		if (containerVrsnIds != null && containerVrsnIds.length > 0){
		
			try {	
		
				getContainerDAO().generateHierarchyWeightCalcSummary(sessionContext, containerVrsnIds);
				
			} catch(Exception ex) {
				throw new ContainerCatalogException("CONTENTS_WEIGHT_CALC_FAILED", null, ex);
			}
		}
	}
	/**
	 * generateWeightCalcSummary-generate weights summary for containers
	 * @param sessionContext
	 * @param containerVrsnIds
	 * @throws ContainerCatalogException
	 */
	public void generateWeightCalcSummary(SessionContext sessionContext,Long[] containerVrsnIds) throws ContainerCatalogException{
		
		if (containerVrsnIds != null && containerVrsnIds.length > 0){
		
			try {	
		
				getContainerDAO().generateWeightCalcSummary(sessionContext, containerVrsnIds);
			} catch(Exception ex) {
				throw new ContainerCatalogException("CONTENTS_WEIGHT_CALC_FAILED", null, ex);
			}
		}
	}
	
	/**
	 * Single-id form of the weight summary generation.
	 */
	public void generateWeightCalcSummary(SessionContext sessionContext,Long containerVrsnId) throws ContainerCatalogException{
		// A null, zero or negative id is ignored.
		if (containerVrsnId != null && containerVrsnId > 0L){
			try {	
		
				getContainerDAO().generateWeightCalcSummary(sessionContext, containerVrsnId);
			} catch(Exception ex) {
				throw new ContainerCatalogException("CONTENTS_WEIGHT_CALC_FAILED", null, ex);
			}
		}
	}
	/********** Weight Calculation End****************/
	/**
	 * advancedContainerSearch - fetch containers by criteria
	 * @param sessionContext
	 * @param containerVO
	 * @return
	 * @throws ContainerCatalogException
	 */
	public Set<ContainerVrsn> advancedContainerSearch(SessionContext sessionContext,ContainerVO containerVO) throws ContainerCatalogException{
		// Results are collected in a HashSet, so ContainerVrsn's equals decides whether two rows
		// collapse into one.
		List<Object[]> list=new ArrayList<Object[]>();
		Set<ContainerVrsn> containerVrsnList = new HashSet<ContainerVrsn>();
		ContainerVrsn containerVrsn = null;
		try {		
			list= getContainerDAO().fetchContainerByAdvancedSearch(sessionContext,containerVO);
			// Columns 0 to 5 are the id, code, name, part id, version number and contents string.
			// A null column fails on toString and surfaces as CONTAINER_ADV_SEARCH_FAILED.
			for(Object[] obj:list ){
				containerVrsn = new ContainerVrsn();
				containerVrsn.setId(Long.valueOf(obj[0].toString()));
				containerVrsn.setContainerVrsnCode(obj[1].toString());
				containerVrsn.setContainerName(obj[2].toString());
				containerVrsn.setGpPartId(Long.valueOf(obj[3].toString()));
				containerVrsn.setVersionNo(Double.valueOf(obj[4].toString()));
				containerVrsn.setContainerContentsStr(obj[5].toString());
				containerVrsnList.add(containerVrsn);
			}
			
			return containerVrsnList;
		
		} catch(Exception ex) {
			throw new ContainerCatalogException("CONTAINER_ADV_SEARCH_FAILED", null, ex);
		}
		
	}
	
	/**
	 * fetchContainerWeightSummaryList-fetch all sub containers for involved parent container and parts level weights.
	 * @param sessionContext
	 * @param containerVrsnId
	 * @return
	 * @throws ContainerCatalogException
	 */
	public ArrayList<ContainerWeightSummary> fetchContainerWeightSummaryList(SessionContext sessionContext,Long containerVrsnId,Date effDate, Date endDate) throws ContainerCatalogException{
		 
		ArrayList<ContainerWeightSummary> weightList = new ArrayList<ContainerWeightSummary>();
		ContainerWeightSummary containerWeightSummary=null;

		
		try {		
			List<Object[]> list=getContainerWeightSummaryDAO().fetchSubCntWtSummaryByParentCntId(sessionContext, containerVrsnId,effDate, endDate);
				

				// Sub-container rows come first, then the container's own parts. Column 0 of each
				// row is not read.
				for(Object[] obj:list ){
					containerWeightSummary=new ContainerWeightSummary();
					containerWeightSummary.setContainerVrsnCode((String) obj[1]);
					containerWeightSummary.setContainerName((String) obj[2]);
					containerWeightSummary.setGpPartTypeCode((String) obj[3]);
					containerWeightSummary.setWtEffDate((Timestamp) obj[4]);
					containerWeightSummary.setWtEndDate((Timestamp) obj[5]);
					containerWeightSummary.setContainerWeight((Double) obj[6]);
					weightList.add(containerWeightSummary);
				}

				//now gather all parts of the container 
				List<PartVrsn> paList=getPartVrsnDao().fetchPartsWeightSummaryByParentContainer(sessionContext,containerVrsnId); 
				if(paList!=null && paList.size()>0){
					for(PartVrsn partVrsn:paList ){
						containerWeightSummary=new ContainerWeightSummary();
						containerWeightSummary.setContainerVrsnCode(partVrsn.getPartNo());
						containerWeightSummary.setContainerName(partVrsn.getPartName());
						containerWeightSummary.setGpPartTypeCode(partVrsn.getGpPart().getGpPartType().getPartTypeCode());
						containerWeightSummary.setWtEffDate(partVrsn.getEffDate());
						containerWeightSummary.setWtEndDate(partVrsn.getEndDate());
						if(partVrsn.getPartWeight()!=null)
						containerWeightSummary.setContainerWeight(partVrsn.getPartBaseWeight().doubleValue());
						weightList.add(containerWeightSummary);	
					}
					return weightList;
				}
				
				return weightList;
		} catch(Exception ex) {
			throw new ContainerCatalogException("CONTAINER_FETCH_FAILED", null, ex);
		}
		}

	/**
	 * This splits the parts by type. Parts typed CONTAINER, in any letter case, are weighed from
	 * container summaries within the parent's date range. All other parts are weighed from their
	 * part versions. Failures are not wrapped, and gpPartList must be non-null.
	 */
	public ArrayList<ContainerWeightSummary> fetchSubContianersWeight(SessionContext sessionContext,ArrayList<GPPart> gpPartList,Date parentContainerEffDate, Date parentContainerEndDate) throws ContainerCatalogException{
		 
		List<Long> gpPartIdListForContainer = new ArrayList<Long>();
		List<Long> gpPartIdListForPartVrsn = new ArrayList<Long>();
		ArrayList<ContainerWeightSummary> weightList = new ArrayList<ContainerWeightSummary>();
		ContainerWeightSummary containerWeightSummary=null;
		
		for(GPPart gpPart : gpPartList){
			if(gpPart.getGpPartType().getPartTypeCode().equalsIgnoreCase("CONTAINER"))
				gpPartIdListForContainer.add(gpPart.getId());
			else
				gpPartIdListForPartVrsn.add(gpPart.getId());
		}
		
		if(gpPartIdListForContainer != null && gpPartIdListForContainer.size() > 0){
				List<Object[]> list=getContainerWeightSummaryDAO().fetchContainersWtSummaryByGpPartIds(sessionContext, gpPartIdListForContainer, parentContainerEffDate, parentContainerEndDate);
	
				for(Object[] obj:list ){
					containerWeightSummary=new ContainerWeightSummary();
					containerWeightSummary.setContainerVrsnCode((String) obj[1]);
					containerWeightSummary.setContainerName((String) obj[2]);
					containerWeightSummary.setGpPartTypeCode((String) obj[3]);
					containerWeightSummary.setWtEffDate((Timestamp) obj[4]);
					containerWeightSummary.setWtEndDate((Timestamp) obj[5]);
					containerWeightSummary.setContainerWeight((Double) obj[6]);
					weightList.add(containerWeightSummary);
				}
		}	
		
		if(gpPartIdListForPartVrsn != null && gpPartIdListForPartVrsn.size() > 0){
				List<PartVrsn> partVrsnList=getPartVrsnDao().getPartVrsnsByGpPartIds(sessionContext, gpPartIdListForPartVrsn);
				if(partVrsnList!=null && partVrsnList.size()>0){
					for(PartVrsn partVrsn:partVrsnList){
						containerWeightSummary=new ContainerWeightSummary();
						containerWeightSummary.setContainerVrsnCode(partVrsn.getPartNo());
						containerWeightSummary.setContainerName(partVrsn.getPartName());
						containerWeightSummary.setGpPartTypeCode(partVrsn.getGpPart().getGpPartType().getPartTypeCode());
						containerWeightSummary.setWtEffDate(partVrsn.getEffDate());
						containerWeightSummary.setWtEndDate(partVrsn.getEndDate());
						if(partVrsn.getPartWeight()!=null)
						containerWeightSummary.setContainerWeight(partVrsn.getPartBaseWeight().doubleValue());
						weightList.add(containerWeightSummary);	
					}
				}else{
					return weightList;
				}
			}
		
			return weightList;
	}

	/**
	 * The DAO result is returned as it comes, with no null check on containerIds.
	 */
	public List<ContainerWeightSummary> fetchContainersWeightSummaries(SessionContext sessionContext,Long[] containerIds) throws ContainerCatalogException{
		List<ContainerWeightSummary> containerWeightSummaryList=null;
		containerWeightSummaryList = getContainerWeightSummaryDAO().fetchContainersWeightSummaries(sessionContext,containerIds);
		return containerWeightSummaryList;
	}
	}
