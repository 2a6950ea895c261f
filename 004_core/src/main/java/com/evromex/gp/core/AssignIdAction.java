/*
 * jMock action for mocked calls: it sets an id on the call's first argument, taken as a domain
 * object, and returns null.
 */
package com.evromex.gp.core;

import com.evromex.gp.domain.GenericDomainObject;

import org.hamcrest.Description;
import org.jmock.api.Invocation;

public class  AssignIdAction<T extends GenericDomainObject> implements org.jmock.api.Action {
    
	public void describeTo(Description description) {
            description.appendText("Assigns a random Id ");
	}
	
	public Object invoke(Invocation invocation) throws Throwable {
            
            // nextInt(10) yields 0 to 9, so repeated calls can assign the same id.
            Long id = new Long(new java.util.Random().nextInt(10));
            ((T)invocation.getParameter(0)).setId(id);
            
        return null;

	}
    
    }
