package com.evromex.stubs.oracle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Part of the Oracle stand-in (HSQLDB): the generic more-info procedure, which writes a user's MORE_INFO rows for the
 * rows of any domain table found by their key column (the mapping's id column), each with its carrier, who created and
 * last updated it and when, read from that row; an id without a row gets none. Declared as PUBLIC.GENERIC_MORE_INFO in
 * 002_business db/business-common.sql.
 */
public class MoreInfo {

	/** The dependent ids (the service's carrier ids) name the carrier of the id at the same place; without one, the row's own. */
	public static void moreInfo(Connection connection, long userId, String tableName, String ids, String dependentIds, String keyColumn) throws SQLException {
		if (!tableName.matches("\\w+") || !keyColumn.matches("\\w+")) {
			throw new SQLException("invalid table or key column name: " + tableName + ", " + keyColumn);
		}
		PreparedStatement delete = connection.prepareStatement("delete from MORE_INFO where USER_ID = ? and ENTITY_TYPE = ?");
		PreparedStatement select = connection.prepareStatement("select * from " + tableName + " where " + keyColumn + " = ?");
		PreparedStatement insert = connection.prepareStatement("insert into MORE_INFO (MORE_INFO_ID, VERSION_ID, CARRIER_ID, CREATED_DATE,"
				+ " CREATED_BY_USER_NAME, UPDATED_DATE, UPDATED_BY_USER_NAME, USER_ID, ENTITY_TYPE, ENTITY_ID, IS_DEFAULT, IS_DELETED)"
				+ " values (NEXT VALUE FOR HIBERNATE_SEQUENCE, 0, ?, ?, ?, ?, ?, ?, ?, ?, 0, 0)");
		try {
			delete.setLong(1, userId);
			delete.setString(2, tableName);
			delete.executeUpdate();
			String[] carriers = dependentIds == null ? new String[0] : dependentIds.split(",");
			String[] entities = ids.split(",");
			for (int i = 0; i < entities.length; i++) {
				if (entities[i].trim().length() == 0) {
					continue;
				}
				long id = Long.parseLong(entities[i].trim());
				select.setLong(1, id);
				ResultSet row = select.executeQuery();
				boolean found = row.next();
				if (!found) {
					row.close();
					continue;
				}
				insert.setObject(1, i < carriers.length && carriers[i].trim().length() > 0 ? Long.valueOf(carriers[i].trim()) : column(row, found, "CARRIER_ID"));
				insert.setObject(2, column(row, found, "CREATED_DATE"));
				insert.setObject(3, column(row, found, "CREATED_BY_USER_NAME"));
				insert.setObject(4, column(row, found, "UPDATED_DATE"));
				insert.setObject(5, column(row, found, "UPDATED_BY_USER_NAME"));
				insert.setLong(6, userId);
				insert.setString(7, tableName);
				insert.setLong(8, id);
				insert.executeUpdate();
				row.close();
			}
		} finally {
			delete.close();
			select.close();
			insert.close();
		}
	}

	/** The named column of the row, or null when the table has no such column. */
	private static Object column(ResultSet row, boolean found, String name) throws SQLException {
		if (!found) {
			return null;
		}
		try {
			return row.getObject(row.findColumn(name));
		} catch (SQLException noSuchColumn) {
			return null;
		}
	}
}
