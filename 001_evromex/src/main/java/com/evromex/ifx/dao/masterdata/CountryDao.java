package com.evromex.ifx.dao.masterdata;

import com.evromex.framework.exception.DAOException;
import com.evromex.framework.model.AppContext;
import com.evromex.model.geo.Country;

import java.util.List;

/**
 * Reads countries.
 */
public interface CountryDao {

	/**
	 * Countries whose name and ISO code start with the given values; null or empty matches all.
	 */
	List<Country> getCountry(AppContext appContext, String name, String isoCode2) throws DAOException;
}
