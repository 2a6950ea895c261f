/*
 * Flattens a report's bands into one list so callers can scan band elements in a single loop;
 * JasperReportHelper walks it over both a JasperDesign and a compiled JasperReport to find
 * subreports. Null bands, sections and band arrays are skipped, so the list holds only existing
 * bands. Because later entries overwrite earlier ones in the helper's subreport maps, this order
 * decides which same-named subreport is kept.
 */
package com.evromex.gp.reporting.jasper;

import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JRBand;
import net.sf.jasperreports.engine.JRGroup;
import net.sf.jasperreports.engine.base.JRBaseReport;

public class JasperReportTool {

	public static List<JRBand> getJRBands(JRBaseReport baseReport) {
		List<JRBand> bands = new ArrayList<JRBand>();
		if (baseReport.getTitle() != null) {
			bands.add(baseReport.getTitle());
		}
		if (baseReport.getPageHeader() != null) {
			bands.add(baseReport.getPageHeader());
		}
		if ((baseReport.getGroups() != null)) {
			for (JRGroup group : baseReport.getGroups()) {
				// Groups are taken in declared order, and within each group footer bands are added
				// before header bands.
				if ((group.getGroupFooterSection() != null) && (group.getGroupFooterSection().getBands() != null)) {
					for (JRBand band : group.getGroupFooterSection().getBands()) {
						bands.add(band);
					}
				}
				if ((group.getGroupHeaderSection() != null) && (group.getGroupHeaderSection().getBands() != null)) {
					for (JRBand band : group.getGroupHeaderSection().getBands()) {
						bands.add(band);
					}
				}
			}
		}
		if (baseReport.getColumnHeader() != null) {
			bands.add(baseReport.getColumnHeader());
		}
		if ((baseReport.getDetailSection() != null) && (baseReport.getDetailSection().getBands() != null)) {
			for (JRBand band : baseReport.getDetailSection().getBands()) {
				bands.add(band);
			}
		}
		if (baseReport.getColumnFooter() != null) {
			bands.add(baseReport.getColumnFooter());
		}
		if (baseReport.getPageFooter() != null) {
			bands.add(baseReport.getPageFooter());
		}
		if (baseReport.getSummary() != null) {
			bands.add(baseReport.getSummary());
		}
		if (baseReport.getNoData() != null) {
			bands.add(baseReport.getNoData());
		}
		return bands;
	}
}
