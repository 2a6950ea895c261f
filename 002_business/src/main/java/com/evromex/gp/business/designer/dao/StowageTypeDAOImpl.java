/*
 * Lists stowage types by building an HQL string that embeds today's date and running it through
 * the inherited findByHQL.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.StowageType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * StowageTypeDAOImpl - DAO class for StowageType domain object 
 * 
 *
 */
public class StowageTypeDAOImpl extends GenericHibernateDAOImpl<StowageType, Long> 
											implements StowageTypeDAO {
	
	/**
	 * Get Stowage Types
	 * 
	 */
	public List<StowageType> findStowageTypes(SessionContext session) throws DesignerException {
		// The dd/MM/yyyy pattern must agree with the DD/MM/YYYY mask passed to to_date. The
		// current date comes from the JVM's default time zone.
		SimpleDateFormat  formater = new SimpleDateFormat("dd/MM/yyyy");
		StringBuffer query=new StringBuffer(" from StowageType stowageType where stowageType.effDate >= to_date ('") ;
		query.append(formater.format(new Date()));
		query.append("','DD/MM/YYYY')");
		return super.findByHQL(query.toString());
	}

}
