/*
 * Request body for checking an SMS code: cmd is fixed at construction, callers fill the other
 * fields through setters, and nothing here reads them back.
 */
package com.elreza.appfactory.dto;

/**
 * 短信验证码校验请求参数。
 */
public class RequestCheckSmsCodeDto {

	/**
	 * There is no setter for cmd, so every instance names this command.
	 */
	private String cmd = "CheckSmsCode";
	private String merchantid;
	private String phone;
	private String pid;
	private String sessionid;
	private String flag;
	private String smscode;
	private String verifycode;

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

	public void setSmscode(String smscode) {
		this.smscode = smscode;
	}

	public void setVerifycode(String verifycode) {
		this.verifycode = verifycode;
	}
}
