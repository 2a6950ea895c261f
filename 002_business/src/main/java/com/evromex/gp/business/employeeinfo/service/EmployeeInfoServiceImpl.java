/*
 * Implements EmployeeInfoService as a thin pass-through. Each method forwards its arguments
 * unchanged to the injected EmployeeInfoManager and returns that method's result, with no checks
 * or exception translation of its own. setEmployeeInfoManager must run before any call, or each
 * method fails with a NullPointerException.
 */
package com.evromex.gp.business.employeeinfo.service;

import com.evromex.gp.business.employeeinfo.EmployeeInfoManager;
import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.EmployeeInfo;

public class EmployeeInfoServiceImpl extends AbstractService implements EmployeeInfoService {
	
	/**
	 * The collaborator that does all the work; it stays null until the setter runs.
	 */
	private EmployeeInfoManager employeeInfoManager;
	
	/* (non-Javadoc)
	 * @see com.evromex.gp.business.employeeinfo.service.EmployeeInfoService#insertEmployeeInfo(com.evromex.gp.core.SessionContext, com.evromex.gp.domain.EmployeeInfo)
	 */
	@Override
	public InsertResponse insertEmployeeInfo(SessionContext sessionContext,	EmployeeInfo employeeInfo) throws Exception {
		return getEmployeeInfoManager().insertEmployeeInfo(sessionContext,employeeInfo);
	}

	/* (non-Javadoc)
	 * @see com.evromex.gp.business.employeeinfo.service.EmployeeInfoService#deleteEmployeeInfo(com.evromex.gp.core.SessionContext, java.lang.Long[])
	 */
	@Override
	public DeleteResponse deleteEmployeeInfo(SessionContext sessionContext,Long[] ids) throws GenericBusinessException {
		// Ids go through as given, so empty or null arrays reach the manager's inherited delete
		// unfiltered.
		return getEmployeeInfoManager().deleteEmployeeInfo(sessionContext,ids);
	}

	@Override
	public UpdateResponse editEmployeeInfo(SessionContext sessionContext, EmployeeInfo employeeInfo) throws GenericBusinessException {
		return getEmployeeInfoManager().editEmployeeInfo(sessionContext, employeeInfo);
	}
	

	/**
	 * @return the employeeInfoManager
	 */
	public EmployeeInfoManager getEmployeeInfoManager() {
		return employeeInfoManager;
	}

	/**
	 * @param employeeInfoManager the employeeInfoManager to set
	 */
	public void setEmployeeInfoManager(EmployeeInfoManager employeeInfoManager) {
		this.employeeInfoManager = employeeInfoManager;
	}
	
	@Override
	public EmployeeInfo getEmployeeInfo(SessionContext sessionContext, Long id) throws SDLException {
		// Goes through the manager's getEmployeeInfo, which loads with getById, not through
		// findEmployeeInfo.
		return getEmployeeInfoManager().getEmployeeInfo(sessionContext, id);
	}
}
