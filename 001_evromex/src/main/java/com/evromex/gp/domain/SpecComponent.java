/*
 * Holds one component line of a specification as a plain data object with no logic of its own.
 * Each field is set and read through its own accessor pair. Only the sequence number and the
 * choice are typed as numbers; every quantity-like value is kept as text. Nothing is checked or
 * converted on the way in or out, so what a field holds is exactly what the last caller set.
 */
package com.evromex.gp.domain;

public class SpecComponent extends GenericDomainObject{
	 
	private static final long serialVersionUID = -798127519394203804L;
	
	/**
	 * Boxed Long, so seqNo and choice read as null until set, and unboxing them unchecked throws a
	 * NullPointerException.
	 */
	private Long seqNo;
	private String course;
	private Long choice;
	private String code;
	private String descr;
	private String loadingEquipment;
	private String servingEquipment;
	private String uom;
	/**
	 * Quantity, ratio, percentage, factor and minimum quantity are Strings, so any caller doing
	 * arithmetic must parse them itself and handle null or non-numeric text.
	 */
	private String qty;
	private String NMRatio;
	private String brdPercent;
	private String portion;
	private String loadScale;
	private String factor;
	private String minQty;
	private String rotationNo;
	private String rotationType; 

	public Long getSeqNo() {
		return seqNo;
	}
	public String getCourse() {
		return course;
	}
	public Long getChoice() {
		return choice;
	}
	public String getCode() {
		return code;
	}
	public String getDescr() {
		return descr;
	}
	public String getLoadingEquipment() {
		return loadingEquipment;
	}
	public String getServingEquipment() {
		return servingEquipment;
	}
	public String getUom() {
		return uom;
	}
	public String getQty() {
		return qty;
	}
	public String getNMRatio() {
		return NMRatio;
	}
	public String getBrdPercent() {
		return brdPercent;
	}
	public String getPortion() {
		return portion;
	}
	public String getLoadScale() {
		return loadScale;
	}
	public String getFactor() {
		return factor;
	}
	public String getMinQty() {
		return minQty;
	}
	public String getRotationNo() {
		return rotationNo;
	}
	public String getRotationType() {
		return rotationType;
	}
	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
	}
	public void setCourse(String course) {
		this.course = course;
	}
	public void setChoice(Long choice) {
		this.choice = choice;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setDescr(String descr) {
		this.descr = descr;
	}
	public void setLoadingEquipment(String loadingEquipment) {
		this.loadingEquipment = loadingEquipment;
	}
	public void setServingEquipment(String servingEquipment) {
		this.servingEquipment = servingEquipment;
	}
	public void setUom(String uom) {
		this.uom = uom;
	}
	public void setQty(String qty) {
		this.qty = qty;
	}
	/**
	 * The parameter nMRatio differs in case from the field NMRatio, so the plain assignment
	 * reaches the field; if the parameter were renamed NMRatio, the line would assign the
	 * parameter to itself and leave the field unchanged.
	 */
	public void setNMRatio(String nMRatio) {
		NMRatio = nMRatio;
	}
	public void setBrdPercent(String brdPercent) {
		this.brdPercent = brdPercent;
	}
	public void setPortion(String portion) {
		this.portion = portion;
	}
	public void setLoadScale(String loadScale) {
		this.loadScale = loadScale;
	}
	public void setFactor(String factor) {
		this.factor = factor;
	}
	public void setMinQty(String minQty) {
		this.minQty = minQty;
	}
	public void setRotationNo(String rotationNo) {
		this.rotationNo = rotationNo;
	}
	public void setRotationType(String rotationType) {
		this.rotationType = rotationType;
	}
	
	
}
