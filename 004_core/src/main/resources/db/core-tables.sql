-- Core's tables that the domain scripts do not hold: the tasks (privileges) a UI component needs.
CREATE TABLE UI_COMPONENT_TASK (UI_COMPONENT_ID NUMBER(19) NOT NULL, TASK_ID NUMBER(19) NOT NULL,
	PRIMARY KEY (UI_COMPONENT_ID, TASK_ID));;
