/*
 * Contract for running a stored report query and reading its rows one at a time through a
 * cursor-style result.
 */
package com.evromex.gp.reporting.component.queryrunners;

import com.evromex.gp.reporting.entity.persistent.ReportQuery;
import com.evromex.gp.reporting.exception.ReportException;

import java.util.Date;
import java.util.Map;
import java.util.Set;

public interface QueryRunner {
	/**
	 * Call next before any getter; getters read the current row by column name, and close releases
	 * whatever the result holds.
	 */
	interface QueryResults {
		boolean next() throws ReportException;
		String getString(String name) throws ReportException;
		Long getLong(String name) throws ReportException;
		Boolean getBoolean(String name) throws ReportException;
		Date getDate(String name) throws ReportException;
		void close();
	}

	QueryResults runQuery(ReportQuery reportQuery, Map<String, Object> params) throws ReportException;
	Set<String> supports();
}
