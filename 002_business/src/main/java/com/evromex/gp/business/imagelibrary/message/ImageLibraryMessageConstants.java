/*
 * String keys for the image library's error and success messages; ImageLibraryServiceImpl uses
 * IMAGE_LIBRARY_INVALID_IMAGE_OBJECT when a part is null or cannot be reloaded.
 */
package com.evromex.gp.business.imagelibrary.message;

public class ImageLibraryMessageConstants {

	/**
	 * The error keys omit this prefix, so prefixing IMAGE_DELETE_FAILED gives
	 * EXCEPTION_IMAGE_LIBRARY_IMAGE_DELETE_FAILED, while the success and partial-delete keys
	 * already start with it.
	 */
	public static final String MESSAGE_PREFIX = "EXCEPTION_IMAGE_LIBRARY_";

	
	/*
	 * ERROR MESSAGES
	 */
	public static final String IMAGE_LIBRARY_ALREADY_EXIST = "IMAGE_ALREADY_EXISTS";
	public static final String IMAGE_LIBRARY_INVALID_IMAGE_OBJECT = "INVALID_IMAGE_OBJECT";
	public static final String IMAGE_LIBRARY_DELETE_FAILED = "IMAGE_DELETE_FAILED";
	public static final String IMAGE_LIBRARY_INSERT_FAILED = "IMAGE_INSERT_FAILED";
	public static final String IMAGE_LIBRARY_UPDATE_FAILED = "IMAGE_UPDATE_FAILED";
	public static final String IMAGE_LIBRARY_FETCH_FAILED = "IMAGE_FETCH_FAILED";


	/*
	 * SUCCESSMESSAGES
	 */

	public static final String IMAGE_LIBRARY_SUCCESS_TITLE = "Success";
	public static final String IMAGE_LIBRARY_INSERT_SUCCESSMESSAGE = "EXCEPTION_IMAGE_LIBRARY_INSERT_SUCCESS_MESSAGE";
	public static final String IMAGE_LIBRARY_DELETE_SUCCESSMESSAGE = "EXCEPTION_IMAGE_LIBRARY_DELETE_SUCCESS_MESSAGE";
	public static final String IMAGE_LIBRARY_UPDATE_SUCCESSMESSAGE = "EXCEPTION_IMAGE_LIBRARY_UPDATE_SUCCESS_MESSAGE";
	public static final String IMAGE_LIBRARY_DELETE_PARTIAL = "EXCEPTION_IMAGE_LIBRARY_DELETED_PARTIAL";
	/**
	 * Like the error keys, this one lacks MESSAGE_PREFIX.
	 */
	public static final String IMAGE_LIBRARY_ALREADY_ASSOCIATED_TO_CONTAINER = "IMAGE_ALREADY_ASSOCIATED_TO_CONTAINER";


}
