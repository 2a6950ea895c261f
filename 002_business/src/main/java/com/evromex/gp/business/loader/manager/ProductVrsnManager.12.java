package com.evromex.gp.business.loader.manager;
import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.common.util.UnitOfMeasureUtil;
import com.evromex.gp.business.containercatalog.dao.ContainerWeightSummaryDAO;
import com.evromex.gp.business.loader.vo.ProductCompareVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ContainerWorkflowLog;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleGalley;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.PartVrsn;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.ProductVrsnView;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.WorkflowStatus;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;

public class ProductVrsnManager extends AbstractManager {
	
	
	private ContainerWeightSummaryDAO containerWeightSummaryDAO;
	
	private PreferenceManager preferenceManager;
	
	
	
	private String getUnitOfMeasureToDisplay(SessionContext sessionContext){
		String standardWeightUnit = null;
		try {
			standardWeightUnit = (String) preferenceManager.findPreference(sessionContext).getPreferenceValue(
			"UOMWeight_TEXT");
			// A missing preference and a GenericBusinessException both fall back to grams, the
			// unit the weights are computed in.
			if (standardWeightUnit == null){
				standardWeightUnit = "GMS";
			}
			else{
				// The unit code is the text before the first space. A value "ABC def" yields
				// "ABC".
				standardWeightUnit = standardWeightUnit.substring(0,standardWeightUnit.indexOf(" "));
			}
		} catch (GenericBusinessException exception) {
			standardWeightUnit = "GMS";
		}
		return standardWeightUnit;
	}
	
	
	
	/**
	 * Stowage weight in the user's preferred unit, rounded to a whole number.
	 */
	private Double calcWeightForStowageBasedonPreference(SessionContext sessionContext, ModuleStowage moduleStowage) {
		Double wtinGramscalcWeightForStowage =  calcWeightForStowage(sessionContext,moduleStowage);
		//  get the preferred weight unit for display
	    String standardWeightUnit = getUnitOfMeasureToDisplay(sessionContext);
	    UnitOfMeasureUtil unitOfMeasureUtil = new UnitOfMeasureUtil();
		if(!standardWeightUnit.equalsIgnoreCase("GMS")){
			wtinGramscalcWeightForStowage = unitOfMeasureUtil.convert(
					wtinGramscalcWeightForStowage, "GMS", standardWeightUnit);
		}
		// Math.rint rounds half to even, so 2.5 becomes 2.0 and 3.5 becomes 4.0. Rounding happens
		// after conversion, so the shown value is whole in the preferred unit.
		wtinGramscalcWeightForStowage = Math.rint(wtinGramscalcWeightForStowage);
		return wtinGramscalcWeightForStowage;
	}

	
	
	private Double calcWeightForGalleyBasedonPreference(SessionContext sessionContext, ModuleGalley moduleGalley) {
		Double wtinGramscalcWeightForGalley =  calcWeightForGalley(sessionContext,moduleGalley);
		//  get the preferred weight unit for display
	    String standardWeightUnit = getUnitOfMeasureToDisplay(sessionContext);
	    UnitOfMeasureUtil unitOfMeasureUtil = new UnitOfMeasureUtil();
		if(!standardWeightUnit.equalsIgnoreCase("GMS")){
			wtinGramscalcWeightForGalley = unitOfMeasureUtil.convert(
					wtinGramscalcWeightForGalley, "GMS", standardWeightUnit);
		}	
		// Rounded only here, after summing the unrounded stowage weights, so per-bay rounding
		// differences don't accumulate.
		wtinGramscalcWeightForGalley = Math.rint(wtinGramscalcWeightForGalley);
		return wtinGramscalcWeightForGalley;
	}

	/**
	 * Sums the stowages of the galley's module that belong to this galley.
	 */
	private Double calcWeightForGalley(
			SessionContext sessionContext,
			ModuleGalley moduleGalley) {
		Module module = moduleGalley.getModule();
		Set<ModuleStowage> moduleStowageSet = module.getModuleStowage();
		Double totGalleyWeight = 0.0;
		for(ModuleStowage moduleStowage:moduleStowageSet){
			// Objects.equals also pairs stowages whose galley ids are both null.
			if(Objects.equals(moduleStowage.getGalley().getId(), moduleGalley.getGalley().getId())){
				totGalleyWeight = totGalleyWeight + calcWeightForStowage(sessionContext,moduleStowage);
			}
		}
		return totGalleyWeight;
	}
	
	/**
	 * Returns grams as a double. A null stowage gives 0.0.
	 */
	private Double calcWeightForStowage(
			SessionContext sessionContext, ModuleStowage moduleStowage) {
		BigDecimal moduleContentsWeight = new BigDecimal("0.0");
		List<Long> containerVrsnIds = new ArrayList<Long>();
		if (moduleStowage != null){
			Set<ModuleContents> moduleContentsSet = moduleStowage.getModuleContents();
			for(ModuleContents moduleContents:moduleContentsSet){
				GPPart gpPart = moduleContents.getGpPart();
				// ITEM parts add base weight x quantity for every part version of the part. Other
				// parts are weighed through the container version valid at the module's effective
				// date.
				if(gpPart.getContainerType().getContainerTypeCode().equalsIgnoreCase("ITEM")){
					Set<PartVrsn> partVrsnSet = gpPart.getPartVrsns();
					for(PartVrsn partVrsn:partVrsnSet){
						BigDecimal partBaseWeightActual = partVrsn.getPartBaseWeight().multiply(new BigDecimal(moduleContents.getQuantity()));
						moduleContentsWeight = moduleContentsWeight.add(partBaseWeightActual);
					}
				}else{
					ContainerVrsn containerVrsn = getContainerDAO().getContainerByGPPartAndRefDate(sessionContext,
						moduleContents.getGpPart().getId(), moduleStowage.getModule().getEffDate());
					// A part with no container version at that date adds no weight.
					if(containerVrsn !=null)
					containerVrsnIds.add(containerVrsn.getId());
				}
			}
			// The summary query runs only when at least one container version was found.
			if(containerVrsnIds !=null && containerVrsnIds.size()>0){
				List<Object[]> list = containerWeightSummaryDAO.fetchContainersWtSummaryByGpPartIdsForSB(
						sessionContext,containerVrsnIds,moduleStowage.getModule().getEffDate());
				// each row holds the container weight and the GP part id; weight it by the first matching content's quantity
				for(Object[] obj:list){
					for(ModuleContents moduleContent:moduleContentsSet){
						if(moduleContent.getGpPart().getId().equals((Long)obj[1])){
							// new BigDecimal(double) takes the exact binary value of the weight.
							// The sum is turned back into a double on return anyway.
							moduleContentsWeight = moduleContentsWeight.add(new BigDecimal(((Double)obj[0]).doubleValue()).multiply(new BigDecimal(moduleContent.getQuantity())));
							break;
						}
					}
				}
			}
		}
		return moduleContentsWeight.doubleValue();
	}	
	
	
	
	
	private void autoPublishContainer(final SessionContext sessionContext, final ProductVrsn productVrsn, final List<Long> effectedCntrs) {
		if (logger.isInfoEnabled()) {
			logger.info("Entering  autoPublishContainer  Method" + getClass().getName());
		}
		List<Long> containerIdList = new ArrayList<Long>();
		List<Long> publishedContainers = new ArrayList<Long>();		
		// When compareDateWithoutTime(now, effDate) is non-negative, no reference date is passed.
		// Otherwise the product's effective date is.
		if(DateUtil.compareDateWithoutTime(new Date(), productVrsn.getEffDate())>=0){
			containerIdList =getProductVrsnDAO().getContainerVrsnByProductVrsnId(sessionContext, productVrsn.getId(), null);
		} else{
			containerIdList =getProductVrsnDAO().getContainerVrsnByProductVrsnId(sessionContext, productVrsn.getId(), productVrsn.getEffDate());
		}
		WorkflowStatus containerPublishStatus = null;
		try {
			containerPublishStatus = getWorkflowStatusDAO().findPublishWorkflowStatus(sessionContext, "CONTAINER", "PUBLISHED");
		} catch (Exception e3) {
				if(logger.isEnabledFor(Level.WARN)){
							logger.warn(("Failed to fetch findAllWorkflowStatuses for").intern().concat("CONTAINER"));
					}
			e3.printStackTrace();
		}
		//Iterating each container id and based on the current workflowstatus id publishing the container.
			if (containerIdList != null && containerIdList.size() >0) {
				ContainerVrsn containerVrsn = null;
				for (Long containerId: containerIdList) {
					if (containerId > 0){
						containerVrsn = (ContainerVrsn)getContainerDAO().getById(containerId);
					}
					boolean falg = false;
					ContainerWorkflowLog workflowLog = null;
					if(containerVrsn != null){
						 // Loads the lazy status before its id is compared.
						 Hibernate.initialize(containerVrsn.getContainerStatus());
						WorkflowStatus presentWorkFlow = containerVrsn.getContainerStatus();
							 //if the workflow status id is  not equals to the publish id of the workflow 
							if(presentWorkFlow.getId().longValue() != containerPublishStatus.getId().longValue()){
								 // Listed before the update runs, so a container whose update then
								 // fails is still reported in effectedCntrs.
								 publishedContainers.add(containerId);
								 containerVrsn.setContainerStatus(containerPublishStatus);
								 falg =true;
							 }
							if(falg){
								try {
									containerVrsn.setIsSdlContainer(FALSE);
									// The returned instance is the one logged and emailed.
									containerVrsn =(ContainerVrsn) getContainerDAO().update(sessionContext, containerVrsn);							

									workflowLog = new ContainerWorkflowLog();
									workflowLog.setContainerVrsn(containerVrsn);
									// presentWorkFlow was read before setContainerStatus replaced
									// it, so the log keeps the old status as "from".
									workflowLog.setFromStatus(presentWorkFlow);
									workflowLog.setToStatus(containerVrsn.getContainerStatus());
									workflowLog.setStatusChangeDate(DateUtil.getDate());
									workflowLog.setStatusChangeDesc("Auto Publish");
									getContainerWorkflowLogDAO().insert(sessionContext, workflowLog);
									//send email for auto publish of the container
									getContainerManager().sendEmail(sessionContext, containerVrsn, 
											"Auto Publish", presentWorkFlow.getPresentWorkflowStatusType().getWorkflowStatusTypeCode(), "PUBLISHED");
								} catch (Exception e) {
									if(logger.isEnabledFor(Level.WARN)){
										logger.warn("Failed to update while doing Auto PublishContainer".intern().concat("Update Container"));
									}
									e.printStackTrace();
								} 
								
							}
					}
				}
				// Only containers whose status was changed here are reported, and only when the
				// caller passed a list.
				if(publishedContainers !=null && publishedContainers.size()>0 && effectedCntrs!=null)
					effectedCntrs.addAll(publishedContainers);
			}
			
	}
	
	
	
	/**
	 * To compare two different product version
	 */
	
	
	
	@SuppressWarnings("unchecked")
	public List<ProductCompareVO> getProductContentForCompare(SessionContext sessionContext, List<ProductVrsnView> productVrnViewList)
	{
		
		Long firstModuleId = 0L;
		Long secondModuleId = 0L;
		Long firstProductId = 0L;
		Long secondProductId = 0L;
		String firstProductCode = null;
		String secondProductCode = null;
		Date firstProductEffDate = new Date();
		Date secondProductEffDate = new Date();
		
		List<ModuleGalley> moduleGalleyList = new ArrayList<ModuleGalley>();
		List<ProductCompareVO> productCompareVOList = new ArrayList<ProductCompareVO>();
		ProductCompareVO productCompareVO = new ProductCompareVO();
		ProductCompareVO firstProductCompareVO = new ProductCompareVO();
		ProductCompareVO secondProductCompareVO = new ProductCompareVO();
		List<ProductCompareVO> firstProductCompareVOList = new ArrayList<ProductCompareVO>();
		List<ProductCompareVO> secondProductCompareVOList = new ArrayList<ProductCompareVO>();
		List<ProductCompareVO> firstTempProductCompareVOList = new ArrayList<ProductCompareVO>();
		List<ProductCompareVO> secondTempProductCompareVOList = new ArrayList<ProductCompareVO>();
		
		
		
		
		int i=0;
		// The first view fills the "first" product. Every later view overwrites the "second" one,
		// so with more than two views only the last counts.
		for(ProductVrsnView productVrsnView : productVrnViewList)
		{
			if(i<1)
			{
				firstModuleId = getModuleDAO().findModuleIdByProductVrsnId(sessionContext, productVrsnView.getId());
				firstProductCode = productVrsnView.getProductCode();
				firstProductId = productVrsnView.getId();
				
				firstProductEffDate = productVrsnView.getEffDate();
			}
			else
			{
				secondModuleId = getModuleDAO().findModuleIdByProductVrsnId(sessionContext, productVrsnView.getId());
				secondProductCode = productVrsnView.getProductCode();
				secondProductId = productVrsnView.getId();
				secondProductEffDate = productVrsnView.getEffDate();
				
			}
			
			i++;
		}
		
		
		firstProductCompareVO.setFirstProductId(firstProductId);
		firstProductCompareVO.setFirstProductCode(firstProductCode);
		secondProductCompareVO.setSecondProductId(secondProductId);
		secondProductCompareVO.setSecondProductCode(secondProductCode);
		
		moduleGalleyList = getModuleGalleyDAO().getGalleyListByModuleId(sessionContext, firstModuleId);
		firstTempProductCompareVOList = getProductCompareObject(sessionContext, moduleGalleyList, firstModuleId, firstProductId, firstProductEffDate);
		
		moduleGalleyList = getModuleGalleyDAO().getGalleyListByModuleId(sessionContext, secondModuleId);
		secondTempProductCompareVOList = getProductCompareObject(sessionContext, moduleGalleyList, secondModuleId, secondProductId, secondProductEffDate);
		
		Collections.sort(firstTempProductCompareVOList, new productCompareComparator());
		Collections.sort(secondTempProductCompareVOList, new productCompareComparator());
		
		
		// The longer list drives the outer loop.
		if (secondTempProductCompareVOList.size() > firstTempProductCompareVOList.size())
		{
			firstProductCompareVOList = secondTempProductCompareVOList; 
			secondProductCompareVOList = firstTempProductCompareVOList;
		} else
		{
			firstProductCompareVOList = firstTempProductCompareVOList;
			secondProductCompareVOList = secondTempProductCompareVOList;
		}
		
		for (ProductCompareVO vo1 : firstProductCompareVOList) {
			for (ProductCompareVO vo2 : secondProductCompareVOList) 
			{
				// Rows pair only when galley id and stowage code (case-insensitive) match. A bay
				// present in only one product yields no row.
				if (vo1.getGalleyId().longValue() == vo2.getGalleyId().longValue() && vo1.getStowageCode().equalsIgnoreCase(vo2.getStowageCode()))
				{
					productCompareVO = new ProductCompareVO();
					productCompareVO.setFirstProductId(firstProductId);
					productCompareVO.setFirstProductCode(firstProductCode);
					productCompareVO.setFirstProductModuleId(firstModuleId);
					productCompareVO.setSecondProductId(secondProductId);
					productCompareVO.setSecondProductCode(secondProductCode);
					productCompareVO.setSecondProductModuleId(secondModuleId);
					
					productCompareVO.setGalleyId(vo1.getGalleyId());
					productCompareVO.setGalleyCode(vo1.getGalleyCode());
					productCompareVO.setStowageCode(vo1.getStowageCode());
					String tempVo2 = vo2.getProductModuleContents();
					String tempVo1= vo1.getProductModuleContents();
					
					// Each contents string ends with a comma, since the builder appends ", " and
					// getProductCompareObject drops only the space. Cutting the last character
					// gives, e.g., "2 X A, 1 X B," -> "2 X A, 1 X B".
					if (tempVo2 != null && tempVo2.length()>0 ) {
						tempVo2 = tempVo2.substring(0, tempVo2.length()-1);
					}
					
					if (tempVo1 != null && tempVo1.length()>0 ) {
						tempVo1 = tempVo1.substring(0, tempVo1.length()-1);
					}
					
					productCompareVO.setSecondProductModuleContents(tempVo2);
					productCompareVO.setFirstProductModuleContents(tempVo1);
					
					// Equal trimmed contents give isDiffer/isColour 0. Different contents, or only
					// one side present, give 1. When both sides are null, neither flag is set.
					if (tempVo1 !=null && tempVo2 !=null) {
						tempVo1 = tempVo1.trim();
						tempVo2 = tempVo2.trim();
						if(tempVo1.equals(tempVo2)) {
							
							productCompareVO.setIsDiffer(0L);
							productCompareVO.setIsColour(0L);

						} else {
							productCompareVO.setIsDiffer(1L);
							productCompareVO.setIsColour(1L);
						}
						
					} else if (tempVo1 != null && tempVo2 == null) {
						productCompareVO.setIsDiffer(1L);
						productCompareVO.setIsColour(1L);
					} else if (tempVo2 != null && tempVo1 == null) {
						productCompareVO.setIsDiffer(1L);
						productCompareVO.setIsColour(1L);
					}
					
					productCompareVOList.add(productCompareVO);
				}
			}
		}
		
		Collections.sort(productCompareVOList, new productCompareComparator());
		
		return productCompareVOList;
	}
	
	/**
	 * Builds one row per stowage bay of each galley, sorted later by the comparator. A bay with no
	 * module stowage for this module, or one with id 0 or less, still gets a row, but it has no
	 * contents.
	 */
	private List<ProductCompareVO> getProductCompareObject(SessionContext sessionContext, List<ModuleGalley> moduleGalleyList, Long moduleId, Long productId, Date productEffDate)
	{
		ProductCompareVO productCompareVO = new ProductCompareVO();
		List<ModuleContents> moduleContentList = new ArrayList<ModuleContents>();
		List<ProductCompareVO> productCompareVOList = new ArrayList<ProductCompareVO>();
		
		Set<Long> stowageIdSet = new HashSet<Long>();
		
		
		
		for(ModuleGalley moduleGalley : moduleGalleyList)
		{
			Long galleyId = 0L;
			String galleyCode = new String();
			Hibernate.initialize(moduleGalley.getGalley());
			galleyId = moduleGalley.getGalley().getId();
			galleyCode = moduleGalley.getGalley().getGalleyCode();
			
			List<StowageBay> stowageBayList = new ArrayList<StowageBay>();
			stowageBayList = getStowageBayDAO().findStowageBayListByGalleyId(sessionContext, galleyId);
			
			for(StowageBay stowageBay : stowageBayList)
			{				
				ModuleStowage moduleStowage = getModuleStowageDAO().findModuleStowage(stowageBay.getId(), galleyId, moduleId, sessionContext.getCarrierId());
				if (moduleStowage!= null && moduleStowage.getId()>0)
				{
					Hibernate.initialize(moduleStowage.getStowageBay());
					stowageIdSet.add(moduleStowage.getStowageBay().getId());
					productCompareVO = new ProductCompareVO();
					productCompareVO.setGalleyCode(galleyCode);
					productCompareVO.setGalleyId(galleyId);
					productCompareVO.setStowageCode(moduleStowage.getStowageBay().getStowageBayNo());
					
					moduleContentList = getModuleContentDAO().findModuleContentByModuleStowageOrderByParts(sessionContext, moduleStowage.getId());
					StringBuffer moduleContentdec = new StringBuffer();
					for(ModuleContents moduleContents: moduleContentList)
					{
						Hibernate.initialize(moduleContents.getGpPart().getGpPartType());
						// A CONTAINER part is listed by the code of its container version valid at
						// the product's effective date. If no such version exists, the part is
						// left out of the text.
						if (moduleContents.getGpPart().getGpPartType().getPartTypeCode().equalsIgnoreCase("CONTAINER"))
						{
							ContainerVrsn containerVrsn = getModuleContentContainer(sessionContext, moduleContents.getGpPart().getId(), productEffDate);
							if (containerVrsn != null && containerVrsn.getId()>0)
							{
								// Entries take the form "<qty> X <code>, ".
								moduleContentdec = moduleContentdec.append(moduleContents.getQuantity()+" "+"X"+" ");
								moduleContentdec = moduleContentdec.append(containerVrsn.getContainerVrsnCode()+","+" ");
							}
								
						} else
						{
							moduleContentdec = moduleContentdec.append(moduleContents.getQuantity()+" "+"X"+" ");
							moduleContentdec = moduleContentdec.append(moduleContents.getGpPart().getGpPartNo()+","+" ");
						}
					}
					
					
					// If nothing was appended, contents stay null, which the compare treats as an
					// empty side.
					if (moduleContentdec != null && moduleContentdec.length()>0)
					{
						String filterString = null;
						
						if (moduleContentdec != null && moduleContentdec.length()>0 ) {
							filterString = moduleContentdec.toString();
							// Drops only the trailing space. The comma is removed by the caller.
							filterString = filterString.substring(0, filterString.length()-1);  
						}
						
						
						productCompareVO.setProductModuleContents(filterString);
					}
					
					
					productCompareVOList.add(productCompareVO);
				} else
				{
					productCompareVO = new ProductCompareVO();
					productCompareVO.setGalleyCode(galleyCode);
					productCompareVO.setGalleyId(galleyId);
					productCompareVO.setStowageCode(stowageBay.getStowageBayNo());
					productCompareVOList.add(productCompareVO);
				}
			}
		}
		return productCompareVOList;
	}
	
	/**
	 * Finds the container version of the given part that is valid at the given date.
	 * @param sessionContext
	 * @param partId
	 * @param produtEffDate
	 * @return the container version, or null if none is found
	 */
	private ContainerVrsn getModuleContentContainer(SessionContext sessionContext, Long partId, Date produtEffDate)
	{
		ContainerVrsn containerVrsn =  getContainerDAO().getContainerByGPPartAndRefDate(sessionContext, partId, produtEffDate);
		return containerVrsn;
	}
	
	
	/**
	 * Sorts by galley code and stowage code joined with no separator, compared as plain strings.
	 * So galley "G1" with stowage "10" ("G110") sorts before stowage "2" ("G12"), and galley "G1"
	 * with stowage "23" ties with galley "G12" with stowage "3". A null galley code sorts as the
	 * text "null".
	 */
	private class productCompareComparator implements Comparator<ProductCompareVO>
	{
		public int compare(ProductCompareVO productCompareVO1, ProductCompareVO productCompareVO2)
		{
			String prodS1 = new StringBuilder(String.valueOf(productCompareVO1.getGalleyCode())).append(productCompareVO1.getStowageCode()).toString();
			String prodS2 = new StringBuilder(String.valueOf(productCompareVO2.getGalleyCode())).append(productCompareVO2.getStowageCode()).toString();
			return prodS1.compareTo(prodS2);
		}
	}
	
	/**
	 * Value stored as isSdlContainer when a container is auto-published.
	 */
	public static Long FALSE = Long.valueOf(0L);
	
	Logger logger = Logger.getLogger(ProductVrsnManager.class);

}
