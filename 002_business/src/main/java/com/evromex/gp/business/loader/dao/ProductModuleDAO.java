/*
 * Declares ProductModule lookups by product version id or module id: counts, plain lists, panel
 * lists and a single Long from a version and module pair. Each method takes the caller's
 * SessionContext.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ProductModule;

import java.util.List;

public interface ProductModuleDAO extends GenericDAO<ProductModule, Long> {

    public Long getProductModuleCountByProductVrsnId(SessionContext sessionContext, Long productVrsnId);

    public List<ProductModule> getProductModuleByProductVrsnId(SessionContext sessionContext, Long productVrsnId);

    public Long getProductModuleCountByModuleId(SessionContext sessionContext, Long moduleId);

    public List<ProductModule> getProductModuleByProductVrsnIdForPanel(SessionContext sessionContext, Long productVrsnId);

    public List<ProductModule> getProductModuleByModuleIdForPanel(SessionContext sessionContext, Long moduleId);

    public Long getProductModuleSeq(SessionContext sessionContext, Long productVrsnId, Long moduleId);

    public List<ProductModule> getProductModuleByModuleId(SessionContext sessionContext, Long moduleId);

}
