/*
 * Hibernate-backed AircraftConfig data access whose operations all come from the generic Hibernate
 * base class.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.AircraftConfig;

public class AircraftConfigDAOImpl extends GenericHibernateDAOImpl<AircraftConfig, Long>implements AircraftConfigDAO {

}
