/*
 * Request body for saving an address, which Gson encodes in DefaultApiClient.send. Fields are only
 * set from outside and go out under their field names.
 */
package com.elreza.appfactory.dto;

/**
 * 保存收货地址请求参数。
 */
public class RequestSaveUserAddressDto {

	/**
	 * Gson writes this initialized field with every request. Fields whose setters are never called
	 * stay null, and Gson omits null fields by default.
	 */
	private String cmd = "SaveUserAddress";
	private String merchantid;
	private String id;
	private String contact;
	private String name;
	private String pid;
	private String sessionid;
	private String streetaddress;
	private String zip;

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public void setStreetaddress(String streetaddress) {
		this.streetaddress = streetaddress;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}
}
