package com.evromex.gp.core.search.vo;

import com.evromex.gp.domain.GenericDomainObject;

import java.io.Serializable;
import java.util.List;

public class SearchResult implements Serializable {

	private static final long serialVersionUID = -6278594032505553682L;
	private List<GenericDomainObject> domainObjects;
	private Integer totalNumberOfRecords;

	/**
	 * @return the domainObjects
	 */
	public List<GenericDomainObject> getDomainObjects() {
		return domainObjects;
	}

	/**
	 * @param domainObjects the domainObjects to set
	 */
	public void setDomainObjects(List<GenericDomainObject> domainObjects) {
		this.domainObjects = domainObjects;
	}

	/**
	 * @return the totalNumberOfRecords
	 */
	public Integer getTotalNumberOfRecords() {
		return totalNumberOfRecords;
	}

	/**
	 * @param totalNumberOfRecords the totalNumberOfRecords to set
	 */
	public void setTotalNumberOfRecords(Integer totalNumberOfRecords) {
		this.totalNumberOfRecords = totalNumberOfRecords;
	}
}
