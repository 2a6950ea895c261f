/*
 * Links an AircraftLayout, a ProductVrsn, a Module, a StowageBay and three ContainerVrsn objects
 * (top, parent and own) as object references. It also holds a level number, module and part
 * quantities, a module stowage id and a String id. Its identity is kept in a separate
 * ContainerUsageProdModPK object of four String row ids. The accessors store and return these
 * references as given, so each linked object is shared with the caller.
 */
package com.evromex.gp.domain;

public class ContainerUsageProdMod extends GenericDomainObject 
{
	private static final long serialVersionUID = -3243797084853723515L;

	private ContainerUsageProdModPK containerUsageProdModPK;

	private AircraftLayout aircraftLayout;

	private ProductVrsn productVrsn;

	private Module module;

	/**
	 * The three ContainerVrsn fields share one type, so the setter used is the only thing that
	 * marks a value as top, parent or own container. Passing one object to two setters, or
	 * swapping top and parent, is not detected.
	 */
	private ContainerVrsn topContainerVrsn;

	private ContainerVrsn parentContainerVrsn;

	private ContainerVrsn containerVrsn;

	private StowageBay stowageBay;
	
	private Long levelNo;

	/**
	 * modPartQty and partQty are separate nullable Long values that this class never derives from
	 * each other.
	 */
	private Long modPartQty;

	private Long partQty;

	private Long moduleStowageId;
	
	private String containerUsageModId;

	
	public AircraftLayout getAircraftLayout() {
		return aircraftLayout;
	}

	public void setAircraftLayout(AircraftLayout aircraftLayout) {
		this.aircraftLayout = aircraftLayout;
	}

	public ProductVrsn getProductVrsn() {
		return productVrsn;
	}

	public void setProductVrsn(ProductVrsn productVrsn) {
		this.productVrsn = productVrsn;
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

	public ContainerUsageProdModPK getContainerUsageProdModPK() {
		return containerUsageProdModPK;
	}

	public void setContainerUsageProdModPK(ContainerUsageProdModPK containerUsageProdModPK) {
		this.containerUsageProdModPK = containerUsageProdModPK;
	}

	public Long getModuleStowageId() {
		return moduleStowageId;
	}

	public void setModuleStowageId(Long moduleStowageId) {
		this.moduleStowageId = moduleStowageId;
	}

	public String getContainerUsageModId() {
		return containerUsageModId;
	}

	public void setContainerUsageModId(String containerUsageModId) {
		this.containerUsageModId = containerUsageModId;
	}

	
}
