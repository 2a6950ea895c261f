/*
 * Implements PortalService by forwarding each call to an injected UIComponentManager, which must
 * be set through setComponentManager before use. getPortlets maps to the manager's getModules, and
 * the screen context argument of getPortletWindowMetadata is passed on as the portlet window name.
 */
package com.evromex.gp.core.portal.service;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.portal.component.manager.UIComponentManager;
import com.evromex.gp.domain.UIComponent;

import java.util.List;

public class PortalServiceImpl implements PortalService {
	 
	private UIComponentManager componentManager;
	

	public List<UIComponent> getPortlets(SessionContext sessionContext) {
		return getComponentManager().getModules();
	}
	
	
	public List<UIComponent> getPortletMetadata(SessionContext sessionContext, String portletName) {
		return getComponentManager().getPortletMetadata(portletName);
	}
	
	
	public List<UIComponent> getPortletWindowMetadata(SessionContext sessionContext, String screenContext) {
		return getComponentManager().getPortletWindowMetadata(screenContext);
	}
	
	public UIComponentManager getComponentManager() {
		return componentManager;
	}

	public void setComponentManager(UIComponentManager componentManager) {
		this.componentManager = componentManager;
	}

}
