/*
 * Parses SQL or PL/SQL text with Jasper-style placeholders into an ordered list of chunks once,
 * then turns it into a JDBC statement per run. $P{name} and :name become "?" markers inside a
 * string chunk that records the names in order. $P!{name} and $X{function,...} split the text into
 * a parameter chunk or function chunk whose text is produced from the parameter map. runCall and
 * getResultSet rebuild the text with createScript and bind values by walking the chunks in the
 * same order.
 */
package com.evromex.gp.reporting.component;

import com.evromex.gp.reporting.component.query.QueryChunk;
import com.evromex.gp.reporting.component.query.QueryFunctionChunk;
import com.evromex.gp.reporting.component.query.QueryParamChunk;
import com.evromex.gp.reporting.component.query.QueryStringChunk;
import com.evromex.gp.reporting.component.queryfunction.QueryFunctionFactory;
import com.evromex.gp.reporting.exception.UnknownFunctionException;
import com.evromex.gp.reporting.exception.UnsupportedScriptValueException;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SQLRunner implements Serializable {

	private static final long serialVersionUID = 1218808841171759217L;
	private final static Log LOGGER = LogFactory.getLog(SQLRunner.class);
	/**
	 * Alternatives: $P{x} or $P!{x} with names of word characters and brackets; :name starting
	 * with a letter; $X{fn sep args} where sep is a comma, semicolon or pipe. Example: "a = :id
	 * and b = $P{code}" yields one chunk "a = ? and b = ?" with names [id, code].
	 */
	private final static Pattern paramPattern = Pattern.compile("\\$[Pp]\\!?\\{[\\w\\[\\]]+\\}|\\:[a-zA-Z][\\w\\[\\]]*|\\$[Xx]\\{\\w+\\s*[,;|]([^\\}]*)\\}");
	
	private final QueryFunctionFactory queryFunctionFactory = new QueryFunctionFactory();
	
	private final List<QueryChunk> queryChunks;
	public SQLRunner(String script) throws UnknownFunctionException {
		
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Parsing SQL:" + script);
		}
		
		// Carriage returns become spaces before matching, so CRLF line endings reach the driver as
		// a space and a newline.
		script = script.replaceAll("\r", " ");
		
		Matcher matcher = paramPattern.matcher(script);
		List<QueryChunk> queryChunks = new ArrayList<QueryChunk>();
		StringBuffer scriptChunk = new StringBuffer();
		List<String> parameters = new ArrayList<String>();
		
		while (matcher.find()) {
			String paramString = matcher.group();
			
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("found token:" + paramString);
			}
			
			if (paramString.toUpperCase().startsWith("$P{")) {
				// Strips the leading "$P{" and the closing "}" to leave the bind name.
				parameters.add(paramString.substring(3, paramString.length() - 1));
				
				matcher.appendReplacement(scriptChunk, "?");				
			} else if (paramString.startsWith(":")) {
				parameters.add(paramString.substring(1));
				matcher.appendReplacement(scriptChunk, "?");		
			} else if (paramString.toUpperCase().startsWith("$P!{")) {
				// Closing the current string chunk here keeps each string chunk owning only the
				// bind names in its own text; a fresh buffer and list then start.
				matcher.appendReplacement(scriptChunk, "");
				queryChunks.add(new QueryStringChunk(scriptChunk.toString(), parameters));
				queryChunks.add(new QueryParamChunk(paramString.substring(4, paramString.length() - 1)));
				scriptChunk = new StringBuffer();
				parameters = new ArrayList<String>();
			} else if (paramString.toUpperCase().startsWith("$X{")) {
				matcher.appendReplacement(scriptChunk, "");
				queryChunks.add(new QueryStringChunk(scriptChunk.toString(), parameters));
				queryChunks.add(createFunctionChunk(paramString.substring(3, paramString.length() - 1)));
				scriptChunk = new StringBuffer();
				parameters = new ArrayList<String>();
			}
		}
		// The tail always forms a final string chunk, so there is at least one chunk; without $P!
		// or $X tokens there is exactly one.
		matcher.appendTail(scriptChunk);
		queryChunks.add(new QueryStringChunk(scriptChunk.toString(), parameters));

		
		this.queryChunks = Collections.unmodifiableList(queryChunks);
	}
	
	
	/**
	 * The first separator found decides how the text splits. Example "IN, dept, ids" gives parts
	 * ["IN", " dept", " ids"] and the name "IN"; only the name is trimmed and upper-cased, and
	 * parts still includes it.
	 */
	private QueryFunctionChunk createFunctionChunk(String funtionString) throws UnknownFunctionException {
		String funtionName;
		String[] parts;
		Matcher matcher = Pattern.compile("[,;|]").matcher(funtionString); 
		if (matcher.find()) {
			String seperator = matcher.group();
			parts = funtionString.split(Pattern.quote(seperator));
			funtionName = parts[0].trim().toUpperCase();
		} else {
			funtionName = funtionString.trim().toUpperCase();
			parts = new String[] {funtionString};
		}
		
		return new QueryFunctionChunk(queryFunctionFactory.getFunction(funtionName), parts);
	}

	/**
	 * Builds the text by passing a null parameter map to every chunk.
	 */
	public String getScript() {
		return createScript(null);
	}
	
	/**
	 * Positions start at 1 and keep counting across chunks, e.g. chunks yielding 2 and 1 values
	 * bind positions 1, 2 and 3. Returns lines such as "[1] = 42" for error output.
	 */
	private String setParameters(PreparedStatement statement, Map<String, Object> parameters) throws SQLException, UnsupportedScriptValueException {
		int i=1;
		
		StringBuilder sb = new StringBuilder("");
		for (QueryChunk chunk : queryChunks) {
			for (Object value : chunk.getValues(parameters)) {
				assignValue(statement, i, value);
				sb.append("[").append(i).append("]").append(" = ").append(value).append("\n");
				i++;
			}
		}
		return sb.toString();
	}
	
	private void assignValue(PreparedStatement statement, int pos, Object value) throws SQLException, UnsupportedScriptValueException {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Paramater #" + pos + " (of type " + (value == null ? "null" : value.getClass().getName()) + "): " +  value);
		}
		// Null is bound as a VARCHAR null.
		if (value == null) {
			statement.setNull(pos, java.sql.Types.VARCHAR);
		} else if (value instanceof Integer) {
			statement.setInt(pos, (Integer) value);
		} else if (value instanceof String) {
			statement.setString(pos, (String) value);
		} else if (value instanceof java.sql.Timestamp) {
			statement.setTimestamp(pos, (java.sql.Timestamp) value);
		} else if (value instanceof Date) {
			statement.setDate(pos, new java.sql.Date(((Date)value).getTime()));
		} else if (value instanceof Long) {
			statement.setLong(pos, (Long) value);
		} else if (value instanceof Boolean) {
			statement.setBoolean(pos, (Boolean) value);
		} else if (value instanceof Float) {
			statement.setFloat(pos, (Float) value);
		} else if (value instanceof Short) {
			statement.setShort(pos, (Short) value);
		} else if (value instanceof Double) {
			statement.setDouble(pos, (Double) value);
		} else {
			throw new UnsupportedScriptValueException(value);
		}		
	}
	
	
	private String createScript(Map<String, Object> parameters) {
		// A single chunk is returned directly, skipping the builder.
		if (queryChunks.size() == 1) {
			return queryChunks.iterator().next().getQueryChunk(parameters);
		} else {
			StringBuilder query = new StringBuilder();		
			for (QueryChunk chunk : queryChunks) {
				query.append(chunk.getQueryChunk(parameters));
			}
			return query.toString();
		}
	}
	
	
	
	public void runCall(Map<String, Object> parameters, Connection conn) throws SQLException, UnsupportedScriptValueException {
		String script = createScript(parameters);
		LOGGER.debug("Calling: " + script);
		
		CallableStatement statement = null;
		// The callable statement is always closed; a close failure is logged and not thrown, so it
		// cannot hide an earlier exception.
		try {
			statement = conn.prepareCall(script);
			setParameters(statement, parameters);
			statement.execute();	
		} finally {
			if (statement != null) {
				try {
					statement.close();
				} catch (Exception e) {
					LOGGER.error("Closing Statement", e);
				}				
			}
		}
	}
	

	public ResultSet getResultSet(Map<String, Object> parameters, Connection conn) throws SQLException, UnsupportedScriptValueException {
		String script = createScript(parameters);
		LOGGER.debug("Running Query: " + script);
		
		// If preparing fails nothing is open, which is why this sits outside the try.
		PreparedStatement statement =  conn.prepareStatement(script);
		
		String paramDebug = "";
		boolean success = false;
		try {
			paramDebug = setParameters(statement, parameters);
			ResultSet resultSet = statement.executeQuery();
			success = true;
			// On success the statement stays open because closing it would close the returned
			// ResultSet; the caller must close both.
			return resultSet;
		} catch (SQLException e) {
			// Prints the SQL and any values bound so far, then rethrows; paramDebug stays empty if
			// binding itself failed.
			System.out.println("Erroring with sql: " + script);
			System.out.print("parameters:" + paramDebug);
			throw e;
		} finally {
			// On any failure, including an unsupported value, the statement is closed here.
			if (!success) {
				try {
					statement.close();
				} catch (Exception e) {
					LOGGER.error("Closing Statement", e);
				}
			}
		}
		
	}
	

	/**
	 * Union of names over all chunks, so a name used twice is listed once.
	 */
	public Set<String> getParamRequired() {
		Set<String> params = new HashSet<String>();
		for (QueryChunk chunk : queryChunks) {
			params.addAll(chunk.getParamNames());
		}
		return Collections.unmodifiableSet(params);
	}
	
}
