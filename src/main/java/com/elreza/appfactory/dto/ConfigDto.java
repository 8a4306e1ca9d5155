/*
 * Carries the configuration the platform returns: session id, theme color value, advertisement
 * flag and home style name, all reachable only through getters.
 */
package com.elreza.appfactory.dto;

/**
 * 主页配置返回结果。
 */
public class ConfigDto {

	private String sessionid;
	/** 主题颜色值："red" 或 "blue"。 */
	private String colorvalue;
	private boolean advertisement;
	/**
	 * Null when the response carries no style object, since nothing here assigns it.
	 */
	private Style style;

	public String getSessionid() {
		return sessionid;
	}

	public String getColorvalue() {
		return colorvalue;
	}

	public boolean isAdvertisement() {
		return advertisement;
	}

	public Style getStyle() {
		return style;
	}

	/** 主页样式。 */
	public static class Style {

		private String name;

		public String getName() {
			return name;
		}
	}
}
