/*
 * Hibernate-backed AircraftConfigPax data access whose operations all come from the generic
 * Hibernate base class, with no members of its own.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.AircraftConfigPax;

public class AircraftConfigPaxDAOImpl extends
		GenericHibernateDAOImpl<AircraftConfigPax, Long> implements
		AircraftConfigPaxDAO {

}
