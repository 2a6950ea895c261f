/*
 * Holds the note type codes and the table and column names that note lookups are keyed on.
 */
package com.evromex.gp.business.noteslibrary.util;

/**
 * The constants used by the Notes Library business service
 */
public class NotesLibraryConstants {

	/**
	 * The note type codes are upper-case words with no separators.
	 */
	public static final String NOTE_TYPE_CONTAINER_VRSN_NOTE = "CONTAINERVRSNNOTE";
	public static final String NOTE_TYPE_GALLEY_NOTE = "GALLEYNOTE";
	public static final String NOTE_TYPE_STOWAGEBAY_NOTE = "STOWAGEBAYNOTE";
	public static final String NOTE_TYPE_MODULE_NOTE = "MODULENOTE";
	public static final String NOTE_TYPE_PRODUCT_VRSN_NOTE = "PRODUCTVRSNNOTE";
	public static final String NOTE_TYPE_PART_VRSN_NOTE = "PARTVRSNNOTE";
	public static final String NOTE_TYPE_CONCEPT_NOTE = "CONCEPTNOTE";
	/**
	 * These values use TABLE.COLUMN form, as the tableDotColumn parameter of findEntityNote
	 * describes.
	 */
	public static final String TABLE_DOT_COL_PRODUCT_VRSN_NOTE = "PRODUCT_VRSN.HAS_PRODUCT_NOTES";
	/**
	 * Product and container versions each have two columns, one for their own notes and one for
	 * change notes.
	 */
	public static final String TABLE_DOT_COL_PRODUCT_VRSN_CHANGE_NOTE = "PRODUCT_VRSN.HAS_CHANGE_NOTES";
	public static final String TABLE_DOT_COL_CONTAINER_VRSN_NOTE = "CONTAINER_VRSN.HAS_CONTAINER_NOTES";
	public static final String TABLE_DOT_COL_CONTAINER_VRSN_CHANGE_NOTE = "CONTAINER_VRSN.HAS_CHANGE_NOTES";
	public static final String TABLE_DOT_COL_PART_VRSN_NOTE = "PART_VRSN.HAS_PART_NOTES";
	public static final String TABLE_DOT_COL_CONCEPT_NOTE = "CONCEPT.HAS_CONCEPT_NOTES";
	/**
	 * These last three hold only a table name, with no column part.
	 */
	public static final String TABLE_DOT_COL_MODULE_NOTE = "MODULE";
	public static final String TABLE_DOT_COL_GALLEY_NOTE = "GALLEY";
	public static final String TABLE_DOT_COL_STOWAGEBAY_NOTE = "STOWAGE_BAY";
}
