/*
 * Gives LabelSortingOption entities Hibernate data access through the inherited generic
 * implementation alone.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.LabelSortingOption;

public class LabelSortingOptionDAOImpl extends GenericHibernateDAOImpl<LabelSortingOption, Long> implements LabelSortingOptionDAO {

}
