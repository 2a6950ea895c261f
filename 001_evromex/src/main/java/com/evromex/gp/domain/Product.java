/*
 * Represents one product as a mutable bean: its library, layout, carrier, concept, versioning,
 * validity dates, lock details and four associated collections. It can be built empty, with a
 * short constructor for the core references and flags, or with a constructor that takes every
 * field. After that, plain getters and setters read and replace single values. No method validates
 * input or keeps related fields, such as the lock flag, owner and timestamp, in step.
 */
package com.evromex.gp.domain;

import com.evromex.model.party.Carrier;
import com.evromex.model.UnitOfMeasure;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Product extends GenericDomainObject {

	private ProductLibrary productLibrary;
	private NoteDictionary noteDictionary;
	private UnitOfMeasure uom;
	private AircraftLayout aircraftLayout;
	private Carrier carrier;
	private Concept concept;
	private String productCode;
	private Long productStatusId;
	/**
	 * The numeric working version and the string published version are separate fields, and
	 * setting one never updates the other.
	 */
	private Double productVersionNo;
	private String publishedVersionNo;
	private Long isServiceDriven;
	private Long isChanged;
	/**
	 * Effective and expiry dates are stored without any check that the expiry date follows the
	 * effective date.
	 */
	private Date effDate;
	private Date expDate;
	private Date publishDate;
	private Date buildDate;
	private String changeNotes;
	/**
	 * The lock flag, the lockedBy name and the lock timestamp are set independently. Code that
	 * locks or unlocks must set all three itself to keep them in agreement.
	 */
	private Long isLocked;
	private Double weight;
	private String lockedBy;
	private Date lockTimestamp;
	/**
	 * The four collections are raw Sets, so the compiler does not check element types and any
	 * object can be added. Each starts as an empty HashSet with initial capacity zero, so on a
	 * newly constructed object the getters return an empty set rather than null.
	 */
	private Set noteEntities = new HashSet(0);
	private Set productModules = new HashSet(0);
	private Set taskmanProducts = new HashSet(0);
	private Set productWorkflowStatusLogs = new HashSet(0);

	/**
	 * Leaves every scalar and reference field null and the four collections empty, relying on
	 * setters to fill the object later.
	 */
	public Product() {
	}

	/**
	 * Sets only the library, layout and carrier references, the product code and the three flags.
	 * The remaining scalar fields stay null, and the collections keep their empty initial sets.
	 */
	public Product(ProductLibrary productLibrary, AircraftLayout aircraftLayout, Carrier carrier, String productCode,
			Long isServiceDriven, Long isChanged, Long isLocked) {
		this.productLibrary = productLibrary;
		this.aircraftLayout = aircraftLayout;
		this.carrier = carrier;
		this.productCode = productCode;
		this.isServiceDriven = isServiceDriven;
		this.isChanged = isChanged;
		this.isLocked = isLocked;
	}

	/**
	 * Assigns every field from its argument, replacing the four empty initial sets with the sets
	 * passed in. Passing null for a collection therefore makes that getter return null instead of
	 * an empty set. The sets are stored by reference, so the caller and this product share them.
	 */
	public Product(ProductLibrary productLibrary, NoteDictionary noteDictionary, UnitOfMeasure uom, AircraftLayout aircraftLayout,
			Carrier carrier, Concept concept, String productCode, Long productStatusId, Double productVersionNo,
			String publishedVersionNo, Long isServiceDriven, Long isChanged, Date effDate, Date expDate, Date publishDate,
			Date buildDate, String changeNotes, Long isLocked, Double weight, String lockedBy, Date lockTimestamp,
			Set noteEntities, Set productModules, Set taskmanProducts, Set productWorkflowStatusLogs) {
		this.productLibrary = productLibrary;
		this.noteDictionary = noteDictionary;
		this.uom = uom;
		this.aircraftLayout = aircraftLayout;
		this.carrier = carrier;
		this.concept = concept;
		this.productCode = productCode;
		this.productStatusId = productStatusId;
		this.productVersionNo = productVersionNo;
		this.publishedVersionNo = publishedVersionNo;
		this.isServiceDriven = isServiceDriven;
		this.isChanged = isChanged;
		this.effDate = effDate;
		this.expDate = expDate;
		this.publishDate = publishDate;
		this.buildDate = buildDate;
		this.changeNotes = changeNotes;
		this.isLocked = isLocked;
		this.weight = weight;
		this.lockedBy = lockedBy;
		this.lockTimestamp = lockTimestamp;
		this.noteEntities = noteEntities;
		this.productModules = productModules;
		this.taskmanProducts = taskmanProducts;
		this.productWorkflowStatusLogs = productWorkflowStatusLogs;
	}

	public ProductLibrary getProductLibrary() {
		return this.productLibrary;
	}

	public void setProductLibrary(ProductLibrary productLibrary) {
		this.productLibrary = productLibrary;
	}

	public NoteDictionary getNoteDictionary() {
		return this.noteDictionary;
	}

	public void setNoteDictionary(NoteDictionary noteDictionary) {
		this.noteDictionary = noteDictionary;
	}

	public UnitOfMeasure getUom() {
		return this.uom;
	}

	public void setUom(UnitOfMeasure uom) {
		this.uom = uom;
	}

	public AircraftLayout getAircraftLayout() {
		return this.aircraftLayout;
	}

	public void setAircraftLayout(AircraftLayout aircraftLayout) {
		this.aircraftLayout = aircraftLayout;
	}

	public Carrier getCarrier() {
		return this.carrier;
	}

	public void setCarrier(Carrier carrier) {
		this.carrier = carrier;
	}

	public Concept getConcept() {
		return this.concept;
	}

	public void setConcept(Concept concept) {
		this.concept = concept;
	}

	public String getProductCode() {
		return this.productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public Long getProductStatusId() {
		return this.productStatusId;
	}

	public void setProductStatusId(Long productStatusId) {
		this.productStatusId = productStatusId;
	}

	public Double getProductVersionNo() {
		return this.productVersionNo;
	}

	public void setProductVersionNo(Double productVersionNo) {
		this.productVersionNo = productVersionNo;
	}

	public String getPublishedVersionNo() {
		return this.publishedVersionNo;
	}

	public void setPublishedVersionNo(String publishedVersionNo) {
		this.publishedVersionNo = publishedVersionNo;
	}

	public Long getIsServiceDriven() {
		return this.isServiceDriven;
	}

	public void setIsServiceDriven(Long isServiceDriven) {
		this.isServiceDriven = isServiceDriven;
	}

	public Long getIsChanged() {
		return this.isChanged;
	}

	public void setIsChanged(Long isChanged) {
		this.isChanged = isChanged;
	}

	public Date getEffDate() {
		return this.effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getExpDate() {
		return this.expDate;
	}

	public void setExpDate(Date expDate) {
		this.expDate = expDate;
	}

	public Date getPublishDate() {
		return this.publishDate;
	}

	public void setPublishDate(Date publishDate) {
		this.publishDate = publishDate;
	}

	public Date getBuildDate() {
		return this.buildDate;
	}

	public void setBuildDate(Date buildDate) {
		this.buildDate = buildDate;
	}

	public String getChangeNotes() {
		return this.changeNotes;
	}

	public void setChangeNotes(String changeNotes) {
		this.changeNotes = changeNotes;
	}

	public Long getIsLocked() {
		return this.isLocked;
	}

	public void setIsLocked(Long isLocked) {
		this.isLocked = isLocked;
	}

	public Double getWeight() {
		return this.weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public String getLockedBy() {
		return this.lockedBy;
	}

	public void setLockedBy(String lockedBy) {
		this.lockedBy = lockedBy;
	}

	/**
	 * Returns the stored Date itself, which is mutable, so changing it through the result alters
	 * this product's timestamp. The other Date getters in this class behave the same way.
	 */
	public Date getLockTimestamp() {
		return this.lockTimestamp;
	}

	public void setLockTimestamp(Date lockTimestamp) {
		this.lockTimestamp = lockTimestamp;
	}

	/**
	 * Returns the stored set rather than a copy, so changes made through it alter this product's
	 * collection directly.
	 */
	public Set getNoteEntities() {
		return this.noteEntities;
	}

	/**
	 * Replaces the set reference. A null argument removes the empty-set default and makes the
	 * getter return null.
	 */
	public void setNoteEntities(Set noteEntities) {
		this.noteEntities = noteEntities;
	}

	public Set getProductModules() {
		return this.productModules;
	}

	public void setProductModules(Set productModules) {
		this.productModules = productModules;
	}

	public Set getTaskmanProducts() {
		return this.taskmanProducts;
	}

	public void setTaskmanProducts(Set taskmanProducts) {
		this.taskmanProducts = taskmanProducts;
	}

	public Set getProductWorkflowStatusLogs() {
		return this.productWorkflowStatusLogs;
	}

	public void setProductWorkflowStatusLogs(Set productWorkflowStatusLogs) {
		this.productWorkflowStatusLogs = productWorkflowStatusLogs;
	}

}
