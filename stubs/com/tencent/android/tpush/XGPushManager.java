/*
 * Stand-in for the Tencent XG push SDK's XGPushManager (the XG service is closed and its
 * Android SDK is not on Maven Central). The push cloud is not rebuilt: registering only
 * logs the request; a run plays the push service by calling the receiver's callbacks.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushManager {

	public static void registerPush(Context context) {
		Log.i("XGPushManager", "registerPush " + context.getPackageName());
	}
}
