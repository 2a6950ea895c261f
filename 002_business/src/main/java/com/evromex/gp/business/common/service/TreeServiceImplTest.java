/*
 * Runs a Spring-wired integration test that fetches the children of one static products node
 * through the injected TreeService and checks how many come back.
 */
package com.evromex.gp.business.common.service;

import com.evromex.gp.business.loader.vo.TreeVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.service.GenericServiceTest;

import java.util.List;

import junit.framework.Assert;

import org.apache.log4j.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.TestExecutionListeners;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.support.DependencyInjectionTestExecutionListener;

/**
 * Only the dependency-injection listener is registered, so the test context injects treeService
 * but adds no transaction handling around the test.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@TestExecutionListeners({DependencyInjectionTestExecutionListener.class})
public class TreeServiceImplTest extends GenericServiceTest {
	
public static final Logger logger = Logger.getLogger(TreeServiceImplTest.class);
	
	@Autowired
	private TreeService treeService;

	
	
	@Test
	public void getTree() throws Exception {
		SessionContext sessionContext = new SessionContext();
		sessionContext.setCarrierId(new Long(1));
		List<TreeVO> treeVOList = treeService.getTreeChildren(sessionContext, 1L, null, "LOADER_STATIC_PRODUCTS", null, null, null, null);
		// Expects exactly two children for node 1 under carrier 1, so the result depends on the
		// data behind the configured test context.
		Assert.assertTrue(treeVOList.size() == 2);
		

	}

}
