/*
 * Adds lookup of a carrier by its code to the generic DAO contract.
 */
package com.evromex.gp.reporting.dao;

import com.evromex.model.party.Carrier;

public interface CarrierDAO extends GenericDAO<Carrier>{

	public Carrier findByCode(String code);
	
}
