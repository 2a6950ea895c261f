package com.evromex.gp.reporting.component.renderer;

import com.evromex.gp.reporting.entity.ReportOutputType;

import java.util.Map;

/**
 * The purpose of this class is to return you a ReportRenderer based on the
 * output requested.
 */
public class ReportRendererFactory {

	Map<ReportOutputType, ReportRenderer> rendererMap;

	/**
	 * Keeps the given map itself, not a copy.
	 */
	public ReportRendererFactory(Map<ReportOutputType, ReportRenderer> rendererMap) {
		this.rendererMap = rendererMap;
	}

	public ReportRenderer retrieveRenderer(ReportOutputType outputType) {
		// An unmapped output type yields null rather than an exception.
		return this.rendererMap.get(outputType);
	}

}
