/*
 * On click, checks the two password entries of SetPasswordActivity, then sends the new password in
 * a background AsyncTask. On a "0" result it opens LoginActivity with the saved username and
 * closes the activity. Any other result string is shown as a toast.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.impl.DefaultApiClient;
import com.elreza.appfactory.dto.RequestSetLoginPassDto;
import com.elreza.appfactory.exception.ApiException;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionHelper;
import com.elreza.appfactory.util.PreferenceUtil;
import com.elreza.appfactory.util.ToastUtil;

/**
 * 注册后设置登录密码，成功后去登录。
 */
class SetPasswordOkListener implements View.OnClickListener {

	final SetPasswordActivity activity;

	SetPasswordOkListener(SetPasswordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.passValue = activity.passArea.getText().toString().trim();
		activity.resetPassValue = activity.resetPassArea.getText().toString().trim();
		// Both trimmed entries need at least six characters before they are compared, so "12345"
		// is refused even when both entries match.
		if ((activity.passValue.length() < 6) || (activity.resetPassValue.length() < 6)) {
			ToastUtil.showToast(activity.context, "密码长度6-16位请重新填写", Toast.LENGTH_SHORT);
		} else if (!activity.passValue.equals(activity.resetPassValue)) {
			ToastUtil.showToast(activity.context, "密码输入不一致", Toast.LENGTH_SHORT);
		} else {
			// The username is read from preferences on the UI thread and captured by the task, so
			// the same value is sent and then handed to LoginActivity.
			new SetPasswordTask(PreferenceUtil.getString(activity.context, "username", "")).execute();
		}
	}

	private class SetPasswordTask extends AsyncTask<Void, Void, String> {

		private final String username;

		SetPasswordTask(String username) {
			this.username = username;
		}

		@Override
		protected String doInBackground(Void... params) {
			RequestSetLoginPassDto loginPass = new RequestSetLoginPassDto();
			loginPass.setMerchantid(activity.resources.getString(R.string.merchantid));
			loginPass.setPhone(username);
			loginPass.setPid(activity.resources.getString(R.string.pid));
			loginPass.setPwd(activity.passValue);
			loginPass.setSessionid(SessionHelper.getSessionId());
			loginPass.setMobleparam(ToastUtil.getMobileParam());
			loginPass.setFlag("1");
			try {
				// setLoginPassword returns "0" or the server's msg, and a thrown ApiException's
				// message takes the same path. onPostExecute therefore only has to tell "0" apart
				// from text to show.
				return new DefaultApiClient().setLoginPassword(loginPass);
			} catch (ApiException e) {
				return e.getMessage();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			if (!"0".equals(result)) {
				ToastUtil.showToast(activity.context, result, Toast.LENGTH_SHORT);
				return;
			}
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("username", username);
			// With target 100, the goodsDetails extra from the incoming intent is forwarded along
			// with the target.
			if (activity.target == 100) {
				intent.putExtra("target", 100);
				intent.putExtra("goodsDetails", (Parcelable) activity.getIntent().getParcelableExtra("goodsDetails"));
			}
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
