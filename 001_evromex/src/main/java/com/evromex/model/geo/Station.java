/*
 * Holds a station's IATA code and name. It also implements Securable, so code written against that
 * interface can accept a station.
 */
package com.evromex.model.geo;

import com.evromex.framework.model.DomainModel;
import com.evromex.framework.security.Securable;

/**
 * An airport station, known by its IATA code.
 */
public class Station extends DomainModel implements Securable {

	private static final long serialVersionUID = 1L;

	private String iataCode;
	private String name;

	public String getIataCode() {
		return iataCode;
	}

	public void setIataCode(String iataCode) {
		this.iataCode = iataCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
