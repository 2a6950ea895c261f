/*
 * Data-access contract for FTP site records keyed by Long, adding one lookup that takes only the
 * session context.
 */
package com.evromex.gp.business.tools.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.FTPSite;

public interface FTPSiteDAO 
    extends GenericDAO<FTPSite, Long> { 
	
	
	public FTPSite getFTPSiteByCarrierId(SessionContext sessionContext);
	
}
