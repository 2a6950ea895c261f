/*
 * Runs four Hibernate named queries for container slot rules, each identified by a constant below
 * and bound with Long parameters by name. Three return mapped ContainerSlotRule entities, either
 * as a list or as a single result. The fourth returns numeric ids that arrive as BigDecimal and
 * are converted to Long before returning.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerSlotRule;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class ContainerSlotRuleDAOImpl extends GenericHibernateDAOImpl<ContainerSlotRule, Long> implements
		ContainerSlotRuleDAO {

	/**
	 * Names of the named queries; each must match a query registered in the Hibernate mapping, or
	 * getNamedQuery fails when the method runs.
	 */
	private static final String FIND_SLOTRULES_BY_CONTAINERSLOT_TYPE="slotRules.by.conSlotType";
	private static final String FIND_SLOTRULES_BY_CONTAINERTYPE="slotRules.by.conType";
	private static final String FIND_SLOTRULES_BY_CONTAINERTYPE_AND_SLOTTYPE="slotRules.by.conType.And.SlotType";
	private static final String FIND_SLOTRULE_FOR_CONTAINERTYPE_BY_SLOT_RULE="slot.rules.for.containertype.by.slotrule.id";

	/**
	 * Override findSlotRulesByContainerSlotType of ContainerSlotRuleDAO
	 * 
	 * @param sessionContext
	 * @param containerTypeSlotId
	 * @return List<ContainerSlotRule>
	 */
	@SuppressWarnings("unchecked")
	public List<ContainerSlotRule> findSlotRulesByContainerSlotType(SessionContext sessionContext, Long containerTypeSlotId){
		List<ContainerSlotRule> containerSlotRuleList = null;
		Query query = this.getSession().getNamedQuery(FIND_SLOTRULES_BY_CONTAINERSLOT_TYPE);
        // The bound name containerTypeSlotId must match the parameter name in the named query text
        // exactly.
        query.setLong("containerTypeSlotId", containerTypeSlotId);

        // The cast relies on query.list returning an ArrayList; any other List implementation
        // would throw ClassCastException here.
        containerSlotRuleList = (ArrayList<ContainerSlotRule>)query.list();
		
		return containerSlotRuleList;
	}
	
	/**
	 * Override findSlotRulesByContainerType of ContainerSlotRuleDAO
	 * @param sessionContext
	 * @param containerTypeId
	 * @return List<ContainerSlotRule>
	 */
	@SuppressWarnings("unchecked")
	public List<ContainerSlotRule> findSlotRulesByContainerType(SessionContext sessionContext , Long containerTypeId){
		List<ContainerSlotRule> containerSlotRuleList = null;
		Query query = this.getSession().getNamedQuery(FIND_SLOTRULES_BY_CONTAINERTYPE);
        query.setLong("containerTypeId", containerTypeId);

        containerSlotRuleList = (ArrayList<ContainerSlotRule>)query.list();
		return containerSlotRuleList;
	}
	
	/**
	 * Override findSlotRulesByContainerTypeAndSlotType of ContainerSlotRuleDAO
	 * 
	 * @param sessionContext
	 * @param containerTypeId
	 * @param containerTypeSlotId
	 * @return ContainerSlotRule
	 */
	public ContainerSlotRule findSlotRulesByContainerTypeAndSlotType(SessionContext sessionContext ,
			Long containerTypeId,
			Long containerTypeSlotId){
		ContainerSlotRule containerSlotRule = null;
		Query query = this.getSession().getNamedQuery(FIND_SLOTRULES_BY_CONTAINERTYPE_AND_SLOTTYPE);
        query.setLong("containerTypeId", containerTypeId);
        query.setLong("containerTypeSlotId", containerTypeSlotId);

        // uniqueResult yields null when no rule matches the pair and throws when several do, so
        // each container type and slot type pair must map to at most one rule.
        containerSlotRule = (ContainerSlotRule)query.uniqueResult();
			
		return containerSlotRule;
		
	}

	/**
	 * Override findContainerRulesForContainerTypeByContainerSlotRule of ContainerSlotRuleDAO
	 * 
	 * @param sessionContext
	 * @param containerslotRuleId
	 * @param containerContainerTypeId
	 * @return List<Long>
	 */
	public List<Long> findContainerRulesForContainerTypeByContainerSlotRule(SessionContext sessionContext ,
																			Long containerslotRuleId,
																			Long containerContainerTypeId){
		// This initial list is replaced by the query result below; only the Long list is returned.
		List<BigDecimal> containerSlotRuleBig = new ArrayList<BigDecimal>();
		List<Long> containerSlotRuleLong = new ArrayList<Long>();
		Query query = this.getSession().getNamedQuery(FIND_SLOTRULE_FOR_CONTAINERTYPE_BY_SLOT_RULE);
        query.setLong("containerTypeId", containerContainerTypeId);
        query.setLong("containerSlotRuleId", containerslotRuleId);

        // The rows must be BigDecimal values, as the loop below reads them that way; a row of
        // another type throws ClassCastException there, and a null row throws
        // NullPointerException.
        containerSlotRuleBig = query.list();
        
        // Converts each id with longValue and keeps the query's order, so BigDecimal 42 becomes
        // 42L; a fractional value is truncated, so 42.7 gives 42.
        for (BigDecimal id : containerSlotRuleBig) {
        	containerSlotRuleLong.add(id.longValue());
		}
		return containerSlotRuleLong;
		
	}
	
}
