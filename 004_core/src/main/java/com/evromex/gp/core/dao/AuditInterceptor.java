package com.evromex.gp.core.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.util.DateUtil;

import java.io.Serializable;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.hibernate.EmptyInterceptor;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.type.NullableType;
import org.hibernate.type.Type;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.jdbc.support.DatabaseMetaDataCallback;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.jdbc.support.MetaDataAccessException;
import org.springframework.orm.hibernate3.SessionFactoryUtils;

/**
 * Gives every object saved in the caller's transaction (also those saved by cascade) the carrier
 * and audit fields that the generic DAO sets on the object it saves, where they are not set. The
 * generic DAO hands the caller's session context over; it holds until the transaction ends.
 * A property saved null whose column has a default in the schema (the flags the code reads as 0 or 1)
 * gets that default, in the row and in the saved object, as the database gives it to a row that
 * leaves the column out.
 */
public class AuditInterceptor extends EmptyInterceptor implements BeanFactoryAware {

	private static final long serialVersionUID = 1L;

	private static final ThreadLocal<SessionContext> CONTEXT = new ThreadLocal<SessionContext>();

	/** Per persistent class, its properties' column defaults (null where the column has none). */
	private final Map<String, Object[]> columnDefaults = new ConcurrentHashMap<String, Object[]>();

	private transient BeanFactory beanFactory;

	public void setBeanFactory(BeanFactory beanFactory) {
		this.beanFactory = beanFactory;
	}

	static void setSessionContext(SessionContext sessionContext) {
		CONTEXT.set(sessionContext);
	}

	@Override
	public boolean onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
		Object[] defaults = columnDefaults.get(entity.getClass().getName());
		if (defaults == null) {
			defaults = readColumnDefaults(entity.getClass().getName(), state.length);
			columnDefaults.put(entity.getClass().getName(), defaults);
		}
		boolean changed = false;
		for (int i = 0; i < state.length; i++) {
			if (state[i] == null && defaults[i] != null) {
				state[i] = defaults[i];
				changed = true;
			}
		}
		SessionContext sessionContext = CONTEXT.get();
		if (sessionContext == null) {
			return changed;
		}
		Date now = DateUtil.getCurrentTimeStamp();
		for (int i = 0; i < propertyNames.length; i++) {
			if (state[i] != null) {
				continue;
			}
			String name = propertyNames[i];
			if ("carrierId".equals(name)) {
				state[i] = sessionContext.getCarrierId();
			} else if ("createdDate".equals(name) || "updatedDate".equals(name)) {
				state[i] = now;
			} else if ("createdByUserName".equals(name) || "updatedByUserName".equals(name)) {
				state[i] = sessionContext.getUserName();
			} else {
				continue;
			}
			changed = true;
		}
		return changed;
	}

	/**
	 * The numeric column defaults of the class's table (read once from the database's own
	 * description of its columns), as values of the properties mapped to those columns.
	 */
	private Object[] readColumnDefaults(String entityName, int propertyCount) {
		Object[] defaults = new Object[propertyCount];
		SessionFactory sessionFactory = beanFactory.getBean("sessionFactory", SessionFactory.class);
		final AbstractEntityPersister persister = (AbstractEntityPersister) sessionFactory.getClassMetadata(entityName);
		if (persister == null) {
			return defaults;
		}
		Map<?, ?> columns;
		try {
			columns = (Map<?, ?>) JdbcUtils.extractDatabaseMetaData(SessionFactoryUtils.getDataSource(sessionFactory),
					new DatabaseMetaDataCallback() {
						public Object processMetaData(DatabaseMetaData metaData) throws SQLException {
							Map<String, String> columns = new HashMap<String, String>();
							ResultSet rs = metaData.getColumns(null, metaData.getConnection().getSchema(),
									persister.getTableName().toUpperCase(), null);
							try {
								while (rs.next()) {
									String value = rs.getString("COLUMN_DEF");
									if (value != null && value.trim().matches("-?[0-9]+")) {
										columns.put(rs.getString("COLUMN_NAME"), value.trim());
									}
								}
							} finally {
								rs.close();
							}
							return columns;
						}
					});
		} catch (MetaDataAccessException e) {
			throw new IllegalStateException(e);
		}
		Type[] types = persister.getPropertyTypes();
		for (int i = 0; i < propertyCount; i++) {
			String[] names = persister.getPropertyColumnNames(i);
			if (persister.getPropertyInsertability()[i] && names.length == 1 && names[0] != null
					&& types[i] instanceof NullableType && columns.containsKey(names[0].toUpperCase())) {
				defaults[i] = ((NullableType) types[i]).fromStringValue((String) columns.get(names[0].toUpperCase()));
			}
		}
		return defaults;
	}

	@Override
	public void afterTransactionCompletion(Transaction tx) {
		CONTEXT.remove();
	}
}
