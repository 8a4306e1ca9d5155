/*
 * Sends the new password from SetNewPassActivity to the server and, on success, opens
 * LoginActivity with the username filled in. onPreExecute opens a progress dialog, doInBackground
 * delegates to setLoginPass, and onPostExecute delegates to showSetLoginPassResult, which closes
 * the dialog and toasts or navigates. passValue must be set on the activity first, as
 * SetNewPassSubmitListener does.
 */
package com.elreza.appfactory.gui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.elreza.appfactory.api.AppApi;
import com.elreza.appfactory.api.impl.DefaultApiClient;
import com.elreza.appfactory.exception.ApiException;
import com.elreza.appfactory.dto.RequestSetLoginPassDto;
import com.elreza.appfactory.util.ToastUtil;
import com.elreza.appfactory.session.SessionHelper;
import com.elreza.appfactory.malayouhuo.R;

class SetLoginPassTask extends AsyncTask<Void, Void, String> {
  /**
   * Assigned in onPreExecute and dismissed in showSetLoginPassResult, which relies on AsyncTask
   * running onPreExecute first.
   */
  private ProgressDialog progressDialog;
  private String errorMessage;
  final SetNewPassActivity activity;

  SetLoginPassTask(SetNewPassActivity activity) {
    this.activity = activity;
  }

  protected String setLoginPass(Void[] params) {
    String result = null;
    AppApi server = new DefaultApiClient();
    RequestSetLoginPassDto loginPass = null;
    try {
      String sessionId = SessionHelper.getSessionId();
      // With no session id nothing is sent and the fixed failure toast appears.
      if (!TextUtils.isEmpty(sessionId)) {
        loginPass = new RequestSetLoginPassDto();
        loginPass.setMerchantid(this.activity.resources.getString(R.string.merchantid));
        loginPass.setPhone(this.activity.username);
        loginPass.setPid(this.activity.resources.getString(R.string.pid));
        loginPass.setPwd(this.activity.passValue);
        loginPass.setSessionid(SessionHelper.getSessionId());
        // Unlike CheckSmsCodeTask and SendVerifyCodeTask, this request carries the flag "2" and
        // the value from ToastUtil.getMobileParam.
        loginPass.setMobleparam(ToastUtil.getMobileParam());
        loginPass.setFlag("2");
        result = server.setLoginPassword(loginPass);
      }
    } catch (ApiException e) {
      e.printStackTrace();
      this.errorMessage = e.getMessage();
    }
    return result;
  }

  protected void showSetLoginPassResult(String result) {
    super.onPostExecute(result);
    this.progressDialog.dismiss();
    if (result == null) {
      if (this.errorMessage != null)
        ToastUtil.showToast(this.activity.context, this.errorMessage, Toast.LENGTH_SHORT);
      else
        ToastUtil.showToast(this.activity.context, "设置失败，请重试", Toast.LENGTH_SHORT);
    }
    else if (result.equals("0")) {
      // A result of "0" counts as success; any other non-null string is shown as the error text.
      ToastUtil.showToast(this.activity.context, "密码修改成功", Toast.LENGTH_SHORT);
      Intent intent = new Intent(this.activity.context, LoginActivity.class);
      // Passes activity.username on as the "username" extra for LoginActivity.
      intent.putExtra("username", this.activity.username);
      this.activity.startActivity(intent);
      this.activity.finish();
    } else {
      ToastUtil.showToast(this.activity.context, result, Toast.LENGTH_SHORT);
    }
  }

  protected String doInBackground(Void[] params)
  {
    return setLoginPass(params);
  }

  protected void onPostExecute(String result)
  {
    showSetLoginPassResult(result);
  }

  protected void onPreExecute()
  {
    super.onPreExecute();
    this.progressDialog = ProgressDialog.show(this.activity.context, "提示", "正在设置，请稍候...", true);
    this.progressDialog.setCancelable(true);
  }
}
