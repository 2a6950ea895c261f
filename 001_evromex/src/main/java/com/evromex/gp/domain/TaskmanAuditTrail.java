/*
 * Refers to one Taskman object and adds no other field to the base domain object.
 */
package com.evromex.gp.domain;

public class TaskmanAuditTrail extends GenericDomainObject {
	private static final long serialVersionUID = 1L;

	private Taskman taskman;

	public Taskman getTaskman() {
		return taskman;
	}

	public void setTaskman(Taskman taskman) {
		this.taskman = taskman;
	}
}
