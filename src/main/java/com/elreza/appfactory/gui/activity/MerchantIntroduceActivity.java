package com.elreza.appfactory.gui.activity;

import android.app.Activity;

/**
 * 商家介绍界面（此提交中没有它的代码）。
 */
public class MerchantIntroduceActivity extends Activity {
}
