/*
 * Implements the station comparison service by passing every call, unchanged, to a
 * CompareStationManager held in a field. The manager must be set through the setter before any
 * call; while it is unset, each method throws NullPointerException. Results from the manager are
 * returned as they are, and any DecisionSupportSystemException propagates without caching or
 * translation.
 */
package com.evromex.gp.business.dss.service;

import com.evromex.gp.business.dss.exception.DecisionSupportSystemException;
import com.evromex.gp.business.dss.manager.CompareStationManager;
import com.evromex.gp.business.dss.vo.CompareStationParamsVO;
import com.evromex.gp.business.dss.vo.CompareStationResultVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.service.AbstractService;

import java.util.List;

public class CompareStationServiceImpl extends AbstractService implements CompareStationService {
	/**
	 * Injected through setCompareStationManager; nothing in this class creates it.
	 */
	private CompareStationManager compareStationManager;
	
	public CompareStationManager getCompareStationManager() {
		return compareStationManager;
	}
	public void setCompareStationManager(CompareStationManager compareStationManager) {
		this.compareStationManager = compareStationManager;
	}
	
	@Override
	public List<CompareStationResultVO> searchStations(SessionContext sessionContext, CompareStationParamsVO sorParamsVO) throws DecisionSupportSystemException {
		// Passes sorParamsVO on as the manager's second argument without checking it for null.
		return compareStationManager.searchStations(sessionContext, sorParamsVO);
	}
	@Override
	public List<CompareStationResultVO> findProductFlowDetails(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException {
		return compareStationManager.findProductFlowDetails(sessionContext, compareStationParamsVO);
	}
	@Override
	public List<CompareStationResultVO> findProductExchange(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException {
		return compareStationManager.findProductExchange(sessionContext, compareStationParamsVO);
	}
	@Override
	public List<CompareStationResultVO> findProductSummary(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException {
		return compareStationManager.findProductSummary(sessionContext, compareStationParamsVO);
	}
	/**
	 * Implements the interface method like the ones above and forwards to the manager's
	 * findStowageExchange in the same way.
	 */
	public List<CompareStationResultVO> findStowageExchange(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException {
		return compareStationManager.findStowageExchange(sessionContext, compareStationParamsVO);
	}
}
