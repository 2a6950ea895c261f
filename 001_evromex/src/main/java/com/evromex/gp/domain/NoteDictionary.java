/*
 * Keeps one note's code, name, tag, note type and effective and end dates, together with its body
 * in two forms: a byte array and a plain-text string. The two forms are separate fields, and
 * nothing here derives one from the other, so a caller updating the text must update both if both
 * are read. Values are stored without checks.
 */
package com.evromex.gp.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

/**
 * Use this class to store a note's string value and other data associated with it.
 */

public class NoteDictionary extends GenericDomainObject implements Serializable {

    private String noteDictionaryCode;
    private String noteDictionaryName;
    /**
     * Held by reference: the setter stores the caller's array and the getter returns that same
     * array, so later writes to it change the note.
     */
    private byte[] noteDictionaryText;
    private String noteDictionaryPlainText;
    private String noteTag;
    private NoteType noteType;
    private Date effDate;
    private Date endDate;

    // Constructors

    /** default constructor */
    public NoteDictionary() {
    }

    /** minimal constructor */
    public NoteDictionary(String noteDictionaryCode,
                          String noteDictionaryText, Long noteTypeId,
                          Date effDate, Date createdDate, Date updatedDate,
                          String createdByUserName, String updatedByUserName,
                          Long carrierId, Long versionId) {
        // Sets only the code and effective date. Name, both text fields, tag, note type and end
        // date remain null until their setters run.
        this.noteDictionaryCode = noteDictionaryCode;
        this.effDate = effDate;
    }

    /** full constructor */
    public NoteDictionary(String noteDictionaryCode,
                          String noteDictionaryText, Long noteTypeId,
                          Date effDate, Date endDate, Date createdDate,
                          Date updatedDate, String createdByUserName,
                          String updatedByUserName, Long carrierId,
                          Long versionId, Set noteEntityTokens) {
        // Sets code, effective date and end date; all other fields remain null.
        this.noteDictionaryCode = noteDictionaryCode;
        
        this.effDate = effDate;
        this.endDate = endDate;
    }
    
    public String getNoteDictionaryCode() {
        return this.noteDictionaryCode;
    }

    public void setNoteDictionaryCode(String noteDictionaryCode) {
        this.noteDictionaryCode = noteDictionaryCode;
    }
    
    public void setNoteDictionaryText(byte[] noteDictionaryText) {
        this.noteDictionaryText = noteDictionaryText;
    }

    public byte[] getNoteDictionaryText() {
        return this.noteDictionaryText;
    }

    public Date getEffDate() {
        return this.effDate;
    }

    public void setEffDate(Date effDate) {
        this.effDate = effDate;
    }

    /**
     * No check keeps endDate after effDate, and null is accepted for either.
     */
    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
    
    public void setNoteType(NoteType noteType) {
        this.noteType = noteType;
    }

    public NoteType getNoteType() {
        return this.noteType;
    }

    public String getNoteDictionaryName() {
		return this.noteDictionaryName;
	}

	public void setNoteDictionaryName(String noteDictionaryName) {
		this.noteDictionaryName = noteDictionaryName;
	}

	public String getNoteDictionaryPlainText() {
		return this.noteDictionaryPlainText;
	}

	public void setNoteDictionaryPlainText(String noteDictionaryPlainText) {
		this.noteDictionaryPlainText = noteDictionaryPlainText;
	}

	public String getNoteTag() {
		return this.noteTag;
	}

	public void setNoteTag(String noteTag) {
		this.noteTag = noteTag;
	}

}
