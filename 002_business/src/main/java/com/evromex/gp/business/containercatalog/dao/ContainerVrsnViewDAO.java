/*
 * DAO contract for ContainerVrsnView entities with Long keys, adding one bulk lookup of views by
 * an array of container version ids.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerVrsnView;

import java.util.ArrayList;

public interface ContainerVrsnViewDAO extends GenericDAO<ContainerVrsnView, Long> {

	public ArrayList<ContainerVrsnView> findContainersByIds(
			SessionContext sessionContext, Long[] containerIds);
}
