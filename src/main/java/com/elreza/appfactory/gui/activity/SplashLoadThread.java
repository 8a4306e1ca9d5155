/*
 * Runs off the UI thread to hold the splash screen for SPLASH_TIME ms. It then switches to the UI
 * thread and either opens the home screen from an existing config, when started with a session, or
 * has SplashActivity request the config.
 */
package com.elreza.appfactory.gui.activity;

import com.elreza.appfactory.dto.ConfigDto;
import com.elreza.appfactory.xg.MessageReceiver;

/**
 * 启动页停留片刻后：已有会话和配置时直接进入应用，否则请求配置。
 */
class SplashLoadThread extends Thread {

	static final long SPLASH_TIME = 1000;

	private final SplashActivity activity;

	private final boolean fromSession;

	SplashLoadThread(SplashActivity activity, boolean fromSession) {
		this.activity = activity;
		this.fromSession = fromSession;
	}

	/** 打开配置样式对应的主页，再进入应用；用户已按返回键离开时不打开。 */
	static void enterHome(SplashActivity activity, ConfigDto config) {
		if (activity.isFinishing()) {
			return;
		}
		// The style name must parse as an integer, otherwise parseInt throws
		// NumberFormatException.
		MessageReceiver.startStyleActivity(activity, Integer.parseInt(config.getStyle().getName()));
		activity.enterApp();
	}

	@Override
	public void run() {
		try {
			Thread.sleep(SPLASH_TIME);
		} catch (InterruptedException e) {
			// An interrupt ends the thread with neither navigation nor a config request.
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ConfigDto config = APPFactoryApplication.getInstance().getConfig();
				if (fromSession && config != null) {
					enterHome(activity, config);
				} else {
					activity.requestConfig();
				}
			}
		});
	}
}
