/*
 * Associates a user id with an entity named by an entityType string and an entityId; all three are
 * nullable and unchecked, so the pair can name any kind of entity.
 */
package com.evromex.gp.domain;

public class MoreInfo extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private Long userId;
	private String entityType;
	private Long entityId;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}
}
