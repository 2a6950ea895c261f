/*
 * Builds a ContainerImages object before report initialisation and publishes it into the
 * CONTAINER_IMAGES report variable right after it. It first scans every band of the running report
 * for an image element whose expression calls getContainerImage on that variable and uses that
 * element's size as the default drawing rectangle. The report connection, an optional module id
 * and an optional loading profile id then decide what ContainerImages fetches and filters. The two
 * init hooks must run in that order, since the variable is set from the field the first one fills.
 */
package com.evromex.gp.reporting.diagrams.jasper;

import com.evromex.gp.reporting.diagrams.ContainerImages;
import com.evromex.gp.reporting.diagrams.GeneralDiagramVariables;
import com.evromex.gp.reporting.jasper.JasperReportTool;
import com.evromex.gp.reporting.log.ReportLogFactory;

import java.awt.geom.Rectangle2D;
import java.sql.Connection;

import net.sf.jasperreports.engine.JRBand;
import net.sf.jasperreports.engine.JRDefaultScriptlet;
import net.sf.jasperreports.engine.JRElement;
import net.sf.jasperreports.engine.JRScriptletException;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.base.JRBaseImage;

import org.apache.commons.logging.Log;

/**
 * 
 * This scriptlet populates container image information into a report variable, making it available to the report.
 *
 */
@Deprecated
public class ImageGeneratorScriptlet extends JRDefaultScriptlet {
	
	private static final Log LOGGER =  ReportLogFactory.getLog(ImageGeneratorScriptlet.class);

	private final String containerImagesVariable;
	/**
	 * Null until beforeReportInit runs; afterReportInit publishes whatever it holds then.
	 */
	private ContainerImages containerImages = null;

	public ImageGeneratorScriptlet() {
		containerImagesVariable = "CONTAINER_IMAGES";
	}

	@SuppressWarnings("unchecked")
	@Override
	public void beforeReportInit() throws JRScriptletException {
		super.beforeReportInit();
		final JasperReport thisReport = (JasperReport) getParameterValue("JASPER_REPORT");

		Rectangle2D defaultRect = null;
		// The break leaves only the inner loop, so each later band with a match overwrites the
		// rectangle; the first match in the last matching band wins, and with no match it stays
		// null.
		for (final JRBand section : JasperReportTool.getJRBands(thisReport)) {
			for (final JRElement el : section.getElements()) {

				// Matching is a plain prefix test on the expression text, e.g.
				// "$V{CONTAINER_IMAGES}.getContainerImage($F{ID})" matches, while added whitespace
				// before the call does not.
				if (el instanceof JRBaseImage && ((JRBaseImage)el).getExpression().getText().startsWith("$V{"+containerImagesVariable+"}.getContainerImage(")) {

					LOGGER.debug("image width: "+(double)((JRBaseImage)el).getWidth());
					LOGGER.debug("image height: "+(double)((JRBaseImage)el).getHeight());
					defaultRect = new Rectangle2D.Double(0,0,((JRBaseImage)el).getWidth(),((JRBaseImage)el).getHeight());
					break;
				}
			}
		}
		final Connection conn = (Connection) getParameterValue("REPORT_CONNECTION");

		Long loadingProfileId = null;
		// The parameter is optional: if reading it throws, the id stays null and no loading
		// profile is set.
		try {
			loadingProfileId  =  (Long) getParameterValue("LOADING_PROFILE_ID");
		} catch(final JRScriptletException ex) {
			// swallow
		}

		Long moduleId = null;
		// Likewise optional; when null no containers are fetched for a module.
		try {
			moduleId  =  (Long) getParameterValue("MODULE_ID");
		} catch(final JRScriptletException ex) {
			// swallow
		}

		final GeneralDiagramVariables diagramVariables = new GeneralDiagramVariables(this);

		containerImages = new ContainerImages(conn,diagramVariables,defaultRect);
		if(moduleId != null) {
			containerImages.fetchContainersForModule(moduleId,diagramVariables.getPartFetchDepth(),diagramVariables.isAlternatePartText());
		}
		// Zero is treated the same as absent, so a profile id of 0 leaves the loading profile
		// unset.
		if(loadingProfileId != null && !loadingProfileId.equals(0l)) {
			containerImages.setLoadingProfileId(loadingProfileId);
		}
	}

	@Override
	public void afterReportInit() throws JRScriptletException {
		// The variable is set after the superclass hook, once the report's variables exist,
		// handing the object built in beforeReportInit to the report.
		super.afterReportInit();
		setVariableValue(containerImagesVariable,containerImages);
	}

	@Override
	public void afterGroupInit(final String group) throws JRScriptletException {
		super.afterGroupInit(group);
	}

	@Override
	public void beforeGroupInit(final String group) throws JRScriptletException {
		super.beforeGroupInit(group);
	}
}
