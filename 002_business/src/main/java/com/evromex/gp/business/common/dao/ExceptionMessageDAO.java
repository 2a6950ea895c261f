/*
 * Data access contract for exception message records, using only the generic DAO operations.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ExceptionMessage;

public interface ExceptionMessageDAO extends GenericDAO<ExceptionMessage, Long>{

}
