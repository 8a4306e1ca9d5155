/*
 * Wraps one private SharedPreferences file for strings and booleans, and adds helpers for the
 * device id, the saved city and the theme button background.
 */
package com.elreza.appfactory.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.malayouhuo.R;
import com.google.gson.Gson;

/**
 * 应用的本地设置（SharedPreferences）。
 */
public class PreferenceUtil {

	private static final String NAME = "appfactory";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String defValue) {
		return preferences(context).getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		// apply changes memory at once and writes to disk later.
		preferences(context).edit().putString(key, value).apply();
	}

	public static void saveString(Context context, String key, String value) {
		// Same effect as putString.
		putString(context, key, value);
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		preferences(context).edit().putBoolean(key, value).apply();
	}

	/** 设备标识（ANDROID_ID）。 */
	public static String getImei(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** 用户选择的城市，没有时为 null。 */
	public static CityDto getCity(Context context) {
		String city = getString(context, "city", "");
		// Empty or missing yields null; otherwise the stored JSON is parsed, and malformed text
		// makes Gson throw.
		return TextUtils.isEmpty(city) ? null : new Gson().fromJson(city, CityDto.class);
	}

	/** 主题色对应的按钮背景。 */
	public static int getButtonBackground(String colorvalue) {
		// As in ThemeConfig, only an exact "blue" chooses blue; anything else, null included,
		// gives red.
		return "blue".equals(colorvalue) ? R.drawable.button_blue : R.drawable.button_red;
	}
}
