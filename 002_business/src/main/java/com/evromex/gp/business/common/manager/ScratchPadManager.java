/*
 * Manages scratch pad rows, each of which points at an entity of one type (container versions,
 * product versions or stowage bays) for a user. Insertion resolves the entity type and creation
 * screen context from the first pad, stamps every pad with session data, and inserts and flushes
 * the pads one by one while collecting successes and failures. It then builds a localized message
 * from the key columns of the affected entities, using a DAO found by reflection. The delete
 * variants turn entity ids or user-scoped lookups into scratch pad ids and pass them to the
 * inherited delete, with message keys read by reflection from CommonMessageConstants.
 */
package com.evromex.gp.business.common.manager;

import com.evromex.gp.business.common.dao.ContainerScratchPadDAO;
import com.evromex.gp.business.common.dao.ScratchPadDAO;
import com.evromex.gp.business.common.exception.ScratchPadException;
import com.evromex.gp.business.containercatalog.dao.ContainerDAO;
import com.evromex.gp.business.containercatalog.manager.ContainerManager;
import com.evromex.gp.business.designer.dao.StowageBayDAO;
import com.evromex.gp.business.globaldata.dao.EntityTypeDAO;
import com.evromex.gp.business.loader.dao.ProductVrsnDAO;
import com.evromex.gp.business.publisher.dao.ScreenContextDAO;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ScratchPad;
import com.evromex.gp.domain.ScreenContext;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Collaborators arrive through the setters below and are read back through the getters, so they
 * must be injected before any business method runs.
 */
public class ScratchPadManager extends AbstractManager {

	private ScratchPadDAO scratchPadDAO;
	private AbstractManager abstractManager;

	private EntityTypeDAO entityTypeDAO;
	private ContainerScratchPadDAO containerScratchPadDAO;
	/**
	 * Also returned by getContainerVrsnDAO, which lets the reflective DAO lookup for the
	 * "ContainerVrsn" entity type reach it.
	 */
	private ContainerDAO containerDAO;
	private ProductVrsnDAO productVrsnDAO;
	private StowageBayDAO stowageBayDAO;
	private ScreenContextDAO screenContextDAO;
	private ContainerManager containerManager;
	private GenericDAO genericDAO;

	public GenericDAO getGenericDAO() {
		return genericDAO;
	}

	public void setGenericDAO(GenericDAO genericDAO) {
		this.genericDAO = genericDAO;
	}

	public ScreenContextDAO getScreenContextDAO() {
		return screenContextDAO;
	}

	public void setScreenContextDAO(ScreenContextDAO screenContextDAO) {
		this.screenContextDAO = screenContextDAO;
	}

	public ProductVrsnDAO getProductVrsnDAO() {
		return productVrsnDAO;
	}

	public void setProductVrsnDAO(ProductVrsnDAO productVrsnDAO) {
		this.productVrsnDAO = productVrsnDAO;
	}

	public StowageBayDAO getStowageBayDAO() {
		return stowageBayDAO;
	}

	public void setStowageBayDAO(StowageBayDAO stowageBayDAO) {
		this.stowageBayDAO = stowageBayDAO;
	}

	public ContainerDAO getContainerDAO() {
		return containerDAO;
	}

	public void setContainerDAO(ContainerDAO containerDAO) {
		this.containerDAO = containerDAO;
	}

	public ContainerScratchPadDAO getContainerScratchPadDAO() {
		return containerScratchPadDAO;
	}

	public void setContainerScratchPadDAO(
			ContainerScratchPadDAO containerScratchPadDAO) {
		this.containerScratchPadDAO = containerScratchPadDAO;
	}

	public EntityTypeDAO getEntityTypeDAO() {
		return entityTypeDAO;
	}

	public void setEntityTypeDAO(EntityTypeDAO entityTypeDAO) {
		this.entityTypeDAO = entityTypeDAO;
	}

	public AbstractManager getAbstractManager() {
		return abstractManager;
	}

	public void setAbstractManager(AbstractManager abstractManager) {
		this.abstractManager = abstractManager;
	}

	public ScratchPadDAO getScratchPadDAO() {
		return scratchPadDAO;
	}

	public void setScratchPadDAO(ScratchPadDAO scratchPadDAO) {
		this.scratchPadDAO = scratchPadDAO;
	}

	public ContainerManager getContainerManager() {
		return containerManager;
	}

	public void setContainerManager(ContainerManager containerManager) {
		this.containerManager = containerManager;
	}

	/**
	 * Returns the ids of the rows that were inserted plus a detailed message, and reports partial
	 * failure through that message rather than by throwing.
	 */
	public InsertResponse insertIntoScratchPad(SessionContext sessionContext,
			ScratchPad[] scratchPadList) throws ScratchPadException {

		// A null or empty array is rejected before any lookup or insert happens.
		if (!(scratchPadList != null && scratchPadList.length > 0)) {
			throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
					new Object[] {}, null);

		}

		ArrayList<Long> updatedId = new ArrayList<Long>();
		ArrayList<Long> failedIds = new ArrayList<Long>();
		ArrayList<Long> insertedEntityIds = new ArrayList<Long>();

		EntityType entityType = null;
		ScreenContext entityCreatedAt = null;
		String entityNameForDao = null;
		Long insertedId = -1l;
		String contextCode = null;
		InsertResponse insertResponse = new InsertResponse();

		// The first pad decides the entity type and screen context for the whole batch, and the
		// loop below overwrites those two values on every other pad. The first pad must carry an
		// entity type with a code.
		ScratchPad scratchPadForContext = scratchPadList[0];

		if (scratchPadForContext == null) {
			throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
					new Object[] {}, null);

		}
		entityType = getEntityTypeDAO().findEntityTypeByCode(sessionContext,
				scratchPadForContext.getEntityType().getEntityTypeCode());

		if (entityType == null) {
			throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
					new Object[] {}, null);

		}

		// Without an explicit creation context, a default screen context code is chosen by entity
		// type. For any other type, contextCode stays null.
		if (scratchPadForContext.getEntityContextCreated() == null) {
			if (entityType.getEntityTypeCode().equals("ContainerVrsn"))
				contextCode = "G5001";
			else if (entityType.getEntityTypeCode().equals("ProductVrsn"))
				contextCode = "G20001";
			else if (entityType.getEntityTypeCode().equals("StowageBay"))
				contextCode = "D1001";
		} else
			contextCode = scratchPadForContext.getEntityContextCreated()
					.getCode();
		// Lookup errors are only printed, so they surface as the null check below.
		try {
			entityCreatedAt = getScreenContextDAO().findByCode("code",
					contextCode);

		} catch (Exception e) {

			e.printStackTrace();
		}

		if (entityCreatedAt == null) {
			throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
					new Object[] {}, null);

		}

		entityNameForDao = entityType.getEntityTypeCode();
		String prefix = "COMMON_SCRATCHPAD_";

		// Keys follow the pattern prefix + upper-cased type code + suffix. For example,
		// "StowageBay" gives COMMON_SCRATCHPAD_STOWAGEBAY_INSERT_SUCCESSFUL. Only entries 2 and 3
		// are read in this method.
		String[] exceptionCodes = new String[4];
		exceptionCodes[0] = getKeyByName(prefix
				+ entityNameForDao.toUpperCase() + "_ALREADY_EXISTS");
		exceptionCodes[1] = getKeyByName(prefix
				+ entityNameForDao.toUpperCase() + "_INVALID_OBJECT");
		exceptionCodes[2] = getKeyByName(prefix
				+ entityNameForDao.toUpperCase() + "_INSERT_SUCCESSFUL");
		exceptionCodes[3] = getKeyByName(prefix
				+ entityNameForDao.toUpperCase() + "_INSERT_NOTPOSSIBLE");

		// inserting into ScratchPad Table
		Date date = null;
		// Session values overwrite whatever the caller put in carrier, user, creation date, type
		// and context.
		for (ScratchPad scratchPad : scratchPadList) {

			scratchPad.setCarrierId(sessionContext.getCarrierId());
			scratchPad.setCreatedByUserName(sessionContext.getUserName());
			scratchPad.setCreatedDate(DateUtil.getDate());
			scratchPad.setUserId(sessionContext.getUserId());
			scratchPad.setEntityType(entityType);
			scratchPad.setEntityContextCreated(entityCreatedAt);

			// Stowage bay pads need a positive module id, and other types have it cleared. A pad
			// that fails this check throws mid-loop, after the earlier pads have already been
			// inserted and flushed.
			if (entityType.getEntityTypeCode().equals("StowageBay")) {
				if (scratchPad.getModuleId() == null
						|| !(scratchPad.getModuleId() > 0))
					throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
							new Object[] {}, null);
			} else
				scratchPad.setModuleId(null);

			// When isGpPartId is true, entityId holds a GP part id. It is replaced by the id of
			// the container version active at effDate, which defaults to the current timestamp,
			// and the pad is rejected if no such version exists.
			if (entityType.getEntityTypeCode().equals("ContainerVrsn")) {
				if (scratchPad.getIsGpPartId() != null
						&& scratchPad.getIsGpPartId()) {

					if (scratchPad.getEffDate() == null)
						scratchPad.setEffDate(DateUtil.getCurrentTimeStamp());

					ContainerVrsn containerVrsn = null;
					try {
						containerVrsn = getContainerManager()
								.findActiveContainerByGPPartId(sessionContext,
										scratchPad.getEntityId(),
										scratchPad.getEffDate());

					} catch (Exception e) {

						throw new ScratchPadException(
								"SCRATCHPAD_INVALID_OBJECT", new Object[] {},
								null);

					}
					if (containerVrsn != null)
						scratchPad.setEntityId(containerVrsn.getId());

					else
						throw new ScratchPadException(
								"SCRATCHPAD_CONTAINERVRSN_ACTIVE_NOTEXISTS",
								new Object[] {}, null);

				}
			}

			// Flushing after each insert forces the SQL to run here, so errors raised during the
			// flush are caught for this pad. The failed entity id is recorded and the loop goes on
			// with the next pad.
			try {

				insertedId = getScratchPadDAO().insert(sessionContext,
						scratchPad);
				getScratchPadDAO().getSession().flush();
				updatedId.add(insertedId);
				insertedEntityIds.add(scratchPad.getEntityId());

			} catch (Exception e) {
				e.printStackTrace();

				failedIds.add(scratchPad.getEntityId());

			}

			// Rebuilt on every pass, so after the loop it holds every inserted scratch pad id in
			// input order.
			insertResponse.setObjectIds(updatedId.toArray(new Long[0]));
		}

		GenericDAO genericDAO = null;

		// Every reflection failure is wrapped in the same SCRATCHPAD_INVALID_OBJECT exception with
		// its cause attached.
		try {
			genericDAO = getDAOByName(entityNameForDao);
		} catch (SecurityException e1) {

			throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
					new Object[] {}, e1);

		} catch (IllegalArgumentException e1) {

			throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
					new Object[] {}, e1);

		} catch (NoSuchMethodException e1) {

			throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
					new Object[] {}, e1);

		} catch (IllegalAccessException e1) {

			throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
					new Object[] {}, e1);

		} catch (InvocationTargetException e1) {

			throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
					new Object[] {}, e1);

		} catch (InstantiationException e1) {

			throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
					new Object[] {}, e1);

		} catch (ClassNotFoundException e) {

			throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
					new Object[] {}, e);

		}

		// Say 3 pads are sent and 1 insert fails. updatedId then has 2 entries, so the
		// INSERT_NOTPOSSIBLE message is used and lists the key values of the 1 failed entity id.
		// On full success the entity ids of the new pads are passed instead.
		if (scratchPadList.length == updatedId.size()) {

			// The entity ids used here come after any GP part id translation, so they name
			// container versions rather than part ids.
			insertResponse.setDetailedMessage(I18NUtil.getDetailedMessage(
					exceptionCodes[2], new Object[] { genericDAO
							.getKeyColumnValues(insertedEntityIds.toArray(new Long[0])) }));

		} else {

			// Unlike the success branch, errors while building this message are wrapped in a
			// ScratchPadException.
			try {
				insertResponse
						.setDetailedMessage(I18NUtil.getDetailedMessage(
								exceptionCodes[3],
								new Object[] { genericDAO
										.getKeyColumnValues(failedIds
												.toArray(new Long[0])) }));
			} catch (Exception e) {
				throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
						new Object[] {}, e);
			}
		}

		return insertResponse;

	}

	/**
	 * Deletes by scratch pad id and uses the _DELETE_NOTPOSSIBLE key for the failure message. The
	 * ids go unchanged to the inherited delete, which receives the DAO, the keys and the exception
	 * class to raise.
	 */
	public DeleteResponse deleteFromScratchPad(SessionContext sessionContext,
			Long[] scratchPadIds, String entityTypeCode)
			throws GenericBusinessException {
		String prefix = "COMMON_SCRATCHPAD_";
		String[] exceptionCodes = new String[4];

		exceptionCodes[0] = getKeyByName(prefix
				+ entityTypeCode.toUpperCase() + "_ALREADY_EXISTS");
		exceptionCodes[1] = getKeyByName(prefix
				+ entityTypeCode.toUpperCase() + "_INVALID_OBJECT");
		exceptionCodes[2] = getKeyByName(prefix
				+ entityTypeCode.toUpperCase() + "_DELETE_SUCCESSFUL");
		exceptionCodes[3] = getKeyByName(prefix
				+ entityTypeCode.toUpperCase() + "_DELETE_NOTPOSSIBLE");
		return delete(sessionContext, scratchPadIds, scratchPadDAO,
				exceptionCodes, ScratchPadException.class);
	}

	/**
	 * Deletes by entity id. Each entity id is mapped to its scratch pad of the given type, and ids
	 * with no pad are skipped. The failure key here ends in _DELETE_FAILED, unlike the other
	 * overloads.
	 */
	public DeleteResponse deleteFromScratchPad(SessionContext sessionContext,
			Long[] entityIds, EntityType entityType)
			throws GenericBusinessException {
		String prefix = "COMMON_SCRATCHPAD_";
		String[] exceptionCodes = new String[4];

		exceptionCodes[0] = getKeyByName(prefix
				+ entityType.getEntityTypeCode().toUpperCase()
				+ "_ALREADY_EXISTS");
		exceptionCodes[1] = getKeyByName(prefix
				+ entityType.getEntityTypeCode().toUpperCase()
				+ "_INVALID_OBJECT");
		exceptionCodes[2] = getKeyByName(prefix
				+ entityType.getEntityTypeCode().toUpperCase()
				+ "_DELETE_SUCCESSFUL");
		exceptionCodes[3] = getKeyByName(prefix
				+ entityType.getEntityTypeCode().toUpperCase()
				+ "_DELETE_FAILED");
		List<Long> scratchPadIdsToDelete = new ArrayList<Long>();

		ScratchPad scratchPad = new ScratchPad();
		// The type is reloaded by code, so the caller's EntityType only needs its code filled in.
		EntityType entityTypeObj = getEntityTypeDAO().findEntityTypeByCode(
				sessionContext, entityType.getEntityTypeCode());

		for (Long entityId : entityIds) {
			scratchPad = getScratchPadDAO().findByEntityIdAndEntityType(
					sessionContext, entityId, entityTypeObj);

			if (scratchPad != null)
				scratchPadIdsToDelete.add(scratchPad.getId());
		}

		// Returns null instead of a response when none of the entity ids had a pad.
		if (scratchPadIdsToDelete.size() > 0)

			return delete(sessionContext,
					scratchPadIdsToDelete.toArray(new Long[0]), scratchPadDAO,
					exceptionCodes, ScratchPadException.class);
		else
			return null;
	}

	/**
	 * Limits the delete to pads owned by userId. Any number of pads found per entity id is
	 * collected, and the work is passed to the code-based overload.
	 */
	public DeleteResponse deleteFromScratchPad(SessionContext sessionContext,
			Long[] entityIds, EntityType entityType, Long userId)
			throws GenericBusinessException {
		List<ScratchPad> scratchPadList = new ArrayList<ScratchPad>();
		Long[] scratchPadIds = null;
		DeleteResponse deleteResponse = null;
		// Rejects an empty id array, a missing type, and a null or non-positive user id before
		// touching the database.
		if (!(entityIds.length > 0))
			throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
					new Object[] {}, null);

		if (entityType == null)
			throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
					new Object[] {}, null);

		if (userId == null || !(userId > 0))
			throw new ScratchPadException("SCRATCHPAD_INVALID_OBJECT",
					new Object[] {}, null);
		EntityType entityTypeObj = getEntityTypeDAO().findEntityTypeByCode(
				sessionContext, entityType.getEntityTypeCode());
		scratchPadList = getScratchPadDAO()
				.findByEntityTypeandEntityIdAndUserId(sessionContext,
						entityIds, entityTypeObj, userId);

		// With no matching pads, deleteResponse is still null and is returned as null.
		if (scratchPadList != null && scratchPadList.size() > 0) {
			scratchPadIds = new Long[scratchPadList.size()];
			int i=0;
			for (ScratchPad scratchPad : scratchPadList)
				scratchPadIds[i++] = scratchPad.getId();

			deleteResponse = deleteFromScratchPad(sessionContext,
					scratchPadIds, entityType.getEntityTypeCode());
			return deleteResponse;
		}
		return deleteResponse;
	}

	/**
	 * Returns what the container scratch pad DAO finds for the given pad, whatever the pad's
	 * entity type.
	 */
	public List<GenericDomainObject> findScratchPadContents(
			SessionContext sessionContext, ScratchPad scratchPad)
			throws ScratchPadException {
		List<GenericDomainObject> scratchPadList = null;

		// A null pad is rejected with an empty message code.
		if (scratchPad == null)
			throw new ScratchPadException("", new Object[] {}, null);

		scratchPadList = getContainerScratchPadDAO()
				.findContainerScratchPadContent(sessionContext, scratchPad);

		return scratchPadList;
	}

	// Resolves the DAO for an entity type by calling this manager's get<EntityType>DAO getter
	public GenericDAO getDAOByName(String context) throws SecurityException,

	NoSuchMethodException, IllegalArgumentException, IllegalAccessException,
			InvocationTargetException, InstantiationException,
			ClassNotFoundException {
		Object dao = null;

		// The DAO getter name is built from the context. For example, "ContainerVrsn" calls
		// getContainerVrsnDAO and "StowageBay" calls getStowageBayDAO. An unknown context throws
		// NoSuchMethodException.
		Class managerClass = Class
				.forName("com.evromex.gp.business.common.manager.ScratchPadManager");
		Method method = managerClass.getMethod("get" + context + "DAO");

		// Errors raised by the getter itself are printed here, and the method then returns null.
		try {
			dao = method.invoke(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return (GenericDAO) dao;

	}

	// Reads the message key from the CommonMessageConstants field of the given name
	public String getKeyByName(String exceptionString) {
		// Any failure along the way (class not found, no such field, instantiation or access
		// error) is printed and caught, so the method returns null instead of throwing.
		Object key = null;

		Class messagesUtil = null;
		try {
			messagesUtil = Class
					.forName("com.evromex.gp.business.common.message.CommonMessageConstants");
		} catch (ClassNotFoundException e1) {

			e1.printStackTrace();
		}
		Field field = null;

		try {
			field = messagesUtil.getField(exceptionString);
		} catch (Exception e) {

			e.printStackTrace();
		}
		try {
			// An instance is created to pass to Field.get; for a static field that argument is
			// ignored.
			key = field.get(messagesUtil.newInstance());
		} catch (Exception e) {

			e.printStackTrace();
		}
		return (String) key;
	}

	/**
	 * Bridges the entity type code "ContainerVrsn" to the container DAO, so getDAOByName can
	 * resolve it by name.
	 */
	public ContainerDAO getContainerVrsnDAO() {
		return this.getContainerDAO();
	}

}
