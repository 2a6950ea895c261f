/*
 * Service-layer contract for employee records. It covers insert, delete by an array of ids, edit
 * and single lookup, and each method takes the caller's SessionContext and returns a framework
 * response object or the entity.
 */
package com.evromex.gp.business.employeeinfo.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.GenericService;
import com.evromex.gp.domain.EmployeeInfo;

public interface EmployeeInfoService extends GenericService {

	/**
	 * Declares plain Exception, so callers must catch or declare any checked exception.
	 */
	public InsertResponse insertEmployeeInfo(SessionContext sessionContext, EmployeeInfo employeeInfo) throws Exception;
	public DeleteResponse deleteEmployeeInfo(SessionContext sessionContext,Long[] ids) throws GenericBusinessException;
	/**
	 * Its declared exception differs from the SDLException that getEmployeeInfo declares.
	 */
	UpdateResponse editEmployeeInfo(SessionContext sessionContext,	EmployeeInfo employeeInfo) throws GenericBusinessException;
	public EmployeeInfo getEmployeeInfo(SessionContext sessionContext, Long id) throws SDLException;
	
}
