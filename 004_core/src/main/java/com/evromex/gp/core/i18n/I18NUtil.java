/*
 * Static lookup of localized messages from resource bundles kept in a shared map under two integer
 * keys, business and system. registerResourceBundle stores the business bundle, and until it has
 * run, lookups can return only the key. Each lookup tries the business bundle first, then the
 * system bundle, and finally falls back to the key text. getMessage returns plain strings, while
 * getDetailedMessage returns a MessageImpl with text, type and title, reading all three from a
 * DatabaseResourceBundle entry.
 */
package com.evromex.gp.core.i18n;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * 国际化资源工具
 */
public class I18NUtil {

	private static final Logger logger = Logger.getLogger(I18NUtil.class);
	/**
	 * 业务异常资源Key
	 */
	private static final Integer BUSINESS_RESOURCE = 1;
	/**
	 * 系统异常资源Key
	 */
	private static final Integer SYSTEM_RESOURCE = 2;
	/**
	 * 已经加载的资源buldle容器
	 */
	private static Map<Integer, ResourceBundle> loadedResourceBundles = new HashMap<Integer, ResourceBundle>();

	/**
	 * 系统默认的本地信息
	 * 
	 * @return 返回系统默认本地信息
	 */
	public static Locale getLocale() {
		return Locale.getDefault();
	}

	/**
	 * 注册我们的业务异常资源blundle
	 * 
	 * @param baseResourceBundle
	 */
	public static void registerResourceBundle(ResourceBundle baseResourceBundle) {
		// Replaces any earlier business bundle, so later lookups see only the latest one.
		loadedResourceBundles.put(BUSINESS_RESOURCE, baseResourceBundle);
	}

	/**
	 * 直接由消息键的值获取消息内容
	 * 
	 * @param messageKey
	 * @return
	 */
	public static String getMessage(String messageKey) {
		// Passes an empty argument array, so the text still goes through MessageFormat, which
		// treats single quotes and braces as syntax.
		return getMessage(messageKey, getLocale(), new Object[] {});
	}

	/**
	 * 由消息键的值获取消息内容
	 * 
	 * @param messageKey
	 * @param locale
	 * @param params
	 * @return
	 */
	public static String getMessage(String messageKey, Locale locale, Object... params) {
		// The locale argument plays no part in the lookup; the text comes from whichever bundle is
		// registered.
		String message = null;
		ResourceBundle bundle = loadedResourceBundles.get(BUSINESS_RESOURCE);
		if (bundle != null) {
			message = bundle.getString(messageKey);
			if (message != null && params != null) {
				// Fills {n} placeholders; for example, "Deleted {0} rows" with params {3} gives
				// "Deleted 3 rows".
				message = MessageFormat.format(message, params);
			}
		}
		if (message == null) {
			bundle = loadedResourceBundles.get(SYSTEM_RESOURCE);
			if (bundle != null) {
				// Text from the system bundle is returned without params applied.
				message = bundle.getString(messageKey);
			}
		}
		if (message == null) {
			message = messageKey;
		}
		return message;
	}

	/**
	 * 由消息键的值获取消息内容
	 * 
	 * @param messageKey
	 * @param params
	 * @return
	 */
	public static MessageImpl getDetailedMessage(String messageKey, Object... params) {
		return getDetailedMessage(messageKey, getLocale(), params);
	}

	/**
	 * 由消息键的值获取消息内容
	 * 
	 * @param messageKey
	 * @param locale
	 * @param params
	 * @return
	 */
	public static MessageImpl getDetailedMessage(String messageKey, Locale locale, Object... params) {
		MessageImpl messageImpl = null;
		MessageType messageType = MessageType.ERROR;
		ResourceBundle bundle = loadedResourceBundles.get(BUSINESS_RESOURCE);
		String messageString = null;
		/**
		 * 消息名称
		 */
		String title = "Title";
		if (bundle != null) {
			if (bundle instanceof DatabaseResourceBundle) {
				try {
					// Entries in a DatabaseResourceBundle are MessageImpl objects, so text, type
					// and title all come from the entry.
					messageImpl = (MessageImpl) bundle.getObject(messageKey);
					messageString = MessageFormat.format(messageImpl.getMessage(), params);
					// Converts through the enum name; a type string that names no MessageType
					// constant throws IllegalArgumentException, which is not caught here.
					messageType = MessageType.valueOf(messageImpl.getMessageType().toString());
					title = messageImpl.getTitle();
				} catch (MissingResourceException missingResourceException) {
					if (logger.isDebugEnabled()) {
						logger.debug(missingResourceException);
					}
					// For an unknown key the type stays ERROR and the title stays "Title", with
					// the key as the text.
					messageString = messageKey;
				} 
				messageImpl = new MessageImpl(messageString, messageType, title);
			} else {
				// Other bundle types always yield ERROR and the "Title" placeholder; an unknown
				// key falls back to the key text.
				try {
					messageString = bundle.getString(messageKey);
					if (messageString != null && params != null) {
						messageString = MessageFormat.format(messageString, params);
					}
				} catch (MissingResourceException missingResourceException) {
					messageString = messageKey;
				}
				messageImpl = new MessageImpl(messageString, messageType, title);
			}
		}
		// Reached only when no business bundle is registered, since both branches above always
		// build a result.
		if (messageImpl == null) {
			bundle = loadedResourceBundles.get(SYSTEM_RESOURCE);
			if (bundle != null) {
				messageString = bundle.getString(messageKey);
				messageImpl = new MessageImpl(messageKey, messageType, title);
			}
		}
		if (messageImpl == null) {
			// With no bundle registered at all, the result carries the key, ERROR and "Title", so
			// callers always get a non-null message.
			messageImpl = new MessageImpl(messageKey, messageType, title);
		}
		return messageImpl;
	}

	/**
	 * 由消息键的值获取消息内容
	 * 
	 * @param messageKey
	 * @param params
	 * @return
	 */
	public static String getMessage(String messageKey, Object... params) {
		return getMessage(messageKey, getLocale(), params);
	}
}
