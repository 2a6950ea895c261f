/*
 * Declares the PartClassOfSvc lookup by GPPart id, scoped by session context, on top of the
 * generic DAO operations for that entity.
 */
package com.evromex.gp.business.partscatalogue.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.PartClassOfSvc;

import java.util.List;

/**
 * The DAO interface for PartClassOfSvc entity.
 */
public interface PartClassOfSvcDAO extends GenericDAO<PartClassOfSvc, Long> {

	public List<PartClassOfSvc> findPartClassOfSvcByGPPartId(SessionContext sessionContext, Long gpPartId);
}
