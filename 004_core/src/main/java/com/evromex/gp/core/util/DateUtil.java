package com.evromex.gp.core.util;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

/**
 * Current dates and day arithmetic for effective and end dates.
 */
public class DateUtil {

	/**
	 * The current date and time, as a SQL date (JDBC code binds it with setDate, casting it to java.sql.Date).
	 */
	public static java.sql.Date getDate() {
		return new java.sql.Date(System.currentTimeMillis());
	}

	public static Timestamp getCurrentTimeStamp() {
		return new Timestamp(System.currentTimeMillis());
	}

	/**
	 * The day of the given date without its time, as a SQL date (its text is yyyy-mm-dd).
	 */
	public static java.sql.Date getGMTDate(Date date) {
		if (date == null) {
			return null;
		}
		return new java.sql.Date(DateUtils.truncate(date, Calendar.DATE).getTime());
	}

	/**
	 * Compares the days of two dates, ignoring the time: negative, zero or positive. A null date is an open end date,
	 * later than any day.
	 */
	public static int compareDateWithoutTime(Date date1, Date date2) {
		if (date1 == null || date2 == null) {
			return date1 == date2 ? 0 : (date1 == null ? 1 : -1);
		}
		return DateUtils.truncate(date1, Calendar.DATE).compareTo(DateUtils.truncate(date2, Calendar.DATE));
	}

	public static Date addDays(Date date, int days) {
		return DateUtils.addDays(date, days);
	}

	/**
	 * The date the given number of days after (positive) or before (negative) the given date.
	 */
	public static Date getDateAfterOrBefore(Date date, int days) {
		return addDays(date, days);
	}

	public static Date getDateAfterOrBefore(int days) {
		return getDateAfterOrBefore(getDate(), days);
	}

	/**
	 * The end date of a period whose successor takes effect on the given date: the day before.
	 */
	public static Date getEndDate(Date effectiveDate) {
		return addDays(getGMTDate(effectiveDate), -1);
	}
}
