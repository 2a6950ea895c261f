/*
 * Generic Hibernate DAO for GenericDomainObject with Long ids; it adds no methods.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.GenericDomainObject;

public class TailNumbersDAOImpl extends GenericHibernateDAOImpl<GenericDomainObject, Long> {

}
