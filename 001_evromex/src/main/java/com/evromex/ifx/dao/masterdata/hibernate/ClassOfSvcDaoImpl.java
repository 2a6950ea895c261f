/*
 * Serves class-of-service reads: a prefix search on abbreviation and name ordered by abbreviation,
 * and a lookup by the id of a passed object.
 */
package com.evromex.ifx.dao.masterdata.hibernate;

import com.evromex.framework.exception.DAOException;
import com.evromex.framework.model.AppContext;
import com.evromex.ifx.dao.masterdata.ClassOfSvcDao;
import com.evromex.model.masterdata.ClassOfSvc;

import java.util.List;

public class ClassOfSvcDaoImpl extends MasterDataDaoSupport implements ClassOfSvcDao {

	public List<ClassOfSvc> getClassOfSvc(AppContext appContext, String abbr, String name) throws DAOException {
		return list(ClassOfSvc.class, "abbr", abbr, "name", name);
	}

	public ClassOfSvc findUniqueClassOfSvc(AppContext appContext, ClassOfSvc classOfSvc) throws DAOException {
		// Only the argument's id is used; a null argument throws NullPointerException before any
		// query runs.
		return (ClassOfSvc) findUnique(ClassOfSvc.class, classOfSvc.getId());
	}
}
