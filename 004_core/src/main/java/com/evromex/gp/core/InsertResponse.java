/*
 * Extends the generic response with what an insert produced: arrays of object and version ids, a
 * single domain object and a list of them, all filled by the caller through setters.
 */
package com.evromex.gp.core;

import com.evromex.gp.domain.GenericDomainObject;

import java.util.List;

/**
 * Response of type "insert": the ids of the inserted objects and the objects as stored.
 */
public class InsertResponse extends GenericResponse {

	private static final long serialVersionUID = 1L;

	private Long[] objectIds;

	private GenericDomainObject domainObject;

	/**
	 * This is a raw List, so its elements are not type checked and readers must cast them.
	 */
	private List domainObjects;

	private Long[] versionIds;

	/**
	 * The type is set at construction, so every instance starts as an insert, though setType can
	 * still overwrite it.
	 */
	public InsertResponse() {
		this.setType("insert");
	}

	public Long[] getObjectIds() {
		return objectIds;
	}

	public void setObjectIds(Long[] objectIds) {
		this.objectIds = objectIds;
	}

	public GenericDomainObject getDomainObject() {
		return domainObject;
	}

	public void setDomainObject(GenericDomainObject domainObject) {
		this.domainObject = domainObject;
	}

	public List getDomainObjects() {
		return domainObjects;
	}

	public void setDomainObjects(List domainObjects) {
		this.domainObjects = domainObjects;
	}

	public Long[] getVersionIds() {
		return versionIds;
	}

	public void setVersionIds(Long[] versionIds) {
		this.versionIds = versionIds;
	}
}
