/*
 * Declares the DAO for ProtectedStowageBaysView records, adding one lookup of all rows that belong
 * to a given aircraft layout.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ProtectedStowageBaysView;

import java.util.List;

public interface ProtectedStowageBaysViewDAO extends GenericDAO<ProtectedStowageBaysView, Long> {
	public List<ProtectedStowageBaysView> findProtectedStowageBaysByAircraftLayoutId(Long aircraftLayoutId);
}
