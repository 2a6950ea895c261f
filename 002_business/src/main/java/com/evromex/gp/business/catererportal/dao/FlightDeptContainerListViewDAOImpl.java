/*
 * Lists a product's departure containers through a named Hibernate query bound to the product id
 * and the session's carrier id.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.FlightDeptContainerListView;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class FlightDeptContainerListViewDAOImpl  extends GenericHibernateDAOImpl<FlightDeptContainerListView, Long> implements FlightDeptContainerListViewDAO{
	
	private static String LIST_CONTAINERS_BY_PRODUCT_ID ="list.containers.productId";
	@Override
	public List<FlightDeptContainerListView> fetchContainerListByProduct(SessionContext sessionContext, long productId) {
		Query query = getSession().getNamedQuery(LIST_CONTAINERS_BY_PRODUCT_ID);
		query.setLong("productId", productId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		// The empty list is replaced at once by the query's result, so callers get the list
		// Hibernate returns.
		List<FlightDeptContainerListView> listContainers = new ArrayList<FlightDeptContainerListView>();
		listContainers = query.list();
		return listContainers;
		
	}

}
