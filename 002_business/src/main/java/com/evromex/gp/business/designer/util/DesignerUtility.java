/*
 * Static helpers keyed by a session context and a container type or stowage type id; as written,
 * each returns a fixed result without reading its arguments, so callers get null from both list
 * methods and false from both checks.
 */
package com.evromex.gp.business.designer.util;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.StowageBay;

import java.util.List;

public class DesignerUtility {

	/**
	 * Callers must handle a null result rather than an empty list.
	 */
	public static List<ContainerVrsn> findContainers(
			SessionContext sessioncontext, ContainerType containerType)
			throws GenericBusinessException {
		return null;
	}

	public static List<StowageBay> checkStowageTypeUsage(
			SessionContext sessionContext, Long stowageTypeId)
			throws DesignerException {
		return null;
	}

	public static boolean isCovertableToFullSlot(
			SessionContext sessioncontext, ContainerType containerType)
			throws Exception {

		return false;
	}

	public static boolean isCovertableToHalfSlot(
			SessionContext sessioncontext, ContainerType containerType)
			throws Exception {
		return false;
	}
}
