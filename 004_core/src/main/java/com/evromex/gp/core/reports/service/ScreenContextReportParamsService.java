package com.evromex.gp.core.reports.service;

import com.evromex.gp.domain.GenericDomainObject;
import com.evromex.gp.domain.SCReportParameters;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * Builds report parameter values for a collection of entities by calling entity getters or running
 * HQL queries, keyed by report group parameter code.
 */
public class ScreenContextReportParamsService {
	private static Logger logger = Logger
	.getLogger(ScreenContextReportParamsService.class);
	private SessionFactory sessionFactory;
	/**
	 * Gives the SessionFactory Bean
	 * @return SessionFactory
	 */
	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}
	/**
	 * sets the SessionFactory Bean
	 * @param sessionFactory
	 */
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory=sessionFactory;
	}
	/**
	 * gives the session
	 * @return Session
	 */
	private Session getSession(){
		return sessionFactory.getCurrentSession();
	}
	/**
	 * generates the Report Parameters for Dymanic Reports in Screen Context
	 * @param result
	 * @param scParameters
	 * @param entityList
	 */
	public void generateReportParams(Map<String,Object> result, Collection<SCReportParameters> scParameters, Collection<GenericDomainObject> entityList) {
		
		// An exception ends only the current parameter and is only logged; the remaining
		// parameters are still processed.
		List<Object> parameterValues= new ArrayList<Object>();
		for (SCReportParameters reportParameters : scParameters) {
			try {
				if(reportParameters!=null){
					// A fresh list per parameter, so each code gets its own list holding one
					// position per entity.
					parameterValues= new ArrayList<Object>();
					for(GenericDomainObject genericDomainObject : entityList){
						if(genericDomainObject!=null){
							Class<?> entityClass = genericDomainObject.getClass();
							// Expression types other than "Attribute" and "Query" add nothing, so
							// that parameter's list can end up shorter than entityList.
							if(reportParameters.getExpressionType().equals("Attribute")){
								invokeMethod(entityClass, reportParameters, genericDomainObject,parameterValues);
							}
							if(reportParameters.getExpressionType().equals("Query")){
								invokeQuery(entityClass, reportParameters, genericDomainObject,parameterValues);
							}
						}else{
							// Keeps the entity positions aligned when an entity is null.
							parameterValues.add(null);
						}
					}
					result.put(reportParameters.getReportGroupParameterCode(), parameterValues);
				}
			} catch (Exception ex) {
				logger.info(ex.getMessage());
			}
			
		} 
	}

	/**
	 * invoke the method and sets the result to the map
	 * @param entityClass
	 * @param reportParameters
	 * @param entity
	 * @param result
	 */
	public void invokeMethod(Class<?> entityClass,
			SCReportParameters reportParameters, Object entity,Map<String,Object> result) {

		try {
			// getMethod finds only public no-argument methods, inherited ones included.
			Method method = entityClass.getMethod(reportParameters.getExpression());
			Object retobj = method.invoke(entity);
			result.put(reportParameters.getReportGroupParameterCode(), retobj);
		} catch (IllegalArgumentException e) {
			logger.info(e.getMessage());
		} catch (NoSuchMethodException e) {
			logger.info(e.getMessage());
		} catch (IllegalAccessException e) {
			logger.info(e.getMessage());
		} catch (InvocationTargetException e) {
			logger.info(e.getMessage());
		}

	}
	
	/**
	 * invoke the method and adds the result to the list
	 * @param entityClass
	 * @param reportParameters
	 * @param entity
	 * @param result
	 */
	public void invokeMethod(Class<?> entityClass,
			SCReportParameters reportParameters, Object entity,List<Object> result) {

		// On a reflection failure null is added, so later entries in the list stay aligned.
		try {
			Method method = entityClass.getMethod(reportParameters.getExpression());
			Object retobj = method.invoke(entity);
			if (retobj==null)
			{
				// A null getter result is stored as Long 0, not null.
				retobj=new Long(0);
			}
			result.add(retobj);
		} catch (IllegalArgumentException e) {
			result.add(null);
			logger.info(e.getMessage());
		} catch (NoSuchMethodException e) {
			result.add(null);
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			result.add(null);
			logger.info(e.getMessage());
		} catch (InvocationTargetException e) {
			result.add(null);
			logger.info(e.getMessage());
		}

	}

	/**
	 * invokes the query and sets the resultto the map
	 * @param entityClass
	 * @param reportParameters
	 * @param entity
	 * @param result
	 */
	public void invokeQuery(Class<?> entityClass,
			SCReportParameters reportParameters, GenericDomainObject entity,Map<String,Object> result) {

		try {
			Session session = getSession();
			// getCurrentSession needs a session bound to the current context by the SessionFactory
			// configuration.
			session.beginTransaction();
			Query query = null;

			query = session.createQuery(reportParameters.getExpression());
			// The HQL expression must declare the named parameter "entityId".
			query.setParameter("entityId", entity.getId());
			// uniqueResult throws a HibernateException when more than one row matches; it is
			// caught below and nothing is stored.
			if (reportParameters.getReturnValue().equals("java.lang.Object")) {
				Object resultEntity = query.uniqueResult();
				result.put(reportParameters.getReportGroupParameterCode(), resultEntity);
			} else {
				// When the query returns no rows, this map variant stores nothing for the code.
				List<?> resultList = query.list();
				if (resultList != null && resultList.size() > 0) {
					if(("java.util.List").equals(reportParameters.getReturnValue())){
						result.put(reportParameters.getReportGroupParameterCode(), resultList);
						if(resultList!=null)
						logger.info(
								"The Parameter Name "+reportParameters.getReportGroupParameterCode()+" and the Return Type is "+reportParameters.getReturnValue()+" and the value is "+resultList.size());
					}
					   else if(("java.lang.Long").equals(reportParameters.getReturnValue()))
							{
								// A null or non-positive first value becomes 0, e.g. "-3" gives
								// 0L. A decimal keeps its whole number, e.g. "2.5" gives 2L; text
								// that is not a number throws NumberFormatException, which is not
								// caught here.
								if(resultList.get(0) != null && new BigDecimal(resultList.get(0).toString()).longValue() > 0)
								{
									result.put(reportParameters.getReportGroupParameterCode(), (new BigDecimal(resultList.get(0).toString()).longValue()));
									logger.info(
											"The Parameter Name "+reportParameters.getReportGroupParameterCode()+" and the Return Type is "+reportParameters.getReturnValue()+" and the value is "+resultList.get(0));
								}
								else
								{
									logger.info(
											"The Parameter Name "+reportParameters.getReportGroupParameterCode()+" and the Return Type is "+reportParameters.getReturnValue()+" and there is no Value associated");	
									result.put(reportParameters.getReportGroupParameterCode(), 0L);
								}
							}
					   else{
						result.put(reportParameters.getReportGroupParameterCode(), resultList.get(0));
						
					}
				}
			}
		} catch (HibernateException e1) {
			e1.printStackTrace();

		} 
	}
	
	
	/**
	 * invokes the query and adds the result to the list
	 * @param entityClass
	 * @param reportParameters
	 * @param entity
	 * @param result
	 */
	public void invokeQuery(Class<?> entityClass,
			SCReportParameters reportParameters, GenericDomainObject entity,List<Object> result) {

		// Adds exactly one entry per call, null when the query fails, so the list stays aligned
		// with the entities.
		int sizeBefore = result.size();
		try {
			Session session = getSession();
			session.beginTransaction();
			Query query = null;

			query = session.createQuery(reportParameters.getExpression());
			query.setParameter("entityId", entity.getId());
			if (reportParameters.getReturnValue().equals("java.lang.Object")) {
				Object resultEntity = query.uniqueResult();
				result.add(resultEntity);
			} else {
				List<?> resultList = query.list();
				if (resultList != null && resultList.size() > 0) {
					if(("java.util.List").equals(reportParameters.getReturnValue())){
						result.add(resultList);
						if(resultList!=null)
						logger.info(
								"The Parameter Name "+reportParameters.getReportGroupParameterCode()+" and the Return Type is "+reportParameters.getReturnValue()+" and the value is "+resultList.size());
					}
					   else if(("java.lang.Long").equals(reportParameters.getReturnValue()))
							{
								// Same rule as the map variant: a null or non-positive first value
								// is stored as 0L.
								if(resultList.get(0) != null && new BigDecimal(resultList.get(0).toString()).longValue() > 0)
								{
									result.add(new BigDecimal(resultList.get(0).toString()).longValue());
									logger.info(
											"The Parameter Name "+reportParameters.getReportGroupParameterCode()+" and the Return Type is "+reportParameters.getReturnValue()+" and the value is "+resultList.get(0));
								}
								else
								{
									logger.info(
											"The Parameter Name "+reportParameters.getReportGroupParameterCode()+" and the Return Type is "+reportParameters.getReturnValue()+" and there is no Value associated");	
									result.add(0L);
								}
							}
					   else{
						result.add(resultList.get(0));
						
					}
				}
				else {
					// With no rows, List adds the empty list, Long adds 0 and every other return
					// type adds null.
					if(("java.util.List").equals(reportParameters.getReturnValue())){
						result.add(resultList);	
					}
					else if(("java.lang.Long").equals(reportParameters.getReturnValue()))
					{
						logger.info(
								"The Parameter Name "+reportParameters.getReportGroupParameterCode()+" and the Return Type is "+reportParameters.getReturnValue()+" and there is no Value associated");	
						result.add(0L);
					}
					// no rows: keep one entry per entity
					else{result.add(null);}
				}
			}
		} catch (HibernateException e1) {
			if (result.size() == sizeBefore) {
				result.add(null);
			}
			e1.printStackTrace();

		} 
	}
}
