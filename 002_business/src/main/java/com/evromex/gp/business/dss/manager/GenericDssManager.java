/*
 * Builds decision-support views by delegating each query to the injected GenericDssDAO and
 * returning its result unchanged, except for the overweight summary. That summary is fetched as a
 * four-level tree of OverWeightSummaryVO nodes (root, aircraft layout, product, stowage), and
 * calculateOverWeightSummary then rolls stowage-level overweight and empty counts and excess
 * weight up through each parent level. The DAOs are supplied through setters, and setGenericDssDAO
 * must be called before any query method runs.
 */
package com.evromex.gp.business.dss.manager;

import com.evromex.gp.business.common.dao.CarrierPreferenceDAO;
import com.evromex.gp.business.dss.dao.GenericDssDAO;
import com.evromex.gp.business.dss.vo.CompareProductVO;
import com.evromex.gp.business.dss.vo.OverWeightSummaryVO;
import com.evromex.gp.business.dss.vo.ViewModuleVO;
import com.evromex.gp.business.dss.vo.WeightGainSavingsSummaryVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.DssProductVrsnView;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class GenericDssManager extends AbstractManager{

	/**
	 * Every query method in this class calls this DAO, so a manager without it set fails on the
	 * first query.
	 */
	private GenericDssDAO genericDssDAO;
	/**
	 * Supplied through setCarrierPreferenceDAO and handed back by getCarrierPreferenceDAO.
	 */
	private CarrierPreferenceDAO carrierPreferenceDAO;

    public void setCarrierPreferenceDAO(CarrierPreferenceDAO carrierPreferenceDAO) {
        this.carrierPreferenceDAO = carrierPreferenceDAO;
    }

    /**
     * Passes the layout, container version and reference date straight to the DAO and returns its
     * list as is.
     */
    public List<ViewModuleVO> getViewModuleDetails(final SessionContext sessionContext,
			final Long aircraftLayoutId, final Long conatinerVrsnId, final Date refDate){
		return genericDssDAO.getViewModuleDetails(sessionContext, aircraftLayoutId, conatinerVrsnId, refDate);
	}
	
	/**
	 * @param sessionContext
	 * @param refDate1
	 * @param refDate2
	 * @param status
	 * @return
	 */
	public List<OverWeightSummaryVO> getOverWeightSummary(final SessionContext sessionContext,final Date refDate1, final Date refDate2, final String status, final Boolean isEmpty){
		// The DAO returns the tree of root, layout, product and stowage nodes with stowage weights
		// filled in but no roll-up totals yet.
		List<OverWeightSummaryVO> result = genericDssDAO.getOverWeightSummary(sessionContext, refDate1, refDate2, status,isEmpty);
		// Fills in the overweight and empty counts and excess weight at every level of the same
		// list in place; the returned reference is the list the DAO gave.
		result = calculateOverWeightSummary(result);
		return result;
	}
	
	/**
	 * get Products Details
	 * @param sessionContext
	 * @param refDate1
	 * @param refDate2
	 * @param status
	 * @param isEmpty
	 * @param aircraftLayoutId
	 * @return
	 */
	public List<OverWeightSummaryVO> getAllProductVrsns(final SessionContext sessionContext, final Date refDate1, final Date refDate2, final String status, final Boolean isEmpty, final Long aircraftLayoutId){
		// Returns the DAO's product version rows for one aircraft layout without any roll-up,
		// unlike getOverWeightSummary.
		return genericDssDAO.getAllProductVrsns(sessionContext, refDate1, refDate2, status, isEmpty, aircraftLayoutId);
	}
	
	/**
	 * Get Stowage Bay Details
	 * @param sessionContext
	 * @param refDate1
	 * @param refDate2
	 * @param status
	 * @param isEmpty
	 * @param productVrsnId
	 * @return
	 */
	public List<OverWeightSummaryVO> getAllStowageBays(final SessionContext sessionContext,final Date refDate1, final Date refDate2, final String status, final Boolean isEmpty,final Long productVrsnId){
		// Looks up stowage bays by productVrsnId and isEmpty alone; the dates and status given
		// here do not reach the DAO.
		return genericDssDAO.getAllStowageBays(sessionContext, productVrsnId,isEmpty);
	}
	
	/**
	 * Walks the tree depth first and adds each child's figures onto its parent, so totals build
	 * upward from stowage to product to layout to root. Counts and amounts are added to whatever
	 * the nodes already hold, so running it twice on the same list would double every total.
	 */
	private List<OverWeightSummaryVO> calculateOverWeightSummary(List<OverWeightSummaryVO> result){
		// A null or empty list is handed back untouched.
		if(result!=null && result.size()>0){
			for(OverWeightSummaryVO rootOverWeightSummaryVO:result){
				List<OverWeightSummaryVO> aircratLayoutOverWeightSummaryVOs = rootOverWeightSummaryVO.getChildren();
				if(aircratLayoutOverWeightSummaryVOs!=null){
					for(OverWeightSummaryVO aircraftLayoutOverWeightSummaryVO:aircratLayoutOverWeightSummaryVOs){
						List<OverWeightSummaryVO> productOverWeightSummaryVOs = aircraftLayoutOverWeightSummaryVO.getChildren();
						if(productOverWeightSummaryVOs!=null){
							for(OverWeightSummaryVO productOverWeightSummary:productOverWeightSummaryVOs){
								List<OverWeightSummaryVO> stowageOverWeightSummaryVOs = productOverWeightSummary.getChildren();
								if(stowageOverWeightSummaryVOs!=null){
									for(OverWeightSummaryVO stowageOverWeightSummaryVO:stowageOverWeightSummaryVOs){
										// Positive means spare capacity and negative means
										// overweight; with a max weight of 50 and a bay weight of
										// 62 this gives -12.
										Double amountOver = stowageOverWeightSummaryVO.getMaxWeight()-stowageOverWeightSummaryVO.getStowageBayWeight();
										// Only a negative difference counts, so a bay exactly at
										// its max weight is not overweight.
										if(amountOver<0){
											stowageOverWeightSummaryVO.setNoOfOverWeightStowages(1);
											productOverWeightSummary.setNoOfOverWeightStowages(productOverWeightSummary.getNoOfOverWeightStowages()+1);
											// Set to 1 as a flag rather than incremented, so a
											// product with several overweight bays still counts as
											// one overweight product when the check further down
											// reads it.
											productOverWeightSummary.setNoOfOverWeightProducts(1);
											// Stores the excess as a positive figure, so the -12
											// example records 12 on the bay and adds 12 to the
											// product.
											stowageOverWeightSummaryVO.setAmountOver(Math.abs(amountOver));
											productOverWeightSummary.setAmountOver(productOverWeightSummary.getAmountOver()+Math.abs(amountOver));
										}
										// A bay counts as empty either when its weight is zero or
										// when the DAO marked it with isEmpty 1, and it is counted
										// only once even if both hold.
										if(stowageOverWeightSummaryVO.getStowageBayWeight().equals(0D) || stowageOverWeightSummaryVO.getIsEmpty().equals(1L)){
											stowageOverWeightSummaryVO.setNoOfEmptyStowages(1);
											productOverWeightSummary.setNoOfEmptyStowages(productOverWeightSummary.getNoOfEmptyStowages()+1);
										}
										// Bays the DAO returned without a product version or
										// module take them from their parent product node, so each
										// bay row can be used on its own.
										if(stowageOverWeightSummaryVO.getProductVrsnId()==null)
										stowageOverWeightSummaryVO.setProductVrsnId(productOverWeightSummary.getId());
										if(stowageOverWeightSummaryVO.getModuleId()==null)
										stowageOverWeightSummaryVO.setModuleId(productOverWeightSummary.getModuleId());
										stowageOverWeightSummaryVO.setAircraftLayoutCode(aircraftLayoutOverWeightSummaryVO.getAircraftLayoutCode());
									}
								}
								if(productOverWeightSummary.getNoOfOverWeightProducts()==1){
									aircraftLayoutOverWeightSummaryVO.setNoOfOverWeightProducts(aircraftLayoutOverWeightSummaryVO.getNoOfOverWeightProducts()+1);
									aircraftLayoutOverWeightSummaryVO.setNoOfOverWeightStowages(aircraftLayoutOverWeightSummaryVO.getNoOfOverWeightStowages()+productOverWeightSummary.getNoOfOverWeightStowages());
								}
								// Empty-bay counts and excess weight go up to the layout for every
								// product, whether or not it is overweight.
								aircraftLayoutOverWeightSummaryVO.setNoOfEmptyStowages(aircraftLayoutOverWeightSummaryVO.getNoOfEmptyStowages()+productOverWeightSummary.getNoOfEmptyStowages());
								aircraftLayoutOverWeightSummaryVO.setAmountOver(aircraftLayoutOverWeightSummaryVO.getAmountOver()+productOverWeightSummary.getAmountOver());
								// The product's layout code is taken from the layout's fleet
								// value, while bays get the layout's own layout code.
								productOverWeightSummary.setAircraftLayoutCode(aircraftLayoutOverWeightSummaryVO.getFleet());
							}
						}
						// Runs after all of a layout's products are summed, so the root receives
						// that layout's complete totals.
						rootOverWeightSummaryVO.setNoOfOverWeightProducts(rootOverWeightSummaryVO.getNoOfOverWeightProducts()+aircraftLayoutOverWeightSummaryVO.getNoOfOverWeightProducts());
						rootOverWeightSummaryVO.setNoOfOverWeightStowages(rootOverWeightSummaryVO.getNoOfOverWeightStowages()+aircraftLayoutOverWeightSummaryVO.getNoOfOverWeightStowages());
						rootOverWeightSummaryVO.setNoOfEmptyStowages(rootOverWeightSummaryVO.getNoOfEmptyStowages()+aircraftLayoutOverWeightSummaryVO.getNoOfEmptyStowages());
						rootOverWeightSummaryVO.setAmountOver(rootOverWeightSummaryVO.getAmountOver()+aircraftLayoutOverWeightSummaryVO.getAmountOver());
					}
				}
			}
		}else{
			return result;
		}
		return result;
	}
	
	/**
	 * Weight gain and savings by container for two parts, passed straight to the DAO.
	 */
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryForContainer(final SessionContext sessioncontext,
			final String status,final Date refDate1, final Date refDate2,final Long gpPartId1,final Long gpPartId2,final String isSdlOn){
		return genericDssDAO.getWeightgainSummaryForContainer(sessioncontext, status, refDate1, refDate2, gpPartId1, gpPartId2,isSdlOn);
	}
	
	/**
	 * Returns the DAO's comparison of two product versions over noOfDays from refdate, keyed as
	 * the DAO builds it.
	 */
	public Map<String,List<CompareProductVO>> getProductComparisonSummary(final SessionContext sessioncontext,final Long productAVrsnId,final Long productBVrsnId,final Date refdate,final int noOfDays,final String partNos, final String stationAcode,final String stationBcode,Boolean ischeked){
		return genericDssDAO.getProductComparisonSummary(sessioncontext, productAVrsnId, productBVrsnId, refdate,noOfDays, partNos, stationAcode,stationBcode,ischeked);
	}
	
	/**
	 * Passes the part, exchange, two products and stations, the date window and isAll through to
	 * the DAO and returns its map unchanged.
	 */
	public Map<String,Object> getProductSummaryDetails(final SessionContext sessioncontext,
			final String partNo, final String exchange, final Long productAid, final Long productBid,final String stationACode, 
			final String stationBCode,final Date startDate, final Long noOfDays,final Boolean isAll){
		return genericDssDAO.getProductSummaryDetails(sessioncontext, partNo, exchange, productAid, productBid, stationACode, stationBCode, startDate, noOfDays, isAll);
	}

	public List<DssProductVrsnView> dssGetProductVrsns(final SessionContext sessioncontext,final String catererStaionCode,final Date startDate,final Date totalDate){
		return genericDssDAO.dssGetProductVrsns(sessioncontext, catererStaionCode, startDate, totalDate);
	};

	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryForParts(final SessionContext sessioncontext,
			final String status,final Date refDate1, final Date refDate2,final Long gpPartId1,final Long gpPartId2,final String isSdlOn){
		return genericDssDAO.getWeightgainSummaryForParts(sessioncontext, status, refDate1, refDate2, gpPartId1, gpPartId2,isSdlOn);
	}

	public GenericDssDAO getGenericDssDAO() { return genericDssDAO; }
	public void setGenericDssDAO(GenericDssDAO genericDssDAO) { this.genericDssDAO = genericDssDAO; }

	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryProductVrsns(final SessionContext sessioncontext,final String status,final Date refDate1, final Date refDate2,final Long gpPartId1,final Long gpPartId2,final Long aircraftLayoutId,final String isSdlOn){
		return genericDssDAO.getWeightgainSummaryProductVrsns(sessioncontext, status, refDate1, refDate2, gpPartId1, gpPartId2, aircraftLayoutId,isSdlOn);
	}
	/**
	 * Same parameters as getWeightgainSummaryProductVrsns but served by the DAO's part-tab query.
	 */
	public List<WeightGainSavingsSummaryVO> getWeightgainSummaryProductVrsnsForPartTab(final SessionContext sessioncontext,final String status,final Date refDate1, final Date refDate2,final Long gpPartId1,final Long gpPartId2,final Long aircraftLayoutId,final String isSdlOn){
		return genericDssDAO.getWeightgainSummaryProductVrsnsForPartTab(sessioncontext, status, refDate1, refDate2, gpPartId1, gpPartId2, aircraftLayoutId,isSdlOn);
	}

	public CarrierPreferenceDAO getCarrierPreferenceDAO() { return carrierPreferenceDAO; }
}
