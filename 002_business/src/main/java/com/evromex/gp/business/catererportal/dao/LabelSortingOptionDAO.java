/*
 * Declares data access for LabelSortingOption entities, keyed by Long, adding no methods.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.LabelSortingOption;

public interface LabelSortingOptionDAO extends GenericDAO<LabelSortingOption, Long> {

}
