/*
 * Declares data access for container language-support rows, each list read or delete keyed by a
 * container id and taking a session context, with inserts given as a list of rows.
 */
package com.evromex.gp.business.languagesupport.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerLanguageSupport;

import java.util.List;

public interface ContainerLanguageSupportDAO extends
		GenericDAO<ContainerLanguageSupport, Long> {

	public List<ContainerLanguageSupport> fetchContainerLanguagesByContainerId(
			SessionContext sessionContext, Long entityId);
	
	/**
	 * Narrows the container lookup to one language id as well.
	 */
	public List<ContainerLanguageSupport> fetchContainerLanguagesByContainerIdandLanguageId(
			SessionContext sessionContext, Long entityId,Long languageId);

	public void insertLanguages(SessionContext sc,
			List<ContainerLanguageSupport> languages);

	public void deleteLanguagesByContainerId(SessionContext sessionContext,
			Long entityId);

}
