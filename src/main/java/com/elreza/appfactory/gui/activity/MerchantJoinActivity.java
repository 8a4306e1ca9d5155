package com.elreza.appfactory.gui.activity;

import android.app.Activity;

/**
 * 加盟界面（此提交中没有它的代码）。
 */
public class MerchantJoinActivity extends Activity {
}
