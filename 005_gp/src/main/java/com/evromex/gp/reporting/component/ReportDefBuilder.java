/*
 * Accumulates the settings of a report from one or more CustomReportDefinition records, then
 * builds a ReportDef from them. The first setCustomReportDefinition call copies the base report's
 * id, code, selection limits and async flag, and collects its parameters, including inherited
 * ones. Every call then merges names, descriptions, types and output types. Carrier-specific
 * records overwrite what earlier calls set, while general records only fill fields that are still
 * null, so a non-null carrier value beats a general one whatever the call order. createReportDef
 * checks id and code and wraps the collections read-only.
 */
package com.evromex.gp.reporting.component;

import com.evromex.gp.reporting.entity.ReportDef;
import com.evromex.gp.reporting.entity.ReportOutputType;
import com.evromex.gp.reporting.entity.ReportParamaterSource;
import com.evromex.gp.reporting.entity.persistent.CustomReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportDefinition;
import com.evromex.gp.reporting.entity.persistent.ReportParameter;
import com.evromex.gp.reporting.entity.persistent.ReportParameterConverter;
import com.evromex.gp.reporting.entity.persistent.ReportParameterConverterParameter;
import com.evromex.gp.reporting.exception.ReportException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReportDefBuilder {

	
	private Long id = null;
	private Long converterId = null;
	private String code = null;
	private String name = null;
	private String description = null;
	private String airlineReportCode = null;
	/**
	 * Prompted parameters in the order added: ancestor reports' parameters first, then the
	 * report's own, then converter inputs.
	 */
	private List<ReportDef.Parameter> parameters = new ArrayList<>();
	/**
	 * Parameters taken from context rather than prompted, kept apart from the prompted ones and
	 * filled without the label-to-code fallback.
	 */
	private List<ReportDef.Parameter> contextParameters = new ArrayList<>();
	private Set<ReportOutputType>outputTypes = new HashSet<>();
	private ReportOutputType defaultType = null;
	private String reportType = null; 
	private Integer minSelection, maxSelection;
	private Long orderSeq;
	private Boolean asyncReport;
	private Boolean longRunningReport;
	
	
	/**
	 * Set after the first setCustomReportDefinition call, so base-report fields and parameters are
	 * copied once however many records are merged.
	 */
	private boolean reportInitialised = false;
	
		public void setCustomReportDefinition( CustomReportDefinition crd, ReportParameterConverter rc, Long orderSeq  ) {
			if(!reportInitialised)  {
				setCode(crd.getReport().getCode());
				setId(crd.getReport().getId());
				// Replaces any output-type set given before the first merge, so the types become
				// the union over the merged records.
				setOutputTypes(new HashSet<>());
				setMinSelection(crd.getReport().getMinSelection());
				setMaxSelection(crd.getReport().getMaxSelection());
				setOrderSeq(orderSeq);
				setAsyncReport(crd.getReport().getAsyncReport());
				addParameters(crd.getReport(), rc);
				reportInitialised = true;
			} 
			
			// Any record with a converter replaces the converter id, so the last non-null one
			// wins, but converter parameters are added only for the converter passed on the first
			// call.
			if( rc != null ) {
				setConverterId(rc.getId());
			}
			
			if( crd.getCustomizedForCarrier()!=null ) {
				// SPECIFIC for a carrier...
				if( crd.getName() != null )  {
					setName(crd.getName());
				}
				else {
					if( getName()== null )  {
						setName(crd.getReport().getName());
					}
				}
				
				if( crd.getDescription() != null )  {
					setDescription(crd.getDescription());
				}
				else {
					if(getDescription()==null) {
						setDescription ( crd.getReport().getDescription());
					}
				}
				
				if( crd.getCode() != null ) {
					setAirlineReportCode(crd.getCode());
				}
				if( crd.getReportType() != null ) {
					setReportType(crd.getReportType()); 
				}
				
				if( crd.getDefaultOutputType() != null ) {
					setDefaultType(crd.getDefaultOutputType());
				}

				if( crd.getLongRunningReport() != null ) {
					setLongRunningReport(crd.getLongRunningReport() );
				}
				
			}
			else {
				// General records only fill gaps, taking the record's value or else the base
				// report's.
				if( getName()==null ) {
					if( crd.getName() != null )  {
						setName(crd.getName());
					}
					else {
						setName(crd.getReport().getName()); 
					}				
				}

				if( getDescription() == null ) {
					if( crd.getDescription() != null )  {
						setDescription(crd.getDescription());
					}
					else {
						setDescription(crd.getReport().getDescription());
					}
				}
				
				if( getAirlineReportCode() == null && crd.getCode() !=null )  {
					setAirlineReportCode(crd.getCode());
				}
				// These may copy null, which leaves the field open for a later record to fill.
				if( getReportType()==null ) {
					setReportType(crd.getReportType()); 
				}
				if(getDefaultType()==null) {
					setDefaultType(crd.getDefaultOutputType());
				}
				if(getLongRunningReport()==null) {
					setLongRunningReport( crd.getLongRunningReport());
				}

			}
			
			// Output types accumulate across all records in a set, so duplicates collapse.
			if( crd.getOutputTypes() != null ) {
				getOutputTypes().addAll(crd.getOutputTypes());
			}

		}
		
		
		/**
		 * Recurses to the root report first, so inherited parameters come before the report's own.
		 * Converter inputs are added last, and only at the top level of the recursion.
		 */
		private void addParameters( ReportDefinition report, ReportParameterConverter reportParameterConverter ) {
			
			if( report.getParentReport()!= null )  {
				addParameters(report.getParentReport(), null);  // only need to add converter parameters once 
			}
			
			Collection<ReportParameter> reportDefParams = report.getParameters();
			if(reportDefParams != null ) {
				for( ReportParameter param : reportDefParams ) {
					// Prompted parameters fall back to the code when no label is set; parameters
					// from any other source are ignored.
					if( param.getSource()== ReportParamaterSource.CONTEXT_PROMTED ) {
						addParameter(param.getCode(), param.getLabel() != null ? param.getLabel() : param.getCode(),param.getOptional(),param.getAppliesTo() !=null? param.getAppliesTo().getCode():null, param.getType().getCode(), param.getType().getType(), param.getQueryCode(), param.getMultiValue());
					}
					else if( param.getSource()== ReportParamaterSource.CONTEXT ) {
						addContextParameter(param.getCode(), param.getLabel(),param.getOptional(),param.getAppliesTo() !=null? param.getAppliesTo().getCode():null, param.getType().getCode(),param.getType().getType(), param.getQueryCode(), param.getMultiValue());
					}
				}
			}
			
			if( reportParameterConverter != null && reportParameterConverter.getParameters() != null ) {
				for(ReportParameterConverterParameter param : reportParameterConverter.getParameters() )  {
					// Only IN converter parameters that are prompted become report parameters,
					// each one required, single-valued, and without a selection query or
					// appliesTo.
					if( param.getInOut()== ReportParameterConverterParameter.ParameterType.IN && param.getSource() == ReportParamaterSource.CONTEXT_PROMTED ) {
						addParameter(param.getCode(), param.getLabel()!=null ? param.getLabel() : param.getCode(),Boolean.FALSE, null, param.getType().getCode(), param.getType().getType(), null, false);
					}
				}
				
			}
			
		}
		
		
		public Boolean getAsyncReport() {
			return asyncReport;
		}

		public void setAsyncReport(Boolean asyncReport) {
			this.asyncReport = asyncReport;
		}

		
		public void setReportType(String reportType) {
			this.reportType = reportType;
		}


		public void setName(String name) {
			this.name = name;
		}


		public void setCode(String code) {
			this.code = code;
		}


		public void setDescription(String description) {
			this.description = description;
		}


		public void addParameter( String code, String label,Boolean optional, String appliesTo,  String typeCode, Class<?> javaClass, String selectionQuery, Boolean multiVal ) {
			parameters.add(new ReportDef.Parameter(code,label, optional,appliesTo, typeCode, javaClass, selectionQuery, multiVal));
		}


		public void addContextParameter(String code, String label, Boolean optional, String appliesTo, String typeCode, Class<?> javaClass, String selectionQuery, Boolean multiVal ) {
			contextParameters.add( new ReportDef.Parameter(code, label,optional, appliesTo, typeCode, javaClass, selectionQuery,multiVal));
		}


		public void setDefaultType(ReportOutputType defaultType) {
			this.defaultType = defaultType;
		}


		public void setOutputTypes(Set<ReportOutputType> outputTypes) {
			this.outputTypes = outputTypes;
		}


		/**
		 * Returns the live set, which setCustomReportDefinition adds to directly.
		 */
		public Set<ReportOutputType> getOutputTypes() {
			return outputTypes;
		}


		public void setId(Long id) {
			this.id = id;
		}


		public void setAirlineReportCode(String airlineReportCode) {
			this.airlineReportCode = airlineReportCode;
		}


		public String getName() {
			return name;
		}
		
		public String getAirlineReportCode() {
			return airlineReportCode;
		}

		public String getReportType() {
			return reportType;
		}
		
		public ReportOutputType getDefaultType() {
			return defaultType;
		}


		public Long getId() {
			return id;
		}


		public void setMinSelection(Integer minSelection) {
			this.minSelection = minSelection;
		}
		
		public Integer getMinSelection() {
			return this.minSelection;
		}
		
		public Integer getMaxSelection() {
			return maxSelection;
		}

		public void setMaxSelection(Integer maxSelection) {
			this.maxSelection = maxSelection;
		}


		public String getDescription() {
			return description;
		}


		public String getCode() {
			return code;
		}


		public Long getOrderSeq() {
			return orderSeq;
		}


		public void setOrderSeq(Long orderSeq) {
			this.orderSeq = orderSeq;
		}


		public Boolean getLongRunningReport() {
			return longRunningReport;
		}


		public void setLongRunningReport(Boolean longRunningReport) {
			this.longRunningReport = longRunningReport;
		}


		public List<ReportDef.Parameter> getParameters() {
			return parameters;
		}

		
		public Long getConverterId() {
			return converterId;
		}


		public void setConverterId(Long converterId) {
			this.converterId = converterId;
		}
		
		
		/**
		 * Uses the orderSeq argument rather than the stored field, and turns a null
		 * longRunningReport into FALSE. The collections are read-only views over the builder's
		 * own, so later additions through the builder show up in the returned ReportDef.
		 */
		public ReportDef createReportDef( Long orderSeq ) throws ReportException {
			
			// Throws ReportException when id or code is missing, for example when no record has
			// been merged and neither was set directly.
			if( id==null || code==null ) {
				throw new ReportException("Can't create report def with no id and code");
			}
			
			return new ReportDef(id, code, name, description, converterId, airlineReportCode, Collections.unmodifiableList(parameters), Collections.unmodifiableList(contextParameters), Collections.unmodifiableSet(outputTypes), defaultType, reportType, minSelection, maxSelection, orderSeq,asyncReport, longRunningReport!=null?longRunningReport:Boolean.FALSE);
			
		}
	
}
