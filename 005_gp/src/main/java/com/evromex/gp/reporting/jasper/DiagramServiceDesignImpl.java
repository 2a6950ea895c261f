/*
 * Builds Jasper renderables for container, detailed container, galley and QR-code diagrams,
 * handing container work to ContainerRendererFactory and galley work to GalleyDiagramFactory, both
 * built over the connection given to setSqlConnection. setSqlConnection must come first, since
 * setProperty and the diagram methods dereference those factories. setProperty stores ids and
 * flags, forwards every key to both factories, and drops cached mutators whose input changed.
 * processGalleyDiagram lazily queries stowage colours and valid stowages for the current module
 * and hands the resulting SVG DOM mutators to BatikRenderer.
 */
package com.evromex.gp.reporting.jasper;

import com.evromex.gp.reporting.jasper.render.BatikRenderer;
import com.evromex.gp.reporting.jasper.render.ContainerRendererFactory;
import com.evromex.gp.reporting.jasper.render.DetailedContainerRenderer;
import com.evromex.gp.reporting.jasper.render.GalleyDiagramFactory;
import com.evromex.gp.reporting.jasper.render.mut.FadeInvalidStowageSvgDomMutator;
import com.evromex.gp.reporting.jasper.render.mut.StowageHighlightSvgDomMutator;
import com.evromex.gp.reporting.jasper.render.mut.SvgDomMutator;
import com.evromex.gp.reporting.log.ReportLogFactory;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRAbstractSvgRenderer;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRRenderable;

import org.apache.commons.logging.Log;

/**
 * creates SVG document with {@link ContainerRendererFactory} 
 * and optionally applies different DOM mutations depending on module where the diagram is created
 * @see StowageHighlightSvgDomMutator and {@link FadeInvalidStowageSvgDomMutator}
 *
 */
public class DiagramServiceDesignImpl implements DiagramService, JasperServiceRequiresSqlConnection {
	
	private static final Log LOGGER = ReportLogFactory.getLog(DiagramServiceDesignImpl.class);
	/**
	 * Yields one colour per stowage bay of the module; bound once with the module id.
	 */
	private static final String SELECT_STOWAGE_COLOURS = "select stowage_bay_id, colour_hex_code from vr_module_stowage_colours where module_id = ?";
	/**
	 * The second and third placeholders both take the loading profile id; fetchVaildStowages only
	 * runs when that id is non-null, so the subquery filter always applies there.
	 */
	private static final String SELECT_VALID_STOWAGES = 
			"select stowage_bay_id from module_stowage where module_id = ? and (? is null or exchange_type_id in " + 
					"(select lp.exchange_type_id from loading_exchange_type lp where lp.loading_profile_id = ?))";
	private Connection connection = null;
	private Long moduleId = null;
	private Long loadingProfileId = null;
	/**
	 * Lazily built caches; setProperty resets both on a module id change and only the fade one on
	 * a loading profile change, forcing a fresh query on the next processGalleyDiagram.
	 */
	private StowageHighlightSvgDomMutator stowageHighlightMutator = null;
	private FadeInvalidStowageSvgDomMutator fadeInvalidstowageMutator = null;
	private boolean useGalleyHighlighting = true;
	private boolean useExchangeFading = true;
	private ContainerRendererFactory bcrf;
	private GalleyDiagramFactory gdf;
		
	@Override
	public void setSqlConnection(Connection c) {
		LOGGER.debug("Setting connection");
		this.connection = c;
		// Each call replaces both factories, so module, profile and date settings made on the old
		// ones are lost; set the connection before any property.
		bcrf = new ContainerRendererFactory(c);
		gdf = new GalleyDiagramFactory(c);
	}

	
	public DiagramService setProperty(String key, Object value){
		// Null is accepted so an id can be cleared; a value of another type falls to the final
		// branch yet is still forwarded to both factories below.
		if("MODULE_ID".equals(key) && (value instanceof Long || value==null)){
			if(LOGGER.isDebugEnabled()){
				LOGGER.debug("Setting module id");
			}															
			// Both highlight colours and valid stowages are queried by module id, so both caches
			// go stale.
			stowageHighlightMutator = null;
			fadeInvalidstowageMutator = null;
			this.moduleId = (Long)value;
			bcrf.setModuleId(moduleId);
		}
		else if("LOADING_PROFILE_ID".equals(key) && (value instanceof Long || value==null)){
			LOGGER.debug("Setting loading profile id");
			// Only the valid-stowage query depends on the loading profile, so the highlight cache
			// stays.
			fadeInvalidstowageMutator = null;
			this.loadingProfileId = (Long)value;
			bcrf.setLoadingProfileId(loadingProfileId);
		}
		else if ("FILTER_LOADING_PROFILE_ID".equals(key) && (value instanceof Long || value==null)){
			LOGGER.debug("Setting filter loading profile id");
			bcrf.setFilterLoadingProfileId((Long)value);
		}
		else if ("USE_GALLEY_HIGHLIGHTING".equals(key) && value instanceof Boolean) {
			this.useGalleyHighlighting = (Boolean)value;   
		}
		else if ("USE_EXCHANGE_FADING".equals(key) && value instanceof Boolean) {
			this.useExchangeFading = (Boolean)value;  
			bcrf.useExchangeFading(this.useExchangeFading);
		}
		else if ("EXCHANGE_TYPE_CODES".equals(key) && value instanceof String) {
			// A blank string leaves earlier codes unchanged; parts are not trimmed, so " A, B"
			// becomes [" A", " B"] rather than ["A", "B"].
			if(((String) value).trim().length()>0){
				bcrf.setExchangeCodes(Arrays.asList(((String)value).split(",")));	
			}
		}
		else if ("EFF_DATE".equals(key) && value instanceof Date) {
			bcrf.setEffDate((Date)value);	
		}
		else if ("END_DATE".equals(key) && value instanceof Date) {
			bcrf.setEndDate((Date)value);	
		}
		else {
			if(LOGGER.isDebugEnabled()){
				LOGGER.debug(new StringBuilder("Unknown: ").append(key).append(" = ").append(value).toString());
			}
		}
		// Runs for every key, matched or not, so both factories see the same properties as this
		// object.
		gdf.setProperty(key, value);
		bcrf.setProperty(key, value);
		return this;
	}
	
	public DiagramService setModuleId(Long moduleId) {
		return setProperty("MODULE_ID", moduleId);
	}
	
	@Override
	public DiagramService setLoadingProfileId(Long loadingProfileId) {
		return setProperty("LOADING_PROFILE_ID", loadingProfileId);
	}

	@Override
	public JRRenderable getContainerDiagram(Long containerVersionId) throws JRException {
		LOGGER.debug(new StringBuilder("Generating diagram for ").append(containerVersionId).toString());
		return bcrf.getBasicContainerRenderer(containerVersionId);
	}
	
	@Override
	public JRRenderable getGalleyDiagram(Long galleyId) throws JRException {	
		return gdf.getRenderable(galleyId);
	}
	

	@Override
	public JRRenderable populateGalleyDiagram(InputStream svgDataStream) throws JRException {
		return gdf.populateDiagram(svgDataStream);
	}


	@Override
	public JRRenderable processGalleyDiagram(InputStream svgDataStream) throws JRException {
		// Mutators are added highlight first, then fade; without a module id the list stays empty
		// and the SVG is rendered unchanged.
		List<SvgDomMutator> mutators = new ArrayList<SvgDomMutator>();
		if(this.moduleId != null){
			if(useGalleyHighlighting){
				if(stowageHighlightMutator == null){
					// Built once and reused for later galleys until setProperty clears it.
					stowageHighlightMutator = new StowageHighlightSvgDomMutator(fetchStowageColours());				
				}
				mutators.add(stowageHighlightMutator);
			}
			// Fading needs both a module id and a loading profile id, since the valid-stowage
			// query binds both.
			if(useExchangeFading && this.loadingProfileId != null){
				if(fadeInvalidstowageMutator == null){
					fadeInvalidstowageMutator = new FadeInvalidStowageSvgDomMutator(fetchVaildStowages());
				}
				mutators.add(fadeInvalidstowageMutator);
			}	
		}
		return BatikRenderer.getInstance(svgDataStream, mutators);
	}
	
	/**
	 * Runs only with a non-null module id; SQL errors are logged and swallowed, returning whatever
	 * rows were read, possibly an empty map, which the caller then caches. A repeated bay id keeps
	 * the colour of the later row.
	 */
	protected Map<Long, String> fetchStowageColours(){
		Map<Long, String> stowageColours = new HashMap<Long, String>();
		PreparedStatement statement = null;
		ResultSet rs = null;
		try{
			statement = connection.prepareStatement(SELECT_STOWAGE_COLOURS);
			statement.setLong(1, this.moduleId);
			rs = statement.executeQuery();
			while(rs.next()){
				stowageColours.put(rs.getLong("stowage_bay_id"), rs.getString("colour_hex_code"));
			}
		}
		catch(SQLException e){
			LOGGER.error("Error fetching stowage colours", e);
		}
		finally{
			// The result set is closed before its statement; close failures are printed and do not
			// stop the statement close.
			if(rs != null){
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if(statement != null){
				try {
					statement.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}	
		LOGGER.debug(new StringBuilder("stowage colors=").append(stowageColours).toString());
		return stowageColours;
	}
	
	/**
	 * Same shape as fetchStowageColours: needs non-null module and loading profile ids, swallows
	 * SQL errors, and the set collapses duplicate bay ids.
	 */
	protected Set<Long> fetchVaildStowages(){
		Set<Long> validStowages = new HashSet<Long>();
		PreparedStatement statement = null;
		ResultSet rs = null;
		try{
			statement = connection.prepareStatement(SELECT_VALID_STOWAGES);
			statement.setLong(1, this.moduleId);
			statement.setLong(2, this.loadingProfileId);
			statement.setLong(3, this.loadingProfileId);
			rs = statement.executeQuery();
			while(rs.next()){
				validStowages.add(rs.getLong("stowage_bay_id"));
			}
		}
		catch(SQLException e){
			LOGGER.error("Error fetching stowage colours", e);
		}
		finally{
			if(rs != null){
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if(statement != null){
				try {
					statement.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}	
		LOGGER.debug(new StringBuilder("valid stowages=").append(validStowages).toString());
		return validStowages;
	}	
	
	@Override
	public JRRenderable qrCode(final String text) throws JRException {
		// The anonymous renderer captures the text; the QR code is only drawn when Jasper calls
		// render with the target graphics and area.
		return new JRAbstractSvgRenderer() {
			@Override
			public void render(Graphics2D grx, Rectangle2D rectangle) throws JRException {
				QRCodeGenerator.generate(grx, rectangle, text);
			}
		};
	}

	@Override
	public DetailedContainerRenderer getDetailedContainerDiagram(
			Long containerVersionId) throws JRException {
		LOGGER.debug(new StringBuilder("fetching detailed diagram for ").append(containerVersionId).toString());
		// Delegates to the container factory, so module, profile and date settings given through
		// setProperty apply here too.
		return bcrf.getDetailedContainerRenderer(containerVersionId);
	}    
}
