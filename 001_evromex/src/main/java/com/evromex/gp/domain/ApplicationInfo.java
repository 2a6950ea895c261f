/*
 * Carries one application info entry as a bean of name, code, description and an effective and an
 * end date, with plain accessors and no validation, so any of them may be null.
 */
package com.evromex.gp.domain;

/**
 * Application info entry.
 * 
 */
public class ApplicationInfo extends GenericDomainObject{

    /**
     * Fixed stream version used if instances are serialized; changing it makes instances written
     * under the old value unreadable.
     */
    private static final long serialVersionUID = -6973144490265073886L;
	
    private String applicationInfoDesc;
    private String applicationInfoName;
    private String applicationInfoCode;
    /**
     * Both dates are stored and returned as the same mutable Date references, and no check keeps
     * the end date after the effective date.
     */
    private java.util.Date endDate;
    private java.util.Date effDate;

    public String getApplicationInfoDesc() {
        return applicationInfoDesc;
    }

    public void setApplicationInfoDesc(String applicationInfoDesc) {
        this.applicationInfoDesc = applicationInfoDesc;
    }

    public String getApplicationInfoName() {
        return applicationInfoName;
    }

    public void setApplicationInfoName(String applicationInfoName) {
        this.applicationInfoName = applicationInfoName;
    }


    public String getApplicationInfoCode() {
        return applicationInfoCode;
    }

    public void setApplicationInfoCode(String applicationInfoCode) {
        this.applicationInfoCode = applicationInfoCode;
    }

	public java.util.Date getEndDate() {
		return endDate;
	}

	public void setEndDate(java.util.Date endDate) {
		this.endDate = endDate;
	}

	public java.util.Date getEffDate() {
		return effDate;
	}

	public void setEffDate(java.util.Date effDate) {
		this.effDate = effDate;
	}


}
