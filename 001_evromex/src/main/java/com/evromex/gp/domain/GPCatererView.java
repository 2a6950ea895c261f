/*
 * A two-field holder for a caterer code and name, with plain accessors and no validation.
 */
package com.evromex.gp.domain;

public class GPCatererView extends GenericDomainObject {

	private static final long serialVersionUID = 1L;

	private String catererCode;
	private String catererName;
	
	public String getCatererCode() {
		return catererCode;
	}
	
	public void setCatererCode(String catererCode) {
		this.catererCode = catererCode;
	}
	
	public String getCatererName() {
		return catererName;
	}
	
	public void setCatererName(String catererName) {
		this.catererName = catererName;
	}
}
