/*
 * Serves both more-info operations by forwarding each call, with its arguments unchanged, to the
 * MoreInfoManager held in its one field, which the setter fills.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.business.common.manager.MoreInfoManager;
import com.evromex.gp.core.GenericResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.MoreInfo;

import java.util.List;

public class MoreInfoServiceImpl extends AbstractService implements MoreInfoService {
	/**
	 * Both public operations reach this through the getter, so if it is left unset they throw
	 * NullPointerException.
	 */
	private MoreInfoManager moreInfoManager;

	public MoreInfoManager getMoreInfoManager() {
		return moreInfoManager;
	}

	public void setMoreInfoManager(MoreInfoManager moreInfoManager) {
		this.moreInfoManager = moreInfoManager;
	}

	public List<MoreInfo> moreInfo(SessionContext sessionContext, String refObjectClassName, Long[] ids, Long[] carrierIds, String option) throws GenericBusinessException {
		return getMoreInfoManager().moreInfo(sessionContext, refObjectClassName, ids, carrierIds, option) ;
	}

	public GenericResponse softDelete(SessionContext sessionContext,
			String objectClassName, Long[] objectIds) throws GenericBusinessException {
		// The manager's response comes back as is; the class name and ids are not checked at this
		// layer.
		return getMoreInfoManager().softDelete(sessionContext, objectClassName, objectIds); 
	}
}
