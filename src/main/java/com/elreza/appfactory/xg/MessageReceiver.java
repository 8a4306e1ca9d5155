/*
 * Handles callbacks from the XG push SDK. Most callbacks only log, but two of them act. A
 * notification click carrying JSON custom content is parsed into a module and an id, and the
 * matching screen is opened after the home screen chosen by the configured style number. A
 * registration result either stores the push token and starts SendPushInfoTask, which reads that
 * token back from preferences, or reports the failure through SendErrorMessageTask. Besides
 * preferences, the only shared state written here is the application-wide mainPageRequested flag.
 */
package com.elreza.appfactory.xg;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.elreza.appfactory.dto.RequestSendErrorMessageDto;
import com.elreza.appfactory.util.PreferenceUtil;
import com.elreza.appfactory.session.SessionHelper;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.gui.activity.AboutActivity;
import com.elreza.appfactory.gui.activity.AppointmentServiceAtvity;
import com.elreza.appfactory.gui.activity.GoodDetailActivity;
import com.elreza.appfactory.gui.activity.HomeGridViewActivity;
import com.elreza.appfactory.gui.activity.HomeViewPagerActivity;
import com.elreza.appfactory.gui.activity.MainActivity;
import com.elreza.appfactory.gui.activity.MemberServiceActivity;
import com.elreza.appfactory.gui.activity.MerchantIntroduceActivity;
import com.elreza.appfactory.gui.activity.MerchantJoinActivity;
import com.elreza.appfactory.gui.activity.SubbranchActivity;
import com.elreza.appfactory.gui.activity.SubbranchDetailsActivity;
import com.elreza.appfactory.gui.activity.VisitingSericeActivity;
import com.elreza.appfactory.gui.activity.VoteDetailsActivity;
import com.elreza.appfactory.malayouhuo.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver{
	
	public static final String TAG = MessageReceiver.class.getSimpleName();

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
		Log.d(TAG, "onDeleteTagResult errorCode/tagName："+errorCode+"/"+tagName);
	}

	@Override
	public void onNotifactionClickedResult(Context context, XGPushClickedResult notificationDataBundle){
		Log.d(TAG, "onNotifactionClickedResult XGPushClickedResult："+notificationDataBundle);
		
	  	// Cleared on every click, before the null checks, so the flag is true only right after a
	  	// click whose module is mainpage.
	  	APPFactoryApplication.getInstance().mainPageRequested = false;
	  	
		if (context == null || notificationDataBundle == null) {
            return;
        }
		
		// Only clicks with action type 0 have their custom content routed; any other action type
		// is ignored here.
		if (notificationDataBundle.getActionType() == 0L)
		{
			String customContent = notificationDataBundle.getCustomContent();
			// Null or empty custom content skips routing entirely.
			if (!TextUtils.isEmpty(customContent))
			{
				try {
					JSONObject jb = new JSONObject(customContent);
					// optString returns an empty string for a missing key, so a payload without
					// module fails in fromString with IllegalArgumentException, and a payload
					// without id gives an empty id.
					String module = jb.optString("module");
					String id = jb.optString("id");
					// The style comes from the app config as a string and is parsed here; a
					// non-numeric value throws NumberFormatException, which is an
					// IllegalArgumentException, so it is caught below and nothing opens.
					int style = Integer.parseInt(APPFactoryApplication.getInstance().getConfig().getStyle().getName());
					// Module matching ignores case: {"module":"GoodPage","id":"42"} lowercases to
					// goodpage and opens GoodDetailActivity with goodsOrActivityId "42" and type
					// 2. A module of ad matches no case and opens nothing.
					switch(PushModule.fromString(module))
					{
						case goodpage:
							// The style's home screen is launched first so the target page,
							// launched next, lands on top of it; every case except mainpage
							// follows this order.
							startStyleActivity(context, style);
					    	try {
					    		Intent intent = new Intent(context.getApplicationContext(), GoodDetailActivity.class);
								// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
								// from the application context rather than from an activity.
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.putExtra("goodsOrActivityId",id);
								intent.putExtra("type",2);
								context.getApplicationContext().startActivity(intent);
							} catch (Resources.NotFoundException e) {
								Toast.makeText(context, R.string.wxerror, Toast.LENGTH_SHORT).show();
								e.printStackTrace();
							}
							break;
						case activitypage:
							startStyleActivity(context, style);
					    	try {
					    		Intent intent = new Intent(context.getApplicationContext(), GoodDetailActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.putExtra("goodsOrActivityId",id);
								// Same screen as goodpage, told apart only by type: 1 here, 2 for
								// goods.
								intent.putExtra("type",1);
								context.getApplicationContext().startActivity(intent);
							} catch (Resources.NotFoundException e) {
								Toast.makeText(context, R.string.wxerror, Toast.LENGTH_SHORT).show();
								e.printStackTrace();
							}
							break;
						case votedetail:
							startStyleActivity(context, style);
		  			    	// This intent variable is declared inside this case and reused by the
		  			    	// later cases, since all cases of a switch share one scope.
		  			    	Intent intent = new Intent(context.getApplicationContext(),VoteDetailsActivity.class);
		  					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		  					intent.putExtra("voteId", id);
		  					context.getApplicationContext().startActivity(intent);
							break;
						case subbranchpage:
							startStyleActivity(context, style);
							// An empty id, including a missing one, opens the branch list; any
							// other id opens the details page for that subbranchID.
							if(id.equals("")){
								intent = new Intent(context.getApplicationContext(),SubbranchActivity.class);
							}else{
								intent = new Intent(context.getApplicationContext(),SubbranchDetailsActivity.class);
								intent.putExtra("subbranchID", id);
							}
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						    context.getApplicationContext().startActivity(intent);
							break;
						case memberpage:
							startStyleActivity(context, style);
							intent = new Intent(context.getApplicationContext(),MemberServiceActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				  			context.getApplicationContext().startActivity(intent);
							break;
						case fooddeliverypage:
							startStyleActivity(context, style);
							intent = new Intent(context.getApplicationContext(),VisitingSericeActivity.class);
				  	    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				  			context.getApplicationContext().startActivity(intent);
							break;
						case reservepage:
							startStyleActivity(context, style);
							intent = new Intent(context.getApplicationContext(),AppointmentServiceAtvity.class);
				  			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				  			context.getApplicationContext().startActivity(intent);
							break;
						case merchant:
							startStyleActivity(context, style);
							intent = new Intent(context.getApplicationContext(),MerchantIntroduceActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				  			context.getApplicationContext().startActivity(intent);
							break;
						case merchantjoin:
							startStyleActivity(context, style);
							intent = new Intent(context.getApplicationContext(),MerchantJoinActivity.class);
				  			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				  			context.getApplicationContext().startActivity(intent);
							break;
						case about:
							startStyleActivity(context, style);
				  			intent = new Intent(context.getApplicationContext(),AboutActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.getApplicationContext().startActivity(intent);
							break;
						case mainpage:
							// mainpage starts no activity and no home screen here; it only sets
							// the flag.
							APPFactoryApplication.getInstance().mainPageRequested = true;
							break;
					}
				} catch (JSONException | IllegalArgumentException e) {
					e.printStackTrace();
				}
		  
			}
			
		}
		
	}

	@Override
	public void onNotifactionShowedResult(Context context,
			XGPushShowedResult notifiShowedRlt) {
		Log.d(TAG, "onNotifactionShowedResult() XGPushShowedResult："+notifiShowedRlt.toString());
	}

	@Override
	public void onRegisterResult(Context context, int errorCode,
			XGPushRegisterResult message) {
		
		Log.d(TAG, "onRegisterResult XGPushRegisterResult："+message);
		// A null context or result skips both storing the token and reporting a failure.
		if(context != null && message != null){
		    	
            if (errorCode == XGPushBaseReceiver.SUCCESS) {
            	// The token must be saved before the task runs, because SendPushInfoTask reads
            	// xg_token from preferences rather than receiving it.
            	PreferenceUtil.saveBoolean(context, "bindState", true);
            	
                PreferenceUtil.saveString(context, "xg_token", message.getToken());
                SendPushInfoTask task = new SendPushInfoTask();
                task.execute(context);
                
            } else {

           	    // The failure report carries device and session details plus the errorCode, and is
           	    // sent off the main thread by SendErrorMessageTask.
           	    RequestSendErrorMessageDto requestSendErrorMessageDto = new RequestSendErrorMessageDto();
	       		requestSendErrorMessageDto.setImei(PreferenceUtil.getImei(context));
	       		requestSendErrorMessageDto.setMerchantid(context.getApplicationContext().getResources().getString(R.string.merchantid));
	       		requestSendErrorMessageDto.setOsversion(Build.VERSION.RELEASE);
	       		requestSendErrorMessageDto.setPhonetype(Build.MODEL);
	       		requestSendErrorMessageDto.setSessionid(SessionHelper.getSessionId());
	       		requestSendErrorMessageDto.setErrormessage("信鸽注册开启失败！errorCode：" + errorCode);
	       		new SendErrorMessageTask(this).execute(requestSendErrorMessageDto);
            }
        }
    }


	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		Log.d(TAG, "onSetTagResult errorCode/tagName："+errorCode+"/"+tagName);
		
	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		Log.d(TAG, "onTextMessage XGPushTextMessage："+message);
		
	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		Log.d(TAG, "onUnregisterResult errorCode："+errorCode);
		
	}
	

	// 根据style开启主页、列表主页、表格主页
	public static void startStyleActivity(Context context, int style) {
		// Styles map to three home screens: 1 to MainActivity, 2 and 3 to HomeViewPagerActivity, 4
		// to 6 to HomeGridViewActivity; any other value starts nothing, so the target page then
		// opens alone.
		switch(style) {
		case 1:
			Intent mIntent = new Intent(context.getApplicationContext(), MainActivity.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(mIntent);
			break;
		case 2:
		case 3:
			mIntent = new Intent(context.getApplicationContext(), HomeViewPagerActivity.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(mIntent);
			break;
		case 4:
		case 5:
		case 6:
			mIntent = new Intent(context.getApplicationContext(), HomeGridViewActivity.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(mIntent);
			break;
		}
	}
}
