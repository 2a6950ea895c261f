/*
 * Carries the same fields and accessors as ContainerUsageProdView, but as its own separate type.
 * It holds a composite key reference, related domain objects, a level, two quantities, a stowage
 * id and a text id. Accessors only store and return values, with no checks, copies or derived
 * results, and a new instance has every field null.
 */
package com.evromex.gp.domain;

public class ContainerUsageProdViewIce extends GenericDomainObject {

	/**
	 * Changing this number stops instances of this class that were serialized before the change
	 * from deserializing afterwards.
	 */
	private static final long serialVersionUID = -6003504898677667225L;
    //primary key
	private ContainerUsageProdModPK containerUsageProdModPK;
	
	private AircraftLayout aircraftLayout;
	
	private ProductVrsn productVrsn;
	
	private Module module;
	
    /**
     * Top, parent and own ContainerVrsn are independent fields. Assigning one leaves the other two
     * untouched, and nothing stops them from referring to the same object.
     */
    private ContainerVrsn topContainerVrsn;
	
    private ContainerVrsn parentContainerVrsn;
	
	private ContainerVrsn containerVrsn;

	private StowageBay stowageBay;
	
	/**
	 * Level and quantity values are boxed Long and start null. Reading one into a primitive long
	 * before it has been set throws a NullPointerException.
	 */
	private Long levelNo;
	
	private Long modPartQty;
	
	private Long partQty;
	
	private Long moduleStowageId;

	private String containerUsageProdId;
    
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

	/**
	 * Keeps the caller's key object by reference and accepts null. Mutating that key afterwards
	 * changes what this view reports.
	 */
	public void setContainerUsageProdModPK(
			ContainerUsageProdModPK containerUsageProdModPK) {
		this.containerUsageProdModPK = containerUsageProdModPK;
	}

	public Long getModuleStowageId() {
		return moduleStowageId;
	}

	public void setModuleStowageId(Long moduleStowageId) {
		this.moduleStowageId = moduleStowageId;
	}

	public String getContainerUsageProdId() {
		return containerUsageProdId;
	}

	public void setContainerUsageProdId(String containerUsageProdId) {
		this.containerUsageProdId = containerUsageProdId;
	}

}
