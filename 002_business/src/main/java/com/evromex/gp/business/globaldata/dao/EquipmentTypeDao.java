/*
 * Declares the EquipmentType data-access contract plus a carrier-scoped bulk update returning the
 * number of rows changed.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.EquipmentType;

public interface EquipmentTypeDao extends GenericDAO<EquipmentType, Long> {

	int clearEquipmentTypeDefault(SessionContext sessionContext);
}
