/*
 * Holds one flat row of a container search result. Each row pairs aircraft layout, product
 * version, module and stowage fields with the container version placed there and that container's
 * part, weight and class data. It only stores values: each getter returns the field as it was set,
 * and no method checks or derives anything. Every field is a boxed type, so any of them can be
 * null when the source leaves it empty.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class DSSContainerSearchResultVO extends GenericDomainObject
{
	private static final long serialVersionUID = -8539478982365487989L;
	/**
	 * Unlike the numeric ids below, this row identifier is a String, so callers must not treat it
	 * as a Long key.
	 */
	private String dssContainerSearchViewId;
	private Long aircraftLayoutId;
	private String aircraftLayoutCode;
	private String aircraftLayoutName;
	private String aircraftLayoutVersionNo;
	private Long productVersionId;
	private String productCode;
	private String productVersionNo;
	private String productStatus;
	private Long moduleId;
	private Long stowageBayId;
	private String stowageCode;
	private String galleyCode;
	private String moduleCode;
	/**
	 * Row-level validity dates. The container version's own dates are kept apart in
	 * containerEffDate and containerEndDate, and nothing here compares or clips one range against
	 * the other.
	 */
	private Date effDate;
	private Date endDate;
	/**
	 * Boxed Long, so an absent quantity stays null rather than zero.
	 */
	private Long partQty;
	private Long containerVrsnId;
	private String containerCode;
	private String containerName;
	private String containerVrsnNo;
	/**
	 * Weight of the container version alone, stored as given.
	 */
	private Double containerWeight;
	private Date containerEffDate;
	private Date containerEndDate;
	private String gpPartNo;
	private String equipmentTypeCode;
	private String exchangeTypeCode;
	private String paxclass;
	/**
	 * Filled only through setTotalWeight and never derived here. For example, with containerWeight
	 * 2.5 and partQty 4 it stays null until a caller sets it; nothing in this class computes 10.0.
	 */
	private Double totalWeight;
	
	public String getDssContainerSearchViewId()
	{
		return dssContainerSearchViewId;
	}
	public Long getAircraftLayoutId()
	{
		return aircraftLayoutId;
	}
	public String getAircraftLayoutCode()
	{
		return aircraftLayoutCode;
	}
	public String getAircraftLayoutName()
	{
		return aircraftLayoutName;
	}
	public String getAircraftLayoutVersionNo()
	{
		return aircraftLayoutVersionNo;
	}
	public Long getProductVersionId()
	{
		return productVersionId;
	}
	public String getProductCode()
	{
		return productCode;
	}
	public String getProductVersionNo()
	{
		return productVersionNo;
	}
	public String getProductStatus()
	{
		return productStatus;
	}
	public Long getModuleId()
	{
		return moduleId;
	}
	public Long getStowageBayId()
	{
		return stowageBayId;
	}
	public String getStowageCode()
	{
		return stowageCode;
	}
	public String getGalleyCode()
	{
		return galleyCode;
	}
	public String getModuleCode()
	{
		return moduleCode;
	}
	/**
	 * Returns the stored Date object itself, not a copy, so changing the result also changes this
	 * row. The same holds for the other Date getters.
	 */
	public Date getEffDate()
	{
		return effDate;
	}
	public Date getEndDate()
	{
		return endDate;
	}
	public Long getPartQty()
	{
		return partQty;
	}
	public Long getContainerVrsnId()
	{
		return containerVrsnId;
	}
	public String getContainerCode()
	{
		return containerCode;
	}
	public String getContainerName()
	{
		return containerName;
	}
	public String getContainerVrsnNo()
	{
		return containerVrsnNo;
	}
	public Double getContainerWeight()
	{
		return containerWeight;
	}
	public Date getContainerEffDate()
	{
		return containerEffDate;
	}
	public Date getContainerEndDate()
	{
		return containerEndDate;
	}
	public String getGpPartNo()
	{
		return gpPartNo;
	}
	public String getEquipmentTypeCode()
	{
		return equipmentTypeCode;
	}
	public String getExchangeTypeCode()
	{
		return exchangeTypeCode;
	}
	public String getPaxclass()
	{
		return paxclass;
	}
	/**
	 * Setters keep whatever is passed, including null, with no validation or trimming.
	 */
	public void setDssContainerSearchViewId(String dssContainerSearchViewId)
	{
		this.dssContainerSearchViewId = dssContainerSearchViewId;
	}
	
	public void setAircraftLayoutId(Long aircraftLayoutId)
	{
		this.aircraftLayoutId = aircraftLayoutId;
	}
	public void setAircraftLayoutCode(String aircraftLayoutCode)
	{
		this.aircraftLayoutCode = aircraftLayoutCode;
	}
	public void setAircraftLayoutName(String aircraftLayoutName)
	{
		this.aircraftLayoutName = aircraftLayoutName;
	}
	public void setAircraftLayoutVersionNo(String aircraftLayoutVersionNo)
	{
		this.aircraftLayoutVersionNo = aircraftLayoutVersionNo;
	}
	public void setProductVersionId(Long productVersionId)
	{
		this.productVersionId = productVersionId;
	}
	public void setProductCode(String productCode)
	{
		this.productCode = productCode;
	}
	public void setProductVersionNo(String productVersionNo)
	{
		this.productVersionNo = productVersionNo;
	}
	public void setProductStatus(String productStatus)
	{
		this.productStatus = productStatus;
	}
	public void setModuleId(Long moduleId)
	{
		this.moduleId = moduleId;
	}
	public void setStowageBayId(Long stowageBayId)
	{
		this.stowageBayId = stowageBayId;
	}
	public void setStowageCode(String stowageCode)
	{
		this.stowageCode = stowageCode;
	}
	public void setGalleyCode(String galleyCode)
	{
		this.galleyCode = galleyCode;
	}
	public void setModuleCode(String moduleCode)
	{
		this.moduleCode = moduleCode;
	}
	public void setEffDate(Date effDate)
	{
		this.effDate = effDate;
	}
	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}
	public void setPartQty(Long partQty)
	{
		this.partQty = partQty;
	}
	public void setContainerVrsnId(Long containerVrsnId)
	{
		this.containerVrsnId = containerVrsnId;
	}
	public void setContainerCode(String containerCode)
	{
		this.containerCode = containerCode;
	}
	public void setContainerName(String containerName)
	{
		this.containerName = containerName;
	}
	public void setContainerVrsnNo(String containerVrsnNo)
	{
		this.containerVrsnNo = containerVrsnNo;
	}
	public void setContainerWeight(Double containerWeight)
	{
		this.containerWeight = containerWeight;
	}
	public void setContainerEffDate(Date containerEffDate)
	{
		this.containerEffDate = containerEffDate;
	}
	public void setContainerEndDate(Date containerEndDate)
	{
		this.containerEndDate = containerEndDate;
	}
	public void setGpPartNo(String gpPartNo)
	{
		this.gpPartNo = gpPartNo;
	}
	public void setEquipmentTypeCode(String equipmentTypeCode)
	{
		this.equipmentTypeCode = equipmentTypeCode;
	}
	public void setExchangeTypeCode(String exchangeTypeCode)
	{
		this.exchangeTypeCode = exchangeTypeCode;
	}
	public void setPaxclass(String paxclass)
	{
		this.paxclass = paxclass;
	}
	public Double getTotalWeight()
	{
		return totalWeight;
	}
	public void setTotalWeight(Double totalWeight)
	{
		this.totalWeight = totalWeight;
	}
	
	
	
}
