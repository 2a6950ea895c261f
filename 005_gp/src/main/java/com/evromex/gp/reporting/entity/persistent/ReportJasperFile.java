/*
 * Stores one JasperReports template that belongs to a report list: its code, file name, JRXML
 * source, compiled JasperReport, output types, a main-report flag and query settings. Parameters
 * and sub-reports are read from the compiled report through JasperReportHelper, and the sub-report
 * map is computed once and then cached. Equality and hashing use the code together with the owning
 * list, so two files with the same code in the same list count as equal.
 */
package com.evromex.gp.reporting.entity.persistent;

import com.evromex.gp.reporting.entity.ReportOutputType;
import com.evromex.gp.reporting.exception.ReportException;
import com.evromex.gp.reporting.jasper.JasperReportHelper;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.validation.constraints.NotNull;

import net.sf.jasperreports.engine.JasperReport;

/**
 * Entity class for {@link JasperReport}.
 * 
 */
public class ReportJasperFile implements Serializable {

	/** The serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/** The id. */
	private Long id;

	  /**
	   * The owning list, compared together with code in equals and hashCode.
	   */
	  private ReportJasperList jasperList;

	/** The code. */
	@NotNull
	private String code;

	@NotNull
	private String filename;
	
	/**
	 * Creates the report details.
	 *
	 * @param filename The file name.
	 * @param jrxml The jrxml.
	 * @return The jasper report detail.
	 * @throws ReportException the report exception
	 */
	public static ReportJasperFile createReportDetails(final String filename, final byte[] jrxml) throws ReportException {
		// The bytes are decoded with the platform default charset before the helper builds a new
		// instance from the JRXML.
		return JasperReportHelper.createDetailsFromJasperXML(filename, new String(jrxml));
	}

	/** Whether or not this report is the main report for the report definition */
	@NotNull
	private Boolean	mainReport		= Boolean.FALSE;

	/** Whether or not this report used an external query */
	@NotNull
	private Boolean	useExternalQuery		= Boolean.FALSE;

	/** The original query. */
	private String originalQuery;

	/** The jrxml report. */
	@NotNull
	private String jrxmlReport;

	/** The jasper report. */
	@NotNull
	private JasperReport jasperReport;

	/** The output types. */
	private Set<ReportOutputType> outputTypes = new HashSet<ReportOutputType>();

	/** The sub reports. */
	private Map<String, Map<String, Class<?>>> subReports = null;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Combines the code and jasperList hashes with the usual multiplier of 31, covering the same
	 * fields equals compares; a null field contributes 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		result = prime * result + ((jasperList == null) ? 0 : jasperList.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares exact classes, so a subclass instance never equals a ReportJasperFile.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ReportJasperFile other = (ReportJasperFile) obj;
		if (code == null) {
			if (other.code != null) {
				return false;
			}
		} else if (!code.equals(other.code)) {
			return false;
		}
		
		if (jasperList == null) {
			if (other.jasperList != null) {
				return false;
			}
		} else if (!jasperList.equals(other.jasperList)) {
			return false;
		}
		return true;
	}
	
	@Override
	public String toString() {
		// The bracket holds the code.
		return new StringBuilder("JasperReportDetail[id=").append(code).append("]").toString();
	}

	public String getJrxmlReport() {
		return jrxmlReport;
	}

	public void setJrxmlReport(final String jrxmlReport) {
		this.jrxmlReport = jrxmlReport;
	}

	public JasperReport getJasperReport() {
		return this.jasperReport;
	}

	public void setJasperReport(final JasperReport jasperReport) {
		this.jasperReport = jasperReport;
	}

	public Boolean getMainReport() {
		return mainReport;
	}

	public void setMainReport(final Boolean mainReport) {
		this.mainReport = mainReport;
	}

	public String getCode() {
		return code;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	/**
	 * Gets the output types.
	 *
	 * @return The output types.
	 */
	public Set<ReportOutputType> getOutputTypes() {
		return outputTypes;
	}

	/**
	 * Sets the output types.
	 *
	 * @param outputTypes The output types.
	 */
	protected void setOutputTypes(final Set<ReportOutputType> outputTypes) {
		this.outputTypes = outputTypes;
	}

	/**
	 * Not cached: each call asks the helper to read the parameters from the current compiled
	 * report, which may be null if none is set.
	 */
	public Map<String, Class<?>> getParameters() {
		return JasperReportHelper.getParameters(jasperReport);
	}


	/**
	 * Filled on the first call, from the compiled report if one is set and otherwise with an empty
	 * immutable map. The empty result is cached as well, so setting jasperReport later does not
	 * refresh it; setSubReports overrides the cache, and passing null to it makes the next call
	 * recompute.
	 */
	public Map<String, Map<String, Class<?>>> getSubReports() {
		if (this.subReports == null) {
			if (this.getJasperReport() != null) {
				this.subReports = JasperReportHelper.findSubReports(this.getJasperReport());
			} else {
				this.subReports = Collections.emptyMap();
			}
		}
		return subReports;
	}

	/**
	 * Goes through getSubReports, so the first call triggers the lazy lookup.
	 */
	public Set<String> getSubReportNames() {
		return this.getSubReports().keySet();
	}

	public void setSubReports(Map<String, Map<String, Class<?>>> subReports) {
		this.subReports = subReports;
	}

	public void setOriginalQuery(String originalQuery) {
		this.originalQuery = originalQuery;
	}

	public String getOriginalQuery() {
		return originalQuery;
	}

	public void setUseExternalQuery(Boolean useExternalQuery) {
		this.useExternalQuery = useExternalQuery;
	}

	public Boolean getUseExternalQuery() {
		return useExternalQuery;
	}

  public void setJasperList(ReportJasperList jasperList) {
    this.jasperList = jasperList;
  }

  public ReportJasperList getJasperList() {
    return jasperList;
  }

  public void setFilename(String filename) {
    this.filename = filename;
  }

  public String getFilename() {
    return filename;
  }
}
