/*
 * One sort key: a property path, resolved like a filter property, plus its direction.
 */
package com.evromex.gp.core.search.vo;

import java.io.Serializable;

/**
 * Orders a search by one property, ascending unless desc.
 */
public class Sort implements Serializable {

	private static final long serialVersionUID = 1L;

	private String property;

	/**
	 * False, the default, sorts ascending.
	 */
	private boolean desc;

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public boolean isDesc() {
		return desc;
	}

	public void setDesc(boolean desc) {
		this.desc = desc;
	}
}
