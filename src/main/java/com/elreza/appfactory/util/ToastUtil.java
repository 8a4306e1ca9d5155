/*
 * Small static helpers that show a toast, hide the keyboard for a view's window, reset a send-code
 * countdown and describe the device.
 */
package com.elreza.appfactory.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.elreza.appfactory.malayouhuo.R;

/**
 * 提示、输入法与设备信息的工具方法。
 */
public class ToastUtil {

	public static void showToast(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	public static void hideSoftInput(Context context, View view) {
		InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/** 停止倒计时，恢复发送验证码按钮。 */
	public static void resetCountDown(CountDownTimer timer, Button button, Resources resources) {
		// Cancelled before the button is re-enabled so no later tick can overwrite the restored
		// label.
		timer.cancel();
		button.setEnabled(true);
		button.setText(resources.getString(R.string.send_code));
	}

	/** 手机型号与系统版本。 */
	public static String getMobileParam() {
		// Joins model and release with a comma, e.g. model X1 on release 10 gives "X1,10".
		return Build.MODEL + "," + Build.VERSION.RELEASE;
	}
}
