/*
 * Declares the Colour data-access contract plus a carrier-scoped bulk update that returns its
 * affected row count.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.Colour;

/**
 * The Interface ColourDAO.
 * 
 * 
 */
public interface ColourDAO extends GenericDAO<Colour, Long> {

	int clearColourDefault(SessionContext sessionContext);
}
