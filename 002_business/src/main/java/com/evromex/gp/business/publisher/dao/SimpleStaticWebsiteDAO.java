/*
 * Declares SimpleStaticWebsite access: a scheduled check by publication code, a stop-status update
 * and a lookup for a string of website ids, the generated websites of a publication, and an
 * enabled-status check.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.SimpleStaticWebsite;
import com.evromex.gp.domain.StaticWebsite;

import java.util.List;

public interface SimpleStaticWebsiteDAO extends GenericDAO<SimpleStaticWebsite, Long> {
	public boolean isAlreadyScheduled(String publCode);
	/**
	 * The ids arrive as one string, not as a list.
	 */
	public void updateStaticWebsiteWithStopStatus(SessionContext sessionContext, String websiteIds);
	public List<StaticWebsite> findStaticWebsitesByIds(SessionContext sessionContext, String websiteIds); 
	public List<StaticWebsite> getStaticWebsiteByPublicationId(SessionContext sessionContext, Long publicationId);	
	public String checkStatusEnabledWebsite(SessionContext sessionContext, Long publicationId);	
}
