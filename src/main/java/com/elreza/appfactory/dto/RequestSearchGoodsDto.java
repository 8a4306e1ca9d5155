/*
 * Carries the query for a goods search, the argument of AppApi.searchGoods, as five string fields
 * with plain accessors.
 */
package com.elreza.appfactory.dto;

/**
 * 商品搜索请求参数。
 */
public class RequestSearchGoodsDto {

	/**
	 * Preset to the goods search command; the other four fields start null until their setters are
	 * called.
	 */
	private String cmd = "GoodsSearch";
	private String pid;
	private String merchantid;
	private String searchtext;
	private String sessionid;
	 

	public RequestSearchGoodsDto() {
		super();
	}
	public String getCmd() {
		return cmd;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public String getPid() {
		return pid;
	}

	public String getSearchtext() {
		return searchtext;
	}

	public String getSessionid() {
		return sessionid;
	}

 

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSearchtext(String searchtext) {
		this.searchtext = searchtext;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}


	/**
	 * Joins all five fields as comma-separated name:value pairs; an unset field prints as null, so
	 * a fresh instance gives
	 * cmd:GoodsSearch,pid:null,merchantid:null,searchtext:null,sessionid:null.
	 */
	@Override
	public String toString() {
		return "cmd:" + cmd + ",pid:" + pid + ",merchantid:" + merchantid
				+ ",searchtext:" + searchtext + ",sessionid:" + sessionid;
	}
}
