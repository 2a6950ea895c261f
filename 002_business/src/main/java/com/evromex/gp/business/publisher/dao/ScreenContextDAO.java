package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ScreenContext;

/**
 * DAO for screen contexts, which carry a report group code.
 */
public interface ScreenContextDAO  extends GenericDAO<ScreenContext, Long>{
	/**
	 * Returns the Report Group for a particular Screen Context 
	 * @param sessionContext
	 * @param screenContext
	 * @return
	 */
    public String getReportGroupForContext(SessionContext sessionContext,String screenContext);
    /**
	 * Returns the Screen context according to the context code 
	 * @param entityCodeProperty
	 * @param code
	 * @return
	 */
    public ScreenContext findByCode(String entityCodeProperty, String code);
}
