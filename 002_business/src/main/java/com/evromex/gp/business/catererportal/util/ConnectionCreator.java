/*
 * Obtains a JDBC connection from the container's DataSource, which it looks up through JNDI at
 * java:comp/env/jdbc/gp.
 */
package com.evromex.gp.business.catererportal.util;

import java.sql.Connection;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

public class ConnectionCreator
{

	private static Logger logger = Logger.getLogger(ConnectionCreator.class);

	/**
	 * Each call creates a new InitialContext and a new connection. Any Exception or Error is
	 * printed, logged and turned into a null return, so callers must test for null.
	 */
	public static Connection getJDBCJNDIConnection()
	{
		Connection con = null;
		try
		{
			Context ic = new InitialContext();
			DataSource ds = (DataSource) ic.lookup("java:comp/env/jdbc/gp");

			con = ds.getConnection();
			return con;
		} catch (Exception sqle)
		{
			sqle.printStackTrace();
			logger.error(" error  " + sqle.getMessage());
			return null;
		} catch (Error sqle)
		{
			sqle.printStackTrace();
			logger.error(" error  " + sqle.getMessage());
			return null;
		}

	}

	public ConnectionCreator()
	{
	}

}
