/*
 * Checks the SMS code typed in RegisterActivity against the server off the main thread and moves
 * on to SetPasswordActivity when it passes. onPreExecute shows the activity's loading dialog,
 * doInBackground delegates to checkSmsCode, and onPostExecute delegates to showCheckSmsResult,
 * which dismisses the dialog and picks a toast or the next screen. The task reads phone, smsCode,
 * target and resources straight from the activity, so they must be set before execute().
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.elreza.appfactory.api.AppApi;
import com.elreza.appfactory.api.impl.DefaultApiClient;
import com.elreza.appfactory.exception.ApiException;
import com.elreza.appfactory.dto.RequestCheckSmsCodeDto;
import com.elreza.appfactory.util.PreferenceUtil;
import com.elreza.appfactory.util.ToastUtil;
import com.elreza.appfactory.session.SessionHelper;
import com.elreza.appfactory.malayouhuo.R;

class CheckSmsCodeTask extends AsyncTask<Void, Void, String> {
	/**
	 * Set only when the API call throws; showCheckSmsResult shows it in place of the fixed
	 * fallback text.
	 */
	private String errorMessage;
	final RegisterActivity activity;

	CheckSmsCodeTask(RegisterActivity activity) {
		this.activity = activity;
	}

	protected String checkSmsCode(Void... params) {
		String result = null;
		AppApi server = new DefaultApiClient();
		RequestCheckSmsCodeDto checksms = null;
		try {
			String sessionId = SessionHelper.getSessionId();
			// With no session id no request is sent and result stays null, so the user gets the
			// fallback toast unless an exception set errorMessage.
			if (!TextUtils.isEmpty(sessionId)) {
				checksms = new RequestCheckSmsCodeDto();
				checksms.setMerchantid(activity.resources.getString(R.string.merchantid));
				checksms.setPhone(activity.phone);
				checksms.setPid(activity.resources.getString(R.string.pid));
				checksms.setSessionid(SessionHelper.getSessionId());
				checksms.setFlag("1");

				checksms.setSmscode(activity.smsCode);
				checksms.setVerifycode("");
				result = server.checkSmsCode(checksms);
			}
		} catch (ApiException e) {
			e.printStackTrace();
			this.errorMessage = e.getMessage();
		}
		return result;
	}

	protected void showCheckSmsResult(String result) {
		super.onPostExecute(result);
		activity.loadingDialog.dismiss();
		if (result == null) {
			if (this.errorMessage != null) {
				ToastUtil.showToast(activity, errorMessage, Toast.LENGTH_SHORT);
			} else {
				ToastUtil.showToast(activity, "验证失败，请稍后重试", Toast.LENGTH_SHORT);
			}
		} else {
			// The string "0" is treated as success; any other non-null string is shown to the user
			// as-is.
			if (!result.equals("0")) {
				ToastUtil.showToast(activity, result, Toast.LENGTH_SHORT);
			} else {
				PreferenceUtil.putString(activity.getApplicationContext(), "username", activity.phone);
				Intent intent = new Intent(activity, SetPasswordActivity.class);
				// Only when target is 100 are target and the goodsDetails parcelable passed on;
				// otherwise the intent carries no extras.
				if(activity.target == 100){
					intent.putExtra("target", 100);
					intent.putExtra("goodsDetails", (Parcelable) activity.getIntent().getParcelableExtra("goodsDetails"));
				}
				activity.startActivity(intent);
				activity.finish();
			}
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		return checkSmsCode(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showCheckSmsResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.loadingDialog.show();
	}
}
