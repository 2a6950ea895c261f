/*
 * Declares the shared lookup, listing, save, update and delete operations that every DAO interface
 * in this package extends for its own entity type.
 */
package com.evromex.gp.reporting.dao;

import java.util.List;

/**
 * Generic interface for data access objects.
 *
 */
public interface GenericDAO<T> {
    
    T findById(Long id);

    List<T> findAll();
    
    T update(T entity);

    void delete(T entity);
    
    void deleteById(Long id);
    
    void save(T entity);
    
    T saveOrUpdate(T entity);
}
