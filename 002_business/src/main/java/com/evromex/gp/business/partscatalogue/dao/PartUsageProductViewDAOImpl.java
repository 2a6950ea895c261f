/*
 * Computes how widely a part is used, by two routes. The list methods open a JDBC connection from
 * the injected JdbcTemplate's data source and call the stored procedure SP_USAGE_COUNT_PART. That
 * procedure takes a carrier id, a part id and a 0/1 flag, and returns six numeric counts; the two
 * list methods differ only in the flag. The single-count methods run named Hibernate queries on
 * the current session and read the first row. setJdbcTemplate must be called before either list
 * method.
 */
package com.evromex.gp.business.partscatalogue.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.GPPart;
import com.evromex.gp.domain.PartUsageProductView;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.springframework.jdbc.core.JdbcTemplate;

public class PartUsageProductViewDAOImpl extends
		GenericHibernateDAOImpl<PartUsageProductView, Long> implements
		PartUsageProductViewDAO {

	private static final String USAGECOUNT_BY_GPPARTID = "fetch.part.usage.count";
	private static final String USAGECOUNT_OF_PART_IN_MODULES = "usageCount.of.part.in.modules";
	private static final String USAGECOUNT_OF_PART_IN_CONTAINERS = "usageCount.of.part.in.containers";
	private static final String USAGECOUNT_BY_GPPARTID_CAT_PORTAL = "fetch.part.usage.count.cat.portal";
	private static final String USAGECOUNT_OF_PART_IN_CONTAINERS_CP = "usageCount.of.part.in.containers.fromCP";
	/**
	 * The stored-procedure methods reach the data source only through this field.
	 */
	private JdbcTemplate jdbcTemplate;
	
	public List<Long> fetchUsageCountByPart(SessionContext sessionContext,GPPart part) {

		
		// A null part gives null here, whereas the single-count methods return 0 for a null part.
		if (part == null) {
			return null;
		}
		Connection jdbcConnection = null;
		CallableStatement callableStatement = null;
		List<Long> usageCountOfPart = null;
		Long prodCount = 0L;
		Long modCount = 0L;
		Long cntrCount = 0L;
		Long sdlCount = 0L;
		Long fssCount = 0L;
		Long cntrPartCount = 0L;
		// This is the third procedure argument: 0 here and 1 in fetchUsageCountByPartCatPortal;
		// the rest of the two methods is the same.
		Long isFromCP = 0L;
		try {
			// The connection comes straight from the data source rather than the Hibernate
			// session, which is why the finally block closes it.
			jdbcConnection = getJdbcTemplate().getDataSource().getConnection();
			callableStatement = jdbcConnection
					.prepareCall("{call SP_USAGE_COUNT_PART(?, ?, ?, ?, ?, ?, ?, ?, ?)}");
			// Inputs 1 to 3 are the carrier id, the part id and the flag. Unboxing a null carrier
			// id or part id throws, the catch below handles it, and the method returns null.
			callableStatement.setLong(1, sessionContext.getCarrierId()
					.longValue());
			callableStatement.setLong(2, part.getId());
			callableStatement.setLong(3, isFromCP);
			// Parameters 4 to 9 are the six outputs, registered as NUMERIC. getLong reads each one
			// and gives 0 for an SQL NULL.
			callableStatement.registerOutParameter(4, java.sql.Types.NUMERIC);
			callableStatement.registerOutParameter(5, java.sql.Types.NUMERIC);
			callableStatement.registerOutParameter(6, java.sql.Types.NUMERIC);
			callableStatement.registerOutParameter(7, java.sql.Types.NUMERIC);
			callableStatement.registerOutParameter(8, java.sql.Types.NUMERIC);
			callableStatement.registerOutParameter(9, java.sql.Types.NUMERIC);
			callableStatement.execute();

			prodCount = callableStatement.getLong(4);
			modCount = callableStatement.getLong(5);
			cntrCount = callableStatement.getLong(6);
			sdlCount = callableStatement.getLong(7);
			fssCount = callableStatement.getLong(8);
			cntrPartCount = callableStatement.getLong(9);
			// The list is built only after all six outputs are read, so index 0 holds parameter 4
			// through index 5 holding parameter 9. If any earlier step fails, the method returns
			// null.
			usageCountOfPart = new ArrayList<Long>();
			usageCountOfPart.add(prodCount);
			usageCountOfPart.add(modCount);
			usageCountOfPart.add(cntrCount);
			usageCountOfPart.add(sdlCount);
			usageCountOfPart.add(fssCount);
			usageCountOfPart.add(cntrPartCount);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The statement is closed before its connection, and a SQLException while closing is
			// printed, not rethrown.
			try {
				if (callableStatement != null) {
					callableStatement.close();
				}
				if (jdbcConnection != null) {
					jdbcConnection.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return usageCountOfPart;
	
	}
	/**
	 * Overrides the inherited getter so the procedure calls use the template injected through
	 * setJdbcTemplate.
	 */
	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Long usageCountOfPartInModules(SessionContext sessionContext,
			GPPart gpPart) {
		// A null part counts as zero usages rather than null.
		if (gpPart == null) {
			return 0L;
		}
		Query query = getSession().getNamedQuery(USAGECOUNT_OF_PART_IN_MODULES);
		query.setLong("gpPartId", gpPart.getId());
		query.setLong("carrierId", sessionContext.getCarrierId());
		List count = query.list();
		// Only the first row is read, cast to BigDecimal. An empty list or a null first value
		// gives 0, so a part found in no modules returns 0L.
		if (count != null && count.size() > 0 && count.get(0) != null) {
			return ((BigDecimal) count.get(0)).longValue();
		} else {
			return 0L;
		}

	}

	@SuppressWarnings("rawtypes")
	@Override
	public Long usageCountOfPartInContainers(SessionContext sessionContext,
			GPPart gpPart) {
		// This has the same shape as usageCountOfPartInModules and differs only in the named query
		// it runs.
		if (gpPart == null) {
			return 0L;
		}
		Query query = getSession().getNamedQuery(
				USAGECOUNT_OF_PART_IN_CONTAINERS);
		query.setLong("gpPartId", gpPart.getId());
		query.setLong("carrierId", sessionContext.getCarrierId());
		List count = query.list();
		if (count != null && count.size() > 0 && count.get(0) != null) {
			return ((BigDecimal) count.get(0)).longValue();
		} else {
			return 0L;
		}

	}
	
	/**
	 * This is identical to fetchUsageCountByPart except for the flag value in the third procedure
	 * argument.
	 */
	public List<Long> fetchUsageCountByPartCatPortal(SessionContext sessionContext,GPPart part) {

		
		if (part == null) {
			return null;
		}
		Connection jdbcConnection = null;
		CallableStatement callableStatement = null;
		List<Long> usageCountOfPart = null;
		Long prodCount = 0L;
		Long modCount = 0L;
		Long cntrCount = 0L;
		Long sdlCount = 0L;
		Long fssCount = 0L;
		Long cntrPartCount = 0L;
		// The flag is 1 instead of 0; what it changes lies inside the stored procedure.
		Long isFromCP = 1L;
		try {
			jdbcConnection = getJdbcTemplate().getDataSource().getConnection();
			callableStatement = jdbcConnection
					.prepareCall("{call SP_USAGE_COUNT_PART(?, ?, ?, ?, ?, ?, ?, ?, ?)}");
			callableStatement.setLong(1, sessionContext.getCarrierId()
					.longValue());
			callableStatement.setLong(2, part.getId());
			callableStatement.setLong(3, isFromCP);
			callableStatement.registerOutParameter(4, java.sql.Types.NUMERIC);
			callableStatement.registerOutParameter(5, java.sql.Types.NUMERIC);
			callableStatement.registerOutParameter(6, java.sql.Types.NUMERIC);
			callableStatement.registerOutParameter(7, java.sql.Types.NUMERIC);
			callableStatement.registerOutParameter(8, java.sql.Types.NUMERIC);
			callableStatement.registerOutParameter(9, java.sql.Types.NUMERIC);
			callableStatement.execute();

			prodCount = callableStatement.getLong(4);
			modCount = callableStatement.getLong(5);
			cntrCount = callableStatement.getLong(6);
			sdlCount = callableStatement.getLong(7);
			fssCount = callableStatement.getLong(8);
			cntrPartCount = callableStatement.getLong(9);
			usageCountOfPart = new ArrayList<Long>();
			usageCountOfPart.add(prodCount);
			usageCountOfPart.add(modCount);
			usageCountOfPart.add(cntrCount);
			usageCountOfPart.add(sdlCount);
			usageCountOfPart.add(fssCount);
			usageCountOfPart.add(cntrPartCount);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (callableStatement != null) {
					callableStatement.close();
				}
				if (jdbcConnection != null) {
					jdbcConnection.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return usageCountOfPart;
	
	}
	/**
	 * This follows usageCountOfPartInContainers with its own named query: a null part, an empty
	 * result or a null first value all give 0.
	 */
	public Long usageCountOfPartInContainersFromCP(SessionContext sessionContext,
			GPPart gpPart) {
		if (gpPart == null) {
			return 0L;
		}
		Query query = getSession().getNamedQuery(
				USAGECOUNT_OF_PART_IN_CONTAINERS_CP);
		query.setLong("gpPartId", gpPart.getId());
		query.setLong("carrierId", sessionContext.getCarrierId());
		List count = query.list();
		if (count != null && count.size() > 0 && count.get(0) != null) {
			return ((BigDecimal) count.get(0)).longValue();
		} else {
			return 0L;
		}

	}

}
