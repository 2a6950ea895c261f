/*
 * Declares concept-contents data access: generic CRUD, listing one concept's contents, and a
 * lookup by service type, class of service, quantity and concept for uniqueness checks.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ConceptContents;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface ConceptContentsDAO extends GenericDAO<ConceptContents, Long> {
	public List<ConceptContents> findAllConceptContents(SessionContext sessionContext, Long conceptId)
			throws DataAccessException;

	public List<ConceptContents> checkUniqueClassAndQty(SessionContext sessionContext, Long serviceTypeId,
                                                        Long classOfSvcId, Long qty, Long conceptId)
			throws DataAccessException;

}
