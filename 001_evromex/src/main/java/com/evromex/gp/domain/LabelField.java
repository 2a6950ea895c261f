/*
 * Holds four text values for one label field: a code, a name, a sample value and a group. Each
 * accessor reads or writes its field directly with no checks, so any of the four may be null or
 * empty.
 */
package com.evromex.gp.domain;

public class LabelField extends GenericDomainObject {

	private String labelFieldCode;
	private String labelFieldName;
	private String labelFieldSampleValue;
	private String labelGroup;
	

	public String getLabelGroup() {
		return this.labelGroup;
	}

	public void setLabelGroup(String labelGroup) {
		this.labelGroup = labelGroup;
	}
	
	public String getLabelFieldCode() {
		return this.labelFieldCode;
	}

	public void setLabelFieldCode(String labelFieldCode) {
		this.labelFieldCode = labelFieldCode;
	}
	
	public String getLabelFieldName() {
		return this.labelFieldName;
	}

	public void setLabelFieldName(String labelFieldName) {
		this.labelFieldName = labelFieldName;
	}
	
	public String getLabelFieldSampleValue() {
		return this.labelFieldSampleValue;
	}

	public void setLabelFieldSampleValue(String labelFieldSampleValue) {
		this.labelFieldSampleValue = labelFieldSampleValue;
	}
}
