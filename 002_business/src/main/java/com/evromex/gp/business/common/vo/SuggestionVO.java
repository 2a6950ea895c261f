package com.evromex.gp.business.common.vo;

/**
 * One auto-suggest entry: id, code and name of the suggested object.
 */
public class SuggestionVO {
	private Long id;
	private String code;
	private String name;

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
}
