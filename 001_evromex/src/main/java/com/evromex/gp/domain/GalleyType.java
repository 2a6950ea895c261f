/*
 * Reference record for a kind of galley: a code, a name, a description, and an effective and end
 * date. There is no logic beyond reading and writing each field.
 */
package com.evromex.gp.domain;

import java.util.Date;

@SuppressWarnings("unused")
public class GalleyType extends GenericDomainObject{

	private static final long serialVersionUID = -6391179016268697711L;
	
	private String galleyTypeDesc;
	private String galleyTypeCode;
	private String galleyTypeName;
	private Date effDate;
	private Date endDate;
	
	/**
	 * Leaves all five fields null so they can be filled one by one through the setters.
	 */
	public GalleyType() {
		
		
	}
	
	/**
	 * Sets every field of its own in one step; no id, audit or carrier values are passed to the
	 * parent here.
	 */
	public GalleyType(String galleyTypeDesc, String galleyTypeCode, String galleyTypeName,
			Date effDate, Date endDate) {

		this.galleyTypeDesc = galleyTypeDesc;
		this.galleyTypeCode = galleyTypeCode;
		this.galleyTypeName = galleyTypeName;
		this.effDate = effDate;
		this.endDate = endDate;
	}
	
	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public String getGalleyTypeDesc() {
		return galleyTypeDesc;
	}
	public void setGalleyTypeDesc(String galleyTypeDesc) {
		this.galleyTypeDesc = galleyTypeDesc;
	}
	
	public String getGalleyTypeCode() {
		return galleyTypeCode;
	}
	public void setGalleyTypeCode(String galleyTypeCode) {
		this.galleyTypeCode = galleyTypeCode;
	}
	
	public String getGalleyTypeName() {
		return galleyTypeName;
	}
	public void setGalleyTypeName(String galleyTypeName) {
		this.galleyTypeName = galleyTypeName;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	
}
