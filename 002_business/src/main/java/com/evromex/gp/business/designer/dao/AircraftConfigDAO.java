/*
 * Data access contract for AircraftConfig entities keyed by Long ids, adding nothing to the
 * generic operations.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.AircraftConfig;

public interface AircraftConfigDAO extends GenericDAO<AircraftConfig, Long> {
}
