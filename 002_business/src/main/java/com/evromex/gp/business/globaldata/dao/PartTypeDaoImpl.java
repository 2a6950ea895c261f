/*
 * Binds the generic Hibernate DAO to PartType with Long keys and adds no methods.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.PartType;

public class PartTypeDaoImpl extends GenericHibernateDAOImpl<PartType, Long> implements PartTypeDao  {

}
