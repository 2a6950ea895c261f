/*
 * Contract for finding a report parameters record by its code within one report group.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.SCReportParameters;

public interface SCReportParametersDAO extends GenericDAO<SCReportParameters, Long>{

	public SCReportParameters findReportGroupParametersByCode(String code, Long reportGroupId);
}
