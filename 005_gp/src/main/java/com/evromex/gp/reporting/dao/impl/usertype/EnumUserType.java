/*
 * Hibernate user type that stores any enum in one VARCHAR column as its constant name. It reads
 * and writes with Enum.valueOf and name(). Enum constants are immutable singletons, so it compares
 * them by identity, and copying, caching and merging return the same instance.
 */
package com.evromex.gp.reporting.dao.impl.usertype;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.usertype.ParameterizedType;
import org.hibernate.usertype.UserType;

/**
 * A Hibernate user type that stores an enum (the mapping's "enumClass" parameter) as its name in a
 * varchar column.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class EnumUserType implements UserType, ParameterizedType {

	private Class<? extends Enum> enumClass;

	@Override
	public void setParameterValues(Properties parameters) {
		try {
			// Read when the mapping is configured. An unknown class becomes a HibernateException,
			// and a class that is not an enum fails the asSubclass cast.
			enumClass = Class.forName(parameters.getProperty("enumClass")).asSubclass(Enum.class);
		} catch (ClassNotFoundException e) {
			throw new HibernateException("Enum class not found", e);
		}
	}

	@Override
	public int[] sqlTypes() {
		return new int[] { Types.VARCHAR };
	}

	@Override
	public Class returnedClass() {
		return enumClass;
	}

	@Override
	public Object nullSafeGet(ResultSet rs, String[] names, Object owner) throws SQLException {
		String name = rs.getString(names[0]);
		// A null column gives null. A name with no matching constant makes Enum.valueOf throw
		// IllegalArgumentException.
		return name == null ? null : Enum.valueOf(enumClass, name);
	}

	@Override
	public void nullSafeSet(PreparedStatement st, Object value, int index) throws SQLException {
		if (value == null) {
			st.setNull(index, Types.VARCHAR);
		} else {
			// name() rather than toString(), so the stored text is exactly what valueOf reads
			// back.
			st.setString(index, ((Enum) value).name());
		}
	}

	@Override
	public boolean equals(Object x, Object y) {
		// Identity is enough, as each enum constant exists once; two nulls are also equal.
		return x == y;
	}

	@Override
	public int hashCode(Object x) {
		// Unlike equals, expects a non-null value.
		return x.hashCode();
	}

	@Override
	public Object deepCopy(Object value) {
		// Returns the same instance; enums are immutable, and they are Serializable, so
		// disassemble can cast directly.
		return value;
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public Serializable disassemble(Object value) {
		return (Serializable) value;
	}

	@Override
	public Object assemble(Serializable cached, Object owner) {
		return cached;
	}

	@Override
	public Object replace(Object original, Object target, Object owner) {
		return original;
	}
}
