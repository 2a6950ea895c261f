/*
 * JDBC query executer that adds custom clause functions to JasperReports query building:
 * LIST_TO_STR, TABLE_TYPE, and an IF/ELSE_IF/ELSE/END_IF group. The IF group turns a shared flag
 * on and off through a controller callback. While the flag is on, appendQueryChunk drops every
 * chunk except the IF-family clauses, so those clauses still run and can switch the flag back.
 * LIST_TO_STR can add named values through a callback, and getValueParameter falls back to them
 * when the dataset has no parameter by that name.
 */
package com.evromex.gp.reporting.jasper.engine;

import com.evromex.gp.reporting.jasper.engine.query.RFIfClauseFunction;
import com.evromex.gp.reporting.jasper.engine.query.RFListToPLSqlTableClauseFunction;
import com.evromex.gp.reporting.jasper.engine.query.RFListToStringClauseFunction;
import com.evromex.gp.reporting.log.ReportLogFactory;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRDataset;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExpression;
import net.sf.jasperreports.engine.JRPropertiesHolder;
import net.sf.jasperreports.engine.JRPropertiesMap;
import net.sf.jasperreports.engine.JRQueryChunk;
import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JRValueParameter;
import net.sf.jasperreports.engine.JasperReportsContext;
import net.sf.jasperreports.engine.query.JRJdbcQueryExecuter;

import org.apache.commons.logging.Log;

public class RFJdbcQueryExecuter extends JRJdbcQueryExecuter {
	
	private static final Log LOGGER = ReportLogFactory.getLog(RFJdbcQueryExecuter.class);
	
	/**
	 * Clause ids as they appear as the first token of a $X{...} clause in the report query.
	 */
	private static final String CLAUSE_ID_TO_STRING = "LIST_TO_STR";
	private static final String CLAUSE_ID_TABLE_TYPE = "TABLE_TYPE";
	private static final String CLAUSE_ID_IF = "IF";
	private static final String CLAUSE_ID_ELSE_IF = "ELSE_IF";
	private static final String CLAUSE_ID_ELSE = "ELSE";
	private static final String CLAUSE_ID_END_IF = "END_IF";
	
	/**
	 * Created on the first value added through LIST_TO_STR and null until then. A later value with
	 * the same name replaces the earlier one.
	 */
	private HashMap<String, JRValueParameter> addedParams;
	
	/**
	 * When true, chunks other than IF-family clauses are left out of the query. Only the IF
	 * controller callback below changes it.
	 */
	private boolean diabledChunks = false;
	
	public RFJdbcQueryExecuter(JasperReportsContext jasperReportsContext, JRDataset dataset,
			Map<String, ? extends JRValueParameter> parameters) {
		super(jasperReportsContext, dataset, (Map<String, JRValueParameter>) parameters);
	}

	@Override
	public JRDataSource createDatasource() throws JRException {
		return super.createDatasource();
	}

	@Override
	protected String getQueryString() {
		String queryString = super.getQueryString();
		
		// The query text is only built into a message when debug logging is on.
		if(LOGGER.isDebugEnabled()) {
			LOGGER.debug(new StringBuilder("Query: ").append(queryString).toString());
		}
		
		return queryString;
	}
	
	private void addParamInt(String name, String value) {
		if(addedParams == null) {
			addedParams = new HashMap<>();
		}
		
		addedParams.put(name, new RFAddedValue(name, value));
	}

	@Override
	protected void registerFunctions() {
		super.registerFunctions();
		
		registerClauseFunction(CLAUSE_ID_TO_STRING, 
			new RFListToStringClauseFunction(new RFListToStringClauseFunction.ParameterAdder() {
				@Override
				public void addParam(String name, String value) {
					addParamInt(name, value);
				}
			})
		);
		
		registerClauseFunction(CLAUSE_ID_TABLE_TYPE,
				RFListToPLSqlTableClauseFunction.instance());
		
		// The IF, ELSE_IF, ELSE and END_IF handlers are all taken from this one instance and
		// report to the same controller, so they act as one conditional block over diabledChunks.
		RFIfClauseFunction ifCluase = new RFIfClauseFunction(new RFIfClauseFunction.Controller() {
			@Override
			public void update(boolean state) {
				diabledChunks = state;
			}
		});
		
		registerClauseFunction(CLAUSE_ID_IF, ifCluase);
		registerClauseFunction(CLAUSE_ID_ELSE_IF, ifCluase.elseIfFunction());
		registerClauseFunction(CLAUSE_ID_ELSE, ifCluase.elseFunction());
		registerClauseFunction(CLAUSE_ID_END_IF, ifCluase.endFunction());
	}
	
	@Override
	protected void appendQueryChunk(StringBuffer sbuffer, JRQueryChunk chunk) {
		// Example: while the flag is on, a text chunk such as "AND x = 1" is skipped, but an
		// $X{ELSE, ...} chunk still reaches the base class so its function runs and can change the
		// flag.
		if(!diabledChunks || isIfCauseChunk(chunk)) {
			super.appendQueryChunk(sbuffer, chunk);
		}
	}
	
	private boolean isIfCauseChunk(JRQueryChunk chunk) {
		// Only clause chunks are checked. Their first token, trimmed, is the clause id, so a token
		// of " IF " still matches IF.
		if(chunk.getType() == JRQueryChunk.TYPE_CLAUSE_TOKENS) {
			String cause = chunk.getTokens()[0].trim();
			
			if(CLAUSE_ID_IF.equals(cause)
					|| CLAUSE_ID_ELSE_IF.equals(cause)
					|| CLAUSE_ID_ELSE.equals(cause)
					|| CLAUSE_ID_END_IF.equals(cause)) {
				return true;
			}
		}
		
		return false;
	}
     
	@Override
	protected JRValueParameter getValueParameter(String parameterName) {
		try {
			// Dataset parameters win over added values that have the same name; the fallback is
			// tried only when the base lookup throws.
			return super.getValueParameter(parameterName);
		} catch(JRRuntimeException rx) {
			// if it was a problem of an unset param and we added it up use that.
			if(addedParams != null && addedParams.containsKey(parameterName)) {
				return addedParams.get(parameterName);
			} else {
				throw rx;
			}
		}
	}
	
	/**
	 * Fixed name and value wrapped as a parameter for values added through LIST_TO_STR. The
	 * setters do nothing, so the value cannot change after creation. Clone returns a new wrapper
	 * holding the same value, and the value class is read from the value itself.
	 */
	private static class RFAddedValue implements JRValueParameter {
		private final String name;
		private final Object value;
		
		public RFAddedValue(String name, Object value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getDescription() {
			return null;
		}

		public void setDescription(String description) {
			
		}

		public Class getValueClass() {
			return value.getClass();
		}

		public String getValueClassName() {
			return value.getClass().getName();
		}

		public boolean isSystemDefined() {
			return false;
		}

		public boolean isForPrompting() {
			return false;
		}

		public JRExpression getDefaultValueExpression() {
			return null;
		}

		public Class getNestedType() {
			return null;
		}

		public String getNestedTypeName() {
			return null;
		}

		public boolean hasProperties() {
			return false;
		}

		public JRPropertiesMap getPropertiesMap() {
			return null;
		}

		public JRPropertiesHolder getParentProperties() {
			return null;
		}

		@Override
		public Object getValue() {
			return value;
		}

		public void setValue(Object value) {	
		}

		@Override
		public Object clone() {
			return new RFAddedValue(name, value);
		}
	}
}
