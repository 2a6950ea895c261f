/*
 * Carries the identity of a DAO caller as six independent nullable properties with plain getters
 * and setters; nothing checks or links them, so carrierId and carrierName, or userId and userName,
 * can disagree.
 */
package com.evromex.framework.model;

import java.io.Serializable;

/**
 * Who is calling a platform DAO: application, carrier, user and party role.
 */
public class AppContext implements Serializable {

	/**
	 * Fixed at 1, so serialized instances stay readable while the field set stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String appName;
	/**
	 * A wrapper type, so an unset carrier id is null, not 0.
	 */
	private Long carrierId;
	private String carrierName;
	private String userName;
	private Long userId;
	private Long prtyRoleId;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public Long getCarrierId() {
		return carrierId;
	}

	public void setCarrierId(Long carrierId) {
		this.carrierId = carrierId;
	}

	public String getCarrierName() {
		return carrierName;
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getPrtyRoleId() {
		return prtyRoleId;
	}

	public void setPrtyRoleId(Long prtyRoleId) {
		this.prtyRoleId = prtyRoleId;
	}
}
