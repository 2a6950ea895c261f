/*
 * Fills a compiled Jasper report for each section and exports all accumulated pages as one
 * compressed PDF. renderSection adds the connection, the main query, a file resolver, optional
 * extra parameters and service objects to the parameter map, then fills the main report. It
 * appends the new pages to the JasperPrint passed back as temp, or returns the new print when
 * there is none. endRender writes that print to the output stream with the PDF exporter;
 * startRender keeps no state.
 */
package com.evromex.gp.reporting.component.renderer;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.reporting.component.ReportTemplate;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.gp.reporting.exception.ReportRenderingException;
import com.evromex.gp.reporting.jasper.CustomFileResolver;
import com.evromex.gp.reporting.jasper.DiagramService;
import com.evromex.gp.reporting.jasper.DiagramServiceDesignImpl;
import com.evromex.gp.reporting.jasper.JasperReportHelper;
import com.evromex.gp.reporting.jasper.ReportDetailService;
import com.evromex.gp.reporting.jasper.ReportDetailServiceRunTimeImpl;
import com.evromex.gp.reporting.service.ImageService;
import com.evromex.model.party.Carrier;

import java.io.OutputStream;
import java.sql.Connection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRVirtualizable;
import net.sf.jasperreports.engine.JRVirtualizer;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRPdfExporterParameter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JasperReportRenderer extends AbstractReportRenderer {
    private static final Log LOGGER = LogFactory.getLog(JasperReportRenderer.class);
    private final ImageService imageService;
    /**
     * Merged in after the standard entries on each section, so it can override the connection, SQL
     * or resolver keys. It may be null.
     */
    private Map<String, Object> extraParams;

    public JasperReportRenderer(ImageService imageService) {
        this.imageService = imageService;
    }

    public void setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * Does nothing.
     *
     * @param template   template
     * @param conn       - db connection.
     * @param carrier    carrier for report
     * @param parameters Parameter map.
     * @param out        Outputstream to write to
     * @return null.
     */
    @Override
    protected Object startRender(ReportTemplate template, Connection conn, Carrier carrier, SessionContext sessionContext,
        Map<String, Object> parameters, OutputStream out) {
        // Returning null makes the first renderSection keep its own filled print as the
        // accumulator.
        return null;
    }

    /**
     * @param template   template
     * @param conn       - db connection.
     * @param carrier    carrier for report
     * @param parameters Parameter map.
     * @param out        Outputstream to write to
     * @param temp
     * @return JasperPrint
     * @throws ReportException if error occur.
     */
    @Override
    protected Object renderSection(ReportTemplate template, Connection conn, Carrier carrier, SessionContext sessionContext,
        Map<String, Object> parameters, OutputStream out, Object temp) throws ReportException {
        // Checked before anything is put into the parameter map.
        if (template.getMainReport() == null) {
            throw new ReportException("No main report defined");
        }
        try {

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(new StringBuilder("Main report:").append(template.getMainReport()).toString());
                LOGGER.debug(new StringBuilder("Jasper File:").append(template.getMainJasperReport()).toString());
                LOGGER.debug(new StringBuilder("SQL:").append(template.getMainQuery()).toString());
            }
            // Fill in Jasper Parameters
            parameters.put(JRParameter.REPORT_CONNECTION, conn);
            parameters.put("GP_REPORTING_SQL", template.getMainQuery());
            parameters.put(JRParameter.REPORT_FILE_RESOLVER, new CustomFileResolver());
            if (extraParams != null) {
                parameters.putAll(extraParams);
            }
            // A new detail service is built per section, stamped with the current time and the
            // session user's name.
            assignReportDetailService(parameters, template.getMainJasperReport(), new ReportDetailServiceRunTimeImpl(
                template, carrier, imageService, new Date(), sessionContext.getUserName(), conn, parameters));
            assignDiagramService(parameters, template.getMainJasperReport(), new DiagramServiceDesignImpl());

            // The same connection is given both as a parameter and as the fill connection.
            JasperPrint currentJp = JasperFillManager.fillReport(template.getMainJasperReport(), parameters, conn);
            // Each virtualizable page of the new print is deregistered from the virtualizer
            // supplied under REPORT_VIRTUALIZER, before its pages may be moved into an earlier
            // print below.
            if (parameters.get(JRParameter.REPORT_VIRTUALIZER) != null &&
                parameters.get(JRParameter.REPORT_VIRTUALIZER) instanceof JRVirtualizer) {
                JRVirtualizer virtualizer = (JRVirtualizer) parameters.get(JRParameter.REPORT_VIRTUALIZER);
                Iterator<JRPrintPage> it = currentJp.getPages().iterator();
                while (it.hasNext()) {
                    JRPrintPage page = it.next();
                    if (page instanceof JRVirtualizable) {
                        virtualizer.deregisterObject((JRVirtualizable) page);
                    }
                }
            }
            // Pages are accumulated into the first print. For example, sections of 3 and 2 pages
            // give one 5-page print, and only the pages of the second print object are kept.
            JasperPrint jp = (JasperPrint) temp;
            if (jp != null) {
                for (JRPrintPage page : currentJp.getPages()) {
                    jp.addPage(page);
                }
            } else {
                jp = currentJp;
            }
            return jp;
        } catch (JRException jre) {
            throw new ReportRenderingException(jre);
        }
    }

    /**
     * Export PDF.
     *
     * @param template   template
     * @param conn       - db connection.
     * @param carrier    carrier for report
     * @param parameters Parameter map.
     * @param out        Outputstream to write to
     * @param temp       JasperPrint
     * @throws ReportException if error occur.
     */
    @Override
    protected void endRender(ReportTemplate template, Connection conn, Carrier carrier, SessionContext sessionContext,
        Map<String, Object> parameters, OutputStream out, Object temp) throws ReportException {
        try {
            // If no section was rendered, temp is null and nothing is written. The output stream
            // is not closed here.
            if (temp != null) {
                JasperPrint jp = (JasperPrint) temp;
                JRPdfExporter exporter = new JRPdfExporter();
                exporter.setParameter(JRExporterParameter.JASPER_PRINT, jp);
                exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, out);
                exporter.setParameter(JRPdfExporterParameter.IS_COMPRESSED, Boolean.TRUE);
                exporter.exportReport();
            }
        } catch (JRException jre) {
            throw new ReportRenderingException(jre);
        }
    }

    /**
     * Gives the same service to each parameter name returned for the service's class, plus
     * GP_REPORT_TEMPLATE_SERVICE. That fixed name is added to the set even if the report does not
     * return it.
     */
    private void assignReportDetailService(Map<String, Object> parameters, JasperReport mainJasperReport,
        ReportDetailService reportTemplateService) {
        Set<String> params = JasperReportHelper.listParameterOfClass(mainJasperReport, reportTemplateService.getClass());
        params.add("GP_REPORT_TEMPLATE_SERVICE");
        for (String paramName : params) {
            LOGGER.debug(new StringBuilder("assigning report detail service to parameter ").append(paramName).toString());
            reportTemplateService.getAirlineLogo(0L, 0L);
            parameters.put(paramName, reportTemplateService);
        }
    }

    /**
     * Puts one shared diagram service under each parameter name that JasperReportHelper returns
     * for its class. Unlike the detail service, no fixed name is added.
     */
    private void assignDiagramService(Map<String, Object> parameters, JasperReport mainJasperReport, DiagramService diagramService) {
        for (String paramName : JasperReportHelper.listParameterOfClass(mainJasperReport, diagramService.getClass())) {
            LOGGER.debug(new StringBuilder("assigning diagram service to parameter ").append(paramName).toString());
            parameters.put(paramName, diagramService);
        }

    }

    /**
     * Do not need to have any parameter. just use Jasper for's library.
     *
     * @return no parameter.
     */
    @Override
    public String[] customParameter() {
        // No renderer-specific parameter names are offered.
        return new String[0];
    }

}
