/*
 * Reads and maintains flight schedules for the session's carrier through three channels: Hibernate
 * Criteria, HQL and named queries on the inherited session; plain JDBC on connections from the
 * injected JdbcTemplate's DataSource; and stored procedures run as named queries. The largest path
 * is the duplicate check. flightExists loads other rows with the same flight, leg, ports and
 * airline whose dates touch the new schedule's range. checkDoop and dayExist then decide whether a
 * day of operation both schedules share really falls inside that overlap. The ILE product detail
 * methods build SQL with one placeholder per SSIM code and format dates by the carrier's
 * DateFormat preference. Both setters must run before any JDBC-based method is called.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.common.manager.PreferenceManager;
import com.evromex.gp.business.loader.vo.ILEProductDetailsVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.core.util.DateUtil;
import com.evromex.gp.domain.FlightSchedule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.criterion.Restrictions;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The generic base supplies getSession() and getPersistentClass(), which every Hibernate-based
 * method here uses; the JDBC-based methods bypass the session and use jdbcTemplate instead.
 */
public class FlightScheduleDAOImpl extends GenericHibernateDAOImpl<FlightSchedule, Long> implements FlightScheduleDAO {

	/**
	 * FlightSchedule property paths for Criteria restrictions; CARRIER_ID_PR0PERTY resolves only
	 * after the CARRIER alias is created on the criteria.
	 */
	private static final String DOOP_PROPERTY = "doop";
	private static final String AIRLINE_CODE = "airlineCode";
	private static final String EFF_DATE_PROPERTY = "effDate";
	private static final String CARRIER = "carrier";
	private static final String CARRIER_ID_PR0PERTY = "carrier.id";
	private static final String FLIGHT_NO = "flightScheduleCode";
	private static final String LEG = "leg";
	private static final String DEPARTURE_PORT = "depPortCode";
	private static final String ARRAIVAL_PORT = "arrPortCode";
	private static final String END_DATE = "endDate";
	private static final String ID = "id";
	/**
	 * Names looked up with getNamedQuery, so the SQL or procedure call each one runs lives in the
	 * mapping, not in this class.
	 */
	private static final String SELECT_FS_BY_EFFDATE = "select.flightschedules.by.effDate";
	private static final String SELECT_FS_BY_AIRCRAFTTYPE = "select.flightschedules.by.AircraftType";
	private static final String SP_FLIGHT_DEPT_BOARD = "sp.flight_dept_daily";
	private static final String SP_BURST_FLIGHT_SCHEDULE = "SP_BURST_FLIGHT_SCHEDULE";
	private static final String SP_DELETE_FLIGHT_SCHEDULES = "SP_DELETE_FLIGHT_SCHEDULES";
	private static final String CONTAINER_USED_PORT_CODES = "container.used.fs.depCodes";
	private static final String PRODUCT_USED_PORT_CODES = "product.used.fs.depCodes";

	/**
	 * Source of raw JDBC connections and of the materialized-view refresh calls; stays null until
	 * setJdbcTemplate is called.
	 */
	private JdbcTemplate jdbcTemplate; 
	/**
	 * Used only to read the DateFormat preference that picks the output date pattern in the ILE
	 * product detail methods.
	 */
	private PreferenceManager preferenceManager;

	/**
	 * Finds a schedule of the carrier with exactly this doop value and, when effDate is given, an
	 * effective date no earlier than the day before effDate. Returns the first row of the
	 * unordered result, or null when nothing matches.
	 */
	public FlightSchedule DOOPAndEffectiveDateExists(final Long doop, Date effDate, final Long carrierId) {
		Criteria crit = getSession().createCriteria(getPersistentClass());
		// The alias creates the join to the carrier so the carrier.id restriction on the next
		// lines can resolve.
		crit.createAlias(CARRIER, CARRIER);
		crit.add(Restrictions.eq(DOOP_PROPERTY, doop));
		crit.add(Restrictions.eq(CARRIER_ID_PR0PERTY, carrierId));
		Calendar cal = null;
		cal = Calendar.getInstance();
		// With a null effDate only the doop and carrier filters apply, so any matching schedule of
		// any date can be returned.
		if (effDate != null) {
			cal.setTime(effDate);
			// Shifting back one day widens the match: for effDate on the 10th the restriction
			// becomes effDate >= the 9th, so a schedule starting the day before still counts.
			cal.add(Calendar.DAY_OF_MONTH, -1);
			effDate = new java.sql.Date(cal.getTimeInMillis());
			crit.add(Restrictions.ge(EFF_DATE_PROPERTY, effDate));		 
		}
		List<FlightSchedule> doopEffDateList = crit.list();
		FlightSchedule flightSchedule = null;
		// An empty or null list leaves flightSchedule null, which callers receive as "not found".
		if (doopEffDateList != null && doopEffDateList.size() > 0) {
			flightSchedule = doopEffDateList.get(0);
		}
		return flightSchedule;		
	}

	// Returns the text form of a value for binding as an SQL string parameter
	private static String toSqlString(Object value) {
		return value == null ? null : value.toString();
	}

	//Here it checks the Flight Schedule table to make sure the flight schedule doesn't exist with the same 
	//Flight No, Leg, departure and arrival port codes, airline code and effective date range conditions
	//with the imported flight schedule's data, in a particular carrier.
	public Boolean flightExists(final SessionContext sessionContext,final FlightSchedule flightSchedule) {
		// Stays false when no candidate rows are found or the query fails; it becomes true only
		// when checkDoop confirms a shared operating day.
		Boolean flightExist = false;
		int days = 0;

		Connection con = null;
		Statement st = null;
		ResultSet rs = null;
		FlightSchedule tempFlightSchedule = null;
		List<FlightSchedule> flightScheduleList = null;
		
		
		// Time fields are cleared so the java.sql.Date prints as yyyy-MM-dd, the text the to_date
		// calls below parse.
		Calendar effDateCal = Calendar.getInstance();
		effDateCal.setTime(flightSchedule.getEffDate());
		effDateCal.set(Calendar.HOUR_OF_DAY, 0);
		effDateCal.set(Calendar.MINUTE, 0);
		effDateCal.set(Calendar.SECOND, 0);
		effDateCal.set(Calendar.MILLISECOND, 0);
		java.sql.Date fsEffDate = new java.sql.Date(effDateCal.getTime().getTime());
		
		// Same midnight truncation for the end date, which is spliced into the query the same way.
		Calendar endDatecal = Calendar.getInstance();
		endDatecal.setTime(flightSchedule.getEndDate());
		endDatecal.set(Calendar.HOUR_OF_DAY, 0);
		endDatecal.set(Calendar.MINUTE, 0);
		endDatecal.set(Calendar.SECOND, 0);
		endDatecal.set(Calendar.MILLISECOND, 0);
		java.sql.Date fsEndDate = new java.sql.Date(endDatecal.getTime().getTime());
		
		// Carrier id, leg and the schedule's own id are appended as text; flight number, both
		// ports and airline code are bound as parameters 1 to 4 in that order. The id test
		// excludes the row being edited. Only rows still running today whose end is not before
		// their start are kept. The OR block accepts any stored range that touches the new one:
		// shared endpoints, a stored endpoint inside the new range, or either range strictly
		// containing the other. Example: new 1st to 10th and stored 8th to 20th match, because the
		// stored eff_date of the 8th lies within the new range.
		String selectQuery = new StringBuffer("select eff_date,end_date,doop from flight_schedule where carrier_id = ")
						.append(sessionContext.getCarrierId())
						.append(" and flight_no = ?")
						.append(" and leg = ")
						.append(flightSchedule.getLeg())
						.append(" and dep_port_code = ?")
						.append(" and arr_port_code = ?")
						.append(" and airline_code = ?")
						.append(" and flight_schedule_id <> ")
						.append(flightSchedule.getId())
						.append(" and (trunc(end_date) >= trunc(sysdate) and trunc(end_date) >= trunc(eff_date))")
						.append(" and ((trunc(eff_date) = to_date('")
						.append(fsEffDate)
						.append("','YYYY-MM-DD')")
						.append(" or trunc(eff_date) = to_date('")
						.append(fsEndDate)
						.append("','YYYY-MM-DD'))")
						.append(" or (trunc(end_date) = to_date('")
						.append(fsEffDate)
						.append("','YYYY-MM-DD')")
						.append(" or trunc(end_date) = to_date('")
						.append(fsEndDate)
						.append("','YYYY-MM-DD'))")						
						.append(" or (trunc(eff_date) >= to_date('")
						.append(fsEffDate)
						.append("','YYYY-MM-DD')")
						.append(" and trunc(eff_date) <= to_date('")
						.append(fsEndDate)
						.append("','YYYY-MM-DD'))")
						.append(" or (trunc(end_date) >= to_date('")
						.append(fsEffDate)
						.append("','YYYY-MM-DD')")
						.append(" and trunc(end_date) <= to_date('")
						.append(fsEndDate)
						.append("','YYYY-MM-DD'))")						
						.append(" or (trunc(eff_date) > to_date('")
						.append(fsEffDate)
						.append("','YYYY-MM-DD')")
						.append(" and trunc(end_date) < to_date('")
						.append(fsEndDate)
						.append("','YYYY-MM-DD'))")
						.append(" or (trunc(eff_date) < to_date('")
						.append(fsEffDate)
						.append("','YYYY-MM-DD')")
						.append(" and trunc(end_date) > to_date('")
						.append(fsEndDate)
						.append("','YYYY-MM-DD')))").toString();
			
			try {			
				// The connection comes straight from the data source, outside JdbcTemplate's own
				// handling, so the finally block below must close it.
				con = getJdbcTemplate().getDataSource().getConnection();
				PreparedStatement ps = con.prepareStatement(selectQuery);
				// st holds the prepared statement so the finally block can close it.
				st = ps;
				ps.setString(1, toSqlString(flightSchedule.getFlightNo()));
				ps.setString(2, toSqlString(flightSchedule.getDepPortCode()));
				ps.setString(3, toSqlString(flightSchedule.getArrPortCode()));
				ps.setString(4, toSqlString(flightSchedule.getAirlineCode()));
				rs = ps.executeQuery();
				   // Only the date range and DOOP of each candidate are needed for the day-level
				   // test, so each row becomes a bare FlightSchedule holding just those three
				   // fields.
				   while(rs.next()){
					   if(flightScheduleList == null){
						   flightScheduleList = new ArrayList<FlightSchedule>();
					   }
					   tempFlightSchedule = new FlightSchedule();
					   // The casts expect the driver to return Date values for both date columns
					   // and a String for doop.
					   tempFlightSchedule.setEffDate((Date)rs.getObject(1));
					   tempFlightSchedule.setEndDate((Date)rs.getObject(2));
					   tempFlightSchedule.setDoop((String)rs.getObject(3));
					   
					   flightScheduleList.add(tempFlightSchedule);					   
				   }				
			} catch (SQLException e) {
				// A failed query is only printed; the method then continues with whatever rows
				// were read, which may give false.
				e.printStackTrace();
			}
			finally {
				// Closes in reverse order of opening: result set, statement, then connection.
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
			
			// Second pass, in Java: each candidate's overlap with the new schedule is classified
			// by shape, then the weekdays are tested. The first confirmed clash ends the loop.
			if(flightScheduleList != null && flightScheduleList.size()>0){
				
				for(FlightSchedule flightSchedule2: flightScheduleList ){
					// First shape: one range contains the other, whether the new range lies inside
					// the stored one or the stored one inside the new one. The whole overlap is
					// then handed to checkDoop with both full DOOP strings.
					if((DateUtil.compareDateWithoutTime(flightSchedule.getEffDate(),flightSchedule2.getEffDate()) <= 0
							&& DateUtil.compareDateWithoutTime(flightSchedule.getEndDate(),flightSchedule2.getEndDate()) >= 0)
							|| (DateUtil.compareDateWithoutTime(flightSchedule2.getEffDate(),flightSchedule.getEffDate()) <= 0
									&& DateUtil.compareDateWithoutTime(flightSchedule2.getEndDate(),flightSchedule.getEndDate()) >= 0)){
						// DOOP strings are treated as digit characters, 1 for Monday through 7 for
						// Sunday, and compared pairwise inside checkDoop.
						flightExist = checkDoop(flightSchedule.getDoop().toString().toCharArray(),
													flightSchedule2.getDoop().toString().toCharArray(),
													flightSchedule,flightSchedule2);
						
					}else if(DateUtil.compareDateWithoutTime(flightSchedule.getEffDate(),flightSchedule2.getEffDate()) <= 0
								&& DateUtil.compareDateWithoutTime(flightSchedule.getEndDate(),flightSchedule2.getEndDate()) <= 0
								&& DateUtil.compareDateWithoutTime(flightSchedule.getEffDate(),flightSchedule2.getEndDate()) <= 0){
						// Second shape: the new range starts no later than the stored one, ends no
						// later, and starts by the stored end. days is new start minus stored end
						// in whole days, so it is zero or negative. Example: new start on the 1st
						// and stored end on the 4th gives days = -3.
						days =(int) ((flightSchedule.getEffDate().getTime() - flightSchedule2.getEndDate().getTime())/
														(1000 * 60 * 60 * 24));
						// Below six days apart, a reduced day list is built instead of using the
						// full stored DOOP; otherwise the else branch compares full DOOPs.
						if(Math.abs(days) < 6){
							// One slot per date from the new start onward, with both end days
							// included: |days| = 3 gives 4 slots. Slots for days the stored
							// schedule does not fly stay as the char zero value, which never
							// equals a DOOP digit.
							char[] calcDoop = new char[Math.abs(days) + 1];
							for(int i = 0; i < calcDoop.length;i++){
								int day = 0;
								Calendar cal = Calendar.getInstance();
								cal.setTime(flightSchedule.getEffDate());
								cal.add(Calendar.DAY_OF_MONTH, i);
								day = cal.get(Calendar.DAY_OF_WEEK);
								// Calendar.DAY_OF_WEEK counts Sunday as 1; decrementing gives
								// Monday = 1 to Saturday = 6, and the resulting 0 for Sunday is
								// mapped to 7 to match the DOOP digits.
								if(--day == 0){
									day = 7;
								}
								// Only a day the other schedule also flies can clash.
								if(flightSchedule2.getDoop().indexOf(Character.forDigit(day, 10)) >= 0){
									// Character.forDigit(day, 10) turns 1 to 7 into the characters
									// '1' to '7' used in DOOP strings.
									calcDoop[i] = Character.forDigit(day, 10);
								}
								
							}
							// calcDoop holds only weekdays that fall in the walked dates and that
							// the stored schedule also flies.
							flightExist = checkDoop(flightSchedule.getDoop().toString().toCharArray(),
									calcDoop,flightSchedule,flightSchedule2);
							
						}else{
							// At six or more days apart, the full stored DOOP is compared instead.
							flightExist = checkDoop(flightSchedule.getDoop().toString().toCharArray(),
									flightSchedule2.getDoop().toString().toCharArray(),
									flightSchedule,flightSchedule2);
						}
						
					}else if(DateUtil.compareDateWithoutTime(flightSchedule.getEffDate(),flightSchedule2.getEffDate()) >= 0
							&& DateUtil.compareDateWithoutTime(flightSchedule.getEndDate(),flightSchedule2.getEffDate()) >= 0
							&& DateUtil.compareDateWithoutTime(flightSchedule.getEndDate(),flightSchedule2.getEndDate()) >= 0){
						// Third shape, the mirror of the second: the new range starts on or after
						// the stored start and ends on or after both stored dates. days is stored
						// start minus new end, again zero or negative.
						days =(int) ((flightSchedule2.getEffDate().getTime() -  flightSchedule.getEndDate().getTime())/
													(1000 * 60 * 60 * 24));
						if(Math.abs(days) < 6){
							// Built as in the second shape; the walk again starts from the new
							// schedule's effective date.
							char[] calcDoop = new char[Math.abs(days) + 1];
							for(int i = 0; i < calcDoop.length;i++){
								int day = 0;
								Calendar cal = Calendar.getInstance();
								cal.setTime(flightSchedule.getEffDate());
								cal.add(Calendar.DAY_OF_MONTH, i);
								day = cal.get(Calendar.DAY_OF_WEEK);
								if(--day == 0){
									day = 7;
								}
								// Only a day the other schedule also flies can clash.
								if(flightSchedule2.getDoop().indexOf(Character.forDigit(day, 10)) >= 0){
									calcDoop[i] = Character.forDigit(day, 10);
								}
								
							}
							flightExist = checkDoop(flightSchedule.getDoop().toString().toCharArray(),
									calcDoop,flightSchedule,flightSchedule2);
						}else{
							flightExist = checkDoop(flightSchedule.getDoop().toString().toCharArray(),
									flightSchedule2.getDoop().toString().toCharArray(),
									flightSchedule,flightSchedule2);
						}
					}					
			
					// Breaking on true keeps the clash; a false result is overwritten by the next
					// candidate's check. A candidate that fits none of the three shapes leaves
					// flightExist unchanged.
					if(flightExist){
						break;
					}
				}
			}			
											
		return flightExist;			
	}	
	
	// Checks whether a day present in both DOOP strings is actually operated within the overlapping date range
	private Boolean checkDoop(final char[] flightDoop,final char[] flight2Doop,FlightSchedule flightSchedule,FlightSchedule flightSchedule2){
		// Tries every pair of characters from the two arrays. For each equal pair, it asks
		// dayExist whether that weekday falls in the overlap, and the first true ends both loops.
		// Example: "135" against "356" tests day 3 first, then day 5 if 3 is not in the overlap.
		Boolean flightExist = false;		
		int commonDoop=0;
		for(char ch1:flightDoop){
			for(char ch2:flight2Doop){
				if(ch1==ch2){
					// Character.getNumericValue turns the digit character into the 1 to 7 weekday
					// number that dayExist compares against.
					commonDoop = Character.getNumericValue(ch1);
					flightExist = dayExist(flightSchedule,flightSchedule2, commonDoop);
					if(flightExist){
						break;
					}
				}
			}
			if(flightExist){
				break;
			}
		}
		return flightExist;
	}
	
	// Checks whether the given day of week (1 = Monday ... 7 = Sunday) falls within the overlap
	// of the two schedules; overlaps longer than a week always contain it
	private Boolean dayExist(final FlightSchedule flightSchedule,final FlightSchedule flightSchedule2, int commonDoop){
		// flag stays false when the ranges take none of the four overlap shapes below, or when the
		// walk never reaches the weekday.
		Boolean flag = false;
		int days = 0;
		Date checkDate = null;
		int day = 0;
		// Shape A: the stored range starts inside the new one and ends on or after the new end, so
		// the overlap runs from the stored start to the new end. Identical ranges also land here,
		// because the comparisons include equality.
		if(DateUtil.compareDateWithoutTime(flightSchedule2.getEffDate(),flightSchedule.getEndDate()) <=0 
				&& DateUtil.compareDateWithoutTime(flightSchedule2.getEffDate(),flightSchedule.getEffDate()) >=0
				&& DateUtil.compareDateWithoutTime(flightSchedule2.getEndDate(),flightSchedule.getEndDate()) >=0){
			days = (int)((flightSchedule.getEndDate().getTime() - flightSchedule2.getEffDate().getTime())/
					(1000 * 60 * 60 * 24));		
			// days is the overlap length minus one. Only spans with days of seven or less are
			// walked date by date.
			if(Math.abs(days) <= 7){
				checkDate  = flightSchedule2.getEffDate();
			}else{
				flag = true;
				return flag;
			}
		}else if(DateUtil.compareDateWithoutTime(flightSchedule2.getEffDate(),flightSchedule.getEffDate()) <=0 
				&& DateUtil.compareDateWithoutTime(flightSchedule2.getEndDate(),flightSchedule.getEffDate()) >=0
				&& DateUtil.compareDateWithoutTime(flightSchedule2.getEndDate(),flightSchedule.getEndDate()) <=0){
			// Shape B: the stored range starts on or before the new start and ends inside the new
			// range, so the overlap runs from the new start to the stored end.
			days = (int)((flightSchedule2.getEndDate().getTime() -  flightSchedule.getEffDate().getTime())/
					(1000 * 60 * 60 * 24));
			if(Math.abs(days) <= 7){
				checkDate  = flightSchedule.getEffDate();
			}else{
				flag = true;
				return flag;
			}
		}else if(DateUtil.compareDateWithoutTime(flightSchedule2.getEffDate(),flightSchedule.getEffDate()) <=0 
				&& DateUtil.compareDateWithoutTime(flightSchedule2.getEndDate(),flightSchedule.getEndDate()) >=0){
			// Shape C: the stored range contains the new one, so the overlap is the new range
			// itself.
			days = (int)((flightSchedule.getEndDate().getTime() - flightSchedule.getEffDate().getTime())/
					(1000 * 60 * 60 * 24));
			if(Math.abs(days) <= 7){
				checkDate  = flightSchedule.getEffDate();
			}else{
				flag = true;
				return flag;
			}
		}else if(DateUtil.compareDateWithoutTime(flightSchedule2.getEffDate(),flightSchedule.getEffDate()) >=0 
				&& DateUtil.compareDateWithoutTime(flightSchedule2.getEndDate(),flightSchedule.getEndDate()) <=0){
			// Shape D: the new range contains the stored one, so the overlap is the stored range.
			days = (int)((flightSchedule2.getEndDate().getTime() - flightSchedule2.getEffDate().getTime())/
					(1000 * 60 * 60 * 24));
			if(Math.abs(days) <= 7){
				checkDate  = flightSchedule2.getEffDate();
			}else{
				flag = true;
				return flag;
			}
		}		
	
		// A null checkDate means none of the four shapes matched, so the two ranges share no date
		// and the result is false.
		if(checkDate == null){
			return flag;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(checkDate);
		// Walks days + 1 dates from checkDate, both ends included. Example: checkDate is a
		// Wednesday, days = 2 and commonDoop = 5; the walk sees 3, 4 and then 5 (Friday) and
		// returns true at i = 2.
		for(int i = 0; i <= days ; i++ ){				
			day = cal.get(Calendar.DAY_OF_WEEK);
			//DAY_OF_WEEK starts with sunday as 1
			if(--day == 0){
				day = 7;
			}
			if(commonDoop == day){
				flag = true;
				break;
			}else{
				cal.add(Calendar.DAY_OF_MONTH, 1);
			}
		}		
		return flag;		
	}

	@SuppressWarnings("unchecked")
	public List<FlightSchedule> getFlightSchedules(final SessionContext sessionContext) {
		// The mapped query decides the filtering; this method only binds today's date from
		// DateUtil.getDate() and the session's carrier.
		Query query = getSession().getNamedQuery(SELECT_FS_BY_EFFDATE);
		query.setDate("effDate", DateUtil.getDate());
		query.setLong("carrierId", sessionContext.getCarrierId());
		List<FlightSchedule> fsList = null;
		fsList = query.list();
		return fsList;
	}
	
	@SuppressWarnings("unchecked")
	public List<FlightSchedule> getFlightScheduleByAircraftType(final SessionContext sessionContext, final Long aircraftTypeId, final Long productLibraryId, String... ssimString){
		// Same as getFlightSchedules, plus the SSIM codes bound as a list for an IN clause and the
		// aircraft type and product library ids.
		Query query = getSession().getNamedQuery(SELECT_FS_BY_AIRCRAFTTYPE);
		query.setDate("effDate", DateUtil.getDate());
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setParameterList("ssimString", ssimString);
		query.setLong("aircraftTypeId", aircraftTypeId);
		query.setLong("productLibraryId", productLibraryId);
		List<FlightSchedule> fsList = null;
		fsList = query.list();
		return fsList;
	}

	/*
	 * Inserts the carrier's flight schedules into the daily table
	 * for the given start date and number of weeks.
	 */
	public void insertFlightSchdlDaily(SessionContext sc, Date startDate, Long noOfWeeks) {
		// Runs through executeUpdate on the current session, so it takes part in whatever
		// transaction that session has open. The parameter names must match those in the mapped
		// call.
		Query query = getSession().getNamedQuery(SP_FLIGHT_DEPT_BOARD);
		query.setDate("startDate", startDate);
		query.setLong("noOfWeeks", noOfWeeks);
		query.setLong("carrierId", sc.getCarrierId());
		query.executeUpdate();
	}
	
	
	/*
	 * Bursts a single flight schedule into the daily table
	 * for the given start date and number of weeks.
	 */
	public void insertFlightScheduleDaily(SessionContext sc, Long flightscheduleId, Date startDate, Long noOfWeeks) {
		// Keyed by one schedule id; unlike insertFlightSchdlDaily, no carrier id is bound.
		Query query = getSession().getNamedQuery(SP_BURST_FLIGHT_SCHEDULE);
		query.setDate("startDate", startDate);
		query.setLong("noOfWeeks", noOfWeeks);
		query.setLong("flightscheduleId", flightscheduleId);		
		query.executeUpdate();
	}

	/*
	 * Deletes the given flight schedules through the delete procedure.
	 */	
	public void deleteFlightScheduleDly(String flightSchIds, String flightSchprodIds, String isFromFlightSchProd){
		// Each argument is passed as a single string, so a list of ids must already be joined in
		// whatever form the procedure expects.
		Query query = getSession().getNamedQuery(SP_DELETE_FLIGHT_SCHEDULES);
		query.setString("flightSchIds", flightSchIds);
		query.setString("flightSchProdIds", flightSchprodIds);
		query.setString("isFromFlightSchProd", isFromFlightSchProd);
		query.executeUpdate();
	}
	
	/**
	 * Builds one delete that ORs an equality test per id. Example: {5, 9} gives "delete from
	 * flight_schedule_daily where flight_schedule_id = 5 or  flight_schedule_id = 9". A null or
	 * empty array issues nothing, and each element must be non-null because toString is called on
	 * it.
	 */
	public void deleteFlightScheduleDaily(SessionContext sessionContext, Long[] flightScheduleIds){
		if(flightScheduleIds!=null && flightScheduleIds.length >0){
			StringBuffer query =  new StringBuffer("delete from flight_schedule_daily where");
			for(int i=0;i<flightScheduleIds.length;i++){
				if(i!=0){
					query.append(" or ");
				}
				query.append(" flight_schedule_id = ").append(flightScheduleIds[i].toString());			
			}
			SQLQuery sqlQuery = getSession().createSQLQuery(query.toString());
			sqlQuery.executeUpdate();
		}			
	}
	
	/**
	 * Picks the container or product variant of the port-code query from entityType, binds carrier
	 * and entity id, and returns the single string the query yields. Returns null when either
	 * argument is null; uniqueResult also gives null when no row matches.
	 */
	public String getDepStationCodes(SessionContext sessionContext, String entityType, Long entityId) {		
		if(entityType!=null && entityId!=null){
			String namedQuery = null;
			String depStr = null;
			// Only the exact strings "CONTAINER" and "PRODUCT" select a query name.
			if(entityType.equals("CONTAINER")){
				namedQuery = CONTAINER_USED_PORT_CODES;
			}else if(entityType.equals("PRODUCT")){
				namedQuery = PRODUCT_USED_PORT_CODES;
			}
			Query query = getSession().getNamedQuery(namedQuery);
			query.setLong("carrierId", sessionContext.getCarrierId());
			query.setLong("entityId", entityId);
			depStr = (String)query.uniqueResult();
			return depStr;
		}
		return null;
	}
	
	/**
	 * Retrieves flights for a product library and aircraft type within a time window
	 */
	@SuppressWarnings("unchecked")
	public List<FlightSchedule> getFlightScheduleByAircraftType(final SessionContext sessionContext,
																final Long aircraftTypeId,
																final Long productLibraryId,
																final Date startDate,
																final Date endDate,
																String ... ssimString)
	{
		// The fetch joins load each schedule's product set and product libraries in the same
		// query. Because the joins are inner-filtered on productLibraryId, only schedules linked
		// to that library are returned.
		StringBuffer sb = new StringBuffer("from FlightSchedule fs "
										+ "left join fetch fs.flightScheduleProductSet fsp "
										+ "left join fetch fsp.productLibrary "
										+ "where fs.carrierId=:carrierId "
										+ "and fs.ssimString in (:ssimString) "
										+ "and fs.aircraftType.id =:aircraftTypeId "
										+ "and fsp.productLibrary.id=:productLibraryId and ");
		
		// Used when no dates are given: keeps schedules in effect on the bound date, starting on
		// or after it, or with no end date.
		String dateCondition = " ((:effDate >= fs.effDate and (fs.endDate >=:effDate or fs.endDate is null)) or (fs.effDate>=:effDate) or fs.endDate is null) ";
		// Window overlap test: the schedule starts by the window end and ends on or after the
		// window start, or is open-ended. Example: a window from the 1st to the 31st keeps a
		// schedule running from the 20th into the next month.
		String rangeCondition = "fs.effDate <= :endDate  and (fs.endDate >= :effDate  or fs.endDate is null)";
		
		if (startDate == null && endDate == null) {
			sb.append(dateCondition);
		} else {
			sb.append(rangeCondition);
		}
		
		// For a caterer session, schedules must depart from or arrive at a station linked to that
		// caterer. The caterer id is appended as text.
		if (sessionContext.getCatererId() !=null && sessionContext.getCatererId()>0) {
			
			sb.append(" and (fs.depPortCode in (select iataCode from com.evromex.model.geo.Station " +
					"where id in (select stationId from com.evromex.gp.domain.CarrierCateringStation " +
					"where caterer.id=").append(sessionContext.getCatererId()).append("))");
			sb.append(" or fs.arrPortCode in (select iataCode from com.evromex.model.geo.Station " +
					"where id in (select stationId from com.evromex.gp.domain.CarrierCateringStation " + 
					"where caterer.id=").append(sessionContext.getCatererId()).append(")))");
			
		}
		
		Query query = getSession().createQuery(sb.toString());
		// Each branch binds exactly the named parameters its date condition declares; endDate
		// exists only in the range condition.
		if (startDate == null && endDate == null) {
			query.setDate("effDate", DateUtil.getDate());
		} else {
			query.setDate("effDate", DateUtil.getGMTDate(startDate));
			query.setDate("endDate", DateUtil.getGMTDate(endDate));
		}
		query.setLong("carrierId", sessionContext.getCarrierId());
		query.setParameterList("ssimString", ssimString);
		query.setLong("aircraftTypeId", aircraftTypeId);
		query.setLong("productLibraryId", productLibraryId);
		List<FlightSchedule> fsList = null;
		fsList = query.list();
		return fsList;
	}

	public boolean arrDepstationExists(SessionContext sessionContext, String arrPortCode, String depPortCode) {
		// The mapped query looks up the station rows for both port codes.
		Query query = getSession().getNamedQuery("find.gpstations");
		query.setString("arrPortCode", arrPortCode);
		query.setString("depPortCode", depPortCode);
		List stationList = query.list();
		// Two or more rows count as both stations existing; zero or one row gives false.
		if(stationList !=null && stationList.size()>=2){
			return true;
		}else{
			return false;
		}		    
	}

	/**
	 * Overrides the inherited accessor, so the JDBC code here gets the template injected through
	 * setJdbcTemplate.
	 */
	@Override
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}

	public void setPreferenceManager(PreferenceManager preferenceManager) {
		this.preferenceManager = preferenceManager;
	}
	/**
	 * Method returns the details of product based on the given attributes
	 * 
	 * @param sessionContext SessionContext
	 * @param productVrsnId Long
	 * @param aircraftTypeId Long
	 * @param productLibraryId Long
	 * @param startDate Date
	 * @param endDate Date
	 * @param ssimString String
	 * @return ileProductDetailsVOList List<ILEProductDetailsVO>
	*/
	public List<ILEProductDetailsVO> getFlightScheduleByAircraftTypeNew(final SessionContext sessionContext, 
			final Long productVrsnId, 
			final Long aircraftTypeId, 
			final Long productLibraryId, 
			Date startDate, 
			Date endDate, 
			final String... ssimString) throws SQLException {
		
        // Returned even when reading fails part way, so callers may get a partial or empty list
        // instead of an error.
        List<ILEProductDetailsVO> ileProductDetailsVOList = new ArrayList<ILEProductDetailsVO>();
        Connection connection = null;
        Statement statement = null;
        ResultSet res = null;
		/** Building SSIM String placeholders*/
        StringBuffer sb = new StringBuffer();
        // The varargs codes are joined, then split at each point where a digit is followed by a
        // letter or underscore. Example: "ABC1" and "DEF2" join to "ABC1DEF2" and split back to
        // ["ABC1", "DEF2"]. Pieces come only from those boundaries, so the piece count can differ
        // from the argument count.
        for(int i=0;i<ssimString.length;i++) {
			sb.append(ssimString[i]);
		}
        String regex = "(?=[\\w&&\\D])(?<=\\d)";
		    
        String ssim_String[] = sb.toString().split(regex);
        // One "?" per piece: Arrays.toString gives "[?, ?]", and the substring strips the brackets
        // to leave "?, ?" for the IN lists.
        String[] ssimPlaceholders = new String[ssim_String.length];
        for(int j=0;j<ssim_String.length;j++)
		{
        	ssimPlaceholders[j]= "?";
		}
	    String ssim_string = Arrays.toString(ssimPlaceholders);
        String SSIM_String = ssim_string.substring(1,(ssim_string.length()-1));    			
		    
		try {
			connection = getJdbcTemplate().getDataSource().getConnection();
			// A missing end date becomes a fixed far-future date, so the range condition always
			// has an upper bound.
			if (endDate == null) {
		          endDate = java.sql.Date.valueOf("2099-12-31");
		    }
			//Builds the product details query
            StringBuffer s = new StringBuffer("SELECT DISTINCT PRV.PRODUCT_CODE AS Prdtcode,"+
                                          "PRV.PRODUCT_NAME AS PRDTNAME,"+
                                          "fs.AIRLINE_CODE AS Carriercode,"+
                                          "fs.FLIGHT_NO AS flightno,"+
                                          "trunc(fsp.EFF_DATE) AS effdate," +
                                          "trunc(fsp.end_date) AS enddate," +
                                          "fs.DOOP AS DOOP," +
                                          "ATYP.AIRCRAFT_TYPE_CODE AS AirTypeCode,"+
                                          "al.aircraft_layout_code AS airLayoutCode"+                                         
                                          " FROM FLIGHT_SCHEDULE fs,FLIGHT_SCHEDULE_PRODUCT fsp,product_vrsn prv,"+                    
                                          "AIRCRAFT_LAYOUT AL,Aircraft_type atyp,aircraft_config ac"+                                              
                                          " WHERE fs.FLIGHT_SCHEDULE_ID = fsp.FLIGHT_SCHEDULE_ID"+                                            
                                          " AND al.AIRCRAFT_LAYOUT_ID= ac.AIRCRAFT_LAYOUT_ID"+
                                          " AND prv.aircraft_layout_id= al.aircraft_layout_id"+
                                          " AND PRV.PRODUCT_LIBRARY_ID =FSP.PRODUCT_LIBRARY_ID"+
                                          " AND ac.ssim_string=fs.ssim_string"+                                            
                                          " AND AL.aircraft_type_id=fs.aircraft_type_id"+                                     
                                          " AND fs.AIRCRAFT_TYPE_ID= ATYP.AIRCRAFT_TYPE_ID"+  
                                          " AND  NOT "+
                                          "(trunc(prv.eff_date) < TRUNC(NVL(fs.end_date,to_date('2099-01-01','yyyy-mm-dd'))) "+
                                          "and TRUNC(NVL(prv.end_date,to_date('2099-01-01','yyyy-mm-dd'))) < trunc(fs.eff_date))"+
                                          " AND  NOT "+
                                          " (trunc(prv.eff_date) < TRUNC(NVL(fsp.end_date,to_date('2099-01-01','yyyy-mm-dd'))) "+
                                          "and TRUNC(NVL(prv.end_date,to_date('2099-01-01','yyyy-mm-dd'))) < trunc(fsp.eff_date))" +
                                          " AND prv.eff_date <= fs.end_date "+ 
                                          "AND TRUNC(NVL(prv.end_date,to_date('2099-01-01','yyyy-mm-dd'))) >= fs.eff_date " +
                                          " AND al.AIRCRAFT_LAYOUT_ID in "+
                                          "(select acc.AIRCRAFT_LAYOUT_ID from aircraft_config acc "+
                                          "where (acc.ssim_string IN ("+SSIM_String+")) and aircraft_type_id = "+
                                          aircraftTypeId +" and rownum = 1) " + 
                                          " AND FS.CARRIER_ID = "+ 
                                          sessionContext.getCarrierId() +
                                          " AND prv.product_vrsn_id = "+
                                          productVrsnId+
                                          " AND (fs.SSIM_STRING IN (" + SSIM_String + ")) AND fs.AIRCRAFT_TYPE_ID=" + 
                                          aircraftTypeId.toString() +
                                          " AND fsp.PRODUCT_LIBRARY_ID=" +
                                          productLibraryId.toString() + "  and ");
			
			// Dates go into the SQL as the text of getGMTDate's result, parsed with to_date in
			// yyyy-mm-dd form.
			String dateCondition = "(( trunc(to_date('"+DateUtil.getGMTDate(startDate).toString()+"','yyyy-mm-dd')) >= fs.eff_date and "+
							"(fs.end_date >= trunc(to_date(' "+DateUtil.getGMTDate(endDate).toString()+"','yyyy-mm-dd')) or "+
							"fs.end_date is null))"+
							" or (fs.eff_date>= trunc(to_date('"+DateUtil.getGMTDate(startDate).toString()+"','yyyy-mm-dd')) or "+
							"fs.end_date is null)";
			// Overlap test against the caller's window: the schedule starts by endDate and ends on
			// or after startDate, or has no end date.
			String rangeCondition = " fs.eff_date <= trunc(to_date('"+DateUtil.getGMTDate(endDate).toString()+"','yyyy-mm-dd'))  and "+
									"(fs.end_date >= trunc(to_date('"+DateUtil.getGMTDate(startDate).toString()+"','yyyy-mm-dd')) " +
									" or fs.end_date is null)";
			if (startDate == null && endDate == null) {
				s.append(dateCondition);
			} else {
				s.append(rangeCondition);
			}	
	
			// Same caterer station filter as the HQL overload, written against the table columns.
			if (sessionContext.getCatererId() !=null && sessionContext.getCatererId()>0) {
				
				s.append(" and (fs.dep_port_code in (select iata_code from Station " +
						"where GEO_BOUND_ID in (select station_Id from Carrier_Catering_Station " +
						"where caterer_id=").append(sessionContext.getCatererId()).append("))");
				s.append(" or fs.arr_port_code in (select iata_code from Station " +
						"where GEO_BOUND_ID in (select station_Id from Carrier_Catering_Station " + 
						"where caterer_id=").append(sessionContext.getCatererId()).append(")))");
				
			}
			String query = s.toString();
			PreparedStatement preparedStatement = connection.prepareStatement(query);
			statement = preparedStatement;
			// Placeholders are numbered in text order, so the pieces are bound twice: first for
			// the subquery's IN list, then for the schedule's. With two pieces, indexes 1 and 2 go
			// to the subquery and 3 and 4 to the main filter.
			int parameterIndex = 1;
			for (String ssim : ssim_String) {
				preparedStatement.setString(parameterIndex++, ssim);
			}
			for (String ssim : ssim_String) {
				preparedStatement.setString(parameterIndex++, ssim);
			}
			res = preparedStatement.executeQuery();
		    
			ILEProductDetailsVO ILEproductdetailsVO = null;
			
			String datePreference = null;
			// A failed preference lookup is printed and leaves datePreference null, which selects
			// the month-first pattern below.
			try {
				datePreference = (String)preferenceManager.findPreference(sessionContext).getPreferenceValue("DateFormat");
			} catch (GenericBusinessException gbe) {
				gbe.printStackTrace();
			}
			SimpleDateFormat simpleDateFormat = null;
			String formatedEffDate = null;
			String formatedEndDate = null;
			// Only the exact value "DD/MM/YYYY" selects day-first output; any other value, or
			// null, gives MM/dd/yyyy.
			if ("DD/MM/YYYY".equals(datePreference)) {
				simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			}else {
				simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
			}
			 // One VO per distinct row. The end date is formatted only when the column is
			 // non-null; otherwise the VO's end date stays unset.
			 while(res.next()){
	        	  ILEproductdetailsVO = new ILEProductDetailsVO ();
				  ILEproductdetailsVO.setProductCode(res.getString(1));
				  ILEproductdetailsVO.setProductName(res.getString(2));
				  ILEproductdetailsVO.setCarrier(res.getString(3));
				  ILEproductdetailsVO.setFlight(res.getString(4));
				  formatedEffDate = simpleDateFormat.format(res.getDate(5));					  
				  if(res.getString(6) != null){
					  formatedEndDate = simpleDateFormat.format(res.getDate(6));
					  ILEproductdetailsVO.setEndDate(formatedEndDate);
				  }
				  ILEproductdetailsVO.setEffDate(formatedEffDate);
				  ILEproductdetailsVO.setDOOP(res.getString(7));
				  ILEproductdetailsVO.setAircraftType(res.getString(8));
				  ILEproductdetailsVO.setAircraftLayout(res.getString(9));
				  ileProductDetailsVOList.add(ILEproductdetailsVO);
			  }
				  connection.close(); 
		    } catch (Exception e) {
			  // On any failure the connection is closed and the error printed, and the list read
			  // so far is returned. SQLException is declared because this close can throw it.
			  connection.close();
			  e.printStackTrace();  
		  } finally {
				// Each close has its own try, so a failing close does not stop the later ones.
				if (res != null)
					try {
						res.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				if (statement != null)
					try {
						statement.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				if (connection != null)
					try {
						connection.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
		  }
		  return ileProductDetailsVOList;
	}
	
	/**
	 * Method returns the details of product based on the given attributes
	 * eff_date and end_date both are null so passed the default value as current date
	 * 
	 * @param sessionContext SessionContext
	 * @param productVrsnId Long
	 * @param aircraftTypeId Long
	 * @param productLibraryId Long
	 * @param ssimString String
	 * @return ileProductDetailsVOList List<ILEProductDetailsVO>
	*/
	
	public List<ILEProductDetailsVO> getFlightScheduleByAircraftTypeNew(final SessionContext sessionContext, 
			final Long productVrsnId, 
			final Long aircraftTypeId, 
			final Long productLibraryId, 
			final String... ssimString) throws SQLException {
		
        List<ILEProductDetailsVO> ileProductDetailsVOList = new ArrayList<ILEProductDetailsVO>();
        Connection connection = null;
        Statement statement = null;
        ResultSet res = null;
		// With no caller dates, every date test in the query uses today from DateUtil.getDate().
		Date effDate = DateUtil.getDate();
		/** Building SSIM String placeholders*/
        StringBuffer sb = new StringBuffer();
        // Same code splitting and placeholder building as the dated overload.
        for(int i=0;i<ssimString.length;i++) {
			sb.append(ssimString[i]);
		}
        String regex = "(?=[\\w&&\\D])(?<=\\d)";
		    
        String ssim_String[] = sb.toString().split(regex);
        String[] ssimPlaceholders = new String[ssim_String.length];
        for(int j=0;j<ssim_String.length;j++)
		{
        	ssimPlaceholders[j]= "?";
		}
	    String ssim_string = Arrays.toString(ssimPlaceholders);
        String SSIM_String = ssim_string.substring(1,(ssim_string.length()-1));    			
		    
		try {
			// Same connection handling as the dated overload: opened from the data source and
			// closed in finally.
			connection = getJdbcTemplate().getDataSource().getConnection();			
			//Builds the product details query
            StringBuffer s = new StringBuffer("SELECT DISTINCT PRV.PRODUCT_CODE AS Prdtcode,"+
                                          "PRV.PRODUCT_NAME AS PRDTNAME,"+
                                          "fs.AIRLINE_CODE AS Carriercode,"+
                                          "fs.FLIGHT_NO AS flightno,"+
                                          "trunc(fsp.EFF_DATE) AS effdate," +
                                          "trunc(fsp.end_date) AS enddate," +
                                          "fs.DOOP AS DOOP," +
                                          "ATYP.AIRCRAFT_TYPE_CODE AS AirTypeCode,"+
                                          "al.aircraft_layout_code AS airLayoutCode"+                                         
                                          " FROM FLIGHT_SCHEDULE fs,FLIGHT_SCHEDULE_PRODUCT fsp,product_vrsn prv,"+                    
                                          "AIRCRAFT_LAYOUT AL,Aircraft_type atyp,aircraft_config ac"+                                              
                                          " WHERE fs.FLIGHT_SCHEDULE_ID = fsp.FLIGHT_SCHEDULE_ID"+                                            
                                          " AND al.AIRCRAFT_LAYOUT_ID= ac.AIRCRAFT_LAYOUT_ID"+
                                          " AND prv.aircraft_layout_id= al.aircraft_layout_id"+
                                          " AND PRV.PRODUCT_LIBRARY_ID =FSP.PRODUCT_LIBRARY_ID"+
                                          " AND ac.ssim_string=fs.ssim_string"+                                            
                                          " AND AL.aircraft_type_id=fs.aircraft_type_id"+                                     
                                          " AND fs.AIRCRAFT_TYPE_ID= ATYP.AIRCRAFT_TYPE_ID"+  
                                          " AND NOT "+
                                          "(trunc(prv.eff_date) < TRUNC(NVL(fs.end_date,to_date('2099-01-01','yyyy-mm-dd'))) "+
                                          "and TRUNC(NVL(prv.end_date,to_date('2099-01-01','yyyy-mm-dd'))) < trunc(fs.eff_date))"+
                                          " AND  NOT "+
                                          " (trunc(prv.eff_date) < TRUNC(NVL(fsp.end_date,to_date('2099-01-01','yyyy-mm-dd'))) "+
                                          "and TRUNC(NVL(prv.end_date,to_date('2099-01-01','yyyy-mm-dd'))) < trunc(fsp.eff_date))" +
                                          " AND prv.eff_date <= fs.end_date "+ 
                                          "AND TRUNC(NVL(prv.end_date,to_date('2099-01-01','yyyy-mm-dd'))) >= fs.eff_date " + 
                                          " AND  al.AIRCRAFT_LAYOUT_ID in "+
                                          "(select acc.AIRCRAFT_LAYOUT_ID from aircraft_config acc "+
                                          "where (acc.ssim_string IN ("+SSIM_String+")) and aircraft_type_id = "+
                                          aircraftTypeId +" and rownum = 1) " + 
                                          " AND FS.CARRIER_ID = "+sessionContext.getCarrierId() +
                                          " AND prv.product_vrsn_id = "+productVrsnId+
                                          " AND (fs.SSIM_STRING IN (" + SSIM_String + ")) AND fs.AIRCRAFT_TYPE_ID=" + 
                                          aircraftTypeId.toString() +
                                          " AND fsp.PRODUCT_LIBRARY_ID=" +
                                          productLibraryId.toString() + " and ");			
			
			// The whole condition sits inside one pair of parentheses, so its ORs cannot escape
			// the ANDs before it. It keeps schedules running today, starting today or later, or
			// with no end date.
			s.append(
					"(( trunc(to_date('"+effDate.toString()+"','yyyy-mm-dd')) >= fs.eff_date and "+
							"(fs.end_date >= trunc(to_date('"+effDate.toString()+"','yyyy-mm-dd')) or "+
							"fs.end_date is null))"+
							" or (fs.eff_date>= trunc(to_date('"+effDate.toString()+"','yyyy-mm-dd')) or "+
							"fs.end_date is null)"+")"									
					);	
	
			// Restricts to the caterer's stations as in the dated overload.
			if (sessionContext.getCatererId() !=null && sessionContext.getCatererId()>0) {
				
				s.append(" and (fs.dep_port_code in (select iata_code from Station " +
						"where GEO_BOUND_ID in (select station_Id from Carrier_Catering_Station " +
						"where caterer_id=").append(sessionContext.getCatererId()).append("))");
				s.append(" or fs.arr_port_code in (select iata_code from Station " +
						"where GEO_BOUND_ID in (select station_Id from Carrier_Catering_Station " + 
						"where caterer_id=").append(sessionContext.getCatererId()).append(")))");
				
			}
			String query = s.toString();
			PreparedStatement preparedStatement = connection.prepareStatement(query);
			statement = preparedStatement;
			// Binding order matches the text: subquery IN list first, then the schedule's IN list.
			int parameterIndex = 1;
			for (String ssim : ssim_String) {
				preparedStatement.setString(parameterIndex++, ssim);
			}
			for (String ssim : ssim_String) {
				preparedStatement.setString(parameterIndex++, ssim);
			}
			res = preparedStatement.executeQuery();
		    
			ILEProductDetailsVO ILEproductdetailsVO = null;
			
			String datePreference = null;
			try {
				// A failed lookup leaves datePreference null and falls back to month-first
				// formatting.
				datePreference = (String)preferenceManager.findPreference(sessionContext).getPreferenceValue("DateFormat");
			} catch (GenericBusinessException gbe) {
				gbe.printStackTrace();
			}
			SimpleDateFormat simpleDateFormat = null;
			String formatedEffDate = null;
			String formatedEndDate = null;
			if ("DD/MM/YYYY".equals(datePreference)) {
				simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			}else {
				simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
			}
			 // Rows map to VOs exactly as in the dated overload, with the end date set only when
			 // present.
			 while(res.next()){
	        	  ILEproductdetailsVO = new ILEProductDetailsVO ();
				  ILEproductdetailsVO.setProductCode(res.getString(1));
				  ILEproductdetailsVO.setProductName(res.getString(2));
				  ILEproductdetailsVO.setCarrier(res.getString(3));
				  ILEproductdetailsVO.setFlight(res.getString(4));
				  formatedEffDate = simpleDateFormat.format(res.getDate(5));					  
				  if(res.getString(6) != null){
					  formatedEndDate = simpleDateFormat.format(res.getDate(6));
					  ILEproductdetailsVO.setEndDate(formatedEndDate);
				  }
				  ILEproductdetailsVO.setEffDate(formatedEffDate);
				  ILEproductdetailsVO.setDOOP(res.getString(7));
				  ILEproductdetailsVO.setAircraftType(res.getString(8));
				  ILEproductdetailsVO.setAircraftLayout(res.getString(9));
				  ileProductDetailsVOList.add(ILEproductdetailsVO);
			  }
				  connection.close(); 
		    } catch (Exception e) {
			  // Errors are printed after closing the connection, and the partial list is returned.
			  connection.close();
			  e.printStackTrace();  
		  } finally {
				// Each resource is closed in its own try, so one failure does not skip the others.
				if (res != null)
					try {
						res.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				if (statement != null)
					try {
						statement.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				if (connection != null)
					try {
						connection.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
		  }
		  return ileProductDetailsVOList;
	}
	
	/**
	 * Queues a refresh of the MV_SCHEDULE_PORTS materialized view
	 * 
	 * @param sessionContext Session Context
	 */
	public void refreshDepPortMV(final SessionContext sessionContext) {
		try
		{
			// JDBC escape syntax calls the package procedure with the view name. Failures are
			// printed and not rethrown, so callers cannot tell whether the refresh was queued.
			getJdbcTemplate().execute("{call PKG_MAT_VIEW.QUEUE_MV_REFRESH('MV_SCHEDULE_PORTS')}");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();			

		}
	}
	
	/**
	 * Queues a refresh of the MV_FLIGHT_DEP_BOARD materialized view
	 * 
	 * @param sessionContext Session Context
	 */
	public void refreshDepBoardMV(final SessionContext sessionContext) {
		try
		{
			// Same queueing call for the departure board view, with the same print-only error
			// handling.
			getJdbcTemplate().execute("{call PKG_MAT_VIEW.QUEUE_MV_REFRESH('MV_FLIGHT_DEP_BOARD')}");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();			

		}
	}
	
}
