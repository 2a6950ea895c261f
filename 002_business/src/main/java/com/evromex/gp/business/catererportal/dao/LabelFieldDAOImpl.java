package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.LabelField;

import java.util.List;

import org.hibernate.Query;

/**
 * @brief This class is to implement data access operations for LabelField domain
 *        entity.
 */
public class LabelFieldDAOImpl extends GenericHibernateDAOImpl<LabelField, Long>
		implements LabelFieldDAO {

	/**
	 * Name of the mapped query; it must declare the labelGroup parameter bound below.
	 */
	public static final String FIND_LABEL_FIELD_BY_LABELGROUP = "labelfield.by.labelgroup";

	/**
	 * Retrieves the label fields of the given label group from database
	 * 
	 * @param sc
	 *            contains login information {@link SessionContext}
	 * @param labelGroup
	 *            the label group
	 * @return labelFieldList {@link List}
	 */
	@Override
	public List<LabelField> getLabelFieldByLabelGroup(SessionContext sc,
			String labelGroup) {
		Query query = this.getSession().getNamedQuery(
				FIND_LABEL_FIELD_BY_LABELGROUP);

		query.setString("labelGroup", labelGroup);

		// An unknown group gives an empty list rather than null.
		return query.list();
	}
}
