/*
 * Declares the station comparison operations: a station search and four lookups. Each takes the
 * caller's session and one CompareStationParamsVO and returns a list of CompareStationResultVO.
 * Every operation declares DecisionSupportSystemException, so callers must handle that checked
 * type.
 */
package com.evromex.gp.business.dss.service;

import com.evromex.gp.business.dss.exception.DecisionSupportSystemException;
import com.evromex.gp.business.dss.vo.CompareStationParamsVO;
import com.evromex.gp.business.dss.vo.CompareStationResultVO;
import com.evromex.gp.core.SessionContext;

import java.util.List;

public interface CompareStationService {
	/**
	 * The parameter is named sorParamsVO here but has the same type as in the other four methods.
	 */
	List<CompareStationResultVO> searchStations(SessionContext sessionContext, CompareStationParamsVO sorParamsVO) throws DecisionSupportSystemException;
	List<CompareStationResultVO> findProductFlowDetails(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException;
	List<CompareStationResultVO> findProductExchange(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException;
	List<CompareStationResultVO> findProductSummary(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException;
	List<CompareStationResultVO> findStowageExchange(SessionContext sessionContext, CompareStationParamsVO compareStationParamsVO) throws DecisionSupportSystemException;
}
