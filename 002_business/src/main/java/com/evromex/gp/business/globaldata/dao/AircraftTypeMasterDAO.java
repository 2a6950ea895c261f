/*
 * Extends the generic AircraftTypeMaster contract with two plain JDBC operations: inserting a row,
 * and looking up an id from a type code.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.AircraftTypeMaster;

import java.sql.SQLException;

/**
 * The Interface AircraftTypeMasterDAO.
 * 
 */
public interface AircraftTypeMasterDAO extends GenericDAO<AircraftTypeMaster, Long> {

	Long insert(AircraftTypeMaster aircraftMaster) throws SQLException;

	Long findByCode(String aircraftTypecode) throws SQLException;

}
