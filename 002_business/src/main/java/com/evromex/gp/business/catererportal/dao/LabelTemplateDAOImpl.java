package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerTypeLabelTemplate;
import com.evromex.gp.domain.LabelTemplate;

import java.util.List;

import org.hibernate.Query;

/**
 * @brief This class is to implement data access operations for LabelTemplate domain
 *        entity.
 */
public class LabelTemplateDAOImpl extends
		GenericHibernateDAOImpl<LabelTemplate, Long> implements
		LabelTemplateDAO {

	/**
	 * Name of the mapped query; it must declare the labelTemplateId and carrierId parameters.
	 */
	public static final String ASSOCIATED_CONTAINERS = "associated.containers";

	/**
	 * Given a LabelTemplate id, it loads and returns a list of Container Type
	 * Label Templates for the carrier of the session.
	 * 
	 * @return list of {@link ContainerTypeLabelTemplate}
	 */
	@Override
	public List<ContainerTypeLabelTemplate> findContainerTypesForLabelTemplate(
			SessionContext sc, long labelTemplateId) {

		// Results are limited to the session carrier, so the same template id can give different
		// lists for different carriers.
		Query query = getSession().getNamedQuery(ASSOCIATED_CONTAINERS);
		query.setLong("labelTemplateId", labelTemplateId);
		query.setLong("carrierId", sc.getCarrierId());
		return query
				.list();

	}
}
