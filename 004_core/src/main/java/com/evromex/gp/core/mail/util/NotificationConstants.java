/*
 * Holds string keys for notification kinds: creation and status changes of containers and product
 * versions, product version builds, flight import, and the two SSIM processing stages. The five
 * TASMAN entries name role combinations of requestor, processor, approver and team. Their values
 * drop the _CONFIG suffix of the constant names, so match on the value, not the constant name.
 */
package com.evromex.gp.core.mail.util;

public class NotificationConstants {
	public static final String CONTAINER_CREATION_SUCCESS = "CONTAINER_CREATION_SUCCESS";
	public static final String CONTAINER_STATUS_CHANGED = "CONTAINER_STATUS_CHANGED";
	public static final String PRODUCT_VERSION_CREATION_SUCCESS = "PRODUCT_VERSION_CREATION_SUCCESS";
	public static final String PRODUCT_VERSION_STATUS_CHANGED = "PRODUCT_VERSION_STATUS_CHANGED";
	public static final String PRODUCT_VERSION_BUILD = "PRODUCT_VERSION_BUILD";
	public static final String  TASMAN_PROCESSOR_CONFIG="TASMAN_PROCESSOR";
	public static final String TASMAN_REQUESTOR_APPROVER_CONFIG="TASMAN_REQUESTOR_APPROVER";
	public static final String  TASMAN_REQUESTOR_PROCESSOR_APPROVER_CONFIG="TASMAN_REQUESTOR_PROCESSOR_APPROVER";
	public static final String  TASMAN_REQUESTOR_PROCESSOR_CONFIG="TASMAN_REQUESTOR_PROCESSOR";
	public static final String  TASMAN_REQUESTOR_TEAM_CONFIG="TASMAN_REQUESTOR_TEAM";
	
	public static final String  FLIGHT_IMPORT="FLIGHT_IMPORT";
	public static final String  SSIM_PROCESS="SSIM_PROCESS";
	public static final String  SSIM_PRE_PROCESS="SSIM_PRE_PROCESS";
	
}
