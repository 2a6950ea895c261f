/*
 * Runs Hibernate named queries to read and delete container language-support rows for one
 * container id, and each query also binds the carrier id from the session context, so rows of
 * other carriers are neither returned nor removed. Inserts go row by row through the inherited
 * insert, which binds no carrier filter here.
 */
package com.evromex.gp.business.languagesupport.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerLanguageSupport;

import java.util.List;

import org.hibernate.Query;

public class ContainerLanguageSupportDAOImpl extends
		GenericHibernateDAOImpl<ContainerLanguageSupport, Long> implements
		ContainerLanguageSupportDAO {

	@SuppressWarnings("unchecked")
	public List<ContainerLanguageSupport> fetchContainerLanguagesByContainerId(
			SessionContext sessionContext, Long entityId) {

		Query query = getSession().getNamedQuery(
				"find.container.languageSupport.by.container.id");
		// setLong takes a primitive long, so a null entityId unboxes and throws
		// NullPointerException before the query runs; the same holds for every Long bound here.
		query.setLong("entity_Id", entityId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		return query.list();
	}
	
	public List<ContainerLanguageSupport> fetchContainerLanguagesByContainerIdandLanguageId(SessionContext sessionContext, Long entityId,Long languageId) {

		Query query = getSession().getNamedQuery(
				"find.container.lng.by.container.id.and.lng.id");
		query.setLong("entity_Id", entityId);
		query.setLong("lngId", languageId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		return query.list();
	}

	@Override
	public void deleteLanguagesByContainerId(SessionContext sessionContext,
			Long entityId) {

		Query query = getSession().getNamedQuery(
				"delete.container.languageSupport.by.entityId");
		query.setLong("entity_Id", entityId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		// A bulk executeUpdate works in the database directly; its returned row count is dropped,
		// and entities already loaded in the session are not changed by it.
		query.executeUpdate();
	}

	@Override
	public void insertLanguages(SessionContext sc,
			List<ContainerLanguageSupport> languages) {
		// Each row gets its own insert call in list order; an empty list does nothing and a null
		// list throws NullPointerException.
		for (ContainerLanguageSupport lng : languages) {
			this.insert(sc, lng);
		}
	}

}
