package com.evromex.gp.reporting.component.renderer;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.component.ReportTemplate;
import com.evromex.gp.reporting.component.SQLRunner;
import com.evromex.gp.reporting.component.ScriptRunner;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.gp.reporting.exception.ReportQueryException;
import com.evromex.gp.reporting.exception.ScriptRunException;
import com.evromex.model.party.Carrier;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionException;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * Template method. render drives startRender once, renderSection once per split parameter set,
 * then endRender. The value returned by each step is passed to the next.
 */
public abstract class AbstractReportRenderer implements ReportRenderer {
	
	/** The Constant LOGGER. */
	private static final Log LOGGER = LogFactory.getLog(AbstractReportRenderer.class);

	@Override
	public final void render(final ReportTemplate template, final Connection conn, final Carrier carrier, final SessionContext sessionContext, final Map<String, Object> inParameters, final PlatformTransactionManager  transactionManager, final OutputStream out) throws ReportException {
		
		final Map<String, Object> parameters;
		if ( inParameters == null ) {
			parameters = new HashMap<String, Object>();
		} else {
			// Copied so the puts below never change the caller's map. A null map becomes an empty
			// one.
			parameters = new HashMap<String, Object>(inParameters);
		}
		
		// Each phase gets its own new transaction. Spring timeouts are in seconds, so 1200 means
		// 20 minutes.
		final DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setTimeout(1200);
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		
		// Validation runs before the template's custom parameters are merged. Those parameters
		// therefore skip the required check and overwrite any caller values with the same key. The
		// returned flag decides how seperateParameters splits the map.
		final boolean multiSelect = ParameterSplitterUtil.validateParameters(parameters, template.getParametersReq());
		parameters.putAll(template.getCustomParams());
		
		// Put last, so it overrides any caller or template value with this key. carrier must be
		// non-null.
		parameters.put("CURRENT_CARRIER_ID", carrier.getId());
		
		
		// Records any output failure, so the catch blocks can tell a dropped client apart from a
		// report error.
		final WrappedOutputStream wout = new WrappedOutputStream(out);
		TransactionStatus status = null;
		try {
			status = transactionManager.getTransaction(def);
			LOGGER.info("Starting report");
			Object temp = startRender(template, conn, carrier, sessionContext, parameters, wout);
			// Every phase is rolled back and none is committed. Nothing done by queries or scripts
			// persists. status is nulled after each rollback so the finally block does not roll it
			// back twice.
			transactionManager.rollback(status);
			status = null;
			
			int i = 0;
			for ( Map<String, Object> reportParams : ParameterSplitterUtil.seperateParameters(template, parameters, multiSelect) ) {
				 i++;
				 status = transactionManager.getTransaction(def);
				// Converter results are written into reportParams before the scripts and the
				// section run.
				convertParams(template, reportParams, conn);
				LOGGER.info("Running Pre Scripts");
				// Pre and post scripts get the merged parameters map, while the converter and the
				// section get reportParams.
				runScripts(template.getPreScripts(), parameters, conn);
				LOGGER.info("Running report");
				temp = renderSection(template, conn, carrier, sessionContext, reportParams, wout, temp);
				LOGGER.info("Running post script");
				runScripts(template.getPostScripts(), parameters, conn);
				transactionManager.rollback(status);
				status = null;
			}
			status = transactionManager.getTransaction(def);
			LOGGER.info("Ending report");
			endRender(template, conn, carrier, sessionContext, parameters, wout, temp);
			transactionManager.rollback(status);
			status = null;
		} catch ( final ReportException re ) {
			// When the output stream has failed, the exception is logged as a disconnect and
			// swallowed, and render returns normally. Otherwise it is rethrown.
			if ( wout.getIoe() != null ) {
				if ( LOGGER.isInfoEnabled() ) LOGGER.info("Report Output connection dropped");
				if ( LOGGER.isDebugEnabled() ) LOGGER.debug("Report Output connection dropped", wout.getIoe());
			} else {
				if ( LOGGER.isErrorEnabled() ) LOGGER.error("Error renderning report", re.getCause());
				throw re;
			}
		}	catch ( final Throwable t ) {
			if ( wout.getIoe() != null ) {
				if ( LOGGER.isInfoEnabled() ) LOGGER.info("Report Output connection dropped");
				if ( LOGGER.isDebugEnabled() ) LOGGER.debug("Report Output connection dropped", wout.getIoe());
			} else {
				if ( LOGGER.isErrorEnabled() ) LOGGER.error("Error renderning report", t.getCause());
				throw t;
			}
		} finally {
			// Only a transaction left open by a failure mid-phase reaches this point. Rollback
			// errors are logged so they do not replace the original exception.
			if ( status != null && !status.isCompleted() ) {
				LOGGER.debug("rolling back report trasaction");
				try {
					transactionManager.rollback(status);
				} catch ( final TransactionException te) {
					LOGGER.error("Error rolling back transaction", te);
				}
			}
		}
	}
	
	/**
	 * Convert params.
	 *
	 * @param template the template
	 * @param parameters the parameters
	 * @param conn the conn
	 * @throws ReportException the report exception
	 */
	private void convertParams(final ReportTemplate template, final Map<String, Object> parameters, final Connection conn) throws ReportException {
		final SQLRunner converterScript = template.getConverterScript();
		// Conversion runs only when there is a converter script and a non-empty conversion
		// parameter map.
		if ( converterScript != null && template.getConvertionParameters() != null && !template.getConvertionParameters().isEmpty() ) {
			final Map<String, ReportTemplate.ParameterDetails> returnParams = template.getConvertionParameters();
			ResultSet rs = null;
			try {
				rs = converterScript.getResultSet(parameters, conn);
				// Each row overwrites the same keys, so the last row's values win. With no rows,
				// parameters is left unchanged.
				while ( rs.next() ) {
					for ( Map.Entry<String, ReportTemplate.ParameterDetails> pd :  returnParams.entrySet() ) {
						Object val;
						// The getter is chosen by the parameter's declared type. Any other type
						// aborts the conversion.
						if ( Long.class.isAssignableFrom(pd.getValue().getType().getType()) ) {
							val = rs.getLong(pd.getKey());
						} else if ( String.class.isAssignableFrom(pd.getValue().getType().getType()) ) {
							val =  String.valueOf(rs.getString(pd.getKey()));
						} else if ( Integer.class.isAssignableFrom(pd.getValue().getType().getType()) ) {
							val = rs.getInt(pd.getKey());
						} else if ( Boolean.class.isAssignableFrom(pd.getValue().getType().getType()) ) {
							val = rs.getBoolean(pd.getKey());
						} else if ( Date.class.isAssignableFrom(pd.getValue().getType().getType()) ) {
							val = rs.getDate(pd.getKey());
						} else {
							throw new ReportException("Unknown converter return type");
						}
						// The primitive getters return 0 or false for SQL NULL, and
						// String.valueOf(null) gives "null". wasNull resets all of these to a real
						// null.
						if ( rs.wasNull() ) {
							val = null;
						}
						parameters.put(pd.getKey(), val);
					}
				}
			} catch ( final Exception e) {
				// Any failure, including an unknown type, surfaces as ReportQueryException.
				throw new ReportQueryException(e);
			} finally {
				if ( rs != null ) {
					try {
						final Statement st = rs.getStatement();
						rs.close();
						if ( st != null ) {
							st.close();
						}
					} catch ( final SQLException se ) {
						LOGGER.error("Error closing converter result set", se);
					}
				}
			}
		}
	}
	
	
	/**
	 * Start render.
	 *
	 * @param template the template
	 * @param conn the conn
	 * @param carrier the carrier
	 * @param sessionContext the session context
	 * @param parameters the parameters
	 * @param out the out
	 * @return the object
	 * @throws ReportException the report exception
	 */
	protected abstract Object startRender(final ReportTemplate template, final Connection conn, final Carrier carrier, final SessionContext sessionContext, final Map<String, Object> parameters, final OutputStream out) throws ReportException;
	
	/**
	 * Render section.
	 *
	 * @param template the template
	 * @param conn the conn
	 * @param carrier the carrier
	 * @param sessionContext the session context
	 * @param parameters the parameters
	 * @param out the out
	 * @param temp the temp
	 * @return the object
	 * @throws ReportException the report exception
	 */
	protected abstract Object renderSection( final ReportTemplate template, final Connection conn, final Carrier carrier, final SessionContext sessionContext, final Map<String, Object> parameters, final OutputStream out, final Object temp) throws ReportException;
	
	/**
	 * End render.
	 *
	 * @param template the template
	 * @param conn the conn
	 * @param carrier the carrier
	 * @param sessionContext the session context
	 * @param parameters the parameters
	 * @param out the out
	 * @param temp the temp
	 * @throws ReportException the report exception
	 */
	protected abstract void endRender(final ReportTemplate template, final Connection conn, final Carrier carrier, final SessionContext sessionContext, final Map<String, Object> parameters, final OutputStream out, final Object temp) throws ReportException;
	/**
	 * Run scripts.
	 *
	 * @param scripts the scripts
	 * @param parameters the parameters
	 * @param conn the conn
	 * @throws ScriptRunException the script run exception
	 */
	protected void runScripts(final List<ScriptRunner> scripts, final Map<String, Object> parameters, final Connection conn) throws ScriptRunException {
		// A null list means no scripts. Scripts run in list order on the same connection.
		if ( scripts != null ) {
			for ( ScriptRunner sr : scripts ) {
				sr.run(parameters, conn);
			}
		}
	}
 

	/**
	 * Delegates every call and remembers the most recent IOException before rethrowing it.
	 */
	private static class WrappedOutputStream extends OutputStream {
		
		private final OutputStream os;
		/**
		 * Stays null while all output succeeds.
		 */
		private IOException ioe = null;
		
		/**
		 * Instantiates a new wrapped output stream.
		 *
		 * @param os the os
		 */
		public WrappedOutputStream(final OutputStream os) {
			this.os = os;
		}
		
		/* (non-Javadoc)
		 * @see java.io.OutputStream#write(int)
		 */
		@Override
		public void write(final int b) throws IOException {
			try {
				os.write(b);
			}
			catch ( final IOException ioe ) {
				setIoe(ioe);
				throw ioe;
			}
		}

		/* (non-Javadoc)
		 * @see java.io.OutputStream#write(byte[])
		 */
		@Override
		public void write(final byte[] b) throws IOException {
			try {
				os.write(b);
			}
			catch ( final IOException ioe ) {
				setIoe(ioe);
				throw ioe;
			}
		}

		/* (non-Javadoc)
		 * @see java.io.OutputStream#write(byte[], int, int)
		 */
		@Override
		public void write(final byte[] b, final int off, final int len) throws IOException {
			try {
				os.write(b, off, len);
			}
			catch ( final IOException ioe ) {
				setIoe(ioe);
				throw ioe;
			}
		}

		/* (non-Javadoc)
		 * @see java.io.OutputStream#flush()
		 */
		@Override
		public void flush() throws IOException {
			try {
				os.flush();
			}
			catch ( final IOException ioe ) {
				setIoe(ioe);
				throw ioe;
			}
		}

		/* (non-Javadoc)
		 * @see java.io.OutputStream#close()
		 */
		@Override
		public void close() throws IOException {
			try {
				os.close();
			}
			catch ( final IOException ioe ) {
				setIoe(ioe);
				throw ioe;
			}
		}

		/**
		 * Gets the ioe.
		 *
		 * @return the ioe
		 */
		public IOException getIoe() {
			return ioe;
		}

		/**
		 * Sets the ioe.
		 *
		 * @param ioe the ioe to set
		 */
		private void setIoe(final IOException ioe) {
			this.ioe = ioe;
		}
	}
}
