/*
 * Counts where a container version or a part is used, always for the carrier taken from the
 * SessionContext. The two list-returning methods call the stored procedure SP_USAGE_COUNT_CNTR
 * over a JDBC connection opened from the injected JdbcTemplate's DataSource. The only difference
 * between them is the flag passed as the third argument. The remaining query methods run a
 * Hibernate named query on the current session and reduce its first row to a long. The tab-based
 * methods pick one named query per tab name string, and every single-count method maps an empty
 * result or a null first value to 0L.
 */
package com.evromex.gp.business.containercatalog.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ContainerUsageProdView;
import com.evromex.gp.domain.GPPart;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Named queries are looked up by key at call time, so each key used here must be defined in the
 * Hibernate mapping and must declare the parameter names bound below.
 */
public class ContainerUsageProdViewDAOImpl extends GenericHibernateDAOImpl<ContainerUsageProdView, Long> implements ContainerUsageProdViewDAO {
	
	/**
	 * Keys of Hibernate named queries. getNamedQuery throws if a key is not defined in the session
	 * factory's mapping.
	 */
	private static final String USAGECOUNT_BY_CONTAINERID = "usageCount.by.containerVrsnId";
	private static final String USAGECOUNT_OF_CONTAINER_IN_MODULES = "usageCount.of.container.in.modules";
	private static final String USAGECOUNT_OF_CONTAINER_IN_CONTAINERS = "usageCount.of.container.in.containers";
	private static final String USAGECOUNT_BY_CONTAINERID_FROM_CP = "usageCount.by.containerVrsnId.fromCP";
	private static final String USAGECOUNT_OF_CONTAINER_IN_CONTAINERS_FROM_CP = "usageCount.of.container.in.containers.fromCP";
	private static final String USAGE_IN_PUBLISHED_APPROVED_PRODUCTS = "used.in.approved.published.Products";
	/**
	 * Set through setJdbcTemplate. Only its DataSource is used, to open the connection for the
	 * stored procedure calls. If it is not set, the NullPointerException is caught and both
	 * list-returning methods return null.
	 */
	private JdbcTemplate jdbcTemplate;

	/**
	 * Returns the five out parameters 4 to 8 of SP_USAGE_COUNT_CNTR, called with the flag 0, in
	 * the order prodCount, modCount, cntrCount, sdlCount, fssCount. If any step throws, the
	 * exception is only printed and null is returned, so callers must check for null before
	 * indexing into the list.
	 */
	public List<Long> fetchUsageCountByContainer(
			SessionContext sessionContext, Long containerVrsnId) {
		
		Connection jdbcConnection = null;
		CallableStatement callableStatement = null;

		// Stays null until every out parameter has been read, so a failure partway through yields
		// null and never a shorter list.
		List<Long> usageCountOfCntr = null;
		Long prodCount = 0L;
		Long modCount = 0L;
		Long cntrCount = 0L;
		// Third procedure argument. It is 0 here and 1 in fetchUsageCountByContainerFromCP, which
		// is the only difference between the two calls.
		Long isFromCP = 0L;
		Long sdlCount = 0L;
		Long fssCount = 0L;
		
		try{
			// The connection is taken straight from the DataSource rather than through a
			// JdbcTemplate callback, so the finally block below has to close it by hand.
			jdbcConnection = getJdbcTemplate().getDataSource().getConnection();
			// JDBC escape syntax. The eight placeholders are three inputs (carrier id, container
			// version id, flag) followed by five NUMERIC outputs, which are registered before
			// execute.
			callableStatement = jdbcConnection.prepareCall("{call SP_USAGE_COUNT_CNTR(?, ?, ?, ?, ?, ?, ?, ?)}");
			callableStatement.setLong(1, sessionContext.getCarrierId());
			// setLong takes a primitive, so a null containerVrsnId fails on unboxing with a
			// NullPointerException, which the catch turns into a null result.
			callableStatement.setLong(2, containerVrsnId);
			callableStatement.setLong(3, isFromCP);
			callableStatement.registerOutParameter(4, Types.NUMERIC);
			callableStatement.registerOutParameter(5, Types.NUMERIC);
			callableStatement.registerOutParameter(6, Types.NUMERIC);
			callableStatement.registerOutParameter(7, Types.NUMERIC);
			callableStatement.registerOutParameter(8, Types.NUMERIC);
			callableStatement.execute();
			
			// getLong returns 0 when an out parameter is SQL NULL, so a missing count is read as 0
			// and never as null.
			prodCount = callableStatement.getLong(4);
			modCount = callableStatement.getLong(5);
			cntrCount = callableStatement.getLong(6);
			sdlCount = callableStatement.getLong(7);
			fssCount = callableStatement.getLong(8);
			usageCountOfCntr = new ArrayList<Long>();
			usageCountOfCntr.add(prodCount);
			usageCountOfCntr.add(modCount);
			usageCountOfCntr.add(cntrCount);
			usageCountOfCntr.add(sdlCount);
			usageCountOfCntr.add(fssCount);
		}catch (Exception exception){
			exception.printStackTrace();
		} finally {
			// Runs on success and on failure alike. Each resource is closed only if it was opened,
			// and a close error is printed rather than thrown, so it does not change what the
			// method returns.
			try {
				if (callableStatement != null)
					callableStatement.close();
				if (jdbcConnection != null)
					jdbcConnection.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return usageCountOfCntr;
	}
	
	/**
	 * Binds the container version id and the current carrier id, then reads the first row as a
	 * BigDecimal. For example, a result of [3] gives 3L, while [] or [null] gives 0L. A first
	 * value of any type other than BigDecimal throws ClassCastException.
	 */
	@Override
	public Long fetchUsageCountOfCntrInModules(SessionContext sessionContext, 
			Long containerVrsnId) {
		
		Query query = getSession().getNamedQuery(USAGECOUNT_OF_CONTAINER_IN_MODULES);
		
		query.setLong("containerVrsnId", containerVrsnId);
		query.setLong("carrierId",sessionContext.getCarrierId());
		List count = query.list();
		
		if(count ==null || count.size()<=0)
			return 0L;
		if(count.get(0) != null)
			return ((BigDecimal)count.get(0)).longValue();
		else
			return 0L;
	}

	/**
	 * Same reduction as fetchUsageCountOfCntrInModules, but it runs the containers named query.
	 */
	@Override
	public Long fetchUsageCountOfCntrInContainers(SessionContext sessionContext, 
			Long containerVrsnId) {
		
		Query query = getSession().getNamedQuery(USAGECOUNT_OF_CONTAINER_IN_CONTAINERS);
		
		query.setLong("containerVrsnId", containerVrsnId);
		query.setLong("carrierId",sessionContext.getCarrierId());
		List count = query.list();
		if(count ==null || count.size()<=0)
			return 0L;
		if(count.get(0) != null)
			return ((BigDecimal)count.get(0)).longValue();
		else
			return 0L;
	}
	
	
	/**
	 * Identical to fetchUsageCountByContainer except that the flag argument is 1. The returned
	 * list has the same five-count order, and the method returns null on any failure.
	 */
	public List<Long> fetchUsageCountByContainerFromCP(
			SessionContext sessionContext, Long containerVrsnId) {
		
		Connection jdbcConnection = null;
		CallableStatement callableStatement = null;

		List<Long> usageCountOfCntr = null;
		Long prodCount = 0L;
		Long modCount = 0L;
		Long cntrCount = 0L;
		Long sdlCount = 0L;
		Long fssCount = 0L;
		Long isFromCP = 1L;
		
		try{
			jdbcConnection = getJdbcTemplate().getDataSource().getConnection();
			callableStatement = jdbcConnection.prepareCall("{call SP_USAGE_COUNT_CNTR(?, ?, ?, ?, ?, ?, ?, ?)}");
			callableStatement.setLong(1, sessionContext.getCarrierId());
			callableStatement.setLong(2, containerVrsnId);
			callableStatement.setLong(3, isFromCP);
			callableStatement.registerOutParameter(4, Types.NUMERIC);
			callableStatement.registerOutParameter(5, Types.NUMERIC);
			callableStatement.registerOutParameter(6, Types.NUMERIC);
			callableStatement.registerOutParameter(7, Types.NUMERIC);
			callableStatement.registerOutParameter(8, Types.NUMERIC);
			callableStatement.execute();
			
			prodCount = callableStatement.getLong(4);
			modCount = callableStatement.getLong(5);
			cntrCount = callableStatement.getLong(6);
			sdlCount = callableStatement.getLong(7);
			fssCount = callableStatement.getLong(8);
			usageCountOfCntr = new ArrayList<Long>();
			usageCountOfCntr.add(prodCount);
			usageCountOfCntr.add(modCount);
			usageCountOfCntr.add(cntrCount);
			usageCountOfCntr.add(sdlCount);
			usageCountOfCntr.add(fssCount);
		}catch (Exception exception){
			exception.printStackTrace();
		} finally {
			try {
				if (callableStatement != null)
					callableStatement.close();
				if (jdbcConnection != null)
					jdbcConnection.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return usageCountOfCntr;	
	}
	
	/**
	 * Same BigDecimal-to-long reduction as the other single-count methods, using the FROM_CP
	 * variant of the containers query.
	 */
	public Long fetchUsageCountOfCntrInContainersFromCP(SessionContext sessionContext,
			Long containerVrsnId) {
		
		Query query = getSession().getNamedQuery(USAGECOUNT_OF_CONTAINER_IN_CONTAINERS_FROM_CP);
		
		query.setLong("containerVrsnId", containerVrsnId);
		query.setLong("carrierId",sessionContext.getCarrierId());
		List count = query.list();
		if(count ==null || count.size()<=0)
			return 0L;
		if(count.get(0) != null)
			return ((BigDecimal)count.get(0)).longValue();
		else
			return 0L;
	}

	
	/**
	 * Returns null, not false, when containerVrsnId is null, so callers must test for null before
	 * unboxing. Otherwise it returns true exactly when the named query, filtered by the status
	 * strings PUBLISHED and APPROVED bound as parameters, returns at least one row. Only whether
	 * rows exist matters here, not how many there are.
	 */
	public Boolean isContainerUsedInPublishedApprovedProduct(
			SessionContext sessionContext, Long containerVrsnId) {

		boolean isUsed = false;
		List<ContainerUsageProdView> containerUsageProdViewList = null;
		// Checked before the query is built, because setLong would otherwise unbox the null id and
		// throw.
		if(containerVrsnId == null)
			return null;
		Query query = getSession().getNamedQuery(USAGE_IN_PUBLISHED_APPROVED_PRODUCTS);
		query.setString("published", "PUBLISHED");
		query.setString("approved", "APPROVED");
		query.setLong("carrierId",sessionContext.getCarrierId());
		query.setLong("containerVrsnId", containerVrsnId);
		containerUsageProdViewList = query.list();
		if(containerUsageProdViewList != null && containerUsageProdViewList.size()>0)
			isUsed = true;
		return isUsed;
	}

	/**
	 * Chooses one of four named queries by exact, case-sensitive tab name: productsTab,
	 * moduelsTab, cntrsTab or schedulesTab. Any other name runs no query and returns 0L, and a
	 * null tabName throws NullPointerException at the first equals call. For example, cntrsTab
	 * with a first row of 7 returns 7L.
	 */
	@Override
	public Long getUsageCountOfCntr(SessionContext sessionContext,
			Long containerVrsnId, String tabName) {

		List usageCount = null;
		Long usageCountOfCntr = 0L;

		if (tabName.equals("productsTab")) {

			Query query = getSession().getNamedQuery("get.usage.count.of.cntr.for.products.tab");
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setLong("containerVrsnId", containerVrsnId);
			usageCount = query.list();

		} else if (tabName.equals("moduelsTab")) {

			Query query = getSession().getNamedQuery("get.usage.count.of.cntr.for.modules.tab");
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setLong("containerVrsnId", containerVrsnId);
			usageCount = query.list();

		} else if (tabName.equals("cntrsTab")) {

			Query query = getSession().getNamedQuery("get.usage.count.of.cntr.for.containers.tab");
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setLong("containerVrsnId", containerVrsnId);
			usageCount = query.list();

		} else if (tabName.equals("schedulesTab")) {

			Query query = getSession().getNamedQuery("get.usage.count.of.cntr.for.schedule.tab");
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setLong("containerVrsnId", containerVrsnId);
			usageCount = query.list();
		}

		// The checks are ordered so that size is tested before get(0), and null is tested before
		// the cast. The value must be a BigDecimal.
		if (usageCount != null && usageCount.size() > 0 && usageCount.get(0) != null) {
			usageCountOfCntr = ((BigDecimal) usageCount.get(0)).longValue();
		}

		return usageCountOfCntr;

	}

	/**
	 * Mirrors getUsageCountOfCntr, but runs the cp variants of the four named queries. The same
	 * tab names, the same 0L for unknown tabs and the same BigDecimal conversion apply.
	 */
	@Override
	public Long getUsageCountOfCntrInCP(SessionContext sessionContext,
			Long containerVrsnId, String tabName) {

		List usageCount = null;
		Long usageCountOfCntr = 0L;

		if (tabName.equals("productsTab")) {

			Query query = getSession().getNamedQuery("get.usage.count.of.cntr.for.cp.products.tab");
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setLong("containerVrsnId", containerVrsnId);
			usageCount = query.list();

		} else if (tabName.equals("moduelsTab")) {

			Query query = getSession().getNamedQuery("get.usage.count.of.cntr.for.cp.modules.tab");
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setLong("containerVrsnId", containerVrsnId);
			usageCount = query.list();

		} else if (tabName.equals("cntrsTab")) {

			Query query = getSession().getNamedQuery("get.usage.count.of.cntr.for.cp.containers.tab");
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setLong("containerVrsnId", containerVrsnId);
			usageCount = query.list();

		} else if (tabName.equals("schedulesTab")) {

			Query query = getSession().getNamedQuery("get.usage.count.of.cntr.for.cp.schedule.tab");
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setLong("containerVrsnId", containerVrsnId);
			usageCount = query.list();
		}

		if (usageCount != null && usageCount.size() > 0 && usageCount.get(0) != null) {
			usageCountOfCntr = ((BigDecimal) usageCount.get(0)).longValue();
		}

		return usageCountOfCntr;
	}

	/**
	 * Counts usage of a part, keyed by gpPart.getId() bound as gpPartId. A null gpPart returns 0L
	 * without touching the session. It recognises five tabs, adding containerPartTab to the four
	 * container tabs, and unknown names return 0L.
	 */
	@Override
	public Long getUsageCountOfPart(SessionContext sessionContext, GPPart gpPart,
			String tabName) {

		List usageCount = null;
		Long usageCountOfPart = 0L;

		if (gpPart != null) {

			if (tabName.equals("productsTab")) {

				Query query = getSession().getNamedQuery("get.usage.count.of.part.for.products.tab");
				query.setLong("carrierId", sessionContext.getCarrierId());
				query.setLong("gpPartId", gpPart.getId());
				usageCount = query.list();

			} else if (tabName.equals("moduelsTab")) {

				Query query = getSession().getNamedQuery("get.usage.count.of.part.for.modules.tab");
				query.setLong("carrierId", sessionContext.getCarrierId());
				query.setLong("gpPartId", gpPart.getId());
				usageCount = query.list();

			} else if (tabName.equals("cntrsTab")) {

				Query query = getSession().getNamedQuery("get.usage.count.of.part.for.containers.tab");
				query.setLong("carrierId", sessionContext.getCarrierId());
				query.setLong("gpPartId", gpPart.getId());
				usageCount = query.list();

			} else if (tabName.equals("containerPartTab")) {

				Query query = getSession().getNamedQuery("get.usage.count.of.part.for.container.part.tab");
				query.setLong("carrierId", sessionContext.getCarrierId());
				query.setLong("gpPartId", gpPart.getId());
				usageCount = query.list();

			} else if (tabName.equals("schedulesTab")) {

				Query query = getSession().getNamedQuery("get.usage.count.of.part.for.schedule.tab");
				query.setLong("carrierId", sessionContext.getCarrierId());
				query.setLong("gpPartId", gpPart.getId());
				usageCount = query.list();
			}

			if (usageCount != null && usageCount.size() > 0 && usageCount.get(0) != null) {
				usageCountOfPart = ((BigDecimal) usageCount.get(0)).longValue();
			}
		}

		return usageCountOfPart;
	}

	/**
	 * Same as getUsageCountOfPart, but runs the cp variants of the five named queries.
	 */
	@Override
	public Long getUsageCountOfPartInCP(SessionContext sessionContext, GPPart gpPart,
			String tabName) {

		List usageCount = null;
		Long usageCountOfPart = 0L;

		if (gpPart != null) {

			if (tabName.equals("productsTab")) {

				Query query = getSession().getNamedQuery("get.usage.count.of.part.for.cp.products.tab");
				query.setLong("carrierId", sessionContext.getCarrierId());
				query.setLong("gpPartId", gpPart.getId());
				usageCount = query.list();

			} else if (tabName.equals("moduelsTab")) {

				Query query = getSession().getNamedQuery("get.usage.count.of.part.for.cp.modules.tab");
				query.setLong("carrierId", sessionContext.getCarrierId());
				query.setLong("gpPartId", gpPart.getId());
				usageCount = query.list();

			} else if (tabName.equals("cntrsTab")) {

				Query query = getSession().getNamedQuery("get.usage.count.of.part.for.cp.containers.tab");
				query.setLong("carrierId", sessionContext.getCarrierId());
				query.setLong("gpPartId", gpPart.getId());
				usageCount = query.list();

			} else if (tabName.equals("containerPartTab")) {

				Query query = getSession().getNamedQuery("get.usage.count.of.part.for.cp.container.part.tab");
				query.setLong("carrierId", sessionContext.getCarrierId());
				query.setLong("gpPartId", gpPart.getId());
				usageCount = query.list();

			} else if (tabName.equals("schedulesTab")) {

				Query query = getSession().getNamedQuery("get.usage.count.of.part.for.cp.schedule.tab");
				query.setLong("carrierId", sessionContext.getCarrierId());
				query.setLong("gpPartId", gpPart.getId());
				usageCount = query.list();
			}

			if (usageCount != null && usageCount.size() > 0 && usageCount.get(0) != null) {
				usageCountOfPart = ((BigDecimal) usageCount.get(0)).longValue();
			}
		}

		return usageCountOfPart;
	}

	/**
	 * Returns the injected template, or null before setJdbcTemplate has been called. Both stored
	 * procedure methods read it on every call.
	 */
	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
}
