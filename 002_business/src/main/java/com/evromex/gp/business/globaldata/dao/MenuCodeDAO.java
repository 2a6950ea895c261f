/*
 * Declares MenuCode data access: reading one MenuCodeView by id, and running a carrier-scoped
 * import operation. Both operations declare GenericBusinessException.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.MenuCode;
import com.evromex.gp.domain.MenuCodeView;

public interface MenuCodeDAO extends GenericDAO<MenuCode, Long>{

	public MenuCodeView getMenuCodeView(SessionContext sessionContext, Long id) throws GenericBusinessException;

	public void importMenuCodes(SessionContext sessionContext) throws GenericBusinessException;
	

}
