/*
 * Unit tests that drive seperateParameters down its per-position splitting path. Each test builds
 * a mocked ReportTemplate that reports no multi-value support and no splitMultiValues, and calls
 * seperateParameters with multiSelect true. Each test then checks how many runs come back and, in
 * some tests, which values each run holds. The cases cover duplicate elements, two parallel
 * context collections, customisation-source parameters left whole, and preservation of element
 * order.
 */
package com.evromex.gp.reporting.component.renderer;

import com.evromex.gp.reporting.component.ReportTemplate;
import com.evromex.gp.reporting.entity.ReportParamaterSource;
import com.evromex.gp.reporting.entity.persistent.ReportParameter;
import com.evromex.gp.reporting.entity.persistent.ReportParameterType;
import com.evromex.gp.reporting.exception.ReportException;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.easymock.EasyMock;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class ParameterSplitterUtilTest {

	@Before
	public void setUp() throws Exception {
	}

	/**
	 * Builds an EasyMock template whose getParametersReq returns details keyed by each parameter's
	 * code, taken from its source, type and optional flag. A null params collection makes
	 * getParametersReq return null. anyTimes lets the code under test call each getter as often as
	 * it likes.
	 */
	private ReportTemplate setReportTemplate(
			final Collection<ReportParameter> params,
			final Boolean isSupportingMultiValue,
			final Boolean splitMultiValues) {
		final ReportTemplate rt = EasyMock.createMock(ReportTemplate.class);
		Map<String, ReportTemplate.ParameterDetails> pMap = null;
		if (params != null) {
			pMap = new HashMap<String, ReportTemplate.ParameterDetails>();
			for (final ReportParameter p : params) {
				pMap.put(p.getCode(), new ReportTemplate.ParameterDetails(p.getSource(), p
						.getType(), p.getOptional()));
			}
		}
		EasyMock.expect(rt.getParametersReq()).andReturn(pMap).anyTimes();
		EasyMock.expect(rt.isSupportingMultiValues()).andReturn(
				isSupportingMultiValue).anyTimes();
		EasyMock.expect(rt.splitMultiValues()).andReturn(splitMultiValues)
				.anyTimes();
		// Without replay the mock would still be recording expectations and would not answer with
		// the configured values.
		EasyMock.replay(rt);
		return rt;
	}

	@Test
	public void testBreakdownOfList() throws ReportException {
		final ReportTemplate rt = setReportTemplate(
				Collections.singleton(new ReportParameter("FOO", null,
						new ReportParameterType("LONG", "Long", Long.class),
						ReportParamaterSource.CONTEXT, Boolean.valueOf(false))),
				Boolean.FALSE, Boolean.FALSE);
		// FOO is a context collection [10, 20] and the template takes single values, so each
		// element becomes its own run: {FOO=10} and {FOO=20}.
		final List<Map<String, Object>> out = ParameterSplitterUtil
				.seperateParameters(rt,
						Collections.singletonMap("FOO",
								Arrays.asList(10L, 20L)), true);
		Assert.assertEquals("Parameters should be split", 2, out.size());
	}

	@Test
	public void testBreakdownOfListWithDuplicates() {
		final ReportTemplate rt = setReportTemplate(
				Collections.singleton(new ReportParameter("FOO", null,
						new ReportParameterType("LONG", "Long", Long.class),
						ReportParamaterSource.CONTEXT, Boolean.valueOf(false))),
				Boolean.FALSE, Boolean.FALSE);
		// [10, 20, 20] first yields three run maps. The two {FOO=20} maps are equal and collapse,
		// leaving two.
		final List<Map<String, Object>> out = ParameterSplitterUtil
				.seperateParameters(rt,
						Collections.singletonMap("FOO",
								Arrays.asList(10L, 20L, 20L)), true);
		Assert.assertEquals("Parameters should be split, but not duplicates", 2,
				out.size());
	}

	@Test
	public void testBreakdownOfListWithTwoParams() {
		final ReportTemplate rt = setReportTemplate(
				Arrays.asList(
						new ReportParameter("FOO",
								null,
								new ReportParameterType("LONG", "Long",
										Long.class),
								ReportParamaterSource.CONTEXT, Boolean
										.valueOf(false)),
						new ReportParameter("BAR",
								null,
								new ReportParameterType("LONG", "Long",
										Long.class),
								ReportParamaterSource.CONTEXT, Boolean
										.valueOf(false))), Boolean.FALSE,
				Boolean.FALSE);
		// A mutable HashMap holds both keys. Its iteration order does not affect the outcome,
		// because each element goes to the run at its own index.
		final Map<String, Object> map = new HashMap<String, Object>();
		map.put("FOO", Arrays.asList(10L, 20L, 20L));
		map.put("BAR", Arrays.asList(10L, 20L, 30L));
		// Runs pair elements by position: (10, 10), (20, 20) and (20, 30). All three maps differ,
		// so none is dropped even though FOO repeats 20.
		final List<Map<String, Object>> out = ParameterSplitterUtil
				.seperateParameters(rt, map, true);
		Assert.assertEquals("Parameters should be split", 3, out.size());
	}

	@Test
	public void testCustomisationParam() {
		final ReportTemplate rt = setReportTemplate(
				Arrays.asList(new ReportParameter("FOO", null,
						new ReportParameterType("LONG", "Long", Long.class),
						ReportParamaterSource.CUSTOMISATION, Boolean
								.valueOf(false))), Boolean.FALSE,
				Boolean.FALSE);
		final Map<String, Object> map = new HashMap<String, Object>();
		map.put("FOO", Arrays.asList(10L, 20L, 20L));
		// FOO has CUSTOMISATION source, so its list goes into the common values whole and no
		// per-position map is created. The single result holds FOO=[10, 20, 20].
		final List<Map<String, Object>> out = ParameterSplitterUtil
				.seperateParameters(rt, map, true);
		Assert.assertEquals("Should not split customisations", 1, out.size());
	}

	@Test
	public void testCustomAndContextParam() {
		final ReportTemplate rt = setReportTemplate(
				Arrays.asList(
						new ReportParameter("FOO", null,
								new ReportParameterType("LONG", "Long",
										Long.class),
								ReportParamaterSource.CUSTOMISATION, Boolean
										.valueOf(false)),
						new ReportParameter("BAR",
								null,
								new ReportParameterType("LONG", "Long",
										Long.class),
								ReportParamaterSource.CONTEXT, Boolean
										.valueOf(false))), Boolean.FALSE,
				Boolean.FALSE);
		final Map<String, Object> map = new HashMap<String, Object>();
		map.put("FOO", Arrays.asList(10L, 20L));
		map.put("BAR", Arrays.asList(10L, 20L));
		// Only the context parameter BAR is split, into 10 and 20. The customisation list for FOO
		// is copied whole into both runs, which the asserts below check.
		final List<Map<String, Object>> out = ParameterSplitterUtil
				.seperateParameters(rt, map, true);
		Assert.assertEquals("Should not split customisations", 2, out.size());
		Assert.assertEquals("Test first FOO", Arrays.asList(10L, 20L),
				out.get(0).get("FOO"));
		// BAR now holds a single Long per run, not a list.
		Assert.assertEquals("Test first BAR", Long.valueOf(10L), out.get(0).get("BAR"));
		Assert.assertEquals("Test second FOO", Arrays.asList(10L, 20L), out.get(1)
				.get("FOO"));
		Assert.assertEquals("Test second BAR", Long.valueOf(20L), out.get(1).get("BAR"));
	}

	@Test
	public void testBreakdownOfListWithTwoParamsDuplicates() {
		final ReportTemplate rt = setReportTemplate(
				Arrays.asList(
						new ReportParameter("FOO",
								null,
								new ReportParameterType("LONG", "Long",
										Long.class),
								ReportParamaterSource.CONTEXT, Boolean
										.valueOf(false)),
						new ReportParameter("BAR",
								null,
								new ReportParameterType("LONG", "Long",
										Long.class),
								ReportParamaterSource.CONTEXT, Boolean
										.valueOf(false))), Boolean.FALSE,
				Boolean.FALSE);
		final Map<String, Object> map = new HashMap<String, Object>();
		map.put("FOO", Arrays.asList(10L, 20L, 20L));
		map.put("BAR", Arrays.asList(30L, 50L, 50L));
		// The pairs are (10, 30), (20, 50) and (20, 50). The last two runs are equal maps, so two
		// remain.
		final List<Map<String, Object>> out = ParameterSplitterUtil
				.seperateParameters(rt, map, true);
		Assert.assertEquals("Parameters should be split", 2, out.size());
	}

	@Test
	public void testOrder() {
		final ReportTemplate rt = setReportTemplate(
				Arrays.asList(
						new ReportParameter("FOO",
								null,
								new ReportParameterType("LONG", "Long",
										Long.class),
								ReportParamaterSource.CONTEXT, Boolean
										.valueOf(false)),
						new ReportParameter("BAR",
								null,
								new ReportParameterType("LONG", "Long",
										Long.class),
								ReportParamaterSource.CONTEXT, Boolean
										.valueOf(false))), Boolean.FALSE,
				Boolean.FALSE);
		final Map<String, Object> map = new HashMap<String, Object>();
		map.put("FOO", Arrays.asList(70L, 10L, 20L));
		map.put("BAR", Arrays.asList(70L, 30L, 50L));
		// Run i holds element i of each list, so runs follow list order with 70 first, not numeric
		// order.
		final List<Map<String, Object>> out = ParameterSplitterUtil
				.seperateParameters(rt, map, true);
		Assert.assertEquals("Parameters should be split", 3, out.size());
		Assert.assertEquals("Test first FOO", Long.valueOf(70L), out.get(0).get("FOO"));
		Assert.assertEquals("Test first BAR", Long.valueOf(70L), out.get(0).get("BAR"));
		Assert.assertEquals("Test second FOO", Long.valueOf(10L), out.get(1).get("FOO"));
		Assert.assertEquals("Test second BAR", Long.valueOf(30L), out.get(1).get("BAR"));
		Assert.assertEquals("Test third FOO", Long.valueOf(20L), out.get(2).get("FOO"));
		Assert.assertEquals("Test third BAR", Long.valueOf(50L), out.get(2).get("BAR"));
	}

	@Test
	public void testOrderWithDuplicates() {
		final ReportTemplate rt = setReportTemplate(
				Arrays.asList(
						new ReportParameter("FOO",
								null,
								new ReportParameterType("LONG", "Long",
										Long.class),
								ReportParamaterSource.CONTEXT, Boolean
										.valueOf(false)),
						new ReportParameter("BAR",
								null,
								new ReportParameterType("LONG", "Long",
										Long.class),
								ReportParamaterSource.CONTEXT, Boolean
										.valueOf(false))), Boolean.FALSE,
				Boolean.FALSE);
		final Map<String, Object> map = new HashMap<String, Object>();
		map.put("FOO", Arrays.asList(70L, 10L, 20L, 10L, 70L));
		map.put("BAR", Arrays.asList(70L, 30L, 50L, 30L, 70L));
		// The pairs (70, 70), (10, 30), (20, 50), (10, 30) and (70, 70) reduce to the first three.
		// Each pair stays where it first appeared, which the asserts below confirm.
		final List<Map<String, Object>> out = ParameterSplitterUtil
				.seperateParameters(rt, map, true);
		Assert.assertEquals("Parameters should be split", 3, out.size());
		Assert.assertEquals("Test first FOO", Long.valueOf(70L), out.get(0).get("FOO"));
		Assert.assertEquals("Test first BAR", Long.valueOf(70L), out.get(0).get("BAR"));
		Assert.assertEquals("Test second FOO", Long.valueOf(10L), out.get(1).get("FOO"));
		Assert.assertEquals("Test second BAR", Long.valueOf(30L), out.get(1).get("BAR"));
		Assert.assertEquals("Test third FOO", Long.valueOf(20L), out.get(2).get("FOO"));
		Assert.assertEquals("Test third BAR", Long.valueOf(50L), out.get(2).get("BAR"));
	}
}
