/*
 * Persistent bean for an airline's logo image at one size. It holds the raw bytes with their image
 * type, and bean validation requires all fields but the id.
 */
package com.evromex.gp.reporting.entity.persistent;

import com.evromex.gp.reporting.entity.ImageType;
import com.evromex.gp.reporting.entity.LogoSize;

import javax.validation.constraints.NotNull;

/**
 * An airline's logo image at one size.
 */
public class AirlineLogo {

	private Long id;

	/**
	 * Holds the airline's identifier, not an object reference.
	 */
	@NotNull
	private Long airlineId;

	@NotNull
	private LogoSize size;

	@NotNull
	private ImageType type;

	@NotNull
	private byte[] imageData;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getAirlineId() {
		return airlineId;
	}

	public void setAirlineId(Long airlineId) {
		this.airlineId = airlineId;
	}

	public LogoSize getSize() {
		return size;
	}

	public void setSize(LogoSize size) {
		this.size = size;
	}

	public ImageType getType() {
		return type;
	}

	public void setType(ImageType type) {
		this.type = type;
	}

	public byte[] getImageData() {
		return imageData;
	}

	public void setImageData(byte[] imageData) {
		this.imageData = imageData;
	}
}
