/*
 * Hibernate-backed AircraftTailRegistration data access whose operations all come from the generic
 * Hibernate base class, with no members of its own.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.AircraftTailRegistration;

public class AircraftTailRegistrationDAOImpl extends
		GenericHibernateDAOImpl<AircraftTailRegistration, Long> implements
		AircraftTailRegistrationDAO {
}
