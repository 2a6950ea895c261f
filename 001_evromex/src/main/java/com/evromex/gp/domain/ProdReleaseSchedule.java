/*
 * Carries the details of one scheduled release as a plain mutable bean: its date and time,
 * notification settings, comments and an attached release-note file. Each getter returns exactly
 * what the matching setter stored, with nothing derived or validated. All fields are null until
 * set.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ProdReleaseSchedule extends GenericDomainObject {

	private static final Long serialVersionUID = 235641489215L;
	private String releaseName;
	private String releaseNo;
	/**
	 * The release moment is split into a Date and a separate time string. The two are independent,
	 * so a caller that changes one must update the other itself.
	 */
	private Date releaseDate;
	private String releaseTime;
	private String downTime;
	private String releaseStatus;
	private Long schedulerConfigured;
	/**
	 * These notice settings are nullable Long values, so each is null rather than zero on a new
	 * instance, and readers must handle null.
	 */
	private Long beforeSevenDays;
	private Long beforeTwoDays;
	private Long beforeOneDay;
	private Long beforeTwoHours;
	private Long beforeOneHour;
	/**
	 * Recipients are held as one unparsed string; nothing in this class splits it into separate
	 * entries.
	 */
	private String addnlRecipients;
	private Long afterDeployment;
	private Long afterDeploymentFailed;
	private String comments;
	private Long isNotified;
	/**
	 * The previous date and time are not filled in by setReleaseDate or setReleaseTime. A caller
	 * that needs the earlier values must copy them here before overwriting the current ones.
	 */
	private Date oldReleaseDate;
	private String oldReleaseTime;
	private String releaseNoteFileName;
	/**
	 * Only the file name and the raw bytes are kept; no content type or separate length is stored
	 * beyond the array itself.
	 */
	private byte[] releaseNoteByteArr;
	
	public String getReleaseName() {
		return releaseName;
	}
	public String getReleaseNo() {
		return releaseNo;
	}
	public Date getReleaseDate() {
		return releaseDate;
	}

	public String getReleaseTime() {
		return releaseTime;
	}
	
	public String getReleaseStatus() {
		return releaseStatus;
	}
	
	public Long getSchedulerConfigured() {
		return schedulerConfigured;
	}
	
	public void setReleaseName(String releaseName) {
		this.releaseName = releaseName;
	}
	public void setReleaseNo(String releaseNo) {
		this.releaseNo = releaseNo;
	}
	public void setReleaseDate(Date releaseDate) {
		this.releaseDate = releaseDate;
	}
	public void setReleaseTime(String releaseTime) {
		this.releaseTime = releaseTime;
	}
	public void setReleaseStatus(String releaseStatus) {
		this.releaseStatus = releaseStatus;
	}
	public void setSchedulerConfigured(Long schedulerConfigured) {
		this.schedulerConfigured = schedulerConfigured;
	}
	public Long getBeforeSevenDays() {
		return beforeSevenDays;
	}
	public void setBeforeSevenDays(Long beforeSevenDays) {
		this.beforeSevenDays = beforeSevenDays;
	}
	public Long getBeforeTwoDays() {
		return beforeTwoDays;
	}
	public void setBeforeTwoDays(Long beforeTwoDays) {
		this.beforeTwoDays = beforeTwoDays;
	}
	public Long getBeforeOneDay() {
		return beforeOneDay;
	}
	public void setBeforeOneDay(Long beforeOneDay) {
		this.beforeOneDay = beforeOneDay;
	}
	public Long getBeforeTwoHours() {
		return beforeTwoHours;
	}
	public void setBeforeTwoHours(Long beforeTwoHours) {
		this.beforeTwoHours = beforeTwoHours;
	}
	public Long getBeforeOneHour() {
		return beforeOneHour;
	}
	public void setBeforeOneHour(Long beforeOneHour) {
		this.beforeOneHour = beforeOneHour;
	}
	public String getAddnlRecipients() {
		return addnlRecipients;
	}
	public void setAddnlRecipients(String addnlRecipients) {
		this.addnlRecipients = addnlRecipients;
	}
	public Long getAfterDeployment() {
		return afterDeployment;
	}
	public void setAfterDeployment(Long afterDeployment) {
		this.afterDeployment = afterDeployment;
	}
	public String getDownTime() {
		return downTime;
	}
	
	public void setDownTime(String downTime) {
		this.downTime = downTime;
	}
	
	public Long getAfterDeploymentFailed() {
		return afterDeploymentFailed;
	}
	
	public void setAfterDeploymentFailed(Long afterDeploymentFailed) {
		this.afterDeploymentFailed = afterDeploymentFailed;
	}
	
	public String getComments() {
		return comments;
	}
	
	public void setComments(String comments) {
		this.comments = comments;
	}
	
	public Long getIsNotified() {
		return isNotified;
	}
	public void setIsNotified(Long isNotified) {
		this.isNotified = isNotified;
	}
	public Date getOldReleaseDate() {
		return oldReleaseDate;
	}
	public void setOldReleaseDate(Date oldReleaseDate) {
		this.oldReleaseDate = oldReleaseDate;
	}
	public String getOldReleaseTime() {
		return oldReleaseTime;
	}
	public void setOldReleaseTime(String oldReleaseTime) {
		this.oldReleaseTime = oldReleaseTime;
	}
	public String getReleaseNoteFileName(){
		return releaseNoteFileName;
	}
	public void setReleaseNoteFileName(String releaseNoteFileName){
		this.releaseNoteFileName=releaseNoteFileName;
	}
	/**
	 * Returns the internal array itself rather than a copy, so writing into the returned array
	 * changes this object's stored release note.
	 */
	public byte[] getReleaseNoteByteArr(){
		return releaseNoteByteArr;
	}
	/**
	 * Keeps a reference to the passed array, so later changes the caller makes to that array show
	 * through this object.
	 */
	public void setReleaseNoteByteArr(byte[] releaseNoteByteArr){
		this.releaseNoteByteArr=releaseNoteByteArr;		
	}
}
