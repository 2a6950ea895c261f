/*
 * Declares scratch pad lookups: content listings by kind of scratch pad, a single entry found by
 * entity id and entity type, and the entries for several entity ids of one type that belong to a
 * user.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ScratchPad;

import java.util.List;

public interface ScratchPadDAO extends GenericDAO<ScratchPad, Long>{

	public List<GenericDomainObject> getContainerScratchPadContents(
			SessionContext sessionContext, ScratchPad scratchPad);

	public List<GenericDomainObject> getStowageScratchPadContents();

	public List<GenericDomainObject> getProductScratchPadContents();
	
	public ScratchPad findByEntityIdAndEntityType(
			SessionContext sessionContext, Long entityId, EntityType entityType);
	
	public List<ScratchPad> findByEntityTypeandEntityIdAndUserId(
			SessionContext sessionContext, Long[] entityId, EntityType entityType, Long userId);

}
