/*
 * Checks a map of named report parameters against a template's required parameter details, then
 * turns such a map into one or more parameter maps, one per report run. validateParameters throws
 * on a missing required parameter, a wrongly typed value or context collections of unequal size,
 * and it returns true when a context parameter holds a collection. seperateParameters chooses its
 * output from three inputs: the template's isSupportingMultiValues answer, its splitMultiValues
 * answer and the boolean multiSelect argument.
 */
package com.evromex.gp.reporting.component.renderer;

import com.evromex.gp.reporting.component.ReportTemplate;
import com.evromex.gp.reporting.entity.ReportParamaterSource;
import com.evromex.gp.reporting.exception.ContextCollectionSizeMissmatchException;
import com.evromex.gp.reporting.exception.MissingParameterException;
import com.evromex.gp.reporting.exception.ParameterWrongClassException;
import com.evromex.gp.reporting.exception.ReportException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ParameterSplitterUtil {

	private static final Log LOGGER = LogFactory
			.getLog(ParameterSplitterUtil.class);

	/**
	 * Validates the passed parameters against the required ones. Returns true
	 * if a context parameter was passed as a collection, i.e. the parameters
	 * need splitting.
	 * 
	 * @param parametersIn
	 * @param parametersReq
	 * @return
	 * @throws ReportException
	 */
	public static boolean validateParameters(
			final Map<String, Object> parametersIn,
			final Map<String, ReportTemplate.ParameterDetails> parametersReq)
			throws ReportException {
		int multiSelectCount = 0;
		boolean listToSplit = false;
		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("Parameter List");
			for (final Map.Entry<String, Object> param : parametersIn
					.entrySet()) {
				LOGGER.info(param.getKey() + " = " + param.getValue()
						+ (param.getValue() == null ? "" : " of class "
								+ param.getValue().getClass()));
			}
		}
		// Only required parameters are checked; extra input keys are neither validated nor
		// rejected.
		for (final Map.Entry<String, ReportTemplate.ParameterDetails> reqParamEntry : parametersReq
				.entrySet()) {
			final ReportTemplate.ParameterDetails reqParam = reqParamEntry
					.getValue();
			if (parametersIn.containsKey(reqParamEntry.getKey())) {
				final Object value = parametersIn.get(reqParamEntry.getKey());
				if (value != null) {
					if (value instanceof Collection) {
						if (reqParam.getSource().equals(
								ReportParamaterSource.CONTEXT)) {
							// The first context collection fixes the expected size. For example,
							// sizes 3 then 2 throw with (2, 3). An empty first collection leaves
							// the count at zero, so the next one is not compared with it.
							if (multiSelectCount != 0
									&& ((Collection<?>) value).size() != multiSelectCount) {
								// Can not have two different sized collections.
								throw new ContextCollectionSizeMissmatchException(
										((Collection<?>) value).size(),
										multiSelectCount);
							} else {
								multiSelectCount = ((Collection<?>) value)
										.size();
								listToSplit = true;
							}
						}
						// Elements of a collection of any source are checked against the declared
						// type, skipping nulls; the collection object itself is not checked.
						validateParameterCollection(reqParamEntry.getKey(),
								(Collection<?>) value, reqParam);
					} else {
						if (!reqParam.getType().getType().isInstance(value))
							throw new ParameterWrongClassException(
									reqParamEntry.getKey(), reqParam.getType()
											.getType(), value);
					}
				}
				// Null values are accepted here.
			} else {
				// A present key with a null value passes. An absent key is allowed only when its
				// optional flag is Boolean.TRUE, and a null flag counts as required.
				if (reqParam.getOptional() == null
						|| !reqParam.getOptional()) {
					LOGGER.debug("missing " + reqParamEntry.getKey()
							+ " of type " + reqParam.getType().getType());
					throw new MissingParameterException(
							reqParamEntry.getKey(), reqParam.getType()
									.getType());
				}
			}
		}
		return listToSplit;
	}

	private static void validateParameterCollection(final String code,
			final Collection<?> objectCollection,
			final ReportTemplate.ParameterDetails reqParam)
			throws ParameterWrongClassException {
		for (final Object value : objectCollection) {
			if (value != null
					&& !reqParam.getType().getType().isInstance(value)) {
				throw new ParameterWrongClassException(code, reqParam
						.getType().getType(), value);
			}
		}
	}

	public static List<Map<String, Object>> seperateParameters(
			final ReportTemplate template,
			final Map<String, Object> parameters, final boolean multiSelect) {
		// The template takes collections but multiSelect is false. Each context value, even null,
		// is wrapped in a one-element list, so FOO=5 becomes FOO=[5]. Other values are copied
		// unchanged, giving one run.
		if (template.isSupportingMultiValues() && !multiSelect) {
			// Support multiple values and one is selected
			final Map<String, Object> newParameters = new HashMap<>(parameters);
			for (final Map.Entry<String, Object> entry : parameters.entrySet()) {
				final ReportTemplate.ParameterDetails rp = template
						.getParametersReq().get(entry.getKey());
				if (rp != null
						&& rp.getSource().equals(ReportParamaterSource.CONTEXT)) {
					// You can just assume that the incoming data is NOT a
					// collection.
					newParameters.put(entry.getKey(),
							Collections.singletonList(entry.getValue()));
				} else {
					// Not a context value, just add it.
					newParameters.put(entry.getKey(), entry.getValue());
				}
			}
			return Collections.singletonList(newParameters);
		} else if (!template.isSupportingMultiValues() && multiSelect) {
			// The template takes single values but multiSelect is true. With splitMultiValues the
			// result stays one run: each context collection is kept under its key and its elements
			// are added under indexed keys, so FOO=[10, 20] adds FOO[0]=10 and FOO[1]=20.
			if (multiSelect && template.splitMultiValues()) {
				// Keep a single run, adding each collection element under an
				// indexed key.
				final Map<String, Object> newParameters = new HashMap<>(
						parameters);
				for (final Map.Entry<String, Object> entry : parameters
						.entrySet()) {
					final ReportTemplate.ParameterDetails rp = template
							.getParametersReq().get(entry.getKey());
					if (rp != null
							&& rp.getSource().equals(
									ReportParamaterSource.CONTEXT)
							&& entry.getValue() instanceof Collection<?>) {
						int i = 0;
						for (final Object value : (Collection<?>) entry
								.getValue()) {
							newParameters.put(entry.getKey() + "[" + i + "]",
									value);
							i++;
						}
					}
				}
				return Collections.singletonList(newParameters);
			} else {
				// Otherwise element i of every context collection goes into run map i, and all
				// other entries go into commonParams. For example, FOO=[10, 20, 20] and BAR=[30,
				// 50, 50] give {FOO=10, BAR=30}, then {FOO=20, BAR=50} twice.
				LOGGER.debug("Splitting parameters");
				List<Map<String, Object>> returnList = new ArrayList<Map<String, Object>>();
				// Remove collections and build list of parameters, keeping the
				// existing order.
				Map<String, Object> commonParams = new HashMap<>();
				for (final Map.Entry<String, Object> entry : parameters
						.entrySet()) {
					final ReportTemplate.ParameterDetails rp = template
							.getParametersReq().get(entry.getKey());
					if (rp != null
							&& rp.getSource().equals(
									ReportParamaterSource.CONTEXT)
							&& entry.getValue() instanceof Collection<?>) {
						int i = 0;
						for (final Object value : (Collection<?>) entry
								.getValue()) {
							// Maps are added as the index grows, so the run count equals the
							// length of the longest context collection.
							if (returnList.size() <= i) {
								returnList.add(new HashMap<String, Object>());
							}
							returnList.get(i).put(entry.getKey(), value);
							i++;
						}
					} else {
						commonParams.put(entry.getKey(), entry.getValue());
					}
				}
				// Duplicates are dropped by map equality before the common values are added.
				// LinkedHashSet keeps first-occurrence order, so the example above ends with two
				// runs.
				if (returnList.size() > 0) {
					// Remove duplicates from the list.
					final LinkedHashSet<Map<String, Object>> tempSet = new LinkedHashSet<>(
							returnList);
					returnList = new ArrayList<>(tempSet);
					// Add common values to all
					for (final Map<String, Object> returnParam : returnList) {
						returnParam.putAll(commonParams);
					}
				} else {
					// No context collection was found, so one run holds all the parameters.
					returnList = Collections.singletonList(commonParams);
				}
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("split into " + returnList.size() + " runs");
				}
				return returnList;
			}
		} else {
			// The template and multiSelect agree (both multi-value or neither), so the input map
			// is returned as the only run.
			LOGGER.debug("Not splitting parameters");
			// Leave the parameters as they are.
			return Collections.singletonList(parameters);
		}
	}

}
