/*
 * Declares two reference data reads: a list of ReferenceDataVO for a type string, and one
 * ReferenceDataVO for a carrier id passed as a String.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.business.common.vo.ReferenceDataVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;

import java.util.List;

public interface ReferenceDataService {
	List<ReferenceDataVO> getReferenceData(SessionContext sessionContext,
			String referenceDataType) throws GenericBusinessException;

	ReferenceDataVO getCarrierById(SessionContext sessionContext, String carrierId) 
	throws GenericBusinessException;

}
