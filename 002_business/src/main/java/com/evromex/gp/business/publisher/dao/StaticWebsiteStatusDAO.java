/*
 * Looks up one StaticWebsiteStatus by any property name and the value it must equal.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.StaticWebsiteStatus;

public interface StaticWebsiteStatusDAO extends GenericDAO<StaticWebsiteStatus, Long>
{
	
	StaticWebsiteStatus findByCode(String paramName, String paramValue) throws PublisherException;
}
