/*
 * Push tag request: a fixed cmd with a session id and tag, both write-only through setters.
 */
package com.elreza.appfactory.dto;

/**
 * 设置推送标签请求参数。
 */
public class RequestSetPushTag {

	private String cmd = "SetPushTag";
	private String sessionid;
	private String tag;

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
