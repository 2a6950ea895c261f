package com.evromex.gp.business.noteslibrary.vo;

import com.evromex.gp.domain.NoteDictionary;
import com.evromex.gp.domain.NoteType;

import java.util.List;

/**
 * Carries a note dictionary with its list of note types; both stay null until set, and the list is
 * held as passed, not copied.
 */
public class NoteDictionaryDetailVO {

	private NoteDictionary noteDictionary;
	private List<NoteType> noteTypeList;

	/**
	 * @param noteDictionary
	 *            the noteDictionary to set
	 */
	public void setNoteDictionary(NoteDictionary noteDictionary) {
		this.noteDictionary = noteDictionary;
	}

	/**
	 * @return the noteDictionary
	 */
	public NoteDictionary getNoteDictionary() {
		return noteDictionary;
	}

	/**
	 * @param noteTypeList
	 *            the noteTypeList to set
	 */
	public void setNoteTypeList(List<NoteType> noteTypeList) {
		this.noteTypeList = noteTypeList;
	}

	/**
	 * @return the noteTypeList
	 */
	public List<NoteType> getNoteTypeList() {
		return noteTypeList;
	}
}
