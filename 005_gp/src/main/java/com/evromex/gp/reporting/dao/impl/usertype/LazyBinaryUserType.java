/*
 * Maps CustomReportParameterLazyBinaryValue.LazyBinary values to one BLOB column without copying
 * data on read. The JDBC Blob is wrapped in the private BlobLazyBinary, which asks the Blob for
 * its stream or length only when getInputStream or getSize is called. On write, null binds SQL
 * NULL. A BlobLazyBinary hands its original Blob back to the statement. Any other LazyBinary is
 * streamed using the size it reports. Reads through a wrapper therefore rely on the driver keeping
 * that Blob usable after the result set row has been read.
 */
package com.evromex.gp.reporting.dao.impl.usertype;

import com.evromex.gp.reporting.entity.persistent.CustomReportParameterLazyBinaryValue;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.transaction.TransactionManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.springframework.jdbc.support.lob.LobCreator;
import org.springframework.jdbc.support.lob.LobHandler;
import org.springframework.orm.hibernate3.support.AbstractLobType;

public class LazyBinaryUserType
    extends AbstractLobType
{
    private static final Log LOGGER = 
        LogFactory.getLog(LazyBinaryUserType.class);
    
    
    /**
     * Do not remove - This is used by the hibernate framework.
     */
    public LazyBinaryUserType()
    {
        super();
    }

    /**
     * Lets a caller supply the LobHandler and TransactionManager directly. The public no-arg
     * constructor is the one Hibernate instantiates.
     */
    protected LazyBinaryUserType(LobHandler lobHandler,
                                 TransactionManager transactionManager)
    {
        super(lobHandler, transactionManager);
    }

    @Override
    protected Object nullSafeGetInternal(ResultSet rs,
                                         String[] names,
                                         Object owner,
                                         LobHandler lobHandler) throws SQLException,
                                                                       IOException,
                                                                       HibernateException
    {
        // Only names[0] is used, so exactly one column must be mapped.
        if (names == null || names.length != 1)
        {
            throw new HibernateException("Only one column name can be used for the " +
                                         getClass() + " user type");
        }

        // Get the blob from the database...
        Blob theDecriptorBlob =
            rs.getBlob(names[0]);

        // An SQL NULL column yields a null property rather than an empty wrapper.
        if (theDecriptorBlob == null)
        {
            return null;
        }

        // No bytes are read here. The stream and length are fetched later, on demand, through the
        // wrapper.
        return new BlobLazyBinary(rs.getBlob(names[0]));
    }

    @Override
    protected void nullSafeSetInternal(PreparedStatement st,
                                       int index,
                                       Object value,
                                       LobCreator creator) throws SQLException,
                                                                  HibernateException,
                                                                  FileNotFoundException
    {
        // Any value that is not a LazyBinary fails this cast with a ClassCastException.
        CustomReportParameterLazyBinaryValue.LazyBinary theData =
            (CustomReportParameterLazyBinaryValue.LazyBinary)value;

        if (theData == null)
        {
            st.setNull(index, Types.BLOB);
        }
        else if (theData instanceof BlobLazyBinary)
        {
            // A value that was read by this type is written back as the same Blob object, so its
            // data is not pulled through an input stream.
            st.setBlob(index, ((BlobLazyBinary)theData).getBlob());
        }
        else
        {
            // getSize returns a long, but the LobCreator takes an int length. A size of exactly
            // 2,147,483,647 is already refused, so the cast below always fits.
            if (theData.getSize() >= Integer.MAX_VALUE)
            {
                throw new HibernateException("File size exceeds " + Integer.MAX_VALUE + " in length.");
            }

            BufferedInputStream inputStream =
                new BufferedInputStream(theData.getInputStream());

            // The stream comes from the value's own getInputStream and is handed to the LobCreator
            // together with the checked size.
            creator.setBlobAsBinaryStream(st, index, inputStream, (int)theData.getSize());
        }

    }

    @Override
    public int[] sqlTypes()
    {
        return new int[] { Types.BLOB };
    }

    @Override
    public Class returnedClass()
    {
        // Hibernate sees the interface type, so both the wrapper and other implementations are
        // handled by this one mapping.
        return CustomReportParameterLazyBinaryValue.LazyBinary.class;
    }

    @Override
    public boolean isMutable()
    {
        return true;
    }

    /**
     * Wraps a JDBC Blob. If the Blob throws a SQLException, getInputStream and getSize rethrow
     * it as a HibernateException.
     */
    private static class BlobLazyBinary
        implements CustomReportParameterLazyBinaryValue.LazyBinary
    {
        /**
         * The Blob as returned by ResultSet.getBlob for the mapped column.
         */
        private Blob blob;

        public BlobLazyBinary(Blob blob)
        {
            super();
            this.blob = blob;
        }

        /**
         * Used by nullSafeSetInternal to bind the same Blob again on write.
         */
        public Blob getBlob()
        {
            return blob;
        }

        @Override
        public InputStream getInputStream()
        {

            try
            {
                // Each call asks the Blob for a new binary stream.
                return blob.getBinaryStream();
            }
            catch (SQLException e)
            {
                throw new HibernateException("Could not read the BLOB stream", e);
            }
        }

        @Override
        public long getSize()
        {
            try
            {
                // The length in bytes as a long. nullSafeSetInternal compares it with
                // Integer.MAX_VALUE before casting.
                return blob.length();
            }
            catch (SQLException e)
            {
                throw new HibernateException("Could not read the BLOB length", e);
            }
        }
    }
}
