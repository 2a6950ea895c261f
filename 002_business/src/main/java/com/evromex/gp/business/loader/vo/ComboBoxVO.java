package com.evromex.gp.business.loader.vo;

import java.io.Serializable;

/**
 * One entry of a client drop-down: the id of the chosen object, the label shown and an optional
 * short code.
 */
public class ComboBoxVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String label;
	private String code;

	public ComboBoxVO() {
	}

	public ComboBoxVO(Long id, String label) {
		this.id = id;
		this.label = label;
	}

	public ComboBoxVO(Long id, String label, String code) {
		this(id, label);
		this.code = code;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
