/*
 * Holds the parameters of a push request, the argument type of AppApi.getPush. Every field is a
 * plain string read and written through matching getters and setters with no checks, so any field
 * left unset stays null; only cmd and mobiletype start with preset values.
 */
package com.elreza.appfactory.dto;

/**
 * 推送请求参数。
 */
public class RequestPushDto {
	private String pushtype;
	private String pid;
	private String userid;
	private String sessionId;
	private String cityid;
	/**
	 * Preset to the push command name so callers need not set it; setCmd replaces it for this
	 * instance only.
	 */
	private String cmd = "Push";
	private String token;
	private String imei;
	private String channelid;
	/**
	 * Preset device type string; it stays exactly as written here unless setMobiletype is called.
	 */
	private String mobiletype = "Andriod";
	private String appid;
	private String mobileostype;
	private String merchantid;
	/**
	 * Getters return the stored field as is, with no fallback beyond the two initialisers above.
	 */
	public String getAppid() {
		return appid;
	}

	public String getChannelid() {
		return channelid;
	}

	public String getCityid() {
		return cityid;
	}

	public String getCmd() {
		return cmd;
	}

	public String getImei() {
		return imei;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public String getMobileostype() {
		return mobileostype;
	}

	public String getMobiletype() {
		return mobiletype;
	}

	public String getPid() {
		return pid;
	}

	

	public String getPushtype() {
		return pushtype;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getToken() {
		return token;
	}

	public String getUserid() {
		return userid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	public void setMobileostype(String mobileostype) {
		this.mobileostype = mobileostype;
	}

	public void setMobiletype(String mobiletype) {
		this.mobiletype = mobiletype;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPushtype(String pushtype) {
		this.pushtype = pushtype;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
