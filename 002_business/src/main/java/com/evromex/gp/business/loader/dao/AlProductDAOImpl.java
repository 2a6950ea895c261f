/*
 * Looks up the links between product library entries and aircraft layouts for the carrier in the
 * caller's SessionContext. The Hibernate lookups use the session from the generic base class
 * through named queries and Criteria. Four methods instead build Oracle SQL text, run it on a raw
 * connection from the injected JdbcTemplate's DataSource, and map each row by column position into
 * AircraftLayout or ProductLibrary objects. Those four share one filter: the matching product
 * version must be in PUBLISHED workflow status, not service-driven and not deleted, and both it
 * and the aircraft layout must be in effect on the departure date. setJdbcTemplate has to be
 * called before any of the four, because they reach the DataSource only through that template.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.AircraftType;
import com.evromex.gp.domain.AlProduct;
import com.evromex.gp.domain.ProductCategory;
import com.evromex.gp.domain.ProductLibrary;
import com.evromex.gp.domain.ProductType;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Ties the generic Hibernate DAO to the AlProduct entity with Long keys; getPersistentClass, used
 * by the Criteria lookup below, resolves to AlProduct through this binding.
 */
public class AlProductDAOImpl extends GenericHibernateDAOImpl<AlProduct, Long> implements
		AlProductDAO {

	/**
	 * Held only for its DataSource and its SQL exception translator, both used by the hand-written
	 * JDBC methods. It stays null until the setter is called.
	 */
	private JdbcTemplate jdbcTemplate;

	/**
	 * Leaves jdbcTemplate unset, so the object is usable for the Hibernate lookups straight away
	 * but not for the JDBC ones until setJdbcTemplate runs.
	 */
	public AlProductDAOImpl() {
	}

	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}
	/**
	 * Binds the session's carrier id and the two ids to the mapped query "alproduct.by.id"; its
	 * filter lives in the mapping. setLong takes a primitive long, so a null id is unboxed and
	 * throws NullPointerException before any SQL runs.
	 */
	@Override
	public List<AlProduct> findByProductAndAlId(SessionContext sessionContext,
			Long productLibraryId, Long aircraftLayoutId) {
		Query query = getSession().getNamedQuery("alproduct.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("productLibraryId", productLibraryId);
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		return query.list();
	}
	/**
	 * Restricts only on the nested property path productLibrary.id. Unlike
	 * findAircraftLayoutsByPrductId, it adds no carrier or isDeleted condition.
	 */
	@Override
	public List<AlProduct> findByProductLibraryId(SessionContext sessionContext, Long productLibraryId) {
		return getSession().createCriteria(AlProduct.class).add(
				Restrictions.eq("productLibrary.id", productLibraryId)).list();
	}
	
	
	/**
	 * Same three bindings as findByProductAndAlId, run through a different mapped query, so the
	 * two differ only in what each query's text filters on.
	 */
	public List<AlProduct>  findActiveAlProductByProductAndAlId(SessionContext sessionContext,	 Long productLibraryId ,
			Long aircraftLayoutId){
		Query query = getSession().getNamedQuery("findActiveAlProductByProductAndAlId");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("productLibraryId", productLibraryId);
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		return query.list();
	}
	
	
	/**
	 * Returns AlProduct rows, not layouts, for one library. createAlias joins the productLibrary
	 * and aircraftLayout associations as inner joins by default, so a row missing either
	 * association is left out even though neither alias is restricted further.
	 */
	@SuppressWarnings("unchecked")
	public List<AlProduct>  findAircraftLayoutsByPrductId(SessionContext sessionContext,	 Long productLibraryId )throws GenericBusinessException{
		Criteria crit =getSession().createCriteria(getPersistentClass());
		crit.createAlias("productLibrary", "productLibrary");
		crit.createAlias("aircraftLayout", "aircraftLayout");
		crit.add(Restrictions.eq("productLibrary.id", productLibraryId));
		crit.add(Restrictions.eq("carrierId", sessionContext.getCarrierId()));
		// isDeleted equal to 0 marks a live row, the same convention the SQL methods use with
		// IS_DELETED = 0; the long literal matches the property's Long binding.
		crit.add( Restrictions.eq("isDeleted",0l));
		return crit.list();
	}
	
	/**
	 * Lists the aircraft layouts that carry one product library on a departure day. AL_PRODUCT is
	 * joined to PRODUCT_VRSN on both library and layout id, so several matching versions for one
	 * layout give several joined rows. GROUP BY on the layout id folds them into one: two
	 * effective published versions for layout 7 still yield one AircraftLayout with id 7. Every
	 * other column is a scalar subquery on AIRCRAFT_LAYOUT keyed by that grouped id, which is why
	 * they can appear without being grouped.
	 */
	@SuppressWarnings("unchecked")
	public List<AircraftLayout>  findAircraftLayoutByProductId(SessionContext sessionContext, Long flightScheduleId,Long productLibraryId,Date depDate)throws GenericBusinessException{
		Statement st =null;
		Connection con=null;
		ResultSet rs =null;
		String query =null;
		AircraftLayout aircraftLayout=null;
		List<AircraftLayout> alList = new ArrayList<AircraftLayout>();
		try {
			// The connection is taken straight from the DataSource rather than through a
			// JdbcTemplate callback, so it is this method's to close; the finally block below does
			// that.
			con=getJdbcTemplate().getDataSource().getConnection();
			st=con.createStatement();
			// Library id, carrier id and departure date are written into the SQL text itself.
			// java.sql.Date.toString renders the date as yyyy-mm-dd in the local time zone,
			// matching the YYYY-MM-DD mask in TO_DATE and dropping the time of day, so the
			// comparison is by calendar day. A null depDate throws NullPointerException here. NVL
			// swaps a far-future day in for a missing END_DATE, so open-ended versions and layouts
			// count as in effect. The PUBLISHED test walks PV.PRODUCT_STATUS_ID to
			// WORKFLOW_STATUS, then to its present status type, then to that type's code.
			query ="SELECT  AL_PROD.AIRCRAFT_LAYOUT_ID, "
+" (SELECT AIRCRAFT_TYPE_ID     FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS AIRCRAFT_TYPE_ID, "
+" (SELECT AIRCRAFT_LAYOUT_CODE FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS AIRCRAFT_LAYOUT_CODE, "
+" (SELECT AIRCRAFT_LAYOUT_NAME FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS AIRCRAFT_LAYOUT_NAME, "
+" (SELECT AIRCRAFT_LAYOUT_DESC  FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS AIRCRAFT_LAYOUT_DESC, "
+" (SELECT VERSION_NO     FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS VERSION_NO, "
+" (SELECT EFF_DATE       FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS EFF_DATE, "
+" (SELECT END_DATE       FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS END_DATE, "
+" (SELECT CREATED_DATE     FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS CREATED_DATE, "
+" (SELECT CREATED_BY_USER_NAME FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS CREATED_BY_USER_NAME, "
+" (SELECT UPDATED_DATE       FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS UPDATED_DATE, "
+" (SELECT UPDATED_BY_USER_NAME FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS UPDATED_BY_USER_NAME, "
+" (SELECT VERSION_ID         FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS VERSION_ID, "
+" (SELECT CARRIER_ID         FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS CARRIER_ID "
+" FROM AL_PRODUCT AL_PROD,PRODUCT_VRSN PV"
+" WHERE  AL_PROD.PRODUCT_LIBRARY_ID = PV.PRODUCT_LIBRARY_ID "
+" AND AL_PROD.AIRCRAFT_LAYOUT_ID =PV.AIRCRAFT_LAYOUT_ID "
+" AND PV.PRODUCT_LIBRARY_ID = "+productLibraryId 
+" AND 'PUBLISHED'             = "
+" (SELECT WORKFLOW_STATUS_TYPE_CODE "
+" FROM WORKFLOW_STATUS_TYPE "
+" WHERE WORKFLOW_STATUS_TYPE_ID = "
+"  (SELECT PRESENT_WORKFLOW_STATUS_TYP_ID "
+"   FROM WORKFLOW_STATUS "
+"   WHERE WORKFLOW_STATUS_ID = PV.PRODUCT_STATUS_ID "
+"   )"
+" )"
+" AND TO_DATE('"+ new java.sql.Date(depDate.getTime())+"','YYYY-MM-DD') BETWEEN PV.EFF_DATE AND NVL(PV.END_DATE,'31-DEC-2099') "
+" AND PV.IS_SERVICE_DRIVEN = 0 AND PV.IS_DELETED = 0 AND  PV.CARRIER_ID = "+sessionContext.getCarrierId()+""
+" AND AL_PROD.IS_DELETED = 0 AND AL_PROD.CARRIER_ID = "+sessionContext.getCarrierId()+""
+" AND TO_DATE('"+ new java.sql.Date(depDate.getTime())+"','YYYY-MM-DD') BETWEEN"
+" (SELECT AL.EFF_DATE FROM AIRCRAFT_LAYOUT AL WHERE AL.AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID)"
+" AND (SELECT NVL(AL.END_DATE,'31-DEC-2099') FROM AIRCRAFT_LAYOUT AL WHERE AL.AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) "
+" GROUP BY AL_PROD.AIRCRAFT_LAYOUT_ID";
			
		// Columns are read by position from here on, so the order of the select list and the
		// getObject indices below must change together.
		rs=st.executeQuery(query);
		while(rs.next()){
				aircraftLayout = new AircraftLayout();
				AircraftType aircraftType =new AircraftType();
				// Numeric columns come back as generic objects and are converted through their
				// string form. Columns 1 to 4, 6, 10 and 12 to 14 are dereferenced without a null
				// check. A null in any of them throws NullPointerException, which is not
				// translated like SQLException, although the finally block still runs.
				aircraftLayout.setId(Long.parseLong(rs.getObject(1).toString()));
				aircraftType.setId(Long.parseLong(rs.getObject(2).toString()));
				aircraftLayout.setAircraftType(aircraftType);
				aircraftLayout.setAircraftLayoutCode(rs.getObject(3).toString());
				aircraftLayout.setAircraftLayoutName(rs.getObject(4).toString());
				// Only the description and, below, the end date may be null; a null one is set
				// explicitly as null.
				if(rs.getObject(5)!=null)
				aircraftLayout.setAircraftLayoutDesc(rs.getObject(5).toString());
				else
					aircraftLayout.setAircraftLayoutDesc(null);
				// The version number is parsed as a double, so a fractional value such as 2.5 is
				// kept.
				aircraftLayout.setVersionNo(Double.parseDouble(rs.getObject(6).toString()));
				// The cast to java.util.Date accepts a java.sql.Date or Timestamp from the driver,
				// since both extend it.
				aircraftLayout.setEffDate((Date)rs.getObject(7));
				if(rs.getObject(8)!=null)
					aircraftLayout.setEndDate((Date)rs.getObject(8));
				else
					aircraftLayout.setEndDate(null);
				aircraftLayout.setCreatedDate((Date)rs.getObject(9));
				aircraftLayout.setCreatedByUserName(rs.getObject(10).toString());
				aircraftLayout.setUpdatedDate((Date)rs.getObject(11));
				aircraftLayout.setUpdatedByUserName(rs.getObject(12).toString());
				aircraftLayout.setVersion(Long.parseLong(rs.getObject(13).toString()));
				aircraftLayout.setCarrierId(Long.parseLong(rs.getObject(14).toString()));
				alList.add(aircraftLayout);
			}
		} catch (SQLException e) {
			// On a SQLException the error is translated and rethrown as an unchecked data access
			// exception, so no partial list is returned.
			throw getJdbcTemplate().getExceptionTranslator().translate("findAircraftLayoutByProductId", query, e);
		} finally{
			// Closes the result set, then the statement, then the connection, the reverse of
			// opening. A failure while closing is only printed, so the list or the translated
			// exception from the try still reaches the caller.
			try {
				if(rs!=null)
				rs.close();
				if(st!=null)
				st.close();
				if(con!=null)
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// Empty when no layout passes the filter; never null.
		return alList;
	}
	
	
	/**
	 * Lists the product libraries assigned to a flight schedule through FLIGHT_SCHEDULE_PRODUCT
	 * that have a published, in-effect, non-service-driven, undeleted version for the session
	 * carrier on an aircraft layout that is itself in effect on depDate. GROUP BY on the library
	 * id returns each library once, however many layouts or versions qualify.
	 */
	public List<ProductLibrary>  findProductLibraryByProductId(SessionContext sessionContext, Long flightScheduleId,Long productLibraryId,Date depDate)throws GenericBusinessException{
		Statement st =null;
		Connection con=null;
		ResultSet rs =null;
		String query =null;
		ProductLibrary productLibrary=null;
		List<ProductLibrary> plList = new ArrayList<ProductLibrary>();
		try {
			con=getJdbcTemplate().getDataSource().getConnection();
			st=con.createStatement();
			// Same date, carrier and PUBLISHED filters as findAircraftLayoutByProductId. Here the
			// rows are chosen by the flight schedule id placed in the IN subquery, and the columns
			// come from PRODUCT_LIBRARY. Its IS_DELETED and IS_SERVICE_DRIVEN are read from the
			// library row itself, not from PV, so they can be nonzero even though the version must
			// be 0 on both.
			query = "SELECT  AL_PROD.PRODUCT_LIBRARY_ID, "
+" (SELECT PRODUCT_CATEGORY_ID     FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) PRODUCT_CATEGORY_ID, "
+" (SELECT PRODUCT_CODE     FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) PRODUCT_CODE, "
+" (SELECT PRODUCT_NAME     FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) PRODUCT_NAME, "
+" (SELECT PRODUCT_DESC     FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) PRODUCT_DESC, "
+" (SELECT PRODUCT_TYPE_ID      FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) PRODUCT_TYPE_ID, "
+" (SELECT EFF_DATE  FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID ) AS EFF_DATE, "
+" (SELECT END_DATE  FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID ) AS END_DATE, "
+" (SELECT CREATED_DATE     FROM PRODUCT_LIBRARY WHERE   PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) AS CREATED_DATE, "
+" (SELECT CREATED_BY_USER_NAME FROM PRODUCT_LIBRARY WHERE   PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) AS CREATED_BY_USER_NAME, "
+" (SELECT UPDATED_DATE       FROM PRODUCT_LIBRARY WHERE   PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) AS UPDATED_DATE, "
+" (SELECT UPDATED_BY_USER_NAME FROM PRODUCT_LIBRARY WHERE   PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) AS UPDATED_BY_USER_NAME, "
+" (SELECT VERSION_ID         FROM PRODUCT_LIBRARY WHERE   PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) AS VERSION_ID, "
+" (SELECT CARRIER_ID         FROM PRODUCT_LIBRARY WHERE   PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) AS CARRIER_ID, "
+" (SELECT IS_DELETED       FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) IS_DELETED, "
+" (SELECT IS_SERVICE_DRIVEN       FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) IS_SERVICE_DRIVEN "
 +" FROM AL_PRODUCT AL_PROD,PRODUCT_VRSN PV"
+" WHERE  AL_PROD.PRODUCT_LIBRARY_ID IN "
+"  (SELECT FSP.PRODUCT_LIBRARY_ID "
+"  FROM FLIGHT_SCHEDULE_PRODUCT FSP "
+"  WHERE FSP.FLIGHT_SCHEDULE_ID = "+flightScheduleId+" )"
+" AND AL_PROD.PRODUCT_LIBRARY_ID = PV.PRODUCT_LIBRARY_ID "
+" AND AL_PROD.AIRCRAFT_LAYOUT_ID =PV.AIRCRAFT_LAYOUT_ID "
+" AND 'PUBLISHED'             = "
+"    (SELECT WORKFLOW_STATUS_TYPE_CODE "
+"    FROM WORKFLOW_STATUS_TYPE "
+"    WHERE WORKFLOW_STATUS_TYPE_ID = "
+"      (SELECT PRESENT_WORKFLOW_STATUS_TYP_ID "
+"      FROM WORKFLOW_STATUS "
+"      WHERE WORKFLOW_STATUS_ID = PV.PRODUCT_STATUS_ID "
+"      ) "
+"    ) "
+" AND TO_DATE('"+ new java.sql.Date(depDate.getTime())+"','YYYY-MM-DD') BETWEEN PV.EFF_DATE AND NVL(PV.END_DATE,'31-DEC-2099') "
+" AND PV.IS_SERVICE_DRIVEN = 0  AND PV.IS_DELETED = 0"
+" AND PV.CARRIER_ID        = "+sessionContext.getCarrierId()+""
+" AND AL_PROD.CARRIER_ID = "+sessionContext.getCarrierId()+""
+" AND AL_PROD.IS_DELETED = 0 "
+" AND TO_DATE('"+ new java.sql.Date(depDate.getTime())+"','YYYY-MM-DD') BETWEEN"
+" (SELECT AL.EFF_DATE FROM AIRCRAFT_LAYOUT AL WHERE AL.AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID)"
+" AND (SELECT NVL(AL.END_DATE,'31-DEC-2099') FROM AIRCRAFT_LAYOUT AL WHERE AL.AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) "
+" GROUP BY AL_PROD.PRODUCT_LIBRARY_ID";
			
		rs=st.executeQuery(query);
		while(rs.next()){
				productLibrary = new ProductLibrary();
				// Category and type references start null and are only created when the row holds
				// an id for them; each gets nothing but its id set.
				ProductCategory productCategory=null;
				ProductType productType=null;
				productLibrary.setId(Long.parseLong(rs.getObject(1).toString()));
				if(rs.getObject(2)!=null){
					productCategory =new ProductCategory();
					productCategory.setId(Long.parseLong(rs.getObject(2).toString()));
					productLibrary.setProductCategory(productCategory);
				}
				else
					productLibrary.setProductCategory(null);
				productLibrary.setProductCode(rs.getObject(3).toString());
				productLibrary.setProductName(rs.getObject(4).toString());
				if(rs.getObject(5)!=null)
					productLibrary.setProductDesc(rs.getObject(5).toString());
				else
					productLibrary.setProductDesc(null);
				if(rs.getObject(6)!=null){
					productType = new ProductType();
					productType.setId(Long.parseLong(rs.getObject(6).toString()));
					productLibrary.setProductType(productType);
				}
				else
					productLibrary.setProductType(null);
				// Effective date is cast without a null check; only the end date below is guarded.
				productLibrary.setEffDate((Date)rs.getObject(7));
				if(rs.getObject(8)!=null)
					productLibrary.setEndDate((Date)rs.getObject(8));
				else
					productLibrary.setEndDate(null);
				productLibrary.setCreatedDate((Date)rs.getObject(9));
				// User names and the numeric columns from 13 on are dereferenced unguarded, as in
				// the layout mapping.
				productLibrary.setCreatedByUserName(rs.getObject(10).toString());
				productLibrary.setUpdatedDate((Date)rs.getObject(11));
				productLibrary.setUpdatedByUserName(rs.getObject(12).toString());
				productLibrary.setVersion(Long.parseLong(rs.getObject(13).toString()));
				productLibrary.setCarrierId(Long.parseLong(rs.getObject(14).toString()));
				// The flags are stored as Long values taken from the library row, 0 or otherwise.
				productLibrary.setIsDeleted(Long.parseLong(rs.getObject(15).toString()));
				productLibrary.setIsServiceDriven(Long.parseLong(rs.getObject(16).toString()));
				plList.add(productLibrary);
			}
		} catch (SQLException e) {
			throw getJdbcTemplate().getExceptionTranslator().translate("findProductLibraryByProductId", query, e);
		} finally{
			try {
				if(rs!=null)
				rs.close();
				if(st!=null)
				st.close();
				if(con!=null)
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// Empty when no library qualifies; never null.
		return plList;
	}
	
	
	/**
	 * Same layout listing and row mapping as findAircraftLayoutByProductId. The only change is the
	 * first WHERE condition: layouts are chosen by aircraft type instead of by one product
	 * library, so any published product on a layout of that type qualifies it.
	 */
	@SuppressWarnings("unchecked")
	public List<AircraftLayout>  findAircraftLayoutByAT(SessionContext sessionContext,	 Long aircraftTypeId,Date depDate )throws GenericBusinessException{
		Statement st =null;
		Connection con=null;
		ResultSet rs =null;
		String query =null;
		AircraftLayout aircraftLayout=null;
		List<AircraftLayout> alList = new ArrayList<AircraftLayout>();
		try {
			con=getJdbcTemplate().getDataSource().getConnection();
			st=con.createStatement();
			// aircraftTypeId is concatenated into the IN subquery over AIRCRAFT_LAYOUT; the rest
			// of the WHERE clause, the date handling and the GROUP BY on the layout id match the
			// product-based variant.
			query ="SELECT  AL_PROD.AIRCRAFT_LAYOUT_ID, "
+" (SELECT AIRCRAFT_TYPE_ID     FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS AIRCRAFT_TYPE_ID, "
+" (SELECT AIRCRAFT_LAYOUT_CODE FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS AIRCRAFT_LAYOUT_CODE, "
+" (SELECT AIRCRAFT_LAYOUT_NAME FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS AIRCRAFT_LAYOUT_NAME, "
+" (SELECT AIRCRAFT_LAYOUT_DESC  FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS AIRCRAFT_LAYOUT_DESC, "
+" (SELECT VERSION_NO     FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS VERSION_NO, "
+" (SELECT EFF_DATE       FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS EFF_DATE, "
+" (SELECT END_DATE       FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS END_DATE, "
+" (SELECT CREATED_DATE     FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS CREATED_DATE, "
+" (SELECT CREATED_BY_USER_NAME FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS CREATED_BY_USER_NAME, "
+" (SELECT UPDATED_DATE       FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS UPDATED_DATE, "
+" (SELECT UPDATED_BY_USER_NAME FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS UPDATED_BY_USER_NAME, "
+" (SELECT VERSION_ID         FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS VERSION_ID, "
+" (SELECT CARRIER_ID         FROM AIRCRAFT_LAYOUT WHERE   AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) AS CARRIER_ID "
+" FROM AL_PRODUCT AL_PROD,PRODUCT_VRSN PV"
+" WHERE  AL_PROD.AIRCRAFT_LAYOUT_ID IN(SELECT AL.AIRCRAFT_LAYOUT_ID FROM AIRCRAFT_LAYOUT AL WHERE AIRCRAFT_TYPE_ID = "+aircraftTypeId+")"
+" AND AL_PROD.PRODUCT_LIBRARY_ID = PV.PRODUCT_LIBRARY_ID "
+" AND AL_PROD.AIRCRAFT_LAYOUT_ID =PV.AIRCRAFT_LAYOUT_ID "
+" AND 'PUBLISHED'             = "
+" (SELECT WORKFLOW_STATUS_TYPE_CODE "
+" FROM WORKFLOW_STATUS_TYPE "
+" WHERE WORKFLOW_STATUS_TYPE_ID = "
+"  (SELECT PRESENT_WORKFLOW_STATUS_TYP_ID "
+"   FROM WORKFLOW_STATUS "
+"   WHERE WORKFLOW_STATUS_ID = PV.PRODUCT_STATUS_ID "
+"   )"
+" )"
+" AND TO_DATE('"+ new java.sql.Date(depDate.getTime())+"','YYYY-MM-DD') BETWEEN PV.EFF_DATE AND NVL(PV.END_DATE,'31-DEC-2099') "
+" AND PV.IS_SERVICE_DRIVEN = 0 AND PV.IS_DELETED = 0 AND  PV.CARRIER_ID = "+sessionContext.getCarrierId()+""
+" AND AL_PROD.IS_DELETED = 0 AND AL_PROD.CARRIER_ID = "+sessionContext.getCarrierId()+""
+" AND TO_DATE('"+ new java.sql.Date(depDate.getTime())+"','YYYY-MM-DD') BETWEEN"
+" (SELECT AL.EFF_DATE FROM AIRCRAFT_LAYOUT AL WHERE AL.AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID)"
+" AND (SELECT NVL(AL.END_DATE,'31-DEC-2099') FROM AIRCRAFT_LAYOUT AL WHERE AL.AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) "
+" GROUP BY AL_PROD.AIRCRAFT_LAYOUT_ID";
		// Column positions 1 to 14 follow the select list exactly as in
		// findAircraftLayoutByProductId, so the mapping below is the same.
		rs=st.executeQuery(query);
		while(rs.next()){
				aircraftLayout = new AircraftLayout();
				AircraftType aircraftType =new AircraftType();
				aircraftLayout.setId(Long.parseLong(rs.getObject(1).toString()));
				aircraftType.setId(Long.parseLong(rs.getObject(2).toString()));
				aircraftLayout.setAircraftType(aircraftType);
				aircraftLayout.setAircraftLayoutCode(rs.getObject(3).toString());
				aircraftLayout.setAircraftLayoutName(rs.getObject(4).toString());
				if(rs.getObject(5)!=null)
				aircraftLayout.setAircraftLayoutDesc(rs.getObject(5).toString());
				else
					aircraftLayout.setAircraftLayoutDesc(null);
				aircraftLayout.setVersionNo(Double.parseDouble(rs.getObject(6).toString()));
				aircraftLayout.setEffDate((Date)rs.getObject(7));
				if(rs.getObject(8)!=null)
					aircraftLayout.setEndDate((Date)rs.getObject(8));
				else
					aircraftLayout.setEndDate(null);
				aircraftLayout.setCreatedDate((Date)rs.getObject(9));
				aircraftLayout.setCreatedByUserName(rs.getObject(10).toString());
				aircraftLayout.setUpdatedDate((Date)rs.getObject(11));
				aircraftLayout.setUpdatedByUserName(rs.getObject(12).toString());
				aircraftLayout.setVersion(Long.parseLong(rs.getObject(13).toString()));
				aircraftLayout.setCarrierId(Long.parseLong(rs.getObject(14).toString()));
				alList.add(aircraftLayout);
			}
		} catch (SQLException e) {
			// The operation name passed to the translator identifies this method in the resulting
			// data access exception, along with the SQL text.
			throw getJdbcTemplate().getExceptionTranslator().translate("findAircraftLayoutByAT", query, e);
		} finally{
			try {
				if(rs!=null)
				rs.close();
				if(st!=null)
				st.close();
				if(con!=null)
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// Empty when no layout of the type passes the filter.
		return alList;
}
	
	/**
	 * Lists the product libraries published for one aircraft layout on depDate, using the same
	 * filters and the same sixteen-column mapping as findProductLibraryByProductId. Only the
	 * layout restriction differs: it replaces the flight schedule subquery.
	 */
	public List<ProductLibrary>  findProductLibraryByAL(SessionContext sessionContext,	 Long aircraftLayoutId,Date depDate )throws GenericBusinessException{
		Statement st =null;
		Connection con=null;
		ResultSet rs =null;
		String query =null;
		ProductLibrary productLibrary=null;
		List<ProductLibrary> plList = new ArrayList<ProductLibrary>();
		try {
			con=getJdbcTemplate().getDataSource().getConnection();
			st=con.createStatement();
			// aircraftLayoutId is concatenated as a plain equality on AL_PROD; the layout date
			// check below therefore looks at that single layout.
			query =  "SELECT  AL_PROD.PRODUCT_LIBRARY_ID, "
+" (SELECT PRODUCT_CATEGORY_ID     FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) PRODUCT_CATEGORY_ID, "
+" (SELECT PRODUCT_CODE     FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) PRODUCT_CODE, "
+" (SELECT PRODUCT_NAME     FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) PRODUCT_NAME, "
+" (SELECT PRODUCT_DESC     FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) PRODUCT_DESC, "
+" (SELECT PRODUCT_TYPE_ID      FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) PRODUCT_TYPE_ID, "
+" (SELECT EFF_DATE  FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID ) AS EFF_DATE, "
+" (SELECT END_DATE  FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID ) AS END_DATE, "
+" (SELECT CREATED_DATE     FROM PRODUCT_LIBRARY WHERE   PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) AS CREATED_DATE, "
+" (SELECT CREATED_BY_USER_NAME FROM PRODUCT_LIBRARY WHERE   PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) AS CREATED_BY_USER_NAME, "
+" (SELECT UPDATED_DATE       FROM PRODUCT_LIBRARY WHERE   PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) AS UPDATED_DATE, " 
+" (SELECT UPDATED_BY_USER_NAME FROM PRODUCT_LIBRARY WHERE   PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) AS UPDATED_BY_USER_NAME, "
+" (SELECT VERSION_ID         FROM PRODUCT_LIBRARY WHERE   PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) AS VERSION_ID, "
+" (SELECT CARRIER_ID         FROM PRODUCT_LIBRARY WHERE   PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) AS CARRIER_ID, "
+" (SELECT IS_DELETED       FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) IS_DELETED, "
+" (SELECT IS_SERVICE_DRIVEN       FROM PRODUCT_LIBRARY WHERE PRODUCT_LIBRARY_ID = AL_PROD.PRODUCT_LIBRARY_ID) IS_SERVICE_DRIVEN "
+" FROM AL_PRODUCT AL_PROD,PRODUCT_VRSN PV"
+" WHERE  AL_PROD.AIRCRAFT_LAYOUT_ID = "+aircraftLayoutId
+" AND AL_PROD.PRODUCT_LIBRARY_ID = PV.PRODUCT_LIBRARY_ID "
+" AND AL_PROD.AIRCRAFT_LAYOUT_ID =PV.AIRCRAFT_LAYOUT_ID "
+" AND 'PUBLISHED'             = "
+"    (SELECT WORKFLOW_STATUS_TYPE_CODE "
+"    FROM WORKFLOW_STATUS_TYPE "
+"    WHERE WORKFLOW_STATUS_TYPE_ID = "
+"      (SELECT PRESENT_WORKFLOW_STATUS_TYP_ID "
+"      FROM WORKFLOW_STATUS "
+"      WHERE WORKFLOW_STATUS_ID = PV.PRODUCT_STATUS_ID "
+"      ) "
+"    ) "
+" AND TO_DATE('"+ new java.sql.Date(depDate.getTime())+"','YYYY-MM-DD') BETWEEN PV.EFF_DATE AND NVL(PV.END_DATE,'31-DEC-2099') "
+" AND PV.IS_SERVICE_DRIVEN = 0  AND PV.IS_DELETED = 0"
+" AND PV.CARRIER_ID        = "+sessionContext.getCarrierId()+""
+" AND AL_PROD.CARRIER_ID = "+sessionContext.getCarrierId()+""
+" AND AL_PROD.IS_DELETED = 0 "
+" AND TO_DATE('"+ new java.sql.Date(depDate.getTime())+"','YYYY-MM-DD') BETWEEN"
+" (SELECT AL.EFF_DATE FROM AIRCRAFT_LAYOUT AL WHERE AL.AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID)"
+" AND (SELECT NVL(AL.END_DATE,'31-DEC-2099') FROM AIRCRAFT_LAYOUT AL WHERE AL.AIRCRAFT_LAYOUT_ID = AL_PROD.AIRCRAFT_LAYOUT_ID) "
+" GROUP BY AL_PROD.PRODUCT_LIBRARY_ID";
			
		rs=st.executeQuery(query);
		while(rs.next()){
				// Row mapping is identical to findProductLibraryByProductId, including the
				// positional column order and the guarded category, description, type and end
				// date.
				productLibrary = new ProductLibrary();
				ProductCategory productCategory=null;
				ProductType productType=null;
				productLibrary.setId(Long.parseLong(rs.getObject(1).toString()));
				if(rs.getObject(2)!=null){
					productCategory =new ProductCategory();
					productCategory.setId(Long.parseLong(rs.getObject(2).toString()));
					productLibrary.setProductCategory(productCategory);
				}
				else
					productLibrary.setProductCategory(null);
				productLibrary.setProductCode(rs.getObject(3).toString());
				productLibrary.setProductName(rs.getObject(4).toString());
				if(rs.getObject(5)!=null)
					productLibrary.setProductDesc(rs.getObject(5).toString());
				else
					productLibrary.setProductDesc(null);
				if(rs.getObject(6)!=null){
					productType = new ProductType();
					productType.setId(Long.parseLong(rs.getObject(6).toString()));
					productLibrary.setProductType(productType);
				}
				else
					productLibrary.setProductType(null);
				productLibrary.setEffDate((Date)rs.getObject(7));
				if(rs.getObject(8)!=null)
					productLibrary.setEndDate((Date)rs.getObject(8));
				else
					productLibrary.setEndDate(null);
				productLibrary.setCreatedDate((Date)rs.getObject(9));
				productLibrary.setCreatedByUserName(rs.getObject(10).toString());
				productLibrary.setUpdatedDate((Date)rs.getObject(11));
				productLibrary.setUpdatedByUserName(rs.getObject(12).toString());
				productLibrary.setVersion(Long.parseLong(rs.getObject(13).toString()));
				productLibrary.setCarrierId(Long.parseLong(rs.getObject(14).toString()));
				productLibrary.setIsDeleted(Long.parseLong(rs.getObject(15).toString()));
				productLibrary.setIsServiceDriven(Long.parseLong(rs.getObject(16).toString()));
				plList.add(productLibrary);
			}
		} catch (SQLException e) {
			// An SQLException anywhere in the try, including during row iteration, ends up here;
			// rows already mapped are discarded.
			throw getJdbcTemplate().getExceptionTranslator().translate("findProductLibraryByAL", query, e);
		} finally{
			try {
				if(rs!=null)
				rs.close();
				if(st!=null)
				st.close();
				if(con!=null)
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return plList;
	}
	
	/**
	 * Binds only the layout id to the mapped query; no carrier id from the session is applied. The
	 * element type comes from the query's select and is returned through an unchecked conversion
	 * to List<Long>.
	 */
	@Override
	public List<Long> findProductsByAircraftLayoutId(SessionContext sessionContext, Long aircraftLayoutId) throws GenericBusinessException {
		Query query = getSession().getNamedQuery("findProductsByAircraftLayoutId");
		query.setLong("aircraftLayoutId",aircraftLayoutId);
		return query.list();
	}

	/**
	 * A third mapped query taking the same carrier, library and layout parameters as
	 * findByProductAndAlId and findActiveAlProductByProductAndAlId. Null ids fail the same way on
	 * unboxing in setLong.
	 */
	@Override
	public List<AlProduct> findAlProductByProductAndAlId(SessionContext sessionContext, Long productLibraryId,
			Long aircraftLayoutId) {

		Query query = getSession().getNamedQuery("findAlProductByProductAndAlId");
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setLong("productLibraryId", productLibraryId);
		query.setLong("aircraftLayoutId", aircraftLayoutId);
		return query.list();
	
	}

}
