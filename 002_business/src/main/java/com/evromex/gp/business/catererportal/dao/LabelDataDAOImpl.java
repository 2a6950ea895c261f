package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.LabelData;

/**
 * The Class LabelDataDAOImpl. Data access for LabelData entities.
 * 
 */
public class LabelDataDAOImpl extends GenericHibernateDAOImpl<LabelData, Long>
		implements LabelDataDAO {
}
