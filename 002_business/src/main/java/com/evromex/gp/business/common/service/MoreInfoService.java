/*
 * Declares two operations on domain objects chosen by class name and id array: moreInfo returns
 * MoreInfo records, narrowed by carrier ids and an option, and softDelete returns a generic
 * response.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.core.GenericResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.MoreInfo;

import java.util.List;

public interface MoreInfoService {
	
	public List<MoreInfo> moreInfo(SessionContext sessionContext, String refObjectClassName, Long[] ids, Long[] carrierIds, String option) throws GenericBusinessException;
	/**
	 * objectClassName is a fully qualified domain class name, as in the test's
	 * "com.evromex.gp.domain.AircraftZone".
	 */
	public GenericResponse softDelete(SessionContext sessionContext, String objectClassName, Long[] objectIds) throws GenericBusinessException;

}
