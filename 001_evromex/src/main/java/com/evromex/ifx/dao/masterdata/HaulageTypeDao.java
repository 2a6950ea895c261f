package com.evromex.ifx.dao.masterdata;

import com.evromex.framework.exception.DAOException;
import com.evromex.framework.model.AppContext;
import com.evromex.model.masterdata.HaulageType;

import java.util.List;

/**
 * Reads haulage types.
 */
public interface HaulageTypeDao {

	/**
	 * The haulage types of a party role; a null role id returns all.
	 */
	List<HaulageType> getHaulageType(AppContext appContext, Long prtyRoleId) throws DAOException;

	/**
	 * The stored haulage type with the id of the given one; throws ObjectNotFoundException when
	 * there is none.
	 */
	HaulageType findUniqueHaulageType(AppContext appContext, HaulageType haulageType) throws DAOException;
}
