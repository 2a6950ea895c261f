/*
 * Holds one note type as a code, a name, a description, an effDate/endDate pair and two raw Set
 * collections, noteEntities and noteDictionaries. Values are stored and returned through plain
 * accessors with no logic of their own.
 */
package com.evromex.gp.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class NoteType extends GenericDomainObject {

	private String noteTypeCode;
	private String noteTypeName;	
	private String noteTypeDesc;
	private Date effDate;
	private Date endDate;
	/**
	 * Both sets start as empty HashSets, so an object built with the no-argument constructor
	 * returns a usable empty set from these getters until a setter or the three-argument
	 * constructor replaces it.
	 */
	private Set noteEntities = new HashSet(0);
	private Set noteDictionaries = new HashSet(0);

	public NoteType() {
	}

	/**
	 * Stores the given sets themselves, not copies, so they replace the empty defaults; a null
	 * argument leaves that field null, and code, name and both dates stay null.
	 */
	public NoteType(String noteTypeDesc, Set noteEntities,
			Set noteDictionaries) {
		this.noteTypeDesc = noteTypeDesc;
		this.noteEntities = noteEntities;
		this.noteDictionaries = noteDictionaries;
	}

	public String getNoteTypeDesc() {
		return noteTypeDesc;
	}

	public void setNoteTypeDesc(String noteTypeDesc) {
		this.noteTypeDesc = noteTypeDesc;
	}

	/**
	 * Returns the stored set itself, so a caller that adds to it changes this object's contents
	 * directly.
	 */
	public Set getNoteEntities() {
		return noteEntities;
	}

	public void setNoteEntities(Set noteEntities) {
		this.noteEntities = noteEntities;
	}

	public Set getNoteDictionaries() {
		return noteDictionaries;
	}

	public void setNoteDictionaries(Set noteDictionaries) {
		this.noteDictionaries = noteDictionaries;
	}

	public String getNoteTypeCode() {
		return noteTypeCode;
	}

	public void setNoteTypeCode(String noteTypeCode) {
		this.noteTypeCode = noteTypeCode;
	}

	public String getNoteTypeName() {
		return noteTypeName;
	}

	public void setNoteTypeName(String noteTypeName) {
		this.noteTypeName = noteTypeName;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getEndDate() {
		return endDate;
	}

}
