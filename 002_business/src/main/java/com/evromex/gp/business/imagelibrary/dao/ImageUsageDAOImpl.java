/*
 * Implements image usage data access over the Hibernate session from the generic DAO base, mixing
 * Criteria, HQL strings and named queries. Apart from getEntityTypeById and
 * findImageUsageCountByEntityId, each public method filters by the session's carrier id. Deletion
 * loads the matching usages, removes each one and reads library and image data ids from those
 * loaded objects in the same loop, then bulk-deletes libraries and finally image data.
 */
package com.evromex.gp.business.imagelibrary.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.EntityType;
import com.evromex.gp.domain.ImageUsage;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class ImageUsageDAOImpl extends GenericHibernateDAOImpl<ImageUsage, Long> implements ImageUsageDAO {
	
	/**
	 * Property names used in Criteria and as named-query parameter names; ENTITY_TYPE_ID is a
	 * dotted path into the entityType association.
	 */
	private static final String ENTITY_ID = "entityId";
	private static final String ENTITY_TYPE = "entityType";
	private static final String ENTITY_TYPE_CODE = "entityTypeCode";
	private static final String ENTITY_TYPE_ID = "entityType.id";
	private static final String IMAGE_USAGE_IS_DEFAULT = "isDefault";
	/**
	 * Bound as the imageTypeCode parameter in ICE lookups and compared with each usage's image
	 * type code when deleting.
	 */
	private static final String ICE_ENTITY_TYPE = "CONTAINER(ICE)";
	private static final String PART_VRSN = "PARTVRSN";
	/**
	 * Names of Hibernate named queries looked up through the session.
	 */
	private static final String FIND_MAX_IMAGE_NO_BY_ENTITY_ID = "maxImageNo.by.entityId";
	private static final String FIND_IMAGEUSAGE_BY_PARTVRSN_ENTITYID = "imageUsage.by.partVrsn.EntityId";
	private static final String FIND_ICE_IMAGEUSAGE = "find.ice.imageUsage";
	private static final String FIND_IMAGEUSAGE_ENTITYID_IMAGETYPE = "imageUsage.by.EntityId.ImageType";

	/**
	 * Value matched against isDefault to pick an entity's default usage.
	 */
	private static final Long IS_DEFAULT = 1L;
	private static final String DELETE_IMAGES_BY_IDS = "delete.images.by.ids";
	private static final String DELETE_IMAGE_DATA_BY_IDS = "delete.imagedata.by.ids";

	@SuppressWarnings("unchecked")
	@Override
	public List<ImageUsage> findImageUsage(SessionContext sc, ImageUsage imageUsage) {
		Session session = getSession();
		Criteria crit = session.createCriteria(ImageUsage.class)
				.setFetchMode("imageType", FetchMode.DEFAULT)
				.setFetchMode("imageLibrary", FetchMode.DEFAULT)
				.setFetchMode("entityType", FetchMode.DEFAULT);

		crit.add(Restrictions.eq("carrierId", sc.getCarrierId()));
		crit.add(Restrictions.eq(ENTITY_ID, imageUsage.getEntityId()));
		crit.add(Restrictions.eq("entityType.id", imageUsage.getEntityType().getId()));

		return crit.list();
	}

	@SuppressWarnings("unchecked")
	@Override
	public ImageUsage findPartImageUsgByDefaultOrCreatedDate(SessionContext sc, Long entityId) {
		// A null id returns null before setLong, which would otherwise fail unboxing it.
		if (entityId == null) {
			return null;
		}
		ImageUsage imageUsage = null;
		List<ImageUsage> imageUsageList = null;
		Query query = getSession().getNamedQuery(FIND_IMAGEUSAGE_BY_PARTVRSN_ENTITYID);
		query.setLong(ENTITY_ID, entityId);
		query.setLong("carrierId", sc.getCarrierId());
		query.setString(ENTITY_TYPE_CODE, PART_VRSN);
		// Only the first row in the named query's order is fetched; an empty result leaves the
		// return value null.
		query.setMaxResults(1);
		imageUsageList = query.list();
		if (imageUsageList.size() > 0) {
			imageUsage = imageUsageList.get(0);
		}
		return imageUsage;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Long> findIMageUsageIds(SessionContext sc, Long entityId, Long entityTypeId) {
		Session session = getSession();
		List<Long> listIds = null;
		StringBuffer sb = new StringBuffer();
		sb.append("select id from ImageUsage where ");
		sb.append("CARRIER_ID = ");
		sb.append(sc.getCarrierId());
		sb.append("AND ENTITY_ID = ");
		sb.append(entityId);
		sb.append("AND ENTITY_TYPE_ID = ");
		sb.append(entityTypeId);
		listIds = session.createQuery(sb.toString()).list();
		return listIds;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Long> findIMageUsageIdsByImageType(SessionContext sc, Long entityId, Long imageTypeId) {
		Session session = getSession();
		List<Long> listIds = null;
		StringBuffer sb = new StringBuffer();
		sb.append("select id from ImageUsage where ");
		sb.append("CARRIER_ID = ");
		sb.append(sc.getCarrierId());
		sb.append("AND ENTITY_ID = ");
		sb.append(entityId);
		sb.append("AND IMAGE_TYPE_ID = ");
		sb.append(imageTypeId);
		listIds = session.createQuery(sb.toString()).list();
		return listIds;
	}

	@Override
	public EntityType getEntityTypeById(Long id) {
		// Session.get returns null when no entity type has this id; no carrier filter applies
		// here.
		return (EntityType) getSession().get(EntityType.class, id);
	}

	@Override
	public EntityType findEntityTypeCode(SessionContext sessionContext, String entityTypeCode) {
		Session session = getSession();
		Criteria crit = session.createCriteria(EntityType.class);
		crit.add(Restrictions.eq("carrierId", sessionContext.getCarrierId()));
		crit.add(Restrictions.eq(ENTITY_TYPE_CODE, entityTypeCode));
		// uniqueResult returns null for no match and throws if more than one entity type shares
		// the code within the carrier.
		return (EntityType) crit.uniqueResult();
	}

	@SuppressWarnings("unchecked")
	@Override
	public ImageUsage findImageUsageByEntityIdDefault(SessionContext sc, long entityId, long entityTypeId) {
		Session session = getSession();
		Criteria crit = session.createCriteria(ImageUsage.class);
		ImageUsage imageUsage = null;
		// Zero or negative ids skip the query and return null. Otherwise, when several rows are
		// flagged default for that entity and type, the first in list order is returned.
		if (entityId > 0) {
			crit.add(Restrictions.eq(ENTITY_ID, entityId));
			crit.add(Restrictions.eq(IMAGE_USAGE_IS_DEFAULT, IS_DEFAULT));
			crit.createAlias(ENTITY_TYPE, ENTITY_TYPE);
			crit.add(Restrictions.eq(ENTITY_TYPE_ID, entityTypeId));
			crit.add(Restrictions.eq("carrierId", sc.getCarrierId()));
			List<ImageUsage> list = crit.list();
			if (list.size() > 0) {
				imageUsage = (ImageUsage) crit.list().get(0);
			}
		}
		return imageUsage;
	}

	@SuppressWarnings("unchecked")
	public List<ImageUsage> findPartImageUsageByEntityId(SessionContext sc, long entityId) {
		Session session = getSession();
		Criteria criteria = session.createCriteria(ImageUsage.class);
		criteria.add(Restrictions.eq(ENTITY_ID, entityId));
		criteria.add(Restrictions.eq("carrierId", sc.getCarrierId()));
		// Restricted to entity type id 1 as well as entity and carrier, unlike
		// findImageUsageByEntityId, which returns usages of every entity type.
		criteria.add(Restrictions.eq(ENTITY_TYPE_ID, 1L));
		return criteria.list();
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<ImageUsage> findImageUsageByEntityId(SessionContext sc, long entityId) {
		Session session = getSession();
		Criteria criteria = session.createCriteria(ImageUsage.class);
		criteria.add(Restrictions.eq(ENTITY_ID, entityId));
		criteria.add(Restrictions.eq("carrierId", sc.getCarrierId()));
		return (ArrayList<ImageUsage>) criteria.list();
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<ImageUsage> fetchImageUsagesByEntityIdAndImgType(SessionContext sc, long entityId,
			String imageTypeCode) {
		ArrayList<ImageUsage> imageUsages = null;
		Query query = getSession().getNamedQuery(FIND_IMAGEUSAGE_ENTITYID_IMAGETYPE);
		query.setLong(ENTITY_ID, entityId);
		query.setLong("carrierId", sc.getCarrierId());
		query.setString("imageTypeCode", imageTypeCode);
		imageUsages = (ArrayList<ImageUsage>) query.list();
		return imageUsages;
	}

	/**
	 * Returns the first value the named query yields, cast to Integer, or 0 when the list is null
	 * or empty; a result of [5] gives 5, an empty result gives 0.
	 */
	public int findMaxImageNoByEntityId(SessionContext sc, long entityId) {
		Query query = getSession().getNamedQuery(FIND_MAX_IMAGE_NO_BY_ENTITY_ID);
		query.setLong(ENTITY_ID, entityId);
		query.setLong("carrierId", sc.getCarrierId());

		@SuppressWarnings("rawtypes")
		List list = query.list();

		Integer maxImageNo = 0;
		if ((list != null) && (list.size() > 0)) {
			maxImageNo = (Integer) list.get(0);
		}
		return maxImageNo;
	}

	/**
	 * The count is not limited by carrier; entityId must be non-null because longValue is called
	 * on it, and the Long count is narrowed to int.
	 */
	public int findImageUsageCountByEntityId(Long entityId) {
		return ((Long) getSession().createQuery("select count(*) from ImageUsage where entityId = :entityId")
				.setParameter(ENTITY_ID, entityId.longValue()).iterate().next()).intValue();
	}

	@SuppressWarnings("unchecked")
	@Override
	public ImageUsage findICEImageByEntityId(SessionContext sc, Long entityId) {
		ImageUsage imageUsage = null;
		// Runs with the ICE image type code and returns the first match, or null when there is
		// none.
		Query query = getSession().getNamedQuery(FIND_ICE_IMAGEUSAGE);
		query.setLong(ENTITY_ID, entityId);
		query.setLong("carrierId", sc.getCarrierId());
		query.setString("imageTypeCode", ICE_ENTITY_TYPE);
		List<ImageUsage> list = query.list();
		if (list != null && list.size() > 0) {
			imageUsage = list.get(0);
		}
		return imageUsage;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void deleteImageUsageByEntityId(SessionContext sc, final Long entityId, final String imageTypeCodes) {

		String[] imagecodes = new String[0];
		imagecodes = (imageTypeCodes != null) ? imageTypeCodes.split(",") : imagecodes;
		List<ImageUsage> imageUsageList = null;
		if (entityId != null && imageTypeCodes != null) {
			Query query = getSession().getNamedQuery(FIND_ICE_IMAGEUSAGE);
			query.setLong(ENTITY_ID, entityId);
			query.setLong("carrierId", sc.getCarrierId());
			query.setParameterList("imageTypeCode", imagecodes);
			imageUsageList = query.list();
		}

		List<Long> imageIds = new ArrayList<Long>();
		List<Long> imgDataIds = new ArrayList<Long>();
		if (imageUsageList != null) {
			// Every matched usage row is deleted whatever its type; a usage of another image type
			// leaves its library and data rows in place.
			for (ImageUsage imageUsage : imageUsageList) {
				delete(imageUsage.getId());
				// for ICE images, collects the image library and image data ids to delete afterwards
				if (imageUsage.getImageType().getImageTypeCode().equals(ICE_ENTITY_TYPE)) {
					imageIds.add(imageUsage.getImageLibrary().getId());
					imgDataIds.add(imageUsage.getImageLibrary().getImageData().getId());
				}
			}
			// Libraries are bulk-deleted before image data, both after the usage deletes, and each
			// helper skips an empty list.
			deleteImageLibraryByIds(sc, imageIds);
			deleteImageDataByIds(sc, imgDataIds);
		}

	}

	/**
	 * Bulk HQL delete through a named query, which does not update ImageLibrary objects already
	 * loaded in the session; a null or empty list returns without running a statement.
	 */
	private void deleteImageLibraryByIds(SessionContext sc, List<Long> ids) {
		if (ids != null && ids.size() > 0) {
			Query deleteQuery = getSession().getNamedQuery(DELETE_IMAGES_BY_IDS);
			deleteQuery.setParameterList("deleteIds", ids);
			deleteQuery.executeUpdate();
		}
	}

	/**
	 * Same pattern for image data rows, keyed by the ids gathered from each ICE library's image
	 * data.
	 */
	private void deleteImageDataByIds(SessionContext sc, List<Long> ids) {
		if (ids != null && ids.size() > 0) {
			Query deleteQuery = getSession().getNamedQuery(DELETE_IMAGE_DATA_BY_IDS);
			deleteQuery.setParameterList("deleteIds", ids);
			deleteQuery.executeUpdate();
		}
	}

}
