/*
 * Hibernate-backed EmployeeInfoDAO that relies entirely on the operations it inherits from
 * GenericHibernateDAOImpl.
 */
package com.evromex.gp.business.employeeinfo.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.EmployeeInfo;

public class EmployeeInfoDAOImpl extends GenericHibernateDAOImpl<EmployeeInfo, Long> implements EmployeeInfoDAO {

}
