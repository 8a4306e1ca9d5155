/*
 * Keeps the process-wide Application instance and the platform config. The config is loaded lazily
 * from the "config" preference that DefaultApiClient.getConfig writes, and the theme is built from
 * its colour value.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Application;

import com.elreza.appfactory.dto.ConfigDto;
import com.elreza.appfactory.util.PreferenceUtil;
import com.google.gson.Gson;

/**
 * 应用：保存平台下发的配置及由它得出的主题。
 */
public class APPFactoryApplication extends Application {

	private static APPFactoryApplication instance;

	private ConfigDto config;

	public boolean hasAdvertisement;

	public boolean mainPageRequested;

	public static APPFactoryApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public ConfigDto getConfig() {
		// Gson returns null for an empty saved string, so when nothing is stored, config stays
		// null and the load is retried on the next call.
		if (config == null) { // 新进程（如点击推送时启动）先用上次保存的配置
			config = new Gson().fromJson(PreferenceUtil.getString(this, "config", ""), ConfigDto.class);
		}
		return config;
	}

	public void setConfig(ConfigDto config) {
		this.config = config;
		hasAdvertisement = config.isAdvertisement();
	}

	/** 当前主题；还没有配置时为默认主题。 */
	public ThemeConfig getThemeConfig() {
		return new ThemeConfig(getResources(), config == null ? null : config.getColorvalue());
	}
}
