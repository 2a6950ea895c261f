/*
 * Reads a single MenuCodeView through a Criteria query on its id. Also runs the named update
 * importMenuCodesByCarrier, bound to the session's carrier id and user name.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.MenuCode;
import com.evromex.gp.domain.MenuCodeView;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;

public class MenuCodeDAOImpl extends GenericHibernateDAOImpl<MenuCode, Long> implements MenuCodeDAO{

	
	public MenuCodeView getMenuCodeView(SessionContext sessionContext, Long id) throws GenericBusinessException {
			   Criteria ct= getSession().createCriteria(MenuCodeView.class);
			   // uniqueResult returns null when no view has this id and throws if more than one
			   // matches.
			   return (MenuCodeView) ct.add(Restrictions.eq("id",id)).uniqueResult() ;
	
	}
	
	@Override
	public void importMenuCodes(SessionContext sessionContext)
			throws GenericBusinessException {
		Query query = getSession().getNamedQuery("importMenuCodesByCarrier");
		query.setLong("carrierId", sessionContext.getCarrierId());
		// A session without a user name is bound as SYSTEM, so the userName parameter is never
		// null.
		query.setString("userName", sessionContext.getUserName() != null ? sessionContext
				.getUserName() : "SYSTEM");
		// The row count from executeUpdate is not returned to the caller.
		query.executeUpdate();
	}
}
