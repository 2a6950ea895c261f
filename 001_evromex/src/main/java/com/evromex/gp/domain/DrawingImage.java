/*
 * Holds drawing data for an entity named by a type and an id: SVG bytes, a standard SVG, a
 * standard thumbnail, and the thumbnail's width and height.
 */
package com.evromex.gp.domain;

public class DrawingImage extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private Long entityId;
	private String entityType;
	/**
	 * The byte arrays are kept and returned by reference, not copied, so writing into an array
	 * after a set or get changes this object.
	 */
	private byte[] drawingSvg;
	private byte[] drawingStdSvg;
	/**
	 * Nothing ties the thumbnail size fields to these bytes; each is set separately.
	 */
	private byte[] drawingStdThumbnail;
	/**
	 * A primitive int, so an unset width or height reads 0 rather than null.
	 */
	private int thumbNailWidth;
	private int thumbNailHeight;

	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public byte[] getDrawingSvg() {
		return drawingSvg;
	}

	public void setDrawingSvg(byte[] drawingSvg) {
		this.drawingSvg = drawingSvg;
	}

	public byte[] getDrawingStdSvg() {
		return drawingStdSvg;
	}

	public void setDrawingStdSvg(byte[] drawingStdSvg) {
		this.drawingStdSvg = drawingStdSvg;
	}

	public byte[] getDrawingStdThumbnail() {
		return drawingStdThumbnail;
	}

	public void setDrawingStdThumbnail(byte[] drawingStdThumbnail) {
		this.drawingStdThumbnail = drawingStdThumbnail;
	}

	public int getThumbNailWidth() {
		return thumbNailWidth;
	}

	public void setThumbNailWidth(int thumbNailWidth) {
		this.thumbNailWidth = thumbNailWidth;
	}

	public int getThumbNailHeight() {
		return thumbNailHeight;
	}

	public void setThumbNailHeight(int thumbNailHeight) {
		this.thumbNailHeight = thumbNailHeight;
	}
}
