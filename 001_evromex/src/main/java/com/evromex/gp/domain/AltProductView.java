/*
 * Holds one alternative product row flattened together with the aircraft layout it is tied to, as
 * a plain bean of nullable fields with a getter and a setter each. Nothing is computed or checked:
 * every setter stores its argument as given and every getter returns the stored value, so null,
 * blank or out-of-order dates pass through unchanged. Product and layout data sit side by side,
 * with the layout's code, name and version held directly rather than as a nested layout object.
 */
package com.evromex.gp.domain;

import java.util.Date;

/**
 * Alternative product together with its aircraft layout details.
 * 
 */
public class AltProductView extends GenericDomainObject {

    private String productCode;
    private String productName;
    private String productDesc;
    private Long aircraftTypeId;
    /**
     * The effective and end dates are kept as the Date objects passed in, and the getters return
     * those same mutable instances, so a caller that changes one changes this view too.
     */
    private Date productEffDate;
    private Date productEndDate;
    private Long productLibraryId;
    /**
     * Layout id, code, name and version number are separate fields with no link enforced between
     * them, so setting one leaves the others as they were.
     */
    private Long aircraftLayoutId;
    private String aircraftLayoutCode;
    private String aircraftLayoutName;
    private Long aircraftLayoutVersionNo;

    public Long getAircraftTypeId() {
        return aircraftTypeId;
    }

    public void setAircraftTypeId(Long aircraftTypeId) {
        this.aircraftTypeId = aircraftTypeId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public Date getProductEffDate() {
        return productEffDate;
    }

    public void setProductEffDate(Date productEffDate) {
        this.productEffDate = productEffDate;
    }

    public Date getProductEndDate() {
        return productEndDate;
    }

    public void setProductEndDate(Date productEndDate) {
        this.productEndDate = productEndDate;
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

	public Long getAircraftLayoutVersionNo() {
		return aircraftLayoutVersionNo;
	}

	public void setAircraftLayoutVersionNo(Long aircraftLayoutVersionNo) {
		this.aircraftLayoutVersionNo = aircraftLayoutVersionNo;
	}

	public Long getProductLibraryId() {
		return productLibraryId;
	}

	public void setProductLibraryId(Long productLibraryId) {
		this.productLibraryId = productLibraryId;
	}

}
