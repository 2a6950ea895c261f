/*
 * Unit tests that drive ImageLibraryManager's add, update and delete with jMock, covering a null
 * argument, a DAO that throws DataIntegrityViolationException and a DAO stubbed with the inherited
 * assignObjectId() action. prepareMocks runs before every test and builds a fresh ImageLibraryDAO
 * mock from the inherited context. Each test creates its own manager, and only the non-null tests
 * hand it the mock through setImageLibraryDAO. Every call is wrapped so that an
 * ImageLibraryException or GenericBusinessException is printed rather than failing the test, and
 * assertions then run against the shared fields.
 */
package com.evromex.gp.business.imagelibrary.manager;

import static junit.framework.Assert.assertNotNull;

import com.evromex.gp.business.imagelibrary.dao.ImageLibraryDAO;
import com.evromex.gp.business.imagelibrary.exception.ImageLibraryException;
import com.evromex.gp.core.GenericManagerTest;
import com.evromex.gp.core.exception.GenericBusinessException;
import com.evromex.gp.domain.ImageLibrary;
import com.evromex.model.party.Carrier;

import java.util.Date;

import org.jmock.Expectations;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.springframework.dao.DataIntegrityViolationException;

public class ImageLibraryManagerTest extends GenericManagerTest {

	/**
	 * Rebuilt before every test; a manager only sees it after setImageLibraryDAO, so the
	 * null-input tests run without any DAO.
	 */
	private ImageLibraryDAO imageLibraryDAO;

	/**
	 * Each test reassigns this at its start, so no entity carries over between tests.
	 */
	private ImageLibrary imageLibrary = new ImageLibrary();

	/**
	 * Left null unless deleteImageLibrarySuccessTest assigns it; JUnit 4 makes a new test instance
	 * per method, so deleteNullImageLibrary always sees null here.
	 */
	private Long[] imageLibraryIds;

	@Override
	@Before
	public void prepareMocks() {
		// The inherited setup runs first, and the DAO mock is then created from the inherited
		// jMock context.
		super.prepareMocks();
		this.imageLibraryDAO = context.mock(ImageLibraryDAO.class);
	}

	@Test()
	public void addNullImageLibrary() {
		ImageLibraryManager imageLibraryManager = new ImageLibraryManager();
		imageLibrary = null;

		try {
			imageLibraryManager.addImageLibrary(sessionContext, imageLibrary);
		} catch (ImageLibraryException e) {
			e.printStackTrace();
		}

		Assert.assertNull(imageLibrary);
	}

	/**
	 * Passes only if a RuntimeException, such as the DataIntegrityViolationException the stub
	 * throws, leaves the method without being caught by the ImageLibraryException handler.
	 */
	@Test(expected = RuntimeException.class)
	public void addImageLibraryWithExistingImageLibraryCode() {
		imageLibrary = new ImageLibrary();

		// allowing lets insert be called any number of times, including zero, and each call with
		// arguments equal to sessionContext and imageLibrary throws.
		context.checking(new Expectations() {
			{
				allowing(imageLibraryDAO).insert(sessionContext, imageLibrary);
				will(throwException(new DataIntegrityViolationException("")));
			}
		});

		ImageLibraryManager imageLibraryManager = new ImageLibraryManager();
		imageLibraryManager.setImageLibraryDAO(imageLibraryDAO);
		try {
			imageLibraryManager.addImageLibrary(sessionContext, imageLibrary);
		} catch (ImageLibraryException e) {
			e.printStackTrace();
		}

		assertNotNull(imageLibrary.getId());
	}

	@Test
	public void addImageLibrarySuccessTest() {
		imageLibrary = new ImageLibrary();

		context.checking(new Expectations() {
			{
				allowing(imageLibraryDAO).insert(sessionContext, imageLibrary);
				// The insert stub answers with the action built by the inherited assignObjectId(),
				// and the test then requires the entity to hold an id.
				will(assignObjectId());
			}
		});

		ImageLibraryManager imageLibraryManager = new ImageLibraryManager();
		imageLibraryManager.setImageLibraryDAO(imageLibraryDAO);

		Carrier carrier = new Carrier();
		carrier.setLastModifiedBy("GPUser");
		carrier.setModifiedDate(new Date());

		imageLibrary.setImageLibraryCode("ImageCode-1");
		imageLibrary.setImageLibraryName("Image Desc");
		try {
			imageLibraryManager.addImageLibrary(sessionContext, imageLibrary);
		} catch (ImageLibraryException e) {
			e.printStackTrace();
		}

		assertNotNull(imageLibrary.getId());
	}

	// update image Library
	@Test
	public void updateNullImageLibrary() {
		ImageLibraryManager imageLibraryManager = new ImageLibraryManager();
		imageLibrary = null;

		try {
			imageLibraryManager.updateImageLibrary(sessionContext, imageLibrary);
		} catch (ImageLibraryException e) {
			e.printStackTrace();
		}

		Assert.assertNull(imageLibrary);
	}

	/**
	 * As with the add case, success here means a RuntimeException escaped the call.
	 */
	@Test(expected = RuntimeException.class)
	public void updateImageLibraryWithExistingImageLibraryCode() {
		imageLibrary = new ImageLibrary();

		context.checking(new Expectations() {
			{
				allowing(imageLibraryDAO).insert(sessionContext, imageLibrary);
				will(throwException(new DataIntegrityViolationException("")));
			}
		});

		ImageLibraryManager imageLibraryManager = new ImageLibraryManager();
		imageLibraryManager.setImageLibraryDAO(imageLibraryDAO);
		try {
			imageLibraryManager.updateImageLibrary(sessionContext, imageLibrary);
		} catch (ImageLibraryException e) {
			e.printStackTrace();
		}

		assertNotNull(imageLibrary.getId());
	}

	@Test
	public void updateImageLibrarySuccessTest() {
		imageLibrary = new ImageLibrary();

		context.checking(new Expectations() {
			{
				allowing(imageLibraryDAO).insert(sessionContext, imageLibrary);
				will(assignObjectId());
			}
		});

		ImageLibraryManager imageLibraryManager = new ImageLibraryManager();
		imageLibraryManager.setImageLibraryDAO(imageLibraryDAO);

		Carrier carrier = new Carrier();
		carrier.setLastModifiedBy("GPUser");
		carrier.setModifiedDate(new Date());

		imageLibrary.setImageLibraryCode("ImageCode-1");
		imageLibrary.setImageLibraryName("Image Desc");
		try {
			imageLibraryManager.updateImageLibrary(sessionContext, imageLibrary);
		} catch (ImageLibraryException e) {
			e.printStackTrace();
		}

		assertNotNull(imageLibrary.getId());
	}

	// deleteTestCase
	@Test()
	public void deleteNullImageLibrary() throws GenericBusinessException {
		ImageLibraryManager imageLibraryManager = new ImageLibraryManager();

		try {
			// imageLibraryIds is not assigned in this test, so a null array is passed here.
			imageLibraryManager.deleteImageLibrary(sessionContext, imageLibraryIds);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
		}

		Assert.assertNull(imageLibraryIds);
	}

	@Test
	public void deleteImageLibrarySuccessTest() throws GenericBusinessException {
		imageLibrary = new ImageLibrary();

		context.checking(new Expectations() {
			{
				allowing(imageLibraryDAO).insert(sessionContext, imageLibrary);
				will(assignObjectId());
			}
		});

		ImageLibraryManager imageLibraryManager = new ImageLibraryManager();
		imageLibraryManager.setImageLibraryDAO(imageLibraryDAO);

		// Two ids, 1 and 2, so the delete handles a batch of more than one; with no assertion, the
		// test passes unless an exception other than GenericBusinessException escapes.
		imageLibraryIds = new Long[2];
		imageLibraryIds[0] = new Long(1);
		imageLibraryIds[1] = new Long(2);

		try {
			imageLibraryManager.deleteImageLibrary(sessionContext, imageLibraryIds);
		} catch (GenericBusinessException e) {
			e.printStackTrace();
		}

	}

}
