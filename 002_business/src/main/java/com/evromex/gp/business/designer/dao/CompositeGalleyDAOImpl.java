/*
 * Hibernate-backed Galley data access whose operations all come from the generic Hibernate base
 * class.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.Galley;

public class CompositeGalleyDAOImpl extends GenericHibernateDAOImpl<Galley, Long> implements CompositeGalleyDAO {

}
