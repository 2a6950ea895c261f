package com.evromex.gp.business.tools.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.FTPSite;

import org.hibernate.criterion.Restrictions;

public class FTPSiteDAOImpl extends GenericHibernateDAOImpl<FTPSite, Long> implements FTPSiteDAO {

	/**
	 * The FTP site of the session's carrier, or null when it has none.
	 */
	public FTPSite getFTPSiteByCarrierId(SessionContext sessionContext) {
		return (FTPSite) getSession().createCriteria(FTPSite.class)
				.add(Restrictions.eq("carrierId", sessionContext.getCarrierId())).uniqueResult();
	}
}
