/*
 * Reads aircraft types through Hibernate and checks their use in flight departure data through
 * plain JDBC. The family and same-family lookups build HQL with the id written into the text and
 * run it through the inherited findByHQL, and the id lookup runs a named query bound to type and
 * carrier. The usage check queries mv_flight_dep_board through a JdbcTemplate that is set only by
 * setJdbcTemplate, so the template must be injected before aircraftTypeUsed is called.
 */
package com.evromex.gp.business.designer.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.AircraftType;

import java.util.List;

import org.hibernate.Query;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.StringUtils;

public class AircraftTypeDAOImpl extends
		GenericHibernateDAOImpl<AircraftType, Long> implements AircraftTypeDAO {

	
	public static final String FIND_AIRCRAFT_TYPE_BY_AIRCRAFT_TYPE_ID_FOR_FAMILY="aircraftType.by";

	
	public static final String FIND_AIRCRAFT_TYPE_BY_AIRCRAFT_TYPE_ID="aircrafttype.by.id";
	
	/**
	 * Injected through setJdbcTemplate and returned by the overriding getter below; it stays null
	 * until set.
	 */
	private JdbcTemplate jdbcTemplate;

	
	public List<AircraftType> findAircraftTypesByAircraftFamilyId(Long aircraftFamilyId) {
		
		// Joins family and type, keeps the types of the given family, and sorts them by
		// aircraftTypeCode in ascending order.
		String query="Select aircraftType from "
				+"AircraftFamily aircraftFamily ,"
				+" AircraftType aircraftType"
			
		+" where aircraftType.aircraftFamily.id=aircraftFamily.id and aircraftFamily.id ="+aircraftFamilyId+ " order by aircraftType.aircraftTypeCode ASC";
		
		   List<AircraftType> results ;
		   results = this.findByHQL(query);
		return results;
		
	}

	
	public List<AircraftType> findAircraftTypes(Long aircraftTypeId) {
		
		// The subquery finds the family of the given type, and the outer query returns every type
		// of that family, including the given type itself; an unknown id matches nothing.
		String query="Select aircraftType from AircraftType aircraftType"
					+" where aircraftType.aircraftFamily.id in"
					+"(Select aircraftFamily.id from AircraftFamily aircraftFamily ,"
					+" AircraftType aircraftType"
					+" where aircraftType.aircraftFamily.id=aircraftFamily.id and aircraftType.id ="+aircraftTypeId+")";
		   List<AircraftType> results ;
		   results = this.findByHQL(query);
		return results;
		
	}
	
	public AircraftType findAircraftTypeById(Long aircraftTypeId, Long carrierId) {
		Query query= this.getSession().getNamedQuery(FIND_AIRCRAFT_TYPE_BY_AIRCRAFT_TYPE_ID);
        query.setLong("aircraftTypeId", aircraftTypeId);
        query.setLong("carrierId", carrierId);

        // uniqueResult gives null when no type matches the id and carrier, and throws when more
        // than one row matches.
        return (AircraftType)query.uniqueResult();
	}
	
	public boolean aircraftTypeUsed(SessionContext sessionContext , 
			Long carrierId, 
			String oldTypeCode, Long[] typeIds) {
		// A select from dual guarded by exists returns no row when nothing matches, which
		// queryForLong reports as EmptyResultDataAccessException. The catch below maps that case
		// to zero, so count ends as 0 or 1.
		long count = 0l;
		try {
			if (oldTypeCode != null) {
				// With a type code, the only bound parameter is oldTypeCode, compared against the
				// stored aircraft_type_code; the ids are written directly into the SQL text.
				count = this.getJdbcTemplate().queryForLong(
						"select 1 from dual where exists " 
						+ "(select 1 from mv_flight_dep_board mv_fdb where "
						+ "? <> "
						+ "(select aircraft_type_code from aircraft_type where carrier_id = "
						+ sessionContext.getCarrierId() + " and aircraft_type_id = " + carrierId + ")"
						+ " and mv_fdb.aircraft_type_id = " + carrierId + " and mv_fdb.carrier_id = "
						+ sessionContext.getCarrierId() + ")", oldTypeCode);
			} else {
				// typeIds becomes a comma list, e.g. {4, 9} gives "in( 4,9)". An empty or null
				// array produces "in( )", which fails.
				count = this.getJdbcTemplate().queryForLong(
						"select 1 from dual where exists "
						+ "(select 1 from mv_flight_dep_board mv_fdb where " 
						+ " mv_fdb.aircraft_type_id in( " + StringUtils.arrayToCommaDelimitedString(typeIds)
						+ ") and mv_fdb.carrier_id = " + sessionContext.getCarrierId() + ")");
			}
		} catch (EmptyResultDataAccessException emptyResultEx) {
			// continue
			count = 0;
		} catch (Exception ex) {
			// Any other failure is printed and rethrown as an unchecked IllegalStateException
			// carrying the cause, so callers face no checked exception.
			ex.printStackTrace();
			throw new IllegalStateException("Aircraft type usage check failed", ex);
		}
		if (count > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Overrides the inherited getter, so both usage queries read this class's own injected field.
	 */
	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

}
