/*
 * A serializable row for one content entry in a stowage: the galley, module-galley, module and
 * stowage it sits in, the part or container it holds with a quantity, and the container's version,
 * dates and weights. Only the ids, quantity and isContainer have non-null defaults, and every
 * other field reads null until it is set.
 */
package com.evromex.gp.business.loader.vo;

import java.io.Serializable;
import java.util.Date;

public class ILEContentPanelVO implements Serializable {
	
	

	/**
	 * An explicit serialVersionUID, so changing it breaks reading instances serialized before the
	 * change.
	 */
	private static final long serialVersionUID = -3007820143557017214L;

	/**
	 * The location ids start at 0L, so a row built without them reads 0 rather than null.
	 */
	private Long galleyId =0L;
	private Long moduleGalleyId=0L;
	private Long moduleId=0L;
	private Long stowageId=0L;
	private String stowageCode;
	private String stowageName;
	/**
	 * Defaults to false, but as a Boolean a setter can still store null, and any caller that
	 * unboxes it would then throw.
	 */
	private Boolean isContainer=false;
	private String partCode;
	private String partName;
	private String containerTypeCode;
	private String containerTypePart;
	private String galleyCode;
	/**
	 * Quantity is a Long starting at 0L, unlike the int quantity in LoaderContainerInventoryVO and
	 * LoaderItemInventoryVO.
	 */
	private Long quantity=0L;
	/**
	 * versionNo is a Double while cntrVrsnNo is a Long, so the two versions need converting before
	 * they can be compared.
	 */
	private Double versionNo;
	private Long contentId;
	private Long cntrVrsnNo;
	/**
	 * java.util.Date is mutable, and the getter and setter pass the same object through, so
	 * changing a returned date also changes this row.
	 */
	private Date cntrEffDate;
	private Date cntrEndDate;
	/**
	 * Container weight and unit weight are stored independently, and nothing in this class derives
	 * either one from the other or from quantity.
	 */
	private Double cntrWeight;
	private Double unitWeight;
	/**
	 * uom is free text, and this class performs no unit conversion.
	 */
	private String uom;
	
	public Long getQuantity() {
		return quantity;
	}
	public void setQuantity(Long quantity) {
		this.quantity = quantity;
	}
	public Long getGalleyId() {
		return galleyId;
	}
	public void setGalleyId(Long galleyId) {
		this.galleyId = galleyId;
	}
	public Long getModuleGalleyId() {
		return moduleGalleyId;
	}
	public void setModuleGalleyId(Long moduleGalleyId) {
		this.moduleGalleyId = moduleGalleyId;
	}
	public Long getModuleId() {
		return moduleId;
	}
	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}
	public Long getStowageId() {
		return stowageId;
	}
	public void setStowageId(Long stowageId) {
		this.stowageId = stowageId;
	}
	public String getStowageCode() {
		return stowageCode;
	}
	public void setStowageCode(String stowageCode) {
		this.stowageCode = stowageCode;
	}
	public String getStowageName() {
		return stowageName;
	}
	public void setStowageName(String stowageName) {
		this.stowageName = stowageName;
	}
	public Boolean getIsContainer() {
		return isContainer;
	}
	public void setIsContainer(Boolean isContainer) {
		this.isContainer = isContainer;
	}
	public String getPartCode() {
		return partCode;
	}
	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}
	public String getPartName() {
		return partName;
	}
	public void setPartName(String partName) {
		this.partName = partName;
	}
	public String getContainerTypeCode() {
		return containerTypeCode;
	}
	public void setContainerTypeCode(String containerTypeCode) {
		this.containerTypeCode = containerTypeCode;
	}
	public String getContainerTypePart() {
		return containerTypePart;
	}
	public void setContainerTypePart(String containerTypePart) {
		this.containerTypePart = containerTypePart;
	}
	public String getGalleyCode() {
		return galleyCode;
	}
	public void setGalleyCode(String galleyCode) {
		this.galleyCode = galleyCode;
	}
	public Double getVersionNo() {
		return versionNo;
	}
	public void setVersionNo(Double versionNo) {
		this.versionNo = versionNo;
	}
	public Long getContentId() {
		return contentId;
	}
	public void setContentId(Long contentId) {
		this.contentId = contentId;
	}
	public Long getCntrVrsnNo() {
		return cntrVrsnNo;
	}
	public void setCntrVrsnNo(Long cntrVrsnNo) {
		this.cntrVrsnNo = cntrVrsnNo;
	}
	public Date getCntrEffDate() {
		return cntrEffDate;
	}
	public void setCntrEffDate(Date cntrEffDate) {
		this.cntrEffDate = cntrEffDate;
	}
	public Date getCntrEndDate() {
		return cntrEndDate;
	}
	public void setCntrEndDate(Date cntrEndDate) {
		this.cntrEndDate = cntrEndDate;
	}
	public Double getCntrWeight() {
		return cntrWeight;
	}
	public void setCntrWeight(Double cntrWeight) {
		this.cntrWeight = cntrWeight;
	}
	public Double getUnitWeight() {
		return unitWeight;
	}
	public void setUnitWeight(Double unitWeight) {
		this.unitWeight = unitWeight;
	}
	public String getUom() {
		return uom;
	}
	public void setUom(String uom) {
		this.uom = uom;
	}
	
	
	
	
}
