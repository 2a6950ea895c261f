package com.evromex.model.security;

import com.evromex.framework.model.DomainModel;
import com.evromex.model.geo.Station;

/**
 * A user of the platform and the station the user works at.
 */
public class UserProfile extends DomainModel {

	private static final long serialVersionUID = 1L;

	private String username;
	private Station station;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Station getStation() {
		return station;
	}

	public void setStation(Station station) {
		this.station = station;
	}
}
