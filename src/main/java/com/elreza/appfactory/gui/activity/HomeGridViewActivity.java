package com.elreza.appfactory.gui.activity;

import android.app.Activity;

/**
 * 表格主页界面（此提交中没有它的代码）。
 */
public class HomeGridViewActivity extends Activity {
}
