package com.evromex.gp.domain;

public class StaticWebsite extends GenericDomainObject {

    /**
     * Java serialization compares this value; changing it makes data serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String staticWebsiteName;
    /**
     * Status, publication and template are held as separate object references; setting one does
     * not update the others.
     */
    private StaticWebsiteStatus staticWebsiteStatus;
    /**
     * The archive array is kept and handed out by reference, not copied, so edits by the caller
     * through either the getter or the setter argument show in this object.
     */
    private byte[] staticWebsiteArchive;
    private Publication publication;
    private WebTemplate webTemplate;
    private String errorInfo;
    /**
     * copyPdfFiles and staticWebsiteSize are wrapper types and stay null until set; unboxing them
     * unchecked throws NullPointerException.
     */
    private Long copyPdfFiles;
    private Integer staticWebsiteSize;


    /**
	 * @return the staticWebsiteName
	 */
	public String getStaticWebsiteName() {
		return staticWebsiteName;
	}

	/**
	 * @param staticWebsiteName the staticWebsiteName to set
	 */
	public void setStaticWebsiteName(String staticWebsiteName) {
		this.staticWebsiteName = staticWebsiteName;
	}

	/**
	 * @return the staticWebsiteStatus
	 */
	public StaticWebsiteStatus getStaticWebsiteStatus() {
		return staticWebsiteStatus;
	}

	/**
	 * @param staticWebsiteStatus the staticWebsiteStatus to set
	 */
	public void setStaticWebsiteStatus(StaticWebsiteStatus staticWebsiteStatus) {
		this.staticWebsiteStatus = staticWebsiteStatus;
	}

	/**
	 * @return the staticWebsiteArchive
	 */
	public byte[] getStaticWebsiteArchive() {
		return staticWebsiteArchive;
	}

	/**
	 * @param staticWebsiteArchive the staticWebsiteArchive to set
	 */
	public void setStaticWebsiteArchive(byte[] staticWebsiteArchive) {
		this.staticWebsiteArchive = staticWebsiteArchive;
	}

	/**
	 * @return the publication
	 */
	public Publication getPublication() {
		return publication;
	}

	/**
	 * @param publication the publication to set
	 */
	public void setPublication(Publication publication) {
		this.publication = publication;
	}

	/**
	 * @return the webTemplate
	 */
	public WebTemplate getWebTemplate() {
		return webTemplate;
	}

	/**
	 * @param webTemplate the webTemplate to set
	 */
	public void setWebTemplate(WebTemplate webTemplate) {
		this.webTemplate = webTemplate;
	}

	/**
	 * @return the errorInfo
	 */
	public String getErrorInfo() {
		return errorInfo;
	}

	/**
	 * @param errorInfo the errorInfo to set
	 */
	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	/**
	 * @return the copyPdfFiles
	 */
	public Long getCopyPdfFiles() {
		return copyPdfFiles;
	}

	/**
	 * @param copyPdfFiles the copyPdfFiles to set
	 */
	public void setCopyPdfFiles(Long copyPdfFiles) {
		this.copyPdfFiles = copyPdfFiles;
	}

	/**
	 * @return the staticWebsiteSize
	 */
	public Integer getStaticWebsiteSize() {
		return staticWebsiteSize;
	}

	/**
	 * @param staticWebsiteSize the staticWebsiteSize to set
	 */
	public void setStaticWebsiteSize(Integer staticWebsiteSize) {
		this.staticWebsiteSize = staticWebsiteSize;
	}


}
