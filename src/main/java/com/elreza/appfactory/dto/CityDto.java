/*
 * Holds a city's id, read back from saved JSON by PreferenceUtil.getCity.
 */
package com.elreza.appfactory.dto;

/**
 * 城市信息。
 */
public class CityDto {

	private String id;

	public String getId() {
		return id;
	}
}
