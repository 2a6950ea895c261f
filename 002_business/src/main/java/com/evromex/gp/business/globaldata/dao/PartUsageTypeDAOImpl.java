/*
 * Binds the generic Hibernate DAO to PartUsageType with Long keys and adds no methods of its own.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.PartUsageType;

public class PartUsageTypeDAOImpl extends GenericHibernateDAOImpl<PartUsageType, Long> implements PartUsageTypeDAO  {

}
