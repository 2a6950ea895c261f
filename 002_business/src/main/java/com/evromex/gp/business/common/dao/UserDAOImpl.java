/*
 * Reads users, access-profile groups, roles and the current user's carrier details with native
 * SQL, through the current session of the injected factory. Most user queries keep only users
 * whose credential set belongs to a party with a "Carrier" role row whose prty_role_id equals the
 * session carrier id. Each row becomes a TeamUser: the id fills both of the first two constructor
 * arguments, and the fourth argument is 0 for a person and 1 for an access-profile group. Methods
 * that read the TASK_MAN_GROUP preference need the preference DAO set first; fetchUser and
 * searchUsersOrGroup delegate to other methods here.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.gp.business.common.vo.UserAndCarrierVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.TeamUser;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.dao.DataAccessException;

/**
 * <p>Description: To provide all the user management related data access methods.
 * This is the central store to get the users and user groups information </p>
 */
public class UserDAOImpl implements UserDAO {

    /**
     * Used twice in each carrier filter: once as the party role type's internal name and once as
     * the credential set type's internal name, so a user matches only when both are named this
     * way.
     */
    private static final String AL_ROLE_TYPE_NAME = "Carrier";
    /**
     * Injected through the setter; every query goes through this factory's current session.
     */
    private SessionFactory sessionFactory;
    /**
     * Supplies the TASK_MAN_GROUP preference value; it must be set before fetchUsersAndGroups or
     * searchUserGroup is called.
     */
    private SystemPreferenceDAO systemPreferenceDAO;

    /**
     * Returns the factory's current session rather than opening a new one, so queries run in
     * whatever session the current-session context has bound.
     */
    protected Session getSession() {
        return getSessionFactory().getCurrentSession();
    }

    public SessionFactory getSessionFactory() {
        return sessionFactory;
    }

    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * Wraps the id in a one-element array and reuses fetchUsers, returning the first user found,
     * or null when no user profile has that id.
     */
    public TeamUser fetchUser(SessionContext sessionContext, Long userId) throws DataAccessException {
        TeamUser teamUser = null;
        Long[] userIdList = new Long[1];
        userIdList[0] = userId;
        List<TeamUser> users = fetchUsers(sessionContext, userIdList);
        if (users != null & users.size() > 0) {
            teamUser = users.get(0);
        }
        return teamUser;
    }

    /**
     * <p>Method to fetch user information
     *
     * @param sessionContext
     * @param userIds
     * @return
     * @throws DataAccessException
     */
    public List<TeamUser> fetchUsers(SessionContext sessionContext, Long[] userIds) throws DataAccessException {
        List<TeamUser> userList = new ArrayList<TeamUser>();
        // Example: ids {5, 9} build "5,9,", and the trailing comma is cut to give "in (5,9)"; an
        // empty array leaves the string empty and returns an empty list without querying, so no
        // "in ()" ever reaches the SQL.
        String ids = "";
        for (int i = 0; i < userIds.length; i++) {
            ids = ids + userIds[i].toString() + ",";
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        } else {
            return userList;
        }
        StringBuffer queryBuf = new StringBuffer();
        // Joins each user profile to its person row on the party id; the order of this select list
        // fixes the row indexes read below (0 id, 1 user name, 2 first name, 4 last name, 5
        // email).
        queryBuf.append("select uf.user_prof_id, uf.user_name, ps.first_name, ps.middle_name, ps.last_name, ps.primary_email, ps.employee_nbr, ps.phone ");
        queryBuf.append("from user_prof uf, person ps where uf.prty_id = ps.prty_id and uf.user_prof_id in (").append(ids).append(")");
        // No carrier filter applies here, unlike the access-profile based methods.
        Query query = getSession().createSQLQuery(queryBuf.toString());
        List resultList = query.list();
        TeamUser teamUser = null;
        for (Object rows : resultList) {
            Object[] row = (Object[]) rows;
            // The profile id fills both id arguments and 0 marks the entry as a person; a null
            // user name becomes an empty string.
            teamUser = new TeamUser(Long.valueOf(row[0] == null ? "" : row[0].toString()),
                    Long.valueOf(row[0] == null ? "" : row[0].toString()),
                    (row[1] == null ? "" : row[1].toString()), 0);
            // First name, last name and email are copied from the person columns, each turned into
            // an empty string when null.
            teamUser.setFirstName((row[2] == null ? "" : row[2].toString()));
            teamUser.setLastName((row[4] == null ? "" : row[4].toString()));
            teamUser.setEmailAddress((row[5] == null ? "" : row[5].toString()));
            userList.add(teamUser);
        }
        return userList;
    }

    /**
     * <p>Method to fetch user group information by access profile id.
     *
     * @param sessionContext
     * @param accessProfileId
     * @return
     * @throws DataAccessException
     */
    public TeamUser fetchUserGroup(SessionContext sessionContext, Long accessProfileId) throws DataAccessException {
        StringBuffer queryBuf = new StringBuffer();
        // Looks up a single access profile by id; its internal name becomes the group's display
        // name.
        queryBuf.append("select access_prof_id, internal_name from access_prof where access_prof_id = ").append(accessProfileId);
        Query query = getSession().createSQLQuery(queryBuf.toString());
        List resultList = query.list();
        TeamUser teamUser = null;
        // Returns null when no access profile has that id; otherwise the first row becomes a
        // TeamUser flagged 1 as a group, with the profile id in both id arguments.
        if (resultList != null & resultList.size() > 0) {
            Object[] row = (Object[]) resultList.get(0);
            teamUser = new TeamUser(Long.valueOf(row[0] == null ? "" : row[0].toString()),
                    Long.valueOf(row[0] == null ? "" : row[0].toString()),
                    (row[1] == null ? "" : row[1].toString()), 1);
        }
        return teamUser;
    }

    /**
     * <p>Method to fetch users by access profile id.
     *
     * @param sessionContext
     * @param accessProfileId
     * @return
     * @throws DataAccessException
     */

    public List<TeamUser> fetchUsersByAccessProfile(SessionContext sessionContext, Long accessProfileId) throws DataAccessException {
        List<TeamUser> userList = new ArrayList<TeamUser>();
        StringBuffer queryBuf = new StringBuffer();
        // The constant '0' aliased is_group gives every row the person flag, so that the result
        // shape matches the union queries below.
        queryBuf.append("select uf.user_prof_id id, uf.user_name name, ps.first_name, ps.middle_name, ps.last_name, ps.primary_email, ps.employee_nbr, ps.phone, '0' is_group  ");
        queryBuf.append(" from user_prof uf, person ps where uf.prty_id = ps.prty_id and uf.user_prof_id");
        // The nested selects narrow step by step: user profiles holding the access profile, then
        // only those whose linked credential set belongs to a party with a Carrier role matching
        // the session carrier id and has a Carrier credential set type.
        queryBuf.append(" in ( select distinct user_prof_id from user_access_prof uaf ");
        queryBuf.append(" inner join USER_ACC_PROF_CREDNTL_SET uafcs on uafcs.user_access_prof_id = uaf.user_access_prof_id ");
        queryBuf.append(" where uaf.access_prof_id in (");
        queryBuf.append(" select distinct af.access_prof_id from access_prof af where af.access_prof_id =").append(accessProfileId).append(")");
        queryBuf.append(" and uafcs.credntl_set_id in (");
        queryBuf.append(" select cs.credntl_set_id from credntl_set cs ");
        queryBuf.append(" inner join prty_role pr on pr.prty_id = cs.prty_id inner join prty_role_type rt on pr.role_type_id = rt.role_type_id ");
        queryBuf.append(" where rt.internal_name = '").append(AL_ROLE_TYPE_NAME).append("' and pr.prty_role_id = ").append(sessionContext.getCarrierId()).append(" and cs.credntl_set_type_id in (");
        queryBuf.append(" select credntl_set_type_id from credntl_set_type crst where crst.internal_name = '").append(AL_ROLE_TYPE_NAME).append("'");
        queryBuf.append(" ))");
        queryBuf.append(")");
        Query query = getSession().createSQLQuery(queryBuf.toString());
        List resultList = query.list();
        TeamUser teamUser = null;
        for (Object rows : resultList) {
            Object[] row = (Object[]) rows;
            // Column 8 is parsed as the group flag, so every row here gets 0; first name, last
            // name and email are copied as in fetchUsers.
            teamUser = new TeamUser(Long.valueOf(row[0] == null ? "" : row[0].toString()),
                    Long.valueOf(row[0] == null ? "" : row[0].toString()),
                    (row[1] == null ? "" : row[1].toString()), Integer.valueOf(row[8] == null ? "" : row[8].toString()));
            teamUser.setFirstName((row[2] == null ? "" : row[2].toString()));
            teamUser.setLastName((row[4] == null ? "" : row[4].toString()));
            teamUser.setEmailAddress((row[5] == null ? "" : row[5].toString()));
            userList.add(teamUser);
        }
        return userList;
    }

    /**
     * <p>Method to fetch users for an access profile name.
     *
     * @param sessionContext
     * @param accessProfileName
     * @return
     * @throws DataAccessException
     */
    public List<TeamUser> fetchUsersByAccessProfileName(SessionContext sessionContext, String accessProfileName) throws DataAccessException {
        // Runs the same carrier-scoped membership query as fetchUsersByAccessProfile, but matches
        // the access profile by internal name, so every profile sharing that name contributes its
        // users.
        List<TeamUser> userList = new ArrayList<TeamUser>();
        StringBuffer queryBuf = new StringBuffer();
        queryBuf.append("select uf.user_prof_id id, uf.user_name name, ps.first_name, ps.middle_name, ps.last_name, ps.primary_email, ps.employee_nbr, ps.phone, '0' is_group  ");
        queryBuf.append(" from user_prof uf, person ps where uf.prty_id = ps.prty_id and uf.user_prof_id");
        queryBuf.append(" in ( select distinct user_prof_id from user_access_prof uaf ");
        queryBuf.append(" inner join USER_ACC_PROF_CREDNTL_SET uafcs on uafcs.user_access_prof_id = uaf.user_access_prof_id ");
        queryBuf.append(" where uaf.access_prof_id in (");
        queryBuf.append(" select distinct af.access_prof_id from access_prof af where af.INTERNAL_NAME = :accessProfileName)");
        queryBuf.append(" and uafcs.credntl_set_id in (");
        queryBuf.append(" select cs.credntl_set_id from credntl_set cs ");
        queryBuf.append(" inner join prty_role pr on pr.prty_id = cs.prty_id inner join prty_role_type rt on pr.role_type_id = rt.role_type_id ");
        queryBuf.append(" where rt.internal_name = '").append(AL_ROLE_TYPE_NAME).append("' and pr.prty_role_id = ").append(sessionContext.getCarrierId()).append(" and cs.credntl_set_type_id in (");
        queryBuf.append(" select credntl_set_type_id from credntl_set_type crst where crst.internal_name = '").append(AL_ROLE_TYPE_NAME).append("'");
        queryBuf.append(" ))");
        queryBuf.append(")");
        Query query = getSession().createSQLQuery(queryBuf.toString());
        // The profile name is bound as a named parameter; the carrier id is still written into the
        // SQL text.
        query.setString("accessProfileName", accessProfileName);
        List resultList = query.list();
        TeamUser teamUser = null;
        for (Object rows : resultList) {
            Object[] row = (Object[]) rows;
            teamUser = new TeamUser(Long.valueOf(row[0] == null ? "" : row[0].toString()),
                    Long.valueOf(row[0] == null ? "" : row[0].toString()),
                    (row[1] == null ? "" : row[1].toString()), Integer.valueOf(row[8] == null ? "" : row[8].toString()));
            teamUser.setFirstName((row[2] == null ? "" : row[2].toString()));
            teamUser.setLastName((row[4] == null ? "" : row[4].toString()));
            teamUser.setEmailAddress((row[5] == null ? "" : row[5].toString()));
            userList.add(teamUser);
        }
        return userList;
    }

    /**
     * Sets the System Preference DAO.
     */
    public void setSystemPreferenceDAO(SystemPreferenceDAO systemPreferenceDAO) {
        this.systemPreferenceDAO = systemPreferenceDAO;
    }

    /**
     * <p>Method to fetch Users and groups based on work flow status code.
     * If the work flow status is draft/assigned then we include group with name of GP-Processor.
     *
     * @param sessionContext
     * @param statusCode:work flow status code
     * @return
     * @throws DataAccessException
     */
    public List<TeamUser> fetchUsersAndGroups(SessionContext sessionContext, String statusCode) throws DataAccessException {
        List<TeamUser> userList = new ArrayList<TeamUser>();
        // Reads the task-management group name on every call; it picks both the group row and the
        // profile whose members are listed.
        String ACCESS_PROFILE_NAME = systemPreferenceDAO.findSystemPreference("TASK_MAN_GROUP").getSystemPrefValue();
        StringBuffer queryBuf = new StringBuffer();
        // First branch of the union: the access profile itself, shaped into the same nine columns
        // as the person branch, with its internal name also as first name and '1' as is_group.
        queryBuf.append("select af.access_prof_id id, af.internal_name name, af.internal_name first_name,'' middle_name,'' last_name,'' primary_email,'' employee_nbr,'' phone, '1' is_group from access_prof af where af.access_prof_id in (");
        queryBuf.append("select distinct af.access_prof_id from access_prof af where af.internal_name ='").append(ACCESS_PROFILE_NAME).append("' ");
        queryBuf.append(")");
        // UNION also removes rows that are exact duplicates across or within the two branches.
        queryBuf.append(" UNION ");
        queryBuf.append("select uf.user_prof_id id, uf.user_name name, ps.first_name, ps.middle_name, ps.last_name, ps.primary_email, ps.employee_nbr, ps.phone, '0' is_group ");
        queryBuf.append("from user_prof uf, person ps where uf.prty_id = ps.prty_id and uf.user_prof_id in (");
        queryBuf.append("select distinct user_prof_id from user_access_prof uaf");
        queryBuf.append(" inner join user_acc_prof_credntl_set uafcs on uafcs.user_access_prof_id = uaf.user_access_prof_id");
        queryBuf.append(" where uaf.access_prof_id in (");
        queryBuf.append(" select distinct af.access_prof_id from access_prof af where af.internal_name in ('").append(ACCESS_PROFILE_NAME).append("' ");
        // Example: for status "DRAFT" or "ASSIGNED" the list becomes the preference name plus
        // 'GP-Processor', which adds that profile's carrier members; any other status, including
        // null, lists only the preference's profile. The comparison is case-sensitive.
        if (statusCode != null && (statusCode.equals("DRAFT") || statusCode.equals("ASSIGNED"))) {
            queryBuf.append(", '").append("GP-Processor").append("'");
        }
        queryBuf.append(" ))");
        queryBuf.append(" and uafcs.credntl_set_id in ( select cs.credntl_set_id from credntl_set cs ");
        queryBuf.append(" inner join prty_role pr on pr.prty_id = cs.prty_id inner join prty_role_type rt on pr.role_type_id = rt.role_type_id ");
        queryBuf.append(" where rt.internal_name = '").append(AL_ROLE_TYPE_NAME).append("' and pr.prty_role_id = ").append(sessionContext.getCarrierId()).append(" and cs.credntl_set_type_id in (");
        queryBuf.append(" select credntl_set_type_id from credntl_set_type crst where crst.internal_name = '").append(AL_ROLE_TYPE_NAME).append("'");
        queryBuf.append(" ))");
        queryBuf.append(")");
        // Sorting is_group in descending order puts the group row ('1') ahead of the persons
        // ('0'); the database decides the order within each kind.
        queryBuf.append("order by is_group desc");
        Query query = getSession().createSQLQuery(queryBuf.toString());
        List resultList = query.list();
        TeamUser teamUser = null;
        for (Object rows : resultList) {
            Object[] row = (Object[]) rows;
            // Column 8 gives group rows flag 1 and persons 0; for the group row, first name holds
            // the profile name, and last name and email are the empty strings selected in the
            // query.
            teamUser = new TeamUser(Long.valueOf(row[0] == null ? "" : row[0].toString()),
                    Long.valueOf(row[0] == null ? "" : row[0].toString()),
                    (row[1] == null ? "" : row[1].toString()), Integer.valueOf(row[8] == null ? "" : row[8].toString()));
            teamUser.setFirstName((row[2] == null ? "" : row[2].toString()));
            teamUser.setLastName((row[4] == null ? "" : row[4].toString()));
            teamUser.setEmailAddress((row[5] == null ? "" : row[5].toString()));
            userList.add(teamUser);
        }
        return userList;
    }

    /**
     * Builds the same union as the status-based overload, but takes members from the preference's
     * profile plus six fixed GP- profiles whatever the status, still limited to the session
     * carrier.
     */
    public List<TeamUser> fetchUsersAndGroups(SessionContext sessionContext) throws DataAccessException {
        List<TeamUser> userList = new ArrayList<TeamUser>();
        String ACCESS_PROFILE_NAME = systemPreferenceDAO.findSystemPreference("TASK_MAN_GROUP").getSystemPrefValue();
        StringBuffer queryBuf = new StringBuffer();
        queryBuf.append("select af.access_prof_id id, af.internal_name name, af.internal_name first_name,'' middle_name,'' last_name,'' primary_email,'' employee_nbr,'' phone, '1' is_group from access_prof af where af.access_prof_id in (");
        queryBuf.append("select distinct af.access_prof_id from access_prof af where af.internal_name ='").append(ACCESS_PROFILE_NAME).append("' ");
        queryBuf.append(")");
        queryBuf.append(" UNION ");
        queryBuf.append("select uf.user_prof_id id, uf.user_name name, ps.first_name, ps.middle_name, ps.last_name, ps.primary_email, ps.employee_nbr, ps.phone, '0' is_group ");
        queryBuf.append("from user_prof uf, person ps where uf.prty_id = ps.prty_id and uf.user_prof_id in (");
        queryBuf.append("select distinct user_prof_id from user_access_prof uaf");
        queryBuf.append(" inner join user_acc_prof_credntl_set uafcs on uafcs.user_access_prof_id = uaf.user_access_prof_id");
        queryBuf.append(" where uaf.access_prof_id in (");
        queryBuf.append(" select distinct af.access_prof_id from access_prof af where af.internal_name in ('").append(ACCESS_PROFILE_NAME).append("' ");
        queryBuf.append(",'GP-Requestor','GP-Processor','GP-Approver','GP-Team Member','GP-Admin','GP-Manager')) ");
        queryBuf.append(" and uafcs.credntl_set_id in ( select cs.credntl_set_id from credntl_set cs ");
        queryBuf.append(" inner join prty_role pr on pr.prty_id = cs.prty_id inner join prty_role_type rt on pr.role_type_id = rt.role_type_id ");
        queryBuf.append(" where rt.internal_name = '").append(AL_ROLE_TYPE_NAME).append("' and pr.prty_role_id = ").append(sessionContext.getCarrierId()).append(" and cs.credntl_set_type_id in (");
        queryBuf.append(" select credntl_set_type_id from credntl_set_type crst where crst.internal_name = '").append(AL_ROLE_TYPE_NAME).append("'");
        queryBuf.append(" ))");
        queryBuf.append(")");
        queryBuf.append("order by is_group desc");
        Query query = getSession().createSQLQuery(queryBuf.toString());
        List resultList = query.list();
        TeamUser teamUser = null;
        for (Object rows : resultList) {
            Object[] row = (Object[]) rows;
            teamUser = new TeamUser(Long.valueOf(row[0] == null ? "" : row[0].toString()),
                    Long.valueOf(row[0] == null ? "" : row[0].toString()),
                    (row[1] == null ? "" : row[1].toString()), Integer.valueOf(row[8] == null ? "" : row[8].toString()));
            teamUser.setFirstName((row[2] == null ? "" : row[2].toString()));
            teamUser.setLastName((row[4] == null ? "" : row[4].toString()));
            teamUser.setEmailAddress((row[5] == null ? "" : row[5].toString()));
            userList.add(teamUser);
        }
        return userList;
    }

    public TeamUser searchUserGroup(SessionContext sessionContext) throws DataAccessException {
        // Runs only the group branch of the union: the access profile whose internal name is the
        // TASK_MAN_GROUP preference.
        String ACCESS_PROFILE_NAME = systemPreferenceDAO.findSystemPreference("TASK_MAN_GROUP").getSystemPrefValue();
        StringBuffer queryBuf = new StringBuffer();
        queryBuf.append("select af.access_prof_id id, af.internal_name name, af.internal_name first_name,'' middle_name,'' last_name,'' primary_email,'' employee_nbr,'' phone, '1' is_group from access_prof af where af.access_prof_id in (");
        queryBuf.append("select distinct af.access_prof_id from access_prof af where af.internal_name ='").append(ACCESS_PROFILE_NAME).append("' ");
        queryBuf.append(")");

        Query query = getSession().createSQLQuery(queryBuf.toString());
        List resultList = query.list();
        TeamUser teamUser = null;
        // Returns null when no profile has that name; when several profiles do, the first row
        // returned is used.
        if (resultList != null & resultList.size() > 0) {
            Object[] row = (Object[]) resultList.get(0);
            teamUser = new TeamUser(Long.valueOf(row[0] == null ? "" : row[0].toString()),
                    Long.valueOf(row[0] == null ? "" : row[0].toString()),
                    (row[1] == null ? "" : row[1].toString()), 1);
        }
        return teamUser;

    }

    //------------------------Search for users or group-------------------------------------------------
    public List<TeamUser> searchUsersOrGroup(SessionContext sessionContext, Long accessProfileId) throws DataAccessException {
        List<TeamUser> objects = new ArrayList<TeamUser>();
        // A positive id lists that profile's carrier members; a null, zero or negative id falls
        // back to the configured task-management group.
        if (accessProfileId != null && accessProfileId > 0) {
            objects = fetchUsersByAccessProfile(sessionContext, accessProfileId);
        } else {
            // The list then holds exactly one element, the group, which is null when the
            // preference names no existing access profile.
            objects.add(searchUserGroup(sessionContext));

        }
        return objects;
    }

    /**
     * <p>Method to fetch roles for a user.
     *
     * @param sessionContext
     * @param userName
     * @return
     * @throws DataAccessException
     */
    public List<String> fetchRolesForUser(SessionContext sessionContext, String userName) throws DataAccessException {
        List<String> roleList = new ArrayList<String>();
        StringBuffer queryBuf = new StringBuffer();
        // Collects the internal names of access profiles linked to any user profile with this user
        // name through a user_access_prof row whose active_flag is 1; there is no carrier filter.
        queryBuf.append("select access_prof_id, internal_name from access_prof where access_prof_id in (");
        queryBuf.append(" select access_prof_id from user_access_prof where user_prof_id in ( ");
        queryBuf.append(" select user_prof_id from user_prof where user_name = :userName");
        queryBuf.append(") and active_flag = 1 )");
        Query query = getSession().createSQLQuery(queryBuf.toString());
        query.setString("userName", userName);
        List resultList = query.list();
        for (Object rows : resultList) {
            Object[] row = (Object[]) rows;
            // A null profile name is added as an empty string, so the list has one entry per
            // matching profile.
            roleList.add(row[1] == null ? "" : row[1].toString());
        }
        return roleList;
    }

    /**
     * Fills a UserAndCarrierVO from two lookups keyed by the session: the user profile and person
     * row for the session user name, then the carrier row for the session carrier id.
     */
    public UserAndCarrierVO fetchUserAndCarrier(SessionContext sessionContext) throws DataAccessException {

        UserAndCarrierVO userAndCarrier = new UserAndCarrierVO();

        StringBuffer queryBuf = new StringBuffer();
        queryBuf.append("select uf.user_prof_id, uf.user_name, ps.first_name, ps.middle_name, ps.last_name ");
        queryBuf.append("from user_prof uf, person ps where uf.prty_id = ps.prty_id and uf.user_name = :userName");
        Query userQuery = getSession().createSQLQuery(queryBuf.toString());
        userQuery.setString("userName", sessionContext.getUserName());

        // uniqueResult expects at most one row and throws Hibernate's NonUniqueResultException
        // when several profiles share the user name.
        Object[] resultObj = (Object[]) userQuery.uniqueResult();

        // Indexes follow the select list: 0 id, 1 user name, 2 first, 3 middle and 4 last name;
        // the name columns are cast directly to String.
        userAndCarrier.setUserId(Long.valueOf(resultObj[0].toString()));
        userAndCarrier.setUserName((String) resultObj[1]);
        userAndCarrier.setUserFirsrName((String) resultObj[2]);
        userAndCarrier.setUserMiddleName((String) resultObj[3]);
        userAndCarrier.setUserLastName((String) resultObj[4]);

        StringBuffer sb = new StringBuffer();
        // The carrier id is written into the SQL text, and the id set on the result is the carrier
        // row's own value, parsed from its string form.
        sb.append("select carrier_id, airline_code, airline_name from carrier where carrier_id = ").append(sessionContext.getCarrierId());
        Query carrierQuery = getSession().createSQLQuery(sb.toString());
        // Expects a single carrier row, as the user lookup does; the indexes are 0 carrier id, 1
        // airline code and 2 airline name.
        Object[] result = (Object[]) carrierQuery.uniqueResult();
        userAndCarrier.setCarrierId(Long.valueOf(result[0].toString()));
        userAndCarrier.setCarrierCode((String) result[1]);
        userAndCarrier.setCarrierName((String) result[2]);
        return userAndCarrier;
    }
}
