package com.evromex.gp.business.designer.dao;

import com.evromex.gp.business.designer.exception.DesignerException;
import com.evromex.gp.core.SessionContext;
import com.evromex.gp.core.dao.GenericHibernateDAOImpl;
import com.evromex.gp.domain.DrawingImage;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;

import javax.sql.DataSource;

import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.springframework.jdbc.core.BatchPreparedStatementSetter;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * This class performs the database communication operations for the
 * DrawingImage Object. The operations are :- 1 Fetching a drawing image by
 * entity id and type 2 Batch inserting drawing images 3 Deleting drawing
 * images by entity ids 4 Flagging a module galley for refresh.
 */
public class DrawingImageDAOImpl extends
		GenericHibernateDAOImpl<DrawingImage, Long> implements DrawingImageDAO {

	private static final String FIND_DRAWING_IMAGE = "drawing.image";

	/**
	 * Setting the data source builds a new JdbcTemplate, replacing one injected before.
	 */
	private DataSource dataSource;

	private JdbcTemplate jdbcTemplate;

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        this.setJdbcTemplate(new JdbcTemplate(dataSource));
    }

    @Override
    public JdbcTemplate getJdbcTemplate() {
        return jdbcTemplate;
    }

    public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
	 * This method will search for a match with the entity id and entity type
	 * passed. If a match is found the row will be returned. If a match is not
	 * found, an empty drawing object with the entity id and type set will be
	 * created and returned
	 * 
	 * @param sessionContext
	 *            the session context
	 * @param entityType
	 *            the entity type
	 * @param entityId
	 *            the entity id
	 * @returns a DrawingImage Object
	 * @throws DesignerException
	 */
	@SuppressWarnings("unchecked")
	@Override
    public DrawingImage findDrawingImage(SessionContext sessionContext, String entityType, Long entityId)
			throws DesignerException {

        HashMap hsMap = new HashMap();
        hsMap.put("entityId",entityId);
        hsMap.put("entityType",entityType);

        // allEq requires both entity id and entity type to match.
        Criterion criteria = Restrictions.allEq(hsMap);
        
        List<DrawingImage> drawingImageList = this.findByCriteria(new Criterion[] { criteria });

        // When nothing matches, the returned object is new and not saved, so callers must persist
        // it. When several rows match, the first is returned.
        if (drawingImageList.size() == 0){
        	DrawingImage drawingImage = new DrawingImage();	        	        	
        	drawingImage.setEntityId(entityId);
        	drawingImage.setEntityType(entityType);
        	return drawingImage;
        }
        else{
        	return drawingImageList.get(0);	
        }
	}

	/**
	 * This is to update the module galley table for the galley which is edited
	 * with the refresh galley flag so that the galley is loaded from a new
	 * request
	 */
	@Override
    public void updateModuleGalleyForRefresh(SessionContext sessionContext, Long galleyId) {
		Connection c = null;
		Statement s = null;
		// Built from the ids' toString, so a null galley id or carrier id throws
		// NullPointerException before any connection is opened.
		String updateModuleGalley = new StringBuilder(
				"update module_galley set refresh_galley = 1 where galley_id = ").append(
				galleyId.toString())
				.append(" and carrier_id = ").append(
						sessionContext.getCarrierId().toString()).toString();

		try {
			// Takes a connection straight from the data source, outside the Hibernate session. The
			// finally block closes the statement first, then the connection.
			c = this.getJdbcTemplate().getDataSource().getConnection();

			// Create the statement
			s = c.createStatement();
			s.execute(updateModuleGalley);
		} catch (SQLException e) {
			// An SQLException is printed and rethrown unchecked, so callers know the flag was not
			// set.
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try {
				if (s != null)
					s.close();
				if (c != null)
					c.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
	}

    /**
     * This method inserts list of drawingImage into DB
     * @param drawingImages
     */
     public void batchInsertDrawingImage(final SessionContext sessionContext,final List<DrawingImage> drawingImages)
	{
		// The id comes from Drawing_Image_Seq. The eleven placeholders follow the column list from
		// ENTITY_ID onward, so the indexes in setValues must keep this order.
		String sql = "Insert into Drawing_Image(DRAWING_IMAGE_ID,ENTITY_ID,ENTITY_TYPE,DRAWING_SVG,CREATED_DATE,CREATED_BY_USER_NAME,UPDATED_DATE,UPDATED_BY_USER_NAME,VERSION_ID,CARRIER_ID,DRAWING_STD_SVG,DRAWING_STD_THUMBNAIL) " +
				" values(Drawing_Image_Seq.nextval,?,?,?,?,?,?,?,?,?,?,?)";
		this.getJdbcTemplate().batchUpdate(sql, new BatchPreparedStatementSetter() {
			@Override
		    public int getBatchSize() {
		        // Adds one batch entry per image; an empty list sends no rows.
		        return drawingImages.size();
		    }
			@Override	
		    public void setValues(PreparedStatement ps, int i) throws SQLException {
		    		DrawingImage di = drawingImages.get(i);
		    		ps.setLong(1, di.getEntityId());
		    		ps.setString(2, di.getEntityType());
		    		ps.setBytes(3, di.getDrawingSvg());
		    		ps.setDate(4, (Date) di.getCreatedDate());
		    		ps.setString(5, di.getCreatedByUserName());
		    		ps.setDate(6, (Date) di.getUpdatedDate());
		    		ps.setString(7,  di.getUpdatedByUserName());
		    		// Every inserted row starts at version 0.
		    		ps.setLong(8,0L);
		    		// The carrier comes from the session, not from the image.
		    		ps.setLong(9, sessionContext.getCarrierId());
		    		ps.setBytes(10, di.getDrawingStdSvg());
		    		ps.setBytes(11, di.getDrawingStdThumbnail());
		    }
		});	
		
	}

     public void deleteDrawingImageByEntityIds(SessionContext sessionContext,
    		 String entityType,List<Long> entityIds)
     {
     	Query query = this.getSession().getNamedQuery(
 				"delete.drawing.images.by.entityIds");
    	 
     	query.setString("entityType", entityType);
 		// Entity ids are bound as an IN list. Deletion is limited to the given type and the
 		// session carrier.
 		query.setParameterList("entityIds", entityIds);
 		query.setLong("carrierId", sessionContext.getCarrierId());
 		query.executeUpdate();
     }
}
