/*
 * Represents one node of a container tree: each node carries its own part and container version
 * data and a list of child nodes of the same type, so a whole hierarchy is built by adding nodes
 * to their parents' children lists and read by walking those lists recursively.
 */
package com.evromex.gp.business.dss.vo;

import com.evromex.gp.domain.GenericDomainObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates the container hierarchy as a simple Tree.
 */
public class ContainerHierarchyVO extends GenericDomainObject {

	private int isChild = 0;
	
	private Long partTypeId;
	
	private Long containerVrsnId;
	
	private Long partId;
	
	private Long containerVersionNo;
	
	private String partTypeCode;
	
	private String code;
	
	private String name;
	
	private String containerTypeDesc;
	
	/**
	 * quantity is a primitive int defaulting to 0, while cntrPartQty is a Long that stays null
	 * until set; they are separate values.
	 */
	private int quantity;
	
	private Long cntrPartQty;
	
	/**
	 * children starts as an empty ArrayList, so a new node can take children through
	 * getChildren().add without a setter call; the getter returns this live list and setChildren
	 * stores the given list itself, so setChildren(null) makes getChildren return null.
	 */
	private List<ContainerHierarchyVO> children = new ArrayList<ContainerHierarchyVO>();

	public int getIsChild() {
		return isChild;
	}

	public void setIsChild(int isChild) {
		this.isChild = isChild;
	}

	public Long getPartTypeId() {
		return partTypeId;
	}

	public void setPartTypeId(Long partTypeId) {
		this.partTypeId = partTypeId;
	}

	public Long getContainerVrsnId() {
		return containerVrsnId;
	}

	public void setContainerVrsnId(Long containerVrsnId) {
		this.containerVrsnId = containerVrsnId;
	}

	public Long getPartId() {
		return partId;
	}

	public void setPartId(Long partId) {
		this.partId = partId;
	}

	public Long getContainerVersionNo() {
		return containerVersionNo;
	}

	public void setContainerVersionNo(Long containerVersionNo) {
		this.containerVersionNo = containerVersionNo;
	}

	public String getPartTypeCode() {
		return partTypeCode;
	}

	public void setPartTypeCode(String partTypeCode) {
		this.partTypeCode = partTypeCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContainerTypeDesc() {
		return containerTypeDesc;
	}

	public void setContainerTypeDesc(String containerTypeDesc) {
		this.containerTypeDesc = containerTypeDesc;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public List<ContainerHierarchyVO> getChildren() {
		return children;
	}

	public void setChildren(List<ContainerHierarchyVO> children) {
		this.children = children;
	}

	public Long getCntrPartQty() {
		return cntrPartQty;
	}

	public void setCntrPartQty(Long cntrPartQty) {
		this.cntrPartQty = cntrPartQty;
	}
}
