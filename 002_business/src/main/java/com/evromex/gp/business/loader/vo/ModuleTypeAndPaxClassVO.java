/*
 * Pairs two lists of combo-box entries, module types and passenger classes, so both travel
 * together. The no-argument constructor leaves both lists null, while the two-argument one stores
 * the given lists as passed.
 */
package com.evromex.gp.business.loader.vo;

import java.util.List;

public class ModuleTypeAndPaxClassVO {
	private List<ComboBoxVO> moduleTypes ;
	
	private List<ComboBoxVO> paxClass;
	
	public static final String MODULE_TYPE_AND_PAX_VO = "MODULE_TYPE_AND_PAX_VO";
	
	public ModuleTypeAndPaxClassVO(){
		
	}
	
	public ModuleTypeAndPaxClassVO(List<ComboBoxVO> moduleTypes,List<ComboBoxVO> paxClass){
		this.moduleTypes = moduleTypes;
		this.paxClass = paxClass;
	}
	public List<ComboBoxVO> getModuleTypes() {
		return moduleTypes;
	}

	public void setModuleTypes(List<ComboBoxVO> moduleTypes) {
		this.moduleTypes = moduleTypes;
	}

	public List<ComboBoxVO> getPaxClass() {
		return paxClass;
	}

	public void setPaxClass(List<ComboBoxVO> paxClass) {
		this.paxClass = paxClass;
	}
	
}
