/*
 * Wraps CompareStationDAO for station comparison searches. Each method forwards the session
 * context and the parameter object to the matching DAO method and returns its list. A null
 * parameter object skips the DAO and returns null. Any exception from the DAO, including runtime
 * ones, is rethrown as DecisionSupportSystemException with an operation-specific error code and
 * the original as its cause.
 */
package com.evromex.gp.business.dss.manager;

import com.evromex.gp.business.dss.dao.CompareStationDAO;
import com.evromex.gp.business.dss.exception.DecisionSupportSystemException;
import com.evromex.gp.business.dss.vo.CompareStationParamsVO;
import com.evromex.gp.business.dss.vo.CompareStationResultVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.manager.AbstractManager;

import java.util.List;

public class CompareStationManager extends AbstractManager {

	/**
	 * Injected through setCompareStationDAO; the methods read this field directly, so if it is
	 * unset, the resulting NullPointerException is caught and rethrown as the wrapped exception.
	 */
	private CompareStationDAO compareStationDAO;
	
	public CompareStationDAO getCompareStationDAO() {
		return compareStationDAO;
	}

	public void setCompareStationDAO(CompareStationDAO compareStationDAO) {
		this.compareStationDAO = compareStationDAO;
	}
	
	public List<CompareStationResultVO> searchStations(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException {
		
		List<CompareStationResultVO> compareStationResultVOList = null;
		
		// Callers must handle a null result here, which means no search ran at all.
		if (compareStationParamsVO != null) {
			try {
				compareStationResultVOList = compareStationDAO.searchStations(sessionContext, compareStationParamsVO);
			} catch (Exception ex) {
				// Message parameters are null, so the error code alone identifies the failure,
				// with the cause chained for its details.
				throw new DecisionSupportSystemException("STATION_SEARCH_FAILED", null, ex);
			}
		}
		
		return compareStationResultVOList;
	}
	
	/**
	 * Follows the same null check and wrapping as searchStations; only the DAO method and error
	 * code differ, and the same holds for the methods below.
	 */
	public List<CompareStationResultVO> findProductFlowDetails(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException {
		
		List<CompareStationResultVO> compareStationResultVOList  = null;
		
		if (compareStationParamsVO != null) {
			try {
				compareStationResultVOList = compareStationDAO.findProductFlowDetails(sessionContext, compareStationParamsVO);
			} catch (Exception ex) {
				throw new DecisionSupportSystemException("PRODUCTFLOW_DETAILS_FETCH_FAILED", null, ex);
			}
		}
		
		return compareStationResultVOList;
	}
	
	public List<CompareStationResultVO> findProductExchange(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException {
		
		List<CompareStationResultVO> compareStationResultVOList  = null;
		
		if (compareStationParamsVO != null) {
			try {
				compareStationResultVOList = compareStationDAO.findProductExchange(sessionContext, compareStationParamsVO);
			} catch (Exception ex) {
				throw new DecisionSupportSystemException("PRODUCT_EXCHANGE_DETAILS_FETCH_FAILED", null, ex);
			}
		}
		
		return compareStationResultVOList;
	}
	
	public List<CompareStationResultVO> findProductSummary(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException {
		
		List<CompareStationResultVO> compareStationResultVOList  = null;
		
		if (compareStationParamsVO != null) {
			try {
				compareStationResultVOList = compareStationDAO.findProductSummary(sessionContext, compareStationParamsVO);
			} catch (Exception ex) {
				throw new DecisionSupportSystemException("PRODUCT_SUMMARY_DETAILS_FETCH_FAILED", null, ex);
			}
		}
		
		return compareStationResultVOList;
	}
	
	public List<CompareStationResultVO> findStowageExchange(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException {
		
		List<CompareStationResultVO> compareStationResultVOList  = null;
		
		if (compareStationParamsVO != null) {
			try {
				compareStationResultVOList = compareStationDAO.findStowageExchange(sessionContext, compareStationParamsVO);
			} catch (Exception ex) {
				// Failures here use the same error code as findProductSummary.
				throw new DecisionSupportSystemException("PRODUCT_SUMMARY_DETAILS_FETCH_FAILED", null, ex);
			}
		}
		
		return compareStationResultVOList;
	}
}
