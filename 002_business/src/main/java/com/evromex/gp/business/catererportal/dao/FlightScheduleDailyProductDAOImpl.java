/*
 * Reads and changes flight schedule daily product rows and their label_data rows, mostly with
 * native SQL on the Hibernate session that writes the given IDs into chains of OR conditions, plus
 * two named queries. For one set of schedule IDs, deleteFlightScheduleDailyProductLabels has to
 * run before deleteFlightScheduleDailyProduct, because its subquery reaches the label rows through
 * the product rows that the other removes. Only assignProductBySchedule works through the injected
 * JdbcTemplate instead of the session.
 */
package com.evromex.gp.business.catererportal.dao;

import com.evromex.gp.business.catererportal.vo.ViewLabelVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.FlightScheduleDailyProduct;
import com.evromex.gp.domain.LabelData;

import java.sql.Blob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.jdbc.core.JdbcTemplate;

public class FlightScheduleDailyProductDAOImpl extends GenericHibernateDAOImpl<FlightScheduleDailyProduct, Long>
        implements FlightScheduleDailyProductDAO {

    /**
     * Named query run by getFlightScheduleProducts, with acLayoutId and depDate bound.
     */
    private static final String FLIGHT_SCH_DLY_PRODUCT  = "flight.sch.dly.product";
    /**
     * Named update run by updateAircraftTypeFltSchdule; the next two constants are the parameter
     * names it binds.
     */
    private static final String UPDATE_FLT_SCHEDULE_AC_TYPE = "update.flt.sch.daily.actype";
    private static final String AIRCRAFT_TYPE_ID = "aircraftTypeId";
    private static final String FLIGHT_SCH_DLY_ID = "flightScheduleDailyId";

    /**
     * Only assignProductBySchedule uses this, so setJdbcTemplate must be called before that method
     * or it throws NullPointerException.
     */
    private JdbcTemplate jdbcTemplate;

    @Override
    public JdbcTemplate getJdbcTemplate() {
        return jdbcTemplate;
    }

    public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * Builds one UPDATE, so [5, 9] gives 'where FLIGHT_SCH_DLY_PRODUCT_ID = 5 or
     * FLIGHT_SCH_DLY_PRODUCT_ID = 9'. The status is bound as a parameter, but the IDs are written
     * into the text. Only the loop completes the WHERE clause, so the list must hold at least one
     * non-null ID.
     */
    @Override
    public void updatePrintStatus(List<Long> flightScheduleDailyProductId, String status) {
        //Update Print_Status for the given List of FlightScheduleDailyProduct Ids
        StringBuffer query = new StringBuffer("update FLIGHT_SCHEDULE_DAILY_PRODUCT set print_status = ");
        query.append(" :status ");
        query.append(" where FLIGHT_SCH_DLY_PRODUCT_ID = ");
        boolean isFirst = true;
        for (Long id : flightScheduleDailyProductId) {
            if (!isFirst) {
                query.append(" or FLIGHT_SCH_DLY_PRODUCT_ID = ");
            }
            query.append(id.toString());
            isFirst = false;
        }
        SQLQuery sqlQuery = this.getSession().createSQLQuery(query.toString());
        sqlQuery.setString("status", status);
        sqlQuery.executeUpdate();
    }

    /**
     * Returns one ViewLabelVO per label_data row joined to its product and flight schedule,
     * ordered by product ID. A product with several labels appears several times, and one without
     * a label does not appear. Null or empty input returns an empty list without a query.
     */
    @Override
    public List<ViewLabelVO> getLabels(SessionContext sessionContext, Long[] flightSchDailyProdIds) {
        List<ViewLabelVO> result = new ArrayList<ViewLabelVO>();
        if (flightSchDailyProdIds != null && flightSchDailyProdIds.length > 0) {
            StringBuffer query = new StringBuffer("select ld.label_data_id as  \"id\",fsdp.flight_sch_dly_product_id as  \"flightSchDlyProductId\",fs.flight_no as  \"flightNo\",fsdp.dep_date as  \"depDate\",fsdp.arr_date as  \"arrDate\",ld.label_file_name as  \"labelFileName\",fsdp.carrier_id as  \"carrierId\" from flight_schedule_daily_product fsdp,flight_schedule fs,label_data ld where fsdp.flight_schedule_id = fs.flight_schedule_id and ld.flight_sch_dly_product_id = fsdp.flight_sch_dly_product_id ");
            // The parentheses make the OR chain one condition after the join predicates, so [3, 7]
            // appends 'and ( fsdp.flight_sch_dly_product_id = 3 or fsdp.flight_sch_dly_product_id
            // = 7 )'.
            for (int i = 0; i < flightSchDailyProdIds.length; i++) {
                if (i == 0) {
                    query.append("and (");
                } else {
                    query.append(" or ");
                }
                query.append(new StringBuilder(" fsdp.flight_sch_dly_product_id = ").append(flightSchDailyProdIds[i]).toString());
                if (i == flightSchDailyProdIds.length - 1) {
                    query.append(" ) ");
                }
            }
            query.append(" order by fsdp.flight_sch_dly_product_id asc ");
            SQLQuery sqlQuery = this.getSession().createSQLQuery(query.toString());
            // Each scalar name must match a quoted alias in the SELECT and a ViewLabelVO property,
            // because aliasToBean sets properties by these names.
            sqlQuery.addScalar("id", Hibernate.LONG);
            sqlQuery.addScalar("flightSchDlyProductId", Hibernate.LONG);
            sqlQuery.addScalar("flightNo", Hibernate.LONG);
            sqlQuery.addScalar("depDate", Hibernate.DATE);
            sqlQuery.addScalar("arrDate", Hibernate.DATE);
            sqlQuery.addScalar("labelFileName", Hibernate.STRING);
            sqlQuery.addScalar("carrierId", Hibernate.LONG);
            sqlQuery.setResultTransformer(Transformers.aliasToBean(ViewLabelVO.class));
            result = sqlQuery.list();
            return result;
        }
        return result;
    }

    /**
     * Loads LabelData entities whose id is in the array through a Criteria IN restriction. Null or
     * empty input is not checked here.
     */
    @Override
    public List<LabelData> getLabelFiles(SessionContext sessionContext, Long[] labelDataIds) {
        Criteria criteria = this.getSession().createCriteria(LabelData.class).add(Restrictions.in("id", labelDataIds));
        return criteria.list();
    }

    /**
     * Returns the blob bytes for the matching product ID, file name and label data ID. The result
     * is null when the product ID is null or -1, the file name is null or empty, no row matches,
     * or the read fails. A null blob gives an empty array, and labelDataId must be non-null.
     */
    @Override
    public byte[] getLabelForSchedule(Long flightSchDlyProductId, String fileName,
            Long labelDataId) {
        byte[] result = null;
        if (flightSchDlyProductId != null && !flightSchDlyProductId.equals(-1L)
                && fileName != null && !fileName.equals("")) {
            // The file name is bound as a parameter while both IDs are written into the text, and
            // rownum = 1 keeps at most one row.
            StringBuffer query = new StringBuffer(new StringBuilder(
                    "select ld.label_file_data from label_data ld where ld.flight_sch_dly_product_id =  ")
                    .append(flightSchDlyProductId.toString()).append("and ld.label_file_name = :fileName ")
                    .append("and ld.label_data_id = ").append(labelDataId.toString()).append(" and rownum = 1").toString());
            SQLQuery sqlQuery = this.getSession().createSQLQuery(query.toString());
            sqlQuery.setString("fileName", fileName);
            List<Object> resultList = sqlQuery.list();
            if (resultList != null && resultList.size() > 0) {
                Blob resultBlob = (Blob) resultList.get(0);
                try {
                    if (resultBlob != null) {
                        // Blob positions start at 1, so this copies the whole value, up to
                        // Integer.MAX_VALUE bytes because of the int cast.
                        result = resultBlob.getBytes(1, (int) resultBlob.length());
                    } else {
                        result = new byte[0];
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

	/**
	 * Returns the named query's single result, or null when nothing matches; uniqueResult throws
	 * if several rows match. aircraftLayoutId must be non-null, since setLong takes a primitive
	 * long.
	 */
	@Override
	public FlightScheduleDailyProduct getFlightScheduleProducts(
			SessionContext sessionContext, Long aircraftLayoutId,
			Date depDate) {
		
		 Query query = this.getSession().getNamedQuery(FLIGHT_SCH_DLY_PRODUCT);
	      query.setLong("acLayoutId", aircraftLayoutId);
	      query.setDate("depDate",  depDate);
	      FlightScheduleDailyProduct flDailyProduct = new FlightScheduleDailyProduct();
	      flDailyProduct = (FlightScheduleDailyProduct)query.uniqueResult();
	      return flDailyProduct;
	      
		
	}

	/**
	 * Deletes every product row whose flight_schedule_id is listed, so [4, 8] gives 'where
	 * flight_schedule_id = 4 or flight_schedule_id = 8'. Null or empty input does nothing.
	 */
	@Override
	public void deleteFlightScheduleDailyProduct(SessionContext sessionContext,
			Long[] flightScheduleIds) {
		if (flightScheduleIds != null && flightScheduleIds.length > 0) {
            StringBuffer query = new StringBuffer("delete from flight_schedule_daily_product where");
            for (int i = 0; i < flightScheduleIds.length; i++) {
                if (i != 0) {
                    query.append(" or ");
                }
                query.append(new StringBuilder(" flight_schedule_id = ").append(flightScheduleIds[i].toString()).toString());
            }
            SQLQuery sqlQuery = this.getSession().createSQLQuery(query.toString());
            sqlQuery.executeUpdate();
            return;
        }

	}

	/**
	 * Works like deleteFlightScheduleDailyProduct but matches on flight_schedule_product_id.
	 */
	@Override
	public void deleteFlightScheduleDailyProductForProductsAssoc(
			SessionContext sessionContext, Long[] flightScheduleProdIds) {
		if (flightScheduleProdIds != null && flightScheduleProdIds.length > 0) {
            StringBuffer query = new StringBuffer("delete from flight_schedule_daily_product where");
            for (int i = 0; i < flightScheduleProdIds.length; i++) {
                if (i != 0) {
                    query.append(" or ");
                }
                query.append(new StringBuilder(" flight_schedule_product_id = ").append(flightScheduleProdIds[i].toString()).toString());
            }
            SQLQuery sqlQuery = this.getSession().createSQLQuery(query.toString());
            sqlQuery.executeUpdate();
            return;
        }

	}

	/**
	 * Deletes the label_data rows of every product row that belongs to a listed schedule, through
	 * an IN subquery; the parenthesis appended after the loop closes that subquery.
	 */
	@Override
	public void deleteFlightScheduleDailyProductLabels(
			SessionContext sessionContext, Long[] flightScheduleIds) {
		if (flightScheduleIds != null && flightScheduleIds.length > 0) {
			StringBuffer query = new StringBuffer("delete from label_data where FLIGHT_SCH_DLY_PRODUCT_ID in (select FLIGHT_SCH_DLY_PRODUCT_ID from FLIGHT_SCHEDULE_DAILY_PRODUCT where");
            for (int i = 0; i < flightScheduleIds.length; i++) {
                if (i != 0) {
                    query.append(" or ");
                }
                query.append(new StringBuilder(" flight_schedule_id = ").append(flightScheduleIds[i].toString()).toString());
            }
            query.append(" )");
            SQLQuery sqlQuery = this.getSession().createSQLQuery(query.toString());
            sqlQuery.executeUpdate();
            return;
		
		}

	}

	/**
	 * Both IDs must be non-null because setLong takes a primitive long. The affected row count is
	 * discarded.
	 */
	@Override
	public void updateAircraftTypeFltSchdule(SessionContext sessionContext,
			Long fltSchDailyId, Long aircraftTypeId) {
		Query query = this.getSession().getNamedQuery(UPDATE_FLT_SCHEDULE_AC_TYPE);
		query.setLong(AIRCRAFT_TYPE_ID, aircraftTypeId);
		query.setLong(FLIGHT_SCH_DLY_ID, fltSchDailyId);
		query.executeUpdate();

	}

	/**
	 * Uses the same joins, filter and order as getLabels but selects only print_status, so a
	 * product's status repeats once per label row. Null or empty input returns an empty list.
	 */
	@Override
	public List<String> getViewLabels(SessionContext sessionContext,
			Long[] flightSchDailyProdIds) {
		List<String> result = new ArrayList<String>();
        if (flightSchDailyProdIds != null && flightSchDailyProdIds.length > 0) {
            StringBuffer query = new StringBuffer("select fsdp.print_status from flight_schedule_daily_product fsdp,flight_schedule fs,label_data ld where fsdp.flight_schedule_id = fs.flight_schedule_id and ld.flight_sch_dly_product_id = fsdp.flight_sch_dly_product_id ");
            for (int i = 0; i < flightSchDailyProdIds.length; i++) {
                if (i == 0) {
                    query.append("and (");
                } else {
                    query.append(" or ");
                }
                query.append(new StringBuilder(" fsdp.flight_sch_dly_product_id = ").append(flightSchDailyProdIds[i]).toString());
                if (i == flightSchDailyProdIds.length - 1) {
                    query.append(" ) ");
                }
            }
            query.append(" order by fsdp.flight_sch_dly_product_id asc ");
            SQLQuery sqlQuery = this.getSession().createSQLQuery(query.toString());

            result = sqlQuery.list();
            return result;
        }
		return result;
	}

	@Override
	public void assignProductBySchedule(SessionContext sessionSc, long productId, long layoutId, long schedFltId,
			long schedFlightProductId,long fltDailyId, int update) {
		
		// A positive update rewrites row schedFlightProductId and resets its print status to
		// UNSCHEDULED. Zero or less inserts a row copied from daily flight fltDailyId, taking the
		// sequence ID, that flight's DEP_DATE and ARR_DATE, the session user and carrier, and
		// today's date. The INSERT names no columns, so the SELECT's expressions must stay in the
		// table's column order, and a missing fltDailyId inserts nothing.
		if(update > 0){
			//do Update only
			this.jdbcTemplate.execute("update FLIGHT_SCHEDULE_DAILY_PRODUCT "
					+ "set PRODUCT_LIBRARY_ID = "+productId + ","
							+ "AIRCRAFT_LAYOUT_ID = "+layoutId+","
							+ "PRINT_STATUS = '" +"UNSCHEDULED'" +
									" where FLIGHT_SCH_DLY_PRODUCT_ID ="+schedFlightProductId);
		}
		else{
			//Do insert only
		 this.jdbcTemplate.update("insert into FLIGHT_SCHEDULE_DAILY_PRODUCT "
		 		+ "select FLIGHT_SCH_DLY_PRO_SEQ.nextval AS FLIGHT_SCH_DLY_PRODUCT_ID,"
		 		+schedFltId+" AS FLIGHT_SCHEDULE_ID,"
		 		+productId +" as PRODUCT_LIBRARY_ID,"
		 		+layoutId+" as AIRCRAFT_LAYOUT_ID,"
		 		+ "DEP_DATE as EFF_DATE,"
		 		+"DEP_DATE as END_DATE,"
		 		+"0 as IS_DELETED,"
		 		+"trunc(SYSDATE) as CREATED_DATE,"
		 		+"trunc(SYSDATE) as UPDATED_DATE,"
		 		+"? as CREATED_BY_USER_NAME,"
		 		+"? as UPDATED_BY_USER_NAME,"
		 		+sessionSc.getCarrierId()+" as CARRIER_ID,"
		 		+"0 as VERSION_ID,"
		 		+"DEP_DATE as DEP_DATE,"
		 		+"ARR_DATE as ARR_DATE,"
		 		+"'UNSCHEDULED' as PRINT_STATUS,"
		 		+"NULL as FLIGHT_SCHEDULE_PRODUCT_ID,"
		 		+"NULL as CARRIER_CATERING_STATION_ID"
		 		+ " FROM FLIGHT_SCHEDULE_DAILY WHERE FLIGHT_SCHEDULE_DAILY_ID = "+fltDailyId,
		 		sessionSc.getUserName(), sessionSc.getUserName());
		}
		// Runs after either branch. If layoutId has no aircraft_layout row for the session
		// carrier, the scalar subquery yields no row and AIRCRAFT_TYPE_ID becomes null.
		this.jdbcTemplate.execute("update FLIGHT_SCHEDULE_DAILY set "
		 		+ "AIRCRAFT_TYPE_ID = (select AIRCRAFT_TYPE_ID from aircraft_layout al where "
				 +"al.carrier_id= "+sessionSc.getCarrierId()+ " and al.aircraft_layout_id = "+layoutId+")"	
		 		+ "where CARRIER_ID = "+sessionSc.getCarrierId()
				 	+" and FLIGHT_SCHEDULE_ID = "+schedFltId+" and FLIGHT_SCHEDULE_DAILY_ID = "+fltDailyId);
}
}
