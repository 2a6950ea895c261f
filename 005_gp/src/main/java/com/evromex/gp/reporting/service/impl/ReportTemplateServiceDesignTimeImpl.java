/*
 * Adds nothing to ReportDetailServiceDesignTimeImpl; it only makes that behaviour available under
 * this class name.
 */
package com.evromex.gp.reporting.service.impl;

import com.evromex.gp.reporting.jasper.ReportDetailServiceDesignTimeImpl;

public class ReportTemplateServiceDesignTimeImpl extends ReportDetailServiceDesignTimeImpl {

}
