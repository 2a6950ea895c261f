/*
 * Searches countries by name and two-letter ISO code prefixes. Results are ordered by name because
 * name is the first pair passed; for example, "Ger" with an empty code matches every name starting
 * with Ger.
 */
package com.evromex.ifx.dao.masterdata.hibernate;

import com.evromex.framework.exception.DAOException;
import com.evromex.framework.model.AppContext;
import com.evromex.ifx.dao.masterdata.CountryDao;
import com.evromex.model.geo.Country;

import java.util.List;

public class CountryDaoImpl extends MasterDataDaoSupport implements CountryDao {

	public List<Country> getCountry(AppContext appContext, String name, String isoCode2) throws DAOException {
		return list(Country.class, "name", name, "isoCode2", isoCode2);
	}
}
