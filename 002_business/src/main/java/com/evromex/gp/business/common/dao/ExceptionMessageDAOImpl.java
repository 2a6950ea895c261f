/*
 * Hibernate implementation for exception message records that inherits all its behaviour from the
 * generic Hibernate DAO base class.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ExceptionMessage;

public class ExceptionMessageDAOImpl extends
		GenericHibernateDAOImpl<ExceptionMessage, Long> implements ExceptionMessageDAO 
{

}
