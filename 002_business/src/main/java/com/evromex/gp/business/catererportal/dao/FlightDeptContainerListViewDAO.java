/*
 * Declares the lookup of a product's departure container list.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.FlightDeptContainerListView;

import java.util.List;

public interface FlightDeptContainerListViewDAO extends GenericDAO<FlightDeptContainerListView, Long> {

	public List<FlightDeptContainerListView> fetchContainerListByProduct(SessionContext sessionContext, long productId);

}
