/*
 * Lets a service object be handed the SQL connection to use.
 */
package com.evromex.gp.reporting.jasper;

import java.sql.Connection;

public interface JasperServiceRequiresSqlConnection {
	public abstract void setSqlConnection(Connection sqlConn);
}
