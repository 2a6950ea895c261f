/*
 * Finds a carrier's default ServiceCategory by running a named query with isDefault bound to 1 and
 * carrierId taken from the session context.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ServiceCategory;

import org.hibernate.Query;

public class ServiceCategoryDAOImpl extends GenericHibernateDAOImpl<ServiceCategory, Long> implements ServiceCategoryDAO{
    /**
     * Value bound to the isDefault parameter through setLong.
     */
    private static final Long IS_DEFAULT = 1L;
    private static final String IS_DEFAULT_PROPERTY = "isDefault";
    private static final String FIND_SERVICE_CATEGORY_BY_ISDEFAULT = "find.serviceCategory.by.isDefault";
 
	@Override
	public ServiceCategory findServiceCategoryByEntityIdDefault(SessionContext sc) {
		ServiceCategory serviceCategory = null;
		
		Query query = getSession().getNamedQuery(FIND_SERVICE_CATEGORY_BY_ISDEFAULT);
		query.setLong(IS_DEFAULT_PROPERTY, IS_DEFAULT);
		query.setLong("carrierId", sc.getCarrierId());
		// Null when the carrier has no default category; uniqueResult() throws if more than one
		// row matches.
		serviceCategory = (ServiceCategory) query.uniqueResult();
		return serviceCategory;
	}

}
