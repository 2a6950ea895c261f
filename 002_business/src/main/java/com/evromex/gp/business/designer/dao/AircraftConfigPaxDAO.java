/*
 * Data access contract for AircraftConfigPax entities keyed by Long ids, adding nothing to the
 * generic operations.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.AircraftConfigPax;

public interface AircraftConfigPaxDAO extends GenericDAO<AircraftConfigPax, Long> {
}
