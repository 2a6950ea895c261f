/*
 * Builds an immutable description of how to run one report by layering a parent template, a common
 * definition and an airline definition, with later sources overwriting entries that share a code.
 * The constructor does all the work: it merges compiled Jasper reports, SQL queries and custom
 * parameter values, then works out the required parameters, the optional converter SQL, the pre-
 * and post-run scripts, the display code and name, and the allowed output types. Last, it inspects
 * the main compiled report to set the multi-value flags. The getters only return what was fixed
 * there, and getSQL supplies a fallback query for codes without SQL.
 */
package com.evromex.gp.reporting.component;

import com.evromex.gp.reporting.entity.ReportOutputType;
import com.evromex.gp.reporting.entity.ReportParamaterSource;
import com.evromex.gp.reporting.entity.ReportScriptRunType;
import com.evromex.gp.reporting.entity.persistent.CustomReportDefinition;
import com.evromex.gp.reporting.entity.persistent.CustomReportParameter;
import com.evromex.gp.reporting.entity.persistent.ReportJasperFile;
import com.evromex.gp.reporting.entity.persistent.ReportParameter;
import com.evromex.gp.reporting.entity.persistent.ReportParameterConverter;
import com.evromex.gp.reporting.entity.persistent.ReportParameterConverterParameter;
import com.evromex.gp.reporting.entity.persistent.ReportParameterType;
import com.evromex.gp.reporting.entity.persistent.ReportQuery;
import com.evromex.gp.reporting.entity.persistent.ReportScript;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.gp.reporting.exception.ScriptParseException;
import com.evromex.gp.reporting.exception.UnknownFunctionException;
import com.evromex.gp.reporting.jasper.JasperReportHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.jasperreports.engine.JasperReport;

/**
 * ReportTemplate holds the configuration for how a report is to be run.  It is build up from the
 * data from the user defined reports
 * 
 *
 */
public class ReportTemplate implements Serializable {

	private static final long serialVersionUID = 1811960254289279392L;
	/**
	 * Matches a bracketed index at the very end of a name, e.g. "dept[1]" or "dept[]", used to
	 * spot split multi-value parameters in the main report.
	 */
	private static final Pattern splitParamPattern = Pattern.compile("\\[\\d*\\]$");
	private final Long reportId;   
	private final String airlineReportCode;
	private final String airlineReportName;
	/**
	 * Parameters a caller must supply, keyed by code: customisation-sourced ones and converter
	 * outputs are removed, and converter inputs are added.
	 */
	private final Map<String, ParameterDetails> parametersReq;
	private final Map<String, Object> customParams;
	private final List<ScriptRunner> preScripts;
	private final List<ScriptRunner> postScripts;
	/**
	 * SQL keyed by report or query code. Within one definition, explicit queries are put after a
	 * Jasper file's original query, so they win for the same code.
	 */
	private final Map<String, String> queryMap;
	private final Map<String, JasperReport> reportMap;
	private final Set<ReportOutputType> validOutputTypes;
	/**
	 * Code of the main report in reportMap; falls back to "main" when no file is flagged.
	 */
	private final String mainReport;
	private final boolean splitMultiParams;
	private final boolean supportingMultiValues;
	private final SQLRunner converterScript;
	/**
	 * Converter OUT parameters that replaced required report parameters; null when no converter
	 * was given.
	 */
	private final Map<String, ParameterDetails> convertionParameters;
	/**
	 * Either commonDetails or airlineDetails must be non-null, because the key definition is taken
	 * from one of them and dereferenced. cp is only read when a common custom parameter names a
	 * carrier preference. Unknown functions in the converter or scripts surface as
	 * ScriptParseException.
	 */
	public ReportTemplate(CustomReportDefinition commonDetails, CustomReportDefinition airlineDetails, ReportTemplate parentTemplate, ReportParameterConverter rpc, CarrierPref cp) throws ReportException {
		super();

		
		Long reportId = null;		
		
		Map<String, String> queryMap;
		Map<String, Object> customParams;
		Map<String, JasperReport> reportMap;
		Map<String, ParameterDetails> parametersReq;
		List<ScriptRunner> preScripts;
		List<ScriptRunner> postScripts;
		Set<ReportOutputType> validOutputTypes;
		String mainReport;
		
		// Copies are taken so the parent's unmodifiable collections stay untouched and its entries
		// act only as defaults.
		if (parentTemplate != null) {
			queryMap = new HashMap<String, String>(parentTemplate.queryMap);
			customParams = new HashMap<String, Object>(parentTemplate.customParams);
			reportMap = new HashMap<String, JasperReport>(parentTemplate.reportMap);			
			parametersReq = new HashMap<String, ParameterDetails>(parentTemplate.parametersReq);
			preScripts = new ArrayList<ScriptRunner>(parentTemplate.preScripts);
			postScripts = new ArrayList<ScriptRunner>(parentTemplate.postScripts);
			validOutputTypes = new HashSet<ReportOutputType>(parentTemplate.validOutputTypes);
			mainReport = parentTemplate.mainReport;
		} else {
			queryMap = new HashMap<String, String>();
			customParams = new HashMap<String, Object>();
			reportMap = new HashMap<String, JasperReport>();			
			parametersReq = new HashMap<String, ParameterDetails>();
			preScripts = new ArrayList<ScriptRunner>();
			postScripts = new ArrayList<ScriptRunner>();
			validOutputTypes = new HashSet<ReportOutputType>();
			mainReport = null;
		}
		
		if (commonDetails != null) {
			// The airline block below sets reportId again, so the airline id wins when both are
			// present.
			reportId = commonDetails.getReport().getId();
			// Add the reports - main has to be in report list
			if (commonDetails.getReportList() != null) {
				for (ReportJasperFile rd : commonDetails.getReportList().getReportJasperFiles()) {
					// Unlike the airline block, a common file with no compiled report still puts a
					// null, replacing any parent entry of that code.
					reportMap.put(rd.getCode(), rd.getJasperReport());
					// A common file flagged as main always takes over, even from the parent; if
					// several are flagged, the last one iterated wins.
					if (rd.getMainReport() != null && rd.getMainReport()) {
						mainReport = rd.getCode();
					}
					if (rd.getOriginalQuery() != null) {
						queryMap.put(rd.getCode(), rd.getOriginalQuery());
					}
				}
			}
			
			// Add the queries
			for (ReportQuery q : commonDetails.getReportQueries()) {
				if (q.getCode() != null && q.getQuery() != null) {
					queryMap.put(q.getCode(), q.getQuery());
				}
			}
			
			// Add the custom parameters
			for (CustomReportParameter crp : commonDetails.getCustomParameters()) {
				
				Object value;
				// When the carrier has a value for the referenced preference, that value is passed
				// into getValue; otherwise the parameter's own default is used.
				if (crp.getCarrierPreferenceRef() != null) {
					String carrierPref = cp.get(crp.getCarrierPreferenceRef());
					if (carrierPref != null) {
						value = crp.getValue(carrierPref);
					} else {
						value = crp.getValue();
					}
				} else {
					value = crp.getValue();
				}
				customParams.put(crp.getCode(), value);
			}
		}
		

		if (airlineDetails != null) {
			reportId = airlineDetails.getReport().getId();
			if (airlineDetails.getReportList() != null) {
				for (ReportJasperFile rd : airlineDetails.getReportList().getReportJasperFiles()) {
					if (rd.getJasperReport() != null) {
						reportMap.put(rd.getCode(), rd.getJasperReport());
					}
					// The airline may pick the main report only when neither the parent nor the
					// common definition has chosen one.
					if (mainReport == null && rd.getMainReport() != null && rd.getMainReport()) {
						mainReport = rd.getCode();
					}
					if (rd.getOriginalQuery() != null) {
						queryMap.put(rd.getCode(), rd.getOriginalQuery());
					}
				}
			}
			
			// Add the queries
			for (ReportQuery q : airlineDetails.getReportQueries()) {
				if (q.getCode() != null && q.getQuery() != null) {
					queryMap.put(q.getCode(), q.getQuery());
				}
			}
			
			// Add the custom parameters
			for (CustomReportParameter crp : airlineDetails.getCustomParameters()) {
				// Airline values replace common ones of the same code and never consult carrier
				// preferences.
				customParams.put(crp.getCode(), crp.getValue());
			}
		}

		if (mainReport == null) {
			mainReport = "main";
		}
		
		this.queryMap = Collections.unmodifiableMap(queryMap);
		this.customParams = Collections.unmodifiableMap(customParams);
		this.reportMap = Collections.unmodifiableMap(reportMap);		
		this.mainReport = mainReport;
		this.reportId = reportId;		
		
//		Report Key - Works out primarily who gets to define with report we are running.  The common definition or the airline definition
		CustomReportDefinition keyCustReportDef;
		// The common definition, when present, decides the parameter list and the scripts; the
		// airline one is used only without it.
		if (commonDetails != null) {
			keyCustReportDef = commonDetails;
		} else {
			keyCustReportDef = airlineDetails;
		}
		
		// Report Parameter List
		for (ReportParameter p : keyCustReportDef.getReport().getParameters()) {
			// Non-customisation parameters become required with their source, type and optional
			// flag; a customisation parameter instead removes any inherited requirement of the
			// same code.
			if (!p.getSource().equals(ReportParamaterSource.CUSTOMISATION)) {
				parametersReq.put(p.getCode(), new ParameterDetails(p.getSource(), p.getType(), p.getOptional()));
			} else {
				if (parametersReq.containsKey(p.getCode())) {
					parametersReq.remove(p.getCode());
				}
			}
		}
		
		// Handle the report parameter converter
		if (rpc != null) {
			Map<String, ParameterDetails> convertionParameters = new HashMap<String, ReportTemplate.ParameterDetails>();
			for (ReportParameterConverterParameter p : rpc.getParameters()) {
				// An OUT parameter moves a required code into convertionParameters, while an IN
				// parameter becomes required and non-optional. Example: required "accountId",
				// converter IN "accountCode" and OUT "accountId" leave the caller supplying
				// "accountCode". OUT codes that are not required are ignored.
				if (p.getInOut().equals(ReportParameterConverterParameter.ParameterType.OUT) && parametersReq.containsKey(p.getCode())) { 
					parametersReq.remove(p.getCode());
					convertionParameters.put(p.getCode(), new ParameterDetails(p.getSource(), p.getType(), false));
				}
				
				if (p.getInOut().equals(ReportParameterConverterParameter.ParameterType.IN)) {
					parametersReq.put(p.getCode(), new ParameterDetails(p.getSource(), p.getType(), false));
				}				
			}
			
			try {
				// Unknown functions are rethrown with the code SCRIPT_FUNCTION_UNKNOWN and the
				// function name.
				converterScript = new SQLRunner(rpc.getQuery());
			} catch (UnknownFunctionException e) {
				throw new ScriptParseException("SCRIPT_FUNCTION_UNKNOWN", new Object[] {e.getName()});
			}
			
			this.convertionParameters = Collections.unmodifiableMap(convertionParameters);
		} else {
			converterScript = null;
			this.convertionParameters = null;
		}
		
		
		this.parametersReq = Collections.unmodifiableMap(parametersReq);
				
		
		// The scripts to run
		for (ReportScript script : keyCustReportDef.getReportScripts()) {
			if (script.getRunType() == ReportScriptRunType.PRE) {
				try {
					preScripts.add(ScriptRunnerFactory.createScriptRunner(script.getCodeType(), script.getScript()));
				} catch (UnknownFunctionException e) {
					throw new ScriptParseException("SCRIPT_FUNCTION_UNKNOWN", new Object[] {e.getName()});
				}
			}
		}
		
		this.preScripts = Collections.unmodifiableList(preScripts);
		
		// The scripts to run
		for (ReportScript script : keyCustReportDef.getReportScripts()) {
			if (script.getRunType() == ReportScriptRunType.POST) {
				try {
					postScripts.add(ScriptRunnerFactory.createScriptRunner(script.getCodeType(), script.getScript()));
				} catch (UnknownFunctionException e) {
					throw new ScriptParseException("SCRIPT_FUNCTION_UNKNOWN", new Object[] {e.getName()});
				}				
			}
		}
		
		this.postScripts = Collections.unmodifiableList(postScripts);
		
		// What will the airlineReportCode be
		if (airlineDetails != null && airlineDetails.getCode() != null) {
			airlineReportCode = airlineDetails.getCode();
		} else if (commonDetails != null && commonDetails.getCode() != null) {
			airlineReportCode = commonDetails.getCode();
		} else {
			airlineReportCode = keyCustReportDef.getReport().getCode();
		}

		// What will the airlineReportName be
		if (airlineDetails != null && airlineDetails.getName() != null) {
			airlineReportName = airlineDetails.getName();
		} else if (commonDetails != null && commonDetails.getName() != null) {
			airlineReportName = commonDetails.getName();
		} else {
			airlineReportName = keyCustReportDef.getReport().getName();
		}
		
		// The valid output types
		if (commonDetails != null) {
			// Output types are a union of parent, common and airline sets; no source can remove a
			// type.
			validOutputTypes.addAll(commonDetails.getOutputTypes());
		}
		if (airlineDetails != null) {
			validOutputTypes.addAll(airlineDetails.getOutputTypes());
		}
		
		this.validOutputTypes = Collections.unmodifiableSet(validOutputTypes);
		
		// Work  out if we need to evaluate multiple parameters
		JasperReport main = reportMap.get(mainReport);
		boolean supportingMultiValues = false;
		boolean splitMultiParams = false;
		for (ReportParameter p : keyCustReportDef.getReport().getParameters()) {
			if (p.getSource().equals(ReportParamaterSource.CONTEXT)) {
				// Any CONTEXT parameter flagged multi-value on the key report turns on multi-value
				// support.
				if (Boolean.TRUE.equals(p.getMultiValue())) {
					supportingMultiValues = true;
				}	
			}
		}
		if (main != null) {
			Map<String, Class<?>> params = JasperReportHelper.getParameters(main);
			for (String param : params.keySet()) {
				Matcher match  = splitParamPattern.matcher(param);
				// For "dept[1]", match.start() is 4, so the base "dept" is looked up; only a
				// required CONTEXT parameter counts, converter inputs included.
				if (match.find() && parametersReq.get(param.substring(0,match.start())) != null && parametersReq.get(param.substring(0,match.start())).getSource().equals(ReportParamaterSource.CONTEXT)) {
					splitMultiParams = true;
					break;
				}
			}
			
			for (Map.Entry<String, Class<?>> param : params.entrySet()) {
				// A Collection-typed parameter in the main report that is also a required CONTEXT
				// parameter also turns on multi-value support.
				if (Collection.class.isAssignableFrom(param.getValue()) && parametersReq.get(param.getKey()) != null && parametersReq.get(param.getKey()).getSource().equals(ReportParamaterSource.CONTEXT)) {
					supportingMultiValues = true;
					break;
				}
			}
		}
		this.supportingMultiValues = supportingMultiValues;
		this.splitMultiParams = splitMultiParams;
	}

	public String getMainQuery() {
		return getSQL(this.mainReport);
	}
	
	public JasperReport getMainJasperReport() {
		return this.reportMap.get(mainReport);
	}
	
	/**
	 * @return the airlineReportCode
	 */
	public String getAirlineReportCode() {
		return airlineReportCode;
	}

	/**
	 * @return the airlineReportName
	 */
	public String getAirlineReportName() {
		return airlineReportName;
	}

	/**
	 * @return the parametersReq
	 */
	public Map<String, ParameterDetails> getParametersReq() {
		return parametersReq;
	}

	/**
	 * @return the customParams
	 */
	public Map<String, Object> getCustomParams() {
		return customParams;
	}

	/**
	 * @return the preScripts
	 */
	public List<ScriptRunner> getPreScripts() {
		return preScripts;
	}

	/**
	 * @return the postScripts
	 */
	public List<ScriptRunner> getPostScripts() {
		return postScripts;
	}

	/**
	 * @return the queryMap
	 */
	public Map<String, String> getQueryMap() {
		return queryMap;
	}

	/**
	 * @return the reportMap
	 */
	public Map<String, JasperReport> getReportMap() {
		return reportMap;
	}

	/**
	 * @return the mainReport
	 */
	public String getMainReport() {
		return mainReport;
	}

	/**
	 * @return the validOutputTypes
	 */
	public Set<ReportOutputType> getValidOutputTypes() {
		return validOutputTypes;
	}


	public JasperReport getReport(String code) {
		return reportMap.get(code);
	}


	/**
	 * Codes without SQL get a query on Oracle's dual table, which returns one row.
	 */
	public String getSQL(String code) {
		String sql = queryMap.get(code);
		if (sql != null) {
			return sql;
		}
		return "select * from dual";
	}

	public boolean isSupportingMultiValues() {
		return supportingMultiValues;
	}
	
	public boolean splitMultiValues() {
		return splitMultiParams;
	}
	
	public Long getReportId() {
		return reportId;
	}
	
	

	public SQLRunner getConverterScript() {
		return converterScript;
	}

	public Map<String, ParameterDetails> getConvertionParameters() {
		return convertionParameters;
	}
	
	

	/**
	 * Immutable details for one parameter; optional is kept as given by the definition, and
	 * converter-derived entries always pass false.
	 */
	public static class ParameterDetails {

		private final ReportParamaterSource source;
		private final ReportParameterType type;
		private final Boolean optional;
		
		public ParameterDetails(ReportParamaterSource source, ReportParameterType type, Boolean optional) {
			super();
			this.source = source;
			this.type = type;
			this.optional = optional;
		}

		/**
		 * @return the source
		 */
		public ReportParamaterSource getSource() {
			return source;
		}

		/**
		 * @return the type
		 */
		public ReportParameterType getType() {
			return type;
		}

		public Boolean getOptional() {
			return optional;
		}
		
		
	}
}
