/*
 * Declares ImageType data access limited to the generic operations keyed by Long.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ImageType;

public interface ImageTypeDAO extends GenericDAO<ImageType, Long> {

}
