/*
 * Data access contract for AircraftFamily entities keyed by Long ids, adding nothing to the
 * generic operations.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.AircraftFamily;

public interface AircraftFamilyDAO extends
		GenericDAO<AircraftFamily, Long> {

}
