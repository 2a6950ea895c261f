/*
 * Implements ScratchPadService by passing every call, with its arguments unchanged, to an injected
 * ScratchPadManager. It returns the manager's result, or lets the manager's
 * GenericBusinessException propagate. Every operation reads the manager through
 * getScratchPadManager, so it must be wired through setScratchPadManager before any call runs.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.business.common.manager.ScratchPadManager;
import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ScratchPad;

import java.util.List;

public class ScratchPadServiceImpl extends AbstractService implements ScratchPadService {

	/**
	 * Set through setScratchPadManager; every operation throws a NullPointerException while it is
	 * still null.
	 */
	private ScratchPadManager scratchPadManager;
	
	public ScratchPadManager getScratchPadManager() {
		return scratchPadManager;
	}

	public void setScratchPadManager(ScratchPadManager scratchPadManager) {
		this.scratchPadManager = scratchPadManager;
	}
	
	
	@Override
	public InsertResponse insertIntoScratchPad(SessionContext sessionContext, ScratchPad[] scratchPads) throws GenericBusinessException {
	
		return getScratchPadManager().insertIntoScratchPad(sessionContext, scratchPads);
	}
	
	/**
	 * entityTypeCode goes to the manager unchanged.
	 */
	@Override
	public DeleteResponse deleteFromScratchPad(SessionContext sessionContext, Long[] scratchPadIds, String entityTypeCode) throws GenericBusinessException {
		DeleteResponse deleteResponse = new DeleteResponse();
		// The manager's response replaces the freshly built one, so callers always receive the
		// object the manager returned.
		deleteResponse = getScratchPadManager().deleteFromScratchPad(sessionContext, scratchPadIds, entityTypeCode);
		return deleteResponse;
		
	}

	@Override
	public List<GenericDomainObject> findScratchPadContents(SessionContext sessionContext, ScratchPad scratchPadContext)
			throws GenericBusinessException {
		return getScratchPadManager().findScratchPadContents(sessionContext, scratchPadContext);
	}

	@Override
	public DeleteResponse deleteFromScratchPad(SessionContext sessionContext, Long[] scratchPadItemIds, EntityType entityType, Long userId) throws GenericBusinessException {
		// Unlike the string-code overload, this one forwards an EntityType and a user id along
		// with the item ids.
		return getScratchPadManager().deleteFromScratchPad(sessionContext, scratchPadItemIds, entityType, userId);
	}

}
