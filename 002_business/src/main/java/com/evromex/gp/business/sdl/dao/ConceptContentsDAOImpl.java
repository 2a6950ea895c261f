/*
 * Runs two named Hibernate queries, resolved by name from the mapping configuration, and returns
 * their raw result lists. Each binds the session's carrier id plus the caller's ids. Every bind
 * uses setLong, which takes a primitive, so a null argument unboxes and throws
 * NullPointerException before the query runs.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ConceptContents;

import java.util.List;

import org.hibernate.Query;
import org.springframework.dao.DataAccessException;

public class ConceptContentsDAOImpl extends GenericHibernateDAOImpl<ConceptContents, Long> implements ConceptContentsDAO {

	private static final String GET_CONCEPT_CONTENTS = "getConceptContents";
	private static final String GET_UNIQUE_CLASS_QTY_CONCEPT_CONTENTS = "getUniqueClassAndQtyFromConceptContents";

	public List<ConceptContents> findAllConceptContents(SessionContext sessionContext, Long conceptId) throws DataAccessException {
		List<ConceptContents> conceptContentList = null;
		Query queryList = getSession().getNamedQuery(GET_CONCEPT_CONTENTS);
		queryList.setLong("carrierId", sessionContext.getCarrierId());
		queryList.setLong("conceptId", conceptId);
		conceptContentList = queryList.list();
		return conceptContentList;
	}

	/**
	 * The matching rule lives in the named query's definition. This method only binds five
	 * parameters, and each must match a named parameter there or Hibernate rejects the bind.
	 */
	public List<ConceptContents> checkUniqueClassAndQty(SessionContext sessionContext, Long serviceTypeId,
                                                        Long classOfSvcId, Long qty, Long conceptId) throws DataAccessException {
		List<ConceptContents> conceptContentList = null;
		Query queryList = getSession().getNamedQuery(GET_UNIQUE_CLASS_QTY_CONCEPT_CONTENTS);
		queryList.setLong("carrierId", sessionContext.getCarrierId());
		queryList.setLong("serviceTypeId", serviceTypeId);
		queryList.setLong("classOfSvcId", classOfSvcId);
		queryList.setLong("qty", qty);
		queryList.setLong("conceptId", conceptId);
		conceptContentList = queryList.list();
		return conceptContentList;

	}
}
