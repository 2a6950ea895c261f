/*
 * Response for a container workflow update; it adds a list of container versions and a message
 * string to the fields inherited from UpdateResponse.
 */
package com.evromex.gp.business.containercatalog.vo;

import com.evromex.gp.core.UpdateResponse;
import com.evromex.gp.domain.ContainerVrsn;

import java.util.ArrayList;

public class ContainerWorkflowResponce extends  UpdateResponse{
	/**
	 * Starts as an empty list, so the getter returns non-null unless a setter passes null.
	 */
	private  ArrayList<ContainerVrsn>containerVrsnList=new ArrayList<ContainerVrsn>();
	private String responceMsg;
	public  ArrayList<ContainerVrsn> getContainerVrsnList() {
		return containerVrsnList;
	}
	public void setContainerVrsnList( ArrayList<ContainerVrsn> containerVrsnList) {
		this.containerVrsnList = containerVrsnList;
	}
	public String getResponceMsg() {
		return responceMsg;
	}
	public void setResponceMsg(String responceMsg) {
		this.responceMsg = responceMsg;
	}

	
}
