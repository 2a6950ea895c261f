/*
 * Declares a lookup of a single PartVrsnView by its id, on top of the generic Long-keyed DAO
 * operations.
 */
package com.evromex.gp.business.partscatalogue.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.PartVrsnView;

public interface PartVrsnViewDAO extends GenericDAO<PartVrsnView, Long>{
	
	PartVrsnView findPartVrsnViewById(SessionContext ctx, Long id);

}
