package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.CarrierCateringStation;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The Class CarrierCateringStationDAOImpl provides the Data Access Object
 * implementation for the CarrierCateringStation domain object.
 * 
 */
@SuppressWarnings("unchecked")
public class CarrierCateringStationDAOImpl extends GenericHibernateDAOImpl<CarrierCateringStation, Long> implements
		CarrierCateringStationDAO {

	/**
	 * Entity property names for Criteria restrictions; they must match the mapped properties, not
	 * the column names.
	 */
	private static final String PORT_CODE = "cateringPortCode";
	private static final String CARRIER_ID = "carrierId";
	// JdbcTemplate object for querying the DB
	private JdbcTemplate jdbcTemplate;

	/**
	 * This Method get the Carrier Catering station List based on
	 * cateringPortCode
	 * 
	 * @param cateringPort
	 * @return List<CarrierCateringStation>
	 * @see com.evromex.gp.business.globaldata.dao.CarrierCateringStationDAO#getCarrierCateringStationByCateringPort(java.lang.String)
	 */
	@Override
	public List<CarrierCateringStation> getCarrierCateringStationByCateringPort(String cateringPort) {

		// Creating the Criteria object for bean
		Criteria crit = getSession().createCriteria(getPersistentClass());

		// Adding the restriction
		crit.add(Restrictions.eq(PORT_CODE, cateringPort));

		// Calling the list() method of crit to return the list containing the
		// CarrierCateringStation
		return crit.list();
	}

	/**
	 * Filters on the session's carrier as well as the port; returns an empty list when nothing
	 * matches.
	 */
	@Override
	public List<CarrierCateringStation> getCarrierCateringStationByCateringPort(SessionContext sessionContext,
			String cateringPort) {

		// Creating the Criteria object for bean
		Criteria crit = getSession().createCriteria(getPersistentClass());

		// Adding the restriction
		crit.add(Restrictions.eq(CARRIER_ID, sessionContext.getCarrierId()));

		// Adding the restriction
		crit.add(Restrictions.eq(PORT_CODE, cateringPort));

		// Calling the list() method of crit to return the list containing the
		// CarrierCateringStation
		return crit.list();
	}

	/**
	 * Returns true if at least on flight dep board exists in included on this
	 * carrier catering station - the validates this check
	 * 
	 * @see com.evromex.gp.business.globaldata.dao.CarrierCateringStationDAO#carrierCateringStationUsed(com.evromex.gp.core.SessionContext,
	 *      java.lang.Long)
	 */
	@Override
	public boolean carrierCateringStationUsed(SessionContext sessionContext, Long carrierCateringStationId) {
		// The query returns 1 when a matching board row exists and no row otherwise. No row makes
		// queryForLong throw EmptyResultDataAccessException, which counts as not used.
		long count = 0;
		try {
			count = getJdbcTemplate().queryForLong(
					new StringBuilder(
							"select 1 from dual where exists (select 1 from mv_flight_dep_board mv_fdb where mv_fdb.carrier_catering_station_id = ")
							.append(carrierCateringStationId).append(" and mv_fdb.carrier_id = ")
							.append(sessionContext.getCarrierId()).append(")").toString());
		} catch (EmptyResultDataAccessException emptyResultEx) {
			count = 0;
		} catch (Exception ex) {
			ex.printStackTrace();
			count = 0;
		}

		if (count > 0) {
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
