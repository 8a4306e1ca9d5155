/*
 * Request body for setting the login password; cmd is preset, and phone, pid, pwd, session id,
 * mobleparam and flag are only written through setters.
 */
package com.elreza.appfactory.dto;

/**
 * 设置登录密码请求参数。
 */
public class RequestSetLoginPassDto {

	/**
	 * Private with no accessor, so it is read only by field-level serialization.
	 */
	private String cmd = "SetLoginPass";
	private String merchantid;
	private String phone;
	private String pid;
	private String pwd;
	private String sessionid;
	private String mobleparam;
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

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public void setMobleparam(String mobleparam) {
		this.mobleparam = mobleparam;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
