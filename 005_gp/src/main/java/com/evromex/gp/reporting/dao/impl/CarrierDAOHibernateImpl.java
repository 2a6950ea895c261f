/*
 * Looks up a carrier by code through a named Hibernate query on the inherited session.
 */
package com.evromex.gp.reporting.dao.impl;

import com.evromex.gp.reporting.dao.CarrierDAO;
import com.evromex.model.party.Carrier;

public class CarrierDAOHibernateImpl extends GenericDAOHibernateImpl<Carrier> implements CarrierDAO {

	@Override
	public Carrier findByCode(String code) {
		// uniqueResult returns null when no carrier matches and throws if the query yields more
		// than one row.
		return (Carrier)getSession().getNamedQuery("Carrier.ByCode").setString("code", code).uniqueResult();
	}

}
