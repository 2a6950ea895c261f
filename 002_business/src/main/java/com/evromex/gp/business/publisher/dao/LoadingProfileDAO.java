/*
 * Persistence access for LoadingProfile entities: the GenericDAO operations keyed by Long, plus
 * one lookup of a profile by its id.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.business.publisher.exception.PublisherException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.LoadingProfile;

public interface LoadingProfileDAO extends  GenericDAO<LoadingProfile,Long> { 

	public LoadingProfile fetchLoadingProfileById(SessionContext context,Long ProfileId)throws PublisherException;
}
