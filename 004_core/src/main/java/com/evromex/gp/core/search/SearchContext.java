/*
 * Holds the state for one query: the root class, a map from dotted path to AliasNode seeded with
 * the root under ROOT_PATH, the shared parameter list, and counters for the next alias and
 * subquery numbers.
 */
package com.evromex.gp.core.search;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SearchContext
{
	public static final String ROOT_PATH = "";

	private Class<?> rootClass;
	
	public void setRootClass(Class<?> rootClass) {
		this.rootClass = rootClass;
	}
	
	public Class<?> getRootClass() {
		return rootClass;
	}
	
	public Map<String, AliasNode> aliases = new HashMap<String, AliasNode>();
	public List<Object> paramList;
	public int nextAliasNum = 1;
	public int nextSubqueryNum = 1;

	public SearchContext()
	{

	}

	public SearchContext(Class<?> rootClass, String rootAlias, List<Object> paramList)
	{
		this.rootClass = rootClass;
		setRootAlias(rootAlias);
		this.paramList = paramList;
	}

	public void setRootAlias(String rootAlias)
	{
		aliases.put(ROOT_PATH, new AliasNode(ROOT_PATH, rootAlias));
	}

	/**
	 * Throws NullPointerException when no root alias was set, as after the no-argument
	 * constructor.
	 */
	public String getRootAlias()
	{
		return aliases.get(ROOT_PATH).alias;
	}
}
