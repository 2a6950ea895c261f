/*
 * Pairs an archived publication's name with the path string where it is stored; both are plain
 * fields set and read as given, with no check that the path exists or is well formed.
 */
package com.evromex.gp.domain;

/**
 * Name and stored location of an archived publication.
 * 
 */
public class ArchivedPublicationInfo extends GenericDomainObject{

    private static final long serialVersionUID = -1197534137178928439L;
    
    private String publicationName;
    private String storedLocationPath;
    
    public String getPublicationName() {
        return publicationName;
    }
    public void setPublicationName( String publicationName ) {
        this.publicationName = publicationName;
    }
    
    public String getStoredLocationPath() {
        return storedLocationPath;
    }
    public void setStoredLocationPath( String storedLocationPath ) {
        this.storedLocationPath = storedLocationPath;
    }
}
