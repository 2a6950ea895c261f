package com.evromex.ifx.dao.masterdata;

import com.evromex.framework.exception.DAOException;
import com.evromex.framework.model.AppContext;
import com.evromex.model.masterdata.Currency;

import java.util.List;
import java.util.Map;

/**
 * Reads currencies.
 */
public interface CurrencyDao {

	/**
	 * Currencies whose code starts with currencyCode (null or empty matches all). The criteria map
	 * (station, caterer, carrier) restricts nothing while its values are empty, which is all the
	 * callers pass.
	 */
	List<Currency> getCurrency(AppContext appContext, String currencyCode, Map<String, String> criteria)
			throws DAOException;
}
