/*
 * Declares data access for container contents view rows of a container version, read by mode or by
 * version id, plus simulation variants that take a date and return simulation view rows. It
 * extends the generic DAO for ContainerContentsWtView keyed by Long.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerContentsSimulationView;
import com.evromex.gp.domain.ContainerContentsWtView;

import java.util.Date;
import java.util.List;

public interface ContainerContentsWtViewDAO extends GenericDAO<ContainerContentsWtView, Long> {
	
	public List<ContainerContentsWtView> fetchContainerContents(SessionContext sessionContext, Long containerVrsnId, String mode);

	public List<ContainerContentsWtView> fetchContainerContentsByContainerVrsnId(SessionContext sessionContext, Long containerVrsnId);
	
	/**
	 * Unlike the two methods above, this returns ContainerContentsSimulationView rows and takes a
	 * simulation date in addition to the version id.
	 */
	public List<ContainerContentsSimulationView> fetchContainerContentsByContainerVrsnIdForSimulation(SessionContext sessionContext, Long containerVrsnId, Date simulationDate);
	/**
	 * Containers with Contents Simulation
	 * @param sessionContext
	 * @param parentContainerVrsnId
	 * @param mode
	 * @param simulationDate
	 * @return
	 */
	public List<ContainerContentsSimulationView> fetchCntrContentsForCntrSimulation(SessionContext sessionContext, Long parentContainerVrsnId, String mode, Date simulationDate);
}
