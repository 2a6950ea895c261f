/*
 * Nodes form a tree of aliased properties: addChild links each child back to its parent, and
 * getFullPath climbs those links to build a dotted path.
 */
package com.evromex.gp.core.search;

import java.util.ArrayList;
import java.util.List;

public final class AliasNode
{
	public String property;

	public String alias;

	public AliasNode parent;

	public List<AliasNode> children = new ArrayList<AliasNode>();

	public boolean fetch;

	public AliasNode(String property, String alias)
	{
		this.property = property;
		this.alias = alias;
	}

	public void addChild(AliasNode node)
	{
		children.add(node);
		node.parent = this;
	}

	/**
	 * The root yields ROOT_PATH, so b under a under root gives "a.b".
	 */
	public String getFullPath()
	{
		if (parent == null)
		{
			return SearchContext.ROOT_PATH;
		}
		if (parent.parent == null)
		{
			return property;
		}
		return parent.getFullPath() + "." + property;
	}
}
