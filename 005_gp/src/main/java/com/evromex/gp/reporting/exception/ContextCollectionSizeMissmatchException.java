/*
 * Report exception for two collections whose sizes differ, raised under
 * CONTEXT_COLLECTION_MISSMATCH with both sizes, first then second, as message parameters.
 */
package com.evromex.gp.reporting.exception;

public class ContextCollectionSizeMissmatchException extends ReportException {

	private static final long serialVersionUID = 9207629922950776757L;
	
	private static final String CONTEXT_COLLECTION_MISSMATCH = "CONTEXT_COLLECTION_MISSMATCH";

	public ContextCollectionSizeMissmatchException(Integer size1, Integer size2){
		super(CONTEXT_COLLECTION_MISSMATCH, new Object[]{size1, size2});
	}
}
