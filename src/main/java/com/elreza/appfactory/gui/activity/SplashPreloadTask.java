/*
 * Loads config in the background with getConfig's flag false and installs it only if one came
 * back; failures are dropped silently.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;

import com.elreza.appfactory.api.impl.DefaultApiClient;
import com.elreza.appfactory.dto.ConfigDto;
import com.elreza.appfactory.dto.RequestConfigDto;
import com.elreza.appfactory.exception.ApiException;

/**
 * 读取上次保存的配置，让主题和样式尽早可用。
 */
class SplashPreloadTask extends AsyncTask<RequestConfigDto, Void, ConfigDto> {

	private final SplashActivity activity;

	SplashPreloadTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ConfigDto doInBackground(RequestConfigDto... params) {
		try {
			return new DefaultApiClient().getConfig(activity, params[0], false);
		} catch (ApiException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(ConfigDto config) {
		// Null is skipped so a failed load never replaces config that is already set.
		if (config != null) {
			APPFactoryApplication.getInstance().setConfig(config);
		}
	}
}
