/*
 * Declares data access for LabelPageBreakOption entities, keyed by Long, adding no methods.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.LabelPageBreakOption;

public interface LabelPageBreakOptionDAO extends GenericDAO<LabelPageBreakOption, Long> {

}
