package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ArchivedPublicationInfo;

/**
 * DAO for archived publication info.
 */
public class ArchivedPublicationInfoDAOImpl extends GenericHibernateDAOImpl<ArchivedPublicationInfo, Long> implements ArchivedPublicationInfoDAO{

}
