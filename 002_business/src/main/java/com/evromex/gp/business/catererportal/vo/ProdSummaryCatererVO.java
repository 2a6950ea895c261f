package com.evromex.gp.business.catererportal.vo;

import java.io.Serializable;

/**
 * The Class ProdSummaryCatererVO.
 */
public class ProdSummaryCatererVO implements Serializable {
	
	/**
	 * The fixed serialVersionUID keeps earlier serialized instances readable while the fields stay
	 * compatible. Changing it makes those instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 954596314491535738L;

	/**
	 * Every field is a String or a Long, both serializable, so the object serializes without extra
	 * handling. Any new field must also be serializable or marked transient.
	 */
	private String galleyCode;
	private String galleyName;
	private String stowageBayNo;
	/**
	 * There are five product slots, p1 to p5, each with a code, quantity, version and id, the same
	 * count as the product lists in CatererProductStowageSummaryVO. A slot that is never set stays
	 * null in all four of its fields. Adding a slot means adding four fields and their accessors.
	 */
	private String p1Code;
	/**
	 * Quantities are boxed Longs, so an unset quantity is null, not zero. Summing or unboxing them
	 * needs a null check first.
	 */
	private Long p1Qty;
	private Long p1Vrsn;
	private Long p1Id;
	private String p2Code;
	private Long p2Qty;
	private Long p2Vrsn;
	private Long p2Id;
	private String p3Code;
	private Long p3Qty;
	private Long p3Vrsn;
	private Long p3Id;
	private String p4Code;
	private Long p4Qty;
	private Long p4Vrsn;
	private Long p4Id;
	private String p5Code;
	private Long p5Qty;
	private Long p5Vrsn;
	private Long p5Id;

	/**
	 * Gets the galley code.
	 * @return the galley code
	 */
	public String getGalleyCode() {
		return galleyCode;
	}

	/**
	 * Sets the galley code.
	 * @param galleyCode the new galley code
	 */
	public void setGalleyCode(String galleyCode) {
		this.galleyCode = galleyCode;
	}

	/**
	 * Gets the galley name.
	 * @return the galley name
	 */
	public String getGalleyName() {
		return galleyName;
	}

	/**
	 * Sets the galley name.
	 * @param galleyName the new galley name
	 */
	public void setGalleyName(String galleyName) {
		this.galleyName = galleyName;
	}

	/**
	 * Gets the stowage bay no.
	 * @return the stowage bay no
	 */
	public String getStowageBayNo() {
		return stowageBayNo;
	}

	/**
	 * Sets the stowage bay no.
	 * @param stowageBayNo the new stowage bay no
	 */
	public void setStowageBayNo(String stowageBayNo) {
		this.stowageBayNo = stowageBayNo;
	}

	/**
	 * Gets the p1 code.
	 * @return the p1 code
	 */
	public String getP1Code() {
		return p1Code;
	}

	/**
	 * Sets the p1 code.
	 * @param p1Code the new p1 code
	 */
	public void setP1Code(String p1Code) {
		this.p1Code = p1Code;
	}

	/**
	 * Gets the p1 qty.
	 * @return the p1 qty
	 */
	public Long getP1Qty() {
		return p1Qty;
	}

	/**
	 * Sets the p1 qty.
	 * @param p1Qty the new p1 qty
	 */
	public void setP1Qty(Long p1Qty) {
		this.p1Qty = p1Qty;
	}

	/**
	 * Gets the p1 vrsn.
	 * @return the p1 vrsn
	 */
	public Long getP1Vrsn() {
		return p1Vrsn;
	}

	/**
	 * Sets the p1 vrsn.
	 * @param p1Vrsn the new p1 vrsn
	 */
	public void setP1Vrsn(Long p1Vrsn) {
		this.p1Vrsn = p1Vrsn;
	}

	/**
	 * Gets the p1 id.
	 * @return the p1 id
	 */
	public Long getP1Id() {
		return p1Id;
	}

	/**
	 * Sets the p1 id.
	 * @param p1Id the new p1 id
	 */
	public void setP1Id(Long p1Id) {
		this.p1Id = p1Id;
	}

	/**
	 * Gets the p2 code.
	 * @return the p2 code
	 */
	public String getP2Code() {
		return p2Code;
	}

	/**
	 * Sets the p2 code.
	 * @param p2Code the new p2 code
	 */
	public void setP2Code(String p2Code) {
		this.p2Code = p2Code;
	}

	/**
	 * Gets the p2 qty.
	 * @return the p2 qty
	 */
	public Long getP2Qty() {
		return p2Qty;
	}

	/**
	 * Sets the p2 qty.
	 * @param p2Qty the new p2 qty
	 */
	public void setP2Qty(Long p2Qty) {
		this.p2Qty = p2Qty;
	}

	/**
	 * Gets the p2 vrsn.
	 * @return the p2 vrsn
	 */
	public Long getP2Vrsn() {
		return p2Vrsn;
	}

	/**
	 * Sets the p2 vrsn.
	 * @param p2Vrsn the new p2 vrsn
	 */
	public void setP2Vrsn(Long p2Vrsn) {
		this.p2Vrsn = p2Vrsn;
	}

	/**
	 * Gets the p2 id.
	 * @return the p2 id
	 */
	public Long getP2Id() {
		return p2Id;
	}

	/**
	 * Sets the p2 id.
	 * @param p2Id the new p2 id
	 */
	public void setP2Id(Long p2Id) {
		this.p2Id = p2Id;
	}

	/**
	 * Gets the p3 code.
	 * @return the p3 code
	 */
	public String getP3Code() {
		return p3Code;
	}

	/**
	 * Sets the p3 code.
	 * @param p3Code the new p3 code
	 */
	public void setP3Code(String p3Code) {
		this.p3Code = p3Code;
	}

	/**
	 * Gets the p3 qty.
	 * @return the p3 qty
	 */
	public Long getP3Qty() {
		return p3Qty;
	}

	/**
	 * Sets the p3 qty.
	 * @param p3Qty the new p3 qty
	 */
	public void setP3Qty(Long p3Qty) {
		this.p3Qty = p3Qty;
	}

	/**
	 * Gets the p3 vrsn.
	 * @return the p3 vrsn
	 */
	public Long getP3Vrsn() {
		return p3Vrsn;
	}

	/**
	 * Sets the p3 vrsn.
	 * @param p3Vrsn the new p3 vrsn
	 */
	public void setP3Vrsn(Long p3Vrsn) {
		this.p3Vrsn = p3Vrsn;
	}

	/**
	 * Gets the p3 id.
	 * @return the p3 id
	 */
	public Long getP3Id() {
		return p3Id;
	}

	/**
	 * Sets the p3 id.
	 * @param p3Id the new p3 id
	 */
	public void setP3Id(Long p3Id) {
		this.p3Id = p3Id;
	}

	/**
	 * Gets the p4 code.
	 * @return the p4 code
	 */
	public String getP4Code() {
		return p4Code;
	}

	/**
	 * Sets the p4 code.
	 * @param p4Code the new p4 code
	 */
	public void setP4Code(String p4Code) {
		this.p4Code = p4Code;
	}

	/**
	 * Gets the p4 qty.
	 * @return the p4 qty
	 */
	public Long getP4Qty() {
		return p4Qty;
	}

	/**
	 * Sets the p4 qty.
	 * @param p4Qty the new p4 qty
	 */
	public void setP4Qty(Long p4Qty) {
		this.p4Qty = p4Qty;
	}

	/**
	 * Gets the p4 vrsn.
	 * @return the p4 vrsn
	 */
	public Long getP4Vrsn() {
		return p4Vrsn;
	}

	/**
	 * Sets the p4 vrsn.
	 * @param p4Vrsn the new p4 vrsn
	 */
	public void setP4Vrsn(Long p4Vrsn) {
		this.p4Vrsn = p4Vrsn;
	}

	/**
	 * Gets the p4 id.
	 * @return the p4 id
	 */
	public Long getP4Id() {
		return p4Id;
	}

	/**
	 * Sets the p4 id.
	 * @param p4Id the new p4 id
	 */
	public void setP4Id(Long p4Id) {
		this.p4Id = p4Id;
	}

	/**
	 * Gets the p5 code.
	 * @return the p5 code
	 */
	public String getP5Code() {
		return p5Code;
	}

	/**
	 * Sets the p5 code.
	 * @param p5Code the new p5 code
	 */
	public void setP5Code(String p5Code) {
		this.p5Code = p5Code;
	}

	/**
	 * Gets the p5 qty.
	 * @return the p5 qty
	 */
	public Long getP5Qty() {
		return p5Qty;
	}

	/**
	 * Sets the p5 qty.
	 * @param p5Qty the new p5 qty
	 */
	public void setP5Qty(Long p5Qty) {
		this.p5Qty = p5Qty;
	}

	/**
	 * Gets the p5 vrsn.
	 * @return the p5 vrsn
	 */
	public Long getP5Vrsn() {
		return p5Vrsn;
	}

	/**
	 * Sets the p5 vrsn.
	 * @param p5Vrsn the new p5 vrsn
	 */
	public void setP5Vrsn(Long p5Vrsn) {
		this.p5Vrsn = p5Vrsn;
	}

	/**
	 * Gets the p5 id.
	 * @return the p5 id
	 */
	public Long getP5Id() {
		return p5Id;
	}

	/**
	 * Sets the p5 id.
	 * @param p5Id the new p5 id
	 */
	public void setP5Id(Long p5Id) {
		this.p5Id = p5Id;
	}

}
