/*
 * Implements image library data access through the Hibernate session from the generic DAO base,
 * using Criteria, HQL and a named query. Reads by entity and by code filter on the session's
 * carrier id, and saving stamps audit fields and the carrier from the session before writing.
 */
package com.evromex.gp.business.imagelibrary.dao;

import com.evromex.gp.business.imagelibrary.exception.ImageLibraryException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.ImageLibrary;
import com.evromex.gp.domain.ImageUsage;
import com.evromex.gp.domain.PartVrsnImageUsage;

import java.sql.Timestamp;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class ImageLibraryDAOImpl extends GenericHibernateDAOImpl<ImageLibrary, Long> implements ImageLibraryDAO {
	
	private static final String FIND_IMAGE_LIBRARY_BY_CODES = "imageLibrary.by.codes"; 
	
	@SuppressWarnings("unchecked")
	@Override
	public List<PartVrsnImageUsage> findImageUsage(SessionContext sc, long entityId) throws ImageLibraryException {
		Session session = getSession();
		// DEFAULT fetch mode leaves both associations on the fetch strategy set in the mapping.
		Criteria crit = session.createCriteria(PartVrsnImageUsage.class)
				.setFetchMode("imageType", FetchMode.DEFAULT)
				.setFetchMode("imageLibrary", FetchMode.DEFAULT);

		crit.add(Restrictions.eq("carrierId", sc.getCarrierId()));
		crit.add(Restrictions.eq("entityId", entityId));
		crit.addOrder(Order.asc("imageNo"));

		return crit.list();
	}

	@Override
	public Long saveImageUsage(SessionContext sc, ImageUsage imageUsage) throws ImageLibraryException {

		// One timestamp feeds both the created and updated dates so they match exactly; both are
		// set on every call, including when saveOrUpdate updates an existing row.
		Timestamp currentTimeStamp = DateUtil.getCurrentTimeStamp();

		imageUsage.setCreatedDate(currentTimeStamp);
		imageUsage.setUpdatedDate(currentTimeStamp);
		imageUsage.setCreatedByUserName(sc.getUserName());
		imageUsage.setUpdatedByUserName(sc.getUserName());
		imageUsage.setCarrierId(sc.getCarrierId());
		

		// Hibernate method of saving the image usage

		getSession().saveOrUpdate(imageUsage);
		// Flushing sends the insert or update now, so database errors surface inside this method
		// before the identifier is read back.
		getSession().flush();

		return (Long) getSession().getIdentifier(imageUsage);

	}

	@SuppressWarnings("unchecked")
	public List<ImageLibrary> findImageLibrary(SessionContext sc, long entityId) throws ImageLibraryException {
		Session session = getSession();
		// Returns libraries reached through their usages with the given entity id; with no
		// distinct, a library linked by several such usages appears once per usage.
		return session.createQuery("select imageLibrary from ImageLibrary imageLibrary " +
				"join imageLibrary.imageUsages imageUsages " +
				"where imageLibrary.id = imageUsages.imageLibrary.id " +
				"and imageUsages.entityId = :entityId").setParameter("entityId", entityId).list();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ImageLibrary> findImagesByIds(SessionContext sc, Long[] savedImagesIds) throws ImageLibraryException {
		Session session = getSession();
		Criteria crit = session.createCriteria(getPersistentClass()).add(Restrictions.in("id", savedImagesIds));
		return crit.list();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ImageLibrary> findImageLibraryByCode(final SessionContext sc, final String imageLibraryCodes) {
		// Null or empty input returns null, not an empty list. Otherwise the codes are split on
		// commas without trimming: "A,B" binds ["A","B"], while "A, B" binds " B" as the second
		// code.
		if (imageLibraryCodes != null && imageLibraryCodes.length() > 0) {
			String[] imageLibCodes = new String[0];
			imageLibCodes = (imageLibraryCodes != null)? imageLibraryCodes.split(","): imageLibCodes;
			Query query = getSession().getNamedQuery(FIND_IMAGE_LIBRARY_BY_CODES);
			query.setLong("carrierId", sc.getCarrierId());
			query.setParameterList("imageLibraryCodes", imageLibCodes);
			return query.list();

		}
		return null;
	}

}
