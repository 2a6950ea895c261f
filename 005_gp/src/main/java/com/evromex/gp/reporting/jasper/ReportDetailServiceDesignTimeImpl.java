/*
 * Report detail service that returns fixed text values, a run date taken at construction, a
 * bundled SVG logo, and no compiled report or SQL. Its comma-separated list queries run on a
 * connection given to the constructor or set later. RFJdbcQueryExecuterFactory sets that
 * connection through setSqlConnection when this service is passed as a report parameter value, so
 * the queries share the report's connection.
 */
package com.evromex.gp.reporting.jasper;

import com.evromex.gp.reporting.entity.LogoSize;

import java.awt.Image;
import java.io.IOException;
import java.sql.Connection;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import javax.imageio.ImageIO;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRRenderable;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.Renderable;
import net.sf.jasperreports.renderers.BatikRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportDetailServiceDesignTimeImpl extends ReportDetailServiceCommon implements ReportDetailService, JasperServiceRequiresSqlConnection {
	private static final Log logger = LogFactory.getLog(ReportDetailServiceDesignTimeImpl.class);
	
	/**
	 * Captured once per instance, so every getRunDate call returns the same instant.
	 */
	private final Date runDate = new Date();
	/**
	 * Holds the SVG logo after its first successful load. Width and height are ignored, and a
	 * failed load leaves this null so the next call tries again.
	 */
	private Renderable logo = null;
	
	private Connection conn;
	
	public ReportDetailServiceDesignTimeImpl() {
		conn = null;
	}
	
	public ReportDetailServiceDesignTimeImpl(Connection conn) {
		this.conn = conn;
	}
	
	/**
	 * Builds a classpath path from the size's lowercased name; a name of "Large" gives
	 * "/large-logo.png". An IOException while reading is logged and null is returned.
	 */
	public Image getAirlineLogo(LogoSize logoSize) {
		try {
			return ImageIO.read(getClass().getResource(new StringBuilder("/").append(logoSize.getName().toLowerCase()).append("-logo.png").toString()));
		} catch (IOException e) {
			logger.error("Error loading image", e);
		}
		
		return null;
	}
	
	@Override
	public JRRenderable getAirlineLogo(long width, long height) {
		if(logo != null) {
			return logo;
		}
		
		try {
			logo = BatikRenderer.getInstance(getClass().getResource("/egate-logo.svg"));
			return logo;
		} catch (JRException e) {
			logger.error("Error loading image", e);
		}
		
		return null;
	}

	@Override
	public String getLocalReportName() {
		return "Local Report Name";
	}
	
	@Override
	public String getReportCode() {
		return "rep-code";
	}

	@Override
	public String getRunByUsername() {
		return "some-username";
	}

	@Override
	public Date getRunDate() {
		return runDate;
	}

	@Override
	public JasperReport getReport(String code) {
		return null;
	}
	
	@Override
	public String getSQL(String code) {
		return null;
	}

	@Override
	public String getAirlineName() {
		return "Airline Name";
	}

	@Override
	public String commaSeperatedList(String sql, Map<String, Object> params) {
		return super.commaSeperatedList(conn, sql, params);
	}

	public Connection getConn() {
		return conn;
	}

	public void setConn(Connection conn) {
		this.conn = conn;
	}

	@Override
	public Map<String, Object> getAllParams() {
		// Returns the shared immutable empty map, so callers cannot add parameters through it.
		return Collections.emptyMap();
	}

	@Override
	public void setSqlConnection(Connection c) {
		setConn(c);
	}
}
