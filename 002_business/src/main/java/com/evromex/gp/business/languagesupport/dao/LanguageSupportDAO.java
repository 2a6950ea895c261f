/*
 * Declares data access for part language-support rows: a list read and a delete keyed by a part
 * id, plus a list insert, each taking a session context.
 */
package com.evromex.gp.business.languagesupport.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.LanguageSupport;

import java.util.List;

public interface LanguageSupportDAO extends GenericDAO<LanguageSupport, Long> {

	public List<LanguageSupport> fetchPartLanguagesByPartId(
			SessionContext sessionContext, Long entityId);

	public void insertLanguages(SessionContext sc,
			List<LanguageSupport> languages);

	public void deleteLanguagesByPartId(SessionContext sessionContext,
			Long entityId);
}
