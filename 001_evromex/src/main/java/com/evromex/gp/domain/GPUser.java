/*
 * Links a user id and user name to a user group and a user type, as plain references with getters
 * and setters and no validation.
 */
package com.evromex.gp.domain;

public class GPUser extends GenericDomainObject {

	private Long gpUserId;
	private GPUserGroup gpUserGroup;
	private GPUsersType gpUsersType;
	private String userName;

	public GPUser() {
	}

	/**
	 * None of the constructors sets gpUserId; it stays null until setGpUserId is called.
	 */
	public GPUser(GPUserGroup gpUserGroup) {
		this.gpUserGroup = gpUserGroup;
	}

	public GPUser(GPUserGroup gpUserGroup, GPUsersType gpUsersType,
			String userName) {
		this.gpUserGroup = gpUserGroup;
		this.gpUsersType = gpUsersType;
		this.userName = userName;
	}

	public Long getGpUserId() {
		return this.gpUserId;
	}

	public void setGpUserId(Long gpUserId) {
		this.gpUserId = gpUserId;
	}

	public GPUserGroup getGpUserGroup() {
		return this.gpUserGroup;
	}

	public void setGpUserGroup(GPUserGroup gpUserGroup) {
		this.gpUserGroup = gpUserGroup;
	}

	public GPUsersType getGpUsersType() {
		return this.gpUsersType;
	}

	public void setGpUsersType(GPUsersType gpUsersType) {
		this.gpUsersType = gpUsersType;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
