/*
 * Holds output settings for one publication: the website and PDF output directories, plus numeric
 * settings for overwriting reports, storing them in a structured folder, report ids and status
 * folders. Every field is a plain property. The full constructor copies each argument unchanged,
 * and the no-arg one leaves all of them null.
 */
package com.evromex.gp.domain;

public class PublicationOptions extends GenericDomainObject {

	private static final long serialVersionUID = -3847312696912128779L;

	/**
	 * Back reference to the owning Publication, which holds these objects in its
	 * publicationOptions set; setting one side does not update the other.
	 */
	private Publication publication;
	private String staticWebsiteDirectory;
	private String pdfOutputDirectory;
	/**
	 * The flag-like settings are Long, not Boolean, and may be null; nothing here limits their
	 * values, so their meaning rests on the code that reads them.
	 */
	private Long reportOverwrite;
	private Long storeReportInStructFolder;
	/**
	 * Report ids are stored as raw Long values rather than object references.
	 */
	private Long pdfReportId;
	private Long useReportId;
	private Long useStatusFolderPdf;
	private Long useStatusFolderWebsite;

	public PublicationOptions() {

	}

	/**
	 * Assigns the arguments in declared order with no validation. Swapping two of the adjacent
	 * Long parameters still compiles, so match them by position with care.
	 */
	public PublicationOptions(Publication publication,
			String staticWebsiteDirectory, String pdfOutputDirectory,
			Long reportOverwrite, Long storeReportInStructFolder,
			Long pdfReportId, Long useReportId, Long useStatusFolderPdf,
			Long useStatusFolderWebsite) {
		super();
		this.publication = publication;
		this.staticWebsiteDirectory = staticWebsiteDirectory;
		this.pdfOutputDirectory = pdfOutputDirectory;
		this.reportOverwrite = reportOverwrite;
		this.storeReportInStructFolder = storeReportInStructFolder;
		this.pdfReportId = pdfReportId;
		this.useReportId = useReportId;
		this.useStatusFolderPdf = useStatusFolderPdf;
		this.useStatusFolderWebsite = useStatusFolderWebsite;
	}

	public Publication getPublication() {
		return publication;
	}

	public void setPublication(Publication publication) {
		this.publication = publication;
	}

	public String getStaticWebsiteDirectory() {
		return staticWebsiteDirectory;
	}

	public void setStaticWebsiteDirectory(String staticWebsiteDirectory) {
		this.staticWebsiteDirectory = staticWebsiteDirectory;
	}

	public String getPdfOutputDirectory() {
		return pdfOutputDirectory;
	}

	public void setPdfOutputDirectory(String pdfOutputDirectory) {
		this.pdfOutputDirectory = pdfOutputDirectory;
	}

	public Long getReportOverwrite() {
		return reportOverwrite;
	}

	public void setReportOverwrite(Long reportOverwrite) {
		this.reportOverwrite = reportOverwrite;
	}

	public Long getStoreReportInStructFolder() {
		return storeReportInStructFolder;
	}

	public void setStoreReportInStructFolder(Long storeReportInStructFolder) {
		this.storeReportInStructFolder = storeReportInStructFolder;
	}

	public Long getPdfReportId() {
		return pdfReportId;
	}

	public void setPdfReportId(Long pdfReportId) {
		this.pdfReportId = pdfReportId;
	}

	public Long getUseReportId() {
		return useReportId;
	}

	public void setUseReportId(Long useReportId) {
		this.useReportId = useReportId;
	}

	public Long getUseStatusFolderPdf() {
		return useStatusFolderPdf;
	}

	public void setUseStatusFolderPdf(Long useStatusFolderPdf) {
		this.useStatusFolderPdf = useStatusFolderPdf;
	}

	public Long getUseStatusFolderWebsite() {
		return useStatusFolderWebsite;
	}

	public void setUseStatusFolderWebsite(Long useStatusFolderWebsite) {
		this.useStatusFolderWebsite = useStatusFolderWebsite;
	}

}
