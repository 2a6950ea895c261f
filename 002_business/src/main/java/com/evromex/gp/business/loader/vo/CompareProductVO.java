/*
 * A serializable row holding a galley code and name, a stowage bay, a container code, name and
 * version, and a change description. Every field starts null and is read and written only through
 * its getter and setter.
 */
package com.evromex.gp.business.loader.vo;

import java.io.Serializable;

public class CompareProductVO implements Serializable{
	
	/**
	 * A fixed serialVersionUID, so changing it makes instances serialized before the change fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 954596314491535738L;
	
	private String galleyCode;
	private String galleyName;
	private String stowageBay;
	private String containerCode;
	private String containerName;
	/**
	 * The container version is a Long here, unlike versionNo in ILEContentPanelVO, which is a
	 * Double.
	 */
	private Long containerVrsn;
	private String changeDesc;
	
	public String getGalleyCode() {
		return galleyCode;
	}
	public void setGalleyCode(String galleyCode) {
		this.galleyCode = galleyCode;
	}
	public String getGalleyName() {
		return galleyName;
	}
	public void setGalleyName(String galleyName) {
		this.galleyName = galleyName;
	}
	public String getStowageBay() {
		return stowageBay;
	}
	public void setStowageBay(String stowageBay) {
		this.stowageBay = stowageBay;
	}
	public String getContainerCode() {
		return containerCode;
	}
	public void setContainerCode(String containerCode) {
		this.containerCode = containerCode;
	}
	public String getContainerName() {
		return containerName;
	}
	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}
	public Long getContainerVrsn() {
		return containerVrsn;
	}
	public void setContainerVrsn(Long containerVrsn) {
		this.containerVrsn = containerVrsn;
	}
	public String getChangeDesc() {
		return changeDesc;
	}
	public void setChangeDesc(String changeDesc) {
		this.changeDesc = changeDesc;
	}
}
