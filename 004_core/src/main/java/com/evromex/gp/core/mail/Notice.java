/*
 * Holds one notice as a plain serializable bean: the sender's session context, the access profiles
 * it goes to, and its subject, text, type and priority. It has no logic of its own.
 */
package com.evromex.gp.core.mail;

import com.evromex.gp.core.SessionContext;

import java.io.Serializable;

/**
 * A notice for the users of the given access profiles, queued on the mail queue.
 */
public class Notice implements Serializable {

	private static final long serialVersionUID = 1L;

	private SessionContext sessionContext;

	/**
	 * Kept as the caller's array, not a copy, so later changes to that array show here.
	 */
	private Long[] accessProfileIds;

	private String subject;

	private String message;

	private String type;

	/**
	 * A primitive, so it reads 0 until set.
	 */
	private long priority;

	public SessionContext getSessionContext() {
		return sessionContext;
	}

	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;
	}

	public Long[] getAccessProfileIds() {
		return accessProfileIds;
	}

	public void setAccessProfileIds(Long[] accessProfileIds) {
		this.accessProfileIds = accessProfileIds;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public long getPriority() {
		return priority;
	}

	public void setPriority(long priority) {
		this.priority = priority;
	}
}
