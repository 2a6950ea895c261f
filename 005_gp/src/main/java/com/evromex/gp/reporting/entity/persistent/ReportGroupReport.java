/*
 * Places a report definition in a report group, with an order sequence and an optional converter,
 * and records the carriers it applies to as ReportGroupReportCarrier links. The three-argument
 * constructor marks the entry carrier-specific when a carrier is given.
 * getReportContextCarrierForCarrier finds the link for a carrier by comparing ids.
 */
package com.evromex.gp.reporting.entity.persistent;

import com.evromex.model.party.Carrier;

import java.util.HashSet;
import java.util.Set;

import javax.validation.constraints.NotNull;

public class ReportGroupReport {

	private Long id;

	@NotNull
	private ReportDefinition reportDef;

	@NotNull
	private ReportGroup reportGroup;

	@NotNull
	private Boolean carrierSpecific = Boolean.FALSE;

	private Long orderSeq;

	private Set<ReportGroupReportCarrier> carriers = new HashSet<ReportGroupReportCarrier>();

	private ReportParameterConverter reportConvertor;

	public ReportGroupReport() {
		this.setCarrierSpecific(Boolean.FALSE);
	}

	/**
	 * With a carrier, carrierSpecific becomes TRUE and one link is added with disabled set to
	 * TRUE; with null, carrierSpecific is FALSE and carriers stays empty.
	 */
	public ReportGroupReport(ReportGroup reportGroup, ReportDefinition reportDef, Carrier carrier) {
		this.reportDef = reportDef;
		this.reportGroup = reportGroup;

		if (carrier != null) {
			this.setCarrierSpecific(Boolean.TRUE);

			this.carriers.add(new ReportGroupReportCarrier(this, carrier, Boolean.TRUE));
		} else {
			this.setCarrierSpecific(Boolean.FALSE);
		}

	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public ReportDefinition getReportDef() {
		return reportDef;
	}

	public void setReportDef(ReportDefinition reportDef) {
		this.reportDef = reportDef;
	}

	public void setCarrierSpecific(Boolean carrierSpecific) {
		this.carrierSpecific = carrierSpecific;
	}

	public Boolean getCarrierSpecific() {
		return carrierSpecific;
	}

	public Set<ReportGroupReportCarrier> getCarriers() {
		return carriers;
	}

	protected void setCarriers(Set<ReportGroupReportCarrier> carriers) {
		this.carriers = carriers;
	}

	/**
	 * Matches on carrier id rather than object identity, so a separately loaded instance of the
	 * same carrier is found; a null argument always gives null.
	 */
	public ReportGroupReportCarrier getReportContextCarrierForCarrier(Carrier carrier) {
		for (ReportGroupReportCarrier rcc : carriers) {
			if (carrier != null && rcc.getCarrier().getId().equals(carrier.getId())) {
				return rcc;
			}
		}
		return null;
	}

	public void setReportGroup(ReportGroup reportGroup) {
		this.reportGroup = reportGroup;
	}

	public ReportGroup getReportGroup() {
		return reportGroup;
	}

	public void setOrderSeq(Long orderSeq) {
		this.orderSeq = orderSeq;
	}

	public Long getOrderSeq() {
		return orderSeq;
	}

	public ReportParameterConverter getReportConvertor() {
		return reportConvertor;
	}

	public void setReportConvertor(ReportParameterConverter reportConvertor) {
		this.reportConvertor = reportConvertor;
	}
}
