/*
 * Loads security data from an Oracle schema: user profiles, carriers, caterer details, access
 * profiles, tasks and the securable objects behind a user's credential values, and it also tracks
 * login tickets. Hibernate-based methods run on the current session of the injected
 * SessionFactory, while the ticket and authorization queries use the injected JdbcTemplate, so
 * both setters must be called before use. Credential lookups chain: getSecurablesForUser finds
 * credential values, getSecurablesForCredentialValues maps each one, and
 * getSecurableForCredentialValue builds a query for each credential's type. The authorization
 * methods return what a user lacks rather than what they hold, by selecting tasks that no granting
 * access profile covers.
 */
package com.evromex.gp.business.common.dao;

import com.evromex.framework.security.Securable;
import com.evromex.gp.core.security.AuthzAction;
import com.evromex.gp.domain.AccessProf;
import com.evromex.ifx.framework.persistence.DataAccessException;
import com.evromex.model.party.Carrier;
import com.evromex.model.security.CredentialValue;
import com.evromex.model.security.CredentialValueType;
import com.evromex.model.security.Task;
import com.evromex.model.security.UserProfile;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.transform.Transformers;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCallback;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.jdbc.core.RowMapper;

public class SecurityDAOImpl implements SecurityDAO {
	private final static Logger logger = Logger.getLogger(SecurityDAO.class);
	private SessionFactory sessionFactory;
	private JdbcTemplate jdbcTemplate;
	
	/**
	 * Selects the internal names of the application's tasks the user cannot use. A task counts as
	 * usable only if an active, currently effective user access profile grants it and that profile
	 * is linked to a credential set whose name contains the carrier's airline code. Placeholders
	 * bind in this order: user name, carrier id, user name, inner app id, outer app id. For
	 * example, a carrier with airline code AB matches any credential set named like %AB%.
	 */
	private static final String  IN_ACCESSIBLE_PRIVILEGES_SQL = 
		"select outer_task.INTERNAL_NAME from task outer_task "
		+"where not exists( "
		+"select inner_task.INTERNAL_NAME from user_access_prof uap, user_prof up, access_prof_task apt, access_prof ap , task inner_task "
		+"where "
		+"ap.access_prof_id=uap.access_prof_id "
		+"and uap.user_prof_id=up.user_prof_id "
		+"and apt.access_prof_id=ap.access_prof_id " 
		+"and apt.task_id=inner_task.TASK_ID "
		+"and up.user_name=? "
		+"and ap.active_flag=1 "
		+"and uap.active_flag=1 "
		+"and uap.eff_date <= sysdate "
		+"and uap.exp_date >= sysdate "
		+"and ap.access_prof_id "
				+"in ( "
					+"select ap.access_prof_id from user_access_prof uap, USER_ACC_PROF_CREDNTL_SET uapc, user_prof up, credntl_set cs, access_prof ap "
					+"where "
					+"uap.USER_ACCESS_PROF_ID = uapc.USER_ACCESS_PROF_ID "
					+"and up.user_prof_id=uap.user_prof_id "
					+"and ap.access_prof_id = uap.access_prof_id "
					+"and uapc.CREDNTL_SET_ID=cs.CREDNTL_SET_ID "
					+"and cs.name like (select '%'||airline_code||'%' from carrier where carrier_id=?) " // airline code passed. Change in logic is required if in need to use other modules.
					+"and up.user_name=?"
				+") "
		+"and inner_task.TASK_ID=outer_task.TASK_ID "
		+"and inner_task.APP_ID=?) "
		+"and outer_task.app_id=? "
		;
	
	/**
	 * The quoted aliases keep their case in Oracle, so they match the Carrier bean properties
	 * airlineCode and airlineName that the alias-to-bean transformer fills.
	 */
	private static final String CARRIER_NAME_SQL = "select " +
	"AIRLINE_CODE as \"airlineCode\", AIRLINE_NAME as \"airlineName\" " +
	"from carrier where CARRIER_ID = :carrierId";
	
	/**
	 * Walks from the user's party role, through a party relationship, up to the parent party, then
	 * to that party's role of type 'Caterer', whose role id is the caterer id. rownum = 1 keeps at
	 * most one row, and the columns come back in the order code, name, id, which getCatererInfo
	 * reads by position.
	 */
	private static final String CATERER_INFO_SQL="select          cat.caterer_code,"
    	                                       + "\t                cat.caterer_name,"
    	                                       + "\t                cat.caterer_id"
    	                                       + "\t  from user_prof      up,"   
    	                                       + "\t       prty_role      pr,"  
    	                                       + "\t       prty_relshp    prs,"    
    	                                       + "\t       prty_role      pr1," 
    	                                       + "\t       prty_role      pr2,"   
    	                                       + "\t       prty_role_type prt," 
    	                                       + "\t       org            o," 
    	                                       + "\t       caterer        cat" 
    	                                       + "\t where up.prty_id = pr.prty_id"
    	                                       + "\t   and up.user_name = :userName" 
    	                                       + "\t   and prs.CHILD_PRTY_ROLE_ID = pr.prty_role_id"   
    	                                       + "\t   and prs.parent_prty_role_id = pr1.prty_role_id" + 
    	                                           "\t   and pr1.prty_id = pr2.prty_id" + 
    	                                           "\t   and pr1.prty_id = o.prty_id" + 
    	                                           "\t   and pr2.role_type_id = prt.role_type_id" + 
    	                                           "\t   and prt.internal_name = 'Caterer'" + 
    	                                           "\t   and pr2.prty_role_id = cat.caterer_id" + 
    	                                           "\t   and rownum = 1";

	/*
	 * (non-Javadoc)
	 * @see com.evromex.gp.business.common.dao.SecurityDAO#getUserProfile(java.lang.String)
	 */
	public UserProfile getUserProfile(String userName) {
		 UserProfile userProfile = null;
		// Upper-cases both sides so the match ignores case. When several profiles match, only the
		// first returned is used, and null means none matched.
		String hql = "from com.evromex.model.security.UserProfile up where upper(up.username) = upper(:userName)";
		Query query = getSession().createQuery(hql);
		query.setString("userName", userName);
		
		List<UserProfile> userProfiles = query.list();
		if(userProfiles != null && userProfiles.size() > 0) {
			userProfile = userProfiles.get(0);
		}
		return userProfile;
	}

	public Carrier getCarrierById(Long carrierId) throws DataAccessException {
		Carrier carrier = new Carrier();
		SQLQuery query = getSession().createSQLQuery(CARRIER_NAME_SQL);
		query.setLong("carrierId", carrierId);
		query.addScalar("airlineCode", Hibernate.STRING);
		query.addScalar("airlineName", Hibernate.STRING);
		query.setResultTransformer(Transformers.aliasToBean(Carrier.class));
		// uniqueResult gives null when no carrier has this id and fails if more than one row
		// matches.
		carrier = (Carrier)query.uniqueResult();
		
		return carrier;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.evromex.gp.business.common.dao.SecurityDAO#getCatererInfo(java.lang.String)
	 */
	public Map<String,Object> getCatererInfo(String userName){
		SQLQuery query = getSession().createSQLQuery(CATERER_INFO_SQL);
        query.setString("userName", userName);
        List result =  query.list();
        if(result!=null && result.size()>0){
        	Map<String, Object> resultMap = new HashMap<String,Object>();
        	// Reads the first row's columns by position, as laid out in CATERER_INFO_SQL. The id
        	// is cast to BigDecimal and turned into a long. Returns null when the user has no
        	// caterer.
        	Object[] resultArr = (Object[])result.get(0);
        	resultMap.put("CATERER_CODE", (String)resultArr[0]);
        	resultMap.put("CATERER_NAME", (String)resultArr[1]);
        	resultMap.put("CATERER_ID", ((BigDecimal)resultArr[2]).longValue());
        	
        	return resultMap;
        }
        return null;
	}

	public List<AccessProf> getAccessProfiles(String accessProfileName) {
		// Hibernate expands {ap.*} into every mapped AccessProf column so that addEntity can build
		// entities. The name must match exactly.
		SQLQuery query = getSession().createSQLQuery("select {ap.*} from ACCESS_PROF ap where ap.INTERNAL_NAME = :accessProfileName");
		query.addEntity("ap", AccessProf.class);
		query.setString("accessProfileName", accessProfileName);
		return query.list();
	}

	/**
	 * The tasks of the user's active access profiles, granted for today.
	 */
	public List<Task> getActiveTasks(String userName) {
		// Both the access profile and the user's assignment must be flagged active, and sysdate
		// must fall within the assignment's effective and expiry dates, inclusive at both ends.
		SQLQuery query = getSession().createSQLQuery("select {t.*} from TASK t where t.TASK_ID in (select apt.TASK_ID from USER_PROF up, USER_ACCESS_PROF uap, ACCESS_PROF ap, ACCESS_PROF_TASK apt "
				+ "where up.USER_NAME = :userName and uap.USER_PROF_ID = up.USER_PROF_ID and ap.ACCESS_PROF_ID = uap.ACCESS_PROF_ID and apt.ACCESS_PROF_ID = ap.ACCESS_PROF_ID "
				+ "and ap.ACTIVE_FLAG = 1 and uap.ACTIVE_FLAG = 1 and uap.EFF_DATE <= sysdate and uap.EXP_DATE >= sysdate)");
		query.addEntity("t", Task.class);
		query.setString("userName", userName);
		return query.list();
	}

	/**
	 * The users holding any of the access profiles (by internal name, as UserDAO's fetchUsersByAccessProfileName).
	 */
	public List<UserProfile> getUsers(List<String> accessProfileNames) {
		// Unlike getActiveTasks, this query checks no active flags or dates, so inactive or
		// expired assignments still count. setParameterList expands the list into one placeholder
		// per name.
		SQLQuery query = getSession().createSQLQuery("select {up.*} from USER_PROF up where up.USER_PROF_ID in (select uap.USER_PROF_ID from USER_ACCESS_PROF uap, ACCESS_PROF ap "
				+ "where ap.ACCESS_PROF_ID = uap.ACCESS_PROF_ID and ap.INTERNAL_NAME in (:accessProfileNames))");
		query.addEntity("up", UserProfile.class);
		query.setParameterList("accessProfileNames", accessProfileNames);
		return query.list();
	}

	/*
	 *  (non-Javadoc)
	 * @see com.evromex.gp.business.common.dao.SecurityDAO#getSecurablesForUser(java.lang.String, java.lang.Long)
	 */
	public Collection<Securable> getSecurablesForUser(String userName, Long credentialValueType) throws DataAccessException{
		// Follows the user profile to its user access profiles, then to their credential sets,
		// their components and finally credential values of the given type id. distinct drops
		// values reached through more than one set, and the result is sorted by code before it is
		// mapped to securables.
		StringBuffer hql = new StringBuffer();
		hql.append("select distinct cv from ");
		hql.append("com.evromex.model.security.CredentialValue cv, ");
		hql.append("UserProfile up, ");
		hql.append("UserAccessProfile uap, ");
		hql.append("UserAccessProfileCredentialSet uapcs, ");
		hql.append("CredentialSetComponent csc ");
		hql.append("where ");
		hql.append("up.username = :userName ");
		hql.append("and up.id = uap.userProfile.id ");
		hql.append("and uapcs.userAccessProfile.id = uap.id ");
		hql.append("and csc.credentialSet.id = uapcs.credentialSet.id ");
		hql.append("and cv.id = csc.credentialValue.id ");
		hql.append("and cv.type.id = :credentialValueType ");
		hql.append("order by cv.code asc");
		
		Query query = getSession().createQuery(hql.toString());
		query.setString("userName", userName);
		query.setLong("credentialValueType", credentialValueType);
		
		List<CredentialValue> result = query.list();
		
		return getSecurablesForCredentialValues(result);
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.evromex.gp.business.common.dao.SecurityDAO#getSecurablesForCredentialValues(java.util.Collection)
	 */
	public Collection<Securable> getSecurablesForCredentialValues(Collection<CredentialValue> credentials) throws DataAccessException {
		// Keeps the input order, with one entry per credential. An entry is null when no securable
		// matches that credential's code.
		Collection<Securable> results = new Vector<Securable>();
		
		for (CredentialValue cred : credentials) {
			results.add(getSecurableForCredentialValue(cred));
		}
		
		return results;
	}
	
	/**
	 * Obtains the <code>Securable</code> for the supplied credential value.
	 */
    private Securable getSecurableForCredentialValue(CredentialValue credential) {
        // The entity name comes from the credential type's implementation class and the property
        // from its type id. For a station type with code X, the query becomes "from
        // <implementation class> sec where sec.iataCode = ?" bound to X. Only the first match is
        // returned, or null when there is none.
        StringBuffer hql = new StringBuffer("from ");
        hql.append(credential.getType().getImplementationClass());
        hql.append(" sec where sec.");
        CredentialValueType type = credential.getType();
        String propertyName = "";
        if (CredentialValueType.TYPE_CARRIER.equals(type.getId())) {
        	propertyName = "abbreviation";
        }
        else if (CredentialValueType.TYPE_NAMESPACE.equals(type.getId())) {
        	propertyName = "namespace";
        }
        else if (CredentialValueType.TYPE_ORG.equals(type.getId())) {
        	propertyName = "legalName";
        }
        else if (CredentialValueType.TYPE_PARTSUBTYPE.equals(type.getId())) {
        	propertyName = "abbreviation";
        }
        else if (CredentialValueType.TYPE_STATION.equals(type.getId())) {
        	propertyName = "iataCode";
        }
        else if (CredentialValueType.TYPE_UNITCODE.equals(type.getId())) {
        	propertyName = "unitCode";
        }
        hql.append(propertyName + " = ?");
		Query query = getSession().createQuery(hql.toString());
        query.setString(0, credential.getCode());
        
        List result = query.list();
        
        return result.size() == 0 ? null : (Securable)result.get(0);
    }
	
	protected Session getSession()
	{
		// getCurrentSession returns the session bound to the current context, so every Hibernate
		// method here must run where such a session exists.
		return getSessionFactory().getCurrentSession();
	}

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}
	
	public String getUserByTicketId(final String ticketId){
		// A missing ticket and a ticket flagged deleted both yield null; otherwise the stored user
		// name is returned.
		final StringBuffer sql = new StringBuffer("select user_name,is_deleted from TICKET where ticket_id = ?");
		return (String)getJdbcTemplate().execute(sql.toString(), new PreparedStatementCallback(){
			public Object doInPreparedStatement(PreparedStatement statement) throws SQLException{
				statement.setString(1, ticketId);
				ResultSet resultSet = statement.executeQuery();
				if(resultSet!=null && resultSet.next()){
					logger.info("Is DELETED Ticket = "+resultSet.getBoolean("is_deleted"));
					if(resultSet.getBoolean("is_deleted")){
						return null;
					}
					return resultSet.getString("user_name");
				}
				return null;
			}
		});
	}
	
	public void deleteTicket(final String ticketId){
		// Marks the ticket as deleted instead of removing the row, so later getUserByTicketId
		// calls for it return null.
		StringBuffer sql =  new StringBuffer("update TICKET set is_deleted=1 where ticket_id = ?");
		getJdbcTemplate().update(sql.toString(), new Object[]{ticketId});
	}
	
	public List<AuthzAction> getAuthzActions(final String context,final String username){
		long start=System.currentTimeMillis();
		List<AuthzAction> authorizedActions = new ArrayList<AuthzAction>();
		// The first inline view walks the ui_component tree down from the component whose ID is
		// the context, then keeps only rows linked to a task. The second selects tasks of
		// application 10206 that no access profile of the user grants, without checking active
		// flags or dates. Joining the two yields the UI components the user is not authorized for,
		// each with its task's INTERNAL_NAME.
		final String SQL = "select * from ( select * from ( select uidef.*,uitask.task_id from ui_component uidef, ui_component_task uitask where uitask.UI_COMPONENT_ID(+)=uidef.UI_COMPONENT_ID) where task_id is not null start with ID=? connect by prior id=parent_id) ui, (select t.* from task t where not exists( select inner_task.TASK_ID from user_access_prof uap, user_prof up, access_prof_task apt, access_prof ap , task inner_task where ap.access_prof_id=uap.access_prof_id and uap.user_prof_id=up.user_prof_id and apt.access_prof_id=ap.access_prof_id and apt.task_id=inner_task.TASK_ID and up.user_name=? and inner_task.TASK_ID=t.TASK_ID and inner_task.APP_ID=10206) and t.app_id=10206 ) task where ui.task_id=task.task_id ";
		PreparedStatementCreator statementCreator = new PreparedStatementCreator(){
			public PreparedStatement createPreparedStatement(Connection connection) throws SQLException{
				PreparedStatement ps = connection.prepareStatement(SQL, new String[0]);
				// Bind order follows the placeholders: the context is the starting component ID,
				// and the user name feeds the not-exists check.
				ps.setString(1,context);
				ps.setString(2,username);
				return ps;
			}
		};
		try{
			// Each row becomes an AuthzAction built from the component's ID, parent, type and
			// NOT_IN_PRIVILEGE_ACTION, plus the task's internal name. Any failure is logged and
			// rethrown as an IllegalStateException.
			authorizedActions = getJdbcTemplate().query(statementCreator,new RowMapper(){
				public Object mapRow(ResultSet rs,int line)throws SQLException{
					AuthzAction authzAction = new AuthzAction();
					authzAction.setComponentId(rs.getString("ID"));
					authzAction.setParentComponentId(rs.getString("PARENT_ID"));
					authzAction.setComponentType(rs.getString("TYPE"));
					authzAction.setPrivilegeName(rs.getString("INTERNAL_NAME"));
					authzAction.setNotInPrivilegeAction(rs.getString("NOT_IN_PRIVILEGE_ACTION"));
					return authzAction;
				}
			});
		}catch (Throwable throwable){
			logger.error("Error in Authorization", throwable);
			throw new IllegalStateException("Error in Authorization", throwable);
		}
		long total = System.currentTimeMillis()-start;
		System.out.println(total);
		
		return authorizedActions;
	}

	public List<String> getInAccessiblePrivileges(final String username,final Long carrierId){
		final String appId = "10206";
		// The array order must match the placeholders of IN_ACCESSIBLE_PRIVILEGES_SQL, and the app
		// id string is bound to both APP_ID comparisons.
		return getJdbcTemplate().queryForList(IN_ACCESSIBLE_PRIVILEGES_SQL,new Object[]{username,carrierId,username,appId,appId},String.class);
	}
	
	public JdbcTemplate getJdbcTemplate(){
		return jdbcTemplate;
	}
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate){
		this.jdbcTemplate=jdbcTemplate;
	}
}
