/*
 * Looks up Metadata for an entity class or one of its properties, and reads or checks entity ids.
 */
package com.evromex.gp.core.search.dao.helper;

import java.io.Serializable;

public interface MetadataUtil {
	public Serializable getId(Object entity);

	public boolean isId(Class<?> entityClass, String property);

	public Metadata get(Class<?> entityClass);

	public Metadata get(Class<?> entityClass, String property);
}
