/*
 * Looks up StowageBayRule rows through Hibernate named queries, whose query text is not in this
 * class and is referenced by the name constants below. Each finder opens a query on the current
 * session and binds its Long ids as named parameters. It then returns either the result list or a
 * single unique result. findContainerTypeByBayRuleId runs a rule lookup and then steps from the
 * rule to its ContainerType.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerType;
import com.evromex.gp.domain.StowageBayRule;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class StowageBayRuleDAOImpl extends GenericHibernateDAOImpl<StowageBayRule, Long> 
										implements StowageBayRuleDAO {

	/**
	 * Named-query keys. The parameter names bound in each finder must match the names declared in
	 * the mapped query, or Hibernate rejects the bind.
	 */
	public static final String GET_STOWAGERULE_BY_STOWAGEBAY = "stowageRule.by.stowageBay";
	public static final String FIND_STOWAGERULE_BY_ID = "find.stowageRule.by.id";

	public static final String STOWAGEBAYRULE_BY_STOWAGETYPERULE = "stowageBayRule.by.stowageTypeRule";
	public static final String STOWAGEBAYRULE_BY_CONTAINERTYPE = "stowageBayRule.by.containerType";
	public static final String CONTAINERTYPE_BY_BAYRULEID = "find.containertype.by.bayruleid";
	public static final String STOWAGEBAYRULE_BY_CTID_STOWiD= "find.by.ctid.stowageid";
	/**
	 * Get Stowage Rules for StowageBayId
	 * 
	 */
	@SuppressWarnings("unchecked")
	public List<StowageBayRule> findStowageRules(
			SessionContext sessionContext, Long stowageBayId) {
		List<StowageBayRule> stowageBayRuleList = null;
		Query query = getSession().getNamedQuery(GET_STOWAGERULE_BY_STOWAGEBAY);
		// setLong takes a primitive long, so a null id fails on unboxing before any query runs;
		// the same holds for every finder here.
		query.setLong("stowageBayId", stowageBayId);
		stowageBayRuleList = (ArrayList)query.list(); 
		return stowageBayRuleList;
	}

	public StowageBayRule findStowageRule(SessionContext sessionContext,
			Long stowageBayRuleId) {
		StowageBayRule stowageBayRule = null;
		Query query = getSession().getNamedQuery(FIND_STOWAGERULE_BY_ID);
		query.setLong("stowageBayRuleId", stowageBayRuleId);
		// uniqueResult yields null when no row matches and throws when more than one row comes
		// back.
		stowageBayRule = (StowageBayRule)query.uniqueResult(); 
		return stowageBayRule;
	}

	public List<StowageBayRule> findStowageBayRuleByBayTypeRule(
			SessionContext sessionContext, Long bayTypeRuleId) {
		List<StowageBayRule> stowageBayRuleList = null;
		Query query = getSession().getNamedQuery(STOWAGEBAYRULE_BY_STOWAGETYPERULE);
		// The id arrives as bayTypeRuleId but is bound under stowageTypeRuleId, the name the named
		// query expects.
		query.setLong("stowageTypeRuleId", bayTypeRuleId);
		stowageBayRuleList = (ArrayList)query.list(); 
		return stowageBayRuleList;
	}
	
	public List<StowageBayRule> findStowageBayRuleByContType(
			SessionContext sessionContext, Long containerTypeId) {
		List<StowageBayRule> stowageBayRuleList = null;
		Query query = getSession().getNamedQuery(STOWAGEBAYRULE_BY_CONTAINERTYPE);
		query.setLong("containerTypeId", containerTypeId);
		stowageBayRuleList = (ArrayList)query.list(); 
		return stowageBayRuleList;
	}
	
	public ContainerType findContainerTypeByBayRuleId(
			SessionContext sessionContext, Long stowageBayRuleId) {
		StowageBayRule stowageBayRule=null;
		ContainerType containerType= null;
		Query query = getSession().getNamedQuery(CONTAINERTYPE_BY_BAYRULEID);
		query.setLong("stowageBayRuleId", stowageBayRuleId);
		stowageBayRule = (StowageBayRule)query.uniqueResult(); 
		// A missing rule gives a null ContainerType rather than an exception.
		if(stowageBayRule != null){
			containerType=stowageBayRule.getContainerType();
			return containerType;
		}
		return containerType;
	}
	
	@SuppressWarnings("unchecked")
	public List<StowageBayRule> findStowageBayRuleByContainerTypeIdandStowageBayId(
			SessionContext sessionContext, Long stowageBayId, Long containerTypeId){
		
		// Both parameters are named, so the order of the two binds does not matter.
		Query query = getSession().getNamedQuery(STOWAGEBAYRULE_BY_CTID_STOWiD);
		query.setLong("containerTypeId", containerTypeId);
		query.setLong("stowageBayId", stowageBayId);
		return (List<StowageBayRule>)query.list(); 
	}
	
}
