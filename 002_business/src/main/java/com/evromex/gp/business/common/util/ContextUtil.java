/*
 * Copies the carrier, user name and user id from a SessionContext into a new AppContext, and also
 * uses the carrier id as the party role id.
 */
package com.evromex.gp.business.common.util;

import com.evromex.framework.model.AppContext;
import com.evromex.gp.core.SessionContext;

public class ContextUtil {
	public static AppContext getAppContext(SessionContext sessionContext) {
		AppContext appContext = new AppContext();
		// A null session gives back a new AppContext with none of these fields set, rather than
		// null.
		if (sessionContext != null) {
			appContext.setCarrierId(sessionContext.getCarrierId());
			appContext.setUserName(sessionContext.getUserName());
			appContext.setUserId(sessionContext.getUserId());
			appContext.setPrtyRoleId(sessionContext.getCarrierId());
		}
		return appContext;
	}
}
