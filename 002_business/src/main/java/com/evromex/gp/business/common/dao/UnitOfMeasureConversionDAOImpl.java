/*
 * Looks up the conversion factor between two units through a named Hibernate query, binding the
 * from and to unit ids.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.UomConv;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class UnitOfMeasureConversionDAOImpl extends GenericHibernateDAOImpl<UomConv, Long> implements UnitOfMeasureConversionDAO {

    private static final String FETCH_CONV_FACTOR_BY_FROM_AND_TO_ID = "fetch.conv.factor.by.from.and.to.id";

    /* (non-Javadoc)
     * @see com.evromex.gp.business.common.dao.UnitOfMeasureConversionDAO#getConversionFactor(java.lang.Long, java.lang.Long)
     */

    @Override
    public Double getConversionFactor(Long fromUomId, Long toUomId) {
        Query query = getSession().getNamedQuery(FETCH_CONV_FACTOR_BY_FROM_AND_TO_ID);
        query.setLong("fromUomId", fromUomId);
        query.setLong("toUomId", toUomId);
        // With several matching rows, only the first is used, in whatever order the named query
        // yields them.
        List<Double> conversionAmount = (ArrayList) query.list();

        if (conversionAmount != null && conversionAmount.size() > 0) {
            return conversionAmount.get(0);
        }
        // When no row matches, the method returns zero rather than null, so a caller that
        // multiplies by the factor gets zero instead of an exception.
        return 0D;
    }

}
