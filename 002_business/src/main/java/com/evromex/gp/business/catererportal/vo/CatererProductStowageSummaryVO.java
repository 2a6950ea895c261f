package com.evromex.gp.business.catererportal.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class CatererProductStowageSummaryVO.
 */
public class CatererProductStowageSummaryVO {
	
	private Long aircraftLayoutId;
	private String aircraftLayoutCode;
	private Long aircraftLayoutVersionNo;
	private Long galleyId;
	private String galleyCode;
	private Long stowageId;
	private String stowageNo;
	
	/**
	 * After construction the five product lists are never null, because the constructor gives each
	 * one an empty ArrayList. The setters can still replace a list with null or with a list shared
	 * with the caller.
	 */
	private List<ContainerExchangeVO> product1List;
	private List<ContainerExchangeVO> product2List;
	private List<ContainerExchangeVO> product3List;
	private List<ContainerExchangeVO> product4List;
	private List<ContainerExchangeVO> product5List;
	
	
	/**
	 * Gets the aircraft layout id.
	 * @return the aircraft layout id
	 */
	public Long getAircraftLayoutId() {
		return aircraftLayoutId;
	}

	/**
	 * Sets the aircraft layout id.
	 * @param aircraftLayoutId the new aircraft layout id
	 */
	public void setAircraftLayoutId(Long aircraftLayoutId) {
		this.aircraftLayoutId = aircraftLayoutId;
	}

	/**
	 * Gets the aircraft layout code.
	 * @return the aircraft layout code
	 */
	public String getAircraftLayoutCode() {
		return aircraftLayoutCode;
	}

	/**
	 * Sets the aircraft layout code.
	 * @param aircraftLayoutCode the new aircraft layout code
	 */
	public void setAircraftLayoutCode(String aircraftLayoutCode) {
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	/**
	 * Gets the galley id.
	 * @return the galley id
	 */
	public Long getGalleyId() {
		return galleyId;
	}

	/**
	 * Sets the galley id.
	 * @param galleyId the new galley id
	 */
	public void setGalleyId(Long galleyId) {
		this.galleyId = galleyId;
	}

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
	 * Gets the stowage id.
	 * @return the stowage id
	 */
	public Long getStowageId() {
		return stowageId;
	}

	/**
	 * Sets the stowage id.
	 * @param stowageId the new stowage id
	 */
	public void setStowageId(Long stowageId) {
		this.stowageId = stowageId;
	}

	/**
	 * Gets the stowage no.
	 * @return the stowage no
	 */
	public String getStowageNo() {
		return stowageNo;
	}

	/**
	 * Sets the stowage no.
	 * @param stowageNo the new stowage no
	 */
	public void setStowageNo(String stowageNo) {
		this.stowageNo = stowageNo;
	}

	/**
	 * Gets the product1 list.
	 * @return the product1 list
	 */
	public List<ContainerExchangeVO> getProduct1List() {
		return product1List;
	}

	/**
	 * Sets the product1 list.
	 * @param product1List the new product1 list
	 */
	public void setProduct1List(List<ContainerExchangeVO> product1List) {
		this.product1List = product1List;
	}

	/**
	 * Gets the product2 list.
	 * @return the product2 list
	 */
	public List<ContainerExchangeVO> getProduct2List() {
		return product2List;
	}

	/**
	 * Sets the product2 list.
	 * @param product2List the new product2 list
	 */
	public void setProduct2List(List<ContainerExchangeVO> product2List) {
		this.product2List = product2List;
	}

	/**
	 * Gets the product3 list.
	 * @return the product3 list
	 */
	public List<ContainerExchangeVO> getProduct3List() {
		return product3List;
	}

	/**
	 * Sets the product3 list.
	 * @param product3List the new product3 list
	 */
	public void setProduct3List(List<ContainerExchangeVO> product3List) {
		this.product3List = product3List;
	}

	/**
	 * Gets the product4 list.
	 * @return the product4 list
	 */
	public List<ContainerExchangeVO> getProduct4List() {
		return product4List;
	}

	/**
	 * Sets the product4 list.
	 * @param product4List the new product4 list
	 */
	public void setProduct4List(List<ContainerExchangeVO> product4List) {
		this.product4List = product4List;
	}

	/**
	 * Gets the product5 list.
	 * @return the product5 list
	 */
	public List<ContainerExchangeVO> getProduct5List() {
		return product5List;
	}

	/**
	 * Sets the product5 list.
	 * @param product5List the new product5 list
	 */
	public void setProduct5List(List<ContainerExchangeVO> product5List) {
		this.product5List = product5List;
	}

	/**
	 * The Constructor.
	 */
	public CatererProductStowageSummaryVO() {
		
		super();
		
		// Creating the lists here means callers can add items straight away without a null check.
		product1List = new ArrayList<ContainerExchangeVO>();
		product2List = new ArrayList<ContainerExchangeVO>();
		product3List = new ArrayList<ContainerExchangeVO>();
		product4List = new ArrayList<ContainerExchangeVO>();
		product5List = new ArrayList<ContainerExchangeVO>();
	}

	/**
	 * Gets the aircraft layout version no.
	 * @return the aircraft layout version no
	 */
	public Long getAircraftLayoutVersionNo() {
		return aircraftLayoutVersionNo;
	}

	/**
	 * Sets the aircraft layout version no.
	 * @param aircraftLayoutVersionNo the new aircraft layout version no
	 */
	public void setAircraftLayoutVersionNo(Long aircraftLayoutVersionNo) {
		this.aircraftLayoutVersionNo = aircraftLayoutVersionNo;
	}

	@Override
	public boolean equals(Object obj) {

		if (this == obj) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false. A subclass instance can
		// still compare equal to an instance of this class.
		if (!(obj instanceof CatererProductStowageSummaryVO)) {
			return false;
		}
		CatererProductStowageSummaryVO catererProductStowageSummaryVO = (CatererProductStowageSummaryVO) obj;

		// Each of these blocks treats two nulls as equal and a null against a non-null as
		// different. Only aircraftLayoutId, galleyId and stowageId are compared. The codes, the
		// layout version number and the product lists are ignored, so two summaries with different
		// lists can still be equal.
		if ((getAircraftLayoutId() != null && catererProductStowageSummaryVO.getAircraftLayoutId() != null
				&& !catererProductStowageSummaryVO.getAircraftLayoutId().equals(getAircraftLayoutId()))
				|| (getAircraftLayoutId() == null && catererProductStowageSummaryVO.getAircraftLayoutId() != null)
				|| (catererProductStowageSummaryVO.getAircraftLayoutId() == null && getAircraftLayoutId() != null)) {
			return false;
		}
		if ((getGalleyId() != null && catererProductStowageSummaryVO.getGalleyId() != null
				&& !catererProductStowageSummaryVO.getGalleyId().equals(getGalleyId()))
				|| (getGalleyId() == null && catererProductStowageSummaryVO.getGalleyId() != null)
				|| (catererProductStowageSummaryVO.getGalleyId() == null && getGalleyId() != null)) {
			return false;
		}
		if ((getStowageId() != null && catererProductStowageSummaryVO.getStowageId() != null
				&& !catererProductStowageSummaryVO.getStowageId().equals(getStowageId()))
				|| (getStowageId() == null && catererProductStowageSummaryVO.getStowageId() != null)
				|| (catererProductStowageSummaryVO.getStowageId() == null && getStowageId() != null)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {

		// Each non-null id is folded in by multiplying the running value by 111 and adding the
		// id's hash, and null ids are skipped. For example, with only aircraftLayoutId set to 2,
		// the result is 111 * 11 + 2 = 1223. Large values wrap around in int arithmetic, which
		// does not matter for a hash code.
		int result = 11;
		
		if (getAircraftLayoutId() != null) {
			result = 111 * result + getAircraftLayoutId().hashCode();
		}
		if (getGalleyId() != null) {
			result = 111 * result + getGalleyId().hashCode();
		}
		if (getGalleyId() != null) {
			result = 111 * result + getGalleyId().hashCode();
		}

		return result;
	}

}
