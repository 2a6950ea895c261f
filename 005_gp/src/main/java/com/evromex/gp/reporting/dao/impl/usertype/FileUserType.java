/*
 * Maps a java.io.File property to a single BLOB column through Spring's AbstractLobType. On read,
 * the blob stream is copied byte by byte into a file in the JVM temp directory, and that File is
 * returned. The file is named from the owner's hash code and a static counter. checkTempDirectory
 * and createTemporaryFile are protected steps that a subclass can override. On write, the file's
 * bytes are bound as a stream with the file's length, and the stream is closed only after the
 * surrounding Spring transaction completes.
 */
package com.evromex.gp.reporting.dao.impl.usertype;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.concurrent.atomic.AtomicLong;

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
 * A Hibernate user type that stores a File as a blob. When read, the
 * blob is copied into a temporary file.
 */
public class FileUserType extends AbstractLobType
{
    /**
     * Do not remove - This is used by the hibernate framework.
     */
    public FileUserType()
    {
    }

    private static final Log log = 
        LogFactory.getLog(FileUserType.class);

    /**
     * Shared by all instances and threads. incrementAndGet gives each read a distinct suffix,
     * starting at 1, for the life of this JVM.
     */
    private static final AtomicLong fileCounter = new AtomicLong();
    
    /**
     * Lets a caller pass the LobHandler and TransactionManager in directly instead of going
     * through the public no-arg constructor that Hibernate uses.
     */
    protected FileUserType(LobHandler lobHandler,
                           TransactionManager transactionManager)
    {
        super(lobHandler, transactionManager);
    }


    @Override
    protected Object nullSafeGetInternal(ResultSet rs, String[] names, 
                                         Object owner,
                                         LobHandler lobHandler) 
        throws SQLException,IOException, HibernateException
    {
        // Only names[0] is read, so a mapping with zero columns or with several columns is
        // rejected here.
        if (names == null || names.length != 1)
        {
            throw new HibernateException("Only one column name can be used for the " + getClass() + " user type");
        }
        
        // The directory is resolved, and created if missing, before any blob data is read.
        File theTempDirectory = checkTempDirectory(rs, names, owner);

        // The file is named after the owner's hash code and a per-read counter, so each read gets
        // its own copy.
        File temporaryFile = 
            createTemporaryFile(theTempDirectory, rs, names, owner);
        
        // If the handler gives null, nothing is written and null is returned, and the path chosen
        // above goes unused.
        InputStream blobStream = lobHandler.getBlobAsBinaryStream(rs, names[0]);
        if (blobStream == null)
        {
            return null;
        }
        BufferedInputStream inputStream = 
            new BufferedInputStream(blobStream);
        try
        {
            OutputStream outputStream = 
                new BufferedOutputStream(new FileOutputStream(temporaryFile));
            try
            {
                int b = -1;
                // Reads and writes one byte at a time. The buffered wrappers on both streams keep
                // this from costing one system call per byte, and -1 marks the end of the blob.
                while ((b=inputStream.read()) != -1)
                {
                    outputStream.write(b);
                }
                outputStream.flush();
            }
            finally
            {
                // The nested finally blocks close the file even if copying fails. They also close
                // the blob stream even if the file cannot be opened for writing.
                outputStream.close();
            }
        }
        finally
        {
            inputStream.close();
        }
        
        return temporaryFile;
    }


    /**
     * Ensure that the temp directory exists in the file system.
     */
    protected File checkTempDirectory(ResultSet rs, String[] names, 
                                      Object owner) throws IOException
    {
        // Uses the java.io.tmpdir system property. rs, names and owner are unused here but are
        // passed so that an override can choose a directory per row or per owner.
        File theTempDirectory = 
            new File(System.getProperty("java.io.tmpdir"));
        
        log.debug("Using temporary directory " + theTempDirectory.getAbsolutePath());
        
        if (!theTempDirectory.exists())
        {
            log.info("Creating temporary directory " + theTempDirectory.getAbsolutePath());

            // Also creates any missing parent directories.
            theTempDirectory.mkdirs();
        }

        return theTempDirectory;
    }


    /**
     * Create the temp file, which will be deleted when the vm exits. 
     */
    protected File createTemporaryFile(File theTempDirectory, ResultSet rs, 
                                       String[] names,
                                       Object owner)
    {
        // The owner must not be null. For example, an owner whose hashCode() is 42 gives a file
        // named such as "42-1", and a negative hash gives a name such as "-17-2".
        String filename = owner.hashCode() + "-" + fileCounter.incrementAndGet();
        File temporaryFile = new File(theTempDirectory, filename);

        log.debug("Creating temporary file at " + temporaryFile.getAbsolutePath());

        // A file already at this path is removed first. This can happen after an earlier JVM run,
        // because the counter starts again at 1. If the file cannot be deleted, a
        // HibernateException stops the read.
        if (temporaryFile.exists())
        {
            log.debug(temporaryFile.getAbsolutePath() + " is in the way, removing...");
            
            if (!temporaryFile.delete())
            {
                throw new HibernateException("File " + 
                                             temporaryFile.getAbsolutePath() + 
                                             " was in the way and couldn't be deleted");
            }
        }
        // Registers the path for deletion at normal JVM exit. The file itself is only created
        // later, when nullSafeGetInternal opens it for writing.
        temporaryFile.deleteOnExit();
        return temporaryFile;
    }

    @Override
    protected void nullSafeSetInternal(PreparedStatement st, 
                                        int index, 
                                        Object value, 
                                        LobCreator creator)
        throws SQLException,HibernateException, FileNotFoundException
    {
        // A null property is bound as a null byte array, which the LobCreator writes as SQL NULL.
        if (value == null)
        {
            creator.setBlobAsBytes(st, index, null);
            return;
        }
        // The length is passed on as an int, so files of Integer.MAX_VALUE bytes or more are
        // refused. For example, a 3,221,225,472-byte file would otherwise cast to -1,073,741,824.
        if (((File)value).length() >= Integer.MAX_VALUE)
        {
            throw new HibernateException("File size exceeds " + Integer.MAX_VALUE + " in length.");
        }
        
        final BufferedInputStream inputStream = 
            new BufferedInputStream(new FileInputStream((File)value));

        creator.setBlobAsBinaryStream(st, index, inputStream, (int)((File)value).length());
        // The statement reads the stream when it runs, so it is closed once the transaction completes.
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter()
        {
            @Override
            public void afterCompletion(int status)
            {
                // Runs for commit and rollback alike. closeQuietly swallows any IOException so
                // that closing cannot disturb transaction completion.
                IOUtils.closeQuietly(inputStream);
            }
        });
    }


    @Override
    public int[] sqlTypes()
    {
        // A single BLOB column, matching the one column name that nullSafeGetInternal accepts.
        return new int[] { Types.BLOB };
    }

    @Override
    public Class returnedClass()
    {
        return File.class;
    }

    @Override
    public boolean isMutable()
    {
        return true;
    }
}
