package com.evromex.gp.business.designer.dao;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.DrawingImage;

import java.util.List;

/**
 * Data access for drawing images, looked up by entity type and entity id.
 */
public interface DrawingImageDAO extends GenericDAO<DrawingImage, Long> {

    /**
     * Flags the galley so it is loaded afresh on the next request.
     */
    public void updateModuleGalleyForRefresh(SessionContext sessionContext,
            Long galleyId);

    /**
     * This method will search for a match with entityId and entityType passed.
     * To do this it will check against the criteria. If a match is
     * found the row will be returned. If a match is not found,an empty
     * DrawingImage object will be created with the entityId and entityType set.
     * 
     * @param sessionContext
     * @param entityType
     * @param entityId
     * @return DrawingImage
     * @throws DesignerException
     */
    public DrawingImage findDrawingImage(SessionContext sessionContext,
            String entityType, Long entityId) throws DesignerException;

    /**
     * Inserts all the given images in one JDBC batch.
     */
    public void batchInsertDrawingImage(SessionContext sessionContext,
            List<DrawingImage> drawingImages);

    /**
     * Deletes images of one entity type for the listed ids.
     */
    public void deleteDrawingImageByEntityIds(SessionContext sessionContext,
            String entityType, List<Long> entityIds);

}
