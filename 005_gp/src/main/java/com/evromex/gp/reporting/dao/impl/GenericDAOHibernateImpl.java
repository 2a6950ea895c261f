package com.evromex.gp.reporting.dao.impl;

import com.evromex.gp.reporting.dao.GenericDAO;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * Hibernate implementation of GenericDAO. The persistent class is the type argument of the
 * subclass; the session is the one bound to the current transaction of the injected session
 * factory.
 */
public class GenericDAOHibernateImpl<T> implements GenericDAO<T> {

	private final Class<T> persistentClass;

	private SessionFactory sessionFactory;

	@SuppressWarnings("unchecked")
	public GenericDAOHibernateImpl() {
		Type type = getClass().getGenericSuperclass();
		while (type instanceof Class && type != Object.class) {
			type = ((Class<?>) type).getGenericSuperclass();
		}
		this.persistentClass = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	protected Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	/**
	 * Null when no entity has the id.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public T findById(Long id) {
		return (T) getSession().get(persistentClass, id);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<T> findAll() {
		return getSession().createCriteria(persistentClass).list();
	}

	/**
	 * Copies the state of the given (possibly detached) entity onto the persistent one and returns
	 * that.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public T update(T entity) {
		return (T) getSession().merge(entity);
	}

	@Override
	public void delete(T entity) {
		getSession().delete(entity);
	}

	/**
	 * Goes through delete(T), so subclasses that clean up before deleting do so here too.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void deleteById(Long id) {
		delete((T) getSession().load(persistentClass, id));
	}

	@Override
	public void save(T entity) {
		getSession().save(entity);
	}

	/**
	 * Saves a new entity or merges a detached one; the returned instance is the persistent one.
	 */
	@Override
	public T saveOrUpdate(T entity) {
		return update(entity);
	}
}
