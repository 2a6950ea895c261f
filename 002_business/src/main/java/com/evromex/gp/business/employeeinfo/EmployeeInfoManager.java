/*
 * Handles the business logic for employee records. It creates, edits, looks up and deletes
 * EmployeeInfo rows through an injected EmployeeInfoDAO, and wraps each outcome in an Insert,
 * Update or Delete response with a localized message. Lower-level failures are rethrown as
 * application exceptions that carry a message key and arguments. An edit loads the stored record
 * through findEmployeeInfo, copies three fields onto it and saves it back, so it needs an existing
 * positive id. setEmployeeInfoDAO must run before any call.
 */
package com.evromex.gp.business.employeeinfo;

import com.evromex.gp.business.employeeinfo.dao.EmployeeInfoDAO;
import com.evromex.gp.business.partscatalogue.exception.PartsCatalogException;
import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.business.tools.exception.ToolsException;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.EmployeeInfo;
import com.evromex.gp.domain.GenericDomainObject;

import java.util.Arrays;

import org.hibernate.ObjectNotFoundException;
import org.hibernate.exception.ConstraintViolationException;

public class EmployeeInfoManager extends AbstractManager {

	/** employeeInfoDAO **/
	private EmployeeInfoDAO employeeInfoDAO;

	/** deleteResponse Object **/
	private DeleteResponse deleteResponse;

	/**
	 * Inserts the row and then reloads it by the generated id, so the response carries the stored
	 * state rather than the argument. Any exception in this sequence is rethrown as
	 * PART_NUMBER_ALREADY_EXISTS with the employee number.
	 */
	public InsertResponse insertEmployeeInfo(SessionContext sessionContext,
			EmployeeInfo employeeInfo) throws Exception {
		try {
			Long employeeId = null;
			InsertResponse insertResponse = new InsertResponse();
			System.out.println("EmployeeInfoManager:insertEmployeeInfo() start");
			employeeId = getEmployeeInfoDAO().insert(sessionContext, employeeInfo);
			EmployeeInfo _employeeInfo = this.getEmployeeInfoDAO().findById(employeeId, false);
				insertResponse.setDomainObject(_employeeInfo);
				insertResponse.setTitle("Success");
				insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_IMAGE_LIBRARY_INSERT_SUCCESS_MESSAGE",new Object[]{}));
				System.out.println("EmployeeInfoManager:insertEmployeeInfo() end");
				return insertResponse;
		} catch (Exception exception) {
			// The key is the same whatever the cause; the original exception is kept as the cause.
			throw new PartsCatalogException("PART_NUMBER_ALREADY_EXISTS", new Object[]{employeeInfo.getEmployeeNo()}, exception);
		}
	}
	
	/**
	 * Only the employee number, name and designation are copied from the argument, so other stored
	 * fields keep their values. A null argument raises CONCEPT_TYPE_INVALID_OBJECT.
	 */
	public UpdateResponse editEmployeeInfo(SessionContext sessionContext, EmployeeInfo employeeInfo) throws SDLException {
		EmployeeInfo existingEmployeeInfo = null;
		UpdateResponse updateResponse = new UpdateResponse();
		if (employeeInfo != null) {
			try {
				// A null or non-positive id, or a failed lookup, comes out here as the
				// SDLException thrown by findEmployeeInfo.
				existingEmployeeInfo = findEmployeeInfo(sessionContext, employeeInfo.getId());
			} catch (ObjectNotFoundException onf) {				
				throw new SDLException("CONCEPT_TYPE_DOES_NOT_EXIST", new Object[] {employeeInfo.getId()}, new Exception());
			}
			
			existingEmployeeInfo.setEmployeeNo(employeeInfo.getEmployeeNo());
			existingEmployeeInfo.setEmployeeName(employeeInfo.getEmployeeName());
			existingEmployeeInfo.setEmployeeDesignation(employeeInfo.getEmployeeDesignation());
			try {
				existingEmployeeInfo = getEmployeeInfoDAO().update(sessionContext, existingEmployeeInfo);
			}
			catch (ConstraintViolationException exception){
				// A constraint violation on save is reported as a duplicate employee number, and
				// any other failure as an update failure keyed by id.
				throw new SDLException("CONCEPT_TYPE_ALREADY_EXISTS", new Object[] {employeeInfo.getEmployeeNo()}, exception);
			}
			catch (Exception e) {
				throw new SDLException("CONCEPT_TYPE_UPDATE_FAILED", new Object[] {employeeInfo.getId()}, e);
			}
			// Reports the id and the entity returned by update, not the argument passed in.
			updateResponse.setUpdatedIds(new Long [] {existingEmployeeInfo.getId()});
			updateResponse.setDomainObjects(Arrays.asList(new GenericDomainObject[] {existingEmployeeInfo}));	
			updateResponse.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_SDL_CONCEPT_TYPE_UPDATE_SUCCESSFUL", new Object[]{}));
		}
		else  {
			throw new SDLException("CONCEPT_TYPE_INVALID_OBJECT");
		}
		return updateResponse;
	}
	
	/* method for any Employee search on the basis of ID */
	public EmployeeInfo findEmployeeInfo(SessionContext sessionContext, Long employeeInfoId) throws SDLException {
		EmployeeInfo employeeInfo = null;
		// Example: id 5 is passed to findById, while id 0 or null skips the DAO and throws an
		// SDLException with no arguments.
		if (employeeInfoId != null && employeeInfoId > 0) {
			try {
				employeeInfo = getEmployeeInfoDAO().findById(employeeInfoId, false);				
			} catch (ObjectNotFoundException onf) {
				throw new SDLException("CONCEPT_TYPE_FETCH_FAILED", new Object[] {employeeInfoId}, onf);
			} catch (Exception e) {
				throw new SDLException("CONCEPT_TYPE_FETCH_FAILED", new Object[] {employeeInfoId}, e);	
			}
		}
		else {
			throw new SDLException("CONCEPT_TYPE_FETCH_FAILED");
		}
		return employeeInfo;
	}
	
	public DeleteResponse deleteEmployeeInfo(SessionContext sessionContext,Long[] ids) throws GenericBusinessException {
		// This array is handed to super.delete as is, so its order is the order that method
		// receives.
		String[] exceptionCodes = new String[] {
				"PART_INVALID_OBJECT",
				"PART_DELETE_FAILED",
				"EXCEPTION_PARTS_CATALOG_PART_DELETE_SUCCESSFUL",
				"EXCEPTION_PARTS_CATALOG_PART_DELETE_PARTIAL" };

		deleteResponse = new DeleteResponse();
		// The value returned by super.delete replaces the response created above and is also kept
		// in the field.
		deleteResponse = super.delete(sessionContext, ids, employeeInfoDAO,
				exceptionCodes, ToolsException.class, true);
		return deleteResponse;
	}

	/* method for any Employee search on the basis of ID */
	public EmployeeInfo getEmployeeInfo(SessionContext sessionContext, Long id) throws SDLException {
		EmployeeInfo employeeInfo = null;
		// Uses the same id checks and error keys as findEmployeeInfo but loads through the DAO's
		// getById instead of findById.
		if (id != null && id > 0) {
			try {
				employeeInfo = getEmployeeInfoDAO().getById(id);				
			} catch (ObjectNotFoundException onf) {
				throw new SDLException("CONCEPT_TYPE_FETCH_FAILED", new Object[] {id}, onf);
			} catch (Exception e) {
				throw new SDLException("CONCEPT_TYPE_FETCH_FAILED", new Object[] {id}, e);	
			}
		}
		else {
			throw new SDLException("CONCEPT_TYPE_FETCH_FAILED");
		}
		return employeeInfo;
	}
	
	/**
	 * @return the employeeInfoDAO
	 */
	public EmployeeInfoDAO getEmployeeInfoDAO() {
		return employeeInfoDAO;
	}

	/**
	 * @param employeeInfoDAO
	 *            the employeeInfoDAO to set
	 */
	public void setEmployeeInfoDAO(EmployeeInfoDAO employeeInfoDAO) {
		this.employeeInfoDAO = employeeInfoDAO;
	}

}
