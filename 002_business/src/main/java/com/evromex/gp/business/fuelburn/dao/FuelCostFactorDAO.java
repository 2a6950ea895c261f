/*
 * Generic DAO for FuelCostFactor entities keyed by Long, adding no operations.
 */
package com.evromex.gp.business.fuelburn.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.FuelCostFactor;

public interface FuelCostFactorDAO extends GenericDAO<FuelCostFactor, Long> {

}
