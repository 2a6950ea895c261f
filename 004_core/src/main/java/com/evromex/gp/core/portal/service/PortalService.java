/*
 * Service contract for reading portlet and portlet window metadata as UIComponent lists, with each
 * call taking the caller's session context.
 */
package com.evromex.gp.core.portal.service;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.UIComponent;

import java.util.List;

public interface PortalService {
	List<UIComponent> getPortlets(SessionContext sessionContext);
	List<UIComponent> getPortletMetadata(SessionContext sessionContext, String portletName);
	List<UIComponent> getPortletWindowMetadata(SessionContext sessionContext, String screenContext);

}
