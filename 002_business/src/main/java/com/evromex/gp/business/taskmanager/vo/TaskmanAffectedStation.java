/*
 * Value holder that pairs an actual station code with the station code from user data and an
 * integer match flag; it only stores and returns these three values.
 */
package com.evromex.gp.business.taskmanager.vo;

import com.evromex.gp.domain.GenericDomainObject;

public class TaskmanAffectedStation extends GenericDomainObject {
	private static final long serialVersionUID = 1L;
	private String actualStation;
	private String userDataStation;
	/**
	 * A no-argument instance starts with the flag at 0; the three-argument constructor overwrites
	 * it with whatever is passed, null included.
	 */
	private Integer isMatch = 0;
	
	public TaskmanAffectedStation() {
	}
	
	public TaskmanAffectedStation(String as, String udds, Integer im) {
		this.actualStation=as;
		this.userDataStation=udds;
		this.isMatch=im;
	}

	public String getActualStation() {
		return actualStation;
	}

	public void setActualStation(String actualStation) {
		this.actualStation = actualStation;
	}

	public String getUserDataStation() {
		return userDataStation;
	}

	public void setUserDataStation(String userDataStation) {
		this.userDataStation = userDataStation;
	}

	public Integer getIsMatch() {
		return isMatch;
	}

	public void setIsMatch(Integer isMatch) {
		this.isMatch = isMatch;
	}
	

}
