/*
 * Reads and maintains the links between flight schedules and products through three routes:
 * Hibernate Criteria built from the property-path constants below, named queries and procedures
 * looked up by name on the session, and plain JDBC on a connection taken from the injected
 * JdbcTemplate. Most lookups are limited to the carrier id from the SessionContext or a carrierId
 * argument. The three overlap checks return the first matching link or null, so a non-null result
 * means a conflicting link exists. The two report methods also read the DateFormat preference
 * through the injected PreferenceManager, so jdbcTemplate and preferenceManager must both be set
 * before those methods run.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.loader.vo.ILEProductDetailsVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.FlightScheduleProduct;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Query;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Restrictions;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Hibernate implementation of FlightScheduleProductDAO Interface.
 * 
 */
public class FlightScheduleProductDAOImpl extends
		GenericHibernateDAOImpl<FlightScheduleProduct, Long> implements
		FlightScheduleProductDAO {

	// members
	private static final String CARRIER_ID = "carrierId";
	/**
	 * Association names double as Criteria alias names, so a path such as FLIGHT_SCHEDULE_ID
	 * resolves through the alias created under the same name.
	 */
	private static final String FLIGHT_SCHEDULE = "flightSchedule";
	private static final String FLIGHT_SCHEDULE_ID = FLIGHT_SCHEDULE + ".id";
	/**
	 * The link's own identifier, used to exclude the link being checked from its own overlap
	 * search.
	 */
	private static final String FLIGHT_SCHEDULE_PRODUCT_ID = "id";
	private static final String PRODUCT_LIBRARY = "productLibrary";
	private static final String PRODUCT_LIBRARY_ID = PRODUCT_LIBRARY + ".id";
	/**
	 * Resolves only in a criteria that has already created the PRODUCT_LIBRARY alias.
	 */
	private static final String PRODUCT_CODE = PRODUCT_LIBRARY + "."
			+ "productCode";
	private static final String EFF_DATE = "effDate";
	private static final String END_DATE = "endDate";
	private static final String AIRCRAFT_LAYOUT = "aircraftLayout";
	private static final String AIRCRAFT_LAYOUT_ID = AIRCRAFT_LAYOUT + ".id";
	/**
	 * Name of the named query run by insertFlightSchdlDailyProduct; the string value is what
	 * getNamedQuery looks up, whatever the constant is called.
	 */
	private static final String SP_FLIGHT_DEPT_DAILY_PRODUCT = "SP.FLIGHT.DEPT.BOARD";
	private static final String SP_FLIGHT_DEPT_BOARD = "sp.flight_dept_daily";
	/**
	 * Named procedure mapping run by deleteFlightScheduleDlyProduct with three string parameters.
	 */
	private static final String SP_DELETE_FLIGHT_SCHEDULE_PRODUCTS = "SP_DELETE_FLIGHT_SCHEDULE_PRODUCTS";
	/**
	 * Named procedure mapping run by insertFlightSchdulelDailyProduct for one schedule and layout.
	 */
	private static final String SP_FLIGHT_SCH_PROD_SPLIT = "SP_FLIGHT_SCH_PROD_SPLIT";
	/**
	 * Both named queries below get the value from DateUtil.getDate() bound as their effDate
	 * parameter.
	 */
	private static final String SELECT_FS_BY_EFFDATE = "select.flightscheduleProducts.by.effDate";
	private static final String SELECT_FS_BY_PRODUCT_AND_LAYOUT = "select.fs.by.product.and.layout";
	public static final Logger logger = Logger
			.getLogger(FlightScheduleProductDAOImpl.class);
	/**
	 * Injected connection source for the JDBC report queries and the package delete call.
	 */
	private JdbcTemplate jdbcTemplate;
	/**
	 * Supplies the user's DateFormat preference that decides how the report dates are printed.
	 */
	private PreferenceManager preferenceManager;

	/**
	 * @see com.evromex.gp.core.dao.GenericHibernateDAOImpl#getJdbcTemplate()
	 */
	@Override
	public JdbcTemplate getJdbcTemplate() {
		// Returns the instance injected through setJdbcTemplate; the report methods and
		// deleteFlightScheduleProductsByPLALId reach the database through it.
		return jdbcTemplate;
	}

	/**
	 * @see com.evromex.gp.core.dao.GenericHibernateDAOImpl#setJdbcTemplate(org.springframework.jdbc.core.JdbcTemplate)
	 */
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * @see com.evromex.gp.business.loader.dao.FlightScheduleProductDAO#
	 *      productLinkForEffEndDateExists(java.lang.Long, java.lang.String,
	 *      java.util.Date, java.util.Date, java.lang.Long)
	 */

	public FlightScheduleProduct productLinkForEffEndDateExists(
			Long flightScheduleId, String productCode, Date effDate,
			Date endDate, Long carrierId) {
		// Select * FROM Flight_Schedule_Product FSP
		// INNER JOIN Product_Library PR ON FSP.IATA_Product_Code =
		// PR.Product_Code
		// WHERE FSP.Flight_Schedule_Id = FLIGHT_SCHEDULE_ID =
		// :flightScheduleId AND
		// FSP.IATA_PRODUCT_CODE != PRODUCT_CODE = : productCode
		// AND FSP.CARRIER_ID = :carrierId
		// AND
		// ((FSP.EFF_DATE BETWEEN :pEffDate AND :pEndDate) OR
		// (FSP.END_DATE BETWEEN :pEffDate AND :pEndDate))
		Criteria crit = this.getSession().createCriteria(getPersistentClass());
		// The aliases make the dotted paths productLibrary.productCode and flightSchedule.id
		// resolvable; createAlias uses an inner join, so links without a product library or
		// schedule never match.
		crit.createAlias(PRODUCT_LIBRARY, PRODUCT_LIBRARY);
		crit.createAlias(FLIGHT_SCHEDULE, FLIGHT_SCHEDULE);
		crit.add(Restrictions.eq(FLIGHT_SCHEDULE_ID, flightScheduleId));
		// Links carrying the given product code are left out; only a different product on the same
		// schedule counts.
		crit.add(Restrictions.ne(PRODUCT_CODE, productCode));
		crit.add(Restrictions.eq(CARRIER_ID, carrierId));
		// A link matches when its effDate or its endDate falls inside the inclusive range. With a
		// search range of days 10–20, a link for days 15–40 matches on effDate and one for days
		// 1–12 matches on endDate, while one for days 1–40 matches neither branch.
		Disjunction disjunct = Restrictions.disjunction();
		disjunct.add(Restrictions.between(EFF_DATE, effDate, endDate));
		disjunct.add(Restrictions.between(END_DATE, effDate, endDate));
		crit.add(disjunct);
		List<FlightScheduleProduct> flightScheduleProductList = crit.list();
		FlightScheduleProduct flightScheduleProduct = null;
		if ((flightScheduleProductList != null)
				&& (flightScheduleProductList.size() > 0)) {
			// No ordering is set, so which of several matching links comes back is not fixed.
			flightScheduleProduct = flightScheduleProductList
					.get(0);
		}
		return flightScheduleProduct;
	}

	/**
	 * This methods checks for another product link of the same FS, other than
	 * the given one, whose eff and end dates overlap the given range
	 */
	/**
	 * @see com.evromex.gp.business.loader.dao.FlightScheduleProductDAO#
	 *      dateOverlapForSamePrdAndLayout(java.lang.Long, java.lang.String,
	 *      java.util.Date, java.util.Date, java.lang.Long, java.lang.Long,
	 *      java.lang.Long)
	 */

	public FlightScheduleProduct dateOverlapForSamePrdAndLayout(
			final Long flightScheduleId, final String productCode,
			final Date effDate, final Date endDate, final Long carrierId,
			final Long aircraftLayoutId, final Long flightScheduleProductId) {
		// Same shape as productLinkForEffEndDateExists plus an inner-join alias on aircraftLayout,
		// so links without a layout are never returned.
		Criteria crit = this.getSession().createCriteria(getPersistentClass());
		crit.createAlias(PRODUCT_LIBRARY, PRODUCT_LIBRARY);
		crit.createAlias(FLIGHT_SCHEDULE, FLIGHT_SCHEDULE);
		crit.createAlias(AIRCRAFT_LAYOUT, AIRCRAFT_LAYOUT);
		// Excludes the link being edited so that it cannot be reported as overlapping itself.
		crit.add(Restrictions.ne(FLIGHT_SCHEDULE_PRODUCT_ID,
				flightScheduleProductId));
		crit.add(Restrictions.eq(FLIGHT_SCHEDULE_ID, flightScheduleId));
		crit.add(Restrictions.eq(CARRIER_ID, carrierId));
		// Three branches: start inside the range, end inside the range, or the span case added
		// below. With a range of days 10–20, a link for days 1–40 fails the first two branches but
		// passes the third because 1 ≤ 10, 40 ≥ 10 and 40 ≥ 20.
		Disjunction disjunct = Restrictions.disjunction();
		disjunct.add(Restrictions.between(EFF_DATE, effDate, endDate));
		disjunct.add(Restrictions.between(END_DATE, effDate, endDate));
		// This also catches a link that starts on or before effDate and ends on or after endDate.
		disjunct.add(Restrictions
				.conjunction()
				.add(Restrictions.le(EFF_DATE, effDate))
				.add(Restrictions.le(EFF_DATE, effDate))
				.add(Restrictions.ge(END_DATE, effDate))
				.add(Restrictions.ge(END_DATE, endDate)));
		crit.add(disjunct);
		crit.add(disjunct);
		// Returns null when nothing overlaps; otherwise the first row in database order.
		List<FlightScheduleProduct> flightScheduleProductList = crit.list();
		FlightScheduleProduct flightScheduleProduct = null;
		if ((flightScheduleProductList != null)
				&& (flightScheduleProductList.size() > 0)) {
			flightScheduleProduct = flightScheduleProductList
					.get(0);
		}
		return flightScheduleProduct;
	}

	/**
	 * The overlap rule is defined in the named query mapping; this method only binds five
	 * parameters and returns the first row or null.
	 */
	@SuppressWarnings("unchecked")
	public FlightScheduleProduct productLinkOverlap(Long flightScheduleId,
			Date effDate, Date endDate, Long carrierId,
			Long flightScheduleProductId) {
		Query query = this.getSession().getNamedQuery(
				"find.overlapping.flightScheduleProduct");
		// setLong takes a primitive long, so a null flightScheduleId, carrierId or
		// flightScheduleProductId throws NullPointerException before the query runs.
		query.setLong("flightScheduleId", flightScheduleId);
		query.setLong("carrierId", carrierId);
		// setDate binds a SQL DATE, so the time of day on effDate and endDate is not used in the
		// comparison.
		query.setDate("pEffDate", effDate);
		query.setDate("pEndDate", endDate);
		query.setLong("flightScheduleProductId", flightScheduleProductId);
		List<FlightScheduleProduct> flightScheduleProductList = (List<FlightScheduleProduct>) query
				.list();
		FlightScheduleProduct flightScheduleProduct = null;
		if ((flightScheduleProductList != null)
				&& (flightScheduleProductList.size() > 0)) {
			flightScheduleProduct = flightScheduleProductList
					.get(0);
		}
		return flightScheduleProduct;

	}

	/**
	 * @see com.evromex.gp.business.loader.dao.FlightScheduleProductDAO#
	 *      getRecordCountByProductLibraryId(java.lang.Long)
	 */
	public Long getRecordCountByProductLibraryId(Long productLibraryId) {
		// Counts by loading every matching entity and taking the list size, not with a SQL count,
		// so the cost grows with the number of links; no matches gives 0. There is no carrier
		// filter.
		Criteria crit = this.getSession().createCriteria(getPersistentClass());
		crit.add(Restrictions.eq("productLibrary.id", productLibraryId));
		return (long) crit.list().size();
	}

	/**
	 * Returns links that match both the product library and the aircraft layout, across all
	 * carriers; an empty list when none match.
	 */
	@Override
	public List<FlightScheduleProduct> getFlightScheduleProductListByProductLibraryId(
			Long productLibraryId, Long aircraftLayoutId) {
		Criteria crit = this.getSession().createCriteria(getPersistentClass());
		crit.add(Restrictions.eq("productLibrary.id", productLibraryId));
		crit.add(Restrictions.eq("aircraftLayout.id", aircraftLayoutId));
		return crit.list();
	}

	/**
	 * True when the named query returns at least one link for the schedule and the session's
	 * carrier, false otherwise.
	 */
	@SuppressWarnings("unchecked")
	public Boolean findFlightScheduleProduct(
			SessionContext sessionContext, Long flightScheduleId) {
		List<FlightScheduleProduct> flightScheduleProductList = null;

		Query query = this.getSession().getNamedQuery(
				"find.all.flightScheduleProduct.by.flightScheduleId");
		// CARRIER_ID doubles as the bind-parameter name "carrierId" expected by the named query.
		query.setLong(CARRIER_ID, sessionContext.getCarrierId());
		query.setLong("flightScheduleId", flightScheduleId);
		flightScheduleProductList = (List<FlightScheduleProduct>) query.list();

		if ((flightScheduleProductList != null)
				&& (flightScheduleProductList.size() > 0)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns null rather than an empty list when no link matches, so callers must check for null
	 * before iterating.
	 */
	@SuppressWarnings("unchecked")
	public List<FlightScheduleProduct> findFlightScheduleProductByFSId(
			final SessionContext sessionContext, final Long flightScheduleId,
			final Long[] flightScheduleProductIds) {
		List<FlightScheduleProduct> flightScheduleProductList = null;

		Query query = this.getSession().getNamedQuery(
				"find.flightScheduleProduct.by.flightScheduleId");
		query.setLong(CARRIER_ID, sessionContext.getCarrierId());
		query.setLong("flightScheduleId", flightScheduleId);
		// The array is bound as an IN-list parameter; every id in it becomes one value of the
		// list.
		query.setParameterList("flightScheduleProductIds",
				flightScheduleProductIds);
		flightScheduleProductList = (List<FlightScheduleProduct>) query.list();

		if ((flightScheduleProductList != null)
				&& (flightScheduleProductList.size() > 0)) {
			return flightScheduleProductList;
		}
		return null;
	}

	/**
	 * Single-id variant of findFlightScheduleProductByFSId with the same null-on-empty rule.
	 */
	@SuppressWarnings("unchecked")
	public List<FlightScheduleProduct> findFlightScheduleProductByFS(
			final SessionContext sessionContext, final Long flightScheduleId,
			final Long flightScheduleProductId) {
		List<FlightScheduleProduct> flightScheduleProductList = null;

		Query query = this.getSession().getNamedQuery(
				"find.flightScheduleProduct.by.fsId");
		query.setLong(CARRIER_ID, sessionContext.getCarrierId());
		query.setLong("flightScheduleId", flightScheduleId);
		query.setLong("flightScheduleProductId", flightScheduleProductId);
		flightScheduleProductList = (List<FlightScheduleProduct>) query.list();

		if ((flightScheduleProductList != null)
				&& (flightScheduleProductList.size() > 0)) {
			return flightScheduleProductList;
		}
		return null;
	}

	/**
	 * This method is used to find the flightScheduleId for particular
	 * flightScheduleProductId.
	 */

	public FlightScheduleProduct findFlightScheduleByFSPId(
			SessionContext sessionContext, Long flightScheduleProductId) {

		FlightScheduleProduct flightScheduleProduct = null;

		Query query = this.getSession().getNamedQuery(
				"find.flightSchedule.by.FSPId");
		query.setLong(CARRIER_ID, sessionContext.getCarrierId());
		query.setLong("flightScheduleProductId", flightScheduleProductId);
		// uniqueResult gives null when no row matches and throws when the query returns more than
		// one row.
		flightScheduleProduct = (FlightScheduleProduct) query.uniqueResult();
		return flightScheduleProduct;
	}

	/**
	 * Runs the named stored-procedure query for the given number of weeks.
	 */
	public void insertFlightSchdlDailyProduct(SessionContext sc, Long noOfWeeks) {
		// Runs the mapped procedure as an update; the affected-row count is discarded.
		Query query = this.getSession()
				.getNamedQuery(SP_FLIGHT_DEPT_DAILY_PRODUCT);
		query.setLong("noOfWeeks", noOfWeeks);
		query.setLong(CARRIER_ID, sc.getCarrierId());
		query.executeUpdate();

	}

	/**
	 * The flightSchIds argument is not passed on; the procedure always gets
	 * an empty value for it.
	 */
	public void deleteFlightScheduleDlyProduct(String flightSchIds,
			String flightSchprodIds, String isFromFlightSchProd) {

		Query query = this.getSession().getNamedQuery(
				SP_DELETE_FLIGHT_SCHEDULE_PRODUCTS);
		query.setString("flightSchIds", "");
		// The product ids travel as one string whose format the procedure defines; it is passed
		// through unchanged.
		query.setString("flightSchProdIds", flightSchprodIds);
		query.setString("isFromFlightSchProd", isFromFlightSchProd);
		query.executeUpdate();
	}

	public void insertFlightSchdulelDailyProduct(SessionContext sessionContext,
			Long flightScheduleId, Long aircraftLayoutId) {

		// Bound by name, so the parameter names must match those in the procedure mapping.
		Query query = this.getSession().getNamedQuery(SP_FLIGHT_SCH_PROD_SPLIT);
		query.setLong("flightScheduleId", flightScheduleId);
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		query.setLong(CARRIER_ID, sessionContext.getCarrierId());
		query.executeUpdate();

	}

	@SuppressWarnings("unchecked")
	public List<FlightScheduleProduct> getFlightSchedules(
			SessionContext sessionContext) {
		Query query = this.getSession().getNamedQuery(SELECT_FS_BY_EFFDATE);
		// Unlike the Criteria methods, the filtering rule lives in the named query; only the date
		// and carrier are supplied here.
		query.setDate(EFF_DATE, DateUtil.getDate());
		query.setLong(CARRIER_ID, sessionContext.getCarrierId());
		List<FlightScheduleProduct> fsList = null;
		// Hibernate's list gives an empty list, not null, when nothing matches.
		fsList = (List<FlightScheduleProduct>) query.list();
		return fsList;
	}

	/**
	 * Binds the same date and carrier as getFlightSchedules plus the layout and product library
	 * ids.
	 */
	@SuppressWarnings("unchecked")
	public List<FlightScheduleProduct> getFlightScheduleProductByAircraftLayoutAndProduct(
			SessionContext sessionContext, Long aircraftLayoutId,
			Long productLibraryId) {
		List<FlightScheduleProduct> fspList = null;
		Query query = this.getSession().getNamedQuery(
				SELECT_FS_BY_PRODUCT_AND_LAYOUT);
		query.setDate(EFF_DATE, DateUtil.getDate());
		query.setLong(CARRIER_ID, sessionContext.getCarrierId());
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		query.setLong("productLibraryId", productLibraryId);
		fspList = (List<FlightScheduleProduct>) query.list();
		return fspList;
	}
	
	/**
	 * FetchMode.DEFAULT leaves fetching of the schedule and product library to the mapping; no
	 * alias is created, so no join is forced and all links of the schedule for the session's
	 * carrier are returned.
	 */
	@SuppressWarnings("unchecked")
	public List<FlightScheduleProduct> findFlightScheduleProductsByFlightScheduleId(
			SessionContext sessionContext, Long id) {

		Criteria crit = this.getSession()
				.createCriteria(getPersistentClass())
				.setFetchMode(FLIGHT_SCHEDULE, FetchMode.DEFAULT)
				.setFetchMode(PRODUCT_LIBRARY, FetchMode.DEFAULT)
				.add(Restrictions.eq(FLIGHT_SCHEDULE_ID, id))
				.add(Restrictions.eq(CARRIER_ID,
						sessionContext.getCarrierId()));

		return crit.list();

	}
	
	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}
	
	/**
	 * Injected setter; both report methods dereference this field without a null check.
	 */
	public void setPreferenceManager(PreferenceManager preferenceManager) {
		this.preferenceManager = preferenceManager;
	}
	
	/**
	 * Builds one SQL text from a fixed join of link, schedule, product version, layout and
	 * aircraft type, appends the key, date and caterer filters, runs it over a raw JDBC statement
	 * and maps each row to an ILEProductDetailsVO with dates formatted per the user's preference.
	 */
	public List<ILEProductDetailsVO> getFlightSchePrdtByAcraftLayoutAndPdct(
			SessionContext sessionContext, Long productVrsnId,
			Long aircraftLayoutId, Long productLibraryId, Date effDate,
			Date endDate) throws ClassNotFoundException, SQLException {

		// On success the list is returned even when empty; failures leave through the catch as an
		// SQLException.
		List<ILEProductDetailsVO> ileProductDetailsVOList =  new ArrayList<ILEProductDetailsVO>();
		Connection connection = null;
		Statement statement = null;
		ResultSet res = null;

		try {

			// The connection is taken directly from the DataSource rather than through
			// JdbcTemplate callbacks, so this method must close it itself.
			connection = this.getJdbcTemplate().getDataSource().getConnection();
			// An open end date is replaced by a fixed literal date so that rangeCondition always
			// has an upper bound to embed.
			if(endDate==null)
				endDate =  java.sql.Date.valueOf("2099-12-31");
				
			// The product version must overlap the flight schedule, and a null product-version end
			// date counts as 2099-01-01. productVrsnId, productLibraryId and aircraftLayoutId are
			// turned into text with toString, so a null one throws inside the try and is rethrown
			// as an SQLException.
			StringBuffer sql = new StringBuffer("SELECT PRV.PRODUCT_CODE AS Prdtcode,PRV.PRODUCT_NAME AS PRDTNAME,fs.AIRLINE_CODE AS Carriercode,fs.FLIGHT_NO AS flightno,"
				+ "trunc(fsp.EFF_DATE) AS effdate,trunc(fsp.end_date) AS enddate,fs.DOOP AS DOOP,ATYP.AIRCRAFT_TYPE_CODE AS AirTypeCode,al.aircraft_layout_code AS airLayoutCode "
				+ "FROM FLIGHT_SCHEDULE_PRODUCT fsp,FLIGHT_SCHEDULE fs,product_vrsn prv,AIRCRAFT_LAYOUT AL,Aircraft_type atyp "
				+ "WHERE fsp.FLIGHT_SCHEDULE_ID = FS.FLIGHT_SCHEDULE_ID "
				+ "AND AL.AIRCRAFT_LAYOUT_ID = FSP.AIRCRAFT_LAYOUT_ID "
				+ "AND AL.AIRCRAFT_TYPE_ID = ATYP.AIRCRAFT_TYPE_ID "
				+ "AND PRV.PRODUCT_LIBRARY_ID = FSP.PRODUCT_LIBRARY_ID  "
				+ " AND  NOT (trunc(prv.eff_date) < TRUNC(NVL(fs.end_date,to_date('2099-01-01','yyyy-mm-dd'))) "
				+ "and TRUNC(NVL(prv.end_date,to_date('2099-01-01','yyyy-mm-dd'))) < trunc(fs.eff_date)) "
				+ " AND  NOT  (trunc(prv.eff_date) < TRUNC(NVL(fsp.end_date,to_date('2099-01-01','yyyy-mm-dd'))) and "
				+ " TRUNC(NVL(prv.end_date,to_date('2099-01-01','yyyy-mm-dd'))) < trunc(fsp.eff_date)) "
				+ "AND prv.eff_date <= fs.end_date AND TRUNC(NVL(prv.end_date,to_date('2099-01-01','yyyy-mm-dd'))) >= fs.eff_date "
				+ "AND PRV.PRODUCT_VRSN_ID ="+productVrsnId.toString()+" AND FSP.CARRIER_ID = "+sessionContext.getCarrierId());

		    // keyCondition ends with "and", so exactly one of dateCondition or rangeCondition must
		    // be appended after it or the SQL text is incomplete.
		    String keyCondition=" AND fsp.PRODUCT_LIBRARY_ID="+productLibraryId.toString()+ " AND fsp.AIRCRAFT_LAYOUT_ID="+aircraftLayoutId.toString()+"  and  ";
			// Each date is embedded as text inside to_date with a yyyy-mm-dd mask, so the string
			// form of DateUtil.getGMTDate's result has to match that mask.
			String dateCondition = "((" + " trunc(to_date('"+DateUtil.getGMTDate(effDate).toString()+"','yyyy-mm-dd')) >= fs.eff_date and" +
					" (fs.end_date >= trunc(to_date(' "+DateUtil.getGMTDate(endDate).toString()+"','yyyy-mm-dd')) or fs.end_date is null)) or (fs.eff_date>=" +
					" trunc(to_date('"+DateUtil.getGMTDate(effDate).toString()+"','yyyy-mm-dd')) or fs.end_date is null)";
					
		    // Standard interval overlap: a link qualifies if it starts on or before the search end
		    // and ends on or after the search start, or has no end. With a search for days 10–20,
		    // a link for days 15 to open is kept, while one for days 21–30 is dropped because 21 >
		    // 20.
		    String rangeCondition = " fsp.eff_date <= trunc(to_date('"+DateUtil.getGMTDate(endDate).toString()+"','yyyy-mm-dd'))"+
									"  and (fsp.end_date >= trunc(to_date('"+DateUtil.getGMTDate(effDate).toString()+"','yyyy-mm-dd')) "+ 
									" or fsp.end_date is null)";
					
		    sql.append(keyCondition);
		    // Picks the filter appended after keyCondition: dateCondition only when both dates are
		    // null, rangeCondition in every other case.
		    if(effDate==null && endDate==null)
		    	sql.append(dateCondition);
		    else
			 sql.append(rangeCondition);				

			// This condition is added for caterer user dont need to see flight
			// schedule whos doesn't have station assigned to them.
			if (sessionContext.getCatererId() != null
					&& sessionContext.getCatererId() > 0) {
				// Applied only when the session has a positive caterer id; it keeps schedules
				// whose departure or arrival port is a station mapped to that caterer.
				sql.append(" and (fs.dep_port_code in (select iata_code from Station where GEO_BOUND_ID in (select station_Id from Carrier_Catering_Station where caterer_id="
						+ sessionContext.getCatererId() + "))");

				sql.append(" or fs.arr_port_code in (select iata_code from Station where GEO_BOUND_ID in (select station_Id from Carrier_Catering_Station where caterer_id="
						+ sessionContext.getCatererId() + "))");
			}

			String query = sql.toString();

			// The whole query is sent as one literal string with no bind parameters.
			statement = connection.createStatement();
			res = statement.executeQuery(query);

			ILEProductDetailsVO ILEproductdetailsVO = null;
			// To display the date in the format specified in Preference.
			String datePreference = null;
			try {
				 // A GenericBusinessException here is only printed; datePreference then stays null
				 // and the month-first pattern below is used.
				 datePreference = (String) this.preferenceManager.findPreference(sessionContext)
						.getPreferenceValue("DateFormat");
			} catch(GenericBusinessException gbe) {
				gbe.printStackTrace();
			} // catch GenericbusinessException
			
			SimpleDateFormat simpleDateFormat = null; 
			String formatedEffDate = null;
			String formatedEndDate = null;
			
			// Only the exact text DD/MM/YYYY selects day-first; any other value, null included,
			// gives month-first. A row date of day 5, month 3 prints as 05/03/yyyy in the first
			// case and 03/05/yyyy in the second.
			if ("DD/MM/YYYY".equals(datePreference))
				simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			else
				simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
			
						
			// Columns are read by position 1–9 in select-list order, so reordering the SELECT
			// breaks this mapping.
			while (res.next()) {
				ILEproductdetailsVO = new ILEProductDetailsVO();
				ILEproductdetailsVO.setProductCode(res.getString(1));
				ILEproductdetailsVO.setProductName(res.getString(2));
				ILEproductdetailsVO.setCarrier(res.getString(3));
				ILEproductdetailsVO.setFlight(res.getString(4));
				formatedEffDate = simpleDateFormat.format(res.getDate(5));
				// An open-ended link leaves endDate unset on the value object instead of holding a
				// formatted empty date.
				if (res.getString(6) != null) {
					formatedEndDate = simpleDateFormat.format(res.getDate(6));
					ILEproductdetailsVO.setEndDate(formatedEndDate);
				}
				
				ILEproductdetailsVO.setEffDate(formatedEffDate);

				ILEproductdetailsVO.setDOOP(res.getString(7));
				ILEproductdetailsVO.setAircraftType(res.getString(8));
				ILEproductdetailsVO.setAircraftLayout(res.getString(9));

				ileProductDetailsVOList.add(ILEproductdetailsVO);

			}
			// Closed again in finally; under JDBC, closing an already closed connection has no
			// effect.
			connection.close();

		} catch (Exception e) {
			// Any failure is printed and rethrown as an SQLException.
			if (connection != null) {
				// Closing here frees the connection before the exception leaves; finally still
				// runs afterwards.
				connection.close();
			}
			e.printStackTrace();
			if (e instanceof SQLException) throw (SQLException) e;
			throw new SQLException(e);
		} finally {
			// Result set, statement and connection are closed in reverse order of opening, each in
			// its own try so one failing close does not block the others.
			if (res != null) {
				try {
					res.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (statement != null) {
				try {
					statement.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (connection != null) {
				try {
					connection.close();
				} catch (Exception e) {
				    e.printStackTrace();
				} // catch
			} // if
		} // finally
		// Rows appear in the order the database returned them; no ORDER BY is applied.
		return ileProductDetailsVOList;
	}

	
	
	/**
	 * This method is used when there is no date range searched. The date condition here is always 
	 * from current date to current date
	 * @throws SQLException
	 */
	public List<ILEProductDetailsVO> getFlightSchePrdtByAcraftLayoutAndPdct(
			SessionContext sessionContext, Long productVrsnId,
			Long aircraftLayoutId, Long productLibraryId) throws SQLException {
		// Same flow as the dated overload, but with one fixed date and no range branch.
		List<ILEProductDetailsVO> ileProductDetailsVOList =  new ArrayList<ILEProductDetailsVO>();
		Connection connection = null;
		Statement statement = null;
		ResultSet res = null;
		// The value from DateUtil.getDate() serves as both ends of the search.
		Date effDate = DateUtil.getDate();
		
		try {

			connection = this.getJdbcTemplate().getDataSource().getConnection();
				
			// The select list and joins must stay in step with the dated overload, because the row
			// mapping below reads the same nine positions.
			StringBuffer sql = new StringBuffer("SELECT PRV.PRODUCT_CODE AS Prdtcode,PRV.PRODUCT_NAME AS PRDTNAME,fs.AIRLINE_CODE AS Carriercode,fs.FLIGHT_NO AS flightno,"
				+ "trunc(fsp.EFF_DATE) AS effdate,trunc(fsp.end_date) AS enddate,fs.DOOP AS DOOP,ATYP.AIRCRAFT_TYPE_CODE AS AirTypeCode,al.aircraft_layout_code AS airLayoutCode "
				+ "FROM FLIGHT_SCHEDULE_PRODUCT fsp,FLIGHT_SCHEDULE fs,product_vrsn prv,AIRCRAFT_LAYOUT AL,Aircraft_type atyp "
				+ "WHERE fsp.FLIGHT_SCHEDULE_ID = FS.FLIGHT_SCHEDULE_ID "
				+ "AND AL.AIRCRAFT_LAYOUT_ID = FSP.AIRCRAFT_LAYOUT_ID "
				+ "AND AL.AIRCRAFT_TYPE_ID = ATYP.AIRCRAFT_TYPE_ID "
				+ "AND PRV.PRODUCT_LIBRARY_ID = FSP.PRODUCT_LIBRARY_ID  "
				+ " AND  NOT (trunc(prv.eff_date) < TRUNC(NVL(fs.end_date,to_date('2099-01-01','yyyy-mm-dd'))) "
				+ "and TRUNC(NVL(prv.end_date,to_date('2099-01-01','yyyy-mm-dd'))) < trunc(fs.eff_date)) "
				+ " AND  NOT  (trunc(prv.eff_date) < TRUNC(NVL(fsp.end_date,to_date('2099-01-01','yyyy-mm-dd'))) and "
				+ " TRUNC(NVL(prv.end_date,to_date('2099-01-01','yyyy-mm-dd'))) < trunc(fsp.eff_date)) "
				+ "AND  prv.eff_date <= fs.end_date AND TRUNC(NVL(prv.end_date,to_date('2099-01-01','yyyy-mm-dd'))) >= fs.eff_date "
				+ " AND  PRV.PRODUCT_VRSN_ID ="+productVrsnId.toString()+" AND FSP.CARRIER_ID = "+sessionContext.getCarrierId());
		    
		    String keyCondition=" AND fsp.PRODUCT_LIBRARY_ID="+productLibraryId.toString()+ " AND fsp.AIRCRAFT_LAYOUT_ID="+aircraftLayoutId.toString()+"  and  ";
			// Keeps schedules active on the date or starting on or after it, plus open-ended ones.
			// For day 10, a schedule for days 1–20 passes the first branch, one for days 15–30
			// passes the second, and one for days 1–5 passes neither; the text relies on
			// effDate.toString() matching the yyyy-mm-dd mask.
			String dateCondition = "((" + " trunc(to_date('"+effDate.toString()+"','yyyy-mm-dd')) >= fs.eff_date and" +
					" (fs.end_date >= trunc(to_date('"+effDate.toString()+"','yyyy-mm-dd')) or fs.end_date is null)) or " +
							"(fs.eff_date>= trunc(to_date('"+effDate.toString()+"','yyyy-mm-dd')) or fs.end_date is null))";
					
		    sql.append(keyCondition);
		    // dateCondition always follows keyCondition here, closing its trailing "and".
		    sql.append(dateCondition);
				

			// This condition is added for caterer user dont need to see flight
			// schedule whos doesn't have station assigned to them.
			if (sessionContext.getCatererId() != null
					&& sessionContext.getCatererId() > 0) {
				// Same caterer station filter as the dated overload, applied only for a positive
				// caterer id.
				sql.append(" and (fs.dep_port_code in (select iata_code from Station where GEO_BOUND_ID in (select station_Id from Carrier_Catering_Station where caterer_id="
						+ sessionContext.getCatererId() + "))");

				sql.append(" or fs.arr_port_code in (select iata_code from Station where GEO_BOUND_ID in (select station_Id from Carrier_Catering_Station where caterer_id="
						+ sessionContext.getCatererId() + "))");
			}

			String query = sql.toString();

			statement = connection.createStatement();
			res = statement.executeQuery(query);

			ILEProductDetailsVO ILEproductdetailsVO = null;
			// To display the date in the format specified in Preference.
			String datePreference = null;
			// A failed preference lookup leaves datePreference null, which selects the month-first
			// pattern.
			try {
				 datePreference = (String) this.preferenceManager.findPreference(sessionContext)
						.getPreferenceValue("DateFormat");
			} catch(GenericBusinessException gbe) {
				gbe.printStackTrace();
			} // catch GenericbusinessException
			
			SimpleDateFormat simpleDateFormat = null; 
			String formatedEffDate = null;
			String formatedEndDate = null;
			
			if ("DD/MM/YYYY".equals(datePreference))
				simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			else
				simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
			
						
			// Positional column reads as in the dated overload; a null end date leaves the VO's
			// endDate unset.
			while (res.next()) {
				ILEproductdetailsVO = new ILEProductDetailsVO();
				ILEproductdetailsVO.setProductCode(res.getString(1));
				ILEproductdetailsVO.setProductName(res.getString(2));
				ILEproductdetailsVO.setCarrier(res.getString(3));
				ILEproductdetailsVO.setFlight(res.getString(4));
				formatedEffDate = simpleDateFormat.format(res.getDate(5));
				if (res.getString(6) != null) {
					formatedEndDate = simpleDateFormat.format(res.getDate(6));
					ILEproductdetailsVO.setEndDate(formatedEndDate);
				}
				
				ILEproductdetailsVO.setEffDate(formatedEffDate);

				ILEproductdetailsVO.setDOOP(res.getString(7));
				ILEproductdetailsVO.setAircraftType(res.getString(8));
				ILEproductdetailsVO.setAircraftLayout(res.getString(9));

				ileProductDetailsVOList.add(ILEproductdetailsVO);

			}
			// The finally block repeats this close, which JDBC treats as a no-op on a closed
			// connection.
			connection.close();

		} catch (Exception e) {
			// Every failure is printed and leaves as an SQLException, wrapped when it is not one
			// already.
			if (connection != null) {
				connection.close();
			}
			e.printStackTrace();
			if (e instanceof SQLException) throw (SQLException) e;
			throw new SQLException(e);
		} finally {
			// Resources are closed independently so a failure on one close does not skip the rest.
			if (res != null) {
				try {
					res.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (statement != null) {
				try {
					statement.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (connection != null) {
				try {
					connection.close();
				} catch (Exception e) {
				    e.printStackTrace();
				} // catch
			} // if
		} // finally
		return ileProductDetailsVOList;
	}
	
	/**
	 * A productLibraryId of 0 selects the layout-only query and matches links for any product on
	 * the layout; any other id narrows to that product. A null productLibraryId throws
	 * NullPointerException at equals.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Long[] findFSPByPLALId(SessionContext sessionContext,
			Long productLibraryId, Long aircraftLayoutId) {
		List<FlightScheduleProduct> flightScheduleProductList = null;

		Query query = null;
		if (productLibraryId.equals(Long.valueOf(0))) {
			query = this.getSession().getNamedQuery(
					"find.flightScheduleProduct.by.ALId");
		} else {
			query = this.getSession().getNamedQuery(
					"find.flightScheduleProduct.by.PLALId");
			query.setLong("productLibraryId", productLibraryId);
		}
		query.setLong(CARRIER_ID, sessionContext.getCarrierId());
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		flightScheduleProductList = (List<FlightScheduleProduct>) query.list();
		// The array is sized from the list, so no matches gives an empty array, never null.
		Long[] fspIds = new Long[flightScheduleProductList.size()];
		int i = 0;
		for (FlightScheduleProduct flightScheduleProduct : flightScheduleProductList) {
			fspIds[i++] = flightScheduleProduct.getId();
		} // for
		return fspIds;

	}

	/**
	 * Runs a package procedure through JdbcTemplate with the carrier, library and layout ids
	 * written into the call text.
	 */
	public void deleteFlightScheduleProductsByPLALId(
			SessionContext sessionContext, Long productLibraryId,
			Long aircraftLayoutId) {
		try {
		// single quotes in the user name are doubled so the SQL literal stays intact
		String userName = sessionContext.getUserName();
		// A null user name reaches the procedure as the quoted text 'null'. Any exception from the
		// call is printed and rethrown.
		getJdbcTemplate().execute("{call PKG_FLT_PROD_ASSOCIATION.SP_DELETE_FS_PRODUCT(" + sessionContext.getCarrierId() + "," + productLibraryId + "," + aircraftLayoutId + ",'" + (userName == null ? null : userName.replace("'", "''")) + "')}");
		} catch (Exception ex) {
			ex.printStackTrace();
			// Unchecked exceptions such as Spring's DataAccessException pass through unchanged;
			// anything else is wrapped in a RuntimeException.
			if (ex instanceof RuntimeException) throw (RuntimeException) ex;
			throw new RuntimeException(ex);
		}
	}
	

}
