/*
 * Answers carrier reads through the shared master-data support. The search passes airlineCode and
 * airlineName as prefix filters, ordered by airline code. The lookup by id returns null when no
 * row exists.
 */
package com.evromex.ifx.dao.masterdata.hibernate;

import com.evromex.framework.exception.DAOException;
import com.evromex.framework.model.AppContext;
import com.evromex.ifx.dao.masterdata.CarrierDao;
import com.evromex.model.party.Carrier;

import java.util.List;

public class CarrierDaoImpl extends MasterDataDaoSupport implements CarrierDao {

	public List<Carrier> getCarrier(AppContext appContext, String airlineCode, String airlineName) throws DAOException {
		return list(Carrier.class, "airlineCode", airlineCode, "airlineName", airlineName);
	}

	public Carrier findById(AppContext appContext, Long carrierId) throws DAOException {
		return (Carrier) get(Carrier.class, carrierId);
	}
}
