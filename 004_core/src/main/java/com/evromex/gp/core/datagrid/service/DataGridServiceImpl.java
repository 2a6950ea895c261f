/*
 * Saves and loads grid layouts and saved views for a user. Layout calls pass straight through to
 * the layout DAO. Saving a view with filters first builds a search query through the search
 * processor. It then AND-combines the filters and stores them as XML text on the view, together
 * with up to three auxiliary filters. Loading reverses this by decoding the XML strings back into
 * Filter objects on each view. The search processor and both DAOs are injected through setters and
 * must be set before any service call.
 */
package com.evromex.gp.core.datagrid.service;

import com.evromex.gp.core.datagrid.dao.DataGridLayoutDao;
import com.evromex.gp.core.datagrid.dao.DataGridViewDao;
import com.evromex.gp.core.search.BaseSearchProcessor;
import com.evromex.gp.core.search.vo.FlexSearch;
import com.evromex.gp.core.search.vo.FlexSearchWrapper;
import com.evromex.gp.core.search.vo.ISearch;
import com.evromex.gp.core.service.AbstractService;
import com.evromex.gp.domain.DataGridLayout;
import com.evromex.gp.domain.DataGridView;
import com.evromex.gp.domain.Filter;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataGridServiceImpl extends AbstractService implements
		DataGridService {


	private static Logger logger = LoggerFactory
			.getLogger(DataGridServiceImpl.class);
	private BaseSearchProcessor searchProcessor;

	private DataGridLayoutDao dataGridLayoutDao;
	private DataGridViewDao dataGridViewDao;

	
	public BaseSearchProcessor getSearchProcessor() {
		return searchProcessor;
	}

	public void setSearchProcessor(BaseSearchProcessor searchProcessor) {
		this.searchProcessor = searchProcessor;
	}

	
	public DataGridLayoutDao getDataGridLayoutDao() {
		return dataGridLayoutDao;
	}
	
	public DataGridViewDao getDataGridViewDao() {
		return dataGridViewDao;
	}
	
	public void setDataGridLayoutDao(DataGridLayoutDao dataGridLayoutDao) {
		this.dataGridLayoutDao = dataGridLayoutDao;
	}
	
	public void setDataGridViewDao(DataGridViewDao gridUserViewConfigDao) {
		this.dataGridViewDao = gridUserViewConfigDao;
	}

	public DataGridLayout findDataGridLayouts(Long userId, String dataGridId) {
		return getDataGridLayoutDao().findGridConfig(userId, dataGridId);
	}
	
	public void saveDataGridLayout(DataGridLayout dataGridLayout) {
		
		getDataGridLayoutDao().saveGridConfig(dataGridLayout);
		
	}

	/**
	 * The flexSearch argument must not be null, because its filters are read unconditionally.
	 */
	public Long saveDataGridView(DataGridView gridUserViewConfig, FlexSearch flexSearch) {
		if (logger.isDebugEnabled()){
			logger.debug("gridUserViewConfig {}", gridUserViewConfig);
		}
		Filter[] filters = flexSearch.getFilters();
		// When there are no filters, no query or filter strings are written, and the view keeps
		// whatever values it arrived with.
		if (filters!=null && filters.length>0){
			ISearch search = new FlexSearchWrapper(flexSearch);
			String searchQuery = searchProcessor.generateQuery(search.getSearchClass(), search);
			gridUserViewConfig.setSearchQuery(searchQuery);

			// The stored root is one AND filter. Both find methods read it back by casting its
			// getValue() to a List of filters, so the root must keep that shape.
			Filter filter = Filter.and(search.getFilters());

			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
	        XMLEncoder encoder = new XMLEncoder(outputStream);
	        encoder.writeObject(filter);
	        encoder.close();
	        // toString uses the platform default charset, and the find methods decode with
	        // getBytes() in the same default. Encoding and decoding therefore match on a given
	        // JVM.
	        String searchFilter = outputStream.toString();
	        // a serialized filter longer than 3999 characters cannot be stored
	        if (searchFilter.length()>3999) throw new RuntimeException("Search filter is too long. Save failed");
	        gridUserViewConfig.setFilterString(searchFilter);

	        // The auxiliary filters are optional and have no length check; each is encoded only
	        // when non-null.
	        Filter findGridFilter = flexSearch.getFindGridFilter();
	        if (findGridFilter!=null){
		        outputStream = new ByteArrayOutputStream();
		        encoder = new XMLEncoder(outputStream);
		        encoder.writeObject(findGridFilter);
		        encoder.close();
		        String findGridFilterString = outputStream.toString();
		        gridUserViewConfig.setFindGridFilterString(findGridFilterString);
	        }

	        Filter resultGridHeaderFilter = flexSearch.getResultGridHeaderFilter();
	        if (resultGridHeaderFilter!=null){
		        outputStream = new ByteArrayOutputStream();
		        encoder = new XMLEncoder(outputStream);
		        encoder.writeObject(resultGridHeaderFilter);
		        encoder.close();
		        String resultGridHeaderFilterString = outputStream.toString();
		        gridUserViewConfig.setResultGridHeaderFilterString(resultGridHeaderFilterString);
	        }

	        Filter preConditionFilter = flexSearch.getPreConditionFilter();
	        if (preConditionFilter!=null){
		        outputStream = new ByteArrayOutputStream();
		        encoder = new XMLEncoder(outputStream);
		        encoder.writeObject(preConditionFilter);
		        encoder.close();
		        String preConditionFilterString = outputStream.toString();
		        gridUserViewConfig.setPreConditionFilterString(preConditionFilterString);
	        }
		}
		
		// This check runs after the filter fields have been set. A failure here leaves the
		// passed-in view modified but unsaved.
		if (gridUserViewConfig.getColumnNames()==null){
	        throw new RuntimeException("Could not find column names. Save failed");
		}		
 		
		if (logger.isInfoEnabled())
			logger.info("Saving Grid View "+gridUserViewConfig.getViewId());
		
        DataGridView savedGridUserViewConfig = getDataGridViewDao().saveGridViewConfig(gridUserViewConfig);
		return savedGridUserViewConfig.getId();
		
	}
	
	/**
	 * dataGridId must be non-null because equals is called on it. For example, a request for
	 * "Recent Containers Grid" is answered with the views stored under G5001.
	 */
	public ArrayList<DataGridView> findDataGridViews(Long userId, String dataGridId) {
		
		// the recent containers grid uses the views stored for G5001
		if (dataGridId.equals("Recent Containers Grid")){
			dataGridId="G5001";
		}
		
		ArrayList<DataGridView> list = getDataGridViewDao().findGridViewConfigList(userId, dataGridId);
		
		if (logger.isDebugEnabled()) logger.debug("list {}", list);
		
		// Null comes from the DAO when the user has no views for this grid.
		if (list==null) return list;
		
		for(DataGridView config : list){
			long ini=System.currentTimeMillis();
			String searchFilter = config.getFilterString();
			InputStream in = null;
			XMLDecoder decoder = null;

			// Views without a main filter string are returned as loaded. Their auxiliary filter
			// strings are not decoded either.
			if (searchFilter!=null){
				try{
					// An empty string is treated like null, so that filter is left unset.
					if (config.getFindGridFilterString() != null && config.getFindGridFilterString().length()>0){
						in = new ByteArrayInputStream(config.getFindGridFilterString().getBytes());
						decoder = new XMLDecoder(in);
						Filter findGridFilter = (Filter) decoder.readObject();
						decoder.close();
						config.setFindGridFilter(findGridFilter);
					}

					if (config.getResultGridHeaderFilterString() != null && config.getResultGridHeaderFilterString().length()>0){
						in = new ByteArrayInputStream(config.getResultGridHeaderFilterString().getBytes());
						decoder = new XMLDecoder(in);
						Filter resultGridHeaderFilter = (Filter) decoder.readObject();
						decoder.close();
						config.setResultGridHeaderFilter(resultGridHeaderFilter);
					}

					if (config.getPreConditionFilterString() != null && config.getPreConditionFilterString().length()>0){
						in = new ByteArrayInputStream(config.getPreConditionFilterString().getBytes());
						decoder = new XMLDecoder(in);
						Filter preConditionFilter = (Filter) decoder.readObject();
						decoder.close();
						config.setPreConditionFilter(preConditionFilter);
					}

					in = new ByteArrayInputStream(searchFilter.getBytes());
					decoder = new XMLDecoder(in);
					Filter filter = (Filter) decoder.readObject();
					decoder.close();
					List<Filter> filters = (List<Filter>) filter.getValue();
					config.setFilters(filters.toArray(new Filter[filters.size()]));
					if (logger.isDebugEnabled()) logger.debug("Total Time "+(System.currentTimeMillis()-ini));
				} catch (Exception e){}
			}
		}
		return list;
	}
	
	/**
	 * Unlike findDataGridViews, this applies no grid-id alias and decodes only the main filter.
	 * The auxiliary filter strings stay as stored, and any decoding exception reaches the caller.
	 */
	public DataGridView findDataGridView(Long userId, String dataGridId, String viewId) {
		DataGridView gridUserViewConfig = getDataGridViewDao().findGridViewConfig(userId, dataGridId, viewId);
		if (gridUserViewConfig == null) return null;
		String searchFilter = gridUserViewConfig.getFilterString();
		if (searchFilter == null) return gridUserViewConfig;
		InputStream in = new ByteArrayInputStream(searchFilter.getBytes());
		XMLDecoder decoder = new XMLDecoder(in);

		Filter filter = (Filter) decoder.readObject();
		List<Filter> filters = (List<Filter>) filter.getValue();
		gridUserViewConfig.setFilters(filters.toArray(new Filter[0]));
		return gridUserViewConfig;
	}

	/**
	 * Removes the saved DataGridView whose id and owner both match, through the view DAO.
	 */
	public void deleteDataGridLayout(Long userId, Long gridUserViewConfigId) {
		getDataGridViewDao().delete(userId, gridUserViewConfigId);
	}

}
