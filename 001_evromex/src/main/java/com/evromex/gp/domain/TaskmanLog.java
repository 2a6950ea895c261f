/*
 * Describes one logged change tied to a Taskman. It records which entity was touched (type, id,
 * code, name), an object code, and operation and sub-operation descriptions. For field-level
 * changes it also records the field name with its previous and new values as text.
 */
package com.evromex.gp.domain;

public class TaskmanLog extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private Taskman taskman;
	private EntityType entityType;
	private Long entityId;
	private String entityCode;
	private String entityName;
	private String objectCode;
	private String operationDesc;
	private String subOperationDesc;
	private String fieldName;
	/**
	 * Both values are Strings whatever the field's real type, so a non-text value must be turned
	 * into text before it is stored here.
	 */
	private String previousValue;
	private String newValue;

	/**
	 * Needed explicitly because the second constructor removes Java's implicit default one; it
	 * leaves every field null.
	 */
	public TaskmanLog() {
	}

	/**
	 * Fills eight values, including the inherited id; entityCode, entityName, objectCode and
	 * subOperationDesc stay null until their setters run. The parameter order differs from the
	 * field order: entityType comes before taskman, and entityId comes last. For example, new
	 * TaskmanLog(null, type, task, op, "name", "old", "new", 42L) records a change to entity 42.
	 */
	public TaskmanLog(Long id, EntityType entityType, Taskman taskman, String operationDesc, String fieldName, String previousValue, String newValue, Long entityId) {
		this.id = id;
		this.entityType = entityType;
		this.taskman = taskman;
		this.operationDesc = operationDesc;
		this.fieldName = fieldName;
		this.previousValue = previousValue;
		this.newValue = newValue;
		this.entityId = entityId;
	}

	public Taskman getTaskman() {
		return taskman;
	}

	public void setTaskman(Taskman taskman) {
		this.taskman = taskman;
	}

	public EntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}

	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public String getEntityCode() {
		return entityCode;
	}

	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public String getObjectCode() {
		return objectCode;
	}

	public void setObjectCode(String objectCode) {
		this.objectCode = objectCode;
	}

	public String getOperationDesc() {
		return operationDesc;
	}

	public void setOperationDesc(String operationDesc) {
		this.operationDesc = operationDesc;
	}

	public String getSubOperationDesc() {
		return subOperationDesc;
	}

	public void setSubOperationDesc(String subOperationDesc) {
		this.subOperationDesc = subOperationDesc;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getPreviousValue() {
		return previousValue;
	}

	public void setPreviousValue(String previousValue) {
		this.previousValue = previousValue;
	}

	public String getNewValue() {
		return newValue;
	}

	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}
}
