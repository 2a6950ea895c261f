/*
 * Data access contract for code template counter records, using only the operations of the generic
 * DAO.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.CodeTemplateCounter;

public interface CodeTemplateCounterDAO extends GenericDAO<CodeTemplateCounter, Long>{

}
