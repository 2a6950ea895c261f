/*
 * Implements GpFlightType access in two ways: through the inherited Hibernate session for a named
 * update bound to the session's carrier id, and through plain SQL on an injected JdbcTemplate. The
 * SQL asks whether rows in mv_flight_dep_board refer to a flight type. setJdbcTemplate must be
 * called before gpFlightTypeUsed, because only that method reads the template.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.GpFlightType;

import org.hibernate.Query;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.StringUtils;

public class GPFlightTypeDAOImpl extends GenericHibernateDAOImpl<GpFlightType, Long> implements GPFlightTypeDAO {

	/**
	 * Set by setJdbcTemplate and returned by getJdbcTemplate.
	 */
	private JdbcTemplate jdbcTemplate;

	/**
	 * Returns the number of rows the named update changed for the session's carrier.
	 */
	public int clearGpFlightTypeDefault(SessionContext sessionContext) {
		Query query = getSession().getNamedQuery("update.default.gpFlightType.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		return query.executeUpdate();
	}

	@Override
	public boolean gpFlightTypeUsed(SessionContext sessionContext,Long id, String code, Long[] idsArr) {
		long count = 0;
		try {
			if (code != null) {
				// This query gives a row only when the stored code of id differs from code and a
				// board row refers to id. id and the carrier id are each bound twice. For example,
				// code 'X' against a stored 'Y' with a board row for id gives 1, so the method
				// returns true. Passing the stored code itself gives no row.
				count = jdbcTemplate.queryForLong("select 1 from dual where exists (select 1 from mv_flight_dep_board mv_fdb where "
						+ "? <> " + "(select gft.gp_flight_type_code from gp_flight_type gft "
						+ "where gft.carrier_id = ? and gft.gp_flight_type_id = ?) and"
						+ " mv_fdb.gp_flight_type_id = ? and mv_fdb.carrier_id = ?)",
						code, sessionContext.getCarrierId(), id, id, sessionContext.getCarrierId());
			} else if (idsArr != null && idsArr.length > 0) {

				// Without a code, ids {3, 7} become the in-list "3,7". An empty or null array is
				// not queried and is reported as not used.
				count = jdbcTemplate
						.queryForLong("select 1 from dual where exists (select 1 from mv_flight_dep_board mv_fdb where "
								+ " mv_fdb.gp_flight_type_id in( " + StringUtils.arrayToCommaDelimitedString(idsArr) + ") and mv_fdb.carrier_id = "
								+ sessionContext.getCarrierId() + ")");
			}
		} catch (EmptyResultDataAccessException emptyResultEx) {
			// The select returns either one row of 1 or no row at all. With no row, queryForLong
			// throws this exception, and the method then reports the type as not used.
			count = 0;
		} catch (Exception ex) {
			// Any other error is printed and passed to the caller.
			ex.printStackTrace();
			throw (ex instanceof RuntimeException) ? (RuntimeException) ex : new IllegalStateException(ex);
		}

		// count can only be 1 or 0 here.
		if (count > 0) {
			return true;
		}
		return false;
	}


	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

}
