package com.evromex.ifx.dao.masterdata;

import com.evromex.framework.exception.DAOException;
import com.evromex.framework.model.AppContext;
import com.evromex.model.masterdata.ClassOfSvc;

import java.util.List;

/**
 * Reads passenger classes of service.
 */
public interface ClassOfSvcDao {

	/**
	 * Classes whose abbreviation and name start with the given values; null or empty matches all.
	 */
	List<ClassOfSvc> getClassOfSvc(AppContext appContext, String abbr, String name) throws DAOException;

	/**
	 * The stored class of service with the id of the given one; throws ObjectNotFoundException when
	 * there is none.
	 */
	ClassOfSvc findUniqueClassOfSvc(AppContext appContext, ClassOfSvc classOfSvc) throws DAOException;
}
