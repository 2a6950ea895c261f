/*
 * Carries one flattened row tying a part to a module. It holds a PartUsageProdModPK key,
 * references to AircraftLayout, Module, GPPart, ProductVrsn, StowageBay and three ContainerVrsn
 * levels, and the quantities and a levelNo. It also keeps plain codes, names and version numbers
 * copied beside those references. It uses the same key type and most of the same reference fields
 * as PartUsageFltSchdView, but it has no flight, port or date fields. No constructor is declared
 * and no setter derives another field, so every value is null until set individually.
 */
package com.evromex.gp.domain;

public class PartUsageModuleView extends GenericDomainObject {

	private static final long serialVersionUID = -3243797084853723515L;
	
	/**
	 * Holds the key object as passed, so later changes made through that key's setters show here
	 * as well.
	 */
	private PartUsageProdModPK partUsageProdModPK;

	private AircraftLayout aircraftLayout;   
	private Module module;   
	private GPPart gpPart;   
	private ContainerVrsn topContainerVrsn;
	private ContainerVrsn parentContainerVrsn;
	private ContainerVrsn containerVrsn;
	private ProductVrsn productVrsn;   
	
	private StowageBay stowageBay;
	/**
	 * levelNo, modPartQty and partQty are nullable Longs with no range checks; a caller unboxing
	 * them must handle null first.
	 */
	private Long levelNo;
	private Long modPartQty;
	private Long partQty;
	/**
	 * A bare Long beside the Module and StowageBay references; nothing here links it to them.
	 */
	private Long moduleStowageId;
	
	/**
	 * aircraftLayoutCode, moduleCode and moduleName are plain copies next to the aircraftLayout
	 * and module references and are not refreshed when those references change.
	 */
	private String aircraftLayoutCode;
	private String moduleCode;
	private String moduleName;
	private String stowageBayNo;
	/**
	 * Top and parent container versions appear twice: as ContainerVrsn references above and as a
	 * code plus a Long version number here. No setter updates the other form, so keep both in step
	 * when setting either.
	 */
	private String topContainerVrsnCode;
	private Long topContainerVrsnNo;
	private String parentContainerVrsnCode;
	private Long parentContainerVrsnNo;
	
	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}



	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}



	public String getModuleCode() {
		return moduleCode;
	}



	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}



	public String getModuleName() {
		return moduleName;
	}



	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}



	public String getStowageBayNo() {
		return stowageBayNo;
	}



	public void setStowageBayNo(String stowageBayNo) {
		this.stowageBayNo = stowageBayNo;
	}



	public String getTopContainerVrsnCode() {
		return topContainerVrsnCode;
	}



	public void setTopContainerVrsnCode(String topContainerVrsnCode) {
		this.topContainerVrsnCode = topContainerVrsnCode;
	}



	public Long getTopContainerVrsnNo() {
		return topContainerVrsnNo;
	}



	public void setTopContainerVrsnNo(Long topContainerVrsnNo) {
		this.topContainerVrsnNo = topContainerVrsnNo;
	}



	public String getParentContainerVrsnCode() {
		return parentContainerVrsnCode;
	}



	public void setParentContainerVrsnCode(String parentContainerVrsnCode) {
		this.parentContainerVrsnCode = parentContainerVrsnCode;
	}



	public Long getParentContainerVrsnNo() {
		return parentContainerVrsnNo;
	}



	public void setParentContainerVrsnNo(Long parentContainerVrsnNo) {
		this.parentContainerVrsnNo = parentContainerVrsnNo;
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
}
