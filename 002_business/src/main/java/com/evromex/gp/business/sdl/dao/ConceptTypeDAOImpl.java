/*
 * Finds the default concept type through a named Hibernate query, binding the isDefault flag to 1
 * and the session's carrier id.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ConceptType;

import org.hibernate.Query;

public class ConceptTypeDAOImpl extends GenericHibernateDAOImpl<ConceptType, Long> implements ConceptTypeDAO {

	private static final Long IS_DEFAULT = 1L;
	private static final String IS_DEFAULT_PROPERTY = "isDefault";
	private static final String FIND_CONCEPT_TYPE_BY_ISDEFAULT = "find.conceptType.by.isDefault";

	@Override
	public ConceptType findConceptTypeByEntityIdDefault(SessionContext sc) {
		ConceptType conceptType = null;

		Query query = getSession().getNamedQuery(FIND_CONCEPT_TYPE_BY_ISDEFAULT);
		query.setLong(IS_DEFAULT_PROPERTY, IS_DEFAULT);
		query.setLong("carrierId", sc.getCarrierId());
		// uniqueResult yields null when no row matches and throws when more than one does, so each
		// carrier may hold at most one default.
		conceptType = (ConceptType) query.uniqueResult();

		return conceptType;
	}
}
