/*
 * Entity type and image type names held as compile-time string constants, so their values are
 * copied into any class that uses them.
 */
package com.evromex.gp.business.common.util;

public class GPConstants {
	public static final String	ENTITY_TYPE_CONTAINER_VRSN					= "ContainerVrsn";
	public static final String	ENTITY_TYPE_PART_VRSN						= "PartVrsn";
	public static final String	PART_IMAGE_TYPE								= "PART";

	public static final String	ENTITY_TYPE_STOWAGEBAY						= "StowageBay";
}
