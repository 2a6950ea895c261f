/*
 * Finds a template's LabelConfigurationSetting by binding the ID to labelTemplateId in the named
 * query. It returns null when nothing matches, and uniqueResult throws if several rows match.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.LabelConfigurationSetting;

import org.hibernate.Query;

public class LabelConfigurationSettingDAOImpl  extends GenericHibernateDAOImpl<LabelConfigurationSetting, Long>
	implements LabelConfigurationSettingDAO {

	private static final String FETCH_LABELCONFIGURATIONSETTING_TEMPLATE_BY_ID="fetch.labelConfigurationSetting.by.template.id";
	
	@Override
	public LabelConfigurationSetting getLabelConfigurationSetting(Long templateId) {
		Query query = getSession().getNamedQuery(FETCH_LABELCONFIGURATIONSETTING_TEMPLATE_BY_ID);
		query.setLong("labelTemplateId", templateId);
	
		return (LabelConfigurationSetting)query.uniqueResult();
	}

}
