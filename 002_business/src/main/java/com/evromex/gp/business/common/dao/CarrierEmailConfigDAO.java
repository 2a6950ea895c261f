/*
 * Data access contract for carrier email configuration records, adding nothing beyond the generic
 * DAO operations.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.CarrierEmailConfig;

public interface CarrierEmailConfigDAO extends GenericDAO<CarrierEmailConfig, Long>{

}
