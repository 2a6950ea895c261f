/*
 * Declares PartUsageType data access limited to the generic operations keyed by Long.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.PartUsageType;

public interface PartUsageTypeDAO  extends GenericDAO<PartUsageType, Long>   {

}
