/*
 * Extends GenericDAO for ReportManualContents and adds a lookup of every contents row that belongs
 * to one manual id.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ReportManualContents;

import java.util.List;

public interface ReportManualContentsDAO extends GenericDAO<ReportManualContents, Long> {

    public List<ReportManualContents> findManualContentsById(SessionContext sessionContext, Long manualId);

    
}
