/*
 * Loads a single WebTemplate through a named query bound to the template id and the session's
 * carrier id.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.WebTemplate;

import org.hibernate.Query;

public class WebTemplateDAOImpl extends
		GenericHibernateDAOImpl<WebTemplate, Long> implements WebTemplateDAO {

	/**
	 * Named query key and the two parameter names that query binds.
	 */
	private static final String WEB_TEMPLATE_BY_ID = "webtemplate.by.id";
	private static final String WEB_TEMPLATE_ID = "webTemplateId";
	private static final String CARRIER_ID = "carrierId";
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evromex.gp.business.publisher.dao.WebTemplateDAO#findWebTemplateById
	 * (com.evromex.gp.core.SessionContext,
	 * java.lang.Long)
	 */
	public WebTemplate findWebTemplateById
		(SessionContext sessionContext, Long webTemplateId) {
		
		Query query = getSession().getNamedQuery(
				WEB_TEMPLATE_BY_ID);
		query.setLong(WEB_TEMPLATE_ID, webTemplateId);
		query.setLong(CARRIER_ID, sessionContext.getCarrierId());
		// Returns null when no template matches the id for this carrier; uniqueResult throws if
		// several rows match.
		return (WebTemplate) query.uniqueResult();
	}
}
