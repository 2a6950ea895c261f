/*
 * Hibernate-backed AircraftFamily data access whose operations all come from the generic Hibernate
 * base class.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.AircraftFamily;

public class AircraftFamilyDAOImpl extends
		GenericHibernateDAOImpl<AircraftFamily, Long> implements
		AircraftFamilyDAO {

}
