/*
 * Unit tests fixing how the ScriptRunnerPLSQL constructor rewrites a script. Each $P{name} or
 * :name placeholder becomes a JDBC-style ? and its name is collected in getParamRequired, while
 * text without placeholders passes through unchanged.
 */
package com.evromex.gp.reporting;

import com.evromex.gp.reporting.component.ScriptRunnerPLSQL;

import org.junit.Assert;
import org.junit.Test;

public class ScriptRunnerPLSQLTest {


	@Test
	public void testScriptRunnerPLSQLConstructorBlank() throws Exception {
		// An empty script must give an empty parameter list and an empty script string.
		ScriptRunnerPLSQL qry = new ScriptRunnerPLSQL("");
		Assert.assertArrayEquals("no params", new String[0],qry.getParamRequired().toArray());
		Assert.assertEquals("empty query", "", qry.getScript());
	}
	
	@Test
	public void testScriptRunnerPLSQLConstructorNoParam() throws Exception {
		ScriptRunnerPLSQL qry = new ScriptRunnerPLSQL("select * from dual");
		Assert.assertArrayEquals("no params", new String[0],qry.getParamRequired().toArray());
		Assert.assertEquals("same query", "select * from dual", qry.getScript());
	}
	
	@Test
	public void testScriptRunnerPLSQLConstructorSingleParamJasperStyle() throws Exception {
		// The whole Jasper-style $P{Blar} is replaced, braces included, and only the inner name
		// Blar is recorded.
		ScriptRunnerPLSQL qry = new ScriptRunnerPLSQL("select foo from bar where bar_id = $P{Blar}");   
		Assert.assertArrayEquals("one params", new String[]{"Blar"},qry.getParamRequired().toArray());
		Assert.assertEquals("same query", "select foo from bar where bar_id = ?", qry.getScript());
	}
	
	@Test
	public void testScriptRunnerPLSQLConstructorSingleParamSQLPlusStyle() throws Exception {
		// The colon-prefixed name ends at the following space, so the rest of the text, including
		// the bare word da, is kept as written.
		ScriptRunnerPLSQL qry = new ScriptRunnerPLSQL("select foo from bar where bar_id = :Blar and foo = da");
		Assert.assertArrayEquals("one params", new String[]{"Blar"},qry.getParamRequired().toArray());
		Assert.assertEquals("same query", "select foo from bar where bar_id = ? and foo = da", qry.getScript());
	}

	
	@Test
	public void testScriptRunnerPLSQLConstructorPLSQLAssignment() throws Exception {
		// The := assignment operator must not be taken for a placeholder, so only :THE_PARAM is
		// replaced.
		ScriptRunnerPLSQL qry = new ScriptRunnerPLSQL("fooBar := :THE_PARAM");
		Assert.assertArrayEquals("one params", new String[]{"THE_PARAM"},qry.getParamRequired().toArray());
		Assert.assertEquals("same query", "fooBar := ?", qry.getScript());
	}

	@Test
	public void testScriptRunnerPLSQLConstructorMultiLine() throws Exception {
		// Newlines and the characters around the placeholder, including the leading +, must
		// survive the rewrite untouched.
		ScriptRunnerPLSQL qry = new ScriptRunnerPLSQL("declare\n+fooBar NUMBER := :THE_PARAM\nBEGIN\n...;\nEND;");
		Assert.assertArrayEquals("one params", new String[]{"THE_PARAM"},qry.getParamRequired().toArray());
		Assert.assertEquals("declare\n+fooBar NUMBER := ?\nBEGIN\n...;\nEND;", qry.getScript());
	}

	
}
