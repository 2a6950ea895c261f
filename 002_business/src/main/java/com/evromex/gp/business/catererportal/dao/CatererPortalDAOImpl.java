/*
 * Reads caterer portal data for one carrier and maps it into value objects. Reads go three ways:
 * Hibernate named queries on the current session, plain JDBC statements on connections taken from
 * the injected JdbcTemplate's DataSource, and Oracle stored procedures that return a cursor. The
 * JDBC and procedure methods need setJdbcTemplate to have been called first, since each one opens
 * its own connection through getJdbcTemplate().getDataSource() and closes it in its own finally
 * block. The carrier id, caterer id, user name and client date come from the SessionContext passed
 * to each method.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.business.catererportal.vo.CatererPortalStationVO;
import com.evromex.gp.business.catererportal.vo.CatererProductStowageSummaryVO;
import com.evromex.gp.business.catererportal.vo.ContainerExchangeVO;
import com.evromex.gp.business.catererportal.vo.ProdSummaryCatererVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.FlightServiceCodes;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.ServiceCodeDetails;
import com.evromex.gp.domain.SpecComponent;
import com.evromex.gp.domain.SpecImage;
import com.evromex.ifx.framework.persistence.DataAccessException;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.sql.ARRAY;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Data access object for the caterer portal. It has no mutable state apart from jdbcTemplate, so
 * one instance can serve concurrent calls as long as the inherited session handling allows it.
 */
public class CatererPortalDAOImpl extends GenericHibernateDAOImpl<GenericDomainObject, Long> implements CatererPortalDAO {

	/**
	 * Keys of Hibernate named queries. Each one must match a query defined in the mapping files,
	 * and each one's parameter names must match the setters used below.
	 */
	private static String PRODUCT_STOWAGE_SUMMARY = "product.stowage.summary";
	private static String AIRCRAFT_SUMMARY_DETAILS = "aircraft.summary.details";
	private static String PRODUCT_SUMMARY_DETAILS = "product.summary.details";
	private static String CONTAINER_SUMMARY_DETAILS = "container.summary.details";
	private static String PART_SUMMARY_DETAILS = "part.summary.details";

	/**
	 * Named query key that no method here uses. The airline codes are read by a literal SQL
	 * statement in getAirlineCodeByCarrierId.
	 */
	private static String AIRLINE_CODES = "airline.codes";

	/**
	 * Named query that getAircraftLayoutCodes binds with the session's carrier id and an aircraft
	 * type id.
	 */
	private static String AIRCRAFT_LAYOUT_CODES = "aircraft.layout.codes";

	/**
	 * Access profile names bound into GET_STATIONS_SPECIFIC_TO_CATERER. These strings must match
	 * the profile names stored in the database exactly, because they are passed as values and not
	 * as codes.
	 */
	private static final String  GP_CATERER_ACCESS_PROF="GP-Caterer";
	private static final String GP_CATERER_RESTRICTED_ACCESS_PROF = "GP-Caterer Restricted";
	private static final String GP_CATERER_NO_LABELS_ACCESS_PROF = "GP-Caterer No Labels";
	private static final String GP_CATERER_NO_LABELS_FULL_ACCESS_PROF = "GP-Caterer No Labels Full";

	/**
	 * Status value bound as the credentialStatus parameter when stations are read for a specific
	 * caterer.
	 */
	private static final Long CREDENTIAL_APPROVED_STATUS = 144L;
	/**
	 * Named query key used by getStowageInventory. Unlike the keys above, it is declared final.
	 */
	private static final String PRODUCT_STOWAGE_INVENTORY_SUMMARY="product.stowage.inventory.summary";
  
  	/**
  	 * Source of DataSource connections for every raw JDBC method. It stays null until
  	 * setJdbcTemplate is called, and until then those methods throw a NullPointerException.
  	 */
  	private JdbcTemplate jdbcTemplate;

	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	public List fetchFlightsDetails() {
		return null;
	}	
	
	/**
	 * Calls SP_LABEL_PREVIEW_VALUE for one template and returns its VARCHAR output. Both
	 * parameters are bound by name, so the names must match the procedure's declared parameter
	 * names. The connection comes from the Hibernate session, not from jdbcTemplate.
	 */
	public String getSampleLabelPreview(Long templateId) throws DataAccessException {
		Connection con= null;
		CallableStatement cStmt= null;
		ResultSet rs= null;
		String value=null;
		try{
			con = getSession().connection();
			cStmt = con.prepareCall("{call SP_LABEL_PREVIEW_VALUE(?, ?)}");
			cStmt.setLong("templateId", templateId);
			cStmt.registerOutParameter("labelPreviewXmlStr", Types.VARCHAR);
			cStmt.execute();
			// Returns null when the procedure leaves the output parameter NULL.
			value = (String)cStmt.getObject("labelPreviewXmlStr");	
		  }catch( SQLException e) {
    		System.out.println("===================="+e);
    		throw new RuntimeException(e);
    	  }
		  	finally {
 	    		  
    			// Errors raised while closing are swallowed, so they cannot replace the value
    			// already read or the exception being propagated.
    			try { if (cStmt != null) cStmt.close();} catch (SQLException e) {}
    			try { if (con != null) con.close();} catch (Exception e) {}
    		  	}
		return value;
	}
	
	/**
	 * Runs the product stowage summary named query for one product version id and returns
	 * Hibernate's raw row list.
	 */
	public ArrayList getStowageSummary(SessionContext sc, Long productId){
		Query query = this.getSession().getNamedQuery(PRODUCT_STOWAGE_SUMMARY);
		query.setLong("productVrsnId", productId);
		return (ArrayList) query.list();
	}
	
	public ArrayList getStowageInventory(SessionContext sc, Long productId, Date depDate){
		Query query = this.getSession().getNamedQuery(PRODUCT_STOWAGE_INVENTORY_SUMMARY);
		query.setLong("productVrsnId", productId);
		// Converts to java.sql.Date so that only the date part is bound. A null depDate throws a
		// NullPointerException here.
		query.setDate("depDate", new java.sql.Date(depDate.getTime()));
		query.setLong("carrierId", sc.getCarrierId());		
		return (ArrayList) query.list();
	}
	/**
	 * Binds the flight schedule ids as a parameter list, which Hibernate expands into the query's
	 * IN list. The aircraft and product summaries differ only in which named query they run.
	 */
	public ArrayList getAircraftSummaryDetails(SessionContext sessionContext, Long[] flightSchIds) {
		Query query = this.getSession().getNamedQuery(AIRCRAFT_SUMMARY_DETAILS);
		query.setParameterList("flightSchIds", flightSchIds);
		return (ArrayList) query.list();
	}

	public ArrayList getProductSummaryDetails(SessionContext sessionContext, Long[] flightSchIds) {
		Query query = this.getSession().getNamedQuery(PRODUCT_SUMMARY_DETAILS);
		query.setParameterList("flightSchIds", flightSchIds);
		return (ArrayList) query.list();
	}

	/**
	 * All three arrays are bound as parameter lists. This method names its library parameter
	 * productLibraryIds, while getPartSummaryDetails names it productLibIds, and each name must
	 * match its own named query.
	 */
	public ArrayList getContainerSummaryDetails(SessionContext sessionContext, String[] productCodes, Long[] productLibIds, Long[] aircraftLayoutIds) {
		Query query = this.getSession().getNamedQuery(CONTAINER_SUMMARY_DETAILS);

		query.setParameterList("productCodes", productCodes);
		query.setParameterList("productLibraryIds", productLibIds);
		query.setParameterList("aircraftLayoutIds", aircraftLayoutIds);

		return (ArrayList) query.list();
	}

	public ArrayList getPartSummaryDetails(SessionContext sessionContext, String[] productCodes, Long[] productLibIds, Long[] aircraftLayoutIds) {
		Query query = this.getSession().getNamedQuery(PART_SUMMARY_DETAILS);

		query.setParameterList("productCodes", productCodes);
		query.setParameterList("productLibIds", productLibIds);
		query.setParameterList("aircraftLayoutIds", aircraftLayoutIds);

		return (ArrayList) query.list();
	}

	/**
	 * Returns the distinct airline codes in the flight schedules of the session's carrier, sorted
	 * by code, as the raw objects from the first column.
	 */
	public ArrayList getAirlineCodeByCarrierId(SessionContext sessionContext) {

		ArrayList list = new ArrayList();

		java.sql.Statement st = null;
		java.sql.Connection con = null;
		java.sql.ResultSet rs = null;

		String getComparisonResultQry = "";

		try {
			con = getJdbcTemplate().getDataSource().getConnection();
			st = con.createStatement();

			// The carrier id is concatenated into the SQL. A null carrier id throws a
			// NullPointerException at toString before any query runs.
			getComparisonResultQry = "select distinct airline_code from flight_schedule where carrier_id = " + sessionContext.getCarrierId().toString() + " order by airline_code";

			rs = st.executeQuery(getComparisonResultQry);

			while (rs.next()) {
				list.add(rs.getObject(1));
			}
		} catch (SQLException e) {
			// The SQLException is printed and rethrown unchecked. The finally block still runs
			// before the exception leaves the method.
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (st != null)
					st.close();
				if (con != null)
					con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return list;
	}

	/**
	 * Lists layout codes for one aircraft type within the session's carrier. Both values are bound
	 * with setLong, which unboxes them, so neither may be null.
	 */
	public ArrayList getAircraftLayoutCodes(SessionContext sessionContext, Long aircraftTypeId) {
		Query query = this.getSession().getNamedQuery(AIRCRAFT_LAYOUT_CODES);
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("aircraftTypeId", aircraftTypeId);

		return (ArrayList) query.list();
	}

	/**
	 * Compares up to five product versions side by side, grouping the rows of one native query by
	 * aircraft layout, galley and stowage bay. Each group holds one list of container exchanges
	 * per product. setLong unboxes its argument, so all five version ids must be non-null even
	 * when fewer products are being compared.
	 */
	public List<CatererProductStowageSummaryVO> getProductStowageSummay(SessionContext sessionContext, Long productVrsn1, Long productVrsn2, Long productVrsn3,
			Long productVrsn4, Long productVrsn5) {
		Query query = this.getSession().getNamedQuery("catererportal_product_stowage_summary");		
		query.setLong("productVrsn1", productVrsn1);
		query.setLong("productVrsn2", productVrsn2);
		query.setLong("productVrsn3", productVrsn3);
		query.setLong("productVrsn4", productVrsn4);
		query.setLong("productVrsn5", productVrsn5);

		List resultSets = query.list();		
		List<CatererProductStowageSummaryVO> returningList = new ArrayList<CatererProductStowageSummaryVO>();
		// A null or empty result gives an empty list rather than null.
		if (resultSets != null && resultSets.size() > 0) {
			for(int i=0; i < resultSets.size(); i++) {
				Object results[] = (Object[])resultSets.get(i);
				// The native query returns numeric columns as BigDecimal and they are narrowed to
				// long. A NULL in any of these columns throws a NullPointerException and ends the
				// whole call.
				Long aircraftLayoutId = ((BigDecimal)results[0]).longValue();
				String aircraftLayoutCode = (String)results[1];
				Long aircraftLayoutVersionNo = ((BigDecimal)results[2]).longValue();
				Long productVrsnId = ((BigDecimal)results[3]).longValue();
				String productCode = (String)results[4];
				String productName = (String)results[5];
				Long productVersionNo = ((BigDecimal)results[6]).longValue();
				Long galleyId = ((BigDecimal)results[7]).longValue();
				String galleyCode = (String)results[8];
				Long stowageBayId = ((BigDecimal)results[9]).longValue();
				String stowageBayNo = (String)results[10];
				Long containerVrsnId = ((BigDecimal)results[11]).longValue();
				String containerCode = (String)results[12];
				Long containerVersion = ((BigDecimal)results[13]).longValue();
				String exchangeTypeCode = (String)results[14];
				// Column 15 is a numeric flag. Only a value of exactly 1 marks the row as a part;
				// any other value marks it as not a part.
				boolean isPart = ((BigDecimal)results[15]).intValue() == 1;
				
				CatererProductStowageSummaryVO catererProductStowageSummaryVO = new CatererProductStowageSummaryVO();
				catererProductStowageSummaryVO.setAircraftLayoutId(aircraftLayoutId);
				catererProductStowageSummaryVO.setAircraftLayoutCode(aircraftLayoutCode);
				catererProductStowageSummaryVO.setAircraftLayoutVersionNo(aircraftLayoutVersionNo);
				catererProductStowageSummaryVO.setGalleyId(galleyId);
				catererProductStowageSummaryVO.setGalleyCode(galleyCode);
				catererProductStowageSummaryVO.setStowageId(stowageBayId);
				catererProductStowageSummaryVO.setStowageNo(stowageBayNo);
				
				// Whether a row joins an existing group depends on
				// CatererProductStowageSummaryVO.equals. If an equal group is already in the list,
				// that earlier instance is used, so the exchanges below collect on it and the new
				// instance is dropped. Each row costs a linear search, twice over.
				if(returningList.contains(catererProductStowageSummaryVO)) {					
					catererProductStowageSummaryVO = returningList.get( returningList.indexOf(catererProductStowageSummaryVO));					
				}else 
					returningList.add(catererProductStowageSummaryVO);
				
				ContainerExchangeVO containerExchangeVO = new ContainerExchangeVO();
				containerExchangeVO.setProductVrsnId(productVrsnId);
				containerExchangeVO.setContainerCode(containerCode);
				containerExchangeVO.setContainerVersion(containerVersion);
				containerExchangeVO.setContainerVrsnId(containerVrsnId);
				containerExchangeVO.setExchangeCode(exchangeTypeCode);
				containerExchangeVO.setProductCode(productCode);
				containerExchangeVO.setProductName(productName);
				containerExchangeVO.setProductVersion(productVersionNo);
				containerExchangeVO.setIsPart(isPart);
				
				// The row is routed to a product's list by comparing its product version id with
				// the arguments in order, and the first match wins. For example, if productVrsn1
				// and productVrsn2 are both 10, a row with 10 goes only to product1List. A row
				// that matches none of the five is dropped, although its group may already have
				// been added.
				if(productVrsnId.equals(productVrsn1))
					catererProductStowageSummaryVO.getProduct1List().add(containerExchangeVO);
				else if(productVrsnId.equals(productVrsn2))
					catererProductStowageSummaryVO.getProduct2List().add(containerExchangeVO);
				else if(productVrsnId.equals(productVrsn3))
					catererProductStowageSummaryVO.getProduct3List().add(containerExchangeVO);
				else if(productVrsnId.equals(productVrsn4))
					catererProductStowageSummaryVO.getProduct4List().add(containerExchangeVO);
				else if(productVrsnId.equals(productVrsn5))
					catererProductStowageSummaryVO.getProduct5List().add(containerExchangeVO);
				
			}
			
		}
		return returningList;
	}
	
	
	/**
	 * Runs one of the pkg_product_vrsn_compare table functions and turns each result row into a
	 * flat comparison line. The count argument chooses the function and how many version ids are
	 * passed to it. For example, count 3 calls module_compare_3 with productVrsn1 to productVrsn3,
	 * and productVrsn4 and productVrsn5 are then never read and may be null.
	 */
	public List<ProdSummaryCatererVO> getProductStowageSummaryforCaterer(SessionContext sessionContext, Long productVrsn1, Long productVrsn2, Long productVrsn3,
			Long productVrsn4, Long productVrsn5, int count, Boolean isDiffOnly) {

		List<ProdSummaryCatererVO> returningList = new ArrayList<ProdSummaryCatererVO>();

		java.sql.Statement st = null;
		java.sql.Connection con = null;
		java.sql.ResultSet rs = null;

		String getComparisonResultQry = "";
		// The previous values start as empty strings so that the first row with a non-null galley
		// or stowage always shows it.
		String prevGalleyCode = "";
		String prevStowageName = "";
		String curGalleyCode = "";
		String curStowageName = "";

		try {
			con = getJdbcTemplate().getDataSource().getConnection();
			st = con.createStatement();

			// A count other than 2, 3, 4 or 5 leaves the text without a SELECT. executeQuery then
			// fails, and the SQLException reaches the caller wrapped in a RuntimeException.
			if (count == 2) {
				getComparisonResultQry = "SELECT * FROM TABLE(pkg_product_vrsn_compare.module_compare_2(" + productVrsn1.toString() + "," + productVrsn2.toString() + "))";
			} else if (count == 3) {
				getComparisonResultQry = "SELECT * FROM TABLE(pkg_product_vrsn_compare.module_compare_3(" + productVrsn1.toString() + "," + productVrsn2.toString() + ","
						+ productVrsn3.toString() + "))";
			} else if (count == 4) {
				getComparisonResultQry = "SELECT * FROM TABLE(pkg_product_vrsn_compare.module_compare_4(" + productVrsn1.toString() + "," + productVrsn2.toString() + ","
						+ productVrsn3.toString() + "," + productVrsn4.toString() + "))";
			} else if (count == 5) {
				getComparisonResultQry = "SELECT * FROM TABLE(pkg_product_vrsn_compare.module_compare_5(" + productVrsn1.toString() + "," + productVrsn2.toString() + ","
						+ productVrsn3.toString() + "," + productVrsn4.toString() + "," + productVrsn5.toString() + "))";
			}

			// Unboxes isDiffOnly, so null throws a NullPointerException. When it is true, a filter
			// is appended to the outer SELECT so that only rows with a change type are kept.
			if (isDiffOnly) {
				getComparisonResultQry = getComparisonResultQry + " where change_type is not null";
			}

			// On SQLException the error is passed on to the caller. The statement, result set and
			// connection are still closed in finally.
			rs = st.executeQuery(getComparisonResultQry);

			while (rs.next()) {

				ProdSummaryCatererVO compareProdvar = new ProdSummaryCatererVO();

				// Columns are read by position: 3 is the galley code, 4 the galley name and 5 the
				// stowage bay number. From column 6 onward each product takes four columns: code,
				// quantity, version and id. Product k starts at column 6 + 4(k - 1), so product 3
				// uses columns 14 to 17.
				curGalleyCode = rs.getString(3);
				curStowageName = rs.getString(5);

				// galley and stowage are only shown on the first row of each group, later rows get blanks
				if (curGalleyCode != null && !prevGalleyCode.equals(curGalleyCode)) {
					prevGalleyCode = curGalleyCode;
					compareProdvar.setGalleyCode(rs.getString(3));
					compareProdvar.setGalleyName(rs.getString(4));
				} else {
					compareProdvar.setGalleyCode("");
					compareProdvar.setGalleyName("");
				}

				// Stowage blanking is tracked apart from the galley. With rows (G1, S1) then (G2,
				// S1), the second row shows G2 but a blank stowage. A null stowage is shown blank
				// and does not reset the previous value.
				if (curStowageName != null && !prevStowageName.equals(curStowageName)) {
					prevStowageName = curStowageName;
					compareProdvar.setStowageBayNo(rs.getString(5));
				} else {
					compareProdvar.setStowageBayNo("");
				}
				// getLong returns 0 for SQL NULL, so an absent quantity, version or id reads as 0,
				// while an absent code stays null.
				compareProdvar.setP1Code(rs.getString(6));
				compareProdvar.setP1Qty(rs.getLong(7));
				compareProdvar.setP1Vrsn(rs.getLong(8));
				compareProdvar.setP1Id(rs.getLong(9));

				compareProdvar.setP2Code(rs.getString(10));
				compareProdvar.setP2Qty(rs.getLong(11));
				compareProdvar.setP2Vrsn(rs.getLong(12));
				compareProdvar.setP2Id(rs.getLong(13));

				compareProdvar.setP3Code(rs.getString(14));
				compareProdvar.setP3Qty(rs.getLong(15));
				compareProdvar.setP3Vrsn(rs.getLong(16));
				compareProdvar.setP3Id(rs.getLong(17));

				compareProdvar.setP4Code(rs.getString(18));
				compareProdvar.setP4Qty(rs.getLong(19));
				compareProdvar.setP4Vrsn(rs.getLong(20));
				compareProdvar.setP4Id(rs.getLong(21));

				compareProdvar.setP5Code(rs.getString(22));
				compareProdvar.setP5Qty(rs.getLong(23));
				compareProdvar.setP5Vrsn(rs.getLong(24));
				compareProdvar.setP5Id(rs.getLong(25));
				returningList.add(compareProdvar);
			}

		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (st != null)
					st.close();
				if (con != null)
					con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return returningList;
	}
	
	/**
	 * Fetches only those stations for caterer for which caterer has privileges (i.e. either credential to access
	 * stations or station access); without a caterer, all stations of the carrier are fetched
	 * 
	 * @return List<CatererPortalStationVO>
	 */
	@SuppressWarnings("unchecked")
	public List<CatererPortalStationVO> getStationsForCaterer(SessionContext sessionContext) {
		// A caterer id that is null or -1 means no caterer is set, and all stations of the carrier
		// are returned. Any other id selects only the stations the caterer's user may reach.
		Query query;
		if((sessionContext.getCatererId()!=null && !sessionContext.getCatererId().equals(-1L))){
			query = getSession().getNamedQuery("GET_STATIONS_SPECIFIC_TO_CATERER");
			query.setString("gpCatererAccessProf", GP_CATERER_ACCESS_PROF);
			query.setString("gpCatererRestrictedAccessProf", GP_CATERER_RESTRICTED_ACCESS_PROF);
			query.setString("gpCatererNoLabelsAccessProf", GP_CATERER_NO_LABELS_ACCESS_PROF);
			query.setString("gpCatererNoLabelsFullAccessProf", GP_CATERER_NO_LABELS_FULL_ACCESS_PROF);
			// The client date is the reference date that the named query checks the access records
			// against.
			query.setDate("refDate", sessionContext.getClientDate());
			query.setLong("credentialStatus", CREDENTIAL_APPROVED_STATUS);
			// Filters on the session's user name, not on the caterer id tested above.
			query.setString("userName", sessionContext.getUserName());
		}else{
			query = getSession().getNamedQuery("GET_ALL_STATIONS_FOR_CARRIER");
			query.setLong("carrierId",sessionContext.getCarrierId());
		}
		// aliasToBean fills CatererPortalStationVO by matching each column alias to a setter. An
		// alias with no matching property fails when the list is built.
		query.setResultTransformer(Transformers.aliasToBean(CatererPortalStationVO.class));
		return query.list();
	}
	
	/**
	 * Fetches the flight services codes for caterer
	 * @param sessionContext
	 * @param flightNo
	 * @param depDate
	 * @param depStation
	 * @param arrStation
	 * @param depTime
	 * @param arrTime
	 * @param flightLegId
	 * @return List<FlightServiceCodes> 
	 */
	@SuppressWarnings({ "rawtypes","unchecked" })
	public List<FlightServiceCodes> getFlightServiceCodes(SessionContext sessionContext,
			String flightNo, Date depDate, String depStation, String arrStation, String depTime, String arrTime, Long flightLegId) {
		// Calls SP_GET_FLT_SERV_CODES and maps each cursor row to a FlightServiceCodes, including
		// the previous and next leg ids used to move between legs.
		List<FlightServiceCodes> flightServiceCodesList = new ArrayList<FlightServiceCodes>();
		Connection con = null;
        CallableStatement cStmt = null;
        ResultSet rs = null;
        try{
        con = getJdbcTemplate().getDataSource().getConnection();
           // The call has nine placeholders: eight inputs and the RESULT cursor. All of them are
           // bound by name.
           cStmt = con.prepareCall("{call PKG_GET_FLT_SERV_CODES.SP_GET_FLT_SERV_CODES(?,?,?,?,?,?,?,?,?)}");
           // Registering the output as an Oracle cursor makes getObject("RESULT") return a
           // ResultSet that can be read row by row.
           cStmt.registerOutParameter("RESULT", oracle.jdbc.OracleTypes.CURSOR);
           cStmt.setLong("P_CARRIER_ID", sessionContext.getCarrierId());
           // A leg id of 0 means the flight is looked up by number and departure date, so depDate
           // must be non-null. Any other leg id sends a null departure date and lets the leg id
           // identify the flight. A null flightLegId throws here, and that is passed on to the
           // caller.
           if(flightLegId.longValue()==0){
        	    cStmt.setString("P_FLIGHT_NO", flightNo);
        	    cStmt.setDate("P_DEP_DATE", new java.sql.Date(depDate.getTime()));
        	    cStmt.setString("P_DEP_TIME", depTime);
        	    cStmt.setString("P_ARR_TIME", arrTime);
        	    cStmt.setString("P_DEP_STATION", depStation);
        	    cStmt.setString("P_ARR_STATION", arrStation);
        	    cStmt.setLong("P_FLT_LEG_ID", flightLegId);
           }else{
        	    cStmt.setString("P_FLIGHT_NO", flightNo);
        	    cStmt.setDate("P_DEP_DATE", null);
        	    cStmt.setString("P_DEP_TIME", depTime);
        	    cStmt.setString("P_ARR_TIME", arrTime);
        	    cStmt.setString("P_DEP_STATION", depStation);
        	    cStmt.setString("P_ARR_STATION", arrStation);
        	    cStmt.setLong("P_FLT_LEG_ID", flightLegId);
           }
           
           cStmt.execute(); 

			FlightServiceCodes flightServiceCodes = null;
			// The cursor result set belongs to the statement. It is read fully here and closed in
			// finally before the statement.
			rs = (ResultSet) cStmt.getObject("RESULT");
			while(rs.next()){
				flightServiceCodes = new FlightServiceCodes();
				// getLong returns 0 for SQL NULL, so a leg with no previous or next leg reports 0
				// for that id, which callers can test for.
				flightServiceCodes.setPrevLegId(rs.getLong("PREV_LEG_ID"));
				flightServiceCodes.setFlightNo(rs.getString("FLIGHT_NO"));
				flightServiceCodes.setDepStation(rs.getString("DEP_STATION"));
				flightServiceCodes.setDepTime(rs.getString("DEP_TIME"));
				flightServiceCodes.setDepTZ(rs.getString("DEP_TZ"));
				flightServiceCodes.setArrStation(rs.getString("ARR_STATION"));
				flightServiceCodes.setArrTime(rs.getString("ARR_TIME"));
				flightServiceCodes.setArrTZ(rs.getString("ARR_TZ"));
				flightServiceCodes.setAircraftTypeCode(rs.getString("AIRCRAFT_TYPE_CODE"));
				flightServiceCodes.setDoop(rs.getLong("DOOP"));
				flightServiceCodes.setGroundTimeMins(rs.getLong("GROUND_TIME_MINS"));
				flightServiceCodes.setBlockTimeMins(rs.getLong("BLOCK_TIME_MINS"));
				flightServiceCodes.setMileage(rs.getLong("MILEAGE"));
				flightServiceCodes.setFlightDate(rs.getDate("FLIGHT_DATE"));
				flightServiceCodes.setNextLegId(rs.getLong("NEXT_LEG_ID"));
				
				// The four array columns are cast to String[]. A NULL array column gives null.
				ARRAY serClassArr = (ARRAY)rs.getArray("SERVICE_CLASS");
				flightServiceCodes.setServiceClass(serClassArr == null ? null : (String[])serClassArr.getArray());
				
				ARRAY resCodeArr = (ARRAY)rs.getArray("RES_CODES");
				flightServiceCodes.setResCodes(resCodeArr == null ? null : (String[])resCodeArr.getArray());
								
				ARRAY servCodeArr = (ARRAY)rs.getArray("SERVICE_CODES");
				flightServiceCodes.setServiceCodes(servCodeArr == null ? null : (String[])servCodeArr.getArray());
			
				ARRAY servCodeHelpTextArr = (ARRAY)rs.getArray("SERVICE_CODE_HELP_TEXT");
				flightServiceCodes.setServCodeHelpText(servCodeHelpTextArr == null ? null : (String[])servCodeHelpTextArr.getArray());
				
				// These columns are returned as single strings, not arrays. Any splitting is left
				// to the consumer.
				flightServiceCodes.setSoIds(rs.getString("SO_IDS"));
				flightServiceCodes.setSoStatusCodes(rs.getString("SO_STATUS_CODES"));
				flightServiceCodes.setSoHeaderIds(rs.getString("SO_HEADER_IDS"));
				flightServiceCodes.setFlightTags(rs.getString("FLIGHT_TAGS"));
				flightServiceCodes.setFssDailyFlightLegId(rs.getLong("FSS_DAILY_FLT_LEG_ID"));
				flightServiceCodesList.add(flightServiceCodes);
			}
        }catch(Exception e){
        	// Every exception, including a NullPointerException from a null depDate or
        	// flightLegId, is printed and rethrown as a RuntimeException.
        	System.out.println(">>>>>>> Exception from CatererPortalDAOImpl.getFlightServiceCodes ");
			e.printStackTrace();
			throw new RuntimeException(e);
        }finally{
	   		 	// Each resource is closed in its own try, so a failed close of the result set does
	   		 	// not leave the statement or connection open.
	   		 	if(rs!=null){try { rs.close(); }catch(Exception e) {e.printStackTrace();}}
	   		 	if(cStmt!=null){try{cStmt.close();}catch(Exception e) {e.printStackTrace();}}
	   		 	if(con!=null){try{con.close();}catch(Exception e) {e.printStackTrace();}}
	      }
		return flightServiceCodesList;
	}
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * Fetches the service code details
	 * @param sessionContext
	 * @param serviceCode
	 * @param flightDate
	 * @param partVrsnId
	 * @return Service Code details List
	 */
	@SuppressWarnings("unchecked")
	public List<ServiceCodeDetails> getServiceCodeDetails(SessionContext sessionContext, String serviceCode, Date flightDate, Long partVrsnId) {
		// Calls SP_GET_SERV_CODE_DETAILS and maps each cursor row to a ServiceCodeDetails. The
		// previous and next version ids allow stepping through versions of a service code.
		List<ServiceCodeDetails> serviceCodeDetailsList = new ArrayList<ServiceCodeDetails>();
		Connection con = null;
        CallableStatement cStmt = null;
        ResultSet rs = null;
        try{
        con = getJdbcTemplate().getDataSource().getConnection();
           cStmt = con.prepareCall("{call PKG_GET_SERV_CODE_DETAILS.SP_GET_SERV_CODE_DETAILS(?,?,?,?,?)}");
           cStmt.registerOutParameter("RESULT", oracle.jdbc.OracleTypes.CURSOR);
           cStmt.setLong("P_CARRIER_ID", sessionContext.getCarrierId());
           // A part version id of 0 means the service code is looked up by code and flight date,
           // so flightDate must be non-null. Any other id sends a null date and lets the id choose
           // the version. A null partVrsnId throws here.
           if(partVrsnId.longValue()==0){
        	    cStmt.setString("P_PART_NBR", serviceCode);
        	    cStmt.setDate("P_FLIGHT_DATE", new java.sql.Date(flightDate.getTime()));
        	    cStmt.setLong("P_PART_VRSN_ID", partVrsnId);
           }else{
        	    cStmt.setString("P_PART_NBR", serviceCode);
        	    cStmt.setDate("P_FLIGHT_DATE", null);
        	    cStmt.setLong("P_PART_VRSN_ID", partVrsnId);
           }
           
           cStmt.execute(); 

			ServiceCodeDetails serviceCodeDetails = null;
			// The cursor columns are read by name. A renamed column in the procedure throws here,
			// and the error is passed on to the caller.
			rs = (ResultSet) cStmt.getObject("RESULT");
			while(rs.next()){
				serviceCodeDetails = new ServiceCodeDetails();
				serviceCodeDetails.setPartVrsnId(rs.getLong("PART_VRSN_ID"));
				// A missing previous or next version reads as 0 because getLong maps SQL NULL to
				// 0.
				serviceCodeDetails.setPrevPartVrsnId(rs.getLong("PREV_PART_VRSN_ID"));
				serviceCodeDetails.setNextPartVrsnId(rs.getLong("NEXT_PART_VRSN_ID"));
				serviceCodeDetails.setSpecCode(rs.getString("SPEC_CODE"));
				serviceCodeDetails.setEffDate(rs.getDate("EFF_DATE"));
				serviceCodeDetails.setEndDate(rs.getDate("END_DATE"));
				serviceCodeDetails.setStatus(rs.getString("STATUS"));
				serviceCodeDetails.setVrsn(rs.getLong("VRSN"));
				serviceCodeDetails.setSpecType(rs.getString("SPEC_TYPE"));
				serviceCodeDetails.setStations(rs.getString("STATIONS"));
				serviceCodeDetails.setPartDesc(rs.getString("PART_DESC"));
				serviceCodeDetails.setAltDesc(rs.getString("ALT_DESC"));
				serviceCodeDetails.setClassList(rs.getString("CLASS_LIST"));
				serviceCodeDetails.setCategories(rs.getString("CATEGORIES"));
				serviceCodeDetails.setServiceTypes(rs.getString("SERVICE_TYPES"));
				// The schedulable flag is read as a number. Quantity-like fields are read as
				// strings, so their values are kept as the procedure formats them.
				serviceCodeDetails.setIsSchedulable(rs.getLong("IS_SCHEDULABLE"));
				serviceCodeDetails.setYieldQty(rs.getString("YIELD_QTY"));
				serviceCodeDetails.setUom(rs.getString("UOM"));
				serviceCodeDetails.setFixedQty(rs.getString("FIXED_QTY"));
				serviceCodeDetails.setNMRatio(rs.getString("N_M_RATIO"));
				serviceCodeDetails.setLoadScale(rs.getString("LOAD_SCALE"));
				serviceCodeDetails.setBrdPercent(rs.getString("BOARD_PERC"));
				serviceCodeDetails.setMinQty(rs.getString("MIN_QTY"));
				serviceCodeDetails.setMaxQty(rs.getString("MAX_QTY"));
				serviceCodeDetails.setRounding(rs.getString("ROUNDING"));
				serviceCodeDetails.setCRPaxFigure(rs.getString("CR_PAX_FIGURE"));
				serviceCodeDetails.setPaxFactor(rs.getString("PAX_FACTOR"));
				serviceCodeDetails.setPrepExecInstr(rs.getString("PREP_EXEC_INSTRV"));
				serviceCodeDetails.setServInstr(rs.getString("SERV_INSTR"));
				serviceCodeDetails.setRemarks(rs.getString("REMARKS"));
				serviceCodeDetails.setPartId(rs.getLong("PART_ID"));			
				serviceCodeDetailsList.add(serviceCodeDetails);
			}
        }catch(Exception e){
        	// The exception is rethrown unchecked after being printed, the same as in
        	// getFlightServiceCodes.
        	System.out.println(">>>>>>> Exception from CatererPortalDAOImpl.getServiceCodeDetails ");
			e.printStackTrace();
			throw new RuntimeException(e);
        }finally{
        	if(rs!=null){try { rs.close(); }catch(Exception e) {e.printStackTrace();}}
        	if(cStmt!=null){try{cStmt.close();}catch(Exception e) {e.printStackTrace();}}
	   		if(con!=null){try{con.close();}catch(Exception e) {e.printStackTrace();}}
	    }
		return serviceCodeDetailsList;
	}
	
	/**
	 * Fetches the service code components
	 * @param sessionContext
	 * @param partVrsnId
	 * @return service code components List
	 */
	@SuppressWarnings("unchecked")
	public List<SpecComponent> getSpecComponents(SessionContext sessionContext, Long partVrsnId) {
		// Reads the components of one service code version through SP_GET_SPEC_COMPONENTS, keeping
		// the cursor's row order.
		List<SpecComponent> specComponentList = new ArrayList<SpecComponent>();
		Connection con = null;
        CallableStatement cStmt = null;
        ResultSet rs = null;
        try{
        con = getJdbcTemplate().getDataSource().getConnection();
           cStmt = con.prepareCall("{call PKG_GET_SERV_CODE_DETAILS.SP_GET_SPEC_COMPONENTS(?,?,?)}");
           cStmt.registerOutParameter("RESULT", oracle.jdbc.OracleTypes.CURSOR);
           cStmt.setLong("P_CARRIER_ID", sessionContext.getCarrierId());
           // partVrsnId is unboxed by setLong, so null throws. That exception is then handled by
           // the catch below.
           cStmt.setLong("P_PART_VRSN_ID", partVrsnId);
           
           cStmt.execute(); 

			SpecComponent specComponent= null;
			rs = (ResultSet) cStmt.getObject("RESULT");
			while(rs.next()){
				specComponent = new SpecComponent();
				specComponent.setSeqNo(rs.getLong("SEQ_NO"));
				specComponent.setCourse(rs.getString("COURSE"));
				specComponent.setChoice(rs.getLong("CHOICE"));
				specComponent.setCode(rs.getString("CODE"));
				specComponent.setDescr(rs.getString("DESCR"));
				specComponent.setLoadingEquipment(rs.getString("LOADING_EQUIPMENT"));
				specComponent.setServingEquipment(rs.getString("SERVING_EQUIPMENT"));
				specComponent.setUom(rs.getString("UOM"));
				specComponent.setQty(rs.getString("QTY"));
				specComponent.setNMRatio(rs.getString("N_M_RATIO"));
				specComponent.setBrdPercent(rs.getString("BRD_PER"));
				specComponent.setPortion(rs.getString("PORTION"));
				specComponent.setLoadScale(rs.getString("LOAD_SCALE"));
				specComponent.setFactor(rs.getString("FACTOR"));
				specComponent.setMinQty(rs.getString("MIN_QTY"));
				specComponent.setRotationNo(rs.getString("ROTATION_NO"));
				// The ROTATION_CODE column fills the rotation type property.
				specComponent.setRotationType(rs.getString("ROTATION_CODE"));
				specComponentList.add(specComponent);
			}
        }catch(Exception e){
        	// Unlike the two methods above, the exception is printed and not rethrown. The caller
        	// receives the components read before the failure, possibly none, and cannot tell this
        	// apart from an empty result.
        	System.out.println(">>>>>>> Exception from CatererPortalDAOImpl.getSpecComponents ");
			e.printStackTrace();
        }finally{
        	if(rs!=null){try { rs.close(); }catch(Exception e) {e.printStackTrace();}}
        	if(cStmt!=null){try{cStmt.close();}catch(Exception e) {e.printStackTrace();}}
	   		if(con!=null){try{con.close();}catch(Exception e) {e.printStackTrace();}}
	    }
		return specComponentList;
	}
	
	/**
	 * Fetches the service code images
	 * @param sessionContext
	 * @param partId
	 * @return spec images List
	 */
	@SuppressWarnings("unchecked")
	public List<SpecImage> getSpecImages(SessionContext sessionContext, Long partId) {
		// Reads the images of one part through SP_GET_SPEC_IMAGES. Note that it takes the part id,
		// not the part version id used by getSpecComponents.
		List<SpecImage> specImageList = new ArrayList<SpecImage>();
		Connection con = null;
        CallableStatement cStmt = null;
        ResultSet rs = null;
        try{
        con = getJdbcTemplate().getDataSource().getConnection();
           cStmt = con.prepareCall("{call PKG_GET_SERV_CODE_DETAILS.SP_GET_SPEC_IMAGES(?,?,?)}");
           cStmt.registerOutParameter("RESULT", oracle.jdbc.OracleTypes.CURSOR);
           cStmt.setLong("P_CARRIER_ID", sessionContext.getCarrierId());
           cStmt.setLong("P_PART_ID", partId);
           
           cStmt.execute(); 

			SpecImage specImage = null;
			rs = (ResultSet) cStmt.getObject("RESULT");
			while(rs.next()){
				specImage = new SpecImage();
				specImage.setSeqNo(rs.getLong("SEQ_NO"));
				specImage.setPartLOBName(rs.getString("PART_LOB_NAME"));
				specImage.setPartLOBDesc(rs.getString("PART_LOB_DESC"));
				// getBytes reads the whole PART_LOB value into a byte array, so every image
				// returned is held fully in memory.
				specImage.setPartImage(rs.getBytes("PART_LOB"));
				specImageList.add(specImage);
			}
        }catch(Exception e){
        	// As in getSpecComponents, the failure is only printed, and the images collected so
        	// far are returned.
        	System.out.println(">>>>>>> Exception from CatererPortalDAOImpl.getSpecImages ");
			e.printStackTrace();
        }finally{
        	if(rs!=null){try { rs.close(); }catch(Exception e) {e.printStackTrace();}}
        	if(cStmt!=null){try{cStmt.close();}catch(Exception e) {e.printStackTrace();}}
	   		if(con!=null){try{con.close();}catch(Exception e) {e.printStackTrace();}}
	    }
		return specImageList;
	}
}
