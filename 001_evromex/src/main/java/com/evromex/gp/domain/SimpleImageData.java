/*
 * Carries one image thumbnail as a byte array, which the getter and setter share by reference
 * rather than copying.
 */
package com.evromex.gp.domain;

/**
 * Domain class for SimpleImageData 
 *  objects.<br><br> 
 */
public class SimpleImageData extends GenericDomainObject{
	private static final long serialVersionUID = 1L;
	private byte[] imageThumbnailData;	// image thumbnail bytes

	public byte[] getImageThumbnailData() {
		return imageThumbnailData;
	}

	public void setImageThumbnailData(byte[] imageThumbnailData) {
		this.imageThumbnailData = imageThumbnailData;
	}
}
