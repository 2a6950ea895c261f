/*
 * Binds the generic Hibernate DAO to IataGpAcTypeMapping with Long keys and adds no methods of its
 * own.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.IataGpAcTypeMapping;

public class IataGpAcTypeMappingDAOImpl extends GenericHibernateDAOImpl<IataGpAcTypeMapping, Long> implements

		IataGpAcTypeMappingDAO {
}
