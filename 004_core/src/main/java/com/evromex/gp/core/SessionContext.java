/*
 * Serializable holder of per-session values: carrier and caterer id, name and code, user id and
 * name, login time, client date and client time-zone offset. Test code creates one directly and
 * sets only the carrier id. DAO methods such as those in EmailTemplateConfigDAO take it as their
 * first argument. Every field has a plain getter and setter, and nothing checks or derives values.
 */
package com.evromex.gp.core;

import java.io.Serializable;
import java.util.Date;

public class SessionContext implements Serializable {

    /**
     * Fixed version id, so serialized contexts stay readable while the class is unchanged.
     */
    private static final long serialVersionUID = -1367427476207407958L;
    private Long carrierId;
    private String carrierName;
    private String carrierCode;
    /**
     * Starts at -1 rather than null, so a context with no caterer set still returns a non-null id.
     */
    private Long catererId = -1L;
    /**
     * Starts at "-" rather than null until a caterer name is set.
     */
    private String catererName = "-";
    private String catererCode;
    private Long userId;
    private String userName;
    private Long loginDate;
    private Date clientDate;
    /**
     * A primitive int, so it reads 0 until set; its unit is not fixed here.
     */
    private int clientTimeZoneOffset;

    public Date getClientDate() {
        return clientDate;
    }

    public void setClientDate(Date clientDate) {
        this.clientDate = clientDate;
    }

    public Long getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(Long carrierId) {
        this.carrierId = carrierId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getClientTimeZoneOffset() {
        return clientTimeZoneOffset;
    }

    public void setClientTimeZoneOffset(int clientTimeZoneOffset) {
        this.clientTimeZoneOffset = clientTimeZoneOffset;
    }

    public Long getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(Long loginDate) {
        this.loginDate = loginDate;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public Long getCatererId() {
        return catererId;
    }

    public void setCatererId(Long catererId) {
        this.catererId = catererId;
    }

    public String getCatererName() {
        return catererName;
    }

    public void setCatererName(String catererName) {
        this.catererName = catererName;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getCatererCode() {
        return catererCode;
    }

    public void setCatererCode(String catererCode) {
        this.catererCode = catererCode;
    }
}
