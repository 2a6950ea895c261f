/*
 * Extends GenericDAO for PublicationType with Long keys and declares no methods of its own.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.PublicationType;

public interface PublicationTypeDAO extends GenericDAO<PublicationType, Long> {

    
}
