/*
 * Holds a service type code, name and description, a meal flag, audit fields, a category and three
 * collections, all as plain properties without validation. The code field has two pairs of
 * accessors that differ only in the case of the 'g', and both pairs read and write the same field.
 * The getters return the live sets, and the setters store the caller's set without copying it.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class GPServiceType extends GenericDomainObject {

	private String gPServiceTypeCode;
	private String gpServiceTypeDesc;
	private String gpServiceTypeName;
	private Long isMeal;
	private Date modOn;
	private String modBy;
	private Date createdDate;
	private String createdBy;
	/**
	 * These two sets are raw types, so the compiler does not check their element types; like
	 * conceptContentses, they start empty rather than null.
	 */
	private Set productModules = new HashSet(0);
	private Set modules = new HashSet(0);

	private Set<ConceptContents> conceptContentses = new HashSet<ConceptContents>(
			0);
	
	private ServiceCategory serviceCategory;

	/**
	 * Leaves all three sets at their empty defaults and all other fields null.
	 */
	public GPServiceType() {
	}

	public GPServiceType(String gPServiceTypeCode, String gpServiceTypeDesc) {
		this.gPServiceTypeCode = gPServiceTypeCode;
		this.gpServiceTypeDesc = gpServiceTypeDesc;
	}

	/**
	 * Stores the caller's three set references as given, so a null argument replaces the empty
	 * default with null. gpServiceTypeName and serviceCategory are not set here.
	 */
	public GPServiceType(String gPServiceTypeCode, String gpServiceTypeDesc,
			Long isMeal, Date modOn, String modBy, Date createdDate,
			String createdBy, Set productModules, Set modules,
			Set<ConceptContents> conceptContentses) {
		this.gPServiceTypeCode = gPServiceTypeCode;
		this.gpServiceTypeDesc = gpServiceTypeDesc;
		this.isMeal = isMeal;
		this.modOn = modOn;
		this.modBy = modBy;
		this.createdDate = createdDate;
		this.createdBy = createdBy;
		this.productModules = productModules;
		this.modules = modules;
		this.conceptContentses = conceptContentses;
	}

	public String getGpServiceTypeName() {
		return gpServiceTypeName;
	}

	public void setGpServiceTypeName(String gpServiceTypeName) {
		this.gpServiceTypeName = gpServiceTypeName;
	}

	public String getGpServiceTypeDesc() {
		return this.gpServiceTypeDesc;
	}

	public void setGpServiceTypeDesc(String gpServiceTypeDesc) {
		this.gpServiceTypeDesc = gpServiceTypeDesc;
	}

	public Long getIsMeal() {
		return this.isMeal;
	}

	public void setIsMeal(Long isMeal) {
		this.isMeal = isMeal;
	}

	public Date getModOn() {
		return this.modOn;
	}

	public void setModOn(Date modOn) {
		this.modOn = modOn;
	}

	public String getModBy() {
		return this.modBy;
	}

	public void setModBy(String modBy) {
		this.modBy = modBy;
	}

	public Date getCreatedDate() {
		return this.createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public String getCreatedBy() {
		return this.createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Set getProductModules() {
		return this.productModules;
	}

	public void setProductModules(Set productModules) {
		this.productModules = productModules;
	}

	public Set getModules() {
		return this.modules;
	}

	public Set<ConceptContents> getConceptContentses() {
		return conceptContentses;
	}

	public void setConceptContentses(Set<ConceptContents> conceptContentses) {
		this.conceptContentses = conceptContentses;
	}

	public void setModules(Set modules) {
		this.modules = modules;
	}

	/**
	 * This pair and the getGPServiceTypeCode pair below share the gPServiceTypeCode field, so a
	 * value set through either pair is visible through both.
	 */
	public String getgPServiceTypeCode() {
		return gPServiceTypeCode;
	}

	public void setgPServiceTypeCode(String gPServiceTypeCode) {
		this.gPServiceTypeCode = gPServiceTypeCode;
	}

	public String getGPServiceTypeCode() {
		return gPServiceTypeCode;
	}

	public void setGPServiceTypeCode(String serviceTypeCode) {
		gPServiceTypeCode = serviceTypeCode;
	}

	public ServiceCategory getServiceCategory() {
		return serviceCategory;
	}

	public void setServiceCategory(ServiceCategory serviceCategory) {
		this.serviceCategory = serviceCategory;
	}
	
}
