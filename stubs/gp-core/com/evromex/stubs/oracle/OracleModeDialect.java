package com.evromex.stubs.oracle;

import java.sql.SQLException;

import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.exception.TemplatedViolatedConstraintNameExtracter;
import org.hibernate.exception.ViolatedConstraintNameExtracter;

/**
 * Part of the Oracle stand-in (HSQLDB in Oracle syntax mode): Oracle's dialect, reading the name of a violated
 * constraint from HSQLDB's message ("... violation ; AK_X table: T") as Oracle's dialect reads it from Oracle's, so
 * that a constraint violation names its constraint (ConstraintViolationException.getConstraintName()).
 */
public class OracleModeDialect extends Oracle10gDialect {

	private static final ViolatedConstraintNameExtracter EXTRACTER = new TemplatedViolatedConstraintNameExtracter() {
		public String extractConstraintName(SQLException sqle) {
			return extractUsingTemplate("; ", " table:", sqle.getMessage());
		}
	};

	@Override
	public ViolatedConstraintNameExtracter getViolatedConstraintNameExtracter() {
		return EXTRACTER;
	}
}
