/*
 * Declares the read-only queries behind a simulation of either a container version or a galley
 * within a module, each taking a SessionContext plus the identifiers and a date that select what
 * is shown. Results are lists of effective dates, contents, inventory rows, stowages or weight
 * rows. Container-side queries report failures as ContainerCatalogException and galley/module
 * queries as LoaderException. getICEInventoryPanelForSimulation and
 * getAllModuleStowagesByGalleyIdMouleIdForSimulation declare no checked exception.
 */
package com.evromex.gp.business.ileIceSimulation.service;

import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.business.ileIceSimulation.vo.IleSimulationWeightPanelVO;
import com.evromex.gp.business.ileIceSimulation.vo.SimulationWeightVO;
import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.business.loader.vo.ILEContentPanelVO;
import com.evromex.gp.business.loader.vo.ModuleContentsInventoryVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.ContainerContentsSimulationView;
import com.evromex.gp.domain.ContainerInventoryView;
import com.evromex.gp.domain.ModuleGalley;
import com.evromex.gp.domain.ModuleStowage;

import java.util.Date;
import java.util.List;

public interface IleIceSimulationService {

	/**
	 * The implementation passes endDate before startDate to the container manager, so the order
	 * the manager expects decides which bound is which.
	 */
	List<Date> getEffDatesForContainerSimulation(SessionContext sessionContext, Long containerVrsnId , Date startDate,Date endDate)
			throws ContainerCatalogException;

	List<Date> getEffDatesForGalleySimulation(SessionContext sessionContext, Long moduleGalleyId,Long moduleId)
			throws LoaderException;

	List<ModuleGalley> getModuleGalleyByModuleId(SessionContext sessionContext, Long moduleId)
			throws LoaderException;

	/**
	 * isActiveModule and eff_dt are handed unchanged to the stowage manager, which decides how
	 * they filter the panel.
	 */
	List<ILEContentPanelVO> getILEContentPanelForSimulation(
			SessionContext sessionContext, Long galleyId ,Long moduleId,Boolean isActiveModule,Date eff_dt )throws LoaderException;

	List<ContainerContentsSimulationView> fetchCntrContentsForCntrSimulation(
			SessionContext sessionContext, Long containerVrsnId, String mode, Date simulationDate) throws ContainerCatalogException;
	
	/**
	 * gpPartId and containerVrsnId first resolve the version in effect at simulationDate. Contents
	 * are then read for that resolved version's id.
	 */
	List<ContainerContentsSimulationView> fetchSelectedCntrContentsForCntrSimulation(
			SessionContext sessionContext, Long gpPartId ,Long containerVrsnId, String mode,Date simulationDate) throws ContainerCatalogException;

	/**
	 * isPublished is a numeric flag. The selected variant below sets it to 1 for a PUBLISHED
	 * version and 0 otherwise.
	 */
	List<ContainerInventoryView> getICEInventoryPanelForSimulation(
			SessionContext sessionContext, Long containerVrsnId , Date effectiveDate, Long isPublished);

	List<ContainerInventoryView> getSelectedICEInventoryPanelForSimulation(SessionContext sessionContext, Long gpPartId, Long containerVrsnId, Date effectiveDate)
			throws ContainerCatalogException;

	/**
	 * The implementation hands moduleId before galleyId to its manager, the reverse of the order
	 * here.
	 */
	List<ModuleContentsInventoryVO> getILEInventoryPanelForSimulation(
			SessionContext sessionContext, Long galleyId, Long moduleId,Date simulationDate)throws LoaderException;

	List<SimulationWeightVO> getSimulationWeightVO(SessionContext sessionContext, Long containerVrsnId , Date simulationDate)
			throws ContainerCatalogException;

	/**
	 * Weight rows for a galley within a module, as of effDate.
	 */
	List<IleSimulationWeightPanelVO> getWeightPanelForSimulation(
			SessionContext sessionContext, Long galleyId,Long moduleId,Date effDate)throws LoaderException ;

	List<SimulationWeightVO> getWeightDetailsForSimulation(
			SessionContext sessionContext, Long galleyId, Long moduleId, Date effDate) throws LoaderException;
	
	List<ContainerContentsSimulationView> fetchActiveContentsForCntrSimulation(
			SessionContext sessionContext, Long containerVrsnId, Date simulationDate)throws ContainerCatalogException;

	/**
	 * The version is resolved from gpPartId and both dates, but contents are read as of
	 * simulationDate only.
	 */
	List<ContainerContentsSimulationView> fetchCntrContentsForCntrSimulationDrilldown(
			SessionContext sessionContext, Long gpPartId, String mode, Date simulationDate,Date endDate)
			throws ContainerCatalogException;

	/**
	 * Declares no checked exception, so a loader failure comes back as an unchecked exception.
	 */
	List<ModuleStowage> getAllModuleStowagesByGalleyIdMouleIdForSimulation(
			SessionContext sessionContext, Long moduleId, Long galleyId,
			Date effDate);

	


}
