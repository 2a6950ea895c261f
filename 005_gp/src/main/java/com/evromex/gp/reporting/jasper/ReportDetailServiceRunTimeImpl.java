/*
 * Report detail service built for one report run. The template, carrier, image service, run date,
 * username, connection and parameters are all fixed at construction. Report name, code, compiled
 * report and SQL come from the template. The logo is loaded from the image service for the
 * carrier, falls back to the bundled SVG, and is cached by requested width. List queries run on
 * the given connection.
 */
package com.evromex.gp.reporting.jasper;

import com.evromex.gp.reporting.component.ReportTemplate;
import com.evromex.gp.reporting.entity.ImageType;
import com.evromex.gp.reporting.entity.LogoSize;
import com.evromex.gp.reporting.entity.persistent.AirlineLogo;
import com.evromex.gp.reporting.service.ImageService;
import com.evromex.model.party.Carrier;

import java.sql.Connection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRImageRenderer;
import net.sf.jasperreports.engine.JRRenderable;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.Renderable;
import net.sf.jasperreports.renderers.BatikRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportDetailServiceRunTimeImpl extends ReportDetailServiceCommon implements ReportDetailService {
	private static final Log logger = LogFactory.getLog(ReportDetailServiceRunTimeImpl.class);
		
	private final ReportTemplate template;
	private final Date runDate;
	private final String username;
	private final Carrier carrier;
	private final ImageService imageService;
	// loaded logos, keyed by requested width
	private final Map<Long, Renderable> logoCache = new HashMap<>();
	
	private final Connection conn;
	private final Map<String, Object> params;
	
	public ReportDetailServiceRunTimeImpl(ReportTemplate template, Carrier carrier, ImageService imageService,
										  Date runDate, String username, Connection conn, Map<String, Object> params) {
		this.conn = conn;
		this.template = template;
		this.runDate = runDate;
		this.imageService = imageService;
		this.username = username;
		this.carrier = carrier;
		// Wraps params in a read-only view, so changes the caller makes to its own map still show
		// through. A null params throws NullPointerException here.
		this.params = Collections.unmodifiableMap(params);
	}
	
	public ImageService getImageService() {
		return imageService;
	}
	
	@Override
	public JRRenderable getAirlineLogo(long width, long height) {
		// Uses containsKey instead of a null check, so a cached null from a failed fallback load
		// is returned again without another attempt.
		if(logoCache.containsKey(width)) {
			return logoCache.get(width);
		}
		
		// With no carrier, the image service is not called and the bundled logo is used. The
		// GENERIC size is always requested, whatever width is passed.
		AirlineLogo logo = carrier == null ? null : imageService.loadLogo(carrier.getId(), LogoSize.GENERIC);
		Renderable logoImage = null;
		
		if(logo != null) {
			// Stored SVG logos are drawn through BatikRenderer and all other image types through
			// JRImageRenderer, both straight from the stored bytes with no scaling.
			if(logo.getType() == ImageType.SVG) {
				logoImage = BatikRenderer.getInstance(logo.getImageData());
			} else {
				logoImage = JRImageRenderer.getInstance(logo.getImageData());
			}
		} else {
			try {
				logoImage = BatikRenderer.getInstance(getClass().getResource("/egate-logo.svg"));
			} catch (JRException e) {
				logger.error("Error loading image", e);
				logoImage = null;
			}
		}
		
		// Stored even when null, so each width resolves its logo at most once per instance.
		logoCache.put(width, logoImage);
		return logoImage;
	}

	@Override
	public String getLocalReportName() {
		return template.getAirlineReportName();
	}
	
	@Override
	public String getReportCode() {
		return template.getAirlineReportCode();
	}
	
	@Override
	public String getRunByUsername() {
		return username;
	}

	@Override
	public Date getRunDate() {
		return runDate;
	}

	@Override
	public JasperReport getReport(String code) {
		return template.getReport(code);
	}
	
	@Override
	public String getSQL(String code) {
		return template.getSQL(code);
	}

	@Override
	public String getAirlineName() {
		if(carrier == null) {
			// Fixed text for runs without a carrier, so report titles never receive null.
			return "No Airline";
		}
		
		return carrier.getAirlineName();
	}

	@Override
	public String commaSeperatedList(String sql, Map<String, Object> params) {
		return super.commaSeperatedList(conn, sql, params);
	}

	@Override
	public Map<String, Object> getAllParams() {
		return params;
	}
}
