/*
 * Implements ExchangeCodeDao with a named-query bulk update through Hibernate and a usage check
 * through a JdbcTemplate injected by setJdbcTemplate. exchangeTypeUsed builds an exists query over
 * loading_exchange_type. The query is limited to the session's carrier and to loading profiles
 * present in mv_flight_dep_board, and its single-row result is mapped to a boolean.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.ExchangeType;

import org.hibernate.Query;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.StringUtils;

/**
 * The Class ExchangeCodeDaoImpl
 * 
 * 
 */
@SuppressWarnings("unchecked")
public class ExchangeCodeDaoImpl extends GenericHibernateDAOImpl<ExchangeType, Long> implements ExchangeCodeDao {

	// JdbcTemplate object for querying the DB
	private JdbcTemplate jdbcTemplate;

	@Override
	public int clearExchangeTypeDefault(SessionContext sessionContext) {
		Query query = getSession().getNamedQuery("update.default.exchangeType.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		return query.executeUpdate();
	}

	@Override
	public boolean exchangeTypeUsed(SessionContext sessionContext, Long exchangeTypeId, String exchangeTypeCode,
			Long[] exchangeTypeIds) {

		long exTypeUsedCount = 0;
		try {
			// With a code, the check is true only if the given code differs from the one stored
			// for exchangeTypeId and that type is in use; an unchanged code gives false.
			if (exchangeTypeCode != null) {

				exTypeUsedCount = getJdbcTemplate().queryForLong(
						new StringBuilder(
								"select 1 from dual where exists (select  1 from  loading_exchange_type load_ex_type where ")
								.append("? <> (select exchange_type_code from exchange_type where exchange_type_id = ")
								.append(exchangeTypeId)
								.append(") and load_ex_type.exchange_type_id = ")
								.append(exchangeTypeId)
								.append(" and load_ex_type.carrier_id = ")
								.append(sessionContext.getCarrierId())
								.append(" and load_ex_type.loading_profile_id in (select distinct mv_fdb.loading_profile_id from mv_flight_dep_board mv_fdb where mv_fdb.loading_profile_id = load_ex_type.loading_profile_id))")
								.toString(), exchangeTypeCode);
			} else {
				// Without a code, the ids are joined into the IN list, so {3, 7} gives in( 3,7);
				// an empty array leaves the list empty, the SQL fails, and the catch below returns
				// false.
				exTypeUsedCount = getJdbcTemplate()
						.queryForLong(
								new StringBuilder(
										"select 1 from dual where exists (select 1 from  loading_exchange_type load_ex_type where  load_ex_type.exchange_type_id in( ")
										.append(StringUtils.arrayToCommaDelimitedString(exchangeTypeIds))
										.append(") and load_ex_type.carrier_id = ")
										.append(sessionContext.getCarrierId())
										.append(" and load_ex_type.loading_profile_id in (select mv_fdb.loading_profile_id from mv_flight_dep_board mv_fdb where mv_fdb.loading_profile_id = load_ex_type.loading_profile_id))")
										.toString());
			}

		} catch (EmptyResultDataAccessException emptyResultEx) {
			// The exists query yields no row when nothing matches, which queryForLong reports as
			// EmptyResultDataAccessException, so no row means false.
			exTypeUsedCount = 0;
		} catch (Exception ex) {
			ex.printStackTrace();
			exTypeUsedCount = 0;
		}

		if (exTypeUsedCount > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the jdbcTemplate.
	 * 
	 * @return the jdbcTemplate
	 */
	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	/**
	 * Sets the jdbcTemplate.
	 * 
	 * @param jdbcTemplate
	 *            the Jdbc Template obejct
	 */
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

}
