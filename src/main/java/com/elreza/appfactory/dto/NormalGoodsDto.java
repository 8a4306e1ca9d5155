/*
 * Read-only goods id, name and price; price is kept as a String, so any arithmetic needs parsing
 * first.
 */
package com.elreza.appfactory.dto;

/**
 * 商品信息。
 */
public class NormalGoodsDto {

	private String goodsid;
	private String name;
	private String price;

	public String getGoodsid() {
		return goodsid;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}
}
