package com.elreza.appfactory.gui.activity;

import android.app.Activity;

/**
 * 商品详情界面（此提交中没有它的代码）。
 */
public class GoodDetailActivity extends Activity {
}
