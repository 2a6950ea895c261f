/*
 * Holds one record that links an aircraft layout and a flight schedule to a product version,
 * together with the product code, validity dates and status id. It is a plain holder: each getter
 * returns the field as set, and nothing is validated or derived.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class DrivenByScheduleProduct extends GenericDomainObject
{
	private String aircraftLayoutCode;
	private Long aircraftLayoutId;
	/**
	 * The layout version is a Double here, whereas the product lookup view keeps its layout
	 * version as a String.
	 */
	private Double aircraftLayoutVesrion;
	private Long aircraftTypeId;
	private Long flightScheduleId;
	private Long productLibraryId;
	private Long productVrsnId;
	private String productCode;
	/**
	 * effDate and endDate are stored independently; no check keeps endDate after effDate, and
	 * either may be null.
	 */
	private Date effDate;
	private Date endDate;
	private Long productStatusId;
	/**
	 * Kept as free text; nothing in this class restricts which values it accepts.
	 */
	private String layoutSSIMOrProduct;
	
	public String getAircraftLayoutCode()
	{
		return aircraftLayoutCode;
	}

	public void setAircraftLayoutCode(String aircraftLayoutCode)
	{
		this.aircraftLayoutCode = aircraftLayoutCode;
	}

	public Long getAircraftLayoutId()
	{
		return aircraftLayoutId;
	}

	public void setAircraftLayoutId(Long aircraftLayoutId)
	{
		this.aircraftLayoutId = aircraftLayoutId;
	}

	public Double getAircraftLayoutVesrion()
	{
		return aircraftLayoutVesrion;
	}

	public void setAircraftLayoutVesrion(Double aircraftLayoutVesrion)
	{
		this.aircraftLayoutVesrion = aircraftLayoutVesrion;
	}

	public Long getAircraftTypeId()
	{
		return aircraftTypeId;
	}
	public void setAircraftTypeId(Long aircraftTypeId)
	{
		this.aircraftTypeId = aircraftTypeId;
	}
	public Long getProductLibraryId()
	{
		return productLibraryId;
	}
	public void setProductLibraryId(Long productLibraryId)
	{
		this.productLibraryId = productLibraryId;
	}
	public Long getProductVrsnId()
	{
		return productVrsnId;
	}
	public void setProductVrsnId(Long productVrsnId)
	{
		this.productVrsnId = productVrsnId;
	}
	public String getProductCode()
	{
		return productCode;
	}
	public void setProductCode(String productCode)
	{
		this.productCode = productCode;
	}
	
	public Date getEffDate()
	{
		return effDate;
	}

	public void setEffDate(Date effDate)
	{
		this.effDate = effDate;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}

	public Long getProductStatusId()
	{
		return productStatusId;
	}

	public void setProductStatusId(Long productStatusId)
	{
		this.productStatusId = productStatusId;
	}

	public String getLayoutSSIMOrProduct()
	{
		return layoutSSIMOrProduct;
	}

	public void setLayoutSSIMOrProduct(String layoutSSIMOrProduct)
	{
		this.layoutSSIMOrProduct = layoutSSIMOrProduct;
	}

	public Long getFlightScheduleId()
	{
		return flightScheduleId;
	}

	public void setFlightScheduleId(Long flightScheduleId)
	{
		this.flightScheduleId = flightScheduleId;
	}

	
}
