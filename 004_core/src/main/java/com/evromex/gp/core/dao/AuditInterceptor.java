package com.evromex.gp.core.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

import org.hibernate.EmptyInterceptor;
import org.hibernate.Transaction;
import org.hibernate.type.Type;

/**
 * Gives every object saved in the caller's transaction (also those saved by cascade) the carrier
 * and audit fields that the generic DAO sets on the object it saves, where they are not set. The
 * generic DAO hands the caller's session context over; it holds until the transaction ends.
 */
public class AuditInterceptor extends EmptyInterceptor {

	private static final long serialVersionUID = 1L;

	private static final ThreadLocal<SessionContext> CONTEXT = new ThreadLocal<SessionContext>();

	static void setSessionContext(SessionContext sessionContext) {
		CONTEXT.set(sessionContext);
	}

	@Override
	public boolean onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
		SessionContext sessionContext = CONTEXT.get();
		if (sessionContext == null) {
			return false;
		}
		Date now = DateUtil.getCurrentTimeStamp();
		boolean changed = false;
		for (int i = 0; i < propertyNames.length; i++) {
			if (state[i] != null) {
				continue;
			}
			String name = propertyNames[i];
			if ("carrierId".equals(name)) {
				state[i] = sessionContext.getCarrierId();
			} else if ("createdDate".equals(name) || "updatedDate".equals(name)) {
				state[i] = now;
			} else if ("createdByUserName".equals(name) || "updatedByUserName".equals(name)) {
				state[i] = sessionContext.getUserName();
			} else {
				continue;
			}
			changed = true;
		}
		return changed;
	}

	@Override
	public void afterTransactionCompletion(Transaction tx) {
		CONTEXT.remove();
	}
}
