/*
 * Holds the status of one imported file: its name, when it was sent and processed, a status text,
 * and counts of flight legs, segments and flights not processed. It only stores the values given
 * to it, and the counts are neither checked against each other nor summed.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ESSFileImportView extends GenericDomainObject
{
	private static final long serialVersionUID = 7141581195137720095L;
	private String fileName;
	/**
	 * Both dates may be null, and nothing checks that processedDate falls after sentDate.
	 */
	private Date sentDate;
	private Date processedDate;
	private String processStatus;
	private Long flightLegs;
	private Long flightSegments;
	/**
	 * Boxed Long, so a missing count stays null instead of zero. Its accessors are placed after
	 * the others.
	 */
	private Long nonProcessedFlts;

	public String getFileName() {
		return fileName;
	}
	public Date getSentDate() {
		return sentDate;
	}
	public Date getProcessedDate() {
		return processedDate;
	}
	public String getProcessStatus() {
		return processStatus;
	}
	public Long getFlightLegs() {
		return flightLegs;
	}
	public Long getFlightSegments() {
		return flightSegments;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setSentDate(Date sentDate) {
		this.sentDate = sentDate;
	}
	public void setProcessedDate(Date processedDate) {
		this.processedDate = processedDate;
	}
	public void setProcessStatus(String processStatus) {
		this.processStatus = processStatus;
	}
	public void setFlightLegs(Long flightLegs) {
		this.flightLegs = flightLegs;
	}
	public void setFlightSegments(Long flightSegments) {
		this.flightSegments = flightSegments;
	}
	public Long getNonProcessedFlts()
	{
		return nonProcessedFlts;
	}
	public void setNonProcessedFlts(Long nonProcessedFlts)
	{
		this.nonProcessedFlts = nonProcessedFlts;
	}
		
}
