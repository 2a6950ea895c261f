/*
 * Base for Spring-backed tests that loads five application-context files from the classpath. The
 * Spring base class runs each test in a transaction that is rolled back by default.
 */
package com.evromex.gp.core.service;

import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.AbstractTransactionalJUnit4SpringContextTests;

@ContextConfiguration(locations = { "classpath*:applicationContext-local.xml", "classpath*:applicationContext-aop.xml",
		"classpath*:applicationContext-dao.xml", "classpath*:applicationContext-service-component.xml",
		"classpath*:applicationContext-service.xml" })
public class GenericServiceTest extends AbstractTransactionalJUnit4SpringContextTests {

}
