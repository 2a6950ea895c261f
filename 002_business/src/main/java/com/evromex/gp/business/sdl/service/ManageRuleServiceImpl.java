/*
 * Implements ManageRuleService by forwarding every call, with its arguments unchanged, to an
 * SDLRuleManager. It returns the manager's result and lets the manager's exceptions propagate.
 * This class adds no validation or state of its own beyond the manager reference. The manager is
 * supplied through setSdlRuleManager and read through getSdlRuleManager on each call. It must
 * therefore be set before any service method runs, or the call fails with a NullPointerException.
 */
package com.evromex.gp.business.sdl.service;

import com.evromex.gp.business.sdl.exception.SDLException;
import com.evromex.gp.business.sdl.manager.SDLRuleManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.ContainerVrsn;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.SDLOP;
import com.evromex.gp.domain.SDLRule;
import com.evromex.gp.domain.StowageBay;

import java.util.Date;
import java.util.List;

public class ManageRuleServiceImpl extends AbstractService implements ManageRuleService
{
	/**
	 * Assigned only through the setter below; this class never creates it.
	 */
	private SDLRuleManager sdlRuleManager;

	@Override
	public InsertResponse insertRule(SessionContext context, List<SDLRule> sdlRule) throws SDLException
	{
		// The list is passed on as is, so an empty or null list is handled, or rejected, by the
		// manager.
		return getSdlRuleManager().insertRule(context, sdlRule);
	}

	@Override
	public InsertResponse insertSDLStowageBayRule(SessionContext context, SDLRule sdlRule) 
	throws SDLException
	{
		return getSdlRuleManager().insertSDLStowageBayRule(context, sdlRule);
	}

	@Override
	public UpdateResponse updateSDLStowageBayRule(SessionContext context,
			SDLRule sdlRule) throws SDLException
	{
		return getSdlRuleManager().updateSDLStowageBayRule(context, sdlRule);
	}

	@Override
	public DeleteResponse deleteSDLStowageBayRule(SessionContext context,
			Long[] sdlRuleIds) throws GenericBusinessException
	{
		return getSdlRuleManager().deleteSDLStowageBayRule(context, sdlRuleIds);
	}

	@Override
	public SDLRule getSDLRule(SessionContext context, Long sdlRuleId)
			throws SDLException
	{
		return getSdlRuleManager().getSDLRule(context, sdlRuleId);
	}

	@Override
	public List<GPPart> fetchContainers(SessionContext context,
			Long moduleId, Long aircraftLayoutId, Long galleyId, Long stowageBayId) throws SDLException
	{
		// The four ids keep the same order as in the interface, so the manager receives module,
		// layout, galley and stowage bay positionally.
		return getSdlRuleManager().fetchContainers(context, moduleId, aircraftLayoutId, 
				galleyId, stowageBayId);
	}

	@Override
	public DeleteResponse deleteSDLConatinerLevelRule(SessionContext context,
			Long[] sdlRuleIds) throws GenericBusinessException
	{
		// Like deleteSDLStowageBayRule, this declares GenericBusinessException, so callers of both
		// delete paths must catch the wider type.
		return getSdlRuleManager().deleteSDLConatinerLevelRule(context, sdlRuleIds);
	}

	@Override
	public Long findMaxSequence(SessionContext context, Long moduleId) throws SDLException
	{
		// The general-rule maximum; findContainerLevelMaxSequence below forwards to a separate
		// manager query for container-level rules.
		return getSdlRuleManager().findMaxSequence(context, moduleId);
	}

	@Override
	public Long findContainerLevelMaxSequence(SessionContext context, Long moduleId)
			throws SDLException
	{
		return getSdlRuleManager().findContainerLevelMaxSequence(context, moduleId);
	}

	@Override
	public UpdateResponse updateRule(SessionContext context,
			List<SDLRule> sdlRule) throws SDLException
	{
		return getSdlRuleManager().updateRule(context, sdlRule);
	}

	@Override
	public SDLOP findOperation(SessionContext context, String sdlOpCode)
			throws SDLException
	{
		return getSdlRuleManager().findOperation(context, sdlOpCode);
	}

	@Override
	public List<SDLRule> findAllContainerLevelRule(SessionContext context,
			Long moduleId) throws SDLException
	{
		return getSdlRuleManager().findAllContainerLevelRule(context, moduleId);
	}

	@Override
	public List<Galley> findGalleys(SessionContext context) throws SDLException {
		return  getSdlRuleManager().findGalleys(context);
	}

	@Override
	public List<StowageBay> findStowageBays(SessionContext context)
			throws SDLException {
		return  getSdlRuleManager().findStowageBays(context);
	}

	@Override
	public UpdateResponse mergeServiceModule(SessionContext context,
			Long targetModuleId, Long sourceModuleId) throws SDLException {
		// The target id is passed before the source id, the same order the manager method receives
		// them in.
		return  getSdlRuleManager().mergeServiceModule(context, targetModuleId, sourceModuleId);
	}

	@Override
	public InsertResponse insertContainerLevelRule(SessionContext context, List<SDLRule> rules) 
	throws SDLException
	{
		return getSdlRuleManager().insertContainerLevelRule(context, rules);
	}

	/**
	 * Every forwarding method calls this getter rather than reading the field, so a subclass that
	 * overrides it changes the manager used by all operations.
	 */
	public SDLRuleManager getSdlRuleManager() {
		return sdlRuleManager;
	}


	/**
	 * Setter injection point; the manager has to be in place before the service is first used.
	 */
	public void setSdlRuleManager(SDLRuleManager sdlRuleManager) {
		this.sdlRuleManager = sdlRuleManager;
	}

	@Override
	public ContainerVrsn findContainerLevelRules(SessionContext context,
			Long moduleId, Long targetGalleyId, 
    		Long targetSBId, Long targetContainerId,
			Date effDate) throws SDLException {
		// The effective date is forwarded as is; any date comparison happens in the manager.
		return getSdlRuleManager().findContainerLevelRules(context, moduleId, 
				targetGalleyId, targetSBId, targetContainerId, effDate);
	}

	@Override
	public InsertResponse dragAndDropAddContainerRuleFromILE(SessionContext context,
			Long targetModuleId, Long targetSBId) throws SDLException {
		// The interface calls the first id moduleId. Here it is named targetModuleId, but it
		// occupies the same position and reaches the manager unchanged.
		return getSdlRuleManager().dragAndDropAddContainerRuleFromILE(context, targetModuleId, targetSBId);
	}
}
