/*
 * Holds the session id returned by push registration.
 */
package com.elreza.appfactory.dto;

/**
 * 推送注册返回结果。
 */
public class PushDto {

	private String sessionid;

	public String getSessionid() {
		return sessionid;
	}
}
