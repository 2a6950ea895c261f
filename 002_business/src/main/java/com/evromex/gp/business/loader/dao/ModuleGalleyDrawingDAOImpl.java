/*
 * Reads module galley drawings, using Hibernate criteria for single lookups and plain JDBC for a
 * module's thumbnail list. The criteria methods run on the session from the generic Hibernate base
 * class. getGalleyThumbnailsByModuleId borrows a connection from the injected JdbcTemplate's data
 * source, so setJdbcTemplate must be called before it. That method returns detached drawings, each
 * wrapping a new ModuleGalley and Galley that carry only the galley's id, code and name.
 */
package com.evromex.gp.business.loader.dao;

import com.evromex.gp.business.loader.exception.LoaderException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.ModuleGalley;
import com.evromex.gp.domain.ModuleGalleyDrawing;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.jdbc.core.JdbcTemplate;

public class ModuleGalleyDrawingDAOImpl extends
		  GenericHibernateDAOImpl<ModuleGalleyDrawing, Long> implements
		  ModuleGalleyDrawingDAO {

   private static final String FIND_DRAWING_IMAGE = "drawing.image";
   /**
    * Used only for its DataSource in getGalleyThumbnailsByModuleId, and it stays null until
    * setJdbcTemplate is called.
    */
   private JdbcTemplate jdbcTemplate;

   @Override
   public JdbcTemplate getJdbcTemplate() {
      return jdbcTemplate;
   }
   
   /**
	 * @param jdbcTemplate the jdbcTemplate to set
	 */
   public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
	   this.jdbcTemplate = jdbcTemplate;
   }

	/**
	 * Find a ModuleDrawingImage by entity Id and entity Type
	 * 
	 * @param SessionContext
	 *            sessionContext
	 * @param String
	 *            entityType
	 * @param Long
	 *            entityId
	 * @return ModuleGalleyDrawing, or an empty one if none is found
	 */
	public ModuleGalleyDrawing findDrawingImage(SessionContext sessionContext,
			 String entityType, Long entityId) throws LoaderException {
		HashMap hsMap = new HashMap();
		hsMap.put("entityId", entityId);
		hsMap.put("entityType", entityType);
		// allEq adds one equality restriction per map entry, so a drawing must match both entityId
		// and entityType.
		Criterion criteria = Restrictions.allEq(hsMap);

		List<ModuleGalleyDrawing> drawingImageList = findByCriteria(criteria);
		if (drawingImageList.size() == 0) {
			// An empty result gives a new, unsaved drawing with no fields set instead of null, so
			// callers must test its fields rather than the reference.
			return new ModuleGalleyDrawing();
		} else
			return drawingImageList.get(0);
	}

	/**
	 * Find a ModuleGalleyDrawing id by Module galley id
	 * 
	 * @param SessionContext
	 *            sessionContext
	 * @param Long
	 *            moduleGalleyId
	 * @return Long
	 */

	public Long findDrawingImageIdByModuleGalleyId(
			SessionContext sessionContext, Long moduleGalleyId) {

		Criteria criteria = getSession()
				.createCriteria(ModuleGalleyDrawing.class);
		criteria.add(Restrictions.eq("moduleGalley.id", moduleGalleyId));

		criteria.setProjection(Projections.property("id"));
		// uniqueResult gives null when no drawing belongs to the module galley and throws if more
		// than one does.
		return (Long) criteria.uniqueResult();
	}


	/**
	 * 
	 * @param SessionContext
	 *            sessioncontext
	 * @param Long
	 *            moduleId
	 * @return List<ModuleGalleyDrawing>
	 */
	@SuppressWarnings("unchecked")
	public List<ModuleGalleyDrawing> getGalleyThumbnailsByModuleId(
			 SessionContext sessioncontext, Long moduleId) {

		List<ModuleGalleyDrawing> moduleGalleyDrawings = new ArrayList<ModuleGalleyDrawing>();

		Connection connection = null;
		Statement statement = null;
		ResultSet resultSet = null;

		// NVL prefers the module galley's own thumbnail and falls back to the galley's designer
		// drawing thumbnail. The where conditions on mg and dri drop rows where those left joins
		// found nothing, so a galley with no DESIGNER_GALLEY drawing for the carrier is left out.
		// A null moduleId fails here with a NullPointerException.
		StringBuilder qry = new StringBuilder(
				"select g.galley_id,g.galley_code,g.galley_name,")
				.append("g.is_composite,NVL(mgd.drawing_std_thumbnail,dri.drawing_std_thumbnail) as thumbnail")
				.append(" from galley g left join module_galley mg on g.galley_id = mg.galley_id")
				.append(" left join drawing_image dri on dri.entity_id = g.galley_id")
				.append(" left join module_galley_drawing mgd on mgd.module_galley_id = mg.module_galley_id")
				.append(" where mg.module_id = ")
				.append(moduleId.toString())
				.append(" and dri.entity_type = 'DESIGNER_GALLEY'")
				.append(" and dri.carrier_id = ")
				.append(sessioncontext.getCarrierId())
				.append(" and g.carrier_id = ")
				.append(sessioncontext.getCarrierId())
				.append(" order by g.galley_id");
		try {
			// The connection comes straight from the data source rather than through JdbcTemplate,
			// so the finally block has to close it.
			connection = getJdbcTemplate().getDataSource().getConnection();
			statement = connection.createStatement();
			resultSet = statement.executeQuery(qry.toString());
			if (resultSet != null) {
				while (resultSet.next()) {
					Long galleyId = resultSet.getLong(1);
					String galleyCode = resultSet.getString(2);
					String galleyName = resultSet.getString(3);
					Blob thumbnail = resultSet.getBlob(5);

					ModuleGalleyDrawing mgd = new ModuleGalleyDrawing();
					ModuleGalley md = new ModuleGalley();
					Galley g = new Galley();

					if (thumbnail != null) {
						// Blob positions start at 1, so a 2048-byte blob is copied as bytes 1
						// through 2048 into one array.
						mgd.setDrawingStdThumbnail(thumbnail.getBytes(1,
								(int) thumbnail.length()));
					} else {
						mgd.setDrawingStdThumbnail(null);
					}
					g.setId(galleyId);
					g.setGalleyCode(galleyCode);
					g.setGalleyName(galleyName);
					md.setGalley(g);
					mgd.setModuleGalley(md);

					moduleGalleyDrawings.add(mgd);

				}
			}

		} catch (SQLException e) {
			// The checked SQLException is wrapped in an unchecked exception, with the module id in
			// the message.
			throw new RuntimeException("Failed to load galley thumbnails for module " + moduleId, e);
		} finally {
			try {
				if (resultSet != null)
					resultSet.close();

				if (statement != null)
					statement.close();

				if (connection != null)
					connection.close();
			} catch (SQLException e) {
				// Close failures are only printed, so they never replace the returned list or an
				// exception already thrown.
				e.printStackTrace();
			}
		}

		// A SQLException is rethrown, so only a complete list is returned, which may be empty.
		return moduleGalleyDrawings;

	}
}
