package com.evromex.gp.core.dao;

import java.io.Serializable;

import org.hibernate.SessionFactory;
import org.hibernate.metadata.ClassMetadata;

/**
 * Loads a persistent object by entity name and id for the client, in the session of the current
 * transaction.
 */
public class BlazedsDAOImpl implements BlazedsDAO {

	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * A number sent for a Long id (AMF sends Integer or Double) is read as a Long.
	 */
	public Object loadDomainObject(String entityName, Serializable id) {
		ClassMetadata metadata = sessionFactory.getClassMetadata(entityName);
		if (id instanceof Number && metadata != null
				&& Long.class.equals(metadata.getIdentifierType().getReturnedClass())) {
			id = ((Number) id).longValue();
		}
		return sessionFactory.getCurrentSession().get(entityName, id);
	}
}
