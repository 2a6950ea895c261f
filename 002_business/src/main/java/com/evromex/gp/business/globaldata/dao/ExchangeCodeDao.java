/*
 * Declares the ExchangeType data-access contract plus a carrier-scoped bulk update and a check
 * whether exchange types are referenced in mv_flight_dep_board.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ExchangeType;

/**
 * The Interface ExchangeCodeDao.
 * 
 * 
 */
public interface ExchangeCodeDao extends GenericDAO<ExchangeType, Long> {

	int clearExchangeTypeDefault(SessionContext sessionContext);

	boolean exchangeTypeUsed(SessionContext sessionContext, Long exchangeTypeId, String exchangeTypeCode,
			Long[] exchangeTypeIds);

}
