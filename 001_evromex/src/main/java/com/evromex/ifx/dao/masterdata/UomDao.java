package com.evromex.ifx.dao.masterdata;

import com.evromex.framework.exception.DAOException;
import com.evromex.framework.model.AppContext;
import com.evromex.model.UnitOfMeasure;

/**
 * Reads one unit of measure by id.
 */
public interface UomDao {

	/**
	 * The unit with the given id, or null.
	 */
	UnitOfMeasure getUom(AppContext appContext, Long uomId) throws DAOException;
}
