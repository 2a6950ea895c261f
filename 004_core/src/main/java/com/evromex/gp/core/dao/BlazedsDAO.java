/*
 * Loads one object by entity name and serializable id, returned untyped.
 */
package com.evromex.gp.core.dao;

import java.io.Serializable;

public interface BlazedsDAO {

    public Object loadDomainObject(String entityName, final Serializable id);

}
