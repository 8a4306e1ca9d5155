/*
 * Stores and reads the session id under one key in PreferenceUtil's file.
 */
package com.elreza.appfactory.session;

import android.text.TextUtils;

import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.util.PreferenceUtil;

/**
 * 平台会话，保存在本地设置中，下次启动时仍然有效。
 */
public class SessionHelper {

	private static final String KEY = "sessionid";

	public static String getSessionId() {
		return PreferenceUtil.getString(APPFactoryApplication.getInstance(), KEY, "");
	}

	public static void setSessionId(String sessionId) {
		// apply updates memory at once, so getSessionId sees the new id immediately.
		PreferenceUtil.putString(APPFactoryApplication.getInstance(), KEY, sessionId);
	}

	public static boolean hasSession() {
		// False when nothing was stored or the stored id is empty.
		return !TextUtils.isEmpty(getSessionId());
	}
}
