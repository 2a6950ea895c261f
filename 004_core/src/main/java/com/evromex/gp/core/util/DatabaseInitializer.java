/*
 * Creates schema objects in a database through a Spring JdbcTemplate and offers methods that fill
 * some of those tables with sample rows. The constructor builds the template from the given
 * DataSource and runs the create steps in a fixed order. The insert methods are separate public
 * calls that rely on those tables and on HIBERNATE_SEQUENCE already existing. Those that insert
 * first count the table's rows and return when it is not empty, so calling them again adds no
 * duplicates.
 */
package com.evromex.gp.core.util;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

public class DatabaseInitializer {

	private JdbcTemplate template;

	public DatabaseInitializer(DataSource ds)  {
		
		this.template = new JdbcTemplate(ds);

		// All create steps share one try block, so the first statement that throws skips every
		// step after it. The exception is only printed to standard error, and the constructor
		// still completes.
		try{

			// The sequence comes first because the insert methods draw their primary keys from
			// HIBERNATE_SEQUENCE.NEXTVAL.
			createHibernateSequence();
			
			createGridSystemConfig();
			createGridUserConfig();
			createGridUserViewConfig();
			
			createTablePart();
			createTablePartCategory();

			createTableExceptionMessages();

		}

		catch(Exception e){
			System.err.println("You may not be running on H2 but on Oracle DB --> " + e.getMessage());
		}

	}

	private void createHibernateSequence() {
		// The first NEXTVAL returns 50000 and each later call adds 1.
		String sql = "CREATE SEQUENCE HIBERNATE_SEQUENCE INCREMENT BY 1 START WITH 50000";
		template.execute(sql);
	}

	public void createGridSystemConfig() {
		// IF NOT EXISTS lets this statement run again without failing, unlike the plain CREATE
		// TABLE statements in this class.
		String sql = "CREATE TABLE IF NOT EXISTS GRID_SYSTEM_CONFIG (GRID_SYSTEM_CONFIG_ID INT AUTO_INCREMENT PRIMARY KEY, COLUMN_NAMES VARCHAR(255))";
		template.execute(sql);
	}

	public void createGridUserViewConfig() {
		String sql = 
				"CREATE TABLE DATA_GRID_USER_VIEW_CONFIG " +
						"(DATA_GRID_USER_VIEW_CONFIG_ID NUMBER(19) NOT NULL," +
						" USER_ID NUMBER(19)," +
						" VIEW_ID VARCHAR2(50)," +
						" QUERY_STRING VARCHAR2(4000)," +
						" FILTER_STRING VARCHAR2(4000)," +
						" COLUMN_NAMES VARCHAR2(255)," +
						" SORTED_COLUMN VARCHAR2(255)," +
						" CONSTRAINT PK_DATA_GRID_USER_VIEW_CONFIG PRIMARY KEY (DATA_GRID_USER_VIEW_CONFIG_ID)" +
						");";
		template.execute(sql);
	}

	public void createGridUserConfig() {
		String sql = 
				"CREATE TABLE DATA_GRID_USER_CONFIG " +
						"(DATA_GRID_USER_CONFIG_ID NUMBER(19) NOT NULL," +
						" USER_ID NUMBER(19)," +
						" COLUMN_NAMES VARCHAR2(255)," +
						" CONSTRAINT PK_DATA_GRID_USER_CONFIG PRIMARY KEY (DATA_GRID_USER_CONFIG_ID)" +
				");";
		template.execute(sql);
	}

	public void createTablePart() {
		// PART_NO and both user-name columns are NOT NULL with no default, so every insert must
		// supply them.
		String sql = 
				"CREATE TABLE GPPART " +
				" ( GPPART_ID              NUMBER(19)                      NOT NULL," +
				" CARRIER_CODE         VARCHAR2(255)," +
				" PART_NO              VARCHAR2(30)                    NOT NULL," +
				" PART_DESCRIPTION     VARCHAR2(255)," +
				" WEIGHT\t\tNUMBER(19),"+
				" PART_USAGE_TYPE      VARCHAR2(255)," +
				" HEIGHT_TSU           NUMBER(19)," +
				" DEPTH_TSU            NUMBER(19)," +
				" SECTOR_LIFE           NUMBER(19)," +
				" IS_DELETED\t\tVARCHAR2(1),"+
				" UPDATED_DATE          DATE                           DEFAULT SYSDATE NOT NULL," +
				" CREATED_DATE          DATE                           DEFAULT SYSDATE NOT NULL," +
				" EFFECTIVE_DATE          DATE,"+
				" UPDATED_BY_USER_NAME VARCHAR2(100)                  NOT NULL," +
				" CREATED_BY_USER_NAME VARCHAR2(100)                  NOT NULL," +
				" CONSTRAINT PK_PART PRIMARY KEY (GPPART_ID)" +
				");";		
		 template.execute(sql);
	}


	public void createTablePartCategory() {
		String sql = 
				"CREATE TABLE IF NOT EXISTS PART_CATGY (PART_CATGY_ID INT AUTO_INCREMENT PRIMARY KEY, PART_CATGY_TYPE_ID INT, ACCESS_PROF_ID INT, INTERNAL_DESCR VARCHAR(50), ACTIVE_FLAG VARCHAR(50), CREATED_DATE DATETIME, UPDATED_DATE DATETIME, CREATED_BY_USER_NAME VARCHAR(50), UPDATED_BY_USER_NAME VARCHAR(50), DATA_OWNER_ID INT, PART_CATGY_TYPE_CODE VARCHAR(50), INTERNAL_NAME VARCHAR(50))";
		 template.execute(sql);
	}

	public void createTableExceptionMessages() {
		String sql = 
				"CREATE TABLE EXCEPTION_MESSAGE" +
						" ( EXCEPTION_MESSAGE_ID NUMBER(19) NOT NULL," +
						" CODE VARCHAR2(50)," +
						" DESCRIPTION VARCHAR2(100)," +
						" LOCALE VARCHAR2(5)," +						
						" CONSTRAINT PK_EXCEPTION_MESSAGE PRIMARY KEY (EXCEPTION_MESSAGE_ID)" +
						");";

		template.execute(sql);
	}


	public void insertExceptionMessages() {
		// queryForInt returns the single COUNT(*) value, and any existing row makes the method
		// return without inserting.
		int rowCount = template.queryForInt("SELECT COUNT(*) FROM EXCEPTION_MESSAGE");
		if (rowCount > 0) {
			System.out.println("ExceptionMessages already exist");
			return;
		}

		System.out.println("Inserting sample data in table EXCEPTION_MESSAGE...");
		String sql = "INSERT INTO EXCEPTION_MESSAGE (EXCEPTION_MESSAGE_ID, CODE, DESCRIPTION,LOCALE) VALUES (HIBERNATE_SEQUENCE.NEXTVAL,?,?,?)";

		template.update(sql, "EXCEPTION_100", "First Exception Message","en_US");
		template.update(sql, "EXCEPTION_101", "Second Exception Message","en");
		template.update(sql, "EXCEPTION_102", "Third Exception Message","en");
	}

	public void insertParts() {

		int rowCount = template.queryForInt("SELECT COUNT(*) FROM GPPART");
		if (rowCount > 0) {
			System.out.println("Parts already exist");
			return;
		}

		System.out.println("Inserting sample data in table PART...");	
		
		// The five placeholders bind PART_NO, PART_DESCRIPTION, WEIGHT, EFFECTIVE_DATE and
		// IS_DELETED in that order. The SQL USER value fills both user-name columns, and the two
		// SYSDATE defaults fill the timestamps.
		String sql = "INSERT INTO GPPART (GPPART_ID, PART_NO, PART_DESCRIPTION, WEIGHT, EFFECTIVE_DATE,IS_DELETED, UPDATED_BY_USER_NAME, CREATED_BY_USER_NAME ) VALUES (HIBERNATE_SEQUENCE.NEXTVAL,?,?,?,?,?,USER,USER)";
		// Writes 100 rows in bands of 10, 10, 10, 40 and 30, with weights 1 to 5. The part number
		// is a prefix string followed by the index: i = 5 gives "6005" and i = 75 gives "50075".
		for(int i = 0; i< 100 ; i++){
			if(i < 10)
				template.update(sql, (("600") + i), "Nokia Phone", (1), "2002-05-05","0");
			else if(i < 20)
				template.update(sql, (("700") + i), "Apple Phone", (2), "2009-05-05","1");
			else if(i < 30)
				template.update(sql, (("800") + i), "BB Phone", (3), "2009-09-11","1");
			else if(i < 70)
				template.update(sql, (("900") + i), "Moto Phone", (4), "1987-06-11","0");
			else
				template.update(sql, (("500") + i), "Sony Phone", (5), "1998-01-11","1");
		}
	}

	public void insertPartCategory() {

		int rowCount = template.queryForInt("SELECT COUNT(*) FROM PART_CATGY");
		if (rowCount > 0) {
			System.out.println("Part Categories already exist");
			return;
		}

	}

	public void insertGridSystemConfig(){
		System.out.println("Inserting sample data in table GRID_USER_CONFIG...");	
		
		String sql = "INSERT INTO DATA_GRID_USER_CONFIG (USER_ID, COLUMN_NAMES) VALUES (?,?)";
		
	}

	public void insertGridUserViewConfig(){

		int rowCount = template.queryForInt("SELECT COUNT(*) FROM DATA_GRID_USER_VIEW_CONFIG");
		if (rowCount > 0) {
			System.out.println("GridUserViewConfigs already exist");
			return;
		}

		System.out.println("Inserting sample data in table GRID_USER_VIEW_CONFIG...");

		String sql = "INSERT INTO DATA_GRID_USER_VIEW_CONFIG (DATA_GRID_USER_VIEW_CONFIG_ID, USER_ID, VIEW_ID,COLUMN_NAMES,SORTED_COLUMN) VALUES (HIBERNATE_SEQUENCE.NEXTVAL,?,?,?,?)";

		// All three rows belong to user id 1234 and bind USER_ID, VIEW_ID, COLUMN_NAMES and
		// SORTED_COLUMN in order. QUERY_STRING and FILTER_STRING stay null.
		template.update(sql, 1234, "View 1", "code,number,name,depth","code,true,false");
		template.update(sql, 1234, "View 2", "code,name,number,effectiveDate","effectiveDate,false,false");
		template.update(sql, 1234, "View 3", "code,name,number","number,true,false");
	}
}
