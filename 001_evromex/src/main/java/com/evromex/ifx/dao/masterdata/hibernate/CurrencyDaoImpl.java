/*
 * Looks up currencies by currency code prefix, ordered by code.
 */
package com.evromex.ifx.dao.masterdata.hibernate;

import com.evromex.framework.exception.DAOException;
import com.evromex.framework.model.AppContext;
import com.evromex.ifx.dao.masterdata.CurrencyDao;
import com.evromex.model.masterdata.Currency;

import java.util.List;
import java.util.Map;

public class CurrencyDaoImpl extends MasterDataDaoSupport implements CurrencyDao {

	public List<Currency> getCurrency(AppContext appContext, String currencyCode, Map<String, String> criteria)
			throws DAOException {
		// The query uses the single pair currencyCode and its value. A null or empty code returns
		// every currency, and "EU" matches codes starting with EU.
		return list(Currency.class, "currencyCode", currencyCode);
	}
}
