/*
 * Implements a search by abbreviation and name prefixes, ordered by abbreviation, and two id
 * lookups that each return null when no unit matches.
 */
package com.evromex.ifx.dao.masterdata.hibernate;

import com.evromex.framework.exception.DAOException;
import com.evromex.framework.model.AppContext;
import com.evromex.ifx.dao.masterdata.UnitOfMeasureDao;
import com.evromex.ifx.dao.masterdata.UomDao;
import com.evromex.model.UnitOfMeasure;

import java.util.List;

/**
 * Serves both unit of measure DAO interfaces.
 */
public class UnitOfMeasureDaoImpl extends MasterDataDaoSupport implements UnitOfMeasureDao, UomDao {

	public List<UnitOfMeasure> getUnitOfMeasure(AppContext appContext, String abbreviation, String name)
			throws DAOException {
		return list(UnitOfMeasure.class, "abbreviation", abbreviation, "name", name);
	}

	public UnitOfMeasure getUnitOfMeasure(AppContext appContext, long uomId) throws DAOException {
		// The primitive long is boxed to serve as the Serializable id; unlike getUom's Long
		// argument, it can never be null.
		return (UnitOfMeasure) get(UnitOfMeasure.class, Long.valueOf(uomId));
	}

	public UnitOfMeasure getUom(AppContext appContext, Long uomId) throws DAOException {
		return (UnitOfMeasure) get(UnitOfMeasure.class, uomId);
	}
}
