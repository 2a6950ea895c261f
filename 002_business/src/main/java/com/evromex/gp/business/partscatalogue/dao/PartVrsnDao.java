package com.evromex.gp.business.partscatalogue.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.PartVrsn;

import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * DAO for part versions; each lookup takes the session context, and most limit results to its
 * carrier.
 */
public interface PartVrsnDao extends GenericDAO<PartVrsn, Long> {

	/**
	 * Retrive the part version corresponding to the part.
	 * 
	 * @param gpPart
	 * @return PartVrsn
	 */
	public PartVrsn getPartVrsnByGPPart(SessionContext sessionContext, GPPart gpPart);

		
	
	/**
	 * Returns the id of the part's version of type PART in the session's carrier, or null when
	 * none matches.
	 */
	public Long fetchPartVrsnIdByGPPartId(SessionContext sessionContext, Long gpPartId);
	
	/**
	 * Retrive the part weight summary corresponding to the parent container.
	 * 
	 * @param containerId parent container vrsn Id
	 * @return list of PartVrsn
	 */
	public List<PartVrsn> fetchPartsWeightSummaryByParentContainer(SessionContext sessionContext, Long containerId);


	/**
	 * Get PArt Version List By Part List
	 * @param gpPartIds
	 * @return
	 */
	public List<PartVrsn> getPartVrsnsByGpPartIds(SessionContext sessionContext, List<Long> gpPartIds);



	/**
	 * Updates part and containers data after Part properties modified
	 */
	public void updatePartUsageHierarchy(SessionContext sessionContext, Long gpPartId, boolean isWeightModified, 
			boolean isMaxWeightModified, boolean isDateModified, boolean isSellableModified) throws DataAccessException;
	
	/**
	 * Checks whether the part is added to an invalid Container
	 */
	public Long checkInvalidContainers(Integer gpPartId, Date endDate,
			SessionContext sessionContext);
}
