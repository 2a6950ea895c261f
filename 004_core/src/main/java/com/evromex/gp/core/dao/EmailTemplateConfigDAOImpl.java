/*
 * Looks up e-mail templates and per-carrier configs with Hibernate criteria, and collects e-mail
 * addresses with plain SQL run through the JDBC template. Each address query returns a list that
 * join turns into one comma-separated string. The two IN-list methods split and trim a
 * comma-separated input, build one placeholder per value and bind the values, and they skip the
 * query when no value is left.
 */
package com.evromex.gp.core.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.CarrierEmailConfig;
import com.evromex.gp.domain.EmailTemplateConfig;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Restrictions;
import org.springframework.util.StringUtils;

/**
 * E-mail templates and the addresses they go to: the primary e-mail of the user's person, found
 * through the user's access profiles or the caterers serving a station.
 */
public class EmailTemplateConfigDAOImpl extends GenericHibernateDAOImpl<EmailTemplateConfig, Long> implements
		EmailTemplateConfigDAO {

	private static final String USER_EMAIL_SQL = "select ps.PRIMARY_EMAIL from USER_PROF up, PERSON ps"
			+ " where up.PRTY_ID = ps.PRTY_ID and upper(up.USER_NAME) = upper(?)";

	/**
	 * The statement ends with an open in ( list; the caller appends the placeholders and the
	 * closing parenthesis.
	 */
	private static final String ACCESS_PROFILE_EMAILS_SQL = "select distinct ps.PRIMARY_EMAIL from USER_PROF up, PERSON ps, USER_ACCESS_PROF uap"
			+ " where up.PRTY_ID = ps.PRTY_ID and uap.USER_PROF_ID = up.USER_PROF_ID and ps.PRIMARY_EMAIL is not null"
			+ " and uap.ACCESS_PROF_ID in (";

	private static final String ACTIVE_USER_EMAILS_SQL = "select distinct ps.PRIMARY_EMAIL from USER_PROF up, PERSON ps, USER_ACCESS_PROF uap"
			+ " where up.PRTY_ID = ps.PRTY_ID and uap.USER_PROF_ID = up.USER_PROF_ID and uap.ACTIVE_FLAG = 1 and ps.PRIMARY_EMAIL is not null";

	/**
	 * Users of the caterers that serve the carrier at the stations, related to the caterer's party as
	 * at sign-in.
	 */
	private static final String CATERER_EMAILS_SQL = "select distinct ps.PRIMARY_EMAIL from USER_PROF up, PERSON ps, PRTY_ROLE pr,"
			+ " PRTY_RELSHP prs, PRTY_ROLE pr1, PRTY_ROLE pr2, CARRIER_CATERING_STATION ccs, STATION s"
			+ " where up.PRTY_ID = ps.PRTY_ID and up.PRTY_ID = pr.PRTY_ID and prs.CHILD_PRTY_ROLE_ID = pr.PRTY_ROLE_ID"
			+ " and prs.PARENT_PRTY_ROLE_ID = pr1.PRTY_ROLE_ID and pr1.PRTY_ID = pr2.PRTY_ID and pr2.PRTY_ROLE_ID = ccs.CATERER_ID"
			+ " and ccs.STATION_ID = s.GEO_BOUND_ID and ccs.CARRIER_ID = ? and ps.PRIMARY_EMAIL is not null and s.IATA_CODE in (";

	@SuppressWarnings("unchecked")
	public EmailTemplateConfig findByEmailTemplateConfigCode(SessionContext sessionContext, String code) {
		// Reads a list and takes the first row instead of calling uniqueResult, so duplicate codes
		// return one of them, in no defined order, rather than throwing.
		List<EmailTemplateConfig> list = getSession().createCriteria(EmailTemplateConfig.class)
				.add(Restrictions.eq("emailTemplateConfigCode", code)).list();
		return list.isEmpty() ? null : list.get(0);
	}

	@SuppressWarnings("unchecked")
	public CarrierEmailConfig findCarrierEmailConfigByEmailTemplateConfigId(SessionContext sessionContext, Long id) {
		List<CarrierEmailConfig> list = getSession().createCriteria(CarrierEmailConfig.class)
				.add(Restrictions.eq("emailTemplateConfig.id", id))
				.add(Restrictions.eq("carrierId", sessionContext.getCarrierId())).list();
		return list.isEmpty() ? null : list.get(0);
	}

	public String getUserEmail(SessionContext sessionContext) {
		// The user name matches case-insensitively. Several matching rows come back joined by
		// commas, and no match gives an empty string.
		return join(getJdbcTemplate().queryForList(USER_EMAIL_SQL, String.class, sessionContext.getUserName()));
	}

	/**
	 * @param accessProfileCode the access profile ids, comma separated
	 */
	public String getEmailIdsForAccessProfiles(SessionContext sessionContext, String accessProfileCode) {
		List<Object> ids = new ArrayList<Object>();
		// For example, "3, ,7" gives ids [3, 7] and the clause in (?,?). A non-numeric entry makes
		// Long.valueOf throw NumberFormatException.
		for (String id : StringUtils.commaDelimitedListToStringArray(accessProfileCode)) {
			if (id.trim().length() > 0) {
				ids.add(Long.valueOf(id.trim()));
			}
		}
		// No ids means no query, since an empty in () is not valid SQL; the method then returns an
		// empty string.
		if (ids.isEmpty()) {
			return "";
		}
		return join(getJdbcTemplate().queryForList(ACCESS_PROFILE_EMAILS_SQL + placeholders(ids.size()) + ")",
				String.class, ids.toArray()));
	}

	/**
	 * @param stationCode the stations' IATA codes, comma separated
	 */
	public String getEmailIdsForCaterersBasedOnStations(SessionContext sessionContext, String stationCode) {
		List<Object> args = new ArrayList<Object>();
		// The carrier id is bound first, to the ccs.CARRIER_ID parameter, so the station codes
		// fill the placeholders after it. Stations are matched as given, with no change of case.
		args.add(sessionContext.getCarrierId());
		for (String code : StringUtils.commaDelimitedListToStringArray(stationCode)) {
			if (code.trim().length() > 0) {
				args.add(code.trim());
			}
		}
		// If only the carrier id is left, there were no stations. For example, "LHR,JFK" gives
		// args [carrier id, LHR, JFK] and in (?,?).
		if (args.size() == 1) {
			return "";
		}
		return join(getJdbcTemplate().queryForList(CATERER_EMAILS_SQL + placeholders(args.size() - 1) + ")",
				String.class, args.toArray()));
	}

	public String getAllActiveGPUserEmailIds(SessionContext sessionContext) {
		return join(getJdbcTemplate().queryForList(ACTIVE_USER_EMAILS_SQL, String.class));
	}

	/**
	 * Builds count comma-joined placeholders: 3 gives ?,?,?. Any count below 2, zero included,
	 * gives a single ?, which is why the callers return early on empty input.
	 */
	private String placeholders(int count) {
		StringBuilder placeholders = new StringBuilder("?");
		for (int i = 1; i < count; i++) {
			placeholders.append(",?");
		}
		return placeholders.toString();
	}

	/**
	 * Spring joins with a bare comma and no space, and returns an empty string for an empty list.
	 */
	private String join(List<String> emails) {
		return StringUtils.collectionToCommaDelimitedString(emails);
	}
}
