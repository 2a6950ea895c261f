/*
 * Join object pairing a report manual with a publication, with an id of its own; Publication keeps
 * a set of these in publicationManuals.
 */
package com.evromex.gp.domain;

/**
 * Publication Manual cross reference between ReportManual and Publication.
 */

public class PublicationManual extends GenericDomainObject{

	/**
	 * No constructor sets this, so it stays null until setPublicationManualId is called.
	 */
	private Long publicationManualId;
	private ReportManual reportManual;
	private Publication publication;
	
	public PublicationManual(){
		
	}
	
	/**
	 * Leaves publication null, so the link stays half-filled until setPublication is called.
	 */
	public PublicationManual(ReportManual reportManual){
		this.reportManual = reportManual;
	}
	
	public PublicationManual(ReportManual reportManual, Publication publication){
		this.reportManual = reportManual;
		this.publication = publication;
	}

	public Long getPublicationManualId() {
		return publicationManualId;
	}

	public void setPublicationManualId(Long publicationManualId) {
		this.publicationManualId = publicationManualId;
	}

	public ReportManual getReportManual() {
		return reportManual;
	}

	public void setReportManual(ReportManual reportManual) {
		this.reportManual = reportManual;
	}

	public Publication getPublication() {
		return publication;
	}

	public void setPublication(Publication publication) {
		this.publication = publication;
	}
	
}
