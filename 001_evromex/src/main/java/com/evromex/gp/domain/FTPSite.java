/*
 * A mutable holder for one FTP site's connection settings: the address, the login, a working
 * directory, an archive location and a file extension. All six values are plain strings with no
 * defaults or checks, so each reads back null until its setter runs. Getters are grouped ahead of
 * setters.
 */
package com.evromex.gp.domain;

/**
 * This is the FTPSite domain class.
 */


public class FTPSite extends GenericDomainObject{

	private static final long serialVersionUID = 3296947235323298096L;
	
	private String ftpSiteUrl;
	private String ftpUserId;
	private String ftpPassword;
	private String directoryLocation;
	private String archiveLocation;
	/**
	 * The extension is held exactly as given; whether it includes a leading dot is left to the
	 * caller.
	 */
	private String ssimFileExtension;
	

	public String getFtpSiteUrl() {
		return ftpSiteUrl;
	}

	public String getFtpUserId() {
		return ftpUserId;
	}

	public String getFtpPassword() {
		return ftpPassword;
	}

	public String getDirectoryLocation() {
		return directoryLocation;
	}

	public String getArchiveLocation() {
		return archiveLocation;
	}

	public String getSsimFileExtension() {
		return ssimFileExtension;
	}

	public void setFtpSiteUrl(String ftpSiteUrl) {
		this.ftpSiteUrl = ftpSiteUrl;
	}

	public void setFtpUserId(String ftpUserId) {
		this.ftpUserId = ftpUserId;
	}

	public void setFtpPassword(String ftpPassword) {
		this.ftpPassword = ftpPassword;
	}

	public void setDirectoryLocation(String directoryLocation) {
		this.directoryLocation = directoryLocation;
	}

	public void setArchiveLocation(String archiveLocation) {
		this.archiveLocation = archiveLocation;
	}

	public void setSsimFileExtension(String ssimFileExtension) {
		this.ssimFileExtension = ssimFileExtension;
	}
}
