/*
 * Request body reporting an error with device details; cmd is preset and the six other fields are
 * write-only through setters, so only reflection can read them.
 */
package com.elreza.appfactory.dto;

/**
 * 错误信息上报请求参数。
 */
public class RequestSendErrorMessageDto {

	/**
	 * Fixed for this class; no setter can change it.
	 */
	private String cmd = "SendErrorMessage";
	private String imei;
	private String merchantid;
	private String osversion;
	private String phonetype;
	private String sessionid;
	private String errormessage;

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	public void setOsversion(String osversion) {
		this.osversion = osversion;
	}

	public void setPhonetype(String phonetype) {
		this.phonetype = phonetype;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public void setErrormessage(String errormessage) {
		this.errormessage = errormessage;
	}
}
