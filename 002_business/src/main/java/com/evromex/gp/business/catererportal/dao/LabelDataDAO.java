package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.LabelData;

/**
 * The Interface LabelDataDAO. Data access for LabelData entities.
 * 
 */
public interface LabelDataDAO extends GenericDAO<LabelData, Long>{

}
