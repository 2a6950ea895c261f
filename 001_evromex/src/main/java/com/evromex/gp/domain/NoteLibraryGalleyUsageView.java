/*
 * Carries a flat row describing where a note is used. It holds the using entity's id, code, name
 * and type, its effective and end dates, the note type, dictionary and note entity ids, the
 * aircraft layout code and version, a product version, and a module-or-product indicator with its
 * code. Related records appear only as Long ids or codes, not object references, so a caller that
 * needs the objects must load them separately. Every field starts null and is set only through
 * setters; no method checks or combines the values.
 */
package com.evromex.gp.domain;

import java.util.Date;

/**
 * NoteLibraryGalleyUsageView entity.
 */

public class NoteLibraryGalleyUsageView extends GenericDomainObject {

	// Fields

	private Long entityId;
	private String entityCode;
	private String entityName;
	private Date effDate;
	private Date endDate;
	/**
	 * noteTypeId, noteDictionaryId and noteEntityId are bare ids; nothing here checks that they
	 * refer to existing records or agree with each other.
	 */
	private Long noteTypeId;
	private Long noteDictionaryId;
	private Long entityKeyId;
	private Long noteEntityId;
	private String entityType;
	/**
	 * The layout code and its version number are stored separately, so identifying a layout takes
	 * both values together.
	 */
	private String aircraftLayoutCode;
	private Long aircraftLayoutVrsnNo;
	private Long productVrsnNo;
	/**
	 * Held as a string whose values are not checked here, and read together with
	 * moduleOrProductCode below.
	 */
	private String isModuleOrProduct;
	private String moduleOrProductCode;

	// Constructors

	/** default constructor */
	public NoteLibraryGalleyUsageView() {
	}

	// Property accessors
	public Long getEntityId() {
		return this.entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public String getEntityCode() {
		return this.entityCode;
	}

	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}

	public String getEntityName() {
		return this.entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public Date getEffDate() {
		return this.effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Long getNoteTypeId() {
		return this.noteTypeId;
	}

	public void setNoteTypeId(Long noteTypeId) {
		this.noteTypeId = noteTypeId;
	}

	public Long getNoteDictionaryId() {
		return this.noteDictionaryId;
	}

	public void setNoteDictionaryId(Long noteDictionaryId) {
		this.noteDictionaryId = noteDictionaryId;
	}

	public Long getEntityKeyId() {
		return this.entityKeyId;
	}

	public void setEntityKeyId(Long entityKeyId) {
		this.entityKeyId = entityKeyId;
	}

	public Long getNoteEntityId() {
		return this.noteEntityId;
	}

	public void setNoteEntityId(Long noteEntityId) {
		this.noteEntityId = noteEntityId;
	}

	public String getEntityType() {
		return this.entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getAircraftLayoutCode() {
		return this.aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public Long getAircraftLayoutVrsnNo() {
		return this.aircraftLayoutVrsnNo;
	}

	public void setAircraftLayoutVrsnNo(Long aircraftLayoutVrsnNo) {
		this.aircraftLayoutVrsnNo = aircraftLayoutVrsnNo;
	}

	public Long getProductVrsnNo() {
		return this.productVrsnNo;
	}

	public void setProductVrsnNo(Long productVrsnNo) {
		this.productVrsnNo = productVrsnNo;
	}

	public String getIsModuleOrProduct() {
		return this.isModuleOrProduct;
	}

	public void setIsModuleOrProduct(String isModuleOrProduct) {
		this.isModuleOrProduct = isModuleOrProduct;
	}

	public String getModuleOrProductCode() {
		return this.moduleOrProductCode;
	}

	public void setModuleOrProductCode(String moduleOrProductCode) {
		this.moduleOrProductCode = moduleOrProductCode;
	}

}
