/*
 * Extends GenericDAO for PublishedReportsView with Long keys and declares no methods of its own.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.PublishedReportsView;

public interface PublishedReportsViewDAO extends GenericDAO<PublishedReportsView, Long>{



}
