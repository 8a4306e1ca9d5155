/*
 * Registers this device's push details with the server off the main thread, then adopts the
 * session id the server returns. The request is filled from string resources, preferences and
 * device build info, so it depends on xg_token having been saved before the task runs.
 */
package com.elreza.appfactory.xg;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.elreza.appfactory.api.AppApi;
import com.elreza.appfactory.api.impl.DefaultApiClient;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.PushDto;
import com.elreza.appfactory.dto.RequestPushDto;
import com.elreza.appfactory.exception.ApiException;
import com.elreza.appfactory.util.PreferenceUtil;
import com.elreza.appfactory.session.SessionHelper;
import com.elreza.appfactory.malayouhuo.R;

public class SendPushInfoTask extends AsyncTask<Context, Integer, PushDto> {

	@Override
	protected PushDto doInBackground(Context... params) {
		RequestPushDto pushDto = new RequestPushDto();
		pushDto.setMerchantid(params[0].getResources().getString(R.string.merchantid));
		pushDto.setPid(params[0].getResources().getString(R.string.pid));
		// Missing preference keys default to empty strings, so the request is still sent.
		pushDto.setAppid(PreferenceUtil.getString(params[0], "appId", ""));
	    pushDto.setChannelid(PreferenceUtil.getString(params[0], "channelId", ""));
	    pushDto.setUserid(PreferenceUtil.getString(params[0], "userId", ""));
	    pushDto.setSessionId(SessionHelper.getSessionId());
	    pushDto.setToken(PreferenceUtil.getString(params[0], "xg_token", ""));
	    CityDto city = PreferenceUtil.getCity(params[0]);
	    // With no stored city, cityid is left unset.
	    if(city != null) {
	    	pushDto.setCityid(city.getId());
	    }
	    pushDto.setImei(PreferenceUtil.getImei(params[0]));
	    pushDto.setMobileostype(String.valueOf(Build.VERSION.RELEASE));
	    pushDto.setPushtype("xg");
	    
	    AppApi appApi = new DefaultApiClient();
	    PushDto rs = null;
	    try {
			rs = appApi.getPush(pushDto);
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return rs;
	}
	
	@Override
	protected void onPostExecute(PushDto result) {
		super.onPostExecute(result);
		// Runs on the main thread; the session id changes only when a response was received.
		if(result != null) {
			SessionHelper.setSessionId(result.getSessionid());
		}
	}
	
}
