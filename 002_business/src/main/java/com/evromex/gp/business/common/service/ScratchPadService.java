/*
 * Declares the scratch pad operations: inserting an array of ScratchPad entries, finding the
 * contents that match a ScratchPad used as search criteria, and deleting items by id through two
 * overloads.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.core.DeleteResponse;
import com.evromex.gp.core.InsertResponse;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ScratchPad;

import java.util.List;

public interface ScratchPadService {
	
	public InsertResponse insertIntoScratchPad(SessionContext sessionContext, ScratchPad[] scratchPads) throws GenericBusinessException;
	/**
	 * Deletes the given item ids, with the entity type passed as a code string rather than as an
	 * EntityType.
	 */
	public DeleteResponse deleteFromScratchPad(SessionContext sessionContext, Long[] scratchPadItems, String entityTypeCode) throws GenericBusinessException;
	public List<GenericDomainObject> findScratchPadContents(SessionContext sessionContext, ScratchPad searchCriteria) throws GenericBusinessException;
	public DeleteResponse deleteFromScratchPad(SessionContext sessionContext, Long[] scratchPadItemIds, EntityType entityType, Long userId) throws GenericBusinessException;
	

}
