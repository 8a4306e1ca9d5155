/*
 * Sends a push tag request to the server in the background. Only the first request is used; the
 * result is true only if the API call returns true, and false on ApiException.
 */
package com.elreza.appfactory.xg;

import android.os.AsyncTask;

import com.elreza.appfactory.api.AppApi;
import com.elreza.appfactory.api.impl.DefaultApiClient;
import com.elreza.appfactory.dto.RequestSetPushTag;
import com.elreza.appfactory.exception.ApiException;

public class SetPushTagTask extends AsyncTask<RequestSetPushTag, Integer, Boolean> {

	@Override
	protected Boolean doInBackground(RequestSetPushTag... params) {
		AppApi appApi = new DefaultApiClient();
	    Boolean rs = false;
		try {
			rs = appApi.setPushTag(params[0]);
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return rs;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
	}
	
}
