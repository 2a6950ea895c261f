/*
 * Adds a lookup of the carrier's default ServiceCategory to the generic DAO operations keyed by
 * Long.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ServiceCategory;

public interface ServiceCategoryDAO extends GenericDAO<ServiceCategory, Long> {

	ServiceCategory findServiceCategoryByEntityIdDefault(SessionContext sc);
}
