/*
 * Maps a ModuleType onto the shared loader VO fields, using the type name for both name and label.
 */
package com.evromex.gp.business.loader.vo;

import com.evromex.gp.domain.ModuleType;

public class ModuleTypeVO extends GenericLoaderVO {
	
	public ModuleTypeVO() {
		super();
	}
	public ModuleTypeVO(ModuleType moduleType) {
		this.id = moduleType.getId();
		this.code = moduleType.getModuleTypeCode();
		this.name = moduleType.getModuleTypeName();
		this.label = moduleType.getModuleTypeName();
		this.description = moduleType.getModuleTypeDesc();
	}
}
