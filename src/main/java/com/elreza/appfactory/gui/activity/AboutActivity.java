package com.elreza.appfactory.gui.activity;

import android.app.Activity;

/**
 * 关于我们界面（此提交中没有它的代码）。
 */
public class AboutActivity extends Activity {
}
