/*
 * Adds a lookup of the carrier's default ServiceCode to the generic DAO operations keyed by Long.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ServiceCode;

public interface ServiceCodeDAO extends GenericDAO<ServiceCode, Long> {

	ServiceCode findServiceCodeByEntityIdDefault(SessionContext sc);
}
