package com.evromex.gp.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The keys of domain classes whose equals compares a key only when both sides have it: equal
 * objects hash alike, so a hashed set holds them once.
 */
public class DomainKeysTest {

	@Test
	public void equalLinksAndVersionsAreOneEntryOfASet() {
		ProductLibrary library = new ProductLibrary();
		library.setId(54101L);
		AircraftLayout layout = new AircraftLayout("A54L");
		layout.setId(54102L);

		// the same link, one read with its carrier, the other without
		AlProduct withCarrier = new AlProduct(library, 707L, layout);
		AlProduct withoutCarrier = new AlProduct(library, null, layout);
		assertTrue(withCarrier.equals(withoutCarrier));
		Set<AlProduct> links = new HashSet<AlProduct>();
		links.add(withCarrier);
		links.add(withoutCarrier);
		assertEquals(1, links.size());

		// the same version, one holding its library, the other not
		ProductVrsn withLibrary = new ProductVrsn();
		withLibrary.setProductCode("A54P");
		withLibrary.setProductLibrary(library);
		ProductVrsn withoutLibrary = new ProductVrsn();
		withoutLibrary.setProductCode("A54P");
		assertTrue(withLibrary.equals(withoutLibrary));
		Set<ProductVrsn> versions = new HashSet<ProductVrsn>();
		versions.add(withLibrary);
		assertTrue(versions.contains(withoutLibrary));
	}
}
