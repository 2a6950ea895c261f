/*
 * Finds a StaticWebsiteStatus with one Criteria equality test, for example findByCode("code",
 * "GENERATED").
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.StaticWebsiteStatus;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class StaticWebsiteStatusDAOImpl extends GenericHibernateDAOImpl<StaticWebsiteStatus, Long> implements
		StaticWebsiteStatusDAO
{
	/**
	 * Returns null when no row matches; uniqueResult throws when several match. The body never
	 * raises PublisherException itself.
	 */
	public StaticWebsiteStatus findByCode(String code, String value) throws PublisherException
	{
		Criteria crit = getSession().createCriteria(getPersistentClass());
		crit.add(Restrictions.eq(code, value));
		return ((StaticWebsiteStatus) crit.uniqueResult());
	}
}
