/*
 * Maps ReportBinaryData to one BLOB column through Spring's AbstractLobType. On read, the column's
 * Blob is wrapped in a new ReportBinaryData without a null check, so an SQL NULL still gives a
 * ReportBinaryData built from a null Blob. On write, the data's Blob is bound directly if it is
 * present. Otherwise its File is streamed with the file's length, and that stream is closed once
 * the Spring transaction completes. With neither a Blob nor a File, SQL NULL is bound.
 */
package com.evromex.gp.reporting.dao.impl.usertype;

import com.evromex.gp.reporting.entity.persistent.ReportBinaryData;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.transaction.TransactionManager;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.springframework.jdbc.support.lob.LobCreator;
import org.springframework.jdbc.support.lob.LobHandler;
import org.springframework.orm.hibernate3.support.AbstractLobType;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * A Hibernate user type that maps ReportBinaryData to a blob column.
 */
public class ReportBinaryUserType extends AbstractLobType
{
	private static final Log LOGGER = 
		LogFactory.getLog(ReportBinaryUserType.class);
	
    /**
     * Do not remove - This is used by the hibernate framework.
     */
    public ReportBinaryUserType() {}

    /**
     * Lets a caller pass the LobHandler and TransactionManager directly. Hibernate uses the public
     * no-arg constructor.
     */
    protected ReportBinaryUserType(LobHandler aLobHandler,
                           TransactionManager aTransactionManager)
    {
        super(aLobHandler, aTransactionManager);
    }


    @Override
    protected Object nullSafeGetInternal(ResultSet rs, String[] names, 
                                         Object owner,
                                         LobHandler lobHandler) 
        throws SQLException,IOException, HibernateException
    {
        // Exactly one column is required because only names[0] is read.
        if (names == null || names.length != 1)
        {
            throw new HibernateException("Only one column name can be used for the " + getClass() + " user type");
        }
        
        // Always returns a new ReportBinaryData and never null, even for an SQL NULL column.
        return new ReportBinaryData(rs.getBlob(names[0]));
    }


    @Override
    protected void nullSafeSetInternal(PreparedStatement st, 
                                       int index, 
                                       Object value, 
                                       LobCreator creator)
        throws SQLException,HibernateException, FileNotFoundException
    {

    	ReportBinaryData theData = (ReportBinaryData)value;
    	
    	// The Blob takes precedence over the file. When both are null, SQL NULL is bound at this
    	// index.
    	if (theData.getTheBlob() != null)
    	{
        	st.setBlob(index, theData.getTheBlob());
    	}
    	else if (theData.getTheFile() != null)
    	{
            // The length is cast to int below, so files of Integer.MAX_VALUE bytes or more are
            // refused. A 2,147,483,647-byte file is already rejected.
            if (theData.getTheFile().length() >= Integer.MAX_VALUE)
            {
                throw new HibernateException("File size exceeds " + Integer.MAX_VALUE + " in length.");
            }
            
            final BufferedInputStream inputStream = 
                new BufferedInputStream(new FileInputStream(theData.getTheFile()));

            // The statement reads the stream when it executes, using the checked length.
            creator.setBlobAsBinaryStream(st, index, inputStream, (int)theData.getTheFile().length());
            // The statement reads the stream when it runs, so it is closed once the transaction completes.
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter()
            {
                @Override
                public void afterCompletion(int status)
                {
                    // Runs after commit or rollback alike, and any IOException raised on close is
                    // swallowed.
                    IOUtils.closeQuietly(inputStream);
                }
            });
    	}
    	else
    	{
    		st.setNull(index, Types.BLOB);
    	}
    	
    }


	@Override
	public int[] sqlTypes()
	{
		// One BLOB column, matching the single column name required on read.
		return new int[] { Types.BLOB };
	}

	@Override
	public Class returnedClass()
	{
		// Hibernate hands this type ReportBinaryData values, so nullSafeSetInternal casts to it
		// without a check.
		return ReportBinaryData.class;
	}


	@Override
	public boolean isMutable()
	{
		return true;
	}
}
