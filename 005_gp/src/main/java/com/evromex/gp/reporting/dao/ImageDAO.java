/*
 * Extends the generic DAO for airline logos with a lookup of one logo by airline and size, or of
 * all an airline's logos.
 */
package com.evromex.gp.reporting.dao;

import com.evromex.gp.reporting.entity.LogoSize;
import com.evromex.gp.reporting.entity.persistent.AirlineLogo;

import java.util.List;

public interface ImageDAO extends GenericDAO<AirlineLogo> {
	
	AirlineLogo findLogo(Long airlineId, LogoSize size);
	
	List<AirlineLogo> findAirlineLogos(Long airlineId);

}
