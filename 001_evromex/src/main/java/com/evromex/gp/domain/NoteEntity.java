/*
 * Ties a note to one field of some entity. The field is identified by a table-and-column string
 * and a key id, and the note carries a note type, a template and an expanded note stored as byte
 * arrays, plus a set of NoteEntityToken links. Nothing here parses the column string or builds the
 * expanded note from the template. Both arrays are stored and returned by reference.
 */
package com.evromex.gp.domain;

import java.util.HashSet;
import java.util.Set;

/**
 * This class is responsible for binding notes to the fields of arbitrary
 * entities. This class also binds the entity to the actual note binaries
 * stored inside the notedictionary entity.
 */

public class NoteEntity extends GenericDomainObject {

	private String tableDotColumn;
    private Long entityKeyId;
    private NoteType noteType;
    private byte[] noteTemplate;
    private byte[] expandedNote;
    private String noteEntityCode;
    /**
     * Starts empty; the full constructor and setNoteEntityTokens replace it with the given set,
     * which may be null.
     */
    private Set<NoteEntityToken> noteEntityTokens = new HashSet<NoteEntityToken>(0);

    // Constructors

    /** default constructor */
    public NoteEntity() {
    }

    /** minimal constructor */
    public NoteEntity(Long noteTypeId, String tableDotColumn,
                      Long entityKeyId, String noteTemplate, Long versionId) {
        // Sets only tableDotColumn and entityKeyId; note type and both byte arrays stay null.
        this.tableDotColumn = tableDotColumn;
        this.entityKeyId = entityKeyId;
    }

    /** full constructor */
    public NoteEntity(Long noteTypeId, String tableDotColumn, Long entityKeyId, String noteTemplate, Long versionId, Set<NoteEntityToken> noteEntityTokens) {
        this.tableDotColumn = tableDotColumn;
        this.entityKeyId = entityKeyId;
        this.noteEntityTokens = noteEntityTokens;
    }

    // Property accessors
    
    public String getTableDotColumn() {
        return this.tableDotColumn;
    }

    public void setTableDotColumn(String tableDotColumn) {
        this.tableDotColumn = tableDotColumn;
    }

    public Long getEntityKeyId() {
        return this.entityKeyId;
    }

    public void setEntityKeyId(Long entityKeyId) {
        this.entityKeyId = entityKeyId;
    }
    
    public NoteType getNoteType() {
        return this.noteType;
    }

    public void setNoteType(NoteType noteType) {
        this.noteType = noteType;
    }
    
    public void setNoteTemplate(byte[] noteTemplate) {
        this.noteTemplate = noteTemplate;
    }

    public byte[] getNoteTemplate() {
        return this.noteTemplate ;
    }

    public void setNoteEntityTokens(Set<NoteEntityToken> noteEntityTokens) {
        this.noteEntityTokens = noteEntityTokens;
    }

    /**
     * Returns the live set, so adding or removing a token through it changes this entity.
     */
    public Set<NoteEntityToken> getNoteEntityTokens() {
        return this.noteEntityTokens;
    }

    public String getNoteEntityCode() {
		return this.noteEntityCode;
	}

	public void setExpandedNote(byte[] expandedNote) {
		this.expandedNote = expandedNote;	
	}

	public byte[] getExpandedNote() {
		return this.expandedNote;
	}

}
