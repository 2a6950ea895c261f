package com.evromex.gp.business.designer.vo;

import java.io.Serializable;

/**
 * Fields shared by the designer value objects: the code and the name the client enters or shows.
 */
public class GenericDesignerVO implements Serializable {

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
