/*
 * Declares data access for LabelConfigurationSetting entities, plus a lookup of one setting by
 * label template ID.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.core.dao.GenericDAO;
import com.evromex.gp.domain.LabelConfigurationSetting;

public interface LabelConfigurationSettingDAO extends GenericDAO<LabelConfigurationSetting, Long> {

	public LabelConfigurationSetting getLabelConfigurationSetting(Long templateId);
}
