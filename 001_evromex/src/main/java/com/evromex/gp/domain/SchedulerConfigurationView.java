/*
 * Holds a schedule as a cron expression alongside a default cron expression, an active value, an
 * email distribution list and a dummy-record marker.
 */
package com.evromex.gp.domain;

public class SchedulerConfigurationView extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String cronExp;
	private String defaultCronExp;
	/**
	 * isActive is a Long while isDummyRec is a Boolean. Both are wrapper types, so either can be
	 * null when unset.
	 */
	private Long isActive;
	/**
	 * Kept as one String; nothing here splits it into separate addresses.
	 */
	private String emailDistributionList;
	private Boolean isDummyRec;

	public String getCronExp() {
		return cronExp;
	}

	public void setCronExp(String cronExp) {
		this.cronExp = cronExp;
	}

	public String getDefaultCronExp() {
		return defaultCronExp;
	}

	public void setDefaultCronExp(String defaultCronExp) {
		this.defaultCronExp = defaultCronExp;
	}

	public Long getIsActive() {
		return isActive;
	}

	public void setIsActive(Long isActive) {
		this.isActive = isActive;
	}

	public String getEmailDistributionList() {
		return emailDistributionList;
	}

	public void setEmailDistributionList(String emailDistributionList) {
		this.emailDistributionList = emailDistributionList;
	}

	public Boolean getIsDummyRec() {
		return isDummyRec;
	}

	public void setIsDummyRec(Boolean isDummyRec) {
		this.isDummyRec = isDummyRec;
	}
}
