/*
 * Runs Hibernate named queries that read and delete part language-support rows for one part id,
 * each binding the session's carrier id as well. Inserts loop over the list and call the inherited
 * insert once per row.
 */
package com.evromex.gp.business.languagesupport.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.LanguageSupport;

import java.util.List;

import org.hibernate.Query;

public class LanguageSupportDAOImpl extends
		GenericHibernateDAOImpl<LanguageSupport, Long> implements
		LanguageSupportDAO {

	@SuppressWarnings("unchecked")
	public List<LanguageSupport> fetchPartLanguagesByPartId(
			SessionContext sessionContext, Long entityId) {

		Query query = getSession().getNamedQuery(
				"find.languageSupport.by.part.id");
		query.setLong("entity_Id", entityId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		return query.list();
	}

	@Override
	public void deleteLanguagesByPartId(SessionContext sessionContext,
			Long entityId) {

		Query query = getSession().getNamedQuery(
				"delete.languageSupport.by.entityId");
		query.setLong("entity_Id", entityId);
		query.setLong("carrierId", sessionContext.getCarrierId());
		// The deleted row count is dropped, and entities already loaded in the session are not
		// refreshed by this bulk statement.
		query.executeUpdate();
	}

	@Override
	public void insertLanguages(SessionContext sc,
			List<LanguageSupport> languages) {
		// Rows are inserted in list order; an empty list inserts nothing.
		for (LanguageSupport lng : languages) {
			this.insert(sc, lng);
		}
	}

}
