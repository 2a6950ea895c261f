/*
 * Data access contract for AircraftTailRegistration entities keyed by Long ids, adding nothing to
 * the generic operations.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.AircraftTailRegistration;

public interface AircraftTailRegistrationDAO extends GenericDAO<AircraftTailRegistration, Long> {

}
