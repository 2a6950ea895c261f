/*
 * Test base class: prepareMocks builds a jMock context, mocks a Hibernate SessionFactory and
 * Session, and sets up a real SessionContext with carrier id 1. It must run before anything uses
 * these fields, which are null until then.
 */
package com.evromex.gp.core;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.jmock.Mockery;
import org.jmock.integration.junit4.JUnit4Mockery;
import org.jmock.lib.legacy.ClassImposteriser;

public class GenericManagerTest {

    public Mockery context = null;
    /* this is used get the  hibernate dao's to initialize */
    protected SessionFactory sessionFactory;
    protected Session session;
    protected SessionContext sessionContext;

    public void prepareMocks() {
        context = new JUnit4Mockery() {
            {
                // ClassImposteriser lets the mockery mock concrete classes as well as interfaces.
                setImposteriser(ClassImposteriser.INSTANCE);
            }
        };
        sessionFactory = context.mock(SessionFactory.class);
        session = context.mock(Session.class);
        sessionContext = new SessionContext();
        sessionContext.setCarrierId(new Long(1));
    }

    protected org.jmock.api.Action assignObjectId() {

        // Returns a raw AssignIdAction, so any GenericDomainObject passed as the first argument
        // gets an id.
        return new com.evromex.gp.core.AssignIdAction();
    }
}
