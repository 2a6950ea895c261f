/*
 * Holds one row of a product lookup that joins a product library entry to an aircraft layout, with
 * the layout's code, name, version, aircraft type and the carrier id. It extends no base class and
 * implements no interface, so it gets no inherited members and is not marked Serializable. All
 * accessors store and return values unchanged.
 */
package com.evromex.gp.domain;

public class DssProductLookUpView
{
	/**
	 * The row identifier is a String, separate from the numeric layout and product library ids
	 * below.
	 */
	private String dssProductLookUpViewId;
	private Long aircraftLayoutId;
	private Long productLibraryId;
	private String productCode;
	private String productName;
	private String aircraftLayoutCode;
	private String aircraftLayoutName;
	/**
	 * The version is text here, not a number, so values like leading zeros are kept as written.
	 */
	private String aircraftLayoutVrsn;
	private Long aircraftTypeId;
	/**
	 * Its own carrierId field, since this class has no base class to supply one.
	 */
	private Long carrierId;
	public String getDssProductLookUpViewId()
	{
		return dssProductLookUpViewId;
	}
	public void setDssProductLookUpViewId(String dssProductLookUpViewId)
	{
		this.dssProductLookUpViewId = dssProductLookUpViewId;
	}
	public String getProductCode()
	{
		return productCode;
	}
	public void setProductCode(String productCode)
	{
		this.productCode = productCode;
	}
	public String getProductName()
	{
		return productName;
	}
	public void setProductName(String productName)
	{
		this.productName = productName;
	}
	
	public String getAircraftLayoutCode()
	{
		return aircraftLayoutCode;
	}
	public void setAircraftLayoutCode(String aircraftLayoutCode)
	{
		this.aircraftLayoutCode = aircraftLayoutCode;
	}
	public Long getCarrierId()
	{
		return carrierId;
	}
	public void setCarrierId(Long carrierId)
	{
		this.carrierId = carrierId;
	}
	public Long getAircraftLayoutId()
	{
		return aircraftLayoutId;
	}
	public void setAircraftLayoutId(Long aircraftLayoutId)
	{
		this.aircraftLayoutId = aircraftLayoutId;
	}
	public Long getProductLibraryId()
	{
		return productLibraryId;
	}
	public void setProductLibraryId(Long productLibraryId)
	{
		this.productLibraryId = productLibraryId;
	}
	public String getAircraftLayoutName()
	{
		return aircraftLayoutName;
	}
	public void setAircraftLayoutName(String aircraftLayoutName)
	{
		this.aircraftLayoutName = aircraftLayoutName;
	}
	public String getAircraftLayoutVrsn()
	{
		return aircraftLayoutVrsn;
	}
	public void setAircraftLayoutVrsn(String aircraftLayoutVrsn)
	{
		this.aircraftLayoutVrsn = aircraftLayoutVrsn;
	}
	public Long getAircraftTypeId()
	{
		return aircraftTypeId;
	}
	public void setAircraftTypeId(Long aircraftTypeId)
	{
		this.aircraftTypeId = aircraftTypeId;
	}
	
	
}
