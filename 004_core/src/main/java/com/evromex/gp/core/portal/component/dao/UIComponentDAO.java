package com.evromex.gp.core.portal.component.dao;

import com.evromex.gp.domain.UIComponent;

import java.util.List;

/**
 * The UI components (screens, portlets, portlet windows and their controls), kept as a tree by
 * component id and parent id.
 */
public interface UIComponentDAO {

	/**
	 * The components of the screen (the screen and its children) tied to a task the user is not
	 * granted.
	 */
	List<UIComponent> getUIComponents(String screenContext, String userName);

	List<UIComponent> getPortletsMetadata();

	/**
	 * The portlet and its children.
	 */
	List<UIComponent> getPortletMetadata(String portletName);

	/**
	 * The portlet window and its children.
	 */
	List<UIComponent> getPortletWindowMetadata(String portletWindowName);
}
