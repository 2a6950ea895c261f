/*
 * Empty interface that only inherits IHibernateProxy and declares no members of its own.
 */
package com.evromex.gp.domain;

import net.digitalprimates.persistence.hibernate.proxy.IHibernateProxy;

public interface IProxy extends IHibernateProxy {

}
