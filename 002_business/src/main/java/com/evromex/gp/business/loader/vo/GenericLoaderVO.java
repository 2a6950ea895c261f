package com.evromex.gp.business.loader.vo;

import java.io.Serializable;

/**
 * Fields shared by the loader value objects: id, code, name, the label the client shows and a
 * description.
 */
public class GenericLoaderVO implements Serializable {

	private static final long serialVersionUID = 1L;

	protected Long id;
	protected String code;
	protected String name;
	protected String label;
	protected String description;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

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

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
