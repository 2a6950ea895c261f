/*
 * Hibernate implementation of the email queue, where a worker fetches the next email and then
 * claims it with an update stamped with a server id and thread id. Only an update that changes a
 * row counts as ownership. The server id and the default sender are each read through a named
 * query on first use and then kept in volatile fields.
 */
package com.evromex.gp.core.reports.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ReportEmailQueue;

public class ReportEmailQueueDAOImpl extends
        GenericHibernateDAOImpl<ReportEmailQueue, Long> implements ReportEmailQueueDAO {

	private volatile String serverId = null;
	private volatile String defaultSender = null;

	private String getServerId() {
		if( serverId == null ) {
			serverId = (String) getSession().getNamedQuery("ReportEmailQueue.serverId").uniqueResult();
		}
		return serverId;
	}
	
	/**
	 * Flushing and then clearing the session drops cached entities so the uncached query reads
	 * current rows; it yields one entry or null.
	 */
	public ReportEmailQueue nextEmailToSend() {
		getSession().flush();
		getSession().clear();
		return (ReportEmailQueue) getSession().getNamedQuery("ReportEmailQueue.nextEmailToSend")
									.setCacheable(false)
									.setFetchSize(1)
									.uniqueResult();
	}
	
	public boolean takeOwnershipOfEmail(ReportEmailQueue email) {
		getSession().flush();
		int result = 0;
		// The owner stamp joins the server id and the thread id, e.g. server "S1" on thread 42
		// gives "S1-42". An email that already has an owner uses the second query, which also
		// binds that old owner.
		if( email.getProcessingBy() == null ) {
			result = getSession().getNamedQuery("ReportEmailQueue.takeOwnershipNoPrevious")
				.setString("serverId", getServerId() + "-" + Thread.currentThread().getId())
				.setLong("emailId", email.getId())
				.executeUpdate();
		} else {
			result = getSession().getNamedQuery("ReportEmailQueue.takeOwnershipPrevTimeout")
				.setString("serverId", getServerId() + "-" + Thread.currentThread().getId())
				.setString("oldServerId", email.getProcessingBy())
				.setLong("emailId", email.getId())
				.executeUpdate();
		}
		// The passed entity is detached afterwards, so later changes must go through reattach; the
		// method returns true only when at least one row was updated.
		getSession().evict(email);
		if( result > 0 ) {
			return true;
		}
		return false;
	}

	public String defaultSender() {
		if( defaultSender == null ) {
			defaultSender = (String) getSession().getNamedQuery("ReportEmailQueue.getDefaultSender").uniqueResult();
		}
		return defaultSender;
	}

	public ReportEmailQueue reattach(ReportEmailQueue req) {
		return (ReportEmailQueue) getSession().merge(req);
	}
	
}
