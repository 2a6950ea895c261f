/*
 * Queries StaticWebsiteDeploy records for the session's carrier: a Criteria existence check per
 * publication and a native SQL sum of the deployed sizes.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.StaticWebsiteDeploy;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.SQLQuery;
import org.hibernate.criterion.Restrictions;

public class StaticWebsiteDeployDAOImpl extends
		GenericHibernateDAOImpl<StaticWebsiteDeploy, Long> implements
		StaticWebsiteDeployDAO
{

	/**
	 * Returns true when a deploy record exists for this publication and carrier, and false when
	 * none exists.
	 */
	public boolean isWebsiteDeployed(SessionContext sc,Long publicationId)
	{
		Criteria criteria=getSession().createCriteria(getPersistentClass());
		criteria.add(Restrictions.eq("publicationId",publicationId));
		criteria.add(Restrictions.eq("carrierId",sc.getCarrierId()));
		if (criteria.list().size()==0) 
			return false;
		else
			return true;
	}
	
	public int findSizeOfWebsitesDeployedByCarrier(SessionContext sc)
	{
		// The carrier id is appended to the SQL text. A sum over no rows still yields one row
		// holding null, which the null check below turns into 0.
		StringBuffer sb = new StringBuffer("select sum(static_website_deploy_size) from static_website_deploy where carrier_id = ");
		sb.append(sc.getCarrierId());
	    SQLQuery query=getSession().createSQLQuery(sb.toString());	    	
		List<BigDecimal> list=query.list();
		if (list.get(0)!=null)
		{
		      // intValue drops any fraction and keeps only the low 32 bits, so a total above
		      // Integer.MAX_VALUE does not come back as the true sum.
		      return list.get(0).intValue();
		}
		else
		  return 0;
	}
}
