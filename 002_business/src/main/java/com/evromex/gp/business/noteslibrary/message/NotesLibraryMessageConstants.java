/*
 * Holds the string keys that the notes library uses for its messages, for note dictionaries and
 * note entities alike. Failure codes are plain names. Success and partial-delete keys are built by
 * putting MESSAGE_PREFIX in front of the name. All values are compile-time constants, so they can
 * be used wherever a constant expression is needed.
 */
package com.evromex.gp.business.noteslibrary.message;

/**
 * This class contains the exception Code for the Notes Library Business Service
 */
public class NotesLibraryMessageConstants {

	/**
	 * The message Prefix for Property file
	 */
	public static final String MESSAGE_PREFIX = "EXCEPTION_NOTES_LIBRARY_";

	/**
	 * The dictionary failure codes from here down to the fetch code hold just their own name,
	 * without MESSAGE_PREFIX.
	 */
	public static final String NOTES_DICTIONARY_INVALID_OBJECT = "NOTES_DICTIONARY_INVALID_OBJECT";

	public static final String NOTES_DICTIONARY_ALREADY_EXISTS = "NOTES_DICTIONARY_ALREADY_EXISTS";

	public static final String NOTES_DICTIONARY_INSERT_FAILED = "NOTES_DICTIONARY_INSERT_FAILED";

	public static final String NOTES_DICTIONARY_UPDATE_FAILED = "NOTES_DICTIONARY_UPDATE_FAILED";

	public static final String NOTES_DICTIONARY_DELETE_FAILED = "NOTES_DICTIONARY_DELETE_FAILED";

	public static final String NOTES_DICTIONARY_FETCH_FAILED = "NOTES_DICTIONARY_FETCH_FAILED";

	/**
	 * The entity failure codes match the dictionary set one for one: invalid object, already
	 * exists, insert, update, delete and fetch.
	 */
	public static final String NOTES_ENTITY_INVALID_OBJECT = "NOTES_ENTITY_INVALID_OBJECT";

	public static final String NOTES_ENTITY_ALREADY_EXISTS = "NOTES_ENTITY_ALREADY_EXISTS";

	public static final String NOTES_ENTITY_INSERT_FAILED = "NOTES_ENTITY_INSERT_FAILED";

	public static final String NOTES_ENTITY_UPDATE_FAILED = "NOTES_ENTITY_UPDATE_FAILED";

	public static final String NOTES_ENTITY_DELETE_FAILED = "NOTES_ENTITY_DELETE_FAILED";

	public static final String NOTES_ENTITY_FETCH_FAILED = "NOTES_ENTITY_FETCH_FAILED";
	
	/**
	 * Concatenating two constants still gives a constant, so this resolves to
	 * "EXCEPTION_NOTES_LIBRARY_NOTES_DICTIONARY_INSERT_SUCCESSFUL".
	 */
	public static final String NOTES_DICTIONARY_INSERT_SUCCESSFUL = 	MESSAGE_PREFIX + "NOTES_DICTIONARY_INSERT_SUCCESSFUL";
	
	/**
	 * A copy key exists only for dictionaries; the entity keys have no copy counterpart.
	 */
	public static final String NOTES_DICTIONARY_COPIED_SUCCESSFUL = 	MESSAGE_PREFIX + "NOTES_DICTIONARY_COPIED_SUCCESSFUL";
	
	public static final String NOTES_DICTIONARY_UPDATE_SUCCESSFUL = 	MESSAGE_PREFIX + "NOTES_DICTIONARY_UPDATE_SUCCESSFUL";
	
	public static final String NOTES_DICTIONARY_DELETE_SUCCESSFUL = 	MESSAGE_PREFIX + "NOTES_DICTIONARY_DELETE_SUCCESSFUL";
	
	/**
	 * Partial-delete keys exist for both dictionaries and entities, apart from their
	 * successful-delete keys.
	 */
	public static final String NOTES_DICTIONARY_DELETE_PARTIAL = 	MESSAGE_PREFIX + "NOTES_DICTIONARY_DELETE_PARTIAL";
	
	public static final String NOTES_ENTITY_INSERT_SUCCESSFUL = 	MESSAGE_PREFIX + "NOTES_ENTITY_INSERT_SUCCESSFUL";
	
	public static final String NOTES_ENTITY_UPDATE_SUCCESSFUL = 	MESSAGE_PREFIX + "NOTES_ENTITY_UPDATE_SUCCESSFUL";
	
	public static final String NOTES_ENTITY_DELETE_SUCCESSFUL = 	MESSAGE_PREFIX + "NOTES_ENTITY_DELETE_SUCCESSFUL";
	
	public static final String NOTES_ENTITY_DELETE_PARTIAL = 	MESSAGE_PREFIX + "NOTES_ENTITY_DELETE_PARTIAL";
}
