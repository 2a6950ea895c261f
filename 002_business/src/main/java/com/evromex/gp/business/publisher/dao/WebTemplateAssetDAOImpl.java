/*
 * Lists a web template's assets with one Criteria query. It matches both the session's carrier id
 * and the template id, and returns an empty list when nothing matches.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.WebTemplateAsset;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.criterion.Restrictions;

public class WebTemplateAssetDAOImpl extends
		GenericHibernateDAOImpl<WebTemplateAsset, Long> implements
		WebTemplateAssetDAO {

	private static final String WEB_TEMPLATE_ID = "webTemplate.id";
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evromex.gp.business.publisher.dao.WebTemplateAssetDAO#findAllTemplateAssetsByTemplateId
	 * (com.evromex.gp.core.SessionContext,
	 * java.lang.Long)
	 */
	public List<WebTemplateAsset> findAllTemplateAssetsByTemplateId(
			SessionContext sc, Long webTemplateId) {
		// FetchMode.DEFAULT leaves the loading of the webTemplate association to its mapping; the
		// "webTemplate.id" restriction compares against the associated template's id.
		Criteria criteria = getSession().createCriteria(getPersistentClass())
				.setFetchMode("webTemplate", FetchMode.DEFAULT);
		criteria.add(Restrictions.eq("carrierId", sc.getCarrierId()));
		criteria
				.add(Restrictions.eq(WEB_TEMPLATE_ID, webTemplateId));
		return criteria.list();
	}
}
