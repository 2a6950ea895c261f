/*
 * Holds one flattened row about a part placed in a module stowage. The ids of the stowage, layout,
 * part, module, stowage bay and galley sit beside their codes and names, so a caller can show the
 * row without loading the linked objects. All state is in private fields reached through plain
 * getters and setters. Each one passes the value or reference straight in or out with no checks,
 * so any field may be null and no field depends on another.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ModuleContentView extends GenericDomainObject {
	
	private static final long serialVersionUID = 4786498861297151006L;
	
	/**
	 * Ids are kept as Long wrappers, so an id that was never set reads as null rather than 0.
	 */
	private Long moduleStowageId;

	private Long aircraftLayoutId;

	private Long gppartId;
    
	private Long moduleId;
	
   
    private Long stowageBayId;
  
	  
    private Long galleyId;

	  /**
	   * Quantity and sequence are Integer here, unlike the int fields of ModuleContents, so a row
	   * may carry null. Unboxing a null into an int throws NullPointerException.
	   */
	  private Integer quantity;

	  private Integer sequence;
	  
	  private String moduleCode;
	  
	  private String moduleName;
	  
	  private String gpPartCode;
	  private String gpPartName;
	  
	  private String partName;
	  
	  private String stowageBayCode;
	  private String stowageBayName;
	  
	  /**
	   * The setter stores the given Date object itself, so changing that object later also changes
	   * what getStowageEffDate returns.
	   */
	  private Date stowageEffDate;
	  private String galleyCode;
private String galleyName;
	  private String aircraftLayoutCode;
	  private String aircraftLayoutName;

	public Long getModuleStowageId() {
		return moduleStowageId;
	}

	public void setModuleStowageId(Long moduleStowageId) {
		this.moduleStowageId = moduleStowageId;
	}

	public Long getAircraftLayoutId() {
		return aircraftLayoutId;
	}

	public void setAircraftLayoutId(Long aircraftLayoutId) {
		this.aircraftLayoutId = aircraftLayoutId;
	}

	public Long getGppartId() {
		return gppartId;
	}

	public void setGppartId(Long gppartId) {
		this.gppartId = gppartId;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	/**
	 * Returns whatever was last set, and null before that; no default quantity is applied.
	 */
	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getGpPartCode() {
		return gpPartCode;
	}

	public void setGpPartCode(String gpPartCode) {
		this.gpPartCode = gpPartCode;
	}

	public String getGpPartName() {
		return gpPartName;
	}

	public void setGpPartName(String gpPartName) {
		this.gpPartName = gpPartName;
	}

	public String getPartName() {
		return partName;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	public Long getStowageBayId() {
		return stowageBayId;
	}

	public void setStowageBayId(Long stowageBayId) {
		this.stowageBayId = stowageBayId;
	}

	public String getStowageBayCode() {
		return stowageBayCode;
	}

	public void setStowageBayCode(String stowageBayCode) {
		this.stowageBayCode = stowageBayCode;
	}

	public String getStowageBayName() {
		return stowageBayName;
	}

	public void setStowageBayName(String stowageBayName) {
		this.stowageBayName = stowageBayName;
	}

	public Date getStowageEffDate() {
		return stowageEffDate;
	}

	public void setStowageEffDate(Date stowageEffDate) {
		this.stowageEffDate = stowageEffDate;
	}

	public Long getGalleyId() {
		return galleyId;
	}

	public void setGalleyId(Long galleyId) {
		this.galleyId = galleyId;
	}

	public String getGalleyCode() {
		return galleyCode;
	}

	public void setGalleyCode(String galleyCode) {
		this.galleyCode = galleyCode;
	}

	public String getGalleyName() {
		return galleyName;
	}

	public void setGalleyName(String galleyName) {
		this.galleyName = galleyName;
	}

	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public String getAircraftLayoutName() {
		return aircraftLayoutName;
	}

	public void setAircraftLayoutName(String aircraftLayoutName) {
		this.aircraftLayoutName = aircraftLayoutName;
	}

}
