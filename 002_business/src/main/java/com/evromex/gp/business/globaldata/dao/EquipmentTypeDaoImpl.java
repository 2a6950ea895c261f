/*
 * Implements EquipmentTypeDao on the generic Hibernate DAO, adding one named-query update bound to
 * the session's carrier id.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.EquipmentType;

import org.hibernate.Query;

public class EquipmentTypeDaoImpl extends GenericHibernateDAOImpl<EquipmentType, Long> implements EquipmentTypeDao {

	@Override
	public int clearEquipmentTypeDefault(SessionContext sessionContext) {

		Query query = getSession().getNamedQuery("update.default.equipmentType.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		// executeUpdate returns the affected row count, 0 when nothing matched.
		return query.executeUpdate();

	}

}
