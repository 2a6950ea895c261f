/*
 * Associates an entity, given by a numeric id plus an EntityType, with a user id, a module id, the
 * ScreenContext stored as entityContextCreated, a Boolean isGpPartId and an effective date. Each
 * value is stored and returned exactly as given.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ScratchPad extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	/**
	 * entityId is a bare Long, not an object reference, so loading the entity it points at happens
	 * outside this class.
	 */
	private Long entityId;
	private EntityType entityType;
	private ScreenContext entityContextCreated;
	private Long userId;
	private Long moduleId;
	/**
	 * A Boolean wrapper has three states: true, false, and null when never set.
	 */
	private Boolean isGpPartId;
	private Date effDate;

	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public EntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}

	public ScreenContext getEntityContextCreated() {
		return entityContextCreated;
	}

	public void setEntityContextCreated(ScreenContext entityContextCreated) {
		this.entityContextCreated = entityContextCreated;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public Boolean getIsGpPartId() {
		return isGpPartId;
	}

	public void setIsGpPartId(Boolean isGpPartId) {
		this.isGpPartId = isGpPartId;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}
}
