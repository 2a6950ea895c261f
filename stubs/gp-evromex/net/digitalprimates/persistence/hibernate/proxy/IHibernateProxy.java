/*
 * Stands in for the IHibernateProxy marker interface of the outside dpHibernate library (Flex
 * lazy-loading of Hibernate proxies over BlazeDS), which no registry serves.
 */
package net.digitalprimates.persistence.hibernate.proxy;

public interface IHibernateProxy {
}
