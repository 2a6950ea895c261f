/*
 * Resolves one reference data default entry by key for the session's carrier through the named
 * query IFXRefDefault.by.key, binding carrierId and carrierPrefKey.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.IFXReferenceDataDefault;

import java.util.List;

import org.hibernate.Query;

public class IFXReferenceDataDefaultDAOImpl extends
       GenericHibernateDAOImpl<IFXReferenceDataDefault, Long> implements IFXReferenceDataDefaultDAO {

	public IFXReferenceDataDefault findCarrierPreferenceByKey(SessionContext sessionContext, String carrierPrefKey){

		Query query = getSession().getNamedQuery("IFXRefDefault.by.key");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("carrierPrefKey", carrierPrefKey);
		List<IFXReferenceDataDefault> IFXReferenceDataDefaultList = query.list();
		// The named query may return several rows; the first is taken, and an empty result gives
		// null.
		if(IFXReferenceDataDefaultList != null && IFXReferenceDataDefaultList.size() > 0)
			return IFXReferenceDataDefaultList.get(0);
		return null;
	}
}
