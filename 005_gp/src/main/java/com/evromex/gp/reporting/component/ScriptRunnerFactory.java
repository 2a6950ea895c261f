/*
 * Maps a script code type to a runner: PLSQL yields a ScriptRunnerPLSQL that parses the text at
 * once, and any other type yields null.
 */
package com.evromex.gp.reporting.component;

import com.evromex.gp.reporting.entity.ReportScriptCodeType;
import com.evromex.gp.reporting.exception.UnknownFunctionException;

public class ScriptRunnerFactory {

	public static ScriptRunner createScriptRunner(ReportScriptCodeType codeType, String script) throws UnknownFunctionException {
		if (codeType == ReportScriptCodeType.PLSQL) {
			return new ScriptRunnerPLSQL(script);
		}
		return null;
	}
	
}
