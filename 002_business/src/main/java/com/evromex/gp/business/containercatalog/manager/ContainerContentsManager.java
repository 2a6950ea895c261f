/*
 * Service layer for container contents and usage counts: each method delegates to one of three
 * injected DAOs and turns DAO failures into ContainerCatalogException with a message key. The
 * contents fetches map only constraint violations, so other runtime errors pass through unchanged,
 * while the insert and usage-count methods catch any Exception. The usage-count methods reject a
 * null container version id or part before reaching the DAO. All three DAOs must be set through
 * the setters before any business method runs.
 */
package com.evromex.gp.business.containercatalog.manager;

import com.evromex.gp.business.containercatalog.dao.ContainerContentsDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerContentsWtViewDAO;
import com.evromex.gp.business.containercatalog.dao.ContainerUsageProdViewDAO;
import com.evromex.gp.business.containercatalog.exception.ContainerCatalogException;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerContentsSimulationView;
import com.evromex.gp.domain.ContainerContentsWtView;
import com.evromex.gp.domain.GPPart;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.exception.ConstraintViolationException;

public class ContainerContentsManager
		extends AbstractManager {
	/**
	 * Used for reading and inserting plain contents rows; null until its setter is called.
	 */
	private ContainerContentsDAO containerContentsDAO;
	/**
	 * Serves both the weighted contents view and the simulation fetch.
	 */
	private ContainerContentsWtViewDAO containerContentsWtViewDAO;
	/**
	 * Backs every usage-count method.
	 */
	private ContainerUsageProdViewDAO containerUsageProdViewDAO;

	/**
	 * Returns the DAO's list as is; a constraint violation becomes CONTENTS_FETCH_FAILED, and any
	 * other exception propagates unwrapped.
	 */
	public List<ContainerContents> fetchContainerContents(SessionContext sessionContext, Long containerVrsnId,
			String mode)
			throws ContainerCatalogException {
		List<ContainerContents> containerContentsList = null;
		try {
			containerContentsList = getContainerContentsDAO().fetchContainerContents(sessionContext,
					containerVrsnId, mode);
		} catch (ConstraintViolationException exception) {
			throw new ContainerCatalogException("CONTENTS_FETCH_FAILED", null, exception);
		}
		return containerContentsList;
	}

	/**
	 * Same as fetchContainerContents but reads the weighted view DAO.
	 */
	public List<ContainerContentsWtView> fetchContainerContentsWithWt(SessionContext sessionContext,
			Long containerVrsnId, String mode)
			throws ContainerCatalogException {
		List<ContainerContentsWtView> containerContentsList = null;
		try {
			containerContentsList = getContainerContentsWtViewDAO().fetchContainerContents(sessionContext,
					containerVrsnId, mode);
		} catch (ConstraintViolationException exception) {
			throw new ContainerCatalogException("CONTENTS_FETCH_FAILED", null, exception);
		}
		return containerContentsList;
	}

	/**
	 * Inserts each item in list order and collects the returned ids in that order, so ids[i]
	 * belongs to item i.
	 */
	public InsertResponse insertContainerContents(SessionContext sessionContext,
			List<ContainerContents> containerContentsList)
			throws ContainerCatalogException {
		// Raw list collecting the ids so they can be copied into a Long array for the response.
		ArrayList objectIds = new ArrayList();
		Long objectId = null;
		try {
			// An empty list skips the loop and still returns a success response with an empty id
			// array; a null list throws NullPointerException, which becomes
			// CONTAINER_INSERT_FAILED.
			if (containerContentsList.size() > 0) {
				for (ContainerContents containerContents : containerContentsList) {
					objectId = getContainerContentsDAO().insert(sessionContext,
							containerContents);
					objectIds.add(objectId);
				}
			}
		} catch (ConstraintViolationException exception) {
			// Rows inserted before the failing item are not undone here; for three items where the
			// second violates a constraint, the first insert has already run.
			throw new ContainerCatalogException("CONTAINER_ALREADY_EXISTS", null, exception);
		} catch (Exception exception) {
			exception.printStackTrace();
			// This catch must stay after the ConstraintViolationException one, or duplicates would
			// be reported as a generic insert failure.
			throw new ContainerCatalogException("CONTAINER_INSERT_FAILED", null, exception);
		}
		// Built only after every insert succeeded, so a response never holds a partial id list.
		InsertResponse insertResponse = new InsertResponse();
		insertResponse.setObjectIds((Long[]) objectIds.toArray(new Long[0]));
		insertResponse.setDetailedMessage(
				I18NUtil.getDetailedMessage("EXCEPTION_CONTAINER_CATALOG_CONTAINER_INSERT_SUCCESSFUL",
						new Object[0]));
		return insertResponse;
	}

	/**
	 * The part is used only for its part number in the failure message; the count itself is looked
	 * up by container version id alone.
	 */
	public List<Long> fetchUsageCount(SessionContext sessionContext, GPPart gpPart, Long containerVrsnId)
			throws ContainerCatalogException {
		// A null id is rejected up front with a NullPointerException cause instead of being sent
		// to the DAO.
		if (containerVrsnId == null) {
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT", null,
					new NullPointerException());
		}
		List<Long> usageCountOfCntr = null;
		try {
			usageCountOfCntr = getContainerUsageProdViewDAO().fetchUsageCountByContainer(sessionContext,
					containerVrsnId);
		} catch (Exception exception) {
			exception.printStackTrace();
			// The part number fills the message parameters so the error text can name the part.
			throw new ContainerCatalogException("FETCH_USAGE_COUNT_FAILED", new Object[] {
					gpPart.getGpPartNo() }, exception);
		}
		return usageCountOfCntr;
	}

	/**
	 * Same checks and error mapping as fetchUsageCount but asks the DAO for the CP-side counts.
	 */
	public List<Long> fetchUsageCountForCP(SessionContext sessionContext, GPPart gpPart,
			Long containerVrsnId)
			throws ContainerCatalogException {
		if (containerVrsnId == null) {
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT", null,
					new NullPointerException());
		}
		List<Long> usageCountOfCntr = null;
		try {
			usageCountOfCntr = getContainerUsageProdViewDAO()
					.fetchUsageCountByContainerFromCP(sessionContext, containerVrsnId);
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new ContainerCatalogException("FETCH_USAGE_COUNT_FAILED", new Object[] {
					gpPart.getGpPartNo() }, exception);
		}
		return usageCountOfCntr;
	}

	/**
	 * Returns a single count for the container version, passing tabName through to the DAO;
	 * failures map to FETCH_USAGE_COUNT_FAILED without message parameters.
	 */
	public Long getUsageCountOfCntr(SessionContext sessionContext, Long containerVrsnId, String tabName)
			throws ContainerCatalogException {
		if (containerVrsnId == null) {
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT", null,
					new NullPointerException());
		}
		Long usageCountOfCntr = null;
		try {
			usageCountOfCntr = getContainerUsageProdViewDAO().getUsageCountOfCntr(sessionContext,
					containerVrsnId, tabName);
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new ContainerCatalogException("FETCH_USAGE_COUNT_FAILED", null, exception);
		}
		return usageCountOfCntr;
	}

	/**
	 * CP-side counterpart of getUsageCountOfCntr with identical validation and error handling.
	 */
	public Long getUsageCountOfCntrInCP(SessionContext sessionContext, Long containerVrsnId,
			String tabName)
			throws ContainerCatalogException {
		if (containerVrsnId == null) {
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT", null,
					new NullPointerException());
		}
		Long usageCountOfCntr = null;
		try {
			usageCountOfCntr = getContainerUsageProdViewDAO().getUsageCountOfCntrInCP(sessionContext,
					containerVrsnId, tabName);
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new ContainerCatalogException("FETCH_USAGE_COUNT_FAILED", null, exception);
		}
		return usageCountOfCntr;
	}

	/**
	 * Counts by part rather than container version, so the null check applies to the part.
	 */
	public Long getUsageCountOfPart(SessionContext sessionContext, GPPart gpPart, String tabName)
			throws ContainerCatalogException {
		if (gpPart == null) {
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT", null,
					new NullPointerException());
		}
		Long usageCountOfCntr = null;
		try {
			usageCountOfCntr = getContainerUsageProdViewDAO().getUsageCountOfPart(sessionContext, gpPart,
					tabName);
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new ContainerCatalogException("FETCH_USAGE_COUNT_FAILED", null, exception);
		}
		return usageCountOfCntr;
	}

	/**
	 * CP-side counterpart of getUsageCountOfPart.
	 */
	public Long getUsageCountOfPartInCP(SessionContext sessionContext, GPPart gpPart, String tabName)
			throws ContainerCatalogException {
		if (gpPart == null) {
			throw new ContainerCatalogException("CONTAINER_INVALID_OBJECT", null,
					new NullPointerException());
		}
		Long usageCountOfCntr = null;
		try {
			usageCountOfCntr = getContainerUsageProdViewDAO().getUsageCountOfPartInCP(sessionContext,
					gpPart, tabName);
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new ContainerCatalogException("FETCH_USAGE_COUNT_FAILED", null, exception);
		}
		return usageCountOfCntr;
	}

	/**
	 * Uses the weighted view DAO, adding an effective date to the lookup; as with the other
	 * fetches, only constraint violations are wrapped.
	 */
	public List<ContainerContentsSimulationView> fetchCntrContentsForCntrSimulation(
			SessionContext sessionContext, Long containerVrsnId, String mode, Date effDate)
			throws ContainerCatalogException {
		List<ContainerContentsSimulationView> containerContentsList = null;
		try {
			containerContentsList = getContainerContentsWtViewDAO()
					.fetchCntrContentsForCntrSimulation(sessionContext, containerVrsnId, mode, effDate);
		} catch (ConstraintViolationException exception) {
			throw new ContainerCatalogException("CONTENTS_FETCH_FAILED", null, exception);
		}
		return containerContentsList;
	}

	/**
	 * Getters are used internally instead of the fields, so a subclass or proxy overriding them
	 * changes which DAO every method calls.
	 */
	public ContainerContentsDAO getContainerContentsDAO() {
		return this.containerContentsDAO;
	}

	public void setContainerContentsDAO(ContainerContentsDAO containerContentsDAO) {
		this.containerContentsDAO = containerContentsDAO;
	}

	public ContainerUsageProdViewDAO getContainerUsageProdViewDAO() {
		return this.containerUsageProdViewDAO;
	}

	public void setContainerUsageProdViewDAO(ContainerUsageProdViewDAO containerUsageProdViewDAO) {
		this.containerUsageProdViewDAO = containerUsageProdViewDAO;
	}

	public ContainerContentsWtViewDAO getContainerContentsWtViewDAO() {
		return this.containerContentsWtViewDAO;
	}

	public void setContainerContentsWtViewDAO(ContainerContentsWtViewDAO containerContentsWtViewDAO) {
		this.containerContentsWtViewDAO = containerContentsWtViewDAO;
	}
}
