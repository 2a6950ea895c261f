/*
 * Holds one row of module batch-delete data: the aircraft layout code and version, the module's
 * code, name, effective and end dates, two Long flags about use by and activity on a product, and
 * an age value. It implements Serializable, so any field added later must also be serializable.
 * Every accessor just gets or sets with no checks.
 */
package com.evromex.gp.business.loader.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * This VO is used for Module Batch Delete
 * 
 *
 */
public class ModuleBatchDeleteVO implements Serializable {
	/**
	 * Fixed serial version, so stored instances stay readable while the field set stays
	 * compatible; ProductCompareVO happens to use the same value.
	 */
	private static final long serialVersionUID = 954596314491535738L ;
	
	private String aircraftLayoutCode ;
	
	private Long aircraftLayoutVrsn ;
	
	private String moduleCode ;
	
	private String moduleName ;
	
	private Date moduleEffectiveDate ;
	
	private Date moduleEndDate ;
	
	/**
	 * A Long rather than a boolean, so a value that was never loaded stays null instead of
	 * silently reading as false.
	 */
	private Long isUsed ;                   // use to record if module used by product

	private Long isActiveOnProduct ;	// 0  means not active on product   had applied product deleted
	
	private Long moduleAge ;
	
	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public Long getAircraftLayoutVrsn() {
		return aircraftLayoutVrsn;
	}

	public void setAircraftLayoutVrsn(Long aircraftLayoutVrsn) {
		this.aircraftLayoutVrsn = aircraftLayoutVrsn;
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

	public Date getModuleEffectiveDate() {
		return moduleEffectiveDate;
	}

	public void setModuleEffectiveDate(Date moduleEffectiveDate) {
		this.moduleEffectiveDate = moduleEffectiveDate;
	}

	public Date getModuleEndDate() {
		return moduleEndDate;
	}

	public void setModuleEndDate(Date moduleEndDate) {
		this.moduleEndDate = moduleEndDate;
	}

	public Long getIsUsed() {
		return isUsed;
	}

	public void setIsUsed(Long isUsed) {
		this.isUsed = isUsed;
	}

	public Long getIsActiveOnProduct() {
		return isActiveOnProduct;
	}

	public void setIsActiveOnProduct(Long isActiveOnProduct) {
		this.isActiveOnProduct = isActiveOnProduct;
	}

	public Long getModuleAge() {
		return moduleAge;
	}

	public void setModuleAge(Long moduleAge) {
		this.moduleAge = moduleAge;
	}
	
}
