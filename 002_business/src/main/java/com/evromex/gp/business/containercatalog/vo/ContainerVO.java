/*
 * Carries the data for one container version between layers. It holds the ContainerVrsn entity
 * with its note, image usages, contents and language rows, plus weight figures, slot and version
 * numbers, related ids, a date range and several Boolean flags. There is no logic: every accessor
 * reads or writes one field directly, so a list handed in or out is the same object, not a copy,
 * and every holder sees changes to it. Every field is a reference type and starts null, so callers
 * must null-check numeric and Boolean values before unboxing them.
 */
package com.evromex.gp.business.containercatalog.vo;

import com.evromex.gp.domain.ContainerContents;
import com.evromex.gp.domain.ContainerLanguageSupport;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.ImageUsage;
import com.evromex.gp.domain.NoteEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Value object for container information
 */
public class ContainerVO {

    /**
     * The version entity itself; the separate id fields below, such as containerVrsnId, are set
     * independently and are not kept in step with it by this class.
     */
    private ContainerVrsn containerVrsn;
    private NoteEntity noteEntity;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList, and a
     * caller holding another List type must copy it into one first.
     */
    private ArrayList<ImageUsage> imageUsages;
    private String expectedContainerCode;
    private  Date dateStartRange;
    private  Date dateEndRange;
    /**
     * Version numbers here and in versionNos are boxed Doubles, so compare them with equals or
     * doubleValue; == compares references.
     */
    private Double nextVersionNo;
    private Date selectDate;
    
    
    private String mode;

    /**
     * The four weight values are set independently. Nothing here derives freeWeight from the
     * others or checks any of them against containerMaxWeight, so whoever fills them must keep
     * them consistent.
     */
    private Double  containerWeight;
    private Double  totalItemWeight;
    private Double  freeWeight;
    private Double  containerMaxWeight;
    private Long stowagebayId;
    private Long containerTypeSlotId;
    private Long quantity;
    private String environment;
    private List<ContainerContents> containerContents; 
    /**
     * Slot numbers are Doubles, so a fractional value such as 1.5 can be held next to whole
     * numbers.
     */
    private List<Double>slotNos;
    private List<Double>versionNos;
    private Long   gpPartId;
    private Long containerVrsnId;
    private Long containerTypeId;
	
    /**
     * The source and target container type ids are stored apart from containerTypeId, and this
     * class does not relate the three.
     */
    private Long srcCntrTypeId;
    private Long trgtCntrTypeId;
    /**
     * Like the other Boolean flags, null here is a third state distinct from false; unboxing a
     * null flag in a condition throws NullPointerException.
     */
    private Boolean isUpdateGraphicsOnly;
    
    
    public Boolean getIsHeightEditable() {
		return isHeightEditable;
	}

	public void setIsHeightEditable(Boolean isHeightEditable) {
		this.isHeightEditable = isHeightEditable;
	}

	private Boolean isHeightEditable;
    
    
  

	public Boolean getCanUpdateHeight() {
		return canUpdateHeight;
	}

	public void setCanUpdateHeight(Boolean canUpdateHeight) {
		this.canUpdateHeight = canUpdateHeight;
	}

	private Boolean canUpdateHeight;
	
	
	public Long getSrcCntrTypeId() {
		return srcCntrTypeId;
	}

	public void setSrcCntrTypeId(Long srcCntrTypeId) {
		this.srcCntrTypeId = srcCntrTypeId;
	}

	public Long getTrgtCntrTypeId() {
		return trgtCntrTypeId;
	}

	public void setTrgtCntrTypeId(Long trgtCntrTypeId) {
		this.trgtCntrTypeId = trgtCntrTypeId;
	}

	private List<ContainerLanguageSupport> containerLanguages;

	

	public ContainerVrsn getContainerVrsn() {
		return this.containerVrsn;
	}

	public void setContainerVrsn(ContainerVrsn containerVrsn) {
		this.containerVrsn = containerVrsn;
	}

	public NoteEntity getNoteEntity() {
		return noteEntity;
	}

	public void setNoteEntity(NoteEntity noteEntity) {
		this.noteEntity = noteEntity;
	}

	public ArrayList<ImageUsage> getImageUsages() {
		return imageUsages;
	}

	public void setImageUsages(ArrayList<ImageUsage> imageUsages) {
		this.imageUsages = imageUsages;
	}

	public void setExpectedContainerCode(String containerCode) {
		this.expectedContainerCode = containerCode;
	}

	public String getExpectedContainerCode(){
		return expectedContainerCode ;
	}

	public Date getDateStartRange() {
		return dateStartRange;
	}

	public void setDateStartRange(Date dateStartRange) {
		this.dateStartRange = dateStartRange;
	}

	public Date getDateEndRange() {
		return dateEndRange;
	}

	public void setDateEndRange(Date dateEndRange) {
		this.dateEndRange = dateEndRange;
	}

	public Date getSelectDate() {
		return selectDate;
	}

	public void setSelectDate(Date selectDate) {
		this.selectDate = selectDate;
	}

	public Double getNextVersionNo() {
		return nextVersionNo;
	}

	public void setNextVersionNo(Double nextVersionNo) {
		this.nextVersionNo = nextVersionNo;
	}

	/**
	 * mode is a free string stored as given, with no check against any fixed set of values.
	 */
	public void setMode(String mode) {
		this.mode =mode;
	}
	public String getMode() {
		return mode;
	}

	public Double getContainerWeight() {
		return containerWeight;
	}

	public void setContainerWeight(Double containerWeight) {
		this.containerWeight = containerWeight;
	}

	public Double getTotalItemWeight() {
		return totalItemWeight;
	}

	public void setTotalItemWeight(Double totalItemWeight) {
		this.totalItemWeight = totalItemWeight;
	}

	public Double getFreeWeight() {
		return freeWeight;
	}

	public void setFreeWeight(Double freeWeight) {
		this.freeWeight = freeWeight;
	}

	public Double getContainerMaxWeight() {
		return containerMaxWeight;
	}

	public void setContainerMaxWeight(Double containerMaxWeight) {
		this.containerMaxWeight = containerMaxWeight;
	}

	public Long getQuantity() {
		return quantity;
	}

	public void setQuantity(Long quantity) {
		this.quantity = quantity;
	}

	public Long getStowagebayId() {
		return stowagebayId;
	}

	public void setStowagebayId(Long stowagebayId) {
		this.stowagebayId = stowagebayId;
	}

	public Long getContainerTypeSlotId() {
		return containerTypeSlotId;
	}

	public void setContainerTypeSlotId(Long containerTypeSlotId) {
		this.containerTypeSlotId = containerTypeSlotId;
	}

	public String getEnvironment() {
		return environment;
	}

	public void setEnvironment(String environment) {
		this.environment = environment;
	}

	/**
	 * Returns the stored list itself, possibly null; adding to the returned list changes this
	 * object's contents.
	 */
	public List<ContainerContents> getContainerContents() {
		return containerContents;
	}

	public void setContainerContents(List<ContainerContents> containerContents) {
		this.containerContents = containerContents;
	}

	public List<Double> getSlotNos() {
		return slotNos;
	}

	public void setSlotNos(List<Double> slotNos) {
		this.slotNos = slotNos;
	}

	public List<Double> getVersionNos() {
		return versionNos;
	}

	public void setVersionNos(List<Double> versionNos) {
		this.versionNos = versionNos;
	}

	public Long getGpPartId() {
		return gpPartId;
	}

	public void setGpPartId(Long gpPartId) {
		this.gpPartId = gpPartId;
	}

	public Long getContainerVrsnId() {
		return containerVrsnId;
	}

	public void setContainerVrsnId(Long containerVrsnId) {
		this.containerVrsnId = containerVrsnId;
	}

	public Long getContainerTypeId() {
		return containerTypeId;
	}

	public void setContainerTypeId(Long containerTypeId) {
		this.containerTypeId = containerTypeId;
	}

	public Boolean getIsUpdateGraphicsOnly() {
		return isUpdateGraphicsOnly;
	}

	public void setIsUpdateGraphicsOnly(Boolean isUpdateGraphicsOnly) {
		this.isUpdateGraphicsOnly = isUpdateGraphicsOnly;
	}

	/**
	 * Returns the stored list as set, which is null until setContainerLanguages is called.
	 */
	public List<ContainerLanguageSupport> getContainerLanguages() {
		return containerLanguages;
	}

	public void setContainerLanguages(List<ContainerLanguageSupport> containerLanguages) {
		this.containerLanguages = containerLanguages;
	}
}
