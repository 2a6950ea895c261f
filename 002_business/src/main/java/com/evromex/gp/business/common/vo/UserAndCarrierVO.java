/*
 * Plain holder that pairs a user's id, login name and first, middle and last name with a carrier's
 * id, code and name. Every field starts null. Each accessor reads or writes its own field
 * directly, and nothing derives combined values such as a full name.
 */
package com.evromex.gp.business.common.vo;

/**
 * The signed-in user's name parts and the carrier of the session, as read by UserDAO.
 */
public class UserAndCarrierVO {
	/**
	 * userId and userName are set independently; nothing checks that they belong to the same user.
	 */
	private Long userId;
	private String userName;
	private String userFirsrName;
	private String userMiddleName;
	private String userLastName;
	/**
	 * carrierId, carrierCode and carrierName are likewise set independently and may describe
	 * different carriers.
	 */
	private Long carrierId;
	private String carrierCode;
	private String carrierName;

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

	public String getUserFirsrName() {
		return userFirsrName;
	}

	public void setUserFirsrName(String userFirsrName) {
		this.userFirsrName = userFirsrName;
	}

	public String getUserMiddleName() {
		return userMiddleName;
	}

	public void setUserMiddleName(String userMiddleName) {
		this.userMiddleName = userMiddleName;
	}

	public String getUserLastName() {
		return userLastName;
	}

	public void setUserLastName(String userLastName) {
		this.userLastName = userLastName;
	}

	public Long getCarrierId() {
		return carrierId;
	}

	public void setCarrierId(Long carrierId) {
		this.carrierId = carrierId;
	}

	public String getCarrierCode() {
		return carrierCode;
	}

	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}

	public String getCarrierName() {
		return carrierName;
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}
}
