/*
 * Holds an image and its thumbnail as byte arrays; both are stored and returned by reference, so
 * no copy is made.
 */
package com.evromex.gp.domain;

public class ImageData extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private byte[] imageData;
	private byte[] imageThumbnailData;

	public byte[] getImageData() {
		return imageData;
	}

	public void setImageData(byte[] imageData) {
		this.imageData = imageData;
	}

	public byte[] getImageThumbnailData() {
		return imageThumbnailData;
	}

	public void setImageThumbnailData(byte[] imageThumbnailData) {
		this.imageThumbnailData = imageThumbnailData;
	}
}
