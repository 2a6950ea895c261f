/*
 * Declares data access for SimpleLabelData entities, plus a fetch of the label data for a set of
 * flight schedule daily product IDs.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.SimpleLabelData;

import java.util.List;

/**
 * The Interface SimpleLabelDataDAO.
 * 
 */
public interface SimpleLabelDataDAO extends GenericDAO<SimpleLabelData, Long> {

	List<SimpleLabelData> getLabelData (SessionContext sc, Long[] flightScheduleDailyProductIds);

}
