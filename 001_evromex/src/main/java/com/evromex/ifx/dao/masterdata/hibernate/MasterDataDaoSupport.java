package com.evromex.ifx.dao.masterdata.hibernate;

import com.evromex.framework.exception.DAOException;

import java.io.Serializable;
import java.util.List;

import org.hibernate.ObjectNotFoundException;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Hibernate reads shared by the master-data DAOs; failures become DAOException.
 */
public abstract class MasterDataDaoSupport extends HibernateDaoSupport {

	/**
	 * The rows of the class whose string properties start with the given values, ordered by the
	 * first property. Arguments come in pairs of property name and value; a null or empty value
	 * adds no restriction.
	 */
	protected List list(Class entityClass, String... propertiesAndPrefixes) throws DAOException {
		try {
			DetachedCriteria criteria = DetachedCriteria.forClass(entityClass);
			for (int i = 0; i < propertiesAndPrefixes.length; i += 2) {
				String value = propertiesAndPrefixes[i + 1];
				if (value != null && value.length() > 0) {
					criteria.add(Restrictions.like(propertiesAndPrefixes[i], value, MatchMode.START));
				}
			}
			if (propertiesAndPrefixes.length > 0) {
				criteria.addOrder(Order.asc(propertiesAndPrefixes[0]));
			}
			return getHibernateTemplate().findByCriteria(criteria);
		} catch (RuntimeException e) {
			throw new DAOException("Reading " + entityClass.getSimpleName() + " failed", e);
		}
	}

	/**
	 * The row with the id, or null.
	 */
	protected Object get(Class entityClass, Serializable id) throws DAOException {
		try {
			return getHibernateTemplate().get(entityClass, id);
		} catch (RuntimeException e) {
			throw new DAOException("Reading " + entityClass.getSimpleName() + " " + id + " failed", e);
		}
	}

	/**
	 * The row with the id; ObjectNotFoundException when there is none.
	 */
	protected Object findUnique(Class entityClass, Serializable id) throws DAOException {
		Object found = get(entityClass, id);
		if (found == null) {
			throw new ObjectNotFoundException(id, entityClass.getName());
		}
		return found;
	}
}
