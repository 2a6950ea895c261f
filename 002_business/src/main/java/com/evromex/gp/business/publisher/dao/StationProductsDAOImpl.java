/*
 * Reads and deletes StationProduct records and loads station product data through a stored
 * procedure. Lookup by id uses a named query, the two counts use Criteria restrictions on product
 * library and catering station ids, and deleteByStationId runs a named bulk delete scoped to the
 * session's carrier. loadStationProducts opens its own JDBC connection from the injected
 * JdbcTemplate's DataSource, so setJdbcTemplate must be called before it.
 */
package com.evromex.gp.business.publisher.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.StationProduct;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class StationProductsDAOImpl extends
		GenericHibernateDAOImpl<StationProduct, Long> implements
		StationProductsDAO {

	public static final String STATIONPRODUCT_BY_ID = "stationProduct.by.id";
	/**
	 * Criteria property paths; the dotted form reaches the id of the associated productLibrary or
	 * carrierCateringStation.
	 */
	private static final String PRODUCT_LIBRARY_ID = "productLibrary.id";
	private static final String CARRIER_CAT_STATION_ID = "carrierCateringStation.id";
	/**
	 * Named delete query and the name of its station id parameter.
	 */
	private static final String DELETE_BY_STATION_ID = "delete.by.station.id";
	private static final String CATERING_STATION_ID = "cateringStationId";
	private JdbcTemplate jdbcTemplate;

	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evromex.gp.business.publisher.dao.StationProductsDAO#getStationProductById
	 * (com.evromex.gp.core.SessionContext,
	 * java.lang.Long)
	 */
	@SuppressWarnings("unchecked")
	public StationProduct getStationProductById(
			SessionContext sessionContext, Long stationProductId) {
		// Stays null when the named query returns no rows; when there are several rows, only the
		// first is returned.
		StationProduct stationProduct = null;
		Query query = getSession().getNamedQuery(STATIONPRODUCT_BY_ID);
		query.setLong("stationProductId", stationProductId);
		List<StationProduct> results = query.list();
		if (results != null && results.size() > 0) {
			stationProduct = results.get(0);
		}
		return stationProduct;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evromex.gp.business.publisher.dao.StationProductsDAO#getRecordCountByProductLibraryId
	 * (java.lang.Long)
	 */
	public Long getRecordCountByProductLibraryId(Long productLibraryId) {
		// Counts by loading every matching entity and taking the list size: three matching rows
		// give 3L, none give 0L.
		Criteria crit = getSession().createCriteria(getPersistentClass());
		crit.add(Restrictions.eq(PRODUCT_LIBRARY_ID, productLibraryId));
		return (long) crit.list().size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evromex.gp.business.publisher.dao.StationProductsDAO#getRecordCountBystationAndProductIds
	 * (java.lang.Long, java.lang.Long)
	 */
	public Long getRecordCountBystationAndProductIds(Long productLibraryId,
			Long stationId) {
		// Both restrictions must hold, so only rows for this product library at this station are
		// counted.
		Criteria crit = getSession().createCriteria(getPersistentClass());
		crit.add(Restrictions.eq(PRODUCT_LIBRARY_ID, productLibraryId));
		crit.add(Restrictions.eq(CARRIER_CAT_STATION_ID, stationId));
		return (long) crit.list().size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evromex.gp.business.publisher.dao.StationProductsDAO#deleteByStationId
	 * (com.evromex.gp.core.SessionContext,
	 * java.lang.Long)
	 */
	public void deleteByStationId(SessionContext sessionContext, Long stationId) {
		Query query = getSession().getNamedQuery(DELETE_BY_STATION_ID);
		query.setLong(CATERING_STATION_ID, stationId);
		// The carrier parameter limits the delete to the session's carrier. As a bulk operation,
		// it does not change entities already loaded in the session.
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.executeUpdate();
	}

	/* (non-Javadoc)
	 * @see com.evromex.gp.business.publisher.dao.StationProductsDAO#loadStationProducts(com.evromex.gp.core.SessionContext)
	 */
	public String loadStationProducts(SessionContext sessioncontext)
			throws DataAccessException, SQLException {
		Connection con=null;
		CallableStatement cst=null;
		String codes=null;
		try {
			con=getJdbcTemplate().getDataSource().getConnection();
			// Parameter 1 is a VARCHAR out value read back after execute; parameters 2 and 3 pass
			// the carrier id and user name.
			cst=con.prepareCall("{call PKG_SEED_DATA.LOAD_STATION_PRODUCT_DATA(?,?,?)}");
			cst.registerOutParameter(1, java.sql.Types.VARCHAR);
			// setLong unboxes the carrier id, so a null carrier id throws NullPointerException
			// before the call runs.
			cst.setLong(2, sessioncontext.getCarrierId());
			cst.setString(3, sessioncontext.getUserName());
			// An SQLException from the procedure is not caught here and reaches the caller, as the
			// method signature declares.
			cst.execute();
			codes=cst.getString(1);
		}
		catch (org.hibernate.HibernateException he) {
			throw new HibernateException(he);
		}
		finally {
			// Closes the statement before the connection that created it.
			if(cst!=null)
				cst.close();
			if(con!=null)
				con.close();
			
		}
		return codes;
		
	}
}
