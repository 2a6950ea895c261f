/*
 * Carries one flattened row that ties a part usage to a flight schedule. It holds a
 * PartUsageProdModPK key and references to AircraftLayout, Module, GPPart, ProductVrsn, StowageBay
 * and three ContainerVrsn levels. Beside these it keeps plain copies of codes, names, quantities,
 * dates and row ids. No constructor is declared, so every field starts null and is filled through
 * its setter. The class only stores and returns values; nothing derives one field from another or
 * checks that the plain copies agree with the referenced objects.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class PartUsageFltSchdView extends GenericDomainObject {

	private static final long serialVersionUID = -3243797084853723515L;
	
	/**
	 * This is the same key type that PartUsageModuleView holds; its three String row ids are set
	 * separately from gpRowId, and nothing here relates them.
	 */
	private PartUsageProdModPK partUsageProdModPK;

	private AircraftLayout aircraftLayout;   
	private Module module;   
	private GPPart gpPart;   
	private ProductVrsn productVrsn;   
	private ContainerVrsn topContainerVrsn;
	private ContainerVrsn parentContainerVrsn;
	private ContainerVrsn containerVrsn;
	
	/**
	 * The StowageBay reference and stowageBayNo below are separate fields, so changing one does
	 * not update the other.
	 */
	private StowageBay stowageBay;
	private Long levelNo;
	/**
	 * modPartQty and partQty are separate Long counts; neither is computed from the other here,
	 * and either may be null.
	 */
	private Long modPartQty;
	private Long partQty;
	private Long moduleStowageId;
	/**
	 * flightNo, airlineCode, leg and the two port codes are stored exactly as given, with leg as a
	 * nullable Long.
	 */
	private String flightNo;
	private String airlineCode;
	/**
	 * aircraftLayoutCode and aircraftLayoutName are copies kept beside the aircraftLayout
	 * reference and are not refreshed when setAircraftLayout runs.
	 */
	private String aircraftLayoutCode;
	private String aircraftLayoutName;
	/**
	 * fsEffDate/fsEndDate and the pcvEffDate/pcvEndDate pair below are two distinct date ranges;
	 * the setters keep the Date instances as passed, so mutating such a Date later changes what
	 * the getter returns.
	 */
	private Date fsEffDate;
	private Date fsEndDate;
	private Long leg;
	private String depPortCode;
	private String arrPortCode;
	/**
	 * productCode and productName likewise sit beside productVrsn without being derived from it.
	 */
	private String productCode;
	private String productName;
	/**
	 * A Double, while publishedVersionNo is a String; the two are separate fields, and neither is
	 * read from productVrsn.
	 */
	private Double productVrsnNo;
	private String stowageBayNo;
	private String parentContainerCode;
	private String topContainerCode;
	/**
	 * A plain id next to the gpPart reference; since neither setter touches the other field, set
	 * both if callers read either.
	 */
	private Long gpPartID;
	private Date pcvEffDate;
	private Date pcvEndDate;
	/**
	 * Stored and returned as an opaque String with no parsing.
	 */
	private String doop;
	private String gpRowId;
	private String publishedVersionNo;
	/**
	 * Kept as a raw code String; no check limits it to known values.
	 */
	private String workflowStatusTypeCode;

	public String getWorkflowStatusTypeCode() {
		return workflowStatusTypeCode;
	}

	public void setWorkflowStatusTypeCode(String workflowStatusTypeCode) {
		this.workflowStatusTypeCode = workflowStatusTypeCode;
	}

	public AircraftLayout getAircraftLayout() {
		return aircraftLayout;
	}

	public void setAircraftLayout(AircraftLayout aircraftLayout) {
		this.aircraftLayout = aircraftLayout;
	}

	public Module getModule() {
		return module;
	}

	public void setModule(Module module) {
		this.module = module;
	}

	public ContainerVrsn getTopContainerVrsn() {
		return topContainerVrsn;
	}

	public void setTopContainerVrsn(ContainerVrsn topContainerVrsn) {
		this.topContainerVrsn = topContainerVrsn;
	}

	public ContainerVrsn getParentContainerVrsn() {
		return parentContainerVrsn;
	}

	public void setParentContainerVrsn(ContainerVrsn parentContainerVrsn) {
		this.parentContainerVrsn = parentContainerVrsn;
	}

	public ContainerVrsn getContainerVrsn() {
		return containerVrsn;
	}

	public void setContainerVrsn(ContainerVrsn containerVrsn) {
		this.containerVrsn = containerVrsn;
	}

	public StowageBay getStowageBay() {
		return stowageBay;
	}

	public void setStowageBay(StowageBay stowageBay) {
		this.stowageBay = stowageBay;
	}

	public Long getLevelNo() {
		return levelNo;
	}

	public void setLevelNo(Long levelNo) {
		this.levelNo = levelNo;
	}

	public Long getModPartQty() {
		return modPartQty;
	}

	public void setModPartQty(Long modPartQty) {
		this.modPartQty = modPartQty;
	}

	public Long getPartQty() {
		return partQty;
	}

	public void setPartQty(Long partQty) {
		this.partQty = partQty;
	}

	public Long getModuleStowageId() {
		return moduleStowageId;
	}

	public void setModuleStowageId(Long moduleStowageId) {
		this.moduleStowageId = moduleStowageId;
	}

	public PartUsageProdModPK getPartUsageProdModPK() {
		return partUsageProdModPK;
	}

	public void setPartUsageProdModPK(PartUsageProdModPK partUsageProdModPK) {
		this.partUsageProdModPK = partUsageProdModPK;
	}

	public GPPart getGpPart() {
		return gpPart;
	}

	public void setGpPart(GPPart gpPart) {
		this.gpPart = gpPart;
	}

	public ProductVrsn getProductVrsn() {
		return productVrsn;
	}

	public void setProductVrsn(ProductVrsn productVrsn) {
		this.productVrsn = productVrsn;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public String getAircraftLayoutName() {
		return aircraftLayoutName;
	}

	public void setAircraftLayoutName(String aircraftLayoutName) {
		this.aircraftLayoutName = aircraftLayoutName;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getParentContainerCode() {
		return parentContainerCode;
	}

	public void setParentContainerCode(String parentContainerCode) {
		this.parentContainerCode = parentContainerCode;
	}

	public String getTopContainerCode() {
		return topContainerCode;
	}

	public void setTopContainerCode(String topContainerCode) {
		this.topContainerCode = topContainerCode;
	}

	public Long getLeg() {
		return leg;
	}

	public void setLeg(Long leg) {
		this.leg = leg;
	}

	public String getStowageBayNo() {
		return stowageBayNo;
	}

	public void setStowageBayNo(String stowageBayNo) {
		this.stowageBayNo = stowageBayNo;
	}

	public Date getFsEffDate() {
		return fsEffDate;
	}

	public void setFsEffDate(Date fsEffDate) {
		this.fsEffDate = fsEffDate;
	}

	public Date getFsEndDate() {
		return fsEndDate;
	}

	public void setFsEndDate(Date fsEndDate) {
		this.fsEndDate = fsEndDate;
	}

	public Long getGpPartID() {
		return gpPartID;
	}

	public void setGpPartID(Long gpPartID) {
		this.gpPartID = gpPartID;
	}

	public Date getPcvEffDate() {
		return pcvEffDate;
	}

	public void setPcvEffDate(Date pcvEffDate) {
		this.pcvEffDate = pcvEffDate;
	}

	public Date getPcvEndDate() {
		return pcvEndDate;
	}

	public void setPcvEndDate(Date pcvEndDate) {
		this.pcvEndDate = pcvEndDate;
	}

	public String getDepPortCode() {
		return depPortCode;
	}

	public void setDepPortCode(String depPortCode) {
		this.depPortCode = depPortCode;
	}

	public String getArrPortCode() {
		return arrPortCode;
	}

	public void setArrPortCode(String arrPortCode) {
		this.arrPortCode = arrPortCode;
	}

	public String getDoop() {
		return doop;
	}

	public void setDoop(String doop) {
		this.doop = doop;
	}

	public String getGpRowId() {
		return gpRowId;
	}

	public void setGpRowId(String gpRowId) {
		this.gpRowId = gpRowId;
	}

	public Double getProductVrsnNo() {
		return productVrsnNo;
	}

	public void setProductVrsnNo(Double productVrsnNo) {
		this.productVrsnNo = productVrsnNo;
	}

	public String getPublishedVersionNo() {
		return publishedVersionNo;
	}

	public void setPublishedVersionNo(String publishedVersionNo) {
		this.publishedVersionNo = publishedVersionNo;
	}
}
