/*
 * Holds the four String row ids, from containerPartVrsnRowId to moduleStowageRowId, that
 * ContainerUsageProdMod keeps as its key object, each with a plain getter and setter and no
 * validation.
 */
package com.evromex.gp.domain;

public class ContainerUsageProdModPK extends GenericDomainObject {
	/**
	 * Fixed at 1, so Java serialization treats later compatible field changes as the same class.
	 */
	private static final long serialVersionUID = 1L;

	private String containerPartVrsnRowId;

	private String moduleContentsRowId;

	private String moduleRowId;

	private String moduleStowageRowId;
	
	public String getContainerPartVrsnRowId() {
		return containerPartVrsnRowId;
	}

	public void setContainerPartVrsnRowId(String containerPartVrsnRowId) {
		this.containerPartVrsnRowId = containerPartVrsnRowId;
	}

	public String getModuleContentsRowId() {
		return moduleContentsRowId;
	}

	public void setModuleContentsRowId(String moduleContentsRowId) {
		this.moduleContentsRowId = moduleContentsRowId;
	}

	public String getModuleRowId() {
		return moduleRowId;
	}

	public void setModuleRowId(String moduleRowId) {
		this.moduleRowId = moduleRowId;
	}

	public String getModuleStowageRowId() {
		return moduleStowageRowId;
	}

	public void setModuleStowageRowId(String moduleStowageRowId) {
		this.moduleStowageRowId = moduleStowageRowId;
	}
}
