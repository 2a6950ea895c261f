/*
 * Binds the generic Hibernate DAO to NoteType with Long keys and adds no methods.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.NoteType;

public class NoteTypeDaoImpl extends GenericHibernateDAOImpl<NoteType, Long> implements NoteTypeDao  {

}
