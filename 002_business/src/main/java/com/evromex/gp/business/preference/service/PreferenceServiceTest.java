/*
 * Integration test that loads the Spring test context, injects PreferenceService, and checks that
 * preferences can be found for one carrier. Because it extends
 * AbstractTransactionalJUnit4SpringContextTests, each test method runs inside a transaction that
 * Spring rolls back by default, so the test leaves no database changes behind.
 */
package com.evromex.gp.business.preference.service;

import com.evromex.gp.business.common.service.PreferenceService;
import com.evromex.gp.business.common.vo.Preference;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.exception.GenericBusinessException;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.AbstractTransactionalJUnit4SpringContextTests;

@ContextConfiguration(locations = { "classpath*:applicationContext-test.xml" })
public class PreferenceServiceTest extends
		AbstractTransactionalJUnit4SpringContextTests {

	public static final Logger logger = Logger
			.getLogger(PreferenceServiceTest.class);

	@Autowired
	private PreferenceService preferenceService;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	private SessionContext sessionContext;
	
	// Fixed carrier that scopes the lookup. The test passes only if the test database has
	// preferences stored for this carrier.
	private Long carrierId =new Long(1189321015L);
	
	// Runs before each test, so every test gets a fresh SessionContext carrying the carrier id.
	@Before
	public void setUp() {
		sessionContext = new SessionContext();
		sessionContext.setCarrierId(carrierId);
	}
	
	@Test
	public void findPreferencesTest() throws GenericBusinessException {
		
		Preference  preference  = preferenceService.findPreferences(sessionContext);
		
		Assert.assertTrue(preference != null);		
		// An empty map fails here, so a carrier with no stored preferences counts as a failure,
		// not as an empty result.
		Assert.assertFalse(preference.getPreferencesMap().size() == 0);		
	}

	@After
	public void tearDown() {
	}

	public PreferenceService getPreferenceService() {
		return preferenceService;
	}

	public void setPreferenceService(PreferenceService preferenceService) {
		this.preferenceService = preferenceService;
	}

	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

}
