/*
 * Business exception for delete operations; its extra constructor resolves the error code's
 * message like its parent does and also attaches a DeleteResponse.
 */
package com.evromex.gp.core.exception;

import com.evromex.gp.core.DeleteResponse;

public class DeletePartException extends GenericBusinessException {
	public DeletePartException(String errorCode) {
		super(errorCode);
	}
	public DeletePartException(String errorCode, Object[] params, Throwable ex) {
		super(errorCode, params, ex);
	}
	/**
	 * 数据删除异常
	 * 
	 * @param errorCode
	 * @param deleteResponse
	 */
	public DeletePartException(String errorCode, DeleteResponse deleteResponse
			){
		super(errorCode);
		// Stored in the inherited extended-data map under DELETE_RESPONSE_KEY, where handlers can
		// read it through getExtendedData.
		putExtendedData(DELETE_RESPONSE_KEY, deleteResponse);
	}
}
