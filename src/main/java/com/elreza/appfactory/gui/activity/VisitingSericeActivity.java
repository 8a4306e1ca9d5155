package com.elreza.appfactory.gui.activity;

import android.app.Activity;

/**
 * 外卖界面（此提交中没有它的代码）。
 */
public class VisitingSericeActivity extends Activity {
}
