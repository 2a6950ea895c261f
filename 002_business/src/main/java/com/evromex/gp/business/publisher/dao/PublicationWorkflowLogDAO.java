/*
 * Extends GenericDAO for PublicationWorkflowLog with Long keys and declares no methods of its own.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.PublicationWorkflowLog;

public interface PublicationWorkflowLogDAO extends GenericDAO<PublicationWorkflowLog, Long> {
}
