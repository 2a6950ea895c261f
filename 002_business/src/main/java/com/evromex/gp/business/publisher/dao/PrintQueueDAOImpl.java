package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.business.publisher.util.PrintStatusTypes;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.PrintQueue;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;

public class PrintQueueDAOImpl extends GenericHibernateDAOImpl<PrintQueue, Long>
		implements PrintQueueDAO {

	/**
	 * These are named query names. Each query's parameter names must match the ones bound in the
	 * methods below.
	 */
	private static String FIND_BY_MANUALID_REPORTID = "find.by.manualId.reportId";
	private static String FIND_BY_PUBLICATION_IDS = "find.by.publicationIds";
	private static String FIND_BY_PUBLICATION_ID = "find.by.publicationId";
	private static String FIND_BY_PUBL_ID_ENTITY_ID ="find.by.publicationId.entityId";

	/**
	 * This will fetch the print queue details for the given ReportManualId and
	 * ReportId
	 *
	 * @param context
	 * @param manualId
	 * @param reportId
	 * @return
	 * @throws PublisherException
	 */
	public List<PrintQueue> findPrintQueueByReportManual(
			SessionContext context, Long manualId, Long reportId)
			throws PublisherException {

		// context is not used, and a null manualId or reportId fails on unboxing in setLong.
		Query query = this.getSession().getNamedQuery(
				FIND_BY_MANUALID_REPORTID);
		query.setLong("reportManualId", manualId);
		query.setLong("reportId", reportId);

		return query.list();
	}

	/**
	 * This will fetch the print queue details for the given Publication Ids
	 *
	 * @param context
	 * @param publicationIds
	 * @return
	 * @throws PublisherException
	 */
	public List<PrintQueue> findPrintQueueByPubulicationIds(
			SessionContext context, Long[] publicationIds)
			throws PublisherException {
		Query query = this.getSession().getNamedQuery(
				FIND_BY_PUBLICATION_IDS);
		// Each array element becomes one value of the publicationIds list.
		query.setParameterList("publicationIds", publicationIds);
		return query.list();
	}

	/**
	 * This will fetch the print queue details for the given Publication Id
	 *
	 * @param context
	 * @param publicationId
	 * @return
	 * @throws GenericBusinessException
	 */
	public List<PrintQueue> findPrintQueueByPublicationId(
			SessionContext context, Long publicationId)
			throws GenericBusinessException {
		Query query = this.getSession().getNamedQuery(
				FIND_BY_PUBLICATION_ID);
		query.setLong("publicationId", publicationId);
		return query.list();
	}
	

	/**
	 * This will stop the report generation for scheduled reports in the given
	 * publications.
	 *
	 * @param context
	 * @param selectedIds
	 * @throws PublisherException
	 */
	public void updatePrintQueue(SessionContext context, Long[] selectedIds)
			throws PublisherException {
		// The new status is the carrier's STOPPED row in PRINT_STATUS, looked up by code rather
		// than a fixed id.
		StringBuffer query = new StringBuffer(
				"update print_queue set print_status_id=(Select PRINT_STATUS_ID from PRINT_STATUS where PRINT_STATUS_CODE ='"
						+ PrintStatusTypes.STOPPED.toString() + "'"
						+ " and CARRIER_ID=" + context.getCarrierId() + ")");

		// For ids {5, 9} this builds " where ( PRINT_QUEUE_ID in (5)  or  PRINT_QUEUE_ID in (9) ".
		for (int i = 0; i < selectedIds.length; i++) {
			if (i != 0)
				query.append(" or ");
			else if (i == 0)
				query.append(" where (");
	
				query.append(" PRINT_QUEUE_ID in (" + selectedIds[i]  + ") ");
	
		}
		// group the id conditions so the status check applies to all of them
		if (selectedIds.length > 0)
			query.append(")");
		else
			return;

		// This limits the update to entries whose status is this carrier's SCHEDULED one, so
		// entries in any other status keep it.
		query.append(" and print_status_id=(Select PRINT_STATUS_ID from PRINT_STATUS where PRINT_STATUS_CODE ='"
				+ PrintStatusTypes.SCHEDULED.toString()
				+ "'" + " and CARRIER_ID=" + context.getCarrierId() + ")");

		// A HibernateException is rethrown as PublisherException with code
		// STOP_REPORT_GENERATION_FAILED, without the original as cause.
		try {
			Query st = this.getSession().createSQLQuery(query.toString());
			st.executeUpdate();
		} catch (HibernateException e) {
			throw new PublisherException(
					"STOP_REPORT_GENERATION_FAILED");
		}

	}

	/**
	 * Returns entries for one publication and entity. All three ids are required because setLong
	 * takes a primitive long.
	 */
	public List<PrintQueue> findPrintQByPublicationAndEntityId(
			SessionContext sessionContext, Long publicationId,
			Long entityTypeId, Long entityId) throws PublisherException {

		Query query = this.getSession().getNamedQuery(FIND_BY_PUBL_ID_ENTITY_ID);
		
		query.setLong("publicationId", publicationId);
		query.setLong("entityTypeId", entityTypeId);
		query.setLong("entityId", entityId);

		return query.list();
	}

}
