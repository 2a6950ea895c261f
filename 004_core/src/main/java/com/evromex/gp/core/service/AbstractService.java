/*
 * Base for services that loads a domain object by entity name and id by delegating to a
 * BlazedsDAO, which must be set through the setter before use.
 */
package com.evromex.gp.core.service;

import com.evromex.gp.core.dao.BlazedsDAO;

import java.io.Serializable;

public class AbstractService implements GenericService {

	private BlazedsDAO blazedsDAO;

	@Override
	public Object loadDomainObject(String entityName, Serializable id) {
		return getBlazedsDAO().loadDomainObject(entityName, id);
	}

	public BlazedsDAO getBlazedsDAO() {
		return blazedsDAO;
	}

	public void setBlazedsDAO(BlazedsDAO blazedsDAO) {
		this.blazedsDAO = blazedsDAO;
	}

}
