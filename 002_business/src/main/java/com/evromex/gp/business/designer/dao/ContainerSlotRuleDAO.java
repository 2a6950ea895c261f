/*
 * Declares lookups of container slot rules by slot type, by container type, or by both together,
 * where the combined lookup returns at most one rule. It also declares a query that returns the
 * ids of rules for a container type, related to a given slot rule.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerSlotRule;

import java.util.List;

public interface ContainerSlotRuleDAO  extends GenericDAO<ContainerSlotRule, Long> {

	List<ContainerSlotRule> findSlotRulesByContainerSlotType(SessionContext sessionContext, Long containerSlotTypeId);
	
	List<ContainerSlotRule> findSlotRulesByContainerType(SessionContext sessionContext, Long containerTypeId);
	
	ContainerSlotRule findSlotRulesByContainerTypeAndSlotType(SessionContext sessionContext, Long containerTypeId, Long containerSlotTypeId);
	
	List<Long> findContainerRulesForContainerTypeByContainerSlotRule(SessionContext sessionContext, Long containerSlotRuleId, Long containerTypeId);

}
