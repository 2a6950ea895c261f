/*
 * Implements the concept-aircraft lookup with a Hibernate Criteria query on the entity class,
 * filtered by concept id and the session's carrier id.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ConceptAircraft;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class ConceptAircraftDAOImpl extends
		GenericHibernateDAOImpl<ConceptAircraft, Long> implements
		ConceptAircraftDAO {

	public List<ConceptAircraft> findConceptAircrafts(SessionContext sessionContext, Long conceptId) {
		Criteria crit = getSession().createCriteria(getPersistentClass());

		// Aliases default to inner joins, so rows without a concept or an aircraft layout drop
		// out. The alias also makes concept.id usable in the restriction.
		crit.createAlias("concept", "concept");
		crit.createAlias("aircraftLayout", "aircraftLayout");
		crit.add(Restrictions.eq("concept.id", conceptId));
		crit.add(Restrictions.eq("carrierId", sessionContext.getCarrierId()));

		return crit.list();
	}
}
