/*
 * Carries a flat row describing where a note is used. It holds the using entity's id, code, name
 * and type, effective and end dates, the note type, dictionary and note entity ids, the aircraft
 * layout code and version, a product version, a module-or-product indicator with its code, and a
 * galley code. It has the same fields as NoteLibraryGalleyUsageView plus galleyCode, but the two
 * classes declare their fields separately, so a field added to one does not appear in the other.
 * Related records appear only as ids or codes. Every field starts null and is set only through
 * setters, with no checks.
 */
package com.evromex.gp.domain;

import java.util.Date;

/**
 * NoteLibraryStowageUsageView entity.
 */

public class NoteLibraryStowageUsageView extends GenericDomainObject {

    // Fields

    private Long entityId;
    private String entityCode;
    private String entityName;
    private Date effDate;
    private Date endDate;
    /**
     * These ids are stored as given; nothing here checks that they match existing records or each
     * other.
     */
    private Long noteTypeId;
    private Long noteDictionaryId;
    private Long entityKeyId;
    private Long noteEntityId;
    private String entityType;
    /**
     * Code and version are kept in separate fields, so a layout is identified by both together.
     */
    private String aircraftLayoutCode;
    private Long aircraftLayoutVrsnNo;
    private Long productVrsnNo;
    /**
     * A string indicator read together with moduleOrProductCode; its allowed values are not
     * checked here.
     */
    private String isModuleOrProduct;
    private String moduleOrProductCode;
    /**
     * The one field absent from NoteLibraryGalleyUsageView; it stays null until setGalleyCode
     * runs.
     */
    private String galleyCode;

    // Constructors

    /** default constructor */
    public NoteLibraryStowageUsageView() {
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
    
    public String getGalleyCode()
    {
    	return this.galleyCode;
    }
    
    public void setGalleyCode(String galleyCode)
    {
    	this.galleyCode = galleyCode;
    }

}
