package com.evromex.gp.reporting.component;

import com.evromex.gp.reporting.exception.ScriptRunException;
import com.evromex.gp.reporting.exception.UnknownFunctionException;
import com.evromex.gp.reporting.exception.UnsupportedScriptValueException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

/**
 * Runs a PL/SQL script as a callable statement, delegating parsing, text building and binding to
 * one SQLRunner made in the constructor.
 */
public class ScriptRunnerPLSQL implements ScriptRunner {

	SQLRunner sqlRunner;
	public ScriptRunnerPLSQL(String script) throws UnknownFunctionException {
		super();
		this.sqlRunner = new SQLRunner(script);
	}


	/**
	 * Returns the script chunk
	 */
	public String getScript() {
		return this.sqlRunner.getScript();
	}
	
	public Set<String> getParamRequired() {
		return this.sqlRunner.getParamRequired();
	}

	@Override
	public void run(Map<String, Object> parameters, Connection conn) throws ScriptRunException {
		try {
			this.sqlRunner.runCall(parameters, conn);
		} catch (SQLException e) {
			throw new ScriptRunException(e);
		} catch (UnsupportedScriptValueException e) {
			throw new ScriptRunException("UNSUPPORTED_SCRIPT_VALUE", new Object[] {e.getObj()});
		}

	}

}
