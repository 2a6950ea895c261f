/*
 * Adds a check of whether a report parameter type is still referenced.
 */
package com.evromex.gp.reporting.dao;

import com.evromex.gp.reporting.entity.persistent.ReportParameterType;

public interface ParameterTypeDAO extends GenericDAO<ReportParameterType> {
	
	public boolean isParameterUsed(Long id); 

}
