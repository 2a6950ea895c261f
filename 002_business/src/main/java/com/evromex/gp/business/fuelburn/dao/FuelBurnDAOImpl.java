/*
 * Reads fuel-burn and fuel-cost data for a carrier from an Oracle database through the Hibernate
 * session. It does this in three ways: named Hibernate queries for simple lookups, stored
 * procedures that return a ref cursor, and SQL built in code for the aircraft-layout product
 * search. Most methods take the carrier id from the SessionContext. The JDBC methods take the
 * session's connection, copy each row into FleetLevelFuelCostInputVO or ProductLevelFuelCostVO
 * objects, and close the statement and connection in a finally block. The only field the methods
 * share is the logger, and no method needs another to be called first.
 */
package com.evromex.gp.business.fuelburn.dao;

import com.evromex.gp.business.fuelburn.vo.ProductLevelFuelCostVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.FBCurrWithNxtView;
import com.evromex.gp.domain.FleetLevelFuelCostInputVO;
import com.evromex.gp.domain.FuelCost;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import oracle.jdbc.OracleTypes;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.DataRetrievalFailureException;

public class FuelBurnDAOImpl extends
		GenericHibernateDAOImpl<FuelCost, Long> implements
		FuelBurnDAO {


	/**
	 * Names of Hibernate named queries, looked up with getSession().getNamedQuery. Each must match
	 * a defined named query, or the lookup fails at run time.
	 */
	private static final String FETCH_FLEET_LEVEL_FLIGHT_SHEDULES = "fetch.fleet.level.flight.shedules";
	private static final String FETCH_PRODUCTS_LEVEL_FLIGHT_SHEDULES = "fetch.products.level.flight.shedules";
	private static final String FETCH_CURRENT_FUELCOST = "fetch.current.fuelCost";
	private static final String FETCH_FUELCOST_AVERAGE= "fetch.avg.cost";

	/**
	 * A per-instance logger. The JDBC methods write their parameters, failures and close errors to
	 * it.
	 */
	Logger logger = Logger.getLogger(FuelBurnDAOImpl.class);

	/**
	 * @exception org.springframework.dao.DataAccessException
	 * @exception java.sql.SQLException
	 */
	public ArrayList<Object[]> estimateProductLvlFuelCost(SessionContext sessionContext,ProductLevelFuelCostVO productLevelFuelCostVO) throws DataAccessException,SQLException {
		// Binds the layout, type and product ids from the value object's "1"-suffixed getters to
		// the named query's parameters.
		Query query=getSession().getNamedQuery(FETCH_PRODUCTS_LEVEL_FLIGHT_SHEDULES);
		query.setLong("aircraftLayoutId", productLevelFuelCostVO.getAircraftLayoutId1());
		query.setLong("aircraftTypeId", productLevelFuelCostVO.getAircraftTypeId1());
		query.setLong("productId", productLevelFuelCostVO.getProductId1());
		// The raw cast assumes query.list() returns an ArrayList; any other List type would cause
		// a ClassCastException here.
		return (ArrayList)query.list();
    }

	/**
	 * @exception org.springframework.dao.DataAccessException
	 * @exception java.sql.SQLException
	 */
	public ArrayList<Object[]> getFleetLevelFlightSceduleList(SessionContext sessionContext,ArrayList<Long> flightScheduleProdIds,ArrayList<Long> aicraftLayoutIds,ArrayList<Long> aicraftTypeIds,Date effDate,Date endDate) throws DataAccessException,SQLException {
		// Each setParameterList call binds a whole collection to one named parameter, for use in
		// an IN list.
		Query query=getSession().getNamedQuery(FETCH_FLEET_LEVEL_FLIGHT_SHEDULES);
		query.setParameterList("flightScheduleProdIds", flightScheduleProdIds);
		query.setParameterList("aicraftLayoutIds", aicraftLayoutIds);
		query.setParameterList("aicraftTypeIds", aicraftTypeIds);
		// The rows come back as whatever the named query selects, typed here as Object arrays.
		return (ArrayList)query.list();
	}

	/**
	 * @exception org.springframework.dao.DataAccessException
	 * @exception java.sql.SQLException
	 */
	public Double getCurrentFuelCost(SessionContext sessionContext,Date currentDate) throws DataAccessException,SQLException {
		// Returns the carrier's fuel cost as of currentDate, taken from the first row the named
		// query returns.
		Query query=getSession().getNamedQuery(FETCH_CURRENT_FUELCOST);
		query.setDate("currentDate", currentDate);
		query.setLong("carrierId", sessionContext.getCarrierId());
		List<Double> result=(ArrayList)query.list();
		if(result!=null && result.size()>0 && result.get(0)!=null){
			// Converts the first value through its string form with Double.parseDouble. For
			// example, a stored 2.35 becomes "2.35" and then 2.35.
			return Double.parseDouble(result.get(0)+"");
		}
		// With no rows, or a null first value, the method returns 0.0, so callers cannot tell a
		// missing cost from a cost of zero.
		return  0.0;
	}

	/**
	 * @exception org.springframework.dao.DataAccessException
	 * @exception java.sql.SQLException
	 */
	public Double getFuelCostAverage(SessionContext sessionContext,Date effDate,Date endDate) throws DataAccessException,SQLException {
		// Same steps as getCurrentFuelCost, but the named query receives an effective date, an end
		// date and the carrier id, and returns one aggregate value.
		Query query=getSession().getNamedQuery(FETCH_FUELCOST_AVERAGE);
		query.setDate("effDate", effDate);
		query.setDate("endDate",endDate);
		query.setLong("carrierId", sessionContext.getCarrierId());
		List<Double> result=(ArrayList)query.list();
		if(result!=null && result.size()>0  && result.get(0)!=null){
			return Double.parseDouble(result.get(0)+"");
		}
		// Returns 0.0 when the query yields no row or a null value.
		return  0.0;
	}
	

	//fetchFleetLevelProducts
	public ArrayList<FleetLevelFuelCostInputVO> fetchFleetLevelProducts(SessionContext sessionContext,Boolean srachMode,Date effDate)
			throws DataAccessException, SQLException 
	{
		// Every resource starts as null, so the finally block can tell which ones were actually
		// opened.
		Connection con = null;
		CallableStatement cst = null;
		ResultSet rs=null;
		FleetLevelFuelCostInputVO vo=null;
		ArrayList<FleetLevelFuelCostInputVO> productsList=null;
		HashMap<String,Double> tmap=new HashMap();
		try 
		{
		  // The connection belongs to the Hibernate session, and the finally block closes it.
		  con=getSession().connection();

			// The call has four placeholders: three IN values, bound by name below, and one OUT
			// cursor. Named binding requires these names to match the procedure's argument names.
			cst=con.prepareCall("{call PKG_FUEL_BURN_COST_ESTIMATION.SP_FLEET_LVL_PRODUCT_SERACH(?, ?, ?, ?)}");
			logger.info("carrierId == "+sessionContext.getCarrierId());
			logger.info("searchDate == "+effDate);
			// srachMode true maps to "CurrentWithPrevious" and false to "CurrentWithNext". A null
			// srachMode throws a NullPointerException on unboxing here, before anything is bound.
			logger.info("searchModeValue == "+(srachMode?"CurrentWithPrevious":"CurrentWithNext"));
			cst.setLong("carrierId", sessionContext.getCarrierId());
			// Converts to java.sql.Date while keeping the millisecond value. A null effDate throws
			// a NullPointerException.
			cst.setDate("searchDate", new java.sql.Date(effDate.getTime()));
			cst.setString("searchModeValue", srachMode?"CurrentWithPrevious":"CurrentWithNext");
			
			// The cursor is registered under FLEET_LVL_PROD_CUR and is read back under the same
			// name after execute.
			cst.registerOutParameter("FLEET_LVL_PROD_CUR",
					oracle.jdbc.OracleTypes.CURSOR);

			cst.execute();
			rs = (ResultSet) cst.getObject("FLEET_LVL_PROD_CUR");
			// The list is created only after execute succeeds. If the cursor is null, the method
			// returns an empty list rather than null.
			productsList=new ArrayList();
			if (rs != null) 
			{
				//read data into domain objects
				while (rs.next()) 
				{
					vo=new FleetLevelFuelCostInputVO();
					vo.setFlightScheduleProductId(rs.getLong("Flight_schedule_product_id"));
					vo.setFlightScheduleId(rs.getLong("flight_schedule_id"));
					vo.setAircraftTypeId(rs.getLong("aircraft_type_id"));
					vo.setAircraftTypeCode(rs.getString("aircraft_type_code"));
					vo.setAircraftLayoutId(rs.getLong("aircraft_layout_id"));
					vo.setAircraftLayoutCode(rs.getString("aircraft_layout_code"));
					vo.setProductLibraryId(rs.getLong("product_library_id"));
					vo.setProductId(rs.getLong("curr_prod_id"));
					vo.setProductName(rs.getString("curr_product_name"));
					vo.setProductCode(rs.getString("curr_product_code"));
					// getDouble returns 0 for SQL NULL, so a missing version number or weight
					// becomes 0.0 in the value object.
					vo.setCurrentVersion(rs.getDouble("current_prod_vrsn_no"));
					vo.setCurVerWeight(rs.getDouble("current_vrsn_weight"));
					vo.setWeightDiff(rs.getDouble("weight_diff"));
					Double nxtVerWeight=0.0;
					// Both modes read the same two search_* columns. The mode only decides whether
					// they are stored as the previous version or the next version.
					if(srachMode)//current With previous
					{
						vo.setPreviousVersion(rs.getDouble("search_prod_vrsn_no"));
						vo.setPrevsionVerWeight(rs.getDouble("search_vrsn_weight"));
					}else//Current With Next
					{
						vo.setNextVersion(rs.getDouble("search_prod_vrsn_no"));
						vo.setNextVerWeight(rs.getDouble("search_vrsn_weight"));
					}
					// Rows are added in cursor order, so the list follows whatever ordering the
					// procedure applies.
					productsList.add(vo);
				}//end-while
			}//end-if
		}//end-try
		catch (SQLException e) {
			// On SQLException, the exception is rethrown once the finally block has closed the
			// resources.
			logger.error("Fleet level product search failed", e);
			throw e;
		} finally 
		{
			// Closes the result set, statement and connection in reverse order of opening. Each
			// close has its own try, so a failure in one still lets the others run. Close failures
			// are only logged at info level.
			try {
				if (rs != null)
					rs.close();
			} catch (Exception e) {
				logger.info("Exception in closing result set ::" + e);
			}
			try {
				if (cst != null)
					cst.close();
			} catch (Exception e) {
				logger.info("Exception in closing callable statement ::" + e);
			}
			try {
				if (con != null)
					con.close();
			} catch (Exception e) {
				logger.info("Exception in closing connection ::" + e);
			}
		}//end-finally
		// Returns the filled list when the method completes normally. A SQLException leaves this
		// method through the rethrow above.
		return productsList;
	}//end-fetchFleetLevelProducts


	/* (non-Javadoc)
	 * @see com.evromex.gp.business.fuelburn.dao.FuelBurnDAO#getFleetLevelProductsByAircraftLayout(com.evromex.gp.core.SessionContext, java.lang.Boolean, java.lang.String)
	 */
	public List getFleetLevelProductsByAircraftLayout(SessionContext sessionContext,Boolean SearchMode , String alStr) 
	{
		// st holds the PreparedStatement built in either branch, so a single finally block can
		// close it.
		Connection con = null;
		Statement st = null;
		ResultSet rs = null;
		// Both lists start out non-null, so the method returns them even when no row matches.
		List<FleetLevelFuelCostInputVO> fleetLevelFuelCostInputVOList = new ArrayList<FleetLevelFuelCostInputVO>();
		FleetLevelFuelCostInputVO fleetLevelFuelCostInputVO = null;
		ArrayList <ProductLevelFuelCostVO> fleetLvlcostEstimate = new ArrayList<ProductLevelFuelCostVO>();
		ProductLevelFuelCostVO productLevelFuelCostVO = null;
		// Returns either an empty list, when a SQLException stops the method before the final
		// adds, or exactly two entries. Index 0 holds the FleetLevelFuelCostInputVO list and index
		// 1 the ProductLevelFuelCostVO list, built row for row in the same order. Both entries are
		// empty when the query returns no rows.
		List fleetPrdList = new ArrayList(2);

		try {
			con = getSession().connection();
			// Splits the comma-separated layout ids; a null alStr is treated as "". For example,
			// "101, 102" gives ["101", " 102"], and "" gives [""], which means one placeholder.
			String[] aircraftLayoutIds = (alStr == null ? "" : alStr).split(",");
			StringBuffer alPlaceholders = new StringBuffer();
			// Builds one "?" per id; "101, 102" yields "?,?". The binder must use this same array
			// so that the placeholder count and the bound values agree.
			for (int i = 0; i < aircraftLayoutIds.length; i++) {
				alPlaceholders.append(i == 0 ? "?" : ",?");
			}
			String selectQuery = null;
			    
			  	
			// SearchMode true looks for the nearest earlier product version, false for the nearest
			// later one. A null SearchMode throws a NullPointerException, which the SQLException
			// catch does not handle.
			if ( SearchMode) {
			    	// The inner query selects the distinct daily schedule products whose daily
			    	// flight both departs and arrives today, and whose product version is in
			    	// effect today. It also requires the version's layout to be in the given list
			    	// and its status to be the carrier's highest workflow status for the PRODUCT
			    	// workflow type. search_prod_vrsn_no is the largest version number below the
			    	// current one that has such a status. The outer query drops rows that have no
			    	// such version and sorts them. The carrier id is written into the text, while
			    	// the layout ids are bound.
			    	selectQuery =
			     		new StringBuffer("select FLIGHT_SCHEDULE_PRODUCT_ID,aircraft_layout_id,aircraft_type_id,product_library_id,")
			    		.append("FLIGHT_NO,arr_Port_Code,dep_Port_Code,doop,block_Time,aircraft_Type_Code,fuel_Cost_Factor,fuel_Weight_Uom_id,fuel_Volume_Uom_id,fuel_Time_Uom_id,aircraft_Layout_Code,product_Name,product_Code")
			    		.append(" from (SELECT distinct")
			    		.append(" fsdp.FLIGHT_SCHEDULE_PRODUCT_ID as FLIGHT_SCHEDULE_PRODUCT_ID,")
			    		.append(" pv.aircraft_layout_id as aircraft_layout_id,")
			    		.append(" (select actype.aircraft_type_id from aircraft_type actype,aircraft_layout al  where actype.aircraft_type_id= al.aircraft_type_id and al.aircraft_layout_id= pv.aircraft_layout_id) as aircraft_type_id,")
			    		.append(" (select max(ppv.product_version_no) from product_vrsn ppv where ppv.product_vrsn_id<>pv.product_vrsn_id and ppv.product_version_no<pv.product_version_no")
			    		.append(" and ppv.product_library_id=pv.product_library_id and ppv.aircraft_layout_id=fsdp.aircraft_layout_id")
			    		.append(" and ppv.product_status_id in")
			    		.append( " (SELECT wfs.workflow_status_id")
			    		.append( " FROM workflow_status wfs")
			    		.append( " WHERE")
			    		.append( " wfs.carrier_id = "+sessionContext.getCarrierId()+" AND")
			    		.append( " wfs.present_workflow_status_typ_id IN (SELECT max(wst.workflow_status_type_id) FROM")
			    		.append( " workflow_status_type wst, workflow_type wt")
			    		.append( " WHERE wst.workflow_type_id = wt.workflow_type_id and wst.carrier_id = "+sessionContext.getCarrierId()+" ")
			    		.append( " AND wt.workflow_type_id =")
			    		.append( " (SELECT wt.workflow_type_id FROM workflow_type wt")
			    		.append( " WHERE wt.workflow_type_code = 'PRODUCT'))) )  as search_prod_vrsn_no,")
			    		.append( " pv.product_library_id as product_library_id,")
			    		.append(" fs.FLIGHT_NO as FLIGHT_NO ,fs.arr_Port_Code as arr_Port_Code,fs.dep_Port_Code as dep_Port_Code,fs.doop as doop,fs.block_Time as block_Time,")
			    		.append(" (select actype.aircraft_Type_Code from aircraft_type actype,aircraft_layout al  where actype.aircraft_type_id= al.aircraft_type_id and al.aircraft_layout_id= pv.aircraft_layout_id) as aircraft_Type_Code,")
			    		.append(" (select al.fuel_Cost_Factor from aircraft_type actype,aircraft_layout al  where actype.aircraft_type_id= al.aircraft_type_id and al.aircraft_layout_id= pv.aircraft_layout_id) as fuel_Cost_Factor,")
			    		.append(" (select al.fuel_Weight_Uom_id from aircraft_type actype,aircraft_layout al  where actype.aircraft_type_id= al.aircraft_type_id and al.aircraft_layout_id= pv.aircraft_layout_id) as fuel_Weight_Uom_id,")
			    		.append(" (select al.fuel_Volume_Uom_id from aircraft_type actype,aircraft_layout al  where actype.aircraft_type_id= al.aircraft_type_id and al.aircraft_layout_id= pv.aircraft_layout_id) as fuel_Volume_Uom_id,")
			    		.append(" (select al.fuel_Time_Uom_id from aircraft_type actype,aircraft_layout al  where actype.aircraft_type_id= al.aircraft_type_id and al.aircraft_layout_id= pv.aircraft_layout_id) as fuel_Time_Uom_id,")
			    		.append(" (select al.aircraft_Layout_Code from aircraft_type actype,aircraft_layout al  where actype.aircraft_type_id= al.aircraft_type_id and al.aircraft_layout_id= pv.aircraft_layout_id) as aircraft_Layout_Code,")
			    		.append(" pv.product_Name as product_Name,")
			    		.append(" pv.product_Code as product_Code")
			    		.append(" FROM flight_schedule_daily_product fsdp,flight_schedule fs,Product_vrsn pv,FLIGHT_SCHEDULE_DAILY fsd")   
			    		.append(" WHERE")  
			    		
			    		.append(" fsdp.FLIGHT_SCHEDULE_ID=fsd.FLIGHT_SCHEDULE_ID")
			    		
			    		.append(" AND fsdp.eff_date <= fs.end_date")
			    		
			    		.append(" AND fsdp.FLIGHT_SCHEDULE_ID=fs.FLIGHT_SCHEDULE_ID")
			    		    			    		
			    		.append(" AND trunc(fsd.arr_date) = trunc(sysdate)")
			    		
			    		.append(" AND trunc(fsd.dep_date) =  trunc(sysdate)")
			    		
			    		.append(" AND fsdp.carrier_id ="+sessionContext.getCarrierId()+" ")
			    		.append(" and fsdp.PRODUCT_LIBRARY_ID= pv.PRODUCT_LIBRARY_ID")
			    		
			    		.append(" and ( trunc(sysdate)  >= pv.eff_date and ( pv.end_date is null or trunc(pv.end_date) >=  trunc(sysdate) ) )")
			    		 		
			    		.append(" and pv.aircraft_layout_id in ("+alPlaceholders+") ")
			    		.append(" and pv.aircraft_layout_id = fsdp.aircraft_layout_id")
			    		.append(" and fsdp.PRODUCT_LIBRARY_ID=pv.PRODUCT_LIBRARY_ID")
			    		.append(" and pv.product_status_id in")
			    		.append( " (SELECT wfs.workflow_status_id")
			    		.append( " FROM workflow_status wfs")
			    		.append( " WHERE")
			    		.append( " wfs.carrier_id = "+sessionContext.getCarrierId()+" AND")
			    		.append( " wfs.present_workflow_status_typ_id IN (SELECT max(wst.workflow_status_type_id) FROM")
			    		.append( " workflow_status_type wst, workflow_type wt")
			    		.append( " WHERE wst.workflow_type_id = wt.workflow_type_id and wst.carrier_id = "+sessionContext.getCarrierId()+" ")
			    		.append( " AND wt.workflow_type_id =")
			    		.append( " (SELECT wt.workflow_type_id FROM workflow_type wt")
			    		.append( " WHERE wt.workflow_type_code = 'PRODUCT')))")
			    		.append( " )sq where search_prod_vrsn_no is not null order by  aircraft_Type_Code,aircraft_Layout_Code,product_Code,FLIGHT_NO")
			    		.toString();
			   	
			   	// Binds the layout ids in the same order as the placeholders.
			   	PreparedStatement ps = prepareAircraftLayoutQuery(con, selectQuery, aircraftLayoutIds);
			   	st = ps;
			   	rs = ps.executeQuery();	
			
			// Each row yields one input VO and one cost VO, added to their lists at the same
			// position, so index i in both lists describes the same row.
			while (rs.next()) {
				productLevelFuelCostVO= new ProductLevelFuelCostVO();
				
				if(fleetLevelFuelCostInputVOList==null){
					fleetLevelFuelCostInputVOList = new ArrayList(); 
				}
				
				if(fleetLvlcostEstimate==null){
					fleetLvlcostEstimate = new ArrayList(); 
					}
				
				fleetLevelFuelCostInputVO = new FleetLevelFuelCostInputVO();
				  
				 fleetLevelFuelCostInputVO = new FleetLevelFuelCostInputVO();
				 // Columns 1 to 4 (schedule product, layout, type and library ids) go into the
				 // input VO. getLong returns 0 for SQL NULL.
				 fleetLevelFuelCostInputVO.setFlightScheduleProductId(rs.getLong(1));
				 fleetLevelFuelCostInputVO.setAircraftLayoutId(rs.getLong(2));
				 fleetLevelFuelCostInputVO.setAircraftTypeId(rs.getLong(3));
				 fleetLevelFuelCostInputVO.setProductLibraryId(rs.getLong(4));
				 
				 fleetLevelFuelCostInputVOList.add(fleetLevelFuelCostInputVO);
			  					  
				  // Columns 5 to 17 go into the cost VO, in the same order as the select list.
				  // Reordering the select list would silently shift these values into the wrong
				  // fields.
				  productLevelFuelCostVO.setFlightScheduleCode(rs.getString(5));		  
				  productLevelFuelCostVO.setArrPortCode(rs.getString(6));
				  productLevelFuelCostVO.setDepPortCode(rs.getString(7));
				  productLevelFuelCostVO.setDoop(rs.getString(8));
				  productLevelFuelCostVO.setBlockTime(rs.getDouble(9));
				  productLevelFuelCostVO.setAircraftTypeCode(rs.getString(10)); 
				  productLevelFuelCostVO.setFuelCostFactor(rs.getDouble(11));
				  productLevelFuelCostVO.setFuelWeightUomId(rs.getLong(12));
				  productLevelFuelCostVO.setFuelVolumeUomId(rs.getLong(13));
				  productLevelFuelCostVO.setFuelTimeUomId(rs.getLong(14));			 
				  productLevelFuelCostVO.setAircraftLayoutCode1(rs.getString(15));					  
				  productLevelFuelCostVO.setProductName1(rs.getString(16));					  
				  productLevelFuelCostVO.setProductCode1(rs.getString(17));					  
				  				 
				  fleetLvlcostEstimate.add(productLevelFuelCostVO);
			}
			} else {
			
			    	// Same query as the other branch, except that search_prod_vrsn_no is the
			    	// smallest version number above the current one. Rows without a later
			    	// qualifying version are dropped.
			    	selectQuery =
			    		new StringBuffer("select FLIGHT_SCHEDULE_PRODUCT_ID,aircraft_layout_id,aircraft_type_id,product_library_id,")
			    		.append("FLIGHT_NO,arr_Port_Code,dep_Port_Code,doop,block_Time,aircraft_Type_Code,fuel_Cost_Factor,fuel_Weight_Uom_id,fuel_Volume_Uom_id,fuel_Time_Uom_id,aircraft_Layout_Code,product_Name,product_Code")
			    		.append(" from (SELECT distinct")
			    		.append(" fsdp.FLIGHT_SCHEDULE_PRODUCT_ID as FLIGHT_SCHEDULE_PRODUCT_ID,")
			    		.append(" pv.aircraft_layout_id as aircraft_layout_id,")
			    		.append(" (select actype.aircraft_type_id from aircraft_type actype,aircraft_layout al  where actype.aircraft_type_id= al.aircraft_type_id and al.aircraft_layout_id= pv.aircraft_layout_id) as aircraft_type_id,")
			    		.append(" (select min(ppv.product_version_no) from product_vrsn ppv where ppv.product_vrsn_id<>pv.product_vrsn_id and ppv.product_version_no>pv.product_version_no")
			    		.append(" and ppv.product_library_id=pv.product_library_id and ppv.aircraft_layout_id=fsdp.aircraft_layout_id")
			    		.append( " and ppv.product_status_id in")
			    		.append( " (SELECT wfs.workflow_status_id")
			    		.append( " FROM workflow_status wfs")
			    		.append( " WHERE")
			    		.append( " wfs.carrier_id = "+sessionContext.getCarrierId()+" AND")
			    		.append( " wfs.present_workflow_status_typ_id IN (SELECT max(wst.workflow_status_type_id) FROM")
			    		.append( " workflow_status_type wst, workflow_type wt")
			    		.append( " WHERE wst.workflow_type_id = wt.workflow_type_id and wst.carrier_id = "+sessionContext.getCarrierId()+" ")
			    		.append( " AND wt.workflow_type_id =")
			    		.append( " (SELECT wt.workflow_type_id FROM workflow_type wt")
			    		.append( " WHERE wt.workflow_type_code = 'PRODUCT')))")
		
			    		.append( " )  as search_prod_vrsn_no,")
			    		.append( " pv.product_library_id as product_library_id,")
			    		.append(" fs.FLIGHT_NO as FLIGHT_NO ,fs.arr_Port_Code as arr_Port_Code,fs.dep_Port_Code as dep_Port_Code,fs.doop as doop,fs.block_Time as block_Time,")
			    		.append(" (select actype.aircraft_Type_Code from aircraft_type actype,aircraft_layout al  where actype.aircraft_type_id= al.aircraft_type_id and al.aircraft_layout_id= pv.aircraft_layout_id) as aircraft_Type_Code,")
			    		.append(" (select al.fuel_Cost_Factor from aircraft_type actype,aircraft_layout al  where actype.aircraft_type_id= al.aircraft_type_id and al.aircraft_layout_id= pv.aircraft_layout_id) as fuel_Cost_Factor,")
			    		.append(" (select al.fuel_Weight_Uom_id from aircraft_type actype,aircraft_layout al  where actype.aircraft_type_id= al.aircraft_type_id and al.aircraft_layout_id= pv.aircraft_layout_id) as fuel_Weight_Uom_id,")
			    		.append(" (select al.fuel_Volume_Uom_id from aircraft_type actype,aircraft_layout al  where actype.aircraft_type_id= al.aircraft_type_id and al.aircraft_layout_id= pv.aircraft_layout_id) as fuel_Volume_Uom_id,")
			    		.append(" (select al.fuel_Time_Uom_id from aircraft_type actype,aircraft_layout al  where actype.aircraft_type_id= al.aircraft_type_id and al.aircraft_layout_id= pv.aircraft_layout_id) as fuel_Time_Uom_id,")
			    		.append(" (select al.aircraft_Layout_Code from aircraft_type actype,aircraft_layout al  where actype.aircraft_type_id= al.aircraft_type_id and al.aircraft_layout_id= pv.aircraft_layout_id) as aircraft_Layout_Code,")
			    		.append(" pv.product_Name as product_Name,")
			    		.append(" pv.product_Code as product_Code")
			    		.append(" FROM flight_schedule_daily_product fsdp,flight_schedule fs,Product_vrsn pv,FLIGHT_SCHEDULE_DAILY fsd")   
			    		.append(" WHERE")  
			    		
			    		.append(" fsdp.FLIGHT_SCHEDULE_ID=fsd.FLIGHT_SCHEDULE_ID")
			    	
			    		.append(" AND fsdp.FLIGHT_SCHEDULE_ID=fs.FLIGHT_SCHEDULE_ID")
			    		.append(" AND fsdp.eff_date <= fs.end_date")
			    		.append(" AND trunc(fsd.arr_date) = trunc(sysdate)")
			    		.append(" AND trunc(fsd.dep_date) =  trunc(sysdate)")
 
			    		.append(" AND fsdp.carrier_id ="+sessionContext.getCarrierId()+" ")
			    		.append(" and fsdp.PRODUCT_LIBRARY_ID= pv.PRODUCT_LIBRARY_ID")
			    		
			    		.append(" and ( trunc(sysdate)  >= pv.eff_date and ( pv.end_date is null or trunc(pv.end_date) >=  trunc(sysdate) ) )")
			    		 		
			    		.append(" and pv.aircraft_layout_id in ("+alPlaceholders+") ")
			    		.append(" and pv.aircraft_layout_id = fsdp.aircraft_layout_id")
			    		.append(" and fsdp.PRODUCT_LIBRARY_ID=pv.PRODUCT_LIBRARY_ID")
			    		.append(" and pv.product_status_id in")
			    		.append( " (SELECT wfs.workflow_status_id")
			    		.append( " FROM workflow_status wfs")
			    		.append( " WHERE")
			    		.append( " wfs.carrier_id = "+sessionContext.getCarrierId()+" AND")
			    		.append( " wfs.present_workflow_status_typ_id IN (SELECT max(wst.workflow_status_type_id) FROM")
			    		.append( " workflow_status_type wst, workflow_type wt")
			    		.append( " WHERE wst.workflow_type_id = wt.workflow_type_id and wst.carrier_id = "+sessionContext.getCarrierId()+" ")
			    		.append( " AND wt.workflow_type_id =")
			    		.append( " (SELECT wt.workflow_type_id FROM workflow_type wt")
			    		.append( " WHERE wt.workflow_type_code = 'PRODUCT')))")
			    		.append( " )sq where search_prod_vrsn_no is not null order by  aircraft_Type_Code,aircraft_Layout_Code,product_Code,FLIGHT_NO")
			    		.toString();
			    		
			    	// Uses the same binding as the other branch. Both queries have the same select
			    	// list, so the index mapping below is identical.
			    	PreparedStatement ps = prepareAircraftLayoutQuery(con, selectQuery, aircraftLayoutIds);
			    	st = ps;
			    	rs = ps.executeQuery();	
			
			// Builds the same pair of parallel lists as the other branch, one entry in each per
			// row, in the query's sort order.
			while (rs.next()) {
				productLevelFuelCostVO= new ProductLevelFuelCostVO();
				
				if(fleetLevelFuelCostInputVOList==null){
					fleetLevelFuelCostInputVOList = new ArrayList(); 
				}
				
				if(fleetLvlcostEstimate==null){
					fleetLvlcostEstimate = new ArrayList(); 
					}
				
				fleetLevelFuelCostInputVO = new FleetLevelFuelCostInputVO();
				fleetLevelFuelCostInputVO.setFlightScheduleProductId(rs.getLong(1));
				fleetLevelFuelCostInputVO.setAircraftLayoutId(rs.getLong(2));
				fleetLevelFuelCostInputVO.setAircraftTypeId(rs.getLong(3));
				fleetLevelFuelCostInputVO.setProductLibraryId(rs.getLong(4));
				
				
				fleetLevelFuelCostInputVOList.add(fleetLevelFuelCostInputVO);
			  					  
				  productLevelFuelCostVO.setFlightScheduleCode(rs.getString(5));			  
				  productLevelFuelCostVO.setArrPortCode(rs.getString(6));
				  productLevelFuelCostVO.setDepPortCode(rs.getString(7));
				  productLevelFuelCostVO.setDoop(rs.getString(8));
				  productLevelFuelCostVO.setBlockTime(rs.getDouble(9));
				  productLevelFuelCostVO.setAircraftTypeCode(rs.getString(10));
				  
				  productLevelFuelCostVO.setFuelCostFactor(rs.getDouble(11));
				  productLevelFuelCostVO.setFuelWeightUomId(rs.getLong(12));
				  productLevelFuelCostVO.setFuelVolumeUomId(rs.getLong(13));
				  productLevelFuelCostVO.setFuelTimeUomId(rs.getLong(14));
				  productLevelFuelCostVO.setAircraftLayoutCode1(rs.getString(15));				  
				  productLevelFuelCostVO.setProductName1(rs.getString(16));					  
				  productLevelFuelCostVO.setProductCode1(rs.getString(17));					  
				   
				  fleetLvlcostEstimate.add(productLevelFuelCostVO);
				}	
			}
			    
			    // The two lists are added only when the chosen branch finishes without a
			    // SQLException. The input list always goes at index 0 and the cost list at index
			    // 1.
			    fleetPrdList.add(fleetLevelFuelCostInputVOList);
			    fleetPrdList.add(fleetLvlcostEstimate);
			    
		} catch (SQLException e) {
			// The stack trace goes to standard error, and the exception is not rethrown to the
			// caller.
			e.printStackTrace();
		} finally {

			// Closes the result set, statement and connection in turn, each in its own try so that
			// one failed close does not block the rest.
			try {
				if (rs != null)
					rs.close();
			} catch (Exception e) {
				logger.info("Exception in closing result set ::" + e);
			}
			try {
				if (st != null)
					st.close();
			} catch (Exception e) {
				logger.info("Exception in closing callable statement ::" + e);
			}
			try {
				if (con != null)
					con.close();
			} catch (Exception e) {
				logger.info("Exception in closing connection ::" + e);
			}
		}

		return fleetPrdList;
	}
	

	/**
	 * Binds the ids from index 1 in array order. The placeholders must have been built from this
	 * same array, or the counts will not match. Ids are bound as strings and compared with a
	 * numeric column, so each must convert to a number when the query runs; an empty id is bound as
	 * NULL, as Oracle reads '', so no layouts match no row.
	 */
	private PreparedStatement prepareAircraftLayoutQuery(Connection con, String query, String[] aircraftLayoutIds) throws SQLException {
		PreparedStatement ps = con.prepareStatement(query);
		for (int i = 0; i < aircraftLayoutIds.length; i++) {
			// Each id is trimmed before binding. For example, ["101", " ", "102"] binds "101",
			// NULL and "102" to placeholders 1 to 3.
			ps.setString(i + 1, aircraftLayoutIds[i].trim().length() == 0 ? null : aircraftLayoutIds[i].trim());
		}
		return ps;
	}

	/**
	 * Looks up the ABBR column of the UOM row with the given id and returns it, or null if no row
	 * matches.
	 */
	public String getALTimeUnit(SessionContext sessionContext,Long UOMId) {

		Connection con = null;
		Statement st = null; 
		ResultSet rs = null;
		String UOMAbbr=null;
		try {
			con = getSession().connection();
			st = con.createStatement();
			String selectQuery = null;
		
			
			// The id is joined into the SQL text. A null UOMId produces "UOM_ID = null", which
			// matches no row in SQL, so the method returns null.
			rs = st.executeQuery("select ABBR from UOM where UOM_ID = "+UOMId);	
			
			// If several rows match, the last one read wins. No match leaves the result null; a
			// SQLException is rethrown as a DataRetrievalFailureException.
			while (rs.next()) {
				UOMAbbr = rs.getString(1);
			}
						
				      		   		   	
		} catch (SQLException e) {
			throw new DataRetrievalFailureException("Unit lookup failed", e);
		} finally {

			// Closes the result set, statement and connection in turn, logging any close failure
			// at info level.
			try {
				if (rs != null)
					rs.close();
			} catch (Exception e) {
				logger.info("Exception in closing result set ::" + e);
			}
			try {
				if (st != null)
					st.close();
			} catch (Exception e) {
				logger.info("Exception in closing callable statement ::" + e);
			}
			try {
				if (con != null)
					con.close();
			} catch (Exception e) {
				logger.info("Exception in closing connection ::" + e);
			}
		}

		// Returns the abbreviation read in the loop, or null when nothing matched.
		return UOMAbbr;
	}


	public ArrayList<ProductLevelFuelCostVO> getProductLevelFuelCostVOList(SessionContext sessionContext,String alIdsStrn,String plIdsStrn,String weightDiffStrn,String mergedIdsStrn,Date effDate,Date endDate,Date curentDate,String searchModeVal) {
		
		// The result list starts empty, so if the cursor is null the method returns an empty list.
		ArrayList<ProductLevelFuelCostVO> result=new ArrayList<ProductLevelFuelCostVO>();
		Connection con = null;
		CallableStatement cst = null;
		ResultSet rs = null;
		try {

			con = getSession().connection();
			// Ten placeholders: 1 is the OUT cursor, 2 to 5 are id and weight-difference strings
			// passed unchanged, 6 to 8 are dates, 9 is the search mode and 10 is the carrier id.
			cst = con.prepareCall("{call PKG_FUEL_BURN_ESTIMATE_COST.SP_FLEET_LVL_PRODUCT_BY_AL_IDS(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
			cst.registerOutParameter(1, OracleTypes.CURSOR); // cursor
			cst.setString(2,alIdsStrn);
			cst.setString(3, plIdsStrn);
			cst.setString(4, mergedIdsStrn);
			cst.setString(5, weightDiffStrn);
			
			// Each date is converted to java.sql.Date by its millisecond value. A null effDate,
			// endDate or curentDate throws a NullPointerException before the call runs.
			cst.setDate(6, new java.sql.Date(effDate.getTime()));
			cst.setDate(7, new java.sql.Date(endDate.getTime()));
			cst.setDate(8, new java.sql.Date(curentDate.getTime()));
			
			cst.setString(9, searchModeVal);
			
			cst.setLong(10, sessionContext.getCarrierId());

			cst.execute();
			// read data into domain objects
			rs = (ResultSet) cst.getObject(1);
			if (rs != null) {
				while(rs.next())
				{
					ProductLevelFuelCostVO productLevelFuelCostVO=new ProductLevelFuelCostVO();
					productLevelFuelCostVO.setFlightScheduleCode(rs.getString(1));
					productLevelFuelCostVO.setArrPortCode(rs.getString(2));
					productLevelFuelCostVO.setDepPortCode(rs.getString(3));
					productLevelFuelCostVO.setDoop(rs.getString(4));
					// getBigDecimal returns null for SQL NULL, so calling doubleValue or longValue
					// on it throws a NullPointerException. The catches below do not handle that
					// exception, so it propagates after the finally block runs.
					productLevelFuelCostVO.setBlockTime(rs.getBigDecimal(5).doubleValue());
					productLevelFuelCostVO.setAircraftTypeCode(rs.getString(6));
					productLevelFuelCostVO.setFuelCostFactor(rs.getBigDecimal(7).doubleValue());
					productLevelFuelCostVO.setFuelWeightUomId(rs.getBigDecimal(8).longValue());
					productLevelFuelCostVO.setFuelVolumeUomId(rs.getBigDecimal(9).longValue());
					productLevelFuelCostVO.setFuelTimeUomId(rs.getBigDecimal(10).longValue());
					// Column 11 holds block time as text, stored alongside the numeric block time
					// from column 5.
					productLevelFuelCostVO.setBlockTimeStr(rs.getString(11));
					
					
					productLevelFuelCostVO.setAircraftLayoutCode1(rs.getString(12));
					productLevelFuelCostVO.setProductName1(rs.getString(13));
					productLevelFuelCostVO.setProductCode1(rs.getString(14));
					
					
					// Columns 15 to 18 hold the fuel saving per flight, per week and per period,
					// and the weight saving per period.
					productLevelFuelCostVO.setFuelSavingPerFlight(rs.getBigDecimal(15).doubleValue());
					productLevelFuelCostVO.setFuelSavingPerWeek(rs.getBigDecimal(16).doubleValue());
					productLevelFuelCostVO.setFuelSavingPerPeriod(rs.getBigDecimal(17).doubleValue());
					productLevelFuelCostVO.setWeightSavingPerPeriod(rs.getBigDecimal(18).doubleValue());
					
					// Columns 19 and 20 are flight counts, converted to long.
					productLevelFuelCostVO.setTotalFilghtsPerWeek(rs.getBigDecimal(19).longValue());
					productLevelFuelCostVO.setTotalFilghtsPerPeriod(rs.getBigDecimal(20).longValue());
					// The weight saving is read by position 32, so the procedure's cursor must
					// keep that column at that position.
					productLevelFuelCostVO.setWeightSaving(rs.getBigDecimal(32).doubleValue());
					result.add(productLevelFuelCostVO);
				}
				
			}
		} catch (HibernateException e) {
			// A HibernateException is rethrown, and a SQLException is rethrown as a
			// DataRetrievalFailureException, so no partial list is returned on such errors.
			throw e;
			
		} catch (SQLException sqlEx) {
			throw new DataRetrievalFailureException("Fuel cost estimate failed", sqlEx);
		
		} finally {
			// connection leakage handles.
			if (cst != null) {
				try {
					cst.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if (con != null) {
				try {
					con.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}

			// Returns the rows in cursor order. The list is fully built when the method reaches
			// this point.
			return result;
	}
	
	public ArrayList<FleetLevelFuelCostInputVO> getAllRecForCurrWithPerv(
			SessionContext sessionContext) {
		// Returns every current-with-previous record for the session's carrier, using the named
		// query keyed by carrier id.
		Query query=getSession().getNamedQuery("get.current.with.prev.recs.by.carId");
		query.setLong("carrierId", sessionContext.getCarrierId());
		// The element type comes from the named query's mapping. The generic type in the signature
		// is not checked at run time.
		return (ArrayList)query.list();
		
	}
	
	public ArrayList<FBCurrWithNxtView> getAllRecForCurrWithNxt(
			SessionContext sessionContext) {
		// Same pattern as getAllRecForCurrWithPerv, but uses the current-with-next named query and
		// returns FBCurrWithNxtView rows.
		Query query=getSession().getNamedQuery("get.current.with.nxt.recs.by.carId");
		query.setLong("carrierId", sessionContext.getCarrierId());
		return (ArrayList)query.list();
		
	}

	public List<String> getCarrierPrefOfFuelBurn(SessionContext sessionContext){
		// Returns the carrier's fuel-burn preference values as the named query yields them. The
		// cast to ArrayList follows the same assumption as the other named-query methods.
		Query query=getSession().getNamedQuery("get.carrier.pref.of.fuelBurn.by.id");
		query.setLong("carrierId", sessionContext.getCarrierId());
		return (ArrayList)query.list();
	
	}

}
