/*
 * Unit tests for ContainerTypeManager.insertContainerType run under jMock with the DAO mocked.
 * Before each test, prepareMocks sets up the base class and then creates the DAO mock from its
 * context. Each test builds a fresh ContainerType, allows insert with that object and answers it
 * with assignObjectId, wires the mock into a new manager, fills the type and inserts it. The two
 * tests differ only in hasHalfSlots, 1L versus 0L.
 */
package com.evromex.gp.business.desginer.manager;

import com.evromex.gp.business.designer.dao.ContainerTypeDAO;
import com.evromex.gp.business.designer.manager.ContainerTypeManager;
import com.evromex.gp.core.GenericManagerTest;
import com.evromex.gp.domain.ContainerType;

import org.jmock.Expectations;
import org.jmock.integration.junit4.JMock;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Test class for ContainerTypeManager
 *
 */
@RunWith(JMock.class)
public class ContainerTypeManagerTest extends GenericManagerTest {
	private ContainerTypeDAO containerTypeDAOImpl;

	ContainerType containerType = new ContainerType();
	private static final String CONT_TYPE_NAME1 = "conTypeName1";
	private static final String CONT_TYPE_NAME2 = "conTypeName1";

	@Override
	@Before
	public void prepareMocks() {
		super.prepareMocks();

		containerTypeDAOImpl = context.mock(ContainerTypeDAO.class);
	}

	@Test
	public void addContainerTypeWithOutHalfSlot() {
		// The field is replaced before the expectation captures it, so the expected argument and
		// the inserted object are the same instance.
		containerType = new ContainerType();

		// allowing permits any number of insert calls, including none, so jMock by itself does not
		// fail the test if the DAO is never reached.
		context.checking(new Expectations() {
			{
				allowing(containerTypeDAOImpl).insert(sessionContext,
						containerType);
				will(assignObjectId());
			}
		});

		ContainerTypeManager containerTypeManager = new ContainerTypeManager();
		containerTypeManager.setContainerTypeDAO(containerTypeDAOImpl);

		containerType.setContainerTypeCode(CONT_TYPE_NAME1);
		containerType.setContainerTypeDesc(CONT_TYPE_NAME2);
		containerType.setSlotCount(2L);
		containerType.setHasHalfSlots(1L);
		// Exceptions are printed and not rethrown, so the test's outcome rests on the id assertion
		// below.
		try {
			containerTypeManager.insertContainerType(sessionContext,
					containerType);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Assert.assertNotNull(containerType.getId());
	}

	@Test
	public void addContainerTypeWithHalfSlot() {
		containerType = new ContainerType();

		context.checking(new Expectations() {
			{
				allowing(containerTypeDAOImpl).insert(sessionContext,
						containerType);
				will(assignObjectId());
			}
		});

		ContainerTypeManager containerTypeManager = new ContainerTypeManager();
		containerTypeManager.setContainerTypeDAO(containerTypeDAOImpl);

		containerType.setContainerTypeCode(CONT_TYPE_NAME1);
		containerType.setContainerTypeDesc(CONT_TYPE_NAME2);
		containerType.setSlotCount(2L);
		containerType.setHasHalfSlots(0L);

		try {
			containerTypeManager.insertContainerType(sessionContext,
					containerType);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Assert.assertNotNull(containerType.getId());
	}

}
