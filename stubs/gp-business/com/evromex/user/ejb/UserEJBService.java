package com.evromex.user.ejb;

import java.util.List;

import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate3.HibernateTemplate;

import com.evromex.framework.exception.ApplicationException;
import com.evromex.model.security.UserProfile;

/**
 * Stand-in for the remote user service (user EJB) of the platform's user management system. It
 * answers from this program's own user profiles through the session factory.
 */
public class UserEJBService {

	private SessionFactory sessionFactory;

	/**
	 * The profile of the signed-in user, with the user's station.
	 */
	public UserProfile getUserProfile(String userName) throws ApplicationException {
		try {
			List<?> profiles = new HibernateTemplate(sessionFactory).find("from UserProfile where username = ?", userName);
			if (profiles.isEmpty()) {
				throw new ApplicationException("No user profile for " + userName);
			}
			return (UserProfile) profiles.get(0);
		} catch (RuntimeException e) {
			throw new ApplicationException("Reading the user profile of " + userName + " failed", e);
		}
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}
}
