/*
 * Declares data access for ModuleGalleyDrawing entities keyed by Long: one drawing by entity type
 * and id, a drawing id by module galley, and galley thumbnails for a module.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ModuleGalleyDrawing;

import java.util.List;

public interface ModuleGalleyDrawingDAO extends
		GenericDAO<ModuleGalleyDrawing, Long> {
	
	/**
	 * Looks the drawing up by entity type and entity id, and declares LoaderException.
	 */
	public ModuleGalleyDrawing findDrawingImage(SessionContext sessionContext,String entityType,Long entityId)throws LoaderException;

	/**
	 * Returns only the id as a boxed Long, not the entity.
	 */
	public Long findDrawingImageIdByModuleGalleyId(SessionContext sessionContext,Long moduleGalleyId);
	
	public List<ModuleGalleyDrawing> getGalleyThumbnailsByModuleId(SessionContext sessionContext, Long moduleId);
	
}
