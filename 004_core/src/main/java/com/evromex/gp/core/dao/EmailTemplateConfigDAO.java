/*
 * DAO for EmailTemplateConfig with Long keys, extending the generic CRUD contract with lookups by
 * code, the linked carrier email config, and methods that gather email ids as a single String.
 * Each method takes the SessionContext first.
 */
package com.evromex.gp.core.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.CarrierEmailConfig;
import com.evromex.gp.domain.EmailTemplateConfig;

public interface EmailTemplateConfigDAO extends GenericDAO<EmailTemplateConfig, Long> {

	public EmailTemplateConfig findByEmailTemplateConfigCode(SessionContext sessionContext, String code);
	public String getEmailIdsForAccessProfiles(SessionContext sessionContext, String accessProfileCode);
	public String getUserEmail(SessionContext sessionContext);
	public String getEmailIdsForCaterersBasedOnStations(SessionContext sessionContext, String stationCode);
	
	public CarrierEmailConfig findCarrierEmailConfigByEmailTemplateConfigId(SessionContext sessionContext, Long id);

	public String getAllActiveGPUserEmailIds(SessionContext sessionContext);

	
}
