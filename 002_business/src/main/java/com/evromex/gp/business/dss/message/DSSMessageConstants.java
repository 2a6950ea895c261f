/*
 * Holds string constants for decision support messages: a shared prefix, two task result titles,
 * and one key for each search or fetch that can fail.
 */
package com.evromex.gp.business.dss.message;

public class DSSMessageConstants {
	/**
	 * Ends in an underscore, so a key appended directly reads, for example,
	 * EXCEPTION_DSS_STATION_SEARCH_FAILED.
	 */
	public static final String MESSAGE_PREFIX = "EXCEPTION_DSS_";
	public static final String TASK_SUCCESS_TITLE = "Success";
	public static final String TASK_ERROR_TITLE = "Error";
	public static final String DSS_CONTAINER_SEARCH_FAILED = "CONTAINER_SEARCH_FAILED";
	public static final String DSS_CONTAINER_DETAILS_FETCH_FAILED = "CONTAINER_DETAILS_FETCH_FAILED";
	public static final String DSS_PART_QUANTITY_FETCH_FAILED = "PART_QUANTITY_FETCH_FAILED";
	public static final String DSS_STATION_SEARCH_FAILED = "STATION_SEARCH_FAILED";
	public static final String DSS_PRODUCTFLOW_DETAILS_FETCH_FAILED = "PRODUCTFLOW_DETAILS_FETCH_FAILED";
	public static final String DSS_PRODUCT_EXCHANGE_DETAILS_FETCH_FAILED = "PRODUCT_EXCHANGE_DETAILS_FETCH_FAILED";
	public static final String DSS_PRODUCT_SUMMARY_DETAILS_FETCH_FAILED = "PRODUCT_SUMMARY_DETAILS_FETCH_FAILED";
	
}
