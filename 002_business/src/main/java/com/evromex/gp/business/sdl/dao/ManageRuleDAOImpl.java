/*
 * Reads SDL rules, rule ids and SDLOP operations through named Hibernate queries. Each method
 * looks up its query by name on the current session, binds parameters and returns the result of
 * list() or uniqueResult(). Every query binds carrierId from the passed SessionContext, so results
 * stay within the caller's carrier. Several methods share one query and differ only in the fixed
 * sdlLevelNo or sdlOpType they bind (1 or 2). No state is kept between calls, and the sequence
 * lookups turn an empty result into 0 so callers get a number rather than null.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.SDLOP;
import com.evromex.gp.domain.SDLRule;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class ManageRuleDAOImpl extends GenericHibernateDAOImpl<SDLRule, Long> implements ManageRuleDAO {

	/**
	 * Name of a named query, not query text; it is public so other code can refer to the same
	 * name.
	 */
	public static final String FIND_SDL_RULES_BY_STOWAGE_BAY_ID = "findSDLRule.by.stowageBayId";
	/**
	 * Named-query key used by findSDLRulesByGPPartNo.
	 */
	private static final String FIND_SDL_RULES_BY_GPPARTCODE = "find.SDLRule.by.gpPartNo";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.evromex.gp.business.sdl.dao.ManageRuleDAO#getSDLRule(com.evromex.gp.core.SessionContext,
	 * java.lang.Long)
	 */
	@Override
	public SDLRule getSDLRule(SessionContext sessionContext, Long sdlRuleId) {
		SDLRule sdlRule = null;
		Query query = getSession().getNamedQuery("get.sdlRule.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		// Hibernate's setLong takes a primitive long, so the Long argument is unboxed and a null
		// sdlRuleId fails with a NullPointerException before the query runs. This holds for every
		// id bound the same way in this class.
		query.setLong("sdlRuleId", sdlRuleId);
		// Returns null when no rule with this id exists for the carrier, and throws if more than
		// one row matches.
		sdlRule = (SDLRule) query.uniqueResult();
		return sdlRule;
	}

	public String getKeyColumnValues(Long inEntityID[]) {
		return "";
	}

	@Override
	public List<SDLRule> fetchContainers(SessionContext sessionContext, Long moduleId, Long galleyId, Long stowageBayId)
			throws SDLException {
		List<SDLRule> sdlRuleList = new ArrayList<SDLRule>();
		// Binds the fixed operation code ADD_CONTAINER with sdlOpType 1. effDate is taken from
		// DateUtil.getDate() on each call and bound with setDate.
		Query query = getSession().getNamedQuery("get.containers.by.module.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("moduleId", moduleId);
		query.setLong("galleyId", galleyId);
		query.setLong("stowageBayId", stowageBayId);
		query.setLong("sdlOpType", 1);
		query.setDate("effDate", DateUtil.getDate());
		query.setString("sdlOpCode", "ADD_CONTAINER");
		sdlRuleList = query.list();
		return sdlRuleList;
	}

	@Override
	public List<SDLRule> findAllContainerLevelRule(SessionContext sessionContext, Long moduleId) throws SDLException {
		List<SDLRule> sdlRuleList = new ArrayList<SDLRule>();
		// Fixes sdlLevelNo to 2, the same value the other container-level lookups in this class
		// bind.
		Query query = getSession().getNamedQuery("get.containerlevel.rule.by.module.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("moduleId", moduleId);
		query.setLong("sdlLevelNo", 2);
		sdlRuleList = query.list();
		return sdlRuleList;
	}

	@Override
	public List<SDLRule> findAllContainerLevelRulesByModuleIdAndGPPartId(SessionContext sessionContext, Long moduleId,
			Long galleyId, Long stowageBayId, Long gpPartId) throws SDLException {

		List<SDLRule> sdlRuleList = new ArrayList<SDLRule>();
		// Uses the same level filter as findAllContainerLevelRule, narrowed by galley, stowage bay
		// and part id. All five ids must be non-null, since each is unboxed for setLong.
		Query query = getSession().getNamedQuery("get.containerlevel.rules.by.module.gppart.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("moduleId", moduleId);
		query.setLong("galleyId", galleyId);
		query.setLong("stowageBayId", stowageBayId);
		query.setLong("gpPartId", gpPartId);
		query.setLong("sdlLevelNo", 2);
		sdlRuleList = query.list();

		return sdlRuleList;

	}

	@Override
	@SuppressWarnings("unchecked")
	public List<SDLRule> findDuplicateSequence(SessionContext sessionContext, Long sdlRuleId, Long moduleId,
			Long sequenceNo) throws SDLException {
		List<SDLRule> sdlRuleList = new ArrayList<SDLRule>();
		// Looks in the module at sdlLevelNo 2 for the given sequence number, with the rule's own
		// id bound as well. An empty list means the query found nothing for that sequence.
		Query query = getSession().getNamedQuery("get.sequence.by.module.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("moduleId", moduleId);
		query.setLong("sdlRuleId", sdlRuleId);
		query.setLong("sdlLevelNo", 2);
		query.setLong("loadingRuleSeq", sequenceNo);
		sdlRuleList = query.list();
		return sdlRuleList;
	}

	@Override
	public Long findSequence(SessionContext sessionContext, Long moduleId, Long loadingRuleSeq) throws SDLException {
		// Uses sdlLevelNo 1. The query yields a single Long, and when no row matches, the null is
		// replaced by 0: a module with no rule at sequence 5 gives 0, not null. A second matching
		// row makes uniqueResult() throw.
		Query query = getSession().getNamedQuery("find.sequence");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("moduleId", moduleId);
		query.setLong("sdlLevelNo", 1);
		query.setLong("loadingRuleSeq", loadingRuleSeq);
		Long existingSequence = (Long) query.uniqueResult();
		if (existingSequence == null) {
			existingSequence = 0L;
		}
		return existingSequence;

	}

	@Override
	public Long findMaxSequence(SessionContext sessionContext, Long moduleId) throws SDLException {
		// Shares the named query find.maxSequence with findContainerLevelMaxSequence, which binds
		// sdlLevelNo 2 instead of 1. With no rules at that level the query yields null and the
		// method returns 0.
		Query query = getSession().getNamedQuery("find.maxSequence");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("moduleId", moduleId);
		query.setLong("sdlLevelNo", 1);
		Long maxSequence = (Long) query.uniqueResult();
		if (maxSequence == null) {
			maxSequence = 0L;
		}
		return maxSequence;

	}

	@Override
	public SDLOP findOperation(SessionContext sessionContext, String sdlOpCode) throws SDLException {
		// findOperation and findContainerLevelOperation run the same find.operation query and
		// differ only in sdlOpType: 1 here, 2 there. Either returns null when the code has no
		// operation of that type.
		Query query = getSession().getNamedQuery("find.operation");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("sdlOpCode", sdlOpCode);
		query.setLong("sdlOpType", 1);
		return (SDLOP) query.uniqueResult();

	}

	@Override
	public SDLOP findContainerLevelOperation(SessionContext sessionContext, String sdlOpCode) throws SDLException {

		Query query = getSession().getNamedQuery("find.operation");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setString("sdlOpCode", sdlOpCode);
		query.setLong("sdlOpType", 2);
		return (SDLOP) query.uniqueResult();
	}

	@Override
	public List<SDLRule> findStowagteAndContainerLevelRulesByModuleId(SessionContext sessionContext, Long moduleId)
			throws SDLException {

		List<SDLRule> sdlRuleList = new ArrayList<SDLRule>();
		// Binds only carrier and module, with no level filter, unlike the single-level lookups.
		Query query = getSession().getNamedQuery("find.Stowage.containerlevel.rules.by.module.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("moduleId", moduleId);
		sdlRuleList = query.list();
		return sdlRuleList;

	}

	@Override
	public List<SDLRule> findStowageLevelRulesByModuleId(SessionContext sessionContext, Long moduleId) {
		List<SDLRule> sdlRuleList = new ArrayList<SDLRule>();
		// Binds sdlLevelNo 1, the value findSequence and findMaxSequence also use.
		Query query = getSession().getNamedQuery("find.stowagLevel.rules.by.module.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("moduleId", moduleId);
		query.setLong("sdlLevelNo", 1);
		sdlRuleList = query.list();
		return sdlRuleList;

	}

	@Override
	public Long findContainerLevelMaxSequence(SessionContext sessionContext, Long moduleId) throws SDLException {
		Query query = getSession().getNamedQuery("find.maxSequence");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("moduleId", moduleId);
		query.setLong("sdlLevelNo", 2);
		// As in findMaxSequence, the null from an empty result becomes 0.
		Long maxSequence = (Long) query.uniqueResult();
		if (maxSequence == null) {
			maxSequence = 0L;
		}
		return maxSequence;
	}

	@Override
	public List<SDLRule> findSdlRulesByStowageBayId(SessionContext sessionContext, Long stowageBayId) {

		// Filters by stowage bay alone, with no module or level parameter.
		Query query = getSession().getNamedQuery(FIND_SDL_RULES_BY_STOWAGE_BAY_ID);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("stowageBayId", stowageBayId);
		return query.list();
	}

	@Override
	public List<SDLRule> findStowageLevelRulesByModule(SessionContext sessionContext, Long moduleId, Long stowageBayId) {
		// Adds stowageBayId to the module and sdlLevelNo 1 filter used by
		// findStowageLevelRulesByModuleId.
		Query query = getSession().getNamedQuery("find.stowageLevel.Rules.by.moduleId.stowageId");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("moduleId", moduleId);
		query.setLong("stowageBayId", stowageBayId);
		query.setLong("sdlLevelNo", 1);
		return query.list();

	}

	@Override
	public SDLRule getAddContainerRule(SessionContext sessionContext, Long moduleId, Long stowageBayId) {

		List<SDLRule> addContainerRuleList = null;
		SDLRule recentAddRule = null;
		// Only the first row is kept, so which rule comes back depends on the ordering the named
		// query defines. An empty result leaves null.
		Query query = getSession().getNamedQuery("find.stowageLevel.Rules.by.moduleId.stowageBayId.op");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("moduleId", moduleId);
		query.setLong("stowageBayId", stowageBayId);
		query.setLong("sdlLevelNo", 1);
		query.setString("sdlOpCode", "ADD_CONTAINER");
		addContainerRuleList = query.list();
		if (addContainerRuleList != null && addContainerRuleList.size() > 0) {
			recentAddRule = addContainerRuleList.get(0);
		}
		return recentAddRule;

	}

	/**
	 * Method that returns the SDLOP to which the provided SDLOP Code is associated
	 * 
	 * @param sc
	 * @param sdlOpCode
	 * @return
	 */
	public SDLOP getSDLOp(SessionContext sc, String sdlOpCode) {
		// Unlike findOperation, binds no sdlOpType and runs a different named query. It returns
		// null when nothing matches, and more than one match makes uniqueResult() throw.
		Query query = getSession().getNamedQuery("find.SDLOp.by.operationCode");
		query.setLong("carrierId", sc.getCarrierId());
		query.setString("sdlOpCode", sdlOpCode);
		return (SDLOP) query.uniqueResult();
	}

	public List<SDLRule> findSDLRulesByGPPartNo(SessionContext sc, String gpPartNo) {
		// The part number is bound as a string, unlike the id-based lookups.
		Query query = getSession().getNamedQuery(FIND_SDL_RULES_BY_GPPARTCODE);
		query.setLong("carrierId", sc.getCarrierId());
		query.setString("gpPartNo", gpPartNo);
		return query.list();
	}

	public List<Long> findSdlRuleIdsByStowageBayId(SessionContext session, Long stowageBayId) {
		// The parameter named session is the SessionContext, not the Hibernate session from
		// getSession(). The query returns rule ids rather than SDLRule entities.
		Query query = getSession().getNamedQuery("find.sdl.rule.id.by.stowage.bay.id");
		query.setLong("carrierId", session.getCarrierId());
		query.setLong("stowageBayId", stowageBayId);

		return query.list();
	}
}
