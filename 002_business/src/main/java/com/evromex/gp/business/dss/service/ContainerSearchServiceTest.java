/*
 * Tests the container search service. setUp builds a SessionContext for a fixed carrier and user
 * before each test. The single test searches containers effective from a fixed date and expects a
 * non-empty list. Spring injects the service through @Autowired, and the getter and setter let it
 * be replaced. The date helper logs a parse failure and returns null instead of throwing.
 */
package com.evromex.gp.business.dss.service;

import com.evromex.gp.business.dss.vo.ContainerSearchParamsVO;
import com.evromex.gp.business.dss.vo.ContainerSearchResultVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.service.GenericServiceTest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import junit.framework.Assert;

import org.apache.log4j.Logger;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ContainerSearchServiceTest extends GenericServiceTest {
	
	public final static Logger logger = Logger.getLogger(ContainerSearchServiceTest.class);
	
	@Autowired
	private ContainerSearchService containerSearchService;
	private SessionContext sessionContext = null;
	private Long carrierId = 0L;
	private String userName = null;
	
	/**
	 * Runs before each test, so every test starts with a fresh SessionContext rather than one
	 * changed by an earlier test.
	 */
	@Before
    public void setUp() {
        userName = "system";
        carrierId = 1189321014L;
        sessionContext = new SessionContext();
        sessionContext.setCarrierId(carrierId);
        sessionContext.setUserName(userName);
        sessionContext.setUserId(1L);
	}

	@Test
	public void searchContainers() throws Exception {
		// Every exception is logged and then rethrown. This test therefore fails for a search
		// error and for an empty or null result.
		try {
			ContainerSearchParamsVO containerSearchParamsVO = new ContainerSearchParamsVO();
			containerSearchParamsVO.setEffDate(getEffDate());
			// Only the effective date is set; every other search parameter keeps the default of
			// ContainerSearchParamsVO.
			List<ContainerSearchResultVO> list = getContainerSearchService().searchContainers(sessionContext, containerSearchParamsVO);
			Assert.assertNotNull(list);
			logger.info("searchContainers(), list.size()=" + list.size());
			logger.info("searchContainers() Data : " + list.toString());
			Assert.assertTrue(list.size() > 0);
		} catch (Exception exception) {
			logger.error("EXCEPTION in searchContainers(): " + exception.getMessage());
			exception.printStackTrace();
			throw exception;
		}
	}
	public ContainerSearchService getContainerSearchService() {
		return containerSearchService;
	}
	public void setContainerSearchService(
			ContainerSearchService containerSearchService) {
		this.containerSearchService = containerSearchService;
	}
	private Date getEffDate() throws ParseException {
		int year = 2000;
		int month = 1;
		int day = 1;
		// Month and day are not zero-padded, which gives "2000/1/1". The "yyyy/MM/dd" pattern
		// still parses it as January 1, because parsing ignores the count of pattern letters for
		// numbers set off by separators.
		String date = String.valueOf(year) + "/" + month + "/" + day;
		SimpleDateFormat formatter = null;
		Date utilDate = null;
		try {
			formatter = new SimpleDateFormat("yyyy/MM/dd");
			utilDate = formatter.parse(date);
			System.out.println("utilDate:" + utilDate);
		} catch (ParseException e) {
			System.out.println(e.toString());
			e.printStackTrace();
		}
		return utilDate;
	}
}
