/*
 * Hibernate implementation of SupplierDAO. Its one added method runs a named bulk update bound to
 * the session's carrier id and returns the affected row count from executeUpdate.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.Supplier;

import org.hibernate.Query;

public class SupplierDAOImpl extends GenericHibernateDAOImpl<Supplier,Long> implements SupplierDAO {

	
	public int clearSupplierDefault(SessionContext sessionContext){
		
		Query query = getSession().getNamedQuery("update.default.supplier.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		return query.executeUpdate();
	}
}
