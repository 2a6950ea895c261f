/*
 * Hibernate-backed DAO for carrier email configuration records, with all its operations inherited
 * from the generic Hibernate DAO base class.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.CarrierEmailConfig;

public class CarrierEmailConfigDAOImpl extends
		GenericHibernateDAOImpl<CarrierEmailConfig, Long> implements
		CarrierEmailConfigDAO {

}
