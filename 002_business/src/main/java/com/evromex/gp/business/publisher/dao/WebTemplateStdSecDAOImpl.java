/*
 * Answers the standard-template update check with a named query and finds WebTemplateStdSec rows
 * by exact section name.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.WebTemplateStdSec;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class WebTemplateStdSecDAOImpl extends
		GenericHibernateDAOImpl<WebTemplateStdSec, Long> implements
		WebTemplateStdSecDAO
{
	private static final String IS_STD_TEMPLATES_UPDATED_QUERY = "is.std.webtemplates.updated";
	private static final String WEB_TEMPLATE_SEC_NAME = "webTemplateStdSecName";
	
	public boolean isStdWebTemplatesUpdated()
	{
		Query query=getSession().getNamedQuery(IS_STD_TEMPLATES_UPDATED_QUERY);
		// Returns true only when the named query finds no rows; any row makes it false.
		if(query.list().size()==0)			
			return true;
		else
			return false;
	}	
	public List<WebTemplateStdSec> findByWebTemplateSecName(String webTemplateStdSecName)
	{
		// Passes one equality restriction on the section name to the inherited findByCriteria.
		return findByCriteria(new Criterion[]{Restrictions.eq(WEB_TEMPLATE_SEC_NAME, webTemplateStdSecName)});		
	}
}
