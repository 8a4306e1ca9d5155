/*
 * Config request with a fixed cmd plus merchant id and pid set by callers; SplashConfigTask and
 * SplashPreloadTask take one as their parameter.
 */
package com.elreza.appfactory.dto;

/**
 * 主页配置请求参数。
 */
public class RequestConfigDto {

	private String cmd = "Config";
	private String merchantid;
	private String pid;

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
}
