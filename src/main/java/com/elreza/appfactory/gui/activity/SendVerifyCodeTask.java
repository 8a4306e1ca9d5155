/*
 * Asks the server to send an SMS verification code to the phone entered in RegisterActivity.
 * onPreExecute starts the activity's countdown timer before the request, doInBackground delegates
 * to requestVerifyCode, and onPostExecute delegates to showVerifyCodeResult, which toasts the
 * outcome.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.elreza.appfactory.api.AppApi;
import com.elreza.appfactory.api.impl.DefaultApiClient;
import com.elreza.appfactory.exception.ApiException;
import com.elreza.appfactory.dto.RequestVerifyCodeDto;
import com.elreza.appfactory.util.ToastUtil;
import com.elreza.appfactory.session.SessionHelper;
import com.elreza.appfactory.malayouhuo.R;

class SendVerifyCodeTask extends AsyncTask<Void, Void, String> {
	private String errorMessage;
	final RegisterActivity activity;

	SendVerifyCodeTask(RegisterActivity activity) {
		this.activity = activity;
	}

	protected String requestVerifyCode(Void... params) {
		String result = null;
		AppApi server = new DefaultApiClient();
		RequestVerifyCodeDto verification = null;
		try {
			String sessionId = SessionHelper.getSessionId();
			// With no session id no request is made; the null result leads to the fallback toast
			// and a countdown reset.
			if (!TextUtils.isEmpty(sessionId)) {
				verification = new RequestVerifyCodeDto();
				verification.setMerchantid(activity.resources.getString(R.string.merchantid));
				verification.setPhone(activity.phone);
				verification.setPid(activity.resources.getString(R.string.pid));
				verification.setSessionid(SessionHelper.getSessionId());
				verification.setFlag("1");
				result = server.verifyCode(verification);
			}
		} catch (ApiException e) {
			e.printStackTrace();
			this.errorMessage = e.getMessage();
		}
		return result;
	}

	protected void showVerifyCodeResult(String result) {
		super.onPostExecute(result);
		// Any failure, whether a null result or a non-"0" server message, passes the timer, send
		// button and resources to ToastUtil.resetCountDown; success leaves the countdown running.
		if (result == null) {
			if (this.errorMessage != null) {
				ToastUtil.showToast(activity, errorMessage, Toast.LENGTH_SHORT);
			} else {
				ToastUtil.showToast(activity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
			}
			ToastUtil.resetCountDown(activity.countDownTimer, activity.sendCodeButton, activity.resources);
		} else {
			if (!result.equals("0")) {
				ToastUtil.showToast(activity, result, Toast.LENGTH_SHORT);
				ToastUtil.resetCountDown(activity.countDownTimer, activity.sendCodeButton, activity.resources);
			} else {
				ToastUtil.showToast(activity, "我们已将短信验证码发送到您的手机", Toast.LENGTH_SHORT);
			}
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		return requestVerifyCode(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showVerifyCodeResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The countdown starts before the request is sent, so it runs even if the request later
		// fails.
		activity.countDownTimer.start();
	}
}
