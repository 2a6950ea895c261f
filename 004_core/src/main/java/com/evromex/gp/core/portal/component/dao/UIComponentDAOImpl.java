/*
 * Reads UI component rows through the Hibernate session inherited from the generic DAO. It uses
 * native SQL for the per-user screen lookup and HQL for the portlet list and the component trees.
 * Each method builds a new query and returns its list as is, with no caching or state kept between
 * calls.
 */
package com.evromex.gp.core.portal.component.dao;

import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.UIComponent;

import java.util.List;

public class UIComponentDAOImpl extends GenericHibernateDAOImpl<UIComponent, Long> implements UIComponentDAO {

	private static final String PORTLET = "PORTLET";

	/**
	 * Covers one level only: the named component and its direct children, not their children,
	 * ordered by id.
	 */
	private static final String COMPONENT_TREE_HQL = "from UIComponent c where c.componentId = :id or c.parentId = :id order by c.id";

	/**
	 * Tasks of the application (10206) that none of the user's access profiles grants.
	 */
	private static final String UI_COMPONENTS_SQL = "select {c.*} from UI_COMPONENT c where (c.ID = :screen or c.PARENT_ID = :screen)"
			+ " and exists (select 1 from UI_COMPONENT_TASK uct, TASK t where uct.UI_COMPONENT_ID = c.UI_COMPONENT_ID"
			+ " and t.TASK_ID = uct.TASK_ID and t.APP_ID = 10206 and t.TASK_ID not in (select apt.TASK_ID"
			+ " from USER_PROF up, USER_ACCESS_PROF uap, ACCESS_PROF_TASK apt where uap.USER_PROF_ID = up.USER_PROF_ID"
			+ " and apt.ACCESS_PROF_ID = uap.ACCESS_PROF_ID and upper(up.USER_NAME) = upper(:userName)))"
			+ " order by c.UI_COMPONENT_ID";

	@SuppressWarnings("unchecked")
	public List<UIComponent> getUIComponents(String screenContext, String userName) {
		// The {c.*} placeholder and the addEntity alias c make Hibernate map the selected columns
		// onto UIComponent. The user name match ignores case.
		return getSession().createSQLQuery(UI_COMPONENTS_SQL).addEntity("c", UIComponent.class)
				.setString("screen", screenContext).setString("userName", userName).list();
	}

	@SuppressWarnings("unchecked")
	public List<UIComponent> getPortletsMetadata() {
		return getSession().createQuery("from UIComponent c where c.type = :type order by c.id")
				.setString("type", PORTLET).list();
	}

	@SuppressWarnings("unchecked")
	public List<UIComponent> getPortletMetadata(String portletName) {
		return getSession().createQuery(COMPONENT_TREE_HQL).setString("id", portletName).list();
	}

	@SuppressWarnings("unchecked")
	public List<UIComponent> getPortletWindowMetadata(String portletWindowName) {
		// Runs the same query as getPortletMetadata, so a window name is looked up the same way as
		// a portlet name.
		return getSession().createQuery(COMPONENT_TREE_HQL).setString("id", portletWindowName).list();
	}
}
