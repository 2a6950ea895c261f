/*
 * Implements the simulation service by delegating each call to one of five managers, set through
 * setters before use. A call whose manager was never set fails with a NullPointerException at the
 * getter's result. The two selected-version methods and the drilldown make two calls. They resolve
 * the container version first and then reuse this class's plain contents or inventory method with
 * the resolved id. Apart from the manager references the class keeps no state between calls, so
 * calls have no required order.
 */
package com.evromex.gp.business.ileIceSimulation.service;

import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.containercatalog.manager.ContainerContentsManager;
import com.evromex.gp.business.containercatalog.manager.ContainerManager;
import com.evromex.gp.business.ileIceSimulation.vo.IleSimulationWeightPanelVO;
import com.evromex.gp.business.ileIceSimulation.vo.SimulationWeightVO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.manager.ModuleContentManager;
import com.evromex.gp.business.loader.manager.ModuleGalleyManager;
import com.evromex.gp.business.loader.manager.ModuleStowageManager;
import com.evromex.gp.business.loader.vo.ILEContentPanelVO;
import com.evromex.gp.business.loader.vo.ModuleContentsInventoryVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.ContainerContentsSimulationView;
import com.evromex.gp.domain.ContainerInventoryView;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ModuleGalley;
import com.evromex.gp.domain.ModuleStowage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IleIceSimulationServiceImpl extends AbstractService implements IleIceSimulationService  {

	/**
	 * The capitalised name is used only through getModuleContentManager and
	 * setModuleContentManager.
	 */
	private ModuleContentManager ModuleContentManager;
	private ContainerManager containerManager;
	private ModuleGalleyManager moduleGalleyManager;
	private ContainerContentsManager containerContentsManager;
	private ModuleStowageManager moduleStowageManager;

	@Override
	public List<Date> getEffDatesForGalleySimulation(SessionContext sessionContext, Long moduleGalleyId,Long moduleId)
			throws LoaderException {
		return getModuleContentManager().getEffDatesForGalleySimulation(
				sessionContext, moduleGalleyId , moduleId);
	}

	@Override
	public List<Date> getEffDatesForContainerSimulation(SessionContext sessionContext, Long containerVrsnId,
			Date startDate, Date endDate) throws ContainerCatalogException
				{
		// The dates reach the manager as endDate then startDate, the reverse of this method's
		// parameters.
		return getContainerManager().getEffDatesForContainerSimulation(
				sessionContext, containerVrsnId ,endDate , startDate );
	} 
	
	@Override
	public List<ModuleGalley> getModuleGalleyByModuleId(SessionContext sessionContext,
			Long moduleId) throws LoaderException {
		// Galleys for a module come from the galley manager's getGalleyListByModuleId.
		return getModuleGalleyManager().getGalleyListByModuleId(
				sessionContext, moduleId);
	}
	
	@Override
	public List<ContainerContentsSimulationView> fetchCntrContentsForCntrSimulation(SessionContext sessionContext, Long containerVrsnId, String mode, Date simulationDate) throws ContainerCatalogException {
		return getContainerContentsManager().fetchCntrContentsForCntrSimulation(sessionContext, containerVrsnId,mode, simulationDate);
	}
	
	@Override
	public List<ContainerContentsSimulationView> fetchActiveContentsForCntrSimulation(SessionContext sessionContext,
			Long containerVrsnId, Date simulationDate)throws ContainerCatalogException {
		// Active contents come from ContainerManager's weight-view query, not from
		// ContainerContentsManager like the other contents methods.
		return getContainerManager().findContainerContentsWeightViewByIdForSimulation(sessionContext,containerVrsnId,simulationDate);
	}
	
	@Override
	public List<ContainerContentsSimulationView> fetchSelectedCntrContentsForCntrSimulation(SessionContext sessionContext, Long gpPartId ,Long containerVrsnId, String mode, Date simulationDate) throws ContainerCatalogException {
		// A null version from the lookup would throw a NullPointerException at getId on the next
		// line.
		ContainerVrsn activceContainer = getContainerManager().fetchCntrVrsnByIdAndSimulationDate(sessionContext,gpPartId, containerVrsnId,simulationDate);
		// Going through this class's own method keeps the mode and date handling identical to a
		// direct contents fetch.
		return fetchCntrContentsForCntrSimulation(sessionContext, activceContainer.getId(),mode, simulationDate);
	}
	
	@Override
	public List<ContainerContentsSimulationView> fetchCntrContentsForCntrSimulationDrilldown(SessionContext sessionContext, Long gpPartId, String mode, Date effDate,Date endDate) throws ContainerCatalogException {
		// gpPartId resolves a version. endDate is used only in this lookup, and contents are
		// read at effDate.
		Long activceContainerId = getContainerManager().fetchCntrVrsnByGPPArtIdAndSimulationDate(sessionContext,gpPartId, effDate , endDate) ;
		// The resolved id is a Long passed straight on, so a null id reaches the contents manager
		// unchecked.
		return fetchCntrContentsForCntrSimulation(sessionContext, activceContainerId,mode, effDate);
	}
	
	@Override
	public List<ILEContentPanelVO> getILEContentPanelForSimulation(
			SessionContext sessionContext,Long galleyId, Long moduleId ,Boolean isActiveModule, Date eff_dt )throws LoaderException{
		return getModuleStowageManager().getILEContentPanelForSimulation(
				sessionContext, galleyId ,moduleId,isActiveModule,eff_dt);
	}
	
	@Override
	public List<ContainerInventoryView> getICEInventoryPanelForSimulation(
			SessionContext sessionContext, Long containerVrsnId,Date eff_dt , Long isPublished)  {
		// isPublished is not checked here. The caller decides it, as the selected variant below
		// does.
		return getContainerManager().getICEInventoryPanelForSimulation(
				sessionContext, containerVrsnId ,eff_dt , isPublished);
	}
	
	@Override
	public List<ContainerInventoryView> getSelectedICEInventoryPanelForSimulation(
			SessionContext sessionContext, Long gpPartId , Long containerVrsnId,Date eff_dt)throws ContainerCatalogException  {
		ContainerVrsn activceContainer = getContainerManager().fetchCntrVrsnByIdAndSimulationDate(sessionContext,gpPartId, containerVrsnId,eff_dt);
		Long isContainerVrsnPublished;
		// The flag comes from the version's present workflow status code. "PUBLISHED" gives 1L.
		// Any other code, including a null or differently cased one such as "published", gives 0L,
		// because the constant is on the left of equals. The status and workflow-type objects must
		// not be null, or a NullPointerException is thrown.
		if("PUBLISHED".equals(activceContainer.getContainerStatus().getPresentWorkflowStatusType().getWorkflowStatusTypeCode()))	
			isContainerVrsnPublished = 1l;
		else 
			isContainerVrsnPublished = 0l;
		// The resolved version's id, not the caller's containerVrsnId, is passed on.
		return getICEInventoryPanelForSimulation(
				sessionContext, activceContainer.getId() ,eff_dt , isContainerVrsnPublished);
	}

	@Override
	public List<ModuleContentsInventoryVO> getILEInventoryPanelForSimulation(
			SessionContext sessionContext, Long galleyId, Long moduleId,
			Date eff_dt)throws LoaderException {
		// moduleId is passed before galleyId, the reverse of this method's parameter order, to
		// match the manager's signature.
		return getModuleContentManager().getILEInventoryPanelForSimulation(
				sessionContext, moduleId, galleyId ,eff_dt);
	}
	
	@Override
	public List<SimulationWeightVO> getSimulationWeightVO(
			SessionContext sessionContext, Long containerVrsnId , Date eff_dt)throws ContainerCatalogException {
		return getContainerManager().getSimulationWeightVO(
				sessionContext, containerVrsnId ,eff_dt);
	}
	
	@Override
	public List<IleSimulationWeightPanelVO> getWeightPanelForSimulation(
			SessionContext sessionContext, Long galleyId,Long moduleId,Date eff_dt)throws LoaderException {
		// Weight panel rows are built by the stowage manager from galleyId, moduleId and eff_dt as
		// given.
		return getModuleStowageManager().getWeightPanelForSimulation(
				sessionContext, galleyId ,moduleId,eff_dt);
	}
	
	@Override
	public List<SimulationWeightVO> getWeightDetailsForSimulation(
			SessionContext sessionContext, Long galleyId, Long moduleId,
			Date eff_dt)throws LoaderException{
		// Same inputs as the panel query, but the result is SimulationWeightVO rows from a
		// separate manager method.
		return getModuleStowageManager().getWeightDetailsForSimulation(
				sessionContext, galleyId,moduleId, eff_dt);
	}
	
	@Override
	public List<ModuleStowage> getAllModuleStowagesByGalleyIdMouleIdForSimulation(
			SessionContext sessionContext, Long moduleId, Long galleyId,
			Date simulatoinDate) {
		// Starts as an empty list and is replaced by the manager's result.
		List<ModuleStowage> allModuleStowageList = new ArrayList<>();
		try {
			// The manager takes moduleId before galleyId, the same order as this method's
			// parameters.
			allModuleStowageList = getModuleStowageManager().getModuleStowageForSimulation(sessionContext,moduleId, galleyId,simulatoinDate);
		} catch (LoaderException e) {
			// The interface declares no checked exception, so a LoaderException is rethrown
			// unchecked rather than returned as an empty list.
			throw new IllegalStateException(e);
		}
		// Whatever the manager returned, including null, is returned as is.
		return allModuleStowageList;
	}
	
	/**
	 * Every delegating method reads its manager through these getters rather than the fields.
	 */
	public ModuleContentManager getModuleContentManager() {
		return ModuleContentManager;
	}

	/**
	 * Setter injection. Each manager must be set once before the service handles calls.
	 */
	public void setModuleContentManager(ModuleContentManager moduleContentManager) {
		ModuleContentManager = moduleContentManager;
	}

	public ContainerManager getContainerManager() {
		return containerManager;
	}

	public void setContainerManager(ContainerManager containerManager) {
		this.containerManager = containerManager;
	}

	public ModuleGalleyManager getModuleGalleyManager() {
		return moduleGalleyManager;
	}

	public void setModuleGalleyManager(ModuleGalleyManager moduleGalleyManager) {
		this.moduleGalleyManager = moduleGalleyManager;
	}
	public ContainerContentsManager getContainerContentsManager() {
		return containerContentsManager;
	}

	public void setContainerContentsManager(
			ContainerContentsManager containerContentsManager) {
		this.containerContentsManager = containerContentsManager;
	}
	public ModuleStowageManager getModuleStowageManager() {
		return moduleStowageManager;
	}

	public void setModuleStowageManager(ModuleStowageManager moduleStowageManager) {
		this.moduleStowageManager = moduleStowageManager;
	}

}
