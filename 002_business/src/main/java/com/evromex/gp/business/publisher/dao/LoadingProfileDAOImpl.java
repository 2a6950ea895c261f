/*
 * Looks up a LoadingProfile through a named Hibernate query, binding the id as loadingProfileId.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.LoadingProfile;

import org.hibernate.Query;

public class LoadingProfileDAOImpl extends GenericHibernateDAOImpl<LoadingProfile,Long> implements LoadingProfileDAO { 
	
	public static final String FETCH_LOADINGPROFILE_BY_ID="fetch.loadingProfile.by.Id";

	
	public LoadingProfile fetchLoadingProfileById(SessionContext context,Long ProfileId) throws PublisherException {
		Query query = this.getSession().getNamedQuery(FETCH_LOADINGPROFILE_BY_ID);		
		query.setLong("loadingProfileId", ProfileId);
		// uniqueResult returns null when no row matches and throws when more than one does. A null
		// ProfileId fails earlier, when setLong unboxes it.
		return (LoadingProfile) query.uniqueResult();
	}
	

}
