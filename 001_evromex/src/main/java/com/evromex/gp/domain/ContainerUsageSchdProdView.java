/*
 * Flattens a scheduled product usage into one bean: a composite key object, plain codes and names,
 * effective and end dates, a quantity, a ContainerVrsn reference and a carrier id. Apart from the
 * key and the container, related items are held as text or numbers rather than object references.
 * Accessors store and return values without checks, so no relation between fields, such as an end
 * date falling after its start date, is enforced here.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ContainerUsageSchdProdView extends GenericDomainObject {

	private static final long serialVersionUID = -4899228043922198999L;
    //primary key
    private ContainerUsageSchdProdViewPK containerUsageSchdProdViewPK;
    
    private String aircraftLayoutCode;

    private String flightNo;
    
    private String airlineCode;
    
    /**
     * prodStatus, partQty and leg are boxed Long and start null. Unboxing an unset one into a
     * primitive long throws a NullPointerException.
     */
    private Long prodStatus;

    private String prodCode;

    private String prodName;

    /**
     * The dates are mutable java.util.Date objects, stored and returned by reference. Changing a
     * Date obtained from a getter, or one passed to a setter, also changes the value held by this
     * object.
     */
    private Date prodEff;

    private Date prodEnd;

    private Long partQty;
    
	private ContainerVrsn containerVrsn;
    
    private String moduleCode;
    
    private String moduleName;

    private Double prodVrsn;
    
	private Long carrierId;
    
    private Date fsEffDate;
    
    private Date fsEndDate;
    
    private Long leg; 
    
    private String doop;
    
    private String arrPortCode;
    
    private String depPortCode;
    
    
    public String getAircraftLayoutCode() {
        return aircraftLayoutCode;
    }

    public void setAircraftLayoutCode(String aircraftLayoutCode) {
        this.aircraftLayoutCode = aircraftLayoutCode;
    }

	public Long getProdStatus() {
		return prodStatus;
	}

	public void setProdStatus(Long prodStatus) {
		this.prodStatus = prodStatus;
	}

	public String getProdCode() {
		return prodCode;
	}

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	public String getProdName() {
		return prodName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public Date getProdEff() {
		return prodEff;
	}

	public void setProdEff(Date prodEff) {
		this.prodEff = prodEff;
	}

	public Date getProdEnd() {
		return prodEnd;
	}

	public void setProdEnd(Date prodEnd) {
		this.prodEnd = prodEnd;
	}

	public Long getPartQty() {
		return partQty;
	}

	public void setPartQty(Long partQty) {
		this.partQty = partQty;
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

    /**
     * Overrides the superclass accessor so the value comes from this class's own carrierId field.
     * A call made through a GenericDomainObject reference also reads it here.
     */
    @Override
	public Long getCarrierId() {
		return carrierId;
	}

	/**
	 * This is the paired override. A carrier id set through the superclass type lands in this
	 * field, which the overriding getter above reads back.
	 */
	@Override
	public void setCarrierId(Long carrierId) {
		this.carrierId = carrierId;
	}

	public Double getProdVrsn() {
		return prodVrsn;
	}

	public void setProdVrsn(Double prodVrsn) {
		this.prodVrsn = prodVrsn;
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

	public ContainerVrsn getContainerVrsn() {
		return containerVrsn;
	}

	public void setContainerVrsn(ContainerVrsn containerVrsn) {
		this.containerVrsn = containerVrsn;
	}

	public ContainerUsageSchdProdViewPK getContainerUsageSchdProdViewPK() {
		return containerUsageSchdProdViewPK;
	}

	/**
	 * Keeps the given key object by reference, with no null check. Its five ids are not copied
	 * into this view, so later edits to the key show through here.
	 */
	public void setContainerUsageSchdProdViewPK(
			ContainerUsageSchdProdViewPK containerUsageSchdProdViewPK) {
		this.containerUsageSchdProdViewPK = containerUsageSchdProdViewPK;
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

	public Long getLeg() {
		return leg;
	}

	public void setLeg(Long leg) {
		this.leg = leg;
	}

	public String getDoop() {
		return doop;
	}

	public void setDoop(String doop) {
		this.doop = doop;
	}

	public String getArrPortCode() {
		return arrPortCode;
	}

	public void setArrPortCode(String arrPortCode) {
		this.arrPortCode = arrPortCode;
	}

	public String getDepPortCode() {
		return depPortCode;
	}

	public void setDepPortCode(String depPortCode) {
		this.depPortCode = depPortCode;
	}

    
}
