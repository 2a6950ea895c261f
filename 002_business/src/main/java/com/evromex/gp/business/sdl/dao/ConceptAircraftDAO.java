/*
 * Declares concept-aircraft data access: generic CRUD plus a lookup by concept id that also takes
 * the session context.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ConceptAircraft;

import java.util.List;

public interface ConceptAircraftDAO extends GenericDAO<ConceptAircraft, Long> {
	public List<ConceptAircraft> findConceptAircrafts(SessionContext sessionContext, Long conceptId);
}
