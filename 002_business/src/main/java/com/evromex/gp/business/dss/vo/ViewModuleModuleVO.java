/*
 * Pairs a module code with a flag for whether a container is present; the flag starts false, not
 * null.
 */
package com.evromex.gp.business.dss.vo;

public class ViewModuleModuleVO {

	
	private String moduleCode;
	private Boolean isContainerPresent = false;
	
	public String getModuleCode() {
		return moduleCode;
	}
	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}
	public Boolean getIsContainerPresent() {
		return isContainerPresent;
	}
	public void setIsContainerPresent(Boolean isContainerPresent) {
		this.isContainerPresent = isContainerPresent;
	}
	
}
