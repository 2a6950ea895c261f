/*
 * Holds an access profile's code, name, description, effective date and end date as a plain bean
 * extending GenericDomainObject, with each field read and written only through its own getter and
 * setter.
 */
package com.evromex.gp.domain;

import java.util.Date;

/**
 * Access Prof Domain class definition used for hibernate mapping
 *
 */
public class AccessProf extends GenericDomainObject {

    private static final long serialVersionUID = 6151987421933324234L;

    /**
     * No constructor assigns these fields, so each one stays null until its setter is called.
     */
    private String accessProfCode;
    private String accessProfName;
    private String accessProfDesc;

    /**
     * Both dates are stored as passed, null included, and nothing here checks that endDate falls
     * after effDate.
     */
    private Date effDate;
    private Date endDate;


    public String getAccessProfCode() {
        return accessProfCode;
    }

    public void setAccessProfCode(String accessProfCode) {
        this.accessProfCode = accessProfCode;
    }

    public String getAccessProfName() {
        return accessProfName;
    }


    public void setAccessProfName(String accessProfName) {
        this.accessProfName = accessProfName;
    }

    public String getAccessProfDesc() {
        return accessProfDesc;
    }

    public void setAccessProfDesc(String accessProfDesc) {
        this.accessProfDesc = accessProfDesc;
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
