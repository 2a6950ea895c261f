/*
 * Holds one file attached to a Taskman: its raw bytes, file name, description, a sequence number
 * and the data owner id. It is a mutable bean that is either built empty and filled through
 * setters, or filled in one call through the full constructor.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class TaskmanFileAttachment extends GenericDomainObject {
	private static final long serialVersionUID = 1L;	
	private Taskman taskman;
	/**
	 * The array is stored and returned by reference, so a caller that edits the bytes after
	 * setFileContents or getFileContents also changes this attachment's contents.
	 */
	private byte[] fileContents;
	private String fileName;
	private String description;
	/**
	 * seqNo is a plain Long, and nothing here keeps it unique or ordered among one Taskman's
	 * attachments.
	 */
	private Long seqNo;
	private Long dataOwnerId;
	    
    public TaskmanFileAttachment() {
    }
    
    public TaskmanFileAttachment(
    		Long taskmanFileAttachmentId
    		, Taskman taskman
    		, byte[] fileContents
    		, String fileName
    		, String description
    		, Long seqNo
    		, Long dataOwnerId
    		, Date createdDate
    		, Date updatedDate) {
    	this.taskman		= taskman;
    	this.fileContents	= fileContents;
    	this.fileName		= fileName;
    	this.description	= description;
    	this.seqNo			= seqNo;
    	this.dataOwnerId	= dataOwnerId;
    }
    
	public Taskman getTaskman() {
		return taskman;
	}
	public void setTaskman(Taskman taskman) {
		this.taskman = taskman;
	}
	public byte[] getFileContents() {
		return fileContents;
	}
	public void setFileContents(byte[] fileContents) {
		this.fileContents = fileContents;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Long getSeqNo() {
		return seqNo;
	}
	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
	}
	public Long getDataOwnerId() {
		return dataOwnerId;
	}
	public void setDataOwnerId(Long dataOwnerId) {
		this.dataOwnerId = dataOwnerId;
	}
}
