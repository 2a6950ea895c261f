/*
 * Data access for unit-of-measure conversions, adding a factor lookup between two units.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.UomConv;

public interface UnitOfMeasureConversionDAO extends GenericDAO<UomConv, Long> {

    public Double getConversionFactor(Long fromUomId, Long toUomId);
}
