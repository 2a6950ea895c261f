package com.evromex.gp.reporting.entity.persistent;

import com.evromex.gp.reporting.exception.ReportException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Encapsulates the binary data on a report instance, this acts as a decorator for either a Blob or a
 * File, both represent the data for a report instance.
 *
 */
public class ReportBinaryData {

    private static final Log LOGGER = LogFactory.getLog(ReportBinaryData.class);

    private Blob theBlob;

    private File theFile;

    /**
     * Instantiate the binary data for a report in the DB as a blob
     * 
     * @param theBlob
     */
    public ReportBinaryData(Blob theBlob) {
        // Each constructor clears the other source, but the setters do not, so both can end up
        // set.
        this.theBlob = theBlob;
        this.theFile = null;
    }

    /**
     * Instantiate the binary data for a report on the file system
     * 
     * @param theFile
     */
    public ReportBinaryData(File theFile) {
        this.theFile = theFile;
        this.theBlob = null;
    }

    /**
     * Copies the report data, from the blob or else the file, to the given stream
     * 
     * @param out
     *            stream to write the data to
     */
    public void streamOutData(OutputStream out) throws ReportException {

        // When both sources are set the blob wins; with neither, nothing is written and no
        // exception is raised. The output stream is never closed here, so the caller owns it.
        InputStream is = null;
        try {
            if (theBlob != null) {
                LOGGER.debug("Using Blob data");
                is = theBlob.getBinaryStream();
                IOUtils.copy(is, out);

            } else if (theFile != null) {
                LOGGER.debug("Using File data");
                is = new FileInputStream(theFile);
                IOUtils.copy(is, out);

            } else {
                LOGGER.debug("No report to stream");
            }
        } catch (FileNotFoundException e) {
            // FileNotFoundException is caught before IOException, its superclass, so a missing
            // file gets its own code.
            throw new ReportException("FILE_MISSING",null,e);
        } catch (IOException e) {
            throw new ReportException("IO_EXCEPTION",null,e);
        } catch (SQLException e) {
            throw new ReportException("SQL_EXCEPTION",null,e);
        } finally {
            if(is != null) {
                try {
                    // A close failure is only logged, so it never replaces an earlier exception or
                    // turns a finished copy into an error.
                    is.close();
                } catch (IOException e) {
                    LOGGER.error(e);
                }
            }
        }
    }

    public Blob getTheBlob() {
        return theBlob;
    }

    public void setTheBlob(Blob theBlob) {
        this.theBlob = theBlob;
    }

    public File getTheFile() {
        return theFile;
    }

    public void setTheFile(File theFile) {
        this.theFile = theFile;
    }

}
