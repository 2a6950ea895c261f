/*
 * Provides reflective insert and delete workflows that concrete managers reuse with any DAO,
 * message-key array and business exception class. insert stamps a default effective date, asks a
 * per-class validateInsert hook found by name, then stores and reloads the object into an
 * InsertResponse. delete removes each id separately and sorts the ids into deleted and undeleted
 * lists. Failures become instances of the caller's exception class, built reflectively by
 * getExceptionObject. Helpers derive property, code, name and constant names from the short class
 * name and call getters and setters through invoke.
 */
package com.evromex.gp.core.manager;

import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.exception.GenericSystemException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.DomainObject;
import com.evromex.gp.domain.GenericDomainObject;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.beans.BeanUtils;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

public abstract class AbstractManager implements GenericManager {

	/**
	 * Inserts the object through the DAO.
	 * The following are the steps:
	 * 1. Validate whether the domainObject is null or not.
	 * 2. Validate whether the insert is allowed or not pertaining to the 
	 *    domainObject. Note that a domainObject can be allowed to be inserted
	 *    if and only if the validateInsert returns true.
	 * 3. Validates whether the domainObject values are already existing in the 
	 *    database or not, and throws exception accordingly.
	 * 4. Insert the domainObject if the domainObject is not so far.
	 * 
	 * @param domainObject
	 * @param exceptionCodes
	 * @return the insert response
	 * @throws GenericBusinessException
	 */
	public InsertResponse insert(
			SessionContext sessionContext,
			DomainObject domainObject, 
			GenericDAO dao, 
			String[] exceptionCodes, 
			Class exceptionClass) throws GenericBusinessException {
		
		// exceptionCodes must hold at least four keys: [0] null or refused object, [1] constraint violation,
		// [2] other insert failure, [3] success message.
		InsertResponse insertResponse = new InsertResponse();
		// Both stay null until the DAO insert succeeds; the response is built from them after the
		// validation branch.
		Serializable id = null;
		GenericDomainObject genericDomainObject = null;
		
		// Validate whether the domainObject is null or not.
		if (domainObject == null) {
			// A null object is rejected with key [0] before setEffectiveDate, which would
			// otherwise reflect on its class.
			throw getExceptionObject(exceptionClass,
					new Class[]{String.class}, exceptionCodes[0]);			
		}
		
		// Runs before validation, so a hook sees the defaulted effective date when the object
		// arrived without one.
		setEffectiveDate(domainObject);
		
		// Validate whether the insert is allowed or not for that domainObject.
		if (validateInsert(domainObject)) {
			// Try to add the domainObject; a duplicate record is reported with its code
			try {
				// The stored object is read back by its new id, so the response carries what the
				// DAO holds rather than the caller's instance.
				id = dao.insert(sessionContext, domainObject);
				genericDomainObject = (GenericDomainObject) dao.findById(id, true);
			} catch (ConstraintViolationException exception) {
				// Constraint violations use key [1], with the object's code from getCode as the
				// message argument; that code is null when the class has no matching getter.
				throw getExceptionObject(exceptionClass,
						new Class[]{String.class, new Object[0].getClass(), Throwable.class}, 
						exceptionCodes[1], new Object[]{getCode(domainObject)}, exception);			
			} catch (Exception exception) {
				// Any other failure, including one from findById, uses key [2] with the same code
				// argument.
				throw getExceptionObject(exceptionClass,
						new Class[]{String.class, Object[].class, Throwable.class}, 
						exceptionCodes[2], new Object[]{getCode(domainObject)}, exception);			
			}
		} else {
			// A false result from the hook, or the absence of any hook, reuses key [0].
			throw getExceptionObject(exceptionClass,
					new Class[]{String.class}, exceptionCodes[0]);
		}
		
		// The cast requires the DAO to return a Long id; any other Serializable type throws
		// ClassCastException here.
		insertResponse.setObjectIds(new Long[] {(Long) id});
		insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(exceptionCodes[3]));
		insertResponse.setDomainObject(genericDomainObject);
		return insertResponse;
	}

	/**
	 * Validates whether the given record is allowed to be inserted or not.
	 * 
	 * @param domainObject
	 * @return true if the transaction is allowed; false otherwise.
	 * @throws GenericBusinessException
	 */
	protected boolean validateInsert(DomainObject domainObject) 
		throws GenericBusinessException {
		// Looks up a hook on the concrete manager, e.g.
		// "validateInsertContainerVrsn(DomainObject)" for class ContainerVrsn; with no such hook
		// the insert is refused.
		String methodName = new StringBuffer("validateInsert").append(
		        StringUtils.capitalize(getPropertyName(domainObject))).toString();
		// Searched on the runtime manager class with the exact parameter type DomainObject, so a
		// subclass can declare the hook.
		Method method = BeanUtils.findMethod(getClass(), methodName, 
				new Class[]{DomainObject.class});
		if (method != null) {
			// Lets a protected or private hook be invoked.
			method.setAccessible(true);
			// A GenericBusinessException thrown inside the hook reaches the caller with its own
			// type, because invoke unwraps it.
			return (Boolean) invoke(this, method, new Object[]{domainObject});
		} else {
			return false;
		}
	}
	
	/**
	 * Deletes the objects through the DAO and responds. 
	 * 
	 * @param idsToDelete
	 * @param dao
	 * @param exceptionCodes
	 * @param cascade
	 * @return the DeleteResponse object
	 * @throws GenericBusinessException
	 */
	 public DeleteResponse delete(SessionContext sessionContext,
	        Long[] idsToDelete, GenericDAO dao, 
	        String[] exceptionCodes, Class exceptionClass, boolean cascade) 
    		throws GenericBusinessException {
		// Delete keys: [0] empty id array, [1] failure outside the per-id handling, [2] all
		// deleted, [3] some ids left, with their key column values as arguments.
		Class<DomainObject> persistentClass = dao.getPersistentClass();
		DeleteResponse deleteResponse = new DeleteResponse(persistentClass);
		ArrayList<Long> failedIds = new ArrayList<Long>();
		ArrayList<Long> deletedIds = new ArrayList<Long>();
		
		// Empty input is rejected at once with key [0], before any row is touched.
		if (idsToDelete.length <= 0) {
			throw getExceptionObject(exceptionClass,
					new Class[]{String.class}, exceptionCodes[0]);			
		}
		
		try {
			// Each id is handled on its own; an exception for one id is recorded and the loop goes
			// on to the next.
			for (int i = 0; i < idsToDelete.length; i++) {
				try {
				    
				    // Special handling before delete for certain domain classes
				    if (persistentClass != null) {
   				        // Matched by fully qualified name: for these seven domain classes the
   				        // entity is loaded and passed to updateBeforeDelete before it is removed.
   				        String className = persistentClass.getName();
   				        if (className.equals("com.evromex.gp.domain.ContainerVrsn")) {
   				 	         dao.updateBeforeDelete(sessionContext, dao.findById(idsToDelete[i], true));
   				        }

   				        if (className.equals("com.evromex.gp.domain.ModuleContents")) {
   				 	         dao.updateBeforeDelete(sessionContext, dao.findById(idsToDelete[i], true));
   				        }
   				        
  				        if (className.equals("com.evromex.gp.domain.ModuleStowage")) {
   				 	         dao.updateBeforeDelete(sessionContext, dao.findById(idsToDelete[i], true));
   				        }
   				        
   				        if (className.equals("com.evromex.gp.domain.Module")) {
   				               dao.updateBeforeDelete(sessionContext, dao.findById(idsToDelete[i], true));
   				        }
   				        
   				     if (className.equals("com.evromex.gp.domain.PartVrsn")) {
				               dao.updateBeforeDelete(sessionContext, dao.findById(idsToDelete[i], true));
				        }
   				     
   				  if (className.equals("com.evromex.gp.domain.Galley")) {
			               dao.updateBeforeDelete(sessionContext, dao.findById(idsToDelete[i], true));
			        }
				     
				         if (className.equals("com.evromex.gp.domain.ProductVrsn")) {
	 				               dao.updateBeforeDelete(sessionContext, dao.findById(idsToDelete[i], true));
	 				        }
				        
				} 

					if (cascade) {
						// With cascade, the loaded entity is handed to the DAO instead of the bare
						// id.
						dao.delete(dao.findById(idsToDelete[i], true));
					} else {
						dao.delete(idsToDelete[i]);
					}
					deletedIds.add(idsToDelete[i]);
				} catch (ConstraintViolationException exception) {
					// A constraint violation leaves the row in place, so the id is reported as
					// undeleted.
					failedIds.add(idsToDelete[i]);
				} catch (ObjectNotFoundException exception) {
					// An id whose row is already gone counts as deleted, so repeating a delete
					// does not report a failure.
					deletedIds.add(idsToDelete[i]);
				} catch (Exception e) {
					failedIds.add(idsToDelete[i]);
				}
			}
		} catch (Exception exception) {
			throw getExceptionObject(exceptionClass,
					new Class[]{String.class, Object[].class, Throwable.class}, 
					exceptionCodes[1], new Object[]{idsToDelete}, exception);			
		}
		
		// Success is judged by count: with ids {4, 7} and only 4 removed, deletedIds has size 1,
		// so key [3] is used and the message lists the key columns of id 7.
		if (idsToDelete.length == deletedIds.size()) {
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(exceptionCodes[2]));
		} else {
			
			deleteResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					exceptionCodes[3], 
					dao.getKeyColumnValues(failedIds.toArray(new Long[0]))));
		}
		
		deleteResponse.setDeletedIds(deletedIds.toArray(new Long[0]));
		deleteResponse.setUndeletedIds(failedIds.toArray(new Long[0]));
		
		return deleteResponse;
	}
	 
   public DeleteResponse delete(
            SessionContext sessionContext,
            Long[] idsToDelete, GenericDAO dao, 
            String[] exceptionCodes, 
            Class exceptionClass) throws GenericBusinessException {
        // Defaults to deleting by bare id, without loading the entity first.
        return delete(sessionContext, idsToDelete, dao, exceptionCodes, exceptionClass, false);
    }

    /**
     * Chooses the constructor by array length. One type means a (String) constructor; any other
     * length uses the first three types, matching the (String, Object[], Throwable) calls above.
     * Any reflective failure becomes a GenericSystemException.
     */
    @SuppressWarnings("unchecked")
	private GenericBusinessException getExceptionObject(Class<GenericBusinessException> exceptionClass, Class[] classes, Object... objects) {
		try {
			if (classes.length == 1) {
				return exceptionClass
				.getDeclaredConstructor(classes[0]).newInstance(objects);
			} else {
				return exceptionClass
				.getDeclaredConstructor(classes[0], classes[1], classes[2])
				.newInstance(objects);
			}
		} catch (Throwable e) {
			throw new GenericSystemException("", e);
		}
	}

	/**
	 * For class ContainerVrsn this calls getContainerVrsnCode() if it exists; without that getter
	 * the result is null.
	 */
	protected String getCode(DomainObject domainObject) 
		throws GenericBusinessException {
		String codePropertyName = new StringBuffer(getPropertyName(domainObject))
				.append("Code").toString();
		Method method = ClassUtils.getMethodIfAvailable(domainObject.getClass(), 
				new StringBuilder("get")
				.append(StringUtils.capitalize(codePropertyName)).toString(), new Class[0]);
		String code = null;
		if (method != null) {
			code = (String) invoke(domainObject, method);
		}
		return code;
	}

	/**
	 * Same lookup as getCode but with the Name suffix, e.g. getContainerVrsnName().
	 */
	protected String getName(DomainObject domainObject) 
		throws GenericBusinessException {
		String namePropertyName = new StringBuffer(getPropertyName(domainObject))
				.append("Name").toString();
		Method method = ClassUtils.getMethodIfAvailable(domainObject.getClass(), 
				new StringBuilder("get")
				.append(StringUtils.capitalize(namePropertyName)).toString(), new Class[0]);
		String name = null;
		if (method != null) {
			name = (String) invoke(domainObject, method);
		}
		return name;
	}

	/**
	 * Returns the day before the effective date after DateUtil's GMT conversion, e.g. an effective
	 * date on day 10 yields day 9.
	 */
	public static Date getEndDate(Date effectiveDate) {
	    effectiveDate = DateUtil.getGMTDate(effectiveDate);
        return DateUtils.addDays(effectiveDate, -1);
	}
	
	protected Date getEndDate(DomainObject domainObject) 
		throws GenericBusinessException {
		// Relies on the domain class declaring getEndDate; findMethodWithMinimalParameters picks
		// the overload with the fewest parameters.
		Method getEndDateMethod = getMethod(domainObject, "getEndDate");
		return (Date) invoke(domainObject, getEndDateMethod);
	}
	
	protected Date getEffDate(DomainObject domainObject) 
		throws GenericBusinessException {
		Method getEffDateMethod = getMethod(domainObject, "getEffDate");
		return (Date) invoke(domainObject, getEffDateMethod);
	}
	
	protected void setEffectiveDate(DomainObject domainObject) 
   throws GenericBusinessException {
        // Only a missing effective date is filled, with DateUtil.getDate(); an existing one is
        // kept.
        Date effDate = getEffDate(domainObject);
        if (effDate == null) {
            Method setEffDateMethod = getMethod(domainObject, "setEffDate");
            invoke(domainObject, setEffDateMethod, new Object[]{DateUtil.getDate()});
        }
	}
	
	protected void setEndDate(DomainObject domainObject) 
		throws GenericBusinessException {
		// Only a present end date is rewritten, converted by DateUtil.getGMTDate; a null end date
		// stays null.
		Date endDate = getEndDate(domainObject);
		if (endDate != null) {
			Method setEndDateMethod = getMethod(domainObject, "setEndDate");
			invoke(domainObject, setEndDateMethod, new Object[]{DateUtil.getGMTDate(endDate)});
		}
	}

	protected String getPropertyName(DomainObject domainObject) {
		// Returns the short class name with its first letter lowered as a JavaBean property, e.g.
		// ContainerVrsn gives containerVrsn. This is the prefix for the hook and getter names
		// above.
		return ClassUtils.getShortNameAsProperty(domainObject.getClass());
	}
	
	protected String getConstantName(DomainObject domainObject) {
		String propertyName = getPropertyName(domainObject);
		StringBuffer buffer = new StringBuffer();
		char[] characters = propertyName.toCharArray();
		for (int i = 0; i < characters.length; i++) {
			// Codes 65 to 90 are ASCII A to Z, so an underscore goes before each capital:
			// containerVrsn becomes container_Vrsn, then CONTAINER_VRSN.
			if (characters[i] >= 65 && characters[i] <= 90) {
				buffer.append("_");
			}
			buffer.append(characters[i]);
		}
		return buffer.toString().toUpperCase();
	}

	protected Object invoke(Object object, Method method) 
		throws GenericBusinessException {
		return invoke(object, method, new Object[0]);
	}

	protected Object invoke(Object object, Method method, Object[] arguments) 
		throws GenericBusinessException {
		Object obj = null;
		try {
			obj = method.invoke(object, arguments);
		} catch (IllegalAccessException illegalAccessException) {
			 throw new GenericSystemException("Security.Error", illegalAccessException);
		} catch (InvocationTargetException invocationTargetException) {
			// Unwraps the invoked method's exception so business errors from hooks and getters
			// keep their type and message. Anything else is wrapped under a system error key.
			if (invocationTargetException.getTargetException() != null &&
					invocationTargetException.getTargetException() instanceof GenericBusinessException) {
				throw (GenericBusinessException) invocationTargetException.getTargetException();
			} else {
				throw new GenericSystemException("MethodInvocation.Error", invocationTargetException);
			}
		}
		
		return obj;
	}

	protected Method getMethod(DomainObject domainObject,
			String methodName) {
		return BeanUtils.findMethodWithMinimalParameters(domainObject.getClass(), methodName);
	}

	
}
