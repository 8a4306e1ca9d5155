/*
 * Shows the splash layout while start-up work runs: a config-loading thread, a preload task, and
 * push registration when there is no session. requestConfig builds a request carrying both the
 * merchant id and the pid and runs the config task, while the preload task in onCreate gets only
 * the merchant id. enterApp opens the advertisement screen when the application flags one, and
 * finishes the splash in either case. Pressing back during start-up cancels the preload task and
 * closes the screen.
 */
package com.elreza.appfactory.gui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.tencent.android.tpush.XGPushManager;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.RequestConfigDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionHelper;

import java.util.Timer;

@SuppressLint("HandlerLeak")
public class SplashActivity extends Activity {


    private SplashPreloadTask preloadTask;
    private SplashConfigTask configTask;

    private Resources resources;

    private Context context;

    CityDto city;
    private String TAG = "SplashActivity";

    public final String simpleName = SplashActivity.class.getSimpleName();

    Timer timer = new Timer();

    final void registerPush() {
    	XGPushManager.registerPush(getApplicationContext()); 
    	
    }

    /**
     * The flag tells the load thread whether a session already existed when the splash was
     * created.
     */
    private void loadConfig(boolean fromSession) {
        new SplashLoadThread(this, fromSession).start();
    }

    final void enterApp() {
        if (APPFactoryApplication.getInstance().hasAdvertisement) {
            startActivity(new Intent(this, AdvertisementActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        // finish runs whether or not the advertisement screen was started, so the splash never
        // stays on the back stack.
        finish();
    }

    final void requestConfig() {
        RequestConfigDto requestConfigDto = new RequestConfigDto();
        requestConfigDto.setMerchantid(getResources().getString(R.string.merchantid));
        requestConfigDto.setPid(getResources().getString(R.string.pid));
        configTask = new SplashConfigTask(this);
        configTask.execute(requestConfigDto);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        resources = getResources();
        context = this;
        // Push registration happens only in the branch with no session; with a session it is not
        // called from here.
        if (SessionHelper.hasSession()) {
            loadConfig(true);
        } else {
            loadConfig(false);
            
            registerPush();
        }
        
        // This request sets only the merchant id, unlike the one built in requestConfig, which
        // also sets the pid.
        RequestConfigDto requestConfigDto = new RequestConfigDto();
        requestConfigDto.setMerchantid(getResources().getString(R.string.merchantid));
        preloadTask = new SplashPreloadTask(this);
        preloadTask.execute(requestConfigDto);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyComplete = false;
        // Only the first back press acts (repeat count 0): it cancels the preload task and
        // finishes the splash. The method returns true only in that case, and every other key
        // returns false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (preloadTask != null) {
                preloadTask.cancel(true);
            }
            finish();
            isKeyComplete = true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
        	isKeyComplete = false;
        }
        return isKeyComplete;
    }

}
