/*
 * Looks up the current carrier's PublicationOptions through a named Hibernate query, binding the
 * carrier id from the session context.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.PublicationOptions;

import org.hibernate.Query;

public class PublisherOptionsDAOImpl extends GenericHibernateDAOImpl<PublicationOptions,Long> implements PublisherOptionsDAO {
   
    public static final String FIND_PUBLICATIONOPTIONS = "find.publicationOptions";
    
    
    public PublicationOptions findPublicationOptions(SessionContext sessionContext) throws PublisherException {
        Query query = getSession().getNamedQuery(FIND_PUBLICATIONOPTIONS);
        query.setLong("carrierId", sessionContext.getCarrierId());
        // uniqueResult gives null when the carrier has no options row and throws if more than one
        // row matches.
        return (PublicationOptions) query.uniqueResult();
    }

	
}
