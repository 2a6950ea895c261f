/*
 * Checks whether the standard templates count as updated, and finds WebTemplateStdSec rows by
 * section name.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.WebTemplateStdSec;

import java.util.List;

public interface WebTemplateStdSecDAO extends GenericDAO<WebTemplateStdSec, Long>
{
	boolean isStdWebTemplatesUpdated();
	
	public List<WebTemplateStdSec> findByWebTemplateSecName(String webTemplateStdSecName);
}
