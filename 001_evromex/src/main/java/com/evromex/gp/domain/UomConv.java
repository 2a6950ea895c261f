/*
 * Holds a conversion from one unit of measure to another, both referred to by Long id, together
 * with a Double factor.
 */
package com.evromex.gp.domain;

public class UomConv extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private Long fromUomId;
	private Long toUomId;
	/**
	 * A Double wrapper, so it can be null; nothing here applies the factor or checks that it is
	 * nonzero.
	 */
	private Double convFactor;

	public Long getFromUomId() {
		return fromUomId;
	}

	public void setFromUomId(Long fromUomId) {
		this.fromUomId = fromUomId;
	}

	public Long getToUomId() {
		return toUomId;
	}

	public void setToUomId(Long toUomId) {
		this.toUomId = toUomId;
	}

	public Double getConvFactor() {
		return convFactor;
	}

	public void setConvFactor(Double convFactor) {
		this.convFactor = convFactor;
	}
}
