/*
 * Persists and looks up AircraftTypeMaster rows with hand-written JDBC instead of Hibernate.
 * setDataSource wraps the pool in a new JdbcTemplate, and both query methods reach the pool
 * through getJdbcTemplate().getDataSource(). They take a separate connection for each prepared
 * statement and close each one through its statement. insert draws the new id from a sequence
 * before writing the row, and findByCode reads an id back through a LIKE match.
 */
package com.evromex.gp.business.globaldata.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.AircraftTypeMaster;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The Class AircraftTypeMasterDAOImpl provides the Data Access Object
 * implementation for the AircraftTypeMaster domain object.
 * 
 */
@SuppressWarnings("unchecked")
public class AircraftTypeMasterDAOImpl extends GenericHibernateDAOImpl<AircraftTypeMaster, Long> implements
        AircraftTypeMasterDAO {

    private DataSource dataSource;
    private JdbcTemplate jdbcTemplate;

    public DataSource getDataSource() {
        return this.dataSource;
    }

    /**
     * Also replaces jdbcTemplate, so the template wraps this data source until setJdbcTemplate is
     * called again.
     */
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        setJdbcTemplate(new JdbcTemplate(dataSource));
    }

    @Override
    public JdbcTemplate getJdbcTemplate() {
        return jdbcTemplate;
    }

    public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    public Long insert(AircraftTypeMaster aircraftTypeMaster) throws SQLException {
        Connection conn = null;
        PreparedStatement pstmt = null, pstmt1 = null;
        Long aircraftTypeMasterId = 0L;
        ResultSet rs = null;

        try {
            // Each getConnection call takes its own connection, so both connections are closed
            // separately further down.
            pstmt1 = getJdbcTemplate().getDataSource().getConnection()
                    .prepareStatement("Select AIRCRAFT_TYPE_MASTER_SEQ.NEXTVAL from dual");
            rs = pstmt1.executeQuery();
            if (rs != null && rs.next()) {
                aircraftTypeMasterId = rs.getLong(1);
                pstmt = getJdbcTemplate().getDataSource().getConnection()
                        .prepareStatement("insert into Aircraft_Type_Master values(?,?,?,?,?,?,?,?)");

                // Binding is by column position in table order, so setting 6 before 5 changes
                // nothing; 5 is the creator name and 6 the update date.
                pstmt.setLong(1, aircraftTypeMasterId);
                pstmt.setString(2, aircraftTypeMaster.getAircraftTypeMasterCode());
                pstmt.setString(3, aircraftTypeMaster.getAircraftTypeMasterDesc());
                // The value must be a java.sql.Date at runtime, or the cast throws
                // ClassCastException.
                pstmt.setDate(4, (java.sql.Date) aircraftTypeMaster.getCreatedDate());

                pstmt.setDate(6, (java.sql.Date) aircraftTypeMaster.getUpdatedDate());
                pstmt.setString(5, aircraftTypeMaster.getCreatedByUserName());

                pstmt.setString(7, aircraftTypeMaster.getUpdatedByUserName());
                pstmt.setLong(8, 0L);

                pstmt.executeQuery();
                rs.close();
            }
        } catch (SQLException e) {
            // Closes the connections of the statements prepared before the failure, then rethrows
            // the original exception.
            if (pstmt != null) {
                pstmt.getConnection().close();
            }
            if (pstmt1 != null) {
                pstmt1.getConnection().close();
            }
            throw e;
        }
        try {
            if (rs != null) {
                rs.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pstmt.getConnection().close();
        pstmt1.getConnection().close();
        return aircraftTypeMasterId;
    }

    public Long findByCode(String aircraftTypecode) throws SQLException {
        Connection conn = null;
        PreparedStatement pstmt = null;
        Long aircraftTypeMasterId = 0L;

        ResultSet rs = null;

        try {
            pstmt = getJdbcTemplate().getDataSource().getConnection()
                    .prepareStatement("Select aircraft_type_id from Aircraft_Type_Master where aircraft_type_code like ?");
            // The argument is a LIKE pattern: "A3%" matches any code starting with A3.
            pstmt.setString(1, aircraftTypecode);

            rs = pstmt.executeQuery();
            // Only the first row's id is kept; with no ORDER BY the database picks which row that
            // is, and no match returns 0.
            if (rs != null && rs.next()) {
                aircraftTypeMasterId = rs.getLong(1);
            }

            rs.close();

        } catch (SQLException e) {
            if (pstmt != null) {
                pstmt.getConnection().close();
            }
            e.printStackTrace();
            throw e;
        } finally {

            // Closing an already closed ResultSet is a no-op under JDBC, so this repeats the close
            // above without effect.
            try {
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pstmt.getConnection().close();
        return aircraftTypeMasterId;
    }

}
