/*
 * Thin manager over MoreInfoDAO. moreInfo passes its arguments straight to the DAO. softDelete
 * calls the DAO and reports the outcome as a localized message in a GenericResponse instead of
 * throwing.
 */
package com.evromex.gp.business.common.manager;

import com.evromex.gp.business.common.dao.MoreInfoDAO;
import com.evromex.gp.core.GenericResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.domain.MoreInfo;

import java.util.List;

public class MoreInfoManager {

	private MoreInfoDAO moreInfoDAO;

	public MoreInfoDAO getMoreInfoDAO() {
		return moreInfoDAO;
	}

	public void setMoreInfoDAO(MoreInfoDAO moreInfoDAO) {
		this.moreInfoDAO = moreInfoDAO;
	}
	
	/**
	 * @see com.evromex.gp.business.common.dao.MoreInfoDAO#
	 * moreInfo(com.evromex.gp.core.SessionContext,
	 *          java.lang.String, java.lang.Long[],java.lang.Long[], java.lang.String)
	 */
	public List<MoreInfo> moreInfo(SessionContext sessionContext, String objectType,
			Long[] objectIds, Long[] dependentIds, String option) throws GenericBusinessException {

		return getMoreInfoDAO().moreInfo(sessionContext, objectType, objectIds, dependentIds, option);
	}

	/**
	 * Soft delete.
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param objectType
	 * @param objectIds
	 * @return the generic response
	 * @throws GenericBusinessException
	 */
	public GenericResponse softDelete(SessionContext sessionContext, String objectType,
			Long[] objectIds) throws GenericBusinessException {

		GenericResponse response = new GenericResponse();
		
		try {
			
			getMoreInfoDAO().softDelete(sessionContext, objectType, objectIds);
			// The success message is set only after the DAO call returns, so a failed delete never
			// gets it.
			response.setDetailedMessage(I18NUtil.getDetailedMessage("EXCEPTION_COMMON_SOFT_DELETE_SUCCESSFUL",new Object [] {}));
		} catch(Exception e) {
			
			// Any Exception from the DAO call or from building the success message is caught here.
			// softDelete then returns normally with only the failure message, and the cause is not
			// kept in the response.
			response.setDetailedMessage(I18NUtil.getDetailedMessage("SOFT_DELETE_FAILED",new Object [] {}));
		}
		return response;
		
	}

}
