/*
 * Implements EntityTypeDAO on the generic Hibernate DAO, resolving a code to one EntityType
 * through a named query.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.EntityType;

import org.hibernate.Query;

/**
 * The Class EntityTypeDAOImpl provides the Data Access Object implementation for
 * the Entity Type domain object.
 * 
 */
@SuppressWarnings("unchecked")
public class EntityTypeDAOImpl extends GenericHibernateDAOImpl<EntityType, Long> implements EntityTypeDAO {

	private final String FIND_ENTITYTYPE_BY_CODE = "find.by.entityTypeCode";

	@Override
	public EntityType findEntityTypeByCode(SessionContext sessionContext, String entityTypeCode) {

		Query query = getSession().getNamedQuery(this.FIND_ENTITYTYPE_BY_CODE);
		query.setString("entityTypeCode", entityTypeCode);
		// uniqueResult gives null when no row matches and throws NonUniqueResultException when
		// more than one does.
		return (EntityType) query.uniqueResult();
	}

}
