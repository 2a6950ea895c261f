/*
 * Declares concept-type data access: generic CRUD plus a lookup of the default concept type.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ConceptType;

public interface ConceptTypeDAO extends GenericDAO<ConceptType, Long> {

	public ConceptType findConceptTypeByEntityIdDefault(SessionContext sc);
}
