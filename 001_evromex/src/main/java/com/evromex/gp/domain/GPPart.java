/*
 * Represents a part by its type, number, name, description, dates and identifiers, together with a
 * container type and two sets of version objects. The class only stores and returns references and
 * enforces no relation between the part and its versions. The getters return the live sets, so
 * callers that modify a returned set change this object's contents.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class GPPart extends GenericDomainObject {

	private GPPartType gpPartType;
	private String gpPartNo;
	private String gpPartName;
	private String gpPartDesc;
	private Date trmtnDate;
	private Long sitK;
	private ContainerType containerType;
	/**
	 * Starts as an empty set so callers can add to it right away, whereas containerVrsns below
	 * starts as null and must be assigned before use.
	 */
	private Set<PartVrsn> partVrsns = new HashSet<PartVrsn>(0);
	private Set<ContainerVrsn> containerVrsns;

	public GPPart() {
	}

	public GPPart(GPPartType gpPartType, String gpPartNo) {
		this.gpPartType = gpPartType;
		this.gpPartNo = gpPartNo;
	}

	/**
	 * Replaces the empty default with the caller's set reference as is, so passing null leaves
	 * partVrsns null; containerType and containerVrsns stay unset in this constructor.
	 */
	public GPPart(GPPartType gpPartType, String gpPartNo, String gpPartName,
			String gpPartDesc, Date trmtnDate, Long sitK,
			Set<PartVrsn> partVrsns) {
		this.gpPartType = gpPartType;
		this.gpPartNo = gpPartNo;
		this.gpPartName = gpPartName;
		this.gpPartDesc = gpPartDesc;
		this.trmtnDate = trmtnDate;
		this.sitK = sitK;
		this.partVrsns = partVrsns;
	}

	public GPPartType getGpPartType() {
		return this.gpPartType;
	}

	public void setGpPartType(GPPartType gpPartType) {
		this.gpPartType = gpPartType;
	}

	public String getGpPartNo() {
		return this.gpPartNo;
	}

	public void setGpPartNo(String gpPartNo) {
		this.gpPartNo = gpPartNo;
	}

	public String getGpPartName() {
		return this.gpPartName;
	}

	public void setGpPartName(String gpPartName) {
		this.gpPartName = gpPartName;
	}

	public String getGpPartDesc() {
		return this.gpPartDesc;
	}

	public void setGpPartDesc(String gpPartDesc) {
		this.gpPartDesc = gpPartDesc;
	}

	public Date getTrmtnDate() {
		return this.trmtnDate;
	}

	public void setTrmtnDate(Date trmtnDate) {
		this.trmtnDate = trmtnDate;
	}

	public Long getSitK() {
		return this.sitK;
	}

	public void setSitK(Long sitK) {
		this.sitK = sitK;
	}

	
	public Set<PartVrsn> getPartVrsns() {
		return this.partVrsns;
	}

	public void setPartVrsns(Set<PartVrsn> partVrsns) {
		this.partVrsns = partVrsns;
	}

	public ContainerType getContainerType() {
		return containerType;
	}

	public void setContainerType(ContainerType containerType) {
		this.containerType = containerType;
	}

	public Set<ContainerVrsn> getContainerVrsns() {
		return containerVrsns;
	}

	public void setContainerVrsns(Set<ContainerVrsn> containerVrsns) {
		this.containerVrsns = containerVrsns;
	}
}
