package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.LabelField;

import java.util.List;

/**
 * @brief This interface is to implemented operations for LabelField domain
 *        entity.
 */
public interface LabelFieldDAO extends GenericDAO<LabelField, Long> {

	/**
	 * Retrieves the label fields of the given label group from database
	 * 
	 * @param sc
	 *            contains login information {@link SessionContext}
	 * @param labelGroup
	 *            the label group
	 * @return labelFieldList {@link List}
	 */
	List<LabelField> getLabelFieldByLabelGroup(SessionContext sc,
			String labelGroup);
}
