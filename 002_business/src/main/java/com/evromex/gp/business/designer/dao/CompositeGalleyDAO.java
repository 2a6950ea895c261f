/*
 * Data access contract for Galley entities keyed by Long ids, adding nothing to the generic
 * operations.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.Galley;

public interface CompositeGalleyDAO extends GenericDAO<Galley, Long> {
}
