/*
 * Holds one record of a change in a publication's workflow status: the publication, the status it
 * left, the status it entered and a free-text description, all set and read through plain
 * accessors.
 */
package com.evromex.gp.domain;

public class PublicationWorkflowLog extends GenericDomainObject {
	private static final long serialVersionUID = 1l;
	private Publication publication;
	/**
	 * fromStatus and toStatus are separate references, and nothing here requires them to differ or
	 * to be non-null.
	 */
	private WorkflowStatus fromStatus;
	private String statusChangeDesc;
	private WorkflowStatus toStatus;


	public Publication getPublication() {
		return publication;
	}

	public void setPublication(Publication publication) {
		this.publication = publication;
	}

	public WorkflowStatus getFromStatus() {
		return fromStatus;
	}

	public void setFromStatus(WorkflowStatus fromStatus) {
		this.fromStatus = fromStatus;
	}

	public String getStatusChangeDesc() {
		return statusChangeDesc;
	}

	public void setStatusChangeDesc(String statusChangeDesc) {
		this.statusChangeDesc = statusChangeDesc;
	}

	public WorkflowStatus getToStatus() {
		return toStatus;
	}

	public void setToStatus(WorkflowStatus toStatus) {
		this.toStatus = toStatus;
	}
}
