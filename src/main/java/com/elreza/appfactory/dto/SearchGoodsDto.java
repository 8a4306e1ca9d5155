/*
 * Holds the result of a goods search, returned by AppApi.searchGoods, as three string fields and a
 * list of NormalGoodsDto items.
 */
package com.elreza.appfactory.dto;

import java.util.List;

/**
 * 商品搜索结果。
 */
public class SearchGoodsDto {

 	
	private String cmd;
	private String ret;
	private String p;
 
    private List<NormalGoodsDto> gbs ;
	
	public SearchGoodsDto() {
		super();
	}
 
	public String getCmd() {
		return cmd;
	}

 
	public List<NormalGoodsDto> getGbs() {
		return gbs;
	}

	public String getP() {
		return p;
	}
 
	public String getRet() {
		return ret;
	}
 
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
 
	/**
	 * Stores the given list reference itself, so later changes to that list show through getGbs.
	 */
	public void setGbs(List<NormalGoodsDto> gbs) {
		this.gbs = gbs;
	}

	public void setP(String p) {
		this.p = p;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}
 

	@Override
	public String toString() {
		return "cmd:" + cmd + ",ret:" + ret 
				+ ",p:" + p + ",gbs:" + gbs ;
	}
}
