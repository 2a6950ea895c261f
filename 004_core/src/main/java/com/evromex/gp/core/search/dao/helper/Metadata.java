/*
 * Describes a Java type for the search layer: what kind of value it is, its properties with their
 * values and types, and its id. getPropertyType returns another Metadata, so a property path can
 * be followed one step at a time.
 */
package com.evromex.gp.core.search.dao.helper;

import java.io.Serializable;

public interface Metadata {

	public boolean isEntity();
	public boolean isEmeddable();
	public boolean isCollection();
	public boolean isString();
	public boolean isNumeric();
	public Class<?> getJavaClass();

	// fields related methods
	public String[] getProperties();
	public Object getPropertyValue(final Object entity, final String property);
	public Metadata getPropertyType(final String property);

	// id related methods
	public String getIdProperty();
	public Metadata getIdType();
	public Serializable getIdValue(Object entity);

	public Class<?> getCollectionClass();
}
