package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.StaticWebsiteDeploy;

/**
 * Deploy records, looked up by publication and by the carrier taken from the session context.
 */
public interface StaticWebsiteDeployDAO extends GenericDAO<StaticWebsiteDeploy, Long>
{
	/**
	 * Checks for already deployed website
	 * @param sc
	 * @param publicationId
	 * @return
	 */
	boolean isWebsiteDeployed(SessionContext sc,Long publicationId);

	/**
	 * Gives total size of websites deployed by Carrier
	 * @param sc
	 * @return
	 */
	public int findSizeOfWebsitesDeployedByCarrier(SessionContext sc);

	
}
