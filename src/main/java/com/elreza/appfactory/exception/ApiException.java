/*
 * Checked exception for failed platform calls; the second constructor keeps the underlying cause
 * alongside the message.
 */
package com.elreza.appfactory.exception;

/**
 * 调用平台API失败时抛出的异常，消息可直接提示给用户。
 */
public class ApiException extends Exception {

	private static final long serialVersionUID = 1L;

	public ApiException(String message) {
		super(message);
	}

	public ApiException(String message, Throwable cause) {
		super(message, cause);
	}
}
