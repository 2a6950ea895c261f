/*
 * Typed DAO contract for EmployeeInfo entities keyed by Long; it adds nothing to GenericDAO.
 */
package com.evromex.gp.business.employeeinfo.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.EmployeeInfo;

public interface EmployeeInfoDAO extends GenericDAO<EmployeeInfo, Long> {

}
