package com.evromex.gp.business.loader.manager;
import com.evromex.gp.business.common.util.UnitOfMeasureUtil;
import com.evromex.gp.business.designer.dao.StowageBayDAO;
import com.evromex.gp.business.loader.dao.ModuleDAO;
import com.evromex.gp.business.loader.dao.ModuleGalleyDAO;
import com.evromex.gp.business.loader.dao.ModuleStowageDAO;
import com.evromex.gp.business.loader.vo.LoadingRulesVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.GalleyBlock;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleGalley;
import com.evromex.gp.domain.ModuleStowage;
import com.evromex.gp.domain.StowageBay;
import com.evromex.gp.domain.StowageBlock;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Evaluates galley and stowage loading rules for modules and reports each rule as Pass or Fail
 * with a readable result text.
 */
public class ProductVrsnManager extends AbstractManager {
	
	private StowageBayDAO stowageBayDAO;
	
	private ModuleDAO moduleDAO;

	private ModuleGalleyDAO moduleGalleyDAO;
	
	private ModuleStowageDAO moduleStowageDAO;


	/**
	 * Collects loading rule results for a module galley and for every galley of the modules given
	 * by moduleId and productId. Passing -1 skips that id. The sources are appended in order, so a
	 * galley reached through more than one id is reported more than once.
	 */
	public List<LoadingRulesVO> getLoadingRules(SessionContext sessionContext, int moduleGalleyId, int moduleId, int productId) {

		List<LoadingRulesVO> loadingRulesVOList = new ArrayList<LoadingRulesVO>();
		
		if (moduleGalleyId != -1) {
			// Replacing the empty list is fine because getLoadingRulesVO returns its own new list,
			// which later calls extend with addAll.
			loadingRulesVOList = getLoadingRulesVO(sessionContext, new Long(moduleGalleyId));
		}
			
		if (moduleId != -1) {
			Module module = (Module) moduleDAO.getById(new Long(moduleId));
			for (ModuleGalley moduleGalley : module.getModuleGalley()) {
				loadingRulesVOList.addAll(getLoadingRulesVO(sessionContext, moduleGalley.getId()));
			}
		}

		if (productId != -1) {
			Module module = (Module) moduleDAO.getById(new Long(productId));
			for (ModuleGalley moduleGalley : module.getModuleGalley()) {
				loadingRulesVOList.addAll(getLoadingRulesVO(sessionContext, moduleGalley.getId()));
			}
			return loadingRulesVOList;
		}
		
		return loadingRulesVOList;

	}
	
	/**
	 * Builds the rule results for one module galley in this order: galley maximum weight, galley
	 * balancing, then the rules for each stowage bay of the galley. All weights are reported in
	 * the session's display unit.
	 */
	private List<LoadingRulesVO> getLoadingRulesVO(SessionContext sessionContext, Long moduleGalleyId) {
		LoadingRulesVO loadingRulesVO; 
		UnitOfMeasureUtil unitOfMeasureUtil = new UnitOfMeasureUtil();
		String standardWeightUnit = getUnitOfMeasureToDisplay(sessionContext);

		List<LoadingRulesVO> loadingRulesVOList= new ArrayList<LoadingRulesVO>();
		ModuleGalley moduleGalley = (ModuleGalley) moduleGalleyDAO.getById(new Long(moduleGalleyId.longValue()));
		
		Galley galley = moduleGalley.getGalley();
		
		Double actualGalleyWeight = calcWeightForGalleyBasedonPreference(sessionContext, moduleGalley);
		
		Double maxWtGalley= galley.getMaxGalleyWeight(); 
		if (galley.getUom() != null) {
			maxWtGalley = unitOfMeasureUtil.convert(maxWtGalley, galley.getUom().getAbbreviation(), standardWeightUnit);
		}
		// Only the limit is rounded, so a limit of 120.4 becomes 120 and an actual weight of 120.2
		// then fails.
		maxWtGalley = Math.rint(maxWtGalley);

		
		loadingRulesVO = new LoadingRulesVO();
		loadingRulesVO.setRule("Maximum Weight of Galley");
		loadingRulesVO.setGalleyCode(galley.getGalleyCode());
		loadingRulesVO.setGalleyName(galley.getGalleyName());
		// A maximum of 0 means no limit, so the rule always passes.
		if (maxWtGalley == 0.0) {
			loadingRulesVO.setStatus("Pass");
		} else {
			loadingRulesVO.setStatus((maxWtGalley >= actualGalleyWeight)?"Pass":"Fail");
		}
		loadingRulesVO.setResult("Weight of Galley:" + actualGalleyWeight + " " + standardWeightUnit + "\n" +
						  "Maximum Weight of Galley:" + maxWtGalley + " " + standardWeightUnit + "\n");
		loadingRulesVOList.add(loadingRulesVO);
			
		Set<GalleyBlock> galleyBlocks= galley.getGalleyBlocksForGalley(); 
		Double totGalleyBlockWeight= 0.0;
	   	Double minGalleyWeight=actualGalleyWeight;
	   	
		int i=0;
		if(galleyBlocks != null && galleyBlocks.size() != 0)
		{
			Double actualGalleyWeights[]= new Double[galleyBlocks.size()];
			String  galleyCode[]= new String[galleyBlocks.size()];
       		for(GalleyBlock galleyBlock : galleyBlocks)
	    	{
         		Galley assocGalley = galleyBlock.getGalleyByAssocGalleyId();
	    	   	
         		// Associated galleys are looked up in the same module as the galley being checked.
         		ModuleGalley assocmoduleGalley = moduleGalleyDAO.getModuleGalleyByModuleIdAndGalleyId(sessionContext, moduleGalley.getModule().getId(), assocGalley.getId());										
           		actualGalleyWeights[i] = calcWeightForGalleyBasedonPreference(sessionContext, assocmoduleGalley);
              	totGalleyBlockWeight = totGalleyBlockWeight+actualGalleyWeights[i];
              	minGalleyWeight = Math.min(minGalleyWeight, actualGalleyWeights[i]);
              	galleyCode[i]= assocGalley.getGalleyCode();
              	i=i+1;
        	}
			for (int m=0; m < actualGalleyWeights.length; m++) {
				// The average spans this galley and all i associated galleys, so it divides by
				// i+1. For example, with this galley at 100 and associated galleys at 80 and 120,
				// the average is 300/3 = 100, and the galley at 80 deviates by 20, giving 20%.
				Double avgWtOfGalley = (totGalleyBlockWeight + actualGalleyWeight)/(i+1);
				Double deviation = Math.abs( avgWtOfGalley - actualGalleyWeights[m]);
				Double calcTolerance = 0.0;
				// If every weight is zero the average is zero, so the division is skipped and the
				// tolerance stays 0.
				if (avgWtOfGalley != 0) {
					calcTolerance = (100 * deviation)/avgWtOfGalley;
					// Math.rint rounds halves to the even neighbour, so 12.5% becomes 12 and 13.5%
					// becomes 14.
					calcTolerance = Math.rint(calcTolerance);
				}
				
				LoadingRulesVO loadingRulesVO2 = new LoadingRulesVO();
				loadingRulesVO2.setRule("Galley Balancing Tolerance");
				loadingRulesVO2.setGalleyCode(galley.getGalleyCode());
				loadingRulesVO2.setGalleyName(galley.getGalleyName());
				loadingRulesVO2.setResult("Weight of Galley " + galley.getGalleyCode() + ":" + actualGalleyWeight + " " + standardWeightUnit
					   + "\nWeight of Galley " + galleyCode[m] + ": " + actualGalleyWeights[m] + " " + standardWeightUnit
					   + "\nTolerance: " + galley.getBlockWeightTolerancePc()
					   + "\nActual Tolerance: " + calcTolerance);
				 loadingRulesVO2.setStatus((galley.getBlockWeightTolerancePc() >= calcTolerance)?"Pass":"Fail");
				 loadingRulesVOList.add(loadingRulesVO2);
			}

			LoadingRulesVO loadingRulesVO3 = new LoadingRulesVO();
			loadingRulesVO3.setGalleyCode(galley.getGalleyCode());
			loadingRulesVO3.setGalleyName(galley.getGalleyName());
			loadingRulesVO3.setRule("Galley Balancing Max Block Weight ");
			loadingRulesVO3.setResult("Maximum Block Weight of Galley " + galley.getGalleyCode() + ":" + galley.getMaxBlockWeight() + " " + standardWeightUnit +"\n" +
					            "Total Block Weight:" + (totGalleyBlockWeight + actualGalleyWeight) + " " + standardWeightUnit);
			// The galley plus all associated galleys together must not exceed the galley's maximum
			// block weight. This rule is added only when the galley has blocks.
			loadingRulesVO3.setStatus((galley.getMaxBlockWeight()>= (totGalleyBlockWeight + actualGalleyWeight))?"Pass":"Fail");
			loadingRulesVOList.add(loadingRulesVO3);

		 
		}
		
		Set<StowageBay> stowageBaySet = galley.getStowageBaies();
		LoadingRulesVO loadingRulesVO4 = null;
		LoadingRulesVO loadingRulesVO5 = null;
		String linkedStowages = "";
		String failedStowages = "";

	   List<StowageBay> stowageBayLinkSet = new ArrayList<StowageBay>(0);
	   // The link strings are reset for each bay, so each linked-bay result describes only that
	   // bay.
	   for (StowageBay stowageBay : stowageBaySet) {
			linkedStowages = "";
			failedStowages = "";
			loadingRulesVO5 = new LoadingRulesVO();
			loadingRulesVO5.setGalleyCode(galley.getGalleyCode());
			loadingRulesVO5.setGalleyName(galley.getGalleyName());
			loadingRulesVO5.setStowageCode(stowageBay.getStowageBayNo());
			loadingRulesVO5.setStowageName(stowageBay.getStowageBayName());
			loadingRulesVO5.setRule("Linked Stowage Bays for Empty Ones");
			 
			ModuleStowage moduleStowage = moduleStowageDAO.findModuleStowage(stowageBay.getId(), galley.getId(), 
					  moduleGalley.getModule().getId(), sessionContext.getCarrierId());
			
			LoadingRulesVO loadingRulesVO6 = new LoadingRulesVO();
			loadingRulesVO6.setGalleyCode(galley.getGalleyCode());
			loadingRulesVO6.setGalleyName(galley.getGalleyName());
			loadingRulesVO6.setStowageCode(stowageBay.getStowageBayNo());
			loadingRulesVO6.setStowageName(stowageBay.getStowageBayName());
			loadingRulesVO6.setRule("Maximum Weight of Stowage");
			
			Double actualWtOfStowage = 0.0;
			// A bay with no module stowage in this module is treated as empty, with weight 0.
			if (moduleStowage != null) {
				actualWtOfStowage = calcWeightForStowageBasedonPreference(sessionContext, moduleStowage);
			}
			
			Double maxStowageWeight =  stowageBay.getWeightCapacity();
			if (stowageBay.getUom() != null) {
				maxStowageWeight = unitOfMeasureUtil.convert(maxStowageWeight, stowageBay.getUom().getAbbreviation(), standardWeightUnit);
			}

			loadingRulesVO6.setResult("Maximum Weight of Stowage "+ maxStowageWeight + " " + standardWeightUnit + 
					 "\nLoaded Contents Weight " + actualWtOfStowage + " " + standardWeightUnit);
			// A capacity of 0 means no limit, so the rule always passes.
			if (maxStowageWeight == 0.0) {
				loadingRulesVO6.setStatus("Pass");
			} else {
				loadingRulesVO6.setStatus((maxStowageWeight >= actualWtOfStowage)?"Pass":"Fail");
			}
			loadingRulesVOList.add(loadingRulesVO6);
			 
			//for split stowage bay
			if (stowageBay.getIsSplitBay().equals(1L) && moduleStowage != null) {
				loadingRulesVO4 = new LoadingRulesVO();
				loadingRulesVO4.setGalleyCode(galley.getGalleyCode());
				loadingRulesVO4.setGalleyName(galley.getGalleyName());
				loadingRulesVO4.setStowageCode(stowageBay.getStowageBayNo());
				loadingRulesVO4.setStowageName(stowageBay.getStowageBayName());
				loadingRulesVO4.setRule("Partial Filling of Split Bay ");
				loadingRulesVO4.setResult("One bay is filled " + stowageBay.getFillSplitBay() + 
									      ":" + galley.getMaxBlockWeight() +  "\n Total Block weight:" + totGalleyBlockWeight);
				int isStraddled = 0;
				if (moduleStowage.getIsStraddled() != null && moduleStowage.getIsStraddled().equals(1L)) {
					isStraddled = 1;
				}
				// The split-bay rule fails only when the bay must be filled one side first, has
				// stowage index 1, holds container contents and is not straddled. Every other case
				// passes.
				if (stowageBay.getFillSplitBay() != null && stowageBay.getFillSplitBay().equals(1L)) {
					if (stowageBay.getStowageIndex() != null && stowageBay.getStowageIndex().equals(1L)) {
						List<ModuleContents> moduleContentsList = getModuleContentDAO().findContainerModuleContentsByModuleStowage(sessionContext, moduleStowage.getId());
						if (moduleContentsList != null && moduleContentsList.size() > 0 && isStraddled != 1) {
							loadingRulesVO4.setStatus ("Fail");
						} else {
							loadingRulesVO4.setStatus ("Pass");
						}

					} else {
						loadingRulesVO4.setStatus ("Pass");
					}

				} else {
					loadingRulesVO4.setStatus ("Pass");
				}
				loadingRulesVOList.add(loadingRulesVO4);

				LoadingRulesVO loadingRulesVO7 = new LoadingRulesVO();
				loadingRulesVO7.setGalleyCode(galley.getGalleyCode());
				loadingRulesVO7.setGalleyName(galley.getGalleyName());
				loadingRulesVO7.setStowageCode(stowageBay.getStowageBayNo());
				loadingRulesVO7.setStowageName(stowageBay.getStowageBayName());
				loadingRulesVO7.setRule("Front and Rear Total Weight");

				Double wtFrontBay = calcWeightForStowageBasedonPreference(sessionContext, moduleStowage);
				ModuleStowage moduleStowageRear = null;
				// The rear half is the bay this one references. If it is missing or has no module
				// stowage, its weight counts as 0.
				if (stowageBay.getStowageBay() != null) {
					moduleStowageRear = moduleStowageDAO.findModuleStowage(stowageBay.getStowageBay().getId(),
							galley.getId(),
							moduleGalley.getModule().getId(), sessionContext.getCarrierId());
				}

				Double wtRearBay = 0.0;
				if (moduleStowageRear != null) {
					wtRearBay = calcWeightForStowageBasedonPreference(sessionContext, moduleStowageRear);
				}

				// Unlike the single-bay check, a zero front-and-rear limit is not treated as
				// unlimited, so any load above zero fails.
				Double stowageTotWeight = stowageBay.getSplitBayTotalWeight();
				if (stowageBay.getUom() != null) {
					stowageTotWeight = unitOfMeasureUtil.convert(stowageTotWeight, stowageBay.getUom().getAbbreviation(), standardWeightUnit);
				}

				loadingRulesVO7.setResult("Front and Rear Total Weight : " + (wtFrontBay + wtRearBay) + " " + standardWeightUnit
						+ "\nMax Front and Rear Total Weight :" + stowageTotWeight + " " + standardWeightUnit);
				loadingRulesVO7.setStatus((stowageTotWeight >= (wtFrontBay + wtRearBay)) ? "Pass" : "Fail");
				loadingRulesVOList.add(loadingRulesVO7);
			}
		
		 Double totStowageWeight= 0.0;
		 Double maxWtStowage = stowageBay.getStowageBlockMaxWeight();

		 Double minStowageWeight = maxWtStowage;
		 
		 Set<StowageBlock> stowageBlockSet = stowageBay.getStowageBlocksForStowageBay();
		 Double actualStowageWeights[] = null;
		 String stowageCode[] = null;
		int countOfStowagesAvail = 0;
		 List<ModuleStowage> moduleStowageList= new ArrayList<ModuleStowage>();
		 ModuleStowage assocmoduleStowage = null;
		if(stowageBlockSet != null && stowageBlockSet.size() != 0)
		{
		
			for(StowageBlock stowageBlock : stowageBlockSet)
			{
			   	StowageBay assocStowageBay = stowageBlock.getStowageBayByAssocStowageBay();
				   	
			   	assocmoduleStowage = moduleStowageDAO.findModuleStowage(assocStowageBay.getId(), galley.getId(),
					moduleGalley.getModule().getId(), sessionContext.getCarrierId());
		    	// Associated bays with no module stowage in this module are left out, so
		    	// countOfStowagesAvail can be smaller than the block set.
		    	if (assocmoduleStowage != null) {
		    		moduleStowageList.add(assocmoduleStowage);
		    		countOfStowagesAvail++;
		    	}
			}
			
			actualStowageWeights = new Double[countOfStowagesAvail];
			 stowageCode= new String[countOfStowagesAvail];
			for (int k= 0 ; k < countOfStowagesAvail; k++) {
				actualStowageWeights[k] = 0.0;
				actualStowageWeights[k] = calcWeightForStowageBasedonPreference(sessionContext, moduleStowageList.get(k));
				totStowageWeight = totStowageWeight + actualStowageWeights[k];
				minStowageWeight= Math.min(minStowageWeight, actualStowageWeights[k]);
				stowageCode[k] = moduleStowageList.get(k).getStowageBay().getStowageBayNo(); 
			}
			for (int m=0; m < actualStowageWeights.length; m++) {
				// The average covers only associated bays that have a module stowage, plus this
				// bay. For example, with this bay at 30 and found bays at 10 and 20, the average
				// is 60/3 = 20 and the bay at 10 gives 50%.
				Double avgWtOfStowage = (totStowageWeight + actualWtOfStowage)/(countOfStowagesAvail+1);
				Double deviation = Math.abs( avgWtOfStowage - actualStowageWeights[m]);
				Double calcTolerance = 0.0;
				if (avgWtOfStowage != 0) {
					calcTolerance = (100 * deviation)/avgWtOfStowage;
					calcTolerance = Math.rint(calcTolerance);
				}
				LoadingRulesVO loadingRulesVO2 = new LoadingRulesVO();
				loadingRulesVO2.setGalleyCode(galley.getGalleyCode());
				loadingRulesVO2.setGalleyName(galley.getGalleyName());
				loadingRulesVO2.setStowageCode(stowageBay.getStowageBayNo());
				loadingRulesVO2.setStowageName(stowageBay.getStowageBayName());
				loadingRulesVO2.setResult("Weight of Stowage " + stowageBay.getStowageBayNo() + ":" + actualWtOfStowage + " " + standardWeightUnit
					   + "\nWeight of Stowage   " + stowageCode[m] + ": " + actualStowageWeights[m] + " " + standardWeightUnit
					   + "\nTolerance: " + stowageBay.getBlockWeightTolerancePc()
					   + "\nActual Tolerance: " + calcTolerance);
				 // Pass or fail is decided against the galley's block weight tolerance percentage,
				 // and one result is added per associated bay found.
				 loadingRulesVO2.setStatus((galley.getBlockWeightTolerancePc() >= calcTolerance)?"Pass":"Fail");
				 loadingRulesVO2.setRule("Stowage Bay Tolerance");
				 loadingRulesVOList.add(loadingRulesVO2);
			}
		}
		
		//linked stowage bays must be loaded the same way as the current one: all filled if it is loaded, all empty if it is not
		
		if (stowageBay.getStowageIndex() != null && 
				stowageBay.getStowageIndex().longValue() == 2L) {
			// A bay with stowage index 2 looks up links through the bay it references, so both
			// halves of a split bay share one link set.
			stowageBayLinkSet = stowageBayDAO.findLinkedStowageBay(sessionContext, stowageBay.getStowageBay().getId(),
					stowageBay.getGalley().getAircraftLayout().getId());
		} else {
			stowageBayLinkSet = stowageBayDAO.findLinkedStowageBay(sessionContext, stowageBay.getId(),
					stowageBay.getGalley().getAircraftLayout().getId());
		}
		String status="Pass";
		Boolean isLoaded = true;
		// This bay counts as loaded only when its module stowage exists and holds at least one
		// content.
		if (moduleStowage != null &&
			moduleStowage.getModuleContents() != null &&
			moduleStowage.getModuleContents().size() != 0) {
			isLoaded = true;
		} else {
			isLoaded = false;
		}
		
		// Without a module stowage for this bay, no linked-bay rule is produced.
		if ( moduleStowage != null) {
			for (StowageBay stowageBayL : stowageBayLinkSet) {	
				
				ModuleStowage moduleStowageL = moduleStowageDAO.findModuleStowage(stowageBayL.getId(), stowageBayL.getGalley().getId(), 
						moduleStowage.getModule().getId(), sessionContext.getCarrierId());
				
				
				if (moduleStowageL!= null && 
						moduleStowageL.getModuleContents() != null &&
						moduleStowageL.getModuleContents().size() != 0) {
					// The first linked bay whose loading differs from this bay is recorded as
					// failed and ends the scan. Bays that matched before it stay listed as filled.
					if (isLoaded) {
						linkedStowages += moduleStowageL.getGalley().getGalleyCode() + "-" + stowageBayL.getStowageBayNo() + ",";
					} else {
						failedStowages += moduleStowageL.getGalley().getGalleyCode() + "-" + stowageBayL.getStowageBayNo() + ",";
						status="Fail";
						break;
					}
					
				} else {
					if (!isLoaded) {
						linkedStowages += stowageBayL.getGalley().getGalleyCode() + "-" + stowageBayL.getStowageBayNo() + ",";
					} else {
						failedStowages += stowageBayL.getGalley().getGalleyCode() + "-" + stowageBayL.getStowageBayNo() + ",";
						status="Fail";
						break;
					}
				}
			}
			
			// The rule is added only when the bay has links. Each scanned link goes into one of
			// the two strings, so this holds whenever the scan ran.
			if (stowageBayLinkSet.size() != 0 &&
				   ((linkedStowages != null && linkedStowages.length() > 0) ||
					 (failedStowages != null && failedStowages.length() > 0))) {

				loadingRulesVO5.setStatus(status);
				StringBuffer linkedStowageResult = new StringBuffer();
				if(!linkedStowages.equals("") && linkedStowages.length() > 0) {
					// The substring drops the trailing comma, so "G1-3,G2-4," is shown as
					// "G1-3,G2-4".
					linkedStowageResult.append("Linked Stowage Bay(s):" + linkedStowages.substring(0, linkedStowages.length()-1) + " filled.");
				}
				if(!failedStowages.equals("") && failedStowages.length() > 0) {
					linkedStowageResult.append("Linked Stowage Bay(s):" + failedStowages.substring(0, failedStowages.length()-1) + " not filled.");
				}
				loadingRulesVO5.setResult(linkedStowageResult.toString());
				loadingRulesVOList.add(loadingRulesVO5);
	
			}
		}
		
	   }
	   return loadingRulesVOList;
	}

}
