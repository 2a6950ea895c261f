/*
 * Sets up expectations on how many times StowageSvgDomMutator's mutateStowageGroup is called while
 * mutate processes SVG fixtures loaded from the classpath: once for a galley with one stowage that
 * contains a subgroup, twice for a galley with two stowages. Each test parses its fixture with
 * Batik's SAX factory, records the expected call on an EasyMock class mock, switches it to replay,
 * calls mutate and then verifies the recorded count.
 */
package com.evromex.gp.reporting.jasper.renderer.mut;

import com.evromex.gp.reporting.jasper.render.mut.StowageSvgDomMutator;

import java.io.IOException;
import java.io.InputStream;

import org.apache.batik.dom.svg.SAXSVGDocumentFactory;
import org.apache.batik.dom.svg.SVGDocumentFactory;
import org.apache.batik.util.XMLResourceDescriptor;
import org.easymock.EasyMock;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.svg.SVGDocument;

public class StowageMutatorTest {

	@Test
	public void testMutateStowageGroupStowageWithSubgroup()
			throws IOException {
		
		SVGDocumentFactory documentFactory = new SAXSVGDocumentFactory(
                XMLResourceDescriptor.getXMLParserClassName(), true);
		// With validation off, the fixtures do not have to match the SVG DTD to be parsed.
		documentFactory.setValidating(false);
		
		// The fixture must be on the test classpath, because getResourceAsStream returns null when
		// it cannot find the resource.
		InputStream s = getClass().getClassLoader().getResourceAsStream(
				"test-svg/galley-one-stowage-with-subgroup.svg");
		SVGDocument document = documentFactory.createSVGDocument(null, s);
		
		
		StowageSvgDomMutator mutatorMock = EasyMock.createMock(StowageSvgDomMutator.class);
		// In record state this call registers an expectation rather than running code; each isA
		// matcher accepts any non-null argument of its type, so only the number of calls matters.
		mutatorMock.mutateStowageGroup(EasyMock.isA(SVGDocument.class), 
										EasyMock.isA(Element.class), 
										EasyMock.isA(Long.class), 
										EasyMock.isA(Double.class), 
										EasyMock.isA(Double.class));
		EasyMock.expectLastCall().times(1);
										
		// Recording ends here; calls made from now on are checked against the expectations.
		EasyMock.replay(mutatorMock);
		
		mutatorMock.mutate(document);
		
		// Verification fails if mutateStowageGroup was not called exactly the expected number of
		// times.
		EasyMock.verify(mutatorMock);
	}
	
	@Test
	public void testMutateStowageGroupTwoStowages()
			throws IOException {
		
		SVGDocumentFactory documentFactory = new SAXSVGDocumentFactory(
                XMLResourceDescriptor.getXMLParserClassName(), true);
		documentFactory.setValidating(false);
		
		InputStream s = getClass().getClassLoader().getResourceAsStream(
				"test-svg/galley-two-stowages.svg");
		SVGDocument document = documentFactory.createSVGDocument(null, s);
		
		
		StowageSvgDomMutator mutatorMock = EasyMock.createMock(StowageSvgDomMutator.class);
		mutatorMock.mutateStowageGroup(EasyMock.isA(SVGDocument.class), 
										EasyMock.isA(Element.class), 
										EasyMock.isA(Long.class), 
										EasyMock.isA(Double.class), 
										EasyMock.isA(Double.class));
		// Two calls are expected, one for each stowage in this fixture.
		EasyMock.expectLastCall().times(2);
										
		EasyMock.replay(mutatorMock);
		
		mutatorMock.mutate(document);
		
		EasyMock.verify(mutatorMock);
	}
}
