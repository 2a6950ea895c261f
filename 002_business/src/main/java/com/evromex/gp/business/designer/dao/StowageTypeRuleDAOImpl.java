/*
 * Fetches StowageTypeRule records through Hibernate named queries keyed by the constants below.
 * The combined finder picks one of three queries according to which ids are non-null. Only queries
 * by stowage type alone also bind the session's carrier id. Results come straight from
 * query.list(), with no sorting or filtering here.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.StowageTypeRule;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

/**
 * StowageTypeRuleDAOImpl - DAO class for StowageTypeRule domain object 
 * 
 *
 */
public class StowageTypeRuleDAOImpl extends GenericHibernateDAOImpl<StowageTypeRule, Long> 
											implements StowageTypeRuleDAO {
	public static final String GET_LOADING_RULE_BY_STOWAGETYPE = "loadingRule.by.stowageType";
	public static final String GET_LOADING_RULE_BY_STOWAGETYPE_AND_CONTAINERTYPE = "loadingRule.by.stowageType.and.containerType";
	public static final String GET_LOADING_RULE_BY_CONTAINERTYPE = "loadingRule.by.containerType";
	public static final String GET_LOADING_RULE_BY_STOWAGETYPERULEID="loadingRule.by.id";
	
	/**
	 * findLoadingRulesForContainertypeAndStowagetype
	 * 
	 * @param sessionContext SessionContext for Jetway Current Carrier, Airport and UserID
	 * @param stowageTypeId
	 * @param containerTypeId
	 * @return List<StowageTypeRule>
	 */
	@SuppressWarnings("unchecked")
	public List<StowageTypeRule> findLoadingRulesForContainertypeAndStowagetype(SessionContext sessionContext, Long stowageTypeId, Long containerTypeId) {

		List<StowageTypeRule> stowageTypeRuleList = null;
		Query query = null;
		// Both ids given selects the joint query. Only containerTypeId selects the container-type
		// query. Only stowageTypeId selects the stowage-type query with the carrier id. For
		// example, stowageTypeId 7 with containerTypeId null takes the third branch.
		if (stowageTypeId != null && containerTypeId != null){
			query = getSession().getNamedQuery(GET_LOADING_RULE_BY_STOWAGETYPE_AND_CONTAINERTYPE);
			query.setLong("stowageTypeId", stowageTypeId);
			query.setLong("containerTypeId", containerTypeId);
		} else if ((stowageTypeId == null) && (containerTypeId != null)){
			query = getSession().getNamedQuery(GET_LOADING_RULE_BY_CONTAINERTYPE);
			query.setLong("containerTypeId", containerTypeId);
		} else if (stowageTypeId != null){
			query = getSession().getNamedQuery(GET_LOADING_RULE_BY_STOWAGETYPE);
			query.setLong("stowageTypeId", stowageTypeId);
			// Only this branch restricts by carrier; the other two queries bind no carrier id
			// here.
			query.setLong("carrierId", sessionContext.getCarrierId());
		}
		
		// When both ids are null, query stays unset and an empty list is returned without touching
		// the session.
		if (query == null){
			return new ArrayList<StowageTypeRule>();
		}
		stowageTypeRuleList = query.list();
		return stowageTypeRuleList;
	}
	
	/**
	 * findLoadingRulesForStowageType
	 * 
	 * @param sessionContext SessionContext for Jetway Current Carrier, Airport and UserID
	 * @param stowageTypeId
	 * @return List<StowageTypeRule>
	 */
	@SuppressWarnings("unchecked")
	public List<StowageTypeRule> findLoadingRulesForStowageType(SessionContext sessionContext, Long stowageTypeId) {

		List<StowageTypeRule> stowageTypeRuleList = null;
		Query query = null;
		query = getSession().getNamedQuery(GET_LOADING_RULE_BY_STOWAGETYPE);
		query.setLong("stowageTypeId", stowageTypeId);
		// This runs the same query as the stowage-type branch above, so sessionContext must be
		// non-null to supply its carrier id.
		query.setLong("carrierId", sessionContext.getCarrierId());
		stowageTypeRuleList = query.list();
		return stowageTypeRuleList;
	}
	/**
	 * Get Loading Rule List by StowageTypeRuleId
	 * 
	 * @param sessionContext 
	 * @param stowageTypeRuleId
	 * @return List<StowageTypeRule>
	 */
	@SuppressWarnings("unchecked")
	public List<StowageTypeRule>findLoadingRulesForStowageTypeRuleId(SessionContext sessionContext, Long stowageTypeRuleId) {

		List<StowageTypeRule> stowageTypeRuleList = null;
		Query query = null;
		query = getSession().getNamedQuery(GET_LOADING_RULE_BY_STOWAGETYPERULEID);
		// The query is keyed by rule id but returns a list, which is empty when no rule matches.
		query.setLong("stowageTypeRuleId", stowageTypeRuleId);
		
		stowageTypeRuleList = query.list();
		return stowageTypeRuleList;
	}
	
	
}
