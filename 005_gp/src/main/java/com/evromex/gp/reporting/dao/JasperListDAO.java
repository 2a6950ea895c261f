/*
 * Binds the generic DAO operations to ReportJasperList and adds no methods of its own.
 */
package com.evromex.gp.reporting.dao;

import com.evromex.gp.reporting.entity.persistent.ReportJasperList;

public interface JasperListDAO extends GenericDAO<ReportJasperList> {
    
}
