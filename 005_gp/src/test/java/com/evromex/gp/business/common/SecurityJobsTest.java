/*
 * Sets up one carrier with two users, two access profiles and a shared credential set by writing
 * rows straight into the database through the application's JdbcTemplate, then checks what the
 * user and security services return for that data. The setup runs once for the whole class, and
 * every test shares the static service beans and one SessionContext for carrier 955 acting as user
 * 95511 ("sytest"). The task-manager group name is read back from SYSTEM_PREFERENCE instead of
 * being fixed, so the assertions compare against whatever value the database holds. Tests insert
 * further rows and never delete them, so a row added by one test stays visible to the tests that
 * run after it.
 */
package com.evromex.gp.business.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.WebApplicationContext;

import com.evromex.gp.Application;
import com.evromex.gp.business.common.service.SecurityService;
import com.evromex.gp.business.common.service.UserService;
import com.evromex.gp.business.common.vo.UserAndCarrierVO;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.TeamUser;
import com.evromex.model.security.Task;
import com.evromex.model.security.UserProfile;

/**
 * Users and sign-in through securityService and userService: a carrier's team (users holding GP
 * profiles through the carrier's credential set, and the task-manager group), roles, tickets,
 * privileges the user lacks and the caterer a user works for.
 */
public class SecurityJobsTest {

	/**
	 * The started application's web context; each service and the JdbcTemplate are looked up from
	 * it by bean name.
	 */
	static WebApplicationContext root;
	static JdbcTemplate jdbc;
	static SecurityService security;
	static UserService users;
	/**
	 * Passed to every service call; start() sets its carrier and user to match the CARRIER and
	 * USER_PROF rows it inserts.
	 */
	static SessionContext context = new SessionContext();
	/**
	 * Holds the TASK_MAN_GROUP preference value; start() also uses it as the internal name of
	 * access profile 95521, which makes syother a member of the task-manager group.
	 */
	static String group;

	/**
	 * Runs once before the first test and inserts rows parent-first: the carrier, the persons, the
	 * user profiles, the access profiles, the grants, and finally the credential set and its links
	 * to the grants.
	 */
	@BeforeClass
	public static void start() throws Exception {
		root = Application.root();
		jdbc = root.getBean("jdbcTemplate", JdbcTemplate.class);
		security = root.getBean("securityService", SecurityService.class);
		users = root.getBean("userService", UserService.class);
		context.setCarrierId(955L);
		context.setUserId(95511L);
		context.setUserName("sytest");
		jdbc.update("insert into CARRIER (CARRIER_ID, AIRLINE_CODE, AIRLINE_NAME, ABBREVIATION) values (955, 'SY', 'Security Air', 'SYA')");
		// The insert-select from DUAL adds the preference only when the key is absent, so an
		// existing value is kept; the next query reads it back, and min() returns a single value
		// even if several rows carry the key.
		jdbc.update("insert into SYSTEM_PREFERENCE (SYSTEM_PREFERENCE_ID, VERSION_ID, SYSTEM_PREF_KEY, SYSTEM_PREF_VALUE) select 95591, 0, 'TASK_MAN_GROUP', 'GP-TaskGroup'"
				+ " from DUAL where not exists (select 1 from SYSTEM_PREFERENCE where SYSTEM_PREF_KEY = 'TASK_MAN_GROUP')");
		group = jdbc.queryForObject("select min(SYSTEM_PREF_VALUE) from SYSTEM_PREFERENCE where SYSTEM_PREF_KEY = 'TASK_MAN_GROUP'", String.class);
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME, PRIMARY_EMAIL) values (95501, 'Sam', 'Secure', 'sam@sy.test')");
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME, LAST_NAME) values (95502, 'Otto', 'Other')");
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (95511, 'sytest', 95501)");
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (95512, 'syother', 95502)");
		jdbc.update("insert into ACCESS_PROF (ACCESS_PROF_ID, VERSION_ID, INTERNAL_NAME, ACTIVE_FLAG) values (95521, 0, ?, 1)", group);
		jdbc.update("insert into ACCESS_PROF (ACCESS_PROF_ID, VERSION_ID, INTERNAL_NAME, ACTIVE_FLAG) values (95522, 0, 'GP-Approver', 1)");
		// sytest's GP-Approver grant runs from one day back to one day ahead, so it is in force
		// today; syother's grant below has no dates at all.
		jdbc.update("insert into USER_ACCESS_PROF (USER_ACCESS_PROF_ID, USER_PROF_ID, ACCESS_PROF_ID, ACTIVE_FLAG, EFF_DATE, EXP_DATE)"
				+ " values (95531, 95511, 95522, 1, sysdate - 1, sysdate + 1)");
		jdbc.update("insert into USER_ACCESS_PROF (USER_ACCESS_PROF_ID, USER_PROF_ID, ACCESS_PROF_ID, ACTIVE_FLAG) values (95532, 95512, 95521, 1)");
		// the carrier's credential set: party role 955 of type Carrier
		jdbc.update("insert into PRTY_ROLE_TYPE (ROLE_TYPE_ID, INTERNAL_NAME) values (95541, 'Carrier')");
		jdbc.update("insert into PRTY_ROLE (PRTY_ROLE_ID, PRTY_ID, ROLE_TYPE_ID) values (955, 95542, 95541)");
		jdbc.update("insert into CREDNTL_SET_TYPE (CREDNTL_SET_TYPE_ID, INTERNAL_NAME) values (95543, 'Carrier')");
		// The credential set belongs to party 95542, the party behind role 955; the two links
		// after it attach both grants to this set, which is what puts sytest and syother on
		// carrier 955's team.
		jdbc.update("insert into CREDNTL_SET (CREDNTL_SET_ID, NAME, CREDNTL_SET_TYPE_ID, PRTY_ID) values (95544, 'SY users', 95543, 95542)");
		jdbc.update("insert into USER_ACC_PROF_CREDNTL_SET (USER_ACC_PROF_CREDNTL_SET_ID, USER_ACCESS_PROF_ID, CREDNTL_SET_ID) values (95545, 95531, 95544)");
		jdbc.update("insert into USER_ACC_PROF_CREDNTL_SET (USER_ACC_PROF_CREDNTL_SET_ID, USER_ACCESS_PROF_ID, CREDNTL_SET_ID) values (95546, 95532, 95544)");
	}

	/**
	 * Casts each element to TeamUser, so any other GenericDomainObject in the list raises
	 * ClassCastException. Names keep the list's order, so comparing the result with assertEquals
	 * also checks the order.
	 */
	static List<String> names(List<? extends GenericDomainObject> teamUsers) {
		List<String> names = new ArrayList<String>();
		for (GenericDomainObject teamUser : teamUsers) {
			names.add(((TeamUser) teamUser).getName());
		}
		return names;
	}

	@Test
	public void theCarriersTeamIsListed() throws Exception {
		TeamUser sam = users.fetchUser(context, 95511L);
		// fetchUser fills the user name from USER_PROF and the first name, last name and email
		// from the linked PERSON row.
		assertEquals(Arrays.asList("sytest", "Sam", "Secure", "sam@sy.test"), Arrays.asList(sam.getName(), sam.getFirstName(), sam.getLastName(), sam.getEmailAddress()));
		// The expected list fixes the order too, sytest before syother, matching the order of the
		// requested ids.
		assertEquals(Arrays.asList("sytest", "syother"), names(users.fetchUsers(context, new Long[] { 95511L, 95512L })));
		assertEquals(Integer.valueOf(1), users.fetchUserGroup(context, 95521L).getIsTeam());
		// Only sytest holds GP-Approver (95522); the three lookups below find that user by profile
		// id, by profile name and through searchUsersOrGroup with that id.
		assertEquals(Arrays.asList("sytest"), names(users.fetchUsersByAccessProfile(context, 95522L)));
		assertEquals(Arrays.asList("sytest"), names(users.fetchUsersByAccessProfileName(context, "GP-Approver")));
		assertEquals(Arrays.asList("sytest"), names(users.searchUsersOrGroup(context, 95522L).getDomainObjects()));
		assertEquals(Arrays.asList("GP-Approver"), users.fetchRolesForUser(context, "sytest"));

		// the group comes first, then the members of the group and of the GP profiles
		List<TeamUser> team = users.fetchUsersAndGroups(context);
		assertEquals(group, team.get(0).getName());
		assertEquals(Integer.valueOf(1), team.get(0).getIsTeam());
		assertTrue(names(team).containsAll(Arrays.asList("sytest", "syother")));
		assertEquals(group, ((TeamUser) users.searchUserGroup(context).getDomainObjects().get(0)).getName());
		// With a null profile id, searchUsersOrGroup returns the same list as searchUserGroup,
		// with the group as its first entry.
		assertEquals(group, ((TeamUser) users.searchUsersOrGroup(context, null).getDomainObjects().get(0)).getName());

		// Combines the session's user and person with the carrier row; getUserFirsrName is used as
		// it stands.
		UserAndCarrierVO me = users.fetchUserAndCarrier(context);
		// The cast to Object makes Arrays.asList build a List<Object>, so the mixed Long and
		// String values compare element by element.
		assertEquals(Arrays.asList((Object) 95511L, "Sam", 955L, "SY", "Security Air"),
				Arrays.asList(me.getUserId(), me.getUserFirsrName(), me.getCarrierId(), me.getCarrierCode(), me.getCarrierName()));
	}

	@Test
	public void taskAssigneesDependOnTheTaskStatus() throws Exception {
		// a draft task may go to the processors as well; members of other GP profiles are not offered
		jdbc.update("insert into ACCESS_PROF (ACCESS_PROF_ID, VERSION_ID, INTERNAL_NAME, ACTIVE_FLAG) values (95523, 0, 'GP-Processor', 1)");
		jdbc.update("insert into PERSON (PRTY_ID, FIRST_NAME) values (95503, 'Pia')");
		jdbc.update("insert into USER_PROF (USER_PROF_ID, USER_NAME, PRTY_ID) values (95513, 'syprocessor', 95503)");
		jdbc.update("insert into USER_ACCESS_PROF (USER_ACCESS_PROF_ID, USER_PROF_ID, ACCESS_PROF_ID, ACTIVE_FLAG) values (95533, 95513, 95523, 1)");
		// Linking Pia's grant to credential set 95544 puts syprocessor on carrier 955's team, so
		// only the task status decides whether that user is offered.
		jdbc.update("insert into USER_ACC_PROF_CREDNTL_SET (USER_ACC_PROF_CREDNTL_SET_ID, USER_ACCESS_PROF_ID, CREDNTL_SET_ID) values (95547, 95533, 95544)");
		// Under DRAFT the list holds the group, syother and syprocessor; sytest, the GP-Approver,
		// is not among them.
		List<String> draft = names(users.search(context, "DRAFT").getDomainObjects());
		assertTrue(draft.containsAll(Arrays.asList(group, "syother", "syprocessor")));
		assertFalse(draft.contains("sytest"));
		List<String> working = names(users.search(context, "WORKING").getDomainObjects());
		assertTrue(working.contains("syother"));
		assertFalse(working.contains("syprocessor"));
		// The third argument, syother's user id 95512, removes that user from the WORKING list.
		assertFalse(names(users.search(context, "WORKING", 95512L).getDomainObjects()).contains("syother"));

		// another carrier's set gives no team
		SessionContext other = new SessionContext();
		// Carrier 95599 has no carrier row and no credential set, so the profile lookup returns an
		// empty list rather than failing.
		other.setCarrierId(95599L);
		assertEquals(0, users.fetchUsersByAccessProfile(other, 95522L).size());
	}

	@Test
	public void signInFindsTheUserTheCarrierAndTheTicket() throws Exception {
		// The stored name is lowercase 'sytest', so finding it as "SYTEST" shows that the lookup
		// ignores case.
		assertEquals(Long.valueOf(95511), security.getUserProfile("SYTEST").getId());
		// An unknown user name gives null, not an exception.
		assertNull(security.getUserProfile("nobody-sy"));
		assertEquals("Security Air", security.getCarrierById(955L).getAirlineName());

		// Credential value type 1 is added only if it is missing, and its implementation class
		// names the Carrier model class.
		jdbc.update("insert into CREDNTL_VALUE_TYPE (CREDNTL_VALUE_TYPE_ID, IMPLEMENTATION_CLASS) select 1, 'com.evromex.model.party.Carrier'"
				+ " from DUAL where not exists (select 1 from CREDNTL_VALUE_TYPE where CREDNTL_VALUE_TYPE_ID = 1)");
		// The value's code SYA equals the carrier's ABBREVIATION; once the next line adds it to
		// set 95544, getCarrierForUser resolves sytest to carrier SY.
		jdbc.update("insert into CREDNTL_VALUE (CREDNTL_VALUE_ID, CODE, CREDNTL_VALUE_TYPE_ID) values (95551, 'SYA', 1)");
		jdbc.update("insert into CREDNTL_SET_COMPONENT (CREDNTL_SET_COMPONENT_ID, CREDNTL_SET_ID, CREDNTL_VALUE_ID) values (95552, 95544, 95551)");
		assertEquals("SY", security.getCarrierForUser("sytest").getAirlineCode());
		assertNull(security.getCarrierForUser("nobody-sy"));

		jdbc.update("insert into TICKET (TICKET_ID, USER_NAME) values ('SY-TICKET-1', 'sytest')");
		// The surrounding spaces are trimmed before the lookup. A successful check returns the
		// user name and sets IS_DELETED to 1 on the ticket row, as the next assertion reads.
		assertEquals("sytest", security.validateTicket(" SY-TICKET-1 "));
		assertEquals(1, jdbc.queryForObject("select IS_DELETED from TICKET where TICKET_ID = 'SY-TICKET-1'", Integer.class).intValue());
		assertNull(security.validateTicket(null));
	}

	@Test
	public void privilegesTheUserLacksAndTheCaterer() throws Exception {
		// Two tasks of the same application; the next insert gives GP-Approver only SY-VIEW, so
		// SY-EDIT is the one sytest lacks.
		jdbc.update("insert into TASK (TASK_ID, INTERNAL_NAME, APP_ID) values (95561, 'SY-VIEW', 10206)");
		jdbc.update("insert into TASK (TASK_ID, INTERNAL_NAME, APP_ID) values (95562, 'SY-EDIT', 10206)");
		jdbc.update("insert into ACCESS_PROF_TASK (ACCESS_PROF_ID, TASK_ID) values (95522, 95561)");
		// Returns the internal names of the tasks the user cannot reach for the given carrier.
		List<String> lacking = security.getInAccessiblePrivileges("sytest", 955L);
		assertTrue(lacking.contains("SY-EDIT"));
		assertFalse(lacking.contains("SY-VIEW"));
		// the profile counts only through a credential set named after the carrier
		assertTrue(security.getInAccessiblePrivileges("sytest", 95599L).contains("SY-VIEW"));

		// sytest works for the caterer whose party his own role reports to
		jdbc.update("insert into PRTY_ROLE_TYPE (ROLE_TYPE_ID, INTERNAL_NAME) values (95571, 'Caterer')");
		jdbc.update("insert into ORG (PRTY_ID, NAME) values (95572, 'SY Kitchens')");
		// Gives sytest's person 95501 a party role of type 95541; the relationship row below makes
		// that role the child of the caterer org's role 95574.
		jdbc.update("insert into PRTY_ROLE (PRTY_ROLE_ID, PRTY_ID, ROLE_TYPE_ID) values (95573, 95501, 95541)");
		jdbc.update("insert into PRTY_ROLE (PRTY_ROLE_ID, PRTY_ID, ROLE_TYPE_ID) values (95574, 95572, 95571)");
		jdbc.update("insert into PRTY_RELSHP (PRTY_RELSHP_ID, PARENT_PRTY_ROLE_ID, CHILD_PRTY_ROLE_ID) values (95575, 95574, 95573)");
		// The CATERER row uses 95574, the same number as the caterer's party role id, and that is
		// the CATERER_ID the service returns.
		jdbc.update("insert into CATERER (CATERER_ID, VERSION_ID, CATERER_CODE, CATERER_NAME) values (95574, 0, 'SYK', 'SY Kitchens')");
		// Returns a map keyed by column name; CATERER_ID comes back as a Long.
		Map<String, Object> caterer = security.getCatererInfo("sytest");
		assertEquals(Arrays.asList((Object) "SYK", "SY Kitchens", 95574L),
				Arrays.asList(caterer.get("CATERER_CODE"), caterer.get("CATERER_NAME"), caterer.get("CATERER_ID")));
		// syother's person has no party role under a caterer, so the result is null.
		assertNull(security.getCatererInfo("syother"));
	}

	@Test
	public void accessProfilesTheirUsersAndTheActiveTasksOfAUser() throws Exception {
		// getAccessProfiles looks profiles up by internal name; GP-Approver resolves to 95522.
		assertEquals(Arrays.asList(95522L), Arrays.asList(security.getAccessProfiles("GP-Approver").get(0).getId()));
		List<String> users = new ArrayList<String>();
		// Asks for the holders of either named profile. syprocessor, who may exist if the assignee
		// test ran first, holds only GP-Processor and must not appear.
		for (UserProfile user : security.getUsers(Arrays.asList("GP-Approver", group))) {
			users.add(user.getUsername());
		}
		assertTrue(users.toString(), users.containsAll(Arrays.asList("sytest", "syother")) && !users.contains("syprocessor"));

		// sytest's grant is active for today; syother's has no dates
		jdbc.update("insert into TASK (TASK_ID, INTERNAL_NAME, APP_ID) values (1561, 'SY-APPROVE', 10206)");
		// The same task is attached to both profiles, so only the state of each user's grant
		// decides the result.
		jdbc.update("insert into ACCESS_PROF_TASK (ACCESS_PROF_ID, TASK_ID) values (95522, 1561)");
		jdbc.update("insert into ACCESS_PROF_TASK (ACCESS_PROF_ID, TASK_ID) values (95521, 1561)");
		List<String> tasks = new ArrayList<String>();
		for (Task task : security.getActiveTasks("sytest")) {
			tasks.add(task.getInternalName());
		}
		assertTrue(tasks.toString(), tasks.contains("SY-APPROVE"));
		// syother gets an empty list even though profile 95521 carries SY-APPROVE, so an undated
		// grant yields no active tasks.
		assertTrue(security.getActiveTasks("syother").isEmpty());
	}

	@Test
	public void aUsedTicketSignsInNoOneAgain() throws Exception {
		jdbc.update("insert into TICKET (TICKET_ID, USER_NAME) values ('SY-TICKET-2', 'syother')");
		// The first check consumes the ticket and returns its user; the second check on the same
		// id returns null.
		assertEquals("syother", security.validateTicket("SY-TICKET-2"));
		assertNull(security.validateTicket("SY-TICKET-2"));
	}

	@Test
	public void anUnknownTicketSignsInNoOne() throws Exception {
		// A ticket id with no row returns null rather than throwing.
		assertNull(security.validateTicket("SY-TICKET-56400"));
	}
}
