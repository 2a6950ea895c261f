/*
 * Links one carrier to a ReportGroupReport through a disabled flag and an order sequence, forming
 * the per-carrier entries held in that owner's carriers set.
 */
package com.evromex.gp.reporting.entity.persistent;

import com.evromex.model.party.Carrier;

import javax.validation.constraints.NotNull;

/**
 * 
 * Entity class linking a {@link Carrier} to a {@link ReportGroupReport}.
 * 
 */
public class ReportGroupReportCarrier {
	private Long id;

	@NotNull
	private ReportGroupReport reportGroupReport;

	@NotNull
	private Carrier carrier;

	@NotNull
	private Boolean disabled;

	private Long orderSeq;


	public ReportGroupReportCarrier() {
	}

	/**
	 * Does not add itself to the owner's carriers set, which the ReportGroupReport constructor
	 * does; since no equals or hashCode is defined, that HashSet tells links apart by identity.
	 */
	public ReportGroupReportCarrier(ReportGroupReport reportGroupReport, Carrier carrier, Boolean disabled) {
		this.reportGroupReport = reportGroupReport;
		this.carrier = carrier;
		this.disabled = disabled;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Carrier getCarrier() {
		return carrier;
	}

	public void setCarrier(Carrier customer) {
		this.carrier = customer;
	}

	public Boolean getDisabled() {
		return disabled;
	}

	public void setDisabled(Boolean disabled) {
		this.disabled = disabled;
	}

	public void setReportGroupReport(ReportGroupReport reportContext) {
		this.reportGroupReport = reportContext;
	}

	public ReportGroupReport getReportGroupReport() {
		return reportGroupReport;
	}

	public void setOrderSeq(Long orderSeq) {
		this.orderSeq = orderSeq;
	}

	public Long getOrderSeq() {
		return orderSeq;
	}

}
