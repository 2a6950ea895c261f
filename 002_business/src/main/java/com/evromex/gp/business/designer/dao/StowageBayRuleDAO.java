package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.StowageBayRule;

import java.util.List;

/**
 * DAO for StowageBayRule lookups by bay, by type rule and by container type, on top of the generic
 * operations keyed by Long.
 */
public interface StowageBayRuleDAO extends
		GenericDAO<StowageBayRule, Long> {

	/**
	 * Returns the rules attached to one stowage bay.
	 */
	public List<StowageBayRule> findStowageRules(SessionContext sessionContext, Long stowageBayId);

	/**
	 * Returns the StowageBayRule corresponding to the id argument
	 * 
	 * @param sessionContext
	 * @param stowageBayRuleId
	 * @return
	 */
	public StowageBayRule findStowageRule(SessionContext sessionContext,
			Long stowageBayRuleId);

	/**
	 * Returns a collection of StowageBayRules matching the id of a stowageTypeRule
	 * 
	 * @param sessionContext
	 * @param stowageTypeRuleId
	 * @return
	 */
	public List<StowageBayRule> findStowageBayRuleByBayTypeRule(
			SessionContext sessionContext, Long stowageTypeRuleId);

	/**
	 * Returns a collection of StowageBayRules matching the id of a containerType
	 * 
	 * @param sessionContext
	 * @param containerTypeId
	 * @return
	 */
	public List<StowageBayRule> findStowageBayRuleByContType(
			SessionContext sessionContext, Long containerTypeId);
	/**
	 * 
	 * Returns a container Type object matching the id of a stowageBayRuleId
	 * 
	 * @param sessionContext
	 * @param stowageBayRuleId
	 * @return
	 */
	
	public ContainerType findContainerTypeByBayRuleId(SessionContext sessionContext,Long stowageBayRuleId);
	
	
	/**
	 * The bay id comes before the container type id, the reverse of the order in the method name.
	 */
	public List<StowageBayRule> findStowageBayRuleByContainerTypeIdandStowageBayId(SessionContext sessionContext,Long stowageBayId,Long containerTypeId);
}
