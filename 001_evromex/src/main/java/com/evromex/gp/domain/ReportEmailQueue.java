/*
 * Adds one string, processingBy, to the base domain object; its getter and setter store and return
 * it unchanged.
 */
package com.evromex.gp.domain;

public class ReportEmailQueue extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String processingBy;

	public String getProcessingBy() {
		return processingBy;
	}

	public void setProcessingBy(String processingBy) {
		this.processingBy = processingBy;
	}
}
