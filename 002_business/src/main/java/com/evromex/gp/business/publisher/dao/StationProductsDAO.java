package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.StationProduct;

import java.sql.SQLException;

import org.springframework.dao.DataAccessException;

/**
 * Station products. Delete and load are scoped to the carrier in the session context. The two
 * count methods take no session, so they count across all carriers.
 */
public interface StationProductsDAO extends
		GenericDAO<StationProduct, Long> {
	
	/**
	 * Get StationProduct by ID
	 * 
	 * @param sessionContext
	 * @param stationProductId
	 * @return
	 */
	StationProduct getStationProductById
		(SessionContext sessionContext, Long stationProductId);	
	/**
	 * Get Record count by Product library id
	 * 
	 * @param productLibraryId
	 * @return
	 */	
	Long getRecordCountByProductLibraryId(Long productLibraryId);
	/**
	 * Get Record count by station and product ids
	 * 
	 * @param productLibraryId
	 * @param stationId
	 * @return
	 */	
	Long getRecordCountBystationAndProductIds(Long productLibraryId,Long stationId);
	/**
	 * Delete By station id
	 * 
	 * @param sessionContext
	 * @param stationId
	 */	
	public void deleteByStationId(SessionContext sessionContext, Long stationId);

	/**
	 * @param sessioncontext
	 * @return
	 * @throws DataAccessException
	 * @throws SQLException
	 */
	String loadStationProducts(SessionContext sessioncontext)
			throws DataAccessException, SQLException;
}
