/*
 * Holds a named label field together with an expression String and a raw Set of usage entries.
 * Nothing here evaluates the expression; the class only stores it and returns it.
 */
package com.evromex.gp.domain;

import java.util.HashSet;
import java.util.Set;

public class LabelTemplateFields extends GenericDomainObject {
	

     private Long labelTemplateFieldsId;
     private String labelTemplateFieldName;
     private String labelTemplateFieldExpr;     
     /**
      * Starts as an empty HashSet, so an object built with the no-argument constructor begins with
      * no null set; the three-argument constructor and the setter replace it with whatever they
      * receive, null included.
      */
     private Set ltFieldUsages = new HashSet(0);

    public LabelTemplateFields() {
    }

    public LabelTemplateFields(String labelTemplateFieldName, String labelTemplateFieldExpr, Set ltFieldUsages) {
       this.labelTemplateFieldName = labelTemplateFieldName;
       this.labelTemplateFieldExpr = labelTemplateFieldExpr;
       this.ltFieldUsages = ltFieldUsages;
    }
   
    public Long getLabelTemplateFieldsId() {
        return this.labelTemplateFieldsId;
    }
    
    public void setLabelTemplateFieldsId(Long labelTemplateFieldsId) {
        this.labelTemplateFieldsId = labelTemplateFieldsId;
    }

    public String getLabelTemplateFieldName() {
        return this.labelTemplateFieldName;
    }
    
    public void setLabelTemplateFieldName(String labelTemplateFieldName) {
        this.labelTemplateFieldName = labelTemplateFieldName;
    }
    public String getLabelTemplateFieldExpr() {
        return this.labelTemplateFieldExpr;
    }
    
    public void setLabelTemplateFieldExpr(String labelTemplateFieldExpr) {
        this.labelTemplateFieldExpr = labelTemplateFieldExpr;
    }
    /**
     * Returns the live set, so adding to it changes this object; because the Set is raw, its
     * element type is not checked at compile time.
     */
    public Set getLtFieldUsages() {
        return this.ltFieldUsages;
    }
    
    public void setLtFieldUsages(Set ltFieldUsages) {
        this.ltFieldUsages = ltFieldUsages;
    }

}
