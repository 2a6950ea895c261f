/*
 * Declares the queries behind station comparison. Each of the five methods takes the caller's
 * SessionContext and a CompareStationParamsVO and returns a list of CompareStationResultVO. Each
 * declares both Spring's unchecked DataAccessException and the checked SQLException, so callers
 * must catch or rethrow SQLException.
 */
package com.evromex.gp.business.dss.dao;

import com.evromex.gp.business.dss.vo.CompareStationParamsVO;
import com.evromex.gp.business.dss.vo.CompareStationResultVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.GenericDomainObject;

import java.sql.SQLException;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Extends GenericDAO typed on GenericDomainObject with Long keys, so the generic operations work
 * on that base type.
 */
public interface CompareStationDAO extends GenericDAO<GenericDomainObject, Long> {

	public List<CompareStationResultVO> searchStations(SessionContext context, CompareStationParamsVO criteria) throws DataAccessException, SQLException;
	public List<CompareStationResultVO> findProductFlowDetails(SessionContext context, CompareStationParamsVO criteria) throws DataAccessException, SQLException;
	public List<CompareStationResultVO> findProductExchange(SessionContext context, CompareStationParamsVO criteria) throws DataAccessException, SQLException;
	public List<CompareStationResultVO> findProductSummary(SessionContext context, CompareStationParamsVO criteria) throws DataAccessException, SQLException;
	public List<CompareStationResultVO> findStowageExchange(SessionContext context, CompareStationParamsVO criteria) throws DataAccessException, SQLException;

}
