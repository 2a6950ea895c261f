/*
 * Extends GenericDAO for StaticWebsite with the same five methods that SimpleStaticWebsiteDAO
 * declares, plus a lookup by website id and an update that sets a website's status by status id.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.StaticWebsite;

import java.util.List;

public interface StaticWebsiteDAO extends GenericDAO<StaticWebsite, Long> {
	/**
	 * Takes a publication code rather than the publication id used by the lookups below.
	 */
	public boolean isAlreadyScheduled(String publCode);
	public void updateStaticWebsiteWithStopStatus(SessionContext sessionContext, String websiteIds);
	public List<StaticWebsite> findStaticWebsitesByIds(SessionContext sessionContext, String websiteIds); 
	public List<StaticWebsite> getStaticWebsiteByPublicationId(SessionContext sessionContext, Long publicationId);	
	public String checkStatusEnabledWebsite(SessionContext sessionContext, Long publicationId);	
	public StaticWebsite getStaticWebsiteById(SessionContext sessionContext, Long staticWebsiteId);
	/**
	 * Takes a status id first and a website id second.
	 */
	public void updateStaticWebsiteStatus(SessionContext sessionContext, Long statusId,Long staticWebsiteId);
}
