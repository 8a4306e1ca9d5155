/*
 * Sends the address entered in SaveAddressActivity to the server in the background and, on
 * success, hands the saved address back to the calling screen. onPreExecute opens a progress
 * dialog, doInBackground delegates to saveAddress, and onPostExecute delegates to
 * showSaveAddressResult, which closes the dialog and either toasts an error or returns the
 * address. The form values must already be on the activity, as SaveAddressSubmitListener sets
 * them.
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
import com.elreza.appfactory.dto.RequestSaveUserAddressDto;
import com.elreza.appfactory.dto.UserAddressItemDto;
import com.elreza.appfactory.util.ToastUtil;
import com.elreza.appfactory.session.SessionHelper;
import com.elreza.appfactory.malayouhuo.R;

class SaveAddressTask extends AsyncTask<Void, Void, String> {
	/**
	 * Created in onPreExecute and dismissed in showSaveAddressResult, so it relies on AsyncTask
	 * running onPreExecute first.
	 */
	private ProgressDialog progressDialog;
	private String errorMessage;
	final SaveAddressActivity activity;

	SaveAddressTask(SaveAddressActivity activity) {
		this.activity = activity;
	}

	protected String saveAddress(Void... params) {
		String result = null;
		AppApi server = new DefaultApiClient();
		RequestSaveUserAddressDto saveAddress = null;
		try {
			String sessionId = SessionHelper.getSessionId();
			// Without a session id no request is made; result stays null and the fixed failure
			// toast appears.
			if (!TextUtils.isEmpty(sessionId)) {
				saveAddress = new RequestSaveUserAddressDto();
				saveAddress.setMerchantid(activity.resources.getString(R.string.merchantid));
				saveAddress.setId(activity.addressId);
				saveAddress.setContact(activity.phoneValue);
				saveAddress.setName(activity.nameValue);
				saveAddress.setPid(activity.resources.getString(R.string.pid));
				saveAddress.setSessionid(SessionHelper.getSessionId());
				saveAddress.setStreetaddress(activity.addressValue);
				saveAddress.setZip(activity.postcodeValue);
				result = server.saveUserAddress(saveAddress);
			}
		} catch (ApiException e) {
			e.printStackTrace();
			this.errorMessage = e.getMessage();
		}
		return result;
	}

	protected void showSaveAddressResult(String result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		if (result == null) {
			if (this.errorMessage != null) {
				ToastUtil.showToast(activity.context, errorMessage, Toast.LENGTH_SHORT);
			} else {
				ToastUtil.showToast(activity.context, "保存失败请重试！", Toast.LENGTH_SHORT);
			}
		} else {
			// A non-null result is taken as the saved address id; the item is rebuilt from the
			// values the activity already holds, not from the server.
			UserAddressItemDto item = new UserAddressItemDto();
			item.setContact(activity.phoneValue);
			item.setName(activity.nameValue);
			item.setStreetaddress(activity.addressValue);
			item.setZip(activity.postcodeValue);
			item.setId(result);
			Intent intent = new Intent();
			intent.putExtra("addressItem", item);
			// Result code 9 with the addressItem extra; the caller must check for this same code
			// to read it.
			activity.setResult(9, intent);
			activity.finish();
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		return saveAddress(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showSaveAddressResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = ProgressDialog.show(activity, "提示", "正在保存，请稍候...", true);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
	}
}
