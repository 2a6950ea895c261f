/*
 * Holds a user's preference values by key alongside the list of workflow status types; both are
 * null until their setters run.
 */
package com.evromex.gp.business.common.vo;

import com.evromex.gp.domain.WorkflowStatusType;

import java.util.HashMap;
import java.util.List;

public class Preference {
	private HashMap<String, Object> preferencesMap;
	private List<WorkflowStatusType> workFlowStatusTypeList;
	
	public HashMap<String, Object> getPreferencesMap() {
		return preferencesMap;
	}

	public void setPreferencesMap(HashMap<String, Object> preferencesMap) {
		this.preferencesMap = preferencesMap;
	}

	/**
	 * Returns null for an absent key, and throws NullPointerException if setPreferencesMap was
	 * never called.
	 */
	public Object getPreferenceValue(String key) {
		return preferencesMap.get(key);
	}

	public List<WorkflowStatusType> getWorkFlowStatusTypeList() {
		return workFlowStatusTypeList;
	}

	public void setWorkFlowStatusTypeList(
			List<WorkflowStatusType> workFlowStatusTypeList) {
		this.workFlowStatusTypeList = workFlowStatusTypeList;
	}


}
