/*
 * Extends GenericDAO for PrintStatus and adds a lookup by status code within the session's
 * carrier.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.PrintStatus;

public interface PublisherPrintStatusDAO extends GenericDAO<PrintStatus,Long> {
   public PrintStatus findPrintStatusByCode(String code,SessionContext sessionContext);
}
