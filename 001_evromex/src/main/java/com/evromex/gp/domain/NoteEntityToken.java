package com.evromex.gp.domain;

/**
 * This class is responsible for binding a note to the NoteEntity and its 
 * tokens. This class also gets a very important attribute named 'carrierId'. 
 * Note that the note belongs to a carrier and so are the tokens inside the 
 * NoteEntity.
 */

public class NoteEntityToken extends GenericDomainObject {

    private NoteDictionary noteDictionary;
    private NoteEntity noteEntity;

    // Constructors

    /** default constructor */
    public NoteEntityToken() {
    }

    /** full constructor */
    public NoteEntityToken(NoteDictionary noteDictionary, NoteEntity noteEntity) {
        this.noteDictionary = noteDictionary;
        this.noteEntity = noteEntity;
    }

    // Property accessors
    public NoteDictionary getNoteDictionary() {
        return this.noteDictionary;
    }

    public void setNoteDictionary(NoteDictionary noteDictionary) {
        this.noteDictionary = noteDictionary;
    }

    public NoteEntity getNoteEntity() {
        return this.noteEntity;
    }

    public void setNoteEntity(NoteEntity noteEntity) {
        this.noteEntity = noteEntity;
    }
    
    /**
     * carrierId is not declared in this class, so these accessors read and write the inherited
     * field directly.
     */
    public Long getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(Long carrierId) {
        this.carrierId = carrierId;
    }
    
    /**
     * Each of the three checks compares the ids and the carrier. A missing value matches only a
     * missing value, so two tokens with no ids and no carrier are equal.
     */
    public boolean equals(Object other) {
        if ( (this == other) ) return true;
        if ( !(other instanceof NoteEntityToken) ) return false;
        NoteEntityToken that = (NoteEntityToken) other;
        
        if ( !sameValue( null != this.getNoteEntity() ? this.getNoteEntity().getId() : null,
                null != that.getNoteEntity() ? that.getNoteEntity().getId() : null ) ) return false;
        if ( !sameValue( null != this.getNoteDictionary() ? this.getNoteDictionary().getId() : null,
                null != that.getNoteDictionary() ? that.getNoteDictionary().getId() : null ) ) return false;
        if ( !sameValue( this.getCarrierId(), that.getCarrierId() ) ) return false;

        return true;
    }
   
    /**
     * Missing ids and a missing carrier are skipped. With no values the result is 11. A small Long
     * hashes to its own value, so dictionary id 5 and entity id 7 give 111*11+5 = 1226, then
     * 111*1226+7 = 136093.
     */
    public int hashCode() {
        int result = 11;
        if ( null != this.getNoteDictionary() &&  null != this.getNoteDictionary().getId() )
        result = 111 * result + getNoteDictionary().getId().hashCode();
        if ( null != this.getNoteEntity() && null != this.getNoteEntity().getId() )
            result = 111 * result + getNoteEntity().getId().hashCode();  
        if ( null != this.getCarrierId() )
            result = 111 * result + getCarrierId().hashCode();   
        return result;
    }

    private static boolean sameValue(Object a, Object b) {
        return null == a ? null == b : a.equals(b);
    }

}
