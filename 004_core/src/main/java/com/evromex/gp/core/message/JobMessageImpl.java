/*
 * Plain serializable holder of a job message's four values, with no checks on any of them.
 */
package com.evromex.gp.core.message;

import java.io.Serializable;
import java.util.Map;

public class JobMessageImpl implements JobMessage, Serializable {

	private static final long serialVersionUID = 1L;

	private String jobName;

	private String splitType;

	private String jobSplitterName;

	/**
	 * Stored and returned as given, not copied. Serializing the message also serializes the map
	 * and every value in it, so each value must be serializable.
	 */
	private Map<String, Object> jobParams;

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getSplitType() {
		return splitType;
	}

	public void setSplitType(String splitType) {
		this.splitType = splitType;
	}

	public String getJobSplitterName() {
		return jobSplitterName;
	}

	public void setJobSplitterName(String jobSplitterName) {
		this.jobSplitterName = jobSplitterName;
	}

	public Map<String, Object> getJobParams() {
		return jobParams;
	}

	public void setJobParams(Map<String, Object> jobParams) {
		this.jobParams = jobParams;
	}
}
