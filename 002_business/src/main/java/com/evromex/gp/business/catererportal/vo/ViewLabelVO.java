/*
 * Plain holder for one label file entry: its own id, the flight schedule daily product id, the
 * flight number, departure and arrival dates, the file name and a carrier id. It has no behaviour
 * beyond accessors, and every field starts null.
 */
package com.evromex.gp.business.catererportal.vo;

import java.util.Date;

/**
 * A label file of a flight schedule daily product, as listed for viewing and download.
 */
public class ViewLabelVO {

	private Long id;
	private Long flightSchDlyProductId;
	/**
	 * flightNo is a Long, so a number held here keeps no letters or leading zeros.
	 */
	private Long flightNo;
	/**
	 * The Date objects are stored and returned by reference, so a caller that changes one after
	 * setting or getting it changes this object's value too.
	 */
	private Date depDate;
	private Date arrDate;
	private String labelFileName;
	private Long carrierId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getFlightSchDlyProductId() {
		return flightSchDlyProductId;
	}

	public void setFlightSchDlyProductId(Long flightSchDlyProductId) {
		this.flightSchDlyProductId = flightSchDlyProductId;
	}

	public Long getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(Long flightNo) {
		this.flightNo = flightNo;
	}

	public Date getDepDate() {
		return depDate;
	}

	public void setDepDate(Date depDate) {
		this.depDate = depDate;
	}

	public Date getArrDate() {
		return arrDate;
	}

	public void setArrDate(Date arrDate) {
		this.arrDate = arrDate;
	}

	public String getLabelFileName() {
		return labelFileName;
	}

	public void setLabelFileName(String labelFileName) {
		this.labelFileName = labelFileName;
	}

	public Long getCarrierId() {
		return carrierId;
	}

	public void setCarrierId(Long carrierId) {
		this.carrierId = carrierId;
	}
}
