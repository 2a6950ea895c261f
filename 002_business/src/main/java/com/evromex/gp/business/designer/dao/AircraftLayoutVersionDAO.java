/*
 * Second data access contract over AircraftLayout entities, separate from AircraftLayoutDAO, with
 * only generic operations.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.AircraftLayout;

public interface AircraftLayoutVersionDAO extends GenericDAO<AircraftLayout, Long> {

}
