/*
 * Pairs an old and a new container version id and implements SQLData. A JDBC driver can then map
 * an instance to the SQL type named by getSQLTypeName. It is also Serializable, so both Long
 * fields travel with the object.
 */
package com.evromex.gp.business.designer.vo;

import java.io.Serializable;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

public class CopyContainerTypeVO implements SQLData, Serializable {
	private Long newContainerVrsnId;
	private Long oldContainerVrsnId;
	/**
	 * SQLData custom mapping needs a public no-argument constructor, because the driver creates
	 * instances reflectively before filling them.
	 */
	public CopyContainerTypeVO() {
		
	}
	
	public Long getNewContainerVrsnId() {
		return newContainerVrsnId;
	}
	public void setNewContainerVrsnId(Long newContainerVrsnId) {
		this.newContainerVrsnId = newContainerVrsnId;
	}
	public Long getOldContainerVrsnId() {
		return oldContainerVrsnId;
	}
	public void setOldContainerVrsnId(Long oldContainerVrsnId) {
		this.oldContainerVrsnId = oldContainerVrsnId;
	}
	/**
	 * The driver uses this fixed name to pick the database type to map the object to.
	 */
	@Override
	public String getSQLTypeName() throws SQLException {
		return "typ_container_pair_tbl";
	}
	@Override
	public void readSQL(SQLInput stream, String typeName) throws SQLException {
		
	}
	@Override
	public void writeSQL(SQLOutput stream) throws SQLException {
		
	}
	
	
}
