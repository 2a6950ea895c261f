/*
 * Carries the details of one part version: links to other versions, validity dates, status,
 * descriptive text, lists flattened into strings and a group of quantity settings. It declares no
 * constructor, so only the implicit no-argument one exists, and every field starts null until a
 * setter fills it. Most quantity-like values are kept as String, so this class does no parsing,
 * range checking or arithmetic.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ServiceCodeDetails extends GenericDomainObject {
	
	/**
	 * A fixed serialVersionUID keeps the serialized stream identifier stable across compatible
	 * changes such as adding fields.
	 */
	private static final long serialVersionUID = -889328464790654866L;
	private Long partVrsnId; 
	/**
	 * Previous and next versions are held as bare Long ids, not objects, so moving along them
	 * needs a separate lookup.
	 */
	private Long prevPartVrsnId;
	private Long nextPartVrsnId;
	private String specCode;
	private Date effDate;
	private Date endDate;
	private String status;
	private Long vrsn;
	private String specType;
	/**
	 * stations, classList, categories and serviceTypes are single strings; any separators inside
	 * them are not split or checked here.
	 */
	private String stations;
	private String partDesc;
	private String altDesc;
	private String classList;
	private String categories;
	private String serviceTypes;
	/**
	 * This is a Long rather than a Boolean, so callers must agree on its values; unboxing null
	 * throws NullPointerException.
	 */
	private Long isSchedulable;
	/**
	 * Quantities stored as text compare as text, not as numbers: "10".compareTo("9") is negative,
	 * so callers must parse these values before comparing or summing them.
	 */
	private String yieldQty;		
	private String uom;
	private String fixedQty;
	private String NMRatio;
	private String loadScale;
	private String brdPercent;
	private String minQty;
	private String maxQty;
	private String rounding;
	private String CRPaxFigure;
	private String paxFactor;
	private String prepExecInstr;
	private String servInstr;
	private String remarks;
	private Long partId;
	
	public Long getPartVrsnId() {
		return partVrsnId;
	}
	public Long getPrevPartVrsnId() {
		return prevPartVrsnId;
	}
	public Long getNextPartVrsnId() {
		return nextPartVrsnId;
	}
	public String getSpecCode() {
		return specCode;
	}
	/**
	 * Returns the stored Date itself; Date is mutable, so a caller that calls setTime on it
	 * changes this object's value.
	 */
	public Date getEffDate() {
		return effDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public String getStatus() {
		return status;
	}
	public Long getVrsn() {
		return vrsn;
	}
	public String getSpecType() {
		return specType;
	}
	public String getStations() {
		return stations;
	}
	public String getPartDesc() {
		return partDesc;
	}
	public String getAltDesc() {
		return altDesc;
	}
	public String getClassList() {
		return classList;
	}
	public String getCategories() {
		return categories;
	}
	public String getServiceTypes() {
		return serviceTypes;
	}
	public Long getIsSchedulable() {
		return isSchedulable;
	}
	public String getYieldQty() {
		return yieldQty;
	}
	public String getUom() {
		return uom;
	}
	public String getFixedQty() {
		return fixedQty;
	}
	/**
	 * JavaBeans introspection leaves a name whose first two letters are capitals unchanged, so
	 * this getter exposes a property named NMRatio that matches the field; renaming it getNmRatio
	 * would change the property name that bean-based tools see.
	 */
	public String getNMRatio() {
		return NMRatio;
	}
	public String getLoadScale() {
		return loadScale;
	}
	public String getBrdPercent() {
		return brdPercent;
	}
	public String getMinQty() {
		return minQty;
	}
	public String getMaxQty() {
		return maxQty;
	}
	public String getRounding() {
		return rounding;
	}
	public String getCRPaxFigure() {
		return CRPaxFigure;
	}
	public String getPaxFactor() {
		return paxFactor;
	}
	public String getPrepExecInstr() {
		return prepExecInstr;
	}
	public String getServInstr() {
		return servInstr;
	}
	public String getRemarks() {
		return remarks;
	}
	public Long getPartId() {
		return partId;
	}
	public void setPartVrsnId(Long partVrsnId) {
		this.partVrsnId = partVrsnId;
	}
	public void setPrevPartVrsnId(Long prevPartVrsnId) {
		this.prevPartVrsnId = prevPartVrsnId;
	}
	public void setNextPartVrsnId(Long nextPartVrsnId) {
		this.nextPartVrsnId = nextPartVrsnId;
	}
	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}
	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setVrsn(Long vrsn) {
		this.vrsn = vrsn;
	}
	public void setSpecType(String specType) {
		this.specType = specType;
	}
	public void setStations(String stations) {
		this.stations = stations;
	}
	public void setPartDesc(String partDesc) {
		this.partDesc = partDesc;
	}
	public void setAltDesc(String altDesc) {
		this.altDesc = altDesc;
	}
	public void setClassList(String classList) {
		this.classList = classList;
	}
	public void setCategories(String categories) {
		this.categories = categories;
	}
	public void setServiceTypes(String serviceTypes) {
		this.serviceTypes = serviceTypes;
	}
	public void setIsSchedulable(Long isSchedulable) {
		this.isSchedulable = isSchedulable;
	}
	public void setYieldQty(String yieldQty) {
		this.yieldQty = yieldQty;
	}
	public void setUom(String uom) {
		this.uom = uom;
	}
	public void setFixedQty(String fixedQty) {
		this.fixedQty = fixedQty;
	}
	/**
	 * The parameter is named ratio, so the field is assigned without this; setCRPaxFigure follows
	 * the same pattern.
	 */
	public void setNMRatio(String ratio) {
		NMRatio = ratio;
	}
	public void setLoadScale(String loadScale) {
		this.loadScale = loadScale;
	}
	public void setBrdPercent(String brdPercent) {
		this.brdPercent = brdPercent;
	}
	public void setMinQty(String minQty) {
		this.minQty = minQty;
	}
	public void setMaxQty(String maxQty) {
		this.maxQty = maxQty;
	}
	public void setRounding(String rounding) {
		this.rounding = rounding;
	}
	public void setCRPaxFigure(String paxFigure) {
		CRPaxFigure = paxFigure;
	}
	public void setPaxFactor(String paxFactor) {
		this.paxFactor = paxFactor;
	}
	public void setPrepExecInstr(String prepExecInstr) {
		this.prepExecInstr = prepExecInstr;
	}
	public void setServInstr(String servInstr) {
		this.servInstr = servInstr;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setPartId(Long partId) {
		this.partId = partId;
	}
	
	
	

}
