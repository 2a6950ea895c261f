package com.evromex.ifx.dao.masterdata;

import com.evromex.framework.exception.DAOException;
import com.evromex.framework.model.AppContext;
import com.evromex.model.UnitOfMeasure;

import java.util.List;

/**
 * Reads units of measure.
 */
public interface UnitOfMeasureDao {

	/**
	 * Units whose abbreviation and name start with the given values; null or empty matches all.
	 */
	List<UnitOfMeasure> getUnitOfMeasure(AppContext appContext, String abbreviation, String name) throws DAOException;

	/**
	 * The unit with the given id, or null.
	 */
	UnitOfMeasure getUnitOfMeasure(AppContext appContext, long uomId) throws DAOException;
}
