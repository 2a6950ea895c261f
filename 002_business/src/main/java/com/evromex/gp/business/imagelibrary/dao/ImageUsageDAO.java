/*
 * Declares lookups, counts and deletes for image usage rows keyed by entity id, plus entity type
 * lookups by id or code. The single-row finders in the shown implementation return null when
 * nothing matches, and deleteImageUsageByEntityId takes its image type codes as one
 * comma-separated string.
 */
package com.evromex.gp.business.imagelibrary.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.ImageUsage;

import java.util.ArrayList;
import java.util.List;

public interface ImageUsageDAO extends GenericDAO<ImageUsage, Long> {

	List<ImageUsage> findImageUsage(SessionContext sc, ImageUsage imageUsage);
	
	public List<Long> findIMageUsageIds(SessionContext sc, Long entityId, Long entityTypeId);

	EntityType getEntityTypeById(Long id);

	EntityType findEntityTypeCode(SessionContext sessionContext, String code);

	ImageUsage findImageUsageByEntityIdDefault(SessionContext sc, long entityId, long entityTypeId);

	List<ImageUsage> findPartImageUsageByEntityId(SessionContext sc, long entityId);
	
	/**
	 * The implementation returns 0 when its query yields no rows.
	 */
	public int findMaxImageNoByEntityId(SessionContext sc, long entityId);

	/**
	 * Takes no session context, so the implementation counts across all carriers.
	 */
	int findImageUsageCountByEntityId(Long entityId);

	void deleteImageUsageByEntityId(SessionContext sc, Long entityId, String imageTypeCode) ;

	ArrayList<ImageUsage> findImageUsageByEntityId(SessionContext sc, long entityId);

	ArrayList<ImageUsage> fetchImageUsagesByEntityIdAndImgType(SessionContext sc, long entityId, String imageTypeCode);

	ImageUsage findPartImageUsgByDefaultOrCreatedDate(SessionContext sc, Long entityId);

	ImageUsage findICEImageByEntityId(SessionContext sc, Long entityId);

	public List<Long> findIMageUsageIdsByImageType(SessionContext sc, Long entityId, Long imageTypeId);
}
