/*
 * Declares data access for SDL rules and their operations. It covers fetching single rules by id
 * and operations by code, and listing a module's container-level or stowage-level rules. Those
 * lists can be narrowed by galley, stowage bay or part. It also reads sequence numbers that order
 * rules within a module. Only some methods declare SDLException, so implementations of the others
 * cannot throw that checked exception.
 */
package com.evromex.gp.business.sdl.dao;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.SDLOP;
import com.evromex.gp.domain.SDLRule;

import java.util.List;

public interface ManageRuleDAO extends GenericDAO<SDLRule, Long> {

	public SDLRule getSDLRule(SessionContext sessionContext, Long sdlRuleId);

	/**
	 * Container rules of a module, narrowed by galley and stowage bay.
	 */
	public List<SDLRule> fetchContainers(SessionContext sessionContext, Long moduleId, Long galleyId,Long stowageBayId)
			throws SDLException;

	public List<SDLRule> findAllContainerLevelRule(SessionContext sessionContext, Long moduleId)
			throws SDLException;

	/**
	 * Takes the rule's own id alongside the module and sequence number it is checked against.
	 */
	public List<SDLRule> findDuplicateSequence(SessionContext sessionContext, Long sdlRuleId, Long moduleId, Long sequenceNo)
			throws SDLException;

	public Long findSequence(SessionContext sessionContext, Long moduleId, Long loadingRuleSeq)
			throws SDLException;

	/**
	 * Returns a Long, so callers that unbox the result must handle a null value.
	 */
	public Long findMaxSequence(SessionContext sessionContext, Long moduleId)
			throws SDLException;

	public SDLOP findOperation(SessionContext sessionContext, String sdlOpCode) throws SDLException;

	public List<SDLRule> findStowagteAndContainerLevelRulesByModuleId(SessionContext sessionContext, Long moduleId)
			throws SDLException;

	public Long findContainerLevelMaxSequence(SessionContext sessionContext, Long moduleId)
			throws SDLException;

	/**
	 * The container-level counterpart of findOperation, also looked up by operation code.
	 */
	public SDLOP findContainerLevelOperation(SessionContext sessionContext, String sdlOpCode) throws SDLException;

	/**
	 * Narrows a module's container-level rules by galley, stowage bay and part id together.
	 */
	public List<SDLRule> findAllContainerLevelRulesByModuleIdAndGPPartId(SessionContext sessionContext, Long moduleId,
                                                                         Long galleyId, Long stowageBayId,
                                                                         Long gpPartId) throws SDLException;

	public List<SDLRule> findSdlRulesByStowageBayId(SessionContext sessionContext, Long sbId);
	
	public List<SDLRule> findStowageLevelRulesByModule(SessionContext sessionContext, Long moduleId, Long stowageBayId);

	/**
	 * Returns a single rule for a module and stowage bay, not a list.
	 */
	public SDLRule getAddContainerRule(SessionContext sessionContext, Long moduleId, Long stowageBayId);

	/**
	 * A third lookup of an operation by code, like findOperation but with no SDLException in its
	 * signature.
	 */
	public SDLOP getSDLOp(SessionContext sessionContext, String sdlOpCode);

	public List<SDLRule> findStowageLevelRulesByModuleId(SessionContext sessionContext, Long moduleId);

	public List<SDLRule> findSDLRulesByGPPartNo(SessionContext sessionContext, String gpPartNo);

	/**
	 * Returns only the ids of the rules that findSdlRulesByStowageBayId returns as entities.
	 */
	public List<Long> findSdlRuleIdsByStowageBayId(SessionContext sessionContext, Long sbId);

}
