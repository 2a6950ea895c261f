/*
 * Finds a carrier's default GPServiceType with a named query that binds isDefault to 1 and
 * carrierId from the session context. It also gives the generic base class the exact mapped name
 * of the code property.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.GPServiceType;

import org.hibernate.Query;

public class ServiceTypeDAOImpl extends GenericHibernateDAOImpl<GPServiceType, Long> implements ServiceTypeDAO{
    private static final Long IS_DEFAULT = 1L;
    private static final String IS_DEFAULT_PROPERTY = "isDefault";
    private static final String FIND_SERVICE_TYPE_BY_ISDEFAULT = "find.serviceType.by.isDefault";
 
	@Override
	public GPServiceType findGPServiceTypeByEntityIdDefault(SessionContext sc) {
		GPServiceType serviceType = null;
		
		Query query = getSession().getNamedQuery(FIND_SERVICE_TYPE_BY_ISDEFAULT);
		query.setLong(IS_DEFAULT_PROPERTY, IS_DEFAULT);
		query.setLong("carrierId", sc.getCarrierId());
		// Null when the carrier has no default type; uniqueResult() throws if more than one row
		// matches.
		serviceType = (GPServiceType) query.uniqueResult();
		return serviceType;
	}

	/**
	 * Overrides the base class hook for the code property name, returning a fixed string whose
	 * case must match the mapping.
	 */
	@Override
	protected String getCodeProperty() {
		// the mapped code property: the generic name "GPServiceTypeCode" is no property of the mapping
		return "gPServiceTypeCode";
	}

}
