/*
 * Declares StowageLink access: list queries by stowage bay and by aircraft layout, and deletion of
 * one bay-to-associated-bay link. It also declares two String-returning calls that may throw
 * SQLException: one creates links from a string of bay ids, and one checks whether a link exists.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.StowageLink;

import java.sql.SQLException;
import java.util.List;

import org.springframework.dao.DataAccessException;

public interface StowageLinkDAO extends GenericDAO<StowageLink, Long> {


	public List<StowageLink> getStowageLinksByAssoc(SessionContext sessionContext,Long stowageBayByStowageId);

	public List<StowageLink> getStowageEquivalentByAssoc(
			SessionContext sessionContext,
			Long stowageBayId,Long aircraftlayoutId);
	
	public List<StowageLink> getStowageEquivalentByAircraftLayout(
			SessionContext sessionContext,
			Long aircraftlayoutId);

	public void deleteStowageLinkByAssocStowageByStowage(
			SessionContext sessionContext, Long stowageBayByStowageId,
			Long stowageBayAccId);
	
	public String createStowageBayLinks(SessionContext sessionContext,Long stowageId,String stowageBayIds) throws DataAccessException, SQLException;

	public String getStowageBayLinkExists(SessionContext sessionContext,Long aircraftLayoutId,Long stowageId) throws DataAccessException, SQLException;
}
