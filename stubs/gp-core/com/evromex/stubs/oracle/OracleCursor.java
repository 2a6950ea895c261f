package com.evromex.stubs.oracle;

import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

import org.hsqldb.types.JavaObjectData;

/**
 * Part of the Oracle stand-in (HSQLDB): an Oracle REF CURSOR. A procedure's OUT RESULT OTHER is set with
 * {@code SET RESULT = PUBLIC.CURSOR_OF('select ... where x = cast(? as bigint)', ARRAY[...])}; the caller's
 * {@code getObject("RESULT")} then reads the rows as a ResultSet. Declared in db/core-oracle.sql.
 */
public class OracleCursor {

	public static Object cursorOf(Connection connection, String sql, Array args) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);
		try {
			Object[] values = args == null ? new Object[0] : (Object[]) args.getArray();
			for (int i = 0; i < values.length; i++) {
				statement.setObject(i + 1, values[i]);
			}
			ResultSet rows = statement.executeQuery();
			CachedRowSet cursor = RowSetProvider.newFactory().createCachedRowSet();
			cursor.populate(rows);
			// Oracle names a cursor's columns by their aliases; HSQLDB reports the underlying names.
			RowSetMetaDataImpl columns = (RowSetMetaDataImpl) cursor.getMetaData();
			for (int i = 1; i <= columns.getColumnCount(); i++) {
				columns.setColumnName(i, columns.getColumnLabel(i));
			}
			return new JavaObjectData((java.io.Serializable) cursor);
		} finally {
			statement.close();
		}
	}
}
