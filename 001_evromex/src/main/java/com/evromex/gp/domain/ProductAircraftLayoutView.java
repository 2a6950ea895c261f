/*
 * Simple bean holding one aircraft layout's id, code, name, version number and validity dates
 * alongside a product library id and an aircraft type id; each accessor only reads or replaces its
 * private field.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ProductAircraftLayoutView extends GenericDomainObject {

	private Long productLibraryId;
	private Long aircraftTypeId;

	private Long aircraftLayoutId;
	private String aircraftLayoutCode;
	private String aircraftLayoutName;
	/**
	 * Boxed Double: compare with equals or by value rather than ==, and a null version throws on
	 * unboxing.
	 */
	private Double versionNo;
	
	/**
	 * No ordering between effDate and endDate is checked here, and either may be null.
	 */
	private Date effDate;
	private Date endDate;

	/**
	 * Leaves every field null; values are supplied afterwards through the setters.
	 */
	public ProductAircraftLayoutView() {

	}
	
	public Long getProductLibraryId() {
	    return productLibraryId;
    }

	public void setProductLibraryId(Long productLibraryId) {
	    this.productLibraryId = productLibraryId;
    }

	public Long getAircraftTypeId() {
	    return aircraftTypeId;
    }

	public void setAircraftTypeId(Long aircraftTypeId) {
	    this.aircraftTypeId = aircraftTypeId;
    }

	public Long getAircraftLayoutId() {
	    return aircraftLayoutId;
    }

	public void setAircraftLayoutId(Long aircraftLayoutId) {
	    this.aircraftLayoutId = aircraftLayoutId;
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

	public Double getVersionNo() {
	    return versionNo;
    }

	public void setVersionNo(Double versionNo) {
	    this.versionNo = versionNo;
    }

	public Date getEffDate() {
	    return effDate;
    }

	public void setEffDate(Date effDate) {
	    this.effDate = effDate;
    }

	public Date getEndDate() {
	    return endDate;
    }

	public void setEndDate(Date endDate) {
	    this.endDate = endDate;
    }

}
