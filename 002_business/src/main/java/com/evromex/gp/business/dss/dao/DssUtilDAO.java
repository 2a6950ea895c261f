/*
 * Declares lookups for product versions, stowage bays and modules. Each one is filtered by a
 * single String argument and given the caller's SessionContext, and failures surface only as
 * Spring's unchecked DataAccessException.
 */
package com.evromex.gp.business.dss.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.StowageBay;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface DssUtilDAO {

	public List<ProductVrsn> lookUpProducts(SessionContext sessionContext, String alist) throws DataAccessException;

	public List<StowageBay> lookUpStowages(SessionContext sessionContext, String alist) throws DataAccessException;

	public List<Module> lookUpModules(SessionContext sessionContext, String alist) throws DataAccessException;
	
    public List<StowageBay>	lookUpStowagesByProduct( SessionContext sessionContext, String filterParam ) throws DataAccessException;
    public List<StowageBay> lookUpStowagesByModule(	 SessionContext sessionContext, String filterParam ) throws DataAccessException;

	/**
	 * Unlike the entity lookups above, this one returns plain strings for the given filter.
	 */
	public List<String> getAirLayoutByProductCodes(SessionContext sessionContext, String filterParam)  throws DataAccessException;
}
