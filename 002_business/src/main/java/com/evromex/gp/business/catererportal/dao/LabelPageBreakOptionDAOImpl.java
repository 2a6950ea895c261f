/*
 * Gives LabelPageBreakOption entities Hibernate data access through the inherited generic
 * implementation alone.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.LabelPageBreakOption;

public class LabelPageBreakOptionDAOImpl extends GenericHibernateDAOImpl<LabelPageBreakOption, Long>
	implements LabelPageBreakOptionDAO {

}
