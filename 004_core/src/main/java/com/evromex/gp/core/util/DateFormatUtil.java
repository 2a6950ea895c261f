package com.evromex.gp.core.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.rowset.SqlRowSet;

/**
 * Formats dates as strings in the day or month order a carrier has stored in its preferences. The
 * constructor reads the carrier's DateFormat preference once through the JdbcTemplate and caches
 * it in formatString. Both preference-based methods build a new SimpleDateFormat from that cached
 * value on each call.
 */
public class DateFormatUtil {
	private JdbcTemplate jdbcTemplate;
	private Long carrierId;
	private Logger logger = Logger.getLogger(DateFormatUtil.class);
	private String formatString;

	public Long getCarrierId() {
		return carrierId;
	}

	/**
	 * Changing the id here does not reload formatString, which keeps the value read in the
	 * constructor.
	 */
	public void setCarrierId(Long carrierId) {
		this.carrierId = carrierId;
	}

	public DateFormatUtil(JdbcTemplate jdbcTemplate, Long carrierId) {
		this.jdbcTemplate = jdbcTemplate;
		this.carrierId = carrierId;
		SqlRowSet result = getJdbcTemplate().queryForRowSet(
				"select carrier_pref_value from carrier_preference where carrier_pref_key ='DateFormat' and carrier_id="
						+ carrierId);
		// If several rows match, the last one read wins; with no matching row formatString stays
		// null.
		while (result.next()) {
			formatString = result.getString("carrier_pref_value");
		}
		logger.info("Date Format set in Preferences ==> " + formatString);
	}

	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	public String getDateTimeStringWithPreference(Date date) {
		DateFormat df = null;
		// Only the exact value MM/DD/YYYY selects month-first order. Any other non-empty value
		// selects day-first, and a null or empty value falls back to month-first.
		if (formatString != null && !formatString.equals("")) {
			df = new SimpleDateFormat(
					(formatString.equals("MM/DD/YYYY")) ? "MM/dd/yyyy HH:mm:ss.SSS" : "dd/MM/yyyy HH:mm:ss.SSS");
		} else {
			df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSS");
		}
		return df.format(date);
	}

	public String getDateStringWithPreference(Date date) {
		DateFormat df = null;
		if (formatString != null && !formatString.equals("")) {
			df = new SimpleDateFormat((formatString.equals("MM/DD/YYYY")) ? "MM/dd/yyyy" : "dd/MM/yyyy");
		} else {
			df = new SimpleDateFormat("MM/dd/yyyy");
		}
		return df.format(date);
	}

	public static String getDateInGivenFormat(Date date, String format) {
		DateFormat df = new SimpleDateFormat(format);
		return df.format(date);
	}

}
