/*
 * Treats the stored query text itself as JSON data: an array of objects, or a single object,
 * becomes the rows of a result, and report parameters are not used. Getters read fields of the
 * current object by key.
 */
package com.evromex.gp.reporting.component.queryrunners;

import com.evromex.gp.reporting.entity.persistent.ReportQuery;
import com.evromex.gp.reporting.exception.ReportException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class QueryRunnerJSON implements QueryRunner {
	
	
	private static class JSONResults implements QueryResults {
		
		private final Iterator<JSONObject> iterator;
		private Map<String,Object> current;
		
		/**
		 * Date fields must be strings in year-month-day form; each result holds its own formatter
		 * instance.
		 */
		private final DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

		public JSONResults(Iterator<JSONObject> iterator) {
			this.iterator = iterator; 
		}
		
		@Override
		public Long getLong(String name) throws ReportException {
			// json-simple yields integers as Long and decimals as Double, so the value is cast to
			// Number and truncated: 3.9 gives 3, and a non-number throws ClassCastException.
			return current.get(name) != null ? ((Number)current.get(name)).longValue() : null;
		}

		@Override
		public String getString(String name) throws ReportException {
			Object val = current.get(name);
			if (val instanceof String) {
				return (String)val;
			}
			return val != null ? val.toString() : null;
		}

		@Override
		public Date getDate(String name) throws ReportException {
			Object val = current.get(name);
			// A string that fails to parse and a non-string, non-null value both raise
			// INCORRECT_DATE_FORMAT naming the field.
			if (val instanceof String) {
				try {
					return df.parse((String)val);
				} catch (java.text.ParseException e) {
					throw new ReportException("INCORRECT_DATE_FORMAT",  new Object[] {name}, e);
				}
			}
			if (val == null) {
				return null;
			}
			throw new ReportException("INCORRECT_DATE_FORMAT",  new Object[] {name});
		}

		@Override
		public boolean next() throws ReportException {
			if (iterator.hasNext()) {
				current = iterator.next();
				return true;
			}
			return false;
		}

		@Override
		public void close() {
		}

		@Override
		public Boolean getBoolean(String name) throws ReportException {
			// A null or missing key gives null; a non-boolean value throws ClassCastException.
			return (Boolean)current.get(name);
		}
	}

	
	@Override
	public QueryResults runQuery(ReportQuery reportQuery, Map<String, Object> params) throws ReportException {
		try {
			// The query text is parsed, not executed, and params are ignored.
			Object obj = new JSONParser().parse(reportQuery.getQuery());
			if (obj instanceof JSONArray) {
				return new JSONResults(((JSONArray)obj).iterator());
			} else if (obj instanceof JSONObject) {
				return new JSONResults(Collections.singleton((JSONObject)obj).iterator());
			} 
		} catch (ParseException e) {
			e.printStackTrace();
			throw new ReportException("", null, e);
		}
		// Valid JSON that is neither an array nor an object, such as a bare number, gives null.
		return null;
	}

	@Override
	public Set<String> supports() {
		return Collections.singleton("JSON");
	}
}
