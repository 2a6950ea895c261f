package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.PrintQueue;

import java.util.List;

/**
 * Print queue lookups by manual and report, by one or several publications, or by publication and
 * entity, plus a bulk stop. Only updatePrintQueue changes data, and it touches only entries still
 * scheduled. Single ids go to setLong, so a null id fails. findPrintQueueByPublicationId declares
 * GenericBusinessException while the rest declare PublisherException.
 */
public interface PrintQueueDAO extends GenericDAO<PrintQueue, Long> {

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
	public List<PrintQueue> findPrintQueueByReportManual(SessionContext context,
			Long manualId, Long reportId) throws PublisherException;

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
			throws PublisherException;

	/**
	 * This will fetch the print queue details for the given Publication Id
	 * 
	 * @param context
	 * @param publicationId
	 * @return
	 * @throws GenericBusinessException
	 */
	public List<PrintQueue> findPrintQueueByPublicationId(
			SessionContext context, Long publicationId) throws GenericBusinessException;

	/**
	 * This will stop the report generation for scheduled reports in the given
	 * publications.
	 * 
	 * @param context
	 * @param selectedIds
	 * @throws PublisherException
	 */
	public void updatePrintQueue(SessionContext context, Long[] selectedIds)
			throws PublisherException;

	/**
	 * This method will fetch the PrintQueue Information for the given
	 * publication and entity values.
	 * 
	 * @param sessionContext
	 * @param publicationId
	 * @param entityTypeId
	 * @param entityId
	 * @return
	 * @throws PublisherException
	 */
	List<PrintQueue> findPrintQByPublicationAndEntityId(
			SessionContext sessionContext, Long publicationId,
			Long entityTypeId, Long entityId) throws PublisherException;
	


}
