/*
 * Hibernate DAO for ImageUsage entities keyed by Long; it declares no members, so all behavior
 * comes from GenericHibernateDAOImpl.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ImageUsage;

public class ImageUsageDAOImpl extends GenericHibernateDAOImpl<ImageUsage, Long> implements ImageUsageDAO {

	

}
