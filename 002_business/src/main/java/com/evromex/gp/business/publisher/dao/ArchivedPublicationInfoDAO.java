package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ArchivedPublicationInfo;

/**
 * DAO for archived publication info.
 */
public interface ArchivedPublicationInfoDAO extends GenericDAO<ArchivedPublicationInfo, Long>{

}
