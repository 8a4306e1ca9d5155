/*
 * Request body asking the platform to send an SMS code; cmd is preset, the other fields are
 * write-only, and any left unset stay null.
 */
package com.elreza.appfactory.dto;

/**
 * 发送短信验证码请求参数。
 */
public class RequestVerifyCodeDto {

	private String cmd = "VerifyCode";
	private String merchantid;
	private String phone;
	private String pid;
	private String sessionid;
	private String flag;

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
