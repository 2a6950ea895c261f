/*
 * A code and name pair over the inherited base fields, with the same shape as
 * LabelPageBreakOption.
 */
package com.evromex.gp.domain;

public class LabelSortingOption extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
