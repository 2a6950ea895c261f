/*
 * Links one LabelTemplateFields entry to one LabelTemplate, together with a sequence number and
 * its own id. It defines no equals or hashCode of its own, so whatever GenericDomainObject
 * provides applies.
 */
package com.evromex.gp.domain;

public class LtFieldUsage extends GenericDomainObject{

	private Long ltFieldUsageId;
	private LabelTemplateFields labelTemplateFields;
	private LabelTemplate labelTemplate;
	private Long ltFieldSeq;

	public LtFieldUsage() {
	}

	/**
	 * Leaves both ltFieldUsageId and ltFieldSeq null.
	 */
	public LtFieldUsage(LabelTemplateFields labelTemplateFields, LabelTemplate labelTemplate) {
		this.labelTemplateFields = labelTemplateFields;
		this.labelTemplate = labelTemplate;
	}

	/**
	 * Sets the link and the sequence but not ltFieldUsageId, which stays null until
	 * setLtFieldUsageId is called.
	 */
	public LtFieldUsage(LabelTemplateFields labelTemplateFields, LabelTemplate labelTemplate, Long ltFieldSeq) {
		this.labelTemplateFields = labelTemplateFields;
		this.labelTemplate = labelTemplate;
		this.ltFieldSeq = ltFieldSeq;
	}

	public Long getLtFieldUsageId() {
		return this.ltFieldUsageId;
	}

	public void setLtFieldUsageId(Long ltFieldUsageId) {
		this.ltFieldUsageId = ltFieldUsageId;
	}

	public LabelTemplateFields getLabelTemplateFields() {
		return this.labelTemplateFields;
	}

	public void setLabelTemplateFields(LabelTemplateFields labelTemplateFields) {
		this.labelTemplateFields = labelTemplateFields;
	}

	public LabelTemplate getLabelTemplate() {
		return this.labelTemplate;
	}

	public void setLabelTemplate(LabelTemplate labelTemplate) {
		this.labelTemplate = labelTemplate;
	}

	public Long getLtFieldSeq() {
		return this.ltFieldSeq;
	}

	public void setLtFieldSeq(Long ltFieldSeq) {
		this.ltFieldSeq = ltFieldSeq;
	}

}
