/*
 * Hibernate-backed FuelCostFactorDAO that inherits every operation from GenericHibernateDAOImpl
 * unchanged.
 */
package com.evromex.gp.business.fuelburn.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.FuelCostFactor;

public class FuelCostFactorDAOImpl extends GenericHibernateDAOImpl<FuelCostFactor, Long>
		implements FuelCostFactorDAO {

}
