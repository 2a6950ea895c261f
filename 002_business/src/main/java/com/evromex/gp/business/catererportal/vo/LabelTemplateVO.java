/*
 * Carries a label configuration setting, a label template and an operation string together, with
 * no logic of its own.
 */
package com.evromex.gp.business.catererportal.vo;

import com.evromex.gp.domain.LabelConfigurationSetting;
import com.evromex.gp.domain.LabelTemplate;

public class LabelTemplateVO {
	private LabelConfigurationSetting labelconfigurationSetting;
	/**
	 * This field is package-private, so code in the same package can reach it directly as well as
	 * through the accessors.
	 */
	LabelTemplate labelTemplate;
	private String operation;


	public LabelConfigurationSetting getLabelconfigurationSetting() {
		return labelconfigurationSetting;
	}

	public void setLabelconfigurationSetting(LabelConfigurationSetting labelconfigurationSetting) {
		this.labelconfigurationSetting = labelconfigurationSetting;
	}

	public LabelTemplate getLabelTemplate() {
		return labelTemplate;
	}

	public void setLabelTemplate(LabelTemplate labelTemplate) {
		this.labelTemplate = labelTemplate;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

}
