/*
 * Fetches config in the background, then on the UI thread either shows the error and closes the
 * splash, or stores the config and session and goes home.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elreza.appfactory.api.impl.DefaultApiClient;
import com.elreza.appfactory.dto.ConfigDto;
import com.elreza.appfactory.dto.RequestConfigDto;
import com.elreza.appfactory.exception.ApiException;
import com.elreza.appfactory.session.SessionHelper;
import com.elreza.appfactory.util.ToastUtil;

/**
 * 向平台请求配置，保存配置和会话后进入应用。
 */
class SplashConfigTask extends AsyncTask<RequestConfigDto, Void, ConfigDto> {

	private final SplashActivity activity;

	private String errorMessage;

	SplashConfigTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ConfigDto doInBackground(RequestConfigDto... params) {
		try {
			// params[0] must be supplied; true here differs from the preload task's false.
			return new DefaultApiClient().getConfig(activity, params[0], true);
		} catch (ApiException e) {
			// Kept for onPostExecute, which AsyncTask runs after this returns.
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ConfigDto config) {
		if (config == null) {
			ToastUtil.showToast(activity, errorMessage, Toast.LENGTH_SHORT);
			activity.finish();
			return;
		}
		APPFactoryApplication.getInstance().setConfig(config);
		// Saved before enterHome so the next screen already finds the config and session.
		SessionHelper.setSessionId(config.getSessionid());
		SplashLoadThread.enterHome(activity, config);
	}
}
