/*
 * Links an image library id to a raw Set of label templates and carries its own library id. The
 * set starts as an empty HashSet, but the two-argument constructor and setLabelTemplates store
 * whatever set they are given, null included. getLabelTemplates returns that same live set, so
 * changes made through it change this object.
 */
package com.evromex.gp.domain;

import java.util.HashSet;
import java.util.Set;

public class LabelTemplateLibrary extends GenericDomainObject {
	

     private Long labelTemplateLibraryId;
     private Long imageLibraryId;
     private Set labelTemplates = new HashSet(0);

    public LabelTemplateLibrary() {
    }

    public LabelTemplateLibrary(Long imageLibraryId, Set labelTemplates) {
       this.imageLibraryId = imageLibraryId;
       this.labelTemplates = labelTemplates;
    }
   
    public Long getLabelTemplateLibraryId() {
        return this.labelTemplateLibraryId;
    }
    
    public void setLabelTemplateLibraryId(Long labelTemplateLibraryId) {
        this.labelTemplateLibraryId = labelTemplateLibraryId;
    }

    public Long getImageLibraryId() {
        return this.imageLibraryId;
    }
    
    public void setImageLibraryId(Long imageLibraryId) {
        this.imageLibraryId = imageLibraryId;
    }
    
    public Set getLabelTemplates() {
        return this.labelTemplates;
    }
    
    public void setLabelTemplates(Set labelTemplates) {
        this.labelTemplates = labelTemplates;
    }

}
