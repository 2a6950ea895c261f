/*
 * Forwards each DSS lookup unchanged to the injected DssUtilDAO, adding no checks, conversions or
 * exception handling of its own.
 */
package com.evromex.gp.business.dss.manager;

import com.evromex.gp.business.dss.dao.DssUtilDAO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.search.exception.SearchServiceException;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.StowageBay;

import java.util.List;

public class DssUtilManager {

	/**
	 * Must be set through setDssUtilDAO before any lookup, since each method dereferences it
	 * directly.
	 */
	private DssUtilDAO dssUtilDAO;
	
	public DssUtilDAO getDssUtilDAO() {
		return dssUtilDAO;
	}

	public void setDssUtilDAO(DssUtilDAO dssUtilDAO) {
		this.dssUtilDAO = dssUtilDAO;
	}

	/**
	 * SearchServiceException is declared, but nothing here throws it; DAO failures such as
	 * Spring's unchecked DataAccessException propagate as they are.
	 */
	public List<ProductVrsn> lookUpProducts(SessionContext sessionContext, String alist) throws SearchServiceException {
		return dssUtilDAO.lookUpProducts(sessionContext, alist);
	}	
	
	public List<StowageBay> lookUpStowages(SessionContext sessionContext, String alist) throws SearchServiceException {
		return dssUtilDAO.lookUpStowages(sessionContext, alist);
	}
	
	public List<Module> lookUpModules(SessionContext sessionContext, String alist) throws SearchServiceException {
		return dssUtilDAO.lookUpModules(sessionContext, alist);
	}
	
	public List<StowageBay> lookUpStowagesByProduct(SessionContext sessionContext, String plist) throws SearchServiceException {
		return dssUtilDAO.lookUpStowagesByProduct(sessionContext, plist);
	}
	
	public List<StowageBay> lookUpStowagesByModule(SessionContext sessionContext, String mlist) throws SearchServiceException {
		return dssUtilDAO.lookUpStowagesByModule(sessionContext, mlist);
	}
	
	/**
	 * Unlike the other lookups, its result is plain Strings rather than domain objects.
	 */
	public List<String> getAirLayoutByProductCodes(SessionContext sessionContext, String plist) throws SearchServiceException {
		return dssUtilDAO.getAirLayoutByProductCodes(sessionContext, plist);
	}
}
