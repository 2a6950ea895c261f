/*
 * Declares the CarrierLanguage data-access contract, adding a lookup of a carrier's default
 * languages from the session context.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.CarrierLanguage;

import java.util.List;

/**
 * The Interface CarrierLanguageDAO.
 * 
 */
public interface CarrierLanguageDAO extends GenericDAO<CarrierLanguage, Long> {

	List<CarrierLanguage> getDefaultLanguages(SessionContext sc);

}
