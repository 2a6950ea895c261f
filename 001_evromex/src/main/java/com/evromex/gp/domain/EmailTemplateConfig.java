/*
 * Holds the settings of one email template: its code and template key, subject, sender address,
 * category, a string of access profile ids and three flags. The flags are kept as Long values
 * rather than Boolean, and the class does not interpret them. Callers therefore decide which
 * numbers count as set.
 */
package com.evromex.gp.domain;

public class EmailTemplateConfig extends GenericDomainObject  {

	private static final long serialVersionUID = 1L;
	private String  emailTemplateConfigCode;
	private String  templateKey;
	private String  subject;
	private String  fromAddress;
	/**
	 * Long, not Boolean, as are isGroupMail and isChangeNotice. Null, zero and any other number
	 * are all stored as given, and no method maps them to true or false.
	 */
	private Long  isActive;
	/**
	 * Several ids share one String. This class never splits or checks it, so its format is up to
	 * the code that writes and reads it.
	 */
	private String  accessProfileIds;
	private Long  isGroupMail;
	private Long  isChangeNotice;
	private String  emailTemplateCategory;
	
	public String getEmailTemplateConfigCode() {
		return emailTemplateConfigCode;
	}
	public void setEmailTemplateConfigCode(String emailTemplateConfigCode) {
		this.emailTemplateConfigCode = emailTemplateConfigCode;
	}
	public String getTemplateKey() {
		return templateKey;
	}
	public void setTemplateKey(String templateKey) {
		this.templateKey = templateKey;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getFromAddress() {
		return fromAddress;
	}
	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}
	public Long getIsActive() {
		return isActive;
	}
	public void setIsActive(Long isActive) {
		this.isActive = isActive;
	}
	public String getAccessProfileIds() {
		return accessProfileIds;
	}
	public void setAccessProfileIds(String accessProfileIds) {
		this.accessProfileIds = accessProfileIds;
	}
	public Long getIsGroupMail() {
		return isGroupMail;
	}
	public void setIsGroupMail(Long isGroupMail) {
		this.isGroupMail = isGroupMail;
	}
	public Long getIsChangeNotice() {
		return isChangeNotice;
	}
	public void setIsChangeNotice(Long isChangeNotice) {
		this.isChangeNotice = isChangeNotice;
	}
	public String getEmailTemplateCategory() {
		return emailTemplateCategory;
	}
	public void setEmailTemplateCategory(String emailTemplateCategory) {
		this.emailTemplateCategory = emailTemplateCategory;
	}

}
