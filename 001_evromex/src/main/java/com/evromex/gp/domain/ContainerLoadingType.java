/*
 * Links a module type to a container version at a loading sequence position, with an effective and
 * an end date. Equality and hashing use only containerVrsn, loadingSeq and moduleType, so two
 * instances that differ only in their dates count as equal and collide in hash-based collections.
 */
package com.evromex.gp.domain;

import java.util.Date;

public class ContainerLoadingType extends GenericDomainObject {
	
	private static final long serialVersionUID = 1966727558410702632L;
	private ModuleType moduleType;
	private ContainerVrsn containerVrsn;
	private Long loadingSeq;
	private Date effDate;
	private Date endDate;
	
	public ContainerLoadingType() {}
	
	public ContainerLoadingType(ModuleType moduleType, ContainerVrsn containerVrsn, Long loadingSeq, Date effDate,
			Date endDate) {
		super();
		this.moduleType = moduleType;
		this.containerVrsn = containerVrsn;
		this.loadingSeq = loadingSeq;
		this.effDate = effDate;
		this.endDate = endDate;
	}
	
	public ModuleType getModuleType() {
		return moduleType;
	}
	
	/**
	 * moduleType, containerVrsn and loadingSeq feed hashCode. Changing one while the instance sits
	 * in a HashSet or as a HashMap key leaves it filed under the old hash.
	 */
	public void setModuleType(ModuleType moduleType) {
		this.moduleType = moduleType;
	}
	
	public ContainerVrsn getContainerVrsn() {
		return containerVrsn;
	}
	
	public void setContainerVrsn(ContainerVrsn containerVrsn) {
		this.containerVrsn = containerVrsn;
	}
	
	public Long getLoadingSeq() {
		return loadingSeq;
	}
	
	public void setLoadingSeq(Long loadingSeq) {
		this.loadingSeq = loadingSeq;
	}
	
	public Date getEffDate() {
		return effDate;
	}
	
	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}
	
	public Date getEndDate() {
		return endDate;
	}
	
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	
	/**
	 * Folds the three key fields with multiplier 31, with null counting as 0; with all three null
	 * the result is 31*31*31 = 29791.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((containerVrsn == null) ? 0 : containerVrsn.hashCode());
		result = prime * result + ((loadingSeq == null) ? 0 : loadingSeq.hashCode());
		result = prime * result + ((moduleType == null) ? 0 : moduleType.hashCode());
		return result;
	}

	/**
	 * The getClass comparison means a subclass instance is never equal to this one, and
	 * super.equals is not consulted.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ContainerLoadingType other = (ContainerLoadingType) obj;
		if (containerVrsn == null) {
			if (other.containerVrsn != null)
				return false;
		} else if (!containerVrsn.equals(other.containerVrsn))
			return false;
		if (loadingSeq == null) {
			if (other.loadingSeq != null)
				return false;
		} else if (!loadingSeq.equals(other.loadingSeq))
			return false;
		if (moduleType == null) {
			if (other.moduleType != null)
				return false;
		} else if (!moduleType.equals(other.moduleType))
			return false;
		return true;
	}
}
