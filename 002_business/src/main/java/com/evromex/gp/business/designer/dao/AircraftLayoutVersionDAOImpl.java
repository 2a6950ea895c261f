/*
 * Hibernate-backed data access for AircraftLayout entities whose operations all come from the
 * generic Hibernate base class, with no members of its own.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.AircraftLayout;

public class AircraftLayoutVersionDAOImpl extends
		GenericHibernateDAOImpl<AircraftLayout, Long> implements
		AircraftLayoutVersionDAO {

}
