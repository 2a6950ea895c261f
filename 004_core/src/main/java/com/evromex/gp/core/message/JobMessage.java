package com.evromex.gp.core.message;

import java.util.Map;

/**
 * A job for the job server: the job's name, how it is split and by which splitter, and its
 * parameters.
 */
public interface JobMessage {

	String getJobName();

	void setJobName(String jobName);

	String getSplitType();

	void setSplitType(String splitType);

	String getJobSplitterName();

	void setJobSplitterName(String jobSplitterName);

	Map<String, Object> getJobParams();

	void setJobParams(Map<String, Object> jobParams);
}
