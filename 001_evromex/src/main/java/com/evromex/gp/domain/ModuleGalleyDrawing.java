/*
 * Stores the drawing data for one module galley as byte arrays, in two SVG forms and a thumbnail,
 * with the thumbnail's width and height as ints.
 */
package com.evromex.gp.domain;

public class ModuleGalleyDrawing extends GenericDomainObject {
	 private static final long serialVersionUID = 1L;

     /**
      * Back-reference to the owning galley entry. ModuleGalley keeps its own set of drawings, and
      * setting this field does not add the drawing to that set.
      */
     private ModuleGalley moduleGalley;
     private byte[] drawingStdSvg;
     private byte[] drawingSvg;
     private byte[] drawingStdThumbnail;
     /**
      * Width and height are primitive ints, so they read 0 until set.
      */
     private int thumbNailWidth;
     private int thumbNailHeight;
	    
	 public ModuleGalley getModuleGalley() {
	  	return this.moduleGalley;
	  }

	  public void setModuleGalley(ModuleGalley moduleGalley) {
	     this.moduleGalley = moduleGalley;
	  }
	  
	  /**
	   * The getters and setters pass the array reference itself, so edits to a returned array show
	   * up here.
	   */
	  public byte[] getDrawingStdSvg() {
	     	return this.drawingStdSvg;
	  }

	  public void setDrawingStdSvg(byte[] drawingStdSvg) {
	     this.drawingStdSvg = drawingStdSvg;
	  }
	  
	  public byte[] getDrawingSvg() {
	     	return this.drawingSvg;
	  }

	  public void setDrawingSvg(byte[] drawingSvg) {
	     this.drawingSvg = drawingSvg;
	  }
	  
	  public byte[] getDrawingStdThumbnail() {
	     	return this.drawingStdThumbnail;
	  }

	  public void setDrawingStdThumbnail(byte[] drawingStdThumbnail) {
	     this.drawingStdThumbnail = drawingStdThumbnail;
	  }
	  
	  public int getThumbNailWidth() {
	     	return this.thumbNailWidth;
	  }

	  public void setThumbNailWidth(int thumbNailWidth) {
	     this.thumbNailWidth = thumbNailWidth;
	  }
	  
	  public int getThumbNailHeight() {
	     	return this.thumbNailHeight;
	  }

	  public void setThumbNailHeight(int thumbNailHeight) {
	     this.thumbNailHeight = thumbNailHeight;
	  }
}
