/*
 * Hibernate implementation of the two note dictionary lookups. One runs an HQL query on the
 * current session, and the other runs a Criteria query limited to the session's carrier.
 */
package com.evromex.gp.business.noteslibrary.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.NoteDictionary;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.DataAccessException;

public class NotesDictionaryDAOImpl extends GenericHibernateDAOImpl<NoteDictionary, Long> implements NotesDictionaryDAO{

	@SuppressWarnings("unchecked")
	@Override
	public List<NoteDictionary> findByCode(SessionContext sessionContext, String code)
			throws DataAccessException {
		// The match ignores case because both the stored code and the parameter are upper-cased.
		// Unlike findNoteDictionary, no carrier restriction is applied here. A null code throws
		// NullPointerException at toUpperCase.
		String queryString = "from NoteDictionary noteDictionary where (UPPER(noteDictionary.noteDictionaryCode)) = :code";
		return  getSessionFactory().getCurrentSession().createQuery(queryString).setParameter("code", code.toUpperCase()).list();
	}

	@Override
	public NoteDictionary findNoteDictionary(SessionContext sessionContext, String noteDictionaryCode, Long noteTypeId) throws DataAccessException {
        Session session = getSession();
        Criteria crit = session.createCriteria(NoteDictionary.class);
        // All three restrictions must match. uniqueResult returns null when no row matches and
        // throws when more than one row does.
        crit.add(Restrictions.eq("carrierId", sessionContext.getCarrierId()));
        crit.add(Restrictions.eq("noteDictionaryCode", noteDictionaryCode));
        crit.add(Restrictions.eq("noteType.id", noteTypeId));
        return (NoteDictionary)crit.uniqueResult();        
    }
	
}
