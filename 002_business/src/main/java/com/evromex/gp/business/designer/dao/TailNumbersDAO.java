/*
 * Adds nothing to GenericDAO; it is typed over Object with Long ids.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.dao.GenericDAO;

public interface TailNumbersDAO extends GenericDAO<Object,Long>{

}
