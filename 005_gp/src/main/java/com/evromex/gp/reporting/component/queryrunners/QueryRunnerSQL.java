/*
 * Runs a stored SQL query through SQLRunner on a connection from the injected DataSource and wraps
 * the ResultSet in a QueryResults. On success the connection stays open while the caller reads
 * rows and is released only by close, which closes the statement, the result set and the
 * connection in turn. SQL and script errors surface as ReportException with the
 * DATABASE_CONNECTION_ERROR key.
 */
package com.evromex.gp.reporting.component.queryrunners;

import com.evromex.gp.reporting.component.SQLRunner;
import com.evromex.gp.reporting.entity.persistent.ReportQuery;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.gp.reporting.exception.UnknownFunctionException;
import com.evromex.gp.reporting.exception.UnsupportedScriptValueException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

public class QueryRunnerSQL implements QueryRunner {
	
	private static class SQLResults implements QueryResults {
		
		/**
		 * The result set and connection belong to this result: close releases both, so callers
		 * must call close once reading is done.
		 */
		private final ResultSet rs;
		private final Connection c;
		
		public SQLResults(ResultSet rs, Connection c) {
			this.rs = rs;
			this.c = c;
		}
		
		@Override
		public Long getLong(String name) throws ReportException {
			try {
				// getLong returns 0 for SQL NULL, so wasNull tells a real zero from a missing
				// value.
				long res = rs.getLong(name);
				if (rs.wasNull()) return null;
				return res;
			} catch (SQLException e) {
				throw new ReportException("DATABASE_CONNECTION_ERROR", null, e);
			}
		}

		@Override
		public String getString(String name) throws ReportException {
			try {
				return rs.getString(name);
			} catch (SQLException e) {
				throw new ReportException("DATABASE_CONNECTION_ERROR", null, e);
			}
		}

		@Override
		public Date getDate(String name) throws ReportException {
			try {
				Date res = rs.getDate(name);
				if (!rs.wasNull()) return res;
				return null;
			} catch (SQLException e) {
				throw new ReportException("DATABASE_CONNECTION_ERROR", null, e);
			}
		}

		@Override
		public boolean next() throws ReportException {
			try {
				return rs.next();
			} catch (SQLException e) {
				throw new ReportException("DATABASE_CONNECTION_ERROR", null, e);
			}
		}

		@Override
		public void close() {
			if (rs != null) {
				Statement s = null;
				try {
					// The statement is fetched before the result set is closed, because JDBC
					// methods on a closed result set throw. Each step catches its own error so the
					// later resources still close.
					s = rs.getStatement();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				if (s != null) {
					try {
						s.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if (c != null) {
				try {
					c.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public Boolean getBoolean(String name) throws ReportException {
			try {
				// As in getLong, wasNull turns SQL NULL, which getBoolean reads as false, into
				// null.
				Boolean res = rs.getBoolean(name);
				if (!rs.wasNull()) return res;
				return null;
			} catch (SQLException e) {
				throw new ReportException("DATABASE_CONNECTION_ERROR", null, e);
			}
		}
	}
	
	
	
	/**
	 * Must be set before runQuery; a null data source throws when a query runs.
	 */
	private DataSource dataSource;
	
	public void setDataSource(DataSource datasource) {
		this.dataSource = datasource;
	}
	
	public DataSource getDataSource() {
		return dataSource;
	}
	
	@Override
	public QueryResults runQuery(ReportQuery reportQuery, Map<String, Object> params) throws ReportException {
		// A null query or null query text yields null rather than an exception.
		if (reportQuery != null && reportQuery.getQuery() != null) {
			SQLRunner sqlRunner;
			try {
				// Construction can fail on an unknown function name, which is reported under the
				// same error key.
				sqlRunner = new SQLRunner(reportQuery.getQuery());
			} catch (UnknownFunctionException e) {
				throw new ReportException("DATABASE_CONNECTION_ERROR", null, e);
			}
			try {
				
				Connection c = dataSource.getConnection();
				// ok marks the hand-off: once SQLResults owns the connection, the finally block
				// leaves it open. Any failure before that, whether a SQLException or a runtime
				// error, closes it.
				boolean ok = false;
				try {
					ResultSet rs = sqlRunner.getResultSet(params, c);
					SQLResults res = new SQLResults(rs, c);
					ok = true;
					return res;
				} finally {
					if (!ok) {
						try {
							c.close();
						} catch (SQLException ce) {
							ce.printStackTrace();
						}
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ReportException("DATABASE_CONNECTION_ERROR", null, e);
			} catch (UnsupportedScriptValueException e) {
				e.printStackTrace();
				throw new ReportException("DATABASE_CONNECTION_ERROR", null, e);
			}
		}
		return null;
	}

	@Override
	public Set<String> supports() {
		return Collections.singleton("SQL");
	}
}
