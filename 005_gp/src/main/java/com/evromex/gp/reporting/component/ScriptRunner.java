package com.evromex.gp.reporting.component;

import com.evromex.gp.reporting.exception.ScriptRunException;

import java.sql.Connection;
import java.util.Map;

/**
 * Runs one report script on a JDBC connection using the parameter map.
 */
public interface ScriptRunner {

	public void run(Map<String, Object> parameters, Connection conn) throws ScriptRunException;
	

}
