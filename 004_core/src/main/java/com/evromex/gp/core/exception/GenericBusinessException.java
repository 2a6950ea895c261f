/*
 * Checked exception whose message is looked up from an error code rather than passed in. The main
 * constructor stores the code, params and cause, then asks I18NUtil for the entry under EXCEPTION_
 * plus getModulePrefix() plus the code, and keeps that entry's text and type. getMessage and
 * getLocalizedMessage both return this resolved text. A string-keyed extendedData map carries
 * extra values for handlers, and the main constructor tags it with exceptionType and messageType.
 */
package com.evromex.gp.core.exception;

import com.evromex.gp.core.i18n.I18NUtil;
import com.evromex.gp.core.i18n.MessageImpl;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 自定义的公共业务异常
 */
public class GenericBusinessException extends Exception {

	/**
	 * 异常消息键前缀
	 */
	private static final String TABLE_PREFIX = "EXCEPTION_";
	
	/**
	 * 模块前缀
	 */
	private static final String MODULE_PREFIX = "COMMON_";
	
	
	/**
	 * Key under which DeletePartException puts its DeleteResponse into extendedData.
	 */
	public static final String DELETE_RESPONSE_KEY = "deleteResponse";

	private static final long serialVersionUID = 8770616152183735652L;
	/**
	 * 异常编码
	 */
	protected String errorCode;
	/**
	 * 异常消息
	 */
	protected String message;
	/**
	 * 消息类型
	 */
	protected String messageType;
	/**
	 * 引起异常的原始异常
	 */
	protected Throwable originalException = null;
	/**
	 * 异常数据
	 */
	protected Object[] params = null;
	/**
	 * 扩展异常数据
	 */
	protected Map<String, Object> extendedData = new HashMap<String, Object>();

	private GenericBusinessException() {

	}

	public GenericBusinessException(String errorCode) {
		this(errorCode, null, null);
	}

	public GenericBusinessException(String errorCode, Object[] params) {
		this(errorCode, params, null);
	}

	/**
	 * @param errorCode
	 * @param params
	 * @param ex
	 */
	public GenericBusinessException(String errorCode, Object[] params,
			Throwable ex) {
		super(ex);
		// These fields must be set before getDetailedMessage runs below, because the lookup key is
		// built from errorCode and the format arguments come from params.
		this.errorCode = errorCode;
		this.originalException = ex;
		this.params = params;
		// Uses Locale.getDefault(). For errorCode "100" the key is "EXCEPTION_COMMON_100". If a
		// registered business bundle lacks the key, or no bundle is registered, the key itself
		// becomes the message.
		MessageImpl messageImpl = this.getDetailedMessage();
		this.message = messageImpl.getMessage();
		this.messageType = messageImpl.getMessageType()
				.toString();
		// Only this constructor adds these entries; the message/messageType constructor leaves the
		// map empty.
		extendedData.put("exceptionType", "BusinessException");
		extendedData.put("messageType", this.getMessageType());
	}

	/**
	 * Takes ready-made text and type, so there is no lookup and no cause, and errorCode and params
	 * stay null.
	 */
	public GenericBusinessException(String message, String messageType) {
		this.message = message;
		this.messageType = messageType;
	}

	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * @param errorCode
	 *            the errorCode to set
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * Returns the resolved text in place of Throwable's own detail message, which super(ex) would
	 * have taken from the cause.
	 */
	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public String getLocalizedMessage() {
		return message;
	}

	/**
	 * 根据异常编码获取国际化消息
	 * 
	 * @return
	 */
	public MessageImpl getDetailedMessage() {
		// Runs from the constructor, so a subclass override of getModulePrefix executes before
		// that subclass's own fields are initialized and must not depend on them.
		return I18NUtil.getDetailedMessage(new StringBuffer(TABLE_PREFIX).append(getModulePrefix()).append(errorCode).toString(),
				Locale.getDefault(), params);
	}

	/**
	 * @return the params
	 */
	public Object[] getParams() {
		return params;
	}

	/**
	 * @param params
	 *            the params to set
	 */
	public void setParams(Object[] params) {
		this.params = params;
	}

	/**
	 * @return the originalException
	 */
	public Throwable getOriginalException() {
		return originalException;
	}

	/**
	 * @param originalException
	 *            the originalException to set
	 */
	public void setOriginalException(Throwable originalException) {
		this.originalException = originalException;
	}

	@Override
	public String toString() {
		return new StringBuilder(getClass().getName()).append(": ").append(
				getMessage()).toString();
	}

	/**
	 * @return the messageType
	 */
	public String getMessageType() {
		return messageType;
	}

	/**
	 * @param msgType
	 *            the messageType to set
	 */
	public void setMessageType(String msgType) {
		this.messageType = msgType;
	}

	/**
	 * Middle part of the lookup key; a subclass can override it to look up codes under its own
	 * module's entries.
	 */
	public String getModulePrefix() {
		return MODULE_PREFIX;
	}

	/**
	 * 添加扩展异常数据
	 * 
	 * @param key
	 * @param value
	 */
	public void putExtendedData(String key, Object value) {
		extendedData.put(key, value);
	}

	public Map<String, Object> getExtendedData() {
		// Returns the live map, so entries a caller adds appear on this exception.
		return this.extendedData;
	}
}
