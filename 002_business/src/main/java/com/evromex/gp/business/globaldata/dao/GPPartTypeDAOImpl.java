/*
 * Looks up a GPPartType through the Hibernate named query stored in FIND_PARTTYPE_BY_CODE, binding
 * only the code.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.GPPartType;

import org.hibernate.Query;

public class GPPartTypeDAOImpl extends GenericHibernateDAOImpl<GPPartType, Long> implements GPPartTypeDAO {
	private final String FIND_PARTTYPE_BY_CODE = "find.by.partTypeCode"; 
	
	@Override
	public GPPartType findPartTypeByCode(SessionContext sessionContext, String partTypeCode) {
		Query query = getSession().getNamedQuery(FIND_PARTTYPE_BY_CODE);
		query.setString("partTypeCode", partTypeCode );
		// uniqueResult returns null when nothing matches and throws when more than one row
		// matches.
		return (GPPartType)query.uniqueResult();
	}
}
