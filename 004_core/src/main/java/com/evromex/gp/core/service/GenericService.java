/*
 * Contract for loading one domain object by entity name and id.
 */
package com.evromex.gp.core.service;

import java.io.Serializable;

public interface GenericService {

	public Object loadDomainObject(String entityName, Serializable id);
}
