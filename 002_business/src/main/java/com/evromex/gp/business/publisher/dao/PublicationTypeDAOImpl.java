/*
 * Extends GenericHibernateDAOImpl for PublicationType with Long keys and implements
 * PublicationTypeDAO, adding no members.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.PublicationType;

public class PublicationTypeDAOImpl extends GenericHibernateDAOImpl<PublicationType, Long>
        implements PublicationTypeDAO {
}
