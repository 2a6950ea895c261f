/*
 * Decides whether a report parameter type is in use by counting its references, first among report
 * group parameters and then among report parameters, returning true at the first count above zero
 * and false only when both counts are zero.
 */
package com.evromex.gp.reporting.dao.impl;

import com.evromex.gp.reporting.dao.ParameterTypeDAO;
import com.evromex.gp.reporting.entity.persistent.ReportParameterType;

public class ParameterTypeDAOHibernateImpl extends GenericDAOHibernateImpl<ReportParameterType> implements ParameterTypeDAO {

	@Override
	public boolean isParameterUsed(Long id) {
				
		// A count query always returns one row; casting to Number keeps the check independent of
		// the exact numeric type Hibernate produces.
		Number count = (Number) getSession().createQuery("select count(cp) from ReportGroupParameter cp where cp.parameterType.id = :id ")
					.setParameter("id", id)
					.uniqueResult();
		
		if (count.intValue()>0) {
			return true;
		}
		
		// Reached only when no group parameter uses the type; e.g. 0 group references and 2 report
		// parameters still returns true.
		count = (Number) getSession().createQuery("select count(rp) from ReportParameter rp where rp.type.id = :id ")
		.setParameter("id", id)
		.uniqueResult();

		if (count.intValue()>0) {
			return true;
		}
		
		return false;
		
	}

}
