package com.evromex.gp.business.common.vo;

import java.util.Map;

/**
 * One entry of a reference data list: id, code and name, plus a description and grid settings
 * (extendedData) where the entry stands for a whole reference data type. Lists sort by name.
 */
public class ReferenceDataVO implements Comparable<ReferenceDataVO> {
	private Long id;
	private String code;
	private String name;
	private String description;
	private Map<String, Object> extendedData;

	public ReferenceDataVO() {
	}

	public ReferenceDataVO(Long id, String code, String name, String description, Map<String, Object> extendedData) {
		this.id = id;
		this.code = code;
		this.name = name;
		this.description = description;
		this.extendedData = extendedData;
	}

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

	public String getDescription() {
		return description;
	}

	public Map<String, Object> getExtendedData() {
		return extendedData;
	}

	public int compareTo(ReferenceDataVO other) {
		return name.compareTo(other.name);
	}
}
