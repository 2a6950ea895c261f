package com.evromex.gp.core.i18n;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Messages read from the EXCEPTION_MESSAGE table at each lookup, so edited messages take effect at
 * once. Each entry is a MessageImpl: the DESCRIPTION as text, the TYPE (a MessageType name) as type
 * and the type's label as title. Of the rows of a code, the one of the default locale wins, then
 * the one of its language, then any.
 */
public class DatabaseResourceBundle extends java.util.ResourceBundle {

	private static final String MESSAGE_SQL = "SELECT DESCRIPTION, TYPE, LOCALE FROM EXCEPTION_MESSAGE WHERE CODE = ?";

	private static final String CODES_SQL = "SELECT DISTINCT CODE FROM EXCEPTION_MESSAGE";

	private JdbcTemplate jdbcTemplate;

	public void setDataSource(DataSource dataSource) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
	}

	@Override
	protected Object handleGetObject(String key) {
		List<Map<String, Object>> rows = jdbcTemplate.queryForList(MESSAGE_SQL, key);
		Map<String, Object> best = null;
		int bestRank = -1;
		for (Map<String, Object> row : rows) {
			int rank = rank((String) row.get("LOCALE"));
			if (rank > bestRank) {
				best = row;
				bestRank = rank;
			}
		}
		if (best == null) {
			return null;
		}
		MessageType messageType = MessageType.ERROR;
		if (best.get("TYPE") != null) {
			messageType = MessageType.valueOf(((String) best.get("TYPE")).trim());
		}
		return new MessageImpl((String) best.get("DESCRIPTION"), messageType, messageType.getName());
	}

	private int rank(String locale) {
		Locale current = Locale.getDefault();
		if (current.toString().equals(locale)) {
			return 2;
		}
		return current.getLanguage().equals(locale) ? 1 : 0;
	}

	@Override
	public Enumeration<String> getKeys() {
		return Collections.enumeration(jdbcTemplate.queryForList(CODES_SQL, String.class));
	}
}
