/*
 * Finds a carrier's default ServiceCode with a named query, binding isDefault to 1 and carrierId
 * from the session context.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ServiceCode;

import org.hibernate.Query;

public class ServiceCodeDAOImpl extends GenericHibernateDAOImpl<ServiceCode, Long> implements ServiceCodeDAO{
    private static final Long IS_DEFAULT = 1L;
    private static final String IS_DEFAULT_PROPERTY = "isDefault";
    private static final String FIND_SERVICE_CODE_BY_ISDEFAULT = "find.serviceCode.by.isDefault";
 
	@Override
	public ServiceCode findServiceCodeByEntityIdDefault(SessionContext sc) {
		ServiceCode serviceCode = null;
		
		Query query = getSession().getNamedQuery(FIND_SERVICE_CODE_BY_ISDEFAULT);
		query.setLong(IS_DEFAULT_PROPERTY, IS_DEFAULT);
		query.setLong("carrierId", sc.getCarrierId());
		// Null when the carrier has no default code; uniqueResult() throws if more than one row
		// matches.
		serviceCode = (ServiceCode) query.uniqueResult();
		return serviceCode;
	}

}
