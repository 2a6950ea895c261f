/*
 * Records one image belonging to a label template: the owning LabelTemplate object, a path string,
 * a type string and an image number. Unlike LabelConfiguration, which refers to a template by a
 * Long id, this class holds the template object itself.
 */
package com.evromex.gp.domain;

public class LabelTemplateImages extends GenericDomainObject {
	

     private Long labelTemplateImagesId;
     private LabelTemplate labelTemplate;
     /**
      * The path is a plain String; nothing here checks that a file exists at it.
      */
     private String labelTemplateImagePath;
     private String labelTemplateImageType; 
     /**
      * Nothing here enforces a unique value or an order for labelImageNo within one template.
      */
     private Long labelImageNo;

    public LabelTemplateImages() {
    }

	
    /**
     * Fills every field except labelTemplateImagesId, which stays null until its setter runs.
     */
    public LabelTemplateImages(LabelTemplate labelTemplate, String labelTemplateImagePath, String labelTemplateImageType, Long labelImageNo) {
        this.labelTemplate = labelTemplate;
        this.labelTemplateImagePath = labelTemplateImagePath;
        this.labelTemplateImageType = labelTemplateImageType;
        this.labelImageNo = labelImageNo;
        
    }
   
    public Long getLabelTemplateImagesId() {
        return this.labelTemplateImagesId;
    }
    
    public void setLabelTemplateImagesId(Long labelTemplateImagesId) {
        this.labelTemplateImagesId = labelTemplateImagesId;
    }

    public LabelTemplate getLabelTemplate() {
        return this.labelTemplate;
    }
    
    public void setLabelTemplate(LabelTemplate labelTemplate) {
        this.labelTemplate = labelTemplate;
    }

    public String getLabelTemplateImagePath() {
        return this.labelTemplateImagePath;
    }
    
    public void setLabelTemplateImagePath(String labelTemplateImagePath) {
        this.labelTemplateImagePath = labelTemplateImagePath;
    }

    public String getLabelTemplateImageType() {
        return this.labelTemplateImageType;
    }
    
    public void setLabelTemplateImageType(String labelTemplateImageType) {
        this.labelTemplateImageType = labelTemplateImageType;
    }

   public Long getLabelImageNo() {
       return this.labelImageNo;
   }
   
   public void setLabelImageNo(Long labelImageNo) {
       this.labelImageNo = labelImageNo;
   }

}
