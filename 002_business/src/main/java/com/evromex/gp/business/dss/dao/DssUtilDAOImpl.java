/*
 * Looks up products, modules and stowage bays for the session's carrier, optionally filtered by a
 * comma-separated list of aircraft layout, product or module codes. Each lookup splits the code
 * string and picks a filtered named query when codes are given, or an unfiltered one when the
 * string is null or empty. It then binds carrierId from the SessionContext and maps the returned
 * Object[] rows into new domain objects. The three stowage lookups share commonlookUpStowages for
 * that mapping. All queries run on the Hibernate session from getCurrentSession on the injected
 * SessionFactory.
 */
package com.evromex.gp.business.dss.dao;

import com.evromex.gp.core.SessionContext;
import com.evromex.gp.domain.AircraftLayout;
import com.evromex.gp.domain.Galley;
import com.evromex.gp.domain.Module;
import com.evromex.gp.domain.ProductVrsn;
import com.evromex.gp.domain.StowageBay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.dao.DataAccessException;

public class DssUtilDAOImpl implements DssUtilDAO{

	/**
	 * Injected through setSessionFactory; every lookup reaches the database only through it, so it
	 * must be set before any call.
	 */
	private SessionFactory sessionFactory;
	/**
	 * @return Session
	 */
	protected Session getSession() {
		// getCurrentSession returns the session bound to the current context, so these methods
		// must run where such a session exists, such as inside a transaction, and never open their
		// own.
		return this.getSessionFactory().getCurrentSession();
	}	
	
	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}	

		
	/**
	 * Returns the Products
	 * @param sessionContext
	 * @param alist comma separated aircraft layout codes
	 * @return list
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	public List<ProductVrsn> lookUpProducts(SessionContext sessionContext, String alist) throws DataAccessException{
		List<String> airlist = null;
		// A null or empty string leaves airlist null, which selects the unfiltered query below;
		// otherwise "A1,B2" becomes ["A1","B2"] with no trimming, so "A1, B2" would pass " B2"
		// with its space.
		if(alist != null && alist.length() > 0){			
			airlist = Arrays.asList(alist.split(","));		
		}
		Query query = null;
		if(airlist != null)
		{
			if(airlist.size() > 0)
			{
			query = getSession().getNamedQuery("get.products.by.layoutCodes");
			query.setParameterList("listCodes", airlist);
			}
		}else{
			query = getSession().getNamedQuery("get.products");
		}
		
		// carrierId is bound on whichever query was chosen, so both named queries must declare
		// that parameter.
		query.setLong("carrierId",sessionContext.getCarrierId());
		List rsList = query.list();
		
		List<ProductVrsn> entities = new ArrayList<ProductVrsn>();
		ProductVrsn entity = null;
		AircraftLayout aircraftLayout = null;
		
		// Each result row is an Object[] of columns in a fixed order: product code, name,
		// description, then aircraft layout code.
		for(Object rows : rsList){
			Object[] row = (Object[])rows;
			
			entity = new ProductVrsn();
			aircraftLayout = new AircraftLayout();
			
			// Null columns become empty strings, so the returned entities never carry null codes
			// or names.
			entity.setProductCode((row[0] == null)?"":row[0].toString());
			entity.setProductName((row[1] == null)?"":row[1].toString());
			entity.setProductDesc((row[2] == null)?"":row[2].toString());
			
			// A new AircraftLayout holding only the code is built for every row, so two products
			// on the same layout get separate layout objects.
			aircraftLayout.setAircraftLayoutCode((row[3] == null)?"":row[3].toString());
			entity.setAircraftLayout(aircraftLayout);
			
			entities.add(entity);
		}
		
		return entities;
		
	}
	
	/**
	 * Returns the Stowages
	 * @param sessionContext
	 * @param alist comma separated aircraft layout codes
	 * @return list
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	public List<StowageBay> lookUpStowages(SessionContext sessionContext, String alist) throws DataAccessException{
		List<String> airlist = null;
		if(alist != null && alist.length() > 0){			
			airlist = Arrays.asList(alist.split(","));		
		}		
		
		Query query = null;
		if(airlist != null)
		{
			if(airlist.size() > 0)
			{
			query = getSession().getNamedQuery("get.stowages.by.layoutCodes");
			query.setParameterList("listCodes", airlist);
			}
		}else{
			query = getSession().getNamedQuery("get.stowages");
		}
		
		query.setLong("carrierId",sessionContext.getCarrierId());
		List rsList = query.list();		
		// The filtered and unfiltered stowage queries must return the same column order, since
		// rows from either go to commonlookUpStowages.
		return commonlookUpStowages(rsList);
		
	}
	
	/**
	 * Returns the Modules
	 * @param sessionContext
	 * @param alist comma separated aircraft layout codes
	 * @return list
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	public List<Module> lookUpModules(SessionContext sessionContext, String alist) throws DataAccessException{
		List<String> airlist = null;
		if(alist != null && alist.length() > 0){			
			airlist = Arrays.asList(alist.split(","));		
		}
		Query query = null;
		if(airlist != null)
		{
			if(airlist.size() > 0)
			{
			query = getSession().getNamedQuery("get.modules.by.layoutCodes");
			query.setParameterList("listCodes", airlist);
			}
		}else{
			query = getSession().getNamedQuery("get.modules");
		}
		
		query.setLong("carrierId",sessionContext.getCarrierId());
		List rsList = query.list();
		
		List<Module> entities = new ArrayList<Module>();
		Module entity = null;
		AircraftLayout aircraftLayout = null;
		
		// Module rows have three columns: module code, name, then aircraft layout code at index 2.
		for(Object rows : rsList){
			Object[] row = (Object[])rows;
			
			entity = new Module();
			aircraftLayout = new AircraftLayout();
			
			entity.setModuleCode((row[0] == null)?"":row[0].toString());
			entity.setModuleName((row[1] == null)?"":row[1].toString());
			
			aircraftLayout.setAircraftLayoutCode((row[2] == null)?"":row[2].toString());
			entity.setAircraftLayout(aircraftLayout);
			
			entities.add(entity);
		}
		
		return entities;
		
	}
	
	/**
	 * Returns the Stowages
	 * @param sessionContext
	 * @param plist comma separated product codes
	 * @return list
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	public List<StowageBay> lookUpStowagesByProduct(SessionContext sessionContext, String plist) throws DataAccessException{
		// Same flow as lookUpStowages, but the codes are product codes; a null or empty string
		// falls back to the same get.stowages query.
		List<String> prodlist = null;
		if(plist != null && plist.length() > 0){			
			prodlist = Arrays.asList(plist.split(","));	
		}
		Query query = null;
		if(prodlist != null)
		{
			if(prodlist.size() > 0)
			{
			query = getSession().getNamedQuery("get.stowages.by.productCodes");
			query.setParameterList("listCodes", prodlist);
			}
		}else{
			query = getSession().getNamedQuery("get.stowages");
		}
		query.setLong("carrierId",sessionContext.getCarrierId());
		List rsList = query.list();		
		return commonlookUpStowages(rsList);
		
	}
	
	/**
	 * Returns the Stowages
	 * @param sessionContext
	 * @param mlist comma separated module codes
	 * @return list
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	public List<StowageBay> lookUpStowagesByModule(SessionContext sessionContext, String mlist) throws DataAccessException{
		// Module codes instead of product codes; otherwise the same as lookUpStowagesByProduct,
		// including the get.stowages fallback.
		List<String> modlist = null;
		if(mlist != null && mlist.length() > 0){			
			modlist = Arrays.asList(mlist.split(","));	
		}
		Query query = null;
		if(modlist != null)
		{
			if(modlist.size() > 0)
			{
			query = getSession().getNamedQuery("get.stowages.by.moduleCodes");
			query.setParameterList("listCodes", modlist);
			}
		}else{
			query = getSession().getNamedQuery("get.stowages");
		}
		query.setLong("carrierId",sessionContext.getCarrierId());
		List rsList = query.list();		
		return commonlookUpStowages(rsList);
		
	}
	
	/**
	 * Maps the stowage query rows to StowageBay entities
	 * @param rsList
	 * @return List<StowageBay>
	 */
	private List<StowageBay> commonlookUpStowages(List rsList){
		// Stowage rows carry bay number, bay name, galley code and aircraft layout code at indexes
		// 0 to 3; the layout is attached to a new Galley, which is attached to the bay, giving the
		// chain bay, galley, layout.
		List<StowageBay> entities = new ArrayList<StowageBay>();
		StowageBay entity = null;
		Galley galley = null;
		AircraftLayout aircraftLayout = null;
		
		for(Object rows : rsList){
			Object[] row = (Object[])rows;
			
			entity = new StowageBay();
			galley = new Galley();
			aircraftLayout = new AircraftLayout();
			
			entity.setStowageBayNo((row[0] == null)?"":row[0].toString());
			entity.setStowageBayName((row[1] == null)?"":row[1].toString());
			
			galley.setGalleyCode((row[2] == null)?"":row[2].toString());
			
			aircraftLayout.setAircraftLayoutCode((row[3] == null)?"":row[3].toString());
			galley.setAircraftLayout(aircraftLayout);
			entity.setGalley(galley);
			
			entities.add(entity);
		}
		
		return entities;
	}
	
	/**
	 * Unlike the lookups above, a null or empty code string gives an empty list with no query run,
	 * and there is no unfiltered fallback.
	 */
	@SuppressWarnings("unchecked")
	public List<String> getAirLayoutByProductCodes(SessionContext sessionContext, String plist){
		List<String> prodlist = null;
		List<String> acList = new ArrayList<String>();
		if(plist != null && plist.length() > 0){			
			prodlist = Arrays.asList(plist.split(","));	
		}
		Query query = null;
		if(prodlist != null && prodlist.size() > 0)
		{			
			query = getSession().getNamedQuery("get.acLayouts.by.prodCodes");
			query.setParameterList("listCodes", prodlist);
			query.setLong("carrierId",sessionContext.getCarrierId());
		}
		
		if(query == null){
			return acList;
		}
		List rsList = query.list();
		
		for(Object rows : rsList){
			// Each row is a single value, not an Object[], so it is converted with toString, and a
			// null value becomes an empty string.
			acList.add((rows == null)?"":rows.toString());
		}
		return acList;
	}
}
