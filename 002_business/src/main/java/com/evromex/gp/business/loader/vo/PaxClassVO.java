/*
 * Maps a ClassOfSvc onto the shared loader VO fields, with its internal name serving as code, name
 * and label alike, and its internal description as the description.
 */
package com.evromex.gp.business.loader.vo;

import com.evromex.model.masterdata.ClassOfSvc;

public class PaxClassVO extends GenericLoaderVO {
	
	public PaxClassVO() {
		super();
	}
	public PaxClassVO(ClassOfSvc classOfSvc) {
		this.id = classOfSvc.getId();
		this.code = classOfSvc.getInternalName();
		this.name = classOfSvc.getInternalName();
		this.label = classOfSvc.getInternalName();
		this.description = classOfSvc.getInternalDescr();
	}
}
