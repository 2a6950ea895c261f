/*
 * Lists a web template's sections with one Criteria query. A row must match both the session's
 * carrier id and the template id, and the result is empty when none match.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.WebTemplateSec;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.criterion.Restrictions;

public class WebTemplateSecDAOImpl extends
		GenericHibernateDAOImpl<WebTemplateSec, Long> implements
		WebTemplateSecDAO {

	private static final String WEB_TEMPLATE_ID = "webTemplate.id";
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evromex.gp.business.publisher.dao.WebTemplateSecDAO#findAllByWebTemplateId
	 * (com.evromex.gp.core.SessionContext,
	 * java.lang.Long)
	 */
	public List<WebTemplateSec> findAllByWebTemplateId(SessionContext sc,
			Long webTemplateId) {
		// FetchMode.DEFAULT leaves webTemplate loading to its mapping; "webTemplate.id" compares
		// against the associated template's id.
		Criteria criteria = getSession().createCriteria(getPersistentClass())
				.setFetchMode("webTemplate", FetchMode.DEFAULT);
		criteria.add(Restrictions.eq("carrierId", sc.getCarrierId()));
		criteria
				.add(Restrictions.eq(WEB_TEMPLATE_ID, webTemplateId));
		return criteria.list();
	}
}
