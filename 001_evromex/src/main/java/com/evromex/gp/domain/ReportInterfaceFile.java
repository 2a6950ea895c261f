/*
 * Bundles a report file's raw bytes, type, name and size with a report id and the user's profile
 * id, name and mail address. The byte array setter and getter pass the same array reference in and
 * out. Writing into that array later therefore changes the content held here.
 */
package com.evromex.gp.domain;

public class ReportInterfaceFile extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private Long reportId;
	private Long userProfId;
	private String userName;
	private String userMail;
	private byte[] fileBlob;
	private String fileType;
	private String fileName;
	/**
	 * fileSize is set on its own and is not computed from fileBlob, so callers must keep the two
	 * consistent.
	 */
	private Long fileSize;

	public Long getReportId() {
		return reportId;
	}

	public void setReportId(Long reportId) {
		this.reportId = reportId;
	}

	public Long getUserProfId() {
		return userProfId;
	}

	public void setUserProfId(Long userProfId) {
		this.userProfId = userProfId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserMail() {
		return userMail;
	}

	public void setUserMail(String userMail) {
		this.userMail = userMail;
	}

	public byte[] getFileBlob() {
		return fileBlob;
	}

	public void setFileBlob(byte[] fileBlob) {
		this.fileBlob = fileBlob;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Long getFileSize() {
		return fileSize;
	}

	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}
}
