package com.evromex.gp.core.dao;

import com.evromex.gp.core.SessionContext;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Session;

/**
 * Generic data access for one persistent class T keyed by ID.
 */
public interface GenericDAO<T, ID extends Serializable> {

	Class<T> getPersistentClass();

	Session getSession();

	/**
	 * Loads the object; with lock the row is read with an upgrade lock.
	 */
	T findById(ID id, boolean lock);

	T getById(ID id);

	List<T> findAll();

	List<T> findAll(Long carrierId);

	List<T> findByCode(String codeProperty, String code, Long carrierId);

	List<T> findByExample(T exampleInstance, String[] excludeProperty);

	/**
	 * Stamps the carrier and the audit fields from the session context and saves the object.
	 */
	ID insert(SessionContext sessionContext, T entity);

	T update(T entity);

	T update(SessionContext sessionContext, T entity);

	/**
	 * With refresh, the update is flushed and the object is read back from the database.
	 */
	T update(SessionContext sessionContext, T entity, boolean refresh);

	/**
	 * Stamps the updater before a delete, so the row's last update names who deleted it.
	 */
	void updateBeforeDelete(SessionContext sessionContext, T entity);

	void delete(T entity);

	void delete(ID id);

	/**
	 * The codes of the given objects, comma separated.
	 */
	String getKeyColumnValues(Long[] entityIds);

	/**
	 * The values of the properties "&lt;class&gt;&lt;suffix&gt;" (webTemplateName for "Name") of the given objects, comma separated.
	 */
	String getKeyColumnValues(Long[] entityIds, String[] propertySuffixes);
}
