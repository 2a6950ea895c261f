/*
 * Data access for PrintQueueView rows, adding a lookup of the views that belong to one
 * publication.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.PrintQueueView;

import java.util.List;

public interface PrintQueueViewDAO extends GenericDAO<PrintQueueView, Long> {
	public List<PrintQueueView> findPrintQueueViewListByPubId(SessionContext sessionContext, Long publicationId);
}
