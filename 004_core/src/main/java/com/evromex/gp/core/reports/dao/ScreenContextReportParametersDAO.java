/*
 * Persistence contract for SCReportParameters that adds a lookup of every parameter row tied to a
 * screen context code.
 */
package com.evromex.gp.core.reports.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.SCReportParameters;

import java.util.Collection;

public interface ScreenContextReportParametersDAO extends GenericDAO<SCReportParameters, Long>{
	Collection<SCReportParameters> findParametersForScreenContext(String screenContextCode);
}
