/*
 * Finds a Context whose given property equals a code, using the base class's criteria search.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.Context;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class ContextDAOImpl extends GenericHibernateDAOImpl<Context, Long>
		implements ContextDAO {

	public Context findByCode(String entityCodeProperty, String code) {
		List<Context> context = findByCriteria(Restrictions.eq(
				entityCodeProperty, code));
		// Several matches yield the first one found; no match yields null.
		if (context.size() > 0) {
			return context.get(0);
		}
		return null;
	}
}
