package com.elreza.appfactory.gui.activity;

import android.app.Activity;

/**
 * 网点详情界面（此提交中没有它的代码）。
 */
public class SubbranchDetailsActivity extends Activity {
}
