/*
 * Contract for finding a Context by the value of a caller-named code property.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.Context;

public interface ContextDAO extends GenericDAO<Context, Long> {

	public Context findByCode(String entityCodeProperty, String code);

}
