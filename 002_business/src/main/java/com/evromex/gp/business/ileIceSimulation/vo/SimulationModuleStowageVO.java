/*
 * Groups the ids that link a module stowage to its module and galley, with the stowage
 * description, an exchange type id and a classOfSVCId, as a plain bean with no logic.
 */
package com.evromex.gp.business.ileIceSimulation.vo;

public class SimulationModuleStowageVO {
	/**
	 * All ids are Long wrappers, so each stays null until set, and callers must allow for that
	 * before unboxing.
	 */
	private Long moduleId;
	private Long galleyId;
	private Long moduleStowageId;
	private String moduleStowageDesc;
	private Long exchangeTypeId;
	private Long classOfSVCId;

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public Long getGalleyId() {
		return galleyId;
	}

	public void setGalleyId(Long galleyId) {
		this.galleyId = galleyId;
	}

	public Long getModuleStowageId() {
		return moduleStowageId;
	}

	public void setModuleStowageId(Long moduleStowageId) {
		this.moduleStowageId = moduleStowageId;
	}

	public String getModuleStowageDesc() {
		return moduleStowageDesc;
	}

	public void setModuleStowageDesc(String moduleStowageDesc) {
		this.moduleStowageDesc = moduleStowageDesc;
	}

	public Long getExchangeTypeId() {
		return exchangeTypeId;
	}

	public void setExchangeTypeId(Long exchangeTypeId) {
		this.exchangeTypeId = exchangeTypeId;
	}

	public Long getClassOfSVCId() {
		return classOfSVCId;
	}

	public void setClassOfSVCId(Long classOfSVCId) {
		this.classOfSVCId = classOfSVCId;
	}
}
