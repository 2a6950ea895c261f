/*
 * Extends the core update response with the updated module stowage and the list of its module
 * contents, so a caller gets both back in one object. Neither field is set at construction, so
 * both read null until their setters run.
 */
package com.evromex.gp.business.loader.vo;

import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.domain.ModuleContents;
import com.evromex.gp.domain.ModuleStowage;

import java.util.List;

public class ModuleContentUpdateResponse extends UpdateResponse {
	private ModuleStowage moduleStowage;
	private List<ModuleContents> moduleContents;
	public ModuleStowage getModuleStowage() {
		return moduleStowage;
	}
	public void setModuleStowage(ModuleStowage moduleStowage) {
		this.moduleStowage = moduleStowage;
	}
	public List<ModuleContents> getModuleContents() {
		return moduleContents;
	}
	public void setModuleContents(List<ModuleContents> moduleContents) {
		this.moduleContents = moduleContents;
	}
}
