/*
 * Declares StowageTypeRule lookups by stowage type, by container type or by both, and by rule id.
 * The rule-id lookup still returns a list.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.StowageTypeRule;

import java.util.List;

public interface StowageTypeRuleDAO extends GenericDAO<StowageTypeRule, Long> {

	public List<StowageTypeRule> findLoadingRulesForContainertypeAndStowagetype(SessionContext session, Long stowageTypeId, Long containerTypeId);

	public List<StowageTypeRule> findLoadingRulesForStowageType(SessionContext sessionContext, Long stowageTypeId);

	public List<StowageTypeRule> findLoadingRulesForStowageTypeRuleId(SessionContext sessionContext,
			Long stowageTypeRuleId);
}
