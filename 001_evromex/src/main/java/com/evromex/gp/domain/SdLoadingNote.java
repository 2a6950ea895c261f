/*
 * Holds one note attached to a loading rule, with a note dictionary id and an operation id kept as
 * plain Long values rather than object references. Nothing here resolves those ids, and setting a
 * note's rule does not add the note to that rule's note set.
 */
package com.evromex.gp.domain;

@SuppressWarnings("serial")
public class SdLoadingNote extends GenericDomainObject {

	// Fields

	private Long sdLoadingNoteId;
	private SdLoadingRule sdLoadingRule;
	private Long noteDictionaryId;
	private Long operationId;

	// Constructors

	/** default constructor */
	public SdLoadingNote() {
	}

	/** full constructor */
	public SdLoadingNote(SdLoadingRule sdLoadingRule, Long noteDictionaryId,
			Long operationId) {
		// The id stays null here; only setSdLoadingNoteId assigns it.
		this.sdLoadingRule = sdLoadingRule;
		this.noteDictionaryId = noteDictionaryId;
		this.operationId = operationId;
	}

	// Property accessors

	public Long getSdLoadingNoteId() {
		return this.sdLoadingNoteId;
	}

	public void setSdLoadingNoteId(Long sdLoadingNoteId) {
		this.sdLoadingNoteId = sdLoadingNoteId;
	}

	public SdLoadingRule getSdLoadingRule() {
		return this.sdLoadingRule;
	}

	public void setSdLoadingRule(SdLoadingRule sdLoadingRule) {
		this.sdLoadingRule = sdLoadingRule;
	}

	public Long getNoteDictionaryId() {
		return this.noteDictionaryId;
	}

	public void setNoteDictionaryId(Long noteDictionaryId) {
		this.noteDictionaryId = noteDictionaryId;
	}

	public Long getOperationId() {
		return this.operationId;
	}

	public void setOperationId(Long operationId) {
		this.operationId = operationId;
	}

}
