/*
 * Represents one entry that may be either an individual user or a team, told apart by isTeam,
 * together with name parts, an email address and an optional Taskman link.
 */
package com.evromex.gp.domain;

/** An object to contain an individual user (or team, name) name along with whether it is a user (or team)
 *
 */
public class TeamUser extends GenericDomainObject {
	private static final long serialVersionUID = 1L;
	
	protected Long teamUserId;
    protected String name, firstName, lastName, emailAddress;
	/**
	 * isTeam starts at 0, so an object built with the empty constructor is not a team until the
	 * value is set. The four-argument constructor overwrites it, storing null if null is passed.
	 */
	protected Integer isTeam = 0;
	
	protected Taskman taskman;

	public TeamUser() {
	}
	
	/**
	 * Sets the inherited id and teamUserId as two separate values, while firstName, lastName,
	 * emailAddress and taskman stay null until their setters run.
	 */
	public TeamUser(
			Long id
			, Long teamUserId
    		, String name
    		, Integer isTeam) {
		super.id	 = id;
		this.teamUserId		= teamUserId;
		this.name			= name;
		this.isTeam			= isTeam;
	}

    public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public Integer getIsTeam() {
		return isTeam;
	}

	public void setIsTeam(Integer isTeam) {
		this.isTeam = isTeam;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public Long getTeamUserId() {
		return teamUserId;
	}

	public void setTeamUserId(Long teamUserId) {
		this.teamUserId = teamUserId;
	}

	public Taskman getTaskman() {
		return taskman;
	}

	public void setTaskman(Taskman taskman) {
		this.taskman = taskman;
	}

}
