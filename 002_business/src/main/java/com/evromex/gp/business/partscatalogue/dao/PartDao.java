/*
 * Declares GPPart lookups by id and a batch lookup of associated ids for a set of entity ids, on
 * top of the generic GPPart DAO operations.
 */
package com.evromex.gp.business.partscatalogue.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.GPPart;

public interface PartDao extends GenericDAO<GPPart, Long> {

	public GPPart findPartById(SessionContext sessionContext, Long partId);
	
	public Long[] findPartAssociation(SessionContext sessionContext,Long[] objectIds) throws Exception;
	
	public GPPart findGPPartById(SessionContext sessionContext, Long partId);
	
	public GPPart findGPPartByIdWithType(SessionContext sessionContext, Long partId);
	
}
