/*
 * Reports whether the standard assets count as updated, based on whether a named query returns any
 * rows.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.WebTemplateStdAsset;

import org.hibernate.Query;

public class WebTemplateStdAssetDAOImpl extends
		GenericHibernateDAOImpl<WebTemplateStdAsset, Long> implements
		WebTemplateStdAssetDAO
{
	private static final String IS_STD_ASSETS_UPDATED_QUERY = "is.std.assets.updated";
	
	public boolean isStdAssetsUpdated()
	{
		Query query=getSession().getNamedQuery(IS_STD_ASSETS_UPDATED_QUERY);
		// Returns true only when the named query returns no rows at all; a single row gives false.
		if(query.list().size()==0)			
			return true;
		else
			return false;
	}
}
