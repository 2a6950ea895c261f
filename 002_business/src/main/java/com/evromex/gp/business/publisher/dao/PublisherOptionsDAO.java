/*
 * Extends GenericDAO for PublicationOptions and adds one lookup of the options that belong to the
 * session's carrier.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.PublicationOptions;

public interface PublisherOptionsDAO extends GenericDAO<PublicationOptions, Long>{
     public PublicationOptions findPublicationOptions(SessionContext sessionContext)  throws PublisherException ;
}
