package com.evromex.gp.core.util;

import org.hibernate.Hibernate;
import org.hibernate.proxy.HibernateProxy;
import org.springframework.core.convert.TypeDescriptor;
import org.springframework.core.convert.converter.ConverterRegistry;
import org.springframework.flex.core.io.HibernateConfigProcessor;
import org.springframework.flex.core.io.HibernateProxyConverter;
import org.springframework.flex.core.io.PersistentCollectionConverterFactory;

/**
 * spring-flex's Hibernate serialization on the Spring line this program runs on: spring-flex's own proxy converter
 * needs a class that Spring 3.1 dropped. As spring-flex's, an initialized proxy is written as its implementation and
 * an uninitialized one as null.
 */
public class HibernateProxyConfigProcessor extends HibernateConfigProcessor {

	@Override
	protected void configureConverters(ConverterRegistry registry) {
		registry.addConverter(new HibernateProxyConverter() {
			@Override
			public Object convert(Object source, TypeDescriptor sourceType, TypeDescriptor targetType) {
				return Hibernate.isInitialized(source) ? ((HibernateProxy) source).getHibernateLazyInitializer().getImplementation() : null;
			}
		});
		registry.addConverterFactory(new PersistentCollectionConverterFactory());
	}
}
