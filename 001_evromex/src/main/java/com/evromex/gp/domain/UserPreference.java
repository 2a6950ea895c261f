/*
 * Stores one key/value preference for a user id, with both key and value kept as Strings.
 */
package com.evromex.gp.domain;

public class UserPreference extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private Long userId;
	/**
	 * Nothing here prevents two objects from having the same userId and key.
	 */
	private String userPrefKey;
	private String userPrefValue;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getUserPrefKey() {
		return userPrefKey;
	}

	public void setUserPrefKey(String userPrefKey) {
		this.userPrefKey = userPrefKey;
	}

	public String getUserPrefValue() {
		return userPrefValue;
	}

	public void setUserPrefValue(String userPrefValue) {
		this.userPrefValue = userPrefValue;
	}
}
