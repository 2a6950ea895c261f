/*
 * Passes UI component lookups through to an injected UIComponentDAO, forwarding only the arguments
 * each DAO query needs. The DAO must be set through setComponentDAO before any lookup runs.
 */
package com.evromex.gp.core.portal.component.manager;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.portal.component.dao.UIComponentDAO;
import com.evromex.gp.domain.UIComponent;

import java.util.List;

public class UIComponentManager {
	private UIComponentDAO componentDAO;

	/**
	 * The DAO takes the arguments in the other order: screen context first, then the user name
	 * read from the session context.
	 */
	public List<UIComponent> getUIComponents(SessionContext sessionContext, String screenContext) {
		return getComponentDAO().getUIComponents(screenContext, sessionContext.getUserName());
	}
	
	public List<UIComponent> getModules() {
		return getComponentDAO().getPortletsMetadata();
	}
	
	public List<UIComponent> getPortletMetadata(String portletName) {
		return getComponentDAO().getPortletMetadata(portletName);
	}
	
	public List<UIComponent> getPortletWindowMetadata(String portletWindowName) {
		return getComponentDAO().getPortletWindowMetadata(portletWindowName);
	}
	
	
	public UIComponentDAO getComponentDAO() {
		return componentDAO;
	}

	public void setComponentDAO(UIComponentDAO componentDAO) {
		this.componentDAO = componentDAO;
	}

}
