/*
 * Fetches PrintQueueView rows for a publication through a named Hibernate query.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.PrintQueueView;

import java.util.List;

import org.hibernate.Query;

public class PrintQueueViewDAOImpl extends
		GenericHibernateDAOImpl<PrintQueueView, Long> implements
		PrintQueueViewDAO {
	
	public static final String FIND_PRINT_QUEUE_VIEW_BY_PUB_ID = "find.entities.by.publication.id";

	@Override
	public List<PrintQueueView> findPrintQueueViewListByPubId(
			SessionContext sessionContext,
			Long publicationId) {
		Query query = this.getSession().getNamedQuery(FIND_PRINT_QUEUE_VIEW_BY_PUB_ID);
		query.setLong("publicationId", publicationId);
		// The named query takes two status parameters, filled here with the fixed codes APPROVED
		// and PUBLISHED, so changing the statuses means editing these literals. A null
		// publicationId fails earlier, when setLong unboxes it.
		query.setString("status1", "APPROVED");
		query.setString("status2", "PUBLISHED");
		return query.list();
	}

}
