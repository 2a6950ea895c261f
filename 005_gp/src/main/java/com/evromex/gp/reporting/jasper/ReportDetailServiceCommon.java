/*
 * Shared base for report detail services. It joins query results into comma-separated text and
 * reads CLOB note text, passing that text to NotesUtil.alterSize. It also turns an image stream
 * into a JasperReports renderer, shrinking the image to a requested width. Subclasses supply the
 * Connection that commaSeperatedList runs on. The base holds no instance state, only a static
 * logger, and its Close does nothing.
 */
package com.evromex.gp.reporting.jasper;

import com.evromex.gp.reporting.component.SQLRunner;
import com.evromex.gp.reporting.log.ReportLogFactory;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

import javax.imageio.ImageIO;

import net.sf.jasperreports.engine.JRImageRenderer;
import net.sf.jasperreports.engine.Renderable;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.imgscalr.Scalr;

public abstract class ReportDetailServiceCommon implements ReportDetailService {
	private static final Log LOGGER = ReportLogFactory.getLog(ReportDetailServiceCommon.class);
		
	@Override
	public String alterFontSize(String noteText, int alterBy) {
		return NotesUtil.alterSize(noteText, alterBy);
	}
	
	/**
	 * Runs sql through SQLRunner with the given params and joins the first column of every row
	 * with ", ". For example, rows "A", "B", "C" give "A, B, C". The first row is appended on its
	 * own so no leading separator appears. No rows give "". Any exception is printed and not
	 * rethrown, so the text built up to that point is returned.
	 */
	protected String commaSeperatedList(Connection conn, String sql, Map<String, Object> params) {
		StringBuilder csl = new StringBuilder("");

		ResultSet rs = null;

		try {
			SQLRunner runner = new SQLRunner(sql);
			rs = runner.getResultSet(params, conn);

			if(rs.next()) {
				csl.append(rs.getString(1));
			}

			while(rs.next()) {
				csl.append(", ").append(rs.getString(1));
			}

		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on success and on failure, so the result set and its statement never outlive
			// this call; the connection itself stays open for the caller.
			closeResultSetAndStatement(rs);
		}

		return csl.toString();
	}
	
	/**
	 * The statement is taken from the result set before the result set is closed, because JDBC
	 * does not allow getStatement on a closed result set. Each close failure is logged and does
	 * not stop the next close.
	 */
	private void closeResultSetAndStatement(ResultSet rs) {
		if(rs != null) {
			Statement s = null;
			try {
				s = rs.getStatement();
			} catch (SQLException e) {
				LOGGER.error("Getting result set statement", e);
			} finally {			
				try {
					rs.close();
				} catch (SQLException e) {
					LOGGER.error("Closing result set", e);
				}
			}		
			
			if(s != null) {
				try {
					s.close();
				} catch (SQLException e) {
					LOGGER.error("Closing statement", e);				
				}
			}
		}
	}

	/**
	 * A null or empty CLOB gives "" without opening a stream, and so does a failure to read its
	 * length.
	 */
	@Override
	public String alterFontSize(Clob noteText, int alterBy) {
		try {
			if (noteText == null || noteText.length() == 0) {
				return "";
			}
		} catch (SQLException e) {
			LOGGER.error("Error reading note text", e);
			return "";
		}

		StringBuffer noteString = new StringBuffer();

		BufferedReader br = null;

		try {
			// A SQLException while opening the character stream returns "".
			br = new BufferedReader(noteText.getCharacterStream());

			// Reads in 512-character chunks until read returns -1. An IOException partway through
			// is logged, and the text read so far is still passed to alterSize.
			int i = 0;
			char[] buf = new char[512];

			try {
				while ((i = br.read(buf)) != -1) {
					noteString.append(buf, 0, i);
				}
			} catch (IOException e) {
				LOGGER.error("Error reading note text", e);
			} finally {

				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
						// A failure to close the reader is ignored, since the text is already
						// read.
						;
					}
				}
			}

			return NotesUtil.alterSize(noteString.toString(), alterBy);
		} catch (SQLException e) {
			LOGGER.error("Error reading note text", e);
			return "";
		}
	}

	@Override
	public void Close() {
	}
	
	/**
	 * Returns null when imageStream is null. Otherwise the whole stream is read into a byte array,
	 * so the original bytes can be reused untouched when no scaling is needed. An IOException is
	 * thrown when ImageIO cannot decode the data.
	 */
	@Override
	public Renderable getScaledImage(InputStream imageStream, int width) throws IOException {
        JRImageRenderer imageRenderer = null;
        
    	if(imageStream != null) {
			BufferedInputStream is;
			if(imageStream instanceof BufferedInputStream) {
				is = (BufferedInputStream) imageStream;
			} else {
				is = new BufferedInputStream(imageStream);
			}
			
			byte[] imagebytes = IOUtils.toByteArray(is);

			BufferedImage image = ImageIO.read(new ByteArrayInputStream(imagebytes));
			if(image == null) {
				throw new IOException("Image format not supported or image data unreadable");
			}
			
			LOGGER.debug(new StringBuilder("image width=").append(image.getWidth()).toString());
			LOGGER.debug(new StringBuilder("image height=").append(image.getHeight()).toString());

			// Images are only ever scaled down. For example, 800x600 at width 200 gives a height
			// of 200*600/800 = 150. Integer division truncates, and scaled images are re-encoded
			// as JPG, or as PNG when they carry an alpha channel.
			if(width < image.getWidth()) {
				// proportional scaling
				int height = width * image.getHeight() / image.getWidth();

				BufferedImage scaled = Scalr.resize(image, 
						Scalr.Method.BALANCED, width, height);


				ByteArrayOutputStream imageos = new ByteArrayOutputStream();

				ImageIO.write(scaled, scaled.getColorModel().hasAlpha() ? "PNG" : "JPG", imageos);

				imageRenderer = JRImageRenderer.getInstance(imageos.toByteArray());
			} else {
				LOGGER.debug("using unaltered image");
				// Reached when width is at least the image width, for example 200 against a
				// 150-pixel-wide image; the original bytes are kept in their original format.
				imageRenderer = JRImageRenderer.getInstance(imagebytes);
			}
		}
        
        return imageRenderer;
	}
}
