/*
 * Declares a key lookup of reference data default entries scoped to the carrier in the session
 * context.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.IFXReferenceDataDefault;

public interface IFXReferenceDataDefaultDAO extends GenericDAO<IFXReferenceDataDefault, Long> {

	public IFXReferenceDataDefault findCarrierPreferenceByKey(SessionContext sessionContext, String carrierPrefKey);
}
