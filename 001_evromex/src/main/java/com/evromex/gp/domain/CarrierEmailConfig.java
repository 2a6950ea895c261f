/*
 * Holds a carrier's e-mail settings around one EmailTemplateConfig, with a description and a
 * numeric enable flag. The category description is not kept on its own but read from the template
 * configuration, so that configuration must be set before either category accessor is used.
 */
package com.evromex.gp.domain;

/**
 * E-mail configuration of a carrier.
 * 
 */
public class CarrierEmailConfig extends GenericDomainObject{

	private static final long serialVersionUID = 1L;
	
	private EmailTemplateConfig emailTemplateConfig;
	private String configDescription;
	private Long isEmailEnabled;
	private String emailTemplateCategoryDesc;
	

	public EmailTemplateConfig getEmailTemplateConfig() {
		return emailTemplateConfig;
	}


	public void setEmailTemplateConfig(EmailTemplateConfig emailTemplateConfig) {
		this.emailTemplateConfig = emailTemplateConfig;
	}


	public Long getIsEmailEnabled() {
		return isEmailEnabled;
	}

	public String getConfigDescription() {
		return configDescription;
	}

	public void setConfigDescription(String configDescription) {
		this.configDescription = configDescription;
	}

	public void setIsEmailEnabled(Long isEmailEnabled) {
		this.isEmailEnabled = isEmailEnabled;
	}
	  
	// Derived from the template configuration's category.
	public String getEmailTemplateCategoryDesc() {
		// Throws NullPointerException while emailTemplateConfig is still null.
		return getEmailTemplateConfig().getEmailTemplateCategory();
	}
	
	// The argument is ignored; the value is taken from the template configuration.
	public void setEmailTemplateCategoryDesc(String emailTemplateCategoryDesc) {
		// Also dereferences the template configuration, so calling it before
		// setEmailTemplateConfig throws NullPointerException.
		this.emailTemplateCategoryDesc =getEmailTemplateConfig().getEmailTemplateCategory();
	}
	
}
