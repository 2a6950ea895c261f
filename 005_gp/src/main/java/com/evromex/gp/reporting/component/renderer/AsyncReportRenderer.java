/*
 * Joins the first column of every row from each section's query into one newline-separated string
 * kept on the instance, which getReturnString exposes after render; nothing is written to the
 * output stream. startRender and endRender do nothing, and renderSection returns null, so no state
 * passes between sections. returnString is never reset, so a second render on the same instance
 * appends to the earlier text.
 */
package com.evromex.gp.reporting.component.renderer;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.component.ReportTemplate;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.gp.reporting.exception.ScriptRunException;
import com.evromex.model.party.Carrier;

import java.io.OutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class AsyncReportRenderer extends AbsractSQLReportRenderer {
	/** The Constant _SQL_QUERY_NAME. */
	private static final String _SQL_QUERY_NAME = "_SQL_QUERY_NAME";
	private String returnString;
	
	@Override
	public String[] customParameter() {
		return null;
	}

	@Override
	protected Object startRender(final ReportTemplate template, final Connection conn, final Carrier carrier, final SessionContext sessionContext, final Map<String, Object> parameters, final OutputStream out) throws ReportException {
		return null;
	}

	@Override
	protected Object renderSection(final ReportTemplate template, final Connection conn, final Carrier carrier, final SessionContext sessionContext, final Map<String, Object> parameters, final OutputStream out, final Object temp) throws ReportException {
		final String queryName;
		// The query key is the upper-cased OUTPUT_TYPE plus the suffix, so "csv" reads
		// "CSV_SQL_QUERY_NAME". A null name makes getResultSet fall back to GEN_SQL_QUERY_NAME or
		// the main report query.
		if ( parameters.containsKey("OUTPUT_TYPE") && parameters.containsKey(new StringBuilder(((String)parameters.get("OUTPUT_TYPE")).toUpperCase()).append(_SQL_QUERY_NAME).toString()) ) {
			queryName = (String) parameters.get(new StringBuilder(((String)parameters.get("OUTPUT_TYPE")).toUpperCase()).append(_SQL_QUERY_NAME).toString());
		} else {
			queryName = null;
		}
		ResultSet rs=null;
		try {
			rs = getResultSet(template, conn, parameters, queryName);
			while (rs.next()) {
				// The first row sets the text directly so there is no leading newline; rows "a"
				// and "b" give "a\nb".
				if ( returnString == null ) {
					returnString = rs.getString(1);
				} else {
					returnString = new StringBuilder(returnString).append('\n').append(rs.getString(1)).toString();
				}
			}
		} catch (final SQLException se) {
			throw new ScriptRunException(se);
		}finally {
			// Closes the result set and its statement even when reading fails.
			closeResultSetAndStatement(rs);
		}
		return null;
	}

	@Override
	protected void endRender(final ReportTemplate template, final Connection conn, final Carrier carrier, final SessionContext sessionContext, final Map<String, Object> parameters, final OutputStream out, final Object temp) throws ReportException {
	}

	/**
	 * @return the returnString
	 */
	public String getReturnString() {
		return returnString;
	}

}
