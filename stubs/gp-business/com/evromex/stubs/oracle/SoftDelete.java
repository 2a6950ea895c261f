package com.evromex.stubs.oracle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Part of the Oracle stand-in (HSQLDB): the generic soft delete procedure, which marks the rows of any
 * domain table, found by their key column (the mapping's id column), as deleted. Declared as
 * PUBLIC.GENERIC_SOFT_DELETE in 002_business db/business-common.sql.
 */
public class SoftDelete {

	public static void softDelete(Connection connection, String userName, String tableName, String ids, String keyColumn) throws SQLException {
		if (!tableName.matches("\\w+") || !keyColumn.matches("\\w+")) {
			throw new SQLException("invalid table or key column name: " + tableName + ", " + keyColumn);
		}
		PreparedStatement statement = connection.prepareStatement("update " + tableName
				+ " set IS_DELETED = 1, UPDATED_BY_USER_NAME = ?, UPDATED_DATE = SYSDATE where " + keyColumn + " = ?");
		try {
			for (String id : ids.split(",")) {
				if (id.trim().length() > 0) {
					statement.setString(1, userName);
					statement.setLong(2, Long.parseLong(id.trim()));
					statement.executeUpdate();
				}
			}
		} finally {
			statement.close();
		}
	}
}
