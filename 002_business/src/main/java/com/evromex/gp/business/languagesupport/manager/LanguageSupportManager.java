/*
 * Forwards part and container language-support requests unchanged to two DAOs, one for part rows
 * and one for container rows, without checking, merging or wrapping results. Every method reads
 * its DAO through the getter, so both DAOs must be set through the setters before use, or the call
 * throws NullPointerException. Insert calls only add rows and never remove existing ones, so
 * replacing the languages of a part or container needs the matching delete call first.
 */
package com.evromex.gp.business.languagesupport.manager;

import com.evromex.gp.business.languagesupport.dao.ContainerLanguageSupportDAO;
import com.evromex.gp.business.languagesupport.dao.LanguageSupportDAO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.manager.AbstractManager;
import com.evromex.gp.domain.ContainerLanguageSupport;
import com.evromex.gp.domain.LanguageSupport;

import java.util.List;

import org.apache.log4j.Logger;

public class LanguageSupportManager extends AbstractManager {

	/**
	 * Null until setLanguageSupportDAO is called; handles part rows only.
	 */
	private LanguageSupportDAO languageSupportDAO;
	/**
	 * Null until setContainerLanguageSupportDAO is called; handles container rows only.
	 */
	private ContainerLanguageSupportDAO containerLanguageSupportDAO;

	/**
	 * Package-private and not static, so each manager holds its own reference; no method here
	 * writes to it.
	 */
	Logger logger = Logger.getLogger(LanguageSupportManager.class);

	public List<LanguageSupport> fetchPartLanguagesByPartId(
			SessionContext sessionContext, Long entityId) {
		return getLanguageSupportDAO().fetchPartLanguagesByPartId(
				sessionContext, entityId);
	}

	public List<ContainerLanguageSupport> fetchContainerLanguagesByContainerId(
			SessionContext sessionContext, Long entityId) {
		return getContainerLanguageSupportDAO()
				.fetchContainerLanguagesByContainerId(sessionContext, entityId);
	}

	public void insertLanguages(SessionContext sc,
			List<LanguageSupport> languages) {
		getLanguageSupportDAO().insertLanguages(sc, languages);
	}

	public void insertContainerLanguages(SessionContext sc,
			List<ContainerLanguageSupport> languages) {
		// Container rows go to the container DAO, whereas insertLanguages writes part rows through
		// the other DAO.
		getContainerLanguageSupportDAO().insertLanguages(sc, languages);

	}

	public void deleteLanguagesByPartId(SessionContext sessionContext,
			Long entityId) {
		getLanguageSupportDAO().deleteLanguagesByPartId(sessionContext,
				entityId);
	}

	public void deleteContainerLanguagesByContainerId(
			SessionContext sessionContext, Long entityId) {
		getContainerLanguageSupportDAO().deleteLanguagesByContainerId(
				sessionContext, entityId);
	}

	public LanguageSupportDAO getLanguageSupportDAO() {
		return languageSupportDAO;
	}

	public void setLanguageSupportDAO(LanguageSupportDAO languageSupportDAO) {
		this.languageSupportDAO = languageSupportDAO;
	}

	public ContainerLanguageSupportDAO getContainerLanguageSupportDAO() {
		return containerLanguageSupportDAO;
	}

	public void setContainerLanguageSupportDAO(
			ContainerLanguageSupportDAO containerLanguageSupportDAO) {
		this.containerLanguageSupportDAO = containerLanguageSupportDAO;
	}

}
