/*
 * Holds a shape type: its code, description, name, effective and end dates, and the set of part
 * versions that use it. The constructors set only the code, the description and optionally the
 * set; the name and both dates are filled only by setters. No check ties effDate to endDate, so an
 * end date earlier than the effective date is accepted as given.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Domain class for ShapeType objects.<br><br>
 */
@SuppressWarnings("serial")
public class ShapeType extends GenericDomainObject {

    // Fields
    private String shapeTypeCode;
    private String shapeTypeDesc;
    /**
     * Defaults to an empty set so the minimal constructor yields a non-null getPartVrsns; the full
     * constructor or the setter can still store null.
     */
    private Set partVrsns = new HashSet(0);
    private String shapeTypeName;
    private Date endDate;
    private Date effDate;

    // Constructors
    /** default constructor */
    public ShapeType() {
    }

    /** minimal constructor */
    public ShapeType(String shapeTypeCode, String shapeTypeDesc) {
    	this.shapeTypeCode = shapeTypeCode;
    	this.shapeTypeDesc = shapeTypeDesc;
    }

    /** full constructor */
    public ShapeType(String shapeTypeCode, String shapeTypeDesc, Set partVrsns) {
    	this.shapeTypeCode = shapeTypeCode;
    	this.shapeTypeDesc = shapeTypeDesc;
    	this.partVrsns = partVrsns;
    }

    // Property accessors
    /**
     * @return shapeTypeCode
     */
    public String getShapeTypeCode() {
	return this.shapeTypeCode;
    }

    /**
     * @param shapeTypeCode
     */
    public void setShapeTypeCode(String shapeTypeCode) {
	this.shapeTypeCode = shapeTypeCode;
    }

    /**
     * @return shapeTypeDesc
     */
    public String getShapeTypeDesc() {
	return this.shapeTypeDesc;
    }

    /**
     * @param shapeTypeDesc
     */
    public void setShapeTypeDesc(String shapeTypeDesc) {
		this.shapeTypeDesc = shapeTypeDesc;
    }

	/**
	 * Returns the live set, so changes made through it alter this object.
	 */
	public Set getPartVrsns() {
		return partVrsns;
	}

	public void setPartVrsns(Set partVrsns) {
		this.partVrsns = partVrsns;
	}

	public String getShapeTypeName() {
		return shapeTypeName;
	}

	public void setShapeTypeName(String shapeTypeName) {
		this.shapeTypeName = shapeTypeName;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

}
