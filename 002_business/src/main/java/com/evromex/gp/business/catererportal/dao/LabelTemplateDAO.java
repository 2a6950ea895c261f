package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.ContainerTypeLabelTemplate;
import com.evromex.gp.domain.LabelTemplate;

import java.util.List;

/**
 * @brief This interface is to implemented operations for LabelTemplate domain
 *        entity.
 */
public interface LabelTemplateDAO extends GenericDAO<LabelTemplate, Long> {

	/**
	 * Retrieves the container types associated with the given label template.
	 * 
	 * @param sc
	 *            contains login information {@link SessionContext}
	 * @param labelTemplateId
	 *            the label template id
	 * @return containerTypeLabelTemplateList {@link List}
	 */
	public List<ContainerTypeLabelTemplate> findContainerTypesForLabelTemplate(
			SessionContext sc, long labelTemplateId);

}
