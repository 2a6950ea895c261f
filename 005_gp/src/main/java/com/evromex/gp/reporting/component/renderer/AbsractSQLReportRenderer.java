package com.evromex.gp.reporting.component.renderer;

import com.evromex.gp.reporting.component.ReportTemplate;
import com.evromex.gp.reporting.component.SQLRunner;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.gp.reporting.exception.ScriptParseException;
import com.evromex.gp.reporting.exception.ScriptRunException;
import com.evromex.gp.reporting.exception.UnknownFunctionException;
import com.evromex.gp.reporting.exception.UnsupportedScriptValueException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base for renderers that read rows through SQLRunner. It resolves which query to run, releases
 * JDBC resources, and gathers per-column settings from prefixed parameter keys.
 */
public abstract class AbsractSQLReportRenderer extends AbstractReportRenderer {
	
	/** The Constant LOGGER. */
	private static final Log LOGGER = LogFactory.getLog(AbsractSQLReportRenderer.class);
	
	
	/** The Constant to define the name of the parameter the holds the name of the query in the queryList. */
	public static final String GEN_SQL_QUERY_NAME = "GEN_SQL_QUERY_NAME";
	
	/** The Constant GEN_DATE_FORMAT_PARAM. */
	protected static final String GEN_DATE_FORMAT_PARAM = "GEN_DATE_FORMAT";
	
	/** The Constant GEN_COLUMN_NAME_PARAM_PREFIX. */
	protected static final String GEN_COLUMN_NAME_PARAM_PREFIX = "GEN_COLUMN_NAME_";
	
	/** The Constant GEN_COLUMN_FORMAT_PARAM_PREFIX. */
	protected static final String GEN_COLUMN_FORMAT_PARAM_PREFIX = "GEN_COLUMN_FORMAT_";
	
	/** The Constant GEN_HIDE_COLUMNS. */
	protected static final String GEN_HIDE_COLUMNS = "GEN_HIDE_COLUMNS";
	
	/** The Constant ORACLE_REF_CURSOR. */
	protected static final int ORACLE_REF_CURSOR = -10;
	
	
	/**
	 * Gets the result set.
	 *
	 * @param template the template
	 * @param conn the conn
	 * @param parameters the parameters
	 * @param queryName the query name
	 * @return the result set
	 * @throws ReportException the report exception
	 */
	protected ResultSet getResultSet(final ReportTemplate template, final Connection conn, final Map<String, Object> parameters, final String queryName) throws ReportException {
		String querySQL = null;
		// Query precedence: a non-empty queryName wins, then the GEN_SQL_QUERY_NAME parameter,
		// then the template's main report. An empty queryName counts as absent.
		if ( queryName != null && queryName.length() > 0 ) {
			querySQL = template.getSQL(queryName);
		} else if ( parameters.containsKey(GEN_SQL_QUERY_NAME) ) {
			querySQL = template.getSQL((String)parameters.get(GEN_SQL_QUERY_NAME));
		} else {
			querySQL = template.getSQL(template.getMainReport());
		}
		LOGGER.debug(new StringBuilder("Query = \"").append(querySQL).append("\"").toString());
		SQLRunner sqlRunner = null;
		try {
			sqlRunner = new SQLRunner(querySQL);
		}
		catch ( UnknownFunctionException e) {
			// Keeps the unknown function's name so the parse error can report it.
			throw new ScriptParseException("SCRIPT_FUNCTION_UNKNOWN", new Object[] {e.getName()});
		}
		try {
			// The caller owns the returned result set and must release it with
			// closeResultSetAndStatement.
			return sqlRunner.getResultSet(parameters, conn);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ScriptRunException(e);
		}
		catch ( UnsupportedScriptValueException e) {
			throw new ScriptRunException("UNSUPPORTED_SCRIPT_VALUE", new Object[] {e.getObj()});
		}
	}
	
	/**
	 * Close result set and statement.
	 *
	 * @param rs the rs
	 */
	protected void closeResultSetAndStatement(final ResultSet rs) {
		if ( rs != null ) {
			// The statement is fetched before the result set is closed, because JDBC methods on a
			// closed result set throw. If the lookup fails, the result set is still closed in
			// finally and the statement is left alone.
			Statement statement = null;
			try {
				statement = rs.getStatement();
			}
			catch ( SQLException e) {
				LOGGER.error("Getting result set statement", e);
			}
			finally {
				try {
					rs.close();
				} catch (SQLException e) {
					LOGGER.error("Closing result set", e);
				}
			}
			
			if ( statement != null) {
				try {
					statement.close();
				} 
				catch (SQLException e) {
					LOGGER.error("Closing statement", e);
				}
			}
		}
	}
	
	/**
	 * Gets the column details.
	 *
	 * @param <T> the generic type
	 * @param parameters the parameters
	 * @param prefix the prefix
	 * @param type the type
	 * @return the column details
	 */
	protected <T> Map<String, T> getColumnDetail(final Map<String, Object> parameters, final String prefix, final Class<T> type) {
		final Map<String, T> tempMap = new HashMap<String, T>();
		// Example: prefix "GEN_COLUMN_NAME_" has length 16, so the key "GEN_COLUMN_NAME_amount" is
		// stored as "AMOUNT".
		final int nameIdx = prefix.length();
		for ( Map.Entry<String, Object> entity : parameters.entrySet() ) {
			if ( entity.getKey().startsWith(prefix) ) {
				// Values under the prefix must be non-null. A value of the wrong type is logged
				// and skipped rather than failing the report.
				if ( type.isAssignableFrom(entity.getValue().getClass()) ) {
					// Names are upper-cased, so keys that differ only in case collapse to one
					// entry. Which one survives depends on HashMap iteration order.
					tempMap.put(entity.getKey().substring(nameIdx).toUpperCase(), (T)entity.getValue());
				} else {
					LOGGER.warn(new StringBuilder(entity.getKey()).append(" of incorrect type. Expecting ").append(type.toString()).append(" got ").append(entity.getValue().getClass().toString()).toString());
				}
			}
		}
		return tempMap;
	}
}
