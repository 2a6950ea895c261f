/*
 * Describes one static website record: its name, its status, the Publication and WebTemplate it
 * references, error text, a copyPdfFiles value and a size. Only the implicit no-argument
 * constructor exists, so each field starts null and is filled through setters.
 */
package com.evromex.gp.domain;

/**
 * Domain class for SimpleStaticWebsite
 * objects.<br><br>
 */
public class SimpleStaticWebsite extends GenericDomainObject {

    private static final long serialVersionUID = 1L;

    // Fields
    private String staticWebsiteName;
    private StaticWebsiteStatus staticWebsiteStatus;
    private Publication publication;
    private WebTemplate webTemplate;
    private String errorInfo;
    /**
     * This is a Long rather than a Boolean, and the class gives no meaning to its values; unboxing
     * null throws NullPointerException.
     */
    private Long copyPdfFiles;
    /**
     * An Integer holds at most 2,147,483,647, so a caller that narrows a larger long size with an
     * int cast gets a wrapped and possibly negative value.
     */
    private Integer staticWebsiteSize;		// static web site file size

    public String getStaticWebsiteName() {
	return staticWebsiteName;
    }

    public void setStaticWebsiteName(String staticWebsiteName) {
	this.staticWebsiteName = staticWebsiteName;
    }

    public StaticWebsiteStatus getStaticWebsiteStatus() {
	return staticWebsiteStatus;
    }

    public void setStaticWebsiteStatus(StaticWebsiteStatus staticWebsiteStatus) {
	this.staticWebsiteStatus = staticWebsiteStatus;
    }

    public Publication getPublication() {
	return publication;
    }

    public void setPublication(Publication publication) {
	this.publication = publication;
    }

    public WebTemplate getWebTemplate() {
	return webTemplate;
    }

    public void setWebTemplate(WebTemplate webTemplate) {
	this.webTemplate = webTemplate;
    }

    public String getErrorInfo() {
	return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
	this.errorInfo = errorInfo;
    }

    public Long getCopyPdfFiles() {
	return copyPdfFiles;
    }

    public void setCopyPdfFiles(Long copyPdfFiles) {
	this.copyPdfFiles = copyPdfFiles;
    }

	public Integer getStaticWebsiteSize() {
		return staticWebsiteSize;
	}

	public void setStaticWebsiteSize(Integer staticWebsiteSize) {
		this.staticWebsiteSize = staticWebsiteSize;
	}
}
