/*
 * Holds shared string keys grouped by a LOADER, DESIGNER, FILTER, PUBLISHER or CATERERPORTAL
 * prefix, plus two lower camel-case names and one null-valued constant. Every prefixed key's value
 * is the same text as its constant name, so a value seen at run time can be traced straight back
 * to the constant that produced it.
 */
package com.evromex.gp.business.common.util;

/**
 * Fields declared in an interface are implicitly public, static and final, and a class that
 * implements this interface can use the keys without the TreeTypes prefix.
 */
public interface TreeTypes {
	/**
	 * These are compile-time constants, so javac copies their text into each class that uses them,
	 * and a changed value takes effect only after those classes are recompiled. Because they are
	 * constants, they also work as case labels in a switch on a String.
	 */
	public static final String LOADER_AIRCRAFT_FAMILY="LOADER_AIRCRAFT_FAMILY";
	public static final String LOADER_AIRCRAFT_TYPE="LOADER_AIRCRAFT_TYPE";
	public static final String LOADER_AIRCRAFT_LAYOUT="LOADER_AIRCRAFT_LAYOUT";
	public static final String LOADER_PRODUCTS="LOADER_PRODUCTS";
	public static final String LOADER_MODULES="LOADER_MODULES";
	public static final String LOADER_STATIC_PRODUCTS="LOADER_STATIC_PRODUCTS";
	public static final String LOADER_STATIC_MODULES="LOADER_STATIC_MODULES";
	public static final String LOADER_STATIC_SDL_PRODUCTS="LOADER_STATIC_SDL_PRODUCTS";
	public static final String LOADER_STATIC_SERVICE_MODULES="LOADER_STATIC_SERVICE_MODULES";
	public static final String LOADER_SDL_PRODUCTS="LOADER_SDL_PRODUCTS";
	public static final String LOADER_SERVICE_MODULES="LOADER_SERVICE_MODULES";
	public static final String LOADER_GALLEYS_UNDER_PRODUCT="LOADER_GALLEYS_UNDER_PRODUCT";
	public static final String LOADER_GALLEYS_UNDER_MODULES="LOADER_GALLEYS_UNDER_MODULES";
	public static final String LOADER_STOWAGE_BAY_UNDER_PRODUCTS="LOADER_STOWAGE_BAY_UNDER_PRODUCTS";	
	public static final String LOADER_STOWAGE_BAY_UNDER_MODULES="LOADER_STOWAGE_BAY_UNDER_MODULES";
	public static final String LOADER_PRODUCT_LIBRARY="LOADER_PRODUCT_LIBRARY";
	public static final String LOADER_CONTAINERS_UNDER_MODULES="LOADER_CONTAINERS_UNDER_MODULES";
	public static final String LOADER_SUB_CONTAINERS_UNDER_MODULES="LOADER_SUB_CONTAINERS_UNDER_MODULES";
	public static final String LOADER_PARTS_UNDER_MODULES="LOADER_PARTS_UNDER_MODULES";
	public static final String LOADER_SUB_CONTAINERS_AND_PARTS_UNDER_MODULE="LOADER_SUB_CONTAINERS_AND_PARTS_UNDER_MODULE";
	public static final String LOADER_SDL_PRODUCT_LIBRARY="LOADER_SDL_PRODUCT_LIBRARY";
	public static final String LOADER_SDL_STATIC_MODULES="LOADER_SDL_STATIC_MODULES";
	public static final String LOADER_GALLEYS_UNDER_SERVICE_MODULES="LOADER_GALLEYS_UNDER_SERVICE_MODULES";
	
	/**
	 * Values must stay distinct across the whole interface: two keys with the same text cannot be
	 * told apart by equals, and a switch with duplicate case labels does not compile.
	 */
	public static final String DESIGNER_CONTAINER_TYPE="DESIGNER_CONTAINER_TYPE";	
	public static final String DESIGNER_CT_STATIC_PARTS="DESIGNER_CT_STATIC_PARTS";
	public static final String DESIGNER_CT_STATIC_SLOTS="DESIGNER_CT_STATIC_SLOTS";
	public static final String DESIGNER_CT_STATIC_CONTAINERS="DESIGNER_CT_STATIC_CONTAINERS";
	public static final String DESIGNER_CT_PARTS="DESIGNER_CT_PARTS";
	public static final String DESIGNER_CT_SLOTS="DESIGNER_CT_SLOTS";
	public static final String DESIGNER_CT_SLOT_RULES="DESIGNER_CT_SLOT_RULES";	
	public static final String DESIGNER_CT_CONTAINERS="DESIGNER_CT_CONTAINERS";
	public static final String DESIGNER_CT_BASE_PARTS="DESIGNER_CT_BASE_PARTS";
	
	public static final String DESIGNER_BAY_TYPE="DESIGNER_BAY_TYPE";
	public static final String DESIGNER_BT_RULES="DESIGNER_BT_RULES";
	public static final String DESIGNER_AIRCRAFT_FAMILY="DESIGNER_AIRCRAFT_FAMILY";
	public static final String DESIGNER_AIRCRAFT_TYPE="DESIGNER_AIRCRAFT_TYPE";
	public static final String DESIGNER_AIRCRAFT_LAYOUT="DESIGNER_AIRCRAFT_LAYOUT";
	public static final String DESIGNER_GALLEY="DESIGNER_GALLEY";	
	public static final String DESIGNER_STOWAGES="DESIGNER_STOWAGES";
	public static final String DESIGNER_CONTAINER_TYPES="DESIGNER_CONTAINER_TYPES";	
	public static final String DESIGNER_DRAG_PARTS="DESIGNER_DRAG_PARTS";
	
	/**
	 * This group holds a single key, and it follows the same rule that the value equals the
	 * constant name.
	 */
	public static final String FILTER_CONTAINERTYPES="FILTER_CONTAINERTYPES";
	
	/**
	 * CATERER_PORTAL_MANUAL sits with the PUBLISHER keys but has no PUBLISHER prefix, so code that
	 * selects keys by prefix would not pick it up with this group.
	 */
	public static final String PUBLISHER_CONTAINER_MANUAL="PUBLISHER_CONTAINER_MANUAL";
	public static final String PUBLISHER_PRODUCT_MANUAL="PUBLISHER_PRODUCT_MANUAL";
	public static final String PUBLISHER_TASK_MANUAL="PUBLISHER_TASK_MANUAL";
	public static final String CATERER_PORTAL_MANUAL="CATERER_PORTAL_MANUAL";
	public static final String PUBLISHER_HTML_TEMPLATES="PUBLISHER_HTML_TEMPLATES";
	
	/**
	 * These three LOADER keys come after the other groups but follow the same rule as the LOADER
	 * keys above, and they are still compile-time constants.
	 */
	public static final String LOADER_CONTAINERS_UNDER_PRODUCTS="LOADER_CONTAINERS_UNDER_PRODUCTS";
	public static final String LOADER_PARTS_UNDER_PRODUCTS="LOADER_PARTS_UNDER_PRODUCTS";
	public static final String LOADER_SUB_CONTAINERS_UNDER_PRODUCTS="LOADER_SUB_CONTAINERS_UNDER_PRODUCTS";
	
	public static final String CATERERPORTAL_LABEL_TEMPLATE_TREE="CATERERPORTAL_LABEL_TEMPLATE_TREE";
	public static final String CATERERPORTAL_LABEL_TEMPLATE_ASSOCIATED_CONTAINER="CATERERPORTAL_LABEL_TEMPLATE_ASSOCIATED_CONTAINER";
	
	public static final String CATERERPORTAL_CATERING_STATIONS_TREE="CATERERPORTAL_CATERING_STATIONS_TREE";
	
	/**
	 * Unlike the prefixed keys, these two values are lower camel-case text that differs from the
	 * constant names, so searching for the constant's spelling will not find the value.
	 */
	public static final String MODULE_CODE = "moduleCode";
	public static final String  MODULE_NAME = "moduleName";
	
	/**
	 * A null initializer is not a compile-time constant expression. The field is read at run time
	 * instead of being inlined, it cannot be a switch case label, and calling equals on it throws
	 * NullPointerException, so compare it with == or pass it as an argument.
	 */
	public static final String MODULE_CODE_SETING_NULL=null;	
}
