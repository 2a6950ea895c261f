/*
 * Contract for two generic operations over any mapped entity type addressed by class name and id
 * array: soft deletion of those rows, and a per-user more-info listing for them that also takes
 * dependent ids and an option string.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.MoreInfo;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface MoreInfoDAO extends GenericDAO<MoreInfo, Long> 
{
	public void softDelete(SessionContext sessionContext, String objectType, Long[] objectIds) throws DataAccessException;
	
	public List<MoreInfo> moreInfo(SessionContext sessionContext, String objectType, Long[] objectIds, Long[] dependentIds, String option) throws DataAccessException;
}
