/*
 * Converts JRXML report text into a compiled report whose main query and subreports are supplied
 * at fill time through parameters, and reads parameter and subreport lists back from reports.
 * createDetailsFromJasperXML parses the XML and swaps the main query for a String parameter,
 * keeping the old text. It then adds a ReportDetailService parameter, rewrites each String-named
 * subreport to get its report and SQL from that service, and only then compiles. findSubReports
 * rebuilds a similar subreport map from a compiled report by recognising the rewritten
 * expressions, while getParameters and listParameterOfClass filter declared parameters for
 * callers.
 */
package com.evromex.gp.reporting.jasper;

import com.evromex.gp.reporting.entity.persistent.ReportJasperFile;
import com.evromex.gp.reporting.exception.JRParameterAlreadyExists;
import com.evromex.gp.reporting.exception.JasperCompileException;
import com.evromex.gp.reporting.exception.ReportException;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRBand;
import net.sf.jasperreports.engine.JRElement;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExpression;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JRSubreport;
import net.sf.jasperreports.engine.JRSubreportParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.base.JRBaseReport;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignParameter;
import net.sf.jasperreports.engine.design.JRDesignQuery;
import net.sf.jasperreports.engine.design.JRDesignSubreport;
import net.sf.jasperreports.engine.design.JRDesignSubreportParameter;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JasperReportHelper {
	/**
	 * The main query becomes $P!{GP_REPORTING_SQL}, which JasperReports splices into the query
	 * text as is rather than binding it as a value, and each rewritten subreport gets a parameter
	 * of this name carrying its own SQL.
	 */
	public final static String SQL_PARAM = "GP_REPORTING_SQL";
	
	private static final Log LOGGER = LogFactory.getLog(JasperReportHelper.class);
	
	/**
	 * Maps each subreport name to its parameter names and their value classes, a null class
	 * meaning the parameter has no expression or that its class is not known (a compiled report's
	 * expressions keep none). Subreports with a String-typed expression and those
	 * createDetailsFromJasperXML rewrote to get their report from the service are listed, without
	 * the SQL parameter it adds, and a later subreport with the same name replaces an earlier one.
	 */
	public static Map<String, Map<String, Class<?>>> findSubReports(JasperReport report) {
		Map<String, Map<String, Class<?>>> paramMap = new HashMap<String, Map<String, Class<?>>>();
		for (JRBand jrBand : JasperReportTool.getJRBands(report)) {
			findJRBandSubReports(jrBand, paramMap);
		}
		return paramMap;
	}
	
	private static void findJRBandSubReports(JRBand jrBand, Map<String, Map<String, Class<?>>> paramMap) {
		for (JRElement element : jrBand.getElements()) {
			if (element instanceof JRSubreport) {
				JRExpression expression = ((JRSubreport)element).getExpression();
				if (String.class.equals(expression.getValueClass()) || expression.getText().startsWith("$P{" + ReportDetailService.JR_PARAM_NAME + "}.getReport(")) {
					String reportName = expression.getText();
					// The name is the text between the last two double quotes: getReport("orders")
					// gives orders, while a plain String expression "orders.jasper" keeps its
					// extension and gives orders.jasper.
					int nameEnd = reportName.lastIndexOf('"');
					int nameStart = reportName.lastIndexOf('"', nameEnd-1) + 1;
					reportName = reportName.substring(nameStart, nameEnd);
					LOGGER.debug("SubReport name = " + reportName);
					Map<String, Class<?>> params = new HashMap<String, Class<?>>();
					for (JRSubreportParameter subParam : ((JRSubreport)element).getParameters()) {
						if (!subParam.getName().equals(SQL_PARAM)) {
							params.put(subParam.getName(), subParam.getExpression() != null ? subParam.getExpression().getValueClass() : null);
						}
					}
					paramMap.put(reportName, params);
				}
			}
		}
	}

	public static ReportJasperFile createDetailsFromJasperXML(String filename, String rep) throws ReportException {
		ReportJasperFile rd = new ReportJasperFile();
		// The code is the filename cut at its last dot, so the name must contain one: Orders.jrxml
		// gives Orders and a.b.jrxml gives a.b.
		String code = filename.substring(0,filename.toLowerCase().lastIndexOf("."));
		LOGGER.info("code=" + code);
		rd.setCode(code);
		rd.setJrxmlReport(rep);
		rd.setFilename(filename);
		try {
			JasperDesign jasperDesign = JRXmlLoader.load(new ByteArrayInputStream(rep.getBytes("UTF-8")));
			rd.setOriginalQuery(processJasperSQL(jasperDesign));
			jasperDesign.removeParameter("SUBREPORT_DIR");
			// The default expression creates a design-time implementation, so a fill that passes
			// no service still gets an instance; the rewritten subreport expressions refer to this
			// parameter, so it must be declared before compileReport runs.
			addParameter(jasperDesign, ReportDetailService.JR_PARAM_NAME, ReportDetailService.class, "new " + ReportDetailServiceDesignTimeImpl.class.getCanonicalName() + "()");
			rd.setSubReports(processJasperSubReports(jasperDesign));
			rd.setJasperReport(JasperCompileManager.compileReport(jasperDesign));			
			return rd;
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("error reading report xml", e);
			throw new JasperCompileException(e);
		} catch (JRException e) {
			LOGGER.error("error compiling report", e);
			throw new JasperCompileException(e);
		}
	}
	
	private final static void addParameter(JasperDesign jasperDesign, String name, Class type, String defaultVal) throws ReportException {
		JRParameter exisingParam = jasperDesign.getParametersMap().get(name);
		if (exisingParam != null) {
			// An existing parameter is reused when its class equals type or is a supertype of it:
			// one typed Object accepts ReportDetailService, while one typed Integer makes the
			// String SQL request throw. A reused parameter keeps its own default, and defaultVal
			// is then ignored.
			if (!exisingParam.getValueClass().isAssignableFrom(type)) {
				throw new JRParameterAlreadyExists(name, exisingParam.getValueClass(), type);
			}
		} else {
			JRDesignParameter newParam = new JRDesignParameter();
			newParam.setName(name);
			newParam.setValueClass(type);
			if (defaultVal != null) {
				JRDesignExpression expression = new JRDesignExpression();
				expression.setText(defaultVal);
				expression.setValueClass(type);
				newParam.setDefaultValueExpression(expression);
			}
			try {
				jasperDesign.addParameter(newParam);
			} catch (JRException e) {
				throw new JasperCompileException(e);
			}
		}
	}
	
	private static String processJasperSQL(JasperDesign jasperDesign) throws ReportException {
		String query = null;
		String lang = "SQL";
		// Without a query the design still gets the replacement query, with language SQL, and null
		// is returned as the original query.
		if (jasperDesign.getQuery() != null) {
			query = jasperDesign.getQuery().getText();
			lang = jasperDesign.getQuery().getLanguage();
		}
		JRDesignQuery jrQuery = new JRDesignQuery();
		jrQuery.setLanguage(lang);
		jrQuery.setText("$P!{" + SQL_PARAM + "}");
		addParameter(jasperDesign, SQL_PARAM, String.class, null);
		jasperDesign.setQuery(jrQuery);
		return query;
	}
	
	private static void processJRBandSubReports(JRBand band, Map<String, Map<String, Class<?>>> paramMap) throws ReportException {
		for (JRElement element : band.getElements()) {
			if (element instanceof JRDesignSubreport) {
				JRDesignExpression expression = (JRDesignExpression)((JRDesignSubreport)element).getExpression();
				// Only String-typed subreport expressions are rewritten; any other subreport keeps
				// its expression and gets no SQL parameter.
				if (expression.getValueClass().equals(String.class)) {
					String reportName = expression.getText();
					// The name starts after the later of the last string literal's opening quote
					// and the last backslash, and ends at the last dot: $P{SUBREPORT_DIR} +
					// "orders.jasper" gives orders, as does "rep\\orders.jasper". With no quote,
					// or one only at index 0, the backslash alone sets the start.
					int stringStart = reportName.lastIndexOf('"');
					if (stringStart > 0) {
						stringStart = reportName.lastIndexOf('"', stringStart-1) + 1;
					}
					int nameStart = reportName.lastIndexOf('\\') + 1;
					if (stringStart > nameStart) {
						nameStart = stringStart;
					}
					int nameEnd = reportName.lastIndexOf('.');
					reportName = reportName.substring(nameStart, nameEnd);
					LOGGER.debug("SubReport name = " + reportName);
					Map<String, Class<?>> params = new HashMap<String, Class<?>>();
					for (JRSubreportParameter subParam : ((JRDesignSubreport)element).getParameters()) {
						if (subParam.getExpression() != null) {
							LOGGER.debug("param " + subParam.getName() + " = " + subParam.getExpression().getText());
							params.put(subParam.getName(), subParam.getExpression().getValueClass());
						} else {
							LOGGER.debug("param " + subParam.getName() + " = null");
							params.put(subParam.getName(), null);
						}
					}
					// The entry is stored before the SQL parameter is added below, so it lists
					// only parameters the design declared.
					paramMap.put(reportName, params);
					// The expression now loads the report by name, e.g.
					// $P{GP_REPORT_TEMPLATE_SERVICE}.getReport("orders"), the form findSubReports
					// recognises after compilation.
					expression.setValueClass(JasperReport.class);
					expression.setText("$P{" + ReportDetailService.JR_PARAM_NAME + "}.getReport(\"" + reportName + "\")");
					LOGGER.debug(expression);					
					JRDesignSubreportParameter dbParam = new JRDesignSubreportParameter();
					dbParam.setName(SQL_PARAM);
					JRDesignExpression ex = new JRDesignExpression();
					// The subreport gets its query text as GP_REPORTING_SQL, which is what the $P!
					// query set by processJasperSQL reads in a subreport design processed the same
					// way.
					ex.setText("$P{" + ReportDetailService.JR_PARAM_NAME + "}.getSQL(\"" + reportName + "\")");
					ex.setValueClass(String.class);
					dbParam.setExpression(ex);
					try {
						((JRDesignSubreport)element).addParameter(dbParam);
					} catch (JRException e) {
						throw new JasperCompileException(e);
					}
				}
			}
		}
	}
	
	private static Map<String, Map<String, Class<?>>> processJasperSubReports(JasperDesign jasperDesign) throws ReportException {
		Map<String, Map<String, Class<?>>> paramMap = new HashMap<String, Map<String, Class<?>>>();
		// Every matching subreport in every band is rewritten, but when two share a name the map
		// keeps the one met last in getJRBands order.
		for (JRBand jrBand : JasperReportTool.getJRBands(jasperDesign)) {
			processJRBandSubReports(jrBand, paramMap);
		}
		return paramMap;
	}
		
	public static Map<String, Class<?>> getParameters(JRBaseReport jasper) {
		Map<String, Class<?>> params = new HashMap<String, Class<?>>();
		if (jasper != null) {
			for (JRParameter jrParam : jasper.getParameters()) {
				// Left out are the SQL and service parameters by name, any parameter typed
				// ReportDetailService or DiagramService, and built-in parameters, so only values a
				// caller supplies remain; a null report gives an empty map.
				if (!jrParam.getName().equals(SQL_PARAM) && 
					!jrParam.getName().equals(ReportDetailService.JR_PARAM_NAME) && 
					!jrParam.getValueClass().equals(ReportDetailService.class) && 
					!jrParam.getValueClass().equals(DiagramService.class) && 
					!jrParam.isSystemDefined()) 
				{
					params.put(jrParam.getName(), jrParam.getValueClass()); 
				}
			}
		}
		return params;
	}
	
	public static Set<String> listParameterOfClass(JRBaseReport jasper, Class clazz) {
		Set<String> params = new HashSet<String>();
		if (jasper != null) {
			for (JRParameter jrParam : jasper.getParameters()) {
				// A parameter matches when clazz can be assigned to its declared type, so with
				// clazz Connection a Connection parameter matches. Object parameters are skipped
				// because Object would match any class. Built-in parameters are not filtered here,
				// and a null report gives an empty set.
				if (!jrParam.getValueClass().equals(Object.class) && jrParam.getValueClass().isAssignableFrom(clazz)) {
					params.add(jrParam.getName());
				} 
			}
		}
		return params;
	}
}
