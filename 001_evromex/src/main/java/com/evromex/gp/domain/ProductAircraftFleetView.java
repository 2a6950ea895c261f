/*
 * Flat record that puts one row's worth of aircraft layout, module, product version, loading rule,
 * slot, galley, stowage bay and part data into a single object of plain fields. Nothing here
 * derives or checks a value: each getter returns its field and each setter overwrites it, so the
 * object holds whatever the code filling it supplies. Every field is a String, a boxed number or a
 * Date and starts as null. The fields have no access modifier, so classes in this package can read
 * and write them without going through the accessors.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ProductAircraftFleetView extends GenericDomainObject {

  /**
   * Fixed serialization version id; changing it makes instances serialized under the old value
   * fail to deserialize.
   */
  private static final long serialVersionUID = 6861565447155155297L;
  
  /**
   * Aircraft layout group; the name is stored separately from the code, and nothing here keeps the
   * two consistent.
   */
  String aircraftLayoutCode;
  String aircraftLayoutName;
  /**
   * Version numbers are boxed Double, so compare them with equals or by value, since == on two
   * Double objects compares references, and unboxing a null one throws NullPointerException.
   */
  Double aircraftLayoutVersionNo;

  /**
   * Validity dates for the layout; no check here requires the effective date to be on or before
   * the end date, and either may be null.
   */
  Date   aircraftEffDate;
  Date   aircraftEndDate;
  Long   aircraftLayoutId;
  
  /**
   * Module group of the row, with its own version number and validity dates held independently of
   * the layout's.
   */
  Long   moduleSeq;
  String moduleCode;
  String moduleName;
  Double moduleVersionNo;
  Date   moduleEffDate;
  Date   moduleEndDate;
  
  /**
   * Product group; productStatus is a free string and no set of allowed values is enforced here.
   */
  String productCode;
  String productName;
  Double productVersionNo;
  Date   productEffDate;
  Date   productEndDate;
  Long   productVrsnId;
  String productStatus;
  
  /**
   * Rule and slot numbers are boxed Long, so a column left unset stays null and auto-unboxing it
   * into a long throws NullPointerException.
   */
  Long   sdlRuleId;
  Long   sdlLevelNo;
  Long   fixedSlot;
  Long   loadDown;
  
  String abbr;
  Long   condServQty;
  Long   gpPartQty;
  Long   loadingRuleSeq;
  
  Long   slotNo;
  Long   slotSeq;
  Long   slotTsuPosition;
  
  /**
   * Galley and stowage bay codes are held apart from their display names and filled by separate
   * setters.
   */
  String galleyCode;
  String stowageBayNo;
  
  String galleyName;
  String stowageBayName;

  /**
   * Two fixed number/name pairs rather than a collection, so a row carries at most two parts; a
   * third would need new fields and accessors.
   */
  String gpPartNo1;
  String gpPartName1;
  String gpPartNo2;
  String gpPartName2;
  
  

  public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public Double getAircraftLayoutVersionNo() {
		return aircraftLayoutVersionNo;
	}

	public void setAircraftLayoutVersionNo(Double aircraftLayoutVersionNo) {
		this.aircraftLayoutVersionNo = aircraftLayoutVersionNo;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that mutates it changes this
	 * object's value; the same holds for every Date getter and setter here.
	 */
	public Date getAircraftEffDate() {
		return aircraftEffDate;
	}

	public void setAircraftEffDate(Date aircraftEffDate) {
		this.aircraftEffDate = aircraftEffDate;
	}

	public Long getAircraftLayoutId() {
		return aircraftLayoutId;
	}

	public void setAircraftLayoutId(Long aircraftLayoutId) {
		this.aircraftLayoutId = aircraftLayoutId;
	}

	public Long getModuleSeq() {
		return moduleSeq;
	}

	public void setModuleSeq(Long moduleSeq) {
		this.moduleSeq = moduleSeq;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public Double getModuleVersionNo() {
		return moduleVersionNo;
	}

	public void setModuleVersionNo(Double moduleVersionNo) {
		this.moduleVersionNo = moduleVersionNo;
	}

	public Date getAircraftEndDate() {
	    return aircraftEndDate;
  }

	public void setAircraftEndDate(Date aircraftEndDate) {
	    this.aircraftEndDate = aircraftEndDate;
  }

	public Date getModuleEndDate() {
	    return moduleEndDate;
  }

	public void setModuleEndDate(Date moduleEndDate) {
	    this.moduleEndDate = moduleEndDate;
  }

	public Date getProductEndDate() {
	    return productEndDate;
  }

	public void setProductEndDate(Date productEndDate) {
	    this.productEndDate = productEndDate;
  }
	
	public Long getSdlLevelNo() {
    return sdlLevelNo;
  }

	public void setSdlLevelNo(Long sdlLeveNo) {
    this.sdlLevelNo = sdlLeveNo;
  }

	public Date getModuleEffDate() {
    return moduleEffDate;
  }

	public void setModuleEffDate(Date moduleEffDate) {
    this.moduleEffDate = moduleEffDate;
  }

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public Double getProductVersionNo() {
		return productVersionNo;
	}

	public void setProductVersionNo(Double productVersionNo) {
		this.productVersionNo = productVersionNo;
	}

	public Date getProductEffDate() {
		return productEffDate;
	}

	public void setProductEffDate(Date productEffDate) {
		this.productEffDate = productEffDate;
	}

	public Long getProductVrsnId() {
		return productVrsnId;
	}

	public void setProductVrsnId(Long productVrsnId) {
		this.productVrsnId = productVrsnId;
	}

	public String getProductStatus() {
		return productStatus;
	}

	public void setProductStatus(String productStatus) {
		this.productStatus = productStatus;
	}

	public Long getSdlRuleId() {
		return sdlRuleId;
	}

	public void setSdlRuleId(Long sdlRuleId) {
		this.sdlRuleId = sdlRuleId;
	}

	public Long getFixedSlot() {
		return fixedSlot;
	}

	public void setFixedSlot(Long fixedSlot) {
		this.fixedSlot = fixedSlot;
	}

	public Long getLoadDown() {
		return loadDown;
	}

	public void setLoadDown(Long loadDown) {
		this.loadDown = loadDown;
	}

	public String getAbbr() {
		return abbr;
	}

	public void setAbbr(String abbr) {
		this.abbr = abbr;
	}

	public Long getGpPartQty() {
		return gpPartQty;
	}

	public void setGpPartQty(Long gpPartQty) {
		this.gpPartQty = gpPartQty;
	}

	public Long getLoadingRuleSeq() {
		return loadingRuleSeq;
	}

	public void setLoadingRuleSeq(Long loadingRuleSeq) {
		this.loadingRuleSeq = loadingRuleSeq;
	}

	public Long getSlotNo() {
		return slotNo;
	}

	public void setSlotNo(Long slotNo) {
		this.slotNo = slotNo;
	}

	public Long getSlotSeq() {
		return slotSeq;
	}

	public void setSlotSeq(Long slotSeq) {
		this.slotSeq = slotSeq;
	}

	public Long getSlotTsuPosition() {
		return slotTsuPosition;
	}

	public void setSlotTsuPosition(Long slotTsuPosition) {
		this.slotTsuPosition = slotTsuPosition;
	}

	public String getGalleyCode() {
		return galleyCode;
	}

	public void setGalleyCode(String galleyCode) {
		this.galleyCode = galleyCode;
	}

	public String getStowageBayNo() {
		return stowageBayNo;
	}

	public void setStowageBayNo(String stowageBayNo) {
		this.stowageBayNo = stowageBayNo;
	}

	public String getGpPartNo1() {
		return gpPartNo1;
	}

	public void setGpPartNo1(String gpPartNo1) {
		this.gpPartNo1 = gpPartNo1;
	}

	public String getGpPartName1() {
		return gpPartName1;
	}

	public void setGpPartName1(String gpPartName1) {
		this.gpPartName1 = gpPartName1;
	}

	public String getGpPartNo2() {
		return gpPartNo2;
	}

	public void setGpPartNo2(String gpPartNo2) {
		this.gpPartNo2 = gpPartNo2;
	}

	public String getGpPartName2() {
		return gpPartName2;
	}

	public void setGpPartName2(String gpPartName2) {
		this.gpPartName2 = gpPartName2;
	}

	public Long getCondServQty() {
		return condServQty;
	}

	public void setCondServQty(Long condServQty) {
		this.condServQty = condServQty;
	}

	public String getAircraftLayoutName() {
  	return aircraftLayoutName;
  }

	public void setAircraftLayoutName(String aircraftLayoutName) {
  	this.aircraftLayoutName = aircraftLayoutName;
  }

	public String getModuleName() {
  	return moduleName;
  }

	public void setModuleName(String moduleName) {
  	this.moduleName = moduleName;
  }

	public String getProductName() {
  	return productName;
  }

	public void setProductName(String productName) {
  	this.productName = productName;
  }

	public String getGalleyName() {
  	return galleyName;
  }

	public void setGalleyName(String galleyName) {
  	this.galleyName = galleyName;
  }

	public String getStowageBayName() {
  	return stowageBayName;
  }

	public void setStowageBayName(String stowageBayName) {
  	this.stowageBayName = stowageBayName;
  }

}
