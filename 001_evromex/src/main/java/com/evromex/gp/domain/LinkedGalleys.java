/*
 * Records a link from one Galley to another, with a Long sequence value. Both ends are held as
 * Galley objects rather than ids. The constructor fills the two galleys and linkSeq but leaves
 * linkedGalleysId null. Nothing here stops both ends from being the same galley or two links from
 * sharing a sequence value.
 */
package com.evromex.gp.domain;

public class LinkedGalleys extends GenericDomainObject {

	private Long linkedGalleysId;
	private Galley galleyByGalleyId;
	private Galley galleyByLinkGalleyId;
	private Long linkSeq;

	public LinkedGalleys() {
	}

	public LinkedGalleys(Galley galleyByGalleyId,
			Galley galleyByLinkGalleyId, Long linkSeq) {
		this.galleyByGalleyId = galleyByGalleyId;
		this.galleyByLinkGalleyId = galleyByLinkGalleyId;
		this.linkSeq = linkSeq;
	}

	public Long getLinkedGalleysId() {
		return this.linkedGalleysId;
	}

	public void setLinkedGalleysId(Long linkedGalleysId) {
		this.linkedGalleysId = linkedGalleysId;
	}

	public Galley getGalleyByGalleyId() {
		return this.galleyByGalleyId;
	}

	public void setGalleyByGalleyId(Galley galleyByGalleyId) {
		this.galleyByGalleyId = galleyByGalleyId;
	}

	public Galley getGalleyByLinkGalleyId() {
		return this.galleyByLinkGalleyId;
	}

	public void setGalleyByLinkGalleyId(Galley galleyByLinkGalleyId) {
		this.galleyByLinkGalleyId = galleyByLinkGalleyId;
	}

	public Long getLinkSeq() {
		return this.linkSeq;
	}

	public void setLinkSeq(Long linkSeq) {
		this.linkSeq = linkSeq;
	}

}
